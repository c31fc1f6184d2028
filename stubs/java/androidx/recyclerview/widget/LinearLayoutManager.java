// Stand-in for the support library's LinearLayoutManager: the order in which the list shows its items.
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    public static final int VERTICAL = 1;
    public final int orientation;
    /** Reverse layout: the last item first. */
    public boolean t;
    public boolean stackFromEnd;
    RecyclerView recyclerView;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    /** Gathers the items at the end of the list. */
    public void X0(boolean stackFromEnd) {
        this.stackFromEnd = stackFromEnd;
        h0();
    }

    /** Checks that no layout is running: here none ever is. */
    public void c(String message) {
    }

    /** Lays the list out again. */
    public void h0() {
        if (recyclerView != null) {
            recyclerView.layOut();
        }
    }
}
