// Stand-in for the support library's ContextCompat drawable lookup.
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ContextUtils {
    public static final class Drawables {
        public static Drawable get(Context context, int id) {
            return context.getDrawable(id);
        }
    }
}
