/*
 * Shows a stack of short-lived text messages near the bottom of the screen, newest lowest. paint
 * draws and ages each message, and logic drops those marked over.
 */
package com.ralrelio.ui;

import com.brivavan.engine.Global;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.Restaurant.RestMapManager;
import com.ralrelio.Restaurant.middlePainter;

import java.util.Vector;

public class FairyInform
{
	public static int MESSAGE_RED = 0xffff0000;
	public static int MESSAGE_WHITE = 0xffffffff;
	public static int MESSAGE_BLOCK = 0xff000000;
	private Vector vMessage = new Vector();
	private int bottom = 0;

	public FairyInform()
	{
		bottom = Global.scrHeight - 70;
	}

	public void paint(Graphics g)
	{
		middlePainter.setColor2D(g, 1, 1, 1, 1);
		middlePainter.setTrueTypeSize(Global.fontFree, 23);

		int fontHeight = 27;
		int size = vMessage.size();
		// Rows are 27 px, stacked upward from scrHeight - 70: three messages sit at bottom - 81,
		// bottom - 54 and bottom - 27.
		int height = size * fontHeight;
		for (int i = 0; i < size; i++)
		{
			((Message) vMessage.elementAt(i)).paint(g, 30, bottom - height + i
					* fontHeight);
		}
	}

	public void logic()
	{
		int size = vMessage.size();
		if (size > 0)
		{
			Vector vMsgTemp = new Vector();
			for (int i = 0; i < size; i++)
			{
				if (!((Message) vMessage.elementAt(i)).isOver)
				{
					vMsgTemp.addElement((Message) vMessage.elementAt(i));
				}
			}
			vMessage = vMsgTemp;
		}
	}

	public void addMessage(String str, int color)
	{
		// Messages are dropped while RestMapManager reports a friend's cafe.
		if (!RestMapManager.instance.isFriendCafe())
		{
			vMessage.addElement(new Message(str, color));
		}
	}

	class Message
	{
		String str;
		int curShowTime;
		boolean isOver = false;
		final float maxShowTime = 200f;
		int color;

		public Message(String str, int color)
		{
			this.str = str;
			// Time is counted in paint calls: 30 paints at full colour, then alpha 1 - t/200 fades
			// over 200 paints (0.5 at t = 100), and the next paint marks the message over.
			curShowTime = -30;
			this.color = color;
			isOver = false;
		}

		public void paint(Graphics g, int stx, int sty)
		{
			if (!isOver)
			{
				if (curShowTime < 0)
				{
					curShowTime++;
					middlePainter.setColor2D(g, color);
					middlePainter.drawString(g, str, stx, sty, 4);
				}
				else
				{
					if (curShowTime >= maxShowTime)
					{
						isOver = true;
					}
					else
					{
						curShowTime++;
						g.setColor(1, 1, 1, 1);
						middlePainter.setColor2D(g, color);
						middlePainter.setAlpha(g, 1 - curShowTime / maxShowTime);
						middlePainter.drawString(g, str, stx, sty, 4);
						g.setColor(1, 1, 1, 1);

					}
				}
			}
		}
	}
}
