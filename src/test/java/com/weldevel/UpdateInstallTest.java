/*
 * Checks the download-complete path of the home screen. A completion broadcast for a failed
 * request starts nothing. A completion broadcast for the successful request of weldevel.apk opens
 * that file in the package installer, through a content URI of the app's file provider, and
 * finishes the screen. The test creates the downloads provider and a real file in the public
 * downloads folder, so the completed request resolves to an existing file.
 */
package com.weldevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import server.DownloadsProvider;

@RunWith(RobolectricTestRunner.class)
public class UpdateInstallTest {
    @Test
    public void aCompletedDownloadOpensInTheInstallerThroughTheFileProvider() throws Exception {
        // As on a device, the public folders lie in the external storage directory.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Served.files();
        MainActivity home = MainActivityTest.home();
        // Creates the server package's DownloadsProvider under the downloads authority.
        Robolectric.buildContentProvider(DownloadsProvider.class).create("downloads");
        // Creates an empty weldevel.apk file in the public downloads folder, at the destination of
        // the successful request.
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "weldevel.apk").createNewFile();
        DownloadManager downloads = home.getSystemService(DownloadManager.class);
        long failed = downloads.enqueue(new DownloadManager.Request(Uri.parse("https://files.example/earlier.pdf"))
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "earlier.pdf"));
        long id = downloads.enqueue(new DownloadManager.Request(Uri.parse("https://app-updates.example/weldevel.apk"))
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "weldevel.apk"));
        // Two requests are queued; the earlier one is marked failed and its broadcast is sent
        // first, and it must start no activity.
        shadowOf(shadowOf(downloads).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        shadowOf(shadowOf(downloads).getRequest(failed)).setStatus(DownloadManager.STATUS_FAILED);
        home.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, failed));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(home).getNextStartedActivity());

        home.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The URI combines the provider authority, the downloads path and the file name, and the
        // type marks it as a package archive.
        assertEquals(Uri.parse("content://com.weldevel.provider/downloads/weldevel.apk"), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION;
        // Only the new-task and grant-read flags are checked, so other flags may also be set.
        assertEquals(flags, install.getFlags() & flags);
        assertTrue(home.isFinishing());
    }
}
