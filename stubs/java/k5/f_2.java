// Stand-in for ExoPlayer's ExoTrackSelection (type only).
package k5;

public final class f_2 {
}
