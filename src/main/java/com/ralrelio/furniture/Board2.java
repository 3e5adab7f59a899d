/*
 * A two-seat table that can face left-right or up-down. setCell rebuilds the footprint, the menu
 * collision areas, both chairs and four service points for the current orientation. switchState
 * flips the orientation only while the table is being placed. paint draws the first chair, the
 * table, any food and then the second chair, so the second chair is drawn on top. LeaveRun frees
 * the table once every chair reports that its customer has left.
 */
package com.ralrelio.furniture;

import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.Restaurant.RestData;
import com.ralrelio.Restaurant.RestMapManager;
import com.ralrelio.food.BaseFood;
import com.ralrelio.lan.Lan;
import com.ralrelio.mapParse.CoreTran;
import com.ralrelio.person.PersonHandler;
import com.ralrelio.ui.FairyInform;

public class Board2 extends Board {
	/**
	 * Four cells in one row; the end cells differ from the middle two.
	 */
	private final int desk1_space1[][] = { // 左右/ 桌子所摆放的占位
	{ 2, 9, 9, 2 },

	};
	private final int[][] desk1_space2 = { // 上下/ 桌子所摆放的占位
	{ 2 }, { 9 }, { 9 }, { 2 } };

	/**
	 * The chair slots stay null until setCell creates them.
	 */
	public Board2(int playerId, byte type) {
		super(playerId, type);
		BoardSite = 2;// 初始化为2个位置
		chair = new BoardChair[BoardSite];// 指定数组的大小
		setFurnitureSpace(desk1_space2);
	}

	/**
	 * In left-right mode, chair 1 sits three direct cells along x from the origin. For example,
	 * direct (10,5) gives a chair at (13,5), matching the four-wide footprint.
	 */
	public void setCell(int cellx, int celly) {// 重新加载一次
		super.setCell(cellx, celly);
		if (type == TYPE_LEFTRIGHT) {
			setFurnitureSpace(desk1_space1);
			menuPos = player.getFrame(0).getReformedCollisionAreas(0, 0);
			// 椅子
			chair[0] = new BoardChair(player, 4, cellx, celly);
			int[] pp = CoreTran.switchToDirect(cellx, celly);
			int[] chari1 = CoreTran.switchToBias(pp[0] + 3, pp[1]);
			chair[1] = new BoardChair(player, 3, chari1[0], chari1[1]);
			int[] is = { 4, 2 };
			// A 4x2 array is allocated, but each row is then replaced by the cell returned from
			// GetNearCell.
			ServePoint = new int[is[0]][is[1]];
			// server 点
			ServePoint[0] = CoreTran.GetNearCell(cellx, celly, 0);
			// 二号点 2
			ServePoint[1] = CoreTran.GetNearCell(ServePoint[0][0],
					ServePoint[0][1], 7);
			// 三 2
			pp = CoreTran.GetNearCell(cellx, celly, 7);
			ServePoint[2] = CoreTran.GetNearCell(pp[0], pp[1], 5);
			ServePoint[3] = CoreTran.GetNearCell(ServePoint[2][0],
					ServePoint[2][1], 7);
		} else {
			setFurnitureSpace(desk1_space2);
			menuPos = player.getFrame(1).getReformedCollisionAreas(0, 0);
			// 椅子
			chair[0] = new BoardChair(player, 2, cellx, celly);
			int[] pp = CoreTran.switchToDirect(cellx, celly);
			int[] chari1 = CoreTran.switchToBias(pp[0], pp[1] + 3);
			chair[1] = new BoardChair(player, 1, chari1[0], chari1[1]);

			int[] is = { 4, 2 };
			ServePoint = new int[is[0]][is[1]];
			// server 点
			ServePoint[0] = CoreTran.GetNearCell(cellx, celly, 0);
			// 二号点 2
			ServePoint[1] = CoreTran.GetNearCell(cellx, celly, 2);
			// 三
			pp = CoreTran.GetNearCell(cellx, celly, 7);
			ServePoint[2] = CoreTran.GetNearCell(pp[0], pp[1], 3);
			ServePoint[3] = CoreTran.GetNearCell(pp[0], pp[1], 7);
		}
	}

	/**
	 * Only acts in BOARD_PUT. After flipping type, it moves the cell one step and calls setCell,
	 * which rebuilds the chairs and service points for the new orientation.
	 */
	public void switchState() {
		if (state == BOARD_PUT) {
			type = (type == TYPE_LEFTRIGHT) ? TYPE_UPDOWN : TYPE_LEFTRIGHT;
			if (type == TYPE_LEFTRIGHT) {
				int[] offCell = CoreTran.GetNearCell(CellX, CellY, 2);
				setCell(offCell[0], offCell[1]);
			} else if (type == TYPE_UPDOWN) {
				int[] offCell = CoreTran.GetNearCell(CellX, CellY, 6);
				setCell(offCell[0], offCell[1]);
			}
		}
	};

	/**
	 * Puts the table into BOARD_EAT and passes the food and Charm to each seated customer; empty
	 * chairs are skipped.
	 */
	public void putMenu(BaseFood food, int Charm, int headId) {
		this.food = food;
		this.headId = headId;
		setState(BOARD_EAT);
		int z = chair.length;
		for (int i = 0; i < z; i++) {
			if (chair[i].costomer != null) {
				chair[i].costomer.ActionEat(food, Charm);
			}
		}
	}

	/**
	 * Copies state once so that a single paint pass uses one value.
	 */
	public void paint(Graphics g) {
		int offx=0,offy=0;
		byte state = this.state;
		if (type == TYPE_LEFTRIGHT) {
			switch (state) {
			case BOARD_FREE:
			case BOARD_ORDER:
			case BOARD_FULL:
			case BOARD_LEAVE:
			case BOARD_PUT:
				//左边
				chair[0].paint(g, offx, offy);
				player.getFrame(0).paintFrame(g, pos.x + offx, pos.y + offy);
				//右边
				chair[1].paint(g, offx, offy);
				break;
			//上菜
			case BOARD_MIX:
				chair[0].paint(g, offx, offy);
				player.getFrame(0).paintFrame(g, pos.x + offx, pos.y + offy);
				// food
				for (int i = 0; i < 2; i++) {
					if (i < food.part) {
						food.paint(g, (int) (pos.x + offx + menuPos[i].centerX()),
								(int) (pos.y + menuPos[i].centerY()));
					}
				}
				chair[1].paint(g, offx, offy);
				break;
			//吃
			case BOARD_EAT:
				chair[0].paint(g, offx, offy);
				player.getFrame(0).paintFrame(g, pos.x + offx, pos.y + offy);
				// food
				for (int i = 0; i < 2; i++) {
					if (i < food.part) {
						food.paint(g, (int) (pos.x + offx + menuPos[i].centerX()),
								(int) (pos.y + menuPos[i].centerY()));
					}
				}
				chair[1].paint(g, offx, offy);
				break;
			}
		} else {
			switch (state) {
			case BOARD_FREE:
			case BOARD_ORDER:
			case BOARD_FULL:
			case BOARD_LEAVE:
			case BOARD_PUT:
				//上
				chair[0].paint(g, offx, offy);
				player.getFrame(1).paintFrame(g, pos.x + offx, pos.y + offy);
				//下
				chair[1].paint(g, offx, offy);
				break;
			//上菜
			case BOARD_MIX:
				chair[0].paint(g, offx, offy);
				player.getFrame(1).paintFrame(g, pos.x + offx, pos.y + offy);
				// food
				for (int i = 0; i < 2; i++) {
					if (i < food.part) {
						food.paint(g, (int) (pos.x + offx + menuPos[i].centerX()),
								(int) (pos.y + menuPos[i].centerY()));
					}
				}
				chair[1].paint(g, offx, offy);
				break;
			//吃
			case BOARD_EAT:
				chair[0].paint(g, offx, offy);
				player.getFrame(1).paintFrame(g, pos.x + offx, pos.y + offy);
				// food
				for (int i = 0; i < 2; i++) {
					if (i < food.part) {
						food.paint(g, (int) (pos.x + offx + menuPos[i].centerX()),
								(int) (pos.y + menuPos[i].centerY()));
					}
				}
				chair[1].paint(g, offx, offy);
				break;
			}
		}

	}

	/**
	 * Shows the bill at the centre of menuPos[2], so the table frame needs at least three
	 * collision areas.
	 */
	public void BillingFood(BaseFood food) {
		int billPrice = food.price * food.part;
		PaintBilling.instance.addBillingPaint(billPrice, (int) pos.x
				+ (int) menuPos[2].centerX(), (int) pos.y
				+ (int) menuPos[2].centerY(), 1);
		RestData.instance.addGold(food.price * food.part, RestData.DETAIL_P_MENU);
	}

	

	/**
	 * Runs on every logic tick while the table is in BOARD_LEAVE. It stops at the first chair that
	 * has not finished: if chair 0 is done and chair 1 is not, the table stays in LEAVE and a red
	 * message is posted. Only when every chair is done does it call outList and free the table.
	 */
	public void LeaveRun() {
		boolean isLeaveFinish = true;
		for (int i = 0; i < chair.length; i++) {
			isLeaveFinish = chair[i].takeCustomLeave();
			if (!isLeaveFinish)
				break;
		}
		if (isLeaveFinish) {
			PersonHandler.instance.outList();
			setState(BOARD_FREE);
		}else{
			RestMapManager.inform.addMessage(Lan.ouNo, FairyInform.MESSAGE_RED);
			System.out.println("levelRun Board2  is not find");
		}
	}
}
