/*
 * Models one short-lived particle. set or setLeaf fills in its position, velocity, a non-negative
 * star index and a scale of 1, then one update method moves it each frame; Update also pulls vy
 * down by .01 and shrinks the scale by .03.
 */
package com.bratetro.game.BubblyBall;

import java.util.Random;

public class StarAnimation {
    
	float Change = .15f;
	float ChangeH;
	Random rand = new Random();
	int ang = 0;
	void set(float x,float y,float vx,float vy,int star){
		this.x=x;
		this.y=y;
		this.vx=vx;
		this.vy=vy;
		this.star=Math.abs(star);
		scal = 1.f;
		
	}
	
	void setLeaf(float x,float y,float vx,float vy,int star,int angle){
		this.x=x;
		this.y=y;
		this.vx=vx;
		this.vy=vy;
		this.star=Math.abs(star);
		scal = 1.f;
	    this.ang =angle;	
		
	}
	
	
	void Update(){
		    x +=vx;
	        y +=vy;
	        vy -= .01f;
		    scal -= .03f;
	}
	
	void UpdateDrop(){
	    x +=vx;
        y +=vy;
	    scal -= .04f;	
}
	
	// sways the leaf sideways while it falls and spins
	void UpdateLeaf(){
		// Change starts at .15, so the first call resets it to .03; after that it steps by .001
		// and turns back once it passes ±.01.
		if (Change>.11f) {
			Change=.03f;
		}
		if (Change>.01) {
			 ChangeH=-.001f;
		}
		if (Change<-.01) {
			 ChangeH=.001f;
		}
		Change=Change+ChangeH;
				x +=Change;
        y +=vy;
        ang -=rand.nextInt(5);
}
	
	float scal=-2.f;
	float y = -2.f,x=-2.f,vx = 0,vy   =0;
	int star=0;
}
