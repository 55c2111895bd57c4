package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.graphics.a_2;
import com.badlogic.gdx.math.o;
import com.badlogic.gdx.utils.ad;

/** A viewport that sizes its screen bounds from the world size using an {@link ad} mode and centers them on the screen.
 * @see FitViewport */
public class ScalingViewport extends Viewport {
	private ad scaling;

	public ScalingViewport (ad scaling, float worldWidth, float worldHeight, a_2 camera) {
		this.scaling = scaling;
		// World size and camera are set before any update, because update reads both.
		setWorldSize(worldWidth, worldHeight);
		setCamera(camera);
	}

	@Override
	public void update (int screenWidth, int screenHeight, boolean centerCamera) {
		o scaled = scaling.a(getWorldWidth(), getWorldHeight(), screenWidth, screenHeight);
		int viewportWidth = Math.round(scaled.d);
		int viewportHeight = Math.round(scaled.e);
		// The leftover space is split evenly; integer division drops an odd pixel. Example: screen
		// 1000, viewport 800 gives x 100.
		setScreenBounds((screenWidth - viewportWidth) / 2, (screenHeight - viewportHeight) / 2, viewportWidth, viewportHeight);

		apply(centerCamera);
	}
}
