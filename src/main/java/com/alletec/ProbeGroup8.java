/*
 * Sixteen argument-free void methods with no fields, so nothing passes between calls. Eleven of
 * them run a for loop with an empty body, counting from a start value to 9. The other five return
 * at once.
 */
package com.alletec;

public class ProbeGroup8 {

    public void loopFrom0A() {
        // A start of 0 gives ten passes, i = 0 to 9.
        for (int i = 0; i < 10; i++) {}
    }

    public void loopFrom8B() {
        // A start of 8 gives two passes, the fewest in this class.
        for (int i = 8; i < 10; i++) {}
    }

    public void loopFrom2C() {
        for (int i = 2; i < 10; i++) {}
    }

    public void loopFrom0D() {
        for (int i = 0; i < 10; i++) {}
    }

    public void loopFrom3E() {
        for (int i = 3; i < 10; i++) {}
    }

    public void loopFrom5F() {
        for (int i = 5; i < 10; i++) {}
    }

    public void loopFrom1G() {
        // A start of 1 gives nine passes. The test i < 10 ends the loop once i reaches 10.
        for (int i = 1; i < 10; i++) {}
    }

    public void loopFrom3H() {
        for (int i = 3; i < 10; i++) {}
    }

    public void loopFrom7I() {
        for (int i = 7; i < 10; i++) {}
    }

    public void loopFrom3J() {
        for (int i = 3; i < 10; i++) {}
    }

    public void noOpK() {}

    public void noOpL() {}

    public void loopFrom3M() {
        // A start of 3 gives seven passes.
        for (int i = 3; i < 10; i++) {}
    }

    public void noOpN() {}

    public void noOpO() {}

    public void noOpP() {}
}
