package listener;

/** Hears what a splash ad does. */
public interface SplashAdCallback {
    void onAdImpression();

    void onAdClicked();

    void onAdClosed();
}
