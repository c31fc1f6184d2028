// Stand-in for ExoPlayer's internal playback thread: a HandlerThread that reads the media; message 7 releases it.
package p3;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import n5.l_2;

public final class b1 implements Handler.Callback {
    public final HandlerThread r = new HandlerThread("ExoPlayer:Playback");
    public final l_2 q;
    /** Released. */
    public boolean I;
    /** Release timeout, in ms. */
    public long E = 500;

    b1() {
        r.start();
        q = new l_2(new Handler(r.getLooper(), this));
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what != 7) {
            return false;
        }
        r.quit();
        synchronized (this) {
            I = true;
            notifyAll();
        }
        return true;
    }

    /** Waits until the condition holds or about timeoutMs have passed. */
    public synchronized void f0(y0_2 condition, long timeoutMs) {
        for (long waited = 0; !condition.a() && waited < timeoutMs; waited++) {
            try {
                wait(1);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
