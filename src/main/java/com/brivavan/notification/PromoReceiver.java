/*
 * Advances a chain of promo alarms: each of the three alarm actions starts PromoService with a
 * matching type extra, and the first two also schedule the next action in the chain. ALERT1 leads
 * to ALERT3 one day later and ALERT3 to ALERT4 three days later, each then repeating weekly;
 * ALERT4 schedules nothing further. Other actions are ignored.
 */
package com.brivavan.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PromoReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		System.out.println("=========================PromoReceiver onReceive=========================");

		if ("com.brivavan.alarm.action.ALARM_ALERT1".equals(intent.getAction())) {
			Intent it = new Intent(context, PromoService.class);
			Bundle bundle = new Bundle();
			bundle.putInt("type", ServiceStarter.ALARM_ALERT1);
			it.putExtras(bundle);
			context.startService(it);
			AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			Intent intnet2 = new Intent("com.brivavan.alarm.action.ALARM_ALERT3").setPackage(context.getPackageName());

			// 一天后触发下一个提醒，之后每周重复
			PendingIntent sender = PendingIntent.getBroadcast(context, 0, intnet2, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			long interval3 = ServiceStarter.INTERVAL3;
			// 604800000 ms is 7 × 24 × 60 × 60 × 1000, one week.
			long interval = 604800000L;
			am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval3, interval, sender);
		} else if ("com.brivavan.alarm.action.ALARM_ALERT3".equals(intent.getAction())) {
			Intent it = new Intent(context, PromoService.class);
			Bundle bundle = new Bundle();
			bundle.putInt("type", ServiceStarter.ALARM_ALERT3);
			it.putExtras(bundle);
			context.startService(it);
			AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			Intent intnet2 = new Intent("com.brivavan.alarm.action.ALARM_ALERT4").setPackage(context.getPackageName());

			// 三天后触发下一个提醒，之后每周重复
			PendingIntent sender = PendingIntent.getBroadcast(context, 0, intnet2, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			long interval4 = ServiceStarter.INTERVAL4;
			long interval = 604800000L;
			am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval4, interval, sender);
		} else if ("com.brivavan.alarm.action.ALARM_ALERT4".equals(intent.getAction())) {
			Intent it = new Intent(context, PromoService.class);
			Bundle bundle = new Bundle();
			bundle.putInt("type", ServiceStarter.ALARM_ALERT4);
			it.putExtras(bundle);
			context.startService(it);
		}
	}
}
