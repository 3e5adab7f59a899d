/*
 * Represents one decoration piece that occupies a single cell. Its playerId picks the frame to
 * draw from the shared "decorate" sprite. It can be mirrored horizontally, and it can draw a
 * placement shadow that is colored by whether each covered cell is usable. save and load keep its
 * cell, flip flag and id in a fixed order.
 */
package com.ralrelio.furniture;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.storage.DataBase;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.mapParse.CoreTran;
import com.ralrelio.mapParse.MapDecoLogicData;
import com.ralrelio.mapParse.MapFloorData;

import java.io.DataInputStream;

public class Decorate extends Furniture{
	public boolean isFilpX = false;
	public int playerId;
	public Decorate(int id) {
		// Passes null to the superclass constructor and then sets player itself. The footprint is
		// a single cell.
		super(null);
		playerId = id;
		this.player = new Playerr(Sys.spriteRoot + "decorate", true, true, false,true);
		DeskSpaceType=new int[][]{{100}};
		
	}
	
	/**
	 * Keeps the cell coordinates and moves pos to that cell's screen position.
	 */
	public void setCell(int cellx, int celly) {
		CellX = cellx;
		CellY = celly;
		int temp[] = CoreTran.getGeziPos(cellx, celly);
		pos.x = temp[0];
		pos.y = temp[1];
	}
	public void paint(Graphics g){
		// Draws nothing until isExist is set. When flipped, it uses an x scale of -1 to mirror the
		// frame.
		if(this.isExist){
			if(this.isFilpX){
				player.getFrame(this.playerId).paintFrame(g, this.pos.x, this.pos.y,0
						, false, -1, 1);
			}else{
				player.getFrame(this.playerId).paintFrame(g, this.pos.x, this.pos.y,0
						, false, 1, 1);
			}
		}
	}
	
	/**
	 * 绘制阴影
	 * @param g 游戏画布
	 * @param frame 阴影帧
	 * @param logicData 地图逻辑值
	 * @param data 地板值
	 */
	public void paintShadow(Graphics g,TextureRegion frame,
			MapDecoLogicData logicData, MapFloorData data) {
		try{
			// Walks the footprint from its top-left cell in direct coordinates and converts each
			// cell back to bias coordinates for the map lookups.
			int hor = getFurnitureSpace()[0].length;
			int line = getFurnitureSpace().length;
			int[] direct = CoreTran.switchToDirect(CellX, CellY);// 获得左上角的直角错位值
			for (int i = 0; i < line; i++) {
				for (int j = 0; j < hor; j++) {
					// 循环点
					int[] bais = CoreTran.switchToBias(direct[0] + j, direct[1]
							+ i);
					int shadPos[] = CoreTran.getGeziPosLT(bais[0], bais[1]);
					// A cell gets the first color only when it is unblocked floor, is not kitchen,
					// and is not a tell cell or a greet cell. Any other cell gets the second
					// color.
					if (!logicData.CellFlag[bais[1]][bais[0]].isHaveBlock()// 如果不牵扯到不能走的地方
							&& data.isOnFloor(bais[0], bais[1])
							&& !data.isOnKitchen(bais[0],bais[1]) 
							&& !FurnitureManager.isInTellCell(bais[0], bais[1]) // 不能在接待点
							&& !FurnitureManager.isInGreetCell(bais[0], bais[1]) 
							) {
						g.setColor(-1433603410);
					} else {
						g.setColor(-1426876519);
					}
					g.draw(frame, shadPos[0], shadPos[1]);
					// Resets the tint to opaque white after each cell so that later drawing is not
					// tinted.
					g.setColor(1, 1, 1, 1f);
				}
			}
		}catch(ArrayIndexOutOfBoundsException ex){
			
		}

	}
	public void switchState(){
		isFilpX = !isFilpX;
	}
	/**
	 * Writes CellX, CellY, isFilpX and playerId in that order. load reads them back in the same
	 * order.
	 */
	public void save(DataBase dataBase) {
		dataBase.putInt(CellX);
		dataBase.putInt(CellY);
		dataBase.putBool(isFilpX);
		dataBase.putInt(playerId);
	}

	public void load(DataInputStream din) throws Exception {
		CellX = din.readInt();
		CellY = din.readInt();
		// Recomputes pos from the loaded cell, because pos itself is not saved.
		setCell(CellX, CellY);
		isFilpX =din.readBoolean();
		playerId = din.readInt();
	}
}
