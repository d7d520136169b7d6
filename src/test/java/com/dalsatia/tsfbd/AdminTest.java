/*
 * Drives the admin screens from the launcher's more page against the API server, reading each list
 * after every change. Most tests go through crud, which adds, edits and deletes one entry. Within
 * crud, trip carries one edit screen from start to result and back to its reloaded list. login and
 * list reach the screens, while type, pick and build fill and open them. The last two tests check
 * that an empty field is refused before any change is saved and that a refusal from the server is
 * shown as a toast.
 */
package com.dalsatia.tsfbd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsatia.tsfbd.activity.admin.AdminDashboardActivity;
import com.dalsatia.tsfbd.activity.admin.AdminLoginActivity;
import com.dalsatia.tsfbd.activity.user.YearActivity;
import com.dalsatia.tsfbd.host.Host;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.Consumer;

/**
 * The admin jobs from the launcher against the stand-in server: login, then add, edit and delete
 * in each of the seven lists, and the refusals those jobs rest on.
 */
public class AdminTest extends Screens {
    @Test
    public void loginRefusesWrongPasswordAndOpensDashboardOnRightOne() {
        AdminLoginActivity login = login();
        logIn(login, "admin12");
        // Waiting for the toast also lets the server's answer reach the main looper.
        Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(login.getString(R.string.admin_login_refused), ShadowToast.getTextOfLatestToast());
        // The login screen stays open and starts nothing, so only the second attempt can reach the
        // dashboard.
        assertFalse(login.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // The same screen is reused; its fields are overwritten, not cleared first.
        logIn(login, "admin123");
        // A finishing login screen is the sign of success here; the next line expects the
        // dashboard to be the activity it started.
        Host.waitFor(login::isFinishing);
        next(AdminDashboardActivity.class);
    }

    @Test
    public void categories() {
        // Categories have only the name field, so neither consumer does anything.
        crud(R.id.adminCat, R.id.admin_category_recyclerView, R.id.year_title, R.id.fab_add_cat,
                R.id.op_category_name, "School Branches", "High School Branches", op -> { }, edit -> { });
    }

    @Test
    public void branches() {
        // College Branches has cb_id 3, as the message in the failing delete test shows, so the
        // edit intent must carry catID 3.
        crud(R.id.adminBranch, R.id.admin_branch_recyclerView, R.id.year_title, R.id.fab_add_branch,
                R.id.op_branch_name, "Lakeside College", "Lakeview College",
                op -> pick(op, R.id.op_branch_category, "College Branches"),
                edit -> assertEquals(3, edit.getIntExtra("catID", 0)));
    }

    @Test
    public void years() {
        // The year is added to Riverside College. The check opens that branch's years with
        // branchId 5 and expects the existing 2024 and then the edited 2032, because it runs
        // before the delete.
        crud(R.id.adminYear, R.id.admin_year_recyclerView, R.id.year_title, R.id.fab_add_year,
                R.id.op_year_name, "2031", "2032", op -> pick(op, R.id.op_year_branch, "Riverside College"),
                edit -> {
                    // the user's list of that branch's years shows it
                    Activity years = Robolectric.buildActivity(YearActivity.class,
                            new Intent().putExtra("branchId", 5)).setup().get();
                    assertEquals(List.of("2024", "2032"), rows(years, R.id.cen_year_recyclerView, R.id.year_title));
                });
    }

    @Test
    public void committeeMembers() {
        crud(R.id.adminCommittee, R.id.admin_committee_recyclerView, R.id.committee_name,
                R.id.fab_add_com, R.id.op_committee_name, "Ruth Vance", "Ruth Vance-Hale", op -> {
                    type(op, R.id.op_committee_designation, "Secretary");
                    // The year Spinner first loads for the first branch. Its adapter is kept so
                    // the reload after choosing a branch can be told apart from it.
                    Spinner year = op.findViewById(R.id.op_committee_year);
                    Host.waitFor(() -> year.getAdapter() != null);
                    Object first = year.getAdapter();
                    pick(op, R.id.op_committee_branch, "Hillside University");
                    // Picking 2024 before the new adapter arrives would select from the first
                    // branch's years.
                    Host.waitFor(() -> year.getAdapter() != null && year.getAdapter() != first);
                    pick(op, R.id.op_committee_year, "2024");
                }, edit -> {
                    // The edit intent carries the branch by name, not by id, along with the
                    // designation typed on add.
                    assertEquals("Hillside University", edit.getStringExtra("comBranch"));
                    assertEquals("Secretary", edit.getStringExtra("comDesignation"));
                });
    }

    @Test
    public void posts() {
        crud(R.id.adminBlog, R.id.admin_blog_recyclerView, R.id.blogTitle, R.id.fab_add_blog,
                R.id.op_blog_title, "Spring camp", "Spring camp dates", op -> {
                    type(op, R.id.op_blog_author, "Clara Dunn");
                    type(op, R.id.op_blog_content, "Camp opens in May.");
                }, edit -> assertEquals("Camp opens in May.", edit.getStringExtra("blogContent")));
    }

    @Test
    public void photos() {
        crud(R.id.adminPhoto, R.id.admin_photo_recyclerView, R.id.photo_title, R.id.fab_add_photo,
                R.id.op_photo_title, "Harvest day", "Harvest festival",
                op -> type(op, R.id.op_photo_url, "http://localhost/photos/5.jpg"),
                edit -> assertEquals("http://localhost/photos/5.jpg", edit.getStringExtra("photoUrl")));
    }

    @Test
    public void videos() {
        // Video rows show their titles in blogTitle views, so the row text id differs from the
        // screen's name.
        crud(R.id.adminVideo, R.id.admin_video_recyclerView, R.id.blogTitle, R.id.fab_add_video,
                R.id.op_video_title, "Book fair", "Book fair tour", op -> type(op, R.id.op_video_url, "Qw8Er4Ty6Ui"),
                edit -> assertEquals("Qw8Er4Ty6Ui", edit.getStringExtra("videoUrl")));
    }

    @Test
    public void emptyRequiredFieldIsRefusedOnScreen() {
        Activity list = list(R.id.adminVideo);
        List<String> seed = rows(list, R.id.admin_video_recyclerView, R.id.blogTitle);
        list.findViewById(R.id.fab_add_video).performClick();
        Activity op = build(shadowOf(list).getNextStartedActivityForResult().intent);
        type(op, R.id.op_video_title, "Book fair");
        op.findViewById(R.id.op_save).performClick();
        // The array lets the lambda count. The condition turns true on the 16th poll, so the
        // looper runs at least sixteen times, which gives any call the save might make time to
        // answer.
        int[] ticks = {0};
        Host.waitFor(() -> ++ticks[0] > 15);
        // The empty URL field carries an error. With no toast and no finish, the screen shows it
        // went no further.
        assertNotNull(((EditText) op.findViewById(R.id.op_video_url)).getError());
        assertFalse(op.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
        // A new list screen loads from the server, so matching the seed rows shows the entry was
        // not saved.
        Activity fresh = Robolectric.buildActivity(list.getClass()).setup().get();
        assertEquals(seed, rows(fresh, R.id.admin_video_recyclerView, R.id.blogTitle));
    }

    @Test
    public void failedCallShowsServerMessageAndScreenStays() {
        Activity list = list(R.id.adminCat);
        tap(list, R.id.admin_category_recyclerView, R.id.year_title, "College Branches");
        Intent edit = shadowOf(list).getNextStartedActivityForResult().intent;
        // Both screens are built from one intent, so both hold the same category.
        Activity first = build(edit);
        Activity second = build(edit);
        first.findViewById(R.id.op_delete).performClick();
        Host.waitFor(first::isFinishing);
        // The second delete names the category the first one removed. The server's text is shown
        // word for word as the toast, and the screen stays open.
        second.findViewById(R.id.op_delete).performClick();
        Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No category with cb_id 3", ShadowToast.getTextOfLatestToast());
        assertFalse(second.isFinishing());
    }

    /**
     * Adds an entry (the field typed, then more), edits that field and deletes the entry, each
     * seen in the list afterwards; before the delete, check takes the intent that opened the edit.
     */
    private void crud(int tile, int listId, int textId, int fab, int field, String added, String edited,
            Consumer<Activity> more, Consumer<Intent> check) {
        Activity list = list(tile);
        List<String> seed = rows(list, listId, textId);
        list.findViewById(fab).performClick();
        trip(list, listId, R.id.op_save, op -> {
            // The add form must open empty, which tells it apart from the edit form filled below.
            assertEquals("", text(op, field));
            type(op, field, added);
            more.accept(op);
        });
        // trip has already waited for the reload, so the rows can be read at once.
        assertTrue(rows(list, listId, textId).contains(added));
        // Tapping the new row opens its edit screen, whose form must show the added text.
        tap(list, listId, textId, added);
        Intent edit = trip(list, listId, R.id.op_save, op -> {
            assertEquals(added, text(op, field));
            type(op, field, edited);
        });
        List<String> rows = rows(list, listId, textId);
        assertTrue(rows.contains(edited));
        assertFalse(rows.contains(added));
        // check receives the intent from the row tap, so its extras hold the entry as it was
        // added, before the edit.
        check.accept(edit);
        tap(list, listId, textId, edited);
        trip(list, listId, R.id.op_delete, op -> { });
        // After the delete the list must equal the rows read before the add, order included.
        assertEquals(seed, rows(list, listId, textId));
    }

    /**
     * Opens the Operation screen the list started, fills it, taps the button, hands the result
     * back to the list and waits until the list has reloaded; answers the screen's intent.
     */
    private Intent trip(Activity list, int listId, int button, Consumer<Activity> fill) {
        // The intent the list started for a result. The same object goes back with the result
        // below, so the list can match it.
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        Activity op = build(intent);
        fill.accept(op);
        op.findViewById(button).performClick();
        Host.waitFor(op::isFinishing);
        RecyclerView recycler = list.findViewById(listId);
        Object old = recycler.getAdapter();
        // Robolectric does not return the finished screen's result by itself, so its code and data
        // are handed to the list here.
        shadowOf(list).receiveResult(intent, shadowOf(op).getResultCode(), shadowOf(op).getResultIntent());
        // A reload is seen as a new adapter on the RecyclerView. A list that kept its adapter
        // would make this wait fail after about ten seconds.
        Host.waitFor(() -> recycler.getAdapter() != old);
        return intent;
    }

    private AdminLoginActivity login() {
        MainActivity main = launch(R.id.nav_more);
        // The more page's admin entry is awaited before it is tapped.
        Host.waitFor(() -> main.findViewById(R.id.adminLinearLayout) != null);
        main.findViewById(R.id.adminLinearLayout).performClick();
        return next(AdminLoginActivity.class);
    }

    /** The admin list screen that the dashboard tile opens. */
    private Activity list(int tile) {
        AdminLoginActivity login = login();
        logIn(login, "admin123");
        Host.waitFor(login::isFinishing);
        next(AdminDashboardActivity.class).findViewById(tile).performClick();
        // The tile starts the list screen, and build opens it with that intent.
        return build(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static void logIn(Activity login, String password) {
        // Only the password changes between attempts; the email is fixed.
        type(login, R.id.login_email, "admin@tsfbd.example");
        type(login, R.id.login_password, password);
        login.findViewById(R.id.login_button).performClick();
    }

    private static Activity build(Intent intent) {
        try {
            // The class comes from the intent's component name, so only intents that name a
            // component can be built here.
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // Passing the intent lets the screen read the extras the list put in it.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    /** Waits until the Spinner offers the entry, then selects it. */
    private static void pick(Activity op, int id, String entry) {
        Spinner spinner = op.findViewById(id);
        // The Spinner fills when the server answers, so both the adapter and the entry are
        // awaited.
        Host.waitFor(() -> spinner.getAdapter() != null && index(spinner, entry) >= 0);
        spinner.setSelection(index(spinner, entry));
    }

    private static int index(Spinner spinner, String entry) {
        for (int i = 0; i < spinner.getCount(); i++) {
            // Entries are compared by toString, which for the branch, category and year models
            // returns the shown name.
            if (entry.equals(spinner.getItemAtPosition(i).toString())) {
                return i;
            }
        }
        // -1 means the entry is not offered yet, and pick keeps waiting until it appears.
        return -1;
    }
}
