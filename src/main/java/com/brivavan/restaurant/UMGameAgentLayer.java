/*
 * Forwards each UMGameHandler analytics call unchanged to Umeng's UMGameAgent and ties the agent
 * to this object's lifecycle. onCreate records the object in a static field for getInstance, then
 * initializes the agent. onResume and onPause pass through so the agent can track sessions.
 * Subclasses inherit all the forwarding and only supply what stays abstract.
 */
package com.brivavan.restaurant;

import android.content.Context;
import android.os.Bundle;

import com.brivavan.util.CatAndroidApplication;
import com.ralrelio.Restaurant.UMGameHandler;
import com.umeng.analytics.game.UMGameAgent;

public abstract class UMGameAgentLayer extends CatAndroidApplication
		implements UMGameHandler {
	/**
	 * Fixed channel codes, one per payment method, numbered 1 to 8.
	 */
	public static final int APP_STORE = 1;
	public static final int ZHI_FU_BAO = 2;
	public static final int WANG_YIN = 3;
	public static final int CAI_FU_TONG = 4;
	public static final int YI_DONG = 5;
	public static final int LIAN_TONG = 6;
	public static final int DIAN_XIN = 7;
	public static final int PAYPAL = 8;

	// 声明实体对象
	private static UMGameAgentLayer instance;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// getInstance returns null until onCreate has run; a later onCreate replaces the stored
		// object.
		instance = this;
		UMGameAgent.init(UMGameAgentLayer.this);
	}

	public static UMGameAgentLayer getInstance() {
		return instance;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The superclass hook runs first, then the agent is notified.
		UMGameAgent.onResume(UMGameAgentLayer.this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		UMGameAgent.onPause(UMGameAgentLayer.this);
	}

	/**
	 * Lets callers initialize the agent with a Context other than this object.
	 */
	public void init(Context context) {
		UMGameAgent.init(context);
	}

	@Override
	public void setPlayerLevel(String level) {
		UMGameAgent.setPlayerLevel(level);
	}

	@Override
	public void startLevel(String level) {
		UMGameAgent.startLevel(level);
	}

	@Override
	public void finishLevel(String level) {
		UMGameAgent.finishLevel(level);
	}

	@Override
	public void failLevel(String level) {
		UMGameAgent.failLevel(level);

	}

	@Override
	public void pay(double money, double coin, int source) {
		UMGameAgent.pay(money, coin, source);
	}

	@Override
	public void pay(double money, String item, int number, double price,
			int source) {
		UMGameAgent.pay(money, item, number, price, source);
	}

	@Override
	public void buy(String item, int number, double price) {
		UMGameAgent.buy(item, number, price);
	}

	@Override
	public void use(String item, int number, double price) {
		UMGameAgent.use(item, number, price);
	}

	@Override
	public void bonus(double coin, int trigger) {
		UMGameAgent.bonus(coin, trigger);
	}

	@Override
	public void bonus(String item, int number, double price, int trigger) {
		UMGameAgent.bonus(item, number, price, trigger);
	}

	@Override
	public void setPlayerInfo(String id, int age, int gender, String source) {
		UMGameAgent.setPlayerInfo(id, age, gender, source);
	}
}
