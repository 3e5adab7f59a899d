package com.ralrelio.mapParse;

import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;

import java.io.DataInputStream;

public class FreeDecorate {
	private Playerr decorate;

	/**
	 * The flag and the optional name must both be read so the stream stays aligned for the next
	 * record, even though nothing is kept.
	 */
	public void LoadDecorate(DataInputStream dis,int mission)throws Exception {
		boolean isAdd = dis.readBoolean();
		if(isAdd){
			// the decoration name is read but not used
			dis.readUTF();
		}
	}

	public void DrawDecorate(Graphics g, int id, int x, int y) {
		decorate.getFrame(id).paintFrame(g, x, y);
	}
}
