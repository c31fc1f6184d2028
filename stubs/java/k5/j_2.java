// Stand-in for ExoPlayer's TrackSelectionArray (type only).
package k5;

public final class j_2 {
}
