/*
 * Checks for a newer app build, offers it in a dialog, and installs a downloaded package once the
 * system download manager reports completion. The constructor prepares the public Downloads
 * directory, registers the completion receiver and starts UpdateCheckTask on the thread pool. That
 * task fetches the update JSON through fetchUrl, stores downloadLink and latestVersionCode here,
 * and calls showUpdateDialog when the published code is higher. The receiver turns the finished
 * download into a file path, then into a uri the installer can read, launches the install screen
 * and finishes the activity.
 */
package app.channel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import com.weldevel.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.xmlpull.v1.XmlPullParserException;

import res.Fonts;

public final class AppUpdater
{
  /**
   * Registered in the constructor; it reads the finished download's id from the broadcast and asks
   * the download manager for that download's local uri.
   */
  private final BroadcastReceiver onDownloadComplete = new BroadcastReceiver()
  {
    @Override
    public void onReceive(Context context, Intent broadcast) {
      Uri fileUri = downloadManager.getUriForDownloadedFile(broadcast.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L));
      // A failed download has no file to install
      if (fileUri == null) {
        return;
      }
      // The content uri is turned into a filesystem path through its DATA column so a File can be
      // built from it.
      String filePath = getMediaPath(fileUri);

      File file = new File(filePath);
      Uri uri = Uri.fromFile(file);

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
      {
        // From API 24 on the file is shared through the app's file provider
        String authority = activity.getPackageName() + ".provider";
        // Parsed mappers are cached per authority in FileUris.pathMappers; holding the lock across
        // lookup, parse and put keeps two callers from storing separate mappers for one authority.
        FileUris.PathMapper pathMapper;
        synchronized (FileUris.pathMappers) {
          pathMapper = FileUris.pathMappers.get(authority);
          if (pathMapper == null) {
            try {
              pathMapper = FileUris.parsePathMapper(activity, authority);
            } catch (IOException e) {
              // Both parse failures are rethrown unchecked with the same message, so the exception
              // leaves onReceive.
              throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
            } catch (XmlPullParserException e) {
              throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
            }
            FileUris.pathMappers.put(authority, pathMapper);
          }
        }
        // The plain file uri is replaced by one built by the mapper for this authority.
        uri = pathMapper.toUri(file);
      }

      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      // Tells the installer the package is not from an unknown source.
      intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
      // setDataAndType sets the uri again together with the package MIME type, so the installer
      // handles it as an APK.
      intent.setDataAndType(uri, "application/vnd.android.package-archive");
      // NEW_TASK with CLEAR_TASK starts the installer in a fresh task; the read grant lets it open
      // a provider uri.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

      activity.startActivity(intent);
      // The current activity is finished right after the install screen is started.
      activity.finish();
    }
  };
  /**
   * Returns the DATA column of the first row, or null when the query yields no rows.
   */
  private String getMediaPath(Uri contentUri) {
    String[] projection = {MediaStore.Images.Media.DATA};
    Cursor cursor = activity.getContentResolver().query(contentUri, projection, null, null, null);
    String result = null;
    if (cursor.moveToFirst()) {
      int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
      result = cursor.getString(columnIndex);
    }
    cursor.close();
    return result;
  }
  /**
   * Returns the body decoded as UTF-8 on HTTP 200, an empty string for any other status, and the
   * exception's message if anything throws; e.g. a 404 gives "" and a failed connection gives its
   * error text.
   */
  public static String fetchUrl(AppUpdater appUpdater, String url) {
    try {
      URL urlObject = new URL(url);
      HttpURLConnection httpURLConnection = (HttpURLConnection) urlObject.openConnection();
      httpURLConnection.setRequestMethod("GET");
      if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
        InputStream inputStream = httpURLConnection.getInputStream();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int length;
        // Copies the stream in 1024-byte chunks until read returns -1 at end of stream.
        while ((length = inputStream.read(buffer)) != -1) {
          byteArrayOutputStream.write(buffer, 0, length);
        }
        byteArrayOutputStream.close();
        inputStream.close();
        return byteArrayOutputStream.toString("UTF-8");
      }
    } catch (Exception e) {
      return e.getMessage();
    }
    return "";
  }
  /**
   * Negative-button handler that only dismisses the dialog it was built with.
   */
  final private class CancelClickListener implements DialogInterface.OnClickListener {
    private final AlertDialog dialog;

    CancelClickListener(AlertDialog dialog) {
      this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
      dialog.dismiss();
    }
  }

  /**
   * A forced update makes the dialog non-cancelable and leaves out Cancel, so only Update and Play
   * Store remain; both open downloadLink in a viewer.
   */
  public final void showUpdateDialog(String title, String message, boolean isForceUpdate) {
    AlertDialog dialog = new AlertDialog.Builder(activity).create();
    dialog.setTitle(title);
    dialog.setMessage(message);
    dialog.setCancelable(!isForceUpdate);

    dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Update", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialogInterface, int i) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadLink)));
      }
    });

    if (!isForceUpdate) {
      dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new CancelClickListener(dialog));
    }
    dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Play Store", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialogInterface, int i) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadLink)));
      }
    });

    dialog.show();

    // The message view is looked up after show(), once the dialog's layout has been built.
    TextView textView = (TextView) dialog.findViewById(android.R.id.message);
    textView.setTypeface(Fonts.getFont(activity.getApplicationContext(), R.font.yoryar_one_bold));
  }
  /**
   * Address of the update JSON, set in the constructor and read by UpdateCheckTask.
   */
  public String updateUrl;
  public DownloadManager downloadManager;
  /**
   * Public Downloads path ending in a slash; created in the constructor if it does not exist.
   */
  public String downloadDir;
  /**
   * Null until UpdateCheckTask parses a response; the dialog buttons open it.
   */
  public String downloadLink = null;
  /**
   * Zero until a response is parsed; then compared with the installed versionCode.
   */
  public int latestVersionCode = 0;
  public Activity activity;

  public AppUpdater(Activity activity) {
    this.updateUrl = "https://app-updates.example/app/news/update_ads.json";
    this.activity = activity;
    downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
    downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/";
    File dirFile = new File(downloadDir);
    if (!dirFile.exists()) {
      dirFile.mkdirs();
    }
    // RECEIVER_EXPORTED lets the download manager's system broadcast reach this receiver.
    activity.registerReceiver(onDownloadComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
    // The pool executor lets the check run alongside other AsyncTasks instead of queuing behind
    // them.
    new UpdateCheckTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
  }

}
