/*
 * Parameterless void methods whose bodies are empty or hold a counting loop with no body. The
 * class has no fields, so calls leave nothing behind and can run in any order.
 */
package com.callalix;

public class IdleWorkerD {
    public void stepIdle1() {
    }

    public void spinLoop2() {
        for (int i = 1; i < 10; i++) {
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

    public void stepIdle7() {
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
        // Starts at 0, so it runs the full ten passes before i reaches 10.
        for (int i = 0; i < 10; i++) {
        }
    }

    public void stepIdle13() {
    }

    public void spinLoop14() {
        for (int i = 6; i < 10; i++) {
        }
    }

    public void spinLoop15() {
        for (int i = 4; i < 10; i++) {
        }
    }

    public void stepIdle16() {
    }
}
