/*
 * Toggles back-button blocking on a ChannelViewActivity reached through its
 * ScrapeDownloadLinkTask, swapping the lock icon and hiding the player controls while blocking is
 * on.
 */
package app.channel;

import android.view.View;
import android.widget.ImageView;

import com.weldevel.ChannelViewActivity;
import com.weldevel.R;

import compat.ContextUtils;

public final class LockButtonListener implements View.OnClickListener
{
  public final ChannelViewActivity.ScrapeDownloadLinkTask owner;
  public final ImageView lockIcon;
  
  public LockButtonListener(ChannelViewActivity.ScrapeDownloadLinkTask scrapeDownloadLinkTask, ImageView imageView)
  {
    this.owner = scrapeDownloadLinkTask;
    this.lockIcon = imageView;
  }
  
  @Override
  public void onClick(View view)
  {
    // The icon shows the state after the tap: open lock when unblocking, closed lock when
    // blocking; setControlsHidden then gets the new flag.
    if(owner.activity.isBackBlocked){
      lockIcon.setImageDrawable(ContextUtils.Drawables.get(owner.activity.getApplicationContext(), R.drawable.ic_outline_lock_open));
    }else{
      lockIcon.setImageDrawable(ContextUtils.Drawables.get(owner.activity.getApplicationContext(), R.drawable.ic_baseline_lock));
    }
    owner.activity.isBackBlocked = !owner.activity.isBackBlocked;
    owner.activity.setControlsHidden(owner.activity.isBackBlocked);
  }
}
