/*
 * Robolectric tests of ChannelActivity against files served through AppServers. The served channel
 * list holds a web item followed by a top item, and the activity is opened with title, URL and
 * type extras. channels() builds the activity and waits for its loading dialog to hide. The tests
 * then inspect the list order and rows, the five-second countdown with the banner and
 * interstitial, the back and up guards, and what each row tap starts. A last test destroys the
 * activity while the load is held and checks that the late result is dropped.
 */
package com.weldevel;

import static com.weldevel.MainActivityTest.text;
import static com.weldevel.MainActivityTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import fullscreen.FullscreenAd;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.AppServers;

@RunWith(RobolectricTestRunner.class)
public class ChannelActivityTest {
    /**
     * Serves the list JSON together with the image every feed item points at, and returns the
     * launching intent; the served order is Page then Top, so the reversed display can be seen.
     */
    static Intent tap() throws Exception {
        Served.files("database.example/l.json", Served.feed("Page", "https://pages.example/p.html", "web",
                "Top", "https://streams.example/s.mp4", "top"), "database.example/i.png", "image");
        return new Intent(RuntimeEnvironment.getApplication(), ChannelActivity.class)
                .putExtra("title", "Live").putExtra("URL", "https://database.example/l.json").putExtra("type", "channel");
    }

    static ChannelActivity channels() throws Exception {
        ChannelActivity activity = Robolectric.buildActivity(ChannelActivity.class, tap()).setup().get();
        // The list loads in the background, so each test waits on the real clock until the loading
        // dialog hides before reading the list.
        AppServers.idleUntil(() -> !activity.loadingDialog.isShowing());
        return activity;
    }

    @Test
    public void listsTheChannelsReversedAtTheEndUnderTheTitle() throws Exception {
        ChannelActivity activity = channels();
        ActionBar bar = activity.getActionBar();
        assertEquals("Live", bar.getTitle());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // Served as Page, Top, the rows show as Top, Page, and the bottom vertical gravity keeps
        // them at the end of the screen.
        assertEquals(List.of("Top", "Page"), titles(activity.recyclerView));
        assertEquals(Gravity.BOTTOM, activity.recyclerView.getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
        View top = activity.recyclerView.getChildAt(0);
        assertEquals("https://streams.example/s.mp4", text(top, R.id.link));
        assertEquals(activity.getResources().getFont(R.font.yoryar_one_bold), ((TextView) top.findViewById(R.id.textView)).getTypeface());
        ImageView image = top.findViewById(R.id.imageView);
        // The row image arrives asynchronously, so the test waits for a drawable to appear rather
        // than checking at once.
        AppServers.idleUntil(() -> image.getDrawable() != null);
    }

    @Test
    public void countsDownThenHidesTheBannerAndShowsTheInterstitial() throws Exception {
        ChannelActivity activity = channels();
        // The countdown starts at 5 and drops by one for each second of main-looper time; after 6
        // seconds in total the text reads done!, the banner is GONE and the last loaded
        // full-screen ad was shown on this activity.
        assertEquals("seconds remaining: 5", activity.textView.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("seconds remaining: 4", activity.textView.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("done!", activity.textView.getText().toString());
        assertEquals(View.GONE, activity.adView.getVisibility());
        assertSame(activity, FullscreenAd.lastLoaded.shownOn);
    }

    @Test
    public void backAndUpWaitForTheCountdown() throws Exception {
        ChannelActivity activity = channels();
        activity.onBackPressed();
        shadowOf(activity).clickMenuItem(android.R.id.home);
        // During the countdown, back and up each show the same wait toast and leave the activity
        // open; after 6 seconds, back finishes it.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Wait 5 seconds...", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void channelTapsOpenTheWebPageOrThePlayer() throws Exception {
        ChannelActivity activity = channels();
        // Child 1 is the web-type Page item and opens WebViewActivity with title and URL; child 0
        // is the top item and opens ChannelViewActivity, which also receives the type.
        activity.recyclerView.getChildAt(1).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("Page", web.getStringExtra("title"));
        assertEquals("https://pages.example/p.html", web.getStringExtra("URL"));
        activity.recyclerView.getChildAt(0).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChannelViewActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("Top", player.getStringExtra("title"));
        assertEquals("https://streams.example/s.mp4", player.getStringExtra("URL"));
        assertEquals("top", player.getStringExtra("type"));
    }

    @Test
    public void leavingWhileTheChannelsLoadEndsTheLoad() throws Exception {
        Intent tap = tap();
        // Holding the background work lets the activity be destroyed before the reply arrives;
        // running the work afterwards must leave no adapter set, so a result delivered after
        // destroy is ignored.
        List<Runnable> held = Served.hold();
        ChannelActivity activity = Robolectric.buildActivity(ChannelActivity.class, tap).setup().pause().stop().destroy().get();
        assertFalse(activity.loadingDialog.isShowing());
        Served.run(held);
        assertNull(activity.recyclerView.adapter);
    }
}
