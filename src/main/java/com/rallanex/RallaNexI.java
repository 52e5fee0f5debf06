/*
 * No parameters, return values or fields tie these methods together, so each call stands alone.
 * Every body is empty or counts a local index up to 10 with nothing inside the loop.
 */
package com.rallanex;

public class RallaNexI {
    public void spinLoop1() {
        for (int i = 3; i < 10; i++) {
        }
    }

    public void spinLoop2() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void stepIdle3() {
    }

    public void stepIdle4() {
    }

    public void stepIdle5() {
    }

    public void stepIdle6() {
    }

    public void stepIdle7() {
    }

    public void stepIdle8() {
    }

    public void spinLoop9() {
        // Four passes, from i = 6 to i = 9.
        for (int i = 6; i < 10; i++) {
        }
    }

    public void stepIdle10() {
    }

    public void spinLoop11() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void stepIdle12() {
    }

    public void stepIdle13() {
    }

    public void spinLoop14() {
        for (int i = 1; i < 10; i++) {
        }
    }

    public void stepIdle15() {
    }

    public void spinLoop16() {
        for (int i = 4; i < 10; i++) {
        }
    }
}
