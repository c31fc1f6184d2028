// Stand-in for ExoPlayer's player-released event: the listener here has no callback for it.
package p3;

import events.ListenerList;

public final class i0_2 implements ListenerList.Event {
    @Override
    public void invoke(Object listener) {
    }
}
