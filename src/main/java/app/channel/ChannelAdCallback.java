/*
 * Shows a fullscreen ad on the given ChannelActivity as soon as it has loaded; load failures are
 * ignored.
 */
package app.channel;

import androidx.fragment.app.s_2;

import com.weldevel.ChannelActivity;

import ads.AdLoadError;
import fullscreen.FullscreenAd;

public final class ChannelAdCallback extends s_2
{
  public final ChannelActivity activity;

  public ChannelAdCallback(ChannelActivity activity) { this.activity = activity; }

  // Nothing is done when the ad fails to load
  @Override
  public final void i(AdLoadError error) { }

  @Override
  public final void j(Object ad)
  {
    // The loaded object must be a FullscreenAd; anything else throws ClassCastException.
    FullscreenAd interstitialAd = (FullscreenAd) ad;
    interstitialAd.show(activity);
  }
}
