/*
 * Empty void methods plus a few with a loop from a fixed start up to 10 with an empty body; there
 * are no fields, so no call affects another.
 */
package com.mitedor;

public class SpinWaits {
public void countFromOne(){
for (int i=1;i <10;i ++){
}
}
public void countFromThree(){
for (int i=3;i <10;i ++){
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
public void countFromTwo(){
for (int i=2;i <10;i ++){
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
public void loopFromTwo(){
// Same range as countFromTwo, 2 through 9, which is eight passes.
for (int i=2;i <10;i ++){
}
}
public void pause(){
}
public void hold(){
}
public void stay(){
}
public void standBy(){
}
}
