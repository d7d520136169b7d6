/*
 * Stand-in for the YouTube Android Player API (not served by Maven Central; a player and its
 * service are not rebuilt here): the base activity of a screen that holds a YouTubePlayerView.
 */
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
