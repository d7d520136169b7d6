/*
 * Shows branch categories as RecyclerView rows, binding each item's category text, and reports
 * taps by position to a CategoryClickListener. It first uses the caller's list directly and, after
 * searchCategory, a private copy of the filtered list. A tapped position indexes whichever list is
 * current.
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
import com.dalsatia.tsfbd.model.CategoryList;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    /* objects */
    private List<CategoryList> categoryList;
    private CategoryClickListener categoryClickListener;

    /* constructor */
    public CategoryAdapter(List<CategoryList> categoryList, CategoryClickListener categoryClickListener) {
        // Kept by reference; the adapter reads it on every bind and item count.
        this.categoryList = categoryList;
        this.categoryClickListener = categoryClickListener;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item, parent, false);
        return new CategoryViewHolder(view, categoryClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        CategoryList category = categoryList.get(position);
        holder.categoryTitle.setText(category.getBranchCategory());
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    // get search item
    public void searchCategory(List<CategoryList> filteredCategory) {
        // Replacing the reference, rather than clearing the old list, leaves the caller's full
        // list untouched for later searches; every row is redrawn afterwards.
        categoryList = new ArrayList<>();
        categoryList.addAll(filteredCategory);
        notifyDataSetChanged();
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /* widgets */
        private CircleImageView imageView;
        private TextView categoryTitle;
        private CardView categoryCardView;

        /* objects */
        CategoryClickListener categoryClickListener;

        public CategoryViewHolder(@NonNull View itemView, CategoryClickListener categoryClickListener) {
            super(itemView);
            this.categoryClickListener = categoryClickListener;

            imageView = itemView.findViewById(R.id.category_image);
            // Looked up once per inflated row and reused across binds.
            categoryTitle = itemView.findViewById(R.id.year_title);
            categoryCardView = itemView.findViewById(R.id.year_cardView);

            // The whole row is the tap target, not only the card.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A position of NO_POSITION (-1), possible while the row is being removed, is passed
            // on unchanged.
            categoryClickListener.onCategoryClick(getAdapterPosition());
        }
    }

    /* interface */
    public interface CategoryClickListener {
        void onCategoryClick(int position);
    }
}
