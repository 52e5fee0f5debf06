/*
 * No fields, arguments or results link these methods, so each call stands alone and any order
 * works. A body is either empty or a loop that advances a local counter to 10 and stops.
 */
package com.callalix;

public class IdleWorkerE {
    public void stepIdle1() {
    }

    public void spinLoop2() {
        for (int i = 2; i < 10; i++) {
        }
    }

    public void spinLoop3() {
        for (int i = 6; i < 10; i++) {
        }
    }

    public void stepIdle4() {
    }

    public void stepIdle5() {
    }

    public void stepIdle6() {
    }

    public void spinLoop7() {
        // From 7 the loop makes three passes (7, 8, 9) and exits when i hits 10.
        for (int i = 7; i < 10; i++) {
        }
    }

    public void stepIdle8() {
    }

    public void spinLoop9() {
        for (int i = 5; i < 10; i++) {
        }
    }

    public void stepIdle10() {
    }

    public void stepIdle11() {
    }

    public void spinLoop12() {
        for (int i = 1; i < 10; i++) {
        }
    }

    public void spinLoop13() {
        for (int i = 3; i < 10; i++) {
        }
    }

    public void stepIdle14() {
    }

    public void stepIdle15() {
    }

    public void spinLoop16() {
        for (int i = 4; i < 10; i++) {
        }
    }
}
