/*
 * Sixteen public no-argument void methods with no fields. Eleven are empty. Five loop from a fixed
 * start until i reaches 10, with nothing in the body.
 */
package com.alletec;

public class ProbeGroup7 {

    public void loopFrom8A() {
        // Two passes, for i = 8 and i = 9.
        for (int i = 8; i < 10; i++) {}
    }

    public void loopFrom3B() {
        for (int i = 3; i < 10; i++) {}
    }

    public void noOpC() {}

    public void noOpD() {}

    public void noOpE() {}

    public void noOpF() {}

    public void loopFrom2G() {
        for (int i = 2; i < 10; i++) {}
    }

    public void noOpH() {}

    public void noOpI() {}

    public void loopFrom0J() {
        // A start of 0 gives the full ten passes.
        for (int i = 0; i < 10; i++) {}
    }

    public void noOpK() {}

    public void loopFrom3L() {
        // A start of 3 gives seven passes.
        for (int i = 3; i < 10; i++) {}
    }

    public void noOpM() {}

    public void noOpN() {}

    public void noOpO() {}

    public void noOpP() {}
}
