// Stand-in for the ads library's interstitial ad: there is no ad network here, so a load answers at once with an ad that shows nothing.
package fullscreen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class FullscreenAd {
    /** The last ad loaded. */
    public static FullscreenAd lastLoaded;
    public final String unitId;
    /** The activity it was shown on, if any. */
    public Activity shownOn;

    FullscreenAd(String unitId) {
        this.unitId = unitId;
    }

    /** Answers on the main thread with a loaded ad. */
    public static void load(Context context, String unitId, q5.d_2 request, androidx.fragment.app.s_2 callback) {
        FullscreenAd ad = new FullscreenAd(unitId);
        lastLoaded = ad;
        new Handler(Looper.getMainLooper()).post(() -> callback.j(ad));
    }

    public void show(Activity activity) {
        shownOn = activity;
    }
}
