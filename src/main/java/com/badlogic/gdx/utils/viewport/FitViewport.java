package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.utils.Scaling;

/** A {@link ScalingViewport} that uses {@link Scaling#fit} scaling. */
public class FitViewport extends ScalingViewport {
	public FitViewport (float worldWidth, float worldHeight, Camera camera) {
		// Only the scaling mode is fixed here; all sizing happens in ScalingViewport.update.
		super(Scaling.fit, worldWidth, worldHeight, camera);
	}
}
