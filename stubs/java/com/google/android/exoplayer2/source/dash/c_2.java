// Stand-in for ExoPlayer's DashChunkSource (type only).
package com.google.android.exoplayer2.source.dash;

public final class c_2 {
}
