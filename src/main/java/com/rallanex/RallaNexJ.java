/*
 * Void methods with no inputs and no fields, so calls can run in any order. Each body is either
 * empty or a loop that counts a local variable from its start to the fixed bound of 10.
 */
package com.rallanex;

public class RallaNexJ {
    public void stepIdle1() {
    }

    public void spinLoop2() {
        for (int i = 5; i < 10; i++) {
        }
    }

    public void stepIdle3() {
    }

    public void stepIdle4() {
    }

    public void spinLoop5() {
        for (int i = 6; i < 10; i++) {
        }
    }

    public void stepIdle6() {
    }

    public void spinLoop7() {
        // A start of 1 gives nine passes.
        for (int i = 1; i < 10; i++) {
        }
    }

    public void spinLoop8() {
        for (int i = 6; i < 10; i++) {
        }
    }

    public void stepIdle9() {
    }

    public void spinLoop10() {
        for (int i = 4; i < 10; i++) {
        }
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

    public void spinLoop16() {
        for (int i = 2; i < 10; i++) {
        }
    }
}
