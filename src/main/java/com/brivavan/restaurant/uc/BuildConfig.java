package com.brivavan.restaurant.uc;

public final class BuildConfig {
	public static final boolean DEBUG = false;
}
