package app.channel;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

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
  public final void onClick(View p1) {
	  final int i = this.type;
	  switch(i) {
        case 0: {
          ChannelViewActivity.ApiVideoLoadTask apiVideoLoadTask = (ChannelViewActivity.ApiVideoLoadTask) this.target;
          final ChannelViewActivity channelViewActivity = apiVideoLoadTask.activity;
          if(!channelViewActivity.isFullscreen) {
			  ImageView imageView1 = channelViewActivity.fullscreenButton;
			  Context context1 = channelViewActivity.getApplicationContext();
			  Drawable drawable1 = ContextUtils.Drawables.get(context1, R.drawable.ic_baseline_fullscreen_exit);
			  imageView1.setImageDrawable(drawable1);
			  apiVideoLoadTask.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		  }
          else{
			  ImageView imageView1 = channelViewActivity.fullscreenButton;
			  Context context1 = channelViewActivity.getApplicationContext();
			  Drawable drawable1 = ContextUtils.Drawables.get(context1, R.drawable.ic_baseline_fullscreen);
			  imageView1.setImageDrawable(drawable1);
			  apiVideoLoadTask.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		  }
          apiVideoLoadTask.activity.isFullscreen = !apiVideoLoadTask.activity.isFullscreen;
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
