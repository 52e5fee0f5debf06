/*
 * Sixteen parameterless void methods that touch no state. Eight count through an empty loop to 9
 * and eight return at once. They can run in any order.
 */
package com.calreto;

public class IdleTaskTheta {

    public void step01() {
    }

    public void step02() {
    }

    public void step03() {
        for(int i=7; i < 10 ; i ++) {

        }
    }

    public void step04() {
        // Starts at 0, so it makes ten passes, the full range.
        for(int i=0; i < 10 ; i ++) {

        }
    }

    public void step05() {
    }

    public void step06() {
    }

    public void step07() {
        for(int i=2; i < 10 ; i ++) {

        }
    }

    public void step08() {
    }

    public void step09() {
        for(int i=7; i < 10 ; i ++) {

        }
    }

    public void step10() {
        for(int i=3; i < 10 ; i ++) {

        }
    }

    public void step11() {
    }

    public void step12() {
        for(int i=7; i < 10 ; i ++) {

        }
    }

    public void step13() {
    }

    public void step14() {
    }

    public void step15() {
    }

    public void step16() {
        for(int i=8; i < 10 ; i ++) {

        }
    }

}
