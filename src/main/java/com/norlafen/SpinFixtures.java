/*
 * Methods that take no arguments, return void and keep no state; each body is empty or holds a
 * single loop from a fixed start to the exclusive bound 10, with an empty loop body.
 */
package com.norlafen;

public class SpinFixtures {
public void doNothing(){
}
public void countFromOne(){
for (int i=1;i <10;i ++){
}
}
public void countFromZero(){
for (int i=0;i <10;i ++){
}
}
public void loopFromOne(){
for (int i=1;i <10;i ++){
}
}
public void noOp(){
}
public void countFromEight(){
for (int i=8;i <10;i ++){
}
}
public void skip(){
}
public void idle(){
}
public void iterateFromOne(){
for (int i=1;i <10;i ++){
}
}
public void loopFromEight(){
for (int i=8;i <10;i ++){
}
}
public void pass(){
}
public void loopFromZero(){
for (int i=0;i <10;i ++){
}
}
public void countFromFive(){
for (int i=5;i <10;i ++){
}
}
public void stepFromOne(){
// Nine passes, the same range as countFromOne, loopFromOne and iterateFromOne.
for (int i=1;i <10;i ++){
}
}
public void countFromSeven(){
for (int i=7;i <10;i ++){
}
}
public void ignore(){
}
}
