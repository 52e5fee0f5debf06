/*
 * Field-free class of argument-free void methods; each returns at once or runs one empty-bodied
 * loop from a fixed start below the exclusive bound 10, so no call depends on another.
 */
package com.norlafen;

public class DummyFixtures {
public void countFromThree(){
for (int i=3;i <10;i ++){
}
}
public void loopFromThree(){
for (int i=3;i <10;i ++){
}
}
public void countFromFour(){
for (int i=4;i <10;i ++){
}
}
public void loopFromFour(){
for (int i=4;i <10;i ++){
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
public void idle(){
}
public void pass(){
}
public void ignore(){
}
public void countFromSeven(){
for (int i=7;i <10;i ++){
}
}
public void loopFromZero(){
for (int i=0;i <10;i ++){
}
}
public void iterateFromFour(){
// Runs the same range as countFromFour and loopFromFour, from 4 to 9, for six passes.
for (int i=4;i <10;i ++){
}
}
public void rest(){
}
}
