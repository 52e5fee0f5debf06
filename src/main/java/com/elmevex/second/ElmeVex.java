/*
 * Contains parameterless void methods over no shared state; each is either empty or a loop whose
 * counter is local and whose empty body leaves only elapsed time as an effect.
 */
package com.elmevex.second;

public class ElmeVex {
    public void loopFrom0_1() {
        // The loop makes ten passes from 0; loopFrom1_2 below starts one higher and so makes nine.
        for (int i = 0; i < 10; i++) {
        }
    }

    public void loopFrom1_2() {
        for (int i = 1; i < 10; i++) {
        }
    }

    public void doNothing_3() {
    }

    public void doNothing_4() {
    }

    public void loopFrom8_5() {
        // This loop makes 10 - 8 = 2 passes.
        for (int i = 8; i < 10; i++) {
        }
    }

    public void doNothing_6() {
    }

    public void loopFrom3_7() {
        for (int i = 3; i < 10; i++) {
        }
    }

    public void loopFrom6_8() {
        for (int i = 6; i < 10; i++) {
        }
    }

    public void doNothing_9() {
    }

    public void loopFrom7_10() {
        for (int i = 7; i < 10; i++) {
        }
    }

    public void doNothing_11() {
    }

    public void doNothing_12() {
    }

    public void loopFrom5_13() {
        for (int i = 5; i < 10; i++) {
        }
    }

    public void doNothing_14() {
    }

    public void doNothing_15() {
    }

    public void loopFrom8_16() {
        for (int i = 8; i < 10; i++) {
        }
    }
}
