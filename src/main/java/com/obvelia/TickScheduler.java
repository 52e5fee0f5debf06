/*
 * Offers clock-named methods with no fields and no clock value. The march, tick, step and ticks
 * loops each count a local index from their start to 9, and the remaining methods are empty.
 */
package com.obvelia;

public class TickScheduler {
    public void marchFrom6() {
        for (int i = 6; i < 10; i++) {}
    }
    public void rest() {}
    public void tickFrom4() {
        for (int i = 4; i < 10; i++) {}
    }
    public void sleep() {}

    public void wake() {}
    public void pulse() {}
    public void stepFrom4() {
        for (int i = 4; i < 10; i++) {}
    }

    public void tickFrom2() {
        for (int i = 2; i < 10; i++) {}
    }
    public void expireTick() {}
    public void resetClock() {}
    public void marchFrom4() {
        for (int i = 4; i < 10; i++) {}
    }

    public void stall() {}
    public void advance() {}
    public void rewindClock() {}
    public void ticksFrom4() {
        for (int i = 4; i < 10; i++) {}
    }

    /**
     * Visits only 8 and 9, two passes, the shortest range in this class.
     */
    public void tickFrom8() {
        for (int i = 8; i < 10; i++) {}
    }
}
