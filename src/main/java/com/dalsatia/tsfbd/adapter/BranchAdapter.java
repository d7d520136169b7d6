/*
 * Shows branch names in RecyclerView rows and reports a tapped row's position to a
 * BranchClickListener. The adapter starts on the caller's own list and, after searchBranch, works
 * on a copy of the filtered one. A listener must therefore index the list it last handed over to
 * get the branch that was tapped.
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
import com.dalsatia.tsfbd.model.BranchList;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class BranchAdapter extends RecyclerView.Adapter<BranchAdapter.BranchViewHolder> {
    /* objects */
    private List<BranchList> branchList;
    private BranchClickListener branchClickListener;

    /* constructor */
    public BranchAdapter(List<BranchList> branchList, BranchClickListener branchClickListener) {
        // Shared with the caller, so the caller's changes to that list appear only after a notify
        // call.
        this.branchList = branchList;
        this.branchClickListener = branchClickListener;
    }

    @NonNull
    @Override
    public BranchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.branch_item, parent, false);
        return new BranchViewHolder(view, branchClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull BranchViewHolder holder, int position) {
        BranchList branch = branchList.get(position);
        // Only the branch name is bound per row.
        holder.textView.setText(branch.getBranch());
    }

    @Override
    public int getItemCount() {
        return branchList.size();
    }

    // get search item
    public void searchBranch(List<BranchList> filteredBranch) {
        // A new list holds a copy of the matches, so the adapter stops sharing the caller's
        // original list; every row is then redrawn.
        branchList = new ArrayList<>();
        branchList.addAll(filteredBranch);
        notifyDataSetChanged();
    }

    public static class BranchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /* widgets */
        private CircleImageView imageView;
        private TextView textView;
        private CardView cardView;

        /* objects */
        private BranchClickListener branchClickListener;

        public BranchViewHolder(@NonNull View itemView, BranchClickListener branchClickListener) {
            super(itemView);
            this.branchClickListener = branchClickListener;
            // Views are looked up once when the row is inflated, not on each bind.
            imageView = itemView.findViewById(R.id.year_image);
            cardView = itemView.findViewById(R.id.year_cardView);
            textView = itemView.findViewById(R.id.year_title);

            // set click listener
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position may be NO_POSITION (-1) if the row is leaving the list; it is forwarded
            // unchecked.
            branchClickListener.onBranchClick(getAdapterPosition());
        }
    }

    /* interface */
    public interface BranchClickListener {
        void onBranchClick(int position);
    }
}
