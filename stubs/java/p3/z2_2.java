// Stand-in for ExoPlayer's VideoSize (type only).
package p3;

public final class z2_2 {
}
