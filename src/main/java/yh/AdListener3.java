package yh;

/** The publisher's listener of a banner. */
public interface AdListener3 {
    void onAdLoaded();

    void onAdImpression();

    void onAdFailed(int code, String message);
}
