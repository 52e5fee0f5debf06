/*
 * Pairs empty control methods such as pause, halt and retry with tally, measure and probe loops
 * that count from their start to 9. The class has no fields, so a tally is never stored between
 * calls.
 */
package com.obvelia;

public class TallyMeter {
    public void tick() {}
    public void finalizeTally() {}
    public void pause() {}
    public void leave() {}
    public void tallyFrom3() {
        for (int i = 3; i < 10; i++) {}
    }

    public void signal() {}
    public void halt() {}

    public void measureFrom3() {
        for (int i = 3; i < 10; i++) {}
    }
    public void notifyWaiters() {}

    public void measureFrom4() {
        for (int i = 4; i < 10; i++) {}
    }
    public void retry() {}
    public void tallyFrom4() {
        for (int i = 4; i < 10; i++) {}
    }
    public void reset() {}

    /**
     * Starting at 2 gives eight passes, the most of any loop in this class.
     */
    public void tallyFrom2() {
        for (int i = 2; i < 10; i++) {}
    }
    public void probeFrom4() {
        for (int i = 4; i < 10; i++) {}
    }
    public void tallyFrom5() {
        for (int i = 5; i < 10; i++) {}
    }
}
