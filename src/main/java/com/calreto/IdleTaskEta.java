/*
 * Sixteen parameterless void methods sharing no state. Most run an empty loop whose pass count is
 * 10 minus its start value, and the others return at once. Any call order gives the same result.
 */
package com.calreto;

public class IdleTaskEta {

    public void step01() {
        for(int i=4; i < 10 ; i ++) {

        }
    }

    public void step02() {
        for(int i=7; i < 10 ; i ++) {

        }
    }

    public void step03() {
    }

    public void step04() {
        // 10 − 8 = 2 passes, for i = 8 and 9.
        for(int i=8; i < 10 ; i ++) {

        }
    }

    public void step05() {
        for(int i=2; i < 10 ; i ++) {

        }
    }

    public void step06() {
        for(int i=7; i < 10 ; i ++) {

        }
    }

    public void step07() {
        for(int i=1; i < 10 ; i ++) {

        }
    }

    public void step08() {
    }

    public void step09() {
        // Starting at 0 gives the full ten passes.
        for(int i=0; i < 10 ; i ++) {

        }
    }

    public void step10() {
    }

    public void step11() {
        for(int i=3; i < 10 ; i ++) {

        }
    }

    public void step12() {
    }

    public void step13() {
        for(int i=4; i < 10 ; i ++) {

        }
    }

    public void step14() {
        for(int i=5; i < 10 ; i ++) {

        }
    }

    public void step15() {
    }

    public void step16() {
        for(int i=0; i < 10 ; i ++) {

        }
    }

}
