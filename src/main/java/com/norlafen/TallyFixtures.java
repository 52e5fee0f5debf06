/*
 * Empty void methods and empty-bodied counting loops bounded by 10, on a class without fields, so
 * calls neither return values nor affect each other.
 */
package com.norlafen;

public class TallyFixtures {
public void countFromZero(){
// Ten passes, from 0 to 9, the most of any loop in this class.
for (int i=0;i <10;i ++){
}
}
public void countFromThree(){
for (int i=3;i <10;i ++){
}
}
public void doNothing(){
}
public void countFromFour(){
for (int i=4;i <10;i ++){
}
}
public void noOp(){
}
public void skip(){
}
public void idle(){
}
public void loopFromThree(){
for (int i=3;i <10;i ++){
}
}
public void pass(){
}
public void ignore(){
}
public void countFromOne(){
for (int i=1;i <10;i ++){
}
}
public void rest(){
}
public void countFromTwo(){
for (int i=2;i <10;i ++){
}
}
public void pause(){
}
public void loopFromTwo(){
for (int i=2;i <10;i ++){
}
}
public void hold(){
}
}
