package com.brivavan.engine.animation.normal;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.StreamUtils;
import com.brivavan.android.resource.CatFileReader;
import com.brivavan.engine.Sys;
import com.brivavan.j2me.lcdui.Image;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The images, modules, frames and actions of one sprite file, shared by every Playerr of that
 * file. The file flags are not stored in the file, so enableFreeRotate and smooth must match the
 * layout it was written with; a file that is not read to its exact end fails loudly.
 */
public class ActionGroup {

	public String[] imgPath;
	public Image[] imgSource;
	public Module[] modules;
	public Frame[] frames;
	public Action[] actions;
	public String path;
	public boolean enableFreeRotate;
	public boolean smooth;
	/** Number of Playerr instances using this group. */
	int users;

	/** For subclasses that read their own data (TempAction's implicit super()). */
	public ActionGroup() {
	}

	public ActionGroup(String path, boolean enableFreeRotate, boolean smooth) {
		this.path = path;
		this.enableFreeRotate = enableFreeRotate;
		this.smooth = smooth;
		read();
	}

	/**
	 * Image names, modules, frames, then actions; each section indexes into the one before it.
	 * Images are shared through TextureManager's reference counts.
	 */
	private void read() {
		DataInputStream din = new DataInputStream(CatFileReader.read(path).read());
		try {
			int size = din.readByte();
			imgPath = new String[size];
			imgSource = new Image[size];
			for (int i = 0; i < size; i++) {
				imgPath[i] = Sys.spriteRoot + din.readUTF() + ".png";
				imgSource[i] = Image.createImage(imgPath[i]);
			}
			modules = new Module[din.readShort()];
			for (int i = 0; i < modules.length; i++) {
				Module m = modules[i] = new Module();
				m.read(i, din, this);
				m.setTextureRegion(new TextureRegion(imgSource[m.imgIndex].texture, m.x, m.y, m.width, m.height));
			}
			frames = new Frame[din.readShort()];
			for (int i = 0; i < frames.length; i++) {
				frames[i] = new Frame(this);
				frames[i].read(i, din, this);
			}
			actions = new Action[din.readShort()];
			for (int i = 0; i < actions.length; i++) {
				actions[i] = new Action();
				actions[i].read(din, this);
			}
			if (din.read() != -1) {
				throw new IOException("bytes left after the last action");
			}
		} catch (IOException e) {
			throw new GdxRuntimeException("Bad sprite file " + path + " (read with freeRotate=" + enableFreeRotate
					+ ", smooth=" + smooth + ")", e);
		} finally {
			StreamUtils.closeQuietly(din);
		}
	}

	/**
	 * Gives back this group's references to its images.
	 */
	void clear() {
		for (int i = 0; i < imgSource.length; i++) {
			imgSource[i].recycle();
		}
	}
}
