package com.dalsatia.tsfbd.activity.user;

import android.content.Intent;
import android.os.Bundle;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatia.tsfbd.R;
import com.dalsatia.tsfbd.adapter.PhotoAdapter;
import com.dalsatia.tsfbd.api.ApiClient;
import com.dalsatia.tsfbd.api.ApiInterface;
import com.dalsatia.tsfbd.model.PhotoList;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the gallery photos in a two-column grid and filters them by title from the search box. A
 * tapped photo opens full size.
 */
public class PhotoGalleryActivity extends AppCompatActivity implements PhotoAdapter.PhotoListener{
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    /**
     * Empty until the first response. Search reads it.
     */
    private List<PhotoList> photoList = new ArrayList<>();
    // the photos the grid shows now: the whole list, or the last search's matches
    private List<PhotoList> shownPhotoList;
    private PhotoAdapter photoAdapter;
    private ApiInterface apiInterface;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_gallery);
        recyclerView = findViewById(R.id.photo_gallery_recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        recyclerView.setHasFixedSize(true);
        progressBar = findViewById(R.id.photo_gallery_progressBar);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        getPhoto();
    }
    public void getPhoto(){
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        // The call takes no arguments, so the server alone decides which photos are returned.
        Call<List<PhotoList>> listCall = apiInterface.getPhoto();
        listCall.enqueue(new Callback<List<PhotoList>>() {
            @Override
            public void onResponse(Call<List<PhotoList>> call, Response<List<PhotoList>> response) {
                progressBar.setVisibility(View.GONE);
                // Retrofit gives a null body for a non-2xx status; the list then stays as it was.
                if (response.body() != null) {
                    photoList = response.body();
                }
                shownPhotoList = photoList;
                photoAdapter = new PhotoAdapter(photoList,PhotoGalleryActivity.this);
                recyclerView.setAdapter(photoAdapter);
                photoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<List<PhotoList>> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "rp :"+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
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
                // False leaves submit to the SearchView's default handling; filtering happens on
                // each keystroke instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The filter will take all the rows in the main list.
                // Filter it based on query, and display only those.
                // newtext is the text entered in the SearchBox
                List<PhotoList> filteredModelList = filter(photoList, newText);
                shownPhotoList = filteredModelList;
                // The adapter exists once a response has arrived.
                if (photoAdapter != null) {
                    photoAdapter.searchPhoto(filteredModelList);
                }
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

//The model refers to the ArrayList with the data.(Custom DataType)
    private List<PhotoList> filter(List<PhotoList> models, String query) {
        // Case-insensitive prefix match on the title only. An empty query keeps every photo. "sun"
        // keeps "Sunset" but not "Morning sun".
        query = query.toLowerCase();
        final List<PhotoList> filteredModelList = new ArrayList<>();
        // looping through existing elements
        for (PhotoList model : models) {
            // for text matching
            String text = model.getPhotoTitle().toLowerCase();

            // Matches when the photo title starts with the query
            if (text.startsWith(query)) {
                //if true add it to the empty or filtered list
                filteredModelList.add(model);
            }
        }
        //After that you add this filtered list to your RecyclerView and reflect the events that
        //happened.
        return filteredModelList;
    }

    @Override
    public void onPhotoClick(int position) {
        Intent intent = new Intent(getApplicationContext(),PhotoViewerActivity.class);
        // The position indexes shownPhotoList, the photos the grid shows now. The URL goes to
        // the viewer under "photoUrl".
        intent.putExtra("photoUrl",shownPhotoList.get(position).getPhotoUrl());
        startActivity(intent);
    }
}
