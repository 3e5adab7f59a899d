/*
 * Holds one animation frame: a list of module references, each with its own placement, and a list
 * of collision rectangles. read fills all of the per-module arrays in a single pass over a binary
 * stream. The layout it expects depends on the group's enableFreeRotate flag and on ag.smooth, so
 * ag must be set through the constructor before read runs. The paint and paintFrame overloads fill
 * in defaults (HUD centre, no player rotation, unit scale, normal blending) and end in one of the
 * two full paintFrame methods, which draw each visible module through Graphics.draw. The collision
 * methods return stored areas or clones shifted by an offset, and toCopy rebinds the frame to
 * another group while sharing its arrays.
 */
package com.brivavan.onebin;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.brivavan.engine.Global;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Frame;
import com.brivavan.engine.util.Rectangle;
import com.brivavan.engine.util.Tool;
import com.brivavan.j2me.lcdui.Graphics;

import java.io.DataInputStream;

public class TempFrame extends Frame {
	/**
	 * Group passed to read; its enableFreeRotate flag picks both the stream layout and the drawing
	 * path, while module lookups during drawing go through ag instead.
	 */
	private TempActionGroup datas;
	public int id;

	/**
	 * Module indices into the group's modules array, one per placed module; every per-module array
	 * below has the same length and is indexed in step with this one.
	 */
	public int[] modules;

	public float[] locx;
	public float[] locy;
	/**
	 * Fixed orientation code 0 to 7 per module, read only in the non-free-rotate layout; in the
	 * free-rotate layout it stays all zeros, which getRectangle then treats as unrotated.
	 */
	public byte[] rotate;

	/**
	 * Frame angle in degrees, added to the player and module angles when drawing; it stays 0
	 * unless the free-rotate header was read.
	 */
	public int rotateAngle;
	public int rotateRefX, rotateRefY;

	public float transparency = 1f;

	/**
	 * Frame scale, multiplied by the caller's scale on each draw; it stays 1 when the free-rotate
	 * header is absent.
	 */
	public float frameScaleX = 1f, frameScaleY = 1f;
	public int frameScaleRefX, frameScaleRefY;

	/**
	 * Per-module angle in degrees, added to the frame angle on the free-rotate drawing path.
	 */
	public float[] moduleFreeRotate;
	public float[] moduleFreeRotateRefX;
	public float[] moduleFreeRotateRefY;
	public float[] moduleTransparency;
	public float[] moduleScaleX;
	public float[] moduleScaleY;

	public float[] modulePosX;
	public float[] modulePosY;

	/**
	 * Collision rectangles in frame-local coordinates, kept in stream order; the getCollisionAreas
	 * and getReformedCollisionAreas methods index into this array.
	 */
	public CollisionArea[] collides;

	public int buffOffx, buffOffy;

	public TempActionGroup ag;

	public TempFrame() {
	}

	/**
	 * ag must be non-null before read runs, because read checks ag.smooth for free-rotate groups.
	 */
	public TempFrame(TempActionGroup ag) {
		this.ag = ag;
	}

	/**
	 * Reads one frame from the stream. The field order must match the data file exactly, because
	 * every value is read in sequence and one misread shifts everything after it. Any exception is
	 * printed and leaves the frame with no modules and no collision areas.
	 */
	protected void read(int id, DataInputStream din, TempActionGroup datas) {
		this.id = id;
		this.datas = datas;

		try {
			// The header is present only for free-rotate groups: an angle, two reference shorts, a
			// transparency float, two scale floats and two scale reference shorts, 22 bytes in
			// all.
			if (datas.enableFreeRotate) {
				rotateAngle = din.readShort();

				rotateRefX = din.readShort();
				rotateRefY = din.readShort();

				transparency = din.readFloat();

				frameScaleX = din.readFloat();
				frameScaleY = din.readFloat();

				frameScaleRefX = din.readShort();
				frameScaleRefY = din.readShort();
			}
			// readShort is signed, so a count above 32767 comes back negative and the array
			// allocation throws, which lands in the catch.
			int sum = din.readShort();
			locx = new float[sum];
			locy = new float[sum];
			rotate = new byte[sum];

			moduleFreeRotate = new float[sum];
			moduleFreeRotateRefX = new float[sum];
			moduleFreeRotateRefY = new float[sum];
			moduleTransparency = new float[sum];
			moduleScaleX = new float[sum];
			moduleScaleY = new float[sum];

			modulePosX = new float[sum];
			modulePosY = new float[sum];

			modules = new int[sum];
			for (int i = 0; i < sum; i++) {
				// Each record starts with a 2-byte module index. A smooth record then holds ten
				// floats (40 bytes), a non-smooth free-rotate record holds five shorts, three
				// floats and two shorts (26 bytes), and a fixed record holds two shorts and a byte
				// (5 bytes).
				int mid = din.readShort();
				TempModule module = datas.modules[mid];
				if (datas.enableFreeRotate) {
					if (ag.smooth) {
						locx[i] = din.readFloat();
						locy[i] = din.readFloat();
						moduleFreeRotate[i] = din.readFloat();

						moduleFreeRotateRefX[i] = din.readFloat();
						moduleFreeRotateRefY[i] = din.readFloat();
						moduleTransparency[i] = din.readFloat();

						moduleScaleX[i] = din.readFloat();
						moduleScaleY[i] = din.readFloat();

						modulePosX[i] = din.readFloat();
						modulePosY[i] = din.readFloat();
					} else {
						locx[i] = din.readShort();
						locy[i] = din.readShort();
						moduleFreeRotate[i] = din.readShort();

						moduleFreeRotateRefX[i] = din.readShort();
						moduleFreeRotateRefY[i] = din.readShort();
						moduleTransparency[i] = din.readFloat();

						moduleScaleX[i] = din.readFloat();
						moduleScaleY[i] = din.readFloat();

						modulePosX[i] = din.readShort();
						modulePosY[i] = din.readShort();
					}
				} else {
					locx[i] = din.readShort();
					locy[i] = din.readShort();
					rotate[i] = din.readByte();
					// These neutral values matter because forceRotate drawing reads these arrays:
					// fixed-layout modules then draw opaque and at full size, whereas a scale left
					// at 0 would shrink them to nothing. moduleFreeRotate stays 0.
					moduleTransparency[i] = 1f;
					moduleScaleX[i] = 1f;
					moduleScaleY[i] = 1f;
				}
				modules[i] = mid;
			}

			// The count is a signed byte, so there are at most 127 areas; each area is five shorts
			// (type, x, y, width, height).
			int colliSum = din.readByte();
			collides = new CollisionArea[colliSum];
			for (int i = 0; i < colliSum; i++) {
				CollisionArea colli = new CollisionArea();
				colli.type = din.readShort();
				colli.x = din.readShort();
				colli.y = din.readShort();
				colli.width = din.readShort();
				colli.height = din.readShort();
				collides[i] = colli;
			}
		} catch (Exception e) {
			e.printStackTrace();
			modules = new int[0];
			collides = new CollisionArea[0];
		}
	}

	@Override
	public void paint(Graphics g) {
		// Draws centred on the HUD with no player rotation or extra scaling.
		paintFrame(g, Global.HUDWidth / 2, Global.HUDHeight / 2, false);
	}

	@Override
	public void paint(Graphics g, boolean filter) {
		// With filter set, the modules draw with additive blending and the blend pair is set back
		// to source-alpha/one-minus-source-alpha afterwards.
		if (filter) {
			g.setBlendFunction(770, 1);// GL20.GL_SRC_ALPHA,GL20.GL_ONE
			paintFrame(g, Global.HUDWidth / 2, Global.HUDHeight / 2, false);
			g.setBlendFunction(770, 771);
		} else {
			paintFrame(g, Global.HUDWidth / 2, Global.HUDHeight / 2, false);
		}
	}

	@Override
	public void paintFrame(Graphics g) {
		paintFrame(g, Global.HUDWidth / 2, Global.HUDHeight / 2, false);
	}

	@Override
	public void paintFrame(Graphics g, boolean centerRotate) {
		paintFrame(g, Global.HUDWidth / 2, Global.HUDHeight / 2, centerRotate);
	}

	@Override
	public void paintFrame(Graphics g, float offx, float offy) {
		paintFrame(g, offx, offy, false);
	}

	@Override
	public void paintFrame(Graphics g, CollisionArea center) {
		paintFrame(g, center.centerX(), center.centerY(), false);
	}

	@Override
	public void paintFrame(Graphics g, CollisionArea center, boolean filter) {
		// Unlike the neighbouring overloads, this one goes through paint so that filter can switch
		// on additive blending.
		paint(g, center.centerX(), center.centerY(), filter);
	}

	@Override
	public void paintFrame(Graphics g, CollisionArea center, float offx, float offy) {
		paintFrame(g, center.centerX() + offx, center.centerY() + offy, false);
	}

	@Override
	public void paintFrame(Graphics g, CollisionArea center, int offx, int offy) {
		paintFrame(g, center.centerX() + offx, center.centerY() + offy, false);
	}

	@Override
	public void paint(Graphics g, float offx, float offy, boolean filter) {
		if (filter) {
			g.setBlendFunction(770, 1);// GL20.GL_SRC_ALPHA,GL20.GL_ONE
			paintFrame(g, offx, offy, false);
			g.setBlendFunction(770, 771);
		} else {
			paintFrame(g, offx, offy, false);
		}
	}

	@Override
	public void paintFrame(Graphics g, float offx, float offy, boolean centerRotate) {
		// Falls through to the seven-argument form with zero player rotation and unit scale, which
		// in turn passes forceRotate as false.
		paintFrame(g, offx, offy, 0, centerRotate, 1f, 1f);
	}

	@Override
	public void paintFrame(Graphics g, float offx, float offy, float playerRotate, boolean centerRotate, float scaleX,
			float scaleY, boolean filter) {
		if (filter) {
			g.setBlendFunction(770, 1);// GL20.GL_SRC_ALPHA,GL20.GL_ONE
			paintFrame(g, offx, offy, playerRotate, centerRotate, false, scaleX, scaleY);
			g.setBlendFunction(770, 771);// GL20.GL_SRC_ALPHA,GL20.GL_ONE_MINUS_SRC_ALPHA
		} else {
			paintFrame(g, offx, offy, playerRotate, centerRotate, false, scaleX, scaleY);
		}
	}

	@Override
	public void paintFrame(Graphics g, float offx, float offy, float playerRotate, boolean centerRotate, float scaleX,
			float scaleY) {
		paintFrame(g, offx, offy, playerRotate, centerRotate, false, scaleX, scaleY);
	}

	/**
	 * Draws every visible module at offx, offy plus its own offset. Free-rotate groups, or any
	 * call with forceRotate, use the per-module angle, scale and transparency; other groups use
	 * the fixed 0 to 7 orientation code. Modules flagged colorFilter are drawn additively, and
	 * blending is restored after each one.
	 */
	@Override
	public void paintFrame(Graphics g, float offx, float offy, float playerRotate, boolean centerRotate,
			boolean forceRotate, float scaleX, float scaleY) {
		TempModule m;
		for (int i = 0; i < modules.length; i++) {
			m = ag.modules[modules[i]];

			if (!m.isVisible) {
				continue;
			}

			if (m.colorFilter) {
				g.setBlendFunction(770, 1);// GL20.GL_SRC_ALPHA,GL20.GL_ONE
			}

			// These locals shadow the fields, so the caller's scale applies to this draw only and
			// never accumulates in the frame.
			float frameScaleX = this.frameScaleX * scaleX;
			float frameScaleY = this.frameScaleY * scaleY;

			if (datas.enableFreeRotate || forceRotate) {
				// Alpha is changed only when the module is not fully opaque, keeping the current
				// r, g, b; afterwards the colour is set to opaque white.
				if (moduleTransparency[i] != 1f) {
					g.setColor(g.r, g.g, g.b, moduleTransparency[i]);
				}
				// centerRotate moves each module's centre around the draw point by the frame angle
				// plus the player angle. Example with locx 5, locy -5, halfW and halfH 5, scale 1
				// and a total of 90 degrees: the centre (10, 0) gives len 10, alpha 0 and beta
				// -pi/2, so newX is -5 and newY is -15, which puts the centre at (0, -10).
				if (centerRotate) {
					float moduleCenterX = locx[i] + m.halfW, moduleCenterY = locy[i] + m.halfH;

					double len = Math.sqrt(moduleCenterX * moduleCenterX + moduleCenterY * moduleCenterY) * frameScaleX;
					float alpha = MathUtils.atan2(moduleCenterY, moduleCenterX);
					double beta = alpha - ((rotateAngle + playerRotate) * MathUtils.degreesToRadians);
					float newX = (float) (len * Math.cos(beta)) - m.halfW;
					float newY = (float) (len * Math.sin(beta)) - m.halfH;

					g.draw(m.textureRegion, offx + newX, offy + newY, m.halfW, m.halfH, m.width, m.height,
							frameScaleX * moduleScaleX[i], frameScaleY * moduleScaleY[i],
							-(-playerRotate + rotateAngle + moduleFreeRotate[i]));
				} else {
					// Without centerRotate the module stays at its stored offset and only spins
					// about its own centre (origin halfW, halfH); the angle is negated before it
					// reaches draw.
					g.draw(m.textureRegion, offx + locx[i], offy + locy[i], m.halfW, m.halfH, m.width, m.height,
							frameScaleX * moduleScaleX[i], frameScaleY * moduleScaleY[i],
							-(rotateAngle + playerRotate + moduleFreeRotate[i]));
				}
				if (moduleTransparency[i] != 1f) {
					g.setColor(1f, 1f, 1f, 1f);
				}
			} else {
				int rotateAngle = this.rotateAngle;
				// Case 0 pivots at the module centre. Cases 1 to 7 pivot at the region's corner
				// (origin 0, 0) and combine a mirror, through a negative X scale, with an extra
				// 90, 180 or 270 degrees, moving the draw point by width or height to suit. A code
				// outside 0 to 7 draws nothing.
				switch (rotate[i]) {
				case 0:
					g.draw(m.textureRegion, offx + locx[i], offy + locy[i], m.halfW, m.halfH, m.width, m.height,
							frameScaleX, frameScaleY, this.rotateAngle);
					break;
				case 1:
					g.draw(m.textureRegion, offx + locx[i], locy[i] + offy - m.height, 0, 0, m.width, m.height, -frameScaleX,
							frameScaleY, this.rotateAngle + 180);
					break;
				case 2:
					g.draw(m.textureRegion, locx[i] + offx + m.width, offy + locy[i], 0, 0, m.width, m.height, -frameScaleX,
							frameScaleY, this.rotateAngle);
					break;
				case 3:
					g.draw(m.textureRegion, locx[i] + offx + m.width, locy[i] + offy - m.height, 0, 0, m.width, m.height,
							frameScaleX, frameScaleY, this.rotateAngle + 180);
					break;
				case 4:
					g.draw(m.textureRegion, locx[i] + offx + m.height, locy[i] + offy - m.height, 0, 0, m.width, m.height,
							-frameScaleX, frameScaleY, this.rotateAngle + 90);
					break;
				case 5:
					g.draw(m.textureRegion, offx + locx[i], locy[i] + offy - m.height, 0, 0, m.width, m.height, frameScaleX,
							frameScaleY, this.rotateAngle + 270);
					break;
				case 6:
					g.draw(m.textureRegion, +locx[i] + offx + m.height, locy[i] + offy + m.width - m.height, 0, 0, m.width,
							m.height, frameScaleX, frameScaleY, this.rotateAngle + 90);
					break;
				case 7:
					g.draw(m.textureRegion, offx + locx[i], locy[i] + offy + m.width - m.height, 0, 0, m.width, m.height,
							-frameScaleX, frameScaleY, this.rotateAngle + 270);
					break;
				}
			}

			if (m.colorFilter) {
				g.setBlendFunction(770, 771);// GL20.GL_SRC_ALPHA,GL20.GL_ONE_MINUS_SRC_ALPHA
			}
		}
	}

	/**
	 * Same drawing as the eight-argument form, except that free-rotate modules use scaleRefX and
	 * scaleRefY as their scale and rotation origin instead of their half size; the
	 * fixed-orientation branch ignores these references.
	 */
	@Override
	public void paintFrame(Graphics g, float offx, float offy, float playerRotate, boolean centerRotate,
			boolean forceRotate, float scaleX, float scaleY, float scaleRefX, float scaleRefY) {
		TempModule m;
		for (int i = 0; i < modules.length; i++) {
			m = ag.modules[modules[i]];

			if (!m.isVisible) {
				continue;
			}

			if (m.colorFilter) {
				g.setBlendFunction(770, 1);// GL20.GL_SRC_ALPHA,GL20.GL_ONE
			}

			float frameScaleX = this.frameScaleX * scaleX;
			float frameScaleY = this.frameScaleY * scaleY;

			if (datas.enableFreeRotate || forceRotate) {
				if (moduleTransparency[i] != 1f) {
					g.setColor(g.r, g.g, g.b, moduleTransparency[i]);
				}
				if (centerRotate) {
					float moduleCenterX = locx[i] + m.halfW, moduleCenterY = locy[i] + m.halfH;

					// Same centre rotation as in the eight-argument form; only the draw origin
					// passed below differs.
					double len = Math.sqrt(moduleCenterX * moduleCenterX + moduleCenterY * moduleCenterY) * frameScaleX;
					double alpha = MathUtils.atan2(moduleCenterY, moduleCenterX);
					double beta = alpha - ((rotateAngle + playerRotate) * MathUtils.degreesToRadians);
					float newX = (float) (len * Math.cos(beta)) - m.halfW;
					float newY = (float) (len * Math.sin(beta)) - m.halfH;

					g.draw(m.textureRegion, offx + newX, offy + newY, scaleRefX, scaleRefY, m.width, m.height,
							frameScaleX * moduleScaleX[i], frameScaleY * moduleScaleY[i],
							-(-playerRotate + rotateAngle + moduleFreeRotate[i]));
				} else {
					g.draw(m.textureRegion, offx + locx[i], offy + locy[i], scaleRefX, scaleRefY, m.width, m.height,
							frameScaleX * moduleScaleX[i], frameScaleY * moduleScaleY[i],
							-(rotateAngle + playerRotate + moduleFreeRotate[i]));
				}
				if (moduleTransparency[i] != 1f) {
					g.setColor(1f, 1f, 1f, 1f);
				}
			} else {
				int rotateAngle = this.rotateAngle;
				switch (rotate[i]) {
				case 0:
					g.draw(m.textureRegion, offx + locx[i], offy + locy[i], m.halfW, m.halfH, m.width, m.height,
							frameScaleX, frameScaleY, this.rotateAngle);
					break;
				case 1:
					g.draw(m.textureRegion, offx + locx[i], locy[i] + offy - m.height, 0, 0, m.width, m.height, -frameScaleX,
							frameScaleY, this.rotateAngle + 180);
					break;
				case 2:
					g.draw(m.textureRegion, locx[i] + offx + m.width, offy + locy[i], 0, 0, m.width, m.height, -frameScaleX,
							frameScaleY, this.rotateAngle);
					break;
				case 3:
					g.draw(m.textureRegion, locx[i] + offx + m.width, locy[i] + offy - m.height, 0, 0, m.width, m.height,
							frameScaleX, frameScaleY, this.rotateAngle + 180);
					break;
				case 4:
					g.draw(m.textureRegion, locx[i] + offx + m.height, locy[i] + offy - m.height, 0, 0, m.width, m.height,
							-frameScaleX, frameScaleY, this.rotateAngle + 90);
					break;
				case 5:
					g.draw(m.textureRegion, offx + locx[i], locy[i] + offy - m.height, 0, 0, m.width, m.height, frameScaleX,
							frameScaleY, this.rotateAngle + 270);
					break;
				case 6:
					g.draw(m.textureRegion, +locx[i] + offx + m.height, locy[i] + offy + m.width - m.height, 0, 0, m.width,
							m.height, frameScaleX, frameScaleY, this.rotateAngle + 90);
					break;
				case 7:
					g.draw(m.textureRegion, offx + locx[i], locy[i] + offy + m.width - m.height, 0, 0, m.width, m.height,
							-frameScaleX, frameScaleY, this.rotateAngle + 270);
					break;
				}
			}
			if (m.colorFilter) {
				g.setBlendFunction(770, 771);// GL20.GL_SRC_ALPHA,GL20.GL_ONE_MINUS_SRC_ALPHA
			}
		}
	}

	/**
	 * Bounding box of all modules in frame-local coordinates, built from stored offsets only: the
	 * frame angle, scale and per-module free rotation are not applied. Codes 4 to 7 swap width and
	 * height, so a module at (2, 3) sized 10 by 4 with code 5 reaches x 6 and y 13. The int casts
	 * truncate float offsets toward zero.
	 */
	@Override
	public Rectangle getRectangle() {
		TempModule m;
		int minx = Integer.MAX_VALUE, miny = Integer.MAX_VALUE;
		int maxx = Integer.MIN_VALUE, maxy = Integer.MIN_VALUE;

		int r;

		for (int i = 0; i < modules.length; i++) {
			m = ag.modules[modules[i]];
			r = rotate[i];

			minx = (int) Math.min(locx[i], minx);
			miny = (int) Math.min(locy[i], miny);

			maxx = (int) Math.max(locx[i] + (r >= 4 ? m.height : m.width), maxx);
			maxy = (int) Math.max(locy[i] + (r >= 4 ? m.width : m.height), maxy);
		}

		return new Rectangle(minx, miny, maxx - minx, maxy - miny);
	}

	@Override
	public CollisionArea getCollisionArea(int id) {
		return collides[id];
	}

	/**
	 * Turns the area's centre about the frame origin by angle degrees, using the same beta formula
	 * as the drawing code. For example, a centre of (10, 0) at 90 degrees gives about (0, -10);
	 * the area's size plays no part in the result.
	 */
	@Override
	public Vector2 getCollisionAreaCenter(int id, float angle) {
		CollisionArea c = collides[id].clone();
		float moduleCenterX = c.centerX(), moduleCenterY = c.centerY();
		double len = Math.sqrt(moduleCenterX * moduleCenterX + moduleCenterY * moduleCenterY);
		double alpha = MathUtils.atan2(moduleCenterY, moduleCenterX);
		double beta = alpha - ((0 + angle) * MathUtils.degreesToRadians);
		float newX = (float) (len * Math.cos(beta));
		float newY = (float) (len * Math.sin(beta));
		Vector2 tempCenter = new Vector2();
		tempCenter.set(newX, newY);
		return tempCenter;
	}

	@Override
	public CollisionArea getRandomCollisionArea() {
		return collides[Tool.getRandom(collides.length)];
	}

	@Override
	public CollisionArea[] getCollisionAreas() {
		return collides;
	}

	/**
	 * end is inclusive: start 1 and end 3 return the areas at indices 1, 2 and 3, which are the
	 * same objects held in the frame's array.
	 */
	@Override
	public CollisionArea[] getCollisionAreas(int start, int end) {
		CollisionArea[] area = new CollisionArea[end - start + 1];
		for (int i = start; i < area.length + start; i++) {
			area[i - start] = collides[i];
		}
		return area;
	}

	/**
	 * Two passes over the areas, first counting matches to size the result and then filling it, so
	 * the result keeps stream order and has no empty slots; no match gives an empty array.
	 */
	@Override
	public CollisionArea[] getCollisionAreas(int type) {
		int sum = 0;
		for (int i = 0; i < collides.length; i++) {
			if (collides[i].type == type) {
				sum++;
			}
		}
		CollisionArea[] area = new CollisionArea[sum];
		sum = 0;
		for (int i = 0; i < collides.length; i++) {
			if (collides[i].type == type) {
				area[sum] = collides[i];
				sum++;
			}
		}
		return area;
	}

	/**
	 * Static helpers that shift clones of the given areas by offx, offy; the offset goes onto
	 * whatever clone() returns, not onto the areas passed in.
	 */
	public static CollisionArea[] reformCollisionAreas(CollisionArea[] area, int offx, int offy) {
		CollisionArea[] newArea = new CollisionArea[area.length];
		for (int i = 0; i < area.length; i++) {
			newArea[i] = area[i].clone();
			newArea[i].x += offx;
			newArea[i].y += offy;
		}
		return newArea;
	}

	public static CollisionArea reformCollisionArea(CollisionArea area, int offx, int offy) {
		CollisionArea newArea = area.clone();
		newArea.x += offx;
		newArea.y += offy;
		return newArea;
	}

	@Override
	public CollisionArea[] getReformedCollisionAreas(int offx, int offy) {
		CollisionArea[] area = getCollisionAreas();
		CollisionArea[] newArea = new CollisionArea[area.length];
		for (int i = 0; i < area.length; i++) {
			newArea[i] = area[i].clone();
			newArea[i].x += offx;
			newArea[i].y += offy;
		}
		return newArea;
	}

	@Override
	public CollisionArea[] getReformedCollisionAreas() {
		CollisionArea[] area = getCollisionAreas();
		CollisionArea[] newArea = new CollisionArea[area.length];
		for (int i = 0; i < area.length; i++) {
			newArea[i] = area[i].clone();
			newArea[i].x += Global.halfScrW;
			newArea[i].y += Global.halfScrH;
		}
		return newArea;
	}

	@Override
	public CollisionArea[] getReformedCollisionAreas(int start, int end, int offx, int offy) {
		CollisionArea[] area = getCollisionAreas(start, end);
		CollisionArea[] newArea = new CollisionArea[area.length];
		for (int i = 0; i < area.length; i++) {
			newArea[i] = area[i].clone();
			newArea[i].x += offx;
			newArea[i].y += offy;
		}
		return newArea;
	}

	@Override
	public CollisionArea getReformedCollisionArea(int id, int offx, int offy) {
		CollisionArea area = getCollisionArea(id);
		CollisionArea newArea = area.clone();
		newArea.x += offx;
		newArea.y += offy;
		return newArea;
	}

	/**
	 * Builds a frame bound to another group for both datas and ag. The arrays and collision areas
	 * are shared by reference, so editing an array in one frame changes it in the other as well,
	 * while the scalar fields are copied by value.
	 */
	public TempFrame toCopy(TempActionGroup ag) {
		TempFrame temp = new TempFrame(ag);
		temp.datas = ag;
		temp.id = id;

		temp.modules = this.modules;
		temp.locx = this.locx;
		temp.locy = this.locy;
		temp.rotate = this.rotate;

		temp.rotateAngle = this.rotateAngle;
		temp.rotateRefX = this.rotateRefX;
		temp.rotateRefY = this.rotateRefY;

		temp.transparency = this.transparency;
		temp.frameScaleX = this.frameScaleX;
		temp.frameScaleY = this.frameScaleY;
		temp.frameScaleRefX = this.frameScaleRefX;
		temp.frameScaleRefY = this.frameScaleRefY;

		temp.moduleFreeRotate = this.moduleFreeRotate;
		temp.moduleFreeRotateRefX = this.moduleFreeRotateRefX;
		temp.moduleFreeRotateRefY = this.moduleFreeRotateRefY;
		temp.moduleTransparency = this.moduleTransparency;
		temp.moduleScaleX = this.moduleScaleX;
		temp.moduleScaleY = this.moduleScaleY;

		temp.modulePosX = this.modulePosX;
		temp.modulePosY = this.modulePosY;

		temp.collides = this.collides;
		temp.buffOffx = this.buffOffx;
		temp.buffOffy = this.buffOffy;

		return temp;
	}
}
