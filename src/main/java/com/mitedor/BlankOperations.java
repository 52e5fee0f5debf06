/*
 * Argument-free void methods on a class with no fields; each either returns at once or runs a for
 * loop with an empty body, so calls share no state and need no order.
 */
package com.mitedor;

public class BlankOperations {
public void countFromFour(){
for (int i=4;i <10;i ++){
}
}
public void doNothing(){
}
public void noOp(){
}
public void skip(){
}
public void idle(){
}
public void countFromThree(){
for (int i=3;i <10;i ++){
}
}
public void pass(){
}
public void ignore(){
}
public void loopFromThree(){
for (int i=3;i <10;i ++){
}
}
public void countFromSeven(){
for (int i=7;i <10;i ++){
}
}
public void countFromSix(){
for (int i=6;i <10;i ++){
}
}
public void rest(){
}
public void pause(){
}
public void hold(){
}
public void countFromFive(){
for (int i=5;i <10;i ++){
}
}
public void countFromTwo(){
// Starts at 2 and stops before the exclusive bound 10, giving eight passes that change nothing.
for (int i=2;i <10;i ++){
}
}
}
