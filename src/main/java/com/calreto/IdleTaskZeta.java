/*
 * Sixteen stateless void methods. Six run an empty loop from a fixed start to 9, and ten return
 * immediately. No call affects another.
 */
package com.calreto;

public class IdleTaskZeta {

    public void step01() {
    }

    public void step02() {
        for(int i=3; i < 10 ; i ++) {

        }
    }

    public void step03() {
    }

    public void step04() {
        for(int i=7; i < 10 ; i ++) {

        }
    }

    public void step05() {
        // Starting at 0 means ten passes, i = 0 through 9.
        for(int i=0; i < 10 ; i ++) {

        }
    }

    public void step06() {
    }

    public void step07() {
        for(int i=3; i < 10 ; i ++) {

        }
    }

    public void step08() {
    }

    public void step09() {
    }

    public void step10() {
    }

    public void step11() {
        for(int i=1; i < 10 ; i ++) {

        }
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
    }

}
