/*
 * The same back-blocking toggle as LockButtonListener, reached through an ApiVideoLoadTask: the
 * lock icon is swapped and the controls are hidden while blocking is on.
 */
package app.channel;

import android.view.View;
import android.widget.ImageView;

import com.weldevel.ChannelViewActivity;
import com.weldevel.R;

import compat.ContextUtils;

public final class LockIconListener implements View.OnClickListener
{
  public final ChannelViewActivity.ApiVideoLoadTask owner;
  public final ImageView lockIcon;
  
  public LockIconListener(ChannelViewActivity.ApiVideoLoadTask apiVideoLoadTask, ImageView lockIcon)
  {
    this.owner = apiVideoLoadTask;
    this.lockIcon = lockIcon;
  }
  
  @Override
  public void onClick(View view)
  {
    // The flag is read to pick the icon, then flipped, and the flipped value goes to
    // setControlsHidden, so true hides the controls.
    if(owner.activity.isBackBlocked){
      lockIcon.setImageDrawable(ContextUtils.Drawables.get(owner.activity.getApplicationContext(), R.drawable.ic_outline_lock_open));
    }else{
      lockIcon.setImageDrawable(ContextUtils.Drawables.get(owner.activity.getApplicationContext(), R.drawable.ic_baseline_lock));
    }
    owner.activity.isBackBlocked = !owner.activity.isBackBlocked;
    owner.activity.setControlsHidden(owner.activity.isBackBlocked);
  }
}
