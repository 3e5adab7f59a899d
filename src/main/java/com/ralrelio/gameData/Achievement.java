/*
 * Loads achievement definitions from Achievement.bin under Sys.defRoot into static arrays. The
 * file holds a count-prefixed list of type bytes, then count-prefixed records read field by field
 * as big-endian ints and length-prefixed UTF strings. The read order must match the file layout
 * exactly.
 */
package com.ralrelio.gameData;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;

import java.io.DataInputStream;

public class Achievement {
	public static int[] types;
	public static AchievementBean[] datas;
	public static final int BYTE=0,SHORT=1,INT=2,STRING=3;
	public static void load(){
		String path=Sys.defRoot+"Achievement.bin";
		try (DataInputStream din=Tool.getDataInputStream(path)) {
			int len=din.readInt();
			types=new int[len];
			for(int i=0;i<types.length;i++){
				types[i]=din.readByte();
			}
			len=din.readInt();
			datas=new AchievementBean[len];
			for(int i=0;i<len;i++){
				AchievementBean d=new AchievementBean();
				d.Id=din.readInt();
				d.Name=din.readUTF();
				d.Detail=din.readUTF();
				d.ConditionType=din.readInt();
				d.ConditionValue=din.readInt();
				d.RewardType=din.readInt();
				d.RewardValue=din.readInt();
				datas[i]=d;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static class AchievementBean{
		public int Id;
		public String Name;
		public String Detail;
		public int ConditionType;
		public int ConditionValue;
		public int RewardType;
		public int RewardValue;
	}
}
