/*
 * Holds one animation action as an ordered list of frames taken from its owning group's frame
 * table, each with a display duration, and picks the frame for a given elapsed time by walking
 * cumulative durations and looping.
 */
package com.brivavan.onebin;

import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.ActionGroup;
import com.brivavan.j2me.lcdui.Graphics;

import java.io.DataInputStream;

public class TempAction extends ActionGroup {
	public TempFrame[] frames;
	public int id;
	public short[] lastTime;

	public void read(int id, DataInputStream din, TempActionGroup data) {
		try {
			this.id = id;
			// The leading byte is read and discarded so that the next read gets the frame-count
			// short.
			din.readByte();
			int size = din.readShort();
			frames = new TempFrame[size];
			lastTime = new short[size];

			for (int i = 0; i < size; i++) {
				frames[i] = data.frames[din.readShort()];
				lastTime[i] = din.readShort();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void paint(Graphics g) {
		// Draws only the first frame, without consulting any durations.
		frames[0].paintFrame(g);
	}

	public void paint(Graphics g,float offx,float offy) {
		frames[0].paintFrame(g,offx, offy);
	}
	public TempFrame getFrame(int frameDur) {
		int duration = 0;
		int totalDuration = 0;
		// The time is scaled by Sys.FRAME_PER_MM and wrapped once it reaches the total: with
		// durations {100, 200}, a scaled time of 350 becomes 50 and returns frame 0, while 150
		// returns frame 1.
		frameDur = frameDur * Sys.FRAME_PER_MM;
		for (int i = 0; i < frames.length; i++) {
			totalDuration += lastTime[i];
		}
		if (frameDur >= totalDuration) {
			frameDur = frameDur % totalDuration;
		}

		for (int i = 0; i < frames.length; i++) {
			duration += lastTime[i];
			if (duration > frameDur) {
				return frames[i];
			}
		}
		return null;
	}
	
	public TempFrame getFrameId(int frameIndex) {
		return frames.length > frameIndex ? frames[frameIndex] : null;
	}
}
