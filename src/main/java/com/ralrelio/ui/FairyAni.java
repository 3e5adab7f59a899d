/*
 * Flies a Playerr animation from a start point toward a target. On each logic tick it advances the
 * sprite's action and steps the position, and it reports completion through an optional
 * AniFinishListener. FairyAniManager drives paint and logic and drops instances once isOver is
 * set.
 */
package com.ralrelio.ui;

import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.util.Tool;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.smallGame.BaseBullet;

public class FairyAni extends BaseBullet
{

	public static final byte MOVE_FOLLOW = 10;
	public boolean isOver;	// 该实例是否已结束本命

	private byte type;
	public Playerr playerr; // 动画数据文件
	private float x;
	private float y;
	private float tox; // 动画飞到的目的地x位置
	private float toy; // 动画飞到的目的地y位置
	private float lineSpeed;

	private int AniId = 0;
	private AniFinishListener listener;

	public void setAnimation(Playerr playerr, byte type, int x, int y, int tox,
			int toy, float lineSpeed, int id)
	{
		this.playerr = playerr;
		// The mode is always MOVE_FOLLOW; the type argument is not stored.
		this.type = MOVE_FOLLOW;
		this.x = (float) x;
		this.y = (float) y;
		this.tox = (float) tox;
		this.toy = (float) toy;
		this.lineSpeed = lineSpeed;
		this.AniId = id;
		playerr.setAction(AniId, -1);
	}
	
	/** 增加动画结束时间接口 */
	public void setListener(AniFinishListener listener)
	{
		this.listener = listener;
	}
	
	private void type_Follow()
	{
		// Finishes when closer than lineSpeed + 20 to the target, e.g. 30 for lineSpeed 10; the
		// position still takes this tick's step.
		if (Tool.getDistanceF(x, y, tox, toy) < lineSpeed + 20)
		{
			if (listener != null)
			{
				listener.aniFinish();
			}
			isOver = true;
		}

		float[] speed = calcSpeed(x, y, tox, toy, lineSpeed + 20);

		x += speed[0];
		y += speed[1];
	}

	@Override
	public void paint(Graphics g, float offx, float offy)
	{
		if (!isOver)
		{
			playerr.paint(g, x, y);

		}
	}

	@Override
	public void logic()
	{
		if (!isOver)
		{
			playerr.playAction();
			switch (type)
			{
			case MOVE_FOLLOW:
				type_Follow();
				break;

			default:
				break;
			}

		}
	}

	@Override
	public void clear()
	{
		// Guarded by isOver, so the listener fires at most once, whether the animation arrives or
		// is cleared.
		if (!isOver)
		{
			isOver = true;
			if (listener != null)
			{
				listener.aniFinish();
			}
		}
	}

}
