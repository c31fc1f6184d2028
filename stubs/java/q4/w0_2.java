// Stand-in for ExoPlayer's TrackGroupArray (type only).
package q4;

public final class w0_2 {
}
