/*
 * Declares parameterless void methods that share no state; each body is either empty or a for loop
 * over a local counter that stops once it reaches 10, with no work per pass.
 */
package com.elmevex.second;

public class RallaNexP {
    public void loopFrom8_1() {
        // The loop makes two passes, for i = 8 and 9.
        for (int i = 8; i < 10; i++) {
        }
    }

    public void loopFrom2_2() {
        // The loop makes eight passes, for i = 2 through 9.
        for (int i = 2; i < 10; i++) {
        }
    }

    public void loopFrom3_3() {
        for (int i = 3; i < 10; i++) {
        }
    }

    public void loopFrom5_4() {
        for (int i = 5; i < 10; i++) {
        }
    }

    public void doNothing_5() {
    }

    public void doNothing_6() {
    }

    public void loopFrom6_7() {
        // The loop makes four passes, for i = 6 through 9.
        for (int i = 6; i < 10; i++) {
        }
    }

    public void loopFrom3_8() {
        for (int i = 3; i < 10; i++) {
        }
    }

    public void doNothing_9() {
    }

    public void loopFrom5_10() {
        for (int i = 5; i < 10; i++) {
        }
    }

    public void loopFrom3_11() {
        for (int i = 3; i < 10; i++) {
        }
    }

    public void doNothing_12() {
    }

    public void loopFrom2_13() {
        for (int i = 2; i < 10; i++) {
        }
    }

    public void doNothing_14() {
    }

    public void doNothing_15() {
    }

    public void doNothing_16() {
    }
}
