package manager;

import java.util.ArrayList;
import java.util.List;

import entity.BaseAdItem;
import interactive.InteractiveManager;

/** The SDK's download list: the app downloads ads asked for, newest last, one per id. */
public final class ColorCycleDrawable {
    private static final ColorCycleDrawable INSTANCE = new ColorCycleDrawable();
    private final List<BaseAdItem> items = new ArrayList<>();

    public static ColorCycleDrawable getInstance() {
        return INSTANCE;
    }

    public synchronized List<BaseAdItem> getItems() {
        return new ArrayList<>(items);
    }

    /** Adds the download unless one with its id is listed; the SDK's data listeners hear of it. */
    public void add(BaseAdItem item) {
        synchronized (this) {
            for (BaseAdItem listed : items) {
                if (listed.id.equals(item.id)) {
                    return;
                }
            }
            items.add(item);
        }
        InteractiveManager.getInstance().notifyListeners("download_add", item.id, item.url);
    }

    public void remove(String id) {
        synchronized (this) {
            items.removeIf(item -> item.id.equals(id));
        }
        InteractiveManager.getInstance().notifyListeners("download_remove", id, null);
    }
}
