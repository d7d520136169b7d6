/*
 * Stand-in for the auto image slider library (not served by Maven Central): it shows the adapter's
 * current page and, once startAutoCycle was called, moves to the next page every
 * setScrollTimeInSec seconds, back to the first after the last. Indicator, transform animation and
 * cycle direction are taken and not drawn.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SliderView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && adapter.getCount() > 0) {
                position = (position + 1) % adapter.getCount();
                showPage();
            }
            handler.postDelayed(this, scrollTimeInSec * 1000L);
        }
    };
    private SliderViewAdapter<?> adapter;
    private int position;
    private int scrollTimeInSec = 2;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.slider = this;
        position = 0;
        showPage();
    }

    /** Shows the page at the current position, made and bound by the adapter. */
    void showPage() {
        removeAllViews();
        if (adapter != null && position < adapter.getCount()) {
            addView(adapter.page(this, position));
        }
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
    }

    public void startAutoCycle() {
        handler.removeCallbacks(next);
        handler.postDelayed(next, scrollTimeInSec * 1000L);
    }

    public void setIndicatorAnimation(IndicatorAnimations animation) {
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
    }

    public void setAutoCycleDirection(int direction) {
    }

    public void setIndicatorSelectedColor(int color) {
    }

    public void setIndicatorUnselectedColor(int color) {
    }
}
