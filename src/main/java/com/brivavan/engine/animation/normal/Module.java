/*
 * Holds one drawing element of an animation. read fills its kind, geometry, colour and image index
 * from a binary stream, and paint draws it. The kind byte decides which fields follow, so read
 * needs a stream positioned at the element's first byte and leaves it just past the element. paint
 * draws only the image kind.
 */
package com.brivavan.engine.animation.normal;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.brivavan.engine.Sys;
import com.brivavan.gdx.graphics.g2d.CatNinePatchDrawable;
import com.brivavan.j2me.lcdui.Graphics;

import java.io.DataInputStream;

public class Module {

	public int id;
	public int x, y, width, height;
	public float halfW, halfH;
	public int type;
	/**
	 * Stays opaque white for image and unknown kinds, since neither reads a colour.
	 */
	public int color = 0xffffffff;
	public byte level;

	// extra attributes for tri, arc and round rect types
	public int attr3x, attr3y;

	/** 0:img 1:line 2:rect 3:fillrect 4: tri 5:fill tri 6:arc 7:fill arc **/
	public static final int TYPE_IMG = 0;
	public static final int TYPE_LINE = 1;
	public static final int TYPE_RECT = 2;
	public static final int TYPE_RECT_FILL = 3;
	public static final int TYPE_TRI = 4;
	public static final int TYPE_TRI_FILL = 5;
	public static final int TYPE_ARC = 6;
	public static final int TYPE_ARC_FILL = 7;
	public static final int TYPE_R_RECT = 8;
	public static final int TYPE_R_RECT_FILL = 9;
	public static final int TYPE_STR = 10;

	public ActionGroup ag;

	public TextureRegion textureRegion;
	public boolean colorFilter;
	public byte imgIndex;

	public int anchor;
	public String str;
	public CatNinePatchDrawable ninePatch;
	public boolean visible = true;

	/**
	 * The anchor argument goes to the graphics call; the anchor field, read for strings, is not
	 * used here.
	 */
	public void paint(Graphics g, float locx, float locy, int anchor) {
		if (!visible) {
			return;
		}
		switch (type) {
		case TYPE_IMG:
			g.draw(textureRegion, locx, locy, anchor);
			break;
		}
	}

	public void read(int id, DataInputStream din, ActionGroup data) {
		ag = data;

		try {
			this.id = id;
			type = din.readByte();
			// The level byte sits between the kind and the fields only when this flag is set. A
			// mismatch with the data's layout shifts every later field.
			if (Sys.ENABLE_AVATAR) {// 是否开启add level
				level = din.readByte();
			}
			// Bytes after the header by kind: image 9 (four shorts, then an index byte); line and
			// both rects 8 (a colour int and two shorts); triangles 16; arcs and round rects 12;
			// string is a colour, a UTF string and an anchor int. An unknown kind reads nothing.
			switch (type) {
			case TYPE_IMG:
				x = din.readShort();
				y = din.readShort();
				width = din.readShort();
				height = din.readShort();
				imgIndex = din.readByte();
				break;
			case TYPE_LINE:
				color = din.readInt();
				width = din.readShort();
				height = din.readShort();
				break;
			case TYPE_RECT:
				color = din.readInt();
				width = din.readShort();
				height = din.readShort();
				break;
			case TYPE_RECT_FILL:
				color = din.readInt();
				width = din.readShort();
				height = din.readShort();
				break;
			case TYPE_TRI:
				color = din.readInt();
				x = din.readShort();
				y = din.readShort();
				width = din.readShort();
				height = din.readShort();
				attr3x = din.readShort();
				attr3y = din.readShort();
				break;
			case TYPE_TRI_FILL:
				color = din.readInt();
				x = din.readShort();
				y = din.readShort();
				width = din.readShort();
				height = din.readShort();
				attr3x = din.readShort();
				attr3y = din.readShort();
				break;
			case TYPE_ARC:
				color = din.readInt();
				width = din.readShort();
				height = din.readShort();
				attr3x = din.readShort();
				attr3y = din.readShort();
				break;
			case TYPE_ARC_FILL:
				color = din.readInt();
				width = din.readShort();
				height = din.readShort();
				attr3x = din.readShort();
				attr3y = din.readShort();
				break;
			case TYPE_R_RECT:
				color = din.readInt();
				width = din.readShort();
				height = din.readShort();
				attr3x = din.readShort();
				attr3y = din.readShort();
				break;

			case TYPE_R_RECT_FILL:
				color = din.readInt();
				width = din.readShort();
				height = din.readShort();
				attr3x = din.readShort();
				attr3y = din.readShort();
				break;
			case TYPE_STR:
				color = din.readInt();
				str = din.readUTF();
				anchor = din.readInt();
				break;
			}
			// Float halves keep the fraction of odd sizes, so width 7 gives halfW 3.5.
			halfW = width / 2f;
			halfH = height / 2f;
			// The image index selects a path in the group's imgPath. A path such as
			// "tree_filter.png" turns colour filtering on; other paths leave the flag as it was.
			if (type == TYPE_IMG && data.imgPath[imgIndex].endsWith("_filter.png")) {
				colorFilter = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setColorFilterDraw(boolean b) {
		colorFilter = b;
	}

	public void setTextureRegion(TextureRegion textureRegion) {
		this.textureRegion = textureRegion;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

}
