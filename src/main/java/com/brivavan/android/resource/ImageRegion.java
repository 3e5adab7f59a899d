package com.brivavan.android.resource;

/**
 * Images padded to a larger texture: a path ending with paths[i] uses only its top-left
 * widths[i] x heights[i] pixels (see Image.createImage). No image is padded.
 */
public class ImageRegion {

	public static String[] paths = {};
	public static int[] widths = {};
	public static int[] heights = {};
}
