/*
 * Declares void methods that take nothing, return nothing and share no fields; each either returns
 * at once or counts a local int toward 10 with an empty loop body.
 */
package com.elmevex.second;

public class RallaNexV {
    public void loopFrom4_1() {
        // The loop makes six passes, for i = 4 through 9, matching loopFrom4_2.
        for (int i = 4; i < 10; i++) {
        }
    }

    public void loopFrom4_2() {
        for (int i = 4; i < 10; i++) {
        }
    }

    public void doNothing_3() {
    }

    public void doNothing_4() {
    }

    public void doNothing_5() {
    }

    public void loopFrom8_6() {
        // The loop makes two passes, for i = 8 and 9.
        for (int i = 8; i < 10; i++) {
        }
    }

    public void doNothing_7() {
    }

    public void doNothing_8() {
    }

    public void doNothing_9() {
    }

    public void loopFrom1_10() {
        for (int i = 1; i < 10; i++) {
        }
    }

    public void loopFrom8_11() {
        for (int i = 8; i < 10; i++) {
        }
    }

    public void doNothing_12() {
    }

    public void loopFrom0_13() {
        // The loop makes ten passes, for i = 0 through 9.
        for (int i = 0; i < 10; i++) {
        }
    }

    public void doNothing_14() {
    }

    public void loopFrom2_15() {
        for (int i = 2; i < 10; i++) {
        }
    }

    public void loopFrom2_16() {
        for (int i = 2; i < 10; i++) {
        }
    }
}
