// Stand-in for ExoPlayer's ListenerSet: the event that it hands to each listener.
package events;

public final class ListenerList {
    public interface Event {
        void invoke(Object listener);
    }
}
