/*
 * Holds one animation frame: a list of modules, each with an offset and either a fixed orientation
 * code or free rotation, alpha and scale values, plus a list of collision rectangles. read fills
 * these parallel arrays from a stream using the owning group's module table and its
 * enableFreeRotate flag, so it must run before any painting or collision query. Every paint and
 * paintFrame overload ends in the eight-argument draw loop, which picks free rotation or one of
 * eight fixed orientations per module. A ten-argument variant repeats that loop with a
 * caller-given pivot, and the nine-patch painters stretch modules to a target size.
 */
package com.brivavan.engine.animation.normal;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.brivavan.engine.Global;
import com.brivavan.engine.util.Rectangle;
import com.brivavan.engine.util.Tool;
import com.brivavan.gdx.graphics.g2d.CatNinePatch;
import com.brivavan.gdx.graphics.g2d.CatNinePatchDrawable;
import com.brivavan.j2me.lcdui.Graphics;

import java.io.DataInputStream;

public class Frame {

	/**
	 * Index handed to read by the caller.
	 */
	public int					id;
	/**
	 * Collision rectangles in frame-local coordinates, in stream order; empty when read fails.
	 */
	public CollisionArea[]		collides;
	/**
	 * Modules looked up from the group's module table by id, so the same Module object can sit at
	 * several indices, and state kept on it, such as the nine-patch cache, is shared between them.
	 */
	public Module[]				modules;
	/**
	 * Offset of module i from the frame origin; this and the other per-module arrays are parallel
	 * to modules and use the same index.
	 */
	public float[]				locx;
	public float[]				locy;
	/**
	 * Fixed orientation code per module, used only when free rotation is off; it stays all zeros
	 * when free rotation is on.
	 */
	public byte[]				rotate;

	// 模块自由角度旋转
	public float[]				moduleFreeRotate;
	public float[]				moduleFreeRotateRefX;
	public float[]				moduleFreeRotateRefY;
	/**
	 * Alpha per module; drawing only touches the graphics colour when the value differs from 1,
	 * and fixed-orientation records set it to 1.
	 */
	public float[]				moduleTransparency;
	/**
	 * Multiplied by the frame scale in the free-rotation draw; fixed-orientation records set it to
	 * 1.
	 */
	public float[]				moduleScaleX;
	public float[]				moduleScaleY;
	public float[]				modulePosX;
	public float[]				modulePosY;

	// 帧自由角度旋转
	public int					rotateAngle;
	public int					rotateRefX;
	public int					rotateRefY;

	public float				transparency	= 1;											// 整帧透明度
	/**
	 * Multiplied by the caller's scale before each module is drawn; stays 1 when the stream has no
	 * free-rotation header.
	 */
	public float				frameScaleX		= 1;											// 整帧缩放
	public float				frameScaleY		= 1;											// 整帧缩放

	public int					buffOffx;
	public int					buffOffy;

	// 整帧缩放参考
	public int					frameScaleRefX;
	public int					frameScaleRefY;

	/**
	 * Group given to read; its enableFreeRotate flag picks the drawing branch, so painting before
	 * read has nothing to test.
	 */
	private ActionGroup			datas;

	/**
	 * Group given to the constructor; read takes the smooth flag from this field rather than from
	 * datas, so it must be set whenever the stream has free rotation enabled.
	 */
	public ActionGroup			ag;

	/**
	 * Leaves ag null, so read only works on streams whose group has free rotation off, since that
	 * is the only case in which ag is left untouched.
	 */
	public Frame() {

	}

	public Frame(ActionGroup ag) {
		this.ag = ag;
	}

	/**
	 * Reads one frame record, so the order of reads below is the file format. When
	 * enableFreeRotate is set, the frame header carries angle, pivot, alpha and scale. Every
	 * per-module record is then wider, as shorts or as floats depending on ag.smooth. Any read
	 * failure is printed and leaves the frame with no modules and no collision areas.
	 */
	protected void read(int id, DataInputStream din, ActionGroup datas) {
		// datas is kept because every paint method tests its enableFreeRotate flag on each draw.
		this.id = id;
		this.datas = datas;
		try {
			if (datas.enableFreeRotate) {
				this.rotateAngle = din.readShort();
				this.rotateRefX = din.readShort();
				this.rotateRefY = din.readShort();

				this.transparency = din.readFloat();

				this.frameScaleX = din.readFloat();
				this.frameScaleY = din.readFloat();
				this.frameScaleRefX = din.readShort();
				this.frameScaleRefY = din.readShort();
			}
			// The module count is a signed short; every parallel array is sized to it before any
			// record is read, so index i lines up across all of them.
			int sum = din.readShort();
			this.locx = new float[sum];
			this.locy = new float[sum];
			this.rotate = new byte[sum];
			this.moduleFreeRotate = new float[sum];
			this.moduleFreeRotateRefX = new float[sum];
			this.moduleFreeRotateRefY = new float[sum];
			this.moduleTransparency = new float[sum];
			this.moduleScaleX = new float[sum];
			this.moduleScaleY = new float[sum];
			this.modulePosX = new float[sum];
			this.modulePosY = new float[sum];
			this.modules = new Module[sum];
			for (int i = 0; i < sum; i++) {
				// The id indexes the group's module table, so those modules must be loaded first;
				// an id outside the table throws and drops into the catch below.
				int mid = din.readShort();
				Module m = datas.modules[mid];
				if (datas.enableFreeRotate) {
					// Smooth data stores positions, angles and pivots as floats; otherwise they
					// are shorts widened to float. Alpha and both scales are floats in either
					// layout.
					if (ag.smooth) {
						this.locx[i] = din.readFloat();
						this.locy[i] = din.readFloat();
						this.moduleFreeRotate[i] = din.readFloat();
						this.moduleFreeRotateRefX[i] = din.readFloat();
						this.moduleFreeRotateRefY[i] = din.readFloat();
						this.moduleTransparency[i] = din.readFloat();
						this.moduleScaleX[i] = din.readFloat();
						this.moduleScaleY[i] = din.readFloat();
						this.modulePosX[i] = din.readFloat();
						this.modulePosY[i] = din.readFloat();
					} else {
						this.locx[i] = din.readShort();
						this.locy[i] = din.readShort();
						this.moduleFreeRotate[i] = din.readShort();
						this.moduleFreeRotateRefX[i] = din.readShort();
						this.moduleFreeRotateRefY[i] = din.readShort();
						this.moduleTransparency[i] = din.readFloat();
						this.moduleScaleX[i] = din.readFloat();
						this.moduleScaleY[i] = din.readFloat();
						this.modulePosX[i] = din.readShort();
						this.modulePosY[i] = din.readShort();
					}
				} else {
					// Fixed-orientation record: x and y as shorts, then one orientation byte.
					// Alpha and scales are set to 1 so code that reads them sees neutral values;
					// free angles stay 0 from array creation.
					this.locx[i] = din.readShort();
					this.locy[i] = din.readShort();
					this.rotate[i] = din.readByte();

					this.moduleTransparency[i] = 1;
					this.moduleScaleX[i] = 1;
					this.moduleScaleY[i] = 1;
				}
				// Stored after the fields are read, so a record that fails midway still leaves
				// modules[i] null until the catch replaces the array.
				this.modules[i] = m;
			}

			// The collision count is one signed byte, so at most 127 areas; a negative count
			// throws on array creation and lands in the catch.
			int colliSum = din.readByte();
			this.collides = new CollisionArea[colliSum];
			for (int i = 0; i < colliSum; i++) {
				CollisionArea colli = new CollisionArea();
				// Each area is five shorts in this order: type, x, y, width, height.
				colli.type = din.readShort();
				colli.x = din.readShort();
				colli.y = din.readShort();
				colli.width = din.readShort();
				colli.height = din.readShort();
				this.collides[i] = colli;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Only modules and collides are reset to empty arrays, so the paint loops and
			// getRectangle do nothing; the other arrays, id and datas keep whatever was set before
			// the failure.
			this.modules = new Module[0];
			this.collides = new CollisionArea[0];
		}
	}

	public void paint(Graphics g) {
		// Draws centred on the HUD, with no extra rotation and unit scale.
		paintFrame(g, Global.HUDWidth / 2, Global.HUDHeight / 2, false);
	}

	public void paint(Graphics g, boolean filter) {
		// Filter switches to additive blending for the draw, then sets standard alpha blending,
		// not whatever mode was active before the call.
		if (filter) {
			g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
			paintFrame(g, Global.HUDWidth / 2, Global.HUDHeight / 2, false);
			g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		} else {
			paintFrame(g, Global.HUDWidth / 2, Global.HUDHeight / 2, false);
		}
	}

	public void paintFrame(Graphics g) {
		paintFrame(g, Global.HUDWidth / 2, Global.HUDHeight / 2, false);
	}

	public void paintFrame(Graphics g, boolean centerRotate) {
		// CenterRotate spins each module's centre around the frame origin by the frame angle
		// instead of turning modules in place.
		paintFrame(g, Global.HUDWidth / 2, Global.HUDHeight / 2, centerRotate);
	}

	public void paintFrame(Graphics g, float offx, float offy) {
		paintFrame(g, offx, offy, false);
	}

	public void paintFrame(Graphics g, CollisionArea x) {
		// Anchors the frame origin on the centre of the given area.
		paintFrame(g, x.centerX(), x.centerY());
	}

	public void paintFrame(Graphics g, CollisionArea x, float scale) {
		paintFrame(g, x.centerX(), x.centerY(), false, scale);
	}

	public void paintFrame(Graphics g, CollisionArea x, boolean filter) {
		// Goes through paint, so filter here selects additive blending for the whole frame rather
		// than changing rotation.
		paint(g, x.centerX(), x.centerY(), filter);
	}

	public void paintFrame(Graphics g, CollisionArea x, float offx, float offy) {
		paintFrame(g, x.centerX() + offx, x.centerY() + offy);
	}

	public void paintFrame(Graphics g, CollisionArea x, int offx, int offy) {
		// Integer-offset form; the offsets are added to the area centre just like the float
		// version.
		paintFrame(g, x.centerX() + offx, x.centerY() + offy);
	}

	public void paintFrame(Graphics g, CollisionArea x, int offx, int offy, float s) {
		paintFrame(g, x.centerX() + offx, x.centerY() + offy, false, s);
	}

	public void paint(Graphics g, float offx, float offy, boolean filter) {
		if (filter) {
			g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
			paintFrame(g, offx, offy, false);
			g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		} else {
			paintFrame(g, offx, offy, false);
		}
	}

	public void paintFrame(Graphics g, float offx, float offy, boolean centerRotate) {
		// No player rotation and unit scale; the frame's own scale still applies.
		paintFrame(g, offx, offy, 0, centerRotate, 1, 1);
	}

	public void paintFrame(Graphics g, float offx, float offy, boolean centerRotate, float s) {
		paintFrame(g, offx, offy, 0, centerRotate, s, s);
	}

	/**
	 * PlayerRotate is in degrees and is combined with the frame angle; forceRotate is always false
	 * on this path.
	 */
	public void paintFrame(Graphics g, float offx, float offy, float playerRotate, boolean centerRotate, float scaleX, float scaleY, boolean filter) {
		if (filter) {
			g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
			paintFrame(g, offx, offy, playerRotate, centerRotate, false, scaleX, scaleY);
			g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		} else {
			paintFrame(g, offx, offy, playerRotate, centerRotate, false, scaleX, scaleY);
		}
	}

	public void paintFrame(Graphics g, float offx, float offy, float playerRotate, boolean centerRotate, float scaleX, float scaleY) {
		paintFrame(g, offx, offy, playerRotate, centerRotate, false, scaleX, scaleY);
	}

	/**
	 * Core draw loop. For each visible module it combines the frame and caller scales, then either
	 * uses the free-rotation values (when the group enables them or forceRotate is set) or maps
	 * the module's fixed orientation code to a flip and quarter turn. Blend mode and colour
	 * changes are made per module and reset right after, so they do not leak into the next module.
	 */
	public void paintFrame(Graphics g, float offx, float offy, float playerRotate, boolean centerRotate, boolean forceRotate,float scaleX, float scaleY) {
		for (int i = 0; i < modules.length; i++) {
			Module m = modules[i];
			if (m.visible) {
				// A colour-filtered module is drawn additively; the mode is set back to normal
				// alpha blending at the end of this iteration.
				if (m.colorFilter) {
					g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
				}
				float frameScaleX = this.frameScaleX * scaleX;
				float frameScaleY = this.frameScaleY * scaleY;

				// With forceRotate on a group without free rotation, alpha and scales are the 1s
				// set by read and the free angles are 0.
				if (datas.enableFreeRotate || forceRotate) {
					if (this.moduleTransparency[i] != 1) {
						// Keeps the current tint and replaces only alpha; afterwards the colour is
						// set to opaque white, not to its previous value.
						g.setColor(g.r, g.g, g.b, this.moduleTransparency[i]);
					}

					// Rotates the module centre around the frame origin: A,B is the centre offset,
					// C its distance scaled by frameScaleX, R the angle less the total turn in
					// radians, and OA,OB the top-left again. Example: halfW 5, halfH 5 at (5,-5)
					// gives A 10, B 0, C 10; a 90 degree turn gives R of minus a quarter turn, so
					// OA is -5 and OB is -15.
					if (centerRotate) {
						float A = locx[i] + m.halfW;
						float B = locy[i] + m.halfH;
						double C = Math.sqrt(A * A + B * B) * frameScaleX;
						float CAB = MathUtils.atan2(B, A);
						float R = CAB - (this.rotateAngle + playerRotate) * 0.017453292F;
						float OA = (float) (MathUtils.cos(R) * C) - m.halfW;
						float OB = (float) (MathUtils.sin(R) * C) - m.halfH;
						// The module still turns about its own centre; the draw angle is
						// rotateAngle plus moduleFreeRotate minus playerRotate, negated.
						g.draw(m.textureRegion, offx + OA, offy + OB, m.halfW, m.halfH, m.width, m.height, frameScaleX * moduleScaleX[i], frameScaleY * moduleScaleY[i], -(-playerRotate + this.rotateAngle + this.moduleFreeRotate[i]));
					} else {
						// Without centre rotation the module stays at its offset and turns about
						// its own centre by the negated sum of the three angles.
						g.draw(m.textureRegion, offx + locx[i], offy + locy[i], m.halfW, m.halfH, m.width, m.height, frameScaleX * moduleScaleX[i], frameScaleY * moduleScaleY[i], -((this.rotateAngle + playerRotate + this.moduleFreeRotate[i])));
					}
					if (this.moduleTransparency[i] != 1)
						g.setColor(1, 1, 1, 1);
				} else {
					// Fixed codes use the frame angle in degrees without negation and apply only
					// the frame scale, not the module scale.
					int rotateAngle = this.rotateAngle;

					// Code 0 turns about the module centre; codes 1 to 7 pivot at the draw point
					// (0,0), mirror by negating the x scale and/or add 90, 180 or 270 degrees,
					// moving the draw point by width or height to match. Codes outside 0 to 7 draw
					// nothing.
					switch (this.rotate[i]) {
					case 0:
						g.draw(m.textureRegion, offx + locx[i], offy + locy[i], m.halfW, m.halfH, m.width, m.height, frameScaleX, frameScaleY, rotateAngle);
						break;
					case 1:
						g.draw(m.textureRegion, offx + locx[i], locy[i] + offy - m.height, 0, 0, m.width, m.height, -frameScaleX, frameScaleY, 180 + rotateAngle);
						break;
					case 2:
						g.draw(m.textureRegion, locx[i] + offx + m.width, offy + locy[i], 0, 0, m.width, m.height, -frameScaleX, frameScaleY, rotateAngle);
						break;
					case 3:
						g.draw(m.textureRegion, locx[i] + offx + m.width, locy[i] + offy - m.height, 0, 0, m.width, m.height, frameScaleX, frameScaleY, 180 + rotateAngle);
						break;
					case 4:
						// Quarter-turn codes offset x by the module height, since the turned image
						// spans its height horizontally.
						g.draw(m.textureRegion, locx[i] + offx + m.height, locy[i] + offy - m.height, 0, 0, m.width, m.height, -frameScaleX, frameScaleY, 90 + rotateAngle);
						break;
					case 5:
						g.draw(m.textureRegion, offx + locx[i], locy[i] + offy - m.height, 0, 0, m.width, m.height, frameScaleX, frameScaleY, 270 + rotateAngle);
						break;
					case 6:
						g.draw(m.textureRegion, locx[i] + offx + m.height, locy[i] + offy + m.width - m.height, 0, 0, m.width, m.height, frameScaleX, frameScaleY, 90 + rotateAngle);
						break;
					case 7:
						g.draw(m.textureRegion, offx + locx[i], locy[i] + offy + m.width - m.height, 0, 0, m.width, m.height, -frameScaleX, frameScaleY, 270 + rotateAngle);
						break;
					default:
						break;
					}
				}
				if (m.colorFilter) {
					g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
				}
			}
		}
	}

	/**
	 * Same loop as the eight-argument version, except the free-rotation draw pivots on the given
	 * scaleRefX, scaleRefY instead of the module centre. The centre-rotation maths here uses
	 * java.lang.Math in double precision rather than libGDX MathUtils float functions, so
	 * positions can differ slightly between the two versions.
	 */
	public void paintFrame(Graphics g, float offx, float offy, float playerRotate, boolean centerRotate, boolean forceRotate, float scaleX, float scaleY, float scaleRefX, float scaleRefY) {
		for (int i = 0; i < modules.length; i++) {
			Module m = modules[i];
			if (m.visible) {
				if (m.colorFilter) {
					g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
				}
				float frameScaleX = this.frameScaleX * scaleX;
				float frameScaleY = this.frameScaleY * scaleY;

				// Fixed-orientation codes below ignore scaleRefX and scaleRefY and keep their own
				// pivots.
				if (datas.enableFreeRotate || forceRotate) {
					if (this.moduleTransparency[i] != 1) {
						g.setColor(g.r, g.g, g.b, this.moduleTransparency[i]);
					}

					if (centerRotate) {
						float A = locx[i] + m.halfW;
						float B = locy[i] + m.halfH;
						double C = Math.sqrt(A * A + B * B) * frameScaleX;
						double CAB = Math.atan2(B, A);
						double R = CAB - (this.rotateAngle + playerRotate) * 0.017453292F;
						float OA = (float) (Math.cos(R) * C) - m.halfW;
						float OB = (float) (Math.sin(R) * C) - m.halfH;
						g.draw(m.textureRegion, offx + OA, offy + OB, scaleRefX, scaleRefY, m.width, m.height, frameScaleX * moduleScaleX[i], frameScaleY * moduleScaleY[i], -(-playerRotate + this.rotateAngle + this.moduleFreeRotate[i]));
					} else {
						g.draw(m.textureRegion, offx + locx[i], offy + locy[i], scaleRefX, scaleRefY, m.width, m.height, frameScaleX * moduleScaleX[i], frameScaleY * moduleScaleY[i], -((this.rotateAngle + playerRotate + this.moduleFreeRotate[i])));
					}
					if (this.moduleTransparency[i] != 1)
						g.setColor(1, 1, 1, 1);
				} else {
					int rotateAngle = this.rotateAngle;
					switch (this.rotate[i]) {
					case 0:
						g.draw(m.textureRegion, offx + locx[i], offy + locy[i], m.halfW, m.halfH, m.width, m.height, frameScaleX, frameScaleY, rotateAngle);
						break;
					case 1:
						g.draw(m.textureRegion, offx + locx[i], locy[i] + offy - m.height, 0, 0, m.width, m.height, -frameScaleX, frameScaleY, 180 + rotateAngle);
						break;
					case 2:
						g.draw(m.textureRegion, locx[i] + offx + m.width, offy + locy[i], 0, 0, m.width, m.height, -frameScaleX, frameScaleY, rotateAngle);
						break;
					case 3:
						g.draw(m.textureRegion, locx[i] + offx + m.width, locy[i] + offy - m.height, 0, 0, m.width, m.height, frameScaleX, frameScaleY, 180 + rotateAngle);
						break;
					case 4:
						g.draw(m.textureRegion, locx[i] + offx + m.height, locy[i] + offy - m.height, 0, 0, m.width, m.height, -frameScaleX, frameScaleY, 90 + rotateAngle);
						break;
					case 5:
						g.draw(m.textureRegion, offx + locx[i], locy[i] + offy - m.height, 0, 0, m.width, m.height, frameScaleX, frameScaleY, 270 + rotateAngle);
						break;
					case 6:
						g.draw(m.textureRegion, locx[i] + offx + m.height, locy[i] + offy + m.width - m.height, 0, 0, m.width, m.height, frameScaleX, frameScaleY, 90 + rotateAngle);
						break;
					case 7:
						g.draw(m.textureRegion, offx + locx[i], locy[i] + offy + m.width - m.height, 0, 0, m.width, m.height, -frameScaleX, frameScaleY, 270 + rotateAngle);
						break;
					default:
						break;
					}
				}
				if (m.colorFilter) {
					g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
				}
			}
		}
	}

	/**
	 * Draws the single module at index moduleId with the same rules as the main loop; there is no
	 * visibility check here, and moduleId must be a valid index.
	 */
	public void paintModuleInFrame(Graphics g, int moduleId, float offx, float offy, float playerRotate, boolean centerRotate, boolean forceRotate, float scaleX, float scaleY) {
		int i = moduleId;
		Module m = modules[i];
		if (m.colorFilter) {
			g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
		}
		float frameScaleX = this.frameScaleX * scaleX;
		float frameScaleY = this.frameScaleY * scaleY;

		if (datas.enableFreeRotate || forceRotate) {
			if (this.moduleTransparency[i] != 1) {
				g.setColor(g.r, g.g, g.b, this.moduleTransparency[i]);
			}

			if (centerRotate) {
				float A = locx[i] + m.halfW;
				float B = locy[i] + m.halfH;
				double C = Math.sqrt(A * A + B * B) * frameScaleX;
				float CAB = MathUtils.atan2(B, A);
				float R = CAB - (this.rotateAngle + playerRotate) * 0.017453292F;
				float OA = (float) (MathUtils.cos(R) * C) - m.halfW;
				float OB = (float) (MathUtils.sin(R) * C) - m.halfH;
				g.draw(m.textureRegion, offx + OA, offy + OB, m.halfW, m.halfH, m.width, m.height, frameScaleX * moduleScaleX[i], frameScaleY * moduleScaleY[i], -(-playerRotate + this.rotateAngle + this.moduleFreeRotate[i]));
			} else {
				g.draw(m.textureRegion, offx + locx[i], offy + locy[i], m.halfW, m.halfH, m.width, m.height, frameScaleX * moduleScaleX[i], frameScaleY * moduleScaleY[i], -((this.rotateAngle + playerRotate + this.moduleFreeRotate[i])));
			}
			if (this.moduleTransparency[i] != 1)
				g.setColor(1, 1, 1, 1);
		} else {
			int rotateAngle = this.rotateAngle;
			switch (this.rotate[i]) {
			case 0:
				g.draw(m.textureRegion, offx + locx[i], offy + locy[i], m.halfW, m.halfH, m.width, m.height, frameScaleX, frameScaleY, rotateAngle);
				break;
			case 1:
				g.draw(m.textureRegion, offx + locx[i], locy[i] + offy - m.height, 0, 0, m.width, m.height, -frameScaleX, frameScaleY, 180 + rotateAngle);
				break;
			case 2:
				g.draw(m.textureRegion, locx[i] + offx + m.width, offy + locy[i], 0, 0, m.width, m.height, -frameScaleX, frameScaleY, rotateAngle);
				break;
			case 3:
				g.draw(m.textureRegion, locx[i] + offx + m.width, locy[i] + offy - m.height, 0, 0, m.width, m.height, frameScaleX, frameScaleY, 180 + rotateAngle);
				break;
			case 4:
				g.draw(m.textureRegion, locx[i] + offx + m.height, locy[i] + offy - m.height, 0, 0, m.width, m.height, -frameScaleX, frameScaleY, 90 + rotateAngle);
				break;
			case 5:
				g.draw(m.textureRegion, offx + locx[i], locy[i] + offy - m.height, 0, 0, m.width, m.height, frameScaleX, frameScaleY, 270 + rotateAngle);
				break;
			case 6:
				g.draw(m.textureRegion, locx[i] + offx + m.height, locy[i] + offy + m.width - m.height, 0, 0, m.width, m.height, frameScaleX, frameScaleY, 90 + rotateAngle);
				break;
			case 7:
				g.draw(m.textureRegion, offx + locx[i], locy[i] + offy + m.width - m.height, 0, 0, m.width, m.height, -frameScaleX, frameScaleY, 270 + rotateAngle);
				break;
			default:
				break;
			}
		}
		if (m.colorFilter) {
			g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		}
	}

	/**
	 * Integer bounding box of all modules in frame-local coordinates; codes 4 to 7 swap width and
	 * height. Example: a 20x10 module at (-10,-5) with code 0 and an 8x8 one at (5,2) with code 4
	 * give (-10,-5,23,15). With no modules, x and y stay at Integer.MAX_VALUE and width and height
	 * come out as 1 through int overflow.
	 */
	public Rectangle getRectangle() {
		int minx = Integer.MAX_VALUE;
		int miny = Integer.MAX_VALUE;
		int maxx = Integer.MIN_VALUE;
		int maxy = Integer.MIN_VALUE;
		for (int i = 0; i < modules.length; i++) {
			Module m = modules[i];
			byte r = rotate[i];
			// The int cast truncates toward zero, so an offset of -3.7 counts as -3.
			minx = (int) Math.min(locx[i], minx);
			miny = (int) Math.min(locy[i], miny);
			maxx = (int) Math.max(locx[i] + (r < 4 ? m.width : m.height), maxx);
			maxy = (int) Math.max(locy[i] + (r < 4 ? m.height : m.width), maxy);
		}
		return new Rectangle(minx, miny, maxx - minx, maxy - miny);
	}

	public CollisionArea getCollisionArea(int id) {
		// Returns the stored instance, so changing it changes the frame's area.
		return collides[id];
	}

	/**
	 * Rotates the area's centre about the frame origin by angle degrees, the same formula as the
	 * centre-rotation draw. Example: a centre at (10,0) and 90 degrees give about (0,-10).
	 */
	public Vector2 getCollisionAreaCenter(int id, float angle) {
		CollisionArea c = collides[id].clone();

		float A = c.centerX();
		float B = c.centerY();
		double C = java.lang.Math.sqrt(A * A + B * B);
		double CAB = java.lang.Math.atan2(B, A);
		double R = CAB - (0 + angle) * 0.017453292F;
		float newX = (float) (Math.cos(R) * C);
		float newY = (float) (Math.sin(R) * C);
		Vector2 tempCenter = new Vector2();
		tempCenter.set(newX, newY);
		return tempCenter;
	}

	public CollisionArea getRandomCollisionArea() {
		// Returns a stored instance, not a copy; the index comes from Tool.getRandom given the
		// area count.
		return collides[Tool.getRandom(collides.length)];
	}

	public CollisionArea[] getCollisionAreas() {
		return collides;
	}

	/**
	 * Range is inclusive: start 2, end 4 gives three areas from indices 2, 3 and 4; the array
	 * returned holds the stored instances.
	 */
	public CollisionArea[] getCollisionAreas(int start, int end) {
		CollisionArea[] area = new CollisionArea[end - start + 1];
		for (int i = start; i < area.length + start; i++) {
			area[i - start] = collides[i];
		}
		return area;
	}

	/**
	 * The first pass counts matches so the second can fill an array of exactly that size, keeping
	 * stream order.
	 */
	public CollisionArea[] getCollisionAreas(int type) {
		int sum = 0;
		for (int i = 0; i < collides.length; i++) {
			if (collides[i].type == type)
				sum++;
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
	 * Adds the offset to the x and y of each clone() result; width, height and type are whatever
	 * clone() produced.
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

	/**
	 * Offsets by half the screen size from Global.halfScrW and halfScrH, which is not the
	 * HUD-centre value the paint overloads use.
	 */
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

	/**
	 * Inclusive start to end range, as in getCollisionAreas(int, int), then offset.
	 */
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

	public CollisionArea getReformedCollisionArea(int id, int offx, int offy) {
		CollisionArea area = getCollisionArea(id);
		CollisionArea newArea = area.clone();
		newArea.x += offx;
		newArea.y += offy;
		return newArea;
	}

	public void paintNinePatch(Graphics g, float offx, float offy, float width, float height) {
		// Corners take a third of the module size on each side.
		paintNinePatchP(g, offx, offy, width, height, 0.33333f);
	}

	/**
	 * Stretches each visible module to the given width and height with corners of cornerPercent of
	 * the module size. The scale is computed per module, so modules of different sizes all reach
	 * the same target size; the drawable is cached on the module and its corners are reset on
	 * every call.
	 */
	public void paintNinePatchP(Graphics g, float offx, float offy, float width, float height, float cornerPercent) {
		int rotateAngle = 0;
		boolean centerRotate = false;
		for (int i = 0; i < modules.length; i++) {
			Module m = modules[i];
			if (m.visible) {
				// Example: a 40-wide module with width 100 and frame and module scale 1 gives a
				// scale of 2.5 and a drawn width of 100.
				float scaleX = width / m.width;
				float scaleY = height / m.height;
				if (m.colorFilter) {
					g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
				}
				float frameScaleX = this.frameScaleX * scaleX;
				float frameScaleY = this.frameScaleY * scaleY;

				if (datas.enableFreeRotate) {
					{
						if (this.moduleTransparency[i] != 1) {
							g.setColor(g.r, g.g, g.b, this.moduleTransparency[i]);
						}

						if (centerRotate) {
							float A = locx[i] + m.halfW;
							float B = locy[i] + m.halfH;
							double C = Math.sqrt(A * A + B * B) * frameScaleX;
							float CAB = MathUtils.atan2(B, A);
							float R = CAB - rotateAngle * 0.017453292F;
							float OA = (float) (MathUtils.cos(R) * C) - m.halfW;
							float OB = (float) (MathUtils.sin(R) * C) - m.halfH;
							float drawW = m.width * moduleScaleX[i] * frameScaleX;
							float drawH = m.height * moduleScaleY[i] * frameScaleY;
							// Centres the scaled box on the module's own box: with module width 40
							// and drawn width 100 the offset is -30, so the box spans -30 to 70
							// around a centre at 20.
							float drawOffx = (m.width - m.width * moduleScaleX[i] * frameScaleX) * 0.5f;
							float drawOffy = (m.height - m.height * moduleScaleY[i] * frameScaleY) * 0.5f;
							// Truncated to whole pixels: a 48x30 module at 0.33333 gives w 15 and
							// h 9, not 16 and 10.
							int w = (int) (m.width * cornerPercent);
							int h = (int) (m.height * cornerPercent);
							if (m.ninePatch == null) {
								CatNinePatch np = new CatNinePatch(m.textureRegion, w, w, h, h);
								CatNinePatchDrawable nine = new CatNinePatchDrawable(np);
								m.ninePatch = nine;
							} else
								m.ninePatch.getPatch().resetPatch(w, w, h, h);
							m.ninePatch.draw(g, offx + OA + drawOffx, offy + OB + drawOffy, drawW, drawH);
						} else {
							float drawW = m.width * moduleScaleX[i] * frameScaleX;
							float drawH = m.height * moduleScaleY[i] * frameScaleY;
							float drawOffx = (m.width - m.width * moduleScaleX[i] * frameScaleX) * 0.5f;
							float drawOffy = (m.height - m.height * moduleScaleY[i] * frameScaleY) * 0.5f;
							int w = (int) (m.width * cornerPercent);
							int h = (int) (m.height * cornerPercent);
							if (m.ninePatch == null) {
								CatNinePatch np = new CatNinePatch(m.textureRegion, w, w, h, h);
								CatNinePatchDrawable nine = new CatNinePatchDrawable(np);
								m.ninePatch = nine;
							} else
								m.ninePatch.getPatch().resetPatch(w, w, h, h);
							m.ninePatch.draw(g, locx[i] + offx + drawOffx, locy[i] + offy + drawOffy, drawW, drawH);
						}
						if (this.moduleTransparency[i] != 1)
							g.setColor(1, 1, 1, 1);
					}
				} else {
					// In fixed-orientation mode the patch is drawn at the module's own size at its
					// offset; the target size and scale only feed the free-rotation branch.
					int w = (int) (m.width * cornerPercent);
					int h = (int) (m.height * cornerPercent);
					if (m.ninePatch == null) {
						CatNinePatch np = new CatNinePatch(m.textureRegion, w, w, h, h);
						CatNinePatchDrawable nine = new CatNinePatchDrawable(np);
						m.ninePatch = nine;
					} else
						m.ninePatch.getPatch().resetPatch(w, w, h, h);
					m.ninePatch.draw(g, offx + locx[i], offy + locy[i], m.width, m.height);
				}
				if (m.colorFilter) {
					g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
				}
			}
		}
	}

	public void paintNinePatch(Graphics g, float offx, float offy, float s) {
		// Uniform scale with one-third corners.
		paintNinePatchP(g, offx, offy, s, 0.33333f);
	}

	/**
	 * Like the width and height form, but scales each module by s, so the drawn width is module
	 * width times module scale times frame scale times s.
	 */
	public void paintNinePatchP(Graphics g, float offx, float offy, float s, float cornerPercent) {
		int rotateAngle = 0;
		boolean centerRotate = false;
		float scaleX;
		float scaleY;
		scaleX = s;
		scaleY = s;
		for (int i = 0; i < modules.length; i++) {
			Module m = modules[i];
			if (m.visible) {
				if (m.colorFilter) {
					g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
				}
				float frameScaleX = this.frameScaleX * scaleX;
				float frameScaleY = this.frameScaleY * scaleY;

				if (datas.enableFreeRotate) {
					{
						if (this.moduleTransparency[i] != 1) {
							g.setColor(g.r, g.g, g.b, this.moduleTransparency[i]);
						}

						if (centerRotate) {
							float A = locx[i] + m.halfW;
							float B = locy[i] + m.halfH;
							double C = Math.sqrt(A * A + B * B) * frameScaleX;
							float CAB = MathUtils.atan2(B, A);
							float R = CAB - rotateAngle * 0.017453292F;
							float OA = (float) (MathUtils.cos(R) * C) - m.halfW;
							float OB = (float) (MathUtils.sin(R) * C) - m.halfH;
							float drawW = m.width * moduleScaleX[i] * frameScaleX;
							float drawH = m.height * moduleScaleY[i] * frameScaleY;
							float drawOffx = (m.width - m.width * moduleScaleX[i] * frameScaleX) * 0.5f;
							float drawOffy = (m.height - m.height * moduleScaleY[i] * frameScaleY) * 0.5f;
							int w = (int) (m.width * cornerPercent);
							int h = (int) (m.height * cornerPercent);
							if (m.ninePatch == null) {
								CatNinePatch np = new CatNinePatch(m.textureRegion, w, w, h, h);
								CatNinePatchDrawable nine = new CatNinePatchDrawable(np);
								m.ninePatch = nine;
							} else
								m.ninePatch.getPatch().resetPatch(w, w, h, h);
							m.ninePatch.draw(g, offx + OA + drawOffx, offy + OB + drawOffy, drawW, drawH);
						} else {
							float drawW = m.width * moduleScaleX[i] * frameScaleX;
							float drawH = m.height * moduleScaleY[i] * frameScaleY;
							float drawOffx = (m.width - m.width * moduleScaleX[i] * frameScaleX) * 0.5f;
							float drawOffy = (m.height - m.height * moduleScaleY[i] * frameScaleY) * 0.5f;
							int w = (int) (m.width * cornerPercent);
							int h = (int) (m.height * cornerPercent);
							if (m.ninePatch == null) {
								CatNinePatch np = new CatNinePatch(m.textureRegion, w, w, h, h);
								CatNinePatchDrawable nine = new CatNinePatchDrawable(np);
								m.ninePatch = nine;
							} else
								m.ninePatch.getPatch().resetPatch(w, w, h, h);
							m.ninePatch.draw(g, locx[i] + offx + drawOffx, locy[i] + offy + drawOffy, drawW, drawH);
						}
						if (this.moduleTransparency[i] != 1)
							g.setColor(1, 1, 1, 1);
					}
				} else {
					int w = (int) (m.width * cornerPercent);
					int h = (int) (m.height * cornerPercent);
					if (m.ninePatch == null) {
						CatNinePatch np = new CatNinePatch(m.textureRegion, w, w, h, h);
						CatNinePatchDrawable nine = new CatNinePatchDrawable(np);
						m.ninePatch = nine;
					} else
						m.ninePatch.getPatch().resetPatch(w, w, h, h);
					m.ninePatch.draw(g, offx + locx[i], offy + locy[i], m.width, m.height);
				}
				if (m.colorFilter) {
					g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
				}
			}
		}
	}

	/**
	 * Uniform scale s with corners of cornerSize pixels on all four sides instead of a share of
	 * the module size.
	 */
	public void paintNinePatch(Graphics g, float offx, float offy, float s, int cornerSize) {
		int rotateAngle = 0;
		boolean centerRotate = false;
		float scaleX;
		float scaleY;
		scaleX = s;
		scaleY = s;
		for (int i = 0; i < modules.length; i++) {
			Module m = modules[i];
			if (m.visible) {
				if (m.colorFilter) {
					g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
				}
				float frameScaleX = this.frameScaleX * scaleX;
				float frameScaleY = this.frameScaleY * scaleY;

				if (datas.enableFreeRotate) {
					{
						if (this.moduleTransparency[i] != 1) {
							g.setColor(g.r, g.g, g.b, this.moduleTransparency[i]);
						}

						if (centerRotate) {
							float A = locx[i] + m.halfW;
							float B = locy[i] + m.halfH;
							double C = Math.sqrt(A * A + B * B) * frameScaleX;
							float CAB = MathUtils.atan2(B, A);
							float R = CAB - rotateAngle * 0.017453292F;
							float OA = (float) (MathUtils.cos(R) * C) - m.halfW;
							float OB = (float) (MathUtils.sin(R) * C) - m.halfH;
							float drawW = m.width * moduleScaleX[i] * frameScaleX;
							float drawH = m.height * moduleScaleY[i] * frameScaleY;
							float drawOffx = (m.width - m.width * moduleScaleX[i] * frameScaleX) * 0.5f;
							float drawOffy = (m.height - m.height * moduleScaleY[i] * frameScaleY) * 0.5f;
							if (m.ninePatch == null) {
								CatNinePatch np = new CatNinePatch(m.textureRegion, cornerSize, cornerSize, cornerSize, cornerSize);
								CatNinePatchDrawable nine = new CatNinePatchDrawable(np);
								m.ninePatch = nine;
							} else
								m.ninePatch.getPatch().resetPatch(cornerSize, cornerSize, cornerSize, cornerSize);
							m.ninePatch.draw(g, offx + OA + drawOffx, offy + OB + drawOffy, drawW, drawH);
						} else {
							float drawW = m.width * moduleScaleX[i] * frameScaleX;
							float drawH = m.height * moduleScaleY[i] * frameScaleY;
							float drawOffx = (m.width - m.width * moduleScaleX[i] * frameScaleX) * 0.5f;
							float drawOffy = (m.height - m.height * moduleScaleY[i] * frameScaleY) * 0.5f;
							if (m.ninePatch == null) {
								CatNinePatch np = new CatNinePatch(m.textureRegion, cornerSize, cornerSize, cornerSize, cornerSize);
								CatNinePatchDrawable nine = new CatNinePatchDrawable(np);
								m.ninePatch = nine;
							} else
								m.ninePatch.getPatch().resetPatch(cornerSize, cornerSize, cornerSize, cornerSize);
							m.ninePatch.draw(g, locx[i] + offx + drawOffx, locy[i] + offy + drawOffy, drawW, drawH);
						}
						if (this.moduleTransparency[i] != 1)
							g.setColor(1, 1, 1, 1);
					}
				} else {
					if (m.ninePatch == null) {
						CatNinePatch np = new CatNinePatch(m.textureRegion, cornerSize, cornerSize, cornerSize, cornerSize);
						CatNinePatchDrawable nine = new CatNinePatchDrawable(np);
						m.ninePatch = nine;
					} else
						m.ninePatch.getPatch().resetPatch(cornerSize, cornerSize, cornerSize, cornerSize);

					m.ninePatch.draw(g, offx + locx[i], offy + locy[i], m.width, m.height);
				}
				if (m.colorFilter) {
					g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
				}
			}
		}
	}

	/**
	 * Stretches each module to w by h, as the percent form does, but with corners of cornerSize
	 * pixels; the scale is computed again for each module from its own size.
	 */
	public void paintNinePatch(Graphics g, float offx, float offy, float w, float h, int cornerSize) {
		int rotateAngle = 0;
		boolean centerRotate = false;
		float scaleX;
		float scaleY;

		for (int i = 0; i < modules.length; i++) {
			Module m = modules[i];
			if (m.visible) {
				scaleX = w / m.width;
				scaleY = h / m.height;
				if (m.colorFilter) {
					g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
				}
				float frameScaleX = this.frameScaleX * scaleX;
				float frameScaleY = this.frameScaleY * scaleY;

				if (datas.enableFreeRotate) {
					{
						if (this.moduleTransparency[i] != 1) {
							g.setColor(g.r, g.g, g.b, this.moduleTransparency[i]);
						}

						if (centerRotate) {
							float A = locx[i] + m.halfW;
							float B = locy[i] + m.halfH;
							double C = Math.sqrt(A * A + B * B) * frameScaleX;
							float CAB = MathUtils.atan2(B, A);
							float R = CAB - rotateAngle * 0.017453292F;
							float OA = (float) (MathUtils.cos(R) * C) - m.halfW;
							float OB = (float) (MathUtils.sin(R) * C) - m.halfH;
							float drawW = m.width * moduleScaleX[i] * frameScaleX;
							float drawH = m.height * moduleScaleY[i] * frameScaleY;
							float drawOffx = (m.width - m.width * moduleScaleX[i] * frameScaleX) * 0.5f;
							float drawOffy = (m.height - m.height * moduleScaleY[i] * frameScaleY) * 0.5f;
							if (m.ninePatch == null) {
								CatNinePatch np = new CatNinePatch(m.textureRegion, cornerSize, cornerSize, cornerSize, cornerSize);
								CatNinePatchDrawable nine = new CatNinePatchDrawable(np);
								m.ninePatch = nine;
							} else
								m.ninePatch.getPatch().resetPatch(cornerSize, cornerSize, cornerSize, cornerSize);
							m.ninePatch.draw(g, offx + OA + drawOffx, offy + OB + drawOffy, drawW, drawH);
						} else {
							float drawW = m.width * moduleScaleX[i] * frameScaleX;
							float drawH = m.height * moduleScaleY[i] * frameScaleY;
							float drawOffx = (m.width - m.width * moduleScaleX[i] * frameScaleX) * 0.5f;
							float drawOffy = (m.height - m.height * moduleScaleY[i] * frameScaleY) * 0.5f;
							if (m.ninePatch == null) {
								CatNinePatch np = new CatNinePatch(m.textureRegion, cornerSize, cornerSize, cornerSize, cornerSize);
								CatNinePatchDrawable nine = new CatNinePatchDrawable(np);
								m.ninePatch = nine;
							} else
								m.ninePatch.getPatch().resetPatch(cornerSize, cornerSize, cornerSize, cornerSize);
							m.ninePatch.draw(g, locx[i] + offx + drawOffx, locy[i] + offy + drawOffy, drawW, drawH);
						}
						if (this.moduleTransparency[i] != 1)
							g.setColor(1, 1, 1, 1);
					}
				} else {
					if (m.ninePatch == null) {
						CatNinePatch np = new CatNinePatch(m.textureRegion, cornerSize, cornerSize, cornerSize, cornerSize);
						CatNinePatchDrawable nine = new CatNinePatchDrawable(np);
						m.ninePatch = nine;
					} else
						m.ninePatch.getPatch().resetPatch(cornerSize, cornerSize, cornerSize, cornerSize);

					m.ninePatch.draw(g, offx + locx[i], offy + locy[i], m.width, m.height);
				}
				if (m.colorFilter) {
					g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
				}
			}
		}

	}

}
