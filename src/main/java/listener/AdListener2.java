package listener;

/** Hears what a rewarded video does. */
public interface AdListener2 {
    void onAdImpression();

    void onAdClicked();

    void onAdClosed();

    void onAdFailed(int code, String message);
}
