/*
 * Fetches the central committee's years and shows them in a two-column grid with an action-bar
 * search; tapping a year opens CentralCommitteeActivity for it. onViewCreated finds the views and
 * sets the layout, then each onStart calls getCentralYear. Its callback stores the result in
 * yearList and installs a new adapter. Search builds a filtered copy of yearList for the adapter,
 * and shownYearList tracks the list on screen so onCenYearClick resolves positions against it.
 */
package com.dalsatia.tsfbd.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatia.tsfbd.R;
import com.dalsatia.tsfbd.activity.user.CentralCommitteeActivity;
import com.dalsatia.tsfbd.adapter.CentralYearAdapter;
import com.dalsatia.tsfbd.api.ApiClient;
import com.dalsatia.tsfbd.api.ApiInterface;
import com.dalsatia.tsfbd.model.YearList;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The adapter is handed this fragment as its CenYearListener, so taps arrive at onCenYearClick as
 * positions.
 */
public class CentralFragment extends Fragment implements CentralYearAdapter.CenYearListener {

    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private CentralYearAdapter yearAdapter;
    /**
     * Holds the latest years from the server. Until a response arrives it is empty, so a query
     * typed early filters to nothing.
     */
    private List<YearList> yearList = new ArrayList<>();
    // the rows the grid shows now: the whole list, or the last search's matches
    private List<YearList> shownYearList = new ArrayList<>();
    private Context context;
    private ApiInterface apiInterface;

    public CentralFragment() {
        // Required empty public constructor
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the fragment's onCreateOptionsMenu is never invoked and no search box
        // appears.
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_central, container, false);
    }
    @Override
    public void onStart() {
        super.onStart();
        // The years are fetched again on each start, which also replaces any filtered view with
        // the full list.
        getCentralYear();
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        recyclerView = view.findViewById(R.id.cen_year_recyclerView);
        progressBar = view.findViewById(R.id.cen_year_progressBar);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
    }

    public void getCentralYear(){
        // The service is recreated on each fetch. Retrofit on Android delivers this callback on
        // the main thread, so views can be updated inside it.
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        Call<List<YearList>> call = apiInterface.getCentralYear();
        call.enqueue(new Callback<List<YearList>>() {
            @Override
            public void onResponse(Call<List<YearList>> call, Response<List<YearList>> response) {
                progressBar.setVisibility(View.GONE);
                // Retrofit gives a null body for a non-2xx status; the list then stays as it was.
                if (response.body() != null) {
                    yearList = response.body();
                }
                // Points back at the full list because the adapter built just below shows yearList
                // unfiltered.
                shownYearList = yearList;

                yearAdapter = new CentralYearAdapter(yearList,CentralFragment.this);
                recyclerView.setAdapter(yearAdapter);
                yearAdapter.notifyDataSetChanged();


            }

            @Override
            public void onFailure(Call<List<YearList>> call, Throwable t) {
                // A failure leaves the grid as it was, and nothing is retried.
                progressBar.setVisibility(View.GONE);
            }
        });
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu items to use in the action bar.
        inflater.inflate(R.menu.search, menu);
        // Retrieve the search item menu option.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search));
        super.onCreateOptionsMenu(menu, inflater);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Always filters from the full yearList, so shortening the query brings earlier
                // matches back.
                final List<YearList> filteredModelList = filter(yearList, s);
                shownYearList = filteredModelList;
                // Add the new filtered queries into the Adapter.
                // The adapter exists once a response has arrived.
                if (yearAdapter != null) {
                    yearAdapter.searchCenYear(filteredModelList);
                }
                return true;
            }
        });
    }

    private List<YearList> filter(List<YearList> modelList, String query) {
        // Matches from the start of the year text, ignoring case: the query "ab" keeps "Abc"
        // because "abc" starts with "ab", but not "Cab".
        final String lowerCaseQuery = query.toLowerCase();

        final List<YearList> filteredModelList = new ArrayList<>();
        for (YearList model : modelList) {
            final String text = model.getYear().toLowerCase();
            if (text.startsWith(lowerCaseQuery)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }

    @Override
    public void onCenYearClick(int position) {
        // Uses shownYearList because positions count within what is displayed. After a search that
        // leaves two years, position 1 is the second match, not the second year fetched.
        YearList yearModel = shownYearList.get(position);
        Intent cenCommiIntent = new Intent(getContext(), CentralCommitteeActivity.class);
        // Sends the year id and label as cnYearId and cnYearName, the keys
        // CentralCommitteeActivity has to read.
        cenCommiIntent.putExtra("cnYearId",yearModel.getYearId());
        cenCommiIntent.putExtra("cnYearName",yearModel.getYear());
        startActivity(cenCommiIntent);
    }
}
