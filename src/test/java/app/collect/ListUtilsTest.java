/*
 * Checks ListUtils.lastIndexOf on an ArrayList and a LinkedList holding the same values, so both
 * list kinds must give the same answers.
 */
package app.collect;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.junit.Test;

public class ListUtilsTest {

    /**
     * "a" sits at 0 and 3 and null at 1 and 4, so a last match differs from a first match.
     */
    private static final List<String> VALUES = Arrays.asList("a", null, "b", "a", null, "c");

    @Test
    public void lastIndexOfFindsTheLastMatchInArrayAndLinkedLists() {
        for (List<String> list : Arrays.asList(new ArrayList<>(VALUES), new LinkedList<>(VALUES))) {
            assertEquals(3, ListUtils.lastIndexOf(list, "a"));
            assertEquals(5, ListUtils.lastIndexOf(list, "c"));
            assertEquals(4, ListUtils.lastIndexOf(list, null));
        }
    }

    @Test
    public void lastIndexOfGivesMinusOneForNoMatchAndEmptyLists() {
        for (List<String> list : Arrays.asList(new ArrayList<>(VALUES), new LinkedList<>(VALUES))) {
            assertEquals(-1, ListUtils.lastIndexOf(list, "z"));
        }
        // An empty list gives -1 whatever is sought, null included.
        assertEquals(-1, ListUtils.lastIndexOf(Collections.emptyList(), "a"));
        assertEquals(-1, ListUtils.lastIndexOf(new LinkedList<String>(), null));
        // A null sought in a list with no nulls also gives -1.
        assertEquals(-1, ListUtils.lastIndexOf(new ArrayList<>(Arrays.asList("a", "b")), null));
    }
}
