/*
 * Checks NaturalOrdering.INSTANCE: it sorts values by their own compareTo, its reverse sorts them
 * the other way and reverses back to the same instance, nulls and values of different types throw,
 * and serializing it reads back the shared instance.
 */
package app.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class NaturalOrderingTest {

    @Test
    public void sortsByNaturalOrderAndItsReverseTheOtherWay() {
        List<Comparable<?>> list = new ArrayList<>(Arrays.asList(3, 1, 2));
        list.sort(NaturalOrdering.INSTANCE);
        assertEquals(Arrays.asList(1, 2, 3), list);
        list.sort(NaturalOrdering.INSTANCE.reverse());
        assertEquals(Arrays.asList(3, 2, 1), list);
        // Two reverses give the very same object, not an equal copy.
        assertSame(NaturalOrdering.INSTANCE, NaturalOrdering.INSTANCE.reverse().reverse());
        assertTrue(NaturalOrdering.INSTANCE.compare("b", "a") > 0);
    }

    @Test
    public void nullsAndMismatchedTypesThrow() {
        // A null on either side throws NullPointerException, and so does the reversed ordering.
        assertThrows(NullPointerException.class, () -> NaturalOrdering.INSTANCE.compare(null, 1));
        assertThrows(NullPointerException.class, () -> NaturalOrdering.INSTANCE.compare(1, null));
        assertThrows(NullPointerException.class, () -> NaturalOrdering.INSTANCE.reverse().compare(null, 1));
        // An Integer compared with a String throws ClassCastException.
        assertThrows(ClassCastException.class, () -> NaturalOrdering.INSTANCE.compare(1, "a"));
    }

    @Test
    public void deserializingGivesTheSharedInstance() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(NaturalOrdering.INSTANCE);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            // assertSame checks identity, so reading the object back must yield INSTANCE itself,
            // not a new object.
            assertSame(NaturalOrdering.INSTANCE, in.readObject());
        }
    }

    /**
     * Wraps JUnit's assertThrows so a plain Runnable lambda can be passed; call::run adapts it to
     * the ThrowingRunnable JUnit expects.
     */
    private static void assertThrows(Class<? extends Throwable> type, Runnable call) {
        org.junit.Assert.assertThrows(type, call::run);
    }
}
