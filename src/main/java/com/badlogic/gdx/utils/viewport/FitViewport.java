package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.graphics.a_2;
import com.badlogic.gdx.utils.ad;

/** A {@link ScalingViewport} that uses {@link ad#fit} scaling. */
public class FitViewport extends ScalingViewport {
	public FitViewport (float worldWidth, float worldHeight, a_2 camera) {
		// Only the scaling mode is fixed here; all sizing happens in ScalingViewport.update.
		super(ad.fit, worldWidth, worldHeight, camera);
	}
}
