/*
 * Offers void methods taking no arguments and sharing no state; each one either returns straight
 * away or iterates a local counter up to 9 over an empty body, leaving nothing behind for other
 * calls.
 */
package com.elmevex.first;

public class RallaNexE {
    public void loopFrom3_1() {
        for (int i = 3; i < 10; i++) {
        }
    }

    public void doNothing_2() {
    }

    public void loopFrom0_3() {
        // Starting at 0 against the bound 10 yields ten passes, the same count as loopFrom0_5.
        for (int i = 0; i < 10; i++) {
        }
    }

    public void loopFrom4_4() {
        for (int i = 4; i < 10; i++) {
        }
    }

    public void loopFrom0_5() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void doNothing_6() {
    }

    public void loopFrom6_7() {
        // This loop makes 10 - 6 = 4 passes, for i = 6 through 9.
        for (int i = 6; i < 10; i++) {
        }
    }

    public void doNothing_8() {
    }

    public void doNothing_9() {
    }

    public void loopFrom1_10() {
        for (int i = 1; i < 10; i++) {
        }
    }

    public void doNothing_11() {
    }

    public void doNothing_12() {
    }

    public void loopFrom4_13() {
        for (int i = 4; i < 10; i++) {
        }
    }

    public void doNothing_14() {
    }

    public void loopFrom5_15() {
        for (int i = 5; i < 10; i++) {
        }
    }

    public void loopFrom7_16() {
        for (int i = 7; i < 10; i++) {
        }
    }
}
