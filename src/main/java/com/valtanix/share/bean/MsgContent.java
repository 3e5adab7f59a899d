/*
 * Carries a typed message body of three ids, three sums and three strings. It is encoded through
 * either a DataOutputStream or a DataBase writer in one shared field order, and read back only
 * from a DataInputStream. getBytes returns the stream encoding as a byte array, which is the
 * layout Message expects in its database blob.
 */
package com.valtanix.share.bean;

import com.brivavan.engine.storage.DataBase;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MsgContent {
	
	public static final int TYPE_NORMAL=0;
	public static final int TYPE_SYSTEM=1;
	public static final int CREDIT = 1;
	
	public int type;
	public int id0;
	public int id1;
	public int id2;
	public int sum0;

	public int sum1;
	public int sum2;
	
	/**
	 * The strings start empty rather than null, so a fresh instance can be written without setting
	 * them.
	 */
	public String title="";
	public String content="";
	
	public String sender="";

	/**
	 * Returns this so that calls can be chained.
	 */
	public MsgContent setContent(String content) {
		this.content = content;
		return this;
	}

	public void write(DataOutputStream dou)throws IOException {
		dou.writeInt(type);
		dou.writeInt(id0);
		dou.writeInt(id1);
		dou.writeInt(id2);
		dou.writeInt(sum0);
		dou.writeInt(sum1);
		dou.writeInt(sum2);
		// The strings go out as title, sender, content, which differs from their declaration
		// order; read follows this written order.
		dou.writeUTF(title);
		dou.writeUTF(sender);
		dou.writeUTF(content);
	}

	public void read(DataInputStream din) throws IOException {
		type=din.readInt();
		id0=din.readInt();
		id1=din.readInt();
		id2=din.readInt();
		sum0=din.readInt();
		sum1=din.readInt();
		sum2=din.readInt();
		title=din.readUTF();
		sender=din.readUTF();
		content=din.readUTF();
	}
	
	public byte[] getBytes() throws IOException {
		ByteArrayOutputStream bou=new ByteArrayOutputStream();
		DataOutputStream dou=new DataOutputStream(bou);
		write(dou);
		dou.flush();
		
		return bou.toByteArray();
	}
	
	public void write(DataBase dou)throws IOException {
		dou.putInt(type);
		dou.putInt(id0);
		dou.putInt(id1);
		dou.putInt(id2);
		dou.putInt(sum0);
		dou.putInt(sum1);
		dou.putInt(sum2);
		dou.putUTF(title);
		dou.putUTF(sender);
		dou.putUTF(content);
	}

	public void clear() {
	}
}
