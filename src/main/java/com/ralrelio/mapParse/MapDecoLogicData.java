/*
 * Holds a map's logic layer: the list of placed furniture (vectorBlock), a line×row grid of Cell
 * objects that records which furniture covers each cell, two doors, and separate stove and desk
 * lists used to bind staff. A footprint is placed by converting its anchor cell with
 * CoreTran.switchToDirect, offsetting by each non-zero footprint entry, and converting back with
 * switchToBias; the grid is indexed [y][x]. updataCellFlag rebuilds the grid from vectorBlock, so
 * the list is what counts. save and load handle only the doors and the decoration id, and both
 * need the doors to exist already.
 */
package com.ralrelio.mapParse;

import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.storage.DataBase;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.Restaurant.SourceManager;
import com.ralrelio.furniture.Board;
import com.ralrelio.furniture.Decorate;
import com.ralrelio.furniture.Door;
import com.ralrelio.furniture.Furniture;
import com.ralrelio.furniture.KitDesk;
import com.ralrelio.furniture.KitStove;
import com.ralrelio.person.Staff;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class MapDecoLogicData extends FairyMap {
	private String mapName;
	private int wallId;
	private Vector<Furniture> vectorBlock = new Vector<Furniture>();

	public Cell[][] CellFlag;
	private int line,row;
	public LogicDecorate decorate;
	public Door door1,door2;
	/**
	 * For each mission index, the two {x, y} cells where addDoor puts door1 and door2.
	 */
	private int[][][] door = {{{10,29},{12,26}},{{13,34},{14,31}},{{15,35},{17,32}},{{18,49},{20,46}}};
	
	private Vector<Furniture> stoveVector = new Vector<Furniture>();
	private Vector<Furniture> deskVector = new Vector<Furniture>();

	public MapDecoLogicData(LogicDecorate decorate, int line, int row) {
		this.decorate = decorate;
		this.line = line;
		this.row = row;
		// clear() builds the empty grid, so CellFlag can take furniture straight after
		// construction.
		clear();
	}

	/**
	 * Binds a staff member to the desk and stove next to its cook cell. Cook cells 0 and 1 have
	 * the desk in neighbour direction 1 and the stove in direction 5; other cook cells swap the
	 * two directions. Only the first desk and first stove on the matching cell get the staff, and
	 * when none matches nothing is bound.
	 */
	public void findKit(Staff staff){
		int staffCell[] = BaseMapManager.instance.peronHandler.kitchen.getCookCell(staff.CookCell_Id);
		int deskCell[] = null;
		int stoveCell[] = null;
		
		if(staff.CookCell_Id == 0 || staff.CookCell_Id == 1){
			deskCell = CoreTran.GetNearCell(staffCell[0], staffCell[1], 1);
			stoveCell = CoreTran.GetNearCell(staffCell[0], staffCell[1], 5);
		}else{
			deskCell = CoreTran.GetNearCell(staffCell[0], staffCell[1], 5);
			stoveCell = CoreTran.GetNearCell(staffCell[0], staffCell[1], 1);
		}
		
		int vSize = deskVector.size();
		for(int i = 0; i < vSize; i++){
			Furniture furn = deskVector.get(i);
			if(furn.CellX == deskCell[0] && furn.CellY == deskCell[1]){
				((KitDesk)furn).setStaff(staff);
				break;
			}
		}
		
		vSize = stoveVector.size();
		for(int i = 0; i < vSize; i++){
			Furniture furn = stoveVector.get(i);
			if(furn.CellX == stoveCell[0] && furn.CellY == stoveCell[1]){
				((KitStove)furn).setStaff(staff);
				break;
			}
		}
	}
	
	public void clear() {
		clearCell();
		vectorBlock.removeAllElements();
		door1 = null;
		door2 = null;
	}
	
	public void clearCell() {
		CellFlag = new Cell[line][row];
		for (int i = 0; i < line; i++) {
			for (int j = 0; j < row; j++) {
				CellFlag[i][j] = new Cell(i, j);
			}
		}
	}

	@Override
	public void save(DataBase dataBase) {
		// Writes door1, door2, then the decoration id; load reads them back in the same order.
		// Both methods dereference the doors, so addDoor must have run first.
		door1.save(dataBase);
		door2.save(dataBase);
		dataBase.putInt(decorate.getDecorateId());
	}

	@Override
	public void load(DataInputStream dis) throws IOException {
		door1.load(dis);
		door2.load(dis);
		int decId = dis.readInt();
		// switchDeco hands the new animation to furniture already in vectorBlock, so furniture
		// should be loaded before this call.
		switchDeco(decId);
	}

	/**
	 * A grid cell's list of the furniture covering it; each change replaces the array instead of
	 * resizing it.
	 */
	public class Cell {
		Furniture[] block = new Furniture[0];
		public int line, row;

		public Cell(int line, int row) {
			this.line = line;
			this.row = row;
		}

		public void addBlock(Furniture id) {
			Furniture[] addData = new Furniture[block.length + 1];
			for (int i = 0; i < block.length; i++) {
				addData[i] = block[i];
			}
			addData[block.length] = id;
			block = addData;
		}

		/**
		 * Builds an array one shorter, shifting later entries down once the first entry that is
		 * the same object (==) as furn is reached; an empty cell is left as it is.
		 */
		public void delBlock(Furniture furn) {
			if (block.length > 0) {
				boolean flag = false;
				Furniture tmp[] = new Furniture[block.length - 1];
				for (int i = 0; i < tmp.length; i++) {
					if (furn == block[i]) {
						flag = true;
					}
					tmp[i] = block[i + (flag ? 1 : 0)];
				}
				block = tmp;
			}
		}

		public void clearBlock() {
			this.block = new Furniture[0];
		}

		public boolean isHaveBlock() {
			return block.length == 0 ? false : true;
		}

		public Furniture[] getFurniture() {
			return block;
		}
	}

	/**
	 * For footprint entry [i][j], the marked cell is the anchor's direct coordinates plus (j, i).
	 * switchToBias returns {x, y}, hence CellFlag[y][x]. Example: a 1×2 footprint {{1,1}} marks
	 * direct cells (dx, dy) and (dx+1, dy). The furniture is also appended to vectorBlock and the
	 * manager is told to refresh its logic data.
	 */
	public void AddFurniture(int baisCellx, int baisCelly, Furniture furniture) {
		int[][] spaceType = furniture.getFurnitureSpace();
		int[] directCell = CoreTran.switchToDirect(baisCellx, baisCelly);
		for (int i = 0; i < spaceType.length; i++) {
			for (int j = 0; j < spaceType[0].length; j++) {
				if (spaceType[i][j] != 0) {
					int[] swData = CoreTran.switchToBias(directCell[0] + j,directCell[1]+i);
					CellFlag[swData[1]][swData[0]].addBlock(furniture);
				}
			}
		}
		vectorBlock.add(furniture);
		BaseMapManager.instance.updataLogicData();
	}

	/**
	 * Removes the desk only from the list; the grid rebuild that follows drops its cells because
	 * the grid is rebuilt from that list.
	 */
	public void removeDesk(Board desk) {
		vectorBlock.remove(desk);
		updataCellFlag();
	}
	
	public void removeFurniture(Furniture furniture) {
		vectorBlock.remove(furniture);
		
		int[][] spaceType = furniture.getFurnitureSpace();
		int[] directCell = CoreTran.switchToDirect(furniture.CellX, furniture.CellY);
		for (int i = 0; i < spaceType.length; i++) {
			for (int j = 0; j < spaceType[0].length; j++) {
				if (spaceType[i][j] != 0) {
					int[] swData = CoreTran.switchToBias(directCell[0] + j,directCell[1]+i);
					CellFlag[swData[1]][swData[0]].delBlock(furniture);
				}
			}
		}
		// The cells were already cleared one by one above, but the grid is rebuilt from the list
		// anyway before the manager is notified.
		updataCellFlag();
		BaseMapManager.instance.updataLogicData();
	}
	
	public void updataCellFlag(){
		clearCell();
		Furniture temp;
		int size = vectorBlock.size();
		for(int i = 0; i < size; i++){
			temp = vectorBlock.get(i);
			AddPointFlagInit(temp.CellX, temp.CellY, temp);
		}
	}
	
	/**
	 * Uses the same footprint mapping as AddFurniture but neither appends to vectorBlock nor
	 * notifies the manager, so the rebuild loop does not duplicate list entries.
	 */
	public void AddPointFlagInit(int baisCellx, int baisCelly, Furniture furniture) {
		int[][] spaceType = furniture.getFurnitureSpace();
		int[] directCell = CoreTran.switchToDirect(baisCellx, baisCelly);
		int[] swData;
		for (int i = 0; i < spaceType.length; i++) {
			for (int j = 0; j < spaceType[0].length; j++) {
				swData = CoreTran.switchToBias(directCell[0] + j, directCell[1] + i);
				if (spaceType[i][j] != 0) {
					CellFlag[swData[1]][swData[0]].addBlock(furniture);
				}
			}
		}
	}

	/**
	 * Arguments are (x, y) but the grid is read as [y][x]; the result is the first furniture
	 * covering that cell, or null for an empty cell.
	 */
	public Furniture getSelectFurniture(int baisCellx, int baisCelly) throws Exception {
		Furniture[] furn = CellFlag[baisCelly][baisCellx].getFurniture();
		return 0 < furn.length ? furn[0] : null;
		}

	@Override
	public void paint(Graphics g) {
		int size = vectorBlock.size();
		for (int i = 0; i < size; i++) {
			vectorBlock.get(i).paint(g);
		}
	}

	public Vector<Furniture> getAllFurniture() {
		return vectorBlock;
	}

	public void logic() {
		int size = vectorBlock.size();
		for (int i = 0; i < size; i++) {
			vectorBlock.get(i).logic();
		}
	}

	/**
	 * The stream holds the map name, then one count plus that many furniture ids for every cell in
	 * line-major order. Each id is turned into furniture at column j, line i by getLogicDec, which
	 * is also given the stove and desk lists. CellFlag is not touched here and shows the new
	 * furniture only after updataCellFlag runs, which addDoor does.
	 */
	@Override
	public void loadEditFile(DataInputStream dis, int line, int row,
			int mission) throws Exception {
		stoveVector.removeAllElements();
		deskVector.removeAllElements();
		vectorBlock.removeAllElements();
		mapName = dis.readUTF();
		for (int i = 0; i < line; i++) {
			for (int j = 0; j < row; j++) {
				int length = dis.readInt();
				Furniture temp[] = new Furniture[length];
				for (int z = 0; z < length; z++) {
					int id = dis.readInt();
					temp[z] = decorate.getLogicDec(id, j, i, stoveVector, deskVector);
					vectorBlock.add(temp[z]);
				}
			}
		}
	}

	/**
	 * door[mission] supplies the two cells, so a mission outside 0..3 throws before the switch
	 * runs. id 0 picks a per-mission frame pair (0/1, 2/3, 4/5 or 6/7 for missions 0 to 3), while
	 * ids 1 to 3 give 8/9, 10/11 and 12/13 on every mission. Any other id keeps 0/1.
	 */
	public void addDoor(int mission,int id){
		int frameId1 = 0;
		int frameId2 = 1;
		int[][] cell = door[mission];
		switch (mission) {
		case 0:
			if(id == 0){
				// keeps the default frames 0 and 1
			}else if(id == 1){
				frameId1 = 8;
				frameId2 = 9;
			}else if(id == 2){
				frameId1 = 10;
				frameId2 = 11;
			}else if(id == 3){
				frameId1 = 12;
				frameId2 = 13;
			}
			break;
		case 1:
			if(id == 0){
				frameId1 = 2;
				frameId2 = 3;
			}else if(id == 1){
				frameId1 = 8;
				frameId2 = 9;
			}else if(id == 2){
				frameId1 = 10;
				frameId2 = 11;
			}else if(id == 3){
				frameId1 = 12;
				frameId2 = 13;
			}
			break;
		case 2:
			if(id == 0){
				frameId1 = 4;
				frameId2 = 5;
			}else if(id == 1){
				frameId1 = 8;
				frameId2 = 9;
			}else if(id == 2){
				frameId1 = 10;
				frameId2 = 11;
			}else if(id == 3){
				frameId1 = 12;
				frameId2 = 13;
			}
			break;
		case 3:
			if(id == 0){
				frameId1 = 6;
				frameId2 = 7;
			}else if(id == 1){
				frameId1 = 8;
				frameId2 = 9;
			}else if(id == 2){
				frameId1 = 10;
				frameId2 = 11;
			}else if(id == 3){
				frameId1 = 12;
				frameId2 = 13;
			}
			break;
		default:
			break;
		}
		door1 = new Door(SourceManager.instance.door);
		door1.setFrameId(frameId1);
		// A footprint of one empty row means the placement loops mark no cell, so the doors occupy
		// no grid cells.
		door1.setFurnitureSpace(new int[][]{new int[0]});
		door1.setCell(cell[0][0], cell[0][1]);
		
		door2 = new Door(SourceManager.instance.door);
		door2.setFrameId(frameId2);
		door2.setFurnitureSpace(new int[][]{new int[0]});
		door2.setCell(cell[1][0], cell[1][1]);
		
		vectorBlock.add(door1);
		vectorBlock.add(door2);
		
		updataCellFlag();
	}
	
	/**
	 * id is 1-based. For index = id - 1, values 0 to 7 give the mission's own pair and 8, 9 and 10
	 * give the shared pairs. Example: id 10 gives index 9 and frames 10/11. Any other value leaves
	 * both frames at 0, and nothing changes if the doors do not exist yet.
	 */
	public void switchDoor(int mission,int id){
		int frameId1 = 0;
		int frameId2 = 0;
		int index = id - 1;
		switch (mission) {
		case 0:
			if(index >= 0 && index <= 7){
				frameId1 = 0;
				frameId2 = 1;
			}else if(index == 8){
				frameId1 = 8;
				frameId2 = 9;
			}else if(index == 9){
				frameId1 = 10;
				frameId2 = 11;
			}else if(index == 10){
				frameId1 = 12;
				frameId2 = 13;
			}
			break;
		case 1:
			if(index >= 0 && index <= 7){
				frameId1 = 2;
				frameId2 = 3;
			}else if(index == 8){
				frameId1 = 8;
				frameId2 = 9;
			}else if(index == 9){
				frameId1 = 10;
				frameId2 = 11;
			}else if(index == 10){
				frameId1 = 12;
				frameId2 = 13;
			}
			break;
		case 2:
			if(index >= 0 && index <= 7){
				frameId1 = 4;
				frameId2 = 5;
			}else if(index == 8){
				frameId1 = 8;
				frameId2 = 9;
			}else if(index == 9){
				frameId1 = 10;
				frameId2 = 11;
			}else if(index == 10){
				frameId1 = 12;
				frameId2 = 13;
			}
			break;
		case 3:
			if(index >= 0 && index <= 7){
				frameId1 = 6;
				frameId2 = 7;
			}else if(index == 8){
				frameId1 = 8;
				frameId2 = 9;
			}else if(index == 9){
				frameId1 = 10;
				frameId2 = 11;
			}else if(index == 10){
				frameId1 = 12;
				frameId2 = 13;
			}
			break;
		default:
			break;
		}
		if(door1 == null || door2 == null){
			return;
		}
		door1.setFrameId(frameId1);
		door2.setFrameId(frameId2);
	}
	
	public void OpenDoor(){
		if(door1 == null || door2 == null){
			return;
		}
		door1.openDoor();
		door2.openDoor();
	}
	
	public void CloseDoor(){
		if(door1 == null || door2 == null){
			return;
		}
		door1.closeDoor();
		door2.closeDoor();
	}
	
	/**
	 * Stores the id, fetches that decoration's animation, and gives it to every piece of furniture
	 * except the two doors, Boards and Decorate instances, which keep their own.
	 */
	public void switchDeco(int id){
		wallId = id;
		decorate.setDecorateId(id);
		Playerr player = decorate.getDecorate();
		decorate.switchDecoreate(player);
		int size = vectorBlock.size();
		for(int i = 0; i < size; i++){
			Furniture furn = vectorBlock.get(i);
			if(furn == door1 || furn == door2 || furn instanceof Board || furn instanceof Decorate){
				continue;
			}
			furn.player = player;
		}
	}
	
	public int getWallId(){
		return wallId;
	}
	
}
