/*
 * Holds no state; its methods either return at once or count i from a hard-coded start up to 9,
 * producing no result a caller can observe.
 */
package com.evlario;

public class IdleWorkerEcho{
	public void noOpOne(){
	}

	public void noOpTwo(){
	}

	public void noOpThree(){
	}

	public void noOpFour(){
	}

	public void noOpFive(){
	}

	public void noOpSix(){
	}

	public void countLoopSeven(){
		for (int i = 4; i < 10; i++) {
		}
	}

	public void noOpEight(){
	}

	public void countLoopFour(){
		for (int i = 4; i < 10; i++) {
		}
	}

	public void noOpTen(){
	}

	public void countLoopEleven(){
		for (int i = 2; i < 10; i++) {
		}
	}

	public void noOpNine(){
	}

	
	public void countLoopThirteen(){
		// From 0, the condition i < 10 holds ten times before the loop exits.
		for (int i = 0; i < 10; i++) {
		}
	}

	public void countLoopFourteen(){
		for (int i = 6; i < 10; i++) {
		}
	}

	public void countLoopFifteen(){
		for (int i = 7; i < 10; i++) {
		}
	}

	public void noOpSixteen(){
	}
}
