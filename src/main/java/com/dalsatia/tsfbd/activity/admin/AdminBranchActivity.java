/*
 * Shows branches in a two-column grid for administration and opens OperationBranchActivity to add
 * a branch or change a tapped one. onCreate sets up the toolbar, the add button and the grid, then
 * asks MainPresenter for branches. The presenter answers through onBranchResult, which builds a
 * BranchAdapter and keeps the list. A tapped tile passes its id, category id and name as extras,
 * while the add button passes none; both are started for a result, so a RESULT_OK return triggers
 * a fresh getBranch.
 */
package com.dalsatia.tsfbd.activity.admin;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalsatia.tsfbd.R;
import com.dalsatia.tsfbd.adapter.BranchAdapter;
import com.dalsatia.tsfbd.model.BlogList;
import com.dalsatia.tsfbd.model.BranchList;
import com.dalsatia.tsfbd.model.CategoryList;
import com.dalsatia.tsfbd.model.CommitteeList;
import com.dalsatia.tsfbd.model.PhotoList;
import com.dalsatia.tsfbd.model.VideoList;
import com.dalsatia.tsfbd.model.YearList;

import java.util.List;

public class AdminBranchActivity extends AppCompatActivity implements MainView,
        BranchAdapter.BranchClickListener, View.OnClickListener{
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private BranchAdapter branchAdapter;
    private MainPresenter mainPresenter;
    /**
     * Filled by onBranchResult and indexed by onBranchClick with the adapter position; null until
     * the first result, when the grid has no tiles to tap.
     */
    private List<BranchList> branchList;
    private FloatingActionButton add;
    /**
     * Both codes lead to the same reload in onActivityResult; they differ only to mark an add
     * against an update.
     */
    private static final int INTENT_ADD = 100;
    private static final int INTENT_UPDATE= 200;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_branch);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        // Title text is hidden; the up arrow enabled above stays.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        add = findViewById(R.id.fab_add_branch);
        add.setOnClickListener(this);

        recyclerView= findViewById(R.id.admin_branch_recyclerView);
        // Declares that the RecyclerView's own size does not depend on its items, so item changes
        // need not remeasure it.
        recyclerView.setHasFixedSize(true);
        // Two columns per row; for example five branches fill three rows, the last holding one
        // tile.
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));

        mainPresenter= new MainPresenter(this);
        mainPresenter.getBranch();


    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up arrow behaves like back and consumes the event.
        if (id == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK reloads; any other result leaves the grid unchanged.
        switch(requestCode) {
            case INTENT_ADD:
                if(resultCode == RESULT_OK){
                    mainPresenter.getBranch();
                }
                break;
            case INTENT_UPDATE:
                if(resultCode == RESULT_OK){
                    mainPresenter.getBranch();
                }
                break;
        }
    }
    @Override
    public void onClick(View v) {
        // Only the add button is registered here; it opens the editor without extras.
        switch (v.getId()){
            case R.id.fab_add_branch:
                Intent intent = new Intent(getApplicationContext(), OperationBranchActivity.class);
                startActivityForResult(intent, INTENT_ADD);
                break;
        }
    }

    @Override
    public void onBranchClick(int position) {
        BranchList branchList = this.branchList.get(position);
        Intent intent = new Intent(getApplicationContext(), OperationBranchActivity.class);
        // Extras are looked up by these exact strings, so spelling and case ("catID", "BName")
        // matter.
        intent.putExtra("branchId", branchList.getId());
        intent.putExtra("catID", branchList.getCategoryId());
        intent.putExtra("BName", branchList.getBranch());
        startActivityForResult(intent, INTENT_UPDATE);
    }

    /**
     * This screen only calls getBranch; the loading, error and other result callbacks have empty
     * bodies.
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
        // A fresh adapter per result replaces the grid's contents as a whole rather than patching
        // the old adapter.
        branchAdapter= new BranchAdapter(branchList,this);
        branchAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(branchAdapter);
        this.branchList= branchList;

    }

    @Override
    public void onYearResult(List<YearList> yearList) {

    }

    @Override
    public void onPhotoResult(List<PhotoList> photoList) {

    }

    @Override
    public void onCommitteeResult(List<CommitteeList> committeeList) {

    }

    @Override
    public void onVideoResult(List<VideoList> list) {

    }

    @Override
    public void onBlogResult(List<BlogList> blogList) {

    }
}
