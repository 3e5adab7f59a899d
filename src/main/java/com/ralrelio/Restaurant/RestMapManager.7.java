/*
 * Draws the restaurant's in-game HUD and its tabbed shop screen, and works out how much of each
 * food material or paid amount the player can still afford. drawGameUI paints the clock, gold,
 * coupons, popularity, year and month. It also slides the menu and zone panels toward their open
 * or closed position by a fixed step each frame, according to isOpenMenu. drawShop paints the
 * selected shop tab. On the food-material tab it calls buyFoodMaterial every frame, so the
 * slider's maximum follows current gold and the other pending amounts, and it steps the amount
 * while a +/- button is held. PayMaterial applies the same "balance minus the other selections"
 * rule to the gold and coupon amounts in adPayNum.
 */
package com.ralrelio.Restaurant;
import com.badlogic.gdx.graphics.Texture;
import com.brivavan.engine.Global;
import com.brivavan.engine.SubSys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.util.AntiCrackNum;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.gameData.Ad;
import com.ralrelio.gameData.CurrencyShop;
import com.ralrelio.gameData.MaterialShop;
import com.ralrelio.lan.Lan;
import com.ralrelio.mapParse.BaseMapManager;
import com.ralrelio.ui.FairyListCustorH;

/**
 * Acts as a SubSys and a RestTimeListener. The drawing methods and the shop calculations share the
 * fields below, so values set while handling one frame are read by the next.
 */
public class RestMapManager implements SubSys, RestTimeListener {
public Playerr gameui, gameui2;
public RestData restData;
/**
 * Collision areas used here only as layout rectangles. Each array index picks a fixed screen
 * region: a button, a text slot or a bar.
 */
public CollisionArea[] zoneRect, shopArea, menuArea2, gameui2Area,
        menuArea2Center,shopFoodMat,shopPayArea;
public BaseMapManager baseMapManager;
/**
 * Static flags that pick which gift-icon variant drawGameUI shows: unpaid, or paid but gift not
 * yet collected.
 */
public static boolean isPaid =false;
public static boolean isObtainGift = false;
private FairyListCustorH decDeskList, decFloorList, decWallList;
/**
 * Index of the shop button currently held, or -1 for none. On the food tab 4 means "+" and 5 means
 * "-". On the pay tab 0..11 selects which slot gets the highlight frame.
 */
private int putbutId = -1;
boolean isAding = false;
/**
 * Pending purchase amount per food material, indexed like MaterialShop.datas and
 * restData.foodMaterial. The elements start null, so they must be assigned before drawShop tab 3
 * or buyFoodMaterial reads them.
 */
private AntiCrackNum[] foodMatNum = new AntiCrackNum[4];
private int isOpenMenu = 0;// 0: no panel open, 1: menu panel open, 2: zone panel open
/**
 * Current x positions of the sliding menu and zone panels, advanced by drawGameUI each frame.
 */
private float menuPos, zonePos;
private int shopTabSelect = 0;
/**
 * SelectMenuMatId is the selected material (0..3). menuMatPrice is the cost of the pending amounts
 * of the other materials, and menuMatPrice2 is the cost including the selected one;
 * buyFoodMaterial fills both.
 */
private int SelectMenuMatId, menuMatPrice, menuMatPrice2;
/**
 * menuCurNum is the amount changed by holding +/-, and menuCurMaxNum is its upper bound from
 * buyFoodMaterial.
 */
private int menuCurNum, menuCurMaxNum;
private int SelectPayMatId, PayGoldPrice,PayGoldPrice2
             ,PayCouPonPrice ,PayCouPonPrice2 ;
private int PayGoldCurMaxNum,PayCouPonCurMaxNum;
private int angle;
/**
 * Per entry, [0] holds a gold amount and [1] a coupon amount. PayMaterial reads the first four
 * entries.
 */
private AntiCrackNum[][] adPayNum;
/**
 * Number of frames the ad details stay visible; drawGameUI decrements it once per frame while the
 * menu is open.
 */
private int showAdDetials;
/**
 * Time the shop button was pressed. drawShop compares it with the current time to start
 * auto-stepping.
 */
private long pressedShopTime;
private boolean isMessageTip, isFriendTip;
private RestTimeHandler RestTime;

/**
 * Paints the HUD layer and advances the panel slide animations. It must run once per frame,
 * because menuPos, zonePos, angle and showAdDetials move only here.
 */
private void drawGameUI(Graphics g) {
    gameui2.getFrame(14).paint(g);

    // ****Time****
    RestTime.DrawNumber0(g, gameui2Area[5].x, gameui2Area[5].centerY());
    // ****Gold****
    middlePainter.setColor2D(g, 0xFFFFFFFF);
    middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
    middlePainter.drawString(g,
            restData.getGold() + "",
            gameui2Area[1].centerX(), gameui2Area[1].centerY(), Graphics.VCENTER
                    | Graphics.HCENTER);
    middlePainter.drawString(g,
            restData.getCoupon() + "",
            gameui2Area[3].centerX(), gameui2Area[3].centerY(), Graphics.VCENTER
                    | Graphics.HCENTER);
    // ****AD****
    middlePainter.drawString(g, restData.getPopularBuff()
            + "",gameui2Area[13].centerX(),
            gameui2Area[13].centerY(), Graphics.VCENTER | Graphics.HCENTER);
    // While an ad runs, two effect animations and an extra frame are drawn at both ends of the
    // popularity value.
    if (isAding) {
        SourceManager.instance.adEffect1.playAction();
        SourceManager.instance.adEffect1.paint(g, gameui2Area[13].x - 17,
                gameui2Area[13].centerY() - 06);
        SourceManager.instance.adEffect2.playAction();
        SourceManager.instance.adEffect2.paint(g, gameui2Area[13].right() - 05,
                gameui2Area[13].centerY() - 06);
        gameui2.getFrame(41).paintFrame(g, gameui2Area[13].x - 15,
                gameui2Area[13].centerY() + 2);
    }
    // ****Task****
    if (RestTask.instance.isHaveFinish()) {
        gameui2.getFrame(42).paintFrame(g, gameui2Area[0].x + 15,
                gameui2Area[0].y + 10, 0, true, 0.6f, 0.6f);
    }
    // The font stays at 18 for the year and month text below.
    middlePainter.setTrueTypeSize(Global.fontItalicFree, 18);
    // ****Year****
    middlePainter.setColor2D(g, 0xFFFFFFFF);
    middlePainter.drawString(g, RestTimeHandler.getInstance().getYear()
            + Lan.unitStr[0], gameui2Area[2].centerX(), gameui2Area[2].y,
            Graphics.HCENTER | Graphics.TOP);
    // ****Month****
    middlePainter.setColor2D(g, 0xFF000000);
    // getMonth is 1-based, so it is shifted down by one to index Lan.month.
    middlePainter.drawString(g, Lan.month[RestTime.getMonth() - 1],
            gameui2Area[14].centerX(), gameui2Area[14].centerY(),
            Graphics.VCENTER | Graphics.HCENTER);
    // ****menu****
    int speed = 60;
    // Closed target is menuArea2[0].centerX() + (halfHUDW - menuArea2[7].x). For example, with
    // halfHUDW 400, menuArea2[7].x 300 and centerX 700, the target is 800, and a panel at 770
    // snaps to 800 instead of moving to 830.
    if (isOpenMenu != 1) {
        if (menuPos + speed >= (menuArea2[0].centerX() + (Global.halfHUDW - menuArea2[7].x))) {
            menuPos = menuArea2[0].centerX() + (Global.halfHUDW - menuArea2[7].x);
        } else {
            menuPos += speed;
        }
    }
    // Open target is menuArea2[7].x + (halfHUDW - menuArea2[7].x), which equals halfHUDW. The
    // tutorial step is signalled on every frame the panel sits fully open.
    if (isOpenMenu == 1) {
        if (menuPos - speed <= (menuArea2[7].x + (Global.halfHUDW - menuArea2[7].x))) {
            menuPos = menuArea2[7].x + (Global.halfHUDW - menuArea2[7].x);
            RestMain.instance.tutorial.continueToturial(3);
        } else {
            menuPos -= speed;
        }
    }

    // Clipping to menuArea2[7] shows the sliding panel only inside its window while it is
    // off-centre.
    g.setClipF(menuArea2[7].x, menuArea2[7].y, menuArea2[7].width,
            menuArea2[7].height);
    gameui2.getFrame(24).paintNinePatch(g, menuPos,
            Global.halfHUDH,1,45);

    if (isOpenMenu == 1 && RestAchieve.instance.isHaveFinish()) {
        gameui2.getFrame(42).paintFrame(g, menuPos
                + menuArea2Center[6].right() - 18, Global.halfHUDH
                + menuArea2Center[6].y + 18);
    }

    // The clip must be reset here, or the toggle button and everything after it would be cut to
    // the panel window.
    g.setClip(0, 0, Global.scrWidth, Global.scrHeight);
    // adState[0] is shown as the remaining count and adState[1] indexes Ad.datas for the name.
    // When isAdEffect returns null nothing is drawn, but the countdown still runs out.
    if (isOpenMenu == 1 && showAdDetials > 0) {
        int[] adState = restData.isAdEffect();
        if (adState != null) {
            SourceManager.instance.deskFlag.getFrame(0).paintFrame(g, menuPos
                    + menuArea2Center[4].centerX(), Global.halfHUDH
                    + menuArea2Center[4].y - 15);
            middlePainter.setTrueTypeSize(Global.fontItalicFree, 18);
            String s = "[" + Ad.datas[adState[1]].Name + "]";
            middlePainter.drawString(g, s, menuPos
                    + menuArea2Center[4].centerX(), Global.halfHUDH
                    + menuArea2Center[4].y - 25, Graphics.HCENTER
                    | Graphics.VCENTER, 0x44000000, 0xFFFFFF00);
            s = "<" + adState[0] + Lan.unitStr[5];
            middlePainter.drawString(g, s, menuPos
                    + menuArea2Center[4].centerX(), Global.halfHUDH
                    + menuArea2Center[4].y - 10, Graphics.HCENTER
                    | Graphics.VCENTER, 0x44000000, 0xFFFFFF00);
        }
        showAdDetials--;
    }
    // The toggle button uses frame 25 while the menu is open and frame 26 otherwise.
    gameui2.getFrame(isOpenMenu == 1 ? 25 : 26).paintFrame(
            g, menuArea2[0].centerX(),
            menuArea2[0].centerY());
    // ****zone****
    if (isOpenMenu != 2) {
        if (zonePos - speed <= zoneRect[4].centerX()) {
            zonePos = zoneRect[4].centerX();
        } else {
            zonePos -= speed;
        }
    }
    if (isOpenMenu == 2) {
        if (zonePos + speed >= zoneRect[0].right()) {
            zonePos = zoneRect[0].right();
        } else {
            zonePos += speed;
        }
    }
    gameui2.setLinear();
    g.setClipF(zoneRect[4].centerX(), zoneRect[0].y, zoneRect[0].width,
            zoneRect[0].height);
    // Subtracting (zoneRect[0].right() - halfHUDW) centres the nine-patch at halfHUDW exactly when
    // zonePos reaches its open target.
    gameui2.getFrame(94).paintNinePatch(g, zonePos - (zoneRect[0].right() - Global.halfHUDW),
            Global.halfHUDH,1);

    g.setClip(0, 0, Global.scrWidth, Global.scrHeight);
    gameui2.getFrame(95).paintFrame(g, zoneRect[4].centerX(),
            zoneRect[4].centerY());
    // The friend and message badges appear only once the panel is fully open. Exact equality works
    // because the open position is assigned, not stepped into.
    if (isOpenMenu == 2 && zonePos == zoneRect[0].right() && isFriendTip) {

        gameui2.getFrame(42).paintFrame(g, zoneRect[1].x + 10, zoneRect[1].y + 10, true, 0.7f);
    }
    if (isOpenMenu == 2 && zonePos == zoneRect[0].right() && isMessageTip) {
        gameui2.getFrame(42).paintFrame(g, zoneRect[3].x + 10, zoneRect[3].y + 10, true, 0.7f);

    }
    // The glow behind the gift icon turns 2 degrees per frame and wraps to 0 at 360. The
    // paid-but-uncollected case draws the same icon plus a badge.
    if (!isPaid) {
        angle += 2;
        if (angle >= 360) {
            angle = 0;
        }
        gameui.getFrame(126).paintFrame(g,gameui2Area[17].centerX() , 
                gameui2Area[17].centerY(), angle, true ,0.6f, 0.6f);
        gameui.getFrame(163).paintFrame(g,gameui2Area[17].centerX()  , 
                gameui2Area[17].centerY());
    }else if(isPaid && !isObtainGift){
    	 angle += 2;
         if (angle >= 360) {
             angle = 0;
         }
         gameui.getFrame(126).paintFrame(g,gameui2Area[17].centerX() , 
                 gameui2Area[17].centerY(), angle, true ,0.6f, 0.6f);
         gameui.getFrame(163).paintFrame(g,gameui2Area[17].centerX()  , 
                 gameui2Area[17].centerY());
    	 gameui2.getFrame(42).paintFrame(g,gameui2Area[17].x + 20,
                 gameui2Area[17].y + 20, 0, true, 0.6f, 0.6f);
    }
    // Painted last, so it sits above the rest of the HUD.
    baseMapManager.paintHdd(g);
}

/**
 * Paints the shop for the selected tab: 0 to 2 are decoration lists, 3 is food materials, 4 is the
 * currency pay list. It then always draws the gold and coupon totals.
 */
private void drawShop(Graphics g) {
    // ****BackGround****
    gameui.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    gameui.getFrame(0).paintNinePatch(g, Global.halfHUDW,
            Global.halfHUDH,1);

    gameui.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
    g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
    // ****tabs****
    int off = 0;
    int startTabx = (int) shopArea[5].x;
    int yy = (int) shopArea[5].centerY();
    int i;
    for (i = 0; i < 5; i++) {
        if (shopTabSelect == i) {
            off = 100;
            gameui.getFrame(11).paintFrame(g, i * 50 + startTabx, yy);
            gameui.getFrame(6 + i).paintFrame(g, i * 50 + startTabx, yy);
            middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
            middlePainter.setColor2D(g, 0xFF464646);
            middlePainter.drawString(g, Lan.shopTitle[i], startTabx + 45 + i
                    * 50 + 20, yy, Graphics.VCENTER | Graphics.HCENTER);
        } else {
            gameui.getFrame(6 + i).paintFrame(g, i * 50 + startTabx + off, yy);
        }
    }

    middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
    switch (shopTabSelect) {
        case 0:
            decDeskList.Paint(g);
            break;
        case 1:
            decWallList.Paint(g);
            break;
        case 2:
            decFloorList.Paint(g);
            break;
        case 3:
            // ************SetFoodMat*****************
            gameui.getFrame(12).paint(g);
            // ********Item*********
            for (i = 0; i <= 3; i++) {
                // Shows the amount already owned; the loop below adds the pending purchase amount
                // in another colour.
                middlePainter.drawString(g, "x" + restData.foodMaterial[i],
                        (int) shopFoodMat[i].right() - 5,
                        (int) shopFoodMat[i].bottom() - 5,
                        Graphics.RIGHT | Graphics.BOTTOM, 0x44000000,
                        0xFFFFFFFF);
            }
            middlePainter.setColor2D(g, 0xFFF00000);
            for (i = 0; i <= 3; i++) {
                middlePainter.drawString(g, "+" + foodMatNum[i],
                        (int) shopFoodMat[i].right() - 5,
                        (int) shopFoodMat[i].y + 50, Graphics.RIGHT
                        | Graphics.BOTTOM, 0xCC000000, 0xFF00FF00);
            }
            // ********Bar*********
            float width = 0;
            gameui.getFrame(54).paintFrame(g, shopFoodMat[SelectMenuMatId].centerX(),
                    shopFoodMat[SelectMenuMatId].centerY());
            // Recomputed every frame so menuCurMaxNum reflects the current gold before the bar
            // width uses it.
            buyFoodMaterial();
            // A zero maximum would divide by zero. Otherwise width = bar width × pending / max,
            // e.g. 200 × 30 / 120 = 50.
            if(menuCurMaxNum==0){
                width = 0;
            }else{
                width = shopFoodMat[6].width * foodMatNum[SelectMenuMatId].getValue() / menuCurMaxNum ;
            }
            // Clipping to width reveals only the filled part of the bar image.
            g.setClipF(shopFoodMat[6].x, shopFoodMat[6].y, width, shopFoodMat[6].height);
            gameui.getFrame(50).paintFrame(g
                    );
            g.setClipF(0, 0, Global.scrWidth, Global.scrHeight);

            // *********Bar Text***************
            middlePainter.setColor2D(g, 0xFF464646);
            middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);
            middlePainter.drawString(g, Lan.buy[1], shopFoodMat[8].centerX(),
                    shopFoodMat[8].centerY(), Graphics.VCENTER
                            | Graphics.HCENTER, 0xFF464646, 0xFFFFFFFF);
            middlePainter.drawString(g, Lan.shopTitle[4],
                    shopFoodMat[7].x, shopFoodMat[7].centerY(), Graphics.VCENTER
                            | Graphics.LEFT, 0xFF464646, 0xFFFFFFFF);
            middlePainter.setColor2D(g, 0xFFFFFFFF);
            middlePainter.drawString(g, restData.getGold() + "",
                    shopFoodMat[10].x, shopFoodMat[10].centerY(), Graphics.VCENTER
                            | Graphics.LEFT);
            // The "gold -cost =rest" line is laid out left to right by measuring each drawn
            // string. For example, 1000, -200 and =800 are placed one after another.
            int Fwidth = (int) middlePainter.stringWidth(restData.getGold() + "");
            middlePainter.drawString(g, "-" + menuMatPrice2,shopFoodMat[10].x + Fwidth,
                    shopFoodMat[10].centerY(), Graphics.VCENTER | Graphics.LEFT);
            Fwidth += (int) middlePainter.stringWidth("-" + menuMatPrice2);
            middlePainter.drawString(g, "=" + (restData.getGold() - menuMatPrice2),
                    shopFoodMat[10].x + Fwidth, shopFoodMat[10].centerY(), Graphics.VCENTER
                            | Graphics.LEFT);
            
            // The amount label follows the fill edge of the bar.
            middlePainter.drawString(g, Lan.unitStr[4] + ": "
                    + foodMatNum[SelectMenuMatId],
                    shopFoodMat[6].x + width, shopFoodMat[9].centerY(),
                    Graphics.BOTTOM | Graphics.HCENTER, 0xFF464646, 0xFFFFFFFF);
            middlePainter.drawString(g, Lan.heti[3],
                    shopFoodMat[11].right(), shopFoodMat[11].centerY(), Graphics.RIGHT
                            | Graphics.VCENTER, 0xFF464646, 0xFFFFFFFF);
           
           
            // The thumb frame changes by thirds of the maximum. With a maximum of 90, values below
            // 30 use frame 51, below 60 frame 52, and otherwise frame 53.
            if ( foodMatNum[SelectMenuMatId].getValue() < (menuCurMaxNum / 3)) {
                gameui.getFrame(51).paintFrame(g,shopFoodMat[6].x + width,
                        shopFoodMat[6].centerY());
            } else if (foodMatNum[SelectMenuMatId].getValue() <  (menuCurMaxNum * 2 / 3)) {
                gameui.getFrame(52).paintFrame(g, shopFoodMat[6].x + width,
                        shopFoodMat[6].centerY());
            } else {
                gameui.getFrame(53).paintFrame(g, shopFoodMat[6].x + width,
                        shopFoodMat[6].centerY());
            }
            // while the +/- button is held, step the amount by 10
            long curTime = System.currentTimeMillis();
            // After the button has been held for more than 300 ms, the amount moves by 10 on every
            // drawn frame, clamped to 0..menuCurMaxNum. For example, with a maximum of 25 and a
            // current amount of 20, it becomes 25.
            if (curTime - pressedShopTime > 300) {
                if (putbutId == 4) {
                    if (menuCurNum + 10 < menuCurMaxNum) {
                        menuCurNum += 10;
                    } else {
                        menuCurNum = menuCurMaxNum;
                    }
                    foodMatNum[SelectMenuMatId].setValue(menuCurNum);
                } else if (putbutId == 5) {
                    if (menuCurNum - 10 >= 0) {
                        menuCurNum -= 10;
                    } else {
                        menuCurNum = 0;
                    }
                    foodMatNum[SelectMenuMatId].setValue(menuCurNum);
                }
            }
            break;
        // Pay tab slots: 0..11 are buttons (slot 11 gets a different label), 12..22 are prices,
        // and 24..34 are names, all mapping to CurrencyShop.datas[0..10].
        case 4:
            gameui.getFrame(4).paint(g);
            for (i = 0; i <= 11; i++) {
                if (putbutId == i) {
                    gameui.getFrame(5).paintFrame(g, shopPayArea[i].centerX(),
                            shopPayArea[i].centerY());
                }
                middlePainter.setColor2D(g, 0xFFFFFFFF);
                if (i == 11) {
                    middlePainter.drawString(g, Lan.shopTitle[6],
                            shopPayArea[i].centerX(), shopPayArea[i].centerY(), Graphics.VCENTER
                                    | Graphics.HCENTER);
                } else {
                    middlePainter.drawString(g, Lan.shopTitle[5],
                            shopPayArea[i].centerX(), shopPayArea[i].centerY(), Graphics.VCENTER
                                    | Graphics.HCENTER);
                }
            }
            // ****prices****
            middlePainter.setTrueTypeSize(Global.fontItalicFree, 17);
            for (i = 12; i <= 22; i++) {
               
                // Prices for slots 12..17 are drawn as integers. Slots 18..22 take the price text
                // with "0" appended. Each character is drawn separately, 10 px apart.
                if (i <= 17) {
                    String str = (int)CurrencyShop.datas[i - 12].Price+"";
                    for (int z = 0; z < str.length(); z++) {
                        middlePainter.setColor2D(g, 0xFF464646);
                        middlePainter.drawString(g, str
                                .charAt(z) + "", shopPayArea[i].x + (z * 10), shopPayArea[i].centerY()+1,
                                Graphics.LEFT | Graphics.VCENTER);
                    }
                } else {
                	String str = CurrencyShop.datas[i - 12].Price +"0";
                    for (int z = 0; z < str.length(); z++) {
                    	String temp = str.charAt(z)+"";
                        middlePainter.setColor2D(g, 0xFF464646);
                        if(temp.equals(".")){
                        	middlePainter.drawString(g, str.charAt(z)+""
                                    , (shopPayArea[i].x  -8) + (z * 10),
                                    shopPayArea[i].centerY()+1, Graphics.HCENTER | Graphics.VCENTER);
                        }else{
                        	middlePainter.drawString(g, str.charAt(z)+""
                                    , (shopPayArea[i].x  -8) + (z * 10),
                                    shopPayArea[i].centerY()+1, Graphics.HCENTER | Graphics.VCENTER);
                        }
                    	     
                    }
                }
            }
            middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);
            for (i = 24; i <= 34; i++) {
                middlePainter.drawString(g, CurrencyShop.datas[i - 24 ].Name
                        + "", shopPayArea[i].centerX(), shopPayArea[i].centerY(), Graphics.VCENTER
                        | Graphics.HCENTER, 0xFFAE3900, 0xFFFFFFFF);
            }
            middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
            break;
        default:
            break;
    }
    // ****money****
    middlePainter.setColor2D(g, 0xFFFFFFFF);
    middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);
    middlePainter.drawString(g, restData.getGold() + "",
            shopArea[1].centerX(),
            shopArea[1].centerY(), Graphics.VCENTER | Graphics.HCENTER);
    middlePainter.drawString(g, restData.getCoupon() + "",
            shopArea[2].centerX(),
            shopArea[2].centerY(), Graphics.VCENTER | Graphics.HCENTER);
}

/**
 * Computes what the selected material's slider may reach with the remaining gold. The cost of the
 * other three pending amounts is reserved first. For example, with gold 1000, prices 10/20/5/50,
 * pending 0/10/0/0 and material 0 selected, 200 is reserved and the maximum is 800 / 10 = 80.
 */
public void buyFoodMaterial() {
    menuMatPrice = 0;
    menuMatPrice2 = 0;
    for (int i = 0; i < 4; i++) {
        if (SelectMenuMatId != i) {
            menuMatPrice += foodMatNum[i].getValue() * MaterialShop.datas[i].Price;
        }
        menuMatPrice2 += foodMatNum[i].getValue() * MaterialShop.datas[i].Price;
    }
    // Integer division drops any remainder that cannot buy a whole unit.
    menuCurMaxNum = (restData.getGold() - menuMatPrice)/ MaterialShop.datas[SelectMenuMatId].Price ;
    // Caps the holding at 9999. With 9950 owned, a maximum of 80 becomes 49.
    if (menuCurMaxNum + restData.foodMaterial[SelectMenuMatId] >= 9999) {
        menuCurMaxNum = 9999 - restData.foodMaterial[SelectMenuMatId];
    }
    // With no gold, nothing can be bought, whatever the other terms give.
    if( restData.getGold()<=0){
    	menuCurMaxNum = 0;
    }
}

/**
 * Works like buyFoodMaterial for the four entries of adPayNum. The amounts are summed directly as
 * gold and coupon costs, with no unit price. The totals of the other entries are reserved from
 * each balance.
 */
public void PayMaterial() {
    PayGoldPrice = 0;
    PayGoldPrice2 = 0;
    PayCouPonPrice = 0;
    PayCouPonPrice2 = 0;
    for (int i = 0; i < 4; i++) {
        if (SelectPayMatId != i) {
            PayGoldPrice += adPayNum[i][0].getValue();
            PayCouPonPrice += adPayNum[i][1].getValue();
        }
        PayGoldPrice2 += adPayNum[i][0].getValue();
        PayCouPonPrice2 += adPayNum[i][1].getValue();
    }
    // For example, with gold 2000 and 500 reserved by the other entries, up to 1500 gold may go to
    // the selected one.
    PayGoldCurMaxNum = restData.getGold() - PayGoldPrice;
    PayCouPonCurMaxNum = restData.getCoupon() - PayCouPonPrice;
    // Each maximum is capped independently: 500000 for gold and 1000 for coupons.
    if(PayGoldCurMaxNum>500000){
    	 PayGoldCurMaxNum = 500000;
    }
    if(PayCouPonCurMaxNum>1000){
    	PayCouPonCurMaxNum = 1000;
    }
    
    // A balance of zero or less forces its maximum to 0.
    if( restData.getGold()<=0){
    	PayGoldCurMaxNum = 0;
    }
    if( restData.getCoupon()<=0){
    	PayCouPonCurMaxNum = 0;
    }
}

}
