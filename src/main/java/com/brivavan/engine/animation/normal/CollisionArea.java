package com.brivavan.engine.animation.normal;

/**
 * A box of a frame, in the frame's y-down coordinates. The type is 0 for a collision block and 1
 * for a hurt block.
 */
public class CollisionArea implements Cloneable {

	public int type;
	public float x, y, width, height;

	public float centerX() {
		return x + width / 2;
	}

	public float centerY() {
		return y + height / 2;
	}

	public float right() {
		return x + width;
	}

	public float bottom() {
		return y + height;
	}

	/**
	 * Edges count as inside.
	 */
	public boolean contains(float px, float py) {
		return px >= x && px <= right() && py >= y && py <= bottom();
	}

	public void setBounds(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	@Override
	public CollisionArea clone() {
		try {
			return (CollisionArea) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
