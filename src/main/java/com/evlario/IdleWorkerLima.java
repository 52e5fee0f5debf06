/*
 * Defines void, parameterless methods over no shared state; calls are independent, and each either
 * returns immediately or runs an empty loop bounded by i < 10.
 */
package com.evlario;

public class IdleWorkerLima{
	public void countLoopOne(){
		for (int i = 5; i < 10; i++) {
		}
	}

	public void countLoopTwo(){
		for (int i = 1; i < 10; i++) {
		}
	}

	public void noOpOne(){
	}

	public void countLoopFour(){
		// From 0, ten iterations, for i = 0 through 9.
		for (int i = 0; i < 10; i++) {
		}
	}

	public void countLoopFive(){
		for (int i = 6; i < 10; i++) {
		}
	}

	public void countLoopSix(){
		for (int i = 3; i < 10; i++) {
		}
	}

	public void countLoopSeven(){
		for (int i = 4; i < 10; i++) {
		}
	}

	public void noOpEight(){
	}

	public void noOpNine(){
	}

	public void countLoopTen(){
		// Three iterations for a start of 7.
		for (int i = 7; i < 10; i++) {
		}
	}

	public void noOpEleven(){
	}

	public void noOpTwelve(){
	}

	public void noOpThirteen(){
	}

	public void noOpFourteen(){
	}

	public void countLoopFifteen(){
		for (int i = 2; i < 10; i++) {
		}
	}

	public void noOpSixteen(){
	}
}
