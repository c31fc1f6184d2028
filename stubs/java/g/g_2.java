// Stand-in for the support library's AppCompatActivity: a platform Activity with the action bar calls the screens make.
package g;

import android.app.Activity;

public class g_2 extends Activity {
    private v_2 actionBar;

    /** The action bar, made once over the platform's. */
    public a_2 s() {
        if (actionBar == null) {
            actionBar = new v_2(getActionBar());
        }
        return actionBar;
    }

    /** Navigate up: returns what the platform's own navigate-up returns. */
    public boolean t() {
        return super.onNavigateUp();
    }

    /** The platform's up press arrives here. */
    @Override
    public boolean onNavigateUp() {
        return t();
    }
}
