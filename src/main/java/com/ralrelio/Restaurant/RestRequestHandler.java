/*
 * Contract between the shared game code and each platform. It covers startup, sharing and rating,
 * toasts, text input, purchases, network and device identity, SDK login and order queries, and
 * sending user info. RestMain calls init and checkVendor when it is built, and RestGame calls
 * showToast and sendInfo. Every field here is implicitly public static final.
 */
package com.ralrelio.Restaurant;

import com.ralrelio.ui.FairyTextField;

public interface RestRequestHandler {
	/**
	 * Both arrays are empty and shared by all implementations, since interface fields are static.
	 */
	String[] leadings = new String[]{};
	String[] achievement = new String[]{};    
	public void init();

	public String getVersionName();

	public void laterInit();

	public void hideSplash();

	public void joinQQGroup();

	public void shareGame(String msg);

	public void shareGame();

	public void showRateStar();

	public void exitGame(); 

	/** 进入web商店对话框 */
	public void showEnterShopDialog(String url);

	void addRewardPoints(int value);
	
	public static final int CHANNEL_GOOGLE = 0;
	public static final int CHANNEL_AMAZON = 1;
	public void checkVendor();

	public void makeScreenShot(String fileName);

	public void buy(int payCode);

	public boolean isInited();

	/**
	 * 获取当前系统语言
	 */
	public int getSystemLanguage();

	/**
	 * 弹出Toast
	 *
	 * @param msg
	 * @param type SHORT，LONG
	 */
	public void showToast(String msg, int type);

	/**
	 * Values for showToast's type argument.
	 */
	public static final int TOAST_LONG = 0;
	public static final int TOAST_SHORT = 1;

	public void showToast(String msg);

	public void enterGameCenter();

	public void notifyEvents(String... events);

	public boolean isCloseLogin();

	public void initUcSdk();

	public void loginUcSdk();

	public String getOrder();

	public String getAccount();

	public boolean isConnect();

	public String getLocalMacAddress();

	public String sdklogin();

	public void upgradeApk(String appUrl, String newVersionName);

	/**
	 * 打开输入法
	 */
	public void openInput(FairyTextField textfield, int mode, int maxChar);

	public static final int MODE_SET = 1; // 设置文字
	public static final int MODE_ADD = 0; // 添加文字

	public String getIMEI();
	/**
	 * RestGame calls this after each finished load, passing the user id as text and the nickname.
	 */
	public void sendInfo(String num,String name);
}
