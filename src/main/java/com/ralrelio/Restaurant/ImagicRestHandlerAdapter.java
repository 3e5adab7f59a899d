/*
 * Implements RestRequestHandler and UMGameHandler with bodies that do no work: every void method
 * returns at once and every query returns a fixed value, so the game can run against these
 * interfaces with no platform services behind them.
 */
package com.ralrelio.Restaurant;

import com.ralrelio.ui.FairyTextField;

/**
 * Callers get no side effects from any method here; code that branches on the answers sees not
 * initialised, not connected, language 0 and no account or order.
 */
public class ImagicRestHandlerAdapter implements RestRequestHandler, UMGameHandler {

	public String getIMEI() {
		// Both this and getVersionName return an empty string rather than null, so callers may
		// concatenate or compare the result without a null check.
		return "";
	}

	public String getVersionName() {
		return "";
	}

	public void notifyEvents(String... args) {

	}

	public void checkVendor() {

	}

	public void buy(int id) {

	}

	public void exitGame() {

	}

	public void makeScreenShot(String path) {

	}

	public void showEnterShopDialog(String type) {

	}

	public boolean isInited() {
		return false;
	}

	public void init() {

	}

	public void showToast(String str, int length) {

	}

	public void shareGame() {

	}

	public void laterInit() {

	}

	public void showRateStar() {

	}

	public int getSystemLanguage() {
		return 0;
	}

	public void enterGameCenter() {

	}

	public void showToast(String string) {

	}

	public void openInput(FairyTextField field, int style, int maxLength) {

	}

	public boolean isConnect() {
		return false;
	}

	public String getLocalMacAddress() {
		// Returns the fixed text "mac", not a hardware address, to every caller.
		return "mac";
	}

	public void upgradeApk(String desk, String url) {

	}

	public void shareGame(String url) {

	}

	public void hideSplash() {

	}

	@Override
	public void buy(String item, int number, double price) {

	}

	@Override
	public void failLevel(String level) {

	}

	@Override
	public void finishLevel(String level) {

	}

	@Override
	public void pay(double money, double coin, int source) {

	}

	@Override
	public void pay(double money, String item, int number, double price, int source) {

	}

	@Override
	public void setPlayerLevel(String level) {

	}

	@Override
	public void startLevel(String level) {

	}

	@Override
	public void use(String item, int number, double price) {

	}

	@Override
	public void bonus(double coin, int trigger) {

	}

	@Override
	public void bonus(String item, int num, double price, int trigger) {

	}

	@Override
	public void setPlayerInfo(String type, int level, int sex, String server_id) {

	}

	@Override
	public void addRewardPoints(int coins) {

	}

	@Override
	public void joinQQGroup() {

	}

	@Override
	public String getAccount() {
		// getAccount, sdklogin and getOrder return null, unlike the empty strings above, so their
		// callers must handle null.
		return null;
	}

	@Override
	public String sdklogin() {
		return null;
	}

	@Override
	public void initUcSdk() {

	}

	@Override
	public String getOrder() {
		return null;
	}

	@Override
	public void loginUcSdk() {

	}

	@Override
	public boolean isCloseLogin() {
		return false;
	}

	@Override
	public void sendInfo(String word, String sid) {

	}
}
