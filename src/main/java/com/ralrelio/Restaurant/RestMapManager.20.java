/*
 * Draws a staff detail card with an animated experience bar and star fade-in, runs the seven-day
 * login reward cycle, and settles earnings for time spent away from the game. showDayReward
 * compares the stored reward time with the current time and calls showReward, which fills a
 * seven-entry list and switches state. obtainsReward grants the chosen day's item, then either
 * starts the tutorial on first open or calls loginGame. loginGame turns capped offline minutes
 * into customers, popularity, menu revenue and salary, and applies them to restData. Static action
 * counters are reported as named events through RestMain's handler via notify.
 */
package com.ralrelio.Restaurant;

import com.badlogic.gdx.utils.IntArray;
import com.brivavan.engine.Global;
import com.brivavan.engine.SubSys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.util.Tool;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.food.FoodManager;
import com.ralrelio.gameData.LevelExp;
import com.ralrelio.gameData.Menu;
import com.ralrelio.gameData.dailyreward;
import com.ralrelio.lan.Lan;
import com.ralrelio.mapParse.BaseMapManager;
import com.ralrelio.medio.DSound;
import com.ralrelio.person.PersonHandler;
import com.ralrelio.person.Staff;
import com.ralrelio.ui.FairyListCustorH;
import com.valtanix.mainSystem.MainInternet;
import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class RestMapManager implements SubSys, RestTimeListener {

    /**
     * Static action counters, one per event id; notifyUpdata publishes all of them, and shareGame
     * increments share_evalue.
     */
    private static int shop_desk = 0;

    private static int shop_wall = 0;

    private static int shop_floor = 0;

    private static int buy_desk = 0;

    private static int buy_wall = 0;

    private static int buy_floor = 0;

    private static int Nhire_staff = 0;

    private static int Ahire_staff = 0;

    private static int hire_11staff = 0;

    private static int open_merchant = 0;

    private static int refresh_merchant = 0;

    private static int unfold_merchant = 0;

    private static int share_evalue = 0;

    private static int open_evalue = 0;

    /**
     * Index into PersonHandler.RestLv1Flow in caleLevelTime and loginGame; it is passed as mission
     * + 1 to the desk and staff buff lookups.
     */
    public int mission = 0;

    /**
     * Chooses the pressed frame for a reward button when it equals that button's rewardRect index
     * (1, 3 or 4); any other value draws all buttons unpressed.
     */
    private int putbutId = -1;

    public BaseMapManager baseMapManager;

    public RestData restData;

    /**
     * While true, obtainsReward starts the tutorial once and clears the flag; every later claim
     * goes to loginGame instead.
     */
    private boolean isFirstOpen = true;

    private int level;

    /**
     * Alpha steps used to fade in newly gained stars; currStarAni advances one step per star drawn
     * per frame until it runs past the array end.
     */
    private float[] starAlpha;

    private int currStarAni;

    /**
     * oldStar, oldExp and oldLevel hold the values shown on the card, which trail the staff's real
     * values so the card can animate toward them.
     */
    private int oldStar;

    private int oldExp;

    private int oldLevel;

    /**
     * Reward day (1 to 7) currently shown; showReward refuses to open for any other value, and
     * obtainsReward grants nothing for it.
     */
    private int rewardRewayDay;

    /**
     * Position in the consecutive-login cycle, advanced by showDayReward and wrapped to 0 after
     * day 7.
     */
    private long rewardDay;

    /**
     * Timestamp in "yyyy-MM-dd HH:mm:ss" of the last reward shown; the literal string "null" means
     * no reward has been shown yet.
     */
    private String LastRateTime;

    /**
     * Upper bound, in minutes, of offline time that loginGame pays for; it is capped to 120, and a
     * value of 0 or less disables settlement.
     */
    public int levelTime;

    /**
     * salary, shijiPersonNum, manyiDu and totleRevenue hold the results of the last offline
     * settlement computed by loginGame.
     */
    private int salary;

    private int shijiPersonNum;

    private int manyiDu;

    private String curReteTime;

    private int totleRevenue;

    public FoodManager foodManager;

    /**
     * Card layout rectangles by index: 0 portrait and state icon, 1 name, 2 to 6 star slots, 7
     * figure, 8 Charm, 9 CSpeed, 10 CArtistry, 11 level, 12 price, 13 experience bar.
     */
    public CollisionArea staffDetials[];
    
    /**
     * staffArea[0] gives the horizontal bounds that the experience bar's clip is clamped to.
     */
    public CollisionArea[] staffArea;

    public Playerr gameui2;

    /**
     * Paints one staff card offset by xx, yy; the background frames depend on headPlayerId 0, star
     * 5, or anything else. Each call also advances the displayed experience and star animation, so
     * it must run once per frame for the animation to progress.
     */
    public void DrawAdapter2(Graphics g, Staff staff, int xx, int yy) {

        if (staff != null) {

            if (staff.headPlayerId == 0) {

                gameui.getFrame(100).paintFrame(g, xx, yy);

                gameui.getFrame(106).paintFrame(g, xx + staffDetials[0].centerX(), yy + staffDetials[0].centerY());

                gameui.getFrame(104).paintFrame(g, xx, yy);

            } else {

                if (staff.star == 5) {

                    gameui.getFrame(91).paintFrame(g, xx, yy);

                    gameui.getFrame(105).paintFrame(g, xx + staffDetials[0].centerX(), yy + staffDetials[0].centerY());

                    gameui.getFrame(103).paintFrame(g, xx, yy);

                } else {

                    gameui.getFrame(33).paintFrame(g, xx, yy);

                    gameui.getFrame(101).paintFrame(g, xx + staffDetials[0].centerX(), yy + staffDetials[0].centerY());

                    gameui.getFrame(82).paintFrame(g, xx, yy);
                }
            }
        }

        // ------速度----------

        middlePainter.setTrueTypeSize(Global.fontItalicFree, 16);

        middlePainter.setColor2D(g, -16777216);

        middlePainter.drawString(g,staff.CSpeed + "",

                staffDetials[9].centerX() + xx, staffDetials[9].centerY() + yy, 3);

        // ------------艺术--------------

        middlePainter.setColor2D(g, -16777216);

        middlePainter.drawString(g,staff.CArtistry + "",

                staffDetials[10].centerX() + xx, staffDetials[10].centerY() + yy, 3);

        middlePainter.setColor2D(g, -16777216);

        middlePainter.drawString(g,staff.Charm + "",

                staffDetials[8].centerX() + xx, staffDetials[8].centerY() + yy, 3);

        // The full staff figure is drawn 40 pixels below the centre of area 7.
        staff.DrawObject2(g, staffDetials[7].centerX() + xx, staffDetials[7].centerY() + yy + 40);

        // The current clip is saved here so it can be restored after the experience bar is clipped
        // to its fill width.
        int endX = g.getClipX();
        int endY = g.getClipY();
        int endWidth = g.getClipWidth();
        int endHeight = g.getClipHeight();

        // 经验条
        float clipX = staffDetials[13].x + xx;

        // The bar's left edge is clamped into staffArea[0] so the clip never starts outside the
        // card area.
        if (clipX < staffArea[0].x) {
            clipX = staffArea[0].x;
        } else if (clipX > staffArea[0].right()) {
            clipX = staffArea[0].right();
        }

        // The displayed experience catches up with the real value. A lower displayed level steps
        // by 1/16 of the level's EXP through addExpTime; the same level steps by 1/8 and snaps to
        // the real value. For example, with EXP 160 the step is 20, so oldExp 150 and exp 165 give
        // 150 + 20 >= 165, which snaps to 165. Any other case snaps both the level and the
        // experience.
        if (oldLevel < staff.level) {

            int value = LevelExp.datas[level - 1].EXP / 16;

            addExpTime(value);

        } else if (oldLevel == staff.level && oldExp < staff.exp) {

            int temp = LevelExp.datas[level - 1].EXP / 8;

            if (oldExp + temp >= staff.exp) {

                oldExp = staff.exp;

            } else {

                oldExp += temp;
            }

        } else {

            oldExp = staff.exp;
            oldLevel = staff.level;
        }

        // The fill end is the fraction of the level's EXP times the bar width, computed in float
        // because of the cast. For example, oldExp 40, EXP 160, width 200, x 10 and xx 0 give 0.25
        // * 200 + 10 = 60.
        float right = (float) oldExp / LevelExp.datas[oldLevel - 1].EXP * staffDetials[13].width + staffDetials[13].x
                + xx;

        if (right < staffArea[0].x) {
            right = staffArea[0].x;
        } else if (right > staffArea[0].right()) {
            right = staffArea[0].right();
        }

        // Clipping to the range from clipX to right makes the full bar frame 39 show only its
        // filled part.
        setClip(g, clipX, yy, right, 500);

        gameui.getFrame(39).paintFrame(g, staffDetials[13].centerX() + xx, staffDetials[13].centerY() + yy);

        // Restoring the saved clip keeps the later text and icons from being cut off by the bar's
        // clip.
        g.setClipF(endX, endY, endWidth, endHeight);

        // ------名字----------

        middlePainter.setTrueTypeSize(Global.fontItalicFree, 18);

        middlePainter.setColor2D(g, -16777216);

        // A name containing a space is split at the first space: the first part goes near the
        // top-left of area 1 and the rest at its bottom-right corner. A name without a space is
        // centred.
        int index = staff.getName().indexOf(" ");

        if (index != -1) {

            String xing = staff.getName().substring(0, index);

            // The second part starts at the space itself, so it keeps the leading space.
            String ming = staff.getName().substring(index, staff.getName().length());

            middlePainter.setColor2D(g, -16777216);

            // 姓
            middlePainter.drawString(g,xing, staffDetials[1].x + xx + 5,

                    staffDetials[1].y + yy - 2, 20);

            middlePainter.setColor2D(g, -16777216);

            // 名
            middlePainter.drawString(g,ming, staffDetials[1].right() + xx,

                    staffDetials[1].bottom() + yy, 40);
        }else{
        	
        	 middlePainter.drawString(g,staff.getName(), staffDetials[1].centerX() + xx,

                     staffDetials[1].centerY() + yy, 3);
        }
        // ------等级----------

        middlePainter.setTrueTypeSize(Global.fontItalicFree, 17);

        middlePainter.setColor2D(g, -16777216);

        // The level shown is oldLevel, so it rises step by step with the experience animation
        // rather than jumping.
        middlePainter.drawString(g,oldLevel + "", staffDetials[11].centerX() + xx,

                staffDetials[11].centerY() + yy + 3, 3);

        // -------小图标----------

        if (staff.RoleState == 1) {

            // The icon over area 0 depends on RoleState; states other than 1, 2 and 3 draw no
            // icon.
            gameui.getFrame(34).paintFrame(g, staffDetials[0].centerX() + xx, staffDetials[0].centerY() + yy);

        } else if (staff.RoleState == 2) {

            gameui.getFrame(35).paintFrame(g, staffDetials[0].centerX() + xx, staffDetials[0].centerY() + yy);

        } else if (staff.RoleState == 3) {

            gameui.getFrame(36).paintFrame(g, staffDetials[0].centerX() + xx, staffDetials[0].centerY() + yy);
        }

        // ------星星----------

        int i;

        // All five slots are drawn: slots below oldStar normally, the others after setting the
        // colour to opaque black. The colour is then reset to opaque white so later frames are not
        // tinted.
        for (i = 0; i <= 4; i++) {

            if (oldStar > i) {

                gameui.getFrame(27).paintFrame(g, staffDetials[i + 2].centerX() + xx, staffDetials[i + 2].centerY() + yy);
            } else {

                g.setColor(0.0F, 0.0F, 0.0F, 1.0F);

                gameui.getFrame(27).paintFrame(g, staffDetials[i + 2].centerX() + xx, staffDetials[i + 2].centerY() + yy);

                g.setColor(1.0F, 1.0F, 1.0F, 1.0F);
            }
        }

        // Stars from oldStar up to staff.star are redrawn over the dark slots with the current
        // fade alpha, and each one uses the next alpha step.
        for (i = oldStar; i < staff.star; i++) {

            if (staff.star > i) {

                // Once currStarAni passes the last alpha step, these stars are drawn fully opaque
                // and the counter stops advancing.
                if (currStarAni >= starAlpha.length) {

                    gameui.getFrame(27).paintFrame(g, staffDetials[i + 2].centerX() + xx, staffDetials[i + 2].centerY()
                            + yy);

                    continue;
                }

                g.setColor(1.0F, 1.0F, 1.0F, starAlpha[currStarAni]);

                gameui.getFrame(27).paintFrame(g, staffDetials[i + 2].centerX() + xx, staffDetials[i + 2].centerY() + yy);

                g.setColor(1.0F, 1.0F, 1.0F, 1.0F);

                currStarAni++;
            }
        }

        // ---------钱----------

        middlePainter.setColor2D(g, -16777216);

        middlePainter.setTrueTypeSize(Global.fontItalicFree, 18);

        middlePainter.drawString(g,staff.getPrice() + "", staffDetials[12].centerX() + xx,

                staffDetials[12].centerY() + yy - 2, 3);
    }

    /**
     * Adds value to the displayed experience. Reaching the level's EXP moves oldLevel up and
     * resets oldExp to 0, dropping the remainder; for example, EXP 100, oldExp 95 and value 10
     * give the next level with 0.
     */
    public void addExpTime(int value) {

        if (oldExp + value >= LevelExp.datas[oldLevel - 1].EXP) {

            oldLevel++;
            oldExp = 0;

        } else {

            oldExp += value;
        }
    }

	/**
	 * Builds a timestamp string from the year, month, day and time, makes sure the capture folder
	 * exists, asks the platform handler for a screenshot named with that string, then counts and
	 * reports the share.
	 */
	@SuppressWarnings("unused")
	private void shareGame() {
		String date = null;

            Date d = new Date();

            int year = d.getYear() + 1900;

            int month = d.getMonth() + 1;

            int day = d.getDay() + 2;

            String hhmm = d.getHours() + "_" + d.getMinutes() + "_" + d.getSeconds();

            date = year + "_" + month + "_" + day + "_" + hhmm;

            System.out.println("date=" + date);

            // The folder is created before the screenshot request so the capture has a directory
            // to be written into.
            File dirFile = new File("/sdcard/brivavan/restaurant/RestCap");

            if (!dirFile.exists()) {
            	dirFile.mkdirs();
            }

            RestMain.instance.handler.makeScreenShot("brivavan/restaurant/RestCap/cap_" + date + ".jpg");

            share_evalue++;

            notify("share_evalue", share_evalue);
	   
	}

    /**
     * Frame source shared by the staff card and the reward panel.
     */
    public Playerr gameui;

    /**
     * Horizontal list of the seven reward days, rebuilt each time showReward opens the panel.
     */
    private FairyListCustorH rewardList;

    /**
     * Reward panel rectangles: 0 title, 1 button, 3 and 4 side buttons, 5 list area.
     */
    public CollisionArea[] rewardRect;

    /**
     * Draws a nine-patch panel at the HUD centre, then the title, the day list and three buttons.
     * The button at rewardRect[3] is drawn mirrored horizontally, and each button uses its pressed
     * frame when putbutId matches it.
     */
    @SuppressWarnings("unused")
	private void drawReward(Graphics g) {

        gameui.getFrame(110).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1.0f);

        middlePainter.setTrueTypeSize(Global.fontFree, 35);

        middlePainter.drawString(g,Lan.rewardStr[0], rewardRect[0].centerX(), rewardRect[0].centerY(),  3, 0xff464646, 0xffffffff);

        rewardList.Paint(g);

        gameui.getFrame(putbutId == 3 ? 38 : 37).paintFrame(g, rewardRect[3].centerX() , rewardRect[3].centerY(),
        		0.0f, true, -1f, 1f, false);

        gameui.getFrame(putbutId == 4 ? 38 : 37).paintFrame(g, rewardRect[4].centerX(), rewardRect[4].centerY(), 0.0f,
                true, 1f, 1f, false);

        gameui2.getFrame(putbutId == 1 ? 22 : 21).paintFrame(g, rewardRect[1].centerX(), rewardRect[1].centerY());

    }

    /**
     * Creates one list entry per day, each carrying its id and itself as obj, moves the list to
     * the current day's entry and switches to state 13.
     */
    private void showReward(long day) {

        rewardRewayDay = (int) day;

        if (rewardRewayDay < 1 || rewardRewayDay > 7) {

            return;
        }

        rewardList = new FairyListCustorH(rewardRect[5]);

        rewardList list[] = new rewardList[7];

        for (int i = 0; i < 7; i++) {

            list[i] = new rewardList();

            list[i].id = i;

            list[i].obj = list[i];
        }

        rewardList.setPosFlagObj(list[rewardRewayDay - 1]);

        rewardList.setListAdapter(list, 148);

        setState((byte) 13);

        System.out.println("setState ===   STATE_REWARD");

    }

    /**
     * Grants the dailyreward entry for the current day by Type: 1 adds gold, 2 adds coupons, and 3
     * creates a staff member through rewardStaff2 and hires it. Each of these branches returns to
     * state 0; any other Type grants nothing and leaves the state unchanged. The tutorial or
     * loginGame step runs in every case.
     */
    private void obtainsReward() {

        if (rewardRewayDay >= 1 && rewardRewayDay <= 7) {

            if (dailyreward.datas[rewardRewayDay - 1].Type == 1) {

                DSound.play("Click.ogg");

                restData.addGold(dailyreward.datas[rewardRewayDay - 1].Number, (byte) -1);

                setState((byte) 0);

            } else if (dailyreward.datas[rewardRewayDay - 1].Type == 2) {

                DSound.play("Click.ogg");

                restData.addCouponFree(dailyreward.datas[rewardRewayDay - 1].Number);

                setState((byte) 0);

            } else if (dailyreward.datas[rewardRewayDay - 1].Type == 3) {

                // 每日奖励中奖励员工

                DSound.play("Click.ogg");

                // For a staff reward the state is reset before the new staff member is created and
                // hired.
                setState((byte) 0);

                Staff temp = baseMapManager.peronHandler.rewardStaff2();

                baseMapManager.peronHandler.hireStaff(temp);
            }
        }

        if (isFirstOpen) {

            startTutorial0();

            isFirstOpen = false;

        } else {

            loginGame();
        }
    }

    /**
     * Returns true when the reward panel was opened. The first run and an unparseable stored time
     * start at day 1, and the stored time is updated whenever a reward is shown.
     */
    public boolean showDayReward() {

        // getCurrentTime ignores its argument, so this always fetches a fresh time string.
        curReteTime = getCurrentTime(curReteTime);

        if (curReteTime == null) {

            return false;
        }

        // The literal "null" marks that no reward has been shown yet, so the cycle starts at day
        // 1.
        if (LastRateTime.equals("null")) {

            rewardDay = 1;

            showReward(rewardDay);

            LastRateTime = getCurrentTime(curReteTime);

            return true;
        }
        long days;

        try {

            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            Date d1 = df.parse(LastRateTime);

            Date d2 = df.parse(curReteTime);

            long l = d2.getDate() - d1.getDate();

            // Both times become whole day numbers since the epoch in UTC, so days counts crossed
            // UTC day boundaries rather than elapsed 24-hour spans. For example, 86,399,000 ms and
            // 86,401,000 ms give day 0 and day 1, so days is 1 even though only two seconds
            // passed.
            long day2 = d2.getTime() / (24 * 60 * 60 * 1000);

            long day1 = d1.getTime() / (24 * 60 * 60 * 1000);

            days = day2 - day1;

            System.out.println("days==== " + days);

        } catch (ParseException e) {

            // A stored time that cannot be parsed restarts the cycle at day 1.
            rewardDay = 1;

            showReward(rewardDay);

            LastRateTime = getCurrentTime(curReteTime);

            return true;
        }

        // A login exactly one day later advances the cycle. After day 7 is shown, rewardDay wraps
        // to 0, so the next consecutive day shows day 1 again; for example, rewardDay 6 becomes 7,
        // is shown, and is reset to 0.
        if (days == 1) {

            rewardDay++;

            showReward(rewardDay);

            LastRateTime = getCurrentTime(curReteTime);

            if (rewardDay >= 7) {

                rewardDay = 0;
            }

            return true;
        } else if (days > 1) {

            days = 1;

            rewardDay = 1;

            showReward(rewardDay);

            LastRateTime = getCurrentTime(curReteTime);

            return true;
        }

        return false;
    }

    /**
     * Uses the server's login time when logged in, and otherwise the device clock formatted in
     * GMT+8; the argument is not read.
     */
    public static String getCurrentTime(String str) {

        String time;

        if (MainInternet.instance.isLogined()) {

            time = MainInternet.instance.userMessage.loginTime;

        } else {

            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            df.setTimeZone(TimeZone.getTimeZone("GMT+8"));

            Date dd = new Date(System.currentTimeMillis());

            time = df.format(dd);
        }

        System.out.println("getCurrentTime========= " + time);

        return time;
    }

    /**
     * Always uses the device clock in GMT+8, in the same format that loginGame parses when
     * comparing with RestCover.exitTime.
     */
    public static String getLocalTime() {

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        df.setTimeZone(TimeZone.getTimeZone("GMT+8"));

        Date dd = new Date();

        String time = df.format(dd);

        System.out.println("getLocalTime========= " + time);

        return time;

    }

    /**
     * Forwards the event id, with the count converted to a string, to the platform handler.
     */
    public static void notify(String id, int times) {

        RestMain.instance.handler.notifyEvents(id, "" + times);
    }

    /**
     * Republishes all fourteen counters, each under the same event id that notify uses elsewhere.
     */
    public static void notifyUpdata() {

        notify("shop_desk", shop_desk);

        notify("shop_wall", shop_wall);

        notify("shop_floor", shop_floor);

        notify("buy_desk", buy_desk);

        notify("buy_wall", buy_wall);

        notify("buy_floor", buy_floor);

        notify("Nhire_staff", Nhire_staff);

        notify("Ahire_staff", Ahire_staff);

        notify("hire_11staff", hire_11staff);

        notify("open_merchant", open_merchant);

        notify("refresh_merchant", refresh_merchant);

        notify("unfold_merchant", unfold_merchant);

        notify("share_evalue", share_evalue);

        notify("open_evalue", open_evalue);
    }

    /**
     * Rows produced by caleMenuBuy; loginGame sums column 2 of each row as the offline revenue.
     */
    private int[][] menuSell;

    /**
     * Estimates how many minutes the current stock of the four materials can sustain. It picks up
     * to five owned dishes, repeatedly sells a random affordable one and counts the sales. The
     * count is scaled by RestLv1Flow[mission] / 0.7, then divided by 30 and by 60. For example,
     * flow 30 and 140 sales give 6000, then 200, then 3 minutes.
     */
    private int caleLevelTime() {

        int p1 = restData.foodMaterial[0];

        int p2 = restData.foodMaterial[1];

        int p3 = restData.foodMaterial[2];

        int p4 = restData.foodMaterial[3];

        byte[] food = foodManager.getHadFood();

        IntArray array = new IntArray();

        int i;

        for (i = 0; i < food.length; i++) {

            array.add(food[i]);
        }

        IntArray sellFood = new IntArray();

        // With five or fewer owned dishes all of them are used; otherwise five distinct dishes are
        // taken by removing each pick from the pool.
        if (array.size <= 5) {

            sellFood.addAll(array);

        } else {

            for (i = 0; i < 5; i++) {

                int randomId = Tool.getRandom(array.size);

                int foodId = array.get(randomId);

                array.removeIndex(randomId);

                sellFood.add(foodId);
            }
        }

        System.out.println(sellFood.toString());

        int[][] sellMeg = new int[sellFood.size][2];

        for (i = 0; i < sellMeg.length; i++) {

            sellMeg[i][0] = sellFood.get(i);
        }

        int menuTotleSellNum = 0;

        int r;

        int v1;

        int v2;

        int v3;

        int v4;

        int foodId;

        int flag = 0;

        // sell random dishes until the materials run out
        while (true) {

            // A dish that cannot be afforded is dropped from the candidates. The loop ends when
            // none remain or after 10000 iterations, which bounds it even if every dish uses no
            // materials.
            r = Tool.getRandom(sellFood.size);

            foodId = sellFood.get(r);

            v1 = Menu.datas[foodId].Vegetable;

            v2 = Menu.datas[foodId].Meet;

            v3 = Menu.datas[foodId].Seafood;

            v4 = Menu.datas[foodId].Other;

            if ((p1 - v1 >= 0 && p2 - v2 >= 0 && p3 - v3 >= 0 && p4 - v4 >= 0)) {

                p1 -= v1;

                p2 -= v2;

                p3 -= v3;

                p4 -= v4;

                // The sale is added to the row holding this dish id; the ids are distinct, so
                // exactly one row matches.
                for (i = 0; i < sellMeg.length; i++) {

                    if (sellMeg[i][0] == foodId) {

                        sellMeg[i][1]++;

                        menuTotleSellNum++;
                    }
                }
            } else {

                sellFood.removeIndex(r);

                if (sellFood.size <= 0) {

                    break;
                }
            }

            flag++;

            if (flag >= 10000) {

                System.err.println("flag  大于  10000");

                break;
            }
        }

        for (i = 0; i < sellMeg.length; i++) {

            System.out.println("food sell   " + sellMeg[i][0] + "   " + sellMeg[i][1]);
        }

        // Integer truncation at each division means that small sale counts yield 0 minutes.
        int time = (int) (PersonHandler.RestLv1Flow[mission] * menuTotleSellNum / 0.7f);

        int liftTime = time / (30);

        int miniteTime = liftTime / 60;

        System.out.println("menuTotleSellNum=== " + menuTotleSellNum);

        System.out.println("game time====== " + time);

        System.out.println("lift time ====== " + liftTime);

        System.out.println("liftTime ====== " + miniteTime);

        return miniteTime;
    }

    // settles the earnings for the time spent outside the game
    private boolean loginGame() {

        System.out.println("loginGame ===== ==== " + RestCover.exitTime + "  " + RestCover.isExitGame + "   "
                + levelTime);

        // Settlement runs only when an exit time was saved, the exit flag is set and levelTime is
        // positive.
        if (!RestCover.exitTime.equals("null")) {

            if (!RestCover.isExitGame) {

                return false;
            }

            if (levelTime <= 0) {

                return false;
            }

            if (levelTime > 2 * 60) {

                levelTime = 2 * 60;
            }

            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            try {

                Date d1 = df.parse(RestCover.exitTime);

                // The saved exit is cleared right after it parses, so the same absence is never
                // paid twice, even when a later check returns early.
                RestCover.exitTime = "null";

                RestCover.isExitGame = false;

                Date d2 = df.parse(getLocalTime());

                // Whole minutes between exit and now; a negative gap, from a clock set backwards,
                // pays nothing.
                int minite = (int) ((d2.getTime() - d1.getTime()) / 60000);

                if (minite < 0) {

                    return false;
                }

                float shijiTime;

                if (minite > levelTime) {

                    shijiTime = levelTime;

                } else {

                    shijiTime = minite;
                }

                // The paid minutes are divided by 10 and then multiplied by 180 to get gameTime,
                // and gameDay is gameTime / 60 / 16. For example, 120 minutes gives 12, then 2160,
                // then 2.25 game days, so salary is 2.25 times the staff pay.
                shijiTime /= 10;

                float deskBuff = baseMapManager.boardManager.getDeskAddBuff(mission + 1);

                float staffNumBuff = baseMapManager.peronHandler.getStaffNumBuff(mission + 1);

                float staffProBuff = (baseMapManager.peronHandler.getStaffProBuff());

                int gameTime = (int) (180 * shijiTime);

                float gameDay = (gameTime / 60f) / 16f;

                int staffSize = baseMapManager.peronHandler.getStaffVector().size();

                salary = (int) (baseMapManager.peronHandler.getStaffPayMoney() * gameDay);

                // Customers equal gameTime / 30 times the flow and the three buffs, with integer
                // division by 9 applied after the cast. For example, 2160 with flow 9 and all
                // buffs at 1 gives 72 * 9 / 9 = 72.
                shijiPersonNum = (int) ((gameTime / 30) * PersonHandler.RestLv1Flow[mission] * staffNumBuff
                        * staffProBuff * deskBuff) / 9;

                // Popularity gained is a random percentage from Tool.getRandomIn(40, 70) of the
                // customers; for example, 55 percent of 72 gives 39.
                manyiDu = shijiPersonNum * Tool.getRandomIn(40, 70) / 100;

                menuSell = caleMenuBuy(shijiPersonNum);

                totleRevenue = 0;

                for (int i = 0; i < menuSell.length; i++) {

                    totleRevenue += menuSell[i][2];
                }

                // Revenue and popularity are credited and salary is charged in the same pass, then
                // the state switches to 18.
                restData.addGold(totleRevenue, (byte) -1);

                restData.addPopular(manyiDu);

                restData.spendGold(salary, (byte) -1);

                setState((byte) 18);

                clearState();

                System.out.println("  shijiTime=== " + shijiTime + "  " + levelTime);

                System.out.println("gameTime=====" + gameTime + "   " + gameDay);

                System.out.println("price === " + salary);

                System.out.println("staffSize === " + staffSize);

                System.out.println(staffNumBuff + "   " + staffProBuff + "   " + deskBuff);

                System.out.println("shijiPersonNum====" + shijiPersonNum);

                System.out.println("manyiDu=====" + manyiDu);

                return true;

            } catch (ParseException e) {

                // On a parse failure the stack trace is printed and false is returned. If the exit
                // time itself failed to parse, it stays saved along with the exit flag.
                e.printStackTrace();
            }
        }

        return false;
    }


}
