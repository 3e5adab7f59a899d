/*
 * Search node holding grid coordinates, a fatherNode link for backtracking, and costs where G
 * grows by 10 per step and H comes from Astar's static goal.
 */
package com.ralrelio.astar;

public class Node {
	public int x = 0;
	public int y = 0;
	public int F;
	public int G;
	public int H;
	public Node fatherNode;

	public Node(int y, int x, Node fatherNode) {
		this.fatherNode = fatherNode;
			this.x = x;
			this.y = y;
			H = getABS((Astar.end_X - x + (Astar.end_Y - y)) * 10);
			if (fatherNode == null)
				G = 0;
			else
				G = fatherNode.G + 10;
			F = H + G;
	}
	/**
	 * Absolute value without a branch: value >> 31 is -1 for negatives and 0 otherwise, so -70
	 * gives (-71) ^ -1 = 70.
	 */
	public static int getABS(int value) {
		int tmp = value >> 31;

		return (value + tmp) ^ tmp;
	}
}
