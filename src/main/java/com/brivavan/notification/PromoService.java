package com.brivavan.notification;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by PromoReceiver's alarms: posts the promotion of the given type, then stops.
 */
public class PromoService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		PromoteNotification.init(getApplicationContext(), intent.getIntExtra("type", 0));
		stopSelf(startId);
		return START_NOT_STICKY;
	}
}
