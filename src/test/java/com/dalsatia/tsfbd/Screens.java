package com.dalsatia.tsfbd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatia.tsfbd.host.Host;
import com.dalsatia.tsfbd.host.HostRunner;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * What the screen tests share: the app from its launcher against the stand-in server (back at its
 * seed rows before each test), and a user's steps: pick a tab, read and tap list rows, search.
 */
@RunWith(HostRunner.class)
public abstract class Screens {
    @Before
    public void startHost() {
        Host.start();
    }

    /** The launcher, MainActivity, on the given bottom navigation tab. */
    protected MainActivity launch(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(tab);
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Opens the activity that was started last, which must be of the given class. */
    protected <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until the list has its rows; answers the text of the view textId in each row. */
    protected List<String> rows(Activity screen, int listId, int textId) {
        RecyclerView list = screen.findViewById(listId);
        Host.waitFor(() -> list.getAdapter() != null && !list.isLayoutRequested());
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            texts.add(((TextView) row.itemView.findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** Taps the view clickId (0: the row itself) in the row whose view textId shows the text. */
    protected void tap(Activity screen, int listId, int textId, String text, int clickId) {
        int position = rows(screen, listId, textId).indexOf(text);
        if (position < 0) {
            fail(text + " is not in the list");
        }
        RecyclerView list = screen.findViewById(listId);
        list.scrollToPosition(position);
        Host.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (clickId == 0 ? row : row.findViewById(clickId)).performClick();
    }

    /** Taps the row whose view textId shows the text. */
    protected void tap(Activity screen, int listId, int textId, String text) {
        tap(screen, listId, textId, text, 0);
    }

    /** Types the query into the toolbar's search box. */
    protected void search(Activity screen, String query) {
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        Host.waitFor(() -> toolbar.getMenu().findItem(R.id.search) != null);
        ((SearchView) toolbar.getMenu().findItem(R.id.search).getActionView()).setQuery(query, false);
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
