/*
 * Void methods with no arguments and no fields, each empty or looping with an empty body from a
 * fixed start to 9.
 */
package com.norlafen;

public class BlankFixtures {
public void countFromFive(){
for (int i=5;i <10;i ++){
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
public void countFromOne(){
for (int i=1;i <10;i ++){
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
public void countFromSeven(){
// Three passes, with i at 7, 8 and 9.
for (int i=7;i <10;i ++){
}
}
public void countFromEight(){
for (int i=8;i <10;i ++){
}
}
public void standBy(){
}
public void remainIdle(){
}
}
