/*
 * Stand-in for the PhotoView library (not served by Maven Central): a plain ImageView that shows
 * the full-size photo, without pinch zoom.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
