package com.brivavan.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/** A minimal actor: position, rotation, scale and tint, drawn and hit-tested by the subclass. */
public abstract class Actor {
	public float x, y, rotation, scaleX = 1, scaleY = 1;
	public final Color color = new Color(1, 1, 1, 1);

	/** Advances the actor by delta; a plain actor has nothing to advance. */
	public void act(float delta) {
	}

	public abstract void draw(SpriteBatch batch, float parentAlpha);

	public void setScale(float scale) {
		scaleX = scaleY = scale;
	}

	public void setScale(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	/** The actor at (x, y), or null. */
	public abstract Actor hit(float x, float y, boolean touchable);
}
