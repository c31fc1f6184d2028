package app.channel;

import android.os.CountDownTimer;
import android.view.View;

import com.weldevel.ChannelActivity;
import com.weldevel.R;

import ads.AdLoadRequest;
import fullscreen.FullscreenAd;
import util.StringBuilders;

public final class AdTimer extends CountDownTimer
{
  public final ChannelActivity activity;
  public AdTimer(ChannelActivity activity) {
    super(6000,1000);
    this.activity = activity;
  }

  @Override
  public void onFinish() {
    activity.statusText.setText("done!");
    activity.adView.setVisibility(View.GONE);
    AdLoadRequest request = new AdLoadRequest(new AdLoadRequest.Builder());
    FullscreenAd.load(activity, activity.getString(R.string.admob_interstitial_id), request, new ChannelAdCallback(activity));
  }

  @Override
  public void onTick(long millisUntilFinished) {
    activity.statusText.setText(StringBuilders.of("seconds remaining: ").append(millisUntilFinished / 1000L).toString());
  }
}
