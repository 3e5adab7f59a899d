package com.brivavan.particle.modifier;

/**
 * An acceleration a particle keeps under an id, so that it can be changed or removed later.
 */
public class Attraction {

	public int id;
	public float accx, accy;

	public Attraction(int id, float accx, float accy) {
		this.id = id;
		this.accx = accx;
		this.accy = accy;
	}
}
