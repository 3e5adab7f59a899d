/*
 * Represents a door that slides between its closed position and an open position half a block
 * away. It moves by a fixed step on each logic call until it is close enough to snap to the goal.
 * setCell must run before openDoor or closeDoor, because it sets both end points. save and load
 * keep only the motion state.
 */
package com.ralrelio.furniture;

import com.badlogic.gdx.math.Vector2;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.storage.DataBase;
import com.brivavan.engine.util.Tool;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.mapParse.CoreTran;
import com.ralrelio.mapParse.MapMessage;
import com.ralrelio.medio.DSound;

import java.io.DataInputStream;
import java.io.IOException;

public class Door extends Furniture {

	/**
	 * openPos is the slid-open position, CurPos is the position drawn now, and goalPos is the
	 * current target.
	 */
	private int[] openPos = new int[2];
	private int[] CurPos = new int[2];
	private int[] goalPos = new int[2];
	private Vector2 speed = new Vector2();

	/**
	 * Distance below which MoveRun snaps to the goal. Each step moves about 2.24 pixels, which is
	 * less than 3, so the snap happens before the door passes the goal.
	 */
	private int LineSpeed = 3;// 移动几个像素

	private boolean isRun = false;// 是否在运行

	public Door(Playerr player) {
		super(player);
	}

	public void setCell(int cellx, int celly) {
		CellX = cellx;
		CellY = celly;
		int temp[] = CoreTran.getGeziPos(cellx, celly);
		// Subtracting and then adding half a block height leaves y at the cell's y. Only x is
		// shifted left by half a block width.
		pos.x = temp[0] - MapMessage.getBlockWidth() / 2;
		pos.y = temp[1] - MapMessage.getBlockHeight() / 2;

		pos.y += MapMessage.getBlockHeight() / 2;

		// Odd frames open toward the right and up, and even frames toward the left and down. With
		// a 64x32 block and pos (100,200), odd gives (132,184) and even gives (68,216).
		if (FrameId % 2 != 0) {
			openPos[0] = (int) pos.x + MapMessage.getBlockWidth() / 2;
			openPos[1] = (int) pos.y - MapMessage.getBlockHeight() / 2;

		} else {
			openPos[0] = (int) pos.x - MapMessage.getBlockWidth() / 2;
			openPos[1] = (int) pos.y + MapMessage.getBlockHeight() / 2;
		}
		CurPos[0] = (int) pos.x;
		CurPos[1] = (int) pos.y;
	}

	@Override
	public void paint(Graphics g) {
		player.getFrame(FrameId).paintFrame(g, CurPos[0], CurPos[1]);
	}

	public void logic() {
		MoveRun();
	}

	public void openDoor() {
		// The step direction follows the same frame parity as openPos, so each step moves toward
		// the goal.
		goalPos = openPos;
		isRun = true;

		if (FrameId % 2 == 0) {
			speed.x = -2;
			speed.y = 1;
		} else {
			speed.x = 2;
			speed.y = -1;
		}
		DSound.play("Open.ogg");
	}

	public void closeDoor() {
		// The closed goal is pos, and the step is the reverse of the opening step.
		goalPos = new int[] { (int) pos.x, (int) pos.y };
		isRun = true;
		if (FrameId % 2 == 0) {
			speed.x = 2;
			speed.y = -1;
		} else {
			speed.x = -2;
			speed.y = 1;
		}
		DSound.play("Close.ogg");
	}

	private void MoveRun() {
		// When within LineSpeed of the goal, the door snaps to it and stops. Otherwise it adds one
		// step.
		if (isRun) {
			if (Tool.getDistance(CurPos[0], CurPos[1], goalPos[0],
					goalPos[1]) < LineSpeed) {
				CurPos[0] = goalPos[0];
				CurPos[1] = goalPos[1];
				isRun = false;
			} else {
				CurPos[0] += speed.x;
				CurPos[1] += speed.y;
			}
		}
	}
	
	/**
	 * Saves CurPos, goalPos, speed and isRun in that order, which load reads back. pos and openPos
	 * come from setCell instead.
	 */
	public void save(DataBase dataBase) {
		dataBase.putInt(CurPos[0]);
		dataBase.putInt(CurPos[1]);
		dataBase.putInt(goalPos[0]);
		dataBase.putInt(goalPos[1]);
		dataBase.putFloat(speed.x);
		dataBase.putFloat(speed.y);
		dataBase.putBool(isRun);
	}
	
	public void load(DataInputStream dis) throws IOException {
		CurPos[0] = dis.readInt();
		CurPos[1] = dis.readInt();
		goalPos[0] = dis.readInt();
		goalPos[1] = dis.readInt();
		speed.x = dis.readFloat();
		speed.y = dis.readFloat();
		isRun = dis.readBoolean();
	} 
}
