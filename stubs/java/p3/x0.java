// Stand-in for ExoPlayer's ExoPlayerImpl: the playback info, the listeners, play-when-ready and the position.
package p3;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashSet;

import n5.l_2;
import n5.o_2;
import q3.g0_2;

public final class x0 {
    public final b1 h = new b1();
    public final o_2 i = new o_2();
    /** Posts to the main thread. */
    public final l_2 f = new l_2(new Handler(Looper.getMainLooper()));
    public final g0_2 o;
    public final Listeners q = new Listeners();
    public d2_2 E = new d2_2(1, null);
    boolean playWhenReady;
    long positionMs;
    /** When playing while ready began, or -1. */
    long since = -1;

    x0(g0_2 collector) {
        o = collector;
        q.listeners.add(collector);
    }

    /** Buffering, then the uri is read on the playback thread: ready when it can be, idle when not. */
    void prepare(Uri uri) {
        setState(2);
        h.q.e(() -> {
            int state = 3;
            try (InputStream in = new URL(uri.toString()).openStream()) {
                in.read();
            } catch (IOException e) {
                state = 1;
            }
            int result = state;
            f.e(() -> setState(result));
        });
    }

    void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        track();
    }

    long position() {
        return positionMs + (since < 0 ? 0 : SystemClock.elapsedRealtime() - since);
    }

    /** Stops: idle. */
    public void m0(Exception error) {
        setState(1);
    }

    void setState(int state) {
        if (E.e == state) {
            return;
        }
        E = E.f(state);
        track();
        i.b(4, listener -> ((f2_2.d_2) listener).z(state));
        i.a();
    }

    /** Banks the position played so far and starts counting again if playing while ready. */
    private void track() {
        positionMs = position();
        since = playWhenReady && E.e == 3 ? SystemClock.elapsedRealtime() : -1;
    }

    /** Stand-in for the bandwidth meter's listeners. */
    public static final class Listeners {
        public final HashSet<g0_2> listeners = new HashSet<>();

        public void i(g0_2 listener) {
            listeners.remove(listener);
        }
    }
}
