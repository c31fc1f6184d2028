// Stand-in for the support library's window action bar, over the platform's action bar.
package g;

import android.app.ActionBar;

public class v_2 extends a_2 {
    public final ActionBar bar;
    /** The bar's title part. */
    public final TitlePart e = new TitlePart();

    public v_2(ActionBar bar) {
        this.bar = bar;
    }

    @Override
    public void a(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public final class TitlePart {
        public void setTitle(CharSequence title) {
            bar.setTitle(title);
        }

        /** Shows the bar. */
        public void i() {
            bar.show();
        }
    }
}
