/*
 * Argument-free void methods with no fields, so calls can come in any order. Each body is empty or
 * a counting loop that stops once its local index reaches 10.
 */
package com.callalix;

public class IdleWorkerI {
    public void spinLoop1() {
        for (int i = 3; i < 10; i++) {
        }
    }

    public void stepIdle2() {
    }

    public void stepIdle3() {
    }

    public void stepIdle4() {
    }

    public void stepIdle5() {
    }

    public void stepIdle6() {
    }

    public void stepIdle7() {
    }

    public void spinLoop8() {
        for (int i = 4; i < 10; i++) {
        }
    }

    public void spinLoop9() {
        // Three passes: i = 7, 8, 9.
        for (int i = 7; i < 10; i++) {
        }
    }

    public void stepIdle10() {
    }

    public void stepIdle11() {
    }

    public void stepIdle12() {
    }

    public void spinLoop13() {
        for (int i = 3; i < 10; i++) {
        }
    }

    public void stepIdle14() {
    }

    public void stepIdle15() {
    }

    public void spinLoop16() {
        for (int i = 3; i < 10; i++) {
        }
    }
}
