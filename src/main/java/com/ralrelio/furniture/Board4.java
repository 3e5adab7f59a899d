/*
 * Models a four-seat table that can be placed either left-right or up-down. setCell builds the
 * four chairs, the four serving cells, the occupied-space grid and the food spots (menuPos) for
 * the current orientation, and switchState rebuilds them after flipping orientation. putMenu moves
 * the table to the eating state and tells every seated customer to eat. paint layers chairs, table
 * and food portions according to state, BillingFood credits the meal and shows its price, and
 * LeaveRun clears the seats before freeing the table.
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

public class Board4 extends Board {
	/**
	 * Occupancy grid for the left-right layout, 2 rows by 4 columns; desk1_space2 below is its
	 * transpose for the up-down layout.
	 */
	private final int[][] desk1_space1 = {
			{ 2, 9, 9, 2 }, 
			{ 2, 9, 9, 2 } };
	
	private final int[][] desk1_space2 = {
			{ 2, 2 }, 
			{ 9, 9 }, 
			{ 9, 9 },
			{ 2, 2 } };

	public Board4(int playerId, byte type) {
		super(playerId, type);
		this.BoardSite = 4;
		// The four slots stay null until setCell runs, so setCell must be called before paint,
		// putMenu or LeaveRun.
		chair = new BoardChair[BoardSite];
		this.setFurnitureSpace(desk1_space2);
	}

	// 设置桌子及椅子座标
	@Override
	public void setCell(int cellx, int celly) {
		super.setCell(cellx, celly);
		// Each branch picks its own grid, table frame and chair orientation codes: 4 and 3 for
		// left-right, 2 and 1 for up-down.
		if (type == TYPE_LEFTRIGHT) {
			this.setFurnitureSpace(desk1_space1);
			// The frame's collision areas give the food spots: entries 0 to 3 are used by paint
			// and entry 4 by BillingFood.
			this.menuPos = player.getFrame(2).getReformedCollisionAreas(0, 0);
			// 桌子左右两边
			chair[0] = new BoardChair(player, 4, cellx, celly);
			// chair[1] is found by converting the anchor cell to direct coordinates, adding 3 to
			// the first coordinate and converting back; the up-down branch adds 3 to the second
			// coordinate instead.
			int[] pp = CoreTran.switchToDirect(cellx, celly);
			int[] chari1 = CoreTran.switchToBias(pp[0] + 3, pp[1]);
			chair[1] = new BoardChair(player, 3, chari1[0], chari1[1]);
			// 桌子上下两边
			pp = CoreTran.GetNearCell(cellx, celly, 1);
			chair[2] = new BoardChair(player, 4, pp[0], pp[1]);
			pp = CoreTran.GetNearCell(chari1[0], chari1[1], 1);
			chair[3] = new BoardChair(player, 3, pp[0], pp[1]);

			// 上菜点
			ServePoint = new int[4][2];
			// ServePoint[3] is built from ServePoint[0], so their order matters.
			ServePoint[0] = CoreTran.GetNearCell(cellx, celly, 6);
			pp = CoreTran.GetNearCell(cellx, celly, 0);
			ServePoint[1] = CoreTran.GetNearCell(pp[0], pp[1], 1);
			ServePoint[2] = CoreTran.GetNearCell(pp[0], pp[1], 0);
			ServePoint[3] = CoreTran.GetNearCell(ServePoint[0][0], ServePoint[0][1], 7);

		} else {
			this.setFurnitureSpace(desk1_space2);
			this.menuPos = player.getFrame(3).getReformedCollisionAreas(0, 0);
			// 桌子左右两边
			chair[0] = new BoardChair(player, 2, cellx, celly);
			int[] pp = CoreTran.switchToDirect(cellx, celly);
			int[] chari1 = CoreTran.switchToBias(pp[0], pp[1] + 3);
			chair[1] = new BoardChair(player, 1, chari1[0], chari1[1]);
			// 桌子上下两边
			pp = CoreTran.GetNearCell(cellx, celly, 7);
			chair[2] = new BoardChair(player, 2, pp[0], pp[1]);
			chari1 = CoreTran.switchToDirect(pp[0], pp[1]);
			pp = CoreTran.switchToBias(chari1[0], chari1[1] + 3);
			chair[3] = new BoardChair(player, 1, pp[0], pp[1]);
			// 上菜点
			ServePoint = new int[4][2];
			ServePoint[0] = CoreTran.GetNearCell(cellx, celly, 2);
			ServePoint[1] = CoreTran.GetNearCell(ServePoint[0][0], ServePoint[0][1], 1);
			// This reads chair[2]'s cell, so chair[2] must already exist.
			ServePoint[2] = CoreTran.GetNearCell(chair[2].cellx, chair[2].celly, 0);
			ServePoint[3] = CoreTran.GetNearCell(ServePoint[2][0], ServePoint[2][1], 1);

		}
	}

	@Override
	public void switchState() {
		// Rotation is allowed only while the table is being placed.
		if (state != BOARD_PUT)
			return;
		// After flipping the type, the anchor moves to its direction-2 neighbour when switching to
		// left-right, or its direction-6 neighbour when switching to up-down, and setCell rebuilds
		// everything from that cell.
		type = type == TYPE_LEFTRIGHT ? TYPE_UPDOWN : TYPE_LEFTRIGHT;
		if (type == TYPE_LEFTRIGHT) {
			int[] offCell = CoreTran.GetNearCell(CellX, CellY, 2);
			setCell(offCell[0], offCell[1]);
		} else if (type == TYPE_UPDOWN) {
			int[] offCell = CoreTran.GetNearCell(CellX, CellY, 6);
			setCell(offCell[0], offCell[1]);
		}
	}

	@Override
	public void putMenu(BaseFood food, int Charm, int headId) {
		this.food = food;
		this.headId = headId;
		setState(BOARD_EAT);
		int chairSize = chair.length;
		// Empty chairs are skipped, so a half-filled table still enters the eating state.
		for (int i = 0; i < chairSize; i++) {
			if (chair[i].costomer != null)
				chair[i].costomer.ActionEat(food, Charm);
		}
	}

	@Override
	public void paint(Graphics g) {
		final int offy = 0;
		final int offx = 0;
		// Chairs 0 and 2 are drawn before the table frame and chairs 1 and 3 after it, so the
		// latter overlap the table.
		if (type == TYPE_LEFTRIGHT) {
			switch (state) {
			case BOARD_FREE:
			case BOARD_ORDER:
			case BOARD_FULL:
			case BOARD_LEAVE:
			case BOARD_PUT:
				chair[0].paint(g, offx, offy);
				chair[2].paint(g, offx, offy);
				player.getFrame(2).paintFrame(g, pos.x + offx, pos.y + offy);
				chair[1].paint(g, offx, offy);
				chair[3].paint(g, offx, offy);
				break;
			case BOARD_MIX:
				chair[0].paint(g, offx, offy);
				chair[2].paint(g, offx, offy);
				player.getFrame(2).paintFrame(g, pos.x + offx, pos.y + offy);
				// One portion is drawn per spot up to food.part, capped at 4; for example,
				// food.part 2 draws at menuPos[0] and menuPos[1].
				for (int i = 0; i < 4; i++) {
					if (i < food.part)
						food.paint(g, (int) (pos.x + offx + menuPos[i].centerX()), (int) (pos.y + menuPos[i].centerY()));
				}
				chair[1].paint(g, offx, offy);
				chair[3].paint(g, offx, offy);
				break;
			case BOARD_EAT:
				chair[0].paint(g, offx, offy);
				chair[2].paint(g, offx, offy);
				player.getFrame(2).paintFrame(g, pos.x + offx, pos.y + offy);
				for (int i = 0; i < 4; i++) {
					if (i < food.part)
						food.paint(g, (int) (pos.x + offx + menuPos[i].centerX()), (int) (pos.y + menuPos[i].centerY()));
				}
				chair[1].paint(g, offx, offy);
				chair[3].paint(g, offx, offy);
				break;
			}
		} else {
			switch (state) {
			case BOARD_FREE:
			case BOARD_ORDER:
			case BOARD_FULL:
			case BOARD_LEAVE:
			case BOARD_PUT:
				 chair[0].paint(g, offx, offy); 
				 chair[2].paint(g, offx, offy); 
				 player.getFrame(3).paintFrame(g, pos.x, pos.y);
				 chair[1].paint(g, offx, offy); 
				 chair[3].paint(g, offx, offy);
				 break;
			case BOARD_MIX:
				chair[0].paint(g, offx, offy);
				chair[2].paint(g, offx, offy);
				player.getFrame(3).paintFrame(g, pos.x, pos.y);
				for (int i = 0; i < 4; i++) {
					if (i < food.part)
						food.paint(g, (int) (pos.x + offx + menuPos[i].centerX()), (int) (pos.y + menuPos[i].centerY()));
				}
				chair[1].paint(g, offx, offy);
				chair[3].paint(g, offx, offy);
				break;
			case BOARD_EAT:
				chair[0].paint(g, offx, offy);
				chair[2].paint(g, offx, offy);
				player.getFrame(3).paintFrame(g, pos.x, pos.y);
				for (int i = 0; i < 4; i++) {
					if (i < food.part)
						food.paint(g, (int) (pos.x + offx + menuPos[i].centerX()), (int) (pos.y + menuPos[i].centerY()));
				}
				chair[1].paint(g, offx, offy);
				chair[3].paint(g, offx, offy);
				break;
			}
		}
	}

	@Override
	public void BillingFood(BaseFood food) {
		// The bill is the unit price times the portions; for example, price 5 with 3 parts credits
		// 15 gold, shown as a floating amount at the centre of menuPos[4].
		int billPrice = food.price * food.part;
		PaintBilling.instance.addBillingPaint(billPrice, (int) pos.x + (int) menuPos[4].centerX(),
				(int) pos.y + (int) menuPos[4].centerY(), 1);
		RestData.instance.addGold(billPrice, RestData.DETAIL_P_MENU);
	}

	@Override
	public void LeaveRun() {
		boolean isLeaveFinish = true;
		// Stops at the first chair whose customer has not finished leaving, so later chairs wait
		// for a later call; finished chairs are already emptied and pass on the next try.
		for (int i = 0; i < chair.length; i++) {
			isLeaveFinish = chair[i].takeCustomLeave();
			if (!isLeaveFinish)
				break;
		}
		if (isLeaveFinish) {
			PersonHandler.instance.outList();
			setState(BOARD_FREE);
		} else {
			// If any seat is still occupied, the table stays in its current state, and a red
			// message plus a console line report it.
			RestMapManager.inform.addMessage(Lan.ouNo,FairyInform.MESSAGE_RED);
			System.out.println("LevveRun board4  is not find");
		}
	}
}
