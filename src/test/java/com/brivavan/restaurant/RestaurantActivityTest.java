package com.brivavan.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.os.Looper;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.ralrelio.Restaurant.RestMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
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

	/** Going to the background arms the first promotion alarm. */
	@Test
	public void backgroundArmsPromotion() {
		controller.start().stop();
		AlarmManager alarms = activity.getSystemService(AlarmManager.class);
		assertEquals("com.brivavan.alarm.action.ALARM_ALERT1",
				shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent().getAction());
	}
}
