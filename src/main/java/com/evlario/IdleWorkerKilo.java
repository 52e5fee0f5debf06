/*
 * Carries no fields, so the methods cannot affect one another; the looping ones count a local i
 * from a fixed start up to but excluding 10, and the rest do nothing.
 */
package com.evlario;

public class IdleWorkerKilo{
	public void noOpOne(){
	}

	public void countLoopTwo(){
		for (int i = 5; i < 10; i++) {
		}
	}

	public void countLoopThree(){
		for (int i = 4; i < 10; i++) {
		}
	}

	public void countLoopFour(){
		// A start of 1 gives the most passes here, nine.
		for (int i = 1; i < 10; i++) {
		}
	}

	public void countLoopFive(){
		for (int i = 3; i < 10; i++) {
		}
	}

	public void noOpSix(){
	}

	public void countLoopSeven(){
		for (int i = 3; i < 10; i++) {
		}
	}

	
	public void noOpTwo(){
	}

	public void countLoopNine(){
		for (int i = 5; i < 10; i++) {
		}
	}

	public void countLoopTen(){
		for (int i = 8; i < 10; i++) {
		}
	}

	public void countLoopEleven(){
		for (int i = 5; i < 10; i++) {
		}
	}

	public void noOpTwelve(){
	}

	public void noOpThirteen(){
	}

	public void noOpFourteen(){
	}

	public void noOpThree(){
	}

	public void countLoopSixteen(){
		// Three passes: i = 7, 8, 9.
		for (int i = 7; i < 10; i++) {
		}
	}
}
