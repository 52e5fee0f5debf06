package adview;

/**
 * A full-screen ad's view of its media: the page or video started, the end card may show, the ad
 * was seen, and it may be closed. The video's own events hand on to these.
 */
public interface AdViewListener extends adstate.AdViewListener {
    void onAdStart();

    void onMediaReady();

    void onAdFinished(long playTimestamp);

    void onAllowClose();

    @Override
    default void onAdShown(long duration) {
        onAdFinished(duration);
    }

    @Override
    default void onVideoCompleted() {
        onMediaReady();
    }

    @Override
    default void onVideoStopped() {
        onAllowClose();
    }
}
