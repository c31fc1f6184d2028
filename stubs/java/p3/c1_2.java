// Stand-in for ExoPlayer's library info: the registered module names.
package p3;

import java.util.HashSet;

public final class c1_2 {
    public static final HashSet<String> a = new HashSet<>();
    public static String b = "";
}
