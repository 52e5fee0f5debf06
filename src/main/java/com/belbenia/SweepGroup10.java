/*
 * Sixteen argument-free void methods and no fields. Ten do nothing. Six run an empty-bodied loop
 * whose pass count is 10 minus its start.
 */
package com.belbenia;

public class SweepGroup10 {

    public void noOpA() {}

    public void noOpB() {}

    public void loopFrom6C() {
        // A start of 6 gives 10 − 6 = 4 passes.
        for (int i = 6; i < 10; i++) {}
    }

    public void loopFrom2D() {
        for (int i = 2; i < 10; i++) {}
    }

    public void noOpE() {}

    public void noOpF() {}

    public void loopFrom6G() {
        for (int i = 6; i < 10; i++) {}
    }

    public void noOpH() {}

    public void loopFrom4I() {
        for (int i = 4; i < 10; i++) {}
    }

    public void loopFrom2J() {
        // A start of 2 gives eight passes, i = 2 to 9.
        for (int i = 2; i < 10; i++) {}
    }

    public void noOpK() {}

    public void loopFrom0L() {
        // A start of 0 gives the full ten passes.
        for (int i = 0; i < 10; i++) {}
    }

    public void noOpM() {}

    public void noOpN() {}

    public void noOpO() {}

    public void noOpP() {}
}
