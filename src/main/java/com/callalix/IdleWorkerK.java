/*
 * Void methods with no parameters or fields. Each body is empty or a loop that counts a local
 * index up to 10, so calls are independent of one another.
 */
package com.callalix;

public class IdleWorkerK {
    public void stepIdle1() {
    }

    public void stepIdle2() {
    }

    public void spinLoop3() {
        for (int i = 1; i < 10; i++) {
        }
    }

    public void stepIdle4() {
    }

    public void spinLoop5() {
        for (int i = 4; i < 10; i++) {
        }
    }

    public void stepIdle6() {
    }

    public void stepIdle7() {
    }

    public void stepIdle8() {
    }

    public void spinLoop9() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void stepIdle10() {
    }

    public void stepIdle11() {
    }

    public void stepIdle12() {
    }

    public void stepIdle13() {
    }

    public void stepIdle14() {
    }

    public void stepIdle15() {
    }

    public void spinLoop16() {
        // Begins at 0, giving ten passes.
        for (int i = 0; i < 10; i++) {
        }
    }
}
