package app.base;

/**
 * Null-safe object helpers.
 */
public final class Objects {

    private Objects() {}

    /**
     * True when both are null, or when {@code a.equals(b)}.
     */
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
