/*
 * Collects parameterless void methods with no shared state. Each sweep method runs a local counter
 * from its start up to 9 with an empty body, so the number in its name fixes how many passes it
 * makes.
 */
package com.obvelia;

public class ItemSweeper {
    public void sweepFrom2() {
        for (int i = 2; i < 10; i++) {}
    }
    public void encode() {}

    public void sweepFrom5() {
        for (int i = 5; i < 10; i++) {}
    }
    public void decode() {}
    public void hash() {}

    public void verify() {}
    public void sign() {}
    public void sweepFrom4() {
        for (int i = 4; i < 10; i++) {}
    }
    public void compact() {}

    /**
     * Starting at 7, the loop passes 7, 8 and 9, three times. shuffleFrom2 repeats sweepFrom2's
     * range of eight passes.
     */
    public void sweepFrom7() {
        for (int i = 7; i < 10; i++) {}
    }
    public void sweepFrom6() {
        for (int i = 6; i < 10; i++) {}
    }
    public void checksum() {}
    public void shuffleFrom2() {
        for (int i = 2; i < 10; i++) {}
    }

    public void sweepFrom3() {
        for (int i = 3; i < 10; i++) {}
    }
    public void merge() {}
    public void trim() {}
}
