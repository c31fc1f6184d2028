// Stand-in for ExoPlayer's AudioFocusManager: no audio is played here, so no focus is ever requested.
package p3;

public final class e_2 {
    public Object c;

    /** Abandons the focus: none is held. */
    public void a() {
    }

    /** The focus answer for a state: playing is always allowed here. */
    public int e(int state, boolean playWhenReady) {
        return 1;
    }
}
