/*
 * Sixteen public no-argument methods that keep no fields and return nothing. Some run a counting
 * loop up to 9 with an empty body, and the rest return at once. No call changes any state, so they
 * can be called in any order or any number of times.
 */
package com.calreto;

public class IdleTaskAlpha {

    public void step01() {
        for(int i=3; i < 10 ; i ++) {

        }
    }

    public void step02() {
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
        for(int i=4; i < 10 ; i ++) {

        }
    }

    public void step09() {
    }

    public void step10() {
    }

    public void step11() {
        // Starting at 8, the loop body runs only twice, for i = 8 and 9, before i < 10 fails.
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
        for(int i=6; i < 10 ; i ++) {

        }
    }

    public void step15() {
        for(int i=7; i < 10 ; i ++) {

        }
    }

    public void step16() {
        for(int i=1; i < 10 ; i ++) {

        }
    }

}
