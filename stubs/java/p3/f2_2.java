// Stand-in for ExoPlayer's Player interface: the call the screen makes, and the listener it adds.
package p3;

import java.util.List;

import k5.j_2;
import o5.x_2;
import q4.w0_2;

public interface f2_2 {
    /** Sets the media items. */
    void U(List<m1_2> items);

    interface d_2 {
        /** The playback state changed: 1 idle, 2 buffering, 3 ready, 4 ended. */
        void z(int state);

        void A(r_2 playbackParameters);

        void B(boolean flag);

        void C(w0_2 trackGroups, j_2 trackSelections);

        void I(int value);

        void J();

        void L(int value);

        void O();

        void Q(int value, boolean flag);

        void W(f2_2.a_2 events);

        void X(q1_2 player);

        void Z(f2_2.c_2 trackSelectionParameters);

        void a(h4.a_2 cues);

        void a0();

        void b();

        void b0(int reason, f2_2.e_2 oldPosition, f2_2.e_2 newPosition);

        void c();

        void c0(int width, int height);

        void d0(e2_2 mediaMetadata);

        void f();

        void h(boolean flag);

        void h0(z2_2 videoSize);

        void k0(boolean flag);

        void n(List cues);

        void q();

        void r(x_2 deviceInfo);

        void s(int value);

        void w(boolean flag);

        void x(int value, boolean flag);

        void y(m1_2 item, int reason);
    }

    /** Events (type only). */
    final class a_2 {
    }

    /** Track selection parameters (type only). */
    final class c_2 {
    }

    /** A position (type only). */
    final class e_2 {
    }
}
