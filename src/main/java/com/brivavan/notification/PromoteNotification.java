/*
 * Shows a single promotional notification that opens NotificationActivity. init stores the context
 * and type in static fields and posts a message to the handler from a background thread; the
 * handler picks the tip string for the type and shows it from another thread. showNotification
 * clears the app's existing notifications before posting, so a new promo replaces rather than adds
 * to them.
 */
package com.brivavan.notification;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.brivavan.restaurant.uc.R;

import java.util.Date;

public class PromoteNotification {
	private static final int SHOW_NOTIFICATION = 1;
	private static final int SHOW_UNLOCK_DIALOG = 2;
	public static Context context;
	public static NotificationManager notificationManager;
	public static int type = 0;
	/**
	 * Created with no Looper argument, so handleMessage runs on the thread whose Looper was
	 * current when this class was initialized; what 1 is the only message acted on.
	 */
	private static Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				startNotificationPromote();
				break;
			default:
				break;
			}
		}
	};

	public static String subTitle = "start game！";

	/**
	 * type must be 0 to 3, since it indexes the four tip strings and also becomes the notification
	 * id.
	 */
	public static void init(Context context, int type) {
		PromoteNotification.context = context;
		PromoteNotification.type = type;
		new Thread(new Runnable() {
			public void run() {
				handler.sendEmptyMessage(1);
			}
		}).start();
	}

	private static void startNotificationPromote() {
		// Read on the handler's thread before the worker starts, so the worker only indexes the
		// array with the static type.
		final String tips[] = { context.getString(R.string.time1), context.getString(R.string.time2),
				context.getString(R.string.time3), context.getString(R.string.time4) };
		new Thread(new Runnable() {

			public void run() {
				showNotification(context, subTitle, R.drawable.icon, tips[type], type);
			}
		}).start();

	}

	public static void showNotification(Context context, String notifications, int iconRes, String information, int id) {
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (notificationManager != null) {
			notificationManager.cancelAll();
			Intent intent = new Intent(context, NotificationActivity.class);
			// Request code R.string.app_name with FLAG_UPDATE_CURRENT reuses one PendingIntent and
			// refreshes it on each call.
			PendingIntent contentIntent = PendingIntent.getActivity(context, R.string.app_name, intent,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			CharSequence text = notifications;
			long when = System.currentTimeMillis();
			Notification notification = new Notification(iconRes, text, when);
			Date date = new Date();
			if (type == 1) {
				notification.defaults = Notification.DEFAULT_LIGHTS;
			} else if (type == 0) {
				if (date.getHours() >= 20 && date.getHours() < 22) {
					notification.defaults = Notification.DEFAULT_LIGHTS;
				} else {
					notification.defaults = Notification.DEFAULT_LIGHTS;
				}
			} else {
				if (date.getHours() >= 10 && date.getHours() < 20) {
					notification.defaults = Notification.DEFAULT_LIGHTS;
				} else {
					notification.defaults = Notification.DEFAULT_LIGHTS;
				}
			}
			// The channel must exist before the notification names it; creating the same id again
			// does not make a second channel.
			notificationManager.createNotificationChannel(new NotificationChannel("promo",
					context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
			// recoverBuilder rebuilds the icon-and-ticker notification on channel promo, with
			// information as title and the notifications argument as body text.
			notification = Notification.Builder.recoverBuilder(context, notification).setChannelId("promo")
					.setContentTitle(information).setContentText(text).setContentIntent(contentIntent).build();

			notificationManager.notify(id, notification);
		}
	}

	public static void cancelNotification(Activity context) {
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (notificationManager != null) {
			notificationManager.cancelAll();
		}
	}

}
