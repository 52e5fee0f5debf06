/*
 * Declares void, argument-free methods over no shared state, so they can run in any order; some
 * have empty bodies and others count a local int up to 9 without doing work per pass.
 */
package com.elmevex.first;

public class RallaNexC {
    public void doNothing_1() {
    }

    public void doNothing_2() {
    }

    public void loopFrom8_3() {
        // The pass count is 10 minus the start value: 10 - 8 = 2 passes here.
        for (int i = 8; i < 10; i++) {
        }
    }

    public void doNothing_4() {
    }

    public void doNothing_5() {
    }

    public void loopFrom3_6() {
        for (int i = 3; i < 10; i++) {
        }
    }

    public void loopFrom2_7() {
        for (int i = 2; i < 10; i++) {
        }
    }

    public void loopFrom5_8() {
        for (int i = 5; i < 10; i++) {
        }
    }

    public void doNothing_9() {
    }

    public void doNothing_10() {
    }

    public void doNothing_11() {
    }

    public void loopFrom8_12() {
        for (int i = 8; i < 10; i++) {
        }
    }

    public void doNothing_13() {
    }

    public void loopFrom5_14() {
        for (int i = 5; i < 10; i++) {
        }
    }

    public void doNothing_15() {
    }

    public void doNothing_16() {
    }
}
