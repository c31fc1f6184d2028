// Stand-in for ExoPlayer's Util: the SDK level and the device text.
package n5;

import android.os.Build;

public final class h0_2 {
    public static final int a = Build.VERSION.SDK_INT;
    public static final String e = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + a;
}
