/*
 * Holds no fields and returns nothing from any method; each call either returns at once or counts
 * a local i upward until i < 10 fails.
 */
package com.evlario;

public class IdleWorkerIndia{
	public void countLoopOne(){
		for (int i = 1; i < 10; i++) {
		}
	}

	
	/**
	 * The body is empty, so unlike its neighbours no counter runs and the call returns
	 * immediately.
	 */
	public void countLoopTwo(){
	}

	
	public void countLoopThree(){
		for (int i = 3; i < 10; i++) {
		}
	}

	public void countLoopFour(){
		for (int i = 8; i < 10; i++) {
		}
	}

	public void countLoopFive(){
		for (int i = 0; i < 10; i++) {
		}
	}

	public void countLoopSix(){
		for (int i = 0; i < 10; i++) {
		}
	}

	public void noOpSeven(){
	}

	public void countLoopEight(){
		for (int i = 6; i < 10; i++) {
		}
	}

	public void countLoopNine(){
		for (int i = 3; i < 10; i++) {
		}
	}

	public void noOpTen(){
	}

	public void noOpEleven(){
	}

	public void countLoopTwelve(){
		for (int i = 1; i < 10; i++) {
		}
	}

	public void countLoopThirteen(){
		for (int i = 3; i < 10; i++) {
		}
	}


	public void noOpFourteen(){
	}

	public void noOpFifteen(){
	}

	public void noOpSixteen(){
	}
}
