/*
 * Handles touch input for the restaurant screen's heads-up interface. It is a state machine driven
 * by `state` and the sub-screen index `lv1Select`. On press, HUDPointerPressed mostly records
 * which button was hit in putbutId and plays a click. On release, case_runEvent acts only when the
 * same button is still under the finger, so a press that slides off a button does nothing. Several
 * fields (putbutId, isClickHDD, pressedMusic, pressedShopTime, adPayNum) are written here and
 * carry the press over to the release and other per-frame code.
 */
package com.ralrelio.Restaurant;

import com.badlogic.gdx.math.Vector2;
import com.brivavan.engine.SubSys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.util.AntiCrackNum;
import com.brivavan.engine.util.Tool;
import com.ralrelio.furniture.Board;
import com.ralrelio.furniture.Decorate;
import com.ralrelio.mapParse.BaseMapManager;
import com.ralrelio.medio.DSound;
import com.ralrelio.ui.FairyListCustor;
import com.ralrelio.ui.FairyListCustorH;
import com.valtanix.mainSystem.MainInternet;
import java.lang.reflect.Array;

public class RestMapManager implements SubSys, RestTimeListener {

	/**
	 * Static, so it is shared by every instance; it is reset to -1 each time the dish menu (state
	 * 1) is opened.
	 */
	public static int curMenuAniFrame = -1;
	/**
	 * Index of the current screen: 0 is the main view, and the higher numbers are overlays such as
	 * shop 2, desk placement 4, settings 5, ads 8, achievements 10 and tasks 11.
	 */
	public int state;
	/**
	 * Id of the button hit on the last press, starting at -1. The release handler compares it with
	 * the area under the release point before acting.
	 */
	private int putbutId = -1;
	/**
	 * -1 means the top level of the current screen; other values pick a sub-page, and their
	 * meaning depends on `state`.
	 */
	public int lv1Select = -1;
	private FairyListCustor menuList;
	public static boolean isChangeDesk = false;
	public static boolean isPaid =false;
	public static boolean isObtainGift=false;
	private byte lastState = 0;
	public CollisionArea[] detailsArea;
	public CollisionArea[] helpArea;
	public CollisionArea[] menuArea;
	public CollisionArea[] menuDetailArea1;
	public CollisionArea[] menuDetailArea3;
	private FairyListCustor taskList,achieveList;
	private FairyListCustorH rewardList;
	public CollisionArea[] taskArea;
	public CollisionArea[] achieveRect,achieveRect2;
	public CollisionArea[] rewardRect;
	public CollisionArea[] taskDetailsArea;
	//员工列表
	public CollisionArea[] staffArea;
	public RestData restData;
	public CollisionArea[] menuStaffArea;
	private FairyListCustorH staffList;
	public CollisionArea[] staffListArea;
	public CollisionArea[] staffUpdataArea;
	public CollisionArea[] gameui2Area;
	public CollisionArea[] gameui2PutDeskArea;
	public CollisionArea[] gameui2PutDeskArea2;
	/**
	 * Holds four slots whose elements start out null, so they must be filled before the shop opens
	 * or the first tab switch, because both call setValue on every slot.
	 */
	private AntiCrackNum[] foodMatNum = new AntiCrackNum[4];
	public CollisionArea[] gameui2SetArea;
	public CollisionArea[] menuArea2;
	public CollisionArea[] shopArea;
	public CollisionArea[] shopTabArea;
	public CollisionArea[] shopFoodMat;
	public CollisionArea[] staffNomalArea;
	public CollisionArea[] staffSpArea;
	public CollisionArea[] staffEmpolyArea;
	public CollisionArea[] zoneRect;
	public CollisionArea[] businRect,friendUiRect;
	public CollisionArea[] staffHeti;
	public CollisionArea[] staffSelectUpdata;
	private FairyListCustorH staffnewList;
	private FairyListCustorH staffmenuList;
	private FairyListCustorH suitList;
	public CollisionArea[] staffSuit;
	public CollisionArea[] staffPost;
	public CollisionArea[] unLockRect;
	/**
	 * Set to 0 when no menu is open, 1 when the main menu is expanded and 2 when the friend zone
	 * is expanded; each toggle button flips between its own value and 0.
	 */
	private int isOpenMenu = 0;
	private int shopTabSelect = 0;
	private FairyListCustorH decList;
	private Decorate furn;
	private FairyListCustorH decWallList;
	private Board board;
	private FairyListCustorH decDeskList;
	private FairyListCustorH decFloorList;
	public CollisionArea[] adArea;
	public CollisionArea[] shopPayArea;
	private int SelectPayMatId = 0;
	private AntiCrackNum[][] adPayNum;
	public BaseMapManager baseMapManager;
	/**
	 * Static counters of how often each shop tab was chosen. They are passed to notify and survive
	 * across instances.
	 */
	private static int shop_desk = 0,shop_wall=0,shop_floor=0;
	/**
	 * Origin of the floating buttons around the object being placed; in state 4 the touch point is
	 * shifted by it before hit testing.
	 */
	private Vector2 deskPos;
	private int putTabSelect;
	private int selPutDecId;
	private int showAdDetials;
	private FairyListCustorH deskList;
	private boolean pressedMusic;
	private float pressedX;
	private long pressedShopTime;
	private float pressedY;
	/**
	 * Set when a press or release has been taken by a UI control. HUDPointerPressed clears it at
	 * entry and again at its end, so it stays true only through the early returns that set it.
	 */
	private boolean isClickHDD;
	
	/**
	 * UI事件捕捉
	 */
	@Override
	public void HUDPointerPressed(float tx, float ty,int pointer) {
		// Every press starts from a clean flag and records its coordinates before anything else
		// can return.
		isClickHDD=false;
		pressedX=tx;
		pressedY=ty;
		// Shared game events get the first look; if they consume the touch, no screen below sees
		// it.
		if (pressGameEvent(tx, ty))
			return;
		switch (state) {
		case 0:
			for (int i = 0; i < gameui2Area.length; i++) {
				if (gameui2Area[i].contains(tx, ty)) {
					putbutId = i;
					DSound.play("Click.ogg");
					break;
				}
			}
			
			// The main view also forwards the press to the map, so the buttons above and map
			// dragging can react to the same touch.
			baseMapManager.HUDPointerPressed(tx, ty,pointer);

			if(menuArea2[0].contains(tx, ty)){
				DSound.play("Click.ogg");
			}
			// 菜单被展开
			if (isOpenMenu == 1) {
				for (int i = 0; i < menuArea2.length; i++)
					if (menuArea2[i].contains(tx, ty)) {
						DSound.play("Click.ogg");
						break;
					}
			} else if(isOpenMenu==2){
				for (int i = 0; i < zoneRect.length; i++)
					if (zoneRect[i].contains(tx, ty)) {
						DSound.play("Click.ogg");
						break;
					}
			}
			break;
		case 1:
			if (lv1Select == -1) {
				// The list is pressed first so it can start scrolling, and fixed buttons are
				// tested afterwards; areas 13 and 14 are checked only when area 0 misses.
				menuList.PressDown((int) tx, (int) ty);
				if(menuArea[0].contains(tx, ty)){
					DSound.play("Click.ogg");
				}else if (menuDetailArea1[13].contains(tx, ty)) {
					putbutId = 13;
					DSound.play("Click.ogg");
				}else if (menuDetailArea1[14].contains(tx, ty)) {
					putbutId = 14;
					DSound.play("Click.ogg");
				}
			} else if (lv1Select == 1) {
				if (staffSpArea[1].contains(tx, ty)) {
					putbutId = 1;
					DSound.play("Click.ogg");
				}
			} else if (lv1Select == 2) {
				if (menuDetailArea3[9].contains(tx, ty)) {
					putbutId = 9;
					DSound.play("Click.ogg");
				}else if (menuDetailArea3[8].contains(tx, ty)) {
					putbutId = 8;
					DSound.play("Click.ogg");
				}else if (menuDetailArea3[6].contains(tx, ty)) {
					putbutId = 6;
					DSound.play("Click.ogg");
				}else if (menuDetailArea3[10].contains(tx, ty)) {
					putbutId = 10;
					DSound.play("Click.ogg");
				}
			} else if (lv1Select == 3) {
				staffmenuList.PressDown((int) tx, (int) ty);
				if (menuStaffArea[6].contains(tx, ty)) {
					putbutId = 6;
					DSound.play("Click.ogg");
				} else if (menuStaffArea[1].contains(tx, ty)) {
					putbutId = 1;
					DSound.play("Click.ogg");
				} else if (menuStaffArea[2].contains(tx, ty)) {
					putbutId = 2;
					DSound.play("Click.ogg");
				}
			} 
			break;
		case 2:
			int startX = (int) shopArea[5].x;
			int Syy = (int) shopArea[5].centerY();
			float k;
			int off=0;
			// Tabs sit 50 px apart, and every tab after the selected one is shifted 100 px right
			// to leave room for the wider selected tab. Example with shopTabSelect 1: tab 0 is
			// tested at startX+0, tab 1 is skipped and sets off to 100, and tab 2 is tested at
			// startX+100+100.
			for (int i = 0; i < 5; i++) {
				if(shopTabSelect == i){
					off = 100;
				}else{					
					k = shopTabArea[0].x + startX + i * 50;
					if (Tool.inside(tx, ty, k+off, shopTabArea[0].y
							+ Syy, shopTabArea[0].width,
							shopTabArea[0].height)) {
						shopTabSelect = i;
						if(shopTabSelect==0){
							shop_desk++;
							RestMapManager.notify("shop_desk", shop_desk);
						}else if(shopTabSelect==1){
							shop_wall++;
							RestMapManager.notify("shop_wall", shop_wall);
						}else if(shopTabSelect==2){
							shop_floor++;
							RestMapManager.notify("shop_floor", shop_floor);
						}
						DSound.play("Click.ogg");
						// Switching tabs clears all chosen quantities and returns at once, so the
						// new tab's list never receives the same press.
						for (int z = 0; z < foodMatNum.length; z++) {
							foodMatNum[z].setValue(0);
						}
						return;
					}
				}
			}
			switch (shopTabSelect) {
			case 0:
				decDeskList.PressDown((int) tx, (int) ty);
				break;
			case 1:
				decWallList.PressDown((int) tx, (int) ty);
				break;
			case 2:
				decFloorList.PressDown((int) tx, (int) ty);
				break;
			case 3:
				// The loop takes the first area hit. Areas 4 and 5 then override it and stamp the
				// press time, so the duration of the hold is available later.
				for (int i = 0; i < shopFoodMat.length; i++) {
					if (shopFoodMat[i].contains(tx, ty)) {
						DSound.play("Click.ogg");
						putbutId = i;
						break;
					}
				}
				if (shopFoodMat[4].contains(tx, ty)) {
					putbutId = 4;
					pressedShopTime=System.currentTimeMillis();
				}else if (shopFoodMat[5].contains(tx, ty)) {
					putbutId = 5;
					pressedShopTime=System.currentTimeMillis();
				}
				break;
			case 4:
				for (int i = 0; i < shopPayArea.length; i++)
					if (shopPayArea[i].contains(tx, ty)) {
						putbutId = i;
						DSound.play("Click.ogg");
						return;
					}
				break;
			}

			if(shopArea[0].contains(tx, ty)){
				DSound.play("Click.ogg");
			}
			break;
		case 4:
			// While a desk or a decoration is being placed, only its four floating buttons
			// respond. A miss breaks out, which also clears isClickHDD, and the toolbar and lists
			// below are ignored.
			if (putTabSelect == 0 && board != null) {
				for (int i = 0; i <= 3; i++)
					if (gameui2PutDeskArea2[i].contains(tx - deskPos.x,
							ty - deskPos.y)) {
						putbutId = i;
						DSound.play("Click.ogg");
						isClickHDD = true;
						return;
					}
				break;
			} else if (putTabSelect == 1 && furn != null) {// 放置装饰
				for (int i = 0; i <= 3; i++)
					if (gameui2PutDeskArea2[i].contains(tx - deskPos.x,
							ty - deskPos.y)) {
						putbutId = i;
						isClickHDD = true;
						return;
					}
				break;
			}			
			for (int i = 0; i < gameui2PutDeskArea.length; i++)
				if (gameui2PutDeskArea[i].contains(tx, ty)) {
					putbutId = i;
					DSound.play("Click.ogg");
					break;
				}
			if (putTabSelect == 0) {// 放置桌子				
				// PressDown returns the id of the list entry under the finger, which becomes the
				// item to place. A toolbar hit after it marks the touch as consumed.
				selPutDecId=deskList.PressDown((int) tx, (int) ty);
				for (int i = 0; i < gameui2PutDeskArea.length; i++)
					if (gameui2PutDeskArea[i].contains(tx, ty)) {
						putbutId = i;
						isClickHDD = true;						
						return;
					}
			} else if (putTabSelect == 1) {// 放置装饰
				selPutDecId=decList.PressDown((int) tx, (int) ty);
				for (int i = 0; i < gameui2PutDeskArea.length; i++)
					if (gameui2PutDeskArea[i].contains(tx, ty)) {
						putbutId = i;
						isClickHDD = true;
						return;
					}
			}
			break;
		case 5:
			// A press on the volume area returns early, so pressedMusic stays true and later
			// movement can drag the slider; every other path reaches the end of this method and
			// clears it.
			if(gameui2SetArea[0].contains(tx, ty)){//音量滑动
				pressedMusic=true;
				return;
			}
			
			for (int i = 0; i < gameui2SetArea.length; i++)
				if (gameui2SetArea[i].contains(tx, ty)) {
					putbutId = i;
					DSound.play("Click.ogg");
					return;
				}
			break;
		case 6:
			for (int i = 0; i < helpArea.length; i++) {
				if (helpArea[i].contains(tx, ty)) {
					putbutId = i;
					DSound.play("Click.ogg");
					return;
				}
			}
			break;
		case 7:
			if (lv1Select == -1) {
				staffList.PressDown((int) tx, (int) ty);
				for (int i = 0; i < staffArea.length; i++)
					if (staffArea[i].contains(tx, ty)) {
						putbutId = i;
						DSound.play("Click.ogg");
						break;
					}
			} else if (lv1Select == 0) {
				for (int i = 0; i < staffNomalArea.length; i++) {
					if (staffNomalArea[i].contains(tx, ty)) {
						putbutId = i;
						DSound.play("Click.ogg");
						break;
					}
				}
			} else if (lv1Select == 1) {
				for (int i = 0; i < staffSpArea.length; i++) {
					if (staffSpArea[i].contains(tx, ty)) {
						putbutId = i;
						DSound.play("Click.ogg");
						break;
					}
				}
			} else if (lv1Select == 2) {
				for (int i = 0; i < staffListArea.length; i++) {
					if (staffListArea[i].contains(tx, ty)) {
						putbutId = i;
						DSound.play("Click.ogg");
						break;
					}
				}
			} else if (lv1Select == 3) {
				for (int i = 0; i < staffUpdataArea.length; i++) {
					if (staffUpdataArea[i].contains(tx, ty)) {
						putbutId = i;
						DSound.play("Click.ogg");
						break;
					}
				}
			}
			else if (lv1Select == 4) {
				for (int i = 0; i < staffEmpolyArea.length; i++) {
					if (staffEmpolyArea[i].contains(tx, ty)) {
						putbutId = i;
						DSound.play("Click.ogg");
						break;
					}
				}
			}
			else if (lv1Select == 6) {
				for (int i = 0; i < staffHeti.length; i++) {
					if (staffHeti[i].contains(tx, ty)) {
						putbutId = i;
						DSound.play("Click.ogg");
						break;
					}
				}
			}
			else if (lv1Select == 7) {
				staffnewList.PressDown((int) tx, (int) ty);
				for (int i = 0; i < staffSelectUpdata.length; i++) {
					if (staffArea[i].contains(tx, ty)) {
						putbutId = i;
						DSound.play("Click.ogg");
						break;
					}
				}
			}
			else if (lv1Select == 9) {
				// Only post areas 1 to 4 are tested; index 0 is never matched here.
				for (int i = 1; i <= 4; i++) {
					if (staffPost[i].contains(tx, ty)) {
						putbutId = i;
						DSound.play("Click.ogg");
						break;
					}
				}
			}
			else if (lv1Select == 10) {
				suitList.PressDown((int) tx, (int) ty);
				for (int i = 0; i < staffSuit.length; i++) {
					if (staffSuit[i].contains(tx, ty)) {						
						putbutId = i;
						break;
					}
				}
			}
			break;
			
		case 8:// 广告购买
			// Closing the ad screen acts on press rather than release and goes back to the screen
			// saved in lastState.
			if(shopArea[0].contains(tx, ty)){
				setState(lastState);
				DSound.play("Click.ogg");
				return;
			}
			if (adArea[5].contains(tx, ty)) {
				DSound.play("Click.ogg");
			}else if (adArea[6].contains(tx, ty)) {
				DSound.play("Click.ogg");
			} else if(adArea[4].contains(tx, ty)) {
				DSound.play("Click.ogg");
			}
			// Choosing one of the four ad options rebuilds adPayNum as a fresh 4 by 2 grid of zero
			// counters; the reflective newInstance call with dimensions {4,2} yields an
			// AntiCrackNum[4][2].
			for (int i = 0; i < 4; i++) {
				if (adArea[i].contains(tx, ty)) {
					SelectPayMatId = i;
					DSound.play("Click.ogg");
					int[] is={4,2};
					adPayNum = (AntiCrackNum[][]) Array.newInstance(
							AntiCrackNum.class, is);
						for (int z = 0; z < adPayNum.length; z++) {
							for (int j = 0; j < adPayNum[z].length; j++) {
								adPayNum[z][j] = new AntiCrackNum(
										0);
							}
						}
						return;
				}
			}			
			break;
		case 9:
			if(detailsArea[13].contains(tx, ty)){
				putbutId=13;
				DSound.play("Click.ogg");
			}else if(detailsArea[14].contains(tx, ty)){
				putbutId=14;
				DSound.play("Click.ogg");
			}else if(detailsArea[15].contains(tx, ty)){
				putbutId=15;
				DSound.play("Click.ogg");
			}else if(detailsArea[1].contains(tx, ty)){
				putbutId=1;
				DSound.play("Click.ogg");
			}
			else if(detailsArea[2].contains(tx, ty)){
				putbutId=2;
				DSound.play("Click.ogg");
			}else if(detailsArea[16].contains(tx, ty)){
				putbutId=16;
				DSound.play("Click.ogg");
			}else if(detailsArea[30].contains(tx, ty)){
				putbutId=30;
				DSound.play("Click.ogg");
			}else if(detailsArea[31].contains(tx, ty)){
				putbutId=31;
				DSound.play("Click.ogg");
			}
			break;
		// 成就
		case 10:
			if (lv1Select == -1) {
				// The achievements close button also acts on press: it returns to the main view
				// and saves at once.
				if(achieveRect[3].contains(tx, ty)){				
					setState((byte)0);
					DSound.play("Click.ogg");
					saveGame();
					return;
				}
				achieveList.PressDown((int)tx, (int)ty);
			}
			else{
				if(achieveRect2[0].contains(tx, ty)){
					putbutId=0;					
					DSound.play("Click.ogg");
				}
			}
			break;
		// 任务
		case 11:
			switch (lv1Select) {
			case -1:// 任务列表
				taskList.PressDown((int)tx, (int)ty);
				// There is no break here, so when areas overlap the last matching index wins
				// putbutId.
				for (int i = 0; i < taskArea.length; i++) {
					if(taskArea[i].contains(tx, ty)){
						putbutId=i;					
						DSound.play("Click.ogg");
					}
				}
				break;
				
			case 1:// 任务详细
				for (int i = 0; i < taskDetailsArea.length; i++) {
					if(taskDetailsArea[i].contains(tx, ty)){
						putbutId=i;
						DSound.play("Click.ogg");						
						return;
					}
				}				
				break;

			}			
			break;
		// 奖励
		case 13:
			rewardList.PressDown((int)tx, (int)ty);
			for (int i = 0; i < rewardRect.length; i++) {
				if(rewardRect[i].contains(tx, ty)){
					putbutId=i;
					break;
				}
			}
			break;
			
		case 14:// 解锁
			for (int i = 0; i < unLockRect.length; i++) {
				if (unLockRect[i].contains(tx, ty)) {
					putbutId = i;
					// Every unlock area records its id, but only area 2 plays the click.
					if(unLockRect[2].contains(tx, ty)) DSound.play("Click.ogg");
					break;
				}
			}
			break;
		case 16:
			for (int i = 0; i < businRect.length; i++) {
				if (businRect[i].contains(tx, ty)) {
					putbutId = i;
					DSound.play("Click.ogg");
					break;
				}
			}
			break;
		case 19:
			for (int i = 0; i < friendUiRect.length; i++) {
				if (friendUiRect[i].contains(tx, ty)) {
					putbutId = i;
					isClickHDD = true;
					return;
				}
			}
			break;
		case 21:
			caseRankPointPressed(tx, ty);
			break;
		case 22:
			caseMessagePointPressed( tx, ty);
			break;
		case 23:
			caseFriendPointPressed( tx, ty);
			break;	
		}
		// Reached only when no branch returned early. It makes both flags false for any press the
		// screens above did not claim.
		pressedMusic=false;
		isClickHDD = false;
	}
	
	/**
	 * Release handler for the main view. The fixed top buttons (shop 6, settings 12, tasks 0, help
	 * 16, share 15) fire only when putbutId shows the press began on the same area. Everything
	 * else falls to the menu toggles and the map.
	 */
	private void case_runEvent(float tx, float ty,int pointer) {
		if (gameui2Area[6].contains(tx, ty) && putbutId == 6) {// 商城
			setState((byte) 2);
			// Opening the shop clears the quantities left from an earlier visit, just as a tab
			// switch does.
			for (int z = 0; z < foodMatNum.length; z++) {
				foodMatNum[z].setValue(0);
			}
			pPause();
			isClickHDD = true;
			RestMain.instance.tutorial.nextActionId((byte) 0);
		} else if (gameui2Area[12].contains(tx, ty) && putbutId == 12) {// 设置
			setState((byte) 5);
			pPause();
			isClickHDD = true;
		} else if (gameui2Area[0].contains(tx, ty) && putbutId == 0) {// 任务
			Fct_UpdataTaskList();
			setState((byte) 11);
			pPause();
			isClickHDD = true;
			RestMain.instance.tutorial.nextActionId((byte) 0);
		}
		else if (gameui2Area[16].contains(tx, ty) && putbutId == 16) {// 帮助
			setState((byte) 6);
		}else if (gameui2Area[15].contains(tx, ty) && putbutId == 15) {// 分享
			//check task
			RestTask.instance.checkTaskFinish(26, -1);
			shareGame();
		}else {
			// The gift button answers as long as either the paid flag or the gift flag is still
			// false, and it needs no matching press.
			if (gameui2Area[17].contains(tx, ty) && (!isPaid || !isObtainGift) ){// 礼包
				showGift();
			}
			// The toggles are tested before the menu items. The toggle areas are not menu items,
			// so a release on a toggle only opens or closes the menu; items are hit on a later
			// release.
			if (menuArea2[0].contains(tx, ty)) {
				isOpenMenu = isOpenMenu == 1 ? 0 : 1;
				showAdDetials=-1;
				RestMain.instance.tutorial.pauseToturial(3);
			}else if (zoneRect[4].contains(tx, ty)) {
				isOpenMenu = isOpenMenu == 2 ? 0 : 2;
			}
			// 菜单被展开
			if (isOpenMenu == 1) {
				if (menuArea2[1].contains(tx, ty)) {// 菜式
					setState((byte) 1);
					curMenuAniFrame=-1;
					pPause();
					isClickHDD = true;
				} else if (menuArea2[2].contains(tx, ty)) {// 员工
					Fct_UpdataStaffList(baseMapManager.peronHandler.getStaffVector(), (byte)-1);
					setState((byte) 7);
					pPause();
					isClickHDD = true;
					RestMain.instance.tutorial.nextActionId((byte) 0);
				} else if (menuArea2[3].contains(tx, ty)) {// 桌子
					Fct_initPutDesk();
					setState((byte) 4);
					isChangeDesk = false;
					pPause();
					isClickHDD = true;
					RestMain.instance.tutorial.nextActionId((byte) 0);
					RestMain.instance.tutorial.nextActionId((byte) 3);
				}else if (menuArea2[4].contains(tx, ty)) {// 广告
					// With no ad effect running (null), the purchase screen opens with all
					// counters at zero. Otherwise showAdDetials is set to 60 instead of opening a
					// screen, and it is set back to -1 whenever the main menu toggles.
					if(restData.isAdEffect()==null ){
						// adPayNum must already exist, because every slot is dereferenced here.
						for (int i = 0; i < adPayNum.length; i++) {
							for (int j = 0; j < adPayNum[i].length; j++) {
								adPayNum[i][j].setValue(0);
							}
						}
						setState((byte) 8);
						startTutorial1();
						pPause();
					}else{
						showAdDetials=60;
					}
					isClickHDD = true;
				}
				else if (menuArea2[5].contains(tx, ty)) {
					setState((byte) 9);
					pPause();
					isClickHDD = true;
				} else if (menuArea2[6].contains(tx, ty)) {// 成就
					Fct_UpdataAchieveList();
					setState((byte) 10);
					pPause();
					isClickHDD = true;
				} 
			} 
			else if(isOpenMenu==2){//友情系统
				
				// Friend-zone items only send network requests and change no state here; the 23
				// passed first is the same number as the state whose presses go to
				// caseFriendPointPressed.
				if(zoneRect[1].contains(tx, ty)){//好友
					MainInternet.instance.sendFriendGetList((byte)23);
					MainInternet.instance.sendFriendRequstList();
				}else if(zoneRect[2].contains(tx, ty)){//点赞
					MainInternet.instance.sendRankLike();
				}else if(zoneRect[3].contains(tx, ty)){//消息
					MainInternet.instance.sendMsgList();
				}else if(zoneRect[5].contains(tx, ty)){//个人信息
					RestMain.login.openUserSet(MainInternet.instance.userMessage,(byte)1);
				}
			}
			// Only releases that miss every top button reach the map, so tapping a toolbar button
			// never also counts as a map tap.
			baseMapManager.HUDPointerReleased(tx, ty,pointer);
		}
	}
}
