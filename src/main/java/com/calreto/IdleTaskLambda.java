/*
 * Sixteen void methods without parameters or fields. Eleven step an int through an empty loop to
 * 9, and five return immediately. Because no state is touched, the methods can be called in any
 * order.
 */
package com.calreto;

public class IdleTaskLambda {

    public void step01() {
        // Starts at 0, so it makes the full ten passes.
        for(int i=0; i < 10 ; i ++) {

        }
    }

    public void step02() {
        // Starts at 8, so it makes only two passes (8, 9).
        for(int i=8; i < 10 ; i ++) {

        }
    }

    public void step03() {
        for(int i=8; i < 10 ; i ++) {

        }
    }

    public void step04() {
        for(int i=5; i < 10 ; i ++) {

        }
    }

    public void step05() {
    }

    public void step06() {
    }

    public void step07() {
    }

    public void step08() {
        for(int i=0; i < 10 ; i ++) {

        }
    }

    public void step09() {
        for(int i=6; i < 10 ; i ++) {

        }
    }

    public void step10() {
        for(int i=4; i < 10 ; i ++) {

        }
    }

    public void step11() {
    }

    public void step12() {
        for(int i=4; i < 10 ; i ++) {

        }
    }

    public void step13() {
        for(int i=5; i < 10 ; i ++) {

        }
    }

    public void step14() {
        for(int i=4; i < 10 ; i ++) {

        }
    }

    public void step15() {
    }

    public void step16() {
    }

}
