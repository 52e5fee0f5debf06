package weblistener;

/**
 * Hears how an ad page loads. The page reports under one set of names and its listeners answer
 * under another; each default hands on to the other name, so whichever one a listener overrides
 * runs.
 */
public interface WebLoadListener {
    default void onLoadStarted() {
        onStart();
    }

    default void onLoadFinished() {
        onReady();
    }

    default void onUrlLoading(String url) {
        onUrlChanged(url);
    }

    default void onLoadError(String message) {
        onError(message);
    }

    default void onStart() {
    }

    default void onReady() {
    }

    default void onUrlChanged(String url) {
    }

    default void onError(String message) {
    }
}
