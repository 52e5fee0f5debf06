/*
 * Stateless class of void, argument-free methods: some return immediately, and the rest step a
 * local int from a fixed start to 9 and discard it.
 */
package com.evlario;

public class IdleWorkerCharlie{
	public void noOpOne(){
	}

	public void countLoopTwo(){
		for (int i = 2; i < 10; i++) {
		}
	}

	public void countLoopThree(){
		for (int i = 4; i < 10; i++) {
		}
	}

	public void countLoopFour(){
		for (int i = 4; i < 10; i++) {
		}
	}

	public void noOpFive(){
	}

	public void noOpSix(){
	}

	public void noOpSeven(){
	}

	public void countLoopSix(){
		for (int i = 6; i < 10; i++) {
		}
	}

	public void countLoopNine(){
		// Starts at 8, so the body runs twice, for i = 8 and 9.
		for (int i = 8; i < 10; i++) {
		}
	}

	public void noOpTen(){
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

	public void noOpTwo(){
	}

	public void countLoopFifteen(){
		for (int i = 2; i < 10; i++) {
		}
	}

	public void noOpSixteen(){
	}
}
