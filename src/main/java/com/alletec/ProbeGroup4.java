/*
 * Sixteen argument-free void methods and no fields. Twelve are empty. Four run a counting loop
 * whose body is empty.
 */
package com.alletec;

public class ProbeGroup4 {

    public void noOpA() {}

    public void noOpB() {}

    public void loopFrom6C() {
        // A start of 6 gives four passes, i = 6 to 9.
        for (int i = 6; i < 10; i++) {}
    }

    public void noOpD() {}

    public void noOpE() {}

    public void noOpF() {}

    public void noOpG() {}

    public void noOpH() {}

    public void noOpI() {}

    public void noOpJ() {}

    public void noOpK() {}

    public void loopFrom4L() {
        for (int i = 4; i < 10; i++) {}
    }

    public void noOpM() {}

    public void loopFrom3N() {
        // A start of 3 gives seven passes before i reaches 10.
        for (int i = 3; i < 10; i++) {}
    }

    public void loopFrom6O() {
        for (int i = 6; i < 10; i++) {}
    }

    public void noOpP() {}
}
