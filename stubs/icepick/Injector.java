/*
 * Stand-in for Icepick (saved-state injection), which no registry here serves.
 */
package icepick;

import android.os.Bundle;

import java.util.Map;

public class Injector {

    /** Saves and restores the @State fields of one class. */
    public static class Object<T> extends Injector {
        public void restore(T target, Bundle state) {
        }

        public void save(T target, Bundle state) {
        }
    }

    /** Reads and writes the fields' values under keys that start with the injector's name. */
    public static class Helper {
        private final String prefix;

        public Helper(String prefix, Map<String, Bundler<?>> bundlers) {
            this.prefix = prefix;
        }

        public String getString(Bundle state, String key) {
            return state.getString(prefix + key);
        }

        public void putString(Bundle state, String key, String value) {
            state.putString(prefix + key, value);
        }

        public boolean getBoolean(Bundle state, String key) {
            return state.getBoolean(prefix + key);
        }

        public void putBoolean(Bundle state, String key, boolean value) {
            state.putBoolean(prefix + key, value);
        }

        public Boolean getBoxedBoolean(Bundle state, String key) {
            return state.containsKey(prefix + key) ? (Boolean) state.get(prefix + key) : null;
        }

        public void putBoxedBoolean(Bundle state, String key, Boolean value) {
            if (value != null) {
                state.putBoolean(prefix + key, value);
            }
        }
    }
}
