/*
 * Wraps a libGDX texture region as a J2ME-style image whose reported width and height can differ
 * from the region's pixel size. The factory methods load a texture through TextureManager by name,
 * cut the region from the top-left corner using a size looked up in ImageRegion when the name
 * matches, and pass it to the private constructor. recycle returns the texture to TextureManager
 * by path once, and sub-images share the parent's texture with recycling turned off.
 */
package com.brivavan.j2me.lcdui;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.brivavan.android.resource.ImageRegion;
import com.brivavan.android.resource.TextureManager;

import java.io.IOException;

//操作材质
public class Image {
	/**
	 * When true, recycle unloads the texture by path; it is cleared after the first unload so
	 * repeat calls do nothing.
	 */
	private boolean needRecycle = true;
	public Texture texture;
	public TextureRegion region; //很方便的操作图片的某一部分
	private boolean loaded = true;
	public String path;

	private int width;
	private int height;

	/**
	 * Width and height start as the region's pixel size; setScale and setScaleTo later change only
	 * these two fields.
	 */
	private Image(Texture texture, TextureRegion region, String path) {
		this.texture = texture;
		this.region = region;
		this.path = path;

		width = region.getRegionWidth();
		height = region.getRegionHeight();

		loaded = true;
	}

	/**
	 * path stays null here, so this image carries no name for TextureManager.
	 */
	public Image(TextureRegion region, boolean needRecycle) {
		this.region = region;
		texture = region.getTexture();
		width = region.getRegionWidth();
		height = region.getRegionHeight();
		loaded = true;
		this.needRecycle = needRecycle;
	}

	public void setNeedRecycle(boolean isNeed) {
		needRecycle = isNeed;
	}

	public void recycle() {
		if (needRecycle) {
			TextureManager.unloadTexture(path);
			needRecycle = false;
		}
	}

	public boolean needRecycle() {
		return needRecycle;
	}

	/**
	 * 创建新材质
	 */
	public static Image createImage(String imageName) throws IOException {
		return createImage(imageName, 0);
	}

	/**
	 * 创建新材质
	 */
	public static Image createImage(String imageName, Pixmap.Format format) throws IOException {
		return createImage(imageName, 0, format);
	}

	/**
	 * 创建新材质
	 */
	public static Image createImage(String imageName, int location) throws IOException {
		Texture texture = TextureManager.loadTexture(imageName, location);
		TextureRegion region;
		// A matching ImageRegion entry limits the region to its width and height from 0,0; with no
		// match the whole texture is used.
		int[] xy = getRect(imageName);
		if (xy == null)
			region = new TextureRegion(texture);
		else
			region = new TextureRegion(texture, 0, 0, xy[0], xy[1]);
		return new Image(texture, region, imageName);
	}

	public static Image createImage(String imageName, int location, Pixmap.Format format) throws IOException {
		Texture texture = TextureManager.loadTexture(imageName, location, format);
		TextureRegion region;
		int[] xy = getRect(imageName);
		if (xy == null)
			region = new TextureRegion(texture);
		else
			region = new TextureRegion(texture, 0, 0, xy[0], xy[1]);
		return new Image(texture, region, imageName);
	}

	/**
	 * 创建新材质
	 */
	public static Image createImage(Texture texture) throws IOException {
		TextureRegion region = new TextureRegion(texture);
		return new Image(texture, region, null);
	}

	public static Image createImage(TextureRegion region) throws IOException {
		return new Image(region.getTexture(), region, null);
	}

	/**
	 * 创建新材质并缩放
	 */
	public static Image createImage(String imageName, int nw, int nh) throws IOException {
		Texture texture = TextureManager.loadTexture(imageName);
		TextureRegion region;
		int[] xy = getRect(imageName);
		if (xy == null)
			region = new TextureRegion(texture);
		else
			region = new TextureRegion(texture, 0, 0, xy[0], xy[1]);
		Image img = new Image(texture, region, imageName);
		img = img.setScaleTo(nw, nh);
		return img;
	}

	/**
	 * 创建部分材质
	 */
	public static Image createImageRegion(String imageName, int width, int height) throws IOException {
		Texture texture = TextureManager.loadTexture(imageName);
		TextureRegion region = new TextureRegion(texture, 0, 0, width, height);
		return new Image(texture, region, imageName);
	}

	/**
	 * Scans ImageRegion.paths in order and returns the first entry the path ends with, so a path
	 * ending in bg.png matches an entry bg.png; null means no entry matched.
	 */
	private static int[] getRect(String path) throws IOException //从ImageRegion中取
	{
		for (int i = 0; i < ImageRegion.paths.length; i++) {
			if (path.endsWith(ImageRegion.paths[i]))
				return new int[] { ImageRegion.widths[i], ImageRegion.heights[i] };
		}
		return null;
	}

	/**
	 * The new region shares the source texture and path, so recycling is disabled to keep the
	 * sub-image from unloading its parent's texture.
	 */
	public static Image createImage(Image image, int x, int y, int w, int h, int trans) {
		TextureRegion r = new TextureRegion(image.texture, x, y, w, h);
		Image img = new Image(image.texture, r, image.path);
		img.setNeedRecycle(false);
		return img;
	}

	/**
	 * Scales from the region's pixel size, not the current width, and truncates: a 100-pixel
	 * region with scaleW 1.5 gives 150, and with 0.333 gives 33.
	 */
	public void setScale(float scaleW, float scaleH) //大小修改
	{
		width = (int) (region.getRegionWidth() * scaleW);
		height = (int) (region.getRegionHeight() * scaleH);
	}

	public Image setScaleTo(int nw, int nh) //大小修改
	{
		width = nw;
		height = nh;
		return this;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/**
	 * The filter is set on the shared texture, so it applies to every image built over it.
	 */
	public Image setLinear() {
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		return this;
	}
}
