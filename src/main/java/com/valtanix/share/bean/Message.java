/*
 * Represents a message between two user ids whose body is a MsgContent. It has three encodings:
 * the stream form used by write and read, a database row whose "msg" blob holds the MsgContent
 * bytes, and a local form that also carries isRead and isReviceGift.
 */
package com.valtanix.share.bean;

import com.brivavan.engine.storage.DataBasePhone;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.ResultSet;

public class Message {
	
	public int msg_id;
	public int id0;
	public int id1;
	public long time;
	public int state;
	public MsgContent content;
	public boolean isRead;
	public boolean isReviceGift;  

	/**
	 * content must be set before this call. The two flags are not written in this form.
	 */
	public void write(DataOutputStream dou)throws IOException {
		dou.writeInt(msg_id);
		dou.writeInt(id0);
		dou.writeInt(id1);
		dou.writeLong(time);
		dou.writeInt(state);
		content.write(dou);
	}

	public void read(DataInputStream din) throws IOException {
		msg_id = din.readInt();
		id0 = din.readInt();
		id1 = din.readInt();
		time = din.readLong();
		state = din.readInt();
		content = new MsgContent();
		content.read(din);
	}

	public void readFromResultSet(ResultSet buf) throws Exception {
		msg_id = buf.getInt("msg_id");
		id0= buf.getInt("id0");
		id1= buf.getInt("id1");
		time = buf.getLong("time");
		state = buf.getInt("state");
		// The blob is decoded with MsgContent.read, so it must hold bytes in the layout that
		// MsgContent.write produces, such as the output of getBytes.
		DataInputStream din = new DataInputStream(buf.getBlob("msg").getBinaryStream());
		content = new MsgContent();
		content.read(din);
	}
	
	//write to local
	public void writeLocal(DataBasePhone dataBase) throws Exception {
		dataBase.putInt(msg_id);
		dataBase.putInt(id0);
		dataBase.putInt(id1);
		dataBase.putLong(time);
		dataBase.putInt(state);
		dataBase.putBool(isRead);
		dataBase.putBool(isReviceGift);
		content.write(dataBase);
	}

	/**
	 * Expects the order writeLocal uses: the five header fields, then the two flags, then content.
	 */
	public void readLocal(DataInputStream din) throws Exception {
		msg_id = din.readInt();
		id0 = din.readInt();
		id1 = din.readInt();
		time = din.readLong();
		state = din.readInt();
		isRead=din.readBoolean();
		isReviceGift=din.readBoolean();
		content = new MsgContent();
		content.read(din);
		System.out.println("msg+id=== "+msg_id+"   " + isReviceGift +"   "+ isRead);
		
	}
	public void clear() {
	}
	
}
