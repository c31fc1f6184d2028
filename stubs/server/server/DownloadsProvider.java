// Stand-in for the system's download provider (authority "downloads"), which Robolectric lacks, for tests only: a
// download's uri answers its _data column with the path of the file that DownloadManager records for that download.
package server;

import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class DownloadsProvider extends ContentProvider {
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor answer = new MatrixCursor(projection);
        DownloadManager downloads = getContext().getSystemService(DownloadManager.class);
        try (Cursor download = downloads.query(new DownloadManager.Query().setFilterById(ContentUris.parseId(uri)))) {
            if (download.moveToFirst()) {
                String local = download.getString(download.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // Only _data gets a value; other requested columns stay null, and the
                    // selection is ignored, unlike the system provider.
                    if (MediaStore.MediaColumns.DATA.equals(projection[i])) {
                        row[i] = Uri.parse(local).getPath();
                    }
                }
                answer.addRow(row);
            }
        }
        return answer;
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
        // Removes nothing, though DownloadManager.remove deletes downloads through the system
        // provider.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
