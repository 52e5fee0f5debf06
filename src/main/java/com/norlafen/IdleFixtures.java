/*
 * Methods take no arguments, return void and share no fields; each either has an empty body or
 * runs one loop to the exclusive bound 10 with an empty body.
 */
package com.norlafen;

public class IdleFixtures {
public void countFromSeven(){
for (int i=7;i <10;i ++){
}
}
public void countFromZero(){
// Ten passes, with i running from 0 through 9.
for (int i=0;i <10;i ++){
}
}
public void doNothing(){
}
public void noOp(){
}
public void countFromSix(){
for (int i=6;i <10;i ++){
}
}
public void skip(){
}
public void countFromFive(){
for (int i=5;i <10;i ++){
}
}
public void loopFromFive(){
for (int i=5;i <10;i ++){
}
}
public void loopFromSix(){
for (int i=6;i <10;i ++){
}
}
public void countFromEight(){
for (int i=8;i <10;i ++){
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
public void pause(){
}
public void countFromTwo(){
for (int i=2;i <10;i ++){
}
}
}
