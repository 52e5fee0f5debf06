/*
 * Keeps no fields, so instances share nothing and calls need no order; every method returns void,
 * and the looping ones only count i upward until it reaches 10.
 */
package com.evlario;

public class IdleWorkerBravo{
	public void noOpOne(){
	}

	public void noOpTwo(){
	}

	public void noOpThree(){
	}

	public void noOpFour(){
	}

	public void countLoopTwo(){
		for (int i = 1; i < 10; i++) {
		}
	}

	public void countLoopSix(){
		for (int i = 5; i < 10; i++) {
		}
	}

	public void countLoopSeven(){
		// Starting at 0 gives the most passes in this class: ten, for i = 0 through 9.
		for (int i = 0; i < 10; i++) {
		}
	}

	public void countLoopEight(){
		for (int i = 8; i < 10; i++) {
		}
	}

	public void noOpNine(){
	}

	public void noOpTen(){
	}

	public void noOpEleven(){
	}

	public void countLoopFive(){
		for (int i = 4; i < 10; i++) {
		}
	}

	public void countLoopThirteen(){
		for (int i = 5; i < 10; i++) {
		}
	}

	public void noOpFourteen(){
	}

	public void countLoopFour(){
		for (int i = 3; i < 10; i++) {
		}
	}

	public void noOpSixteen(){
	}
}
