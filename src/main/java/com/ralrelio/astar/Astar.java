/*
 * Finds a path on a grid with A* using four-way moves. toAstar seeds the open list with the start,
 * moves the lowest-F node to the closed list through FindmixNode, and expands its neighbours
 * through FindnewNode until the goal is taken or the open list empties. The lists and the goal are
 * static, so each call clears the lists and sets the goal before any Node is built. The
 * goal-to-start chain of fatherNode links is then thinned and reversed by clearPoint.
 */
package com.ralrelio.astar;

import java.lang.reflect.Array;
import java.util.Vector;

/**
 * A星寻路算法
 * 
 */
public class Astar {
	private static Vector<Node> open = new Vector<Node>();
	private static Vector<Node> close = new Vector<Node>();
	static int end_Y = 7;
	static int end_X = 7;
	static int start_Y = 6;
	static int start_X = 1;
	/**
	 * Offsets paired by index give the four moves: up (y-1), down (y+1), left (x-1) and right
	 * (x+1), with no diagonals.
	 */
	private static int[] Fix_X = new int[] { 0, 0, -1, 1 };
	private static int[] Fix_Y = new int[] { -1, 1, 0, 0 };
	private static int[][] path;

	/**
	 * MapData is indexed [y][x], and cells above 0 are walls; StartCellx and EndCelly each hold
	 * {x, y}. If the goal is never reached, pathLength stays 0 and an empty array is returned.
	 */
	public static int[][] toAstar(short[][] MapData, int[] StartCellx,
			int[] EndCelly) {
		open.removeAllElements();
		close.removeAllElements();
		path = new int[256][2];
		// 将A坐标覆盖初始化坐标
		start_X = StartCellx[0];
		start_Y = StartCellx[1];
		// 初始化目的地坐标
		end_X = EndCelly[0];
		end_Y = EndCelly[1];
		int pathLength = 0;
		// Node takes (y, x, father); the start has no father, which is what ends the backtrack
		// below.
		open.add(new Node(start_Y, start_X, null));
		while (!open.isEmpty()) {
			Node currentNode = FindmixNode();
			if (currentNode.x == end_X && currentNode.y == end_Y) {
				pathLength = 0;
				while (currentNode.fatherNode != null) {
					path[pathLength][0] = currentNode.x;
					path[pathLength][1] = currentNode.y;
					currentNode = currentNode.fatherNode;
					pathLength++;
				}
				// The backtrack stops on the fatherless start node without recording it, so the
				// start is written here.
				path[pathLength][0] = start_X;
				path[pathLength][1] = start_Y;
				pathLength++;
				break;
			} else {
				FindnewNode(currentNode, MapData);
			}
		}
		return clearPoint(path, pathLength);
	}

	/**
	 * Keeps the first point, the last point and every turn, dropping a middle point whose x or y
	 * equals that of both neighbours, then reverses the result so it runs start to goal. Example:
	 * goal-first (3,1),(2,1),(1,1),(1,2) drops (2,1) and returns (1,2),(1,1),(3,1).
	 */
	public static int[][] clearPoint(int[][] path, int pathLength) {
		int[][] temp1 = new int[pathLength][2];
		int bl = 0;
		for (int z = 0; z < pathLength; z++) {
			if (z > 0 && z < pathLength - 1) {
				// 与前后两点共线的中间点删除
				if ((path[z][0] == path[z - 1][0] && path[z][0] == path[z + 1][0])
						|| (path[z][1] == path[z - 1][1] && path[z][1] == path[z + 1][1])) {
				} else {
					temp1[bl] = path[z];
					bl++;
				}
			} else {
				temp1[bl] = path[z];
				bl++;
			}
		}
		int[][] temp = new int[bl][2];
		for (int h = 0; h < bl; h++) {
			for (int j = 0; j < temp[h].length; j++) {
				temp[h][j] = temp1[bl - h - 1][j];
			}
		}
		return temp;
	}

	// 查找新节点
	private static void FindnewNode(Node currentNode, short[][] MapData) {
		for (int i = 0; i < 4; i++) {
			int TempX = currentNode.x + Fix_X[i];
			int TempY = currentNode.y + Fix_Y[i];
			// Skips neighbours that are off the map, on a wall or already closed; the width check
			// uses row 0, so every row is taken to be as wide as the first.
			if (TempX < 0 || TempY < 0 || TempY >= MapData.length
					|| TempX >= MapData[0].length || MapData[TempY][TempX] > 0
					|| isCloseExist(TempY, TempX)) {
			} else {
				int index = isOpenExist(TempY, TempX);
				if (index != -1) {
					try {
						Node tempcurrentNode = new Node(TempY, TempX,
								currentNode);
						Node tempKnownNode = open.get(index);
						// G, F, H and father are copied from the cheaper route.
						if (tempKnownNode.G > tempcurrentNode.G) {
							tempKnownNode.G = tempcurrentNode.G;
							tempKnownNode.F = tempcurrentNode.F;
							tempKnownNode.H = tempcurrentNode.H;
							tempKnownNode.fatherNode = tempcurrentNode.fatherNode;
						}
						continue;
					} catch (Exception e) {
					}
				}
				// 不在OpenList中(或查找失败)时加入新节点
				open.add(new Node(TempY, TempX, currentNode));
			}
		}
	}

	// 查找坐标是否存在于OpenList
	private static int isOpenExist(int y, int x) {
		int len = open.size();
		int index = -1;
		if (len == 0)
			return 0;
		for (int i = 0; i < len; i++) {
			try {
				if (open.get(i).x == x && open.get(i).y == y) {
					{
						index = i;
						break;
					}
				}
			} catch (Exception e) {
			}
		}
		return index;
	}

	// 查找坐标是否存在于CloseList
	private static boolean isCloseExist(int y, int x) {
		int len = close.size();
		boolean isCloseExist = false;
		if (len == 0)
			return false;
		for (int i = 0; i < len; i++) {
			if (close.get(i).x == x && close.get(i).y == y) {
				isCloseExist = true;
				break;
			}
		}
		return isCloseExist;
	}

	// 查找综合力最小的节点
	private static Node FindmixNode() {
		// Scans linearly, and the strict < keeps the earliest node on ties; it is only called
		// while open is non-empty.
		int min = 0;
		int index = 0;
		int len = open.size();
		if (len > 0) {
			min = open.get(0).F;
		}
		for (int i = 1; i < len; i++) {
			try {
				int temp = open.get(i).F;
				if (temp < min) {
					min = temp;
					index = i;
				}
			} catch (Exception e) {
			}
		}
		Node currentNode = open.get(index);
		open.remove(currentNode);
		close.add(currentNode);
		return currentNode;
	}
}
