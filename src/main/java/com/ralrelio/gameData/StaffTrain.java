/*
 * Reads StaffTrain.bin into static arrays: load() fills types with a count-prefixed list of byte
 * type codes and datas with one StaffTrainBean per row. The reads must run in file order, and an
 * error is only printed, leaving datas partly filled or unset.
 */
package com.ralrelio.gameData;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;

import java.io.DataInputStream;

public class StaffTrain {

	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;
	
	public static int[] types;
	public static StaffTrainBean[] datas;
	
	public static void load(){
		String path = Sys.defRoot + "StaffTrain.bin";
		try (DataInputStream din = Tool.getDataInputStream(path)) {
			

			int len = din.readInt();
			types = new int[len];
			for (int i = 0; i < types.length; i++) {
				types[i] = din.readByte();
			}

			len = din.readInt();
			datas = new StaffTrainBean[len];
			for (int i = 0; i < datas.length; i++) {
				StaffTrainBean row = new StaffTrainBean();

				// Nine fields per row; Name is the only UTF string and sits second, so every field
				// after it begins at an offset set by that string's length.
				row.Id = din.readInt();
				row.Name = din.readUTF();
				row.Type = din.readInt();
				row.Charm = din.readInt();
				row.Speed = din.readInt();
				row.Artistry = din.readInt();
				row.CurrencyType = din.readInt();
				row.Price = din.readInt();
				row.Time = din.readInt();

				datas[i] = row;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
		
	public static class StaffTrainBean{
		public int Id;
		public String Name;
		public int Type;
		public int Charm;
		public int Speed;
		public int Artistry;
		public int CurrencyType;
		public int Price;
		public int Time;
	}
}
