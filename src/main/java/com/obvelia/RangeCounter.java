/*
 * Gathers counting and range methods without parameters or fields. Each count or tally method
 * loops a local index from a start value to the exclusive bound 10, and the range methods have
 * empty bodies.
 */
package com.obvelia;

public class RangeCounter {
    /**
     * Starting at 0 gives the full ten passes, 0 through 9.
     */
    public void countAll() {
        for (int i = 0; i < 10; i++) {}
    }
    public void rangeOpen() {}
    public void rangeClose() {}
    /**
     * Starting at 8, only two passes run, for 8 and 9. tallyFrom8 uses the same range.
     */
    public void countFrom8() {
        for (int i = 8; i < 10; i++) {}
    }

    public void countFrom6() {
        for (int i = 6; i < 10; i++) {}
    }
    public void rangeReset() {}
    public void rangeShift() {}
    public void rangeSplit() {}

    public void rangeJoin() {}
    public void countFrom4() {
        for (int i = 4; i < 10; i++) {}
    }
    public void tallyFrom8() {
        for (int i = 8; i < 10; i++) {}
    }

    public void countFrom2() {
        for (int i = 2; i < 10; i++) {}
    }
    public void countFrom7() {
        for (int i = 7; i < 10; i++) {}
    }
    public void rangeClip() {}

    public void tallyFrom2() {
        for (int i = 2; i < 10; i++) {}
    }
    public void countFrom5() {
        for (int i = 5; i < 10; i++) {}
    }
}
