/*
 * Turns touch releases into actions on two screens of the restaurant game: the recipe menu screen,
 * where a dish can be picked, upgraded with a chosen staff member, sped up with coupons or marked
 * as a main dish, and the shop screen, whose tabs sell desks, walls, floors, food materials and
 * currency packs or redeem a code. Each screen keeps its own sub-state in lv1Select or
 * shopTabSelect, and the handlers read and change shared fields such as selectMenuId,
 * menuStudyStaff, putbutId and the four pending material amounts. In every branch a scrolling list
 * gets the first chance at the touch, and only a miss falls through to the fixed button areas. A
 * small HTTP helper sends an order id as binary fields and keeps the integer reply in code.
 */
package com.ralrelio.Restaurant;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.brivavan.coupon.CouponCallback;
import com.brivavan.coupon.CouponClient;
import com.brivavan.engine.SubSys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.util.AntiCrackNum;
import com.brivavan.engine.util.Callback;
import com.brivavan.release.Statics;
import com.ralrelio.food.FoodManager;
import com.ralrelio.gameData.CurrencyShop;
import com.ralrelio.gameData.Forniture_desk;
import com.ralrelio.gameData.Forniture_floor;
import com.ralrelio.gameData.Forniture_wall;
import com.ralrelio.lan.Lan;
import com.ralrelio.mapParse.BaseMapManager;
import com.ralrelio.medio.DSound;
import com.ralrelio.person.Staff;
import com.ralrelio.ui.FairyListCustor;
import com.ralrelio.ui.FairyListCustorH;
import com.ralrelio.ui.TipListener;
import com.valtanix.share.bean.cmd.CMD_client_login_uc_verify;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Vector;

public class RestMapManager implements SubSys, RestTimeListener {

    /**
     * Running purchase counts kept in static fields, so they are shared by all instances; each is
     * bumped after a paid purchase and passed with its event name as the new total.
     */
    private static int buy_desk = 0;
    private static int buy_wall = 0;
    private static int buy_floor = 0;
    public static RestMapManager instance;
    public Playerr gameui;
    public CollisionArea[] menuStaffArea;
    public CollisionArea[] shopPayArea;
    public CollisionArea[] shopArea;
    public CollisionArea[] menuDetailArea1;
    public CollisionArea[] menuDetailArea3;
    public CollisionArea[] menuResultArea;
    public CollisionArea[] staffSpArea;
    public FoodManager foodManager;
    public BaseMapManager baseMapManager;
    public RestData restData;
    public CouponClient coupon;

    private Vector<Staff> menuStaff;
    private FairyListCustor menuList;
    private FairyListCustorH staffmenuList;
    private FairyListCustorH staffList;
    private FairyListCustorH decDeskList;
    private FairyListCustorH decWallList;
    private FairyListCustorH decFloorList;
    public staffList menuStudyStaff;
    /**
     * Set back to -1 whenever a different dish is picked or the upgrade detail view opens.
     */
    public static int curMenuAniFrame = -1;
    /**
     * Sub-state of the menu screen: -1 is the dish list, 1 closes back to lastState, 2 is upgrade
     * detail (button 13), 3 is the staff picker (button 6 in state 2), 4 offers result or exit,
     * and 5 closes from the result view.
     */
    public int lv1Select = -1;
    private int selectMenuId;
    private int studyMenuMoney;
    private int MenuStudyProcent;
    /**
     * Menu buttons 6, 9 and 10 act only when putbutId equals that button's index, so a release
     * counts only if it matches the recorded button; the shop's plus and minus buttons store 4 and
     * 5 here.
     */
    private int putbutId = -1;
    /**
     * State to return to: the staff view restores it, and the shop back button checks it for 4 and
     * 16 to pick where to go.
     */
    private byte lastState = 0;
    /**
     * Pending purchase amounts for the four material kinds, indexed 0 to 3 in the order the buy
     * button passes them: vege, meat, sea, other.
     */
    private AntiCrackNum[] foodMatNum = new AntiCrackNum[4];
    private int shopTabSelect = 0;
    /**
     * Which of the four material kinds the slider and plus/minus buttons are editing.
     */
    private int SelectMenuMatId = 0;
    public CollisionArea[] shopFoodMat;
    private int menuCurNum = 0;
    /**
     * Upper bound for the material slider and the plus button; menuCurNum is kept between 0 and
     * this value.
     */
    private int menuCurMaxNum = 0;
    public CollisionArea[] menuArea;
    /**
     * Integer taken from the verification reply in httpConnect; it keeps its old value if the
     * request fails.
     */
    int code;

    /**
     * The incoming id is overwritten by the list lookup before it is read, so callers' values have
     * no effect.
     */
    private void case_runMenu(float px, float py, int id) {
        if (lv1Select == -1) {//菜单选择
            // A hit on a dish row consumes the release, so none of the buttons below react to the
            // same touch.
            id = menuList.PressUp((int) px, (int) py);
            if (id != -1) {
                selectMenuId = id;
                DSound.play("Click.ogg");
                curMenuAniFrame = -1;
            } else {
                // Upgrade view opens only for a selected, open dish below level 5; studyMenuMoney
                // is reset so an older amount does not carry over, and the return skips the close
                // check below.
                if (menuDetailArea1[13].contains(px, py)) {
                    if (selectMenuId != -1 && foodManager.isOpen(selectMenuId) && foodManager.getMenuLevel(selectMenuId) < 5) {
                        curMenuAniFrame = -1;
                        studyMenuMoney = 0;
                        lv1Select = 2;
                        startTutorial9();
                        return;
                    }

                } else if (menuDetailArea1[14].contains(px, py)) {
                    // Toggles main-dish membership, and only for dishes already at level 1 or
                    // more.
                    if (selectMenuId != -1 && foodManager.getMenuLevel(selectMenuId) > 0) {
                        if (!foodManager.isMainMenu((byte) selectMenuId)) {
                            foodManager.setMainMenu((byte) selectMenuId);
                        } else {
                            foodManager.delMainMenu((byte) selectMenuId);
                        }
                    }
                }

                // Reached even after buttons 13 or 14 were tested, so a touch lying in both the
                // close area and a button does both; closing returns to state 0 and saves.
                if (menuArea[0].contains(px, py)) {
                    setState((byte) 0);
                    saveGame();
                }
            }
        } else if (lv1Select == 1) {
            // Restores the state saved before this view opened and tells the ui animation to
            // finish.
            if (staffSpArea[1].contains(px, py)) {
                setState(lastState);
                gameui.setEnd(true);
            }
        } else if (lv1Select == 2) {
            // While an upgrade is running, button 9 cancels it after a confirmation, 10 goes back,
            // 5 offers a paid speed-up, and 6 does nothing.
            if (foodManager.isMenuUpdating(selectMenuId)) {
                if (menuDetailArea3[6].contains(px, py) && putbutId == 6) {
                } else if (menuDetailArea3[9].contains(px, py) && putbutId == 9) {
                    RestMain.tip.ShowTip(Lan.menuUpdata[8], new TipListener() {
                        @Override
                        public void ClickThi() {
                        }

                        @Override
                        public void ClickOk() {
                            foodManager.cancelUpdataMenu(selectMenuId);
                        }

                        @Override
                        public void ClickCancel() {
                        }
                    });
                } else if (menuDetailArea3[10].contains(px, py) && putbutId == 10) {
                    lv1Select = -1;
                    menuStudyStaff = null;
                } else if (menuDetailArea3[5].contains(px, py)) {
                    // Cost is three coupons per unit of remaining time: 40 remaining gives 120.
                    // With nothing remaining no dialog is shown, though the tutorial still
                    // advances.
                    int remainTime = foodManager.getUpdataRemainTime(selectMenuId);
                    System.out.println(remainTime);
                    RestMain.instance.tutorial.nextActionId((byte) 9);
                    if (remainTime > 0) {
                        final int coupon = remainTime * 3;
                        RestMain.tip.ShowTip(Lan.updataMenuTip[0] + coupon + Lan.updataMenuTip[1], new TipListener() {
                            @Override
                            public void ClickThi() {
                            }

                            @Override
                            public void ClickOk() {
                                // The boost and its analytics event happen only when spendCoupon
                                // returns true; the event value joins dish id and cost, e.g.
                                // "7-120".
                                if (restData.spendCoupon(coupon)) {
                                    RestMain.instance.handler.notifyEvents("click_speedup", selectMenuId + "-" + coupon);
                                    foodManager.boostMenuUpdata(selectMenuId);
                                }
                            }

                            @Override
                            public void ClickCancel() {
                            }
                        });
                    }
                }
            } else {
                // No upgrade running: button 6 opens the staff picker, 9 starts the upgrade only
                // when a staff member was chosen, and 10 leaves to the dish list.
                if (menuDetailArea3[6].contains(px, py) && putbutId == 6) {
                    lv1Select = 3;
                    Fct_UpdataMenuStaff();
                    RestMain.instance.tutorial.nextActionId((byte) 9);
                } else if (menuDetailArea3[9].contains(px, py) && putbutId == 9) {
                    if (menuStudyStaff != null) {
                        Staff staff = (Staff) menuStudyStaff.obj;
                        // Passes the chosen staff, MenuStudyProcent and studyMenuMoney for the
                        // selected dish, then moves that staff with transfer code 4.
                        foodManager.caleUpdataMenu(staff, MenuStudyProcent, studyMenuMoney, selectMenuId);
                        baseMapManager.peronHandler.transfer(staff, (byte) 4);
                        RestMain.instance.handler.notifyEvents("click_upgrade", selectMenuId + "-"+ studyMenuMoney);
                        RestMain.instance.tutorial.nextActionId((byte) 9);
                    }
                } else if (menuDetailArea3[10].contains(px, py) && putbutId == 10) {
                    lv1Select = -1;
                    menuStudyStaff = null;
                } else if (menuDetailArea3[5].contains(px, py)) {
                }

                // Hit box copied from area 8 and grown 100 above and 100 below: y 300 with height
                // 40 covers y 200 to 440. A tap inside only advances the tutorial.
                CollisionArea temp = new CollisionArea();
                temp.setBounds(menuDetailArea3[8].x, menuDetailArea3[8].y - 100, menuDetailArea3[8].width, menuDetailArea3[8].height + 200);
                if (temp.contains(px, py)) {
                    RestMain.instance.tutorial.nextActionId((byte) 9);
                }
            }
        } else if (lv1Select == 3) {
            // Rows at or beyond the staff count are ignored; a valid row wraps that Staff in a
            // staffList entry, using gameui as its player, and returns to the upgrade view.
            id = staffmenuList.PressUp((int) px, (int) py);
            if (id != -1) {
                if (id < menuStaff.size()) {
                    menuStudyStaff = new staffList();
                    menuStudyStaff.player = gameui;
                    menuStudyStaff.id = menuStaff.get(id).playerId;
                    menuStudyStaff.obj = menuStaff.get(id);
                    lv1Select = 2;
                    RestMain.instance.tutorial.nextActionId((byte) 9);
                }
            } else {
                // Button 6 cancels the pick and clears the choice; areas 1 and 2 scroll the staff
                // list with offsets 21.5 and -22.
                if (menuStaffArea[6].contains(px, py) && putbutId == 6) {
                    lv1Select = 2;
                    menuStudyStaff = null;
                } else if (menuStaffArea[1].contains(px, py)) {
                    staffmenuList.lastList(21.5f);
                } else if (menuStaffArea[2].contains(px, py)) {
                    staffmenuList.nextList(-22);
                }
            }
        } else if (lv1Select == 4) {
            // Both buttons clear the chosen staff: 9 moves on to the result view, 10 closes the
            // screen.
            if (menuDetailArea3[9].contains(px, py)) {
                lv1Select = 5;
                DSound.play("Click.ogg");
                menuStudyStaff = null;
            } else if (menuDetailArea3[10].contains(px, py)) {
                setState((byte) 0);
                menuStudyStaff = null;
                DSound.play("Click.ogg");
            }
        } else if (lv1Select == 5) {
            if (menuResultArea[4].contains(px, py)) {
                setState((byte) 0);
                menuStudyStaff = null;
                DSound.play("Click.ogg");
            }
        }
    }

    /**
     * Handles releases on the shop; the back button is tested first, and any other touch goes to
     * the tab in shopTabSelect.
     */
    private void case_runShop(float px, float py) {
        if (shopArea[0].contains(px, py)) {
            // Where back goes depends on how the shop was entered: 4 re-runs desk placement, 16
            // returns to state 16, and anything else goes to state 0 with a save and a tutorial
            // step.
            if (lastState == 4) {
                Fct_initPutDesk();
            } else if (lastState == 16) {
                setState((byte) 16);
            } else {
                setState((byte) 0);
                saveGame();
                RestMain.instance.tutorial.nextActionId((byte) 0);
            }
        } else {
            switch (shopTabSelect) {
                case 0:
                    // The row comes from the list, then the press point is tested against the
                    // first adapter: event code 6 is the buy control. The 99 cap is checked before
                    // the event code, so any tap on a full row shows the tip.
                    int id = decDeskList.PressUp((int) px, (int) py);
                    if (id != -1) {
                        int[] point2 = decDeskList.getCustorPressPoint();
                        int eventCode = decDeskList.getListAdapter()[0].PointEvent(point2[0], point2[1]);
                        if (restData.deskData[id].num >= 99) {
                            RestMain.tip.ShowTip(Lan.deskFlag[2], null, 2, (byte) 1);
                        } else if (eventCode == 6) {
                            DSound.play("Click.ogg");
                            // Counting happens only if spend returns true for the row's price and
                            // currency; the loop counts non-empty desk slots for achievement 22.
                            if (restData.spend(Forniture_desk.datas[id].Price, Forniture_desk.datas[id].CurrencyType, (byte) 3)) {
                                restData.addDesk(id);
                                buy_desk++;
                                notify("buy_desk", buy_desk);
                                RestAchieve.checkAchieve(4, 1);
                                int obtainsNum = 0;
                                for (RestData.DecData data : restData.deskData) {
                                    if (!data.isNull()) {
                                        obtainsNum++;
                                    }
                                }
                                RestAchieve.checkAchieve(22, obtainsNum);
                                RestTask.instance.checkTaskFinish(1, 1);
                                RestMain.instance.tutorial.nextActionId((byte) 0);
                            }
                        }
                    }
                    break;
                case 1://墙
                    id = decWallList.PressUp((int) px, (int) py);
                    if (id != -1) {
                        int[] point2 = decWallList.getCustorPressPoint();
                        int eventCode = decWallList.getListAdapter()[0].PointEvent(point2[0], point2[1]);
                        if (eventCode == 6) {
                            DSound.play("Click.ogg");
                            // An owned wall is applied by its data Id instead of being bought
                            // again; a new one is paid for, counted, and reported to the task
                            // check with the row index.
                            if (restData.isHaveWall(id)) {
                                baseMapManager.switchWall(Forniture_wall.datas[id].Id);
                            } else if (restData.spend(Forniture_wall.datas[id].Price, Forniture_wall.datas[id].CurrencyType, (byte) 3)) {
                                restData.addWall(id);
                                buy_wall++;
                                notify("buy_wall", buy_wall);
                                int wallNum = 0;
                                for (RestData.DecData data : restData.wallData) {
                                    if (!data.isNull()) {
                                        wallNum++;
                                    }
                                }
                                RestAchieve.checkAchieve(5, wallNum);
                                RestAchieve.checkAchieve(26, 1);
                                RestTask.instance.checkTaskFinish(3, id);
                            }
                        }
                    }
                    break;
                case 2:
                    id = decFloorList.PressUp((int) px, (int) py);
                    if (id != -1) {
                        int[] point2 = decFloorList.getCustorPressPoint();
                        int eventCode = decFloorList.getListAdapter()[0].PointEvent(point2[0], point2[1]);
                        if (eventCode == 6) {
                            DSound.play("Click.ogg");
                            if (restData.isHaveFloor(id)) {
                                // Floors are switched with data Id plus 1, while the task check
                                // below uses the plain Id.
                                baseMapManager.switchFloor(Forniture_floor.datas[id].Id + 1);
                            } else if (restData.spend(Forniture_floor.datas[id].Price, Forniture_floor.datas[id].CurrencyType, (byte) 3)) {
                                restData.addFloor(id);
                                RestTask.instance.checkTaskFinish(5, Forniture_floor.datas[id].Id);
                                buy_floor++;
                                notify("buy_floor", buy_floor);
                                int floorNum = 0;
                                for (RestData.DecData data : restData.floorData) {
                                    if (!data.isNull()) {
                                        floorNum++;
                                    }
                                }
                                RestAchieve.checkAchieve(6, floorNum);
                                RestAchieve.checkAchieve(25, 1);
                            }
                        }
                    }
                    break;
                case 3:
                    // Picking one of the four kind tabs loads that kind's pending amount into the
                    // editor and ends the handler.
                    for (int i = 0; i <= 3; i++) {
                        if (shopFoodMat[i].contains(px, py)) {
                            SelectMenuMatId = i;
                            menuCurNum = foodMatNum[SelectMenuMatId].getValue();
                            return;
                        }
                    }
                    if (shopFoodMat[6].contains(px, py)) {
                        // slider: position along the bar sets the amount
                        float value = (float) ((px - shopFoodMat[6].x) / shopFoodMat[6].width);
                        menuCurNum = (int) (menuCurMaxNum * value);
                        foodMatNum[SelectMenuMatId].setValue(menuCurNum);
                    } else if (shopFoodMat[4].contains(px, py)) {
                        // Adds 10 but clamps to the maximum: 75 with max 80 becomes 80.
                        if (menuCurNum + 10 < menuCurMaxNum) {
                            menuCurNum += 10;
                        } else {
                            menuCurNum = menuCurMaxNum;
                        }
                        foodMatNum[SelectMenuMatId].setValue(menuCurNum);
                        this.putbutId = 4;
                    } else if (shopFoodMat[5].contains(px, py)) {
                        // Subtracts 10 but never goes below zero: 6 becomes 0.
                        if (menuCurNum - 10 >= 0) {
                            menuCurNum -= 10;
                        } else {
                            menuCurNum = 0;
                        }
                        foodMatNum[SelectMenuMatId].setValue(menuCurNum);
                        this.putbutId = 5;
                    } else if (shopFoodMat[8].contains(px, py)) {
                        // Buy adds all four pending amounts at once, whichever kind is selected,
                        // then zeroes them so the next order starts empty.
                        restData.addFoodVege(foodMatNum[0].getValue());
                        restData.addFoodMeat(foodMatNum[1].getValue());
                        restData.addFoodSea(foodMatNum[2].getValue());
                        restData.addFoodOther(foodMatNum[3].getValue());
                        int minValue = Integer.MAX_VALUE;
                        for(int i =0; i < 4; i++){
                           minValue = Math.min(minValue, foodMatNum[i].getValue());
                        }

                        for (int i = 0; i <= 3; i++) {
                            foodMatNum[i].setValue(0);
                        }
                    }
                    break;
                case 4:
                    // Twelve pay areas map by index to CurrencyShop.datas; type 2 entries convert
                    // currency 2 into gold after a confirmation dialog, and type 3 entries start a
                    // platform purchase.
                    for (int i = 0; i <= 11; i++) {
                        if (shopPayArea[i].contains(px, py)) {
                            if (CurrencyShop.datas[i].CurrencyType == 2) {
                                final int price = (int) CurrencyShop.datas[i].Price;
                                final int coverGold = CurrencyShop.datas[i].Conversion;
                                RestMain.tip.ShowTip(Lan.ShopTip[0] + price + Lan.ShopTip[1] + Lan.ShopTip[2] + coverGold + Lan.ShopTip[3], new TipListener() {
                                    @Override
                                    public void ClickOk() {
                                        if (restData.spend(price, 2, (byte) -1)) {
                                            restData.addGold(coverGold, (byte) -1);
                                            RestMain.instance.handler.showToast(Lan.ShopTip[4]);
                                        }
                                    }

                                    @Override
                                    public void ClickCancel() {
                                    }

                                    @Override
                                    public void ClickThi() {

                                    }
                                });
                            } else if (CurrencyShop.datas[i].CurrencyType == 3) {
                                // Type 3 entries are shifted by 6: entry 7 gives selectedId 1 and
                                // buys payment id 2; selectedId 5 or more opens the redeem-code
                                // prompt instead.
                                final int[] paymentId = {0, 2, 3, 4, 5, 6};
                                int selectedId = i - 6;
                                if (selectedId < 5) {
                                    RestMain.instance.handler.buy(paymentId[selectedId]);
                                } else {
                                    // last entry: redeem a code
                                    this.input("请输入兑换码", "", new Callback() {
                                        @Override
                                        public void callback(Object obj) {
                                            String txt = obj.toString();
                                            coupon.checkCode(txt, new CouponCallback() {
                                                @Override
                                                public void onSuccess(final int[] type, final int[] sum) {
                                                    // Rewards are applied through postRunnable so game
                                                    // data and toasts change on the libGDX render
                                                    // thread, not the thread the coupon client calls
                                                    // back on.
                                                    Gdx.app.postRunnable(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            System.out.print("使用成功！增加");
                                                            // type and sum are read as parallel arrays: type 1
                                                            // adds gold, type 0 adds paid coupons, and other
                                                            // types are skipped.
                                                            for (int i = 0; i < type.length; i++) {
                                                                if (type[i] == 1) {
                                                                    restData.addGold(sum[i], (byte) 0);
                                                                    RestMain.instance.handler.showToast("获得" + sum[i] + "金币");
                                                                } else if (type[i] == 0) {
                                                                    restData.addCouponPaid(sum[i]);
                                                                    RestMain.instance.handler.showToast("获得" + sum[i] + "点券");
                                                                }

                                                            }
                                                            System.out.println();
                                                        }
                                                    });
                                                }

                                                @Override
                                                public void onFail(final int id) {
                                                    Gdx.app.postRunnable(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // Failure id 102 gets the no-connection message;
                                                            // every other id is reported as an invalid code.
                                                            if (id == 102) {
                                                                RestMain.instance.handler.showToast("无法连接兑换码服务器");
                                                            } else {
                                                                RestMain.instance.handler.showToast("兑换码无效");
                                                            }

                                                        }
                                                    });


                                                }
                                            });
                                        }
                                    });
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    // sends the order id for verification and keeps the returned code
    private void httpConnect(String orederId) {
        // Request is a short 30, the account id and the order id, written as UTF strings; the
        // reply's leading short is read and dropped, then one int goes into code. Any exception is
        // printed and code stays unchanged.
        HttpURLConnection http = null;
        try {
            http = connect(Statics.Url);
            DataOutputStream dou = new DataOutputStream(http.getOutputStream());
            dou.writeShort(30);
            dou.writeUTF(CMD_client_login_uc_verify.accountId);
            dou.writeUTF(orederId);
            dou.flush();
            DataInputStream din = getDataInputStream(http);
            din.readShort();
            code = din.readInt();
            dou.close();
            din.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Disconnects in finally so the connection is released whether the exchange succeeded
            // or threw.
            if (http != null) {
                try {
                    http.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Opens a POST connection with output and input enabled. On failure it toasts an error and
     * returns null or an unconnected object, so httpConnect then throws and ends up in its catch.
     */
    public HttpURLConnection connect(String urlStr) {
        HttpURLConnection httpUrlConnection = null;
        try {
            URL url = new URL(urlStr);
            URLConnection urlConnection = url.openConnection();
            httpUrlConnection = (HttpURLConnection) urlConnection;
            httpUrlConnection.setRequestMethod("POST");
            httpUrlConnection.setDoOutput(true);
            httpUrlConnection.setDoInput(true);
            httpUrlConnection.connect();
        } catch (Exception e) {
            e.printStackTrace();
            RestMain.instance.handler.showToast("network error!!!");
        }
        return httpUrlConnection;
    }

    // reads the whole response into memory and returns a stream over it
    protected DataInputStream getDataInputStream(HttpURLConnection conn) throws IOException {
        // Reads the whole body in 1 KB chunks until end of stream and returns a stream over the
        // buffered bytes, so parsing no longer depends on the open connection.
        InputStream in = conn.getInputStream();
        DataInputStream din = new DataInputStream(in);
        int total = 0;
        int read = 0;
        ByteArrayOutputStream bou = new ByteArrayOutputStream();
        while (read != -1) {
            byte[] b = new byte[1024];
            read = din.read(b);
            if (read != -1) {
                bou.write(b, 0, read);
                total += read;
            }
        }
        return new DataInputStream(new ByteArrayInputStream(bou.toByteArray()));
    }

    /**
     * Shows the platform's text prompt with the given title and hands the typed text to callback;
     * cancelling calls nothing, so the callback never runs.
     */
    public void input(String title, String orgTxt, final Callback callback) {
        Gdx.app.getInput().getPlaceholderTextInput(new Input.TextInputListener() {
            @Override
            public void input(String txt) {
                callback.callback(txt);
            }

            @Override
            public void canceled() {
            }
        }, title, "");
    }
}
