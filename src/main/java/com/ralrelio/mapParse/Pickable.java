/*
 * A timed pickup drawn on the map and kept in a static pool. set resets state and the start time.
 * pick accepts a touch closer than 60 px and hands the item to PickableHUD, which moves it toward
 * a HUD target. logic retires the item after pickTime ms. newObject reuses any slot whose inUsing
 * is false and doubles the pool when every slot is busy.
 */
package com.ralrelio.mapParse;

import com.badlogic.gdx.math.Vector2;
import com.brivavan.android.StageApplicationAdapter;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.util.Tool;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.Restaurant.RestMapManager;
import com.ralrelio.medio.DSound;
import com.ralrelio.smallGame.BaseBullet;

public class Pickable extends BaseBullet {
	public int aniNo;
	public float x, y;
	private boolean inUsing;
	
	public int goldSum;
	
	/**
	 * Lifetime in milliseconds before logic marks the item as picked.
	 */
	public int pickTime = 10000;
	public long startTime;
	public boolean picked;
	public Playerr ani;
	
	public Pickable(Playerr ani, int aniNo, float x, float y, int goldSum) {
		this.ani = ani;
		set(aniNo,x, y, goldSum);
	}

	public Pickable set(int aniNo, float x, float y, int goldSum) {
		this.aniNo = aniNo;
		this.x = x;
		this.y = y;
		this.goldSum = goldSum;
		picked = false;
		this.dead = false;
		this.inUsing = true;
		ani.setAction(aniNo,-1);
		startTime = System.currentTimeMillis();
		return this;
	}


	public void paint(Graphics g, float offx, float offy) {

		if(picked){
			return;
		}
		ani.getFrame(aniNo).paintFrame(g, x + offx, y+ offy);
	}

	public void pick(float x, float y){
		if(picked){
			return;
		}
		if(Tool.getDistance(x, y, this.x, this.y) < 60){

			float tox = 0;
			float toy = 0;
			// aniNo 159 aims at HUD area 1 and aniNo 3 at area 13, in each case 20 px left of the
			// area's x at its vertical centre; any other aniNo aims at (0, 0).
			if(aniNo == 159){//金币
				tox = (RestMapManager.instance.gameui2Area[1]).x - 20;
				toy = (RestMapManager.instance.gameui2Area[1]).centerY();
			}
			if(aniNo == 3){//金币
				tox = (RestMapManager.instance.gameui2Area[13]).x - 20;
				toy = (RestMapManager.instance.gameui2Area[13]).centerY();
			}
			
			picked = true;
			this.inUsing = false;
			DSound.play(Sys.soundRoot + "pick.ogg");
			
			// The map position is converted to HUD coordinates because the moving copy is drawn in
			// HUD space.
			Vector2 temp = StageApplicationAdapter.instance.convertPt2HUD(this.x, this.y);
			PickableHUD.newObject(ani, aniNo, temp.x, temp.y, tox, toy, goldSum);
		}

	}

	@Override
	public void execute() {
		if(aniNo == 159){

		}
		// Sets picked but leaves inUsing true, so the slot is not reused until pick, expiry or
		// clear releases it.
		picked = true;
	}
	
	public void logic() {
		if(picked){
			
			return;
		}
		if(System.currentTimeMillis() - startTime > pickTime){
			picked = true;
			this.inUsing = false;
		}
		
	}

	public void clear() {
		this.inUsing = false;
	}

	public static Pickable[] nodes = new Pickable[32];
	private static int currIndex = 0;

	/**
	 * The first null slot gets a new object and the first free slot is reset with set, which keeps
	 * the animation that slot was created with. When all slots are busy the array doubles, for
	 * example from 32 to 64, and the retry finds slot 32 null.
	 */
	public static Pickable newObject(Playerr ani, int aniNo, float x, float y, int goldSum) {
		int i = 0;
		for (i = 0; i < nodes.length; i++) {
			if (nodes[i] == null) {
				nodes[i] = new Pickable(ani, aniNo,x, y, goldSum);
				return nodes[i];
			} else if (!nodes[i].inUsing) {
				return nodes[i].set(aniNo,x, y, goldSum);
			}
		}
		Pickable[] newNodes = new Pickable[i * 2];
		for (i = 0; i < nodes.length; i++) {
			newNodes[i] = nodes[i];
		}
		nodes = newNodes;
		return newObject(ani, aniNo,x, y, goldSum);
	}

	private void release() {
		ani.clear();
		ani = null;
	}

	/**
	 * Clears each pooled animation and empties every slot; the array keeps its current length.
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
