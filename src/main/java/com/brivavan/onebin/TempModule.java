/*
 * Holds one drawable piece of a template action group, filled from a binary stream and later drawn
 * or cloned. read takes a type byte first, then a level byte when Sys.ENABLE_AVATAR is on, then a
 * field layout chosen by the type. It also derives the half sizes and the colour-filter flag from
 * the owning group's image path list. paint draws the assigned texture region for image modules,
 * and toCopy makes a twin bound to another group and texture. The region is not in the stream, so
 * setTextureRegion or toCopy must supply it before an image can be drawn.
 */
package com.brivavan.onebin;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.brivavan.engine.Sys;
import com.brivavan.j2me.lcdui.Graphics;

import java.io.DataInputStream;

public class TempModule {

	/**
	 * Type codes match the first byte read by read; each one selects the field layout that follows
	 * it in the stream.
	 */
	public static final int TYPE_IMG = 0x00;
	public static final int TYPE_LINE = 0x01;
	public static final int TYPE_RECT = 0x02;
	public static final int TYPE_RECT_FILL = 0x03;
	public static final int TYPE_TRI = 0x04;
	public static final int TYPE_TRI_FILL = 0x05;
	public static final int TYPE_ARC = 0x06;
	public static final int TYPE_ARC_FILL = 0x07;
	public static final int TYPE_R_RECT = 0x08;
	public static final int TYPE_R_RECT_FILL = 0x09;
	public static final int TYPE_STR = 0x0a;

	/**
	 * Opaque white by default; image modules never read a colour, so they keep this value.
	 */
	public int color = 0xffffffff;
	public String str;
	public int anchor;
	public TextureRegion textureRegion;
	public boolean isVisible = true;
	public int type;
	public int id;
	public int x;
	public int y;
	public int width;
	public int height;
	/**
	 * Set by read to width and height halved in float, so an odd width of 25 gives 12.5 with no
	 * rounding.
	 */
	public float halfW, halfH;
	/**
	 * Signed byte index into the owning group's imgPath, so a stored value above 127 reads as
	 * negative.
	 */
	public byte imgIndex;
	/**
	 * Extra pair of shorts read only for the triangle, arc and rounded-rectangle types; zero
	 * otherwise.
	 */
	public int attr3x;
	public int attr3y;
	public TempActionGroup ag;
	public boolean colorFilter;
	/**
	 * Read from the stream only when Sys.ENABLE_AVATAR is set; if that flag does not match the
	 * data, every later field shifts by one byte.
	 */
	public byte level;

	public void setVisible(boolean visible) {
		this.isVisible = visible;
	}

	public void paint(Graphics g, float locx, float locy, int moduleAnchor) {
		switch (type) {
		// Image modules hand the region set earlier, the location and the anchor straight to
		// Graphics.draw.
		case TYPE_IMG:
			g.draw(textureRegion, locx, locy, moduleAnchor);
			break;
		case TYPE_LINE:
			break;
		case TYPE_RECT:
			break;
		case TYPE_RECT_FILL:
			break;
		case TYPE_TRI:
			break;
		case TYPE_TRI_FILL:
			break;
		case TYPE_ARC:
			break;
		case TYPE_ARC_FILL:
			break;
		case TYPE_R_RECT:
			break;
		case TYPE_R_RECT_FILL:
			break;
		case TYPE_STR:
			break;
		}
	}

	/**
	 * The stream has no field tags, so reads must keep exactly this order and these widths;
	 * readShort yields signed values from -32768 to 32767, which are widened to int.
	 */
	public void read(int id, DataInputStream din, TempActionGroup ag) {
		this.ag = ag;
		try {
			this.id = id;
			type = din.readByte();
			if(Sys.ENABLE_AVATAR){
				level = din.readByte();
			}
			// A type code outside 0x00 to 0x0a reads no further fields and leaves position, size
			// and colour as they were.
			switch (type) {
			case TYPE_IMG:
				x = din.readShort();
				y = din.readShort();
				width = din.readShort();
				height = din.readShort();
				imgIndex = din.readByte();

				break;
			// Line and plain rectangle layouts carry no x and y, so those stay 0 on a fresh
			// module.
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
				// readUTF takes a two-byte length prefix followed by modified UTF-8 bytes.
				str = din.readUTF();
				anchor = din.readInt();
				break;
			}
			this.halfW = (float) width / 2;
			this.halfH = (float) height / 2;

			// Runs after the switch so imgIndex is set; a null group or an index outside imgPath
			// throws here and is wrapped below.
			if (type == TYPE_IMG && ag.imgPath[imgIndex].endsWith("_filter.png")) {
				colorFilter = true;
			}

		} catch (Exception e) {
			// Any failure, including a stream that ends early, is printed and rethrown unchecked,
			// so callers see a RuntimeException rather than an IOException.
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	public void setColorFilterDraw(boolean flag) {
		this.colorFilter = flag;
	}

	public void setTextureRegion(TextureRegion region) {
		this.textureRegion = region;
	}

	/**
	 * The copy takes every parsed field plus the visibility and filter flags, but its group and
	 * texture come from the arguments, so one parsed module can serve several groups.
	 */
	public TempModule toCopy(TempActionGroup ag, TextureRegion tex) {
		TempModule m = new TempModule();
		m.type = this.type;
		m.color = this.color;
		m.str = this.str;
		m.anchor = this.anchor;
		m.id = this.id;
		m.x = this.x;
		m.y = this.y;
		m.width = this.width;
		m.height = this.height;
		m.halfW = this.halfW;
		m.halfH = this.halfH;
		m.imgIndex = this.imgIndex;
		m.level = this.level;
		m.attr3x = this.attr3x;
		m.attr3y = this.attr3y;

		m.colorFilter = this.colorFilter;
		m.isVisible = this.isVisible;

		m.ag = ag;
		m.textureRegion = tex;

		return m;
	}
}
