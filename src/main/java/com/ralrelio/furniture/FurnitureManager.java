/*
 * Checks whether furniture fits on the restaurant grid and tracks the tables and decorations
 * placed on it. Each check takes the footprint size from getFurnitureSpace and converts the anchor
 * cell with CoreTran.switchToDirect. It then walks offsets in that direct space and converts each
 * cell back with switchToBias. Each cell is tested against the logic map, the floor data and the
 * greet and order-taking cells held by BaseMapManager.instance. putBoard and removeBoard keep the
 * shared logic map and the two lists here in step.
 */
package com.ralrelio.furniture;

import com.ralrelio.mapParse.BaseMapManager;
import com.ralrelio.mapParse.CoreTran;
import com.ralrelio.mapParse.MapDecoLogicData;
import com.ralrelio.mapParse.MapFloorData;

import java.util.Vector;

public class FurnitureManager {
	public Vector<Board> addDeskBoard=new Vector<Board>();
	public Vector<Decorate> addDecFurn=new Vector<Decorate>();
	public int decValue=0;
	public int comfortValue=0;
	
	/**
	 * Tests only the footprint. A 2-wide, 3-deep piece checks 6 cells, and the first cell that is
	 * blocked, off the floor, on the kitchen, the order-taking cell or a greet cell gives false.
	 */
	public boolean canPutDecFurn(Furniture board, MapDecoLogicData logicMap, MapFloorData floorData) {
		boolean canPutGrid = false;
		int counterX = board.getFurnitureSpace()[0].length;
		int counterY = board.getFurnitureSpace().length;
		int[] pos = CoreTran
				.switchToDirect(board.CellX, board.CellY);
		for (int k = 0; k < counterY; k++) {
			for (int i = 0; i < counterX; i++) {
				try {
					int[] bais = CoreTran.switchToBias(
							pos[0] + i, pos[1] + k);
					// CellFlag is indexed row first, so the bias y comes before x.
					if (logicMap.CellFlag[bais[1]][bais[0]].isHaveBlock()|| !floorData.isOnFloor(bais[0], bais[1]) ||floorData.isOnKitchen(bais[0], bais[1])
							|| isInTellCell(bais[0], bais[1]) || isInGreetCell(bais[0], bais[1]))
						return canPutGrid;
				} catch (Exception e) {
					// Any exception, such as an index past the map edge, counts as not placeable and
					// ends the check early.
					return canPutGrid;
				}
			}
		}
		return true;
	}
	/**
	 * 检查boad周围是否可以放装饰
	 */
	public boolean canPutFurnitureRound(Furniture board, MapDecoLogicData logicMap, MapFloorData floorData) {
		boolean canPutGrid = false;
		int counterX = board.getFurnitureSpace()[0].length;
		int counterY = board.getFurnitureSpace().length;
		int[] pos = CoreTran
				.switchToDirect(board.CellX, board.CellY);
		// Running from -1 to counter+1 adds a one-cell ring, so a 2 by 3 footprint checks a 4 by 5
		// area of 20 cells.
		for (int k = -1; k < counterY+1; k++) {
			for (int i = -1; i < counterX+1; i++) {
				try {
					int[] bais = CoreTran.switchToBias(
							pos[0] + i, pos[1] + k);
					CoreTran.getGeziPosLT(bais[0], bais[1]);
					if(isInGreetCell(bais[0],bais[1]))
						return canPutGrid;
					// A cell passes only when it is free and lies on floor or kitchen; unlike
					// canPutDecFurn, kitchen cells are allowed.
					if (!logicMap.CellFlag[bais[1]][bais[0]].isHaveBlock() && (floorData.isOnFloor(bais[0], bais[1]) ||floorData.isOnKitchen(bais[0], bais[1])))
						continue;
					else {
						return canPutGrid;
					}
				} catch (Exception e) {
					// Unlike canPutDecFurn, an exception here ends the check with true.
					return true;
				}
			}
		}
		return true;
	}	
	
	
	/**
	 * Uses the same ring scan as canPutFurnitureRound. A blocked cell on the outer ring still
	 * passes when every furniture on it is a Decorate, but any blocked cell inside the footprint
	 * gives false.
	 */
	public boolean canPutBoardRound(Furniture board, MapDecoLogicData logicMap, MapFloorData floorData) {
		boolean canPutGrid = false;
		int counterX = board.getFurnitureSpace()[0].length;
		int counterY = board.getFurnitureSpace().length;
		int[] pos = CoreTran
				.switchToDirect(board.CellX, board.CellY);
		for (int k = -1; k < counterY+1; k++) {
			for (int i = -1; i < counterX+1; i++) {
				try {
					int[] bais = CoreTran.switchToBias(
							pos[0] + i, pos[1] + k);
					CoreTran.getGeziPosLT(bais[0], bais[1]);
					if(isInGreetCell(bais[0],bais[1]))
						return canPutGrid;
					if(floorData.isOnFloor(bais[0], bais[1]) ||floorData.isOnKitchen(bais[0], bais[1])){
						if (!logicMap.CellFlag[bais[1]][bais[0]].isHaveBlock()){
							continue;
						}else if(k==-1||k==counterY||i==-1||i==counterX){
							// border cells may only be occupied by decorations
							Furniture[] temp=logicMap.CellFlag[bais[1]][bais[0]].getFurniture();
							// This continue only moves to the next furniture in the cell; once all
							// pass, the scan goes on to the next cell.
							for(Furniture f:temp)
							if((f instanceof Decorate))
								continue;
							else return canPutGrid;
						}
						else return canPutGrid;
					}
					else return canPutGrid;
				} catch (Exception e) {
					e.printStackTrace();
					// An exception counts as placeable.
					return true;
				}
			}
		}
		return true;
	}
	/**
	 * Linear scan over greet positions, each stored as an x, y pair in bias coordinates.
	 */
	public static boolean isInGreetCell(int bais0,int bais1){
		boolean is=true;
		int[][]greetCell=BaseMapManager.instance.peronHandler.getGreetPos();
		for(int i=0;i<greetCell.length;i++){
			if(bais0==greetCell[i][0] && bais1==greetCell[i][1])
			return is;
		}
		is=false;
		return is;
	}

	public static boolean isInTellCell(int bais0,int bais1){
		int[] waiterTellCell=BaseMapManager.instance.peronHandler.kitchen.getTakeMenuCell();
		if(bais0==waiterTellCell[0] && bais1==waiterTellCell[1])
			return true;
		return false;
	}
	/**
	 * The piece goes on the logic map before it is listed, so if AddFurniture throws it stays out
	 * of both lists and the error is only printed. Furniture that is neither Board nor Decorate
	 * goes on the map but into no list.
	 */
	public void putBoard(Furniture board,int baisCellx,int baisCelly){
		CoreTran.switchToDirect(baisCellx,baisCelly);
		board.setCell(baisCellx,baisCelly);
		MapDecoLogicData map=BaseMapManager.instance.getLogicDecMap();
		try {
			map.AddFurniture(baisCellx, baisCelly, board);
			if(board instanceof Board){
				addDeskBoard.add((Board)board);
				this.updataData();
			}else if(board instanceof Decorate){
				addDecFurn.add((Decorate)board);
				this.updataData();
			}
				
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void updataData(){
		
	}
	/**
	 * Drops the piece from its list first, then from the logic map.
	 */
	public void removeBoard(Furniture board){
		if(board instanceof Board){
			addDeskBoard.remove((Board)board);
			this.updataData();
		}else if(board instanceof Decorate){
			addDecFurn.remove((Decorate)board);
			this.updataData();
		}
		MapDecoLogicData map=BaseMapManager.instance.getLogicDecMap();
		map.removeFurniture(board);
	}
}
