/*
 * Lists the years of one branch in a two-column grid, fetched with Retrofit for the branch id
 * passed in the intent. A search box in the toolbar lets the user narrow the list. getYear's
 * callback fills yearList and creates the YearAdapter, and the search listener filters yearList
 * and pushes the matches to that adapter. A tap opens CommitteeActivity for the year at the tapped
 * position. shownYearList tracks what the grid shows, so a tap position is read from the same list
 * the adapter displays.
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
import com.dalsatia.tsfbd.adapter.YearAdapter;
import com.dalsatia.tsfbd.api.ApiClient;
import com.dalsatia.tsfbd.api.ApiInterface;
import com.dalsatia.tsfbd.model.YearList;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YearActivity extends AppCompatActivity implements YearAdapter.YearListener {
    // widgets
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private YearAdapter yearAdapter;
    private Toolbar toolbar;

    // variables & objects
    private List<YearList> yearList = new ArrayList<>();
    // the rows the grid shows now: the whole list, or the last search's matches
    private List<YearList> shownYearList = new ArrayList<>();
    /**
     * Read from the "branchId" extra; 0 when the extra is missing, and sent unchanged to the
     * server.
     */
    private int branchId;
    private ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_year);

        // action bar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // widget ids
        recyclerView = findViewById(R.id.cen_year_recyclerView);
        progressBar = findViewById(R.id.year_progressBar);
        // Two columns; fixed size lets RecyclerView skip re-measuring itself when the adapter's
        // contents change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        // intent
        Intent intent = getIntent();
        branchId = intent.getIntExtra("branchId", 0);

        getYear();
    }

    // get list of years for the branch
    public void getYear() {
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        // The request runs off the main thread and its callbacks come back on the main thread,
        // which is why they can touch views.
        Call<List<YearList>> call = apiInterface.getYear(branchId);

        call.enqueue(new Callback<List<YearList>>() {
            @Override
            public void onResponse(Call<List<YearList>> call, Response<List<YearList>> response) {
                progressBar.setVisibility(View.GONE);
                // Retrofit gives a null body for a non-2xx status; the list then stays as it was.
                if (response.body() != null) {
                    yearList = response.body();
                }
                // Both fields now name the same list, so before any search a tap position indexes
                // the full list.
                shownYearList = yearList;
                yearAdapter = new YearAdapter(yearList, YearActivity.this);
                recyclerView.setAdapter(yearAdapter);
                yearAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<List<YearList>> call, Throwable t) {
                // On failure the progress bar is hidden and the grid stays empty.
                progressBar.setVisibility(View.GONE);
                // Concatenating with an empty string turns a null message into the text null
                // instead of failing.
                Toast.makeText(getApplicationContext(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                Log.e("ContentValues", "onFailure: " + t.getMessage());
            }
        });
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

        MenuItem menuItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menuItem);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit to SearchView's default handling; filtering
                // already happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Filtering always starts from the full yearList, so deleting characters widens
                // the matches again.
                List<YearList> filteredYear = filter(yearList, s);
                shownYearList = filteredYear;
                // The adapter exists once a response has arrived.
                if (yearAdapter != null) {
                    yearAdapter.searchYear(filteredYear);
                }
                // Returning true marks the change as handled by this listener.
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    // filter method for search
    private List<YearList> filter(List<YearList> years, String s) {
        String text = s.toLowerCase();
        List<YearList> yearSorted = new ArrayList<>();

        for (YearList year : years) {
            String name = year.getYear().toLowerCase();
            if (name.startsWith(text)) {
                yearSorted.add(year);
            }
        }
        return yearSorted;
    }

    // click listener
    @Override
    public void onYearClick(int position) {
        // position comes from the adapter's current rows, so it is looked up in shownYearList, not
        // in the full yearList.
        YearList year =  shownYearList.get(position);
        Intent aIntent = new Intent(getApplicationContext(), CommitteeActivity.class);
        // CommitteeActivity receives both the year id and its display text.
        aIntent.putExtra("yearId",year.getYearId());
        aIntent.putExtra("yearName", year.getYear());
        startActivity(aIntent);
    }
}
