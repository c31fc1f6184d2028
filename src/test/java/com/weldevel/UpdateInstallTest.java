package com.weldevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdateInstallTest {
    static File downloaded;

    /** The system's download provider, which Robolectric lacks: it answers the downloaded file's data column. */
    public static final class DownloadsProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {downloaded.getPath()});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void aCompletedDownloadOpensInTheInstallerThroughTheFileProvider() throws Exception {
        // As on a device, the public folders lie in the external storage directory.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Served.files();
        MainActivity home = MainActivityTest.home();
        Robolectric.buildContentProvider(DownloadsProvider.class).create("downloads");
        downloaded = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "weldevel.apk");
        downloaded.createNewFile();
        DownloadManager downloads = home.getSystemService(DownloadManager.class);
        downloads.enqueue(new DownloadManager.Request(Uri.parse("https://files.example/earlier.pdf")));
        long id = downloads.enqueue(new DownloadManager.Request(Uri.parse("https://app-updates.example/weldevel.apk")));
        shadowOf(shadowOf(downloads).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);

        home.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.parse("content://com.weldevel.provider/downloads/weldevel.apk"), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION;
        assertEquals(flags, install.getFlags() & flags);
        assertTrue(home.isFinishing());
    }
}
