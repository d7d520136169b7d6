package com.dalsatia.tsfbd.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatia.tsfbd.R;
import com.dalsatia.tsfbd.activity.user.VideoPlayerActivity;
import com.dalsatia.tsfbd.adapter.VideoAdapter;
import com.dalsatia.tsfbd.api.ApiClient;
import com.dalsatia.tsfbd.api.ApiInterface;
import com.dalsatia.tsfbd.model.VideoList;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the videos. The search menu narrows them by title prefix, and a tap opens
 * VideoPlayerActivity for that video.
 */
public class VideoFragment extends Fragment implements VideoAdapter.VideoListener {

    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private VideoAdapter videoAdapter;
    private List<VideoList> videoList = new ArrayList<>();
    // the rows the list shows now: the whole list, or the last search's matches
    private List<VideoList> shownVideoList = new ArrayList<>();
    private ApiInterface apiInterface;

    public VideoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is never invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after onViewCreated, so the views are bound when the response arrives.
        getVideo();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.video_recyclerView);
        progressBar = view.findViewById(R.id.video_progressBar);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void getVideo() {
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        Call<List<VideoList>> call = apiInterface.getVideo();
        call.enqueue(new Callback<List<VideoList>>() {
            @Override
            public void onResponse(Call<List<VideoList>> call, Response<List<VideoList>> response) {
                progressBar.setVisibility(View.GONE);
                // The search filter reads videoList; onVideoClick reads shownVideoList.
                // Retrofit gives a null body for a non-2xx status; the list then stays as it was.
                if (response.body() != null) {
                    videoList = response.body();
                }
                shownVideoList = videoList;
                videoAdapter = new VideoAdapter(videoList, VideoFragment.this);
                recyclerView.setAdapter(videoAdapter);
                videoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<List<VideoList>> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                // The fragment may have left its activity while the request ran.
                if (getContext() != null) {
                    Toast.makeText(getContext(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search, menu);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search));
        super.onCreateOptionsMenu(menu, inflater);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Each keystroke filters the full list.
                List<VideoList> filteredVideo = filter(videoList, s);
                shownVideoList = filteredVideo;
                // The adapter exists once a response has arrived.
                if (videoAdapter != null) {
                    videoAdapter.searchVideo(filteredVideo);
                }
                return true;
            }
        });
    }

    // case-insensitive prefix match on the video title
    private List<VideoList> filter(List<VideoList> videos, String s) {
        String text = s.toLowerCase();
        List<VideoList> videoSorted = new ArrayList<>();
        for (VideoList video : videos) {
            if (video.getVideoTitle().toLowerCase().startsWith(text)) {
                videoSorted.add(video);
            }
        }
        return videoSorted;
    }

    @Override
    public void onVideoClick(int position) {
        // the same extra as VideoAdapter's play button
        Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
        intent.putExtra("videoId", shownVideoList.get(position).getVideoId());
        startActivity(intent);
    }
}
