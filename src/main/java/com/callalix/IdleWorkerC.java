/*
 * Every method returns void and takes no arguments. Each either does nothing or counts a local
 * index up to 10. There are no fields, so no state is shared between calls.
 */
package com.callalix;

public class IdleWorkerC {
    public void stepIdle1() {
    }

    public void stepIdle2() {
    }

    public void spinLoop3() {
        for (int i = 8; i < 10; i++) {
        }
    }

    public void stepIdle4() {
    }

    public void stepIdle5() {
    }

    public void spinLoop6() {
        // Six passes: i takes 4, 5, 6, 7, 8, 9, then the test i < 10 fails.
        for (int i = 4; i < 10; i++) {
        }
    }

    public void stepIdle7() {
    }

    public void spinLoop8() {
        for (int i = 6; i < 10; i++) {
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
        for (int i = 5; i < 10; i++) {
        }
    }

    public void spinLoop14() {
        for (int i = 1; i < 10; i++) {
        }
    }

    public void stepIdle15() {
    }

    public void stepIdle16() {
    }
}
