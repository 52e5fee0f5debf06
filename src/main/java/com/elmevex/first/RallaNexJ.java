/*
 * Groups void, argument-free methods with no fields or cross-calls; each returns at once or steps
 * a local counter through an empty loop ending before 10.
 */
package com.elmevex.first;

public class RallaNexJ {
    public void loopFrom1_1() {
        // Starting at 1 gives nine passes, for i = 1 through 9.
        for (int i = 1; i < 10; i++) {
        }
    }

    public void doNothing_2() {
    }

    public void loopFrom7_3() {
        for (int i = 7; i < 10; i++) {
        }
    }

    public void doNothing_4() {
    }

    public void doNothing_5() {
    }

    public void loopFrom5_6() {
        for (int i = 5; i < 10; i++) {
        }
    }

    public void doNothing_7() {
    }

    public void loopFrom0_8() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void doNothing_9() {
    }

    public void doNothing_10() {
    }

    public void doNothing_11() {
    }

    public void loopFrom3_12() {
        // This loop makes 10 - 3 = 7 passes.
        for (int i = 3; i < 10; i++) {
        }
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
