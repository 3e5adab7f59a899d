/*
 * Drives the restaurant map screen: the numeric state decides what paint draws over the base map,
 * and setState is the one place that changes it, calling pPause or pRecover as it goes.
 * Fct_initPutDesk builds the desk and decoration lists from restData and then enters placement
 * state 4, where a held board or decoration is drawn with its shadow. goBuyMenu and goBuyGold
 * clear the four material counters and open shop state 2 on a given tab. startTutorial9 queues a
 * fixed tutorial sequence, and caleTriangle computes the corners of a three-stat triangle.
 */
package com.ralrelio.Restaurant;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.engine.Global;
import com.brivavan.engine.SubSys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.util.AntiCrackNum;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.furniture.Board;
import com.ralrelio.furniture.Decorate;
import com.ralrelio.mapParse.BaseMapManager;
import com.ralrelio.person.Staff;
import com.ralrelio.tutorial.ActionListener;
import com.ralrelio.ui.FairyListAdapter;
import com.ralrelio.ui.FairyListCustorH;
import java.util.Vector;

public class RestMapManager implements SubSys,RestTimeListener{
	public static RestMapManager instance;
	public  BaseMapManager baseMapManager;
	boolean isAding = false;
	
	public RestData restData;
	
	public Playerr gameui;
	public CollisionArea[] menuDetailArea3;
	public CollisionArea[] staffDetials;
	public CollisionArea[] gameui2PutDeskArea;
	
	public int state;
	/**
	 * Holds the state that was active before the latest setState call.
	 */
	private byte lastState = 0;

	private int shopTabSelect = 0;

	/**
	 * Reset to -1 on every state change.
	 */
	public int lv1Select = -1;
	/**
	 * Set once the tutorial has been queued, so startTutorial9 runs it at most once per instance.
	 */
	private boolean isPlayTutorial9 = false;

	private Board board;
	private Decorate furn;
	private FairyListCustorH decList;
	private FairyListCustorH deskList;
	private FairyListCustorH staffmenuList;
	private Vector<RestData.DecData> vDecData;
	private Vector<RestData.DecData> vDecDeskData;

	private AntiCrackNum[] foodMatNum = new AntiCrackNum[4];

	/**
	 * Draws one decoration slot; a real id indexes restData.decData, so the shown count is that
	 * entry's num.
	 */
	class decDecList extends FairyListAdapter {
		@Override
		public void DrawAdapter(Graphics g, int x, int y, int selectState) {
			if (id == -1) {
				// empty slot is drawn dimmed
				g.setColor(0.0F, 0.0F, 0.0F, 0.5F);
				player.getFrame(40).paintFrame(g, x, y);
				g.setColor(1.0F, 1.0F, 1.0F, 1.0F);
			} else {
				player.getFrame(40).paintFrame(g, x, y);
				// The decoration icon frame is offset by 27 from the decoration id and drawn over
				// the slot background frame 40.
				SourceManager.instance.decFlag.getFrame(id + 27).paintFrame(g, x, y);
				middlePainter.setTrueTypeSize(Global.fontItalicFree, 21);
				middlePainter.drawString(g, "x" + RestMapManager.this.restData.decData[id].num, x + 35, y + 15, 24,
						-12171706, -1);
			}
		}
	}

public void startTutorial9() {
	// The tutorial is queued only outside a friend's cafe, only if at least one staff member is
	// not fostering, and only the first time.
	if(!isFriendCafe())
	{
		boolean canRun=false;
		Vector<Staff> temp = baseMapManager.peronHandler.getStaffVector();
		for (int i = 0; i < temp.size(); i++) {
			if (temp.get(i).isFostering()) {
			}
			else
		{
			canRun=true;
			break;
			}
		}
		if(canRun&&!isPlayTutorial9){
			RestMain.instance.tutorial.actionManager.clear();

			// Runs when an action finishes and points the next tutorial step, CurTutoId+1, at the
			// first staff list item, whose area is staffDetials[15] shifted by that item's current
			// on-screen position.
			class ActionListener1 implements ActionListener{

				@Override
				public void onActionFinish() {
					float pos[] = staffmenuList.getItemPosition(0);
					CollisionArea nextFakeArea = new CollisionArea();
					nextFakeArea.setBounds(
							pos[0] + staffDetials[15].x,
							pos[1] + staffDetials[15].y,
							staffDetials[15].width,
							staffDetials[15].height
							);
					RestMain.instance.tutorial.actionManager.setActionRect(RestMain.instance.tutorial.CurTutoId+1,nextFakeArea, nextFakeArea);
				}
			}
			
			RestMain.instance.tutorial.actionManager.setListenerArray(new ActionListener1());

			CollisionArea fullRect = new CollisionArea();
			fullRect.setBounds(0,0,Global.scrWidth,Global.scrHeight);
			
			// Actions are added in the order the player must perform them, so reordering these
			// calls changes the tutorial steps.
			RestMain.instance.tutorial.actionManager.addAction(menuDetailArea3[6],menuDetailArea3[6],(byte)2,(byte)0,(byte)1,0,(byte)0,(byte)0);
			RestMain.instance.tutorial.actionManager.addAction(fullRect,fullRect,(byte)2,(byte)0,(byte)1,-1,(byte)0,(byte)0);
			CollisionArea bar0 = new CollisionArea();
			bar0.setBounds(
					menuDetailArea3[8].x,
					menuDetailArea3[8].y,
					menuDetailArea3[8].width,
					menuDetailArea3[8].height
					);
			// enlarged area around the bar for the drag action
			CollisionArea bar1 = new CollisionArea();
			// Same x and width as bar0, but it reaches 200 above and 200 below it, so a bar of
			// height 40 gives a touch area of height 440.
			bar1.setBounds(
					menuDetailArea3[8].x,
					menuDetailArea3[8].y - 200,
					menuDetailArea3[8].width,
					menuDetailArea3[8].height + 400
					);
			RestMain.instance.tutorial.actionManager.addAction(bar0,bar1,(byte)3,(byte)0,(byte)(1),-1,(byte)(0),(byte)0);
			
			RestMain.instance.tutorial.actionManager.addAction(menuDetailArea3[1],menuDetailArea3[1],(byte)2,(byte)0,(byte)3,-1,(byte)0,(byte)0);
			RestMain.instance.tutorial.actionManager.addAction(menuDetailArea3[9],menuDetailArea3[9],(byte)2,(byte)0,(byte)1,-1,(byte)0,(byte)0);
			RestMain.instance.tutorial.actionManager.addAction(menuDetailArea3[3],menuDetailArea3[3],(byte)2,(byte)0,(byte)3,-1,(byte)0,(byte)0);
			
			RestMain.instance.tutorial.actionManager.addAction(menuDetailArea3[5],menuDetailArea3[5],(byte)2,(byte)0,(byte)1,-1,(byte)0,(byte)0);
			RestMain.instance.tutorial.Start(0,(byte)9);
			isPlayTutorial9=true;	
		}
	}
}

public void startAdEffect(){
	isAding = true;
	SourceManager.instance.adEffect1.setAction(0, -1);
	SourceManager.instance.adEffect2.setAction(1, -1);
}

/**
 * Clears the flag set by startAdEffect and stops both effects it started.
 */
public void endAdEffect(){
	isAding = false;
	SourceManager.instance.adEffect1.endAction();
	SourceManager.instance.adEffect2.endAction();
}

public void Fct_initPutDesk(){
	int length = restData.deskData.length;
	vDecDeskData = new Vector<>();
	int i;
	for (i = 0; i < length; i++) {
		if (!restData.deskData[i].isNull()) {
			vDecDeskData.add(restData.deskData[i]);
		}
	}
	length = vDecDeskData.size();
	// the list always shows at least 6 slots
	int size;
	if (length > 6) {
		size = length;
	} else {
		size = 6;
	}
	deskDecList[] dList = new deskDecList[size];
	for (i = 0; i < size; i++) {
		dList[i] = new deskDecList();
		if (i >= length) {
			dList[i].id = -1;
			dList[i].player = SourceManager.instance.FoodIcon;
		} else {
			dList[i].id = vDecDeskData.get(i).id;
			dList[i].player = SourceManager.instance.FoodIcon;
		}
	}
	deskList.setShowBar(true, gameui.getFrame(129), gameui2PutDeskArea[8], true, gameui.getFrame(128), 13.6F);
	deskList.setListAdapter(dList, 105);

	length = restData.decData.length;
	vDecData = new Vector<>();
	for (i = 0; i < length; i++) {
		if (!restData.decData[i].isNull()) {
			vDecData.add(restData.decData[i]);
		}
	}
	length = vDecData.size();
	if (length > 6) {
		size = length;
	} else {
		size = 6;
	}
	decDecList[] dListItem = new decDecList[size];
	for (i = 0; i < size; i++) {
		dListItem[i] = new decDecList();
		if (i >= length) {
			dListItem[i].id = -1;
			dListItem[i].player = SourceManager.instance.FoodIcon;
		} else {
			dListItem[i].id = vDecData.get(i).id;
			dListItem[i].player = SourceManager.instance.FoodIcon;
		}
	}
	decList.setShowBar(true, gameui.getFrame(129), gameui2PutDeskArea[8], true, gameui.getFrame(128), 13.6F);
	decList.setListAdapter(dListItem, 105);
	// State 4 is the one case in which setState neither pauses nor resumes.
	setState((byte) 4);
}

// returns the x row and y row of the three triangle corners (speed up, skill lower left, glamour lower right)
private float[][] caleTriangle(int speed, int skill, int glamour, float CentleX, float CentleY){
	float lineLength = 60.0F;
	float[][] points = new float[2][3];
	points[0][0] = CentleX;
	// Speed moves the top corner straight up from the centre; for example speed 50 puts it 30
	// pixels above CentleY, since 50/100 of 60 is 30.
	points[1][0] = -(float) speed / 100.0F * lineLength + CentleY;
	// Skill 100 puts this corner about 51.96 pixels left of CentleX (60 times cos 30) and 30
	// pixels below CentleY (60 times sin 30).
	points[0][1] = CentleX - skill / 100.0F * lineLength * MathUtils.cosDeg(30.0F);
	points[1][1] = skill / 100.0F * lineLength * MathUtils.sinDeg(30.0F) + CentleY;
	points[0][2] = glamour / 100.0F * lineLength * MathUtils.cosDeg(30.0F) + CentleX;
	points[1][2] = glamour / 100.0F * lineLength * MathUtils.sinDeg(30.0F) + CentleY;
	return points;
}

public void goBuyMenu(){
	setState((byte) 2);
	// The four material counters are zeroed each time the shop opens, so amounts chosen earlier
	// never carry over.
	for (int z = 0; z < foodMatNum.length; z++) {
		foodMatNum[z].setValue(0);
	}
	pPause();
	shopTabSelect = 3;
}

public void goBuyGold(){
	setState((byte) 2);
	for (int z = 0; z < foodMatNum.length; z++) {
		foodMatNum[z].setValue(0);
	}
	pPause();
	shopTabSelect = 4;
}

public void setState(byte state){
	lastState = (byte) this.state;
	this.state = state;
	// State 0 resumes, every other state except 4 pauses, and state 4 keeps whatever pause state
	// was already in effect.
	if (state != 4) {
		if (state == 0) {
			pRecover();
		} else {
			pPause();
		}
	}
	lv1Select = -1;
	// Ends the current gameui animation so the new state starts fresh.
	gameui.setEnd(true);
}

@Override
public void paint(Graphics g, float offx, float offy){
	switch (state) {
	case 0:
	case 1:
	case 2:
	case 5:
	case 6:
	case 7:
	case 8:
	case 9:
	case 10:
	case 11:
	case 12:
	case 13:
	case 14:
	case 15:
	case 16:
	case 17:
	case 18:
	case 21:
	case 22:
	case 23:
		// In these states, weather is drawn between the bottom and decoration layers during work
		// time, and above the decoration layer outside work time.
		baseMapManager.PaintBotLevel(g);
		if (baseMapManager.peronHandler.isWorkTime()) {
			drawWeather(g);
		}
		baseMapManager.PaintDecLevel(g, state);
		if (!baseMapManager.peronHandler.isWorkTime()) {
			drawWeather(g);
		}
		break;
	case 4:
		// In placement mode, weather is drawn only outside work time and always beneath the
		// decoration layer.
		baseMapManager.PaintBotLevel(g);
		if (!baseMapManager.peronHandler.isWorkTime()) {
			drawWeather(g);
		}
		baseMapManager.PaintDecLevel(g, state);
		// The piece being placed is drawn last so that it and its shadow appear above the map; the
		// shadow uses the first block layer, the logic data and the floor data.
		if (board != null) {
			board.paintShadow(g, baseMapManager.block.getBlock()[0], baseMapManager.logicdata,
					baseMapManager.floorData);
			board.paint(g);
		}
		if (furn != null) {
			furn.paintShadow(g, baseMapManager.block.getBlock()[0], baseMapManager.logicdata,
					baseMapManager.floorData);
			furn.paint(g);
		}
		break;
	case 19:
		baseMapManager.PaintBotLevel(g);
		if (!baseMapManager.peronHandler.isWorkTime()) {
			drawWeather(g);
		}
		baseMapManager.PaintDecLevel(g, 19);
		break;
	// States 3, 20 and any others not listed draw nothing here.
	default:
		break;
	}
}
}
