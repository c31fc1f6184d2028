/*
 * Toggles a ChannelViewActivity, reached through its ScrapeDownloadLinkTask, between sensor
 * landscape and portrait when the fullscreen button is clicked, driven by the activity's
 * isFullscreen flag.
 */
package app.channel;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.weldevel.ChannelViewActivity;
import com.weldevel.R;

import compat.ContextUtils;

public final class FullscreenListener implements View.OnClickListener
{
  public final ChannelViewActivity.ScrapeDownloadLinkTask owner;
  public FullscreenListener(ChannelViewActivity.ScrapeDownloadLinkTask scrapeDownloadLinkTask)
  {
    this.owner = scrapeDownloadLinkTask;
  }
  
  @Override
  public void onClick(View view)
  {
    // False means portrait now, so switch to landscape and show the exit icon; true goes back. The
    // flag is flipped last, after both branches used its old value.
    if(!owner.activity.isFullscreen){
      owner.activity.fullscreenButton.setImageDrawable(ContextUtils.Drawables.get(owner.activity.getApplicationContext(), R.drawable.ic_baseline_fullscreen_exit));
      owner.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }else{
      owner.activity.fullscreenButton.setImageDrawable(ContextUtils.Drawables.get(owner.activity.getApplicationContext(), R.drawable.ic_baseline_fullscreen));
      owner.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    owner.activity.isFullscreen = !owner.activity.isFullscreen;
  }
}
