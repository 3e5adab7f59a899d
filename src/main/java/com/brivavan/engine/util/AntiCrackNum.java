package com.brivavan.engine.util;

/**
 * An int kept masked in memory (with a fresh random key on every change) plus a check word, so a
 * memory editor neither finds the value nor can change it unnoticed. A value found changed
 * behind its back is dropped: it becomes 0 (gold or coupons edited in memory are lost, not
 * granted).
 */
public class AntiCrackNum {
	private int key, masked, check;

	public AntiCrackNum() {
		this(0);
	}

	public AntiCrackNum(int value) {
		setValue(value);
	}

	public int getValue() {
		int value = masked ^ key;
		if (check != checkOf(value)) {
			setValue(0);
			return 0;
		}
		return value;
	}

	public void setValue(int value) {
		key = Tool.random.nextInt();
		masked = value ^ key;
		check = checkOf(value);
	}

	public void addValue(int value) {
		setValue(getValue() + value);
	}

	public void subValue(int value) {
		setValue(getValue() - value);
	}

	/** The value as text, as the panels show amounts. */
	@Override
	public String toString() {
		return String.valueOf(getValue());
	}

	private int checkOf(int value) {
		return Integer.rotateLeft(value, 13) ^ ~key;
	}
}
