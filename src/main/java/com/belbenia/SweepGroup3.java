/*
 * Sixteen no-argument void methods with no fields. Eight are empty. Eight run a loop whose body is
 * empty, starting between 0 and 8 and stopping when i reaches 10.
 */
package com.belbenia;

public class SweepGroup3 {

    public void noOpA() {}

    public void noOpB() {}

    public void noOpC() {}

    public void noOpD() {}

    public void noOpE() {}

    public void noOpF() {}

    public void loopFrom8G() {
        // A start of 8 gives two passes: 8 and 9.
        for (int i = 8; i < 10; i++) {}
    }

    public void loopFrom7H() {
        for (int i = 7; i < 10; i++) {}
    }

    public void loopFrom0I() {
        // A start of 0 gives ten passes.
        for (int i = 0; i < 10; i++) {}
    }

    public void loopFrom7J() {
        for (int i = 7; i < 10; i++) {}
    }

    public void loopFrom6K() {
        for (int i = 6; i < 10; i++) {}
    }

    public void noOpL() {}

    public void loopFrom1M() {
        // A start of 1 gives nine passes.
        for (int i = 1; i < 10; i++) {}
    }

    public void loopFrom4N() {
        for (int i = 4; i < 10; i++) {}
    }

    public void loopFrom7O() {
        // A start of 7 gives three passes.
        for (int i = 7; i < 10; i++) {}
    }

    public void noOpP() {}
}
