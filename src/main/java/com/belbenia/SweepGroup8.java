/*
 * Sixteen argument-free void methods and no fields. Ten are empty. Six run an empty-bodied loop
 * from a start value up to 9.
 */
package com.belbenia;

public class SweepGroup8 {

    public void noOpA() {}

    public void noOpB() {}

    public void noOpC() {}

    public void loopFrom3D() {
        // A start of 3 gives seven passes.
        for (int i = 3; i < 10; i++) {}
    }

    public void loopFrom0E() {
        // A start of 0 gives ten passes, i = 0 through 9.
        for (int i = 0; i < 10; i++) {}
    }

    public void noOpF() {}

    public void noOpG() {}

    public void loopFrom3H() {
        for (int i = 3; i < 10; i++) {}
    }

    public void noOpI() {}

    public void loopFrom0J() {
        for (int i = 0; i < 10; i++) {}
    }

    public void noOpK() {}

    public void noOpL() {}

    public void noOpM() {}

    public void loopFrom0N() {
        for (int i = 0; i < 10; i++) {}
    }

    public void loopFrom6O() {
        // A start of 6 gives four passes.
        for (int i = 6; i < 10; i++) {}
    }

    public void noOpP() {}
}
