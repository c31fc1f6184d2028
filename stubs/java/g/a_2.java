// Stand-in for the support library's ActionBar.
package g;

public abstract class a_2 {
    /** Shows the home-as-up arrow, or hides it. */
    public abstract void a(boolean showHomeAsUp);
}
