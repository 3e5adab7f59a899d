/*
 * Robolectric tests of the promotion chain. An ALERT broadcast starts PromoService with a "type"
 * extra and may arm the next alarm. PromoService posts the notification for that type, and tapping
 * it opens RestaurantActivity through NotificationActivity. The fields wrap the shared Robolectric
 * application and its alarm and notification managers.
 */
package com.brivavan.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.brivavan.restaurant.RestaurantActivity;
import com.brivavan.restaurant.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class PromotionTest {
	/**
	 * The digit appended to this action picks the step of the chain: ALERT + 1, ALERT + 3 or ALERT
	 * + 4.
	 */
	private static final String ALERT = "com.brivavan.alarm.action.ALARM_ALERT";
	private final Application app = RuntimeEnvironment.getApplication();
	private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
	private final NotificationManager manager = app.getSystemService(NotificationManager.class);
	private final ShadowNotificationManager notifications = shadowOf(manager);

	/** ALERT1 starts the service with type 0 and arms ALERT3 a day on; ALERT3 gives type 2 and arms ALERT4
	 * three days on; ALERT4 gives type 3 and arms nothing. */
	@Test
	public void alarmChain() throws Exception {
		// setPackage makes the broadcast explicit to this app, which is how the armed alarms send
		// it too.
		app.sendBroadcast(new Intent(ALERT + 1).setPackage(app.getPackageName()));
		assertEquals(0, startedType());
		ring(ALERT + 3, ServiceStarter.INTERVAL3);
		assertEquals(2, startedType());
		ring(ALERT + 4, ServiceStarter.INTERVAL4);
		assertEquals(3, startedType());
		// ring takes each alarm off the shadow's list, so an empty list here means ALERT4 armed
		// none.
		assertNull(alarms.peekNextScheduledAlarm());
	}

	private int startedType() {
		// Runs pending main-looper work, so the broadcast receiver has started the service before
		// the started-service intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		// Takes the oldest started-service intent off Robolectric's record.
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(PromoService.class.getName(), started.getComponent().getClassName());
		// -1 shows up when the start intent carries no "type" extra.
		return started.getIntExtra("type", -1);
	}

	private void ring(String action, long delay) throws Exception {
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		// The one-second tolerance covers the time between arming the alarm and this check.
		assertEquals(System.currentTimeMillis() + delay, alarm.getTriggerAtMs(), 1000);
		assertEquals(7 * AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
		assertTrue(alarm.operation.isImmutable());
		Intent intent = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(action, intent.getAction());
		assertEquals(app.getPackageName(), intent.getPackage());
		// Firing the alarm broadcasts its intent; the next startedType call sees the effect.
		alarm.operation.send();
	}

	/** The service posts one promotion, on a channel that exists, whose title is time1..time4 by type. */
	@Test
	public void serviceShowsPromotionOfItsType() throws Exception {
		// Indexed by type: type 0 expects time1, through type 3 expecting time4.
		int[] texts = { R.string.time1, R.string.time2, R.string.time3, R.string.time4 };
		for (int type = 0; type < 4; type++) {
			// startCommand runs onStartCommand with the intent built here, so each pass posts for
			// one type.
			Robolectric.buildService(PromoService.class, new Intent().putExtra("type", type)).create().startCommand(0, 1);
			// The notification id equals the type.
			Notification shown = posted(type);
			assertEquals(app.getString(texts[type]), shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
			// The count stays 1 on every pass, so posting a new type leaves none of the earlier
			// ones showing.
			assertEquals(1, notifications.size());
			assertNotNull(manager.getNotificationChannel(shown.getChannelId()));
			assertTrue(shown.contentIntent.isImmutable());
		}
	}

	private Notification posted(int id) throws InterruptedException {
		// Polls up to 500 times at 10 ms, about five seconds, since the notification may be posted
		// from another thread. Each pass runs the main looper in case the post is queued there.
		for (int i = 0; i < 500 && notifications.getNotification(id) == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return notifications.getNotification(id);
	}

	/** Tapping the promotion clears it, opens the game and closes the tap's activity. */
	@Test
	public void tapOpensGame() throws Exception {
		// The last argument, 3, is the id the notification is then looked up by.
		PromoteNotification.showNotification(app, "start", R.drawable.icon, "come back", 3);
		Intent tap = shadowOf(notifications.getNotification(3).contentIntent).getSavedIntent();
		// create() runs onCreate, which does all the work checked below.
		NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class, tap).create().get();
		assertEquals(0, notifications.size());
		assertEquals(RestaurantActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
