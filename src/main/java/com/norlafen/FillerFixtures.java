/*
 * Void methods with no arguments on a class that has no fields; each body is empty or is a loop
 * from a fixed start up to 10 with nothing inside, so calls return nothing.
 */
package com.norlafen;

public class FillerFixtures {
public void countFromSix(){
for (int i=6;i <10;i ++){
}
}
public void doNothing(){
}
public void countFromZero(){
for (int i=0;i <10;i ++){
}
}
public void countFromOne(){
for (int i=1;i <10;i ++){
}
}
public void noOp(){
}
public void skip(){
}
public void countFromEight(){
for (int i=8;i <10;i ++){
}
}
public void loopFromZero(){
for (int i=0;i <10;i ++){
}
}
public void idle(){
}
public void pass(){
}
public void loopFromEight(){
for (int i=8;i <10;i ++){
}
}
public void countFromSeven(){
for (int i=7;i <10;i ++){
}
}
public void countFromThree(){
for (int i=3;i <10;i ++){
}
}
public void iterateFromEight(){
// Two passes, with i at 8 and then 9, the same as countFromEight and loopFromEight.
for (int i=8;i <10;i ++){
}
}
public void ignore(){
}
public void rest(){
}
}
