/*
 * Sixteen no-argument void methods that keep no state. Nine are empty. Seven count from a start
 * value up to 9 in a loop with an empty body.
 */
package com.alletec;

public class ProbeGroup9 {

    public void noOpA() {}

    public void loopFrom7B() {
        // A start of 7 gives three passes: 7, 8, 9.
        for (int i = 7; i < 10; i++) {}
    }

    public void loopFrom0C() {
        // A start of 0 gives all ten passes.
        for (int i = 0; i < 10; i++) {}
    }

    public void noOpD() {}

    public void loopFrom7E() {
        for (int i = 7; i < 10; i++) {}
    }

    public void loopFrom7F() {
        for (int i = 7; i < 10; i++) {}
    }

    public void noOpG() {}

    public void loopFrom1H() {
        // A start of 1 gives nine passes.
        for (int i = 1; i < 10; i++) {}
    }

    public void noOpI() {}

    public void noOpJ() {}

    public void noOpK() {}

    public void loopFrom4L() {
        for (int i = 4; i < 10; i++) {}
    }

    public void noOpM() {}

    public void noOpN() {}

    public void loopFrom4O() {
        // A start of 4 gives six passes, i = 4 through 9.
        for (int i = 4; i < 10; i++) {}
    }

    public void noOpP() {}
}
