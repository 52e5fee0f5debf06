/*
 * Offers void methods taking no arguments and keeping no fields, so call order has no effect; each
 * is empty or runs a loop with a local counter and an empty body.
 */
package com.elmevex.second;

public class RallaNexO {
    public void loopFrom1_1() {
        // From 1, the loop makes nine passes before i reaches 10.
        for (int i = 1; i < 10; i++) {
        }
    }

    public void doNothing_2() {
    }

    public void doNothing_3() {
    }

    public void loopFrom8_4() {
        for (int i = 8; i < 10; i++) {
        }
    }

    public void loopFrom2_5() {
        for (int i = 2; i < 10; i++) {
        }
    }

    public void doNothing_6() {
    }

    public void loopFrom5_7() {
        // The loop makes five passes, for i = 5 through 9.
        for (int i = 5; i < 10; i++) {
        }
    }

    public void doNothing_8() {
    }

    public void loopFrom5_9() {
        for (int i = 5; i < 10; i++) {
        }
    }

    public void doNothing_10() {
    }

    public void doNothing_11() {
    }

    public void loopFrom1_12() {
        for (int i = 1; i < 10; i++) {
        }
    }

    public void doNothing_13() {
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
