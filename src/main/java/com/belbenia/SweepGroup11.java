/*
 * Sixteen no-argument void methods without fields, so instances carry no state. Nine are empty.
 * Seven count i from a start value until i < 10 fails.
 */
package com.belbenia;

public class SweepGroup11 {

    public void loopFrom2A() {
        // A start of 2 gives eight passes.
        for (int i = 2; i < 10; i++) {}
    }

    public void noOpB() {}

    public void noOpC() {}

    public void noOpD() {}

    public void loopFrom2E() {
        for (int i = 2; i < 10; i++) {}
    }

    public void noOpF() {}

    public void noOpG() {}

    public void noOpH() {}

    public void loopFrom3I() {
        for (int i = 3; i < 10; i++) {}
    }

    public void loopFrom3J() {
        for (int i = 3; i < 10; i++) {}
    }

    public void loopFrom0K() {
        // A start of 0 gives ten passes, i = 0 through 9.
        for (int i = 0; i < 10; i++) {}
    }

    public void noOpL() {}

    public void noOpM() {}

    public void loopFrom7N() {
        for (int i = 7; i < 10; i++) {}
    }

    public void loopFrom8O() {
        // A start of 8 gives two passes, the fewest here.
        for (int i = 8; i < 10; i++) {}
    }

    public void noOpP() {}
}
