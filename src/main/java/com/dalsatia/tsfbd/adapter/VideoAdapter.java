/*
 * Shows videos in a RecyclerView, each row with a title, a thumbnail fetched from an address built
 * around the entry's video id, a play button and a share button. Play opens VideoPlayerActivity
 * with the id as an extra, and share sends a watch address as plain text. A tap elsewhere on the
 * row goes to VideoListener as an adapter position. searchVideo swaps in a copy of a filtered list
 * and redraws all rows, and both buttons look their entry up in that current list when tapped.
 */
package com.dalsatia.tsfbd.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalsatia.tsfbd.R;
import com.dalsatia.tsfbd.activity.user.VideoPlayerActivity;
import com.dalsatia.tsfbd.model.VideoList;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.MyVideoHolder> {
    private List<VideoList> videoList;
    private VideoListener videoListener;

    public VideoAdapter(List<VideoList> videoList, VideoListener videoListener) {
        this.videoList = videoList;
        this.videoListener = videoListener;
    }

    @NonNull
    @Override
    public MyVideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item, parent, false);

        return new MyVideoHolder(view, videoListener);
    }

    @Override
    public void onBindViewHolder(@NonNull MyVideoHolder holder, int position) {

        VideoList videoList1 = videoList.get(position);
        holder.videoTitle.setText(videoList1.getVideoTitle());
        // The thumbnail address is the video id placed between a fixed prefix and suffix, so only
        // the id varies per row; the flag drawable shows until the image arrives.
        Picasso.get()
                .load("https://i.ytimg.com/vi/"+videoList1.getVideoId()+"/mqdefault.jpg")
                .placeholder(R.drawable.flag)
                .into(holder.videoImage);

        // Replaced on every bind; it keeps the position from this bind and looks the entry up
        // again in the current videoList when tapped.
        holder.play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final VideoList videoList2 = videoList.get(position);
                Intent intent = new Intent(view.getContext(), VideoPlayerActivity.class);
                // The id travels under the extra key videoId.
                intent.putExtra("videoId", videoList2.getVideoId());
                view.getContext().startActivity(intent);
            }
        });

        holder.videoShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final VideoList videoList5 = videoList.get(position);
                // An implicit ACTION_SEND with type text/plain lets the system offer apps that
                // accept plain text; it is started directly, with no chooser wrapped around it.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The shared text is the watch address with the video id appended as its v
                // parameter.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://www.youtube.com/watch?v="+videoList5.getVideoId());
                sendIntent.setType("text/plain");

                view.getContext().startActivity(sendIntent);


            }
        });

    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    /**
     * Copies the given list, so later edits to the caller's list do not show until this runs
     * again.
     */
    public void searchVideo(List<VideoList> videoList1) {
        videoList = new ArrayList<>();
        videoList.addAll(videoList1);
        notifyDataSetChanged();
    }

    public interface VideoListener {
        void onVideoClick(int position);
    }
    static class MyVideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private VideoListener videoListener;
        private ImageView videoImage;
        private TextView videoTitle;
        private ConstraintLayout playButton;
        private FloatingActionButton play;
        private ImageButton videoShare;

        public MyVideoHolder(@NonNull View itemView, VideoListener videoListener) {
            super(itemView);
            this.videoListener = videoListener;
            videoImage = itemView.findViewById(R.id.blogImage);
            videoTitle = itemView.findViewById(R.id.blogTitle);
            playButton   = itemView.findViewById(R.id.video_play);
            play = itemView.findViewById(R.id.bt_play);
            videoShare = itemView.findViewById(R.id.video_share);
            // Row taps go to the listener, while taps on the play and share buttons are handled by
            // their own listeners set in onBindViewHolder.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at tap time, unlike the button listeners, which use the bind
            // position.
            videoListener.onVideoClick(getAdapterPosition());
        }
    }
}
