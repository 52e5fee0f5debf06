/*
 * Sixteen no-argument void methods with no fields. None reads input or produces a value, so a
 * caller sees only that the method returns. The loop methods differ only in the start value of
 * their counter.
 */
package com.alletec;

public class ProbeGroup2 {

    public void noOpA() {}

    public void noOpB() {}

    public void noOpC() {}

    public void noOpD() {}

    public void loopFrom0E() {
        // A start of 0 gives ten passes before i < 10 fails.
        for (int i = 0; i < 10; i++) {}
    }

    public void loopFrom0F() {
        for (int i = 0; i < 10; i++) {}
    }

    public void noOpG() {}

    public void noOpH() {}

    public void loopFrom0I() {
        for (int i = 0; i < 10; i++) {}
    }

    public void loopFrom8J() {
        // A start of 8 gives two passes.
        for (int i = 8; i < 10; i++) {}
    }

    public void noOpK() {}

    public void noOpL() {}

    public void loopFrom8M() {
        for (int i = 8; i < 10; i++) {}
    }

    public void loopFrom6N() {
        // From 6, the body is entered four times: i = 6, 7, 8, 9.
        for (int i = 6; i < 10; i++) {}
    }

    public void loopFrom8O() {
        for (int i = 8; i < 10; i++) {}
    }

    public void loopFrom8P() {
        for (int i = 8; i < 10; i++) {}
    }
}
