/*
 * Void, argument-free methods on a class without fields; nearly all are empty, and the rest hold
 * one empty-bodied loop counting to 9.
 */
package com.norlafen;

public class StubFixtures {
public void doNothing(){
}
public void noOp(){
}
public void skip(){
}
public void idle(){
}
public void countFromSix(){
for (int i=6;i <10;i ++){
}
}
public void pass(){
}
public void ignore(){
}
public void rest(){
}
public void pause(){
}
public void hold(){
}
public void stay(){
}
public void standBy(){
}
public void countFromFive(){
for (int i=5;i <10;i ++){
}
}
public void remainIdle(){
}
public void keepStill(){
}
public void countFromTwo(){
// Eight passes, with i running from 2 through 9.
for (int i=2;i <10;i ++){
}
}
}
