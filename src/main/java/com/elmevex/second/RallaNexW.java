/*
 * Holds parameterless void methods with no state; most bodies are empty, and the others iterate a
 * local counter up to 9 doing nothing per pass.
 */
package com.elmevex.second;

public class RallaNexW {
    public void doNothing_1() {
    }

    public void doNothing_2() {
    }

    public void doNothing_3() {
    }

    public void doNothing_4() {
    }

    public void loopFrom8_5() {
        // The loop makes two passes, for i = 8 and 9.
        for (int i = 8; i < 10; i++) {
        }
    }

    public void doNothing_6() {
    }

    public void doNothing_7() {
    }

    public void doNothing_8() {
    }

    public void doNothing_9() {
    }

    public void doNothing_10() {
    }

    public void doNothing_11() {
    }

    public void loopFrom7_12() {
        // The loop makes three passes, for i = 7 through 9.
        for (int i = 7; i < 10; i++) {
        }
    }

    public void loopFrom3_13() {
        for (int i = 3; i < 10; i++) {
        }
    }

    public void doNothing_14() {
    }

    public void loopFrom6_15() {
        for (int i = 6; i < 10; i++) {
        }
    }

    public void loopFrom1_16() {
        // The loop makes nine passes, for i = 1 through 9.
        for (int i = 1; i < 10; i++) {
        }
    }
}
