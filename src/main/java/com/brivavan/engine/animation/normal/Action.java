package com.brivavan.engine.animation.normal;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * One action of an ActionGroup: the frames it shows, each with its duration in milliseconds.
 */
public class Action {

	public Frame[] frames;
	public short[] lastTime;

	/**
	 * A leading byte that is skipped, the frame count, then per frame an index into the group's
	 * frame table and its duration; the group's frames must be read first.
	 */
	void read(DataInputStream din, ActionGroup ag) throws IOException {
		din.readByte();
		int size = din.readShort();
		frames = new Frame[size];
		lastTime = new short[size];
		for (int i = 0; i < size; i++) {
			frames[i] = ag.frames[din.readShort()];
			lastTime[i] = din.readShort();
		}
	}

	/**
	 * Null when the action has fewer frames.
	 */
	public Frame getFrameId(int frameIndex) {
		return frames.length > frameIndex ? frames[frameIndex] : null;
	}
}
