// Stand-in for the image slider library's view: a row of the slides' images; a tap on one reaches the listener.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

public class ImageSlider extends LinearLayout {
    public ItemClickListener listener;

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(List<m3.a_2> slides) {
        removeAllViews();
        for (m3.a_2 slide : slides) {
            ImageView image = new ImageView(getContext());
            image.setImageResource(slide.image);
            image.setOnClickListener(view -> listener.a());
            addView(image, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void a();
    }
}
