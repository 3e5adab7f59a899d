/*
 * Paints a horizontal strip of sprite frames, one per entry of data, inside a clip rectangle, with
 * unitCount slots visible unitGap pixels apart. currentIcon is the first visible entry; nextIcon
 * and lastIcon move it, and paint eases the pixel scroll buffPosX toward it. getClickId maps a
 * touch in the clip area to an entry index.
 */
package com.ralrelio.ui;

import com.brivavan.engine.Global;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;

public class FairyHorList {
	private Playerr player;
	private float clipx, clipy, clipWidth, clipHeight;
	private int[] data;
	private int initx, inity, offsetx, offsety, unitCount, maxCount, unitGap;
	private int currentIcon = 0;
	private int buffPosX;

	public FairyHorList(Playerr player) {
		this.player = player;

	}

	public void setCount(int[] data, int unitCount, int unitGap) {
		this.data = data;
		this.maxCount = data.length;
		this.unitCount = unitCount;
		this.unitGap = unitGap;

		currentIcon = 0;
		buffPosX = 0;
	}

	public void setOffset(int offsetx, int offsety) {
		this.offsetx = offsetx;
		this.offsety = offsety;
	}

	public void setClip(float clipx, float clipy, float clipWidth,
			float clipHeight) {
		this.clipx = clipx;
		this.clipy = clipy;
		this.clipWidth = clipWidth;
		this.clipHeight = clipHeight;
		initx = (int) clipx;
		inity = (int) clipy;
	}

	public void paint(Graphics g, int blandId) {
		g.setClipF(clipx, clipy, clipWidth, clipHeight);
		
		int i;
		
		// With fewer entries than slots, frame 18 is first drawn into every slot, behind the
		// entries.
		if (maxCount < unitCount)
		{
			for (i = 0;i <unitCount; i++)
			{
				player.getFrame(18).paintFrame(g, initx + offsetx
						+ unitGap * i, inity + offsety);
			}
		}
		
		for (i = 0; i < maxCount; i++) {
			player.getFrame(data[i]).paintFrame(g,
					initx + offsetx + unitGap * i - buffPosX, inity + offsety);
			// Every entry except blandId is drawn a second time in half-transparent black, which
			// dims it.
			if (blandId != i) {
				g.setColor(0, 0, 0, 0.5f);
				player.getFrame(data[i]).paintFrame(g,
						initx + offsetx + unitGap * i - buffPosX,
						inity + offsety);
				g.setColor(1, 1, 1, 1);
			}
		}

		g.setClip(0, 0, Global.scrWidth, Global.scrHeight);

		// Scrolls 13 px per paint and snaps rather than overshoot: moving from 0 to 100 with
		// unitGap 100, buffPosX goes 13, 26, ... 91, then 100.
		int speed = 13;
		int futureX = currentIcon * unitGap;
		if (buffPosX != futureX) {
			if (buffPosX > futureX) {
				if (buffPosX - speed <= futureX) {
					buffPosX = futureX;
				} else {
					buffPosX -= speed;
				}
			} else if (buffPosX < futureX) {
				if (buffPosX + speed >= futureX) {
					buffPosX = futureX;
				} else {
					buffPosX += speed;
				}
			}
		}

	}

	public void nextIcon() {
		if (maxCount >= unitCount) {
			// Clamped so the last window stays full: with 10 entries and 4 slots, index 5 goes to
			// 6 (10 - 4) and stays there.
			currentIcon = ((currentIcon + 1 + unitCount) >= maxCount ? maxCount
					- unitCount
					: currentIcon + 1);
		}
	}

	public void lastIcon() {
		if (maxCount >= unitCount) {
			currentIcon = ((currentIcon - 1 <= 0) ? 0 : currentIcon - 1);
		}
	}

	public boolean isHead() {
		return currentIcon <= 0 ? true : false;
	}

	public boolean isEnd() {
		return maxCount <= unitCount ? true : (currentIcon + unitCount >= maxCount ? true
				: false);
	}

	public void pressedPoint(float x, float y) {

	}

	public void dragPoint(float x, float y) {

	}

	public void releasePoint(float x, float y) {

	}

	public int getClickId(float x, float y) {
		if (x >= clipx && x <= clipx + clipWidth && y >= clipy
				&& y <= clipy + clipHeight) {
			// The slot comes from whole multiples of unitGap from clipx and ignores offsetx and
			// the in-flight buffPosX; a scrolled list adds currentIcon.
			int i = (int) (x - clipx) / unitGap;

			if (i < 0) {
				i = 0;
			}
			// Clamps to unitCount - 1, so a click on the right edge maps to the last visible
			// slot.
			if (i > unitCount - 1) {
				i = unitCount - 1;
			}

			if (maxCount > unitCount) {
				return (i + currentIcon);
			} else {
				if (i < maxCount) {

					return i;
				}
			}
		}
		return -1;
	}

	public int getData(int id) {
		return data[id];
	}

}
