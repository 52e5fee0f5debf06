package adcallback;

/** The publisher's listener of a native ad. */
public interface AdListener {
    void onAdClick();

    void onAdError(int code, String message);

    void onAdImpression();

    void onAdDestroy();
}
