/*
 * Void, argument-free methods with nothing shared between them. Each one either returns at once or
 * first runs a loop whose only work is raising a local counter until it equals 10.
 */
package com.callalix;

public class IdleWorkerF {
    public void stepIdle1() {
    }

    public void stepIdle2() {
    }

    public void stepIdle3() {
    }

    public void stepIdle4() {
    }

    public void stepIdle5() {
    }

    public void stepIdle6() {
    }

    public void spinLoop7() {
        for (int i = 1; i < 10; i++) {
        }
    }

    public void stepIdle8() {
    }

    public void stepIdle9() {
    }

    public void spinLoop10() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void stepIdle11() {
    }

    public void spinLoop12() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop13() {
        for (int i = 7; i < 10; i++) {
        }
    }

    public void spinLoop14() {
        // Seven passes, since 10 minus the start of 3 is 7.
        for (int i = 3; i < 10; i++) {
        }
    }

    public void stepIdle15() {
    }

    public void spinLoop16() {
        for (int i = 4; i < 10; i++) {
        }
    }
}
