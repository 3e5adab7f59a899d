/*
 * Draws the kitchen furniture, then each pending menu order's food on top of it at one of two
 * pixel slots. The constructor picks the slot positions from the mission number.
 */
package com.ralrelio.furniture;

import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.Restaurant.RestMapManager;
import com.ralrelio.Restaurant.RestaurantSys;

import java.util.Vector;

public class KitChen extends Furniture {
	private int[][] menuPos;// drawing position of each menu slot

	public KitChen(Playerr otherPlay, int mission) {
		super(otherPlay);
		menuPos = new int[2][2];
		// A mission outside 0 to 3 leaves both slots at 0, 0.
		switch (mission) {
		case 0:
			menuPos[0] = new int[] { 623, 298 };
			menuPos[1] = new int[] { 602, 308 };
			break;
		case 1:
			menuPos[0] = new int[] { 802, 323 };
			menuPos[1] = new int[] { 780, 335 };
			break;
		case 2:
			menuPos[0] = new int[] { 917, 304 };
			menuPos[1] = new int[] { 937, 293 };
			break;
		case 3:
			menuPos[0] = new int[] { 1076, 489 };
			menuPos[1] = new int[] { 1054, 500 };
			break;
		}
	}

	@Override
	public void paint(Graphics g) {
		super.paint(g);
		Vector<RestaurantSys.TaskWaiter> menu = RestMapManager.instance.restaurant.getMenu();
		int size = menu.size();
		int length = menuPos.length;
		// Each food's tempPos picks its slot, so it must be 0 or 1 or the lookup throws.
		for (int i = 0; i < size; i++) {
			int tp = menu.get(i).food.tempPos;
			menu.get(i).food.paint(g, menuPos[tp][0], menuPos[tp][1]);
		}
	}
}
