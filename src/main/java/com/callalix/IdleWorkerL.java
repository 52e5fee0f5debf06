/*
 * Each method takes no arguments, returns void and touches no fields, so there is no call order to
 * keep. A body is either empty or a loop that only raises a local counter from its start value to
 * 10.
 */
package com.callalix;

public class IdleWorkerL {
    public void stepIdle1() {
    }

    public void spinLoop2() {
        for (int i = 4; i < 10; i++) {
        }
    }

    public void stepIdle3() {
    }

    public void spinLoop4() {
        for (int i = 2; i < 10; i++) {
        }
    }

    public void spinLoop5() {
        for (int i = 7; i < 10; i++) {
        }
    }

    public void spinLoop6() {
        // Starting at 8 leaves two passes, i = 8 and 9.
        for (int i = 8; i < 10; i++) {
        }
    }

    public void spinLoop7() {
        for (int i = 1; i < 10; i++) {
        }
    }

    public void spinLoop8() {
        for (int i = 4; i < 10; i++) {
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
        for (int i = 8; i < 10; i++) {
        }
    }

    public void stepIdle15() {
    }

    public void spinLoop16() {
        // Starting at 7 gives three passes, 10 - 7.
        for (int i = 7; i < 10; i++) {
        }
    }
}
