/*
 * Each method is void and argument-free, with no fields to share, so there is no call order to
 * keep. Its body is empty or a loop whose counter climbs from a fixed start to 10.
 */
package com.rallanex;

public class RallaNexH {
    public void stepIdle1() {
    }

    public void stepIdle2() {
    }

    public void stepIdle3() {
    }

    public void spinLoop4() {
        // Starts at 0, so it makes ten passes.
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop5() {
        for (int i = 6; i < 10; i++) {
        }
    }

    public void spinLoop6() {
        for (int i = 3; i < 10; i++) {
        }
    }

    public void spinLoop7() {
        for (int i = 7; i < 10; i++) {
        }
    }

    public void spinLoop8() {
        for (int i = 6; i < 10; i++) {
        }
    }

    public void stepIdle9() {
    }

    public void spinLoop10() {
        for (int i = 5; i < 10; i++) {
        }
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
        for (int i = 5; i < 10; i++) {
        }
    }

    public void spinLoop16() {
        // Starts at 8, so it makes only two passes.
        for (int i = 8; i < 10; i++) {
        }
    }
}
