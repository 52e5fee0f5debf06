/*
 * Sixteen public void methods that take no arguments and share no fields. Six are empty. The other
 * ten run a loop with an empty body, counting from a start value until i < 10 fails, so the pass
 * count is 10 minus the start.
 */
package com.belbenia;

public class SweepGroup6 {

    public void noOpA() {}

    public void loopFrom8B() {
        // A start of 8 gives 10 − 8 = 2 passes.
        for (int i = 8; i < 10; i++) {}
    }

    public void loopFrom6C() {
        for (int i = 6; i < 10; i++) {}
    }

    public void loopFrom2D() {
        // A start of 2 gives eight passes, i = 2 to 9.
        for (int i = 2; i < 10; i++) {}
    }

    public void noOpE() {}

    public void noOpF() {}

    public void loopFrom4G() {
        for (int i = 4; i < 10; i++) {}
    }

    public void loopFrom7H() {
        // A start of 7 gives three passes.
        for (int i = 7; i < 10; i++) {}
    }

    public void loopFrom6I() {
        for (int i = 6; i < 10; i++) {}
    }

    public void noOpJ() {}

    public void noOpK() {}

    public void loopFrom5L() {
        for (int i = 5; i < 10; i++) {}
    }

    public void loopFrom2M() {
        for (int i = 2; i < 10; i++) {}
    }

    public void loopFrom2N() {
        for (int i = 2; i < 10; i++) {}
    }

    public void loopFrom3O() {
        // A start of 3 gives seven passes.
        for (int i = 3; i < 10; i++) {}
    }

    public void noOpP() {}
}
