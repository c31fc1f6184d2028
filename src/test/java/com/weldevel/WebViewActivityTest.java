/*
 * Robolectric tests of WebViewActivity, which loads the URL extra in its WebView under the title
 * extra. The tests drive the WebChromeClient and DownloadListener the activity sets. Page progress
 * controls the progress bar, and back and up step back through history before finishing. Downloads
 * ask for storage permission only below Android 10, then confirm before queuing with
 * DownloadManager. A full-screen video view covers the decor view and, once it ends, the earlier
 * UI flags and orientation return.
 */
package com.weldevel;

import static com.weldevel.MainActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Pair;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    static final String FILE = "https://files.example/doc.pdf";

    static WebViewActivity web() {
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", "Page").putExtra("URL", "https://pages.example/p.html");
        return Robolectric.buildActivity(WebViewActivity.class, tap).setup().get();
    }

    @Test
    public void loadsThePageFollowsItsProgressAndGoesBack() {
        WebViewActivity activity = web();
        assertEquals("https://pages.example/p.html", shadowOf(activity.webView).getLastLoadedUrl());
        ActionBar bar = activity.getActionBar();
        assertEquals("Page", bar.getTitle());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        WebChromeClient client = shadowOf(activity.webView).getWebChromeClient();
        // Progress 40 shows the bar at 40; reaching 100 makes it INVISIBLE, so it keeps its layout
        // space.
        client.onProgressChanged(activity.webView, 40);
        assertEquals(40, activity.progressBar.getProgress());
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        client.onProgressChanged(activity.webView, 100);
        assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());

        // While history is available, back and up each go back once instead of finishing; without
        // history, back finishes.
        shadowOf(activity.webView).setCanGoBack(true);
        activity.onBackPressed();
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(2, shadowOf(activity.webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(activity.webView).setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadsAskForStoragePermissionBeforeAndroid10ThenConfirmation() {
        WebViewActivity activity = web();
        DownloadListener listener = shadowOf(activity.webView).getDownloadListener();
        // At the test's default SDK level no permission is requested, and the confirmation names
        // the file doc.pdf from the URL, followed by a trailing space.
        listener.onDownloadStart(FILE, "agent", "", "application/pdf", 10);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to download doc.pdf ", shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());

        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is set to P for this one call and restored at once, so the permission branch is
        // taken while later code sees the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        listener.onDownloadStart(FILE, "agent", "", "application/pdf", 10);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        assertEquals(storage[0], shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // While permission is pending no new dialog appears; granting it with request code 1 then
        // shows the confirmation.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        // The cookie is set after onDownloadStart yet reaches the request, so it is read no
        // earlier than the grant.
        CookieManager.getInstance().setCookie(FILE, "session=1");
        activity.onRequestPermissionsResult(1, storage, new int[] {PackageManager.PERMISSION_GRANTED});
        assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        ShadowDownloadManager downloads = shadowOf(activity.getSystemService(DownloadManager.class));
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals(FILE, request.getUri().toString());
        // The headers hold the cookie first and then the user agent given to onDownloadStart, and
        // the file goes to doc.pdf in the public downloads folder with a notification when the
        // download completes.
        assertEquals(List.of(Pair.create("Cookie", "session=1"), Pair.create("User-Agent", "agent")), request.getRequestHeaders());
        assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED, request.getNotificationVisibility());
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        assertEquals(Uri.fromFile(new File(folder, "doc.pdf")), request.getDestination());
    }

    @Test
    public void fullScreenVideoCoversTheWindowAndRestoresIt() {
        WebViewActivity activity = web();
        WebChromeClient client = shadowOf(activity.webView).getWebChromeClient();
        View decor = activity.getWindow().getDecorView();
        // The starting flags and orientation are set so that the test can see them restored after
        // the video ends.
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        activity.setRequestedOrientation(1);
        assertNull(client.getDefaultVideoPoster());
        int[] hidden = {0};
        View video = new View(activity);
        // Round 1 ends the video with onHideCustomView. In round 2, a second onShowCustomView
        // while the video is up calls both the current and the new callback, so the count goes
        // from 1 to 1 + 1 + 10 = 12, and everything is restored as after a hide.
        for (int shown = 1; shown <= 2; shown++) {
            client.onShowCustomView(video, () -> hidden[0]++);
            assertSame(decor, video.getParent());
            // While shown, the video is a child of the decor view, immersive full-screen flags
            // replace the earlier ones, and a default video poster is provided.
            assertEquals(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN,
                    decor.getSystemUiVisibility());
            assertNotNull(client.getDefaultVideoPoster());
            // Orientation changes during the video, so the check after it ends shows that the
            // value held before showing, 1, is restored.
            activity.setRequestedOrientation(0);
            if (shown == 1) {
                client.onHideCustomView();
            } else {
                client.onShowCustomView(new View(activity), () -> hidden[0] += 10);
            }
            assertNull(video.getParent());
            assertEquals(shown == 1 ? 1 : 12, hidden[0]);
            assertEquals(View.SYSTEM_UI_FLAG_LOW_PROFILE, decor.getSystemUiVisibility());
            assertEquals(1, activity.getRequestedOrientation());
            assertNull(client.getDefaultVideoPoster());
        }
    }
}
