/*
 * Reads LevelExp.bin into static arrays: load() takes a count-prefixed list of byte type codes
 * into types, then a count-prefixed run of rows into datas. Nothing is filled until load() runs.
 */
package com.ralrelio.gameData;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;

import java.io.DataInputStream;

public class LevelExp {

	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;
	
	public static int[] types;
	public static LevelExpBean[] datas;
	
	public static void load(){
		String path = Sys.defRoot + "LevelExp.bin";
		try (DataInputStream din = Tool.getDataInputStream(path)) {
			

			int len = din.readInt();
			types = new int[len];
			for (int i = 0; i < types.length; i++) {
				types[i] = din.readByte();
			}

			len = din.readInt();
			datas = new LevelExpBean[len];
			for (int i = 0; i < datas.length; i++) {
				LevelExpBean row = new LevelExpBean();

				// Reads must follow the file order of level, EXP and Money, each a 4-byte
				// big-endian int, so one row spans 12 bytes.
				row.level = din.readInt();
				row.EXP = din.readInt();
				row.Money = din.readInt();

				datas[i] = row;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
		
	public static class LevelExpBean{
		public int level;
		public int EXP;
		public int Money;
	}
}
