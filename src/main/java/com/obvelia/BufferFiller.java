/*
 * Holds parameterless void methods and no fields, so no call depends on another or on call order.
 * Each numbered fill method steps a local index from its start value up to 9 and returns nothing.
 */
package com.obvelia;

public class BufferFiller {
    public void fillZero() {}
    public void fillPattern() {}
    public void fillFrom4() {
        for (int i = 4; i < 10; i++) {}
    }
    public void zeroize() {}

    public void fillFrom7() {
        for (int i = 7; i < 10; i++) {}
    }
    public void wipe() {}
    public void fillFrom6() {
        for (int i = 6; i < 10; i++) {}
    }
    public void rewindBuffer() {}

    public void sealBuffer() {}
    public void grow() {}
    public void shrink() {}
    /**
     * Starting at 1, the empty loop makes nine passes (1 through 9). padFrom1 below runs the same
     * range.
     */
    public void fillFrom1() {
        for (int i = 1; i < 10; i++) {}
    }

    public void fillFrom2() {
        for (int i = 2; i < 10; i++) {}
    }
    public void padFrom1() {
        for (int i = 1; i < 10; i++) {}
    }

    public void fillFrom3() {
        for (int i = 3; i < 10; i++) {}
    }
    public void fillFrom5() {
        for (int i = 5; i < 10; i++) {}
    }
}
