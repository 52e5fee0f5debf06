/*
 * Checks the collection helpers' arguments and throws IllegalArgumentException naming the argument
 * and its value.
 */
package app.collect;

/**
 * Argument checks of the collection helpers.
 */
final class CollectPreconditions {

    private CollectPreconditions() {}

    /**
     * Zero passes and is returned unchanged.
     */
    static int checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
