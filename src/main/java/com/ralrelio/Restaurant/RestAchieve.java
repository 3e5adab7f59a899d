/*
 * Tracks the player's achievements as one Achieve per entry of Achievement.datas, kept in a static
 * list that game events report into. Callers pass an achievement type and a value to the static
 * checkAchieve, which hands them to each matching entry. That entry either adds the value,
 * overwrites its progress or tests the value, and marks itself finished once the configured
 * ConditionValue is reached. A finished entry posts a message, then waits for obtainsReward to pay
 * out gold, coupons or a food unlock once. The constructor or resetData rebuilds the list, and
 * loadGame replaces it with what saveGame wrote, read back in the same order.
 */
package com.ralrelio.Restaurant;

import com.brivavan.engine.storage.DataBase;
import com.ralrelio.food.FoodManager;
import com.ralrelio.gameData.Achievement;
import com.ralrelio.lan.Lan;
import com.ralrelio.medio.DSound;

import java.io.DataInputStream;
import java.util.Vector;

public class RestAchieve {
    /**
     * Type codes matched against Achievement.datas[id].ConditionType; checkAchieve compares them
     * with achiType, and setAchiValue switches on them to decide how a reported value counts.
     */
    public static final byte Achieve_Type_Expand = 1;//餐馆装修
    public static final byte Achieve_Type_DoubleDesk = 2;//购买2人餐桌
    public static final byte Achieve_Type_FourDesk = 3;//购买多人餐桌
    public static final byte Achieve_Type_DeskNum = 4;//拥有餐桌数达到（普通）：
    public static final byte Achieve_Type_WallNumAll = 5;//墙壁数达到
    public static final byte Achieve_Type_BuyAllFloor = 6;//装修全部地板
    public static final byte Achieve_Type_PayMoney = 7;//充值:
    public static final byte Achieve_Type_FoodMaterial = 8;//食材种类拥有达
    public static final byte Achieve_Type_StaffNamalNum = 9;//普通服务员拥有量
    public static final byte Achieve_Type_StaffCoupleNum = 10;//情侣服务员拥有量
    public static final byte Achieve_Type_StaffLevel = 11;//拥有品质三星以上的服务员
    public static final byte Achieve_Type_StaffBeyond = 12;//拥有超越型服务员数量达到
    public static final byte Achieve_Type_MenuGetNum = 13;//获得菜单总数
    public static final byte Achieve_Type_MenuLevel4 = 14;//达到4品或以上的菜谱总数
    public static final byte Achieve_Type_CustomerNum = 15;//拥有顾客量（包括当前）：
    public static final byte Achieve_Type_PopularNum = 16;//达到人气：
    public static final byte Achieve_Type_Gold = 17;//拥有现金（主界面可看，包括当前）值：
    public static final byte Achieve_Type_Coupon = 18;//拥有情侣币值：
    public static final byte Achieve_Type_InCome = 19;//达到收入值
    public static final byte Achieve_Type_PayOut = 20;//达到支出值
    public static final byte Achieve_Type_Profit = 21;//达到利润值
    public static final byte Achieve_Type_BuyAllDesk = 22;//拥有全部功能的餐桌种类达到
    public static final byte Achieve_Type_StaffAll = 23;//超越型服务员达到全资料数值
    public static final byte Achieve_Type_AchieveAll = 24;//全部成就点亮
    public static final byte Achieve_Type_Floor = 25;//开启隐藏墙与地面
    public static final byte Achieve_Type_WallNum = 26;//解锁墙面数
    public static final byte Achieve_Type_StaffNum = 27;//可雇服务员人数达到
    public static final byte Achieve_Type_MenuLevel5 = 28;//达到5品或以上的菜谱总数
    public static final byte Achieve_Type_HAVENDEC = 29;//已有装潢品质达到
    public static final byte Achieve_Type_HEADSTAFFHAPPYN = 30;//服务员心情开心num个以上：
    public static final byte Achieve_Type_HEADSTAFFPRIDEN = 31;//服务员心情骄傲num个以上：
    public static final byte Achieve_Type_HEADSTAFFSICKN = 32;//服务员心情患病num个以上：
    public static final byte Achieve_Type_STAFFASLEEP = 33;//招募的服务员心情睡觉时：
    /**
     * Set by the constructor to the most recently built object; resetData leaves it unchanged.
     */
    public static RestAchieve instance;
    /**
     * Static, so every RestAchieve object shares this one list, and building a new object clears
     * whatever an earlier one held.
     */
    private static Vector<Achieve> vTask = new Vector<Achieve>();

    /**
     * Inner, non-static class, so each Achieve is created through an enclosing RestAchieve object;
     * progress lives in achiPro and state in the two flags.
     */
    public class Achieve {
        private static final int AchiFinishFlag = -100;
        private static final int AchiUnFinishFlag = -99;
        public int achiType;
        public int achiId;//id
        public int achiPro;
        boolean isFinish;
        boolean isObtainReward;

        public Achieve(int achiId, int achiPro) {
            this.achiId = achiId;
            this.achiPro = achiPro;
            // The type is copied from the table here, but loadGame takes it from the save data
            // instead.
            this.achiType = Achievement.datas[achiId].ConditionType;
        }

        public Achieve() {
        }

        public void checkAchieve(int value) {
            // Compares the given value directly and never stores it in achiPro, so getPro does not
            // reflect this check.
            if (isFinish == false && value >= Achievement.datas[achiId].ConditionValue) {
                finishAchieve();
            }
        }

        /**
         * Adds to stored progress, for counts that build up across events; with ConditionValue 10,
         * calls with 4, 4 and 3 leave achiPro at 4, 8, then 11, and the third call finishes the
         * entry.
         */
        public void AddPro(int value) {//可累积值时增加
            if (isFinish == false) {
                achiPro += value;
                if (achiPro >= Achievement.datas[achiId].ConditionValue) {
                    finishAchieve();
                }
            }
        }

        /**
         * Replaces progress with the latest total the caller has counted; while the entry is
         * unfinished, a lower value moves progress backwards.
         */
        public void setPro(int value) {//直接设置进度值
            if (isFinish == false) {
                achiPro = value;
                if (achiPro >= Achievement.datas[achiId].ConditionValue) {
                    finishAchieve();
                }
            }
        }

        /**
         * Fraction of the goal: 1 once finished, otherwise achiPro / ConditionValue, with zero or
         * negative progress shown as 0; 5 of 20 gives 0.25.
         */
        public float getPro() {
            if (isFinish)
                return 1f;
            else {
                float pro = (float) achiPro / Achievement.datas[achiId].ConditionValue;
                if (pro <= 0) {
                    return 0;
                } else
                    return pro;
            }
        }

        /**
         * Runs at most once per entry: it marks the reward as unclaimed and posts a completion
         * message built from Lan texts and the achievement name.
         */
        public void finishAchieve() {
            if (isFinish == false) {
                isFinish = true;
                isObtainReward = false;
                RestMapManager.inform.addMessage(Lan.achieve[0] + " " + Achievement.datas[achiId].Name + " " + Lan.taskText[1], -1);
            }
        }

        /**
         * Pays only for a finished, unclaimed entry: RewardType 1 adds RewardValue as gold, 2 adds
         * it as free coupons, and 3 treats it as a food id to unlock, plays a sound and shows it
         * on the menu. Any other type pays nothing, yet the entry is still marked claimed.
         */
        public void obtainsReward() {
            if (isFinish && isObtainReward == false) {
                if (Achievement.datas[achiId].RewardType == 1) {
                    RestData.instance.addGold(Achievement.datas[achiId].RewardValue, ((byte) -1));
                } else if (Achievement.datas[achiId].RewardType == 2) {
                    RestData.instance.addCouponFree(Achievement.datas[achiId].RewardValue);
                } else if (Achievement.datas[achiId].RewardType == 3) {
                    FoodManager.instance.openFoodState(Achievement.datas[achiId].RewardValue);
                    FoodManager.instance.updataFreeFoodLevel(Achievement.datas[achiId].RewardValue);
                    DSound.play("GetRare.ogg");
                    RestMapManager.instance.showMenu(Achievement.datas[achiId].RewardValue);
                }
                isObtainReward = true;
            }
        }

        public boolean isFinish() {
            return isFinish;
        }

        /**
         * Returns 0 if the entry was already finished before the call, and AchiUnFinishFlag
         * otherwise, even when this call finishes it.
         */
        public int setAchiValue(int achiType, int inValue) {
            if (isFinish()) {
                return 0;
            }
            switch (achiType) {
                case Achieve_Type_Expand:// 餐馆装修
                    // Needs an exact match: with ConditionValue 3, a value of 3 finishes the entry
                    // but 4 does not.
                    if (inValue == Achievement.datas[achiId].ConditionValue) {
                        finishAchieve();
                    }
                    break;
                case Achieve_Type_DoubleDesk:// 购买2人餐桌
                    AddPro(inValue);
                    break;
                case Achieve_Type_FourDesk:// 购买多人餐桌
                    AddPro(inValue);
                    break;
                case Achieve_Type_DeskNum:// 拥有餐桌数达到（普通）：
                    AddPro(inValue);
                    break;
                case Achieve_Type_WallNumAll:// 墙壁数达到
                    setPro(inValue);
                    break;
                case Achieve_Type_BuyAllFloor:// 装修全部地板
                    setPro(inValue);
                    break;
                case Achieve_Type_PayMoney:// 充值:
                    AddPro(inValue);
                    break;
                case Achieve_Type_FoodMaterial:// 食材种类拥有达
                    setPro(inValue);
                    break;
                // These staff-count types, and any type not listed, leave progress unchanged here.
                case Achieve_Type_StaffNamalNum:// 普通服务员拥有量
                    break;
                case Achieve_Type_StaffCoupleNum:// 情侣服务员拥有量
                    break;
                case Achieve_Type_StaffLevel:// 拥有品质三星以上的服务员
                    setPro(inValue);
                    break;
                case Achieve_Type_StaffBeyond:// 拥有超越型服务员数量达到
                    break;
                case Achieve_Type_MenuGetNum:// 获得菜单总数
                    setPro(inValue);
                    break;
                case Achieve_Type_MenuLevel4:// 达到4品或以上的菜谱总数
                    setPro(inValue);
                    break;
                case Achieve_Type_CustomerNum:// 拥有顾客量（包括当前）：
                    setPro(inValue);
                    break;
                case Achieve_Type_PopularNum:// 达到人气：
                    setPro(inValue);
                    break;
                case Achieve_Type_Gold:// 拥有现金（主界面可看，包括当前）值：
                    setPro(inValue);
                    break;
                case Achieve_Type_Coupon:// 拥有情侣币值：
                    setPro(inValue);
                    break;
                case Achieve_Type_InCome:// 达到收入值
                    setPro(inValue);
                    break;
                case Achieve_Type_PayOut:// 达到支出值
                    setPro(inValue);
                    break;
                case Achieve_Type_Profit:// 达到利润值
                    setPro(inValue);
                    break;
                case Achieve_Type_BuyAllDesk:// 拥有全部功能的餐桌种类达到
                    setPro(inValue);
                    break;
                case Achieve_Type_StaffAll:// 超越型服务员达到全资料数值
                    setPro(inValue);
                    break;
                // Finishes on any value; isFinishAllAchi decides when this type is reported.
                case Achieve_Type_AchieveAll:// 全部成就点亮
                    finishAchieve();
                    break;
                case Achieve_Type_Floor:// 开启隐藏墙与地面
                    AddPro(inValue);
                    break;
                case Achieve_Type_WallNum:// 解锁墙面数
                    AddPro(inValue);
                    break;
                case Achieve_Type_StaffNum:// 可雇服务员人数达到
                    setPro(inValue);
                    break;
                case Achieve_Type_MenuLevel5:// 达到5品或以上的菜谱总数
                    setPro(inValue);
                    break;
                case Achieve_Type_HAVENDEC:// 已有装潢品质达到
                    setPro(inValue);
                    break;
                case Achieve_Type_HEADSTAFFHAPPYN:// 服务员心情开心num个以上：
                    AddPro(inValue);
                    break;
                case Achieve_Type_HEADSTAFFPRIDEN:// 服务员心情骄傲num个以上：
                    AddPro(inValue);
                    break;
                case Achieve_Type_HEADSTAFFSICKN:// 服务员心情患病num个以上：
                    AddPro(inValue);
                    break;
                case Achieve_Type_STAFFASLEEP:// 服务员心情睡觉n个以上
                    AddPro(inValue);
                    break;
            }
            return AchiUnFinishFlag;
        }

        /**
         * Writes the finish flag, claim flag, id, progress and type in that order; loadGame must
         * read the same fields with the same types and order.
         */
        public void saveGame(DataBase dataBase) {
            dataBase.putBool(isFinish);
            dataBase.putBool(isObtainReward);
            dataBase.putInt(achiId);
            dataBase.putInt(achiPro);
            dataBase.putInt(achiType);
        }

        public void loadGame(DataInputStream din) throws Exception {
            isFinish = din.readBoolean();
            isObtainReward = din.readBoolean();
            achiId = din.readInt();
            achiPro = din.readInt();
            achiType = din.readInt();
        }

        /**
         * Field-by-field copy under the same enclosing RestAchieve; later changes to the copy do
         * not touch the entry in vTask.
         */
        public Achieve toCopy() {
            Achieve temp = new Achieve();
            temp.isFinish = isFinish;
            temp.isObtainReward = isObtainReward;
            temp.achiId = achiId;
            temp.achiType = achiType;
            temp.achiPro = achiPro;
            return temp;
        }
    }

    /**
     * Clears the shared list, then builds one open entry per table row, using the row index as
     * achiId.
     */
    public RestAchieve() {
        instance = this;
        vTask.removeAllElements();
        int length = Achievement.datas.length;
        for (int i = 0; i < length; i++) {
            Achieve temp = new Achieve(i, 0);
            vTask.add(temp);
        }
    }

    /**
     * The same rebuild as the constructor, used to start over on an existing object.
     */
    public void resetData() {
        vTask.removeAllElements();
        int length = Achievement.datas.length;
        for (int i = 0; i < length; i++) {
            Achieve temp = new Achieve(i, 0);
            vTask.add(temp);
        }
    }

    /**
     * Returns the live shared list, not a copy, so changes made through it alter the shared state
     * directly.
     */
    public static Vector<Achieve> getAchiVector() {
        return vTask;
    }

    /**
     * Reports a value to each entry whose achiType equals achieveType; several achievements can
     * share a type, each with its own ConditionValue, so one call can finish several of them.
     */
    public static void checkAchieve(int achieveType, int value) {
        int length = vTask.size();
        for (int i = 0; i < length; i++) {
            if (vTask.get(i).achiType == achieveType) {
                vTask.get(i).setAchiValue(achieveType, value);
            }
        }
    }

    /**
     * Reports Achieve_Type_AchieveAll with value 1 only when every other entry is finished; the
     * first open entry found ends the scan.
     */
    public void isFinishAllAchi() {
        boolean isAllStar = true;
        for (int i = 0; i < vTask.size(); i++) {
            // the "all achievements" entry itself is not counted
            if (vTask.get(i).achiType != Achieve_Type_AchieveAll && vTask.get(i).isFinish() == false) {
                isAllStar = false;
                break;
            }
        }
        if (isAllStar) {
            checkAchieve(Achieve_Type_AchieveAll, 1);
        }
    }

    /**
     * True when at least one entry is finished but its reward has not been claimed.
     */
    public boolean isHaveFinish() {
        int length = vTask.size();
        for (int i = 0; i < length; i++) {
            if (vTask.get(i).isFinish && vTask.get(i).isObtainReward == false) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes the entry count first, so loadGame knows how many entries follow.
     */
    public void saveGame(DataBase dataBase) {
        int size = vTask.size();
        dataBase.putInt(size);
        for (int i = 0; i < size; i++) {
            vTask.get(i).saveGame(dataBase);
        }

    }

    /**
     * Replaces the list with exactly the saved entries, so the count and types come from the save
     * rather than Achievement.datas; table rows beyond the saved count get no entry.
     */
    public void loadGame(DataInputStream din) throws Exception {
        vTask.removeAllElements();
        int size = din.readInt();
        for (int i = 0; i < size; i++) {
            Achieve achi = new Achieve();
            achi.loadGame(din);
            vTask.add(achi);
        }
    }
}
