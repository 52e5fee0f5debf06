/*
 * Appends items to an ArrayList in call order; getItems returns that same live list.
 */
package app.startup;

import java.util.ArrayList;
import java.util.List;

public class TrackingList<T> {

    public List<T> items = new ArrayList<>();

    public List<T> getItems() {
        return items;
    }

    public void add(T item) {
        items.add(item);
    }

}
