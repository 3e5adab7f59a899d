/*
 * Loads one PNG stored inside a larger file as libGDX texture data. prepare reads the file,
 * decodes the len bytes at offset and converts the image to the requested format when it differs;
 * consumePixmap then hands that pixmap to the texture and forgets it, so prepare must run again
 * before another upload.
 */
package com.brivavan.android.resource;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.utils.GdxRuntimeException;

/**
 * A texture from one PNG stored at offset, len bytes long, inside a bigger file (an image pack).
 */
public class CatPackedTextureData implements TextureData {

	private final FileHandle file;
	private final int offset;
	private final int len;
	private final boolean useMipMaps;
	private final Pixmap.Format format;
	private Pixmap pixmap;
	private int width, height;

	public CatPackedTextureData(FileHandle file, int offset, int len, boolean useMipMaps, Pixmap.Format format) {
		this.file = file;
		this.offset = offset;
		this.len = len;
		this.useMipMaps = useMipMaps;
		this.format = format;
	}

	@Override
	public TextureDataType getType() {
		return TextureDataType.Pixmap;
	}

	@Override
	public boolean isPrepared() {
		return pixmap != null;
	}

	@Override
	public void prepare() {
		// The whole file is read on every prepare, though only its offset..offset+len slice is
		// decoded.
		Pixmap png = new Pixmap(file.readBytes(), offset, len);
		if (png.getFormat() == format) {
			pixmap = png;
		} else {
			pixmap = new Pixmap(png.getWidth(), png.getHeight(), format);
			// Without blending, alpha is copied as is instead of being blended onto the blank
			// target.
			pixmap.setBlending(Pixmap.Blending.None);
			pixmap.drawPixmap(png, 0, 0);
			png.dispose();
		}
		// Kept in fields so the size stays known after consumePixmap drops the pixmap.
		width = pixmap.getWidth();
		height = pixmap.getHeight();
	}

	@Override
	public Pixmap consumePixmap() {
		Pixmap p = pixmap;
		pixmap = null;
		return p;
	}

	@Override
	public boolean disposePixmap() {
		// The texture disposes the pixmap after upload, so this object keeps no reference to it.
		return true;
	}

	@Override
	public void consumeCustomData(int target) {
		throw new GdxRuntimeException("Not a custom texture");
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public Pixmap.Format getFormat() {
		return format;
	}

	@Override
	public boolean useMipMaps() {
		return useMipMaps;
	}

	@Override
	public boolean isManaged() {
		return true;
	}
}
