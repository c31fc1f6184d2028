// Stand-in for the support library's RecyclerView: a vertical list showing one holder's view per adapter item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    public e_2 adapter;
    public LinearLayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Every item here is laid out at once, so the size never depends on the items. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.recyclerView = this;
        layOut();
    }

    public void setAdapter(e_2 adapter) {
        this.adapter = adapter;
        layOut();
    }

    /** Shows the items in order, or reversed, gathered at the top or at the end. */
    void layOut() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        boolean reverse = layoutManager != null && layoutManager.t;
        setGravity(layoutManager != null && layoutManager.stackFromEnd ? Gravity.BOTTOM : Gravity.TOP);
        int count = adapter.a();
        for (int i = 0; i < count; i++) {
            int position = reverse ? count - 1 - i : i;
            a0_2 holder = adapter.e(this);
            holder.position = position;
            adapter.d(holder, position);
            addView(holder.itemView);
        }
    }

    /** The adapter: makes a holder, binds it to a position, and counts the items. */
    public abstract static class e_2 {
        public abstract a0_2 e(RecyclerView recyclerView);

        public abstract void d(a0_2 holder, int position);

        public abstract int a();
    }

    /** The view holder: an item view and the position it is bound to. */
    public abstract static class a0_2 {
        public final View itemView;
        int position = -1;

        public a0_2(View itemView) {
            this.itemView = itemView;
        }

        public final int c() {
            return position;
        }
    }
}
