/*
 * Declares a contract extending i_2 whose implementations can be given a replacement manifest with
 * its period index or a new track selection. It also declares a nested factory that builds c_2
 * instances from these inputs.
 */
package com.google.android.exoplayer2.source.dash;

import java.util.ArrayList;

import k5.f_2;

import m5.d0_2;
import m5.j0_2;

import s4.i_2;

public interface a_2 extends i_2 {

    void h(u4.c_2 newManifest, int periodIndex);

    void c(f_2 trackSelection);

    interface a_3 {

        c_2 a(d0_2 manifestLoaderErrorThrower,
                u4.c_2 manifest, t4.b_2 baseUrlExclusionList, int periodIndex,
                int[] adaptationSetIndices, f_2 trackSelection, int trackType,
                long elapsedRealtimeOffsetMs, boolean enableEventMessageTrack,
                ArrayList closedCaptionFormats, d_2.c_2 playerTrackEmsgHandler,
                j0_2 transferListener);
    }
}
