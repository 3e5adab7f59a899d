/*
 * Loads ad definitions from Ad.bin under Sys.defRoot. The file holds a count-prefixed list of type
 * bytes, then count-prefixed records with an int id, a UTF name and four ints, read in exactly
 * this order.
 */
package com.ralrelio.gameData;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;

import java.io.DataInputStream;

public class Ad {
	public static int[] types;
	public static AdBean[] datas;
	public static final int BYTE=0,SHORT=1,INT=2,STRING=3;
	public static void load(){
		String path=Sys.defRoot+"Ad.bin";
		try (DataInputStream din=Tool.getDataInputStream(path)) {
			int len=din.readInt();
			types=new int[len];
			for(int i=0;i<types.length;i++){
				types[i]=din.readByte();
			}
			len=din.readInt();
			datas=new AdBean[len];
			for(int i=0;i<len;i++){
				AdBean d=new AdBean();
				d.Id=din.readInt();
				d.Name=din.readUTF();
				d.AffectType=din.readInt();
				d.MoneyAffect=din.readInt();
				d.PayMoneyAffect=din.readInt();
				d.Time=din.readInt();
				datas[i]=d;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static class AdBean{
		public int Id;
		public String Name;
		public int AffectType;
		public int MoneyAffect;
		public int PayMoneyAffect;
		public int Time;
	}
}
