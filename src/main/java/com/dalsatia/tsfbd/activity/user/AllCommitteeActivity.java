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
 * Lists the members of every committee and filters them from the search box. A tap opens the
 * member detail screen.
 */
public class AllCommitteeActivity extends AppCompatActivity implements CommitteeAdapter.CommitteeListener {
    // widgets
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private CommitteeAdapter committeeAdapter;

    // variables & objects
    private List<CommitteeList> committeeList = new ArrayList<>();
    // the rows the list shows now: the whole list, or the last search's matches
    private List<CommitteeList> shownCommitteeList = new ArrayList<>();
    private ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_committee);

        // action bar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle(R.string.all_committee);
        }

        recyclerView = findViewById(R.id.all_committee_recyclerView);
        progressBar = findViewById(R.id.all_committee_progressBar);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        getAllCommittee();
    }

    // get every committee member
    public void getAllCommittee() {
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        Call<List<CommitteeList>> call = apiInterface.getAllCommittee();
        call.enqueue(new Callback<List<CommitteeList>>() {
            @Override
            public void onResponse(Call<List<CommitteeList>> call, Response<List<CommitteeList>> response) {
                progressBar.setVisibility(View.GONE);
                // The search filter reads committeeList; onCommitteeClick reads shownCommitteeList.
                // Retrofit gives a null body for a non-2xx status; the list then stays as it was.
                if (response.body() != null) {
                    committeeList = response.body();
                }
                shownCommitteeList = committeeList;
                committeeAdapter = new CommitteeAdapter(committeeList, AllCommitteeActivity.this);
                recyclerView.setAdapter(committeeAdapter);
                committeeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<List<CommitteeList>> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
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
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Each keystroke filters the full list.
                List<CommitteeList> filteredCommittee = filter(committeeList, s);
                shownCommitteeList = filteredCommittee;
                // The adapter exists once a response has arrived.
                if (committeeAdapter != null) {
                    committeeAdapter.searchCommittee(filteredCommittee);
                }
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    // case-insensitive prefix match on name, designation or year
    private List<CommitteeList> filter(List<CommitteeList> members, String s) {
        String text = s.toLowerCase();
        List<CommitteeList> memberSorted = new ArrayList<>();
        for (CommitteeList member : members) {
            if (member.getComName().toLowerCase().startsWith(text)
                    || member.getDesignation().toLowerCase().startsWith(text)
                    || member.getYear().toLowerCase().startsWith(text)) {
                memberSorted.add(member);
            }
        }
        return memberSorted;
    }

    @Override
    public void onCommitteeClick(int position) {
        CommitteeList list = shownCommitteeList.get(position);
        Intent intent = new Intent(getApplicationContext(), CommitteeDetailActivity.class);
        // the keys CommitteeDetailActivity reads, as CommitteeActivity writes them
        intent.putExtra("comId", list.getComId());
        intent.putExtra("comName", list.getComName());
        intent.putExtra("comYear", list.getYear());
        intent.putExtra("comCategory", list.getBranchCategory());
        intent.putExtra("comPhoto", list.getPhoto());
        intent.putExtra("comBranch", list.getBranchName());
        intent.putExtra("comDesignation", list.getDesignation());
        intent.putExtra("comPhone", list.getPhone());
        intent.putExtra("comFb", list.getFb());
        intent.putExtra("comGmail", list.getGmail());
        startActivity(intent);
    }
}
