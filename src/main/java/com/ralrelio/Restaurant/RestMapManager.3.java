/*
 * Builds and launches the restaurant's scripted tutorials, each one a queue of highlight steps
 * handed to RestMain.instance.tutorial. Every startTutorialN method follows the same order: return
 * early for a friend's cafe or when tutorial N has already run, clear the action manager, register
 * any finish listeners, queue steps with addAction, call pPause, and then Start the tutorial with
 * id N. The per-tutorial flags are only set after Start, so each tutorial plays once per instance.
 * The CollisionArea arrays and the list widgets must be filled before any tutorial starts, because
 * the steps are built from fixed indices into them. The listeners read and write this object's
 * fields, such as isOpenMenu and vStaff, and resume play through pRecover.
 */
package com.ralrelio.Restaurant;
import com.brivavan.android.StageApplicationAdapter;
import com.brivavan.engine.Global;
import com.brivavan.engine.SubSys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.ralrelio.mapParse.BaseMapManager;
import com.ralrelio.person.Staff;
import com.ralrelio.tutorial.ActionListener;
import com.ralrelio.ui.FairyListCustor;
import com.ralrelio.ui.FairyListCustorH;
import java.util.Vector;

public class RestMapManager implements SubSys, RestTimeListener {

	/**
	 * Shared static handle, so the tutorial listeners and other code can reach this manager
	 * without passing it around.
	 */
	public static RestMapManager instance;

	/**
	 * Only startTutorial0 reads this value, and that tutorial runs only while it is 0.
	 */
	public int mission = 0;
	/**
	 * startTutorial0 runs only while this is true; nothing in this class sets it to false.
	 */
	private boolean isFirstOpen = true;

	public RestData restData;

	public BaseMapManager baseMapManager;

	/**
	 * One flag per tutorial 1 to 8. Each is set after its tutorial starts and stops it from being
	 * queued a second time.
	 */
	private boolean isPlayTutorial1 = false;
	private boolean isPlayTutorial2 = false;
	private boolean isPlayTutorial3 = false;
	private boolean isPlayTutorial4 = false;
	private boolean isPlayTutorial5 = false;
	private boolean isPlayTutorial6 = false;
	private boolean isPlayTutorial7 = false;
	private boolean isPlayTutorial8 = false;

	/**
	 * Hit areas that the tutorial steps reuse by fixed index. Each array must be long enough for
	 * the highest index used, for example staffDetials needs at least 16 entries because index 15
	 * is read.
	 */
	public CollisionArea[] shopFrameRect;
	private CollisionArea[] eventArea2;
	public CollisionArea[] menuArea2;
	public CollisionArea[] gameui2PutDeskArea;
	public CollisionArea[] staffArea;
	public CollisionArea[] taskCustArea;
	public CollisionArea[] shopArea;
	public CollisionArea[] zoneRect;
	public CollisionArea[] staffDetials;
	public CollisionArea[] businRect;
	public CollisionArea[] staffHeti;
	public CollisionArea[] staffSpArea;
	public CollisionArea[] staffEmpolyArea;
	public CollisionArea[] staffUpdataArea;
	public CollisionArea[] staffPost;
	
	public CollisionArea[] gameui2Area;

	/**
	 * List widgets that are only read for item screen positions, so the tutorial rectangles can be
	 * placed over list rows.
	 */
	private FairyListCustor taskList;
	private FairyListCustorH deskList;
	private FairyListCustorH decDeskList;
	private FairyListCustorH staffList;
	public Staff[] hireStaff; // 招募员工

	/**
	 * The first-run tutorial plays only outside a friend's cafe, while isFirstOpen is true and
	 * mission is 0. Before queuing the steps it sets up starting tasks, two desks and two staff,
	 * so the later steps have something to point at.
	 */
	public void startTutorial0() {
		if (!isFriendCafe() && isFirstOpen && mission == 0) {

			RestTask.instance.addTaskOnce();
			RestTask.instance.addTask_Repeat();

			RestMain.instance.tutorial.actionManager.clear();

			// Adds two desks of type 0 so that the desk-placement steps have items to show.
			restData.addDesk(0);
			restData.addDesk(0);

			// 将给的员工分配岗位
			Staff tempStaff = baseMapManager.peronHandler.empolyStaff((byte) 1);
			baseMapManager.peronHandler.hireStaff(tempStaff);
			baseMapManager.peronHandler.transfer(tempStaff, (byte) 1);

			tempStaff = baseMapManager.peronHandler.empolyStaff((byte) 1);
			baseMapManager.peronHandler.hireStaff(tempStaff);
			baseMapManager.peronHandler.transfer(tempStaff, (byte) 3);

			// After its step finishes, marks the menu as open and sets showAdDetials to -1.
			class ActionListener1 implements ActionListener {

				@Override
				public void onActionFinish() {
					isOpenMenu = 1;

					showAdDetials = -1;
				}
			}

			// Moves the next step's highlight onto the row of the staff member currently in
			// RoleState 4. That row is only known at runtime, so setActionRect replaces the
			// rectangle for step CurTutoId + 1.
			class ActionListener2 implements ActionListener {

				@Override
				public void onActionFinish() {

					// 找到状态为4的员工在列表中的位置，作为下一步的点击区域
					int align = 0;
					int size = vStaff.size();
					// Keeps the last match, not the first. With states [1, 4, 2, 4] align ends at
					// 3; with no match it stays 0 and row 0 is used.
					for (int i = 0; i < size; i++) {
						Staff s = vStaff.get(i);
						if (s.RoleState == 4) {
							align = i;
						}
					}
					float[] pos = staffList.getItemPosition(align);

					CollisionArea rect = new CollisionArea();
					// The rectangle's position is the row's screen position plus the offset of
					// staffDetials[15] within a row, and its size is taken from staffDetials[15].
					rect.setBounds(pos[0] + staffDetials[15].x, pos[1] + staffDetials[15].y, staffDetials[15].width,
					        staffDetials[15].height);

					RestMain.instance.tutorial.actionManager.setActionRect(RestMain.instance.tutorial.CurTutoId + 1,
					        rect, rect);

				}
			}

			// ActionListener1 is passed first and ActionListener2 second. The action manager
			// decides which step triggers each one.
			RestMain.instance.tutorial.actionManager.setListenerArray(new ActionListener1(), new ActionListener2());

			CollisionArea fullRect = new CollisionArea();
			// Full-screen rectangle, used for steps that accept a tap anywhere.
			fullRect.setBounds(0, 0, Global.scrWidth, Global.scrHeight);

			float[] pos = decDeskList.getItemPosition(1);

			CollisionArea RectBoss = new CollisionArea();
			// Places the highlight over item 1 of the decoration desk list, offset by
			// shopFrameRect[6] within that item.
			RectBoss.setBounds(pos[0] + shopFrameRect[6].x, pos[1] + shopFrameRect[6].y, shopFrameRect[6].width, shopFrameRect[6].height);

			pos = deskList.getItemPosition(0);

			CollisionArea RectBoss2 = new CollisionArea();
			RectBoss2.setBounds(gameui2PutDeskArea[5].x + RectBoss2.x, gameui2PutDeskArea[5].y + RectBoss2.y, 105,
					105);

			pos = taskList.getItemPosition(0);

			CollisionArea RectBoss3 = new CollisionArea(); // 任务列表项
			// Places the highlight over the first task row, offset by taskCustArea[1] within the
			// row.
			RectBoss3.setBounds(pos[0] + taskCustArea[1].x, pos[1] + taskCustArea[1].y, taskCustArea[1].width,
			        taskCustArea[1].height);

			// Steps run in the order they are added, so the order of these calls is the order of
			// the tutorial. Moving a call changes which screen the player is sent to next.
			RestMain.instance.tutorial.actionManager.addAction(fullRect, fullRect, (byte) 2, (byte) -1,
			        (byte) 0, -1, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(fullRect, fullRect, (byte) 2, (byte) -1,
			        (byte) 0, -1, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(gameui2Area[6], gameui2Area[6], (byte) 2,
			        (byte) 0, (byte) 1, -1, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(RectBoss, RectBoss, (byte) 2, (byte) 0,
			        (byte) 2, -1, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(shopArea[0], shopArea[0], (byte) 2,
			        (byte) 0, (byte) 2, 0, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(fullRect, fullRect, (byte) 2, (byte) 0, (byte) 0, -1, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(menuArea2[3], menuArea2[3], (byte) 2,
			        (byte) 0, (byte) 2, -1, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(fullRect, fullRect, (byte) 2, (byte) 0, (byte) 0, -1, (byte) 0, (byte) 0);

			// The only step whose third argument is 3. It and the step after it pair RectBoss2
			// with the full-screen rectangle instead of passing the same area twice.
			RestMain.instance.tutorial.actionManager.addAction(RectBoss2, fullRect, (byte) 3, (byte) 0,
			        (byte) 2, -1, (byte) 0, (byte)1);

			RestMain.instance.tutorial.actionManager.addAction(RectBoss2, fullRect, (byte) 2, (byte) 0,
			        (byte) 2, -1, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(gameui2PutDeskArea[3], gameui2PutDeskArea[3], (byte) 2,
			        (byte) 1, (byte) 2, -1, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(menuArea2[2], menuArea2[2], (byte) 2,
			        (byte) 0, (byte) 1, -1, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(staffArea[4], staffArea[4], (byte) 2,
			        (byte) 0, (byte) 2, -1, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(staffEmpolyArea[10], staffEmpolyArea[10], (byte) 2,
			        (byte) 0, (byte) 2, -1, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(staffSpArea[1], staffSpArea[1], (byte) 2,
			        (byte) 0, (byte) 2, -1, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(staffEmpolyArea[7], staffEmpolyArea[7], (byte) 2,
			        (byte) 0, (byte) 2, -1, (byte) 0, (byte) 0);
			
			RestMain.instance.tutorial.actionManager.addAction(fullRect, fullRect, (byte) 2,
			        (byte) 0, (byte) 0, 1, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(fullRect, fullRect, (byte) 2,
			        (byte) 0, (byte) 2, -1, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(staffUpdataArea[4], staffUpdataArea[4], (byte) 2,
			        (byte) 0, (byte) 2, -1, (byte) 0, (byte) 0);
			
			RestMain.instance.tutorial.actionManager.addAction(
			        staffPost[2], staffPost[2], (byte) 2,
			        (byte) 0, (byte) 2,
			        -1, (byte) 0, (byte) 0);
			
			RestMain.instance.tutorial.actionManager.addAction(
			        staffArea[6], staffArea[6], (byte) 2,
			        (byte) 0, (byte) 2,
			        -1, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(
			        gameui2Area[0], gameui2Area[0], (byte) 2,
			        (byte) 0, (byte) 1,
			        -1, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(
			        RectBoss3, RectBoss3, (byte) 2,
			        (byte) 0, (byte) 2,
			        -1, (byte) 0, (byte) 0);

			// Play is paused before Start, so the game does not run underneath the tutorial
			// overlay.
			pPause();

			RestMain.instance.tutorial.Start(0, (byte) 0);

			// Only the camera's y is reset to 0; x and z keep their current values.
			StageApplicationAdapter.instance.camera.position.set(
			        StageApplicationAdapter.instance.camera.position.x, 0,
			        StageApplicationAdapter.instance.camera.position.z);
		}
	}

	/**
	 * Single full-screen step, started as tutorial 1.
	 */
	public void startTutorial1() {
		if (!isFriendCafe() && !isPlayTutorial1) {
			RestMain.instance.tutorial.actionManager.clear();

			CollisionArea fullRect = new CollisionArea();
			fullRect.setBounds(0, 0, Global.scrWidth, Global.scrHeight);

			RestMain.instance.tutorial.actionManager.addAction(fullRect, fullRect, (byte) 2,
			        (byte) 0, (byte) 0, -1, (byte) 0, (byte) 0);

			pPause();

			RestMain.instance.tutorial.Start(0, (byte) 1);

			isPlayTutorial1 = true;
		}
	}

	/**
	 * One full-screen step, then two steps on staffHeti[5] and staffHeti[4], started as tutorial
	 * 2.
	 */
	public void startTutorial2() {
		if (!isFriendCafe() && !isPlayTutorial2) {
			RestMain.instance.tutorial.actionManager.clear();

			CollisionArea fullRect = new CollisionArea();
			fullRect.setBounds(0, 0, Global.scrWidth, Global.scrHeight);

			RestMain.instance.tutorial.actionManager.addAction(fullRect, fullRect, (byte) 2,
			        (byte) 0, (byte) 0, -1, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(
			        staffHeti[5], staffHeti[5], (byte) 2,
			        (byte) 0, (byte) 1, -1, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(
			        staffHeti[4], staffHeti[4], (byte) 2,
			        (byte) 0, (byte) 1, -1, (byte) 0, (byte) 0);

			pPause();

			RestMain.instance.tutorial.Start(0, (byte) 2);

			isPlayTutorial2 = true;
		}
	}

	/**
	 * Tutorial UI state shared with the listener classes. isOpenMenu is reset to 0 by tutorials 3
	 * to 6 and set to 1 by a listener in tutorial 0.
	 */
	private int showAdDetials;
	private int isOpenMenu = 0;
	private float menuPos = 0;
	private float zonePos = 0;

	/**
	 * Read by tutorial 0's second listener to find the row of the staff member in RoleState 4. It
	 * must be filled before that listener fires.
	 */
	private Vector<Staff> vStaff;

	public void startTutorial3() {
		if (!isFriendCafe() && !isPlayTutorial3) {
			isOpenMenu = 0;

			// Offsets the menu button's centre by the gap between the HUD's half width and
			// menuArea2[7].x. For example, centre 40, halfHUDW 400 and x 350 give 40 + 50 = 90.
			menuPos = menuArea2[0].centerX() + (Global.halfHUDW - menuArea2[7].x);
			zonePos = zoneRect[4].centerX();

			RestMain.instance.tutorial.actionManager.clear();

			CollisionArea fullRect = new CollisionArea();
			fullRect.setBounds(0, 0, Global.scrWidth, Global.scrHeight);

			RestMain.instance.tutorial.actionManager.addAction(fullRect, fullRect, (byte) 2,
			        (byte) 0, (byte) 0, -1, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(
			        menuArea2[0], menuArea2[0], (byte) 2,
			        (byte) 0, (byte) 1, -1, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(
			        menuArea2[3], menuArea2[3], (byte) 2,
			        (byte) 0, (byte) 1,-1, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(
			        gameui2PutDeskArea[0], gameui2PutDeskArea[0], (byte) 2,
			        (byte) 0, (byte) 1, -1, (byte) 0, (byte) 0);

			pPause();

			RestMain.instance.tutorial.Start(0, (byte) 3);

			isPlayTutorial3 = true;
		}
	}

	public void startTutorial4() {
		if (!isFriendCafe() && !isPlayTutorial4) {
			isOpenMenu = 0;

			menuPos = menuArea2[0].centerX() + (Global.halfHUDW - menuArea2[7].x);
			zonePos = zoneRect[4].centerX();

			// Picks the first staff member who is not in RoleState 4, exists, is not in an event
			// and stands on the floor, and focuses the tutorial on them.
			Vector<Staff> vt = baseMapManager.peronHandler.getStaffVector();
			for (int i = 0; i < vt.size(); i++) {
				Staff s = vt.get(i);
				if (s.RoleState != 4
				        && s.isExist
				        && !s.isEventing
				        && baseMapManager.floorData.isOnFloor(s.CellX, s.CellY)) {
					// Clearing and setting up happen only once a matching staff member is found.
					// If none qualifies, nothing is queued and isPlayTutorial4 stays false, so a
					// later call tries again.
					RestMain.instance.tutorial.actionManager.clear();

					class ActionListener1 implements ActionListener {

						@Override
						public void onActionFinish() {
							// Resumes play before moving the tutorial to its next action with id
							// 4.
							pRecover();
							RestMain.instance.tutorial
							        .nextActionId((byte) 4);
						}
					}

					ActionListener1 actionL = new ActionListener1();

					RestMain.instance.tutorial.actionManager.setListenerArray(actionL);

					// Centres the camera on the staff member, flipping y against the HUD height.
					// For example, HUDHeight 480 and pos.y 100 give a camera y of 380.
					StageApplicationAdapter.instance.setCameraPos(s.pos.x, Global.HUDHeight - s.pos.y);

					CollisionArea fullRect = new CollisionArea();
					fullRect.setBounds(0, 0, Global.scrWidth, Global.scrHeight);

					RestMain.instance.tutorial.actionManager.addAction(fullRect, fullRect, (byte) 2,
					        (byte) 0, (byte) 0, 0, (byte) 0, (byte) 0);

					pPause();

					RestMain.instance.tutorial.Start(0, (byte) 4);

					// Returning here stops the loop, so only one staff member is ever focused even
					// when several qualify.
					isPlayTutorial4 = true;

					return;
				}
			}
		}

	}

	/**
	 * The caller supplies the staff member to focus on. s must not be null, because s.pos is read
	 * as soon as the flag check passes.
	 */
	public void startTutorial5(Staff s) {

		if (!isFriendCafe() && !isPlayTutorial5) {

			isOpenMenu = 0;

			menuPos = menuArea2[0].centerX() + (Global.halfHUDW - menuArea2[7].x);
			zonePos = zoneRect[4].centerX();

			RestMain.instance.tutorial.actionManager.clear();

			class ActionListener1 implements ActionListener {

				@Override
				public void onActionFinish() {
					// Unlike tutorials 4 and 6, this listener calls nextActionId before pRecover.
					RestMain.instance.tutorial.nextActionId((byte) 5);
					pRecover();
				}
			}

			ActionListener1 actionL = new ActionListener1();

			RestMain.instance.tutorial.actionManager.setListenerArray(actionL);

			StageApplicationAdapter.instance.setCameraPos(s.pos.x, Global.HUDHeight - s.pos.y);

			CollisionArea fullRect = new CollisionArea();
			fullRect.setBounds(0, 0, Global.scrWidth, Global.scrHeight);

			RestMain.instance.tutorial.actionManager.addAction(fullRect, fullRect, (byte) 2,
			        (byte) 0, (byte) 0, 0, (byte) 0, (byte) 0);

			pPause();

			RestMain.instance.tutorial.Start(0, (byte) 5);

			isPlayTutorial5 = true;

		}
	}

	/**
	 * Same shape as tutorial 5, except that the listener resumes play before calling nextActionId
	 * with 6.
	 */
	public void startTutorial6(Staff s) {
		if (!isFriendCafe() && !isPlayTutorial6) {
			isOpenMenu = 0;

			menuPos = menuArea2[0].centerX() + (Global.halfHUDW - menuArea2[7].x);
			zonePos = zoneRect[4].centerX();

			RestMain.instance.tutorial.actionManager.clear();

			class ActionListener1 implements ActionListener {

				@Override
				public void onActionFinish() {
					pRecover();
					RestMain.instance.tutorial.nextActionId((byte) 6);
				}
			}

			ActionListener1 actionL = new ActionListener1();

			RestMain.instance.tutorial.actionManager.setListenerArray(actionL);

			StageApplicationAdapter.instance.setCameraPos(s.pos.x, Global.HUDHeight - s.pos.y);

			CollisionArea fullRect = new CollisionArea();
			fullRect.setBounds(0, 0, Global.scrWidth, Global.scrHeight);

			RestMain.instance.tutorial.actionManager.addAction(fullRect, fullRect, (byte) 2,
			        (byte) 0, (byte) 0, 0, (byte) 0, (byte) 0);

			pPause();

			RestMain.instance.tutorial.Start(0, (byte) 6);

			isPlayTutorial6 = true;
		}
	}

	/**
	 * Two full-screen steps. When its step finishes, the listener resumes play and then shows the
	 * grade screen.
	 */
	public void startTutorial7() {
		if (!isFriendCafe() && !isPlayTutorial7) {

			RestMain.instance.tutorial.actionManager.clear();

			class ActionListener1 implements ActionListener {

				@Override
				public void onActionFinish() {
					pRecover();

					showGrade();
				}
			}

			ActionListener1 actionL = new ActionListener1();

			RestMain.instance.tutorial.actionManager.setListenerArray(actionL);

			CollisionArea fullRect = new CollisionArea();
			fullRect.setBounds(0, 0, Global.scrWidth, Global.scrHeight);

			// The first step passes -1 as the sixth argument and the second passes 0, the same
			// value that the listener-driven single steps in tutorials 4 to 6 use.
			RestMain.instance.tutorial.actionManager.addAction(fullRect, fullRect, (byte) 2,
			        (byte) 0, (byte) 0, -1, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(fullRect, fullRect, (byte) 2,
			        (byte) 0, (byte) 0, 0, (byte) 0, (byte) 0);

			pPause();

			RestMain.instance.tutorial.Start(0, (byte) 7);

			isPlayTutorial7 = true;
		}
	}

	/**
	 * When its step finishes, the listener opens game event 2. The steps after it then walk
	 * through eventArea2[0] and businRect[3] to businRect[7].
	 */
	public void startTutorial8() {
		if (!isFriendCafe() && !isPlayTutorial8) {
			RestMain.instance.tutorial.actionManager.clear();
			class ActionListener0 implements ActionListener {

				@Override
				public void onActionFinish() {
					RestMapManager.showGameEvent(2);
				}
			}

			ActionListener0 actionL = new ActionListener0();
			RestMain.instance.tutorial.actionManager.setListenerArray(actionL);

			CollisionArea fullRect = new CollisionArea();
			fullRect.setBounds(0, 0, Global.scrWidth, Global.scrHeight);

			RestMain.instance.tutorial.actionManager.addAction(fullRect, fullRect, (byte) 2,
			        (byte) 0, (byte) 0, 0, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(
			        eventArea2[0], eventArea2[0], (byte) 2,
			        (byte) 0, (byte) 2,
			        -1, (byte) 0, (byte) 0);
			
			RestMain.instance.tutorial.actionManager.addAction(
			        businRect[3], businRect[3], (byte) 2,
			        (byte) 0, (byte) 2,
			        -1, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(
			        businRect[4], businRect[4], (byte) 2,
			        (byte) 0, (byte) 2,
			        -1, (byte) 0, (byte) 0);
			
			RestMain.instance.tutorial.actionManager.addAction(
			        businRect[5], businRect[5], (byte) 2,
			        (byte) 0, (byte) 2,
			        -1, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(
			        businRect[6], businRect[6], (byte) 2,
			        (byte) 0, (byte) 2,
			        -1, (byte) 0, (byte) 0);

			// The last step passes 1 as its fifth argument where the earlier ones pass 2, matching
			// the step kind used for the menu and staff buttons in the other tutorials.
			RestMain.instance.tutorial.actionManager.addAction(
			        businRect[7], businRect[7], (byte) 2,
			        (byte) 0, (byte) 1,
			        -1, (byte) 0, (byte) 0);

			pPause();

			RestMain.instance.tutorial.Start(0, (byte) 8);

			isPlayTutorial8 = true;
		}
	}

}
