/*
 * Controls a visiting business sprite. It walks in along the first entry path, shows the
 * restaurant map's business display on arrival, then walks that path in reverse and removes itself
 * from SpriteManager. actState decides what arrival means. Moving advances the sprite each tick
 * and calls arriveGoal once the path check passes. save and load handle the same fields in the
 * same order, ending with the animation player.
 */
package com.ralrelio.person;

import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.storage.DataBase;
import com.brivavan.engine.util.Tool;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.mapParse.BaseMapManager;

import java.io.DataInputStream;

public class Business extends FairyPerson {

    public static final byte CUST_ENTER = 0;
    public static final byte CUST_LEAVE = 1;
    public byte actState = CUST_ENTER;

    public Business(Playerr pf, BaseMapManager bmm, PersonHandler handler) {
        super(pf, bmm, handler);
        // Replaces the player that the super constructor stored from pf with this sprite's own
        // animation.
        player = new Playerr(Sys.spriteRoot + "c_business", true, true, false, true);
        setLineSpeed(4);

        oriAniId = new int[]{0, 1, 2, 3};
    }

    public void goOnWork(int workOrder) {
        AniOri = -1;
        int[][] enterCells = handler.pathWay.getEnterRestWay()[0];
        int[][] enterPoints = handler.getMapPointEnter(enterCells);

        // Several visitors are staggered diagonally by workOrder, so order 2 starts 76 px right
        // and 38 px up from the first entry point.
        setPosition(enterPoints[0][0] + workOrder * 38, enterPoints[0][1] - workOrder * 19);
        caleCell();
        toWalktoGoal(enterPoints);

        setActState(CUST_ENTER);
    }



    /**
     * Only state 1 moves the sprite. Orientation 4 adds to x, opposite to case 3, and case 5
     * follows the path toward GoalX/GoalY.
     */
    public void Moving() {
        switch (state) {
            case 1:// 移动
                switch (orienta) {
                    case 1:
                        pos.y -= LineSpeed;
                        break;
                    case 2:
                        pos.y += LineSpeed;
                        break;
                    case 3:
                        pos.x -= LineSpeed;
                        break;
                    case 4:
                        pos.x += LineSpeed;
                        break;
                    case 5:// astar
                        // When the sprite is within one step of the goal it snaps there instead of
                        // overshooting. It only stops and runs arriveGoal when checkArriveGoal
                        // passes.
                        if (Tool.getDistance(pos.x, pos.y, GoalX, GoalY) < LineSpeed) {
                            setPosition(GoalX, GoalY);
                            if (checkArriveGoal()) {
                                StopAction(-1);
                                setState(0);
                                arriveGoal();

                            }
                        } else {
                            pos.x += Speed.x;
                            pos.y += Speed.y;
                        }
                        break;
                }
                break;
        }
    }

    public void leave() {
        toWalktoGoal(getMapPointLeave());
        setActState(CUST_LEAVE);
    }

    private void arriveGoal() {
        switch (actState) {
            // Arriving at the entrance shows the business display and at once starts the walk back
            // out.
            case CUST_ENTER:// 进的大门
                baseMapManager.restMap.showBesiness();
                leave();
                break;
            case CUST_LEAVE:// 到大门
                // Reaching the exit removes the sprite from the sprite manager, which ends its
                // visit.
                SpriteManager.instance.remPerson(this);
                break;

            default:
                break;
        }
    }

    @Override
    public void logic() {
        if (isExist) {
            player.playAction();
            Moving();
            caleCell();
        }
    }

    public void paint(Graphics g) {
        if (isExist) {
            // The net -38 offset draws the sprite above its foot position.
            int offdy = -46 + 8;

            player.paint(g, pos.x, pos.y + offdy);
            drawSayWord(g);
        }
    }

    public void setActState(byte s) {
        actState = s;
    }

    /**
     * Writes fields in a fixed order that load reads back one for one. Adding, removing or
     * reordering a field here needs the same change in load.
     */
    public void save(DataBase db) {
        db.putBool(isEventing);
        db.putInt(curShowEventTime);
        db.putInt(eventId);

        db.putFloat(pos.x);
        db.putFloat(pos.y);
        db.putInt(CellX);
        db.putInt(CellY);
        db.putFloat(LineSpeed);
        db.putFloat(Speed.x);
        db.putFloat(Speed.y);
        db.putInt(StepWalk);
        db.putFloat(GoalX);
        db.putFloat(GoalY);

        // The path is stored as its length followed by x,y pairs. load uses that length to rebuild
        // PosPoint.
        int len = PosPoint.length;
        db.putInt(len);
        for (int i = 0; i < len; i++) {
            db.putInt(PosPoint[i][0]);
            db.putInt(PosPoint[i][1]);

        }
        db.putBool(isExist);
        db.putInt(AniOri);
        db.putInt(orienta);

        db.putByte(actState);

        db.putInt(state);


        player.save(db);
    }

    public void load(DataInputStream input) throws Exception {
        isEventing = input.readBoolean();
        curShowEventTime = input.readInt();
        eventId = input.readInt();

        pos.x = input.readFloat();
        pos.y = input.readFloat();
        CellX = input.readInt();
        CellY = input.readInt();
        LineSpeed = input.readFloat();
        Speed.x = input.readFloat();
        Speed.y = input.readFloat();
        StepWalk = input.readInt();
        GoalX = input.readFloat();
        GoalY = input.readFloat();

        int len = input.readInt();
        PosPoint = new int[len][2];

        for (int i = 0; i < len; i++) {
            PosPoint[i][0] = input.readInt();
            PosPoint[i][1] = input.readInt();
        }

        isExist = input.readBoolean();
        AniOri = input.readInt();
        orienta = input.readInt();

        // actState was written as a byte, so it is read as a byte between orienta and state.
        actState = input.readByte();

        state = input.readInt();

        player.load(input);
    }

}
