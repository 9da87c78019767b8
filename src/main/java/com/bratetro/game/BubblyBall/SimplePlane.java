/*
 * Builds a two-triangle quad with full texture coordinates, and offers draw shortcuts that fix
 * some of Mesh's transform arguments.
 */
package com.bratetro.game.BubblyBall;

import javax.microedition.khronos.opengles.GL10;

/**
 * A textured quad from -w..w and -h..h. The sizes are half-extents, so with the game's identity
 * matrices a plane of 1 by 1 fills the screen.
 */
public class SimplePlane extends Mesh {
	private final float mWidth, mHeight;

	public SimplePlane(float w, float h) {
		mWidth = w;
		mHeight = h;
		float[] vertices = { -w, -h, 0f, w, -h, 0f, -w, h, 0f, w, h, 0f };
		// Bitmap rows run top down, so the top of the quad takes t = 0.
		float[] textureCoordinates = { 0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f };
		// The vertices run bottom-left, bottom-right, top-left, top-right. Both triangles wind
		// counter-clockwise, matching the front face that Mesh sets.
		short[] indices = { 0, 1, 2, 1, 3, 2 };
		setIndices(indices);
		setVertices(vertices);
		setTextureCoordinates(textureCoordinates);
	}

	public float width() {
		return mWidth;
	}

	public float Height() {
		return mHeight;
	}

	public void drawPos(GL10 gl, float x, float y) {
		draw(gl, x, y, 0f, 1f, 1f);
	}

	/**
	 * Scale comes before position here, unlike the order in draw.
	 */
	public void drawScal(GL10 gl, float sx, float sy, float x, float y) {
		draw(gl, x, y, 0f, sx, sy);
	}

	public void drawRotated(GL10 gl, float angle, float x, float y) {
		draw(gl, x, y, angle, 1f, 1f);
	}
}
