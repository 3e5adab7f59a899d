/*
 * Reads StaffData.bin into static arrays: load() fills types with a count-prefixed list of byte
 * type codes, then reads a row count and builds one StaffDataBean per row into datas. Read errors
 * are printed and swallowed, so datas may be partly filled.
 */
package com.ralrelio.gameData;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;

import java.io.DataInputStream;

public class StaffData {

	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;
	
	public static int[] types;
	public static StaffDataBean[] datas;
	
	public static void load(){
		String path = Sys.defRoot + "StaffData.bin";
		try (DataInputStream din = Tool.getDataInputStream(path)) {
			

			int len = din.readInt();
			types = new int[len];
			for (int i = 0; i < types.length; i++) {
				types[i] = din.readByte();
			}

			len = din.readInt();
			datas = new StaffDataBean[len];
			for (int i = 0; i < datas.length; i++) {
				StaffDataBean row = new StaffDataBean();

				// Of the eleven fields, seven are UTF strings (Name, the four NameR entries,
				// TriggerValue, EffectValue) and four are ints, so row size depends on the string
				// lengths.
				row.Id = din.readInt();
				row.Name = din.readUTF();
				row.NameR1 = din.readUTF();
				row.NameR2 = din.readUTF();
				row.NameR3 = din.readUTF();
				row.NameR4 = din.readUTF();
				row.Price = din.readInt();
				row.TriggerType = din.readInt();
				// TriggerValue and EffectValue are read as strings while their Type fields are
				// ints; changing either width in the file means changing the matching read here.
				row.TriggerValue = din.readUTF();
				row.EffectType = din.readInt();
				row.EffectValue = din.readUTF();

				datas[i] = row;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
		
	public static class StaffDataBean{
		public int Id;
		public String Name;
		public String NameR1;
		public String NameR2;
		public String NameR3;
		public String NameR4;
		public int Price;
		public int TriggerType;
		public String TriggerValue;
		public int EffectType;
		public String EffectValue;
	}
}
