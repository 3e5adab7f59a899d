/*
 * Stand-in for the game analytics SDK, which cannot be had: it writes each event to the Android
 * log (tag UMGameAgent) instead of sending it. Only the members the game calls.
 */
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

public class UMGameAgent {
	private static final String TAG = "UMGameAgent";

	public static void init(Context context) {
		Log.i(TAG, "init " + context.getPackageName());
	}

	public static void onResume(Context context) {
		Log.i(TAG, "resume");
	}

	public static void onPause(Context context) {
		Log.i(TAG, "pause");
	}

	public static void setPlayerLevel(String level) {
		Log.i(TAG, "level " + level);
	}

	public static void startLevel(String level) {
		Log.i(TAG, "startLevel " + level);
	}

	public static void finishLevel(String level) {
		Log.i(TAG, "finishLevel " + level);
	}

	public static void failLevel(String level) {
		Log.i(TAG, "failLevel " + level);
	}

	public static void pay(double money, double coin, int source) {
		Log.i(TAG, "pay " + money + " " + coin + " " + source);
	}

	public static void pay(double money, String item, int number, double price, int source) {
		Log.i(TAG, "pay " + money + " " + item + " " + number + " " + price + " " + source);
	}

	public static void buy(String item, int number, double price) {
		Log.i(TAG, "buy " + item + " " + number + " " + price);
	}

	public static void use(String item, int number, double price) {
		Log.i(TAG, "use " + item + " " + number + " " + price);
	}

	public static void bonus(double coin, int trigger) {
		Log.i(TAG, "bonus " + coin + " " + trigger);
	}

	public static void bonus(String item, int number, double price, int trigger) {
		Log.i(TAG, "bonus " + item + " " + number + " " + price + " " + trigger);
	}

	public static void setPlayerInfo(String id, int age, int gender, String source) {
		Log.i(TAG, "player " + id + " " + age + " " + gender + " " + source);
	}
}
