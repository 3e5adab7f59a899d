package com.brivavan.android.resource;

import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * Index of image packs. A pack starts with an int count and count entries of (UTF file name, int
 * offset, int length); the data block follows, and an entry's PNG is its length bytes at
 * dataOffset + offset. The arrays hold every entry of every pack added, in the same order.
 */
public class CatImagePackReader {

	public String[] names = {};
	public String[] packPath = {};
	public int[] dataOffset = {};
	public int[] offsets = {};
	public int[] lens = {};

	public void addPackedData(String path) {
		byte[] data = CatFileReader.read(path).readBytes();
		ByteArrayInputStream in = new ByteArrayInputStream(data);
		DataInputStream din = new DataInputStream(in);
		try {
			int start = names.length;
			int size = start + din.readInt();
			names = Arrays.copyOf(names, size);
			packPath = Arrays.copyOf(packPath, size);
			dataOffset = Arrays.copyOf(dataOffset, size);
			offsets = Arrays.copyOf(offsets, size);
			lens = Arrays.copyOf(lens, size);
			for (int i = start; i < size; i++) {
				names[i] = din.readUTF();
				packPath[i] = path;
				offsets[i] = din.readInt();
				lens[i] = din.readInt();
			}
			Arrays.fill(dataOffset, start, size, data.length - in.available());
		} catch (IOException e) {
			throw new GdxRuntimeException("Bad image pack " + path, e);
		}
	}
}
