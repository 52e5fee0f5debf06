package com.torrono.sdk.util;

public final class ExceptionUtil {
    private ExceptionUtil() {
    }

    /** The exception's type and message, e.g. "IllegalStateException: no view". */
    public static String describe(Throwable e) {
        return e.getClass().getSimpleName() + ": " + e.getMessage();
    }
}
