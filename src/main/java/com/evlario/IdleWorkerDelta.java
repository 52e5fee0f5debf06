/*
 * Mostly empty void methods; three of them loop a local counter up to 10 with nothing in the body,
 * and no field links any call to another.
 */
package com.evlario;

public class IdleWorkerDelta{
	public void noOpOne(){
	}

	
	public void countLoopThree(){
		for (int i = 3; i < 10; i++) {
		}
	}

	public void noOpThree(){
	}

	public void noOpFour(){
	}

	public void noOpFive(){
	}

	public void noOpSix(){
	}

	public void noOpSeven(){
	}

	public void countLoopEight(){
		for (int i = 7; i < 10; i++) {
		}
	}

	public void countLoopNine(){
		// Nine passes, i = 1 through 9.
		for (int i = 1; i < 10; i++) {
		}
	}

	public void noOpTen(){
	}

	public void noOpEleven(){
	}

	public void noOpTwelve(){
	}

	
	
	public void noOpThirteen(){
	}

	
	public void noOpFourteen(){
	}

	public void noOpFifteen(){
	}

	public void noOpSixteen(){
	}
}
