/*
 * Contains parameterless void methods over no shared state, so any call order gives the same
 * outcome; bodies are empty or hold a counting loop that ends before 10.
 */
package com.elmevex.second;

public class RallaNexU {
    public void doNothing_1() {
    }

    public void doNothing_2() {
    }

    public void doNothing_3() {
    }

    public void doNothing_4() {
    }

    public void doNothing_5() {
    }

    public void loopFrom2_6() {
        // The loop makes eight passes, for i = 2 through 9; loopFrom2_16 covers the same range.
        for (int i = 2; i < 10; i++) {
        }
    }

    public void loopFrom4_7() {
        for (int i = 4; i < 10; i++) {
        }
    }

    public void loopFrom8_8() {
        // The loop makes two passes, for i = 8 and 9.
        for (int i = 8; i < 10; i++) {
        }
    }

    public void doNothing_9() {
    }

    public void doNothing_10() {
    }

    public void doNothing_11() {
    }

    public void doNothing_12() {
    }

    public void loopFrom3_13() {
        for (int i = 3; i < 10; i++) {
        }
    }

    public void loopFrom5_14() {
        for (int i = 5; i < 10; i++) {
        }
    }

    public void loopFrom6_15() {
        for (int i = 6; i < 10; i++) {
        }
    }

    public void loopFrom2_16() {
        for (int i = 2; i < 10; i++) {
        }
    }
}
