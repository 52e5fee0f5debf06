/*
 * Defines an unchecked exception whose four constructors hand the message and cause straight to
 * RuntimeException, so callers need not declare it.
 */
package com.altezo.official;

public final class BrException extends RuntimeException {
    public BrException() {
        super();
    }

    public BrException(String message) {
        super(message);
    }

    public BrException(String message, Throwable cause) {
        super(message, cause);
    }

    public BrException(Throwable cause) {
        super(cause);
    }
}
