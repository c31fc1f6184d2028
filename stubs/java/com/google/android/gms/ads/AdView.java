// Stand-in for the ads library's banner view: there is no ad network here, so it keeps the request and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    /** The last banner request. */
    public q5.d_2 request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(q5.d_2 request) {
        this.request = request;
    }
}
