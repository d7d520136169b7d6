/*
 * Shows committee members in a RecyclerView, each row built from committee_item with name, year
 * and designation text and a photo loaded by Picasso. Taps on a row reach CommitteeListener as the
 * row's adapter position rather than as the item itself. The adapter keeps the list it was given
 * until searchCommittee swaps in a fresh copy of another list and redraws every row. From then on,
 * reported positions index that copy, so the host must resolve them against the list it last
 * passed in.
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

public class CommitteeAdapter extends RecyclerView.Adapter<CommitteeAdapter.CommitteeViewHolder> {
    private List<CommitteeList> committeeList;
    private CommitteeListener committeeListener;

    public CommitteeAdapter(List<CommitteeList> committeeList, CommitteeListener committeeListener) {
        this.committeeList = committeeList;
        this.committeeListener = committeeListener;
    }

    @NonNull
    @Override
    public CommitteeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.committee_item, parent, false);
        return new CommitteeViewHolder(view, committeeListener);
    }

    @Override
    public void onBindViewHolder(@NonNull CommitteeViewHolder holder, int position) {
        // Position indexes the current committeeList, which after a search is the copied filtered
        // list, not the one given to the constructor.
        CommitteeList committeeList1 = committeeList.get(position);
        holder.name.setText(committeeList1.getComName());
        holder.year.setText(committeeList1.getYear());
        holder.designation.setText(committeeList1.getDesignation());
        // The ic_user drawable shows until the photo arrives, and calling into() again on a
        // recycled image view replaces any request still pending for that view.
        Picasso.get()
                .load(committeeList1.getPhoto())
                .placeholder(R.drawable.ic_user)
                .into(holder.imageView);

    }

    @Override
    public int getItemCount() {
        return committeeList.size();
    }
    /**
     * Copies the given list instead of keeping a reference, so later edits to the caller's list
     * are not shown until this runs again; notifyDataSetChanged rebinds every row because no
     * per-item changes are computed.
     */
    public void searchCommittee(List<CommitteeList> committeeLists) {
        committeeList = new ArrayList<>();
        committeeList.addAll(committeeLists);
        notifyDataSetChanged();
    }


    /**
     * The host gets only an index and must look the member up in its own list.
     */
    public interface CommitteeListener {
        void onCommitteeClick(int position);
    }

    public static class CommitteeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private CommitteeListener committeeListener;
        private CardView cardView;
        private TextView name;
        private TextView year;
        private TextView designation;
        private CircleImageView imageView;


        public CommitteeViewHolder(@NonNull View itemView, CommitteeListener committeeListener) {
            super(itemView);
            this.committeeListener = committeeListener;
            cardView = itemView.findViewById(R.id.committee_cardView);
            name = itemView.findViewById(R.id.committee_name);
            year = itemView.findViewById(R.id.committee_year);
            designation = itemView.findViewById(R.id.committee_designation);
            imageView = itemView.findViewById(R.id.committee_imageView);

            // The whole row is the click target, and the listener captured in the constructor
            // receives the tap.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read when the tap happens, not when the row was bound.
            committeeListener.onCommitteeClick(getAdapterPosition());

        }
    }
}
