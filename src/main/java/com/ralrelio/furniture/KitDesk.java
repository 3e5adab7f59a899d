/*
 * Kitchen desk furniture that, once a staff member is set, draws that member's cooking overlay
 * after its own sprite; setting null stops the overlay.
 */
package com.ralrelio.furniture;

import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.person.Staff;

public class KitDesk extends Furniture {
	private Staff staff;
	private int kitDeskId = 0;
	
	public KitDesk(Playerr otherPlay) {
		super(otherPlay);
	}
	
	public void setKitDeskId(int id) {
		this.kitDeskId = id;
	}
	
	public void setStaff(Staff staff){
		this.staff=staff;
	}
	@Override
	public void paint(Graphics g) {
		super.paint(g);
		if(staff!=null){
			staff.drawCookKnife2(g);
		}
	}
}
