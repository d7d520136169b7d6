/*
 * Shows a list of years, each row inflated from year_item with only its year text bound. Taps
 * anywhere on a row reach YearListener as the adapter position. searchYear swaps in a copy of a
 * filtered list and redraws every row. After that, the host must read reported positions against
 * the list it last supplied.
 */
package com.dalsatia.tsfbd.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatia.tsfbd.R;
import com.dalsatia.tsfbd.model.YearList;

import java.util.ArrayList;
import java.util.List;

public class YearAdapter extends RecyclerView.Adapter<YearAdapter.YearViewHolder> {
    private List<YearList> yearList;
    private YearListener yearListener;

    public YearAdapter(List<YearList> yearList, YearListener yearListener) {
        this.yearList = yearList;
        this.yearListener = yearListener;
    }

    @NonNull
    @Override
    public YearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.year_item, parent, false);
        return new YearViewHolder(view, yearListener);
    }

    @Override
    public void onBindViewHolder(@NonNull YearViewHolder holder, int position) {
        YearList yearList1 = yearList.get(position);
        // Only the text is bound; the image view keeps whatever the layout gives it.
        holder.year.setText(yearList1.getYear());
    }

    @Override
    public int getItemCount() {
        return yearList.size();
    }
    /**
     * Copying means later edits to the caller's list are not shown until this runs again; every
     * row is rebound since no per-item changes are reported.
     */
    public void searchYear(List<YearList> yearLists) {
        yearList = new ArrayList<>();
        yearList.addAll(yearLists);
        notifyDataSetChanged();
    }


    /**
     * The host receives an index only and looks the year up in its own list.
     */
    public interface YearListener {
        void onYearClick(int position);
    }

    public static class YearViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private YearListener yearListener;
        private CardView cardView;
        private ImageView imageView;
        private TextView year;

        public YearViewHolder(@NonNull View itemView, YearListener yearListener) {
            super(itemView);
            this.yearListener = yearListener;

            imageView = itemView.findViewById(R.id.year_image);
            year = itemView.findViewById(R.id.year_title);
            cardView = itemView.findViewById(R.id.year_cardView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is taken at click time from the holder, not captured when the row was
            // bound.
            yearListener.onYearClick(getAdapterPosition());
        }
    }
}
