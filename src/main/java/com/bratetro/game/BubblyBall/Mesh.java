/*
 * Keeps a mesh's vertices, triangle indices and texture coordinates in direct buffers and draws
 * them with GL ES 1.0 fixed-function calls. Subclasses fill the buffers once through the protected
 * setters. loadBitmap only stores the bitmap and sets a flag; the next draw, on the GL thread,
 * turns it into a texture. Each draw switches on its arrays and texture state, applies its own
 * transform inside a push and pop, and switches the state off again, so the next mesh starts
 * clean.
 */
package com.bratetro.game.BubblyBall;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A GL ES 1.0 textured mesh. Its bitmap becomes a texture the first time the mesh is drawn,
 * on the GL thread.
 */
public class Mesh {
	private FloatBuffer mVerticesBuffer = null;
	private ShortBuffer mIndicesBuffer = null;
	private FloatBuffer mTextureBuffer = null;
	private int mNumOfIndices = -1;
	private int mTextureId = -1;
	private Bitmap mBitmap;
	private boolean mShouldLoadTexture = false;

	/**
	 * Draws the mesh where it was built, unrotated and unscaled.
	 */
	public void draw(GL10 gl) {
		draw(gl, 0f, 0f, 0f, 1f, 1f);
	}

	/**
	 * Draws the mesh moved to x, y, turned by angle degrees about z and scaled by sx, sy.
	 */
	protected void draw(GL10 gl, float x, float y, float angle, float sx, float sy) {
		gl.glFrontFace(GL10.GL_CCW);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, mVerticesBuffer);
		if (mShouldLoadTexture) {
			loadGLTexture(gl);
			mShouldLoadTexture = false;
		}
		// mTextureId stays -1 until a bitmap is uploaded, so a mesh without one is drawn
		// untextured and without blending.
		if (mTextureId != -1) {
			gl.glEnable(GL10.GL_TEXTURE_2D);
			gl.glEnable(GL10.GL_BLEND);
			// GL_ONE on the source expects colours that are already multiplied by alpha, which is
			// how Android bitmaps store them.
			gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, mTextureBuffer);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureId);
		}
		// Scale is applied first, then rotation about the mesh's own origin, then the move. For
		// example, a 0.5 by 0.25 plane turned 90 degrees at (0.3, -0.2) has its corner (0.5, 0.25)
		// land at (0.05, 0.3). The pop restores the caller's matrix.
		gl.glPushMatrix();
		gl.glTranslatef(x, y, 0f);
		gl.glRotatef(angle, 0f, 0f, 1f);
		gl.glScalef(sx, sy, 1f);
		gl.glDrawElements(GL10.GL_TRIANGLES, mNumOfIndices, GL10.GL_UNSIGNED_SHORT, mIndicesBuffer);
		gl.glPopMatrix();
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		if (mTextureId != -1) {
			gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl.glDisable(GL10.GL_BLEND);
			gl.glDisable(GL10.GL_TEXTURE_2D);
		}
	}

	protected void setVertices(float[] vertices) {
		mVerticesBuffer = floatBuffer(vertices);
	}

	protected void setIndices(short[] indices) {
		// Two bytes per short. GL reads this memory directly, so the buffer must be direct and in
		// native byte order.
		ByteBuffer ibb = ByteBuffer.allocateDirect(indices.length * 2);
		ibb.order(ByteOrder.nativeOrder());
		mIndicesBuffer = ibb.asShortBuffer();
		mIndicesBuffer.put(indices);
		// put leaves the position at the end, and rewinding makes GL read from the first index.
		mIndicesBuffer.position(0);
		mNumOfIndices = indices.length;
	}

	protected void setTextureCoordinates(float[] textureCoords) {
		mTextureBuffer = floatBuffer(textureCoords);
	}

	public void loadBitmap(Bitmap bitmap) {
		this.mBitmap = bitmap;
		mShouldLoadTexture = true;
	}

	private void loadGLTexture(GL10 gl) {
		int[] textures = new int[1];
		gl.glGenTextures(1, textures, 0);
		mTextureId = textures[0];
		gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureId);
		// Only level 0 is uploaded, so the minifying filter must be one that needs no mipmaps.
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, mBitmap, 0);
	}

	private static FloatBuffer floatBuffer(float[] values) {
		ByteBuffer bb = ByteBuffer.allocateDirect(values.length * 4);
		bb.order(ByteOrder.nativeOrder());
		FloatBuffer fb = bb.asFloatBuffer();
		fb.put(values);
		fb.position(0);
		return fb;
	}
}
