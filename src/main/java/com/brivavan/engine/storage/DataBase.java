package com.brivavan.engine.storage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;

/**
 * A save file in external storage. The put* values are buffered and written by storeRec. The
 * payload always starts at byte 0; with anti-crack on, a trailer follows it: a mark, the payload
 * length and a keyed checksum of the payload, which isLegal checks.
 */
public class DataBase {

	private static final int MARK = 0x52455354;
	private static final byte[] KEY = { 0x5a, 0x13, 0x7c, 0x2e, 0x61, 0x09, 0x44, 0x38 };
	private static final int TRAILER = 12;

	private final FileHandle file;
	private boolean antiCrack;
	private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
	private final DataOutputStream out = new DataOutputStream(buffer);

	public DataBase(String dir, String name) {
		this(Gdx.files.external(dir + name));
	}

	protected DataBase(FileHandle file) {
		this.file = file;
	}

	public void setAntiCrack(boolean antiCrack) {
		this.antiCrack = antiCrack;
	}

	public boolean exists() {
		return file.exists();
	}

	public void delete() {
		file.delete();
	}

	/**
	 * True when the file ends with a trailer that matches its payload.
	 */
	public boolean isLegal() {
		byte[] data = file.readBytes();
		int len = data.length - TRAILER;
		if (len < 0) {
			return false;
		}
		ByteBuffer trailer = ByteBuffer.wrap(data, len, TRAILER);
		return trailer.getInt() == MARK && trailer.getInt() == len && trailer.getInt() == checksum(data, len);
	}

	/**
	 * The payload without its trailer when the file is legal, otherwise the whole file.
	 */
	public DataInputStream getCrackedInputStream() {
		byte[] data = file.readBytes();
		int len = isLegal() ? data.length - TRAILER : data.length;
		return new DataInputStream(new ByteArrayInputStream(data, 0, len));
	}

	/**
	 * The whole file as stored.
	 */
	public DataInputStream getDataInputStream() {
		return new DataInputStream(file.read());
	}

	/**
	 * Writes every value put so far, replacing the file.
	 */
	public void storeRec() {
		byte[] payload = buffer.toByteArray();
		file.writeBytes(payload, false);
		if (antiCrack) {
			file.writeBytes(ByteBuffer.allocate(TRAILER).putInt(MARK).putInt(payload.length)
					.putInt(checksum(payload, payload.length)).array(), true);
		}
	}

	private static int checksum(byte[] data, int len) {
		CRC32 crc = new CRC32();
		crc.update(KEY);
		crc.update(data, 0, len);
		crc.update(KEY);
		return (int) crc.getValue();
	}

	/**
	 * The buffer is in memory, so a write error can only be a fault.
	 */
	public void putBool(boolean v) {
		try {
			out.writeBoolean(v);
		} catch (IOException e) {
			throw new GdxRuntimeException(e);
		}
	}

	public void putByte(int v) {
		try {
			out.writeByte(v);
		} catch (IOException e) {
			throw new GdxRuntimeException(e);
		}
	}

	public void putShort(int v) {
		try {
			out.writeShort(v);
		} catch (IOException e) {
			throw new GdxRuntimeException(e);
		}
	}

	public void putInt(int v) {
		try {
			out.writeInt(v);
		} catch (IOException e) {
			throw new GdxRuntimeException(e);
		}
	}

	public void putLong(long v) {
		try {
			out.writeLong(v);
		} catch (IOException e) {
			throw new GdxRuntimeException(e);
		}
	}

	public void putFloat(float v) {
		try {
			out.writeFloat(v);
		} catch (IOException e) {
			throw new GdxRuntimeException(e);
		}
	}

	public void putUTF(String v) {
		try {
			out.writeUTF(v);
		} catch (IOException e) {
			throw new GdxRuntimeException(e);
		}
	}
}
