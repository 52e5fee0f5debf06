/*
 * Groups parameterless void methods sharing no state; most return at once, while the others step a
 * local counter up to 9 over an empty body.
 */
package com.elmevex.second;

public class RallaNexR {
    public void doNothing_1() {
    }

    public void doNothing_2() {
    }

    public void loopFrom1_3() {
        // The loop makes nine passes, for i = 1 through 9.
        for (int i = 1; i < 10; i++) {
        }
    }

    public void doNothing_4() {
    }

    public void loopFrom8_5() {
        for (int i = 8; i < 10; i++) {
        }
    }

    public void loopFrom6_6() {
        // The loop makes four passes, for i = 6 through 9, as in loopFrom6_7.
        for (int i = 6; i < 10; i++) {
        }
    }

    public void loopFrom6_7() {
        for (int i = 6; i < 10; i++) {
        }
    }

    public void doNothing_8() {
    }

    public void doNothing_9() {
    }

    public void doNothing_10() {
    }

    public void loopFrom0_11() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void doNothing_12() {
    }

    public void doNothing_13() {
    }

    public void doNothing_14() {
    }

    public void doNothing_15() {
    }

    public void doNothing_16() {
    }
}
