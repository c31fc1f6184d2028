// Stand-in for ExoPlayer's Log.
package n5;

import android.util.Log;

public final class p {
    /** Logs a warning. */
    public static void d(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
