/*
 * Each method takes no input and returns nothing. It either has an empty body or counts a local
 * variable up to the fixed bound 10. Without fields there is no shared state and no required call
 * order.
 */
package com.callalix;

public class IdleWorkerG {
    public void spinLoop1() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void stepIdle2() {
    }

    public void spinLoop3() {
        for (int i = 7; i < 10; i++) {
        }
    }

    public void spinLoop4() {
        for (int i = 7; i < 10; i++) {
        }
    }

    public void spinLoop5() {
        // The pass count is the bound minus the start value, here 10 - 4 = 6.
        for (int i = 4; i < 10; i++) {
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

    public void spinLoop10() {
        for (int i = 7; i < 10; i++) {
        }
    }

    public void stepIdle11() {
    }

    public void stepIdle12() {
    }

    public void stepIdle13() {
    }

    public void spinLoop14() {
        for (int i = 6; i < 10; i++) {
        }
    }

    public void stepIdle15() {
    }

    public void stepIdle16() {
    }
}
