package com.studio.java.sql;

/**
 * The checksum the client sends with an uploaded archive and the server checks it against.
 */
public class CRC {

	/**
	 * CRC-16 with polynomial 0x1021 (CCITT), starting from seed, MSB first; four upper-case hex
	 * digits.
	 */
	public static String CRC_CCITT(int seed, byte[] data) {
		int crc = seed & 0xFFFF;
		for (int i = 0; i < data.length; i++) {
			crc ^= (data[i] & 0xFF) << 8;
			for (int bit = 0; bit < 8; bit++) {
				crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
			}
			crc &= 0xFFFF;
		}
		return String.format("%04X", crc);
	}
}
