// Stand-in for ExoPlayer's PlayerView: a frame holding the controls; no video is rendered here.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import p3.f2_2;

public class PlayerView extends FrameLayout {
    public f2_2 player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(f2_2 player) {
        this.player = player;
    }
}
