package app.collect;

import java.util.Comparator;

/**
 * A comparator that can give its reverse.
 */
public abstract class Ordering<T> implements Comparator<T> {

    /**
     * The ordering that sorts the other way round.
     */
    public abstract <S extends T> Ordering<S> reverse();
}
