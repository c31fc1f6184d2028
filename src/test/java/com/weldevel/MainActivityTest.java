/*
 * Robolectric tests of MainActivity against files served through AppServers: a news feed with
 * channel, update and other items, plus an update notice carrying a version code and a force flag.
 * The helpers read row texts, open the screen and wait for its progress dialog, wait for the
 * AsyncTask pool to drain, and find the shown update dialog by its Update button. The tests cover
 * the slider, banner and list, a feed with a missing key, slider taps and connectivity toasts.
 * They also cover news taps, the update dialog rules, and dropping both loads when the activity is
 * destroyed.
 */
package com.weldevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Three items, one of each type the home screen reacts to: channel, update, and other, which
     * starts nothing.
     */
    static final String FEED = Served.feed("Live", "https://database.example/l.json", "channel",
            "New version", "https://app-updates.example/a.apk", "update", "Other", "https://other.example/", "other");

    /**
     * Collects the textView text of each child row in child order.
     */
    static List<String> titles(ViewGroup list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(text(list.getChildAt(i), R.id.textView));
        }
        return titles;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static MainActivity home() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppServers.idleUntil(() -> !home.progressDialog.isShowing());
        return home;
    }

    /** Waits until the background tasks are done and their results delivered. */
    static void settle() throws Exception {
        // A queued task has not started yet, so the wait needs both no active thread and an empty
        // queue; the final idle then delivers results posted back to the main looper.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        AppServers.idleUntil(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog updateDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Other dialogs may be shown as well, so the update dialog is recognised by its
            // positive button reading Update.
            if (dialog instanceof AlertDialog && "Update".contentEquals(((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).getText())) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    /**
     * Builds an update notice; the tests rely on version 2 being offered and version 1 not.
     */
    static String update(int versionCode, boolean force) {
        return "{\"title\": \"New\", \"message\": \"Get it\", \"link\": \"https://app-updates.example/a.apk\", \"force\": " + force
                + ", \"versionCode\": " + versionCode + "}";
    }

    @Test
    public void listsTheFeedWithSliderBannerFontAndImages() throws Exception {
        Served.files(Served.NEWS, FEED, "database.example/i.png", "image");
        MainActivity home = home();
        assertEquals("Please Wait...", shadowOf(home.progressDialog).getMessage());
        // The slider holds two pages, the second showing the rate drawable, and the banner has a
        // request set.
        assertEquals(2, home.imageSlider.getChildCount());
        assertEquals(R.drawable.rate, shadowOf(((ImageView) home.imageSlider.getChildAt(1)).getDrawable()).getCreatedFromResId());
        assertNotNull(home.adView.request);
        // The feed keeps its served order here, unlike the reversed channel list.
        assertEquals(List.of("Live", "New version", "Other"), titles(home.recyclerView));
        View first = home.recyclerView.getChildAt(0);
        assertEquals("https://database.example/l.json", text(first, R.id.link));
        assertEquals("channel", text(first, R.id.type));
        assertEquals(home.getResources().getFont(R.font.yoryar_one_bold), ((TextView) first.findViewById(R.id.textView)).getTypeface());
        ImageView image = first.findViewById(R.id.imageView);
        AppServers.idleUntil(() -> image.getDrawable() != null);
    }

    @Test
    public void feedWithAMissingKeyKeepsEarlierItemsAndAnUnreadableOneNone() throws Exception {
        // Renaming type to kind in the second item keeps only the first: items before the bad one
        // stay and the rest are dropped. Serving no feed at all gives no rows.
        Served.files(Served.NEWS, FEED.replace("\"type\": \"update\"", "\"kind\": \"update\""));
        assertEquals(List.of("Live"), titles(home().recyclerView));
        Served.files();
        assertEquals(0, home().recyclerView.getChildCount());
    }

    @Test
    public void sliderOpensTheMarketPageElseTheWebPage() throws Exception {
        Served.files();
        MainActivity home = home();
        // Page 0 opens the market page with the no-history, multiple-task and new-document flags;
        // page 1 opens the web page once a browser can resolve it.
        home.imageSlider.getChildAt(0).performClick();
        Intent market = shadowOf(home).getNextStartedActivity();
        assertEquals("market://details?id=com.weldevel", market.getDataString());
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT, market.getFlags());

        String web = "https://play.google.com/store/apps/details?id=com.weldevel";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With activity checks on, starting an intent that no activity resolves fails, so a
        // browser is registered for the web link first.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.imageSlider.getChildAt(1).performClick();
        assertEquals(web, shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void connectivityToastsAndTheOfflineDialog() throws Exception {
        Served.files();
        home();
        assertEquals("Internet Connected", ShadowToast.getTextOfLatestToast());
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network, the next home screen shows the offline toast and a dialog with
        // an Ok button, and that button dismisses it.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        home();
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        Dialog offline = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.Ok) != null).findFirst().get();
        assertTrue(offline.isShowing());
        offline.findViewById(R.id.Ok).performClick();
        assertFalse(offline.isShowing());
    }

    @Test
    public void newsTapsOpenChannelsOrAskToUpdate() throws Exception {
        Served.files(Served.NEWS, FEED);
        MainActivity home = home();
        // Row 0, a channel item, opens ChannelActivity with its title, link and type. Row 1, an
        // update item, only shows a toast. Row 2 starts nothing and shows no toast, so the two
        // toasts counted are the connectivity toast and the update toast.
        home.recyclerView.getChildAt(0).performClick();
        Intent channel = shadowOf(home).getNextStartedActivity();
        assertEquals(ChannelActivity.class.getName(), channel.getComponent().getClassName());
        assertEquals("Live", channel.getStringExtra("title"));
        assertEquals("https://database.example/l.json", channel.getStringExtra("URL"));
        assertEquals("channel", channel.getStringExtra("type"));
        home.recyclerView.getChildAt(1).performClick();
        assertEquals("Please update new version:", ShadowToast.getTextOfLatestToast());
        home.recyclerView.getChildAt(2).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void updateDialogOffersANewerVersion() throws Exception {
        // A version 2 notice without force uses the bold font and can be cancelled, and both the
        // Update and neutral buttons open the link.
        Served.files(Served.UPDATE, update(2, false));
        MainActivity home = home();
        AppServers.idleUntil(() -> updateDialog() != null);
        AlertDialog dialog = updateDialog();
        assertEquals(home.getResources().getFont(R.font.yoryar_one_bold), ((TextView) dialog.findViewById(android.R.id.message)).getTypeface());
        assertTrue(shadowOf(dialog).isCancelable());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("https://app-updates.example/a.apk", shadowOf(home).getNextStartedActivity().getDataString());
        click(dialog.getButton(AlertDialog.BUTTON_NEUTRAL));
        assertEquals("https://app-updates.example/a.apk", shadowOf(home).getNextStartedActivity().getDataString());
        // The dialog is shown again before the negative button is pressed, so that button's
        // dismissal can be seen.
        dialog.show();
        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void updateDialogRules() throws Exception {
        Served.files(Served.UPDATE, update(2, true));
        home();
        AppServers.idleUntil(() -> updateDialog() != null);
        // A forced notice hides the negative button and cannot be cancelled.
        assertEquals(View.GONE, updateDialog().getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        assertFalse(shadowOf(updateDialog()).isCancelable());
        for (String reply : new String[] {update(1, false), "{\"title\": \"New\"}"}) {
            // Resetting the shown dialogs keeps a dialog from the earlier round from being found.
            ShadowDialog.reset();
            Served.files(Served.UPDATE, reply);
            home();
            // Neither an older version nor a notice lacking fields shows a dialog, so there is
            // nothing to wait for; settle lets both loads finish before the check.
            settle();
            assertNull(updateDialog());
        }
    }

    @Test
    public void leavingWhileTheFeedAndUpdateLoadEndsBoth() throws Exception {
        // The feed and the update notice are both held until after destroy, and afterwards neither
        // an adapter nor an update dialog may appear.
        Served.files(Served.NEWS, FEED, Served.UPDATE, update(2, false));
        List<Runnable> held = Served.hold();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        assertFalse(controller.get().progressDialog.isShowing());
        Served.run(held);
        assertNull(controller.get().recyclerView.adapter);
        assertNull(updateDialog());
    }
}
