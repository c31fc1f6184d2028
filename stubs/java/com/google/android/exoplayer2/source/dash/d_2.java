// Stand-in for ExoPlayer's PlayerEmsgHandler and its track handler (types only).
package com.google.android.exoplayer2.source.dash;

public final class d_2 {
    public static final class c_2 {
    }
}
