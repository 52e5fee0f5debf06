/*
 * Bundles void methods that take no input, return nothing and share no state; each is either empty
 * or a loop whose counter is local and whose body performs no work.
 */
package com.elmevex.first;

public class RallaNexG {
    public void doNothing_1() {
    }

    public void doNothing_2() {
    }

    public void loopFrom7_3() {
        for (int i = 7; i < 10; i++) {
        }
    }

    public void loopFrom3_4() {
        for (int i = 3; i < 10; i++) {
        }
    }

    public void loopFrom8_5() {
        // This loop makes 10 - 8 = 2 passes, for i = 8 and 9.
        for (int i = 8; i < 10; i++) {
        }
    }

    public void doNothing_6() {
    }

    public void doNothing_7() {
    }

    public void loopFrom6_8() {
        // This loop makes 10 - 6 = 4 passes, for i = 6 through 9.
        for (int i = 6; i < 10; i++) {
        }
    }

    public void loopFrom5_9() {
        for (int i = 5; i < 10; i++) {
        }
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

    public void doNothing_14() {
    }

    public void doNothing_15() {
    }

    public void loopFrom6_16() {
        for (int i = 6; i < 10; i++) {
        }
    }
}
