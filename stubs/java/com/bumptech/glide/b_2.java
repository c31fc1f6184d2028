// Stand-in for Glide's entry point: hands out request managers.
package com.bumptech.glide;

import android.content.Context;

public final class b_2 {
    static final b_2 glide = new b_2();

    public static h_2 d(Context context) {
        return new h_2(glide, context);
    }
}
