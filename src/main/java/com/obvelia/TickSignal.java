/*
 * Declares connection and heartbeat methods with empty bodies beside tick loops that count from a
 * start value to 9. With no fields, connect and disconnect leave no state for other methods to
 * read.
 */
package com.obvelia;

public class TickSignal {
    public void ping() {}
    public void pong() {}
    /**
     * Makes ten passes starting from 0, while tickFrom1 makes nine.
     */
    public void tickAll() {
        for (int i = 0; i < 10; i++) {}
    }
    public void handshake() {}

    public void connect() {}
    public void disconnect() {}
    public void tickFrom3() {
        for (int i = 3; i < 10; i++) {}
    }
    public void tickFrom1() {
        for (int i = 1; i < 10; i++) {}
    }

    public void heartbeat() {}
    public void tickFrom6() {
        for (int i = 6; i < 10; i++) {}
    }
    public void acknowledge() {}

    public void tickFrom5() {
        for (int i = 5; i < 10; i++) {}
    }
    public void reconnect() {}
    public void keepAlive() {}

    public void throttle() {}
    public void unthrottle() {}
}
