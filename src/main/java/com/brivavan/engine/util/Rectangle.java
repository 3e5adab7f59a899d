/*
 * Holds a mutable integer box, corner x, y plus width and height.
 */
package com.brivavan.engine.util;

public class Rectangle {
	public int x, y, width, height;

	public Rectangle(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
