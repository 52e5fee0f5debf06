/*
 * Declares relay, routing and subscription methods with empty bodies and no fields, so none passes
 * data to another. The relayFrom and forwardFrom methods only count a local index up to 9.
 */
package com.obvelia;

public class MessageRelay {
    public void route() {}
    public void dispatch() {}
    public void relayFrom4() {
        for (int i = 4; i < 10; i++) {}
    }

    public void relayFrom2() {
        for (int i = 2; i < 10; i++) {}
    }
    public void subscribe() {}
    public void forwardFrom2() {
        for (int i = 2; i < 10; i++) {}
    }

    public void unsubscribe() {}
    public void publish() {}
    public void queue() {}
    public void flushQueue() {}

    public void replay() {}
    public void broadcast() {}
    /**
     * This is the lowest start in the class, giving nine passes against four for relayFrom6.
     */
    public void relayFrom1() {
        for (int i = 1; i < 10; i++) {}
    }

    public void detach() {}
    public void relayFrom6() {
        for (int i = 6; i < 10; i++) {}
    }
    public void attach() {}
}
