/*
 * Reads Menu.bin into static arrays, then indexes part of it: load() fills types with byte type
 * codes and datas with one MenuBean per row, and then searchBesinMenu() records in besinMenu the
 * positions of rows whose AcquireType is 4. besinMenu is rebuilt on each load, so it matches only
 * the datas read in the same call.
 */
package com.ralrelio.gameData;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;

import java.io.DataInputStream;

public class Menu {

	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;
	
	public static int[] types;
	public static MenuBean[] datas;
	
	public static void load(){
		String path = Sys.defRoot + "Menu.bin";
		try (DataInputStream din = Tool.getDataInputStream(path)) {
			

			int len = din.readInt();
			types = new int[len];
			for (int i = 0; i < types.length; i++) {
				types[i] = din.readByte();
			}

			len = din.readInt();
			datas = new MenuBean[len];
			for (int i = 0; i < datas.length; i++) {
				MenuBean row = new MenuBean();

				// Twenty-four fields per row, read in this exact sequence; Name is the only string
				// and the rest are 4-byte ints.
				row.Id = din.readInt();
				row.Name = din.readUTF();
				row.AcquireType = din.readInt();
				row.AcquireValue = din.readInt();
				row.Type = din.readInt();
				row.SellLv1 = din.readInt();
				row.SellLv2 = din.readInt();
				row.SellLv3 = din.readInt();
				row.SellLv4 = din.readInt();
				row.SellLv5 = din.readInt();
				row.UpLv1 = din.readInt();
				row.UpLv2 = din.readInt();
				row.UpLv3 = din.readInt();
				row.UpLv4 = din.readInt();
				row.Vegetable = din.readInt();
				row.Meet = din.readInt();
				row.Seafood = din.readInt();
				row.Other = din.readInt();
				row.Success = din.readInt();
				row.Time = din.readInt();
				row.Odd2 = din.readInt();
				row.Odd3 = din.readInt();
				row.Odd4 = din.readInt();
				row.Odd5 = din.readInt();

				datas[i] = row;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs after the try block, so it executes even when reading failed, and it works on
		// whatever datas holds at that point.
		searchBesinMenu();
	}
	
	/**
	 * Holds indices into datas, not Id values; with AcquireType values 4, 1, 4 in rows 0, 1, 2 it
	 * becomes {0, 2}.
	 */
	public static int[] besinMenu;
	private static void searchBesinMenu(){
		// The first pass counts matches so the array gets its exact size; the second fills it in
		// row order, reusing eventSize as the write position.
		int eventSize = 0;
		for (int i = 0; i < datas.length; i++) {
			if(datas[i].AcquireType == 4){
				eventSize++;
			}
		}
		besinMenu = new int[eventSize];
		eventSize = 0;
		for (int i = 0; i < datas.length; i++) {
			if(datas[i].AcquireType == 4){
				besinMenu[eventSize] = i;
				eventSize++;
			}
		}
	}
	
	public static class MenuBean{
		public int Id;
		public String Name;
		public int AcquireType;
		public int AcquireValue;
		public int Type;
		public int SellLv1;
		public int SellLv2;
		public int SellLv3;
		public int SellLv4;
		public int SellLv5;
		public int UpLv1;
		public int UpLv2;
		public int UpLv3;
		public int UpLv4;
		public int Vegetable;
		public int Meet;
		public int Seafood;
		public int Other;
		public int Success;
		public int Time;
		public int Odd2;
		public int Odd3;
		public int Odd4;
		public int Odd5;
	}
}
