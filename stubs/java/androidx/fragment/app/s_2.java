// Stand-in for the ads library's interstitial load callback.
package androidx.fragment.app;

public abstract class s_2 {
    /** The ad failed to load. */
    public abstract void i(ads.AdLoadError error);

    /** The ad loaded. */
    public abstract void j(Object ad);
}
