/*
 * Void, argument-free methods on a class with no fields; each is empty or runs one empty-bodied
 * loop from a fixed start to 9, with no result.
 */
package com.mitedor;

public class LoopDrills {
public void doNothing(){
}
public void noOp(){
}
public void skip(){
}
public void countFromThree(){
for (int i=3;i <10;i ++){
}
}
public void loopFromThree(){
for (int i=3;i <10;i ++){
}
}
public void countFromSix(){
for (int i=6;i <10;i ++){
}
}
public void idle(){
}
public void pass(){
}
public void countFromZero(){
for (int i=0;i <10;i ++){
}
}
public void ignore(){
}
public void countFromTwo(){
for (int i=2;i <10;i ++){
}
}
public void rest(){
}
public void countFromOne(){
for (int i=1;i <10;i ++){
}
}
public void pause(){
}
public void countFromFour(){
// Six passes, with i running from 4 through 9.
for (int i=4;i <10;i ++){
}
}
public void hold(){
}
}
