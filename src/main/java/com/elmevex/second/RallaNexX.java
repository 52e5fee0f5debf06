/*
 * Offers void methods with no arguments and no fields, so calls are independent of each other and
 * of the instance; each body is empty or a loop over a local counter ending at 10.
 */
package com.elmevex.second;

public class RallaNexX {
    public void doNothing_1() {
    }

    public void loopFrom7_2() {
        // The loop makes three passes, for i = 7, 8 and 9.
        for (int i = 7; i < 10; i++) {
        }
    }

    public void loopFrom8_3() {
        for (int i = 8; i < 10; i++) {
        }
    }

    public void loopFrom2_4() {
        for (int i = 2; i < 10; i++) {
        }
    }

    public void loopFrom6_5() {
        for (int i = 6; i < 10; i++) {
        }
    }

    public void loopFrom8_6() {
        for (int i = 8; i < 10; i++) {
        }
    }

    public void doNothing_7() {
    }

    public void loopFrom7_8() {
        for (int i = 7; i < 10; i++) {
        }
    }

    public void loopFrom1_9() {
        // The loop makes nine passes from 1; loopFrom1_12 repeats the same range.
        for (int i = 1; i < 10; i++) {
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

    public void loopFrom5_14() {
        // The loop makes five passes, for i = 5 through 9.
        for (int i = 5; i < 10; i++) {
        }
    }

    public void doNothing_15() {
    }

    public void doNothing_16() {
    }
}
