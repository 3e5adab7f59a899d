/*
 * Holds app-wide constants and wraps text into lines no wider than a given width. cutToken picks
 * word wrapping through cutTokenS when Sys.lan is 0, and per-character wrapping through cutString
 * otherwise. cutTokenS falls back to cutString when its separator is empty. Widths are mostly
 * measured with middlePainter.stringWidth, not with the Font passed in.
 */
package com.brivavan.release;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;
import com.brivavan.j2me.lcdui.Font;
import com.ralrelio.Restaurant.middlePainter;

import java.util.Vector;

public class EnvConst {

	/**
	 * version is the display string and versionID the matching integer code; neither is final.
	 */
	public static String version = "1.3.0";// 当前版本号
	public static int versionID = 30;

	public final static boolean DEBUG = false;

	public final static int FPS = 30;

	/**
	 * @param font
	 *            字型
	 * @param src
	 *            要切割的字符串
	 * @param length
	 *            行的宽度
	 * @param splitterForToken
	 *            切割时的标识符号
	 * @return String array
	 */
	public static String[] cutToken(Font font, String src, float length,
			String splitterForToken) {
		// Any nonzero Sys.lan wraps character by character and ignores splitterForToken.
		if (Sys.lan == 0) {
			return cutTokenS(font, src, length, splitterForToken);
		} else {
			return cutString(font, src, length);
		}
	}

	public static String[] cutTokenS(Font font, String src, float length,
			String splitterForToken) {
		if (!splitterForToken.equals("")) {// 标识符号不为空
			String[] st = Tool.split(src, splitterForToken);

			String strBuff;
			Vector vec = new Vector();
			float strWidth = 0;
			int cutTokenIndex = 0;

			for (int x = 0; x < st.length; x++) {
				// Each token is charged its own width plus one space. For example, with length
				// 100, tokens 40 wide and a space 5 wide, the running width goes 45, 90, 135; at
				// x=2 tokens 0 and 1 become a line.
				strWidth += middlePainter.stringWidth(st[x])
						+ middlePainter.stringWidth(" ");

				// The x > cutTokenIndex test keeps an empty line from being emitted when one token
				// alone is wider than length. That token then sits on its own over-wide line.
				if (strWidth > length && x > cutTokenIndex) {
					strBuff = new StringBuffer().toString();

					for (int tmpIndex = cutTokenIndex; tmpIndex < x; tmpIndex++) {
						strBuff += st[tmpIndex] + " ";
					}
					vec.addElement(strBuff);
					cutTokenIndex = x;

					// The new line's running width restarts at token x plus a space, so token x is
					// counted only once.
					strWidth = middlePainter.stringWidth(st[x])
							+ font.stringWidth(" ");
				}
			}
			// The last line is always added, and every line keeps a trailing space after its final
			// token.
			strBuff = new StringBuffer().toString();
			for (int tmpIndex = cutTokenIndex; tmpIndex < st.length; tmpIndex++) {
				strBuff += st[tmpIndex] + " ";
			}
			vec.addElement(strBuff);
			st = new String[vec.size()];
			vec.copyInto(st);
			return st;
		} else {// 标识符号为空
			return cutString(font, src, length);
		}
	}

	public static String[] cutString(Font font, String src, float length) {
		Vector stringVector = new Vector();
		StringBuffer sb = new StringBuffer();

		// The result always has at least one element; an empty src gives a single empty string.
		for (int i = 0; i < src.length(); i++) {
			char chr = src.charAt(i);

			// The width tested is the buffer text with chr added. When it passes length, the
			// buffer becomes a line and chr then opens the new line.
			if (middlePainter.stringWidth(sb.toString() + chr)
					> length) {
				stringVector.addElement(sb.toString());
				sb.delete(0, sb.toString().length());
				sb.append(chr);
			} else
				sb.append(chr);
		}

		stringVector.addElement(sb.toString());
		String[] helpContext = new String[stringVector.size()];
		stringVector.copyInto(helpContext);
		return helpContext;
	}

	public final static int color46 = 0xff464646;
	public static final byte DOWN = 0;
	public static final byte LEFTDOWN = 1;
	public static final byte LEFT = 2;
	public static final byte LEFTUP = 3;
	public static final byte UP = 4;
	public static final byte RIGHTUP = 5;
	public static final byte RIGHT = 6;
	public static final byte RIGHTDOWN = 7;
	public static final int sp_CustomerValue = 15;//小罐头金币点数
	public static final byte ORI_SUP = 0;
	public static final byte ORI_SDOWN = 1;
	public static final byte ORI_SLEFT = 2;
	public static final byte ORI_SRIGHT = 3;
	/**
	 * These codes start at 1, unlike the ORI_S set that starts at 0, so ORI_UP equals ORI_SDOWN
	 * numerically and the two sets don't mix.
	 */
	public static final byte ORI_UP = 1;
	public static final byte ORI_DOWN = 2;
	public static final byte ORI_LEFT = 3;
	public static final byte ORI_RIGHT = 4;
	/**
	 * 自由转动
	 */
	public static final byte ORI_FREE = 5;
	public static final byte GENDER_BOY = 1;
	public static final byte GENDER_GRIL = 2;
	public static final byte STATE_STOP = 0;
	public static final byte STATE_WALK = 1;
	public static final byte WalkStyle_Astar = 5;
	
	public static final byte FOOD_STAPLE = 1;//主食
	public static final byte FOOD_HOTDISH = 2;//热菜
	public static final byte FOOD_COLDDISH = 3;//凉菜
	public static final byte FOOD_SWEET = 4;//甜点

}
