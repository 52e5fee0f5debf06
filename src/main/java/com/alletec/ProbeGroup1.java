/*
 * Sixteen public methods that take no arguments, return nothing and read or write no fields, so
 * calls may come in any order on any instance. Some are empty; the rest count an int upward from a
 * fixed start and stop at 10.
 */
package com.alletec;

public class ProbeGroup1 {

    public void noOpA() {}

    public void noOpB() {}

    public void loopFrom2C() {
        // The loop runs eight times, with i going from 2 through 9. The counter exists only inside
        // the loop, and the body does nothing with it.
        for (int i = 2; i < 10; i++) {}
    }

    public void loopFrom5D() {
        for (int i = 5; i < 10; i++) {}
    }

    public void loopFrom5E() {
        for (int i = 5; i < 10; i++) {}
    }

    public void noOpF() {}

    public void loopFrom6G() {
        for (int i = 6; i < 10; i++) {}
    }

    public void loopFrom5H() {
        for (int i = 5; i < 10; i++) {}
    }

    public void loopFrom5I() {
        for (int i = 5; i < 10; i++) {}
    }

    public void noOpJ() {}

    public void loopFrom4K() {
        for (int i = 4; i < 10; i++) {}
    }

    public void loopFrom5L() {
        for (int i = 5; i < 10; i++) {}
    }

    public void noOpM() {}

    public void noOpN() {}

    public void noOpO() {}

    public void noOpP() {}
}
