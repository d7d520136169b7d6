package com.dalsatia.tsfbd;

import android.view.View;
import android.widget.TextView;

import com.dalsatia.tsfbd.host.Host;
import com.dalsatia.tsfbd.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The start (README): opens the launcher, MainActivity, in its host against the stand-in API
 * server and prints what the home screen shows: the notice line and each page of the slider.
 */
@RunWith(HostRunner.class)
public class Start {
    @Test
    public void start() {
        Host.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView notice = activity.findViewById(R.id.breaking_text);
        View slider = activity.findViewById(R.id.imageSlider);
        Host.waitFor(() -> notice.length() > 0 && slider.findViewById(R.id.title) != null);
        System.out.println("Notice: " + notice.getText());
        List<String> pages = new ArrayList<>();
        String title = ((TextView) slider.findViewById(R.id.title)).getText().toString();
        while (!pages.contains(title)) {
            pages.add(title);
            System.out.println("Slider page " + pages.size() + ": " + title);
            // the slider moves on every five seconds
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            title = ((TextView) slider.findViewById(R.id.title)).getText().toString();
        }
    }
}
