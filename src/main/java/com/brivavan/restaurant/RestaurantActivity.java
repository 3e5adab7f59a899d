package com.brivavan.restaurant;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.InputFilter;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.utils.ScreenUtils;
import com.brivavan.android.FairyTool;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.notification.PromoteNotification;
import com.brivavan.notification.ServiceStarter;
import com.brivavan.restaurant.uc.R;
import com.ralrelio.Restaurant.RestMain;
import com.ralrelio.Restaurant.RestRequestHandler;
import com.ralrelio.lan.CN;
import com.ralrelio.ui.FairyTextField;
import com.valtanix.mainSystem.MainInternet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Locale;

/**
 * Android launcher and request handler of the game. Toasts and dialogs go to the UI thread, as the
 * game calls them from its GL and network threads.
 */
public class RestaurantActivity extends UMGameAgentLayer implements RestRequestHandler {
	public static RestaurantActivity instance;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		instance = this;
		super.onCreate(savedInstanceState);
		PromoteNotification.cancelNotification(this);
		initialize(new RestMain(this), new AndroidApplicationConfiguration());
	}

	/**
	 * The game went to the background: the promotion alarms start over from ALERT1.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		ServiceStarter.start(this, ServiceStarter.ALARM_ALERT1);
	}

	@Override
	public void init() {
		// As on desktop: simplified Chinese strings and tables, and the same font scale and offset.
		Sys.setLanguage(1);
		CN.init();
		Global.fontFree.setBaseScale(0.9f);
		Global.fontItalicFree.setBaseScale(0.9f);
		Global.fontFree.setOffset(0, -9);
		Global.fontItalicFree.setOffset(0, -9);
	}

	@Override
	public String getVersionName() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	@Override
	public void laterInit() {
	}

	@Override
	public void hideSplash() {
	}

	@Override
	public void joinQQGroup() {
	}

	@Override
	public void shareGame(String msg) {
		Intent it = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, msg);
		startActivity(Intent.createChooser(it, null));
	}

	@Override
	public void shareGame() {
	}

	@Override
	public void showRateStar() {
	}

	@Override
	public void exitGame() {
		Gdx.app.exit();
	}

	@Override
	public void showEnterShopDialog(String url) {
	}

	@Override
	public void addRewardPoints(int value) {
	}

	@Override
	public void checkVendor() {
	}

	/** Share: the current frame as a JPEG at fileName under external storage (/sdcard), on the GL thread. */
	@Override
	public void makeScreenShot(String fileName) {
		int w = Gdx.graphics.getBackBufferWidth(), h = Gdx.graphics.getBackBufferHeight();
		byte[] rgba = ScreenUtils.getFrameBufferPixels(0, 0, w, h, true);
		int[] argb = new int[w * h];
		for (int i = 0; i < argb.length; i++) {
			argb[i] = 0xff000000 | (rgba[4 * i] & 0xff) << 16 | (rgba[4 * i + 1] & 0xff) << 8 | rgba[4 * i + 2] & 0xff;
		}
		Bitmap frame = Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888);
		try (OutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), fileName))) {
			frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (IOException e) {
			Log.e("Restaurant", "screenshot " + fileName, e);
		} finally {
			frame.recycle();
		}
	}

	/**
	 * No payment SDK can be had: this billing stand-in answers every purchase as unpaid and grants
	 * nothing. Coupons come only from orders the game server reports, which the game now polls for.
	 */
	@Override
	public void buy(int payCode) {
		MainInternet.instance.hasOrder = true;
		showToast(getString(R.string.purchasefailed));
	}

	@Override
	public boolean isInited() {
		return false;
	}

	@Override
	public int getSystemLanguage() {
		Locale locale = Locale.getDefault();
		if ("zh".equals(locale.getLanguage())) {
			return "CN".equals(locale.getCountry()) ? 1 : 2;
		}
		return "ja".equals(locale.getLanguage()) ? 3 : 0;
	}

	@Override
	public void showToast(final String msg, final int type) {
		runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(RestaurantActivity.this, msg,
						type == TOAST_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void showToast(String msg) {
		showToast(msg, TOAST_SHORT);
	}

	@Override
	public void enterGameCenter() {
	}

	@Override
	public void notifyEvents(String... events) {
		Log.i("events", Arrays.toString(events));
	}

	@Override
	public boolean isCloseLogin() {
		return false;
	}

	@Override
	public void initUcSdk() {
	}

	@Override
	public void loginUcSdk() {
	}

	@Override
	public String getOrder() {
		return null;
	}

	@Override
	public String getAccount() {
		return null;
	}

	@Override
	public boolean isConnect() {
		return ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetwork() != null;
	}

	@Override
	public String getLocalMacAddress() {
		return "mac";
	}

	@Override
	public String sdklogin() {
		return null;
	}

	@Override
	public void upgradeApk(String appUrl, String newVersionName) {
		FairyTool.OpenWap(appUrl);
	}

	/**
	 * Edits the field's text in a dialog; the text goes back to the field on the game's thread.
	 */
	@Override
	public void openInput(final FairyTextField textfield, int mode, final int maxChar) {
		runOnUiThread(new Runnable() {
			public void run() {
				final EditText edit = new EditText(RestaurantActivity.this);
				edit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxChar) });
				edit.setText(textfield.getString());
				new AlertDialog.Builder(RestaurantActivity.this).setView(edit)
						.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								final String text = edit.getText().toString();
								Gdx.app.postRunnable(new Runnable() {
									public void run() {
										textfield.setString(text);
									}
								});
							}
						}).setNegativeButton(android.R.string.cancel, null).show();
			}
		});
	}

	@Override
	public String getIMEI() {
		// The device id needs a privileged permission since Android 10; the app-scoped id stands in.
		return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	@Override
	public void sendInfo(String num, String name) {
	}
}
