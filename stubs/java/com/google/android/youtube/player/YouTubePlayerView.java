/*
 * Stand-in for the YouTube Android Player API's view: it renders nothing. initialize hands the
 * listener a player at once, and the player keeps the id given to loadVideo.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private final Player player = new Player();

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, player, false);
    }

    /** The player that initialize hands out. */
    public Player getPlayer() {
        return player;
    }

    public static class Player implements YouTubePlayer {
        private String videoId;

        public String getVideoId() {
            return videoId;
        }

        @Override
        public void loadVideo(String videoId) {
            this.videoId = videoId;
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
        }

        @Override
        public void addFullscreenControlFlag(int flag) {
        }

        @Override
        public void setShowFullscreenButton(boolean show) {
        }
    }
}
