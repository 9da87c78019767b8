/*
 * Records the names of the GL calls that Mesh makes, with the first two arguments of each
 * transform. The tests check the one-time texture upload and the transform of each draw.
 */
package com.bratetro.game.BubblyBall;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeshTest {
	private final List<String> calls = new ArrayList<>();
	private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
			(proxy, method, args) -> {
				String call = method.getName();
				if (call.equals("glTranslatef") || call.equals("glRotatef") || call.equals("glScalef")) {
					// Only the transforms get arguments, and so a space; the second test drops
					// every other call by looking for that space.
					call += " " + args[0] + " " + args[1];
				}
				calls.add(call);
				return null;
			});

	@Test
	public void theBitmapBecomesATextureOnTheFirstDrawOnly() {
		SimplePlane plane = new SimplePlane(0.5f, 0.25f);
		plane.loadBitmap(Bitmap.createBitmap(240, 200, Bitmap.Config.ARGB_8888));
		plane.draw(gl);
		plane.drawPos(gl, 0.3f, -0.2f);
		// Two draws after one loadBitmap generate one texture but draw twice.
		assertEquals(1, calls.stream().filter("glGenTextures"::equals).count());
		assertEquals(2, calls.stream().filter("glDrawElements"::equals).count());
	}

	@Test
	public void eachDrawPlacesThePlaneAfreshAndDrawLeavesItAtTheCentre() {
		SimplePlane plane = new SimplePlane(0.5f, 0.25f);
		plane.drawRotated(gl, 90f, 0.3f, -0.2f);
		plane.drawScal(gl, 2f, 3f, 0.1f, 0.1f);
		plane.draw(gl);
		calls.removeIf(call -> !call.contains(" "));
		// drawScal's 2 and 3 arrive as the scale, and plain draw adds a zero move, a zero rotation
		// and a unit scale.
		assertEquals("[glTranslatef 0.3 -0.2, glRotatef 90.0 0.0, glScalef 1.0 1.0,"
				+ " glTranslatef 0.1 0.1, glRotatef 0.0 0.0, glScalef 2.0 3.0,"
				+ " glTranslatef 0.0 0.0, glRotatef 0.0 0.0, glScalef 1.0 1.0]", calls.toString());
	}
}
