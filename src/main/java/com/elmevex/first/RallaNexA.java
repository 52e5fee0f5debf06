/*
 * Groups parameterless void methods that share no fields, so call order and instance do not
 * matter; each either returns at once or steps a local counter through an empty loop.
 */
package com.elmevex.first;

public class RallaNexA {
    public void loopFrom5_1() {
        // With i starting at 5 and the test i < 10, the empty body runs five times, for i = 5
        // through 9.
        for (int i = 5; i < 10; i++) {
        }
    }

    public void loopFrom2_2() {
        for (int i = 2; i < 10; i++) {
        }
    }

    public void doNothing_3() {
    }

    public void doNothing_4() {
    }

    public void doNothing_5() {
    }

    public void doNothing_6() {
    }

    public void doNothing_7() {
    }

    public void loopFrom7_8() {
        for (int i = 7; i < 10; i++) {
        }
    }

    public void loopFrom7_9() {
        for (int i = 7; i < 10; i++) {
        }
    }

    public void doNothing_10() {
    }

    public void loopFrom2_11() {
        for (int i = 2; i < 10; i++) {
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

    public void loopFrom2_16() {
        for (int i = 2; i < 10; i++) {
        }
    }
}
