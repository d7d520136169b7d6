/*
 * Stand-in for the YouTube Android Player API's player (see YouTubePlayerView): the members and
 * listeners that the app calls.
 */
package com.google.android.youtube.player;

public interface YouTubePlayer {
    int FULLSCREEN_FLAG_CONTROL_ORIENTATION = 1;
    int FULLSCREEN_FLAG_CONTROL_SYSTEM_UI = 2;
    int FULLSCREEN_FLAG_CUSTOM_LAYOUT = 4;
    int FULLSCREEN_FLAG_ALWAYS_FULLSCREEN_IN_LANDSCAPE = 8;

    void loadVideo(String videoId);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    void setPlaybackEventListener(PlaybackEventListener listener);

    void addFullscreenControlFlag(int flag);

    void setShowFullscreenButton(boolean show);

    /**
     * Only UNKNOWN here, whereas the YouTube Player API's ErrorReason also has reasons such as
     * NETWORK_ERROR and NOT_PLAYABLE.
     */
    enum ErrorReason {
        UNKNOWN
    }

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }
}
