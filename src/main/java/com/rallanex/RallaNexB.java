/*
 * Methods that take and return nothing and share no fields, so each call is independent. Each body
 * is either empty or a loop with an empty body that stops once its counter reaches 10.
 */
package com.rallanex;

public class RallaNexB {
    public void stepIdle1() {
    }

    public void spinLoop2() {
        for (int i = 7; i < 10; i++) {
        }
    }

    public void spinLoop3() {
        for (int i = 6; i < 10; i++) {
        }
    }

    public void spinLoop4() {
        for (int i = 6; i < 10; i++) {
        }
    }

    public void spinLoop5() {
        for (int i = 5; i < 10; i++) {
        }
    }

    public void stepIdle6() {
    }

    public void spinLoop7() {
        // Only two passes, because the start of 8 sits two below the bound.
        for (int i = 8; i < 10; i++) {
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
        for (int i = 7; i < 10; i++) {
        }
    }

    public void stepIdle13() {
    }

    public void stepIdle14() {
    }

    public void stepIdle15() {
    }

    public void spinLoop16() {
        for (int i = 5; i < 10; i++) {
        }
    }
}
