/*
 * Sixteen no-argument void methods with no shared state. Eight count through an empty loop to 9,
 * and eight return at once. No call depends on any other.
 */
package com.calreto;

public class IdleTaskIota {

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
        for(int i=3; i < 10 ; i ++) {

        }
    }

    public void step06() {
    }

    public void step07() {
    }

    public void step08() {
        // Starts at 1, so it makes nine passes (10 − 1).
        for(int i=1; i < 10 ; i ++) {

        }
    }

    public void step09() {
    }

    public void step10() {
    }

    public void step11() {
    }

    public void step12() {
        for(int i=5; i < 10 ; i ++) {

        }
    }

    public void step13() {
        for(int i=2; i < 10 ; i ++) {

        }
    }

    public void step14() {
        for(int i=2; i < 10 ; i ++) {

        }
    }

    public void step15() {
        for(int i=5; i < 10 ; i ++) {

        }
    }

    public void step16() {
        for(int i=4; i < 10 ; i ++) {

        }
    }

}
