/*
 * Instances carry no state; every method is void and argument-free, and where a method loops, the
 * pass count is 10 minus the start value, e.g. 3 for a start of 7.
 */
package com.evlario;

public class IdleWorkerHotel{
	public void countLoopOne(){
		for (int i = 7; i < 10; i++) {
		}
	}

	public void countLoopTwo(){
		for (int i = 7; i < 10; i++) {
		}
	}
	

	public void countLoopThree(){
		for (int i = 7; i < 10; i++) {
		}
	}

	public void countLoopSix(){
		for (int i = 6; i < 10; i++) {
		}
	}

	public void countLoopFive(){
		// A start of 2 yields 8 passes, and no loop in this class runs more.
		for (int i = 2; i < 10; i++) {
		}
	}

	
	public void noOpSix(){
	}

	public void countLoopSeven(){
		for (int i = 4; i < 10; i++) {
		}
	}

	public void countLoopEight(){
		for (int i = 2; i < 10; i++) {
		}
	}

	public void noOpNine(){
	}

	public void noOpTen(){
	}

	public void noOpEleven(){
	}

	public void countLoopTwelve(){
		for (int i = 5; i < 10; i++) {
		}
	}

	
	public void noOpThirteen(){
	}

	public void countLoopFourteen(){
		for (int i = 7; i < 10; i++) {
		}
	}

	public void noOpFifteen(){
	}

	public void noOpSixteen(){
	}
}
