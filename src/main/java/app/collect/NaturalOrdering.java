package app.collect;

import java.io.Serializable;

import app.base.Preconditions;

/**
 * An ordering that uses the natural order of the values.  The ordering throws a {@link
 * NullPointerException} when passed a null parameter.
 *
 */
public final class NaturalOrdering extends Ordering<Comparable<?>> implements Serializable {

    public static final NaturalOrdering INSTANCE = new NaturalOrdering();
    private static final long serialVersionUID = 0;

    /**
     * Deserializing returns the shared instance, so only one NaturalOrdering ever exists in use.
     */
    private Object readResolve() {
        return INSTANCE;
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public int compare(Comparable<?> left, Comparable<?> right) {
        Preconditions.checkNotNull(left);
        Preconditions.checkNotNull(right);
        // The raw cast is needed because Comparable<?> cannot accept an argument. Mismatched types
        // fail inside compareTo.
        return ((Comparable) left).compareTo(right);
    }

    @Override
    public <S extends Comparable<?>> Ordering<S> reverse() {
        // Always returns the shared reverse singleton rather than a new wrapper.
        return ReverseNaturalOrdering.INSTANCE;
    }

    @Override
    public String toString() {
        return "Ordering.natural()";
    }
}
