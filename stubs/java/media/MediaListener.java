// Stand-in for a media event listener and its options.
package media;

public interface MediaListener {
    void onEvent();

    final class Options {
    }
}
