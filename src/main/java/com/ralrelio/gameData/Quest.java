/*
 * Reads Quest.bin into static arrays: load() fills types with a count-prefixed list of byte type
 * codes, then reads a row count and builds that many QuestBean objects into datas. The stream is
 * closed by try-with-resources; errors are only printed.
 */
package com.ralrelio.gameData;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;

import java.io.DataInputStream;

public class Quest {

	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;
	
	public static int[] types;
	public static QuestBean[] datas;
	
	public static void load(){
		String path = Sys.defRoot + "Quest.bin";
		try (DataInputStream din = Tool.getDataInputStream(path)) {
			

			int len = din.readInt();
			types = new int[len];
			for (int i = 0; i < types.length; i++) {
				types[i] = din.readByte();
			}

			// A row count of zero gives an empty datas array and skips the loop.
			len = din.readInt();
			datas = new QuestBean[len];
			for (int i = 0; i < datas.length; i++) {
				QuestBean row = new QuestBean();

				// Eleven fields per row: Name and Detail, in the second and last positions, are
				// length-prefixed UTF strings, and the other nine are 4-byte ints.
				row.Id = din.readInt();
				row.Name = din.readUTF();
				row.Type = din.readInt();
				row.PreQuest = din.readInt();
				row.Percentage = din.readInt();
				row.GoalType = din.readInt();
				row.GoalValue = din.readInt();
				row.Time = din.readInt();
				row.RewardType = din.readInt();
				row.RewardValue = din.readInt();
				row.Detail = din.readUTF();

				datas[i] = row;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
		
	public static class QuestBean{
		public int Id;
		public String Name;
		public int Type;
		public int PreQuest;
		public int Percentage;
		public int GoalType;
		public int GoalValue;
		public int Time;
		public int RewardType;
		public int RewardValue;
		public String Detail;
	}
}
