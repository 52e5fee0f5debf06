package app.collect;

import java.util.Collection;
import java.util.Iterator;

import app.base.Objects;
import app.base.Preconditions;

/**
 * Static helpers for {@link Iterator} instances.
 */
public final class Iterators {

    private Iterators() {}

    /**
     * True when both iterators give equal elements in the same order and end together. Both are
     * advanced as far as they were compared.
     */
    public static boolean elementsEqual(Iterator<?> iterator1, Iterator<?> iterator2) {
        while (iterator1.hasNext()) {
            if (!iterator2.hasNext() || !Objects.equal(iterator1.next(), iterator2.next())) {
                return false;
            }
        }
        return !iterator2.hasNext();
    }

    /**
     * Adds every remaining element to the collection; true when the collection changed.
     */
    public static <T> boolean addAll(Collection<T> addTo, Iterator<? extends T> iterator) {
        Preconditions.checkNotNull(addTo);
        Preconditions.checkNotNull(iterator);
        boolean changed = false;
        while (iterator.hasNext()) {
            changed |= addTo.add(iterator.next());
        }
        return changed;
    }
}
