/*
 * Fetches a list of branches once, from onCreate, and shows them in a two-column grid with a name
 * search. The request comes from branchCall, which subclasses override; AllBranchActivity uses
 * this to list every branch. getBranch assigns apiInterface before calling branchCall, so
 * overrides can use it. branchList holds the full result and shownBranchList the displayed rows.
 * The search listener keeps shownBranchList and the adapter in step, so a tap opens the branch
 * actually shown at that position.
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
import com.dalsatia.tsfbd.adapter.BranchAdapter;
import com.dalsatia.tsfbd.api.ApiClient;
import com.dalsatia.tsfbd.api.ApiInterface;
import com.dalsatia.tsfbd.model.BranchList;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the branches of one category (extras catId and catName) in a two-column grid with prefix
 * search. Tapping a branch opens YearActivity for that branch.
 */
public class BranchActivity extends AppCompatActivity implements BranchAdapter.BranchClickListener {
    // widgets
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    /**
     * Created in onResponse, so it is null until the first response.
     */
    private BranchAdapter branchAdapter;

    // variables & objects
    private List<BranchList> branchList = new ArrayList<>();
    // the rows the grid shows now: the whole list, or the last search's matches
    private List<BranchList> shownBranchList = new ArrayList<>();
    /**
     * 0 when the intent has no catId, as with AllBranchActivity, whose branchCall ignores it.
     */
    private int catId;
    /**
     * Protected so subclasses can build their own request in branchCall.
     */
    protected ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branch);

        Intent intent = getIntent();
        // Read before getBranch runs, because branchCall uses it.
        catId = intent.getIntExtra("catId", 0);

        // action bar, titled with the category's name
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            // A missing catName leaves a null title; AllBranchActivity sets its own title after
            // this onCreate returns.
            getSupportActionBar().setTitle(intent.getStringExtra("catName"));
        }

        recyclerView = findViewById(R.id.branch_recyclerView);
        progressBar = findViewById(R.id.branch_progressBar);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        // Runs after catId and the views are set, both of which the request and its callbacks
        // need.
        getBranch();
    }

    // get the branches of the category
    public void getBranch() {
        // Must come before branchCall, whose overrides read this field.
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        Call<List<BranchList>> call = branchCall();
        call.enqueue(new Callback<List<BranchList>>() {
            @Override
            public void onResponse(Call<List<BranchList>> call, Response<List<BranchList>> response) {
                progressBar.setVisibility(View.GONE);
                // The search filter reads branchList; onBranchClick reads shownBranchList.
                // Retrofit gives a null body for a non-2xx status; the list then stays as it was.
                if (response.body() != null) {
                    branchList = response.body();
                }
                // The new adapter lists everything, so the shown rows reset to the full list.
                shownBranchList = branchList;
                branchAdapter = new BranchAdapter(branchList, BranchActivity.this);
                recyclerView.setAdapter(branchAdapter);
                // From here on, searches pass filtered lists to the adapter through searchBranch.
                branchAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<List<BranchList>> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                // A null throwable message appears as "null" because of the string concatenation.
                Toast.makeText(getApplicationContext(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                Log.e("ContentValues", "onFailure: " + t.getMessage());
            }
        });
    }

    /** The branches to list: the category's. */
    protected Call<List<BranchList>> branchCall() {
        // getBranch calls this after apiInterface is set.
        return apiInterface.getBranch(catId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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
                // Returning false keeps the default submit handling, since each keystroke already
                // filters.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Each keystroke filters the full list.
                List<BranchList> filteredBranch = filter(branchList, s);
                // Tap lookups then use the same rows the grid now shows.
                shownBranchList = filteredBranch;
                // The adapter exists once a response has arrived.
                if (branchAdapter != null) {
                    branchAdapter.searchBranch(filteredBranch);
                }
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    // case-insensitive prefix match on the branch name
    private List<BranchList> filter(List<BranchList> branches, String s) {
        // For example, "dh" matches "Dhaka" and "DHANMONDI" but not "Old Dhaka". An empty query
        // keeps every branch.
        String text = s.toLowerCase();
        List<BranchList> branchSorted = new ArrayList<>();
        for (BranchList branch : branches) {
            // Each branch needs a non-null name for this comparison.
            if (branch.getBranch().toLowerCase().startsWith(text)) {
                branchSorted.add(branch);
            }
        }
        return branchSorted;
    }

    @Override
    public void onBranchClick(int position) {
        Intent intent = new Intent(getApplicationContext(), YearActivity.class);
        // Only the branch id is passed on, read from the displayed rows so that a filtered grid
        // opens the right branch.
        intent.putExtra("branchId", shownBranchList.get(position).getId());
        startActivity(intent);
    }
}
