/*
 * Provides parameterless void methods that share no state, so they may be called in any order;
 * bodies are either empty or a for loop over a local counter with no work per pass.
 */
package com.elmevex.first;

public class RallaNexK {
    public void doNothing_1() {
    }

    public void loopFrom4_2() {
        // The loop makes six passes, for i = 4 through 9; loopFrom4_10 below runs the same range.
        for (int i = 4; i < 10; i++) {
        }
    }

    public void loopFrom3_3() {
        for (int i = 3; i < 10; i++) {
        }
    }

    public void doNothing_4() {
    }

    public void loopFrom7_5() {
        for (int i = 7; i < 10; i++) {
        }
    }

    public void doNothing_6() {
    }

    public void loopFrom3_7() {
        for (int i = 3; i < 10; i++) {
        }
    }

    public void doNothing_8() {
    }

    public void loopFrom5_9() {
        for (int i = 5; i < 10; i++) {
        }
    }

    public void loopFrom4_10() {
        for (int i = 4; i < 10; i++) {
        }
    }

    public void doNothing_11() {
    }

    public void loopFrom0_12() {
        // The loop makes ten passes, for i = 0 through 9.
        for (int i = 0; i < 10; i++) {
        }
    }

    public void loopFrom1_13() {
        for (int i = 1; i < 10; i++) {
        }
    }

    public void doNothing_14() {
    }

    public void loopFrom2_15() {
        for (int i = 2; i < 10; i++) {
        }
    }

    public void doNothing_16() {
    }
}
