/*
 * Argument-free void methods with no fields to share; each body is empty or holds an empty-bodied
 * loop that counts i from a fixed start to 9.
 */
package com.norlafen;

public class LoopFixtures {
public void doNothing(){
}
public void noOp(){
}
public void countFromZero(){
for (int i=0;i <10;i ++){
}
}
public void countFromTwo(){
for (int i=2;i <10;i ++){
}
}
public void countFromFive(){
for (int i=5;i <10;i ++){
}
}
public void skip(){
}
public void countFromSeven(){
for (int i=7;i <10;i ++){
}
}
public void countFromOne(){
for (int i=1;i <10;i ++){
}
}
public void idle(){
}
public void pass(){
}
public void countFromEight(){
for (int i=8;i <10;i ++){
}
}
public void ignore(){
}
public void loopFromOne(){
for (int i=1;i <10;i ++){
}
}
public void rest(){
}
public void pause(){
}
public void iterateFromOne(){
// Nine passes, the same range as countFromOne and loopFromOne.
for (int i=1;i <10;i ++){
}
}
}
