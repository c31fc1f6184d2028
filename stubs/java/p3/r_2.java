// Stand-in for ExoPlayer's PlaybackParameters (type only).
package p3;

public final class r_2 {
}
