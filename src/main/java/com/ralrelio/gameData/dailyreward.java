/*
 * Reads dailyreward.bin into static arrays: load() fills types with a count-prefixed list of byte
 * type codes, then reads a row count and stores one dailyrewardBean per row in datas. Exceptions
 * are printed and swallowed.
 */
package com.ralrelio.gameData;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;

import java.io.DataInputStream;

public class dailyreward {

	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;
	
	public static int[] types;
	public static dailyrewardBean[] datas;
	
	public static void load(){
		String path = Sys.defRoot + "dailyreward.bin";
		try (DataInputStream din = Tool.getDataInputStream(path)) {
			

			int len = din.readInt();
			types = new int[len];
			for (int i = 0; i < types.length; i++) {
				types[i] = din.readByte();
			}

			len = din.readInt();
			datas = new dailyrewardBean[len];
			for (int i = 0; i < datas.length; i++) {
				dailyrewardBean row = new dailyrewardBean();

				// Row order is Day, Type, RewardStr, RewardId, Number: four ints with one
				// length-prefixed UTF string in the middle.
				row.Day = din.readInt();
				row.Type = din.readInt();
				row.RewardStr = din.readUTF();
				row.RewardId = din.readInt();
				row.Number = din.readInt();

				datas[i] = row;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
		
	public static class dailyrewardBean{
		public int Day;
		public int Type;
		public String RewardStr;
		public int RewardId;
		public int Number;
	}
}
