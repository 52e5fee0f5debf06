/*
 * Groups parameterless void methods that share no state; each returns straight away or iterates a
 * local counter from its start up to 9 over an empty body.
 */
package com.elmevex.second;

public class RallaNexN {
    public void loopFrom8_1() {
        // The loop makes two passes, for i = 8 and 9.
        for (int i = 8; i < 10; i++) {
        }
    }

    public void doNothing_2() {
    }

    public void doNothing_3() {
    }

    public void loopFrom2_4() {
        // The loop makes eight passes, for i = 2 through 9.
        for (int i = 2; i < 10; i++) {
        }
    }

    public void doNothing_5() {
    }

    public void doNothing_6() {
    }

    public void loopFrom3_7() {
        // The loop makes seven passes, for i = 3 through 9.
        for (int i = 3; i < 10; i++) {
        }
    }

    public void loopFrom2_8() {
        for (int i = 2; i < 10; i++) {
        }
    }

    public void doNothing_9() {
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

    public void doNothing_14() {
    }

    public void doNothing_15() {
    }

    public void loopFrom2_16() {
        for (int i = 2; i < 10; i++) {
        }
    }
}
