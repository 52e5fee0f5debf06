/*
 * Empty void methods and for loops with empty bodies, on a class with no fields, so calls return
 * nothing, share no state and may come in any order.
 */
package com.mitedor;

public class DummyJobs {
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
public void idle(){
}
public void pass(){
}
public void ignore(){
}
public void loopFromThree(){
for (int i=3;i <10;i ++){
}
}
public void iterateFromThree(){
for (int i=3;i <10;i ++){
}
}
public void rest(){
}
public void countFromSix(){
// i takes 6, 7, 8 and 9, so four passes run before the method returns.
for (int i=6;i <10;i ++){
}
}
public void loopFromSix(){
for (int i=6;i <10;i ++){
}
}
public void pause(){
}
public void hold(){
}
public void countFromFive(){
for (int i=5;i <10;i ++){
}
}
public void countFromZero(){
for (int i=0;i <10;i ++){
}
}
}
