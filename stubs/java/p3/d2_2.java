// Stand-in for ExoPlayer's PlaybackInfo: the state, the period and the positions, copied on each change.
package p3;

public final class d2_2 {
    /** The playback state. */
    public final int e;
    /** The media period. */
    public final Object b;
    /** Buffered position, total buffered duration and position. */
    public long q;
    public long r;
    public long s;

    d2_2(int state, Object period) {
        e = state;
        b = period;
    }

    private d2_2 copy(int state, Object period) {
        d2_2 copy = new d2_2(state, period);
        copy.q = q;
        copy.r = r;
        copy.s = s;
        return copy;
    }

    public d2_2 f(int state) {
        return copy(state, b);
    }

    public d2_2 a(Object period) {
        return copy(e, period);
    }
}
