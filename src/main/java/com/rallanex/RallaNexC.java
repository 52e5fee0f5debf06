/*
 * No fields and no parameters, so calls share no state and may run in any order. Every method
 * either returns immediately or first counts a local index from a fixed start up to 10 with
 * nothing in the loop body.
 */
package com.rallanex;

public class RallaNexC {
    public void spinLoop1() {
        for (int i = 3; i < 10; i++) {
        }
    }

    public void stepIdle2() {
    }

    public void stepIdle3() {
    }

    public void spinLoop4() {
        for (int i = 6; i < 10; i++) {
        }
    }

    public void spinLoop5() {
        for (int i = 5; i < 10; i++) {
        }
    }

    public void stepIdle6() {
    }

    public void stepIdle7() {
    }

    public void spinLoop8() {
        // A start of 0 runs all ten passes, i = 0 through 9.
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop9() {
        for (int i = 6; i < 10; i++) {
        }
    }

    public void stepIdle10() {
    }

    public void stepIdle11() {
    }

    public void stepIdle12() {
    }

    public void spinLoop13() {
        for (int i = 6; i < 10; i++) {
        }
    }

    public void stepIdle14() {
    }

    public void stepIdle15() {
    }

    public void spinLoop16() {
        for (int i = 5; i < 10; i++) {
        }
    }
}
