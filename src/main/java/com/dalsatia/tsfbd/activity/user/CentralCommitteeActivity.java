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
import com.dalsatia.tsfbd.adapter.CentralCommitteeAdapter;
import com.dalsatia.tsfbd.api.ApiClient;
import com.dalsatia.tsfbd.api.ApiInterface;
import com.dalsatia.tsfbd.model.CommitteeList;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists one year's central committee and filters it from the toolbar search box. Tapping a row
 * opens that member's detail screen.
 */
public class CentralCommitteeActivity extends AppCompatActivity implements CentralCommitteeAdapter.CenCommitteeListener {
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private List<CommitteeList> committeeList = new ArrayList<>();
    // the rows the list shows now: the whole list, or the last search's matches
    private List<CommitteeList> shownCommitteeList = new ArrayList<>();
    private CentralCommitteeAdapter committeeAdapter;
    private ProgressBar progressBar;
    private int cnYearId;
    private String yearName;

    private ApiInterface apiInterface;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_central_committee);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        recyclerView = findViewById(R.id.central_committee_recyclerView);
        progressBar = findViewById(R.id.central_committee_progressBar);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        Intent intent = getIntent();
        // A missing "cnYearId" extra falls back to 0, and 0 is still sent to the server as the
        // year id.
        cnYearId = intent.getIntExtra("cnYearId",0);

   getCentralCommittee();
    }
    public void getCentralCommittee(){
        // The call runs asynchronously. committeeList and committeeAdapter are set only when the
        // response arrives.
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        Call<List<CommitteeList>> listCall = apiInterface.getCentralCommittee(cnYearId);
        listCall.enqueue(new Callback<List<CommitteeList>>() {
            @Override
            public void onResponse(Call<List<CommitteeList>> call, Response<List<CommitteeList>> response) {
                progressBar.setVisibility(View.GONE);
                // Retrofit gives a null body for a non-2xx status; the list then stays as it was.
                if (response.body() != null) {
                    committeeList = response.body();
                }
                shownCommitteeList = committeeList;

                committeeAdapter = new CentralCommitteeAdapter(committeeList,CentralCommitteeActivity.this);
                recyclerView.setAdapter(committeeAdapter);
                committeeAdapter.notifyDataSetChanged();

               Log.e(TAG, "result "+committeeList);
            }

            @Override
            public void onFailure(Call<List<CommitteeList>> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                // The ""+ turns a null message into the text "null" before it reaches the toast.
                Toast.makeText(CentralCommitteeActivity.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                Log.e(TAG, "onFailure: "+t.getMessage());
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // The toolbar's up arrow acts like the back button and returns to whichever screen
            // opened this one.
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
                // Returning false leaves submit to the SearchView's default handling, since
                // filtering already runs on every keystroke.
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
                    committeeAdapter.searchCenCommittee(filteredModelList);
                }
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

//The model refers to the ArrayList with the data.(Custom DataType)
    private List<CommitteeList> filter(List<CommitteeList> models, String query) {
        // Both the query and the fields are lower-cased, so matching ignores case. An empty query
        // keeps every row, because every string starts with "". "sec" keeps a designation of
        // "Secretary".
        query = query.toLowerCase();
        final List<CommitteeList> filteredModelList = new ArrayList<>();
        // looping through existing elements
        for (CommitteeList model : models) {
            // for text matching
            String text = model.getComName().toLowerCase();
            // All three fields are read and lower-cased for every row, because the test below uses
            // | rather than ||.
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
    public void onCenCommitteeClick(int position) {
        // The position is looked up in shownCommitteeList, the rows the list shows now.
        CommitteeList list = shownCommitteeList.get(position);
        Intent intent = new Intent(getApplicationContext(),CommitteeDetailActivity.class);
        // These keys are the ones CommitteeDetailActivity reads. Its "comPhone" value feeds both
        // its call and message fields.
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
