/*
 * Sixteen no-argument methods returning void, with no fields to share. Ten are empty. Six count
 * from a start value to 9 and do nothing in the loop body.
 */
package com.alletec;

public class ProbeGroup5 {

    public void loopFrom2A() {
        // A start of 2 gives eight passes: 10 − 2.
        for (int i = 2; i < 10; i++) {}
    }

    public void noOpB() {}

    public void loopFrom4C() {
        for (int i = 4; i < 10; i++) {}
    }

    public void noOpD() {}

    public void loopFrom5E() {
        for (int i = 5; i < 10; i++) {}
    }

    public void noOpF() {}

    public void noOpG() {}

    public void loopFrom5H() {
        for (int i = 5; i < 10; i++) {}
    }

    public void noOpI() {}

    public void noOpJ() {}

    public void noOpK() {}

    public void noOpL() {}

    public void loopFrom5M() {
        for (int i = 5; i < 10; i++) {}
    }

    public void loopFrom3N() {
        // A start of 3 gives seven passes, i = 3 through 9.
        for (int i = 3; i < 10; i++) {}
    }

    public void noOpO() {}

    public void noOpP() {}
}
