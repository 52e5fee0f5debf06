/*
 * Void, argument-free methods with no fields, most of them empty. The rest run a loop that only
 * counts a local index to 10.
 */
package com.rallanex;

public class RallaNexK {
    public void stepIdle1() {
    }

    public void stepIdle2() {
    }

    public void spinLoop3() {
        // Ten passes, i = 0 through 9.
        for (int i = 0; i < 10; i++) {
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

    public void spinLoop11() {
        for (int i = 3; i < 10; i++) {
        }
    }

    public void stepIdle12() {
    }

    public void stepIdle13() {
    }

    public void stepIdle14() {
    }

    public void stepIdle15() {
    }

    public void stepIdle16() {
    }
}
