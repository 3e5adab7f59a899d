/*
 * Collects tutorial steps in a fixed array of Action records and calls finish callbacks by index.
 * Each addAction overload wraps any area given as raw bounds in a new CollisionArea and appends
 * the record at ActionLength. clear resets the list and drops the listeners, so setListenerArray
 * must be called again afterwards. DrawTip picks a Lan string array by tutorial number and draws
 * one entry through RestMain.tip.
 */
package com.ralrelio.tutorial;

import com.brivavan.engine.Global;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.Restaurant.RestMain;
import com.ralrelio.lan.Lan;

public class ActionManager {
	/**
	 * Count of stored actions, which is also the slot the next addAction writes to. The array
	 * never grows, so a 33rd add throws ArrayIndexOutOfBoundsException.
	 */
	public int ActionLength = 0;
	public Action[] actionData = new Action[32];
	public ActionListener[] listener;
	
	/**
	 * Draw positions used only by DrawTip case 9, one row per tip id. Only ids 0 to 8 have a row
	 * there.
	 */
	int[][] tutorial9 = new int[][]{
			{400, 240},
			{400, 240},
			{540, 150},
			{540, 300},
			{400, 240},
			{400, 140},
			{400, 240},
			{400, 240},
			{400, 240},
	};

	public ActionManager() {

	}

	// 点击区域的坐标和宽高，以及在该点点击后滑到的目标区域坐标宽高所在层，点击后上提示的层，监听器编号
	public void addAction(float x, float y, float width, float height, float goalx, float goaly, float widthgoalx,
			float heightgoaly,
			// 指触类型
			byte handlerType,
			// 提示的类型，上，左，右，下
			byte oriType, byte type_Totu, int ActionListenerId, byte levelStart, byte levelEnd) {
		CollisionArea startRect = new CollisionArea();
		startRect.setBounds(x, y, width, height);
		CollisionArea endRect = new CollisionArea();
		endRect.setBounds(goalx, goaly, widthgoalx, heightgoaly);

		this.actionData[this.ActionLength] = new Action(startRect, endRect, handlerType, oriType, type_Totu,
				ActionListenerId, levelStart, levelEnd);
		this.ActionLength++;
	}

	/**
	 * Same append as above, but the given start area is kept by reference and only the end area is
	 * built from bounds.
	 */
	public void addAction(CollisionArea startRect, float goalx, float goaly, float widthgoalx, float heightgoaly,
			byte handlerType, byte oriType, byte type_Totu, int ActionListenerId, byte levelStart, byte levelEnd) {
		CollisionArea endRect = new CollisionArea();
		endRect.setBounds(goalx, goaly, widthgoalx, heightgoaly);
		this.actionData[this.ActionLength] = new Action(startRect, endRect, handlerType, oriType, type_Totu,
				ActionListenerId, levelStart, levelEnd);
		this.ActionLength++;
	}

	/**
	 * The reverse of the previous overload: the start area is built here and the given end area is
	 * kept by reference.
	 */
	public void addAction(float x, float y, float width, float height, CollisionArea endRect, byte handlerType,
			byte oriType, byte type_Totu, int ActionListenerId, byte levelStart, byte levelEnd) {
		CollisionArea startRect = new CollisionArea();
		startRect.setBounds(x, y, width, height);
		this.actionData[this.ActionLength] = new Action(startRect, endRect, handlerType, oriType, type_Totu,
				ActionListenerId, levelStart, levelEnd);
		this.ActionLength++;

	}

	// 点击区域的矩阵，滑动到的目标区域矩阵，点击后上提示的层，监听器编号
	public void addAction(CollisionArea startRect, CollisionArea endRect, byte handlerType, byte oriType, byte type_Totu,
			int ActionListenerId, byte levelStart, byte levelEnd) {
		this.actionData[this.ActionLength] = new Action(startRect, endRect, handlerType, oriType, type_Totu,
				ActionListenerId, levelStart, levelEnd);
		this.ActionLength++;
	}

	/**
	 * Replaces both areas of an action already added. ActionId is not checked against
	 * ActionLength, so an empty slot throws NullPointerException.
	 */
	public void setActionRect(int ActionId, CollisionArea startRect, CollisionArea endRect) {
		actionData[ActionId].startArea = startRect;
		actionData[ActionId].endArea = endRect;
	}

	/**
	 * Swaps in a new array rather than emptying the old one, so Action objects held elsewhere keep
	 * their data. With listener null, ExecuteListener ignores every id until setListenerArray runs
	 * again.
	 */
	public void clear() {
		this.ActionLength = 0;
		this.actionData = new Action[32];
		listener = null;
	}

	/**
	 * Keeps the varargs array itself. A listener's position in it is the listenerId that an Action
	 * carries.
	 */
	public void setListenerArray(ActionListener... listener) {
		this.listener = listener;
	}

	public void ExecuteListener(int id) {
		// A null array and any out-of-range id, including the default -1, are skipped without a
		// call.
		if (listener == null || id < 0 || id >= listener.length)
			return;
		listener[id].onActionFinish();
	}
	
	/**
	 * tutoId picks one of ten Lan string arrays and id picks the entry within it. A negative id, a
	 * null entry or a tutoId outside 0 to 9 draws nothing. Cases 0 to 8 draw at Global.halfHUDW
	 * and Global.halfHUDH, while case 9 takes its point from tutorial9.
	 */
	public void DrawTip(Graphics g, int id, int tutoId) {
		if (id < 0)return ;
		
		switch (tutoId) {
		case 0:
			if (Lan.tutorialStr0[id] != null) RestMain.tip.DrawMessage(g,
					Lan.tutorialStr0[id], Global.halfHUDW,
					Global.halfHUDH, 2);
			break;
		case 1:
			if (Lan.tutorialStr1[id] != null) RestMain.tip.DrawMessage(g,
					Lan.tutorialStr1[id], Global.halfHUDW,
					Global.halfHUDH, 2);
			break;
		case 2:
			if (Lan.tutorialStr2[id] != null) RestMain.tip.DrawMessage(g,
					Lan.tutorialStr2[id], Global.halfHUDW,
					Global.halfHUDH, 2);
			break;
		case 3:
			if (Lan.tutorialStr3[id] != null) RestMain.tip.DrawMessage(g,
					Lan.tutorialStr3[id], Global.halfHUDW,
					Global.halfHUDH, 2);
			break;
		case 4:
			if (Lan.tutorialStr4[id] != null) RestMain.tip.DrawMessage(g,
					Lan.tutorialStr4[id], Global.halfHUDW,
					Global.halfHUDH, 2);
			break;
		case 5:
			if (Lan.tutorialStr5[id] != null) RestMain.tip.DrawMessage(g,
					Lan.tutorialStr5[id], Global.halfHUDW,
					Global.halfHUDH, 2);
			break;
		case 6:
			if (Lan.tutorialStr6[id] != null) RestMain.tip.DrawMessage(g,
					Lan.tutorialStr6[id], Global.halfHUDW,
					Global.halfHUDH, 2);
			break;
		case 7:
			if (Lan.tutorialStr7[id] != null) RestMain.tip.DrawMessage(g,
					Lan.tutorialStr7[id], Global.halfHUDW,
					Global.halfHUDH, 2);
			break;
		case 8:
			if (Lan.tutorialStr8[id] != null) RestMain.tip.DrawMessage(g,
					Lan.tutorialStr8[id], Global.halfHUDW,
					Global.halfHUDH, 2);
			break;
		case 9:
			if (Lan.tutorialStr9[id] != null) RestMain.tip.DrawMessage(g,
					Lan.tutorialStr9[id], tutorial9[id][0],
					tutorial9[id][1], 2);
			break;
		}
	}
}
