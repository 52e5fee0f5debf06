package event;

/** Hears a change in the SDK's data, such as a download added: what happened, to which item, and the new value. */
public interface DataListener {
    void onDataChanged(String action, String id, String value);
}
