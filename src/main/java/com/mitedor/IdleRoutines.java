/*
 * No fields and no arguments: each method either returns straight away or counts i from a fixed
 * start up to 9 in a loop whose body is empty.
 */
package com.mitedor;

public class IdleRoutines {
public void countFromOne(){
// Nine passes, with i running from 1 up to 9.
for (int i=1;i <10;i ++){
}
}
public void doNothing(){
}
public void countFromSix(){
for (int i=6;i <10;i ++){
}
}
public void noOp(){
}
public void skip(){
}
public void countFromFour(){
for (int i=4;i <10;i ++){
}
}
public void idle(){
}
public void loopFromFour(){
for (int i=4;i <10;i ++){
}
}
public void pass(){
}
public void countFromEight(){
for (int i=8;i <10;i ++){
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
public void iterateFromFour(){
for (int i=4;i <10;i ++){
}
}
public void stay(){
}
}
