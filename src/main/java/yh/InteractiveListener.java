package yh;

/** The publisher's listener of a floating interactive ad. */
public interface InteractiveListener {
    void onAdLoaded();

    void onAdImpression();

    void onAdClosed();

    void onAdFailed(int code, String message);
}
