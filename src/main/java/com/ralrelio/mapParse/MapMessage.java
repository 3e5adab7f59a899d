/*
 * Static store of the map and tile sizes plus the grid counts derived from them, set once by
 * setMapMessage and read through the getters.
 */
package com.ralrelio.mapParse;

public class MapMessage {
	private static int MapWidth, MapHeight;
	private static int BlockWidth, BlockHeight;
	private static int MapRow, MapLine;
	
	public static void setMapMessage(int mapWidth, int mapHeight, int blockWidth, int blockHeight) {
		MapWidth = mapWidth;
		MapHeight = mapHeight;
		BlockWidth = blockWidth;
		BlockHeight = blockHeight;
		// Integer division truncates. Example: width 800 with block width 64 gives 12 + 1 = 13
		// columns, and height 480 with block height 32 gives 15 * 2 + 1 = 31 lines.
		MapRow = MapWidth / BlockWidth + 1;
		MapLine = MapHeight / BlockHeight * 2 + 1;
	}
	
	public static int getMapWidth() {
		return MapWidth;
	}

	public static int getMapHeight() {
		return MapHeight;
	}

	public static int getBlockWidth() {
		return BlockWidth;
	}

	public static int getBlockHeight() {
		return BlockHeight;
	}

	public static int getMapRow() {
		return MapRow;
	}

	public static int getMapLine() {
		return MapLine;
	}

}
