/*
 * Loads the decoration sprite for a mission and turns map entries into Furniture objects built on
 * that sprite. LoadDecorate records the mission (0 to 3), consumes one string from the stream and
 * installs the sprite chosen by getDecorate, calling clear on any previous one through
 * switchDecoreate. getLogicDec then builds one piece per map entry. The 1-based id picks the
 * sprite frame (id - 1) and a space grid from the mission's getMisson…SpaceCell table, while three
 * ids per mission become KitChen, KitStove or KitDesk objects, the last two also appended to
 * vectors the caller owns. DrawDecorate paints a frame of the same installed sprite, so
 * LoadDecorate has to run before either of the other two.
 */
package com.ralrelio.mapParse;

import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.furniture.Furniture;
import com.ralrelio.furniture.KitChen;
import com.ralrelio.furniture.KitDesk;
import com.ralrelio.furniture.KitStove;

import java.io.DataInputStream;
import java.util.Vector;

public class LogicDecorate {

	/**
	 * Sprite installed by switchDecoreate, passed to every Furniture that getLogicDec builds and
	 * read by DrawDecorate; it stays null until LoadDecorate runs.
	 */
	private Playerr decorate;
	/**
	 * Zero-based mission index, 0 to 3, that getDecorate and getLogicDec both switch on; for
	 * example, mission 0 uses the Decorate1_ sprites and getMisson1SpaceCell.
	 */
	private int mission = 0;
	private int decorateId = 0;

	private final int[][] desk1_space1 = { { 9, 2 } };
	private final int[][] desk2_space1 = { { 2, 9, 9, 2 } };
	private final int[][] desk4_space1 = { { 2, 9, 9, 2 }, { 2, 9, 9, 2 } };
	private final int[][] desk6_space1 = { { 2, 9, 9, 2 }, { 2, 9, 9, 2 },
			{ 2, 9, 9, 2 } };
	// 墙壁
	private final int[][] decorate0 = { { 0 } };
	/**
	 * Single-entry grid given to lookup indexes 9 and above (map ids 10 and up), which covers
	 * every stove and desk id that getLogicDec singles out.
	 */
	private final int[][] decorate1 = { { 1 } };
	/**
	 * Each grid is an outer array of inner arrays: wall1_0 is one inner array of 15 entries, while
	 * wall1_1 is five inner arrays of one entry each.
	 */
	private final int[][] wall1_0 = { { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
			1, 1 } };
	private final int[][] wall1_1 = { { 1 }, { 1 }, { 1 }, { 1 }, { 1 } };
	private final int[][] wall1_3 = { { 1, 1, 1, 1, 1, 1, 1, 1, 1 } };
	private final int[][] wall1_4 = { { 1, 1, 1, 1, 1, 1 } };
	private final int[][] wall1_5 = { { 1 }, { 1 }, { 1 }, { 1 }, { 1 },
			{ 1 }, { 1 } };
	/**
	 * Kitchen grid for mission 0, since map id 9 looks up index 8; each mission's kitchen grid
	 * (wall1_8, wall2_4, wall3_6, wall4_8) has exactly one 0 among its 1 entries.
	 */
	private final int[][] wall1_8 = { { 1 }, { 1 }, { 0 }, { 1 }, { 1 } };

	/**
	 * Mission 1 grids, reached through getMisson2SpaceCell; some serve two indexes, e.g. wall2_3
	 * serves 3 and 5 and wall2_1 serves 1 and 6.
	 */
	private final int[][] wall2_0 = { { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
			1, 1, 1, 1, 1 } };
	private final int[][] wall2_1 = { { 1 }, { 1 }, { 1 }, { 1 }, { 1 }, { 1 } };
	private final int[][] wall2_2 = { { 1 }, { 1 }, { 1 }, { 1 }, { 1 }, { 1 },
			{ 1 } };
	private final int[][] wall2_3 = { { 1, 1, 1, 1, 1, 1, 1 } };
	private final int[][] wall2_4 = { { 1 }, { 0 }, { 1 }, { 1 }, { 1 },
			{ 1 } };
	private final int[][] wall2_7 = { { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 } };
	private final int[][] wall2_8 = { { 1 }, { 1 }, { 1 }, { 1 }, { 1 },
			{ 1 }, { 1 }, { 1 }, { 1 } };

	/**
	 * Mission 2 grids; wall3_1 serves indexes 1 and 2, and wall3_4 serves 4 and 7.
	 */
	private final int[][] wall3_0 = { { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
			1, 1, 1, 1, 1, 1, 1, 1 } };
	private final int[][] wall3_1 = { { 1 }, { 1 }, { 1 }, { 1 }, { 1 }, { 1 },
			{ 1 }, { 1 } };
	private final int[][] wall3_3 = { { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 } };
	private final int[][] wall3_4 = { { 1, 1, 1, 1, 1, 1, 1, 1 } };
	private final int[][] wall3_5 = { { 1 }, { 1 }, { 1 }, { 1 }, { 1 }, { 1 },
			{ 1 } };
	private final int[][] wall3_6 = { { 1 }, { 1 }, { 0 }, { 1 }, { 1 }, { 1 },
			{ 1 } };
	private final int[][] wall3_8 = { { 1 }, { 1 }, { 1 }, { 1 }, { 1 }, { 1 },
			{ 1 }, { 1 }, { 1 }, { 1 }, { 1 } };

	/**
	 * Mission 3 grids: indexes 0 to 8 each get their own grid, with none shared.
	 */
	private final int[][] wall4_0 = { { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
			1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 } };
	private final int[][] wall4_1 = { { 1 }, { 1 }, { 1 }, { 1 }, { 1 }, { 1 },
			{ 1 }, { 1 }, { 1 }, { 1 } };
	private final int[][] wall4_2 = { { 1 }, { 1 }, { 1 }, { 1 }, { 1 }, { 1 },
			{ 1 }, { 1 }, { 1 } };
	private final int[][] wall4_3 = { { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
			1, 1, 1 } };
	private final int[][] wall4_4 = { { 1 }, { 1 }, { 1 }, { 1 }, { 1 }, { 1 },
			{ 1 }, { 1 }, { 1 }, { 1 }, { 1 }, { 1 }, { 1 }, { 1 } };
	private final int[][] wall4_5 = { { 1, 1, 1, 1, 1, 1, 1, 1 } };
	private final int[][] wall4_6 = { { 1 }, { 1 }, { 1 }, { 1 }, { 1 }, { 1 },
			{ 1 } };
	private final int[][] wall4_7 = { { 1, 1, 1, 1, 1, 1, 1, 1 } };
	private final int[][] wall4_8 = { { 1 }, { 1 }, { 0 }, { 1 }, { 1 }, { 1 },
			{ 1 } };

	/**
	 * Has to run before getLogicDec or DrawDecorate, because both use the sprite installed here.
	 * The id is reset to 0, so every load picks the mission's _10 sprite. A failure in readUTF
	 * propagates before the sprite is replaced, though the mission has already been updated.
	 */
	public void LoadDecorate(DataInputStream dis, int mission) throws Exception {
		this.mission = mission;

		// the stored string is read and ignored
		dis.readUTF();
		setDecorateId(0);
		switchDecoreate(getDecorate());
	}

	/**
	 * Calls clear on the previous sprite, if there is one, before storing the new reference, which
	 * may be null.
	 */
	public void switchDecoreate(Playerr decoreate) {
		if (this.decorate != null) {
			this.decorate.clear();
		}
		this.decorate = decoreate;
	}

	/**
	 * Changes only which sprite the next getDecorate call builds; the installed sprite stays in
	 * place until it is passed to switchDecoreate.
	 */
	public void setDecorateId(int anId) {
		this.decorateId = anId;
	}

	public int getDecorateId() {
		return this.decorateId;
	}

	/**
	 * Builds a new sprite on every call. Mission m picks the prefix Decorate(m+1)_, and ids 0 to
	 * 11 pick a suffix out of order: 0 gives 10, 1 gives 11, 2 gives 15, 3 gives 14, 4 gives 12, 5
	 * gives 17, 6 gives 18, 7 gives 16, 8 gives 13, and 9 to 11 give 19 to 21. Example: mission 2
	 * with id 4 gives Sys.spriteRoot + "Decorate3_12".
	 */
	public Playerr getDecorate() {
		int id = decorateId;

		switch (mission) {
		case 0:
			if (id == 0) {
				return new Playerr(Sys.spriteRoot + "Decorate1_10", true, true);
			} else if (id == 1) {
				return new Playerr(Sys.spriteRoot + "Decorate1_11", true, true);
			} else if (id == 2) {
				return new Playerr(Sys.spriteRoot + "Decorate1_15", true, true);
			} else if (id == 3) {
				return new Playerr(Sys.spriteRoot + "Decorate1_14", true, true);
			} else if (id == 4) {
				return new Playerr(Sys.spriteRoot + "Decorate1_12", true, true);
			} else if (id == 5) {
				return new Playerr(Sys.spriteRoot + "Decorate1_17", true, true);
			} else if (id == 6) {
				return new Playerr(Sys.spriteRoot + "Decorate1_18", true, true);
			} else if (id == 7) {
				return new Playerr(Sys.spriteRoot + "Decorate1_16", true, true);
			} else if (id == 8) {
				return new Playerr(Sys.spriteRoot + "Decorate1_13", true, true);
			} else if (id == 9) {
				return new Playerr(Sys.spriteRoot + "Decorate1_19", true, true);
			} else if (id == 10) {
				return new Playerr(Sys.spriteRoot + "Decorate1_20", true, true);
			} else if (id == 11) {
				return new Playerr(Sys.spriteRoot + "Decorate1_21", true, true);
			}
			break;
		case 1:
			if (id == 0) {
				return new Playerr(Sys.spriteRoot + "Decorate2_10", true, true);
			} else if (id == 1) {
				return new Playerr(Sys.spriteRoot + "Decorate2_11", true, true);
			} else if (id == 2) {
				return new Playerr(Sys.spriteRoot + "Decorate2_15", true, true);
			} else if (id == 3) {
				return new Playerr(Sys.spriteRoot + "Decorate2_14", true, true);
			} else if (id == 4) {
				return new Playerr(Sys.spriteRoot + "Decorate2_12", true, true);
			} else if (id == 5) {
				return new Playerr(Sys.spriteRoot + "Decorate2_17", true, true);
			} else if (id == 6) {
				return new Playerr(Sys.spriteRoot + "Decorate2_18", true, true);
			} else if (id == 7) {
				return new Playerr(Sys.spriteRoot + "Decorate2_16", true, true);
			} else if (id == 8) {
				return new Playerr(Sys.spriteRoot + "Decorate2_13", true, true);
			} else if (id == 9) {
				return new Playerr(Sys.spriteRoot + "Decorate2_19", true, true);
			} else if (id == 10) {
				return new Playerr(Sys.spriteRoot + "Decorate2_20", true, true);
			} else if (id == 11) {
				return new Playerr(Sys.spriteRoot + "Decorate2_21", true, true);
			}
			break;
		case 2:
			if (id == 0) {
				return new Playerr(Sys.spriteRoot + "Decorate3_10", true, true);
			} else if (id == 1) {
				return new Playerr(Sys.spriteRoot + "Decorate3_11", true, true);
			} else if (id == 2) {
				return new Playerr(Sys.spriteRoot + "Decorate3_15", true, true);
			} else if (id == 3) {
				return new Playerr(Sys.spriteRoot + "Decorate3_14", true, true);
			} else if (id == 4) {
				return new Playerr(Sys.spriteRoot + "Decorate3_12", true, true);
			} else if (id == 5) {
				return new Playerr(Sys.spriteRoot + "Decorate3_17", true, true);
			} else if (id == 6) {
				return new Playerr(Sys.spriteRoot + "Decorate3_18", true, true);
			} else if (id == 7) {
				return new Playerr(Sys.spriteRoot + "Decorate3_16", true, true);
			} else if (id == 8) {
				return new Playerr(Sys.spriteRoot + "Decorate3_13", true, true);
			} else if (id == 9) {
				return new Playerr(Sys.spriteRoot + "Decorate3_19", true, true);
			} else if (id == 10) {
				return new Playerr(Sys.spriteRoot + "Decorate3_20", true, true);
			} else if (id == 11) {
				return new Playerr(Sys.spriteRoot + "Decorate3_21", true, true);
			}
			break;
		case 3:
			if (id == 0) {
				return new Playerr(Sys.spriteRoot + "Decorate4_10", true, true);
			} else if (id == 1) {
				return new Playerr(Sys.spriteRoot + "Decorate4_11", true, true);
			} else if (id == 2) {
				return new Playerr(Sys.spriteRoot + "Decorate4_15", true, true);
			} else if (id == 3) {
				return new Playerr(Sys.spriteRoot + "Decorate4_14", true, true);
			} else if (id == 4) {
				return new Playerr(Sys.spriteRoot + "Decorate4_12", true, true);
			} else if (id == 5) {
				return new Playerr(Sys.spriteRoot + "Decorate4_17", true, true);
			} else if (id == 6) {
				return new Playerr(Sys.spriteRoot + "Decorate4_18", true, true);
			} else if (id == 7) {
				return new Playerr(Sys.spriteRoot + "Decorate4_16", true, true);
			} else if (id == 8) {
				return new Playerr(Sys.spriteRoot + "Decorate4_13", true, true);
			} else if (id == 9) {
				return new Playerr(Sys.spriteRoot + "Decorate4_19", true, true);
			} else if (id == 10) {
				return new Playerr(Sys.spriteRoot + "Decorate4_20", true, true);
			} else if (id == 11) {
				return new Playerr(Sys.spriteRoot + "Decorate4_21", true, true);
			}
			break;

		}
		// Reached for a mission outside 0 to 3, or for an id outside 0 to 11 in any mission.
		return null;
	}

	/**
	 * Builds one map piece from a 1-based map id: the frame is id - 1, and the space grid comes
	 * from the mission's table at index id - 1. A stove or desk takes the current size of its
	 * vector as its own index before being appended, so the first stove gets 0 and the second gets
	 * 1. Example: mission 1 with id 12 makes a KitStove with frame 11 and the decorate1 grid.
	 */
	public Furniture getLogicDec(int id, int cellx, int celly,
			Vector<Furniture> stoveVector, Vector<Furniture> deskVector) {
		// Built up front and kept only when the id matches none of the special cases below.
		Furniture furn = new Furniture(this.decorate);
		FurnPer furnPer = null;
		switch (mission) {
		case 0:
			// Looked up before the id checks, so every branch, including the shared code at the
			// end, uses the same grid.
			furnPer = getMisson1SpaceCell(id - 1);
			// Mission 0 uses ids 9, 13 and 14 for kitchen, stove and desk.
			if (id == 9) {
				furn = new KitChen(this.decorate, mission);
				furn.setFrameId(id - 1);
				furn.setFurnitureSpace(furnPer.space);
				furn.setCell(cellx, celly);
				return furn;
			} else if (id == 13) {
				furn = new KitStove(this.decorate);
				furn.setFrameId(id - 1);
				furn.setFurnitureSpace(furnPer.space);
				furn.setCell(cellx, celly);
				((KitStove) furn).setKitStoveId(stoveVector.size());
				// The index was read before this add, so it equals the stove's position in
				// stoveVector.
				stoveVector.add(furn);
				return furn;
			} else if (id == 14) {
				furn = new KitDesk(this.decorate);
				furn.setFrameId(id - 1);
				furn.setFurnitureSpace(furnPer.space);
				furn.setCell(cellx, celly);
				((KitDesk) furn).setKitDeskId(deskVector.size());
				// Same rule as for stoves: the desk's index equals its position in deskVector.
				deskVector.add(furn);
				return furn;
			}
			break;
		case 1:
			// Mission 1 uses ids 5, 12 and 10 for kitchen, stove and desk.
			furnPer = getMisson2SpaceCell(id - 1);
			if (id == 5) {
				furn = new KitChen(this.decorate, mission);
				furn.setFrameId(id - 1);
				furn.setFurnitureSpace(furnPer.space);
				furn.setCell(cellx, celly);
				return furn;
			} else if (id == 12) {
				furn = new KitStove(this.decorate);
				furn.setFrameId(id - 1);
				furn.setFurnitureSpace(furnPer.space);
				furn.setCell(cellx, celly);
				((KitStove) furn).setKitStoveId(stoveVector.size());
				stoveVector.add(furn);
				return furn;
			} else if (id == 10) {
				furn = new KitDesk(this.decorate);
				furn.setFrameId(id - 1);
				furn.setFurnitureSpace(furnPer.space);
				furn.setCell(cellx, celly);
				((KitDesk) furn).setKitDeskId(deskVector.size());
				deskVector.add(furn);
				return furn;
			}
			break;
		case 2:
			// Mission 2 uses ids 7, 12 and 11 for kitchen, stove and desk.
			furnPer = getMisson3SpaceCell(id - 1);
			if (id == 7) {
				furn = new KitChen(this.decorate, mission);
				furn.setFrameId(id - 1);
				furn.setFurnitureSpace(furnPer.space);
				furn.setCell(cellx, celly);
				return furn;
			} else if (id == 12) {
				furn = new KitStove(this.decorate);
				furn.setFrameId(id - 1);
				furn.setFurnitureSpace(furnPer.space);
				furn.setCell(cellx, celly);
				((KitStove) furn).setKitStoveId(stoveVector.size());
				stoveVector.add(furn);
				return furn;
			} else if (id == 11) {
				furn = new KitDesk(this.decorate);
				furn.setFrameId(id - 1);
				furn.setFurnitureSpace(furnPer.space);
				furn.setCell(cellx, celly);
				((KitDesk) furn).setKitDeskId(deskVector.size());
				deskVector.add(furn);
				return furn;
			}
			break;
		case 3:
			// Mission 3 uses ids 9, 11 and 15 for kitchen, stove and desk.
			furnPer = getMisson4SpaceCell(id - 1);
			if (id == 9) {
				furn = new KitChen(this.decorate, mission);
				furn.setFrameId(id - 1);
				furn.setFurnitureSpace(furnPer.space);
				furn.setCell(cellx, celly);
				return furn;
			} else if (id == 11) {
				furn = new KitStove(this.decorate);
				furn.setFrameId(id - 1);
				furn.setFurnitureSpace(furnPer.space);
				furn.setCell(cellx, celly);
				((KitStove) furn).setKitStoveId(stoveVector.size());
				stoveVector.add(furn);
				return furn;
			} else if (id == 15) {
				furn = new KitDesk(this.decorate);
				furn.setFrameId(id - 1);
				furn.setFurnitureSpace(furnPer.space);
				furn.setCell(cellx, celly);
				((KitDesk) furn).setKitDeskId(deskVector.size());
				deskVector.add(furn);
				return furn;
			}
			break;
		}
		// Reached for every id that is not special in its mission; stoveVector and deskVector are
		// left unchanged.
		furn.setFrameId(id - 1);
		furn.setFurnitureSpace(furnPer.space);
		furn.setCell(cellx, celly);
		return furn;
	}

	/**
	 * Unlike getLogicDec, uses id as the frame index directly, with no -1 shift.
	 */
	public void DrawDecorate(Graphics g, int id, int screenPosX, int screenPosY) {
		this.decorate.getFrame(id).paintFrame(g, screenPosX, screenPosY);
	}

	/**
	 * Maps a 0-based index to a mission 0 grid: indexes 1, 2 and 6 share wall1_1, and indexes 4
	 * and 7 share wall1_4. This table has no default branch, so an index outside 0 to 15 leaves
	 * space null.
	 */
	private FurnPer getMisson1SpaceCell(int id) {
		FurnPer furnPer = new FurnPer();
		switch (id) {
		case 0:
			furnPer.space = wall1_0;
			break;
		case 1:
			furnPer.space = wall1_1;
			break;
		case 2:
			furnPer.space = wall1_1;
			break;
		case 3:
			furnPer.space = wall1_3;
			break;
		case 4:
			furnPer.space = wall1_4;
			break;
		case 5:
			furnPer.space = wall1_5;
			break;
		case 6:
			furnPer.space = wall1_1;
			break;
		case 7:
			furnPer.space = wall1_4;
			break;
		case 8:
			furnPer.space = wall1_8;
			break;
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
			furnPer.space = decorate1;
			break;
		}

		return furnPer;
	}

	/**
	 * Indexes 9 to 15 get the single-entry decorate1; any other index, including -1 from a map id
	 * of 0, gets decorate0.
	 */
	private FurnPer getMisson2SpaceCell(int id) {
		FurnPer furnPer = new FurnPer();
		switch (id) {
		case 0:
			furnPer.space = wall2_0;
			break;
		case 1:
			furnPer.space = wall2_1;
			break;
		case 2:
			furnPer.space = wall2_2;
			break;
		case 3:
			furnPer.space = wall2_3;
			break;
		case 4:
			furnPer.space = wall2_4;
			break;
		case 5:
			furnPer.space = wall2_3;
			break;
		case 6:
			furnPer.space = wall2_1;
			break;
		case 7:
			furnPer.space = wall2_7;
			break;
		case 8:
			furnPer.space = wall2_8;
			break;
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
			furnPer.space = decorate1;
			break;
		default:
			furnPer.space = decorate0;
			break;
		}

		return furnPer;
	}

	/**
	 * Same layout as the mission 1 table, except that decorate1 runs up to index 16.
	 */
	private FurnPer getMisson3SpaceCell(int id) {
		FurnPer furnPer = new FurnPer();
		switch (id) {
		case 0:
			furnPer.space = wall3_0;
			break;
		case 1:
			furnPer.space = wall3_1;
			break;
		case 2:
			furnPer.space = wall3_1;
			break;
		case 3:
			furnPer.space = wall3_3;
			break;
		case 4:
			furnPer.space = wall3_4;
			break;
		case 5:
			furnPer.space = wall3_5;
			break;
		case 6:
			furnPer.space = wall3_6;
			break;
		case 7:
			furnPer.space = wall3_4;
			break;
		case 8:
			furnPer.space = wall3_8;
			break;
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
			furnPer.space = decorate1;
			break;
		default:
			furnPer.space = decorate0;
			break;
		}

		return furnPer;
	}

	/**
	 * decorate1 covers indexes 9 to 17 here, the widest range among the four tables.
	 */
	private FurnPer getMisson4SpaceCell(int id) {
		FurnPer furnPer = new FurnPer();
		switch (id) {
		case 0:
			furnPer.space = wall4_0;
			break;
		case 1:
			furnPer.space = wall4_1;
			break;
		case 2:
			furnPer.space = wall4_2;
			break;
		case 3:
			furnPer.space = wall4_3;
			break;
		case 4:
			furnPer.space = wall4_4;
			break;
		case 5:
			furnPer.space = wall4_5;
			break;
		case 6:
			furnPer.space = wall4_6;
			break;
		case 7:
			furnPer.space = wall4_7;
			break;
		case 8:
			furnPer.space = wall4_8;
			break;
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
			furnPer.space = decorate1;
			break;
		default:
			furnPer.space = decorate0;
			break;
		}

		return furnPer;
	}

	/**
	 * Holder for the grid picked by a table lookup; each call makes a new holder, but the grid it
	 * points to is one of the shared fields above, not a copy.
	 */
	class FurnPer {
		public int[][] space;
	}
}
