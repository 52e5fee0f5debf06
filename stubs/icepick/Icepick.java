/*
 * Stand-in for Icepick (saved-state injection), which no registry here serves: the injector a
 * class carries (its "Name$$Icepick" class) saves and restores its @State fields.
 */
package icepick;

import android.os.Bundle;

public final class Icepick {

    private Icepick() {
    }

    public static void saveInstanceState(Object target, Bundle state) {
        Injector.Object<Object> injector = injectorFor(target);
        if (injector != null && state != null) {
            injector.save(target, state);
        }
    }

    public static void restoreInstanceState(Object target, Bundle state) {
        Injector.Object<Object> injector = injectorFor(target);
        if (injector != null) {
            injector.restore(target, state);
        }
    }

    /** The injector of the nearest class of [target] that has one; null when none has. */
    @SuppressWarnings("unchecked")
    private static Injector.Object<Object> injectorFor(Object target) {
        for (Class<?> c = target.getClass(); c != null && !c.getName().startsWith("android"); c = c.getSuperclass()) {
            try {
                return (Injector.Object<Object>) Class.forName(c.getName() + "$$Icepick").getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException ignored) {
                // this class has no injector; try its superclass
            }
        }
        return null;
    }
}
