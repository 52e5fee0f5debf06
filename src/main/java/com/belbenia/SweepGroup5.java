/*
 * Sixteen argument-free void methods with no fields. Eight are empty. Eight loop from a start
 * between 0 and 7 up to 9, with an empty body.
 */
package com.belbenia;

public class SweepGroup5 {

    public void loopFrom6A() {
        // A start of 6 gives four passes.
        for (int i = 6; i < 10; i++) {}
    }

    public void noOpB() {}

    public void loopFrom1C() {
        // A start of 1 gives nine passes, for i = 1 to 9.
        for (int i = 1; i < 10; i++) {}
    }

    public void noOpD() {}

    public void loopFrom1E() {
        for (int i = 1; i < 10; i++) {}
    }

    public void noOpF() {}

    public void noOpG() {}

    public void loopFrom5H() {
        for (int i = 5; i < 10; i++) {}
    }

    public void noOpI() {}

    public void loopFrom4J() {
        for (int i = 4; i < 10; i++) {}
    }

    public void loopFrom0K() {
        // A start of 0 gives ten passes.
        for (int i = 0; i < 10; i++) {}
    }

    public void noOpL() {}

    public void loopFrom2M() {
        for (int i = 2; i < 10; i++) {}
    }

    public void noOpN() {}

    public void loopFrom7O() {
        // A start of 7 gives three passes.
        for (int i = 7; i < 10; i++) {}
    }

    public void noOpP() {}
}
