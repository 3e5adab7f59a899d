/*
 * Reads Restaurant.bin into static arrays: load() fills types with a count-prefixed list of byte
 * type codes and datas with one RestaurantBean per row. Callers must invoke load() before using
 * datas, and a failure partway leaves null entries from the failing row onward.
 */
package com.ralrelio.gameData;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;

import java.io.DataInputStream;

public class Restaurant {

	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;
	
	public static int[] types;
	public static RestaurantBean[] datas;
	
	public static void load(){
		String path = Sys.defRoot + "Restaurant.bin";
		try (DataInputStream din = Tool.getDataInputStream(path)) {
			

			int len = din.readInt();
			types = new int[len];
			for (int i = 0; i < types.length; i++) {
				types[i] = din.readByte();
			}

			len = din.readInt();
			datas = new RestaurantBean[len];
			for (int i = 0; i < datas.length; i++) {
				RestaurantBean row = new RestaurantBean();

				// Seven 4-byte ints per row and no strings, so each row is exactly 28 bytes; 10
				// rows take 280 bytes after the row count.
				row.Id = din.readInt();
				row.Level = din.readInt();
				row.CurrencyType = din.readInt();
				row.Price = din.readInt();
				row.recept = din.readInt();
				row.cook = din.readInt();
				row.popularity = din.readInt();

				datas[i] = row;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
		
	public static class RestaurantBean{
		public int Id;
		public int Level;
		public int CurrencyType;
		public int Price;
		public int recept;
		public int cook;
		public int popularity;
	}
}
