/*
 * Holds one sweet's position, gift value, touched flag and strip number, all filled in by
 * setSweet.
 */
package com.bratetro.game.BubblyBall;

public class Sweet {
	float x,y;
	int gift;
	boolean touched;
	int stripNo;
	void setSweet(float x,float y,int gift,boolean touched,int stripNo){
		this.x=x;
		this.y=y;
		this.gift=gift;
		this.touched=touched;
		this.stripNo=stripNo;
	}
}
