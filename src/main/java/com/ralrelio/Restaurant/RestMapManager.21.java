/*
 * Builds and drives the restaurant's ranking, message and friend-list panels, and simulates how
 * many of the owned dishes sell. Each Fct_Into method turns server beans into list rows, wraps
 * them in a FairyListCustor placed on a layout rectangle, switches state and sets lv1Select, which
 * drawRank then reads to pick the highlighted tab and the body to paint. Pointer input must arrive
 * as press, drag, release: the press records the hit rectangle in putbutId, and the release acts
 * only when the finger lifts inside that same rectangle. caleMenuBuy draws up to five owned dishes
 * and sells random ones from storage until a target count is met or ingredients run out.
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
import com.ralrelio.gameData.Menu;
import com.ralrelio.lan.Lan;
import com.ralrelio.ui.FairyListCustor;
import com.valtanix.mainSystem.MainInternet;
import com.valtanix.share.bean.Cafe;
import com.valtanix.share.bean.Message;
import com.valtanix.share.bean.User;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class RestMapManager implements SubSys, RestTimeListener {
    /**
     * Fct_IntoMessage calls isFriendCafe through this static rather than through this, so it must
     * be assigned before that method runs.
     */
    public static RestMapManager instance;
    /**
     * Current tab: 0 visit ranking, 1 like ranking, 2 random list, 3 friend list; drawRank paints
     * no body for -1 or 3.
     */
    public int lv1Select = -1;
    public Playerr gameui;
    public Playerr gameui2;
    public FoodManager foodManager;
    public RestData restData;

    public CollisionArea[] messageRect;
    public CollisionArea[] rankRect;
    public CollisionArea[] rankRectRandom;
    public CollisionArea[] friendListRect;
    private FairyListCustor cafeRank;
    private FairyListCustor friendList;

    /**
     * Returns one row per chosen dish as {menuId, portions sold, summed price}. Sales stop at
     * totleNum portions, when every chosen dish has run out of ingredients, or after 10000
     * attempts. The count is checked only after a sale, so a totleNum of 0 still sells one
     * portion.
     */
    private int[][] caleMenuBuy(int totleNum) {
        byte[] buyAllRateRoid2 = this.foodManager.getHadFood();
        IntArray buyAllRate2 = new IntArray();
        for (byte value : buyAllRateRoid2) {
            buyAllRate2.add(value);
        }
        
        IntArray slectBuymenu = new IntArray();
        
        // Five or fewer owned dishes are all taken in order; otherwise five distinct ones are
        // drawn, since each pick is removed from the pool before the next draw.
        if(buyAllRate2.size <= 5){
        	slectBuymenu.addAll(buyAllRate2);
        }else{
	        for (int i = 0; i < 5; i++) {
	            int id = Tool.getRandom(buyAllRate2.size);
	            int menuId = buyAllRate2.get(id);
	            buyAllRate2.removeIndex(id);
	            slectBuymenu.add(menuId);
	        }
        }
        
        System.out.println(slectBuymenu.toString());
        // Rows follow the chosen order at this point; later removals from slectBuymenu do not move
        // them, which is why a sale looks its row up by id instead of by index.
        int[][] foodIdNumPrice = new int[slectBuymenu.size][3];
        
        for(int index=0;index<foodIdNumPrice.length;index++){
        	foodIdNumPrice[index][0] =  slectBuymenu.get(index);
        }
        
        int totleSellNum = 0;
        
        int i = 0;
        while (true) {
        	
            int id = Tool.getRandom(slectBuymenu.size);
            int menuId = slectBuymenu.get(id);

            int Vegetable = Menu.datas[menuId].Vegetable;
            int Meet = Menu.datas[menuId].Meet;
            int Seafood = Menu.datas[menuId].Seafood;
            int Other = Menu.datas[menuId].Other;
            // Per the existing comment, -1 means storage covered the dish; any other result is
            // treated as a shortfall and drops the dish.
            int consumeStorage = restData.removeFood(Vegetable, Meet, Seafood, Other);

            if (consumeStorage == -1) {//这道菜的食材足够	
            	
            	for(int index=0;index<foodIdNumPrice.length;index++){
            		if(foodIdNumPrice[index][0] == menuId){
            			foodIdNumPrice[index][1] ++;
            			// The price is added per portion, so three sales of a dish priced 20 leave
            			// {id, 3, 60}.
            			foodIdNumPrice[index][2] += this.foodManager.getMenuPrice(menuId);
            			totleSellNum ++;
                		break;
            		}
            	}

                if (totleSellNum >= totleNum) {
                    break;
                }
            } else {
                // A dish that ran short keeps its row with whatever it had sold before; it is only
                // no longer drawn.
                slectBuymenu.removeIndex(id);
                if (slectBuymenu.size <= 0) {//没有符合要求的
                    break;
                }
            }
            // Failed draws count too, so the cap bounds the loop even if nothing ever sells.
            if (++i >= 10000) {
                System.err.println("flag  大于  10000");
                break;
            }
        }
        
        System.out.println("菜信息");
        for(int index=0;index<foodIdNumPrice.length;index++){
        	System.out.println("food sell   " + foodIdNumPrice[index][0] +"   "+ foodIdNumPrice[index][1] +"   "+ foodIdNumPrice[index][2]);
        }
        
        return foodIdNumPrice;
    }

    //1 排行列表 
	public void Fct_IntoRank(ArrayList<Cafe> ranks, int type) {
        // Type 0 fills the stat columns with like, like_score and score; any other type uses visit
        // and visit_score. Row ids are list positions, and headId holds the owner's user_id, which
        // a tap later passes to sendVisitCafe.
        Cafe temp;
        RankList[] adapters = new RankList[ranks.size()];
        if (type == 0) {
            for (int i = 0; i < adapters.length; i++) {
                temp = ranks.get(i);
                adapters[i] = new RankList();
                adapters[i].id = i;
                adapters[i].headId = temp.user_id;
                adapters[i].what1 = temp.name;
                adapters[i].StrData = new String[]{"" + temp.like, "" + temp.like_score, "" + temp.score};
                adapters[i].type = 0;	
                adapters[i].player = gameui2;
            }
        }else{
            for (int i = 0; i < adapters.length; i++) {
                temp = ranks.get(i);
            	adapters[i] = new RankList();
                adapters[i].id = i;
                adapters[i].headId = temp.user_id;
                adapters[i].what1 = temp.name;
                adapters[i].StrData = new String[]{"" + temp.visit, "" + temp.visit_score, "" + temp.score};
                adapters[i].type = 0;	
                adapters[i].player = gameui2;
            }
        }

        // A new list is built on every call, so scroll position is not kept; rankRect[2] bounds
        // the rows and rankRect[3] the scroll bar.
        cafeRank = new FairyListCustor(rankRect[2]);
        cafeRank.setListAdapter(adapters, 45);
        cafeRank.setShowBar(true, gameui.getFrame(73), rankRect[3], false, null, 0.0F);

        setState((byte) 21);
        // Like data selects tab 1 and visit data tab 0, matching the buttons on release, where
        // rankRect[1] requests likes and rankRect[0] visits.
        if (type == 0) {
            lv1Select = 1;
        } else {
            lv1Select = 0;
        }
    }
    
	//random rank list
    public void Fct_IntoRankRandom(Cafe[] cafeList){
        // Rows use the visit fields like the visit ranking, but sit on rankRectRandom[0] with the
        // bar on rankRectRandom[1], and the tab becomes 2.
        Cafe temp;
        RankList[] adapters = new RankList[cafeList.length];
        for (int i = 0; i < adapters.length; i++) {
        	temp = cafeList[i];
        	adapters[i] = new RankList();
            adapters[i].id = i;
            adapters[i].headId = temp.user_id;
            adapters[i].what1 = temp.name;
            adapters[i].StrData = new String[]{"" + temp.visit, "" + temp.visit_score, "" + temp.score};
            adapters[i].type = 0;	
            adapters[i].player = gameui2;
        }

        cafeRank = new FairyListCustor(rankRectRandom[0]);
        
        cafeRank.setListAdapter(adapters, 45);
        cafeRank.setShowBar(true, gameui.getFrame(73), rankRectRandom[1], false, null, 0.0F);

        setState((byte) 21);
        lv1Select = 2;
    }

    /**
     * Paints the panel, title and three tabs, then the body chosen by lv1Select. Rows and the
     * scroll bar come from cafeRank, so one of the rank-opening methods must have run first.
     */
    private void drawRank(Graphics g) {
        //分额面板
        gameui2.getFrame(72).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1.0F);
        //提示
        middlePainter.setTrueTypeSize(Global.fontItalicFree, 30);
        middlePainter.setColor2D(g, 1f, 1f, 1f, 1f);
        middlePainter.drawString(g, Lan.rankWord[0], rankRect[5].centerX(), rankRect[5].centerY(), 3, -12171706, -1);
        middlePainter.setTrueTypeSize(Global.fontItalicFree, 23);

        // tab button rects and their label words
        int[] num = new int[]{
                0, 1, 8
        };

        int[] word = new int[]{
                1, 2, 4
        };

        // num maps a tab to its rankRect index and word to its Lan.rankWord index, so tab 2 sits
        // on rankRect[8] with rankWord[4]. The selected tab's frame is drawn 10 px further left
        // and its label 5 px further left (x+15 against x+20).
        for (int i = 0; i <= 2; i++) {
            if (lv1Select == i) {
                //滚动
                gameui2.getFrame(73).paintFrame(g, rankRect[num[i]].centerX(), rankRect[num[i]].centerY());
                //text
                middlePainter.setColor2D(g, 0f, 0f, 0f, 1f);
                middlePainter.drawString(g, Lan.rankWord[word[i]], rankRect[num[i]].x + 15.0F, rankRect[num[i]].centerY(), 6);
            } else {
                //滚动
            	gameui2.getFrame(73).paintFrame(g, rankRect[num[i]].centerX() + 10.0F, rankRect[num[i]].centerY());
                //text
                middlePainter.setColor2D(g, 0f, 0f, 0f, 1f);
                middlePainter.drawString(g, Lan.rankWord[word[i]], rankRect[num[i]].x + 20.0F, rankRect[num[i]].centerY(), 6);
            }
        }

        // Tabs 0 and 1 show the player's own rank and score from netCache in rankRect[6] and [7];
        // tab 1 also repaints the two tab labels over its body frame. Tab 2 uses frame 99 and
        // shows no own rank.
        switch (lv1Select) {
            case 0:
                gameui2.getFrame(81).paint(g);
                cafeRank.Paint(g);

                //rank
                middlePainter.setTrueTypeSize(Global.fontItalicFree, 23);
                middlePainter.setColor2D(g, 1f, 1f, 1f, 1f);
                middlePainter.drawString(g, MainInternet.instance.netCache.myRank + "", rankRect[6].centerX(), rankRect[6].centerY(), 3);
                //score
                middlePainter.setColor2D(g, 1f, 1f, 1f, 1f);
                middlePainter.drawString(g, MainInternet.instance.netCache.myScore + "", rankRect[7].centerX(), rankRect[7].centerY(), 3);
                break;
            case 1:
                gameui2.getFrame(81).paint(g);
                cafeRank.Paint(g);
                //rank
                middlePainter.setTrueTypeSize(Global.fontItalicFree, 23);
                middlePainter.setColor2D(g, 1f, 1f, 1f, 1f);
                middlePainter.drawString(g, MainInternet.instance.netCache.myRank + "", rankRect[6].centerX(), rankRect[6].centerY(), 3);
                //score
                middlePainter.setColor2D(g, 1f, 1f, 1f, 1f);
                middlePainter.drawString(g, MainInternet.instance.netCache.myScore + "", rankRect[7].centerX(), rankRect[7].centerY(), 3);

                middlePainter.setTrueTypeSize(Global.fontItalicFree, 23);
            	middlePainter.setColor2D(g, 0f, 0f, 0f, 1f);
                middlePainter.drawString(g, Lan.rankWord[1], rankRect[0].x + 20.0F, rankRect[0].centerY(), 6);
                middlePainter.setColor2D(g, 0f, 0f, 0f, 1f);
                middlePainter.drawString(g, Lan.rankWord[2], rankRect[1].x + 15.0F, rankRect[1].centerY(), 6);
                break;
            case 2:
                gameui2.getFrame(99).paint(g);
                cafeRank.Paint(g);
                break;
        }
    }

    /**
     * Index of the rankRect hit by the last press, -1 until then; a press outside every rectangle
     * leaves the earlier value in place.
     */
    private int putbutId = -1;
    
    /**
     * The list sees the press first, then the lowest-indexed rectangle containing the point wins
     * where rectangles overlap.
     */
    public void caseRankPointPressed(float x, float y) {
        cafeRank.PressDown((int) x, (int) y);

        for (int i = 0; i < rankRect.length; i++) {
            if (rankRect[i].contains(x, y)) {
                putbutId = i;
                break;
            }
        }

    }

    public void caseRankPointDragged(float x, float y) {
        cafeRank.DragList((int) x, (int) y);
    }

    public void caseRankPointReleased(float x, float y) {
        // Closing needs both the press and the release inside rankRect[4]; it returns to state 0
        // without passing the release to the list.
        if (rankRect[4].contains(x, y) && putbutId == 4) {
            setState((byte) 0);       
        } else {
            // PressUp gives the released row index or -1. The hit test goes through the first
            // adapter's PointEvent at the recorded press point, while the visit request uses the
            // released row's headId.
            int succ = cafeRank.PressUp((int) x, (int) y);
            if (succ != -1) { //touch up not empty one
                int[] point = cafeRank.getCustorPressPoint();
                int v =  cafeRank.getListAdapter()[0].PointEvent(point[0], point[1]);
        		if(v == 0){
					MainInternet.instance.sendVisitCafe(cafeRank.getListAdapter()[succ].headId);
				}
            }
            // Each tab sends its request only when press and release fell in the same rectangle,
            // so a drag across tabs does nothing.
            if (rankRect[0].contains(x, y) && putbutId == 0) {
        		MainInternet.instance.sendRankVisit();
            } else if (rankRect[1].contains(x, y) && putbutId == 1) {
        		MainInternet.instance.sendRankLike();
            } else if (rankRect[8].contains(x, y) && putbutId == 8) {
        		MainInternet.instance.sendRankRandom();
            } 
        }
        
    }
    
    //message
    
    private FairyListCustor msgList;
    private boolean isMessageTip;
    
	public void showMessageip(boolean b) {
		this.isMessageTip = b;
	}
	
    //2 message page 
	public void Fct_IntoMessage(Message msgs[]) {
    	
    	// In a friend's cafe the message list is not built and the state stays as it was.
    	if(instance.isFriendCafe()){
    		return;
    	}
    	
        MessageList[] adapters = new MessageList[msgs.length];
    	// time is read as epoch milliseconds and shown in GMT+8 whatever the device zone is; if
    	// formatting throws, the label stays the literal text null.
    	SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    	df.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        for (int i = 0; i < adapters.length; i++) {
        	adapters[i] = new MessageList();
            adapters[i].id = i;
            // Here headId carries msg_id, not a user id; id0 and id1 go in data, and isRead and
            // content ride along for the row to draw.
            adapters[i].headId = msgs[i].msg_id;
            adapters[i].data = new int[]{msgs[i].id0, msgs[i].id1};
            adapters[i].bool = msgs[i].isRead;
            String sendTime = "null";
            try {
            	Date dd = new Date(msgs[i].time);
				sendTime = df.format(dd);
            } catch (Exception e) {
				e.printStackTrace();
			}
            adapters[i].StrData = new String[]{sendTime};
            adapters[i].obj = msgs[i].content;	
            adapters[i].player = gameui2;
        }
        
        // Message rows get 85 per entry against 45 for rankings, with the list on messageRect[0]
        // and the bar on messageRect[1]; tab 0 is set.
        msgList = new FairyListCustor(messageRect[0]);
        msgList.setListAdapter(adapters, 85);
        msgList.setShowBar(true, gameui.getFrame(73), messageRect[1], false, null, 0.0F);
        setState((byte) 22);
        lv1Select = 0;
	}

	/**
	 * Friend rows reuse RankList with type 1, carrying icon and sex in data and nickname then name
	 * in StrData. They share state 22 with the message page, and lv1Select 3 is what tells the two
	 * apart; friendListRect[0] holds the rows and friendListRect[3] the bar.
	 */
	public void Fct_IntoMessageFriend(User temp[]) {
        RankList[] adapters = new RankList[temp.length];

        for (int i = 0; i < adapters.length; i++) {
            adapters[i] = new RankList();
            adapters[i].id = i;
            adapters[i].headId = temp[i].user_id;
            adapters[i].data = new int[]{temp[i].user_icon, temp[i].user_sex};
            adapters[i].StrData = new String[]{temp[i].user_nick, temp[i].user_name};
            adapters[i].type = 1;		
            adapters[i].player = gameui2;
        }
        friendList = new FairyListCustor(friendListRect[0]);
        friendList.setListAdapter(adapters, 80);
        friendList.setShowBar(true, gameui.getFrame(73), friendListRect[3], false, null, 0.0F);
        setState((byte) 22);
        lv1Select = 3;
    }
}
