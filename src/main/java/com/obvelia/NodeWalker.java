/*
 * Lists tree-named methods that take no arguments and touch no fields. The visitFrom methods each
 * loop a local index from their start to 9, so no node structure is built or read.
 */
package com.obvelia;

public class NodeWalker {
    public void enterNode() {}
    public void visitFrom4() {
        for (int i = 4; i < 10; i++) {}
    }
    public void ascend() {}
    public void descend() {}

    public void traverseRoot() {}
    public void attachChild() {}
    public void detachChild() {}
    public void visitFrom6() {
        for (int i = 6; i < 10; i++) {}
    }

    public void rebalance() {}
    public void prune() {}
    public void graft() {}
    public void pivot() {}

    public void exitNode() {}
    public void reverse() {}
    /**
     * Makes eight passes, with i running from 2 to 9.
     */
    public void visitFrom2() {
        for (int i = 2; i < 10; i++) {}
    }

    public void clearNodes() {}
}
