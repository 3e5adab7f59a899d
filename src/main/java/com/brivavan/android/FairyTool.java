/*
 * Static helpers that give Android UI and asset access through the running RestaurantActivity
 * instance: inflating layouts, opening a URL in an external viewer, and reading asset streams or
 * bitmaps.
 */
package com.brivavan.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;

import com.brivavan.restaurant.RestaurantActivity;

import java.io.IOException;
import java.io.InputStream;

public class FairyTool {
	/**
	 * Inflates with no parent view, so the layout's root layout parameters are not applied until
	 * the caller adds the view.
	 */
	public static View getView(int layout) {
		LayoutInflater lay = LayoutInflater.from(RestaurantActivity.instance);
		return lay.inflate(layout, null);
	}

	public static View getMainView(int layout) {
		LayoutInflater lay = LayoutInflater.from(RestaurantActivity.instance);
		return lay.inflate(layout, null);
	}

	/**
	 * Hands the URL to whatever app handles ACTION_VIEW for it.
	 */
	public static void OpenWap(String url) {
		Uri uri = Uri.parse(url);
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		RestaurantActivity.instance.startActivity(it);
	}

	/**
	 * Returns null when opening or decoding the asset fails, and logs the stack trace.
	 */
	public Bitmap getImageFromAssetFile(Context activity, String fileName) {
		Bitmap image = null;
		try {
			AssetManager am = activity.getAssets();
			InputStream is = am.open(fileName);
			image = BitmapFactory.decodeStream(is);
			is.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return image;
	}

	/**
	 * Returns null if the asset can't be opened. The caller must close the returned stream.
	 */
	public static InputStream getInputStream(Context activity, String name) {
		InputStream dIn = null;
		try {
			dIn = activity.getAssets().open(name);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return dIn;
	}

	/* 获得本机IMEI号 */
	public String getIMEI(Activity activity) {
		TelephonyManager phone = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		return phone.getDeviceId();
	}

}
