/*
 * Keeps no state between calls; each void method is either empty or steps an int from a literal
 * start to 9, and callers can invoke them in any order.
 */
package com.evlario;

public class IdleWorkerJuliet{
	public void countLoopOne(){
		for (int i = 8; i < 10; i++) {
		}
	}

	public void noOpTwo(){
	}

	public void countLoopTwo(){
		// Starts at 2: eight passes, for i = 2 through 9.
		for (int i = 2; i < 10; i++) {
		}
	}

	
	public void countLoopFour(){
		for (int i = 2; i < 10; i++) {
		}
	}

	public void noOpFive(){
	}

	
	public void countLoopSeven(){
		for (int i = 8; i < 10; i++) {
		}
	}

	public void noOpEight(){
	}

	public void countLoopNine(){
		for (int i = 4; i < 10; i++) {
		}
	}

	public void countLoopTen(){
		for (int i = 7; i < 10; i++) {
		}
	}

	public void noOpEleven(){
	}

	public void noOpTwelve(){
	}

	
	public void countLoopThree(){
		for (int i = 2; i < 10; i++) {
		}
	}

	public void noOpThree(){
	}

	public void countLoopEight(){
		for (int i = 8; i < 10; i++) {
		}
	}

	public void noOpFourteen(){
	}

	public void noOpSixteen(){
	}
}
