/*
 * Provides void, argument-free methods with no fields and no calls between them; each is either
 * empty or a loop counting a local int from its start value up to 9 with an empty body.
 */
package com.elmevex.second;

public class RallaNexT {
    public void doNothing_1() {
    }

    public void doNothing_2() {
    }

    public void loopFrom7_3() {
        // The loop makes three passes, for i = 7, 8 and 9.
        for (int i = 7; i < 10; i++) {
        }
    }

    public void doNothing_4() {
    }

    public void loopFrom8_5() {
        for (int i = 8; i < 10; i++) {
        }
    }

    public void loopFrom5_6() {
        for (int i = 5; i < 10; i++) {
        }
    }

    public void doNothing_7() {
    }

    public void loopFrom3_8() {
        for (int i = 3; i < 10; i++) {
        }
    }

    public void loopFrom4_9() {
        for (int i = 4; i < 10; i++) {
        }
    }

    public void loopFrom0_10() {
        // The loop makes ten passes, for i = 0 through 9.
        for (int i = 0; i < 10; i++) {
        }
    }

    public void loopFrom3_11() {
        for (int i = 3; i < 10; i++) {
        }
    }

    public void loopFrom6_12() {
        for (int i = 6; i < 10; i++) {
        }
    }

    public void loopFrom4_13() {
        for (int i = 4; i < 10; i++) {
        }
    }

    public void loopFrom1_14() {
        // The loop makes nine passes, for i = 1 through 9.
        for (int i = 1; i < 10; i++) {
        }
    }

    public void doNothing_15() {
    }

    public void doNothing_16() {
    }
}
