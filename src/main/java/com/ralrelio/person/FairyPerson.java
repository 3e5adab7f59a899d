/*
 * Gives walking characters a base. It converts staggered cell coordinates to pixel centres, runs
 * A* searches through CoreTran and passes the resulting pixel points to toWalktoGoal. It also
 * shows a speech bubble for a fixed number of paints, and an event marker that expires after 450
 * runEventTime ticks or ends when a click lands inside the collision box. A click also opens the
 * game event.
 */
package com.ralrelio.person;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.util.Tool;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.Restaurant.RestMapManager;
import com.ralrelio.Restaurant.SourceManager;
import com.ralrelio.Restaurant.middlePainter;
import com.ralrelio.lan.Lan;
import com.ralrelio.mapParse.BaseMapManager;
import com.ralrelio.mapParse.CoreTran;
import com.ralrelio.mapParse.MapMessage;
import com.ralrelio.ui.FairyInform;

public class FairyPerson extends FairySprite {
    public BaseMapManager baseMapManager;
    public PersonHandler handler;

    public Playerr effect;
    public CollisionArea collision;

    private int personHeight = 100;

    private int ShowTime = 0;
    private String TalkContant = "你妹的";

    public boolean isEventing = false;
    public int curShowEventTime = 0;
    public int eventId = 0;

    public FairyPerson(Playerr pf, BaseMapManager bmm, PersonHandler handler) {
        baseMapManager = bmm;
        this.handler = handler;

        player = pf;
        effect = new Playerr(Sys.spriteRoot + "DeskFlag", true, true);
    }

    public void setGeziPos(int geziX, int geziY) {
        // Rows are staggered by half a block. With 64x32 blocks, odd cell (2,3) gives x 128+64=192
        // and y 96/2+16=64, while an even row would give x 128+32=160.
        pos.x = geziY % 2 == 0 ? MapMessage.getBlockWidth() * geziX + MapMessage.getBlockWidth() / 2 : MapMessage.getBlockWidth() * geziX + MapMessage.getBlockWidth();
        pos.y = MapMessage.getBlockHeight() * geziY / 2 + MapMessage.getBlockHeight() / 2;
    }

    public void paint(Graphics g) {
        super.paint(g);
        if (!isExist) {
            return;
        }
        player.paint(g, pos.x, pos.y);
        drawSayWord(g);
    }

    public void logic() {
        if (!isExist) {
            return;
        }

        Moving();

        // The cell is recomputed only while the sprite moves with a nonzero speed, so an idle or
        // stalled sprite keeps its cell.
        if (state == 1) {
            if (Speed.x != 0 || Speed.y != 0)
                caleCell();
        }
    }

    public boolean FindPath(int[] sgezi, int[] egezi) {
        // An empty A* result returns false and leaves the current walk untouched. Otherwise each
        // cell is converted with the same staggered formula as setGeziPos.
        int[][] pathPoint = CoreTran.toAstarPath(sgezi, egezi, baseMapManager.getMergeData(), baseMapManager.getDirectFloor());
        int[][] rePoint;
        if (pathPoint.length != 0) {
            rePoint = new int[pathPoint.length][pathPoint[0].length];
            for (int i = 0; i < rePoint.length; i++) {
                rePoint[i][0] = pathPoint[i][1] % 2 == 0 ? MapMessage.getBlockWidth() * pathPoint[i][0] + MapMessage.getBlockWidth() / 2 : MapMessage.getBlockWidth() * pathPoint[i][0] + MapMessage.getBlockWidth();
                rePoint[i][1] = pathPoint[i][1] * MapMessage.getBlockHeight() / 2 + MapMessage.getBlockHeight() / 2;
            }
            toWalktoGoal(rePoint);
            return true;
        }
        return false;
    }

    public CollisionArea getCollision() {
        CollisionArea ca = new CollisionArea();
        // collision is a box relative to pos, and it must be assigned before this call. The result
        // is a new box in map coordinates.
        ca.setBounds((int) (pos.x + collision.x), (int) (pos.y + collision.y), (int) collision.width, (int) collision.height);
        return ca;
    }

    public void say(String words) {
        // The bubble lasts 60 calls of drawSayWord, which counts ShowTime down, so it is measured
        // in painted frames.
        ShowTime = 60;
        TalkContant = words;
    }

    public void drawSayWord(Graphics g) {
        if (ShowTime > 0) {
            // The bubble is the text width plus 40 px padding, drawn as a nine-patch 33 px high
            // centred 100 px above the feet.
            float wordW = middlePainter.stringWidth(TalkContant) + 40;
            SourceManager.instance.deskFlag.getFrame(4).paintFrame(g, pos.x, pos.y - personHeight);
            SourceManager.instance.deskFlag.getFrame(0).paintNinePatch(g, pos.x, pos.y - personHeight, wordW, 33, 16);
            middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);
            g.setColor(0.92f, 0.5f, 0.6f, 1);
            middlePainter.drawString(g, TalkContant, pos.x, pos.y - personHeight, Graphics.HCENTER | Graphics.VCENTER);
            // Resets the colour to white so that later drawing is not tinted pink.
            g.setColor(1, 1, 1, 1);
            ShowTime--;
        }
    }

    public void leave() {
        toWalktoGoal(getMapPointLeave());
    }

    public int[][] getMapPointLeave() {
        int[][][] allPathWay = handler.pathWay.getEnterRestWay();

        int[][] leavePoints = new int[allPathWay[0].length][2];

        // first entry path walked in reverse
        for (int i = 0; i < leavePoints.length; i++) {
            // Cells are converted to pixels and stored in reverse, so entry cells A,B,C become
            // leave points C,B,A.
            leavePoints[leavePoints.length - 1 - i] = CoreTran.getGeziPos(allPathWay[0][i][0], allPathWay[0][i][1]);
        }
        return leavePoints;
    }

    public boolean leave2() {
        // 随机选择离开路径
        int length = handler.pathWay.getEnterRestWay().length;
        // A random start index is tried first, and the loop then wraps around. With 3 paths and
        // order 2 it tries 2, 0, 1. Each try searches from the current cell to that path's last
        // cell, and the loop stops at the first path found.
        int order = Tool.getRandom(length);
        // 出去路径
        int[][][] exitWays = handler.pathWay.getEnterRestWay();
        // 是否有找到路径
        boolean isFind = false;
        for (int i = 0; i < length; i++) {
            int ord = i + order;
            if (ord > length - 1) {
                ord -= length;
            }

            boolean isfint = FindPath(new int[]{CellX, CellY}, exitWays[ord][exitWays[ord].length - 1]);
            if (isfint) {
                isFind = true;
                break;
            }
        }
        if (!isFind) {
            // If no path is found, a red message is posted and false is returned, and the
            // character stays where it is.
            RestMapManager.inform.addMessage(Lan.ouNo, FairyInform.MESSAGE_RED);
            System.out.println("level2  is not find");
        }

        return isFind;
    }

    public void seatById() {

    }

    public void showEvent(int eventId) {
        isEventing = true;
        curShowEventTime = 0;
        this.eventId = eventId;
        // Starts the marker animation at action 7. Timing then depends on runEventTime being
        // called once per tick.
        effect.setAction(7, -1);
    }

    public void runEventTime() {
        if (isEventing) {
            curShowEventTime++;
            // After 450 ticks the marker ends on its own and eventFinish runs.
            if (curShowEventTime >= 450) {
                isEventing = false;
                effect.setEnd(true);
                eventFinish();
            }
        }
    }

    public void eventFinish() {

    }

    public void clickEvent(float tx, float ty) {
        if (isEventing) {
            CollisionArea temp = new CollisionArea();
            // Tests the click against the same offset box as getCollision. A hit opens the event
            // and ends the marker without calling eventFinish.
            temp.setBounds(pos.x + collision.x, pos.y + collision.y, collision.width, collision.height);
            boolean isCol = temp.contains(tx, ty);
            if (isCol) {
                RestMapManager.showGameEvent(eventId);
                isEventing = false;
                effect.setEnd(true);
            }
        }
    }

}
