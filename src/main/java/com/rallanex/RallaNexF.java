/*
 * Void methods with no arguments or fields. Each either does nothing or counts a local index from
 * its start value up to 10, so calls are independent.
 */
package com.rallanex;

public class RallaNexF {
    public void stepIdle1() {
    }

    public void stepIdle2() {
    }

    public void stepIdle3() {
    }

    public void spinLoop4() {
        for (int i = 6; i < 10; i++) {
        }
    }

    public void stepIdle5() {
    }

    public void stepIdle6() {
    }

    public void stepIdle7() {
    }

    public void spinLoop8() {
        for (int i = 7; i < 10; i++) {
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

    public void spinLoop13() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop14() {
        for (int i = 2; i < 10; i++) {
        }
    }

    public void stepIdle15() {
    }

    public void spinLoop16() {
        // Nine passes, i = 1 through 9.
        for (int i = 1; i < 10; i++) {
        }
    }
}
