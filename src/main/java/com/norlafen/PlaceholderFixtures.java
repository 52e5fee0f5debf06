/*
 * Argument-free void methods and no fields; bodies are empty or hold one counting loop bounded by
 * 10 with an empty body, so calls are independent.
 */
package com.norlafen;

public class PlaceholderFixtures {
public void countFromSix(){
for (int i=6;i <10;i ++){
}
}
public void doNothing(){
}
public void noOp(){
}
public void countFromFive(){
for (int i=5;i <10;i ++){
}
}
public void skip(){
}
public void countFromOne(){
for (int i=1;i <10;i ++){
}
}
public void idle(){
}
public void countFromZero(){
for (int i=0;i <10;i ++){
}
}
public void pass(){
}
public void countFromEight(){
// Two passes, with i at 8 and then 9.
for (int i=8;i <10;i ++){
}
}
public void countFromSeven(){
for (int i=7;i <10;i ++){
}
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
}
