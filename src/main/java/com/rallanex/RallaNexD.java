/*
 * Each void method is either empty or a loop that counts a local variable up to 10. None has
 * arguments, results or fields, so calls can be made in any order.
 */
package com.rallanex;

public class RallaNexD {
    public void spinLoop1() {
        for (int i = 6; i < 10; i++) {
        }
    }

    public void spinLoop2() {
        for (int i = 5; i < 10; i++) {
        }
    }

    public void spinLoop3() {
        // From 8 there are two passes: 8 and 9.
        for (int i = 8; i < 10; i++) {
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
        // From 1 there are nine passes, ending at i = 9.
        for (int i = 1; i < 10; i++) {
        }
    }

    public void stepIdle10() {
    }

    public void stepIdle11() {
    }

    public void stepIdle12() {
    }

    public void spinLoop13() {
        for (int i = 8; i < 10; i++) {
        }
    }

    public void stepIdle14() {
    }

    public void spinLoop15() {
        for (int i = 6; i < 10; i++) {
        }
    }

    public void stepIdle16() {
    }
}
