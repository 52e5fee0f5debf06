/*
 * Sixteen no-argument void methods with no fields, so instances hold no state. Seven are empty.
 * Nine count upward from a fixed start to 9 in a loop with an empty body.
 */
package com.belbenia;

public class SweepGroup7 {

    public void loopFrom7A() {
        // A start of 7 gives three passes: 7, 8, 9.
        for (int i = 7; i < 10; i++) {}
    }

    public void loopFrom4B() {
        for (int i = 4; i < 10; i++) {}
    }

    public void noOpC() {}

    public void loopFrom4D() {
        for (int i = 4; i < 10; i++) {}
    }

    public void noOpE() {}

    public void noOpF() {}

    public void noOpG() {}

    public void loopFrom1H() {
        // A start of 1 gives nine passes.
        for (int i = 1; i < 10; i++) {}
    }

    public void loopFrom3I() {
        for (int i = 3; i < 10; i++) {}
    }

    public void loopFrom5J() {
        for (int i = 5; i < 10; i++) {}
    }

    public void loopFrom0K() {
        // A start of 0 gives the full ten passes.
        for (int i = 0; i < 10; i++) {}
    }

    public void loopFrom5L() {
        for (int i = 5; i < 10; i++) {}
    }

    public void noOpM() {}

    public void noOpN() {}

    public void noOpO() {}

    public void loopFrom2P() {
        // A start of 2 gives eight passes.
        for (int i = 2; i < 10; i++) {}
    }
}
