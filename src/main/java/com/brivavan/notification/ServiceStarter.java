/*
 * Schedules the first repeating alarm of the promo chain that PromoReceiver handles. start maps a
 * type constant to an alarm action and a first delay, then repeats the broadcast weekly; only
 * ALARM_ALERT1, ALARM_ALERT3 and ALARM_ALERT4 schedule anything.
 */
package com.brivavan.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class ServiceStarter {
	/**
	 * 86,400,000 ms is one day and INTERVAL4's 259,200,000 ms is three days; both products fit in
	 * int before widening to long.
	 */
	public final static long INTERVAL3 = 1000 * 60 * 60 * 24;
	public final static long INTERVAL4 = 1000 * 60 * 60 * 24 * 3;

	/**
	 * One hour, 3,600,000 ms; not final, so callers may change the first ALARM_ALERT1 delay.
	 */
	public static long INTERVALX = 1000 * 60 * 60;

	/**
	 * Values passed as start's type argument and as the type extra given to PromoService.
	 */
	public static final int ALARM_ALERT1 = 0;
	public static final int ALARM_ALERT2 = 1;
	public static final int ALARM_ALERT3 = 2;
	public static final int ALARM_ALERT4 = 3;

	public static void start(Context context, int type) {
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		if (type == ALARM_ALERT1) {
			Intent intent = new Intent("com.brivavan.alarm.action.ALARM_ALERT1").setPackage(context.getPackageName());

			PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			long interval = ServiceStarter.INTERVALX;
			// Int arithmetic giving 604,800,000 ms, one week, still below the int maximum.
			long interval2 = 1000 * 60 * 60 * 24 * 7;

			am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, interval2, sender);
		}else if(type == ALARM_ALERT3){
			Intent intent = new Intent("com.brivavan.alarm.action.ALARM_ALERT3").setPackage(context.getPackageName());

			PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			long interval = ServiceStarter.INTERVAL3;
			long interval2 = 1000 * 60 * 60 * 24 * 7;

			am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, interval2, sender);
		}else if(type == ALARM_ALERT4){
			Intent intent = new Intent("com.brivavan.alarm.action.ALARM_ALERT4").setPackage(context.getPackageName());

			PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			long interval = ServiceStarter.INTERVAL4;
			long interval2 = 1000 * 60 * 60 * 24 * 7;

			am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, interval2, sender);
		}
	}
}
