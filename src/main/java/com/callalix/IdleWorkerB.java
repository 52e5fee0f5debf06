/*
 * Methods with empty bodies or body-less counting loops, none touching fields or returning values,
 * so no call depends on an earlier one and any order gives the same result.
 */
package com.callalix;

public class IdleWorkerB {
    public void spinLoop1() {
        for (int i = 1; i < 10; i++) {
        }
    }

    public void spinLoop2() {
        // Starting at 8 against the bound of 10 gives just two passes, i = 8 and i = 9.
        for (int i = 8; i < 10; i++) {
        }
    }

    public void spinLoop3() {
        for (int i = 6; i < 10; i++) {
        }
    }

    public void spinLoop4() {
        for (int i = 8; i < 10; i++) {
        }
    }

    public void stepIdle5() {
    }

    public void stepIdle6() {
    }

    public void spinLoop7() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void stepIdle8() {
    }

    public void stepIdle9() {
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
        for (int i = 7; i < 10; i++) {
        }
    }

    public void stepIdle15() {
    }

    public void stepIdle16() {
    }
}
