// Stand-in for ExoPlayer's player type that the listener's X receives (type only).
package p3;

public final class q1_2 {
}
