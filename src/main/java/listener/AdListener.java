package listener;

/** Hears what a full-screen ad of the SDK does. */
public interface AdListener {
    void onAdClosed();

    void onAdClicked();

    void onAdImpression();

    void onAdFailed(int code, String message);
}
