/*
 * Sixteen no-argument void methods with no shared fields, so calls may come in any order. Six are
 * empty. Ten run a loop with an empty body that counts i from a start value until i reaches 10.
 */
package com.belbenia;

public class SweepGroup9 {

    public void loopFrom1A() {
        // A start of 1 gives nine passes.
        for (int i = 1; i < 10; i++) {}
    }

    public void loopFrom2B() {
        for (int i = 2; i < 10; i++) {}
    }

    public void noOpC() {}

    public void noOpD() {}

    public void loopFrom4E() {
        // A start of 4 gives six passes, i = 4 to 9.
        for (int i = 4; i < 10; i++) {}
    }

    public void noOpF() {}

    public void noOpG() {}

    public void loopFrom6H() {
        for (int i = 6; i < 10; i++) {}
    }

    public void loopFrom7I() {
        // A start of 7 gives three passes.
        for (int i = 7; i < 10; i++) {}
    }

    public void loopFrom6J() {
        for (int i = 6; i < 10; i++) {}
    }

    public void loopFrom5K() {
        for (int i = 5; i < 10; i++) {}
    }

    public void loopFrom0L() {
        // A start of 0 gives the full ten passes.
        for (int i = 0; i < 10; i++) {}
    }

    public void noOpM() {}

    public void noOpN() {}

    public void loopFrom7O() {
        for (int i = 7; i < 10; i++) {}
    }

    public void loopFrom0P() {
        // This loop also starts at 0, so it makes ten passes, the same as the one above.
        for (int i = 0; i < 10; i++) {}
    }
}
