/*
 * Runs the list screens against two kinds of server. searchThenTapOpensTappedRow uses the server
 * whose address is in the ApiClient base-URL property when the test starts, and goes through check
 * for each screen. errorStatusOrFailedRequestLeavesEmptySearchableList first calls serverAnswers,
 * which points that property at a local HttpServer answering one status (or at a closed port for
 * 0) and clears ApiClient's cached Retrofit, so screens opened afterwards send their requests
 * there. restoreServer runs after every test to undo both changes. Each ListScreen record pairs
 * how a screen is opened with the view ids that the shared Screens helpers read.
 */
package com.dalsatia.tsfbd;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalsatia.tsfbd.activity.user.AllCategoryActivity;
import com.dalsatia.tsfbd.activity.user.BlogActivity;
import com.dalsatia.tsfbd.activity.user.BranchActivity;
import com.dalsatia.tsfbd.activity.user.CentralCommitteeActivity;
import com.dalsatia.tsfbd.activity.user.CommitteeActivity;
import com.dalsatia.tsfbd.activity.user.CommitteeDetailActivity;
import com.dalsatia.tsfbd.activity.user.PhotoGalleryActivity;
import com.dalsatia.tsfbd.activity.user.PhotoViewerActivity;
import com.dalsatia.tsfbd.activity.user.YearActivity;
import com.dalsatia.tsfbd.api.ApiClient;
import com.dalsatia.tsfbd.host.Host;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

/**
 * The screens that list the server's rows and filter them from the toolbar's search box: a tap
 * after a search opens the tapped row; a failed request or an error status stops the spinner and
 * leaves an empty list that search still filters.
 */
public class ListScreenTest extends Screens {
    /** How a screen opens, its list, the text in a row, its spinner. */
    private record ListScreen(Supplier<Activity> open, int list, int text, int progress) {
    }

    /**
     * Read when the test instance is built, before serverAnswers changes the property, so
     * restoreServer can put back the original address.
     */
    private final String serverUrl = System.getProperty(ApiClient.BASE_URL_PROPERTY);
    /**
     * The local server that serverAnswers started, or null when none is running; stopBroken clears
     * it.
     */
    private HttpServer broken;

    /**
     * The first two screens are reached through a tab of MainActivity and the others through open
     * with an int extra. years reuses cen_year_recyclerView but has its own spinner id.
     */
    private final ListScreen categories = new ListScreen(() -> launch(R.id.nav_committee),
            R.id.category_recyclerView, R.id.year_title, R.id.category_progressBar);
    private final ListScreen centralYears = new ListScreen(() -> launch(R.id.nav_central),
            R.id.cen_year_recyclerView, R.id.year_title, R.id.cen_year_progressBar);
    private final ListScreen years = new ListScreen(() -> open(YearActivity.class, "branchId", 1),
            R.id.cen_year_recyclerView, R.id.year_title, R.id.year_progressBar);
    private final ListScreen members = new ListScreen(() -> open(CommitteeActivity.class, "yearId", 2),
            R.id.committee_recyclerView, R.id.committee_name, R.id.committee_progressBar);
    private final ListScreen centralMembers = new ListScreen(() -> open(CentralCommitteeActivity.class, "cnYearId", 2),
            R.id.central_committee_recyclerView, R.id.committee_name, R.id.central_committee_progressBar);
    /**
     * open always adds an extra, so the gallery is given one under "none" with 0.
     */
    private final ListScreen photos = new ListScreen(() -> open(PhotoGalleryActivity.class, "none", 0),
            R.id.photo_gallery_recyclerView, R.id.photo_title, R.id.photo_gallery_progressBar);

    @Test
    public void searchThenTapOpensTappedRow() {
        check(categories, "Uni", "University Branches", BranchActivity.class, "catName", "University Branches");
        check(centralYears, "2024", "2024", CentralCommitteeActivity.class, "cnYearName", "2024");
        check(years, "2024", "2024", CommitteeActivity.class, "yearName", "2024");
        check(members, "TRE", "Maya Collins", CommitteeDetailActivity.class, "comName", "Maya Collins");
        check(centralMembers, "Dan", "Daniel Fox", CommitteeDetailActivity.class, "comName", "Daniel Fox");
        // For photos the opened screen carries the photo's address, not its title.
        check(photos, "Tree", "Tree planting", PhotoViewerActivity.class, "photoUrl", "http://localhost/photos/3.jpg");
    }

    @Test
    public void errorStatusOrFailedRequestLeavesEmptySearchableList() throws Exception {
        // Besides the screens used by check, this covers the video, branch, category and blog
        // lists. It also covers the home tab, whose list id 0 means only its spinner is checked.
        List<ListScreen> screens = Arrays.asList(categories, centralYears, years, members, centralMembers, photos,
                new ListScreen(() -> launch(R.id.nav_video), R.id.video_recyclerView, R.id.blogTitle, R.id.video_progressBar),
                new ListScreen(() -> open(BranchActivity.class, "catId", 1), R.id.branch_recyclerView, R.id.year_title,
                        R.id.branch_progressBar),
                new ListScreen(() -> open(AllCategoryActivity.class, "none", 0), R.id.all_category_recyclerView,
                        R.id.year_title, R.id.all_category_progressBar),
                new ListScreen(() -> open(BlogActivity.class, "none", 0), R.id.blog_recyclerView, R.id.blogTitle,
                        R.id.blog_progressBar),
                new ListScreen(() -> launch(R.id.nav_home), 0, 0, R.id.home_progressBar));
        // 500 tests an error status. 0 tests a request that cannot connect, because serverAnswers
        // stops the server again before any screen opens.
        for (int status : new int[] {500, 0}) {
            serverAnswers(status);
            for (ListScreen screen : screens) {
                // Each screen is opened fresh after serverAnswers, so its request goes to the
                // address just set.
                Activity shown = screen.open().get();
                View spinner = shown.findViewById(screen.progress());
                // The spinner going away is the sign that the screen handled the failure.
                Host.waitFor(() -> spinner.getVisibility() == View.GONE);
                if (screen.list() != 0) {
                    // The empty row count is asserted only for the 500 answer. For a refused
                    // connection the test checks that the spinner hides and that search runs.
                    if (status != 0) {
                        assertEquals(0, rows(shown, screen.list(), screen.text()).size());
                    }
                    // Searching must work on the list even though no rows came in.
                    search(shown, "a");
                }
            }
        }
    }

    /** Lets the server's rows come in, searches, taps the one row left and checks what it opened. */
    private void check(ListScreen screen, String query, String row, Class<? extends Activity> next,
            String key, String value) {
        Activity shown = screen.open().get();
        // Called only to wait until the server's rows are in the list before the search filters
        // them.
        rows(shown, screen.list(), screen.text());
        search(shown, query);
        // The search must leave exactly one row, the expected one.
        assertEquals(Arrays.asList(row), rows(shown, screen.list(), screen.text()));
        tap(shown, screen.list(), screen.text(), row);
        // next also checks that the tap started an activity of the class given as next.
        assertEquals(value, next(next).getIntent().getStringExtra(key));
    }

    /** The screen as its caller opens it, with the id under the key. */
    private Activity open(Class<? extends Activity> type, String key, int id) {
        // The extra is an int, so the screen reads it with getIntExtra under the same key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, id);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Points the app at a server that answers every request with the status, or with 0 refuses them. */
    private void serverAnswers(int status) throws Exception {
        stopBroken();
        // Port 0 makes the system choose a free port on the loopback address.
        broken = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        broken.createContext("/", exchange -> {
            // Every path and method gets the same status; a length of -1 sends no body.
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        broken.start();
        // The property is set before forgetRetrofit, so the next Retrofit that ApiClient builds
        // uses this address.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://localhost:" + broken.getAddress().getPort() + "/");
        // With 0 the server was started only to get a port. Once it is stopped, connections to
        // that port are refused.
        if (status == 0) {
            stopBroken();
        }
        forgetRetrofit();
    }

    @After
    public void restoreServer() throws Exception {
        stopBroken();
        // Restores the address that was saved at construction, then clears the cache so the next
        // test builds Retrofit from it again.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, serverUrl);
        forgetRetrofit();
    }

    /**
     * Can be called whether or not a server is running; stopping with delay 0 does not wait for
     * open exchanges.
     */
    private void stopBroken() {
        if (broken != null) {
            broken.stop(0);
            broken = null;
        }
    }

    /** ApiClient builds its Retrofit once; this makes it build the next from the property. */
    private static void forgetRetrofit() throws Exception {
        // A static field, so it is read and set with a null instance. If the field is renamed,
        // this throws NoSuchFieldException and the test fails.
        Field retrofit = ApiClient.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        retrofit.set(null, null);
    }
}
