/*
 * Runs the restaurant's overlay screens and clock-driven events. It reacts to time callbacks,
 * builds the scrolling lists for furniture, dishes, staff, tasks and achievements, and paints one
 * staff card. Unlocking a dish takes three steps: showMenuUnlock picks the next locked entry in
 * MenuUnlock.datas and someone to present it, then pauses and enters state 14. drawMenuUnlock
 * paints that popup every frame, and pressUnLockMenu opens the dish, returns to state 0 and
 * resumes. getSList reorders the caller's staff vector in place, so row ids stay equal to vector
 * positions.
 */
package com.ralrelio.Restaurant;

import com.brivavan.engine.Global;
import com.brivavan.engine.SubSys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.util.Tool;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.release.EnvConst;
import com.ralrelio.food.FoodManager;
import com.ralrelio.gameData.Forniture_desk;
import com.ralrelio.gameData.Forniture_floor;
import com.ralrelio.gameData.Forniture_wall;
import com.ralrelio.gameData.LevelExp;
import com.ralrelio.gameData.Menu;
import com.ralrelio.gameData.MenuUnlock;
import com.ralrelio.lan.Lan;
import com.ralrelio.mapParse.BaseMapManager;
import com.ralrelio.person.Customer;
import com.ralrelio.person.FairyPerson;
import com.ralrelio.person.PersonHandler;
import com.ralrelio.person.Staff;
import com.ralrelio.ui.FairyListCustor;
import com.ralrelio.ui.FairyListCustorH;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Vector;

/**
 * Receives the clock callbacks through RestTimeListener; only night and hour change anything here.
 */
public class RestMapManager implements SubSys, RestTimeListener {

	/**
	 * Source of every UI frame drawn by this class, looked up by frame index.
	 */
	public Playerr gameui;			//游戏主要UI
	private Playerr person;

	/**
	 * night() clears both of these.
	 */
	private byte dayState = 0;
	private float dayAlpha = 0;

	/**
	 * Hit and layout rectangles. For the unlock popup, unLockRect[0] places the presenter, [1]
	 * bounds the wrapped text and [2] is the OK button; staffDetials entries are offsets relative
	 * to a staff card's origin.
	 */
	public CollisionArea[] shopArea, staffArea, staffDetials, menuArea, menuStaffArea, taskArea, achieveRect, unLockRect;
	public RestData restData;

	/**
	 * drawMenuUnlock paints the OK button with a different frame when this equals 2.
	 */
	private int putbutId = -1;			//用于弹出确定框的确定按钮标识

	//商店、菜单、任务、成就及员工列表
	private FairyListCustorH decDeskList, decWallList, decFloorList, staffList, staffnewList, staffmenuList;
	private FairyListCustor menuList, taskList, achieveList;

	/**
	 * Last vectors passed to or built by the staff list builders; getSList may have reordered
	 * them.
	 */
	private Vector<Staff> newUseVect, menuStaff, vStaff;
	/**
	 * Sorted copies whose array positions are the ids carried by the task and achievement rows.
	 */
	private RestTask.Task sortTask[];
	private RestAchieve.Achieve achiList[];

	public BaseMapManager baseMapManager;

	public FoodManager foodManager;

	/**
	 * Gates the June and December evening check in hour(): until it is set, the tutorial starts
	 * instead of the grade.
	 */
	private boolean isPlayTutorial7 = false;
	//菜单解锁进度
	private int curMenuUnlockTime;
	private int showMenuUnlockTimes;
	//解锁菜单时显示的人物
	private FairyPerson unlockStaff;

	@Override
	public void noon() {
	}

	@Override
	public void afternoon() {
	}

	@Override
	public void night() {
		dayState = 0;
		dayAlpha = 0.f;
	}

	@Override
	public void midnight() {
	}

	@Override
	public void allnight() {
		int year = RestTimeHandler.getInstance().getYear();
		int month = RestTimeHandler.getInstance().getMonth();

	}

	/**
	 * The scan advances past entries whose dish is already open and stops on the first locked one.
	 * Example: cursor 2, entries 2 and 3 open, 4 locked leaves curMenuUnlockTime 4 and
	 * showMenuUnlockTimes 5. Once the cursor passes the end of the table, nothing happens.
	 */
	public void showMenuUnlock() {
		if (showMenuUnlockTimes <= MenuUnlock.datas.length - 1) {
			for (int i = showMenuUnlockTimes; i < MenuUnlock.datas.length; i++) {
				curMenuUnlockTime = showMenuUnlockTimes ++;
				if (!foodManager.isOpen(MenuUnlock.datas[curMenuUnlockTime].Menu)) {
					break;
				}
			}
			FairyPerson temp = null;
			// Object 1 to 3 picks a random staff member whose RoleState matches that number, and
			// Object 4 picks the last Customer in the sprite list. If nothing matches, temp stays
			// null and drawMenuUnlock falls back to the stock staff figure.
			if (MenuUnlock.datas[curMenuUnlockTime].Object == 1) {
				Vector<Staff> cookVector = new Vector<Staff>();
				Vector<Staff> StaffVector = baseMapManager.peronHandler.getStaffVector();
				int size = StaffVector.size();
				for (int i = 0; i < size; i++) {
					if (StaffVector.get(i).RoleState == 1) {
						cookVector.add(StaffVector.get(i));
					}
				}
				if (cookVector.size() > 0) {
					temp = cookVector.get(Tool.getRandom(cookVector.size()));
				}
			}else if (MenuUnlock.datas[curMenuUnlockTime].Object == 2) {
				Vector<Staff> cookVector = new Vector<Staff>();
				Vector<Staff> StaffVector = baseMapManager.peronHandler.getStaffVector();
				int size = StaffVector.size();
				for (int i = 0; i < size; i++) {
					if (StaffVector.get(i).RoleState == 2) {
						cookVector.add(StaffVector.get(i));
					}
				}
				if (cookVector.size() > 0) {
					temp = cookVector.get(Tool.getRandom(cookVector.size()));
				}
			}else if (MenuUnlock.datas[curMenuUnlockTime].Object == 3) {
				Vector<Staff> cookVector = new Vector<Staff>();
				Vector<Staff> StaffVector = baseMapManager.peronHandler.getStaffVector();
				int size = StaffVector.size();
				for (int i = 0; i < size; i++) {
					if (StaffVector.get(i).RoleState == 3) {
						cookVector.add(StaffVector.get(i));
					}
				}
				if (cookVector.size() > 0) {
					temp = cookVector.get(Tool.getRandom(cookVector.size()));
				}
			}else if (MenuUnlock.datas[curMenuUnlockTime].Object == 4) {
				FairyPerson[] person = baseMapManager.spriteManager.getPersonList();
				for (int i = 0; i < person.length; i++) {
					if (person[i] != null && person[i] instanceof Customer) {
						temp = person[i];
					}
				}
			}
			unlockStaff = temp;
			// pressUnLockMenu undoes both the pause and the state change.
			pPause();
			setState((byte) 14);
		}
	}

	public void drawMenuUnlock(Graphics g) {
		gameui.getFrame(135).paint(g);
		
		// A null presenter is drawn with the first stock staff sprite and body, so the popup never
		// lacks a figure.
		if (unlockStaff == null) {
			Staff.DrawObject3(PersonHandler.staffPlayer[0][0], PersonHandler.body[0], g, (byte) 3, unLockRect[0].centerX(), unLockRect[0].centerY());
		}else if (unlockStaff instanceof Staff) {
			Staff.DrawObject3(((Staff)unlockStaff).player, ((Staff)unlockStaff).body, g, (byte) 3, unLockRect[0].centerX(), unLockRect[0].centerY());
		}else if (unlockStaff instanceof Customer) {
			Customer.DrawObject3(((FairyPerson)unlockStaff).player, (Customer)unlockStaff, g, unLockRect[0].centerX(), unLockRect[0].centerY());
		}
		
		//解锁说明
		String Dialog = MenuUnlock.datas[curMenuUnlockTime].Dialog;
		// Wraps the dialog at spaces to the width of unLockRect[1]. Each line is drawn 25 pixels
		// below the previous one, and the first sits 25 below the box top.
		String[] str = EnvConst.cutToken(g.getFont(), Dialog, unLockRect[1].width, " ");
		for (int i = 0; i < str.length; i++) {
			middlePainter.drawString(g, str[i], unLockRect[1].x, unLockRect[1].y + 25 + i * 25, 4, 1140850688, -256);
		}
		
		//function button
		if (putbutId == 2) {
			gameui.getFrame(5).paintFrame(g, unLockRect[2].centerX(), unLockRect[2].centerY());
		}
		else{
			gameui.getFrame(17).paintFrame(g, unLockRect[2].centerX(), unLockRect[2].centerY());
		}

		middlePainter.drawString(g, "Ok", unLockRect[2].centerX(), unLockRect[2].centerY(), 3,
				1140850688, -256);
		
	}

	/**
	 * Only a tap inside the OK button acts; other taps are ignored. The order is tip, open the
	 * dish, state 0, then resume.
	 */
	private void pressUnLockMenu(float x, float y) {
		if (unLockRect[2].contains(x, y)) {
			RestMain.tip.ShowTip(Lan.unLock + Menu.datas[MenuUnlock.datas[curMenuUnlockTime].Menu].Name + ".", null, 2, (byte) 1);
			foodManager.openFoodState(MenuUnlock.datas[curMenuUnlockTime].Menu);
			setState((byte) 0);
			pRecover();
		}
	}

	/**
	 * Reads the date from RestTimeHandler on every hour tick; only the 21:00 and 10:00 hours of
	 * certain months do anything.
	 */
	@Override
	public void hour(int hour) {
		int year = RestTimeHandler.getInstance().getYear();
		int month = RestTimeHandler.getInstance().getMonth();

		//6月和12月晚上9点结算评分,未播放过新手教程7时先开启教程7
		if((month == 6 || month == 12) && hour == 21){
			if(isPlayTutorial7)
				showGrade();
			else
				startTutorial7();
		}
		//1、5、9月上午10点添加营业额
		if (month == 1 || month == 5 || month == 9) {
			if (hour == 10) {
				// Examples: year 1 month 5 adds business, year 1 month 1 adds nothing, year 2
				// month 1 adds business.
				if (year == 1) {
					if (month != 1) {
						baseMapManager.peronHandler.addBusiness();
					}else {
						//游戏开始第一个月没有营业额
					}
				}else {
					baseMapManager.peronHandler.addBusiness();
				}
			}
		}
	}

	@Override
	public void month(int month) {
	}

	/**
	 * Pauses play and switches to state 1 for the furniture store.
	 */
	public void enterDeskStore() {
		pPause();
		setState((byte) 1);
	}

	/**
	 * Builds every list widget. Furniture rows are bound by index to restData.deskData, wallData
	 * and floorData, so each of those arrays must be at least as long as its Forniture table. Dish
	 * rows carry Menu ids instead of indexes.
	 */
	private void initDecList() {
		// 桌子库存列表
		int length = Forniture_desk.datas.length;
		shopDeskList[] list = new shopDeskList[length];
		for (int i = 0; i < length; i++) {
			list[i] = new shopDeskList();
			list[i].id = i;
			list[i].player = SourceManager.instance.FoodIcon;
			list[i].obj = restData.deskData[i];
		}
		// The desk, wall and floor lists share one area, one scrollbar area and a row extent of
		// 143, so they can be swapped in the same place.
		decDeskList = new FairyListCustorH(shopArea[3]);
		decDeskList.setShowBar(true, gameui.getFrame(129), shopArea[4], true,
				gameui.getFrame(128), 11.3f);
		decDeskList.setListAdapter(list, 143);
		// 墙砖库存列表
		length = Forniture_wall.datas.length;
		shopWallList[] wallList = new shopWallList[length];
		for (int i = 0; i < length; i++) {
			wallList[i] = new shopWallList();
			wallList[i].id = i;
			wallList[i].player = SourceManager.instance.FoodIcon;
			wallList[i].obj = restData.wallData[i];
		}
		decWallList = new FairyListCustorH(shopArea[3]);
		decWallList.setShowBar(true, gameui.getFrame(129), shopArea[4], true,
				gameui.getFrame(128), 11.3f);
		decWallList.setListAdapter(wallList, 143);
		// 地板库存列表
		length = Forniture_floor.datas.length;
		shopFloorList[] floorList = new shopFloorList[length];
		for (int i = 0; i < length; i++) {
			floorList[i] = new shopFloorList();
			floorList[i].id = i;
			floorList[i].player = SourceManager.instance.FoodIcon;
			floorList[i].obj = restData.floorData[i];
		}
		decFloorList = new FairyListCustorH(shopArea[3]);
		decFloorList.setShowBar(true, gameui.getFrame(129), shopArea[4], true,
				gameui.getFrame(128), 11.3f);
		decFloorList.setListAdapter(floorList, 143);
		// 菜单列表
		length = Menu.datas.length;
		menuDecList[] mList = new menuDecList[length];
		for (int i = 0; i < length; i++) {
			mList[i] = new menuDecList();
			mList[i].id = Menu.datas[i].Id;
			mList[i].player = gameui;
			mList[i].obj = FoodManager.instance;
		}
		menuList = new FairyListCustor(menuArea[3]);
		menuList.setShowBar(true, gameui.getFrame(131), menuArea[4], true,
				gameui.getFrame(130), 5.5f);
		menuList.setListAdapter(mList, 94);
		//任务列表 
		Fct_UpdataTaskList();
		//员工列表
		Fct_UpdataStaffList(baseMapManager.peronHandler.getStaffVector(), (byte) -1);
		//成就列表
		Fct_UpdataAchieveList();
		
		// Runs last, after the staff, task and achievement lists exist.
		Fct_initPutDesk();
	}

	////////////////////员工列表////////////////////////////

	public void Fct_UpdataStaffList(Vector<Staff> vStaff, byte sort) {
		this.vStaff = vStaff;
		staffList[] sList = getSList(sort, vStaff, false);
		staffList.setShowBar(true, gameui.getFrame(129), staffArea[9], true,
				gameui.getFrame(128), 9.4f);
		staffList.setListAdapter(sList, 162);
	}

	/**
	 * Same as the staff list but also resets the scroll to the start, because the set of
	 * candidates changes.
	 */
	public void Fct_UpdataNewStaffList(Vector<Staff> vStaff, byte sort) {
		newUseVect = vStaff;
		staffList[] sList = getSList(sort, vStaff, false);
		staffnewList.setShowBar(true, gameui.getFrame(129), staffArea[9], true,
				gameui.getFrame(128), 9.4f);
		staffnewList.setListAdapter(sList, 162);
		staffnewList.setBufferPosX(0);
	}

	/**
	 * Staff currently fostering are left out, and the rest are sorted with isNoRole set.
	 */
	public void Fct_UpdataMenuStaff() {
		// 只列出不在培养中的员工
		Vector<Staff> allStar = baseMapManager.peronHandler.getStaffVector();
		menuStaff = new Vector<Staff>();
		for (int i = 0; i < allStar.size(); i++) {
			Staff temp = allStar.get(i);
			if (!temp.isFostering()) {
				menuStaff.add(temp);
			}
		}
		staffList[] list = getSList((byte) -1, menuStaff, true);
		staffmenuList.setShowBar(true, gameui.getFrame(129), menuStaffArea[9], true,
				gameui.getFrame(128), 9.4f);
		staffmenuList.setListAdapter(list, 162);
		staffmenuList.setBufferPosX(0);
	}

	/**
	 * 按sort对vStaff重新排序(-1或1)，并生成至少5项的列表，空位的id为-1
	 */
	public staffList[] getSList(byte sort, Vector<Staff> vStaff, boolean isNoRole) {
		if (sort == -1) {
			Staff[] temp = new Staff[vStaff.size()];
			vStaff.toArray(temp);
			Arrays.sort(temp, new Comparator<Staff>() {
				@Override
				public int compare(Staff o1, Staff o2) {
					if (o1 == null || o2 == null) {
						return 0;
					}
					if (isNoRole && o1.RoleState != 4 && o2.RoleState == 4) {
						return 1;
					}
					if (o1.RoleState == 4 && o2.RoleState != 4) {
						return 1;
					}
					if (o1.RoleState != 4 && o2.RoleState == 4) {
						return -1;
					}
					if (o1.headPlayerId == 0 && o2.headPlayerId != 0) {
						return -1;
					}
					if (o1.headPlayerId != 0 && o2.headPlayerId == 0) {
						return 1;
					}
					return o2.star - o1.star;
				}
			});
			// Writes the sorted order back into the caller's vector, so a row's id (its index)
			// still finds the same Staff later.
			vStaff.clear();
			for (int i = 0; i < temp.length; i++) {
				vStaff.add(temp[i]);
			}
		} else if (sort == 1) {
			Staff[] temp = new Staff[vStaff.size()];
			vStaff.toArray(temp);
			Arrays.sort(temp, new Comparator<Staff>() {
				@Override
				public int compare(Staff o1, Staff o2) {
					if (o1 == null || o2 == null) {
						return 0;
					}
					if (o1.RoleState == 4 && o2.RoleState != 4) {
						return -1;
					}
					if (o1.RoleState != 4 && o2.RoleState == 4) {
						return 1;
					}
					if (o1.headPlayerId != 0 && o2.headPlayerId == 0) {
						return -1;
					}
					if (o1.headPlayerId == 0 && o2.headPlayerId != 0) {
						return 1;
					}
					return o2.star - o1.star;
				}
			});
			vStaff.clear();
			for (int i = 0; i < temp.length; i++) {
				vStaff.add(temp[i]);
			}
		}
		int size = vStaff.size();
		// Pads to five rows. Example: 3 staff give rows 0 to 2 with ids 0 to 2 and Staff objects,
		// and rows 3 and 4 with id -1 and no object.
		if (size < 5) {
			size = 5;
		}
		staffList[] sList = new staffList[size];
		for (int i = 0; i < size; i++) {
			sList[i] = new staffList();
			if (i < vStaff.size()) {
				sList[i].id = i;
				sList[i].player = gameui;
				sList[i].obj = vStaff.get(i);
			} else {
				sList[i].id = -1;
				sList[i].player = gameui;
			}
		}
		return sList;
	}

	////////////////////任务列表////////////////////////////
	
	public void Fct_UpdataTaskList() {
		RestTask.flushTask();
		Vector<RestTask.Task> vTask = RestTask.getTaskVector();
		sortTask = new RestTask.Task[vTask.size()];
		vTask.toArray(sortTask);

		// Higher getProcent values go first.
		Arrays.sort(sortTask, new Comparator<RestTask.Task>() {
			@Override
			public int compare(RestTask.Task o1, RestTask.Task o2) {
				if (o1.getProcent() > o2.getProcent()) {
					return -1;
				} else
					return 1;
			}
		});

		// A new widget is built on each refresh, so scroll position starts over. Rows hold only
		// their index into sortTask.
		taskList = new FairyListCustor(taskArea[0]);
		int size = sortTask.length;
		taskList[] tList = new taskList[size];
		for (int i = 0; i < size; i++) {
			tList[i] = new taskList();
			tList[i].id = i;
			tList[i].player = gameui;
		}
		taskList.setListAdapter(tList, 70);
	}
	
	//////////////////////成就列表/////////////////////////

	public void Fct_UpdataAchieveList() {
		/**
		 * 对成就进行排列优先级别
		 */
		int length = RestAchieve.getAchiVector().size();
		achiList = new RestAchieve.Achieve[length];
		RestAchieve.getAchiVector().toArray(achiList);

		// Bubble sort that swaps a neighbour pair whenever flag becomes -1. Finished but unclaimed
		// achievements rise to the front, claimed ones sink behind unclaimed ones, and among
		// unfinished ones higher getPro comes first.
		for (int i = 0; i < achiList.length - 1; i++) {// 外层循环控制排序趟数
			for (int j = 0; j < achiList.length - i - 1; j++) {// 内层循环控制每一趟排序多少次
				int flag = 5;
				RestAchieve.Achieve o1 = achiList[j];
				RestAchieve.Achieve o2 = achiList[j + 1];
				if (o2.isFinish && !o2.isObtainReward) {
					flag = -1;
				} else if (o1.isFinish && !o1.isObtainReward) {
					flag = 5;
				} else if (o1.isObtainReward && !o2.isObtainReward) {
					flag = -1;
				} else if (!o1.isFinish && !o2.isFinish) {
					if (o1.getPro() < o2.getPro()) {
						flag = -1;
					}
				} else if (!o2.isFinish && o1.isFinish && !o1.isObtainReward) {
					flag = -1;
				}
				if (flag == -1) {
					RestAchieve.Achieve temp = o1;
					achiList[j] = achiList[j + 1];
					achiList[j + 1] = temp;
				}
			}
		}

		// Row count is half the achievement count, raised by one when that half is odd. Example:
		// 10 achievements give 5, then 6 rows; 12 give 6 rows.
		length = achiList.length / 2;
		if (length % 2 == 1) {// 如果长度为奇数 就+1
			length += 1;
		}
		achieveList[] list = new achieveList[length];

		for (int i = 0; i < length; i++) {
			list[i] = new achieveList();
			list[i].id = i;
			list[i].player = gameui;
		}
		achieveList = new FairyListCustor(achieveRect[1]);
		achieveList.setListAdapter(list, 100);
		achieveList.setShowBar(true, gameui.getFrame(73), achieveRect[2], false,
				null, 0f);
	}

	/**
	 * Takes a right edge and turns it into a width; bottom is passed through as the height.
	 * Example: x 100 and right 250 give width 150.
	 */
	public void setClip(Graphics g, float x, float y, float right, float bottom) {
		float width = right - x;
		g.setClipF(x, y, width, bottom);
	}

	/**
	 * Paints one staff card at origin x, y; every element sits at an offset from staffDetials. The
	 * background set depends on headPlayerId 0, star 5, or otherwise.
	 */
	public void DrawAdapter(Graphics g, Staff staff, int x, int y, int selectState) {
		if (staff != null) {
			if (staff.headPlayerId == 0) {
				gameui.getFrame(100).paintFrame(g, x, y);
				gameui.getFrame(106).paintFrame(g, x + staffDetials[0].centerX(), y + staffDetials[0].centerY());
				gameui.getFrame(104).paintFrame(g, x, y);
			} else {
				if (staff.star == 5) {
					gameui.getFrame(91).paintFrame(g, x, y);
					gameui.getFrame(105).paintFrame(g, x + staffDetials[0].centerX(),
							y + staffDetials[0].centerY());
					gameui.getFrame(103).paintFrame(g, x, y);
				} else {
					gameui.getFrame(33).paintFrame(g, x, y);
					gameui.getFrame(101).paintFrame(g, x + staffDetials[0].centerX(), y + staffDetials[0].centerY());
					gameui.getFrame(82).paintFrame(g, x, y);
				}
			}
		}
		
		middlePainter.setColor2D(g, -16777216);
		middlePainter.setTrueTypeSize(Global.fontItalicFree, 16);
		
		//速度
		middlePainter.drawString(g, "" + staff.CSpeed, x + staffDetials[9].centerX(), y + staffDetials[9].centerY(), 3, 1140850688, -1);
		//手艺
		middlePainter.drawString(g, "" + staff.CArtistry, x + staffDetials[10].centerX(), y + staffDetials[10].centerY(), 3, 1140850688, -1);
		//魅力
		middlePainter.drawString(g, "" + staff.Charm, x + staffDetials[8].centerX(), y + staffDetials[8].centerY(), 3, 1140850688, -1);
		
		//头像
		staff.DrawObject2(g, x + staffDetials[7].centerX(), y + staffDetials[7].centerY() + 40);
		//经验条
		int x1 = g.getClipX();
		int y1 = g.getClipY();
		int w1 = g.getClipWidth();
		int h1 = g.getClipHeight();
		// Clamps the bar's left edge inside staffArea[0] so a card scrolled partly out of the list
		// does not draw outside it.
		float clipX = x + staffDetials[13].x;
		if (clipX < staffArea[0].x) {
			clipX = staffArea[0].x;
		}else if (clipX > staffArea[0].right()) {
			clipX = staffArea[0].right();
		}
		// Right edge is the bar start plus the fill fraction times the bar width. Example: exp 30
		// at level 2, where LevelExp.datas[1].EXP is 120, fills a quarter. level must be at least
		// 1 because it indexes level - 1.
		float clipWidth = staffDetials[13].x + ((float)(float)staff.exp/(float)LevelExp.datas[staff.level - 1].EXP) * staffDetials[13].width + x;
		if (clipWidth < staffArea[0].x) {
			clipWidth = staffArea[0].x;
		}else if (clipWidth > staffArea[0].right()) {
			clipWidth = staffArea[0].right();
		}
		
		// Height 500 leaves the bar uncut vertically; only its horizontal extent is clipped.
		setClip(g, clipX, y, clipWidth, 500);
		gameui.getFrame(39).paintFrame(g, x + staffDetials[13].centerX(), y + staffDetials[13].centerY());
		g.setClipF(x1, y1, w1, h1);
		
		middlePainter.setTrueTypeSize(Global.fontItalicFree, 18);
		// The name is split at the first space. The first word goes near the top-left of
		// staffDetials[1] and the rest, space included, at its bottom-right corner; a name with no
		// space is centred.
		int idx = staff.getName().indexOf(" ");
		if (idx != -1) {
			String xing = staff.getName().substring(0, idx);
			String ming = staff.getName().substring(idx, staff.getName().length());
			middlePainter.setColor2D(g, -16777216);
			middlePainter.drawString(g, xing, x + staffDetials[1].x + 5, y + staffDetials[1].y - 2, 20);
			middlePainter.setColor2D(g, -16777216);
			middlePainter.drawString(g, ming, x + staffDetials[1].right(), y + staffDetials[1].bottom(), 40);
		}else{
			middlePainter.setColor2D(g, -16777216);
			middlePainter.drawString(g, staff.getName(), x + staffDetials[1].centerX(), y + staffDetials[1].centerY(), 3);
		}
		
		
		middlePainter.setTrueTypeSize(Global.fontItalicFree, 16);

		middlePainter.setColor2D(g, -16777216);
		middlePainter.drawString(g, "" + staff.level, x + staffDetials[11].centerX(), y + staffDetials[11].centerY() + 3,
				3);

		// Role badge for RoleState 1 to 3; other roles get none.
		if (staff.RoleState == 1) {
			gameui.getFrame(34).paintFrame(g, x + staffDetials[0].centerX(), y + staffDetials[0].centerY());
		} else if (staff.RoleState == 2) {
			gameui.getFrame(35).paintFrame(g, x + staffDetials[0].centerX(), y + staffDetials[0].centerY());
		} else if (staff.RoleState == 3) {
			gameui.getFrame(36).paintFrame(g, x + staffDetials[0].centerX(), y + staffDetials[0].centerY());
		}

		// Five star slots are always drawn. Slots at or beyond staff.star get a black tint, so 3
		// stars shows slots 0 to 2 plain and 3 to 4 dark. The colour is reset after each tinted
		// slot so later frames are drawn normally.
		for (int i = 0; i <= 4; i++) {
			if (staff.star > i) {
				gameui.getFrame(27).paintFrame(g, x + staffDetials[i + 2].centerX(), y + staffDetials[i + 2].centerY());
			} else {
				g.setColor(0.0f, 0.0f, 0.0f, 1.0f);
				gameui.getFrame(27).paintFrame(g, x + staffDetials[i + 2].centerX(), y + staffDetials[i + 2].centerY());
				g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
			}
		}

		middlePainter.setColor2D(g, -16777216);
		middlePainter.setTrueTypeSize(Global.fontItalicFree, 18);
		middlePainter.drawString(g, "" + staff.getPrice(), x + staffDetials[12].centerX(), y + staffDetials[12].centerY() - 2, 3);
	}
}
