/*
 * Tests Astar.toAstar on small grids indexed map[y][x], where 1 is a wall and points are given as
 * {x, y}. The result runs from the start point to the goal as corner points joined by straight
 * segments, and is an empty array when the goal can't be reached.
 */
package com.ralrelio.astar;

import static org.junit.Assert.*;

import org.junit.Test;

public class AstarTest {

	private static final short[][] WALLED = {
			{ 0, 0, 0, 0, 0 },
			{ 0, 0, 1, 0, 0 },
			{ 0, 0, 1, 0, 0 },
			{ 0, 0, 1, 0, 0 },
			{ 0, 0, 0, 0, 0 } };

	@Test
	public void findsAWayAroundABlockedColumn() {
		// Column x=2 is walled for y 1 to 3, so any way from (0,2) to (4,2) must turn through row
		// 0 or row 4. That needs at least three points.
		int[][] path = Astar.toAstar(WALLED, new int[] { 0, 2 }, new int[] { 4, 2 });
		assertTrue(path.length >= 3);
		assertArrayEquals(new int[] { 0, 2 }, path[0]);
		assertArrayEquals(new int[] { 4, 2 }, path[path.length - 1]);
		for (int i = 1; i < path.length; i++) {
			int[] a = path[i - 1], b = path[i];
			assertTrue("segments run along one axis", a[0] == b[0] || a[1] == b[1]);
			for (int x = Math.min(a[0], b[0]); x <= Math.max(a[0], b[0]); x++)
				for (int y = Math.min(a[1], b[1]); y <= Math.max(a[1], b[1]); y++)
					assertEquals("cell " + x + "," + y + " is free", 0, WALLED[y][x]);
		}
	}

	@Test
	public void takesTheShortestWayPastTwoPillars() {
		// The goal is |1-0| + |0-4| = 5 cells from (1,0), and the way left to (0,0) and then down
		// column 0 misses both pillars. So the shortest path is exactly that Manhattan distance.
		short[][] map = { { 0, 0, 0 }, { 0, 1, 0 }, { 0, 0, 0 }, { 0, 0, 0 }, { 0, 1, 0 } };
		int[][] path = Astar.toAstar(map, new int[] { 1, 0 }, new int[] { 0, 4 });
		int steps = 0;
		for (int i = 1; i < path.length; i++)
			steps += Math.abs(path[i][0] - path[i - 1][0]) + Math.abs(path[i][1] - path[i - 1][1]);
		assertEquals(5, steps);
	}

	@Test
	public void enclosedGoalGivesNoPath() {
		// Walls at (1,0) and (0,1) cut off cell (0,0), so no path from (2,2) exists.
		short[][] map = { { 0, 1, 0 }, { 1, 1, 0 }, { 0, 0, 0 } };
		assertEquals(0, Astar.toAstar(map, new int[] { 2, 2 }, new int[] { 0, 0 }).length);
	}
}
