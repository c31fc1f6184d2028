// Stand-in for ExoPlayer's StreamVolumeManager: its context and its volume receiver (none is registered here).
package p3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class t2_2 {
    public final Context a;
    public b_2 e;

    t2_2(Context context) {
        a = context;
    }

    public static final class b_2 extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }
}
