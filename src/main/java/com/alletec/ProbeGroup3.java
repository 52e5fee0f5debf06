/*
 * Sixteen argument-free void methods with no fields, so instances hold no state and calls need no
 * set order. Five are empty. The other eleven run a for loop whose body does nothing, from a start
 * value up to 9.
 */
package com.alletec;

public class ProbeGroup3 {

    public void loopFrom5A() {
        // From 5, the loop runs five times, for i = 5 through 9.
        for (int i = 5; i < 10; i++) {}
    }

    public void loopFrom0B() {
        // A start of 0 gives the full ten passes.
        for (int i = 0; i < 10; i++) {}
    }

    public void loopFrom3C() {
        for (int i = 3; i < 10; i++) {}
    }

    public void loopFrom6D() {
        for (int i = 6; i < 10; i++) {}
    }

    public void noOpE() {}

    public void noOpF() {}

    public void loopFrom7G() {
        for (int i = 7; i < 10; i++) {}
    }

    public void loopFrom5H() {
        for (int i = 5; i < 10; i++) {}
    }

    public void loopFrom8I() {
        for (int i = 8; i < 10; i++) {}
    }

    public void loopFrom8J() {
        for (int i = 8; i < 10; i++) {}
    }

    public void noOpK() {}

    public void loopFrom4L() {
        for (int i = 4; i < 10; i++) {}
    }

    public void noOpM() {}

    public void loopFrom1N() {
        // A start of 1 gives nine passes. A start of 10 or more would skip the body completely,
        // because the test fails before the first pass.
        for (int i = 1; i < 10; i++) {}
    }

    public void loopFrom4O() {
        for (int i = 4; i < 10; i++) {}
    }

    public void noOpP() {}
}
