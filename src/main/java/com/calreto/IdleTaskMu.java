/*
 * Sixteen void methods with no fields. Eight run an empty counting loop ending at 9, and the rest
 * return immediately. No call leaves state for another, so order has no effect.
 */
package com.calreto;

public class IdleTaskMu {

    public void step01() {
    }

    public void step02() {
        // 10 − 7 = 3 passes, for i = 7, 8 and 9.
        for(int i=7; i < 10 ; i ++) {

        }
    }

    public void step03() {
        for(int i=7; i < 10 ; i ++) {

        }
    }

    public void step04() {
    }

    public void step05() {
        for(int i=7; i < 10 ; i ++) {

        }
    }

    public void step06() {
    }

    public void step07() {
        for(int i=6; i < 10 ; i ++) {

        }
    }

    public void step08() {
        for(int i=3; i < 10 ; i ++) {

        }
    }

    public void step09() {
    }

    public void step10() {
        for(int i=7; i < 10 ; i ++) {

        }
    }

    public void step11() {
    }

    public void step12() {
    }

    public void step13() {
    }

    public void step14() {
    }

    public void step15() {
        for(int i=5; i < 10 ; i ++) {

        }
    }

    public void step16() {
        for(int i=7; i < 10 ; i ++) {

        }
    }

}
