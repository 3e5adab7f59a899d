package com.brivavan.engine.storage;

import com.badlogic.gdx.Gdx;

/**
 * A DataBase in the app's own (local) storage, used for the per-account archives.
 */
public class DataBasePhone extends DataBase {

	public DataBasePhone(String dir, String name) {
		super(Gdx.files.local(dir + name));
	}
}
