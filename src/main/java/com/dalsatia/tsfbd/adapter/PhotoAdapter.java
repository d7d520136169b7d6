/*
 * Shows photos in a RecyclerView, each row holding a title and an image that Picasso loads from
 * the entry's address, with the flag drawable as placeholder. Taps on a row reach PhotoListener as
 * an adapter position. searchPhoto replaces the backing list with a copy of the given results and
 * redraws all rows, so positions reported afterwards index that copy.
 */
package com.dalsatia.tsfbd.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatia.tsfbd.R;
import com.dalsatia.tsfbd.model.PhotoList;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {
    private List<PhotoList> photoList;
    private PhotoListener photoListener;

    public PhotoAdapter(List<PhotoList> photoList, PhotoListener photoListener) {
        this.photoList = photoList;
        this.photoListener = photoListener;
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_item, parent, false);
        return new PhotoViewHolder(view, photoListener);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        // The position indexes whichever list searchPhoto last installed, or the constructor's
        // list if no search has run.
        PhotoList photoList1 = photoList.get(position);
        holder.title.setText(photoList1.getPhotoTitle());
        Picasso.get()
                .load(photoList1.getPhotoUrl())
                .placeholder(R.drawable.flag)
                .into(holder.image);
    }

    @Override
    public int getItemCount() {
        return photoList.size();
    }
    /**
     * Copying lets the caller reuse or clear its own list afterwards without changing what is
     * shown; every row is rebound since no per-item changes are reported.
     */
    public void searchPhoto(List<PhotoList> photoListList) {
        photoList = new ArrayList<>();
        photoList.addAll(photoListList);
        notifyDataSetChanged();
    }
    /**
     * The host gets only an index and resolves it against the list it last supplied.
     */
    public interface PhotoListener {
        void onPhotoClick(int position);
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private PhotoListener photoListener;
        public View lyt_parent;
        public ImageView image;
        private TextView title;
        public PhotoViewHolder(@NonNull View itemView, PhotoListener photoListener) {
            super(itemView);
            this.photoListener = photoListener;
            image = itemView.findViewById(R.id.photo_gallery);
            title = itemView.findViewById(R.id.photo_title);

            // Clicks anywhere on the row land in onClick below and go to the listener passed in at
            // creation.
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            photoListener.onPhotoClick(getAdapterPosition());

        }
    }


}
