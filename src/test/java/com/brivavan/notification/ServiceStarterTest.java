package com.brivavan.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class ServiceStarterTest {

	/** ALERT1 rings an hour on, then weekly, as an immutable broadcast to this app; ALERT2 arms nothing. */
	@Test
	public void armsTheFirstPromotion() {
		Application app = RuntimeEnvironment.getApplication();
		ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
		ServiceStarter.start(app, ServiceStarter.ALARM_ALERT2);
		assertNull(alarms.peekNextScheduledAlarm());

		ServiceStarter.start(app, ServiceStarter.ALARM_ALERT1);
		ServiceStarter.start(app, ServiceStarter.ALARM_ALERT1);
		assertEquals(1, alarms.getScheduledAlarms().size());
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		assertEquals(System.currentTimeMillis() + ServiceStarter.INTERVALX, alarm.getTriggerAtMs(), 1000);
		assertEquals(7 * AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
		assertTrue(alarm.operation.isImmutable());
		Intent intent = shadowOf(alarm.operation).getSavedIntent();
		assertEquals("com.brivavan.alarm.action.ALARM_ALERT1", intent.getAction());
		assertEquals(app.getPackageName(), intent.getPackage());
	}
}
