/*
 * Lists committee members for administration and opens OperationCommitteeActivity to add a member
 * or change a tapped one. onCreate prepares the toolbar, the add button and a vertical list, then
 * calls getAllCommittee on MainPresenter. Results arrive in onCommitteeResult, which sets a new
 * CommitteeAdapter and keeps the list so a click position can be turned back into a member. Both
 * launches use startActivityForResult, and a RESULT_OK return fetches the whole list again.
 */
package com.dalsatia.tsfbd.activity.admin;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalsatia.tsfbd.R;
import com.dalsatia.tsfbd.adapter.CommitteeAdapter;
import com.dalsatia.tsfbd.model.BlogList;
import com.dalsatia.tsfbd.model.BranchList;
import com.dalsatia.tsfbd.model.CategoryList;
import com.dalsatia.tsfbd.model.CommitteeList;
import com.dalsatia.tsfbd.model.PhotoList;
import com.dalsatia.tsfbd.model.VideoList;
import com.dalsatia.tsfbd.model.YearList;

import java.util.List;

public class AdminCommitteeActivity extends AppCompatActivity implements MainView,
        CommitteeAdapter.CommitteeListener, View.OnClickListener{
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private CommitteeAdapter committeeAdapter;
    private MainPresenter mainPresenter;
    /**
     * Set in onCommitteeResult and read by onCommitteeClick; it must be the list the current
     * adapter was built from so that positions line up, and it is null until the first result.
     */
    private List<CommitteeList> committeeList;
    private FloatingActionButton add;
    /**
     * The two request codes get identical handling in onActivityResult; they only mark which path
     * started the editor.
     */
    private static final int INTENT_ADD = 100;
    private static final int INTENT_UPDATE= 200;
    private ProgressBar progressBar;
    private Intent intent;
    private ArrayAdapter<BranchList> adapter;
    private List<BranchList> branchList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_committee);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        // Title text is hidden; the up arrow enabled above stays visible.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        add = findViewById(R.id.fab_add_com);
        add.setOnClickListener(this);

        recyclerView= findViewById(R.id.admin_committee_recyclerView);
        // The list's own size is declared independent of its rows, so row changes need not
        // remeasure it.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        mainPresenter= new MainPresenter(this);
        // Initial load; the list has no adapter until onCommitteeResult is called.
        mainPresenter.getAllCommittee();


    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow behaves like the back button and the event is consumed.
        if (id == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK triggers a reload; a cancelled editor leaves the list unchanged.
        switch(requestCode) {
            case INTENT_ADD:
                if(resultCode == RESULT_OK){
                    mainPresenter.getAllCommittee();
                }
                break;
            case INTENT_UPDATE:
                if(resultCode == RESULT_OK){
                    mainPresenter.getAllCommittee();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the add button is registered here; the editor is started with no extras, unlike the
        // member fields sent by onCommitteeClick.
        switch (v.getId()){
            case R.id.fab_add_com:
                Intent intent = new Intent(getApplicationContext(), OperationCommitteeActivity.class);
                startActivityForResult(intent, INTENT_ADD);
                break;
        }
    }

    /**
     * All ten fields travel as extras under "com" keys, so the receiving screen has them without
     * another fetch. Started for INTENT_UPDATE, so a successful edit or delete returns here and
     * reloads the list.
     */
    @Override
    public void onCommitteeClick(int position) {
        // The adapter position indexes the list saved by the latest onCommitteeResult, which is
        // the list that adapter displays.
        CommitteeList committeeList = this.committeeList.get(position);
        Intent intent = new Intent(getApplicationContext(), OperationCommitteeActivity.class);
        intent.putExtra("comId", committeeList.getComId());
        intent.putExtra("comName", committeeList.getComName());
        // Key names do not follow the getters: "comYear" holds getYear, "comCategory" holds
        // getBranchCategory and "comBranch" holds getBranchName.
        intent.putExtra("comYear", committeeList.getYear());
        intent.putExtra("comCategory", committeeList.getBranchCategory());
        intent.putExtra("comPhoto", committeeList.getPhoto());
        intent.putExtra("comBranch", committeeList.getBranchName());
        intent.putExtra("comDesignation", committeeList.getDesignation());
        intent.putExtra("comPhone", committeeList.getPhone());
        intent.putExtra("comFb", committeeList.getFb());
        intent.putExtra("comGmail", committeeList.getGmail());
        startActivityForResult(intent, INTENT_UPDATE);
    }

    /**
     * Only getAllCommittee is requested by this screen; this and the other callbacks besides
     * onCommitteeResult have empty bodies, so no loading state or error is shown.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onErrorLoading(String message) {

    }

    @Override
    public void onCategoryResult(List<CategoryList> categoryList) {

    }

    @Override
    public void onBranchResult(List<BranchList> branchList) {

    }

    @Override
    public void onYearResult(List<YearList> yearList) {

    }

    @Override
    public void onPhotoResult(List<PhotoList> photoList) {

    }

    @Override
    public void onCommitteeResult(List<CommitteeList> committeeList) {
        // Each result gets a new adapter, so every reload replaces the list's contents at once.
        committeeAdapter= new CommitteeAdapter(committeeList,this);
        recyclerView.setAdapter(committeeAdapter);
        committeeAdapter.notifyDataSetChanged();
        this.committeeList= committeeList;
    }

    @Override
    public void onVideoResult(List<VideoList> list) {

    }

    @Override
    public void onBlogResult(List<BlogList> blogList) {

    }
}
