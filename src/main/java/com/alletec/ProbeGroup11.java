/*
 * Sixteen no-argument void methods and no fields. A loop method's pass count depends only on where
 * its counter starts.
 */
package com.alletec;

public class ProbeGroup11 {

    public void noOpA() {}

    public void noOpB() {}

    public void loopFrom8C() {
        for (int i = 8; i < 10; i++) {}
    }

    public void noOpD() {}

    public void noOpE() {}

    public void noOpF() {}

    public void loopFrom7G() {
        for (int i = 7; i < 10; i++) {}
    }

    public void noOpH() {}

    public void noOpI() {}

    public void loopFrom1J() {
        // The pass count is 10 minus the start value, so a start of 1 gives nine passes.
        for (int i = 1; i < 10; i++) {}
    }

    public void noOpK() {}

    public void noOpL() {}

    public void loopFrom5M() {
        for (int i = 5; i < 10; i++) {}
    }

    public void noOpN() {}

    public void noOpO() {}

    public void loopFrom3P() {
        // A start of 3 gives seven passes: 3, 4, 5, 6, 7, 8 and 9.
        for (int i = 3; i < 10; i++) {}
    }
}
