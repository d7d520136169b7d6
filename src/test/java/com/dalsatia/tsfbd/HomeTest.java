/*
 * Opens MainActivity on its home tab and checks that the image slider's first page and the notice
 * text show the expected rows from the server.
 */
package com.dalsatia.tsfbd;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.dalsatia.tsfbd.host.Host;

import org.junit.Test;

public class HomeTest extends Screens {
    @Test
    public void homeShowsNewestPhotosInSliderAndNewestNotice() {
        MainActivity main = launch(R.id.nav_home);
        View slider = main.findViewById(R.id.imageSlider);
        // Both values come in from the server after launch, so the test waits until the slider
        // holds a page with a title and the notice text is non-empty before reading either.
        Host.waitFor(() -> slider.findViewById(R.id.title) != null && text(main, R.id.breaking_text).length() > 0);
        assertEquals("Book fair stall", ((TextView) slider.findViewById(R.id.title)).getText().toString());
        assertEquals("New committee lists are now online", text(main, R.id.breaking_text));
    }
}
