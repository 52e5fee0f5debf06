/*
 * Argument-free void methods on a class without fields; the bodies are empty or hold one counting
 * loop bounded by 10 with nothing inside, giving no results or shared state.
 */
package com.mitedor;

public class TallyStubs {
public void doNothing(){
}
public void countFromZero(){
for (int i=0;i <10;i ++){
}
}
public void countFromFive(){
for (int i=5;i <10;i ++){
}
}
public void noOp(){
}
public void countFromOne(){
for (int i=1;i <10;i ++){
}
}
public void skip(){
}
public void countFromTwo(){
for (int i=2;i <10;i ++){
}
}
public void countFromThree(){
for (int i=3;i <10;i ++){
}
}
public void loopFromOne(){
// Each loopFrom method here has a countFrom twin with the same start, so both run the same number
// of passes; this one runs nine, from 1 to 9.
for (int i=1;i <10;i ++){
}
}
public void countFromEight(){
for (int i=8;i <10;i ++){
}
}
public void loopFromThree(){
for (int i=3;i <10;i ++){
}
}
public void idle(){
}
public void pass(){
}
public void loopFromZero(){
for (int i=0;i <10;i ++){
}
}
public void ignore(){
}
public void loopFromTwo(){
for (int i=2;i <10;i ++){
}
}
}
