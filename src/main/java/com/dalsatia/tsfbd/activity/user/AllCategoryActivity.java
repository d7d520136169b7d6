/*
 * Fetches every category once, from onCreate, with an asynchronous Retrofit call and shows the
 * result in a grid. Two lists hold the shared state. categoryList is the full fetched list, and
 * shownCategoryList holds the rows on screen. Each search keystroke rebuilds shownCategoryList
 * from the full list and passes the same rows to the adapter. That way, a tapped position indexes
 * the rows the user actually sees. The adapter exists only after the first response, so typing
 * earlier changes shownCategoryList but not the grid.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatia.tsfbd.R;
import com.dalsatia.tsfbd.adapter.CategoryAdapter;
import com.dalsatia.tsfbd.api.ApiClient;
import com.dalsatia.tsfbd.api.ApiInterface;
import com.dalsatia.tsfbd.model.CategoryList;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists every branch category in a two-column grid with prefix search. Tapping a category opens
 * BranchActivity for it, as CategoryFragment does.
 */
public class AllCategoryActivity extends AppCompatActivity implements CategoryAdapter.CategoryClickListener {
    // widgets
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    /**
     * Created in onResponse and null until then, which the search listener checks before using it.
     */
    private CategoryAdapter categoryAdapter;

    // variables & objects
    private List<CategoryList> categoryList = new ArrayList<>();
    // the rows the grid shows now: the whole list, or the last search's matches
    private List<CategoryList> shownCategoryList = new ArrayList<>();
    /**
     * Assigned in getCategory, which onCreate calls after the views are set up.
     */
    private ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_category);

        // action bar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle(R.string.all_category);
        }

        recyclerView = findViewById(R.id.all_category_recyclerView);
        progressBar = findViewById(R.id.all_category_progressBar);
        recyclerView.setHasFixedSize(true);
        // The grid stays empty until the response attaches an adapter.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        getCategory();
    }

    // get every category
    public void getCategory() {
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        Call<List<CategoryList>> call = apiInterface.getCategory();
        // Retrofit on Android delivers these callbacks on the main thread, so they can touch the
        // progress bar and the RecyclerView directly.
        call.enqueue(new Callback<List<CategoryList>>() {
            @Override
            public void onResponse(Call<List<CategoryList>> call, Response<List<CategoryList>> response) {
                progressBar.setVisibility(View.GONE);
                // The search filter reads categoryList; onCategoryClick reads shownCategoryList.
                // Retrofit gives a null body for a non-2xx status; the list then stays as it was.
                if (response.body() != null) {
                    categoryList = response.body();
                }
                // The new adapter shows the full list, so the shown rows are reset to match it.
                shownCategoryList = categoryList;
                // The adapter gets the full list here; searches later hand it filtered lists
                // through searchCategory.
                categoryAdapter = new CategoryAdapter(categoryList, AllCategoryActivity.this);
                recyclerView.setAdapter(categoryAdapter);
                categoryAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<List<CategoryList>> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                // Concatenating with "" turns a null message into the text "null" instead of
                // passing null.
                Toast.makeText(getApplicationContext(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                Log.e("ContentValues", "onFailure: " + t.getMessage());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        // Fetches the SearchView that the search menu attaches to its search item.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submission to the SearchView's default handling;
                // filtering already happens on every change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Each keystroke filters the full list.
                List<CategoryList> filteredCategory = filter(categoryList, s);
                shownCategoryList = filteredCategory;
                // The adapter exists once a response has arrived.
                if (categoryAdapter != null) {
                    categoryAdapter.searchCategory(filteredCategory);
                }
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    // case-insensitive prefix match on the category name
    private List<CategoryList> filter(List<CategoryList> categories, String s) {
        // For example, "Sc" becomes "sc", which matches "Science" but not "Physical Science". An
        // empty query matches every category, so clearing the search restores the full list.
        String text = s.toLowerCase();
        List<CategoryList> categorySorted = new ArrayList<>();
        for (CategoryList category : categories) {
            // Each category needs a non-null name for this comparison.
            if (category.getBranchCategory().toLowerCase().startsWith(text)) {
                categorySorted.add(category);
            }
        }
        return categorySorted;
    }

    @Override
    public void onCategoryClick(int position) {
        // The position counts rows of the filtered grid, so indexing categoryList instead would
        // open the wrong category after a search.
        CategoryList category = shownCategoryList.get(position);
        Intent intent = new Intent(getApplicationContext(), BranchActivity.class);
        // BranchActivity uses catId for its request and catName as its title.
        intent.putExtra("catId", category.getId());
        intent.putExtra("catName", category.getBranchCategory());
        startActivity(intent);
    }
}
