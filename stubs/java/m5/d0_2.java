// Stand-in for ExoPlayer's LoaderErrorThrower (type only).
package m5;

public final class d0_2 {
}
