/*
 * Argument-free void methods with no fields behind them; bodies are empty or hold one counting
 * loop up to 10 with an empty body, so calls never interact.
 */
package com.mitedor;

public class NoOpActions {
public void countFromOne(){
for (int i=1;i <10;i ++){
}
}
public void countFromThree(){
for (int i=3;i <10;i ++){
}
}
public void countFromZero(){
for (int i=0;i <10;i ++){
}
}
public void countFromSix(){
for (int i=6;i <10;i ++){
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
public void loopFromZero(){
// Same bounds as countFromZero above: i goes from 0 to 9, for ten passes.
for (int i=0;i <10;i ++){
}
}
public void countFromFour(){
for (int i=4;i <10;i ++){
}
}
public void countFromTwo(){
for (int i=2;i <10;i ++){
}
}
public void loopFromOne(){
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
}
