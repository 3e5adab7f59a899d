/*
 * Holds the active FairyAni instances, ticking and painting each one every frame at zero offset
 * and dropping those that have finished.
 */
package com.ralrelio.ui;

import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;

import java.util.Vector;

public class FairyAniManager {
	private Vector<FairyAni> vFairyAni = new Vector<FairyAni>();

	public void addAnAni(Playerr playerr, byte type, int x, int y, int tox,
			int toy, float lineSpeed, int id) {
		FairyAni fAni = new FairyAni();
		fAni.setAnimation(playerr, type, x, y, tox, toy, lineSpeed, id);

		vFairyAni.add(fAni);
	}
	
	/**
	 * Same as the other overload, plus a listener that is told when the animation finishes or is
	 * cleared.
	 */
	public void addAnAni(Playerr playerr, byte type, int x, int y, int tox,
			int toy, float lineSpeed, int id, AniFinishListener listener){
		FairyAni fAni = new FairyAni();
		fAni.setAnimation(playerr, type, x, y, tox, toy, lineSpeed, id);
		fAni.setListener(listener);
		vFairyAni.add(fAni);
	}

	public void paint(Graphics g) {
		int size = vFairyAni.size();
		for (int i = 0; i < size; i++) {
			vFairyAni.get(i).paint(g, 0, 0);
		}
	}

	public void logic() {
		int size = vFairyAni.size();
		for (int i = 0; i < size; i++) {
			vFairyAni.get(i).logic();
		}

		// After ticking, rebuilds the list from the entries whose isOver is still false, so an
		// animation that finished this tick is neither painted nor ticked again.
		if (size > 0) {
			Vector<FairyAni> temp = new Vector<FairyAni>();
			for (int i = 0; i < size; i++) {
				if (!vFairyAni.get(i).isOver) {
					temp.add(vFairyAni.get(i));
				}
			}
			vFairyAni = temp;
		}
	}

	public void clear() {
		int size = vFairyAni.size();
		for (int i = 0; i < size; i++) {
			if (!vFairyAni.get(i).isOver) {
				vFairyAni.get(i).clear();
			}
		}
		// Empties the list after calling clear() on each unfinished instance, so listeners of
		// unfinished animations are notified.
		vFairyAni.clear();
	}
}
