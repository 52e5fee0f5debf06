package h7;

/** The interactive pages' manager under the name the floating ad view uses; getInstance() gives the one manager. */
public final class InteractiveManager extends interactive.InteractiveManager {
    private InteractiveManager() {
    }
}
