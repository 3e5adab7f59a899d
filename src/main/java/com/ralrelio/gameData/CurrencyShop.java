/*
 * Loads currency shop entries from CurrencyShop.bin under Sys.defRoot. The file holds a
 * count-prefixed list of type bytes, then count-prefixed records read in field order.
 */
package com.ralrelio.gameData;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;

import java.io.DataInputStream;

public class CurrencyShop {
	public static int[] types;
	public static CurrencyShopBean[] datas;
	public static final int BYTE=0,SHORT=1,INT=2,STRING=3;
	public static void load(){
		String path=Sys.defRoot+"CurrencyShop.bin";
		try (DataInputStream din=Tool.getDataInputStream(path)) {
			int len=din.readInt();
			types=new int[len];
			for(int i=0;i<types.length;i++){
				types[i]=din.readByte();
			}
			len=din.readInt();
			datas=new CurrencyShopBean[len];
			for(int i=0;i<len;i++){
				CurrencyShopBean d=new CurrencyShopBean();
				d.Id=din.readInt();
				d.Name=din.readUTF();
				d.CurrencyType=din.readInt();
				// Price is read as a 4-byte float, unlike the int fields around it, so the file
				// must store it that way.
				d.Price=din.readFloat();
				d.Conversion=din.readInt();
				datas[i]=d;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static class CurrencyShopBean{
		public int Id;
		public String Name;
		public int CurrencyType;
		public float Price;
		public int Conversion;
	}
}
