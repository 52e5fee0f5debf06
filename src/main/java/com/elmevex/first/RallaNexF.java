/*
 * Contains parameterless void methods that keep no fields, so any call sequence gives the same
 * result; bodies are empty or hold an empty-bodied loop that ends once the counter reaches 10.
 */
package com.elmevex.first;

public class RallaNexF {
    public void doNothing_1() {
    }

    public void doNothing_2() {
    }

    public void doNothing_3() {
    }

    public void loopFrom2_4() {
        for (int i = 2; i < 10; i++) {
        }
    }

    public void loopFrom7_5() {
        // Starting at 7, the loop body runs three times (i = 7, 8, 9) before the test i < 10
        // fails.
        for (int i = 7; i < 10; i++) {
        }
    }

    public void loopFrom2_6() {
        for (int i = 2; i < 10; i++) {
        }
    }

    public void doNothing_7() {
    }

    public void loopFrom8_8() {
        for (int i = 8; i < 10; i++) {
        }
    }

    public void doNothing_9() {
    }

    public void loopFrom7_10() {
        for (int i = 7; i < 10; i++) {
        }
    }

    public void loopFrom1_11() {
        for (int i = 1; i < 10; i++) {
        }
    }

    public void doNothing_12() {
    }

    public void loopFrom8_13() {
        for (int i = 8; i < 10; i++) {
        }
    }

    public void loopFrom6_14() {
        for (int i = 6; i < 10; i++) {
        }
    }

    public void doNothing_15() {
    }

    public void doNothing_16() {
    }
}
