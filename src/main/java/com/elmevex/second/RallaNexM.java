/*
 * Holds void, argument-free methods with no fields, so no call depends on an earlier one; each
 * body is empty or counts a local int toward 10 with nothing done per step.
 */
package com.elmevex.second;

public class RallaNexM {
    public void loopFrom0_1() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void doNothing_2() {
    }

    public void loopFrom3_3() {
        for (int i = 3; i < 10; i++) {
        }
    }

    public void doNothing_4() {
    }

    public void doNothing_5() {
    }

    public void loopFrom7_6() {
        // The loop makes three passes, for i = 7, 8 and 9.
        for (int i = 7; i < 10; i++) {
        }
    }

    public void loopFrom5_7() {
        for (int i = 5; i < 10; i++) {
        }
    }

    public void doNothing_8() {
    }

    public void doNothing_9() {
    }

    public void doNothing_10() {
    }

    public void doNothing_11() {
    }

    public void loopFrom1_12() {
        // The loop makes nine passes, for i = 1 through 9.
        for (int i = 1; i < 10; i++) {
        }
    }

    public void doNothing_13() {
    }

    public void doNothing_14() {
    }

    public void loopFrom4_15() {
        for (int i = 4; i < 10; i++) {
        }
    }

    public void loopFrom7_16() {
        for (int i = 7; i < 10; i++) {
        }
    }
}
