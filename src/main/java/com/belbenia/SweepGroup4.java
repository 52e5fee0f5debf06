/*
 * Sixteen void methods with no arguments or fields, so nothing ties calls together. Eight are
 * empty. Eight count from a start value to 9 with nothing in the loop body.
 */
package com.belbenia;

public class SweepGroup4 {

    public void loopFrom0A() {
        // A start of 0 gives the full ten passes.
        for (int i = 0; i < 10; i++) {}
    }

    public void loopFrom3B() {
        for (int i = 3; i < 10; i++) {}
    }

    public void loopFrom8C() {
        // A start of 8 gives two passes, i = 8 and i = 9.
        for (int i = 8; i < 10; i++) {}
    }

    public void loopFrom7D() {
        for (int i = 7; i < 10; i++) {}
    }

    public void noOpE() {}

    public void loopFrom7F() {
        for (int i = 7; i < 10; i++) {}
    }

    public void noOpG() {}

    public void noOpH() {}

    public void noOpI() {}

    public void noOpJ() {}

    public void noOpK() {}

    public void noOpL() {}

    public void loopFrom4M() {
        for (int i = 4; i < 10; i++) {}
    }

    public void noOpN() {}

    public void loopFrom2O() {
        // A start of 2 gives eight passes.
        for (int i = 2; i < 10; i++) {}
    }

    public void loopFrom8P() {
        // A start of 8 gives two passes, the same as the loop that starts at 8 above.
        for (int i = 8; i < 10; i++) {}
    }
}
