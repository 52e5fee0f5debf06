/*
 * The methods share no fields, take no arguments and return nothing, so they can be called in any
 * order. Each body is either empty or a body-less loop that counts a local index up to 10.
 */
package com.rallanex;

public class RallaNexG {
    public void spinLoop1() {
        for (int i = 7; i < 10; i++) {
        }
    }

    public void stepIdle2() {
    }

    public void stepIdle3() {
    }

    public void spinLoop4() {
        for (int i = 5; i < 10; i++) {
        }
    }

    public void spinLoop5() {
        // Eight passes: the loop counts from 2 through 9.
        for (int i = 2; i < 10; i++) {
        }
    }

    public void spinLoop6() {
        for (int i = 2; i < 10; i++) {
        }
    }

    public void stepIdle7() {
    }

    public void stepIdle8() {
    }

    public void stepIdle9() {
    }

    public void spinLoop10() {
        for (int i = 7; i < 10; i++) {
        }
    }

    public void stepIdle11() {
    }

    public void spinLoop12() {
        for (int i = 1; i < 10; i++) {
        }
    }

    public void spinLoop13() {
        // Ten passes, since counting starts at 0.
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop14() {
        for (int i = 3; i < 10; i++) {
        }
    }

    public void stepIdle15() {
    }

    public void stepIdle16() {
    }
}
