package com.brivavan.particle;

/**
 * What a Particle takes from its system when it is built: its life cycle and the offset that
 * centres its sprite on its position.
 */
public class CatParticleSystem {

	private final int lifeCycle;
	private final float centerFixX, centerFixY;

	public CatParticleSystem(int lifeCycle, float centerFixX, float centerFixY) {
		this.lifeCycle = lifeCycle;
		this.centerFixX = centerFixX;
		this.centerFixY = centerFixY;
	}

	public int getLifeCycle() {
		return lifeCycle;
	}

	public float getCenterFixX() {
		return centerFixX;
	}

	public float getCenterFixY() {
		return centerFixY;
	}
}
