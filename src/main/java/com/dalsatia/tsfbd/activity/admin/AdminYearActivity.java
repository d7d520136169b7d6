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
import com.dalsatia.tsfbd.adapter.YearAdapter;
import com.dalsatia.tsfbd.model.BlogList;
import com.dalsatia.tsfbd.model.BranchList;
import com.dalsatia.tsfbd.model.CategoryList;
import com.dalsatia.tsfbd.model.CommitteeList;
import com.dalsatia.tsfbd.model.PhotoList;
import com.dalsatia.tsfbd.model.VideoList;
import com.dalsatia.tsfbd.model.YearList;

import java.util.List;

/**
 * Admin list of the years of every branch in a two-column grid. Tapping a cell opens
 * OperationYearActivity to edit that year. The button opens it with no extras to add one.
 */
public class AdminYearActivity extends AppCompatActivity implements MainView,
        YearAdapter.YearListener, View.OnClickListener {
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private YearAdapter yearAdapter;
    private MainPresenter mainPresenter;
    private List<YearList> yearList;
    private FloatingActionButton add;
    private static final int INTENT_ADD = 100;
    private static final int INTENT_UPDATE = 200;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_year);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        add = findViewById(R.id.fab_add_year);
        add.setOnClickListener(this);

        recyclerView = findViewById(R.id.admin_year_recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        mainPresenter = new MainPresenter(this);
        mainPresenter.getYear();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A successful add or edit reloads the whole year list. Cancelled results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch(requestCode) {
            case INTENT_ADD:
                if(resultCode == RESULT_OK){
                    mainPresenter.getYear();
                }
                break;
            case INTENT_UPDATE:
                if(resultCode == RESULT_OK){
                    mainPresenter.getYear();
                }
                break;
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fab_add_year:
                Intent intent = new Intent(getApplicationContext(), OperationYearActivity.class);
                startActivityForResult(intent, INTENT_ADD);
                break;
        }
    }

    /**
     * Started for INTENT_UPDATE, so a successful edit returns here and reloads the grid.
     */
    @Override
    public void onYearClick(int position) {
        YearList yearList = this.yearList.get(position);
        Intent intent = new Intent(getApplicationContext(), OperationYearActivity.class);
        intent.putExtra("yearId", yearList.getYearId());
        intent.putExtra("yearName", yearList.getYear());
        startActivityForResult(intent, INTENT_UPDATE);
    }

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

    /**
     * A fresh adapter replaces the old one on every load, and the list is stored with it, so
     * onYearClick resolves a position against the same data.
     */
    @Override
    public void onYearResult(List<YearList> yearList) {
        yearAdapter = new YearAdapter(yearList, this);
        recyclerView.setAdapter(yearAdapter);
        this.yearList = yearList;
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
