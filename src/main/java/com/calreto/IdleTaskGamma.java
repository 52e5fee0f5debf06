/*
 * Sixteen void methods that read and write nothing. Six loop with an empty body from a fixed start
 * to 9, and the remaining ten return immediately. They can run in any order.
 */
package com.calreto;

public class IdleTaskGamma {

    public void step01() {
    }

    public void step02() {
        for(int i=4; i < 10 ; i ++) {

        }
    }

    public void step03() {
    }

    public void step04() {
    }

    public void step05() {
    }

    public void step06() {
    }

    public void step07() {
    }

    public void step08() {
    }

    public void step09() {
        // Starts at 0, so it makes ten passes, i = 0 through 9.
        for(int i=0; i < 10 ; i ++) {

        }
    }

    public void step10() {
    }

    public void step11() {
        for(int i=8; i < 10 ; i ++) {

        }
    }

    public void step12() {
    }

    public void step13() {
        for(int i=1; i < 10 ; i ++) {

        }
    }

    public void step14() {
    }

    public void step15() {
        for(int i=6; i < 10 ; i ++) {

        }
    }

    public void step16() {
        for(int i=4; i < 10 ; i ++) {

        }
    }

}
