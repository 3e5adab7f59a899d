package com.studio.java.sql;

public class PromoCodeGen {
	/**
	 * Always returns null.
	 */
	public static String generateCode(int user_id){
		return null;
	}
}
