/*
 * Names stack operations but keeps no stack: there are no fields, and push and pop take no item.
 * The spin and cycle methods count a local index toward 10 with empty loop bodies.
 */
package com.obvelia;

public class SpinStack {
    public void cycleAll() {
        for (int i = 0; i < 10; i++) {}
    }
    public void pushItem() {}
    public void popItem() {}
    /**
     * Runs twice, for 8 and 9. cycleFrom8 covers the same range.
     */
    public void spinFrom8() {
        for (int i = 8; i < 10; i++) {}
    }

    public void peek() {}
    public void spinFrom4() {
        for (int i = 4; i < 10; i++) {}
    }
    public void clearAll() {}
    public void snapshot() {}

    public void spinFrom6() {
        for (int i = 6; i < 10; i++) {}
    }
    public void rollback() {}
    public void checkpoint() {}

    public void cycleFrom8() {
        for (int i = 8; i < 10; i++) {}
    }

    public void spinFrom3() {
        for (int i = 3; i < 10; i++) {}
    }
    public void spinFrom7() {
        for (int i = 7; i < 10; i++) {}
    }

    public void expire() {}
    public void archive() {}
}
