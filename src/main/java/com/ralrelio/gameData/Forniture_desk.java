/*
 * Loads desk furniture definitions from Forniture_desk.bin under Sys.defRoot. The file holds a
 * count-prefixed list of type bytes, then count-prefixed records of an int id, a UTF name and five
 * ints, read in exactly this order.
 */
package com.ralrelio.gameData;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;

import java.io.DataInputStream;

public class Forniture_desk {
	public static int[] types;
	public static Forniture_deskBean[] datas;
	public static final int BYTE=0,SHORT=1,INT=2,STRING=3;
	public static void load(){
		String path=Sys.defRoot+"Forniture_desk.bin";
		try (DataInputStream din=Tool.getDataInputStream(path)) {
			int len=din.readInt();
			types=new int[len];
			for(int i=0;i<types.length;i++){
				types[i]=din.readByte();
			}
			len=din.readInt();
			datas=new Forniture_deskBean[len];
			for(int i=0;i<len;i++){
				Forniture_deskBean d=new Forniture_deskBean();
				d.Id=din.readInt();
				d.Name=din.readUTF();
				d.Type=din.readInt();
				d.Comfort=din.readInt();
				d.Decorate=din.readInt();
				d.CurrencyType=din.readInt();
				d.Price=din.readInt();
				datas[i]=d;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static class Forniture_deskBean{
		public int Id;
		public String Name;
		public int Type;
		public int Comfort;
		public int Decorate;
		public int CurrencyType;
		public int Price;
	}
}
