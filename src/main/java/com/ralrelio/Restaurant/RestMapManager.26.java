/*
 * Draws the rows of a furniture shop list for floors and walls, one adapter per kind, each row
 * reading the catalogue entry at index id. A row paints a background frame, the item name and
 * icon, a button whose look follows four states (equipped, owned, affordable, unaffordable), the
 * price with a currency icon, and two bars filled in proportion to Comfort and Decorate. Layout
 * comes from shopFrameRect offsets added to the row origin, while shopArea[3] bounds the visible
 * list. Each bar fill narrows the clip and then sets it back to shopArea[3]. PointEvent reports
 * hits on the button only.
 */
package com.ralrelio.Restaurant;

import com.brivavan.engine.Global;
import com.brivavan.engine.SubSys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.gameData.Forniture_floor;
import com.ralrelio.gameData.Forniture_wall;
import com.ralrelio.lan.Lan;
import com.ralrelio.mapParse.BaseMapManager;
import com.ralrelio.ui.FairyListAdapter;

public class RestMapManager implements SubSys, RestTimeListener {
	/**
	 * Source of the UI frames drawn here: 13 is the row background, 17 the button, 15 and 16 the
	 * currency icons, 18 and 19 the two bars, and 14 the mark on the equipped item.
	 */
	public Playerr gameui;
	/**
	 * shopArea[3] is the visible list region that clamps bar fills and serves as the restored
	 * clip; shopFrameRect holds per-row slots indexed 0 to 10, used as offsets from the row
	 * origin.
	 */
	public CollisionArea[] shopArea,shopFrameRect;
	/**
	 * Supplies ownership per item (floorData, wallData) and the balance check isEnough used to
	 * choose the button state.
	 */
	public RestData restData;
	/**
	 * Reports the floor and wall currently in use, which picks the equipped button state and the
	 * mark from frame 14.
	 */
	public BaseMapManager baseMapManager;

	class shopFloorList extends FairyListAdapter {
		/**
		 * Only the first matching branch draws the button, so an equipped floor shows the dimmed
		 * label buy[3] even though it is also owned.
		 */
		@Override
		public void DrawAdapter(Graphics g, int x, int y, int selectState) {
			gameui.getFrame(13).paintFrame(g, x, y);
			//填充值
			middlePainter.setColor2D(g, 0xff464646);
			
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);
			middlePainter.drawString(g, Forniture_floor.datas[id].Name, shopFrameRect[0].centerX()+x, shopFrameRect[0].centerY()+y, Graphics.HCENTER | Graphics.VCENTER);

			player.getAction(2).getFrameId(id).paintFrame(g,shopFrameRect[9].centerX()+x,shopFrameRect[9].centerY()+y);
			
			middlePainter.setColor2D(g, 0xffffffff);

			// The floor in use is matched against Id+1, while the wall row matches its Id
			// directly.
			if( baseMapManager.getFloorId() ==  Forniture_floor.datas[id].Id+1 ){
				// The button is drawn twice, the second time under 0.6 black, which darkens it;
				// the colour is then reset to white so later frames draw unshaded.
				gameui.getFrame(17).paintFrame(g,shopFrameRect[6].centerX()+x,shopFrameRect[6].centerY()+y-0.5f);
				g.setColor(0,0,0,0.6f);
				gameui.getFrame(17).paintFrame(g,shopFrameRect[6].centerX()+x,shopFrameRect[6].centerY()+y-0.5f);
				g.setColor(1,1,1,1);
				middlePainter.drawString(g, Lan.buy[3], shopFrameRect[6].centerX()+x, shopFrameRect[6].centerY()+y, 3);
			}else if( restData.floorData[id].isNull()==false ){
				gameui.getFrame(17).paintFrame(g,shopFrameRect[6].centerX()+x,shopFrameRect[6].centerY()+y-0.5f);
				middlePainter.drawString(g, Lan.buy[3], shopFrameRect[6].centerX()+x, shopFrameRect[6].centerY()+y, 3);
			}else if( restData.isEnough(Forniture_floor.datas[id].Price,Forniture_floor.datas[id].CurrencyType)  ){
				gameui.getFrame(17).paintFrame(g,shopFrameRect[6].centerX()+x,shopFrameRect[6].centerY()+y-0.5f);
				middlePainter.drawString(g, Lan.buy[0], shopFrameRect[6].centerX()+x, shopFrameRect[6].centerY()+y, 3);
			}else{
				gameui.getFrame(17).paintFrame(g,shopFrameRect[6].centerX()+x,shopFrameRect[6].centerY()+y-0.5f);
				g.setColor(0,0,0,0.4f);
				gameui.getFrame(17).paintFrame(g,shopFrameRect[6].centerX()+x,shopFrameRect[6].centerY()+y-0.5f);
				g.setColor(1,1,1,1);
				middlePainter.drawString(g, Lan.buy[0], shopFrameRect[6].centerX()+x, shopFrameRect[6].centerY()+y, 3);
			}
			
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 18);
			middlePainter.setColor2D(g, 0xff464646);
			middlePainter.drawString(g, Lan.decProper[0], shopFrameRect[4].centerX()+x, shopFrameRect[4].centerY()+y, Graphics.HCENTER | Graphics.VCENTER);
			middlePainter.setColor2D(g, 0xff464646);
			middlePainter.drawString(g, Lan.decProper[1], shopFrameRect[5].centerX()+x, shopFrameRect[5].centerY()+y, Graphics.HCENTER | Graphics.VCENTER);

			// Only currency types 1 and 2 have an icon; any other value leaves the slot blank but
			// still prints the price.
			if(  Forniture_floor.datas[id].CurrencyType == 1 ){
				gameui.getFrame(16).paintFrame(g, shopFrameRect[2].centerX()+x, shopFrameRect[2].centerY()+y);
			}else if( Forniture_floor.datas[id].CurrencyType == 2 ){
				gameui.getFrame(15).paintFrame(g, shopFrameRect[2].centerX()+x, shopFrameRect[2].centerY()+y);
			}
			middlePainter.setColor2D(g, 0xff464646);
			middlePainter.drawString(g, ""+Forniture_floor.datas[id].Price, shopFrameRect[3].centerX()+x, shopFrameRect[3].centerY()+y, Graphics.HCENTER | Graphics.VCENTER);

			// Both bars are first drawn at 0.5 black as empty tracks; the full-colour fill is
			// drawn over them inside a narrower clip.
			g.setColor(0,0,0,0.5f);

			gameui.getFrame(19).paintFrame(g, shopFrameRect[7].centerX()+x, shopFrameRect[7].centerY()+y);
			gameui.getFrame(18).paintFrame(g, shopFrameRect[8].centerX()+x, shopFrameRect[8].centerY()+y);
			g.setColor(1,1,1,1);
			// The fill starts at the bar's left edge on screen, clamped into shopArea[3] so a row
			// scrolled partly out of the list cannot clip beyond it.
			float compro = shopFrameRect[7].x+x;
			if( compro < shopArea[3].x ){
				compro = shopArea[3].x;
			}else if( compro > shopArea[3].right() ){
				compro = shopArea[3].right();
			}
			// The fill ends at Comfort percent of the bar width. Example: bar x 50, row x 10,
			// width 200, Comfort 40 gives 200*40/100+60 = 140, a fill 80 wide from 60.
			float comtoX = shopFrameRect[7].width*(float)( Forniture_floor.datas[id].Comfort ) / 100+shopFrameRect[7].x+x;
			if( comtoX < shopArea[3].x ){
				comtoX = shopArea[3].x;
			}else if( comtoX > shopArea[3].right() ){
				comtoX = shopArea[3].right();
			}
			RestMapManager.this.setClip(g, compro, y, comtoX, 500);
			gameui.getFrame(19).paintFrame(g, shopFrameRect[7].centerX()+x, shopFrameRect[7].centerY()+y);
			// Restores the list clip so the following drawing is bounded by shopArea[3] again.
			g.setClipF(shopArea[3].x, shopArea[3].y, shopArea[3].width, shopArea[3].height);

			float decpro = shopFrameRect[8].x+x;
			if( decpro < shopArea[3].x ){
				decpro = shopArea[3].x;
			}else if( decpro > shopArea[3].right() ){
				decpro = shopArea[3].right();
			}
			// Same as the Comfort fill, using Decorate and bar slot 8; a value of 0 gives a
			// zero-width clip, so no fill shows.
			float detoX = shopFrameRect[8].width*(float)( Forniture_floor.datas[id].Decorate ) / 100+shopFrameRect[8].x+x;
			if( detoX < shopArea[3].x ){
				detoX = shopArea[3].x;
			}else if( detoX > shopArea[3].right() ){
				detoX = shopArea[3].right();
			}
			RestMapManager.this.setClip(g, decpro, y, detoX, 500);
			gameui.getFrame(18).paintFrame(g, shopFrameRect[8].centerX()+x, shopFrameRect[8].centerY()+y);
			g.setClipF(shopArea[3].x, shopArea[3].y, shopArea[3].width, shopArea[3].height);
			
			// Marks the item in use with frame 14 on top of everything else in the row.
			if( baseMapManager.getFloorId() ==  Forniture_floor.datas[id].Id+1 ){
				gameui.getFrame(14).paintFrame(g,shopFrameRect[10].centerX() + x,shopFrameRect[10].centerY() + y);
			}
		}

		/**
		 * Returns 6 when the point is inside the button slot, or -1 otherwise. x and y are tested
		 * against shopFrameRect[6] with no row offset added, unlike drawing.
		 */
		@Override
		public int PointEvent(int x, int y) {
			int i=-1;
			if( shopFrameRect[6].contains(x, y) ){
				i=6;
			}
			return i;
		}
	}

	/**
	 * Wall counterpart of the floor row: it draws the same layout from Forniture_wall,
	 * restData.wallData, getWallId and player action 1 instead of action 2.
	 */
	class shopWallList extends FairyListAdapter {
		@Override
		public void DrawAdapter(Graphics g, int x, int y, int selectState) {
			gameui.getFrame(13).paintFrame(g, x, y);
			//填充值
			middlePainter.setColor2D(g, 0xff464646);
			
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);
			middlePainter.drawString(g, Forniture_wall.datas[id].Name, shopFrameRect[0].centerX()+x, shopFrameRect[0].centerY()+y, Graphics.HCENTER | Graphics.VCENTER);

			player.getAction(1).getFrameId(id).paintFrame(g,shopFrameRect[9].centerX()+x,shopFrameRect[9].centerY()+y);
			middlePainter.setColor2D(g, 0xffffffff);
			// Wall ids are compared without the +1 used for floors. The unaffordable case here
			// darkens at 0.6, the same as the equipped case.
			if( baseMapManager.getWallId() ==  Forniture_wall.datas[id].Id ){
				gameui.getFrame(17).paintFrame(g,shopFrameRect[6].centerX()+x,shopFrameRect[6].centerY()+y-0.5f);
				g.setColor(0,0,0,0.6f);
				gameui.getFrame(17).paintFrame(g,shopFrameRect[6].centerX()+x,shopFrameRect[6].centerY()+y-0.5f);
				g.setColor(1,1,1,1);
				middlePainter.drawString(g, Lan.buy[3], shopFrameRect[6].centerX()+x, shopFrameRect[6].centerY()+y, 3);
			}else if( restData.wallData[id].isNull()==false ){
				gameui.getFrame(17).paintFrame(g,shopFrameRect[6].centerX()+x,shopFrameRect[6].centerY()+y-0.5f);
				middlePainter.drawString(g, Lan.buy[3], shopFrameRect[6].centerX()+x, shopFrameRect[6].centerY()+y, 3);
			}else if( restData.isEnough(Forniture_wall.datas[id].Price,Forniture_wall.datas[id].CurrencyType) ){
				gameui.getFrame(17).paintFrame(g,shopFrameRect[6].centerX()+x,shopFrameRect[6].centerY()+y-0.5f);
				middlePainter.drawString(g, Lan.buy[0], shopFrameRect[6].centerX()+x, shopFrameRect[6].centerY()+y, 3);
			}else{
				gameui.getFrame(17).paintFrame(g,shopFrameRect[6].centerX()+x,shopFrameRect[6].centerY()+y-0.5f);
				g.setColor(0,0,0,0.6f);
				gameui.getFrame(17).paintFrame(g,shopFrameRect[6].centerX()+x,shopFrameRect[6].centerY()+y-0.5f);
				g.setColor(1,1,1,1);
				middlePainter.drawString(g, Lan.buy[0], shopFrameRect[6].centerX()+x, shopFrameRect[6].centerY()+y, 3);
			}
			middlePainter.setColor2D(g, 0xff464646);
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 18);
			middlePainter.drawString(g, Lan.decProper[0], shopFrameRect[4].centerX()+x, shopFrameRect[4].centerY()+y, Graphics.HCENTER | Graphics.VCENTER);
			middlePainter.setColor2D(g, 0xff464646);
			middlePainter.drawString(g, Lan.decProper[1], shopFrameRect[5].centerX()+x, shopFrameRect[5].centerY()+y, Graphics.HCENTER | Graphics.VCENTER);

			if(  Forniture_wall.datas[id].CurrencyType == 1 ){
				gameui.getFrame(16).paintFrame(g, shopFrameRect[2].centerX()+x, shopFrameRect[2].centerY()+y);
			}else if( Forniture_wall.datas[id].CurrencyType == 2 ){
				gameui.getFrame(15).paintFrame(g, shopFrameRect[2].centerX()+x, shopFrameRect[2].centerY()+y);
			}
			middlePainter.setColor2D(g, 0xff464646);
			middlePainter.drawString(g, ""+Forniture_wall.datas[id].Price, shopFrameRect[3].centerX()+x, shopFrameRect[3].centerY()+y, Graphics.HCENTER | Graphics.VCENTER);

			g.setColor(0,0,0,0.5f);
			
			gameui.getFrame(19).paintFrame(g, shopFrameRect[7].centerX()+x, shopFrameRect[7].centerY()+y);
			gameui.getFrame(18).paintFrame(g, shopFrameRect[8].centerX()+x, shopFrameRect[8].centerY()+y);
			g.setColor(1,1,1,1);
			
			float compro = shopFrameRect[7].x+x;
			if( compro < shopArea[3].x ){
				compro = shopArea[3].x;
			}else if( compro > shopArea[3].right() ){
				compro = shopArea[3].right();
			}
			float comtoX = shopFrameRect[7].width*(float)( Forniture_wall.datas[id].Comfort ) / 100+shopFrameRect[7].x+x;
			if( comtoX < shopArea[3].x ){
				comtoX = shopArea[3].x;
			}else if( comtoX > shopArea[3].right() ){
				comtoX = shopArea[3].right();
			}
			// The clip spans from the clamped start to the clamped end of the fill, with height
			// 500 from the row top.
			setClip(g, compro, y, comtoX, 500);
			gameui.getFrame(19).paintFrame(g, shopFrameRect[7].centerX()+x, shopFrameRect[7].centerY()+y);
			g.setClipF(shopArea[3].x, shopArea[3].y, shopArea[3].width, shopArea[3].height);
			
			float decpro = shopFrameRect[8].x+x;
			if( decpro < shopArea[3].x ){
				decpro = shopArea[3].x;
			}else if( decpro > shopArea[3].right() ){
				decpro = shopArea[3].right();
			}
			float detoX = shopFrameRect[8].width*(float)( Forniture_wall.datas[id].Decorate ) / 100+shopFrameRect[8].x+x;
			if( detoX < shopArea[3].x ){
				detoX = shopArea[3].x;
			}else if( detoX > shopArea[3].right() ){
				detoX = shopArea[3].right();
			}
			setClip(g, decpro, y, detoX, 500);
			gameui.getFrame(18).paintFrame(g, shopFrameRect[8].centerX()+x, shopFrameRect[8].centerY()+y);
			g.setClipF(shopArea[3].x, shopArea[3].y, shopArea[3].width, shopArea[3].height);
			
			if( baseMapManager.getWallId() ==  Forniture_wall.datas[id].Id ){
				gameui.getFrame(14).paintFrame(g,shopFrameRect[10].centerX()+x,shopFrameRect[10].centerY()+y);
			}
		}

		@Override
		public int PointEvent(int x, int y) {
			int i=-1;
			if( shopFrameRect[6].contains(x, y) ){
				i=6;
			}
			return i;
		}

		// the last argument is passed on as the clip height
		public void setClip(Graphics g, float startX, float startY,
				float endX, float endY) {
			float width = endX - startX;
			g.setClipF((float) startX, (float) startY, width, endY);
		}
	}
}
