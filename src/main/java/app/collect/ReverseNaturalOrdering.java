/*
 * Orders comparables from greatest to least by swapping the arguments given to NaturalOrdering,
 * and keeps one shared instance, even after deserialization.
 */
package app.collect;

import java.io.Serializable;

import app.base.Preconditions;

/**
 * The reverse of {@link NaturalOrdering}; like it, it throws on null values.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
final class ReverseNaturalOrdering extends Ordering<Comparable<?>> implements Serializable {

    static final Ordering INSTANCE = new ReverseNaturalOrdering();
    private static final long serialVersionUID = 0;

    // Deserialization gives back the shared INSTANCE, not a new object.
    private Object readResolve() {
        return INSTANCE;
    }

    @Override
    public int compare(Comparable<?> left, Comparable<?> right) {
        // A null left throws here, before the swapped comparison runs.
        Preconditions.checkNotNull(left);
        return NaturalOrdering.INSTANCE.compare(right, left);
    }

    @Override
    public <S extends Comparable<?>> Ordering<S> reverse() {
        return (Ordering) NaturalOrdering.INSTANCE;
    }

    @Override
    public String toString() {
        return "Ordering.natural().reverse()";
    }
}
