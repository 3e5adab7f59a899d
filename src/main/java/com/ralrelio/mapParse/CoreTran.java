/*
 * Converts between three map spaces: staggered bias cell coordinates, a rotated direct grid used
 * for A* search, and pixel positions. switchToDirect and switchToBias are exact inverses, and both
 * read the column count of BaseMapManager.instance's merge data. That data must therefore be
 * loaded before any conversion and must stay the same between converting a path there and back.
 * toAstarPath and getWalkOri build on these two conversions, while the getGeziPos methods and
 * TransToTilePos map cells to pixels and back using MapMessage block sizes.
 */
package com.ralrelio.mapParse;

import com.brivavan.engine.util.Point;
import com.ralrelio.astar.Astar;
import com.ralrelio.utils.FairyMath;

public class CoreTran {
	/**
	 * Direction codes for GetNearCell, numbered 0 to 7 going round from bottom through left, top
	 * and right.
	 */
	public static final int B = 0;
	public static final int LB = 1;
	public static final int L = 2;
	public static final int LT = 3;
	public static final int T = 4;
	public static final int RT = 5;
	public static final int R = 6;
	public static final int RB = 7;

	/**
	 * Rotates a staggered cell into the direct grid, where startPos is the merge data's column
	 * count; with 4 columns, bias (1,3) gives X = 1+(4/2) = 3 and Y = (4-1)+1-1 = 3.
	 */
	public static int[] switchToDirect(int BiasX, int BiasY) {
		short[][] BiasFloor = BaseMapManager.instance.getMergeData();
		int startPos = BiasFloor[0].length;
		int Direct_X = BiasX + (BiasY + 1) / 2;
		int Direct_Y = (startPos - BiasX) + BiasY / 2 - 1;
		return new int[] { Direct_X, Direct_Y };
	}

	/**
	 * 坐标反向
	 */
	public static int[] switchToBias(int Direct_X, int Direct_Y) {
		short[][] BiasFloor = BaseMapManager.instance.getMergeData();
		int startPos = BiasFloor[0].length;
		// Undoes switchToDirect: with 4 columns, direct (3,3) gives BiasY = 3+3-4+1 = 3 and BiasX
		// = 3-(4/2) = 1.
		int BiasY = Direct_X + Direct_Y - startPos + 1;
		int BiasX = Direct_X - (BiasY + 1) / 2;
		return new int[] { BiasX, BiasY };
	}

	/**
	 * Size of the direct grid that holds every converted bias cell. Example: 5 lines of 4 columns
	 * give width 5/2+4 = 6 and height 5/2+4 = 6.
	 */
	public static short[] CaleDirectSize(short[][] data) {
		int row = data[0].length;
		int line = data.length;
		short DirectWidthLength = (short) (line / 2 + row);
		short DirectHeightLength = (short) (line / 2 + row);
		return new short[] { DirectWidthLength, DirectHeightLength };
	}

	/**
	 * 直角斜度转节点数组
	 */
	public static int[][] toAstarPath(int[] BiasStartPos, int[] BiasEndPos,
			short[][] BiasFloor, short[][] DirectFloor) {
		// 直角的地图
		int[] DirectStartPos = CoreTran.switchToDirect(BiasStartPos[0],
				BiasStartPos[1]);
		int[] DirectEndPos = CoreTran
				.switchToDirect(BiasEndPos[0], BiasEndPos[1]);

		// The search runs on DirectFloor, so both end points and every returned step are
		// converted; if Astar returns no steps, the result is an empty array.
		int[][] path = Astar.toAstar(DirectFloor, DirectStartPos, DirectEndPos);
		int length = path.length;
		int[][] BiasPath = new int[length][2];
		for (int i = 0; i < length; i++) {
			BiasPath[i] = switchToBias(path[i][0], path[i][1]);
		}
		return BiasPath;

	}

	/**
	 * 根据偏移地图得到返回真实 地图中的位置
	 */
	public static int[] getGeziPos(int baisX, int baisY) {
		int[] tranPos = new int[2];
		// Gives the cell centre in pixels: odd rows shift right by half a block, and each row
		// advances half a block height. With 64x32 blocks, cell (2,3) gives x = 128+64 = 192 and y
		// = 96/2+16 = 64.
		tranPos[0] = baisY % 2 == 0 ? MapMessage.getBlockWidth() * baisX
				+ MapMessage.getBlockWidth() / 2
				: MapMessage.getBlockWidth() * baisX
						+ MapMessage.getBlockWidth();
		tranPos[1] = (((MapMessage.getBlockHeight()) * baisY) / 2)
				+ (MapMessage.getBlockHeight() / 2);
		return tranPos;

	}

	/**
	 * 左上
	 */
	public static int[] getGeziPosLT(int baisX, int baisY) {
		int[] tranPos = new int[2];
		// Gives the top-left corner of the cell's bounding box, which is half a block left of and
		// above the getGeziPos centre; the RT, LB and RB variants add a block width and/or height.
		tranPos[0] = baisY % 2 == 0 ? MapMessage.getBlockWidth() * baisX
				: MapMessage.getBlockWidth() * baisX
						+ MapMessage.getBlockWidth() / 2;
		tranPos[1] = (((MapMessage.getBlockHeight()) * baisY) / 2);
		return tranPos;
	}

	/**
	 * 右上
	 */
	public static int[] getGeziPosRT(int baisX, int baisY) {
		int[] tranPos = new int[2];
		tranPos[0] = baisY % 2 == 0 ? MapMessage.getBlockWidth() * baisX
				: MapMessage.getBlockWidth() * baisX
						+ MapMessage.getBlockWidth() / 2;
		tranPos[1] = (((MapMessage.getBlockHeight()) * baisY) / 2);
		tranPos[0] += MapMessage.getBlockWidth();
		return tranPos;
	}

	/**
	 * 左下
	 */
	public static int[] getGeziPosLB(int baisX, int baisY) {
		int[] tranPos = new int[2];
		tranPos[0] = baisY % 2 == 0 ? MapMessage.getBlockWidth() * baisX
				: MapMessage.getBlockWidth() * baisX
						+ MapMessage.getBlockWidth() / 2;
		tranPos[1] = (((MapMessage.getBlockHeight()) * baisY) / 2);
		tranPos[1] += MapMessage.getBlockHeight();
		return tranPos;
	}

	/**
	 * 右下
	 */
	public static int[] getGeziPosRB(int baisX, int baisY) {
		int[] tranPos = new int[2];
		tranPos[0] = baisY % 2 == 0 ? MapMessage.getBlockWidth() * baisX
				: MapMessage.getBlockWidth() * baisX
						+ MapMessage.getBlockWidth() / 2;
		tranPos[1] = (((MapMessage.getBlockHeight()) * baisY) / 2);
		tranPos[0] += MapMessage.getBlockWidth();
		tranPos[1] += MapMessage.getBlockHeight();
		return tranPos;
	}

	/**
	 * 取得指定方向的格子 即可作用下一个位置
	 * 
	 * @param cellx
	 *            当前格子 x
	 * @param celly
	 *            当前格子 y
	 * @param nDirection
	 *            方向
	 */
	public static int[] GetNearCell(int cellx, int celly, int nDirection) {

		int x = cellx;
		int y = celly;
		// Rows are staggered, so an odd row's diagonal neighbours sit at x and x+1, and an even
		// row's at x-1 and x. T and B move two rows to reach the cell straight above or below, and
		// an unknown direction returns the input cell.
		if (y % 2 == 1) {
			switch (nDirection) {
			case B:
				y += 2;
				break;
			case LB:
				y++;
				break;
			case L:
				x--;
				break;
			case LT:
				y--;
				break;
			case T:
				y -= 2;
				break;
			case RT:
				x++;
				y--;
				break;
			case R:
				x++;
				break;
			case RB:
				x++;
				y++;
				break;
			default:
				break;

			}

		} else {
			switch (nDirection) {
			case B:
				y += 2;
				break;
			case LB:
				x--;
				y++;
				break;
			case L:
				x--;
				break;
			case LT:
				x--;
				y--;
				break;
			case T:
				y -= 2;
				break;
			case RT:
				y--;
				break;
			case R:
				x++;
				break;
			case RB:
				y++;
				break;
			default:
				break;

			}
		}

		return new int[] { x, y };

	}

	public static int getWalkOri(int sx, int sy, int ex, int ey) {
		int dir = 1;
		int[] start = CoreTran.switchToDirect(sx, sy);
		int[] end = CoreTran.switchToDirect(ex, ey);
		// Compares in the direct grid: equal X with larger Y gives 2, equal X otherwise (including
		// the same cell) keeps 1, equal Y gives 4 or 3 by the sign of the X change, and any other
		// move gives -1.
		if (end[0] == start[0]) {
			if (end[1] - start[1] > 0) {
				dir = 2;
			}

		} else if (end[1] == start[1]) {

			if (end[0] - start[0] > 0) {
				dir = 4;
			} else {
				dir = 3;
			}

		} else {
			System.err.println("不是斜视角 正规方向");
			dir = -1;
		}

		return dir;
	}

	public static int[] TransToTilePos(int px, int py) {
		// The block-sized rectangle's central diamond is cell (fakeRow, 2*fakeLine), since
		// staggered rows are half a block high. Its four corner triangles belong to the odd-row
		// neighbours, and a pixel in none of them keeps the central cell.
		int fakeLine = py / MapMessage.getBlockHeight();
		int fakeRow = ((px / MapMessage.getBlockWidth()));

		int rectx = fakeRow * MapMessage.getBlockWidth();
		int recty = fakeLine * MapMessage.getBlockHeight();
		int right = rectx + MapMessage.getBlockWidth();
		int bottom = recty + MapMessage.getBlockHeight();
		int midx = rectx + MapMessage.getBlockWidth() / 2;
		int midy = recty + MapMessage.getBlockHeight() / 2;

		Point pos = new Point(px, py);
		Point p1 = new Point(rectx, recty);
		Point p2 = new Point(rectx, midy);
		Point p3 = new Point(rectx, bottom);
		Point p4 = new Point(right, recty);
		Point p5 = new Point(right, midy);
		Point p6 = new Point(right, bottom);
		Point p7 = new Point(midx, recty);
		Point p8 = new Point(midx, bottom);

		fakeLine <<= 1;

		// lt
		if (FairyMath.inTriangle(pos, p1, p7, p2)) {
			fakeRow--;
			fakeLine--;
		}
		// rt
		else if (FairyMath.inTriangle(pos, p4, p7, p5)) {
			fakeLine--;
		}
		// lb
		else if (FairyMath.inTriangle(pos, p2, p8, p3)) {
			fakeRow--;
			fakeLine++;
		}
		// rb
		else if (FairyMath.inTriangle(pos, p8, p6, p5)) {
			fakeLine++;
		}

		return new int[] { fakeRow, fakeLine };

	}

}
