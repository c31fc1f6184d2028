// Stand-in for ExoPlayer's "internal player released" condition.
package p3;

public final class y0_2 {
    public final b1 internal;

    public y0_2(b1 internal) {
        this.internal = internal;
    }

    public boolean a() {
        return internal.I;
    }
}
