/*
 * Checks CRC.CRC_CCITT over the ASCII check string 123456789 with start values 0 and 0xFFFF. The
 * result is expected as four uppercase hex digits.
 */
package com.studio.java.sql;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

public class CRCTest {

	@Test
	public void knownCheckValues() {
		byte[] data = "123456789".getBytes(StandardCharsets.US_ASCII);
		assertEquals("31C3", CRC.CRC_CCITT(0, data));
		assertEquals("29B1", CRC.CRC_CCITT(0xFFFF, data));
	}
}
