/*
 * Builds the home screen: an auto-scrolling image slider filled from get_home_slider.php, and a
 * breaking line showing the title of the first notice. onViewCreated creates the API service and
 * configures the slider. onStart, which runs after it, starts both requests. Their callbacks run
 * independently and share one progress bar, which the first of them to finish hides.
 */
package com.dalsatia.tsfbd.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.dalsatia.tsfbd.R;
import com.dalsatia.tsfbd.adapter.HomeSliderAdapter;
import com.dalsatia.tsfbd.api.ApiClient;
import com.dalsatia.tsfbd.api.ApiInterface;
import com.dalsatia.tsfbd.model.HomeSliderList;
import com.dalsatia.tsfbd.model.NoticeList;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 */
public class HomeFragment extends Fragment {

    private Context context;
    private SliderView sliderView;
    private TextView breakingText;
    private CardView breakingCardView;
    private ProgressBar progressBar;
    private TextView noticeTitle, noticeDetail;
    private HomeSliderAdapter homeSliderAdapter;
    private List<HomeSliderList> homeSliderList = new ArrayList<>();
    private ApiInterface apiInterface;

    public HomeFragment() {
        // Required empty public constructor
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_home, container, false);
    }
    @Override
    public void onStart() {
        super.onStart();
        // Both calls depend on apiInterface and on the views set in onViewCreated. They run side
        // by side on every start, so the slider adapter is rebuilt and the notice line rewritten
        // each time the screen returns.
        getSlider();
        getNotice();
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created once per view; getSlider and getNotice cannot run before this line has set it.
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        progressBar = view.findViewById(R.id.home_progressBar);
        sliderView = view.findViewById(R.id.imageSlider);
        breakingText = view.findViewById(R.id.breaking_text);
        breakingText.setSelected(true);
        breakingCardView = view.findViewById(R.id.breaking_cardView);

        // Slider appearance and timing are set only here. Later responses replace just the adapter
        // and do not touch these settings.
        sliderView.setIndicatorAnimation(IndicatorAnimations.WORM);
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        sliderView.setAutoCycleDirection(2);
        sliderView.setIndicatorSelectedColor(Color.WHITE);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);
        sliderView.setScrollTimeInSec(5);
        sliderView.startAutoCycle();


    }
    public void getSlider(){

        Call<List<HomeSliderList>> call = apiInterface.getHomeSlider();
        call.enqueue(new Callback<List<HomeSliderList>>() {
            @Override
            public void onResponse(Call<List<HomeSliderList>> call, Response<List<HomeSliderList>> response) {
                // Hidden by whichever of the two requests answers first; the other callback hides
                // it again to no further effect.
                progressBar.setVisibility(View.GONE);
                // Retrofit gives a null body for a non-2xx status; the list then stays as it was.
                if (response.body() != null) {
                    homeSliderList = response.body();
                }

                // A fresh adapter is built even when the body was null, so after an error status
                // the previous slides are shown again.
                homeSliderAdapter = new HomeSliderAdapter(homeSliderList,getActivity());
                sliderView.setSliderAdapter(homeSliderAdapter);
                homeSliderAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<List<HomeSliderList>> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }
    public void getNotice(){

        Call<List<NoticeList>> call = apiInterface.getNotice();
        call.enqueue(new Callback<List<NoticeList>>() {
            @Override
            public void onResponse(Call<List<NoticeList>> call, Response<List<NoticeList>> response) {
                progressBar.setVisibility(View.GONE);
                // Both a null body and an empty list skip the update and leave the breaking text
                // unchanged.
                List<NoticeList> notices = response.body();
                // Show the first notice only when the server returned any
                if (notices != null && !notices.isEmpty()) {
                    // Only index 0 is used: if three notices come back, only the first title
                    // reaches the breaking line and the other two are ignored.
                    NoticeList noticeList = notices.get(0);
                    breakingText.setText(noticeList.getNoticeTitle());
                }


            }

            @Override
            public void onFailure(Call<List<NoticeList>> call, Throwable t) {
                // A failed notice request leaves whatever text the breaking line already had.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

}
