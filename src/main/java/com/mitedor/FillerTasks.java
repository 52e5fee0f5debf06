/*
 * Void methods without arguments or shared fields; some return at once, the rest loop from a fixed
 * start up to 10 with nothing in the loop body.
 */
package com.mitedor;

public class FillerTasks {
public void doNothing(){
}
public void noOp(){
}
public void countFromEight(){
// Only two passes run, with i at 8 and then at 9.
for (int i=8;i <10;i ++){
}
}
public void skip(){
}
public void idle(){
}
public void pass(){
}
public void countFromFour(){
for (int i=4;i <10;i ++){
}
}
public void countFromTwo(){
for (int i=2;i <10;i ++){
}
}
public void ignore(){
}
public void rest(){
}
public void countFromZero(){
for (int i=0;i <10;i ++){
}
}
public void pause(){
}
public void loopFromZero(){
for (int i=0;i <10;i ++){
}
}
public void hold(){
}
public void stay(){
}
public void countFromSix(){
for (int i=6;i <10;i ++){
}
}
}
