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
import com.dalsatia.tsfbd.adapter.PhotoAdapter;
import com.dalsatia.tsfbd.model.BlogList;
import com.dalsatia.tsfbd.model.BranchList;
import com.dalsatia.tsfbd.model.CategoryList;
import com.dalsatia.tsfbd.model.CommitteeList;
import com.dalsatia.tsfbd.model.PhotoList;
import com.dalsatia.tsfbd.model.VideoList;
import com.dalsatia.tsfbd.model.YearList;

import java.util.List;

/**
 * Admin list of the gallery photos in a two-column grid. Tapping a cell opens
 * OperationPhotoActivity to edit that photo. The button opens it with no extras to add one.
 */
public class AdminPhotoActivity extends AppCompatActivity implements MainView,
        PhotoAdapter.PhotoListener, View.OnClickListener {
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private PhotoAdapter photoAdapter;
    private MainPresenter mainPresenter;
    private List<PhotoList> photoList;
    private FloatingActionButton add;
    private static final int INTENT_ADD = 100;
    private static final int INTENT_UPDATE = 200;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_photo);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        add = findViewById(R.id.fab_add_photo);
        add.setOnClickListener(this);

        recyclerView = findViewById(R.id.admin_photo_recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        mainPresenter = new MainPresenter(this);
        mainPresenter.getPhoto();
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
     * A successful add or edit reloads the whole photo list. Cancelled results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch(requestCode) {
            case INTENT_ADD:
                if(resultCode == RESULT_OK){
                    mainPresenter.getPhoto();
                }
                break;
            case INTENT_UPDATE:
                if(resultCode == RESULT_OK){
                    mainPresenter.getPhoto();
                }
                break;
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fab_add_photo:
                Intent intent = new Intent(getApplicationContext(), OperationPhotoActivity.class);
                startActivityForResult(intent, INTENT_ADD);
                break;
        }
    }

    /**
     * Started for INTENT_UPDATE, so a successful edit returns here and reloads the grid.
     */
    @Override
    public void onPhotoClick(int position) {
        PhotoList photoList = this.photoList.get(position);
        Intent intent = new Intent(getApplicationContext(), OperationPhotoActivity.class);
        intent.putExtra("photoId", photoList.getId());
        intent.putExtra("photoTitle", photoList.getPhotoTitle());
        intent.putExtra("photoUrl", photoList.getPhotoUrl());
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

    @Override
    public void onYearResult(List<YearList> yearList) {

    }

    /**
     * A fresh adapter replaces the old one on every load, and the list is stored with it, so
     * onPhotoClick resolves a position against the same data.
     */
    @Override
    public void onPhotoResult(List<PhotoList> photoList) {
        photoAdapter = new PhotoAdapter(photoList, this);
        recyclerView.setAdapter(photoAdapter);
        this.photoList = photoList;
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
