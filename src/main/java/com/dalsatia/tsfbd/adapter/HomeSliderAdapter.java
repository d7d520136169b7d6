/*
 * Feeds an auto image slider with photo slides. The slider asks getCount for the number of slides
 * and creates a holder per slide from auto_home_slider_item. It then binds each position by
 * setting the photo title and loading the photo address with Picasso. The list passed in is used
 * directly, so the slide count follows that list's current size.
 */
package com.dalsatia.tsfbd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dalsatia.tsfbd.R;
import com.dalsatia.tsfbd.model.HomeSliderList;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HomeSliderAdapter extends SliderViewAdapter<HomeSliderAdapter.MyViewHolder> {
    private List<HomeSliderList> homeSlider;
    private Context context;

    public HomeSliderAdapter(List<HomeSliderList> homeSlider, Context context) {
        this.homeSlider = homeSlider;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.auto_home_slider_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
       // Each slide takes its title and image from the same list entry.
       HomeSliderList sliderList = homeSlider.get(position);
        holder.title.setText(sliderList.getPhotoTitle());
        Picasso.get()
                .load(sliderList.getPhotoUrl())
                .into(holder.homeSliderImage);
    }

    @Override
    public int getCount() {
        // An empty list gives a slider with no slides.
        return homeSlider.size();
    }
    /**
     * Non-static, unlike the other view holders here, so each holder keeps a reference to its
     * enclosing adapter.
     */
    public class MyViewHolder extends SliderViewAdapter.ViewHolder {

        private ImageView homeSliderImage;
        private TextView title;
        private CardView cardView;

        public MyViewHolder(View itemView) {
            super(itemView);
            homeSliderImage = itemView.findViewById(R.id.home_auto_image);
            title = itemView.findViewById(R.id.title);
            cardView = itemView.findViewById(R.id.home_slider_cardView);
        }
    }
}
