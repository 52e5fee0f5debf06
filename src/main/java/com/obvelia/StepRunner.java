/*
 * Provides lifecycle-named methods with empty bodies alongside counting methods whose loops end at
 * 9. None of them holds state, so start, stop and reset can be called in any order.
 */
package com.obvelia;

public class StepRunner {
    public void start() {}
    public void stop() {}
    public void idle() {}
    public void resume() {}

    /**
     * Makes ten passes, 0 to 9, the same range that scanAll and sweepAll use.
     */
    public void countUpTo10() {
        for (int i = 0; i < 10; i++) {}
    }
    public void reset() {}
    public void countFrom3() {
        for (int i = 3; i < 10; i++) {}
    }
    public void flush() {}

    public void scanAll() {
        for (int i = 0; i < 10; i++) {}
    }
    public void countFrom4() {
        for (int i = 4; i < 10; i++) {}
    }
    public void rewind() {}
    public void drain() {}

    public void countFrom5() {
        for (int i = 5; i < 10; i++) {}
    }
    public void prime() {}

    public void sweepAll() {
        for (int i = 0; i < 10; i++) {}
    }
    public void scanFrom3() {
        for (int i = 3; i < 10; i++) {}
    }
}
