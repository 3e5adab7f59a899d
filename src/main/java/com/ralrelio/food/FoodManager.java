/*
 * Tracks the player's recipes: each one's learn and upgrade level, four featured-dish slots, and
 * timed research jobs run by staff members. A level is raised either directly, through
 * addFoodLevel (free or after a paid confirmation), or through research: caleUpdataMenu rolls the
 * outcome in advance and starts a staff job, and finalMenuUpdata applies it when the job ends.
 * Most state changes end in upFoodState, which rebuilds the owned and unowned ID lists and reports
 * achievement counts. FoodState and MainFood are saved by save/load, while the research table uses
 * the separate saveFood1/loadFood1 pair.
 */
package com.ralrelio.food;

import com.brivavan.engine.storage.DataBase;
import com.brivavan.engine.storage.Saveable;
import com.ralrelio.Restaurant.RestAchieve;
import com.ralrelio.Restaurant.RestData;
import com.ralrelio.Restaurant.RestMain;
import com.ralrelio.Restaurant.RestMapManager;
import com.ralrelio.Restaurant.RestTask;
import com.ralrelio.Restaurant.RestTimeHandler;
import com.ralrelio.gameData.Menu;
import com.ralrelio.lan.Lan;
import com.ralrelio.medio.DSound;
import com.ralrelio.person.Staff;
import com.ralrelio.ui.FairyTip;
import com.ralrelio.ui.TipListener;
import com.ralrelio.utils.Ftool;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class FoodManager implements Saveable {

    /**
     * Points to the most recently constructed manager, so other classes reach recipe state through
     * it; it is set before resetData runs.
     */
    public static FoodManager instance;

    // 5级 -1 未获得
    public int FoodState[];
    /**
     * Sets the length of FoodState and the row count of menuUpdata; openInitMenu, load and the
     * research methods index these arrays by Menu.datas positions, so the menu table must not have
     * more than this many entries.
     */
    private int FoodCount = 40;
    /**
     * Featured-dish slots holding recipe IDs, with -1 marking an empty slot.
     */
    private byte[] MainFood = new byte[4];
    /**
     * IDs of recipes at level 1 or above, in ascending order, rebuilt by upFoodState.
     */
    private byte[] HadFood;
    /**
     * IDs of recipes at level 0 or -1, in ascending order, rebuilt by upFoodState.
     */
    private byte[] UnHadFood;
    public static final int MaxLevel = 5;
    // 0：状态（1 成功，-1 失败，0 无研发） 1：星级 2：时间 3：开始时刻 4：原等级 5：成功率 6：花费
    public int[][] menuUpdata = new int[FoodCount][7];

    public FoodManager() {
        instance = this;
        FoodState = new int[FoodCount];
        // resetData reads FoodState, so the array must exist before this call.
        resetData();
    }

    /**
     * Clears everything first, so every recipe starts at -1 and every research row is zeroed;
     * openInitMenu then unlocks recipes by their acquire type, and only after that does
     * upFoodState build the lists.
     */
    public void resetData() {
        for (int i = 0; i < FoodCount; i++) {
            FoodState[i] = -1;
        }
        for (int i = 0; i < MainFood.length; i++) {
            MainFood[i] = -1;
        }

        for (int i = 0; i < FoodCount; i++) {
            for (int j = 0; j < menuUpdata[i].length; j++) {
                menuUpdata[i][j] = 0;
            }
        }
        openInitMenu();
        upFoodState();
    }

    public void openInitMenu() {
        // 按获取方式开启初始菜谱
        int length = Menu.datas.length;
        for (int n = 0; n < length; n++) {
            // Acquire type 0 starts learned at level 1, type 1 starts visible at level 0, and any
            // other type stays at -1.
            if (Menu.datas[n].AcquireType == 0) {
                FoodState[n] = 1;
            } else if (Menu.datas[n].AcquireType == 1) {
                FoodState[n] = 0;
            }
        }
    }

    @Override
    public void save(DataBase dataBase) {
        // Writes all FoodState ints, then the MainFood bytes; load must read them back in exactly
        // this order.
        for (int i = 0; i < FoodCount; i++) {
            dataBase.putInt(FoodState[i]);
        }
        for (int i = 0; i < MainFood.length; i++) {
            dataBase.putByte(MainFood[i]);
        }
    }

    @Override
    public void load(DataInputStream din) throws IOException {

        for (int i = 0; i < FoodCount; i++) {
            FoodState[i] = din.readInt();
        }

        for (int i = 0; i < MainFood.length; i++) {
            MainFood[i] = din.readByte();
        }

        // 获取方式为1且尚未获得的菜谱显示为0级
        int length = Menu.datas.length;
        for (int n = 0; n < length; n++) {
            // A save made before a type-1 recipe was marked visible holds -1 for it, so this
            // raises it to 0 while leaving learned levels alone.
            if (Menu.datas[n].AcquireType == 1 && FoodState[n] < 0) {
                FoodState[n] = 0;
            }
        }
    }
    // 选择主打菜

    public void setMainMenu(byte menuId) {
        // Fills the first empty slot and stops. It does not check whether the ID is already
        // featured, so the same recipe can take two slots; when all four are taken, a tip is shown
        // instead.
        for (int i = 0; i < MainFood.length; i++) {
            if (MainFood[i] == -1) {
                MainFood[i] = menuId;
                RestTask.instance.checkTaskFinish(RestTask.Task_Type_SETMAINMENU, 1);
                return;
            }
        }
        RestMain.tip.ShowTip(Lan.menuDetail[10], null, FairyTip.SINGLEBUTTON, FairyTip.TipFace_Cry);
    }

    public void delMainMenu(byte menuId) {
        // Clears only the first slot that holds the ID; other slots keep their order and no
        // compaction happens.
        for (int i = 0; i < MainFood.length; i++) {
            if (MainFood[i] == menuId) {
                MainFood[i] = -1;
                break;
            }
        }
    }

    public String getMainMenuMsg() {
        int num = 0;
        for (int i = 0; i < MainFood.length; i++) {
            if (MainFood[i] != -1) {
                num++;
            }
        }
        // Builds text such as "2/4" when two of the four slots are filled.
        return num + "/" + MainFood.length;
    }

    public boolean isMainMenu(byte menuId) {
        for (int i = 0; i < MainFood.length; i++) {
            if (MainFood[i] == menuId) {
                return true;
            }
        }
        return false;
    }

    public byte[] getMainMenu() {
        // Returns the live array rather than a copy, so any write by the caller changes the
        // featured slots.
        return MainFood;
    }

    public void openFoodState(int foodId) {
        // Only a locked recipe (-1) becomes visible at 0; a recipe that is already 0 or higher is
        // logged and left as it is.
        if (FoodState[foodId] < 0) {
            FoodState[foodId] = 0;
        } else {
            System.err.println("此菜谱已获得  非0等级");
        }
        int openSize = 0;
        for (int i = 0; i < FoodState.length; i++) {
            // Counts only recipes at level 1 or above; the 0 just set does not raise this count.
            if (FoodState[i] >= 1) {
                openSize++;
            }
        }
        RestAchieve.checkAchieve(RestAchieve.Achieve_Type_MenuGetNum, openSize);
        upFoodState();
    }

    // 免费升级菜谱等级
    public void updataFreeFoodLevel(final int id) {
        // Accepts levels 0 to 4, so a visible recipe can be learned for free and a level-5 recipe
        // can go no higher.
        if (FoodState[id] >= 0 && FoodState[id] < MaxLevel) {
            addFoodLevel(id);
        } else {
            System.err.println("非升级范围！");
        }
    }

    // 升级菜谱等级
    public boolean updataPaidFoodLevel(final int id) {
        if (FoodState[id] >= 0 && FoodState[id] < MaxLevel) {
            // At level 0 the price is the recipe's acquire value, so the same dialog both buys the
            // recipe and upgrades it; text index 1 is used for upgrades and index 2 for the first
            // learn.
            final int needMoney = getLevelUpMoney(id);
            String str;
            if (getMenuLevel(id) > 0) {
                str = Lan.updatMenuTip[0] + needMoney + Lan.updatMenuTip[1];
            } else {
                str = Lan.updatMenuTip[0] + needMoney + Lan.updatMenuTip[2];
            }
            RestMain.tip.ShowTip(str, new TipListener() {

                @Override
                public void ClickCancel() {
                }

                @Override
                public void ClickOk() {
                    // The level changes only here, after the player confirms and the gold is
                    // spent; a failed spend shows a lack-of-money toast and leaves the level
                    // unchanged.
                    boolean havaMoney = RestData.instance.spend(needMoney, RestData.SPEND_TYPE_GOLD, RestData.DETAIL_P_MENU);
                    if (havaMoney) {
                        addFoodLevel(id);
                        RestMapManager.curMenuAniFrame = 0;
                    } else {
                        RestMain.instance.handler.showToast(Lan.lackMoney);
                    }
                }

                @Override
                public void ClickThi() {
                }
            });
        } else {
            System.err.println("升级错误   级数为===" + FoodState[id]);
        }
        // The method always returns false, even when the dialog opens, because the upgrade happens
        // later in the callback.
        return false;
    }

    // 单纯升级方法
    public void addFoodLevel(int id) {
        // No range check is done here, so callers must make sure the level is below MaxLevel
        // before calling.
        FoodState[id]++;
        // Reaching 1 counts as learning the recipe and plays the study sound; any later step
        // counts as an upgrade.
        if (FoodState[id] == 1) {
            RestTask.instance.checkTaskFinish(RestTask.Task_Type_StudeMenu, id);
            DSound.play("MenuStudy.ogg");
        } else {
            RestTask.instance.checkTaskFinish(RestTask.Task_Type_UpdateMenuLv2, id);
            DSound.play("MenuUP.ogg");
        }
        upFoodState();
    }

    // 记录所有已获得菜谱
    public void upFoodState() {
        int hang = 0;
        int yin = 0;
        byte id;
        // First pass only counts the owned and unowned recipes so both arrays can be created at
        // their exact size; the second pass fills them. The byte counter works because FoodCount
        // is well under 128.
        for (id = 0; id < FoodCount; id++) {
            if (FoodState[id] <= 0) {
                yin++;
            } else {
                hang++;
            }
        }
        HadFood = new byte[hang];
        UnHadFood = new byte[yin];
        yin = 0;
        hang = 0;
        for (id = 0; id < FoodCount; id++) {
            if (FoodState[id] <= 0) {
                UnHadFood[yin] = id;
                yin++;
            } else {
                HadFood[hang] = id;
                hang++;
            }

        }

        int open4Size = 0;
        int open5Size = 0;
        for (int i = 0; i < FoodState.length; i++) {
            // With MaxLevel 5 this counts recipes at level 4 or 5 for the level-4 achievement; the
            // next check counts only level 5.
            if (FoodState[i] >= MaxLevel - 1) {
                open4Size++;
            }
            if (FoodState[i] >= MaxLevel) {
                open5Size++;
            }
        }

        RestAchieve.checkAchieve(RestAchieve.Achieve_Type_MenuLevel4, open4Size);
        RestAchieve.checkAchieve(RestAchieve.Achieve_Type_MenuLevel5, open5Size);
        int openSize = 0;
        for (int i = 0; i < FoodState.length; i++) {
            if (FoodState[i] >= 1) {
                openSize++;
            }
        }
        RestAchieve.checkAchieve(RestAchieve.Achieve_Type_MenuGetNum, openSize);
    }

    // 获取单个菜谱级数
    public int getMenuLevel(int menuId) {
        return FoodState[menuId];
    }

    // 获取单个菜谱价格
    public int getMenuPrice(int menuId) {
        int level = getMenuLevel(menuId);
        int menuPrice = 0;
        // Level 0 and the locked state -1 both fall through to a price of 0, because the recipe
        // cannot be sold yet.
        switch (level) {
            case 0:
                menuPrice = 0;
                break;
            case 1:
                menuPrice = Menu.datas[menuId].SellLv1;
                break;
            case 2:
                menuPrice = Menu.datas[menuId].SellLv2;
                break;
            case 3:
                menuPrice = Menu.datas[menuId].SellLv3;
                break;
            case 4:
                menuPrice = Menu.datas[menuId].SellLv4;
                break;
            case 5:
                menuPrice = Menu.datas[menuId].SellLv5;
                break;
            default:
                break;
        }
        return menuPrice;
    }

    // 获取升级所需金额
    public int getLevelUpMoney(int menuId) {
        // Level 0 returns the acquire value, which is the cost to learn the recipe; levels 1 to 4
        // return the next upgrade cost. Locked and maxed recipes log a message and return -1.
        if (getMenuLevel(menuId) < 0) {
            System.err.println("尚未开启！！！！！！！！！！！！！！！");
        } else if (getMenuLevel(menuId) == 0) {
            return Menu.datas[menuId].AcquireValue;
        } else if (getMenuLevel(menuId) == 1) {
            return Menu.datas[menuId].UpLv1;
        } else if (getMenuLevel(menuId) == 2) {
            return Menu.datas[menuId].UpLv2;
        } else if (getMenuLevel(menuId) == 3) {
            return Menu.datas[menuId].UpLv3;
        } else if (getMenuLevel(menuId) == 4) {
            return Menu.datas[menuId].UpLv4;
        } else if (getMenuLevel(menuId) == 5) {
            System.err.println("已满级");
        }
        return -1;
    }

    // 获取最贵菜谱ID及最贵两种菜谱价格之和
    public int[] getMenuMaxMoneyId() {
        int maxId = 0;
        int menuMaxMoneyId = 0;
        int menuMaxMoneySec = 0;

        // Tracks the highest and the second-highest price. For example, prices 10, 30, 20 give max
        // 10, then max 30 with second 10, then second 20, so the result is {1, 50}. A price equal
        // to the current max is not taken as the second, and if no recipe sells, the result is {0,
        // 0}.
        for (int i = 0; i < FoodCount; i++) {
            int price = getMenuPrice(i);

            if (price > menuMaxMoneyId) {
                menuMaxMoneySec = menuMaxMoneyId;
                menuMaxMoneyId = price;
                maxId = i;
            }
            if (price < menuMaxMoneyId && price > menuMaxMoneySec) {
                menuMaxMoneySec = price;
            }
        }
        int totleMoney = menuMaxMoneyId + menuMaxMoneySec;
        return new int[]{maxId, totleMoney};
    }

    public boolean isOpen(int id) {
        // True for levels 0 to 5, so a recipe that is visible but not yet learned counts as open.
        return FoodState[id] >= 0 && FoodState[id] <= MaxLevel ? true : false;
    }

    // 获取现在价格
    public int getCurSell(int menuIndex) {
        int menuPrice = 0;
        // Gives the same result as getMenuPrice but checks the range first, so any level outside 1
        // to 5 gives 0.
        if (FoodState[menuIndex] <= 0 || FoodState[menuIndex] > MaxLevel) {
            menuPrice = 0;
        } else {
            int level = FoodState[menuIndex];
            switch (level) {
                case 1:
                    menuPrice = Menu.datas[menuIndex].SellLv1;
                    break;
                case 2:
                    menuPrice = Menu.datas[menuIndex].SellLv2;
                    break;
                case 3:
                    menuPrice = Menu.datas[menuIndex].SellLv3;
                    break;
                case 4:
                    menuPrice = Menu.datas[menuIndex].SellLv4;
                    break;
                case 5:
                    menuPrice = Menu.datas[menuIndex].SellLv5;
                    break;
                default:
                    break;
            }
        }
        return menuPrice;
    }

    public byte[] getHadFood() {
        return HadFood;
    }

    public int[] getBesinFood() {
        int menuId = 0;
        int reMainNum = 0;
        // Lists the entries of Menu.besinMenu that are still locked (-1). The first pass counts
        // them to size the array, and the second pass fills it in list order.
        for (int i = 0; i < Menu.besinMenu.length; i++) {
            menuId = Menu.besinMenu[i];
            if (!isOpen(menuId)) {
                reMainNum++;
            }
        }

        int[] returnMenu = new int[reMainNum];
        reMainNum = 0;
        menuId = 0;
        for (int i = 0; i < Menu.besinMenu.length; i++) {
            menuId = Menu.besinMenu[i];
            if (!isOpen(menuId)) {
                returnMenu[reMainNum] = menuId;
                reMainNum++;
            }
        }
        return returnMenu;
    }
    // 研发菜谱==================================================================

    public void caleUpdataMenu(Staff staff, int sucessProcent, int studyMenuMoney, int selectMenuId) {
        // The gold is spent before the random roll, so a failed research still costs the full
        // amount.
        RestData.instance.spendGold(studyMenuMoney, RestData.DETAIL_P_MENU);
        int time;// 时间
        int reduceTime;
        boolean isScuessUpdata;
        int star;
        int starLevel;
        // The outcome is decided now and stored, so finishing the job later only reads the stored
        // result.
        if (Ftool.GetRandomInt(100) < sucessProcent) {
            isScuessUpdata = true;
        } else {
            isScuessUpdata = false;
        }
        int fixTime = Menu.datas[selectMenuId].Time;
        // Staff speed shortens the base time by 0.4% per speed point. For example, base 10 with
        // speed 50 gives 10 * 0.4 / 100 * 50 = 2, so the time is 8. Only a negative result is
        // raised to 1; a result of exactly 0 stays 0.
        reduceTime = (int) (fixTime * 0.4f / 100 * staff.CSpeed);
        time = fixTime - reduceTime;
        if (time < 0) {
            time = 1;
        }
        star = 1;
        starLevel = 0;
        if (isScuessUpdata) {
            // On success the target star is one above the current level, kept between 1 and 5. For
            // example, level 2 gives 3. On failure the star stays at 1.
            star += FoodState[selectMenuId];
            if (star < 1) {
                star = 1;
            }
            if (star > 5) {
                star = 5;
            }
        }

        if (isScuessUpdata) {
            menuUpdata[selectMenuId][0] = 1;
            menuUpdata[selectMenuId][1] = star;
            menuUpdata[selectMenuId][2] = time;
            menuUpdata[selectMenuId][3] = RestTimeHandler.getInstance().getCurrentHour();
            // Index 4 keeps the level the recipe had before research, so the result screen and the
            // event can show the change from old to new.
            menuUpdata[selectMenuId][4] = FoodState[selectMenuId];
            menuUpdata[selectMenuId][5] = sucessProcent;
            menuUpdata[selectMenuId][6] = studyMenuMoney;
        } else {
            menuUpdata[selectMenuId][0] = -1;
            menuUpdata[selectMenuId][1] = star;
            menuUpdata[selectMenuId][2] = time;
            menuUpdata[selectMenuId][3] = RestTimeHandler.getInstance().getCurrentHour();
            menuUpdata[selectMenuId][4] = FoodState[selectMenuId];
            menuUpdata[selectMenuId][5] = sucessProcent;
            menuUpdata[selectMenuId][6] = studyMenuMoney;
        }

        // The end hour can go above the clock's daily range; how it is compared is handled by the
        // staff job.
        int endUpdataHour = RestTimeHandler.getInstance().getCurrentHour() + time;
        // 研发任务ID = 菜谱ID + 100
        staff.startFoster(selectMenuId + 100, endUpdataHour);

        System.out.println(starLevel + "   " + sucessProcent + "   " + studyMenuMoney + "   " + selectMenuId + "  " + time + "  " + star
                + "   " + isScuessUpdata);
    }

    // 结束升级 ，
    public void finalMenuUpdata(int id, Staff staff) {
        // Research job IDs are the recipe ID plus 100, so subtracting 100 gives back the recipe;
        // any other ID is ignored.
        int selectMenuId = id - 100;

        if (selectMenuId >= 0 && selectMenuId < Menu.datas.length) {
            if (menuUpdata[selectMenuId][0] == 1) {
                RestMapManager.instance.finishMenuUpdataResult(true, menuUpdata[selectMenuId][4], selectMenuId,
                        staff, menuUpdata[selectMenuId][6], menuUpdata[selectMenuId][5]);
                int star = menuUpdata[selectMenuId][1];
                // The stored star is applied only if it is higher than the current level, so a
                // level raised some other way during research is never lowered.
                if (star > FoodState[selectMenuId]) {
                    if (star >= 1 && star <= 5) {
                        FoodState[selectMenuId] = star;
                    }
                }
                // The event payload has the form "recipe-oldLevel-newStar", for example "3-1-2".
                RestMain.instance.handler.notifyEvents("food_upgrade_success", selectMenuId + "-" + menuUpdata[selectMenuId][4] + "-"
                        + star);
            } else if (menuUpdata[selectMenuId][0] == -1) {
                RestMapManager.instance.finishMenuUpdataResult(false, menuUpdata[selectMenuId][4], selectMenuId,
                        staff, menuUpdata[selectMenuId][6], menuUpdata[selectMenuId][5]);
            }

            // Both task checks run whatever the outcome, even for a row whose status was already
            // 0.
            RestTask.instance.checkTaskFinish(RestTask.Task_Type_StudeMenu, selectMenuId);
            RestTask.instance.checkTaskFinish(RestTask.Task_Type_UpdateMenuLv2, selectMenuId);
            // 结束升级任务

            menuUpdata[selectMenuId][0] = 0;
            menuUpdata[selectMenuId][1] = 0;
            menuUpdata[selectMenuId][2] = 0;
            menuUpdata[selectMenuId][3] = 0;
            menuUpdata[selectMenuId][4] = 0;
            menuUpdata[selectMenuId][5] = 0;
            menuUpdata[selectMenuId][6] = 0;
            upFoodState();
        }
    }

    public boolean isMenuUpdating(int selectMenuId) {
        // Both 1 and -1 count as in progress, because the outcome is stored from the moment
        // research starts.
        return menuUpdata[selectMenuId][0] == 0 ? false : true;
    }

    public int getMenuUpdataTime(int FosterId) {
        int selectMenuId = FosterId - 100;
        if (selectMenuId >= 0 && selectMenuId < Menu.datas.length) {
            return menuUpdata[selectMenuId][2];
        }
        System.err.println("没有找到  研发的菜  的时间");
        // An ID outside the recipe range logs a message and returns 1 as the duration.
        return 1;
    }

    // 取消升级
    public void cancelUpdataMenu(int selectMenuId) {
        if (selectMenuId >= 0 && selectMenuId < Menu.datas.length) {
            // The row is cleared and every staff member on the matching job is stopped; the gold
            // spent when research started is left as it is.
            menuUpdata[selectMenuId][0] = 0;
            menuUpdata[selectMenuId][1] = 0;
            menuUpdata[selectMenuId][2] = 0;
            menuUpdata[selectMenuId][3] = 0;
            menuUpdata[selectMenuId][4] = 0;
            menuUpdata[selectMenuId][5] = 0;
            menuUpdata[selectMenuId][6] = 0;
            int FosterId = selectMenuId + 100;
            Vector<Staff> staff = RestMapManager.instance.baseMapManager.peronHandler.getStaffVector();
            int size = staff.size();
            for (int i = 0; i < size; i++) {
                Staff temp = staff.get(i);
                if (temp.isFostering() && temp.getFosterId() == FosterId) {
                    temp.stopFoster();
                    System.out.println("取消研发  店员取消");
                }
            }
        }
    }

    public void boostMenuUpdata(int selectMenuId) {
        if (selectMenuId >= 0 && selectMenuId < Menu.datas.length) {
            int FosterId = selectMenuId + 100;
            Vector<Staff> staff = RestMapManager.instance.baseMapManager.peronHandler.getStaffVector();
            int size = staff.size();
            for (int i = 0; i < size; i++) {
                Staff temp = staff.get(i);
                // Every staff member on this job is boosted, not only the first one found.
                if (temp.isFostering() && temp.getFosterId() == FosterId) {
                    temp.boostFoster();
                    System.out.println("立即完成  店员立即完成");
                }
            }
        }
    }

    public int getUpdataRemainTime(int selectMenuId) {
        if (selectMenuId >= 0 && selectMenuId < Menu.datas.length) {
            int FosterId = selectMenuId + 100;
            Vector<Staff> staff = RestMapManager.instance.baseMapManager.peronHandler.getStaffVector();
            int size = staff.size();
            for (int i = 0; i < size; i++) {
                Staff temp = staff.get(i);
                // Returns the first valid remaining time found; a staff member that reports -1 is
                // skipped, and -1 is returned when no staff member has a time.
                if (temp.isFostering() && temp.getFosterId() == FosterId) {
                    System.out.println("获取剩余研发时间。。。  ");
                    int fosterTime = temp.getRemainFosterTime();
                    if (fosterTime != -1) {
                        return fosterTime;
                    }
                }
            }
        }
        return -1;
    }

    public float getBasicOdds(int MenuId) {

        // Level 0 uses the learning success rate, and levels 1 to 4 use the odds of reaching the
        // next level. Locked or maxed recipes keep the default of 100.
        float BasicOdds = 100;
        if (FoodState[MenuId] == 0) {
            BasicOdds = Menu.datas[MenuId].Success;
        } else if (FoodState[MenuId] == 1) {
            BasicOdds = Menu.datas[MenuId].Odd2;
        } else if (FoodState[MenuId] == 2) {
            BasicOdds = Menu.datas[MenuId].Odd3;
        } else if (FoodState[MenuId] == 3) {
            BasicOdds = Menu.datas[MenuId].Odd4;
        } else if (FoodState[MenuId] == 4) {
            BasicOdds = Menu.datas[MenuId].Odd5;
        }
        return BasicOdds;
    }

    public void saveFood1(DataBase dataBase) {
        // Writes the row and column counts before the values, so loadFood1 can read back the same
        // shape.
        dataBase.putInt(menuUpdata.length);
        dataBase.putInt(menuUpdata[0].length);
        for (int i = 0; i < menuUpdata.length; i++) {
            for (int j = 0; j < menuUpdata[0].length; j++) {
                dataBase.putInt(menuUpdata[i][j]);
            }
        }
    }

    public void loadFood1(DataInputStream din) throws IOException {
        int length = din.readInt();
        int size0 = din.readInt();
        // Fills the table using the stored dimensions, which must not go above the 40 by 7 table
        // allocated here; rows and columns beyond the stored counts keep their current values.
        for (int i = 0; i < length; i++) {
            for (int j = 0; j < size0; j++) {
                menuUpdata[i][j] = din.readInt();
            }
        }
    }
}
