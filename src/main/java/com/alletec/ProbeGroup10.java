/*
 * Sixteen argument-free void methods with no shared state, so no call depends on an earlier one.
 * The empty methods return at once. The loop methods count i upward until the test i < 10 fails.
 */
package com.alletec;

public class ProbeGroup10 {

    public void noOpA() {}

    public void noOpB() {}

    public void noOpC() {}

    public void loopFrom0D() {
        // Starting at 0, this loop makes the full ten passes, the most of any loop in this class.
        for (int i = 0; i < 10; i++) {}
    }

    public void noOpE() {}

    public void noOpF() {}

    public void loopFrom6G() {
        for (int i = 6; i < 10; i++) {}
    }

    public void loopFrom5H() {
        for (int i = 5; i < 10; i++) {}
    }

    public void noOpI() {}

    public void loopFrom8J() {
        // Starting at 8 leaves two passes, i = 8 and i = 9.
        for (int i = 8; i < 10; i++) {}
    }

    public void noOpK() {}

    public void loopFrom0L() {
        for (int i = 0; i < 10; i++) {}
    }

    public void loopFrom7M() {
        for (int i = 7; i < 10; i++) {}
    }

    public void noOpN() {}

    public void loopFrom7O() {
        for (int i = 7; i < 10; i++) {}
    }

    public void noOpP() {}
}
