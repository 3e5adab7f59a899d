/*
 * Gives map objects a base: cell coordinates, pixel position, orientation, state, depth and an
 * animation frame that paint draws at pos while isExist. setCell and setGezi derive the position
 * from a cell in two ways: a CoreTran tile position plus half a block height, or plain grid
 * multiplication. updataDecide maps staggered cell coordinates into dCellX and dCellY.
 */
package com.ralrelio.person;

import com.badlogic.gdx.math.Vector2;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.util.Tool;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.mapParse.CoreTran;
import com.ralrelio.mapParse.MapMessage;

public class FairyObject {
    public static final int TYPE_DECORATE = 100;
    public boolean isExist = true;
    public Playerr player;
    public int CellX;
    public int CellY;
    public int dCellX;
    public int dCellY;
    public int orienta = 5;// 方向
    public Vector2 pos = new Vector2();
    public float depth = 0;// 深度

    public int state;


    /**
     * The default footprint is a single cell of type 1, and setFurnitureSpace replaces it.
     */
    public int[][] DeskSpaceType = {
            {1},
    };

    public int FrameId = 0;
    public int ObjectId = 0;

    public FairyObject() {
    }

    public FairyObject(Playerr player) {
        this.player = player;
        // Only this constructor draws a random depth. The others leave depth at 0.
        depth = Tool.getRandomFloat();
    }

    public FairyObject(Playerr pf, int animid) {
        player = pf;
        setFrameId(animid);
    }

    public void setFrameId(int id) {
        FrameId = id;
    }

    public void setPosition(float x, float y) {
        this.pos.x = x;
        this.pos.y = y;
    }

    public void setExistFlag(boolean isexst) {
        isExist = isexst;
    }

    public void setState(int s) {
        state = s;
    }

    public void setWalkORI(byte direc) {
        orienta = direc;
    }

    public void paint(Graphics g) {
        if (isExist) {
            player.getFrame(FrameId).paintFrame(g, pos.x, pos.y);
        }
    }

    public void logic() {
        if (!isExist) {
            return;
        }
    }

    public void setCell(int geziX, int geziY) {
        CellX = geziX;
        CellY = geziY;
        int[] temp = CoreTran.getGeziPos(geziX, geziY);
        pos.x = temp[0];
        pos.y = temp[1];
        pos.y += MapMessage.getBlockHeight() / 2;
    }

    public void updataDecide() {
        // With map row count 10 and CellX 2, odd CellY 5 gives dCellY 2+10-1-2=9 and dCellX
        // 2+2+1=5, and even CellY 4 gives dCellY 9 and dCellX 4. A negative odd CellY gives a
        // remainder of -1 and takes the even branch.
        if (CellY % 2 == 1) {
            dCellY = CellY / 2 + MapMessage.getMapRow() - 1 - CellX;
            dCellX = CellY / 2 + CellX + 1;
        } else {

            dCellY = MapMessage.getMapRow() - 1 + CellY / 2 - CellX;
            dCellX = CellY / 2 + CellX;
        }

    }

    public void setFurnitureSpace(int[][] spaces) {
        DeskSpaceType = spaces;
    }

    public int[][] getFurnitureSpace() {
        return DeskSpaceType;
    }

    public void setGezi(int geziX, int geziY, int blockWid, int blockHei) {
        this.CellX = geziX;
        this.CellY = geziY;
        // This is a plain rectangular grid, so cell (3,2) with 64x32 blocks lands at (192,64). It
        // uses no stagger and no half-block offset.
        pos.x = CellX * blockWid;
        pos.y = CellY * blockHei;
    }

}
