package com.dalsatia.tsfbd.activity.admin;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalsatia.tsfbd.R;
import com.dalsatia.tsfbd.adapter.VideoAdapter;
import com.dalsatia.tsfbd.model.BlogList;
import com.dalsatia.tsfbd.model.BranchList;
import com.dalsatia.tsfbd.model.CategoryList;
import com.dalsatia.tsfbd.model.CommitteeList;
import com.dalsatia.tsfbd.model.PhotoList;
import com.dalsatia.tsfbd.model.VideoList;
import com.dalsatia.tsfbd.model.YearList;

import java.util.List;

/**
 * Admin list of the videos in a single column. Tapping a row opens OperationVideoActivity to
 * edit that video. The button opens it with no extras to add one.
 */
public class AdminVideoActivity extends AppCompatActivity implements MainView,
        VideoAdapter.VideoListener, View.OnClickListener {
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private VideoAdapter videoAdapter;
    private MainPresenter mainPresenter;
    private List<VideoList> videoList;
    private FloatingActionButton add;
    private static final int INTENT_ADD = 100;
    private static final int INTENT_UPDATE = 200;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_video);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        add = findViewById(R.id.fab_add_video);
        add.setOnClickListener(this);

        recyclerView = findViewById(R.id.admin_video_recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        mainPresenter = new MainPresenter(this);
        mainPresenter.getVideo();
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
     * A successful add or edit reloads the whole video list. Cancelled results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch(requestCode) {
            case INTENT_ADD:
                if(resultCode == RESULT_OK){
                    mainPresenter.getVideo();
                }
                break;
            case INTENT_UPDATE:
                if(resultCode == RESULT_OK){
                    mainPresenter.getVideo();
                }
                break;
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fab_add_video:
                Intent intent = new Intent(getApplicationContext(), OperationVideoActivity.class);
                startActivityForResult(intent, INTENT_ADD);
                break;
        }
    }

    /**
     * Started for INTENT_UPDATE, so a successful edit returns here and reloads the list.
     */
    @Override
    public void onVideoClick(int position) {
        VideoList videoList = this.videoList.get(position);
        Intent intent = new Intent(getApplicationContext(), OperationVideoActivity.class);
        intent.putExtra("videoId", videoList.getId());
        intent.putExtra("videoTitle", videoList.getVideoTitle());
        intent.putExtra("videoUrl", videoList.getVideoId());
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

    @Override
    public void onPhotoResult(List<PhotoList> photoList) {

    }

    @Override
    public void onCommitteeResult(List<CommitteeList> committeeList) {

    }

    /**
     * A fresh adapter replaces the old one on every load, and the list is stored with it, so
     * onVideoClick resolves a position against the same data.
     */
    @Override
    public void onVideoResult(List<VideoList> list) {
        videoAdapter = new VideoAdapter(list, this);
        recyclerView.setAdapter(videoAdapter);
        this.videoList = list;
    }

    @Override
    public void onBlogResult(List<BlogList> blogList) {

    }
}
