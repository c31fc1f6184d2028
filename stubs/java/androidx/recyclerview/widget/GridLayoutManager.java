// Stand-in for the support library's GridLayoutManager, with one column.
package androidx.recyclerview.widget;

public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager() {
        super(VERTICAL);
    }
}
