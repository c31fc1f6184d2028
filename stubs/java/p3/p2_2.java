// Stand-in for ExoPlayer's SimpleExoPlayer: no decoding or rendering here; preparing reads the item's uri on the
// playback thread, and the state goes to buffering, then ready when the uri can be read or idle when it can't.
package p3;

import android.media.AudioTrack;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.util.Collections;
import java.util.List;

import n5.l_2;
import q3.g0_2;

public class p2_2 implements f2_2 {
    public final x0 d;
    public final g0_2 h;
    public final Noisy i = new Noisy();
    public final p3.e_2 j = new p3.e_2();
    public final t2_2 k;
    public AudioTrack o;
    public Surface q;
    public List<m1_2> C = Collections.emptyList();

    public p2_2(z_2 builder) {
        k = new t2_2(builder.a);
        h = new g0_2(new l_2(new Handler(Looper.getMainLooper())));
        d = new x0(h);
    }

    /** Adds a listener. */
    public void I(f2_2.d_2 listener) {
        d.i.listeners.add(listener);
    }

    @Override
    public void U(List<m1_2> items) {
        C = items;
    }

    /** Prepares the first item. */
    public void b() {
        d.prepare(C.isEmpty() ? Uri.EMPTY : C.get(0).uri);
    }

    /** Play when ready. */
    public void s(boolean playWhenReady) {
        d.setPlayWhenReady(playWhenReady);
    }

    public boolean j() {
        return d.playWhenReady;
    }

    /** The playback state. */
    public int v() {
        return d.E.e;
    }

    /** The position in ms. */
    public long V() {
        return d.position();
    }

    /** Checks that the player is used on the main thread. */
    public void k0() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    /** Lets go of the surface: no surface callbacks are ever added here. */
    public void f0() {
    }

    /** Stand-in for the becoming-noisy receiver: none is registered, so disabling it only records that. */
    public static final class Noisy {
        public boolean enabled = true;

        public void a() {
            enabled = false;
        }
    }
}
