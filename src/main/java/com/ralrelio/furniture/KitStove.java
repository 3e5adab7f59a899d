/*
 * Stove furniture that draws its own sprite, then the cooking overlay of the staff member set
 * through setStaff, if any; null removes the overlay. It also stores an id.
 */
package com.ralrelio.furniture;

import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.person.Staff;

public class KitStove extends Furniture {
    private Staff staff;
    private int kitStoveId = 0;

    public KitStove(Playerr otherPlay) {
            super(otherPlay);
    }
    
    public void setStaff(Staff staff){
    	this.staff=staff;
    }
	public void setKitStoveId(int id) {
		this.kitStoveId = id;
	}
    
    @Override
    public void paint(Graphics g) {
            super.paint(g);
            if(staff!=null){
            	staff.drawCookKnife2(g);
            }
        }
}
