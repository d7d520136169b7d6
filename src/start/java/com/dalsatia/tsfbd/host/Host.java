package com.dalsatia.tsfbd.host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What a device would do for the app, done inside Robolectric's sandbox: create Picasso's
 * provider, and run the main looper while the app waits for the server.
 */
public final class Host {
    private Host() {
    }

    /** Creates the content provider that the manifest declares and Robolectric does not start. */
    public static void start() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /**
     * Runs the main looper until the condition holds; the server's answers arrive there. Fails
     * after about ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("the screen did not show what was awaited");
    }
}
