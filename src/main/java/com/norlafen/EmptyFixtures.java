/*
 * Empty void methods and a few loops with empty bodies that count to 9, on a class with no fields,
 * so no state passes between calls.
 */
package com.norlafen;

public class EmptyFixtures {
public void doNothing(){
}
public void noOp(){
}
public void countFromEight(){
for (int i=8;i <10;i ++){
}
}
public void skip(){
}
public void countFromOne(){
for (int i=1;i <10;i ++){
}
}
public void countFromSeven(){
for (int i=7;i <10;i ++){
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
public void hold(){
}
public void stay(){
}
public void standBy(){
}
public void remainIdle(){
}
public void loopFromSeven(){
// Three passes, the same range as countFromSeven.
for (int i=7;i <10;i ++){
}
}
}
