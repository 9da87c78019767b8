/*
 * Holds a position and an x velocity; set fills in x and vx, while setPlant fills in x and y.
 */
package com.bratetro.game.BubblyBall;

public class WaterAnimation {
	float x,vx;
	float y;
	public void set(float _x, float _vx) {
		x=_x;
		this.vx=_vx;
	}

	/**
	 * set position
	 */
	public void setPlant(float _x, float _y) {
		x=_x;
		y=_y;
	}

}
