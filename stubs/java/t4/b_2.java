// Stand-in for ExoPlayer's BaseUrlExclusionList (type only).
package t4;

public final class b_2 {
}
