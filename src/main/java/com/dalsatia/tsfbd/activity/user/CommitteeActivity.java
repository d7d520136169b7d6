package com.dalsatia.tsfbd.activity.user;

import static android.content.ContentValues.TAG;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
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
import com.dalsatia.tsfbd.adapter.CommitteeAdapter;
import com.dalsatia.tsfbd.api.ApiClient;
import com.dalsatia.tsfbd.api.ApiInterface;
import com.dalsatia.tsfbd.model.CommitteeList;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the committee for the year passed in and filters it from the search box. A tap opens the
 * member detail screen.
 */
public class CommitteeActivity extends AppCompatActivity implements CommitteeAdapter.CommitteeListener{
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private List<CommitteeList> committeeList = new ArrayList<>();
    // the rows the list shows now: the whole list, or the last search's matches
    private List<CommitteeList> shownCommitteeList = new ArrayList<>();
    private CommitteeAdapter committeeAdapter;
    private ProgressBar progressBar;
    private int yearId;
    private String yearName;
    protected ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_committee);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        recyclerView = findViewById(R.id.committee_recyclerView);
        progressBar = findViewById(R.id.committee_progressBar);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        Intent intent =getIntent();
        // Without a "yearId" extra the id is 0, and that value is still used for the request.
        yearId  = intent.getIntExtra("yearId", 0);
        yearName = intent.getStringExtra("yearName");

        getCommittee();
    }


    public void getCommittee(){
        // The request is asynchronous, so committeeList and committeeAdapter change only in
        // onResponse.
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        Call<List<CommitteeList>> listCall = committeeCall();
        listCall.enqueue(new Callback<List<CommitteeList>>() {
            @Override
            public void onResponse(Call<List<CommitteeList>> call, Response<List<CommitteeList>> response) {
                progressBar.setVisibility(View.GONE);
                // Retrofit gives a null body for a non-2xx status; the list then stays as it was.
                if (response.body() != null) {
                    committeeList = response.body();
                }
                shownCommitteeList = committeeList;

                committeeAdapter = new CommitteeAdapter(committeeList,CommitteeActivity.this);
                recyclerView.setAdapter(committeeAdapter);
                committeeAdapter.notifyDataSetChanged();

                Log.e(TAG, "result "+committeeList);
            }

            @Override
            public void onFailure(Call<List<CommitteeList>> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                // Prefixing "" makes a null message show as "null" rather than passing null to the
                // toast.
                Toast.makeText(getApplicationContext(), ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                Log.e(TAG, "onFailure: "+t.getMessage());
            }
        });
    }

    /** The request for the members this screen lists: the year's committee. */
    protected Call<List<CommitteeList>> committeeCall() {
        return apiInterface.getCommittee(yearId);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Up navigation behaves as back, returning to the previous screen.
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.search, menu);
        MenuItem searchItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // False hands submit back to the SearchView's default behaviour; the list is
                // already filtered as each character is typed.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The filter will take all the rows in the main list.
                // Filter it based on query, and display only those.
                // newtext is the text entered in the SearchBox
                List<CommitteeList> filteredModelList = filter(committeeList, newText);
                shownCommitteeList = filteredModelList;
                // The adapter exists once a response has arrived.
                if (committeeAdapter != null) {
                    committeeAdapter.searchCommittee(filteredModelList);
                }
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

//The model refers to the ArrayList with the data.(Custom DataType)
    private List<CommitteeList> filter(List<CommitteeList> models, String query) {
        // Case-insensitive prefix match on name, designation or year. An empty query matches all
        // rows, since any string starts with "". "pre" keeps a designation of "President".
        query = query.toLowerCase();
        final List<CommitteeList> filteredModelList = new ArrayList<>();
        // looping through existing elements
        for (CommitteeList model : models) {
            // for text matching
            String text = model.getComName().toLowerCase();
            // The non-short-circuit | in the test means all three getters run for every row.
            String text2 = model.getDesignation().toLowerCase();
            String text3 = model.getYear().toLowerCase();

            // Matches when the name, designation or year starts with the query
            if (text.startsWith(query) | text2.startsWith(query) | text3.startsWith(query)) {
                //if true add it to the empty or filtered list
                filteredModelList.add(model);
            }
        }
        //After that you add this filtered list to your RecyclerView and reflect the events that
        //happened.
        return filteredModelList;
    }


    @Override
    public void onCommitteeClick(int position) {
        // The index is taken against shownCommitteeList, the rows the list shows now.
        CommitteeList list = shownCommitteeList.get(position);
        Intent intent = new Intent(getApplicationContext(),CommitteeDetailActivity.class);
        // The keys must match those read in CommitteeDetailActivity, where "comPhone" is used for
        // both calling and messaging.
        intent.putExtra("comId",list.getComId());
        intent.putExtra("comName",list.getComName());
        intent.putExtra("comYear",list.getYear());
        intent.putExtra("comCategory",list.getBranchCategory());
        intent.putExtra("comPhoto",list.getPhoto());
        intent.putExtra("comBranch",list.getBranchName());
        intent.putExtra("comDesignation",list.getDesignation());
        intent.putExtra("comPhone",list.getPhone());
        intent.putExtra("comFb",list.getFb());
        intent.putExtra("comGmail",list.getGmail());
        startActivity(intent);
    }

}
