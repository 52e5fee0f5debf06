/*
 * Methods without parameters, results or shared fields, so no call depends on another. Bodies are
 * empty or hold a counting loop that only advances its index to 10.
 */
package com.rallanex;

public class RallaNexE {
    public void stepIdle1() {
    }

    public void spinLoop2() {
        for (int i = 1; i < 10; i++) {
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

    public void spinLoop8() {
        for (int i = 3; i < 10; i++) {
        }
    }

    public void stepIdle9() {
    }

    public void stepIdle10() {
    }

    public void stepIdle11() {
    }

    public void stepIdle12() {
    }

    public void stepIdle13() {
    }

    public void spinLoop14() {
        for (int i = 8; i < 10; i++) {
        }
    }

    public void spinLoop15() {
        for (int i = 8; i < 10; i++) {
        }
    }

    public void spinLoop16() {
        // Zero start means ten full passes.
        for (int i = 0; i < 10; i++) {
        }
    }
}
