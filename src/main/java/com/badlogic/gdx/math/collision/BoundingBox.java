package com.badlogic.gdx.math.collision;

import com.badlogic.gdx.math.p;

import java.io.Serializable;

public class BoundingBox implements Serializable
{
	private static final p tmp = new p();
	/** the minimum and maximum vector **/
	public final p min = new p(), max = new p();
	private final p center = new p();
	private final p dimensions = new p();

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
		min.a(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
		max.a(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
		center.a(0.0F, 0.0F, 0.0F);
		dimensions.a(0.0F, 0.0F, 0.0F);
		return this;
	}
	
	public BoundingBox set(p minimum, p maximum) {
		// Corners may be passed in either order. Per axis min keeps the smaller value and max the
		// larger: (3,0,5) and (1,2,4) give min (1,0,4) and max (3,2,5).
		this.min.a(minimum.a < maximum.a ? minimum.a : maximum.a, minimum.b < maximum.b ? minimum.b : maximum.b, minimum.c < maximum.c ? minimum.c : maximum.c);
		this.max.a(minimum.a > maximum.a ? minimum.a : maximum.a, minimum.b > maximum.b ? minimum.b : maximum.b, minimum.c > maximum.c ? minimum.c : maximum.c);
		this.center.a(this.min).b(this.max).a(0.5F);
		this.dimensions.a(this.max).c(this.min);
		return this;
	}
	
	
	/** Gets the center of the bounding box **/
	public p getCenter (p out) {
		return out.a(center);
	}
	
	/** Resets the bounding box to a zero-size box at the origin. **/
	public BoundingBox reset() {
		// The box's own vectors are passed as both corners; with all zeros the per-axis
		// comparisons are equal and order does not matter.
		return this.set(min.a(0.0F, 0.0F, 0.0F), max.a(0.0F, 0.0F, 0.0F));
	}
	
	/** Returns the dimensions of this bounding box. **/
	public p getDimensions(p out) {
		return out.a(this.dimensions);
	}
	
	/** Extends the bounding box to incorporate the given {@link p} **/
	public BoundingBox extend(p point) {
		// Passes this box's own min and max back into set. Per axis the min value is never larger
		// than the max value, so set's comparisons keep them as they are.
		return this.set(this.min.a(min(this.min.a, point.a), min(this.min.b, point.b), min(this.min.c, point.c)), this.max.a(Math.max(this.max.a, point.a), Math.max(this.max.b, point.b), Math.max(this.max.c, point.c)));
	}
	
	/** Returns a string representation of this bounding box.*/
	@Override
	public String toString() {
		return "[" + this.min + "|" + this.max + "]";
	}
}
