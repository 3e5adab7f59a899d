/*
 * Holds the floor grid, a line×row array of ints read from an edit file, where any non-zero cell
 * is a floor tile. All floor tiles are drawn with one block id, and that id is the only value save
 * and load persist. In the desk-placing state it also tints the greeting cells and the take-menu
 * cell. It also answers whether a cell is floor and whether it lies inside the kitchen rectangle.
 */
package com.ralrelio.mapParse;

import com.brivavan.engine.storage.DataBase;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.Restaurant.RestMapManager;

import java.io.DataInputStream;
import java.io.IOException;

public class MapFloorData extends FairyMap {
	private String mapName;
	private int BlockId = 0;
	private Block block;
	private int line,row;

	public MapFloorData(Block block,int line,int row) {
		this.block = block;
		this.line = line;
		this.row = row;
	}

	@Override
	public void paint(Graphics g) {
		for (int i = 0; i < data.length; i++) {
			for (int j = 0; j < data[i].length; j++) {
				if (data[i][j] == 0) {
					continue;
				}
				block.drawBlock(g, BlockId, i, j);
			}
		}
		// Greet and menu positions are {x, y} pairs, so they are passed to drawBlock swapped to
		// match the (i, j) order used for floor tiles. Block 1 is drawn with a red tint at 0.2
		// alpha, and the colour is reset to opaque white after each draw so later drawing is not
		// tinted.
		if(RestMapManager.instance.state == RestMapManager.STATE_PUTDESK){
			int[][] greetCell = BaseMapManager.instance.peronHandler.getGreetPos();
			for(int i = 0; i < greetCell.length; i++){
				g.setColor(1, 0, 0, 0.2f);
				block.drawBlock(g, 1, greetCell[i][1], greetCell[i][0]);
				g.setColor(1,1,1,1f);
			}
			
			int[] cook = BaseMapManager.instance.peronHandler.kitchen.getTakeMenuCell();
			g.setColor(1, 0, 0, 0.2f);
			block.drawBlock(g, 1, cook[1], cook[0]);
			g.setColor(1,1,1,1f);
		}
		
	}

	@Override
	public void save(DataBase dataBase) {
		dataBase.putInt(BlockId);
	}

	@Override
	public void load(DataInputStream dis) throws IOException {
		BlockId = dis.readInt();
		setBlockDefault(BlockId);
	}

	public void setBlockDefault(int id) {
		BlockId = id;
	}

	public int getBlockId() {
		return BlockId;
	}

	/**
	 * Takes (y, x) while getData takes (x, y); both index data[y][x].
	 */
	public void setData(int y, int x, int flag) {
		data[y][x] = flag;
	}

	public int getData(int x, int y) {
		return data[y][x];
	}

	@Override
	public void loadEditFile(DataInputStream dis, int line, int row,
			int mission) throws Exception {
		mapName = dis.readUTF();
		data = new int[line][row];
		for (int i = 0; i < line; i++) {
			for (int j = 0; j < row; j++) {
				data[i][j] = dis.readInt();
			}
		}
	}

	/**
	 * Cells outside the grid return false instead of throwing.
	 */
	public boolean isOnFloor(int baisCellx,int baisCelly) {
		if(baisCellx < row && baisCellx >= 0 && baisCelly < line && baisCelly >= 0){
			if(data[baisCelly][baisCellx] != 0){
				return true;
			}
		}
		return false;
	}
	
	public boolean isOnKitchen(int baisCellx,int baisCelly) {
		if(baisCellx < row && baisCellx >= 0 && baisCelly < line && baisCelly >= 0){
			int[] curCell = CoreTran.switchToDirect(baisCellx, baisCelly);
			int[][] cellKit = BaseMapManager.instance.peronHandler.kitchen.getKitchenAreaCell();
			// Kitchen area entries 2 and 0 serve as the start and end corners in direct
			// coordinates. A cell counts as inside when both of its direct coordinates fall within
			// those bounds, ends included.
			int[] kitStart = CoreTran.switchToDirect(cellKit[2][0], cellKit[2][1]);
			int[] kitEnd = CoreTran.switchToDirect(cellKit[0][0], cellKit[0][1]);
			if(curCell[0] < kitStart[0] || curCell[0] > kitEnd[0] || curCell[1] < kitStart[1] || curCell[1] > kitEnd[1]){
				return false;
			}
			return true;
		}
		return false;
	}
	
}
