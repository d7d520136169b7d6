/*
 * Fetches all blog posts once, from onCreate, and lists them vertically with a title search.
 * blogList keeps the full fetched list, and shownBlogList mirrors whatever the adapter currently
 * displays. The search listener filters the full list on each change and updates both together. A
 * tap then reads the post from shownBlogList and passes its fields to BlogDetailActivity as
 * extras, so the detail screen needs no request of its own.
 */
package com.dalsatia.tsfbd.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatia.tsfbd.R;
import com.dalsatia.tsfbd.adapter.BlogAdapter;
import com.dalsatia.tsfbd.api.ApiClient;
import com.dalsatia.tsfbd.api.ApiInterface;
import com.dalsatia.tsfbd.model.BlogList;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the blog posts with search by title. Tapping a post opens BlogDetailActivity, which shows
 * it whole.
 */
public class BlogActivity extends AppCompatActivity implements BlogAdapter.BlogClickListener {
    // widgets
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    /**
     * Null until the first successful callback creates it.
     */
    private BlogAdapter blogAdapter;

    // variables & objects
    private List<BlogList> blogList = new ArrayList<>();
    // the rows the list shows now: the whole list, or the last search's matches
    private List<BlogList> shownBlogList = new ArrayList<>();
    /**
     * Set in getBlog, so it exists only once that has run.
     */
    private ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog);

        // action bar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle(R.string.blog);
        }

        recyclerView = findViewById(R.id.blog_recyclerView);
        progressBar = findViewById(R.id.blog_progressBar);
        recyclerView.setHasFixedSize(true);
        // A single column, unlike the category and branch grids.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        getBlog();
    }

    // get every post
    public void getBlog() {
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        Call<List<BlogList>> call = apiInterface.getBlog();
        // The request runs off the main thread, and its callbacks come back on it, which lets them
        // update views.
        call.enqueue(new Callback<List<BlogList>>() {
            @Override
            public void onResponse(Call<List<BlogList>> call, Response<List<BlogList>> response) {
                progressBar.setVisibility(View.GONE);
                // The search filter reads blogList; onBlogClick reads shownBlogList.
                // Retrofit gives a null body for a non-2xx status; the list then stays as it was.
                if (response.body() != null) {
                    blogList = response.body();
                }
                // The fresh adapter shows every post, so the tap lookup list is reset to match.
                shownBlogList = blogList;
                blogAdapter = new BlogAdapter(blogList, BlogActivity.this);
                recyclerView.setAdapter(blogAdapter);
                // The adapter is built with blogList, and later searches replace its rows through
                // searchBlog.
                blogAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<List<BlogList>> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                // A null throwable message shows as the text "null" because of the concatenation.
                Toast.makeText(getApplicationContext(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                Log.e("ContentValues", "onFailure: " + t.getMessage());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation simply returns to the previous screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // false keeps the SearchView's default submit behaviour; nothing extra happens on
                // submit.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Each keystroke filters the full list.
                List<BlogList> filteredBlog = filter(blogList, s);
                // Kept in step with the adapter so onBlogClick indexes the same rows.
                shownBlogList = filteredBlog;
                // The adapter exists once a response has arrived.
                if (blogAdapter != null) {
                    blogAdapter.searchBlog(filteredBlog);
                }
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    // case-insensitive prefix match on the post title
    private List<BlogList> filter(List<BlogList> posts, String s) {
        // For example, "the" matches "The Annual Meet" but not "Notes on the Meet", since only the
        // start of the title is compared. An empty query keeps every post.
        String text = s.toLowerCase();
        List<BlogList> postSorted = new ArrayList<>();
        for (BlogList post : posts) {
            // Posts need a non-null title here.
            if (post.getPostTitle().toLowerCase().startsWith(text)) {
                postSorted.add(post);
            }
        }
        return postSorted;
    }

    @Override
    public void onBlogClick(int position) {
        // The position refers to the displayed, possibly filtered rows, hence shownBlogList rather
        // than blogList.
        BlogList post = shownBlogList.get(position);
        Intent intent = new Intent(getApplicationContext(), BlogDetailActivity.class);
        // the keys the admin blog screen writes too
        intent.putExtra("blogTitle", post.getPostTitle());
        intent.putExtra("blogAuthor", post.getAuthor());
        intent.putExtra("blogImage", post.getPostImage());
        intent.putExtra("blogContent", post.getPostContent());
        startActivity(intent);
    }
}
