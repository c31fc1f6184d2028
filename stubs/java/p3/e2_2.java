// Stand-in for ExoPlayer's MediaMetadata (type only).
package p3;

public final class e2_2 {
}
