// Stand-in for Room's DatabaseConfiguration.
package c1;

import android.content.Context;

public final class a_2 {
    /** The open helper factory. */
    public final g1.c_2.Factory a;
    public final Context b;
    /** The database name. */
    public final String c;

    public a_2(g1.c_2.Factory factory, Context context, String name) {
        a = factory;
        b = context;
        c = name;
    }
}
