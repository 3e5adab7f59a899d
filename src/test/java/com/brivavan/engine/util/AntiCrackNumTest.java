/*
 * Checks that AntiCrackNum adds and subtracts correctly, and that flipping a bit of its masked
 * field through reflection makes getValue give 0, with later adds counting from 0.
 */
package com.brivavan.engine.util;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.junit.Test;

public class AntiCrackNumTest {
	@Test
	public void keepsItsValueAndDropsOneChangedBehindItsBack() throws Exception {
		AntiCrackNum gold = new AntiCrackNum(50000);
		gold.addValue(250);
		gold.subValue(50);
		// 50000 + 250 - 50 = 50200.
		assertEquals(50200, gold.getValue());

		Field masked = AntiCrackNum.class.getDeclaredField("masked");
		masked.setAccessible(true);
		masked.setInt(gold, masked.getInt(gold) ^ 0x100000);
		assertEquals(0, gold.getValue());
		gold.addValue(7);
		assertEquals(7, gold.getValue());
	}
}
