/*
 * Animates pooled pickups that fly in a straight line from a start point to a target at 20 units
 * per logic tick, then credit their amount to RestData and mark themselves dead. newObject takes
 * the first null or dead slot in the static nodes array and doubles the array when every slot is
 * live. releasePool clears each animation and empties every slot. Callers run logic each frame and
 * paint with a camera offset.
 */
package com.ralrelio.mapParse;

import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.util.Tool;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.Restaurant.RestData;
import com.ralrelio.smallGame.BaseBullet;

public class PickableHUD extends BaseBullet {
    /**
     * Dead nodes stay in their slots so that newObject can revive them through set, and no new
     * object is allocated.
     */
    public static PickableHUD[] nodes = new PickableHUD[32];
    private static int currIndex = 0;
    public Playerr ani;
    public int aniNo;
    public float x, y;
    public int goldSum;
    
    public PickableHUD(Playerr ani, int aniNo, float x, float y, float tox, float toy, int goldSum) {
        set(ani, aniNo, x, y, tox, toy, goldSum);
    }
    
    /**
     * Resets every field, including dead, so a pooled dead instance becomes live again. It returns
     * this so newObject can hand back the revived node.
     */
    public PickableHUD set(Playerr ani, int aniNo, float x, float y, float tox, float toy, int goldSum) {
        this.ani = ani;
        this.aniNo = aniNo;
        this.x = x;
        this.y = y;
        this.tox = tox;
        this.toy = toy;
        this.goldSum = goldSum;

        this.lineSpeed = 20f;
        dead = false;

        return this;
    }

    public void paint(Graphics g, float offx, float offy) {
        if (!dead) {
            ani.getFrame(aniNo).paintFrame(g, this.x + offx, this.y + offy);
        }
    }

    public void logic() {
        if (!dead) {
            // The squared distance is cast to int before the root is taken. From (0,0) to (30,40)
            // the value is 2500 and the root is 50, which is at least 20, so the node steps. Once
            // it is within one step it snaps to the target and executes, so it never overshoots.
            if (Tool.sqrt(((int)((x-tox)*(x-tox)+(y-toy)*(y-toy)))) < lineSpeed) {//走个直线应该满足这个条件，就应该死掉
                x = tox;
                y = toy;
                execute();
            } else {
                // calcSpeed returns the per-tick x and y step toward the target, and this step is
                // added to the position.
                float[] sp = calcSpeed(x, y, tox, toy, lineSpeed);
                x += sp[0];
                y += sp[1];
            }
        }
    }
    
    public void execute() {
        if (!dead) {
            // Gold is credited at 100 per unit, so goldSum 3 adds 300. A heart adds goldSum as it
            // stands. Any other aniNo credits nothing but still dies.
            if (aniNo == 159) {//金币
                RestData.instance.addGold(goldSum*100, (byte)-1);
            } else if (aniNo == 3) {//爱心
                RestData.instance.addPopular(goldSum*1);
            }
        }
        // dead is set after the credit, and the credit only runs while the node is live. A second
        // call on a node credits nothing.
        dead = true;
    }
    
    public void clear() {
        dead = false;
    }
    
    public static PickableHUD newObject(Playerr ani, int aniNo, float x, float y, float tox, float toy, int goldSum) {
        for (int i = 0; i < nodes.length; i++) {
            if (nodes[i] == null) {
                nodes[i] = new PickableHUD(ani, aniNo, x, y, tox, toy, goldSum);
                return nodes[i];
            } else if (nodes[i].dead) {
                return nodes[i].set(ani, aniNo, x, y, tox, toy, goldSum);
            }
        }
        // Every slot is live here. The pool copies into an array twice as large and recurses, and
        // the retry lands on the first new null slot at the old length.
        PickableHUD[] newNodes = new PickableHUD[nodes.length * 2];
        for (int i = 0; i < nodes.length; i++) {
            newNodes[i] = nodes[i];
        }
        nodes = newNodes;
        return newObject(ani, aniNo, x, y, tox, toy, goldSum);
    }
    
    private void release() {
        ani.clear();
    }
    
    /**
     * Clears each node's animation and nulls its slot. The array keeps its grown size.
     */
    public static void releasePool() {
        currIndex = 0;
        for (int i = 0; i < nodes.length; i++) {
            if (nodes[i] != null) {
                nodes[i].release();
                nodes[i] = null;
            }
        }
    }
}
