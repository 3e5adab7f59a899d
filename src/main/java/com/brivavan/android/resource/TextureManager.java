/*
 * Caches loaded textures with reference counts so repeated loads of one image share a single GPU
 * texture. Each texture is disposed only when its last user unloads it. Three parallel lists keep
 * the name, texture and count at the same index, and every add or remove touches all three
 * together. Loads can swap in a language-specific file name, and setUseImagePackage can redirect
 * reads into packed archives through the shared reader.
 */
package com.brivavan.android.resource;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.Texture;
import com.brivavan.engine.Sys;

import java.util.ArrayList;

public class TextureManager {

	private static final boolean buffTexture = true;

	private static final boolean linear = false;// 抗锯齿;

	/**
	 * These three lists must stay the same length and in step. printMemoryUse logs all three sizes
	 * so a mismatch is visible.
	 */
	private static ArrayList<String> texturesName = new ArrayList<String>();
	private static ArrayList<Texture> textures = new ArrayList<Texture>();
	private static ArrayList<Integer> texturesSum = new ArrayList<Integer>();

	private static ArrayList<String> tobeLoad = new ArrayList<String>();

	public static boolean useImagePackage = false;
	public static boolean useRGBA4444 = false;

	public static boolean localizeImage = false;

	public static void printMemoryUse() {
		Gdx.app.debug("cat-engine", "===============MEMORY USE(TextureManager)=================");
		Gdx.app.debug("cat-engine", "Auth datas with:" + texturesName.size() + " " + textures.size() + " "
				+ texturesSum.size());
		for (int i = 0; i < texturesName.size(); i++) {
			Gdx.app.debug("cat-engine", "name: [" + texturesName.get(i) + "], instance = " + texturesSum.get(i));
		}
		Gdx.app.debug("cat-engine", "=======================END OF PRINT==========================");
	}

	public static Texture loadTexture(String name) {
		return loadTexture(name, 0);
	}

	public static Texture loadTexture(String name, Format format) {
		return loadTexture(name, 0, format);
	}

	public static Texture loadTexture(String name, int mode) {
		Format format = useRGBA4444 ? Format.RGBA4444 : Format.RGBA8888;
		return loadTexture(name, mode, format);
	}

	/**
	 * A cache hit on either the original or the localized name bumps that entry's count. On a
	 * miss, the localized file is tried first and the original second, and the texture is cached
	 * under whichever name loaded. When Sys.lan is 0 or localization is off, both names are equal,
	 * so a missing file is read twice before null is returned.
	 */
	public static Texture loadTexture(String name, int mode, Format format) {
		String name2 = name;
		if (localizeImage) {
			if (Sys.lan != 0) {
				// Only the ".png" part of the name is swapped for the language suffix, so names
				// without ".png" stay unchanged.
				name2 = name.replace(".png", Sys.lanResSuffix[Sys.lan]);
				Gdx.app.debug("cat-engine", "name2=" + name2);
			}
		}
		for (int i = 0; i < texturesName.size(); i++) {
			String buff = texturesName.get(i);
			if (name.equals(buff)) {
				texturesSum.set(i, texturesSum.get(i) + 1);
				return textures.get(i);
			} else if (name2.equals(buff)) {
				texturesSum.set(i, texturesSum.get(i) + 1);
				return textures.get(i);
			}
		}

		Texture t = getTexture(name2, format, mode);
		// When both loads fail, nothing is cached and null is returned.
		if (t == null) {
			Gdx.app.debug("cat-engine", "loadTexture(" + name + ")");
			t = getTexture(name, format, mode);
			if (t == null)
				return null;
			textures.add(t);
			texturesName.add(name);
			texturesSum.add(1);
		} else {
			Gdx.app.debug("cat-engine", "loadTexture(" + name2 + ")");
			textures.add(t);
			texturesName.add(name2);
			texturesSum.add(1);
		}
		return t;
	}

	public static CatImagePackReader reader = new CatImagePackReader();

	public static void setUseImagePackage(String... packagePath) {
		useImagePackage = true;
		for (int i = 0; i < packagePath.length; i++) {
			reader.addPackedData(packagePath[i]);

		}
	}

	/**
	 * Package lookup matches only the file name after the last "/", so "data/img/a.png" is
	 * searched as "a.png". A length of 0 after the search means no entry matched, and the plain
	 * file is read instead. A packed image starts at dataOffset plus offset within the package
	 * file.
	 */
	public static Texture getTexture(String name, Format format, int mode) {
		if (useImagePackage && reader.names != null) {
			String newName = name.substring(name.lastIndexOf("/") + 1, name.length());
			String packagePath = null;
			int dataOffset = 0;
			int offset = 0;
			int len = 0;
			for (int i = 0; i < reader.names.length; i++) {
				if (reader.names[i].equals(newName)) {
					packagePath = reader.packPath[i];
					dataOffset = reader.dataOffset[i];
					offset = reader.offsets[i];
					len = reader.lens[i];
					break;
				}
			}

			if (len == 0) {
				Gdx.app.error("cat-engine", "No Pcaked Image as \"" + newName + "\"! load image from original file: "
						+ name);
				FileHandle handle = CatFileReader.read(name, mode);
				if (handle == null) {
					return null;
				}
				return new Texture(handle, format, false);
			} else {
				FileHandle handle = CatFileReader.read(packagePath, mode);
				if (handle == null) {
					return null;
				}
				CatPackedTextureData data = new CatPackedTextureData(handle, dataOffset + offset, len, false,
						format);
				return new Texture(data);
			}
		} else {
			FileHandle handle = CatFileReader.read(name, mode);
			if (handle == null) {
				return null;
			}
			return new Texture(handle, format, false);
		}
	}

	/**
	 * Each matching entry loses one reference. At a count of 1, it is removed from all three lists
	 * and disposed. A count of 0 or less is left unchanged but still counts as found.
	 */
	public static void unloadTexture(String name) {
		Gdx.app.debug("cat-engine", "TextureManager.unloadTexture(" + name + ")");
		boolean unloaded = false;
		if (name != null) {
			for (int i = 0; i < texturesName.size(); i++) {
				if (name.equals(texturesName.get(i))) {
					int sum = texturesSum.get(i);
					if (sum == 1) {
						Texture t = textures.get(i);
						textures.remove(i);
						texturesName.remove(i);
						texturesSum.remove(i);
						t.dispose();
					} else if (sum > 1) {
						texturesSum.set(i, texturesSum.get(i) - 1);
					}
					unloaded = true;
				}
			}
		}
		if (unloaded == false)
			Gdx.app.error("cat-engine", "Unload Texture Error: No such texture[" + name + "]!");
	}

	/**
	 * Finds the entry by list lookup on the texture object, then uses the same count rule as the
	 * name version.
	 */
	public static void unloadTexture(Texture texture) {
		int toRemove = textures.indexOf(texture);
		if (toRemove == -1) {
			Gdx.app.error("cat-engine", "Unload Texture Error: No such texture[" + texture + "]!");
		} else {
			int sum = texturesSum.get(toRemove);
			if (sum == 1) {
				Texture t = textures.get(toRemove);
				textures.remove(toRemove);
				texturesName.remove(toRemove);
				texturesSum.remove(toRemove);
				t.dispose();
			} else if (sum > 1) {
				texturesSum.set(toRemove, texturesSum.get(toRemove) - 1);
			}
		}
	}

	/**
	 * Disposes every cached texture regardless of its count, so handles held by callers become
	 * unusable.
	 */
	public static void clear() {
		for (int i = 0; i < textures.size(); i++) {
			Texture t = textures.get(i);
			t.dispose();
		}
		texturesName.clear();
		textures.clear();
		texturesSum.clear();
	}

	static final String[] kNoCompressExt = { ".jpg", ".jpeg", ".png", ".gif", ".wav", ".mp2", ".mp3", ".ogg", ".aac",
			".mpg", ".mpeg", ".mid", ".midi", ".smf", ".jet", ".rtttl", ".imy", ".xmf", ".mp4", ".m4a", ".m4v",
			".3gp", ".3gpp", ".3g2", ".3gpp2", ".amr", ".awb", ".wma", ".wmv" };

}
