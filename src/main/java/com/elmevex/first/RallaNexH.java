/*
 * Declares parameterless void methods over no fields, so the order of calls is irrelevant; each
 * body is empty or a counting loop from its start value to 9 with nothing done per pass.
 */
package com.elmevex.first;

public class RallaNexH {
    public void doNothing_1() {
    }

    public void doNothing_2() {
    }

    public void loopFrom4_3() {
        for (int i = 4; i < 10; i++) {
        }
    }

    public void loopFrom8_4() {
        for (int i = 8; i < 10; i++) {
        }
    }

    public void doNothing_5() {
    }

    public void doNothing_6() {
    }

    public void doNothing_7() {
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

    public void loopFrom5_12() {
        for (int i = 5; i < 10; i++) {
        }
    }

    public void loopFrom0_13() {
        // From 0 the loop makes ten passes; compare loopFrom8_4, which makes only two.
        for (int i = 0; i < 10; i++) {
        }
    }

    public void doNothing_14() {
    }

    public void loopFrom2_15() {
        for (int i = 2; i < 10; i++) {
        }
    }

    public void loopFrom4_16() {
        // The loop makes six passes, for i = 4 through 9.
        for (int i = 4; i < 10; i++) {
        }
    }
}
