/*
 * Holds no state and takes no input; each public method either returns at once or spins an int
 * counter up to 10 with an empty body, so calls may come in any order.
 */
package com.evlario;

public class IdleWorkerAlpha{
	public void countLoopOne(){
		// Runs 10 - 4 = 6 passes, with i going from 4 to 9.
		for (int i = 4; i < 10; i++) {
		}
	}

	public void noOpOne(){
	}

	public void countLoopThree(){
		for (int i = 2; i < 10; i++) {
		}
	}

	public void countLoopFour(){
		for (int i = 3; i < 10; i++) {
		}
	}

	public void countLoopFive(){
		for (int i = 6; i < 10; i++) {
		}
	}

	public void countLoopSix(){
		for (int i = 8; i < 10; i++) {
		}
	}

	public void noOpSeven(){
	}

	public void noOpEight(){
	}

	public void noOpNine(){
	}

	public void countLoopTen(){
		for (int i = 6; i < 10; i++) {
		}
	}


	public void noOpThirteen(){
	}

	public void noOpTwelve(){
	}

	public void countLoopEleven(){
		for (int i = 3; i < 10; i++) {
		}
	}

	public void countLoopFourteen(){
		for (int i = 8; i < 10; i++) {
		}
	}

	public void noOpFifteen(){
	}

	public void noOpSixteen(){
	}
}
