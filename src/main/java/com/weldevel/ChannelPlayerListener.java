/*
 * Player listener that drives a loading indicator and the host activity's periodic progress
 * updates from one callback, z. It reaches the player, handler and runnable through host.activity,
 * so that activity must have them set before callbacks arrive. Every other override has an empty
 * body.
 */
package com.weldevel;

import android.view.View;
import android.widget.ProgressBar;

import java.util.List;

import k5.j_2;

import o5.x_2;

import p3.e2_2;
import p3.f2_2;
import p3.m1_2;
import p3.q1_2;
import p3.r_2;
import p3.z2_2;

import q4.w0_2;

public final class ChannelPlayerListener implements f2_2.d_2
{
    /**
     * Gives access to the activity whose handler, updateProgress runnable and sqPlayer z uses.
     */
    public final ChannelViewActivity.ScrapeDownloadLinkTask host;
    /**
     * Only states 2 and 3 change its visibility; any other state leaves it as it was, so it stays
     * visible until a 3 arrives.
     */
    public final ProgressBar progressBar;

    public ChannelPlayerListener(final ChannelViewActivity.ScrapeDownloadLinkTask host, ProgressBar progressBar)
    {
        this.host = host;
        this.progressBar = progressBar;
    }

    @Override
    public final void z(int state) {
        // Show the progress bar while buffering (2), hide it when ready (3)
        if (state == 2) {
            progressBar.setVisibility(View.VISIBLE);
        } else if (state == 3) {
            progressBar.setVisibility(View.GONE);
        }

        // This runs on every z call, whatever the state: when j() is false the pending
        // updateProgress is removed from handler, otherwise scheduleProgressUpdate is called.
        if (!host.activity.sqPlayer.j()) {
            // removeCallbacks matches by object identity, so this must be the same runnable
            // instance that was posted, or the pending update is not removed.
            host.activity.handler.removeCallbacks(host.activity.updateProgress);
        } else {
            // With j() true this is called again on each z callback, for example once for state 2
            // and again for a later state 3.
            host.activity.scheduleProgressUpdate();
        }
    }

    /**
     * This and every override below does nothing, so those player events change neither the
     * progress bar nor the handler.
     */
    @Override
    public final void A(r_2 playbackParameters)
    {
    }

    @Override
    public final void B(boolean flag)
    {
    }

    @Override
    public final void C(w0_2 trackGroups,
                        j_2 trackSelections)
    {
    }

    @Override
    public final void I(int i)
    {
    }

    @Override
    public final void J()
    {
    }

    @Override
    public final void L(int i)
    {
    }

    @Override
    public final void O()
    {
    }

    @Override
    public final void Q(int i, boolean flag)
    {
    }

    @Override
    public final void W(f2_2.a_2 events)
    {
    }

    @Override
    public final void X(q1_2 player)
    {
    }

    @Override
    public final void Z(f2_2.c_2 trackSelectionParameters)
    {
    }

    @Override
    public final void a(h4.a_2 cues)
    {
    }

    @Override
    public final void a0()
    {
    }

    @Override
    public final void b()
    {
    }

    @Override
    public final void b0(int reason, f2_2.e_2 oldPosition, f2_2.e_2 newPosition)
    {
    }

    @Override
    public final void c()
    {
    }

    @Override
    public final void c0(int width, int height)
    {
    }

    @Override
    public final void d0(e2_2 mediaMetadata)
    {
    }

    @Override
    public final void f()
    {
    }

    @Override
    public final void h(boolean flag)
    {
    }

    @Override
    public final void h0(z2_2 videoSize)
    {
    }

    @Override
    public final void k0(boolean flag)
    {
    }

    @Override
    public final void n(List cues)
    {
    }

    @Override
    public final void q()
    {
    }

    @Override
    public final void r(x_2 deviceInfo)
    {
    }

    @Override
    public final void s(int i)
    {
    }

    @Override
    public final void w(boolean flag)
    {
    }

    @Override
    public final void x(int i, boolean flag)
    {
    }

    @Override
    public final void y(m1_2 timeline, int reason)
    {
    }
}
