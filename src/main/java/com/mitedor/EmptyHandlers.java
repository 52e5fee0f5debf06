/*
 * Each method takes no arguments and returns void, and the class keeps no fields; a body is empty
 * or holds one loop that counts up to 10 with an empty body.
 */
package com.mitedor;

public class EmptyHandlers {
public void doNothing(){
}
public void noOp(){
}
public void skip(){
}
public void countFromFive(){
for (int i=5;i <10;i ++){
}
}
public void idle(){
}
public void countFromSeven(){
// Three passes, for i equal to 7, 8 and 9; the exclusive bound 10 ends the loop.
for (int i=7;i <10;i ++){
}
}
public void countFromSix(){
for (int i=6;i <10;i ++){
}
}
public void loopFromSeven(){
for (int i=7;i <10;i ++){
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
public void iterateFromSix(){
for (int i=6;i <10;i ++){
}
}
}
