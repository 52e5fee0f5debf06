/*
 * Holds public void methods that take no arguments and touch no fields; the bodies are empty or
 * hold only an empty-bodied counting loop, so no call depends on another.
 */
package com.mitedor;

public class CounterStubs {
public void doNothing(){
}
public void countFromTwo(){
for (int i=2;i <10;i ++){
}
}
public void countFromFive(){
for (int i=5;i <10;i ++){
}
}
public void countFromSix(){
for (int i=6;i <10;i ++){
}
}
public void noOp(){
}
public void skip(){
}
public void countFromOne(){
for (int i=1;i <10;i ++){
}
}
public void loopFromTwo(){
for (int i=2;i <10;i ++){
}
}
public void loopFromFive(){
for (int i=5;i <10;i ++){
}
}
public void countFromEight(){
for (int i=8;i <10;i ++){
}
}
public void loopFromOne(){
for (int i=1;i <10;i ++){
}
}
public void idle(){
}
public void pass(){
}
public void ignore(){
}
public void rest(){
}
public void countFromZero(){
// Runs i from 0 to 9, ten passes, the most in this class; a later start shortens it, as
// countFromEight's start of 8 leaves two.
for (int i=0;i <10;i ++){
}
}
}
