/*
 * Drives the restaurant map's modal popups: menu upgrade and level-up results, menu display, staff
 * details, goal completion, and random game events. caleEvent rolls a chance for an event and
 * calls showGameEvent, which records the event in static fields, plays a sound and pauses.
 * drawGameEvent paints a dialog with one or two buttons, pressGameEvent highlights the touched
 * button, and releaseGameEvent applies the outcome through EventFinishOk or EventFinishNo and then
 * calls pRecover. Event state is static and reached through the static instance, so instance must
 * be assigned before any static method runs.
 */
package com.ralrelio.Restaurant;
import com.brivavan.engine.Global;
import com.brivavan.engine.SubSys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.util.Tool;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.release.EnvConst;
import com.ralrelio.lan.Lan;
import com.ralrelio.medio.DSound;
import com.ralrelio.person.FairyPerson;
import com.ralrelio.person.Staff;
import com.ralrelio.ui.FairyListCustorH;

public class RestMapManager implements SubSys, RestTimeListener {

	public static RestMapManager instance;

	public Staff searchStaff;

	private static boolean ShowEvent = false;
	private static int EventId = 0;
	/**
	 * Index of the area currently held down, or -1 when none; drawing shows a button in its
	 * pressed frame only when this matches that button.
	 */
	private static int EvnBtn = -1;
	/**
	 * Dialog layout: 1 uses eventArea with a single confirm button, 2 uses eventArea2 with accept
	 * and decline buttons.
	 */
	private static int evnButKid = 1;
	/**
	 * Per-event show counters; events 3 and 9 use theirs to raise the cost each time, and event 13
	 * uses its counter to fire at most once.
	 */
	private static int Event2Times = 0;
	private static int Event3Times = 0;
	private static int Event5Times = 0;
	private static int Event9Times = 0;
	private static int Event13Times = 0;

	/**
	 * Sub-screen chosen inside state 1 or 7: 1 shows a menu, 2 staff details, 4 a menu update
	 * result, 5 a menu level-up.
	 */
	public int lv1Select = -1;

	public staffList staffDetails;

	public staffList menuStudyStaff;

	private boolean isUpdataMenuScuess = false;
	private int updataResultMenuId = 0;
	private int updataResultStar = 1;
	private int updataResultProcent = 1;
	private int updataResultMoney = 1;

	private int showMenuId = 0;

	private boolean isFinishGoal = false;
	private int finishGoalId = 0;
	private boolean isBackStaff = false;

	private int currStarAni;

	public Playerr event;

	/**
	 * Single-button layout: index 0 is the button, 1 the text block whose width wraps the text,
	 * and 2 the icon and title area.
	 */
	private CollisionArea[] eventArea;

	/**
	 * Two-button layout: index 0 accepts, 1 declines, and 2 is where the text lines are drawn.
	 */
	private CollisionArea[] eventArea2;

	public Playerr gameui;

	private FairyListCustorH staffList;

	public RestData restData;

	/**
	 * Ignored in a friend's cafe. Stores the result for drawing, restarts the star animation at 0
	 * and wraps the staff member in a staffList that shares gameui, then opens sub-screen 4.
	 */
	public void finishMenuUpdataResult(boolean isScuess, int oldStar,
			int selectMenuId, Staff staff, int money, int procent) {
		if (instance.isFriendCafe()) {
			return;
		}
		this.isUpdataMenuScuess = isScuess;
		this.updataResultStar = oldStar;
		this.updataResultMenuId = selectMenuId;
		this.updataResultProcent = procent;
		this.updataResultMoney = money;
		currStarAni = 0;
		menuStudyStaff = new staffList();
		menuStudyStaff.player = gameui;
		menuStudyStaff.id = staff.playerId;
		menuStudyStaff.obj = staff;
		this.setState((byte) 1);
		lv1Select = 4;
	}

	/**
	 * Like finishMenuUpdataResult but with no staff, money or percent, so those fields keep
	 * earlier values; opens sub-screen 5.
	 */
	public void finishMenuLevelUp(boolean isScuess, int oldStar, int selectMenuId) {
		if (instance.isFriendCafe()) {
			return;
		}
		this.isUpdataMenuScuess = isScuess;
		this.updataResultStar = oldStar;
		this.updataResultMenuId = selectMenuId;
		currStarAni = 0;
		this.setState((byte) 1);
		lv1Select = 5;
	}

	public void showMenu(int menuId) {
		if (instance.isFriendCafe()) {
			return;
		}
		this.setState((byte) 1);
		lv1Select = 1;
		showMenuId = menuId;
		gameui.setAction(1, -1);
	}

	/**
	 * Only sets flags and pauses; unlike the other show methods it leaves state and lv1Select
	 * alone.
	 */
	public void showFinishGoal(int id) {
		isFinishGoal = true;
		finishGoalId = id;
		this.pPause();
	}

	public void showStaffDetails(Staff data, boolean showSunShine,
			boolean isBackStaff) {
		this.isBackStaff = isBackStaff;
		this.setState((byte) 7);
		// The highlight effect depends on the staff: 5 stars plays action 1, otherwise
		// headPlayerId 0 plays action 0, and anything else just ends the gameui animation without
		// a sound.
		if (showSunShine) {
			if (data.star == 5) {
				gameui.setAction(1, -1);
				DSound.play("GetRare.ogg");
			} else if (data.headPlayerId == 0) {
				gameui.setAction(0, -1);
				DSound.play("GetRare.ogg");
			} else
				gameui.setEnd(true);
		}
		searchStaff = data;
		lv1Select = 2;
		staffDetails = new staffList();
		staffDetails.player = gameui;
		staffDetails.id = data.playerId;
		staffDetails.obj = data;
	}

	public static void showGameEvent(int Id) {
		ShowEvent = true;
		EventId = Id;
		// events 1, 2 and 7 offer two buttons (accept / decline)
		if (Id == 1 || Id == 2 || Id == 7) {
			evnButKid = 2;
		} else
			evnButKid = 1;
		// These counters rise each time the event is shown, before the player answers, so
		// EventFinishOk already sees the raised value.
		if (Id == 2) {
			Event2Times++;
		} else if (Id == 3) {
			Event3Times++;
		} else if (Id == 5) {
			Event5Times++;
		} else if (Id == 9) {
			Event9Times++;
		} else if (Id == 13) {
			Event13Times++;
		}
		DSound.play("Event.ogg");
		instance.pPause();
	}

	public void drawGameEvent(Graphics g) {

		if (evnButKid == 1) {
			event.getFrame(0).paintFrame(g);
			// The event picture is the frame of action 0 whose index equals EventId.
			event.getAction(0).getFrameId(RestMapManager.EventId)
					.paintFrame(g, eventArea[2].centerX(), eventArea[2].centerY());
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 26);
			middlePainter.drawString(g, Lan.EventTip[EventId][0],
					eventArea[2].centerX(), eventArea[2].y + 20.0F, 3, 0xff464646,
					0xffffffff);

			middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);
			// Content is word-wrapped to the text area's width and drawn one line every 25 pixels
			// below its top.
			String[] str = EnvConst.cutToken(g.getFont(),
					Lan.EventContent[EventId][0], this.eventArea[1].width, " ");
			for (int i = 0; i < str.length; i++) {
				middlePainter.drawString(g, str[i], eventArea[1].x, 25.0F
						+ eventArea[1].y + i * 25, 4, 0xff464646, 0xffffffff);
			}
			// Frame 3 is the pressed look and frame 2 the normal look.
			if (EvnBtn == 0) {
				event.getFrame(3).paintFrame(g, eventArea[0].centerX(),
						eventArea[0].centerY());
			} else {
				event.getFrame(2).paintFrame(g, eventArea[0].centerX(),
						eventArea[0].centerY());
			}
			middlePainter.drawString(g, Lan.EventTip[EventId][1],
					eventArea[0].centerX(), eventArea[0].centerY(), 3,
					0xff464646, 0xffffffff);
		} else if (evnButKid == 2) {

			event.getFrame(0).paintFrame(g);
			event.getAction(0).getFrameId(RestMapManager.EventId)
					.paintFrame(g, eventArea[2].centerX(), eventArea[2].centerY());
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 26);
			middlePainter.drawString(g, Lan.EventTip[EventId][0],
					eventArea[2].centerX(), eventArea[2].y + 20.0F, 3, 0xff464646,
					0xffffffff);

			middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);

			String name = Lan.EventContent[EventId][0];
			String[] str = EnvConst.cutToken(g.getFont(), name,
					this.eventArea[1].width, " ");
			for (int i = 0; i < str.length; i++) {
				middlePainter.drawString(g, str[i], eventArea2[2].x, 25.0F
						+ eventArea2[2].y + i * 25, 4, 0xff464646, 0xffffffff);
			}

			if (EvnBtn == 0) {
				event.getFrame(3).paintFrame(g, eventArea2[0].centerX(),
						eventArea2[0].centerY());
			} else {
				event.getFrame(2).paintFrame(g, eventArea2[0].centerX(),
						eventArea2[0].centerY());
			}

			if (EvnBtn == 1) {
				event.getFrame(3).paintFrame(g, eventArea2[1].centerX(),
						eventArea2[1].centerY());
			} else {
				event.getFrame(2).paintFrame(g, eventArea2[1].centerX(),
						eventArea2[1].centerY());
			}

			middlePainter.drawString(g, Lan.EventTip[EventId][1],
					eventArea2[0].centerX(), eventArea2[0].centerY(), 3,
					0xff464646, 0xffffffff);
			middlePainter.drawString(g, Lan.EventTip[EventId][2],
					eventArea2[1].centerX(), eventArea2[1].centerY(), 3,
					0xff464646, 0xffffffff);
		}

	}

	public boolean pressGameEvent(float x, float y) {

		// While an event is shown this returns true even when no button is hit, so no touch
		// reaches the map behind the dialog.
		if (!ShowEvent) {
			return false;
		}

		if (evnButKid == 1) {
			// Every area is tested, not only the button, so EvnBtn can end up 1 or 2 here; only 0
			// changes the drawing.
			for (int i = 0; i < eventArea.length; i++) {
				if (eventArea[i].contains(x, y)) {
					EvnBtn = i;
					return true;
				}
			}
		} else if (evnButKid == 2) {
			for (int i = 0; i < eventArea2.length; i++) {
				if (eventArea2[i].contains(x, y)) {
					EvnBtn = i;
					return true;
				}
			}
		}
		return true;
	}

	public boolean releaseGameEvent(float x, float y) {
		boolean isPressed = false;
		// The dialog closes only when the release lands inside a button; a release elsewhere just
		// clears the highlight and still reports the touch as handled.
		if (ShowEvent) {
			if (evnButKid == 2) {
				if (eventArea2[0].contains(x, y)) {
					ShowEvent = false;
					EventFinishOk();
					this.pRecover();
				} else if (eventArea2[1].contains(x, y)) {
					ShowEvent = false;
					EventFinishNo();
					this.pRecover();
				}
			} else {
				if (eventArea[0].contains(x, y)) {
					ShowEvent = false;
					EventFinishOk();
					this.pRecover();
				}
			}
			EvnBtn = -1;
			isPressed = true;
		}
		return isPressed;
	}

	/**
	 * Applies the accept outcome for the current EventId, showing a tip with the amount and
	 * changing gold or popularity; ids without a case do nothing.
	 */
	private void EventFinishOk() {
		int alter = 0;
		switch (EventId) {
		case 0:
			RestMain.tip.ShowTip(Lan.EventMsg[0] + "1000", null, 2,
					(byte) 1);
			restData.addGold(1000, (byte) 0xff);
			break;
		case 1:
			RestMain.tip.ShowTip(Lan.EventMsg[2] + "1000", null, 2,
					(byte) 3);
			restData.reduceGold(1000, (byte) 0xff);
			break;
		case 2:
			showBesiness();
			RestMain.instance.tutorial
					.nextActionId((byte) 8);
			break;
		case 3:
			// When reached through showGameEvent the counter is already 1 on the first showing, so
			// alter = 30 + 1 * 30 = 60, and the counter then becomes 2.
			alter = 30 + Event3Times * 30;
			restData.reducePopular(alter);
			Event3Times++;
			RestMain.tip.ShowTip(Lan.EventMsg[3] + alter, null, 2,
					(byte) 3);
			break;
		case 4:
			RestMain.tip.ShowTip(Lan.EventMsg[1] + 20, null, 2,
					(byte) 1);
			restData.addPopular(20);
			break;
		case 5:
			RestMain.tip.ShowTip(Lan.EventMsg[1] + 35, null, 2,
					(byte) 1);
			restData.addPopular(35);
			break;
		case 6:
			RestMain.tip.ShowTip(Lan.EventMsg[0] + (1000) + ".", null, 2,
					(byte) 1);
			restData.addGold(1000, (byte) 0xff);
			break;
		case 7:
			RestMain.tip.ShowTip(Lan.EventMsg[2] + 3000 + "." + Lan.EventMsg[1]
					+ 20 + ".", null, 2, (byte) 1);
			restData.reduceGold(1000, (byte) 0xff);
			break;
		case 8:
			RestMain.tip.ShowTip(Lan.EventMsg[2] + 1000 + ".", null, 2,
					(byte) 3);
			restData.reduceGold(1000, (byte) 0xff);
			break;
		case 9:
			// First showing: Event9Times is 1 after showGameEvent, so 5000 + 5000 = 10000 gold is
			// taken and the counter moves to 2.
			alter = 5000 + Event9Times * 5000;
			restData.reduceGold(alter, (byte) 0xff);
			Event9Times++;
			RestMain.tip.ShowTip(Lan.EventMsg[2] + alter + ".", null, 2,
					(byte) 3);
			break;
		case 10:
			RestMain.tip.ShowTip(
					Lan.EventTip[10][4], null, 2,
					(byte) 1);
			break;
		case 13:
			restData.addGold(50000, (byte) 0xff);
			RestMain.tip.ShowTip(Lan.EventMsg[0] + 50000 + ".", null, 2,
					(byte) 1);
			break;
		}
	}

	/**
	 * Only events 1, 7 and 13 have a decline outcome; for 13 it grants the same 50000 gold as
	 * accepting.
	 */
	private void EventFinishNo() {
		switch (EventId) {
		case 1:
			RestMain.tip.ShowTip(Lan.EventMsg[3] + 5, null, 2,
					(byte) 3);
			restData.reducePopular(5);
			break;
		case 7:
			RestMain.tip.ShowTip(Lan.EventMsg[3] + 10, null, 2,
					(byte) 2);
			restData.reducePopular(10);
			break;
		case 13:
			restData.addGold(50000, (byte) 0xff);
			RestMain.tip.ShowTip(Lan.EventMsg[0] + 50000 + ".", null, 2,
					(byte) 1);
			break;
		}
	}

	// base chance of each event, indexed by event id
	static float[] procent = { 0.0005f, 0.006f, 0.0005f, 0, 0,
			0, 0.005f, 0.001f, 0.0001f, 0, 0, 0, 0, 0, 0, };

	/**
	 * Rolls a uniform random value against a chance built from the base rate in procent plus terms
	 * from value1 and value2, whose meaning depends on eventId. Skipped in a friend's cafe and
	 * while the given person is already in an event. Ids 4 and 13 use fixed thresholds instead of
	 * the roll.
	 */
	public static void caleEvent(int value1, int value2, int eventId,
			FairyPerson person) {
		if (instance.isFriendCafe()) {
			return;
		}
		if (person != null && person.isEventing) {
			return;
		}
		Staff staffDhz;
		float rand = Tool.getRandomFloat();
		float cent1 = RestMapManager.procent[eventId];
		float cent2 = 0f;
		float cent3 = 0f;
		float totleCent = 0;
		switch (eventId) {
		case 0:
			// Chance is 0.0005 + value1 * 0.0005; with value1 = 3 that is 0.002. The event goes to
			// the person's own showEvent, not the dialog, and only between hours 8 and 20.
			cent2 = (value1 * (0.0005f));
			cent3 = (value2 * (0));
			totleCent = cent1 + cent2 + cent3;
			if (rand < totleCent
					&& RestTimeHandler.getInstance().getHour() > 7
					&& RestTimeHandler.getInstance().getHour() < 21) {
				staffDhz = (Staff) person;
				staffDhz.showEvent(0);
			}
			break;
		case 1:
			// With value1 = 10 and value2 = 100 the chance is 0.006 + 0.004 + 0.002 = 0.012, about
			// one roll in 83.
			cent2 = (value1 * (0.0004f));
			cent3 = (value2 * (0.00002f));
			totleCent = cent1 + cent2 + cent3;
			if (rand < totleCent) {
				showGameEvent(1);
			}
			break;
		case 4:
			// No random roll: any value1 above 90000 shows the event.
			if (value1 > 90000) {
				showGameEvent(4);
			}
			break;
		case 6:
			float gold = (float) (Math.pow(instance.restData.getGold(), 0) * 0.4f);
			cent2 = gold * (-0.00006f);
			cent3 = (value2 * (0.00005f));
			totleCent = cent1 + cent2 + cent3;
			if (rand < totleCent) {
				showGameEvent(6);
			}
			break;
		case 7:
			gold = (float) (Math.pow(instance.restData.getGold(), 0) * 0.4f);
			float popular = (float) (Math.pow(instance.restData.getPopular(), 0) * 0.4f);
			cent2 = gold * (0.0001f);
			cent3 = popular * (0.00003f);
			totleCent = cent1 + cent2 + cent3;
			if (rand < totleCent) {
				showGameEvent(7);
			}
			break;
		case 8:
			gold = (float) (Math.pow(instance.restData.getGold(), 0) * 0.4f);
			cent2 = gold * (0.0002f);
			totleCent = cent1 + cent2 + cent3;
			if (rand < totleCent) {
				showGameEvent(8);
			}
			break;
		case 13:
			// Fires only while Event13Times is 0; showGameEvent then raises it to 1, so this shows
			// once until the static counter is reset.
			if (value1 < 0 && Event13Times == 0) {
				showGameEvent(13);
			}
			break;
		}
	}

}
