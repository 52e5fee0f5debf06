/*
 * Stand-in for Icepick (saved-state injection), which no registry here serves.
 */
package icepick;

import android.os.Bundle;

/** Saves a field of a type Icepick cannot put into a Bundle itself. */
public interface Bundler<T> {
    void put(String key, T value, Bundle bundle);

    T get(String key, Bundle bundle);
}
