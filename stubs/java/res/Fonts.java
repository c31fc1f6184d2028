// Stand-in for the support library's ResourcesCompat font lookup.
package res;

import android.content.Context;
import android.graphics.Typeface;

public final class Fonts {
    public static Typeface getFont(Context context, int id) {
        return context.getResources().getFont(id);
    }
}
