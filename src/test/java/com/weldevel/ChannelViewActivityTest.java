/*
 * Robolectric tests of ChannelViewActivity, which plays a channel either from its link as given
 * (type top) or from the first link labelled Download file on a page (type myanmar). tap() serves
 * a stream and two pages and builds the intent. play() starts the activity and waits until
 * sqPlayer exists and its v() equals a requested value. The tests check the shown link, the first
 * media item's uri, the progress bar and progress-tick timing. They also check the fullscreen and
 * lock buttons, and what happens to sqPlayer as the activity pauses, stops and is destroyed,
 * including when it leaves before the link has loaded.
 */
package com.weldevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import com.google.android.exoplayer2.ui.PlayerView;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import server.AppServers;

@RunWith(RobolectricTestRunner.class)
public class ChannelViewActivityTest {
    static final String STREAM = "https://streams.example/s.mp4";
    static final String PAGE = "https://pages.example/m.html";

    /** Serves a stream and a page whose first download link is it, then opens the channel and waits for the state. */
    static Intent tap(String type, String url) throws Exception {
        // m.html has two links labelled Download file, the first pointing at STREAM and the second
        // at x; none.html links STREAM without that label, so it offers no download link.
        Served.files("streams.example/s.mp4", "stream", "pages.example/m.html",
                "<a aria-label=\"Download file\" href=\"" + STREAM + "\">1</a><a aria-label=\"Download file\" href=\"x\">2</a>",
                "pages.example/none.html", "<a href=\"" + STREAM + "\">1</a>");
        return new Intent(RuntimeEnvironment.getApplication(), ChannelViewActivity.class)
                .putExtra("title", "Channel").putExtra("URL", url).putExtra("type", type);
    }

    static ActivityController<ChannelViewActivity> play(String type, String url, int state) throws Exception {
        ActivityController<ChannelViewActivity> controller = Robolectric.buildActivity(ChannelViewActivity.class, tap(type, url)).setup();
        ChannelViewActivity activity = controller.get();
        // Polls until sqPlayer exists and its v() equals state; the tests pass 3 where the stream
        // is found and 1 where the uri is empty.
        AppServers.idleUntil(() -> activity.sqPlayer != null && activity.sqPlayer.v() == state);
        return controller;
    }

    static int icon(ImageView view) {
        // Returns the resource id the view's drawable was created from, so icon swaps can be
        // compared with drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void topPlaysTheResolvedLink() throws Exception {
        // Type top uses the URL as given: the text view shows it, it is the first media item's
        // uri, j() holds, the player view holds sqPlayer, and the progress bar is GONE.
        ChannelViewActivity activity = play("top", STREAM, 3).get();
        assertEquals(STREAM, activity.txtValue.getText().toString());
        assertEquals(STREAM, activity.sqPlayer.C.get(0).uri.toString());
        assertTrue(activity.sqPlayer.j());
        assertSame(activity.sqPlayer, ((PlayerView) activity.findViewById(R.id.player)).player);
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void aResolverReplyWithoutLinkBuildsNoPlayerAndTheScreenStillCloses() throws Exception {
        // An empty URL gives a reply without a link: the progress dialog still closes and no
        // sqPlayer is built, and back in landscape must still finish the activity.
        ActivityController<ChannelViewActivity> controller = Robolectric.buildActivity(ChannelViewActivity.class, tap("top", "")).setup();
        ChannelViewActivity activity = controller.get();
        AppServers.idleUntil(() -> !activity.progressDialog.isShowing());
        assertNull(activity.sqPlayer);
        RuntimeEnvironment.setQualifiers("+land");
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void leavingWhileTheLinkLoadsBuildsNoPlayer() throws Exception {
        // Both types wait on served content before building a player, so each is checked for
        // dropping a result that arrives after destroy.
        for (String[] channel : new String[][] {{"top", STREAM}, {"myanmar", PAGE}}) {
            Intent tap = tap(channel[0], channel[1]);
            List<Runnable> held = Served.hold();
            ChannelViewActivity activity = Robolectric.buildActivity(ChannelViewActivity.class, tap).setup().pause().stop().destroy().get();
            assertFalse(activity.progressDialog.isShowing());
            Served.run(held);
            assertNull(activity.sqPlayer);
        }
    }

    @Test
    public void myanmarPlaysThePagesFirstDownloadLink() throws Exception {
        // Type myanmar fetches the page and plays its first Download file link, STREAM here, not
        // the second link x.
        ChannelViewActivity activity = play("myanmar", PAGE, 3).get();
        assertEquals(STREAM, activity.sqPlayer.C.get(0).uri.toString());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void aPageWithoutDownloadLinkPlaysAnEmptyUriAndStaysBuffering() throws Exception {
        // none.html has no labelled link, so the media item's uri is empty, v() stays at 1 and the
        // progress bar stays VISIBLE.
        ChannelViewActivity activity = play("myanmar", "https://pages.example/none.html", 1).get();
        assertEquals("", activity.sqPlayer.C.get(0).uri.toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void progressTicksAlignToSecondsSetTheMidRollFlagAndStopWhenIdle() throws Exception {
        ChannelViewActivity activity = play("top", STREAM, 3).get();
        assertFalse(activity.isNearMidRoll);
        // Each pair gives a position within a second and the delay expected before the next tick:
        // 300 ms into a second waits 700 ms to the next whole second, while 850 ms waits 1150 ms,
        // to the whole second after that. isNearMidRoll is false at the start and true after these
        // steps.
        long[][] positionsInSecondAndDelays = {{300, 700}, {850, 1150}};
        for (long[] step : positionsInSecondAndDelays) {
            // The clock moves by 1000 plus step[0] minus V() modulo 1000; for example, with V()
            // modulo 1000 at 0 and step[0] at 300, it moves 1300 ms.
            ShadowSystemClock.advanceBy(Duration.ofMillis(1000 + step[0] - activity.sqPlayer.V() % 1000));
            activity.scheduleProgressUpdate();
            assertEquals(SystemClock.uptimeMillis() + step[1], shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis());
        }
        assertTrue(activity.isNearMidRoll);
        // After d.m0(null) is called on sqPlayer, the handler must hold no pending updateProgress
        // callback, so the ticks stop.
        activity.sqPlayer.d.m0(null);
        assertFalse(activity.handler.hasCallbacks(activity.updateProgress));
    }

    @Test
    public void fullscreenAndLockButtonsToggleOnBothTypes() throws Exception {
        // Both channel types share the fullscreen and lock buttons, so the same checks run on
        // each.
        for (String[] channel : new String[][] {{"top", STREAM}, {"myanmar", PAGE}}) {
            ChannelViewActivity activity = play(channel[0], channel[1], 3).get();
            ImageView fullscreen = activity.findViewById(R.id.bt_fullscreen);
            ImageView lock = activity.findViewById(R.id.exo_lock);
            fullscreen.performClick();
            assertEquals(R.drawable.ic_baseline_fullscreen_exit, icon(fullscreen));
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
            // With landscape qualifiers, back leaves fullscreen instead of finishing, restoring
            // the enter icon and the portrait orientation.
            RuntimeEnvironment.setQualifiers("+land");
            activity.onBackPressed();
            assertEquals(R.drawable.ic_baseline_fullscreen, icon(fullscreen));
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
            RuntimeEnvironment.setQualifiers("+port");

            // While locked, both control groups are INVISIBLE and back does not finish; unlocking
            // restores the open-lock icon and the controls, and back then finishes.
            lock.performClick();
            assertEquals(R.drawable.ic_baseline_lock, icon(lock));
            assertEquals(View.INVISIBLE, activity.findViewById(R.id.sec_controlvid1).getVisibility());
            assertEquals(View.INVISIBLE, activity.findViewById(R.id.sec_controlvid2).getVisibility());
            activity.onBackPressed();
            assertFalse(activity.isFinishing());
            lock.performClick();
            assertEquals(R.drawable.ic_outline_lock_open, icon(lock));
            assertEquals(View.VISIBLE, activity.findViewById(R.id.sec_controlvid1).getVisibility());
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void pausingStoppingAndDestroyingThePlayer() throws Exception {
        ActivityController<ChannelViewActivity> controller = play("top", STREAM, 3);
        p3.p2_2 player = controller.get().sqPlayer;
        // Pausing makes j() false, stopping brings v() to 1, and destroying must let the thread at
        // d.h.r end within one second.
        controller.pause();
        assertFalse(player.j());
        controller.stop();
        assertEquals(1, player.v());
        controller.destroy();
        player.d.h.r.join(1000);
        assertFalse(player.d.h.r.isAlive());
    }
}
