package com.brivavan.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.brivavan.notification.ServiceStarter;
import com.ralrelio.Restaurant.RestMain;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RestaurantActivityTest {

	/** Takes the game libGDX would start: no GL under Robolectric, so it never renders. */
	public static class Host extends RestaurantActivity {
		ApplicationListener game;

		@Override
		public void initialize(ApplicationListener listener, AndroidApplicationConfiguration config) {
			game = listener;
		}
	}

	private final ActivityController<Host> controller = Robolectric.buildActivity(Host.class).create();
	private final Host activity = controller.get();

	/** onCreate publishes the activity and starts the game with it as the game's handler. */
	@Test
	public void startsGame() {
		assertSame(activity, RestaurantActivity.instance);
		assertSame(RestMain.instance, activity.game);
		assertSame(activity, RestMain.instance.handler);
	}

	/** Network threads show toasts through the UI thread. */
	@Test
	public void toastFromAnotherThread() throws Exception {
		Thread net = new Thread(() -> activity.showToast("sent"));
		net.start();
		net.join();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("sent", ShadowToast.getTextOfLatestToast());
	}

	/** Share writes the frame the GL holds, as a JPEG of the screen's size, under external storage. */
	@Test
	public void shareWritesTheFrameAsJpeg() throws Exception {
		Gdx.graphics = (Graphics) Proxy.newProxyInstance(Graphics.class.getClassLoader(), new Class<?>[] { Graphics.class },
				(proxy, method, args) -> method.getName().equals("getBackBufferWidth") ? 8 : 4);
		Gdx.gl = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class }, (proxy, method, args) -> {
			for (int i = 0; method.getName().equals("glReadPixels") && i < 8 * 4; i++) {
				((ByteBuffer) args[6]).put(new byte[] { (byte) 255, 0, 0, (byte) 255 }); // a red screen
			}
			return null;
		});
		File jpeg = new File(Environment.getExternalStorageDirectory(), "brivavan/restaurant/RestCap/cap_1.jpg");
		jpeg.getParentFile().mkdirs(); // as shareGame makes it
		activity.makeScreenShot("brivavan/restaurant/RestCap/cap_1.jpg");
		BitmapFactory.Options size = new BitmapFactory.Options();
		size.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(jpeg.getPath(), size);
		byte[] bytes = Files.readAllBytes(jpeg.toPath());
		assertEquals("a JPEG", 0xFFD8, (bytes[0] & 0xff) << 8 | bytes[1] & 0xff);
		assertEquals(8, size.outWidth);
		assertEquals(4, size.outHeight);
	}

	/**
	 * Going to the background arms the first promotion, once however often: an hour on, then
	 * weekly, as an immutable broadcast to this app.
	 */
	@Test
	public void backgroundArmsPromotion() {
		controller.start().stop().start().stop();
		ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
		assertEquals(1, alarms.getScheduledAlarms().size());
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		assertEquals(System.currentTimeMillis() + ServiceStarter.INTERVALX, alarm.getTriggerAtMs(), 1000);
		assertEquals(7 * AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
		assertTrue(alarm.operation.isImmutable());
		Intent intent = shadowOf(alarm.operation).getSavedIntent();
		assertEquals("com.brivavan.alarm.action.ALARM_ALERT1", intent.getAction());
		assertEquals(activity.getPackageName(), intent.getPackage());
	}
}
