/*
 * Declares void methods without parameters or fields; each either returns immediately or counts a
 * local int from its start value up to 9, doing nothing in the loop body.
 */
package com.elmevex.first;

public class RallaNexL {
    public void doNothing_1() {
    }

    public void loopFrom4_2() {
        for (int i = 4; i < 10; i++) {
        }
    }

    public void loopFrom5_3() {
        for (int i = 5; i < 10; i++) {
        }
    }

    public void doNothing_4() {
    }

    public void loopFrom1_5() {
        // Counting from 1 to 9, the body runs nine times.
        for (int i = 1; i < 10; i++) {
        }
    }

    public void doNothing_6() {
    }

    public void loopFrom8_7() {
        // The loop makes only two passes, for i = 8 and 9.
        for (int i = 8; i < 10; i++) {
        }
    }

    public void doNothing_8() {
    }

    public void loopFrom0_9() {
        // The loop makes ten passes, for i = 0 through 9.
        for (int i = 0; i < 10; i++) {
        }
    }

    public void doNothing_10() {
    }

    public void doNothing_11() {
    }

    public void doNothing_12() {
    }

    public void loopFrom7_13() {
        for (int i = 7; i < 10; i++) {
        }
    }

    public void loopFrom6_14() {
        for (int i = 6; i < 10; i++) {
        }
    }

    public void doNothing_15() {
    }

    public void loopFrom5_16() {
        for (int i = 5; i < 10; i++) {
        }
    }
}
