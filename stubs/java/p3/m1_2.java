// Stand-in for ExoPlayer's MediaItem and its builder: the uri to play.
package p3;

import android.net.Uri;

public final class m1_2 {
    public final Uri uri;

    m1_2(Uri uri) {
        this.uri = uri;
    }

    public static final class a_2 {
        public Uri b;

        public m1_2 a() {
            return new m1_2(b);
        }
    }
}
