package com.brivavan.android.resource;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.files.FileHandle;

/**
 * Opens game files. The game's own files are internal (the assets on Android, the working
 * directory or the classpath on the desktop).
 */
public class CatFileReader {

	/** Storage for each mode of read(String, int). */
	private static final FileType[] MODES = { FileType.Internal, FileType.External, FileType.Local, FileType.Absolute };

	public static FileHandle read(String path) {
		return Gdx.files.internal(path);
	}

	/**
	 * Mode 0 internal, 1 external, 2 local, 3 absolute; null when the file does not exist.
	 */
	public static FileHandle read(String path, int mode) {
		FileHandle handle = Gdx.files.getFileHandle(path, MODES[mode]);
		return handle.exists() ? handle : null;
	}

	public static boolean exists(String path) {
		return Gdx.files.internal(path).exists();
	}
}
