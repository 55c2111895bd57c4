package com.badlogic.gdx.math.collision;

import com.badlogic.gdx.math.Vector3;

import java.io.Serializable;

public class BoundingBox implements Serializable
{
	private static final Vector3 tmp = new Vector3();
	/** the minimum and maximum vector **/
	public final Vector3 min = new Vector3(), max = new Vector3();
	private final Vector3 center = new Vector3();
	private final Vector3 dimensions = new Vector3();

	public BoundingBox () {
		this.reset();
	}

	/**
	 * Unlike Math.min, a NaN argument makes the comparison false, so a is returned: a NaN in b is
	 * ignored, a NaN in a is kept.
	 */
	static final float min(float a, float b) {
		return a > b ? b : a;
	}

	/** Clears the bounding box **/
	public BoundingBox clear()
	{
		// Opposite infinities let the first extend take the point's value on every axis: min(+inf,
		// x) and Math.max(-inf, x) both give x.
		min.set(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
		max.set(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
		center.set(0.0F, 0.0F, 0.0F);
		dimensions.set(0.0F, 0.0F, 0.0F);
		return this;
	}
	
	public BoundingBox set(Vector3 minimum, Vector3 maximum) {
		// Corners may be passed in either order. Per axis min keeps the smaller value and max the
		// larger: (3,0,5) and (1,2,4) give min (1,0,4) and max (3,2,5).
		this.min.set(minimum.x < maximum.x ? minimum.x : maximum.x, minimum.y < maximum.y ? minimum.y : maximum.y, minimum.z < maximum.z ? minimum.z : maximum.z);
		this.max.set(minimum.x > maximum.x ? minimum.x : maximum.x, minimum.y > maximum.y ? minimum.y : maximum.y, minimum.z > maximum.z ? minimum.z : maximum.z);
		this.center.set(this.min).add(this.max).scl(0.5F);
		this.dimensions.set(this.max).sub(this.min);
		return this;
	}
	
	
	/** Gets the center of the bounding box **/
	public Vector3 getCenter (Vector3 out) {
		return out.set(center);
	}
	
	/** Resets the bounding box to a zero-size box at the origin. **/
	public BoundingBox reset() {
		// The box's own vectors are passed as both corners; with all zeros the per-axis
		// comparisons are equal and order does not matter.
		return this.set(min.set(0.0F, 0.0F, 0.0F), max.set(0.0F, 0.0F, 0.0F));
	}
	
	/** Returns the dimensions of this bounding box. **/
	public Vector3 getDimensions(Vector3 out) {
		return out.set(this.dimensions);
	}
	
	/** Extends the bounding box to incorporate the given {@link Vector3} **/
	public BoundingBox extend(Vector3 point) {
		// Passes this box's own min and max back into set. Per axis the min value is never larger
		// than the max value, so set's comparisons keep them as they are.
		return this.set(this.min.set(min(this.min.x, point.x), min(this.min.y, point.y), min(this.min.z, point.z)), this.max.set(Math.max(this.max.x, point.x), Math.max(this.max.y, point.y), Math.max(this.max.z, point.z)));
	}
	
	/** Returns a string representation of this bounding box.*/
	@Override
	public String toString() {
		return "[" + this.min + "|" + this.max + "]";
	}
}
