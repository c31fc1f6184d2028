// Stand-in for the ads library's LoadAdError (type only).
package ads;

public class AdLoadError {
}
