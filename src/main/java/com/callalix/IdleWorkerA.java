/*
 * Public no-argument methods that take nothing and return nothing, with no fields shared between
 * them, so calls may come in any order. Each body is either empty or a loop that only counts a
 * local variable up to 10.
 */
package com.callalix;

public class IdleWorkerA {
    public void stepIdle1() {
    }

    public void stepIdle2() {
    }

    public void stepIdle3() {
    }

    public void stepIdle4() {
    }

    public void spinLoop5() {
        // Starting at 0, the loop makes ten passes, i = 0 through 9, and changes no state.
        for (int i = 0; i < 10; i++) {
        }
    }

    public void stepIdle6() {
    }

    public void spinLoop7() {
        for (int i = 3; i < 10; i++) {
        }
    }

    public void stepIdle8() {
    }

    public void spinLoop9() {
        for (int i = 1; i < 10; i++) {
        }
    }

    public void stepIdle10() {
    }

    public void stepIdle11() {
    }

    public void spinLoop12() {
        for (int i = 6; i < 10; i++) {
        }
    }

    public void stepIdle13() {
    }

    public void spinLoop14() {
        for (int i = 2; i < 10; i++) {
        }
    }

    public void stepIdle15() {
    }

    public void spinLoop16() {
        for (int i = 2; i < 10; i++) {
        }
    }
}
