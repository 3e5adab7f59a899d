/*
 * Holds the restaurant's economy and inventory state behind one static instance: gold, free and
 * paid coupons, popularity, four food stocks, owned decoration counts, one active advertisement,
 * and monthly income, expense and statistics tables. Money moves through spend, spendGold,
 * spendCoupon and addGold, which record into the monthly ledger through putPayData. putPayData
 * then recalculates the month's figures in caleRestData and reports totals to RestTask and
 * RestAchieve. addAdPay starts an advertisement, runAdEffect advances it over time, and
 * useAdEffect and isAdEffect read it. Each save/load pair (shop, game, game2) writes and reads a
 * stream whose field order must stay identical.
 */
package com.ralrelio.Restaurant;

import com.brivavan.engine.storage.DataBase;
import com.brivavan.engine.util.AntiCrackNum;
import com.ralrelio.gameData.Ad;
import com.ralrelio.gameData.Forniture_decorate;
import com.ralrelio.gameData.Forniture_desk;
import com.ralrelio.gameData.Forniture_floor;
import com.ralrelio.gameData.Forniture_wall;
import com.ralrelio.gameData.MaterialShop;
import com.ralrelio.gameData.suit;
import com.ralrelio.lan.Lan;
import com.ralrelio.mapParse.BaseMapManager;
import com.ralrelio.ui.FairyTip;

import java.io.DataInputStream;

public class RestData {
	/**
	 * Set to the most recently constructed object; resetData reinitialises that same object
	 * instead of replacing it.
	 */
	public static RestData instance;
	// ********收支详情********
	public static final byte INCOME = 0; // 收入
	public static final byte PAY = 1; // 支出
	/**
	 * Five expense categories by INCOME/PAY, filled from the current month's ledger row when
	 * caleRestData(true) runs.
	 */
	public int[][] lastPayData;
	/**
	 * Indexed [month 0..11][DETAIL_P_* category][INCOME or PAY]; putPayData fills it and
	 * getNowPay, getNowInCome and getNowProfit sum it.
	 */
	public int[][][] details_PayData;
	/**
	 * Indexed [0 = current period, 1 = previous period][month 0..11][DETAIL_S_* slot];
	 * clearDetails moves slot 0 into slot 1.
	 */
	public int[][][] details_StatData;

	public static final byte DETAIL_P_MENU = 0; // 食材
	public static final byte DETAIL_P_STAFF = 2; // 工资
	public static final byte DETAIL_P_DEC = 3; // 店内装修
	public static final byte DETAIL_P_AD = 4; // 广告费用
	public static final byte DETAIL_P_TASK = 1; // 任务奖励

	// ********统计********

	public static final byte DETAIL_S_PROFIT = 0;
	public static final byte DETAIL_S_CUSTOMERNUM = 1;
	public static final byte DETAIL_S_SATIS = 2;

	// ********餐厅基础数据********
	private int restPopularity;
	private int restTaste;
	private int restServe;
	private int restEnviro;

	// 0:--->全部广告时间
	// 1:--->常驻广告效果
	// 2:--->临时广告效果
	public static final byte AD_EFFECT_ALL = 0;
	public static final byte AD_EFFECT_NOUMAL = 1;
	public static final byte AD_EFFECT_SP = 2;
	/**
	 * Seven slots: [0] and [1] accumulated effect values, [2] ad AffectType, [3] Ad Time, [4] 1
	 * while an ad is active, [5] start hour, [6] ad type index.
	 */
	public int[] adPay;
	public static final byte STAFF_NORMAL = 1;
	public static final byte STAFF_SPECIAL = 2;

	// ********玩家货币和财产********
	// 蔬菜 、肉、海鲜、菜肴
	public int[] foodMaterial;
	private AntiCrackNum gold;
	private AntiCrackNum couponFree;
	private AntiCrackNum couponPaid;
	public static final byte SPEND_TYPE_GOLD = 1;
	// 代金卷的ID
	public static final byte SPEND_TYPE_COUPON = 2;
	public static final byte SPEND_TYPE_DOLLOR = 3;

	// ********人气******
	private AntiCrackNum popular;

	// 广告效果
	private int maxAdPopular;
	private int adPopularBuff;

	// *******整体装修，家具，墙布等******
	public DecData[] decData;
	public DecData[] deskData;
	public DecData[] wallData;
	public DecData[] floorData;
	public DecData[] suitData;
	/**
	 * Set true by every successful material purchase through checkFoodAchieve.
	 */
	public static boolean tipMenuLock = true;

	public RestData() {
		lastPayData = new int[5][2];
		details_PayData = new int[12][5][2];
		details_StatData = new int[2][12][3];
		restPopularity = 0;
		restTaste = 0;
		restServe = 0;
		restEnviro = 0;
		adPay = new int[7];
		foodMaterial = new int[] { 100, 100, 100, 100 };
		gold = new AntiCrackNum(50000);
		couponFree = new AntiCrackNum(100);
		couponPaid = new AntiCrackNum();
		popular = new AntiCrackNum();
		maxAdPopular = 0;
		adPopularBuff = 0;
		instance = this;
		initDecData();
	}

	/**
	 * Restores the same starting values as the constructor, rebuilding every ledger and decoration
	 * array rather than clearing it in place.
	 */
	public void resetData() {
		details_PayData = new int[12][5][2];
		details_StatData = new int[2][12][3];
		lastPayData = new int[5][2];
		initDecData();
		restPopularity = 0;
		restTaste = 0;
		restServe = 0;
		restEnviro = 0;
		adPay = new int[7];
		foodMaterial = new int[] { 100, 100, 100, 100 };
		gold = new AntiCrackNum(50000);
		couponFree = new AntiCrackNum(100);
		couponPaid = new AntiCrackNum();
		popular = new AntiCrackNum();
		adPopularBuff = 0;
		maxAdPopular = 0;

	}

	/**
	 * Rolls the year over: payments are discarded, and each month's statistics move from period 0
	 * to period 1 before period 0 is zeroed.
	 */
	public void clearDetails() {
		this.details_PayData = new int[12][5][2];
		for (int i = 0; i < 12; i++) {
			for (int j = 0; j < 3; j++) {
				details_StatData[1][i][j] = details_StatData[0][i][j];
				details_StatData[0][i][j] = 0;
			}
		}
	}

	/**
	 * Credits purchased coupons, reports the amount paid to tasks and achievements, sets the paid
	 * flag for product id 6, then saves the game immediately.
	 */
	public void PayDollor(int id, int couponNum, int dollor) {
		this.addCouponPaid(couponNum);
		RestTask.instance.checkTaskFinish(RestTask.Task_Type_PayMoney, dollor);
		RestAchieve.checkAchieve(RestAchieve.Achieve_Type_PayMoney, dollor);
		if (id == 6)
			RestMapManager.isPaid = true;
		RestMapManager.instance.saveGame();
	}

	/**
	 * Same flow as the three-argument overload; the order string is not read.
	 */
	public void PayDollor(int id, int couponNum, int dollor, String order) {
		this.addCouponPaid(couponNum);
		RestTask.instance.checkTaskFinish(RestTask.Task_Type_PayMoney, dollor);
		RestAchieve.checkAchieve(RestAchieve.Achieve_Type_PayMoney, dollor);
		if (id == 6)
			RestMapManager.isPaid = true;
		RestMapManager.instance.saveGame();
	}

	/**
	 * 这里一般是 扣除money
	 * 
	 * @param credits
	 *            扣除数量
	 * @param SpeedType
	 *            货币ID
	 * @return 是否扣除钱财成功
	 */
	public boolean spend(int credits, int SpeedType, byte detailsType) {
		// Only coupon and gold are handled, so SPEND_TYPE_DOLLOR or any other type returns false
		// and spends nothing.
		boolean result = false;
		if (credits < 0)
			return false;
		if (SpeedType == SPEND_TYPE_COUPON) {
			result = spendCoupon(credits);
		} else if (SpeedType == SPEND_TYPE_GOLD) {
			result = spendGold(credits, detailsType);
		}
		return result;
	}

	/**
	 * 判断是否足够钱财扣除
	 * 
	 * @param creadits
	 *            扣除数量
	 * @param SpeedType
	 *            货币ID
	 * @return 是否足够
	 */
	public boolean isEnough(int creadits, int SpeedType) {
		// Coupon balance is free plus paid together, so either kind can cover the cost.
		if (SpeedType == SPEND_TYPE_COUPON) {// 代金卷
			return getCoupon() >= creadits;
		} else if (SpeedType == SPEND_TYPE_GOLD) {// 钻石
			return getGold() >= creadits;
		}
		return false;
	}

	/**
	 * 这里一般是 增加money
	 * 
	 * @param credits
	 *            增加数量
	 * @param SpeedType
	 *            货币ID
	 */
	public void addMoney(int credits, byte SpeedType) {
		// Gold added here passes type -1, so putPayData records nothing in the monthly ledger.
		if (SpeedType == SPEND_TYPE_COUPON) {
			addCouponFree(credits);
		} else if (SpeedType == SPEND_TYPE_GOLD) {
			addGold(credits, (byte) -1);
		}
	}

	/***************************************************************************
	 * 
	 * 加钻石
	 * 
	 * @param value
	 *            * 增加数量
	 * @param type
	 *            * 收支明细类型，-1不记录
	 */
	public void addGold(int value, byte type) {
		// Adding gold does not check the sign of value; a negative value still reaches putPayData
		// as income.
		gold.addValue(value);
		putPayData(type, INCOME, value);
		RestAchieve.checkAchieve(RestAchieve.Achieve_Type_Gold, gold.getValue());
	}

	public void reduceGold(int value, byte type) {
		// Unlike spendGold, this does not compare value against the balance before subtracting.
		gold.subValue(value);
		putPayData(type, PAY, value);
		RestMapManager.caleEvent(gold.getValue(), 0, 13, null);
	}

	/**
	 * On success the debit is recorded as a PAY entry under the given category; when gold is
	 * short, the moneyLack tip is shown and the balance is untouched.
	 */
	public boolean spendGold(int value, byte type) {
		boolean success = false;
		if (value < 0) {
			success = false;
		} else if (gold.getValue() >= value) {
			gold.subValue(value);
			putPayData(type, PAY, value);
			RestMapManager.caleEvent(gold.getValue(), 0, 13, null);
			success = true;
			RestAchieve.checkAchieve(RestAchieve.Achieve_Type_Gold, gold.getValue());
		} else {
			RestMain.tip.ShowTip(Lan.moneyLack[0], null, FairyTip.SINGLEBUTTON, FairyTip.TipFace_Cry);
		}
		return success;
	}

	public int getGold() {
		return gold.getValue();
	}

	/***************************************************************************
	 * 
	 * 加代金卷
	 * 
	 * @param credits
	 *            * 增加 代金卷数量
	 */
	public void addCouponFree(int credits) {
		couponFree.addValue(credits);
		checkCouponAchieve();
	}

	public void addCouponPaid(int credits) {
		couponPaid.addValue(credits);
		checkCouponAchieve();
	}

	private void checkCouponAchieve() {
		RestAchieve.checkAchieve(RestAchieve.Achieve_Type_Coupon, getCoupon());

	}

	public int getCoupon() {
		return couponFree.getValue() + couponPaid.getValue();
	}

	/***************************************************************************
	 * 
	 * 扣代金卷
	 * 
	 * @param credits
	 *            * 扣除 代金卷数量
	 */
	public boolean spendCoupon(int credits) {
		boolean success = false;
		if (credits < 0) {
			success = false;
		} else if (getCoupon() >= credits) {
			// Free coupons are used first. Example: free 30, paid 50, spending 40 takes 10 from
			// paid and zeroes free, leaving 0 and 40.
			if (couponFree.getValue() >= credits) {
				couponFree.subValue(credits);
			} else {
				int temp = credits - couponFree.getValue();
				couponPaid.subValue(temp);
				couponFree.setValue(0);
			}
			RestAchieve.checkAchieve(RestAchieve.Achieve_Type_Coupon, getCoupon());

			success = true;
		} else {
			// The second moneyLack text is for coupons; index 0 is used for gold.
			RestMain.tip.ShowTip(Lan.moneyLack[1], null, FairyTip.SINGLEBUTTON, FairyTip.TipFace_Cry);
		}
		return success;
	}

	/***************************************************************************
	 * 
	 * @param credits
	 *            * 加入数量
	 */
	public void addPopular(int credits) {
		popular.addValue(credits);
	}

	/***************************************************************************
	 * 
	 * @return * 获取popular
	 */
	public int getPopular() {
		return popular.getValue();
	}

	public void setPopular(int num) {
		popular.setValue(num);
	}

	/***************************************************************************
	 * 
	 * 减少人气，最低为0
	 * 
	 * @param credits
	 *            * 扣除数量
	 */
	public int reducePopular(int credits) {
		// Clamped to zero after the subtraction, so the returned value is never negative.
		popular.subValue(credits);
		if (popular.getValue() < 0)
			popular.setValue(0);
		return popular.getValue();
	}

	/***************************************************************************
	 * 
	 * @return * 获取人气（含广告加成）
	 */
	public int getPopularBuff() {
		// Ad bonus is added on read only; the stored popularity stays unchanged while an ad runs.
		return getPopular() + adPopularBuff;
	}

	/***************************************************************************
	 * 
	 * @param vige
	 *            * 加入数量
	 */
	public void addFood(int vige, int earth, int wind, int fire) {
		// No bounds or sign checks; callers may pass negatives to lower stocks without the
		// shortage check of removeFood.
		foodMaterial[0] += vige;
		foodMaterial[1] += earth;
		foodMaterial[2] += wind;
		foodMaterial[3] += fire;
	}

	/***************************************************************************
	 * 
	 * 减少Food
	 * 
	 * @param vige
	 *            * 扣除数量
	 * @return 不足的食材下标，-1表示扣除成功
	 */
	public int removeFood(int vige, int earth, int wind, int fire) {
		// Returns the first short index in order 0..3 and deducts nothing unless all four stocks
		// suffice. Example: stocks {5,2,9,9} with request {3,4,1,1} returns 1.
		int index = -1;
		if (foodMaterial[0] - vige >= 0) {
			if (foodMaterial[1] - earth < 0)
				index = 1;
			else if (foodMaterial[2] - wind < 0)
				index = 2;
			else if (foodMaterial[3] - fire < 0)
				index = 3;
			else {
				foodMaterial[0] -= vige;
				foodMaterial[1] -= earth;
				foodMaterial[2] -= wind;
				foodMaterial[3] -= fire;
			}
		} else
			index = 0;

		return index;
	}

	/***************************************************************************
	 * 
	 * 设置食材数量
	 * 
	 * @param vige
	 *            * 设置数量
	 */
	public void setFoodNumber(int vige, int earth, int wind, int fire) {
		foodMaterial[0] = vige;
		foodMaterial[1] = earth;
		foodMaterial[2] = wind;
		foodMaterial[3] = fire;
	}

	public void addFoodVege(int num) {
		if (num < 0)
			return;
		// Cost is count times the shop price, debited as a food expense; stock rises only if the
		// gold spend succeeds.
		if (spend(num * MaterialShop.datas[0].Price, SPEND_TYPE_GOLD, DETAIL_P_MENU)) {
			foodMaterial[0] += num;
			checkFoodAchieve();
		}
	}

	public void addFoodMeat(int num) {
		if (num < 0)
			return;
		if (spend(num * MaterialShop.datas[1].Price, SPEND_TYPE_GOLD, DETAIL_P_MENU)) {
			foodMaterial[1] += num;
			checkFoodAchieve();
		}
	}

	public void addFoodSea(int num) {
		if (num < 0)
			return;
		if (spend(num * MaterialShop.datas[2].Price, SPEND_TYPE_GOLD, DETAIL_P_MENU)) {
			foodMaterial[2] += num;
			checkFoodAchieve();
		}
	}

	public void addFoodOther(int num) {
		if (num < 0)
			return;
		if (spend(num * MaterialShop.datas[3].Price, SPEND_TYPE_GOLD, DETAIL_P_MENU)) {
			foodMaterial[3] += num;
			checkFoodAchieve();
		}
	}

	public void checkFoodAchieve() {
		tipMenuLock = true;
		// The smallest of the four stocks is reported, so achievements and tasks reflect the
		// scarcest material.
		int num = Integer.MAX_VALUE;
		for (int i = 0; i < foodMaterial.length; i++) {
			num = Math.min(num, foodMaterial[i]);
		}
		RestAchieve.checkAchieve(RestAchieve.Achieve_Type_FoodMaterial, num);
		RestTask.instance.checkTaskFinish(RestTask.Task_Type_BuyMaterial, num);
	}

	/***************************************************************************
	 * 
	 * @param pay
	 *            * 花费数量 [ 0= Gold，1= 代金卷 ]
	 */
	public void addAdPay(int[] pay, int type) {
		// Any running ad ends before a new one starts, and adPay is cleared even if this purchase
		// then fails.
		if (adPay[4] == 1) {
			RestMapManager.instance.endAdEffect();
			adPopularBuff = 0;
			maxAdPopular = 0;
		}
		adPay = new int[7];
		if (pay[0] == 0 && pay[1] == 0) {
			// With nothing paid, the method leaves the ad inactive and all adPay slots zero.
			System.err.println("没有选钱");
		} else {
			RestTask.instance.checkTaskFinish(RestTask.Task_Type_UseAdKind, type + 1);
			int payGold = pay[0];
			int payCoupon = pay[1];
			// Both balances are checked together before either spend, so gold is not taken when
			// coupons are short.
			if (getGold() >= payGold && getCoupon() >= payCoupon) {
				spend(payGold, SPEND_TYPE_GOLD, RestData.DETAIL_P_AD);
				spend(payCoupon, SPEND_TYPE_COUPON, RestData.DETAIL_P_AD);
				// 计算广告效果
				for (int i = 0; i < 2; i++) {
					if (Ad.datas[type].AffectType == 0) {
						adPay[2] = 0;
					} else if (Ad.datas[type].AffectType == 1) {
						adPay[2] = 1;
					} else if (Ad.datas[type].AffectType == 2) {
						adPay[2] = 2;
					}
					adPay[3] = Ad.datas[type].Time;

					if ((adPay[2] == 0 || adPay[2] == 1)) {

						adPay[0] += pay[i] / Ad.datas[type].MoneyAffect;
					}
					if (adPay[2] == 0 || adPay[2] == 2) {

						adPay[1] += pay[i] / Ad.datas[type].PayMoneyAffect;
					}
				}

				adPay[4] = 1;
				adPay[5] = RestTimeHandler.getInstance().getCurrentHour();
				adPay[6] = type;// 当前广告类型
				RestMapManager.inform.addMessage(Lan.Tip2[1], -1);

				// When both effect values divide down to zero, the ad is still marked active but
				// startAdEffect is never called and maxAdPopular stays 0.
				if ((adPay[0] == 0 && adPay[1] == 0)) {
					return;
				} else {
					RestMapManager.instance.startAdEffect();
					adPopularBuff = 0;
					// 广告满意度 = (1+1/(关卡*4)) * (1+0.1*(类型+1)) * (-0.4*(X-50)^2-0.4*(Y-50)^2+2000) - 0.1*人气
					maxAdPopular = (int) (
				        		  (1+1f/(4*(RestMapManager.instance.mission+1)))*(1+0.1f*(type+1))
				        		  *(-0.4f*Math.pow((payGold/10000f-50),2)-0.4f*Math.pow(payCoupon/4f-50,2)+2000)
				        		  -(0.1f*getPopular()));
					// Floor of 100 keeps the buff positive when the spend is far from the peak or
					// popularity is high.
					if (maxAdPopular < 100) {
						maxAdPopular = 100;
					}
					System.out.println("广告满意度为===" + maxAdPopular);
				}

			} else {
				System.out.println("广告失败 钱不够");
			}
		}
	}

	/**
	 * Returns the live adPay array itself while active, so callers see later updates and resets.
	 */
	public int[] useAdEffect() {
		return adPay[4] == 1 ? adPay : null;
	}

	public int[] isAdEffect() {
		// Returns remaining whole days, rounded up, and the ad type. Example: start hour 100, Time
		// 3, current hour 130 gives ceil(42/24) = 2.
		return adPay[4] == 1 ? new int[] {
				(int) Math
						.ceil((adPay[5] + adPay[3] * 24 - RestTimeHandler
								.getInstance().getCurrentHour()) / 24f),
				adPay[6] } : null;
	}

	public void runAdEffect() {
		if (adPay[4] == 1) {
			int currentHour = RestTimeHandler.getInstance().getCurrentHour();
			int passedTime = currentHour - adPay[5];
			// Integer division gives the per-hour gain. Example: 2750 over 72 hours yields 38, so
			// after 10 hours the buff is 380.
			int base = maxAdPopular / (adPay[3] * 24);
			System.out.println("单位为==="+base);
			adPopularBuff=base*passedTime;
			// The ad expires only once elapsed hours exceed the duration; then every slot is
			// zeroed and the buff is dropped.
			if (passedTime > adPay[3] * 24) {
				for (int i = 0; i < adPay.length; i++)
					adPay[i] = 0;
				RestMapManager.inform.addMessage(Lan.Tip2[2], -1);
				BaseMapManager.instance.peronHandler.updataAdEffect();
				RestMapManager.instance.endAdEffect();
				adPopularBuff = 0;
				maxAdPopular = 0;
			}

		}
	}

	/***************************************************************************
	 * 
	 * 餐厅基础数据
	 */
	public int getRestPopu() {
		return restPopularity;
	}

	public int getRestTaste() {
		return restTaste;
	}

	public int getRestServe() {
		return restServe;
	}

	public int getRestEnviro() {
		return restEnviro;
	}

	public void setRestPopu(int rp) {
		restPopularity = rp;
	}

	public void setRestTaste(int rt) {
		restTaste = rt;
	}

	public void setRestServe(int rs) {
		restServe = rs;
	}

	public void setRestEnviro(int re) {
		restEnviro = re;
	}

	public void AddRestPopu(int rp) {
		restPopularity += rp;
	}

	public void AddRestTaste(int rt) {
		restTaste += rt;
	}

	public void AddRestServe(int rs) {
		restServe += rs;
	}

	public void AddRestEnviro(int re) {
		restEnviro += re;
	}

	// ******************************装修*****************************************
	public void initDecData() {

		// Each table gets one DecData per data entry, with the id equal to its index and the count
		// starting at zero.
		decData = new DecData[Forniture_decorate.datas.length];
		for (int i = 0; i < decData.length; i++) {
			decData[i] = new DecData(i);
		}
		deskData = new DecData[Forniture_desk.datas.length];
		for (int i = 0; i < deskData.length; i++) {
			deskData[i] = new DecData(i);
		}
		wallData = new DecData[Forniture_wall.datas.length];
		for (int i = 0; i < wallData.length; i++) {
			wallData[i] = new DecData(i);
		}
		floorData = new DecData[Forniture_floor.datas.length];
		for (int i = 0; i < floorData.length; i++) {
			floorData[i] = new DecData(i);
		}
		suitData = new DecData[suit.datas.length];
		for (int i = 0; i < suitData.length; i++) {
			suitData[i] = new DecData(i);
		}
	}

	public void addDec(int id) {
		decData[id].addDec();
		// Counts distinct decoration entries owned at least once, not the total quantity.
		int num = 0;
		for (int i = 0; i < decData.length; i++) {
			if (!decData[i].isNull())
				num++;
		}
		RestAchieve.checkAchieve(RestAchieve.Achieve_Type_HAVENDEC, num);
	}

	public void addDesk(int id) {
		deskData[id].addDec();
	}

	public void addWall(int id) {
		wallData[id].addDec();
	}

	public void addFloor(int id) {
		floorData[id].addDec();
	}

	public void addSuit(int id) {
		suitData[id].addDec();
	}

	public void useDec(int id) {
		decData[id].useDec();
	}

	public void useDesk(int id) {
		deskData[id].useDec();
	}

	public void useWall(int id) {
		wallData[id].useDec();
	}

	public void useFloor(int id) {
		floorData[id].useDec();
	}

	public void useSuit(int id) {
		suitData[id].useDec();
	}

	public boolean isHaveDec(int id) {
		return decData[id].num > 0;
	}

	public boolean isHaveDesk(int id) {
		return deskData[id].num > 0;
	}

	public boolean isHaveWall(int id) {
		return wallData[id].num > 0;
	}

	public boolean isHaveFloor(int id) {
		return floorData[id].num > 0;
	}

	public boolean isHaveSuit(int id) {
		return suitData[id].num > 0;
	}

	/**
	 * Stores how many copies of one catalogue entry are owned. useDec never lets the count drop
	 * below zero, and save/load write and read the id and then the count as two ints.
	 */
	public class DecData {
		public int id;
		public int num;

		public DecData(int id) {
			this.id = id;
		}

		public void save(DataBase db) {
			db.putInt(id);
			db.putInt(num);
		}

		public void load(DataInputStream dis) throws Exception {
			id = dis.readInt();
			num = dis.readInt();
		}

		public void addDec() {
			num++;
		}

		public void useDec() {
			if (num > 0)
				num--;
		}

		public boolean isNull() {
			return num <= 0;
		}

	}

	public void putPayData(byte type, byte subType, int value) {
		// Type -1 means not recorded. Any other value must be a DETAIL_P_* index 0..4.
		if (type == -1)
			return;

		// getMonth is treated as 1..12, giving row 0..11.
		int mouth = RestTimeHandler.getInstance().getMonth() - 1;
		if (subType == INCOME) {
			details_PayData[mouth][type][subType] += value;
		} else if (subType == PAY) {
			details_PayData[mouth][type][subType] += value;
		}

		// Tasks receive this category's running monthly income and expense totals, not the amounts
		// of this single entry.
		RestTask.instance.checkTaskFinish(RestTask.Task_Type_InCome,
				details_PayData[mouth][type][INCOME]);
		RestTask.instance.checkTaskFinish(RestTask.Task_Type_Pay,
				details_PayData[mouth][type][PAY]);
		this.caleRestData(false);
	}

	/*
	 * return@当前月支出总和
	 */
	public int getNowPay() {
		int mouth = RestTimeHandler.getInstance().getMonth() - 1;
		int sum = 0;
		for (int i = 0; i < 5; i++) {
			sum += details_PayData[mouth][i][1];
		}
		return sum;
	}

	/*
	 * return@当前月收入总和
	 */
	public int getNowInCome() {
		int mouth = RestTimeHandler.getInstance().getMonth() - 1;
		int sum = 0;
		for (int i = 0; i < 5; i++) {
			sum += details_PayData[mouth][i][0];
		}
		return sum;
	}

	/*
	 * return@当前月利润（收入-支出）
	 */
	public int getNowProfit() {
		int mouth = RestTimeHandler.getInstance().getMonth() - 1;
		int in = 0;
		int out = 0;
		for (int i = 0; i < 5; i++) {
			in += details_PayData[mouth][i][0];
			out += details_PayData[mouth][i][1];
		}
		return in - out;
	}

	/*
	 * 统计当月各项数据，isCaleProfit 为 true 时同时更新当月利润
	 */
	public void caleRestData(boolean isCaleProfit) {
		// 利润 支出 收入
		int mouth = RestTimeHandler.getInstance().getMonth() - 1;
		int in = 0;
		int out = 0;
		for (int i = 0; i < 5; i++) {
			in += details_PayData[mouth][i][0];
			out += details_PayData[mouth][i][1];
		}
		// Statistics slot 2 holds the popularity with the ad bonus included at the time of the
		// call.
		details_StatData[0][mouth][2] = getPopularBuff();
		if (mouth > 0) {
			int add = (details_StatData[0][mouth][2] - details_StatData[0][mouth - 1][2]);
			RestAchieve.checkAchieve(RestAchieve.Achieve_Type_PopularNum, add);
		} else if (mouth == 0) {
			// January compares against December of the same period row, index 11.
			int add = (details_StatData[0][mouth][2] - details_StatData[0][11][2]);
			RestAchieve.checkAchieve(RestAchieve.Achieve_Type_PopularNum, add);
		}
		RestAchieve.checkAchieve(RestAchieve.Achieve_Type_InCome, in);
		RestAchieve.checkAchieve(RestAchieve.Achieve_Type_PayOut, out);
		if (isCaleProfit) {
			details_StatData[0][mouth][RestData.DETAIL_S_PROFIT] = in - out;
			int profit = details_StatData[0][mouth][RestData.DETAIL_S_PROFIT];
			RestAchieve.checkAchieve(RestAchieve.Achieve_Type_Profit, profit);
			RestTask.instance.checkTaskFinish(RestTask.Task_Type_Profit, profit);
			// This shares the month's row by reference, so later ledger changes for this month
			// also appear in lastPayData until clearDetails replaces the table.
			lastPayData = details_PayData[mouth];
		}

		// Runs on every call, including each ledger entry made through putPayData.
		RestAchieve.instance.isFinishAllAchi();
	}

	public void AddRestCustomer(int num) {
		int mouth = RestTimeHandler.getInstance().getMonth() - 1;
		// Customers count toward the current period only; the running monthly total is then passed
		// to achievements and tasks.
		details_StatData[0][mouth][RestData.DETAIL_S_CUSTOMERNUM] += num;
		RestAchieve.checkAchieve(RestAchieve.Achieve_Type_CustomerNum,
				details_StatData[0][mouth][RestData.DETAIL_S_CUSTOMERNUM]);

		RestTask.instance.checkTaskFinish(RestTask.Task_Type_Customer,
				details_StatData[0][mouth][RestData.DETAIL_S_CUSTOMERNUM]);

	}

	public int getNowCustomerNum() {
		int mouth = RestTimeHandler.getInstance().getMonth() - 1;
		return details_StatData[0][mouth][RestData.DETAIL_S_CUSTOMERNUM];
	}

	public void loadShop(DataInputStream dis) throws Exception {
		// Read order gold, free coupons, paid coupons, popularity must match saveShop.
		gold.setValue(dis.readInt());
		couponFree.setValue(dis.readInt());
		couponPaid.setValue(dis.readInt());
		popular.setValue(dis.readInt());
	}

	public void saveShop(DataBase db) {
		db.putInt(gold.getValue());
		db.putInt(couponFree.getValue());
		db.putInt(couponPaid.getValue());
		db.putInt(popular.getValue());
	}

	public void loadGame(DataInputStream in) throws Exception {

		// Field order must mirror saveGame exactly. Desk data comes before decoration data here,
		// unlike the order in initDecData.
		foodMaterial[0] = in.readInt();
		foodMaterial[1] = in.readInt();
		foodMaterial[2] = in.readInt();
		foodMaterial[3] = in.readInt();

		adPopularBuff = in.readInt();
		maxAdPopular = in.readInt();

		int size = in.readInt();
		// Each stored size must not exceed the array length built by initDecData, or indexing
		// fails.
		for (int i = 0; i < size; i++) {
			deskData[i].load(in);
		}

		size = in.readInt();
		for (int i = 0; i < size; i++) {
			decData[i].load(in);
		}

		size = in.readInt();
		for (int i = 0; i < size; i++) {
			wallData[i].load(in);
		}
		size = in.readInt();
		for (int i = 0; i < size; i++) {
			floorData[i].load(in);
		}
		// Fixed 12×5×2 ledger, then 5×2 last-month data, 2×12×3 statistics and 7 ad slots, with no
		// size prefixes.
		for (int i = 0; i < 12; i++) {
			for (int j = 0; j < 5; j++) {
				details_PayData[i][j][0] = in.readInt();
				details_PayData[i][j][1] = in.readInt();
			}
		}

		for (int i = 0; i < lastPayData.length; i++) {
			for (int j = 0; j < lastPayData[i].length; j++) {
				lastPayData[i][j] = in.readInt();
			}
		}
		for (int k = 0; k < 2; k++)
			for (int i = 0; i < 12; i++) {
				for (int j = 0; j < 3; j++) {
					details_StatData[k][i][j] = in.readInt();
				}
			}
		for (int i = 0; i < adPay.length; i++) {
			adPay[i] = in.readInt();
		}
	}

	public void saveGame(DataBase db) {
		db.putInt(foodMaterial[0]);
		db.putInt(foodMaterial[1]);
		db.putInt(foodMaterial[2]);
		db.putInt(foodMaterial[3]);

		db.putInt(adPopularBuff);
		db.putInt(maxAdPopular);

		int size = deskData.length;
		db.putInt(size);
		for (int i = 0; i < size; i++) {
			deskData[i].save(db);
		}

		size = decData.length;
		db.putInt(size);
		for (int i = 0; i < size; i++) {
			decData[i].save(db);
		}

		size = wallData.length;
		db.putInt(size);
		for (int i = 0; i < size; i++) {
			wallData[i].save(db);
		}
		size = floorData.length;
		db.putInt(size);
		for (int i = 0; i < size; i++) {
			floorData[i].save(db);
		}

		for (int i = 0; i < 12; i++) {
			for (int j = 0; j < 5; j++) {
				db.putInt(details_PayData[i][j][0]);
				db.putInt(details_PayData[i][j][1]);
			}
		}
		for (int i = 0; i < lastPayData.length; i++) {
			for (int j = 0; j < lastPayData[i].length; j++) {
				db.putInt(lastPayData[i][j]);
			}
		}
		for (int k = 0; k < 2; k++)
			for (int i = 0; i < 12; i++) {
				for (int j = 0; j < 3; j++) {
					db.putInt(details_StatData[k][i][j]);
				}
			}

		for (int i = 0; i < adPay.length; i++) {
			db.putInt(adPay[i]);
		}
	}

	/**
	 * Suit data goes in a separate stream so it can be read by loadGame2 on its own.
	 */
	public void saveGame2(DataBase db) {
		int size = suitData.length;
		db.putInt(size);
		for (int i = 0; i < size; i++) {
			suitData[i].save(db);
		}

		// 保留的四个标志位
		db.putBool(false);
		db.putBool(false);
		db.putBool(false);
		db.putBool(false);

	}

	public void loadGame2(DataInputStream in) throws Exception {
		int size = in.readInt();
		for (int i = 0; i < size; i++) {
			suitData[i].load(in);
		}

		// The four placeholder flags are read only to advance the stream; their values are
		// discarded.
		in.readBoolean();
		in.readBoolean();
		in.readBoolean();
		in.readBoolean();

	}
}
