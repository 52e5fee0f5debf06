/*
 * Despite its queue, lock and commit names, the class has no fields or task storage, and those
 * methods are empty. The count, scan and tally methods each run a local loop from their start up
 * to 9.
 */
package com.obvelia;

public class TaskQueue {
    public void open() {}
    public void close() {}
    public void countFrom6() {
        for (int i = 6; i < 10; i++) {}
    }
    /**
     * This is the only loop here that starts at 0, so it makes ten passes.
     */
    public void countUpTo10() {
        for (int i = 0; i < 10; i++) {}
    }
    public void lock() {}
    public void countFrom7() {
        for (int i = 7; i < 10; i++) {}
    }
    public void unlock() {}
    public void load() {}

    public void countFrom5() {
        for (int i = 5; i < 10; i++) {}
    }
    public void save() {}
    public void commit() {}
    public void scanFrom6() {
        for (int i = 6; i < 10; i++) {}
    }

    public void scanFrom2() {
        for (int i = 2; i < 10; i++) {}
    }
    public void abort() {}
    public void scanFrom3() {
        for (int i = 3; i < 10; i++) {}
    }

    public void tallyFrom7() {
        for (int i = 7; i < 10; i++) {}
    }
}
