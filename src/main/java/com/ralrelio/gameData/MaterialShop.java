/*
 * Reads MaterialShop.bin into static arrays: load() stores a count-prefixed list of byte type
 * codes in types, then builds one MaterialShopBean per row into datas. A read error is printed and
 * swallowed, so datas may stay unassigned or keep null entries after the failing row.
 */
package com.ralrelio.gameData;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;

import java.io.DataInputStream;

public class MaterialShop {

	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;
	
	public static int[] types;
	public static MaterialShopBean[] datas;
	
	public static void load(){
		String path = Sys.defRoot + "MaterialShop.bin";
		try (DataInputStream din = Tool.getDataInputStream(path)) {
			

			int len = din.readInt();
			types = new int[len];
			for (int i = 0; i < types.length; i++) {
				types[i] = din.readByte();
			}

			len = din.readInt();
			datas = new MaterialShopBean[len];
			for (int i = 0; i < datas.length; i++) {
				MaterialShopBean row = new MaterialShopBean();

				row.Id = din.readInt();
				// readUTF consumes a 2-byte length and then that many bytes of modified UTF-8, so
				// rows vary in size and must be read strictly in order.
				row.Name = din.readUTF();
				row.CurrencyType = din.readInt();
				row.Price = din.readInt();

				datas[i] = row;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
		
	public static class MaterialShopBean{
		public int Id;
		public String Name;
		public int CurrencyType;
		public int Price;
	}
}
