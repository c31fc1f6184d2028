// Stand-in for ExoPlayer's analytics collector: the handler it releases on.
package q3;

import n5.l_2;

public final class g0_2 {
    public l_2 q;

    public g0_2(l_2 handler) {
        q = handler;
    }
}
