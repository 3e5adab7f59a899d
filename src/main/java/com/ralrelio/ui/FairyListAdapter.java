/*
 * Bundles public data for one list item, such as ids, flags, arrays, a Playerr and areas, with
 * draw and touch hooks that here draw nothing and report 0.
 */
package com.ralrelio.ui;

import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;

public class FairyListAdapter
{

	public int id;
	public int headId = 0;
	public boolean bool;
	public boolean boolData[];
	public int data[];
	public String StrData[];
	public Playerr player;	// 动画数据文件
	public Playerr playerData[];
	public Object obj;
	public int type = 0;
	public boolean bool2;
	public String what1;
	public CollisionArea area1[];

	public void DrawAdapter(Graphics g, int x, int y, int selectState)
	{
	}

	public int PointEvent(int x, int y)
	{
		return 0;
	}
}
