// Stand-in for ExoPlayer's ListenerSet: queues events and delivers each to every listener.
package n5;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArrayList;

import events.ListenerList;

public final class o_2 {
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
    final ArrayDeque<ListenerList.Event> queued = new ArrayDeque<>();

    /** Queues the event. */
    public void b(int eventId, ListenerList.Event event) {
        queued.add(event);
    }

    /** Delivers the queued events. */
    public void a() {
        for (ListenerList.Event event = queued.poll(); event != null; event = queued.poll()) {
            for (Object listener : listeners) {
                event.invoke(listener);
            }
        }
    }

    /** Drops the listeners and the queued events. */
    public void c() {
        listeners.clear();
        queued.clear();
    }
}
