/*
 * Binds a list of blog posts to RecyclerView rows, each showing title, author and a Picasso-loaded
 * image, and forwards row taps as positions to a BlogClickListener. searchBlog swaps the list for
 * a copy of the filtered results, and from then on positions refer to that filtered list. The
 * caller must read the tapped item from the same list it last passed in.
 */
package com.dalsatia.tsfbd.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatia.tsfbd.R;
import com.dalsatia.tsfbd.model.BlogList;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class BlogAdapter extends RecyclerView.Adapter<BlogAdapter.BlogViewHolder> {
    /* objects */
    private List<BlogList> blogList;
    private BlogClickListener blogClickListener;

    /* constructor */
    public BlogAdapter(List<BlogList> blogList, BlogClickListener blogClickListener) {
        this.blogList = blogList;
        this.blogClickListener = blogClickListener;
    }

    @NonNull
    @Override
    public BlogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.blog_item, parent, false);
        return new BlogViewHolder(view, blogClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull BlogViewHolder holder, int position) {
        BlogList blog = blogList.get(position);

        holder.blogTitle.setText(blog.getPostTitle());
        // The flag drawable shows until the image arrives.
        Picasso.get().load(blog.getPostImage()).placeholder(R.drawable.flag).into(holder.blogImage);
        holder.blogAuthor.setText(blog.getAuthor());
    }

    @Override
    public int getItemCount() {
        return blogList.size();
    }

    // get search item
    public void searchBlog(List<BlogList> filteredBlog) {
        // Copies into a fresh list, so later changes to the caller's filtered list do not reach
        // the rows; notifyDataSetChanged then redraws every row.
        blogList = new ArrayList<>();
        blogList.addAll(filteredBlog);
        notifyDataSetChanged();
    }

    public static class BlogViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        BlogClickListener blogClickListener;
        private TextView blogTitle;
        private ImageView blogImage;
        private TextView blogAuthor;
        private ConstraintLayout blog;

        public BlogViewHolder(@NonNull View itemView, BlogClickListener blogClickListener) {
            super(itemView);
            this.blogClickListener = blogClickListener;

            blogTitle = itemView.findViewById(R.id.blogTitle);
            blogImage = itemView.findViewById(R.id.blogImage);
            blogAuthor = itemView.findViewById(R.id.author);
            blog = itemView.findViewById(R.id.blog);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
            // removed or before layout, and that value is passed on as is.
            blogClickListener.onBlogClick(getAdapterPosition());
        }
    }

    /* interface */
    public interface BlogClickListener {
        void onBlogClick(int position);
    }
}
