package com.ralrelio.mapParse;

import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;

import java.io.DataInputStream;

public class FreeDecorate {
	private Playerr decorate;

	/**
	 * The flag and the optional name must both be read so the stream stays aligned for the next
	 * record; the name is the decorations' sprite, loaded as LogicDecorate loads its sprites.
	 */
	public void LoadDecorate(DataInputStream dis,int mission)throws Exception {
		boolean isAdd = dis.readBoolean();
		if(isAdd){
			decorate = new Playerr(Sys.spriteRoot + dis.readUTF(), true, true);
		}
	}

	public void DrawDecorate(Graphics g, int id, int x, int y) {
		decorate.getFrame(id).paintFrame(g, x, y);
	}
}
