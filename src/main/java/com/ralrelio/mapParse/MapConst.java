/*
 * Holds map block dimensions, their integer halves (76/2 = 38 and 38/2 = 19) and a mutable debug
 * flag.
 */
package com.ralrelio.mapParse;

public class MapConst {

	public static final int MapBlockWidth = 76;
	public static final int MapBlockHeight = 38;

	public static final int MapBlockHalfWidth = MapBlockWidth / 2;
	public static final int MapBlockHalfHeight = MapBlockHeight / 2;

	public static boolean DebugMode = true;
}
