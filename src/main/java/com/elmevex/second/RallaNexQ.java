/*
 * Holds void methods with no parameters or fields; most bodies are empty, and the rest count a
 * local int up to 9 with nothing done in the loop.
 */
package com.elmevex.second;

public class RallaNexQ {
    public void doNothing_1() {
    }

    public void doNothing_2() {
    }

    public void loopFrom5_3() {
        // The loop makes five passes, for i = 5 through 9.
        for (int i = 5; i < 10; i++) {
        }
    }

    public void doNothing_4() {
    }

    public void doNothing_5() {
    }

    public void doNothing_6() {
    }

    public void doNothing_7() {
    }

    public void doNothing_8() {
    }

    public void loopFrom0_9() {
        // Starting at 0, the body runs ten times.
        for (int i = 0; i < 10; i++) {
        }
    }

    public void doNothing_10() {
    }

    public void doNothing_11() {
    }

    public void doNothing_12() {
    }

    public void loopFrom2_13() {
        for (int i = 2; i < 10; i++) {
        }
    }

    public void loopFrom2_14() {
        for (int i = 2; i < 10; i++) {
        }
    }

    public void doNothing_15() {
    }

    public void doNothing_16() {
    }
}
