/*
 * Shows the branch categories from the server in a two-column grid, lets the user narrow them with
 * the action-bar search, and opens BranchActivity for the tapped one. onViewCreated wires up the
 * grid, then each onStart runs getCat, whose callback replaces categoryList and builds a fresh
 * adapter over it. Search filters categoryList into a new list that goes to the adapter.
 * shownCategoryList records whichever list is on screen, so onCategoryClick can map a tapped
 * position back to the right row.
 */
package com.dalsatia.tsfbd.fragment;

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
import com.dalsatia.tsfbd.activity.user.BranchActivity;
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
 * CategoryAdapter is handed this fragment as its click listener and reports a tap as a position.
 */
public class CategoryFragment extends Fragment implements CategoryAdapter.CategoryClickListener {

    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private CategoryAdapter categoryAdapter;
    /**
     * Holds the last list received. It starts empty, so a search typed before the first response
     * yields an empty result.
     */
    private List<CategoryList> categoryList = new ArrayList<>();
    // the rows the grid shows now: the whole list, or the last search's matches
    private List<CategoryList> shownCategoryList = new ArrayList<>();
    private ApiInterface apiInterface;

    public CategoryFragment() {
        // Required empty public constructor
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the search box is not installed.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_category, container, false);
    }
    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this screen fetches the categories again and
        // resets the grid to the full list.
        getCat();
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.category_recyclerView);
        progressBar = view.findViewById(R.id.category_progressBar);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
    }

    public void getCat(){
        // A new service is built on each fetch. Retrofit on Android delivers the callback on the
        // main thread, which is why it can touch views directly.
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        Call<List<CategoryList>> call = apiInterface.getCategory();
        call.enqueue(new Callback<List<CategoryList>>() {
            @Override
            public void onResponse(Call<List<CategoryList>> call, Response<List<CategoryList>> response) {
                progressBar.setVisibility(View.GONE);
                // Retrofit gives a null body for a non-2xx status; the list then stays as it was.
                if (response.body() != null) {
                    categoryList = response.body();
                }
                // Keeps the shown list in step with the new adapter, which displays the full list
                // whatever was searched before.
                shownCategoryList = categoryList;

                categoryAdapter = new CategoryAdapter(categoryList,CategoryFragment.this);
                recyclerView.setAdapter(categoryAdapter);
                categoryAdapter.notifyDataSetChanged();


            }

            @Override
            public void onFailure(Call<List<CategoryList>> call, Throwable t) {
                // A network or conversion failure only hides the spinner; the grid keeps any
                // adapter it already had.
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
            public boolean onQueryTextSubmit(String newState) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newQuery) {
                // Filters the full list each time, not the previous result, so deleting characters
                // widens the matches again.
                final List<CategoryList> filteredModelList = filter(categoryList, newQuery);
                shownCategoryList = filteredModelList;
                // Add the new filtered queries into the Adapter.
                // The adapter exists once a response has arrived.
                if (categoryAdapter != null) {
                    categoryAdapter.searchCategory(filteredModelList);
                }
                return true;
            }
        });
    }

    private List<CategoryList> filter(List<CategoryList> modelList, String query) {
        // The match is a case-insensitive prefix test: the query "ce" keeps "Central" because
        // "central" starts with "ce", but drops "North". An empty query keeps every row, since any
        // string starts with the empty string.
        final String lowerCaseQuery = query.toLowerCase();

        final List<CategoryList> filteredModelList = new ArrayList<>();
        for (CategoryList model : modelList) {
            final String text = model.getBranchCategory().toLowerCase();
            if (text.startsWith(lowerCaseQuery)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }

    @Override
    public void onCategoryClick(int position) {
        // Indexes shownCategoryList rather than categoryList because positions count within what
        // is on screen. If a search leaves "North" as the only row, position 0 must open North,
        // not the first category overall.
        CategoryList categoryModel = shownCategoryList.get(position);
        Intent catIntent = new Intent(getContext(), BranchActivity.class);
        // The receiving activity has to read the same keys, catId and catName.
        catIntent.putExtra("catId",categoryModel.getId());
        catIntent.putExtra("catName",categoryModel.getBranchCategory());
        getContext().startActivity(catIntent);
    }
}
