package com.studio.java.sql;

import java.util.concurrent.ThreadLocalRandom;

public class PromoCodeGen {
	/**
	 * Three random characters, then the user id in base 36, all [A-Z0-9]: the fixed-length prefix
	 * keeps the codes of different users apart.
	 */
	public static String generateCode(int user_id){
		StringBuilder code = new StringBuilder();
		for (int i = 0; i < 3; i++) {
			code.append(Character.forDigit(ThreadLocalRandom.current().nextInt(36), 36));
		}
		return code.append(Integer.toString(user_id, 36)).toString().toUpperCase();
	}
}
