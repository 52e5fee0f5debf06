/*
 * Methods here share no state and take or return nothing, so their calls are independent. Each
 * body is empty or a loop whose counter runs from a fixed start up to, but not including, 10, with
 * nothing done inside.
 */
package com.callalix;

public class IdleWorkerH {
    public void spinLoop1() {
        // A start of 2 yields eight passes, i = 2 through 9.
        for (int i = 2; i < 10; i++) {
        }
    }

    public void spinLoop2() {
        for (int i = 5; i < 10; i++) {
        }
    }

    public void spinLoop3() {
        for (int i = 7; i < 10; i++) {
        }
    }

    public void stepIdle4() {
    }

    public void stepIdle5() {
    }

    public void spinLoop6() {
        for (int i = 6; i < 10; i++) {
        }
    }

    public void stepIdle7() {
    }

    public void spinLoop8() {
        for (int i = 6; i < 10; i++) {
        }
    }

    public void stepIdle9() {
    }

    public void stepIdle10() {
    }

    public void spinLoop11() {
        for (int i = 7; i < 10; i++) {
        }
    }

    public void spinLoop12() {
        for (int i = 3; i < 10; i++) {
        }
    }

    public void spinLoop13() {
        // A start of 1 yields nine passes before i equals 10.
        for (int i = 1; i < 10; i++) {
        }
    }

    public void spinLoop14() {
        for (int i = 7; i < 10; i++) {
        }
    }

    public void spinLoop15() {
        for (int i = 5; i < 10; i++) {
        }
    }

    public void stepIdle16() {
    }
}
