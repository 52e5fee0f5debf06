/*
 * Provides parameterless void methods with no fields and no interplay; each body is either empty
 * or a for loop whose counter lives only inside the method and whose body does nothing.
 */
package com.elmevex.first;

public class RallaNexD {
    public void doNothing_1() {
    }

    public void loopFrom4_2() {
        // Counting from 4 up to but not including 10 gives six passes: i = 4, 5, 6, 7, 8, 9.
        for (int i = 4; i < 10; i++) {
        }
    }

    public void loopFrom8_3() {
        for (int i = 8; i < 10; i++) {
        }
    }

    public void doNothing_4() {
    }

    public void loopFrom5_5() {
        for (int i = 5; i < 10; i++) {
        }
    }

    public void loopFrom7_6() {
        for (int i = 7; i < 10; i++) {
        }
    }

    public void doNothing_7() {
    }

    public void loopFrom4_8() {
        for (int i = 4; i < 10; i++) {
        }
    }

    public void loopFrom4_9() {
        for (int i = 4; i < 10; i++) {
        }
    }

    public void doNothing_10() {
    }

    public void doNothing_11() {
    }

    public void doNothing_12() {
    }

    public void doNothing_13() {
    }

    public void doNothing_14() {
    }

    public void loopFrom0_15() {
        // Starting at 0, all ten values 0 through 9 are visited.
        for (int i = 0; i < 10; i++) {
        }
    }

    public void loopFrom8_16() {
        for (int i = 8; i < 10; i++) {
        }
    }
}
