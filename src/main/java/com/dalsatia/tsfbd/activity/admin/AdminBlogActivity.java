/*
 * Lists blog posts for administration and opens the post editor to add a post or change a tapped
 * one. onCreate builds the toolbar and a vertical list, then asks MainPresenter for posts, which
 * come back through the MainView callback onBlogResult. That callback installs a new BlogAdapter
 * and keeps the list for click lookups. Both the add button and a row tap start
 * OperationBlogActivity for a result, and onActivityResult fetches the posts again when that
 * screen returns RESULT_OK.
 */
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
import com.dalsatia.tsfbd.adapter.BlogAdapter;
import com.dalsatia.tsfbd.model.BlogList;
import com.dalsatia.tsfbd.model.BranchList;
import com.dalsatia.tsfbd.model.CategoryList;
import com.dalsatia.tsfbd.model.CommitteeList;
import com.dalsatia.tsfbd.model.PhotoList;
import com.dalsatia.tsfbd.model.VideoList;
import com.dalsatia.tsfbd.model.YearList;

import java.util.List;

public class AdminBlogActivity extends AppCompatActivity implements MainView,
        BlogAdapter.BlogClickListener, View.OnClickListener {

    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private MainPresenter mainPresenter;
    private BlogAdapter blogAdapter;
    /**
     * Set by onBlogResult and read by onBlogClick with the adapter's position, so it must be the
     * same list the adapter was built from; it is null until the first result, when there are no
     * rows to tap.
     */
    private List<BlogList> blogList;
    private FloatingActionButton add;
    /**
     * onActivityResult reloads the posts for either code, so the two values only tell an add apart
     * from an edit.
     */
    private static final int INTENT_ADD = 100;
 private static final int INTENT_UPDATE= 200;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_blog);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // Hides the toolbar's title text; the up arrow enabled above still shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        recyclerView = findViewById(R.id.admin_blog_recyclerView);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        add = findViewById(R.id.fab_add_blog);
        add.setOnClickListener(this);

        mainPresenter = new MainPresenter(this);
        // First load; the RecyclerView has no adapter until onBlogResult runs.
        mainPresenter.getBlog();
    }

    @Override
    public void onBlogResult(List<BlogList> blogList) {
        // A new adapter is built for every result instead of updating the old one, so each reload
        // replaces the list's contents as a whole.
        blogAdapter = new BlogAdapter(blogList, this);
        recyclerView.setAdapter(blogAdapter);
        blogAdapter.notifyDataSetChanged();
        this.blogList = blogList;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow acts like the back button; returning true marks the item as
        // handled.
        if (id == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK, such as a cancelled edit, leaves the current list as it
        // is.
        switch(requestCode) {
            case INTENT_ADD:
                if(resultCode == RESULT_OK){
                    mainPresenter.getBlog();
                }
                break;
            case INTENT_UPDATE:
                if(resultCode == RESULT_OK){
                    mainPresenter.getBlog();
                }
                break;
        }
    }
    /**
     * The extras carry the whole post under these exact key strings. Started for INTENT_UPDATE,
     * so a successful edit or delete returns here and reloads the list.
     */
    @Override
    public void onBlogClick(int position) {
        BlogList blogList = this.blogList.get(position);
        Intent intent = new Intent(getApplicationContext(), OperationBlogActivity.class);
        intent.putExtra("blogId", blogList.getId());
        intent.putExtra("blogTitle", blogList.getPostTitle());
        intent.putExtra("blogAuthor", blogList.getAuthor());
        intent.putExtra("blogImage", blogList.getPostImage());
        intent.putExtra("blogContent", blogList.getPostContent());
        startActivityForResult(intent, INTENT_UPDATE);
    }

    @Override
    public void onClick(View v) {
        // Only the add button uses this listener; it opens the editor with no extras, unlike
        // onBlogClick, which fills in the post's fields.
        switch (v.getId()){
            case R.id.fab_add_blog:
                Intent intent = new Intent(getApplicationContext(), OperationBlogActivity.class);
                startActivityForResult(intent, INTENT_ADD);
                break;
        }
    }


    /**
     * This screen only calls getBlog on the presenter; this callback and every other MainView
     * callback except onBlogResult have empty bodies, so no loading state or error message is
     * shown.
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

    }

    @Override
    public void onVideoResult(List<VideoList> list) {

    }
}
