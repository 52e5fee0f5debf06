/*
 * No method reads or writes shared state, takes arguments or returns a value, so any call order
 * behaves the same. Each body is either empty or a body-less loop that counts a local index from a
 * fixed start to 10.
 */
package com.callalix;

public class IdleWorkerJ {
    public void spinLoop1() {
        for (int i = 4; i < 10; i++) {
        }
    }

    public void stepIdle2() {
    }

    public void spinLoop3() {
        for (int i = 2; i < 10; i++) {
        }
    }

    public void stepIdle4() {
    }

    public void stepIdle5() {
    }

    public void stepIdle6() {
    }

    public void spinLoop7() {
        for (int i = 4; i < 10; i++) {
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
        for (int i = 5; i < 10; i++) {
        }
    }

    public void stepIdle13() {
    }

    public void spinLoop14() {
        // From 1 the loop runs nine times, the last with i = 9.
        for (int i = 1; i < 10; i++) {
        }
    }

    public void spinLoop15() {
        for (int i = 4; i < 10; i++) {
        }
    }

    public void spinLoop16() {
        for (int i = 3; i < 10; i++) {
        }
    }
}
