/*
 * Reads MenuUnlock.bin into static arrays: load() fills types with a count-prefixed list of byte
 * type codes and datas with one MenuUnlockBean per row. Errors are printed and swallowed, and any
 * array already assigned stays in place.
 */
package com.ralrelio.gameData;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;

import java.io.DataInputStream;

public class MenuUnlock {

	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;
	
	public static int[] types;
	public static MenuUnlockBean[] datas;
	
	public static void load(){
		String path = Sys.defRoot + "MenuUnlock.bin";
		try (DataInputStream din = Tool.getDataInputStream(path)) {
			

			int len = din.readInt();
			types = new int[len];
			for (int i = 0; i < types.length; i++) {
				types[i] = din.readByte();
			}

			len = din.readInt();
			datas = new MenuUnlockBean[len];
			for (int i = 0; i < datas.length; i++) {
				MenuUnlockBean row = new MenuUnlockBean();

				// Each row is an int, an int, a UTF string and an int, in that order; reordering
				// these reads would misalign every later row.
				row.Id = din.readInt();
				row.Object = din.readInt();
				row.Dialog = din.readUTF();
				row.Menu = din.readInt();

				datas[i] = row;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
		
	public static class MenuUnlockBean{
		public int Id;
		public int Object;
		public String Dialog;
		public int Menu;
	}
}
