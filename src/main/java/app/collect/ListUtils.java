/*
 * Implements List searches, equality and ArrayList construction. It picks index-based loops when a
 * list is RandomAccess and ListIterator or Iterator walks otherwise, so sequential lists are not
 * scanned with repeated get calls. indexOf and lastIndexOf dispatch to the public RandomAccess
 * helpers. newArrayListOf sizes its list through computeArrayListCapacity, and listEquals compares
 * element by element in list order.
 */
package app.collect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import app.base.Objects;
import app.base.Preconditions;
import app.primitives.Ints;

/**
 * Static utility methods pertaining to {@link List} instances.
 */
public final class ListUtils {

    /**
     * The iterator starts past the last element; after previous() returns a match, nextIndex()
     * equals that element's index, so a match on the first step back in a size-3 list gives 2.
     */
    public static int lastIndexOf(List<?> list, Object target) {
        if (list instanceof RandomAccess) {
            return lastIndexOfRandomAccess(list, target);
        } else {
            ListIterator<?> listIterator = list.listIterator(list.size());
            while (listIterator.hasPrevious()) {
                if (Objects.equal(target, listIterator.previous())) {
                    return listIterator.nextIndex();
                }
            }
            return -1;
        }
    }

    /**
     * After next() returns a match, previousIndex() is that element's index; -1 means nothing
     * matched, including for an empty list.
     */
    public static int indexOf(List<?> list, Object target) {
        if (list instanceof RandomAccess) {
            return indexOfRandomAccess(list, target);
        } else {
            ListIterator<?> listIterator = list.listIterator();
            while (listIterator.hasNext()) {
                if (Objects.equal(target, listIterator.next())) {
                    return listIterator.previousIndex();
                }
            }
            return -1;
        }
    }

    public static <E> ArrayList<E> newArrayList() {
        return new ArrayList<>();
    }

    @SafeVarargs
    public static <E> ArrayList<E> newArrayListOf(E... elements) {
        Preconditions.checkNotNull(elements);
        int capacity = ListUtils.computeArrayListCapacity(elements.length);
        ArrayList<E> list = new ArrayList<>(capacity);
        Collections.addAll(list, elements);
        return list;
    }

    public static int computeArrayListCapacity(int arraySize) {
        CollectPreconditions.checkNonnegative(arraySize, "arraySize");

        // The extra 5 plus a tenth of the size leaves room to grow before the ArrayList
        // reallocates, so 20 elements give 5 + 20 + 2 = 27. The sum is done in long so it cannot
        // overflow before Ints.saturatedCast narrows it.
        return Ints.saturatedCast(5L + arraySize + (arraySize / 10));
    }

    /**
     * Implementation of {@link List#lastIndexOf} for random access lists.
     * <p>
     * 随机访问列表下的lastIndexOf
     */
    public static int lastIndexOfRandomAccess(List<?> list, Object target) {
        // A null target is matched by identity because calling equals on null would throw;
        // scanning from the end makes the highest matching index win.
        if (target == null) {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i) == null) {
                    return i;
                }
            }
        } else {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (target.equals(list.get(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Implementation of {@link List#indexOf} for random access lists.
     * <p>
     * 随机访问列表下查找元素的下标
     */
    public static int indexOfRandomAccess(List<?> list, Object target) {
        // Size is read once before the loop, and the first match from index 0 wins.
        int size = list.size();
        if (target == null) {
            for (int i = 0; i < size; i++) {
                if (list.get(i) == null) {
                    return i;
                }
            }
        } else {
            for (int i = 0; i < size; i++) {
                if (target.equals(list.get(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Returns the given iterable cast to a {@link List}; the iterable must already be a list.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> toList(Iterable<T> iterable) {
        // No conversion happens: any Iterable that is not a List makes this cast throw
        // ClassCastException, and the element type is unchecked.
        return (List<T>) iterable;
    }


    public static boolean listEquals(List<?> list, Object object) {
        // The same-instance case returns true without comparing any elements.
        if (object == Preconditions.checkNotNull(list)) {
            return true;
        }
        if (!(object instanceof List)) {
            return false;
        }

        List<?> o = (List<?>) object;

        int size = list.size();
        // Differing sizes end the comparison before any element is read.
        if (size != o.size()) {
            return false;
        }

        // Index-based get is used only when both lists are RandomAccess; otherwise both iterators
        // advance together through Iterators.elementsEqual.
        if (list instanceof RandomAccess && o instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                if (!Objects.equal(list.get(i), o.get(i))) {
                    return false;
                }
            }
            return true;
        } else {
            return Iterators.elementsEqual(list.iterator(), o.iterator());
        }
    }

    /**
     * Consumes the iterator, appending its remaining elements in iteration order to a list created
     * with default capacity.
     */
    public static <E> ArrayList<E> newArrayListFrom(Iterator<? extends E> elements) {
        ArrayList<E> list = newArrayList();
        Iterators.addAll(list, elements);
        return list;
    }
}
