// Stand-in for ExoPlayer's HandlerWrapper, over a platform Handler.
package n5;

import android.os.Handler;

public final class l_2 {
    public final Handler handler;

    public l_2(Handler handler) {
        this.handler = handler;
    }

    /** Sends an empty message. */
    public void i(int what) {
        handler.sendEmptyMessage(what);
    }

    public void e(Runnable runnable) {
        handler.post(runnable);
    }

    /** Drops every pending message and runnable. */
    public void g() {
        handler.removeCallbacksAndMessages(null);
    }
}
