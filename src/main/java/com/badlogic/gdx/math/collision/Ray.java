package com.badlogic.gdx.math.collision;

import com.badlogic.gdx.math.Vector3;

import java.io.Serializable;

public class Ray implements Serializable
{
	static Vector3 tmp = new Vector3();

	/** The origin of the ray **/
	public final Vector3 origin = new Vector3();

	/** The direction of the ray **/
	public final Vector3 direction = new Vector3();

	/** Constructor, sets the starting origin and direction of the ray
	 * @param origin The starting position of the ray
	 * @param direction The direction of the ray
	 */
	public Ray (Vector3 origin, Vector3 direction)
	{
		this.origin.set(origin);
		// The direction argument is not stored as passed; nor() is applied to the stored copy first.
		this.direction.set(direction).nor();
	}

	public Ray ()
	{
	}

	@Override
	public boolean equals (Object obj)
	{
		if (obj == this) return true;
		// Exact class match, so an instance of a subclass never equals a plain Ray.
		if (obj == null || obj.getClass() != this.getClass()) return false;
		Ray ray = (Ray)obj;
		return direction.equals(ray.direction) && origin.equals(ray.origin);
	}

	@Override
	public int hashCode ()
	{
		// Built from the same two fields as equals, so equal rays hash alike. Example: hashes 1
		// and 2 give 74 * 73 + 2 = 5404.
		return ((direction.hashCode() + 73) * 73) + origin.hashCode();
	}

	@Override
	public String toString ()
	{
		return "ray [" + origin + ":" + direction + "]";
	}
}
