/*
 * Sixteen argument-free void methods sharing no fields, so calls may come in any order. Eight are
 * empty. Eight run a counting loop with an empty body, and their starts range from 2 to 8.
 */
package com.belbenia;

public class SweepGroup2 {

    public void loopFrom2A() {
        // A start of 2 gives eight passes, i = 2 to 9.
        for (int i = 2; i < 10; i++) {}
    }

    public void noOpB() {}

    public void loopFrom3C() {
        for (int i = 3; i < 10; i++) {}
    }

    public void loopFrom4D() {
        for (int i = 4; i < 10; i++) {}
    }

    public void noOpE() {}

    public void loopFrom2F() {
        for (int i = 2; i < 10; i++) {}
    }

    public void loopFrom4G() {
        for (int i = 4; i < 10; i++) {}
    }

    public void loopFrom8H() {
        // A start of 8 gives two passes.
        for (int i = 8; i < 10; i++) {}
    }

    public void noOpI() {}

    public void loopFrom3J() {
        for (int i = 3; i < 10; i++) {}
    }

    public void loopFrom6K() {
        // A start of 6 gives four passes.
        for (int i = 6; i < 10; i++) {}
    }

    public void noOpL() {}

    public void noOpM() {}

    public void noOpN() {}

    public void noOpO() {}

    public void noOpP() {}
}
