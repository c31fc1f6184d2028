// Stand-in for the support library's ActivityCompat: the permission request.
package b0;

import android.app.Activity;

public final class c_2 {
    public static void d(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
