/*
 * Combines empty mount and activation methods with walk, sweep and scan loops. Each loop counts a
 * local index from its start to 9, and since there are no fields, no count is kept.
 */
package com.obvelia;

public class WalkCounter {
    public void walkFrom4() {
        for (int i = 4; i < 10; i++) {}
    }
    public void walkFrom5() {
        for (int i = 5; i < 10; i++) {}
    }
    public void sweepFrom5() {
        for (int i = 5; i < 10; i++) {}
    }
    public void walkFrom2() {
        for (int i = 2; i < 10; i++) {}
    }
    public void mount() {}
    public void dismount() {}

    public void unmount() {}
    /**
     * Makes nine passes, 1 to 9, the same as sweepFrom1 and scanFrom1.
     */
    public void walkFrom1() {
        for (int i = 1; i < 10; i++) {}
    }
    public void disable() {}

    public void sweepFrom1() {
        for (int i = 1; i < 10; i++) {}
    }
    public void walkFrom7() {
        for (int i = 7; i < 10; i++) {}
    }
    public void scanFrom1() {
        for (int i = 1; i < 10; i++) {}
    }

    public void activate() {}
    public void deactivate() {}
    public void finish() {}

    /**
     * This is the only loop here that starts at 0, giving the full ten passes.
     */
    public void walkAll() {
        for (int i = 0; i < 10; i++) {}
    }
}
