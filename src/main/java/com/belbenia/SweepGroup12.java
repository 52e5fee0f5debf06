/*
 * Sixteen void methods with no arguments and no fields. Ten are empty. Six loop from a fixed start
 * to 9 with an empty body.
 */
package com.belbenia;

public class SweepGroup12 {

    public void noOpA() {}

    public void loopFrom5B() {
        for (int i = 5; i < 10; i++) {}
    }

    public void loopFrom1C() {
        // A start of 1 gives nine passes.
        for (int i = 1; i < 10; i++) {}
    }

    public void noOpD() {}

    public void noOpE() {}

    public void noOpF() {}

    public void noOpG() {}

    public void noOpH() {}

    public void noOpI() {}

    public void noOpJ() {}

    public void noOpK() {}

    public void loopFrom5L() {
        for (int i = 5; i < 10; i++) {}
    }

    public void loopFrom7M() {
        // A start of 7 gives three passes: 7, 8, 9.
        for (int i = 7; i < 10; i++) {}
    }

    public void loopFrom5N() {
        for (int i = 5; i < 10; i++) {}
    }

    public void noOpO() {}

    public void loopFrom1P() {
        // This loop also starts at 1, so it makes nine passes like the one above.
        for (int i = 1; i < 10; i++) {}
    }
}
