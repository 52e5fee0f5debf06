package adstate;

/** Hears what an ad's video does: it started (with its length in ms), stopped, or played to the end. */
public interface AdViewListener {
    void onAdShown(long duration);

    default void onVideoStopped() {
    }

    default void onVideoCompleted() {
    }
}
