/*
 * Checks the media screens as a user reaches them: videos from the video tab, and the photo
 * gallery, blog and constitution screens from rows of the More tab through fromMore. It also
 * checks the two options-menu links. Every step goes through the Screens helpers: rows reads a
 * list once the server's rows are in, tap clicks a row or a view inside it, and next builds the
 * activity that the click started after checking its class.
 */
package com.dalsatia.tsfbd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsatia.tsfbd.activity.user.BlogActivity;
import com.dalsatia.tsfbd.activity.user.BlogDetailActivity;
import com.dalsatia.tsfbd.activity.user.GothontontroActivity;
import com.dalsatia.tsfbd.activity.user.PhotoGalleryActivity;
import com.dalsatia.tsfbd.activity.user.PhotoViewerActivity;
import com.dalsatia.tsfbd.activity.user.VideoPlayerActivity;
import com.dalsatia.tsfbd.activity.user.WebviewActivity;
import com.google.android.youtube.player.YouTubePlayerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

public class MediaTest extends Screens {
    @Test
    public void videosPlayAndShare() {
        MainActivity main = launch(R.id.nav_video);
        // The server's seed rows hold three videos.
        assertEquals(3, rows(main, R.id.video_recyclerView, R.id.blogTitle).size());
        // The second video's title is used to find its row for each of the three taps below.
        String title = rows(main, R.id.video_recyclerView, R.id.blogTitle).get(1);
        // Clicks the play button inside that row instead of the row itself.
        tap(main, R.id.video_recyclerView, R.id.blogTitle, title, R.id.bt_play);
        VideoPlayerActivity player = next(VideoPlayerActivity.class);
        YouTubePlayerView view = player.findViewById(R.id.youtube_playerView);
        // In this test build the player view hands its player over at once and keeps the id passed
        // to loadVideo, so this is the id the activity loaded.
        assertEquals("Kp9Lm2Nq4Rs", view.getPlayer().getVideoId());

        tap(main, R.id.video_recyclerView, R.id.blogTitle, title, R.id.video_share);
        // The share intent is read directly because next expects an intent aimed at an activity
        // class; only its action and text are checked.
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://www.youtube.com/watch?v=Kp9Lm2Nq4Rs", share.getStringExtra(Intent.EXTRA_TEXT));

        // The first three letters of the title are enough for search to keep that row. Tapping the
        // row itself must then open the player with the same id as the play button.
        search(main, title.substring(0, 3));
        tap(main, R.id.video_recyclerView, R.id.blogTitle, title);
        assertEquals("Kp9Lm2Nq4Rs", next(VideoPlayerActivity.class).getIntent().getStringExtra("videoId"));
    }

    @Test
    public void galleryShowsPhotosAndOpensOneFullSize() {
        Activity gallery = fromMore(R.id.photoLinearLayout, PhotoGalleryActivity.class);
        // Shown in server order, by ascending id; Tree planting is the third photo.
        assertEquals(Arrays.asList("Founding day", "Annual meeting", "Tree planting", "Book fair stall"),
                rows(gallery, R.id.photo_gallery_recyclerView, R.id.photo_title));
        tap(gallery, R.id.photo_gallery_recyclerView, R.id.photo_title, "Tree planting");
        assertEquals("http://localhost/photos/3.jpg",
                next(PhotoViewerActivity.class).getIntent().getStringExtra("photoUrl"));
    }

    @Test
    public void blogPostShownWhole() {
        Activity blog = fromMore(R.id.blogLinearLayout, BlogActivity.class);
        tap(blog, R.id.blog_recyclerView, R.id.blogTitle, "Annual meeting report");
        BlogDetailActivity post = next(BlogDetailActivity.class);
        assertEquals("Annual meeting report", text(post, R.id.blog_detail_title));
        assertEquals("Oliver Grant", text(post, R.id.blog_detail_author));
        assertEquals("Delegates from all branches met to review the year and elect the new committees.",
                text(post, R.id.blog_detail_content));
    }

    @Test
    public void constitutionChapterOpensAndCloses() {
        Activity constitution = fromMore(R.id.gothonLinearLayout, GothontontroActivity.class);
        assertEquals(7, rows(constitution, R.id.gothon_recyclerView, R.id.gothon_chapter).size());
        RecyclerView list = constitution.findViewById(R.id.gothon_recyclerView);
        // The first row that is laid out, which is the first chapter.
        View chapter = list.getChildAt(0);
        View text = chapter.findViewById(R.id.expandableView);
        assertEquals(View.GONE, text.getVisibility());
        chapter.findViewById(R.id.viewMoreBtn).performClick();
        assertEquals(View.VISIBLE, text.getVisibility());
        // text finds the first gothon_description in the activity, which is the one in this first
        // row.
        assertEquals(constitution.getString(R.string.first_chapter), text(constitution, R.id.gothon_description));
        chapter.findViewById(R.id.viewMoreBtn).performClick();
        assertEquals(View.GONE, text.getVisibility());
        // an open chapter's row, reused for another chapter, shows that one closed
        chapter.findViewById(R.id.viewMoreBtn).performClick();
        // Rebinding the same holder to position 1 acts as if the list had reused the row, without
        // scrolling.
        list.getAdapter().bindViewHolder(list.getChildViewHolder(chapter), 1);
        assertEquals(View.GONE, text.getVisibility());
    }

    @Test
    public void optionsMenuOpensFacebookPageAndYoutubeChannel() {
        MainActivity main = launch(R.id.nav_home);
        // clickMenuItem triggers the activity's options-menu handling for the Facebook item.
        shadowOf(main).clickMenuItem(R.id.facebook);
        assertEquals(main.getString(R.string.facebook_page), next(WebviewActivity.class).getIntent().getStringExtra("Fb"));
        shadowOf(main).clickMenuItem(R.id.youtube);
        assertEquals(main.getString(R.string.youtube_channel),
                next(WebviewActivity.class).getIntent().getStringExtra("Youtube"));
    }

    /**
     * Opens the More tab, clicks one of its rows and builds the screen that the click started,
     * after checking that its class is type.
     */
    private <T extends Activity> T fromMore(int row, Class<T> type) {
        launch(R.id.nav_more).findViewById(row).performClick();
        return next(type);
    }
}
