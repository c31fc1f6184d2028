// Stand-in for Glide's RequestManager: the entry point and the Context that requests load for.
package com.bumptech.glide;

import android.content.Context;

public final class h_2 {
    public final b_2 j;
    public final Context k;

    h_2(b_2 glide, Context context) {
        j = glide;
        k = context;
    }
}
