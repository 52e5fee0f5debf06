/*
 * Holds parameterless void methods with no fields, return values or calls between them; each
 * returns immediately or runs a counting loop whose body is empty, so any effect is only elapsed
 * time.
 */
package com.elmevex.first;

public class RallaNexB {
    public void loopFrom3_1() {
        for (int i = 3; i < 10; i++) {
        }
    }

    public void doNothing_2() {
    }

    public void loopFrom8_3() {
        // Starting at 8, the test i < 10 passes twice, for i = 8 and 9.
        for (int i = 8; i < 10; i++) {
        }
    }

    public void doNothing_4() {
    }

    public void loopFrom4_5() {
        for (int i = 4; i < 10; i++) {
        }
    }

    public void loopFrom5_6() {
        for (int i = 5; i < 10; i++) {
        }
    }

    public void doNothing_7() {
    }

    public void doNothing_8() {
    }

    public void doNothing_9() {
    }

    public void loopFrom3_10() {
        for (int i = 3; i < 10; i++) {
        }
    }

    public void loopFrom6_11() {
        for (int i = 6; i < 10; i++) {
        }
    }

    public void loopFrom0_12() {
        // Starting at 0 gives the longest run in this class: ten passes, i = 0 through 9.
        for (int i = 0; i < 10; i++) {
        }
    }

    public void doNothing_13() {
    }

    public void loopFrom3_14() {
        for (int i = 3; i < 10; i++) {
        }
    }

    public void loopFrom1_15() {
        for (int i = 1; i < 10; i++) {
        }
    }

    public void loopFrom8_16() {
        for (int i = 8; i < 10; i++) {
        }
    }
}
