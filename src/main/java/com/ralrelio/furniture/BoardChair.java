/*
 * Represents one seat of a table, holding its sprite source, grid cell, screen position from
 * CoreTran.getGeziPos, orientation and the customer seated there, if any. The constructor derives
 * the pixel position and the two neighbouring sit cells from the cell and orientation. paint draws
 * the chair and the customer with per-orientation offsets, and takeCustomLeave empties the seat
 * once the customer's leave step reports completion.
 */
package com.ralrelio.furniture;

import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.mapParse.CoreTran;
import com.ralrelio.person.Customer;

public class BoardChair {
	public Customer costomer;
	private Playerr player;
	public int cellx;
	public int celly;

	public int Ori = 0;
	private int x, y;
	/**
	 * Two cells next to the chair, filled by initSitCell; an orientation other than 1 to 4 leaves
	 * both as {0, 0}.
	 */
	private int[][] sitCell = new int[2][2];

	public BoardChair(Playerr player, int ori, int cellx, int celly) {
		this.Ori = ori;
		int[] pos = CoreTran.getGeziPos(cellx, celly);
		this.x = pos[0];
		this.y = pos[1];
		this.player = player;
		this.cellx = cellx;
		this.celly = celly;
		// Must run after cellx and celly are set, since initSitCell reads the fields rather than
		// the arguments.
		initSitCell(Ori);
	}

	public void resetData() {
		costomer = null;
	}

	public void setPlayerr(Playerr p) {
		this.player = p;
	}

	public void setCurstom(Customer costomer) {
		this.costomer = costomer;
	}

	/**
	 * Orientations 1 and 2 share the same neighbour directions, 3 and 7, while 3 uses 1 and 5 and
	 * 4 uses 1 and 3.
	 */
	public void initSitCell(int ori) {
		switch (ori) {
		case 1:
			sitCell[0] = CoreTran.GetNearCell(cellx, celly, 3);
			sitCell[1] = CoreTran.GetNearCell(cellx, celly, 7);
			break;
		case 2:
			sitCell[0] = CoreTran.GetNearCell(cellx, celly, 3);
			sitCell[1] = CoreTran.GetNearCell(cellx, celly, 7);
			break;
		case 3:
			sitCell[1] = CoreTran.GetNearCell(cellx, celly, 5);
			sitCell[0] = CoreTran.GetNearCell(cellx, celly, 1);
			break;
		case 4:
			sitCell[1] = CoreTran.GetNearCell(cellx, celly, 3);
			sitCell[0] = CoreTran.GetNearCell(cellx, celly, 1);
			break;

		}
	}

	/**
	 * Orientations 1 and 3 draw a second frame after the customer, so it covers the customer;
	 * orientations 2 and 4 draw only the chair underneath.
	 */
	public void paint(Graphics g, int offx, int offy) {

		switch (Ori) {
		case 1:
			player.getFrame(6).paintFrame(g, x + offx, y - 13 + offy);
			if (costomer != null) {
				costomer.paint2(g, x + offx, y - 3 + offy);
			}
			player.getFrame(9).paintFrame(g, x + offx, y - 13 + offy);
			break;
		case 2:
			player.getFrame(7).paintFrame(g, x + offx, y - 13 + offy);
			if (costomer != null) {
				costomer.paint2(g, x + offx, y + offy);
			}
			break;
		case 3:
			player.getFrame(4).paintFrame(g, x + offx, y - 10 + offy);
			if (costomer != null) {
				costomer.paint2(g, x - 3 + offx, y - 1 + offy);
			}
			player.getFrame(8).paintFrame(g, x + offx, y - 10 + offy);
			break;
		case 4:
			player.getFrame(5).paintFrame(g, x + offx, y - 10 + offy);
			if (costomer != null) {
				costomer.paint2(g, x + offx, y + 3 + offy);
			}
			break;

		}
	}

	/**
	 * An empty chair counts as finished; otherwise the seat is cleared only when leave2 returns
	 * true.
	 */
	public boolean takeCustomLeave() {
		boolean isFinish = true;
		if (costomer != null) {
			isFinish = costomer.leave2();
			if (isFinish)
				costomer = null;
		}
		return isFinish;
	}

	/**
	 * Returns the chair's own array, so changes by callers affect the chair.
	 */
	public int[][] getSitCell() {
		return sitCell;
	}

}
