/*
 * Mutable state of one moving sprite, which the tests reach as the renderer's Player and set field
 * by field.
 */
package com.bratetro.game.BubblyBall;

public class Ninja {
	float x,y,vx,vy;
	int pos;
	int counter;
	boolean touched;
	boolean airborne;
	/**
	 * Overwrites position, vertical speed, frame and touch state; vx, counter and airborne stay.
	 */
	void setNinja(float x,float y,float vy,int pos,boolean touched){
		this.x=x;
		this.y=y;
		this.vy=vy;
		this.pos=pos;
		this.touched=touched;
	}
}
