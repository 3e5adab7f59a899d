package com.brivavan.engine.storage;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * State written with the put* methods of a DataBase and read back in the same order.
 */
public interface Saveable {

	void save(DataBase dataBase);

	void load(DataInputStream din) throws IOException;
}
