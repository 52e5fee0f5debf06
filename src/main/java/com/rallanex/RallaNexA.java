/*
 * Parameterless void methods with no fields, so no state passes between them and any call order
 * works. Each body is empty or runs a loop that does nothing but count from a fixed start to 10.
 */
package com.rallanex;

public class RallaNexA {
    public void stepIdle1() {
    }

    public void spinLoop2() {
        // Three passes, i = 7, 8, 9.
        for (int i = 7; i < 10; i++) {
        }
    }

    public void spinLoop3() {
        for (int i = 6; i < 10; i++) {
        }
    }

    public void stepIdle4() {
    }

    public void spinLoop5() {
        for (int i = 5; i < 10; i++) {
        }
    }

    public void spinLoop6() {
        for (int i = 4; i < 10; i++) {
        }
    }

    public void stepIdle7() {
    }

    public void stepIdle8() {
    }

    public void spinLoop9() {
        for (int i = 6; i < 10; i++) {
        }
    }

    public void spinLoop10() {
        // Eight passes, since the loop counts from 2 up to 9.
        for (int i = 2; i < 10; i++) {
        }
    }

    public void spinLoop11() {
        for (int i = 4; i < 10; i++) {
        }
    }

    public void spinLoop12() {
        for (int i = 6; i < 10; i++) {
        }
    }

    public void spinLoop13() {
        for (int i = 5; i < 10; i++) {
        }
    }

    public void stepIdle14() {
    }

    public void stepIdle15() {
    }

    public void stepIdle16() {
    }
}
