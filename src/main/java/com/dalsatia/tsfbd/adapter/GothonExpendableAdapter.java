/*
 * Lists chapters as expandable cards: each row shows a chapter title, and its description sits in
 * a panel that a button shows or hides. The open or closed state lives only in the panel's view
 * visibility, not in the GothonList data. For that reason onBindViewHolder resets it on every
 * bind, and the click listener reads it back to decide which way to toggle. Each change is
 * animated by starting an AutoTransition on the row's card just before the visibility flips, and
 * the arrow icon on the button is swapped to match.
 */
package com.dalsatia.tsfbd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dalsatia.tsfbd.R;
import com.dalsatia.tsfbd.model.GothonList;

import java.util.List;

public class GothonExpendableAdapter extends RecyclerView.Adapter<GothonExpendableAdapter.GothonViewHolder> {
    List<GothonList> gothonList;
    private Context context;

    public GothonExpendableAdapter(List<GothonList> gothonList, Context context){
        this.gothonList = gothonList;
        this.context = context;
    }
    @NonNull
    @Override
    public GothonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gothon_item, parent,false);
        return new GothonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GothonViewHolder holder, int position) {
        // Title and description are both set on every bind even while the description is hidden,
        // so expanding needs no further lookup.
        GothonList gothonList1 = gothonList.get(position);
        holder.chapter.setText(gothonList1.getChapter());
        holder.description.setText(gothonList1.getDescription());
        // A recycled holder may come back expanded: each chapter starts collapsed.
        holder.expandableView.setVisibility(View.GONE);
        holder.viewMoreBtn.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_black_24dp);

        // A new listener is attached on each bind and replaces the one a recycled holder carried,
        // so it always toggles this holder's own views.
        holder.viewMoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // GONE means collapsed, so a tap opens the panel and turns the arrow up; any other
                // visibility closes it and turns the arrow down.
                if (holder.expandableView.getVisibility() == View.GONE) {
                    // beginDelayedTransition has to run before the visibility change so the
                    // transition can capture the starting layout and animate the card's resize.
                    TransitionManager.beginDelayedTransition(holder.cardView,
                            new AutoTransition());
                    holder.expandableView.setVisibility(View.VISIBLE);
                    holder.viewMoreBtn.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
                } else {
                    TransitionManager.beginDelayedTransition(holder.cardView,
                            new AutoTransition());
                    holder.expandableView.setVisibility(View.GONE);
                    holder.viewMoreBtn.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return gothonList.size();
    }

    /**
     * Holds the row's views, looked up once in the constructor so binds and clicks need no further
     * findViewById calls.
     */
    public static class GothonViewHolder extends RecyclerView.ViewHolder{

        private CardView cardView;
        private TextView chapter;
        private TextView description;
        private ConstraintLayout expandableView;
        private Button viewMoreBtn;



        public GothonViewHolder(@NonNull View itemView) {
            super(itemView);
            chapter = itemView.findViewById(R.id.gothon_chapter);
            description = itemView.findViewById(R.id.gothon_description);
            cardView = itemView.findViewById(R.id.cardView);
            expandableView = itemView.findViewById(R.id.expandableView);
            viewMoreBtn = itemView.findViewById(R.id.viewMoreBtn);
        }
    }
}
