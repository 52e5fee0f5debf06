/*
 * Void methods with no arguments on a class without fields; each is empty or runs one loop from a
 * fixed start below 10 that does nothing per pass.
 */
package com.norlafen;

public class NoOpFixtures {
public void countFromThree(){
for (int i=3;i <10;i ++){
}
}
public void doNothing(){
}
public void countFromOne(){
for (int i=1;i <10;i ++){
}
}
public void countFromSix(){
for (int i=6;i <10;i ++){
}
}
public void loopFromThree(){
for (int i=3;i <10;i ++){
}
}
public void loopFromSix(){
// Four passes, matching countFromSix.
for (int i=6;i <10;i ++){
}
}
public void noOp(){
}
public void countFromSeven(){
for (int i=7;i <10;i ++){
}
}
public void skip(){
}
public void countFromZero(){
for (int i=0;i <10;i ++){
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
public void countFromTwo(){
for (int i=2;i <10;i ++){
}
}
public void pause(){
}
}
