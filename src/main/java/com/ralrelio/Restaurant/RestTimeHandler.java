/*
 * Runs the game clock: logic() is called once per frame, and every 31 calls it adds FpsToMin to
 * the minute, which rolls hours, months and years in turn. On each new hour it notifies the
 * registered RestTimeListeners, fires a phase callback at fixed hours, and switches between a fast
 * night rate and a slow day rate. At hour 24 it advances the month, saves the map and updates the
 * archive, so one 24-hour cycle counts as one month and a year is 288 hours. The constructor
 * publishes itself as the static instance, so it must run before any getInstance() caller.
 */
package com.ralrelio.Restaurant;

import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.storage.DataBase;
import com.brivavan.j2me.lcdui.Graphics;
import com.valtanix.mainSystem.MainInternet;

import java.io.DataInputStream;
import java.util.Vector;

public class RestTimeHandler {
	private static RestTimeHandler instance;
	/**
	 * Minutes added per step: 60 (NightToMin) passes an hour per step, while 3 (DayToMin) takes 20
	 * steps per hour; it is saved and loaded with the time.
	 */
	private int FpsToMin = 3;

	private int year = 0;
	private int month = 1;
	private int hour = 4;
	private int minute = 0;

	private int CurrentFps = 0;// 帧数
	public static final int MaxFps = 30;
	public static final int NightToMin = 60;
	public static final int DayToMin = 3;

	public static final int MOMENT_MONRING = 6;
	public static final int MOMENT_NOON = 11;
	public static final int MOMENT_AFTERNOON = 14;
	public static final int MOMENT_NIGHT = 18;
	public static final int MOMENT_MID_NIGHT = 21;
	public static final int MOMENT_ALL_NIGHT = 22;

	private Vector<RestTimeListener> timeVector = new Vector<RestTimeListener>();

	/**
	 * 12 months of 24 hours each gives 288 hours per year; getCurrentHour uses these to flatten
	 * the time and parseHour to split it again.
	 */
	private int yearHour = 12 * 24;// 一年12个月 每个月24小时
	private int monthHour = 24;

	/**
	 * A character's index in Numstr selects the clock frame from AniId, e.g. '7' is index 7, which
	 * gives frame 8.
	 */
	private int AniId[] = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };
	private String Numstr = "0123456789";

	private Playerr player;

	public RestTimeHandler(Playerr clock) {
		player = clock;
		instance = this;
		timeVector.clear();
		resetData();
	}

	public void resetData() {
		setCurTime(1, 1, 1, 0, 0);
		// With the night rate set from 00:00, each step jumps a whole hour until the 06:00 morning
		// event switches to the day rate.
		FpsToMin = NightToMin;
	}

	/**
	 * The day argument is not stored, and no listener is notified of the change.
	 */
	public void setCurTime(int year, int month, int day, int hour, int minute) {
		this.year = year;
		this.month = month;
		this.hour = hour;
		this.minute = minute;
		System.out.println("current time's context====" + year + " " + month + " " + hour + " " + minute);
	}

	public static RestTimeHandler getInstance() {
		return instance;
	}

	public void logic() {
		// CurrentFps counts 0..30, so the 31st call takes the step and resets the counter.
		if (CurrentFps >= MaxFps) {
			addMinute();
			CurrentFps = 0;
		} else
			CurrentFps++;
	}

	private void addMinute() {
		minute += FpsToMin;
		// Any excess over 60 is dropped rather than carried: at minute 30 with a step of 60, the
		// minute becomes 0 of the next hour.
		if (minute >= 60) {
			addHour();
			minute = 0;
		}
	}

	// 加小时,切换白天黑夜等
	private void addHour() {
		hour++;
		// The size is read once, so a listener added during these callbacks is first notified on
		// the next hour.
		int listenerSize = timeVector.size();
		if (hour == RestTimeHandler.MOMENT_MONRING) {
			System.gc();
			System.out.println("早晨了.....");
			for (int i = 0; i < listenerSize; i++) {
				timeVector.get(i).monring();
			}
			FpsToMin = DayToMin;
		} else if (hour == RestTimeHandler.MOMENT_AFTERNOON) {
			System.gc();
			System.out.println("下午了.....");
			for (int i = 0; i < listenerSize; i++) {
				timeVector.get(i).afternoon();
			}
		} else if (hour == RestTimeHandler.MOMENT_NOON) {
			System.gc();
			System.out.println("中午了.....");
			for (int i = 0; i < listenerSize; i++) {
				timeVector.get(i).noon();
			}
		} else if (hour == RestTimeHandler.MOMENT_NIGHT) {
			System.gc();
			System.out.println("晚上了.....");
			for (int i = 0; i < listenerSize; i++) {
				timeVector.get(i).night();
			}
		} else if (hour == RestTimeHandler.MOMENT_MID_NIGHT) {
			System.gc();
			System.out.println("下班.....");
			for (int i = 0; i < listenerSize; i++) {
				timeVector.get(i).midnight();
			}
		} else if (hour == RestTimeHandler.MOMENT_ALL_NIGHT) {
			System.gc();
			System.out.println("关门大吉.....");
			for (int i = 0; i < listenerSize; i++) {
				timeVector.get(i).allnight();
			}
		} else if (hour == 24) {
			// Hour 24 restores the night rate; the wrap back to hour 0 happens below.
			addSpeedTime();
		}

		// Listeners also get the raw hour, which is 24 on the last hour of a cycle, before it is
		// reset to 0.
		for (int i = 0; i < listenerSize; i++) {
			timeVector.get(i).hour(hour);
		}
		RestData.instance.runAdEffect();

		// End of the cycle: RestData.caleRestData runs, the month advances and the hour wraps to 0
		// before the map is saved and the archive is updated.
		if (hour >= 24) {
			RestData.instance.caleRestData(true);
			addMonth();
			hour = 0;
			RestMapManager.instance.saveGame();
			MainInternet.instance.updataArchive(RestData.instance.getCoupon(), RestMapManager.instance);
		}
	}

	public void addTime(int minute) {
	}

	private void addMonth() {
		month++;
		// addYear runs before the month is set back to 1, so the listeners' month(1) call comes
		// after the year change.
		if (month > 12) {
			addYear();
			month = 1;
		}
		for (int i = 0; i < timeVector.size(); i++) {
			timeVector.get(i).month(month);
		}

		// Months 1, 4, 7 and 10, once per quarter, add repeating tasks.
		if (month == 1 || month == 4 || month == 7 || month == 10) {
			RestTask.instance.addTask_Repeat();
		}
	}

	private void addYear() {
		year++;
		RestData.instance.clearDetails();
	}

	public int getYear() {
		return year;
	}

	public int getMonth() {
		return month;
	}

	public int getHour() {
		return hour;
	}

	public int getMinute() {
		return minute;
	}

	// 从开始玩游戏到现在总共的时刻
	public int getCurrentHour() {
		// Reads the shared instance, not this, and ignores minutes; e.g. year 1, month 1, hour 5
		// gives 288 + 24 + 5 = 317.
		int year = RestTimeHandler.getInstance().getYear();
		int month = RestTimeHandler.getInstance().getMonth();
		int hour = RestTimeHandler.getInstance().getHour();
		return yearHour * year + monthHour * month + hour;
	}

	public int getCurrentMinute() {
		int year = RestTimeHandler.getInstance().getYear();
		int month = RestTimeHandler.getInstance().getMonth();
		int hour = RestTimeHandler.getInstance().getHour();
		return (yearHour * year + monthHour * month + hour) * 60 + minute;
	}

	/**
	 * Splits an absolute hour into {year, month, hour}: 317 gives [1, 1, 5]. A month value of 12
	 * comes back as month 0 of the next year: year 1, month 12, hour 0 is 576, which gives [2, 0,
	 * 0].
	 */
	public int[] parseHour(int hour) {
		int time[] = new int[3];
		int value = hour / yearHour;
		time[0] = value;
		int i = hour % yearHour;
		time[1] = i / monthHour;
		time[1] = (hour % yearHour) / monthHour;
		time[2] = i % monthHour;
		return time;
	}

	public String getMinuteStr() {
		String s = minute + "";
		if (minute < 10)
			s = "0" + s;
		return s;
	}

	public String getHourStr() {
		String s = hour + "";
		if (hour < 10)
			s = "0" + s;
		return s;
	}

	/**
	 * The angle counts down from 360: hour 3 gives 270, hour 12 gives 0 and hour 15 gives -90;
	 * minute 15 gives 270 in the same way.
	 */
	public int getHourAngle() {
		return 360 - (int) (hour / 12f * 360f);
	}

	public int getMinuteAngle() {
		return 360 - (int) (minute / 60f * 360f);
	}

	public void addSpeedTime() {
		FpsToMin = NightToMin;
	}

	public void AddTimeListener(RestTimeListener timeListener) {
		timeVector.add(timeListener);
	}

	/**
	 * Draws the time as four digits, e.g. 9:05 becomes "0905".
	 */
	public void DrawNumber0(Graphics g, float x, float y) {
		DrawNumber0(g, getHourStr() + getMinuteStr(), x, y);
	}

	public void DrawNumber0(Graphics g, String str, float x, float y) {
		int len = str.length();
		// Drawing starts 6 px right of x and advances 16 px per digit, or 20 px after the second
		// digit to set hours apart from minutes; non-digit characters are skipped without
		// advancing.
		float PosX = x + 6;
		for (int i = 0; i < len; i++) {
			int temp = Numstr.indexOf((String) str.subSequence(i, i + 1));
			if (temp >= 0) {
				player.getFrame(AniId[temp]).paintFrame(g, PosX, y);
				if (i == 1) {
					PosX += 20;
				} else {
					PosX += 16;
				}
			}
		}
	}

	/**
	 * Reads the five ints in the order saveGame writes them, including the current rate;
	 * CurrentFps is not restored.
	 */
	public void loadGame(DataInputStream din) throws Exception {
		year = din.readInt();
		month = din.readInt();
		hour = din.readInt();
		minute = din.readInt();
		FpsToMin = din.readInt();
		System.out.println("time---====\t\t\t" + year + "  " + month + " " + hour + " " + minute);
		setCurTime(year, month, 0, hour, minute);
	}

	public void saveGame(DataBase dataBase) {
		dataBase.putInt(year);
		dataBase.putInt(month);
		dataBase.putInt(hour);
		dataBase.putInt(minute);
		dataBase.putInt(FpsToMin);
	}
}
