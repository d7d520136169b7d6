/*
 * Shows years in RecyclerView rows, binding only the year text, and reports a tapped row's
 * position to a CenYearListener. searchCenYear swaps in a copy of the filtered list, so positions
 * index the adapter's current list. The listener's owner has to read the year from the list it
 * last supplied.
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

public class CentralYearAdapter extends RecyclerView.Adapter<CentralYearAdapter.YearViewHolder> {
    // objects
    private List<YearList> yearList;
    private CenYearListener cenYearListener;

    // constructor
    public CentralYearAdapter(List<YearList> yearList, CenYearListener cenYearListener) {
        // Stored by reference, so the caller's later edits show up only after a notify call.
        this.yearList = yearList;
        this.cenYearListener = cenYearListener;
    }

    @NonNull
    @Override
    public YearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.year_item, parent, false);
        return new YearViewHolder(view, cenYearListener);
    }

    @Override
    public void onBindViewHolder(@NonNull YearViewHolder holder, int position) {
        YearList yearItem = yearList.get(position);
        holder.year.setText(yearItem.getYear());
    }

    @Override
    public int getItemCount() {
        return yearList.size();
    }

    // get search item
    public void searchCenYear(List<YearList> filteredYear) {
        // A fresh copy is made, so the caller's full list stays intact for the next query; all
        // rows are then redrawn.
        yearList = new ArrayList<>();
        yearList.addAll(filteredYear);
        notifyDataSetChanged();
    }

    public static class YearViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        // widgets
        private ImageView imageView;
        private TextView year;
        private CardView cardView;

        // objects
        private CenYearListener cenYearListener;

        /**
         * Views are found once per inflated row and reused on each bind.
         */
        public YearViewHolder(@NonNull View itemView, CenYearListener cenYearListener) {
            super(itemView);
            this.cenYearListener = cenYearListener;
            imageView = itemView.findViewById(R.id.year_image);
            year = itemView.findViewById(R.id.year_title);
            cardView = itemView.findViewById(R.id.year_cardView);

            // The whole row reacts to taps.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION (-1) can arrive here for a row being removed, and is forwarded
            // unchecked.
            cenYearListener.onCenYearClick(getAdapterPosition());
        }
    }

    public interface CenYearListener {
        void onCenYearClick(int position);
    }
}
