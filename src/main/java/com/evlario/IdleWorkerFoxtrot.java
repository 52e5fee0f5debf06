/*
 * Has no fields, so each call is independent of the others; its methods are empty or run a bounded
 * for loop whose counter never leaves the method.
 */
package com.evlario;

public class IdleWorkerFoxtrot{
	public void noOpOne(){
	}

	public void countLoopTwo(){
		for (int i = 0; i < 10; i++) {
		}
	}

	public void countLoopThree(){
		for (int i = 0; i < 10; i++) {
		}
	}

	
	public void noOpFour(){
	}

	public void noOpFive(){
	}

	public void countLoopSix(){
		for (int i = 3; i < 10; i++) {
		}
	}

	
	public void countLoopSeven(){
		for (int i = 7; i < 10; i++) {
		}
	}

	public void countLoopEight(){
		// A start of 8 gives two passes; raising it to 10 or more would skip the body entirely.
		for (int i = 8; i < 10; i++) {
		}
	}

	public void noOpNine(){
	}

	public void countLoopTen(){
		for (int i = 8; i < 10; i++) {
		}
	}

	public void countLoopEleven(){
		for (int i = 6; i < 10; i++) {
		}
	}

	public void noOpTwelve(){
	}

	public void noOpThirteen(){
	}

	public void countLoopFourteen(){
		for (int i = 6; i < 10; i++) {
		}
	}

	public void noOpFifteen(){
	}

	public void noOpSixteen(){
	}
}
