/*
 * Plays one YouTube video full screen through the YouTube Android Player API; the video id comes
 * in the intent's "videoId" extra. onCreate reads the device's auto-rotate setting, sets the
 * fullscreen window flag and starts player initialization. The result arrives in one of two
 * places. onInitializationSuccess picks fullscreen behaviour from that setting and loads the
 * video. onInitializationFailure may show a recovery dialog, whose return to onActivityResult
 * starts initialization again. The window flag is set again on every configuration change.
 */
package com.dalsatia.tsfbd.activity.user;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.dalsatia.tsfbd.R;

public class VideoPlayerActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {
    public static final String GOOGLE_API_KEY = "YOUR_YOUTUBE_API_KEY"; // Youtube api
    /**
     * Request code passed to the recovery dialog and matched again in onActivityResult.
     */
    private static final int RECOVERY_REQUEST = 1;
    /**
     * True when the system auto-rotate setting is on; read once in onCreate, so a change while the
     * activity runs is not seen.
     */
    private boolean mAutoRotation = false;
    private String VideoID;
    YouTubePlayerView youTubePlayerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        Intent intent = getIntent();
        VideoID = intent.getStringExtra("videoId");

        // The setting is 1 when auto-rotate is on; the default 0 covers a missing value and gives
        // false.
        mAutoRotation = (1 == Settings.System.getInt(this.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0));

        // show the player in fullscreen
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        youTubePlayerView = findViewById(R.id.youtube_playerView);
        youTubePlayerView.initialize(GOOGLE_API_KEY, this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        player.setPlayerStateChangeListener(playerStateChangeListener);
        player.setPlaybackEventListener(playbackEventListener);

        // With auto-rotate on, the extra flag also makes the player go fullscreen whenever the
        // device turns to landscape; both branches let the player control system UI and
        // orientation in the custom layout.
        if (mAutoRotation) {
            player.addFullscreenControlFlag(YouTubePlayer.FULLSCREEN_FLAG_CUSTOM_LAYOUT | YouTubePlayer.FULLSCREEN_FLAG_ALWAYS_FULLSCREEN_IN_LANDSCAPE | YouTubePlayer.FULLSCREEN_FLAG_CONTROL_SYSTEM_UI | YouTubePlayer.FULLSCREEN_FLAG_CONTROL_ORIENTATION);
        } else {
            player.addFullscreenControlFlag(YouTubePlayer.FULLSCREEN_FLAG_CUSTOM_LAYOUT | YouTubePlayer.FULLSCREEN_FLAG_CONTROL_SYSTEM_UI | YouTubePlayer.FULLSCREEN_FLAG_CONTROL_ORIENTATION);
        }

        // A restored player already holds its video, so the video is loaded and the fullscreen
        // button enabled only on a fresh start.
        if (!wasRestored) {
            player.loadVideo(VideoID);
            player.setShowFullscreenButton(true);
        }

    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // Errors the user can resolve get the library's own dialog, tied to RECOVERY_REQUEST; any
        // other error only shows a toast.
        if (result.isUserRecoverableError()) {
            result.getErrorDialog(this, RECOVERY_REQUEST).show();
        } else {
            Toast.makeText(this, "error", Toast.LENGTH_LONG).show();

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any return from the recovery dialog retries initialization, whatever the result code.
        if (requestCode == RECOVERY_REQUEST) {
            getYouTubePlayerProvider().initialize(GOOGLE_API_KEY, this);
        }
    }

    protected YouTubePlayer.Provider getYouTubePlayerProvider() {
        return youTubePlayerView;
    }

    private YouTubePlayer.PlayerStateChangeListener playerStateChangeListener = new YouTubePlayer.PlayerStateChangeListener() {
        @Override
        public void onLoading() {

        }

        @Override
        public void onLoaded(String s) {

        }

        @Override
        public void onAdStarted() {

        }

        @Override
        public void onVideoStarted() {

        }

        @Override
        public void onVideoEnded() {

        }

        @Override
        public void onError(YouTubePlayer.ErrorReason errorReason) {

        }
    };

    private YouTubePlayer.PlaybackEventListener playbackEventListener = new YouTubePlayer.PlaybackEventListener() {
        @Override
        public void onPlaying() {

        }

        @Override
        public void onPaused() {

        }

        @Override
        public void onStopped() {

        }

        @Override
        public void onBuffering(boolean b) {

        }

        @Override
        public void onSeekTo(int i) {

        }
    };

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
