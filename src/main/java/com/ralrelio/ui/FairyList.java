/*
 * A touchable text list of up to MaxList rows inside Area, with optional icon frames and
 * right-hand text. PressDown records the touched row in pushListId; PressUp clears it and returns
 * the released row index or -1.
 */
package com.ralrelio.ui;

import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;

import java.awt.Paint;

public class FairyList
{
	// 要显示的列表
	public final int MaxList = 128;
	public String[] arg0 = new String[MaxList];
	public boolean isBitmapList = false;	// 是否是动画的列表内容 
	public int OffsetX = 0;
	public int[] bitmap = new int[MaxList];
	public boolean isHaveRightText = false;
	public String[] rightText = new String[MaxList];
	public int Current = 0;
	public int textSize = 22;
	public int fontHeight = 0;
	// 需要显示的区域
	public CollisionArea Area;
	public int pushListId = -1;
	public Playerr IconPlayer;
	public Paint paint;
	
	public FairyList(){}

	public FairyList(String[] list, CollisionArea Area)
	{
		this.Area = Area;
		setListContext(list);

	}

	public void setOpenBitmap(Playerr player, int[] bitdata, int offsetX)
	{
		OffsetX = offsetX;
		isBitmapList = true;
		IconPlayer = player;
		bitmap = bitdata;
	}

	public void setOpenRightText(String[] args)
	{
		isHaveRightText = true;
		rightText = args;
	}
	
	public void setArea(CollisionArea Area){
		this.Area = Area;
	}

	public void setListContext(String[] list)
	{
		// More than MaxList (128) entries overrun arg0. Rows past the new size keep their old
		// strings, but Current hides them.
		int size = list.length;
		for (int i = 0; i < size; i++)
		{
			arg0[i] = list[i];
		}
		Current = size;
	}

	public void Paint(Graphics g, int aline)
	{

	}

	public int PressDown(int x, int y) {
		if (Area != null
				&& x > Area.x
				&& x < Area.right()
				&& y > Area.y
				&& y < Area.bottom()
				)
			{
				// The row is (y - Area.y) / fontHeight, so fontHeight must be set positive before
				// any touch. The strict comparisons exclude Area's edges, and PressDown always
				// returns -1.
				int ty = (int) (y - Area.y);
				int click = ty / fontHeight;
				if (click < Current)
				{
					pushListId = click;
				}
			}
		return -1;
	}

	public void DragPoint(int x, int y) {
		
	}

	public int PressUp(int x, int y) {
		pushListId = -1;
		if (Area != null
				&& x > Area.x
				&& x < Area.right()
				&& y > Area.y
				&& y < Area.bottom()
				)
			{
				int ty = (int) (y - Area.y);
				int i = ty / fontHeight;
				if (i < Current)
				{
					return i;
				}
			}

		return -1;
	}
}
