// Stand-in for ExoPlayer's cues (type only).
package h4;

public final class a_2 {
}
