/*
 * Sixteen argument-free void methods with no state between them. Nine are empty. Seven run an
 * empty-bodied loop whose length is set only by its start value.
 */
package com.alletec;

public class ProbeGroup6 {

    public void loopFrom8A() {
        // A start of 8 gives two passes.
        for (int i = 8; i < 10; i++) {}
    }

    public void loopFrom7B() {
        for (int i = 7; i < 10; i++) {}
    }

    public void loopFrom5C() {
        for (int i = 5; i < 10; i++) {}
    }

    public void noOpD() {}

    public void noOpE() {}

    public void noOpF() {}

    public void loopFrom5G() {
        for (int i = 5; i < 10; i++) {}
    }

    public void noOpH() {}

    public void noOpI() {}

    public void loopFrom2J() {
        // A start of 2 gives eight passes, i = 2 up to 9.
        for (int i = 2; i < 10; i++) {}
    }

    public void noOpK() {}

    public void noOpL() {}

    public void noOpM() {}

    public void loopFrom8N() {
        for (int i = 8; i < 10; i++) {}
    }

    public void noOpO() {}

    public void loopFrom7P() {
        // A start of 7 gives three passes.
        for (int i = 7; i < 10; i++) {}
    }
}
