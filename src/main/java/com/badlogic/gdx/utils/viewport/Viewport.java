package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.glutils.HdpiUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

/** Manages a {@link Camera} to maintain a virtual world size. How the virtual world fits the screen is defined by subclasses.
 * @see ScalingViewport */
public abstract class Viewport {
	private Camera camera;
	private float worldWidth, worldHeight;
	/**
	 * Integers, all zero until setScreenBounds runs, usually through update.
	 */
	private int screenX, screenY, screenWidth, screenHeight;
	/**
	 * Per-instance scratch vector, so project calls on one viewport must not overlap.
	 */
	private final Vector3 tmp = new Vector3();

	public Camera getCamera () {
		return camera;
	}

	/** Transforms the specified coordinate with the camera, using this viewport's screen bounds.
	 * @return The vector that was passed in, transformed. */
	public Vector2 project (Vector2 vector) {
		// Only the first two results are copied back into the caller's vector.
		tmp.set(vector.x, vector.y, 1);
		camera.project(tmp, screenX, screenY, screenWidth, screenHeight);
		vector.set(tmp.x, tmp.y);
		return vector;
	}

	/** Transforms the specified screen coordinate to world coordinates, using this viewport's screen bounds.
	 * @return The vector that was passed in, transformed. */
	public Vector2 unproject (Vector2 vector) {
		tmp.set(vector.x, vector.y, 1);
		camera.unproject(tmp, screenX, screenY, screenWidth, screenHeight);
		vector.set(tmp.x, tmp.y);
		return vector;
	}
	
	/** Set the {@link #worldWidth} and {@link #worldHeight}.
	 * @param worldWidth the worldWidth to set
	 * @param worldHeight the worldHeight to set */
	public void setWorldSize (float worldWidth, float worldHeight) {
		this.worldWidth = worldWidth;
		this.worldHeight = worldHeight;
	}

	/** Calls {@link #update(int, int, boolean)} without centering the camera. */
	public final void update (int screenWidth, int screenHeight) {
		// Always passes false, so the camera position is kept.
		update(screenWidth, screenHeight, false);
	}

	/**
	 * Values are stored as given, with no check; negative or zero sizes pass through.
	 */
	public void setScreenBounds (int screenX, int screenY, int screenWidth, int screenHeight) {
		this.screenX = screenX;
		this.screenY = screenY;
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
	}

	/**
	 * The base version ignores both sizes and only reapplies the stored bounds; subclasses compute
	 * the bounds first.
	 */
	public void update (int screenWidth, int screenHeight, boolean centerCamera) {
		apply(centerCamera);
	}

	public void setCamera (Camera camera) {
		this.camera = camera;
	}

	/** Calculates the scissor bounds from the camera and this viewport's screen bounds.
	 * @param viewportRect The bounds of the viewport.
	 * @param scissorRect The output rectangle. */
	public void calculateScissors (Matrix4 batchTransform, Rectangle viewportRect, Rectangle scissorRect) {
		// Uses the screen bounds from the latest update, so call it after update.
		ScissorStack.calculateScissors(camera, screenX, screenY, screenWidth, screenHeight, batchTransform, viewportRect, scissorRect);
	}

	/** Applies the viewport to the camera.
	 * @param centerCamera If true, the camera is centered on the world. */
	public void apply (boolean centerCamera) {
		HdpiUtils.glViewport(screenX, screenY, screenWidth, screenHeight);
		// World size goes to the camera before the final camera.update() call, so that call sees the
		// new size.
		camera.viewportWidth = worldWidth;
		camera.viewportHeight = worldHeight;
		// The camera is moved to the world center only when asked; otherwise its position is left
		// as it is.
		if (centerCamera) camera.position.set(worldWidth / 2, worldHeight / 2, 0);
		camera.update();
	}

	/** @return the worldWidth */
	public float getWorldWidth () {
		return worldWidth;
	}

	/** @return the worldHeight */
	public float getWorldHeight () {
		return worldHeight;
	}

	/** @return the screenX */
	public int getScreenX () {
		return screenX;
	}

	/** @return the screenY */
	public int getScreenY () {
		return screenY;
	}

	/** @return the screenWidth */
	public int getScreenWidth () {
		return screenWidth;
	}

	/** @return the screenHeight */
	public int getScreenHeight () {
		return screenHeight;
	}

}
