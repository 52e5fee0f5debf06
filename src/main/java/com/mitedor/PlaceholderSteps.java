/*
 * Void methods taking no arguments on a field-free class; each is empty or holds a loop from a
 * fixed start to the exclusive bound 10 that does nothing per pass.
 */
package com.mitedor;

public class PlaceholderSteps {
public void countFromFive(){
for (int i=5;i <10;i ++){
}
}
public void countFromEight(){
for (int i=8;i <10;i ++){
}
}
public void doNothing(){
}
public void loopFromEight(){
// Matches countFromEight: two passes, with i at 8 and then 9.
for (int i=8;i <10;i ++){
}
}
public void noOp(){
}
public void skip(){
}
public void loopFromFive(){
for (int i=5;i <10;i ++){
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
public void countFromOne(){
for (int i=1;i <10;i ++){
}
}
public void countFromTwo(){
for (int i=2;i <10;i ++){
}
}
public void pause(){
}
public void hold(){
}
public void countFromSix(){
for (int i=6;i <10;i ++){
}
}
}
