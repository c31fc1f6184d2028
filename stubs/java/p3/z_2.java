// Stand-in for ExoPlayer's player builder: the context, the seek increments and whether it is built.
package p3;

import android.content.Context;

public final class z_2 {
    public final Context a;
    /** Seek back, in ms. */
    public long n;
    /** Seek forward, in ms. */
    public long o;
    public boolean s;

    public z_2(Context context) {
        a = context;
    }
}
