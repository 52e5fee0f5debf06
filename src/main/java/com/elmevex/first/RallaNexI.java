/*
 * Holds parameterless void methods sharing no state; most bodies are empty, and the rest count a
 * local int up to 9 with an empty loop body.
 */
package com.elmevex.first;

public class RallaNexI {
    public void doNothing_1() {
    }

    public void doNothing_2() {
    }

    public void doNothing_3() {
    }

    public void doNothing_4() {
    }

    public void doNothing_5() {
    }

    public void doNothing_6() {
    }

    public void loopFrom7_7() {
        // Starting at 7, the body runs three times: i = 7, 8, 9.
        for (int i = 7; i < 10; i++) {
        }
    }

    public void loopFrom3_8() {
        for (int i = 3; i < 10; i++) {
        }
    }

    public void doNothing_9() {
    }

    public void doNothing_10() {
    }

    public void loopFrom5_11() {
        // The loop makes five passes, for i = 5 through 9.
        for (int i = 5; i < 10; i++) {
        }
    }

    public void doNothing_12() {
    }

    public void doNothing_13() {
    }

    public void doNothing_14() {
    }

    public void loopFrom3_15() {
        for (int i = 3; i < 10; i++) {
        }
    }

    public void loopFrom5_16() {
        for (int i = 5; i < 10; i++) {
        }
    }
}
