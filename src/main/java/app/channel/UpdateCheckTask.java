/*
 * Fetches the update JSON off the main thread and, back on it, shows the update dialog when the
 * published versionCode is higher than the installed one. It writes downloadLink and
 * latestVersionCode into the owning AppUpdater.
 */
package app.channel;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateCheckTask extends AsyncTask
{
  public final AppUpdater owner;
  public UpdateCheckTask(AppUpdater ad) { owner = ad; }

  @Override
  public Object doInBackground(Object[] params) {
      try {
        // The result may be a body, an empty string or an error message; all reach onPostExecute
        // as text.
        return AppUpdater.fetchUrl(owner, owner.updateUrl);
      } catch (Exception e) {
        return e.getMessage();
      }
  }

  @Override
  public void onPostExecute(Object response) {
    String result = (String) response;
    super.onPostExecute(response);
    // A screen destroyed meanwhile (rotated or finished) can no longer show the dialog
    if (result != null && !owner.activity.isDestroyed()){
      try {
        // Non-JSON text or a missing key throws JSONException, which is caught below with no
        // dialog shown; downloadLink may already be set by then.
        JSONObject jsonObject = new JSONObject(result);
        String title = jsonObject.getString("title");
        String message = jsonObject.getString("message");
        owner.downloadLink = jsonObject.getString("link");
        boolean force = jsonObject.getBoolean("force");
        owner.latestVersionCode = jsonObject.getInt("versionCode");
        PackageManager packageManager = owner.activity.getPackageManager();
        // If the package lookup fails this stays 0, so any positive latestVersionCode shows the
        // dialog.
        int currentVersionCode = 0;
        try {
          PackageInfo packageInfo = packageManager.getPackageInfo(owner.activity.getPackageName(), 0);
          currentVersionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
          e.printStackTrace();
        }
        // E.g. latest 12 against installed 11 shows the dialog; equal codes do not.
        if (owner.latestVersionCode > currentVersionCode) {
          owner.showUpdateDialog(title, message, force);
        }
      } catch (JSONException e) {
      }
    }
  }

}
