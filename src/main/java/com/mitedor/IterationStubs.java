/*
 * Methods that take nothing, return nothing and share no state; the bodies are empty or hold a
 * single empty-bodied loop bounded by 10, so call order never matters.
 */
package com.mitedor;

public class IterationStubs {
public void countFromThree(){
for (int i=3;i <10;i ++){
}
}
public void countFromSeven(){
for (int i=7;i <10;i ++){
}
}
public void doNothing(){
}
public void loopFromSeven(){
for (int i=7;i <10;i ++){
}
}
public void countFromFive(){
for (int i=5;i <10;i ++){
}
}
public void loopFromThree(){
for (int i=3;i <10;i ++){
}
}
public void noOp(){
}
public void skip(){
}
public void loopFromFive(){
for (int i=5;i <10;i ++){
}
}
public void countFromZero(){
// Ten passes, from 0 to 9, against three for countFromSeven above; the count is always 10 minus
// the start.
for (int i=0;i <10;i ++){
}
}
public void idle(){
}
public void pass(){
}
public void ignore(){
}
public void countFromOne(){
for (int i=1;i <10;i ++){
}
}
public void iterateFromThree(){
for (int i=3;i <10;i ++){
}
}
public void iterateFromFive(){
for (int i=5;i <10;i ++){
}
}
}
