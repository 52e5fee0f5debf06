/*
 * Methods that take no arguments and return void on a class without fields; each body is empty or
 * holds a loop up to 10 that does nothing per pass.
 */
package com.norlafen;

public class CounterFixtures {
public void doNothing(){
}
public void noOp(){
}
public void skip(){
}
public void countFromTwo(){
for (int i=2;i <10;i ++){
}
}
public void countFromFour(){
for (int i=4;i <10;i ++){
}
}
public void countFromSix(){
for (int i=6;i <10;i ++){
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
public void countFromFive(){
for (int i=5;i <10;i ++){
}
}
public void loopFromSix(){
// Same range as countFromSix, 6 to 9, which is four passes.
for (int i=6;i <10;i ++){
}
}
public void pause(){
}
public void hold(){
}
public void countFromSeven(){
for (int i=7;i <10;i ++){
}
}
}
