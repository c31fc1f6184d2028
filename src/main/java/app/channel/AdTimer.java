/*
 * Counts six seconds down in one-second steps on a ChannelActivity, showing the remaining seconds
 * in its text view, then hides the ad view and loads a fullscreen ad whose callback shows it.
 */
package app.channel;

import android.os.CountDownTimer;
import android.view.View;

import com.weldevel.ChannelActivity;
import com.weldevel.R;

import fullscreen.FullscreenAd;
import q5.d_2;

public final class AdTimer extends CountDownTimer
{
  public final ChannelActivity activity;
  public AdTimer(ChannelActivity activity) {
    super(6000,1000);
    this.activity = activity;
  }

  @Override
  public void onFinish() {
    activity.textView.setText("done!");
    activity.adView.setVisibility(View.GONE);
    d_2 request = new d_2(new d_2.a_2());
    FullscreenAd.load(activity, activity.getString(R.string.admob_interstitial_id), request, new ChannelAdCallback(activity));
  }

  @Override
  public void onTick(long millisUntilFinished) {
    // Integer division truncates, so 5999 ms left shows as 5.
    activity.textView.setText(new StringBuilder("seconds remaining: ").append(millisUntilFinished / 1000L).toString());
  }
}
