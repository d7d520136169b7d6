/*
 * Shows committee members as RecyclerView rows with name, year, designation and a round photo
 * loaded by Picasso, and reports a tapped row's position to a CenCommitteeListener. The list
 * starts as the caller's own and, after searchCenCommittee, becomes a copy of the filtered list.
 * The listener's owner must look the position up in the list it last passed in.
 */
package com.dalsatia.tsfbd.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatia.tsfbd.R;
import com.dalsatia.tsfbd.model.CommitteeList;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CentralCommitteeAdapter extends RecyclerView.Adapter<CentralCommitteeAdapter.CommitteeViewHolder> {
    /* objects */
    private List<CommitteeList> committeeList;
    private CenCommitteeListener cenCommitteeListener;

    /* constructor */
    public CentralCommitteeAdapter(List<CommitteeList> committeeList, CenCommitteeListener cenCommitteeListener) {
        // No copy is made here, so the caller and the adapter share one list until a search.
        this.committeeList = committeeList;
        this.cenCommitteeListener = cenCommitteeListener;
    }

    @NonNull
    @Override
    public CommitteeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.committee_item, parent, false);
        return new CommitteeViewHolder(view, cenCommitteeListener);
    }

    @Override
    public void onBindViewHolder(@NonNull CommitteeViewHolder holder, int position) {
        CommitteeList committeeItem = committeeList.get(position);
        holder.name.setText(committeeItem.getComName());
        holder.year.setText(committeeItem.getYear());
        holder.designation.setText(committeeItem.getDesignation());
        // The user icon stays in place until the photo loads; Picasso cancels a pending load when
        // the recycled view is bound to another row.
        Picasso.get().load(committeeItem.getPhoto()).placeholder(R.drawable.ic_user).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return committeeList.size();
    }

    // get search item
    public void searchCenCommittee(List<CommitteeList> filteredCommittee) {
        // Building a fresh list keeps the caller's unfiltered list intact, so the next search can
        // start from all members again.
        committeeList = new ArrayList<>();
        committeeList.addAll(filteredCommittee);
        notifyDataSetChanged();
    }

    public static class CommitteeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        // widgets
        private CircleImageView imageView;
        private CardView cardView;
        private TextView name;
        private TextView year;
        private TextView designation;

        // objects
        private CenCommitteeListener cenCommitteeListener;

        public CommitteeViewHolder(@NonNull View itemView, CenCommitteeListener cenCommitteeListener) {
            super(itemView);
            this.cenCommitteeListener = cenCommitteeListener;

            cardView = itemView.findViewById(R.id.committee_cardView);
            name = itemView.findViewById(R.id.committee_name);
            year = itemView.findViewById(R.id.committee_year);
            designation = itemView.findViewById(R.id.committee_designation);
            imageView = itemView.findViewById(R.id.committee_imageView);

            // Taps anywhere on the row, not only on the card, reach onClick.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION (-1) for a row being removed; the listener
            // gets it as is.
            cenCommitteeListener.onCenCommitteeClick(getAdapterPosition());
        }
    }

    /* interface */
    public interface CenCommitteeListener {
        void onCenCommitteeClick(int position);
    }
}
