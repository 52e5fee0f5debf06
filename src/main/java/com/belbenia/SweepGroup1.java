/*
 * Sixteen public void methods with no arguments or fields, so any call order gives the same
 * result. Ten are empty. Six loop from a fixed start to 9 with nothing in the body.
 */
package com.belbenia;

public class SweepGroup1 {

    public void loopFrom7A() {
        // A start of 7 gives three passes.
        for (int i = 7; i < 10; i++) {}
    }

    public void noOpB() {}

    public void loopFrom3C() {
        for (int i = 3; i < 10; i++) {}
    }

    public void loopFrom0D() {
        // A start of 0 gives ten passes, for i = 0 up to 9.
        for (int i = 0; i < 10; i++) {}
    }

    public void noOpE() {}

    public void loopFrom7F() {
        for (int i = 7; i < 10; i++) {}
    }

    public void noOpG() {}

    public void loopFrom2H() {
        for (int i = 2; i < 10; i++) {}
    }

    public void noOpI() {}

    public void noOpJ() {}

    public void noOpK() {}

    public void loopFrom2L() {
        // A start of 2 gives eight passes.
        for (int i = 2; i < 10; i++) {}
    }

    public void noOpM() {}

    public void noOpN() {}

    public void noOpO() {}

    public void noOpP() {}
}
