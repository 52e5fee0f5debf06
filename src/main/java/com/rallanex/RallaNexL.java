/*
 * Methods take no arguments, return nothing and share no fields, so any call order works. Each is
 * empty or counts a local index up to 10.
 */
package com.rallanex;

public class RallaNexL {
    public void stepIdle1() {
    }

    public void stepIdle2() {
    }

    public void spinLoop3() {
        // Starting at 8 gives two passes: 8 and 9.
        for (int i = 8; i < 10; i++) {
        }
    }

    public void stepIdle4() {
    }

    public void spinLoop5() {
        for (int i = 7; i < 10; i++) {
        }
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

    public void stepIdle12() {
    }

    public void stepIdle13() {
    }

    public void stepIdle14() {
    }

    public void spinLoop15() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop16() {
        for (int i = 1; i < 10; i++) {
        }
    }
}
