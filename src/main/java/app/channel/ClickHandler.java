/*
 * Click listener whose action is picked by a type code. Type 0 expects an ApiVideoLoadTask and
 * toggles its activity between sensor landscape and portrait, swapping the fullscreen icon; any
 * other type expects a ControlPanel and forwards the click to it.
 */
package app.channel;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.weldevel.ChannelViewActivity;
import com.weldevel.R;

import compat.ContextUtils;
import controls.ControlPanel;

public final class ClickHandler implements View.OnClickListener
{
  public final Object target;
  public final int type;

  public ClickHandler(int type, Object target) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    // A target of the wrong class for its type throws ClassCastException on click.
    switch(this.type) {
        case 0: {
          ChannelViewActivity channelViewActivity = ((ChannelViewActivity.ApiVideoLoadTask) this.target).activity;
          // The icon shows what the next tap does: the exit icon while landscape, the fullscreen
          // icon while portrait.
          if(!channelViewActivity.isFullscreen) {
            channelViewActivity.fullscreenButton.setImageDrawable(ContextUtils.Drawables.get(channelViewActivity.getApplicationContext(), R.drawable.ic_baseline_fullscreen_exit));
            channelViewActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
          }
          else{
            channelViewActivity.fullscreenButton.setImageDrawable(ContextUtils.Drawables.get(channelViewActivity.getApplicationContext(), R.drawable.ic_baseline_fullscreen));
            channelViewActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
          }
          // The flag flips only after icon and orientation were chosen from its old value.
          channelViewActivity.isFullscreen = !channelViewActivity.isFullscreen;
          return;
        }
        default: {
          ControlPanel controlPanel = (ControlPanel) this.target;
          controlPanel.onControlClicked();
          return;
        }
      }
  }
}
