/*
 * Fifteen empty methods and one loop method, with no arguments, results or fields among them.
 */
package com.alletec;

public class ProbeGroup12 {

    public void noOpA() {}

    public void noOpB() {}

    public void noOpC() {}

    public void noOpD() {}

    public void noOpE() {}

    public void noOpF() {}

    public void noOpG() {}

    public void noOpH() {}

    public void noOpI() {}

    public void noOpJ() {}

    public void noOpK() {}

    public void noOpL() {}

    public void noOpM() {}

    public void noOpN() {}

    public void noOpO() {}

    public void loopFrom7P() {
        // The loop makes three passes, i = 7, 8 and 9, and the body does nothing.
        for (int i = 7; i < 10; i++) {}
    }
}
