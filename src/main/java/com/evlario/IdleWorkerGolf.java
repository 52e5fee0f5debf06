/*
 * Provides void, parameterless methods with no shared state; the looping ones differ only in their
 * starting value, which sets how many times the empty body runs.
 */
package com.evlario;

public class IdleWorkerGolf{
	public void countLoopOne(){
		for (int i = 2; i < 10; i++) {
		}
	}

	public void noOpTwo(){
	}

	public void countLoopThree(){
		// A start of 1 gives 10 - 1 = 9 iterations.
		for (int i = 1; i < 10; i++) {
		}
	}

	public void countLoopFour(){
		for (int i = 3; i < 10; i++) {
		}
	}

	public void noOpFive(){
	}

	public void countLoopSix(){
		for (int i = 3; i < 10; i++) {
		}
	}

	public void noOpSeven(){
	}

	public void noOpEight(){
	}

	public void noOpNine(){
	}

	public void countLoopTen(){
		// Two iterations: i = 8, then 9.
		for (int i = 8; i < 10; i++) {
		}
	}

	public void noOpEleven(){
	}

	public void countLoopTwelve(){
		for (int i = 7; i < 10; i++) {
		}
	}

	public void countLoopThirteen(){
		for (int i = 2; i < 10; i++) {
		}
	}

	public void countLoopFourteen(){
		for (int i = 6; i < 10; i++) {
		}
	}

	public void noOpFifteen(){
	}

	public void noOpSixteen(){
	}
}
