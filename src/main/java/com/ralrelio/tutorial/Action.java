/*
 * Plain data record for one tutorial step: a start area, an end area, three type bytes, two level
 * bytes and an index into ActionManager's listener array. ActionManager.addAction builds these
 * records.
 */
package com.ralrelio.tutorial;

import com.brivavan.engine.animation.normal.CollisionArea;

public class Action {
	/**
	 * Index into ActionManager's listener array. The default -1 is below the range ExecuteListener
	 * accepts, so that call does nothing for it.
	 */
	public int listenerId = -1;
	public CollisionArea startArea;
	public CollisionArea endArea;
	public static final byte LEVEL_HDU = 0;
	public static final byte LEVEL_GAME = 1;
	public static final byte ON = -1;
	public static final byte OT = 0;
	public static final byte OB = 1;
	public static final byte OL = 2;
	public static final byte OR = 3;
	
	public static final byte TUTO_TYPE_TIP = 0;
	public static final byte TUTO_TYPE_TIPPOINT = 1;
	public static final byte TUTO_TYPE_POINT = 2;
	public static final byte TUTO_TYPE_TIPPOINT2 = 3;
	
	public static final byte PointerPressed = 1;
	public static final byte PointerReleased = 2;
	public static final byte PointerDragged = 3;

	public byte handlerType;
	public byte oriType;
	public byte tutoType;
	public byte levelStart;
	public byte levelEnd;

	/**
	 * Keeps the given areas by reference, so later changes to those objects show through this
	 * action.
	 */
	public Action(CollisionArea startRect, CollisionArea endRect, byte type_Handler, byte type_Ori, byte type_Totu,
			int listenerId, byte levelStart, byte levelEnd) {
		this.startArea = startRect;
		this.endArea = endRect;
		this.handlerType = type_Handler;
		this.oriType = type_Ori;
		this.tutoType = type_Totu;
		this.listenerId = listenerId;
		this.levelStart = levelStart;
		this.levelEnd = levelEnd;
	}
}
