/*
 * Reads suit.bin into static arrays: load() fills types with a count-prefixed list of byte type
 * codes and datas with one suitBean per row. The stream closes through try-with-resources, and any
 * error is printed while arrays already assigned stay in place.
 */
package com.ralrelio.gameData;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;

import java.io.DataInputStream;

public class suit {

	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;
	
	public static int[] types;
	public static suitBean[] datas;
	
	public static void load(){
		String path = Sys.defRoot + "suit.bin";
		try (DataInputStream din = Tool.getDataInputStream(path)) {
			

			int len = din.readInt();
			types = new int[len];
			for (int i = 0; i < types.length; i++) {
				types[i] = din.readByte();
			}

			len = din.readInt();
			datas = new suitBean[len];
			for (int i = 0; i < datas.length; i++) {
				suitBean row = new suitBean();

				row.Id = din.readInt();
				row.Name = din.readUTF();
				row.CurrencyType = din.readInt();
				row.Price = din.readInt();
				row.IsLimit = din.readInt();
				// Start and End are kept as raw strings; load() neither parses nor checks them.
				row.Start = din.readUTF();
				row.End = din.readUTF();

				datas[i] = row;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
		
	public static class suitBean{
		public int Id;
		public String Name;
		public int CurrencyType;
		public int Price;
		public int IsLimit;
		public String Start;
		public String End;
	}
}
