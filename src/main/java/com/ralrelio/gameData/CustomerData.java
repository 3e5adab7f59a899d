/*
 * Loads customer definitions from CustomerData.bin under Sys.defRoot into static arrays. The file
 * holds a count-prefixed list of type bytes, then count-prefixed records with an int id, a UTF
 * name and four ints. Fields are read in declaration order, which must match the file.
 */
package com.ralrelio.gameData;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;

import java.io.DataInputStream;

public class CustomerData {
	public static int[] types;
	public static CustomerDataBean[] datas;
	public static final int BYTE=0,SHORT=1,INT=2,STRING=3;
	public static void load(){
		String path=Sys.defRoot+"CustomerData.bin";
		try (DataInputStream din=Tool.getDataInputStream(path)) {
			int len=din.readInt();
			types=new int[len];
			for(int i=0;i<types.length;i++){
				types[i]=din.readByte();
			}
			len=din.readInt();
			datas=new CustomerDataBean[len];
			for(int i=0;i<len;i++){
				CustomerDataBean d=new CustomerDataBean();
				d.Id=din.readInt();
				d.Name=din.readUTF();
				d.Gender=din.readInt();
				d.Capacity=din.readInt();
				d.Endurance=din.readInt();
				d.Taste=din.readInt();
				datas[i]=d;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static class CustomerDataBean{
		public int Id;
		public String Name;
		public int Gender;
		public int Capacity;
		public int Endurance;
		public int Taste;
	}
}
