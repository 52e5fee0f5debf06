package app.startup;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * A component that is created from a {@link Context} and names the initializers it depends on.
 */
public interface Initializer<T> {
    /**
     * Must not return null.
     */
    @NonNull
    T create(@NonNull Context context);

    /**
     * Names the initializers this one needs first.
     */
    @NonNull
    List<Class<? extends Initializer<?>>> dependencies();
}
