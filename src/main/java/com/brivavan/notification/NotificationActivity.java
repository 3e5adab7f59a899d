/*
 * Opened from the promo notification: clears the app's notifications, starts RestaurantActivity,
 * then finishes so this screen does not stay on the back stack.
 */
package com.brivavan.notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.brivavan.restaurant.RestaurantActivity;

public class NotificationActivity extends Activity {
	private Button okBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		PromoteNotification.cancelNotification(this);
		

		Intent it = new Intent(this, RestaurantActivity.class);
		startActivity(it);

		finish();
	}
}
