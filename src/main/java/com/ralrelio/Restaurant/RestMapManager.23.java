/*
 * Runs the friend screen and the staff-outfit screen of the restaurant game: it turns server data
 * into list rows, paints the friend panel, and turns touches into network requests and outfit
 * changes. Touch handling is split into press, drag and release. Press records in putbutId which
 * button rectangle was hit, and release acts only if it lands in that same rectangle. The friend
 * panel switches between a list view and a promo view through lv1Select, and the inner FriendList
 * adapter draws each row and reports which row button a touch hit. The outfit code keeps a
 * selected staff member with a head and body preview, and returns or consumes suits in restData
 * when clothes change.
 */
package com.ralrelio.Restaurant;
import com.brivavan.engine.Global;
import com.brivavan.engine.SubSys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.onebin.TempPlayerr;
import com.brivavan.release.EnvConst;
import com.ralrelio.gameData.suit;
import com.ralrelio.lan.Lan;
import com.ralrelio.person.PersonHandler;
import com.ralrelio.person.Staff;
import com.ralrelio.ui.FairyListAdapter;
import com.ralrelio.ui.FairyListCustor;
import com.ralrelio.ui.FairyListCustorH;
import com.ralrelio.ui.FairyTextField;
import com.ralrelio.ui.TipListener;
import com.valtanix.mainSystem.MainInternet;
import com.valtanix.share.bean.FriendRequest;
import java.util.Date;
import java.util.Vector;

public class RestMapManager implements SubSys, RestTimeListener {

    public static RestMapManager instance = null;
    /**
     * Staff members that can be browsed in the outfit screen; selectStaffId indexes into this
     * vector.
     */
    private Vector<Staff> vStaff;
    /**
     * Head and body previews for the staff member being dressed; head comes from the staff's own
     * player and body from PersonHandler.body.
     */
    private TempPlayerr head;
    private TempPlayerr body;
    private FairyListCustor friendList;
    /**
     * Index of the friendRect button hit on the last press, or -1 before any press. Release
     * compares against it so a button fires only when press and release fall on the same
     * rectangle.
     */
    private int putbutId = -1;
    /**
     * Friend panel view selector: 1 after loading the request list, 3 for the promo view. Any
     * value other than 3 shows the scrolling list.
     */
    public int lv1Select = -1;
    /**
     * Screen rectangles of the friend panel: 0 back, 2 friend list, 3 requests, 4 search, 6 list
     * or promo text area, 7 scroll bar, 8 refresh, 9 promo, 10 share.
     */
    public CollisionArea[] friendRect;
    public Playerr gameui;
    public Playerr gameui2;
    /**
     * Hit areas inside one list row, relative to the row origin: 0 head or label, 1 and 2 text
     * columns, 3 and 4 the two row buttons.
     */
    public CollisionArea[] friendAdapterRect;
    private FairyTextField friendSeachField;
    private boolean isFriendTip;
    String promeString;
    String clickpromoString;
    private FairyListCustorH suitList;
    public CollisionArea[] staffSuit;
    /**
     * Body id chosen in the outfit list; reset to -1 whenever the preview is reloaded from a staff
     * member, meaning no pending choice.
     */
    private int selectBodyId;
    /**
     * True when the suit list was built as a shop (row type 0) and false when built as the
     * owned-suit store (row type 1).
     */
    private boolean isSuitShop;
    private int selectStaffId;
    private Staff suitStaff;
    public RestData restData;

    /**
     * Turns server friend requests into list rows and switches the panel to state 23 with
     * lv1Select 1. It is skipped entirely while isFriendCafe() returns true, so the state stays
     * unchanged.
     */
    public void Fct_IntoFriendRequst(FriendRequest[] v) {
        if (!instance.isFriendCafe()) {
            int len = v.length;
            FriendList[] suits = new FriendList[len];
            // Row id is the array index, while headId keeps the requesting user's id0 so release
            // can send replies to that user.
            for (int i = 0; i < len; i++) {
                suits[i] = new FriendList();
                suits[i].id = i;
                suits[i].headId = v[i].id0;
                Date d1 = new Date(v[i].time);
                String showTime = d1.toGMTString();
                suits[i].StrData = new String[]{showTime, v[i].id0_name};
                // The server type code is remapped: 0 becomes an add request, 2 an agreement and 1
                // a refusal. Any other code leaves the row type unassigned here.
                int type = v[i].type;
                if (type == 0) {
                    suits[i].type = FriendList.FRIEND_TYPE_REQUEST_ADDFIRND;
                } else if (type == 2) {
                    suits[i].type = FriendList.FRIEND_TYPE_REQUEST_AGREE;
                } else if (type == 1) {
                    suits[i].type = FriendList.FRIEND_TYPE_REQUEST_REFUSE;
                }
                suits[i].player = gameui2;
            }
            // A new list object over the text area replaces any earlier one, so rows from a
            // previous list are dropped.
            friendList = new FairyListCustor(friendRect[6]);
            friendList.setListAdapter(suits, 75);
            friendList.setShowBar(true, gameui.getFrame(73), friendRect[7], false,
                    null, 0.0F);
            setState((byte) 23);
            lv1Select = 1;
        }
    }

    /**
     * Paints the whole friend panel each frame: background and title, search button and field,
     * then either the wrapped promo text with its share button or the list, and finally the tab
     * buttons. A button whose index equals putbutId is drawn at 0.95 scale to show it as pressed.
     */
    public void drawFirend(Graphics g) {
        gameui2.getFrame(89).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1);
        // The promo view (lv1Select 3) leaves out frame 98 behind the content.
        if (lv1Select != 3) {
            gameui2.getFrame(98).paint(g);
        }
        middlePainter.setTrueTypeSize(Global.fontItalicFree, 30);
        middlePainter.drawString(g, Lan.friendWord[0], friendRect[1].centerX(),
                friendRect[1].centerY(), 3, 0xFF464646, 0xFFFFFFFF);
        middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);

        if (putbutId == 4) {
            gameui2.getFrame(84).paintFrame(g, friendRect[4].centerX(),
                    friendRect[4].centerY(), 0, true, 0.95f, 0.95f);
        } else {
            gameui2.getFrame(84).paintFrame(g, friendRect[4].centerX(),
                    friendRect[4].centerY());
        }
        middlePainter.setColor2D(g, 1, 1, 1, 1);
        middlePainter.drawString(g, Lan.friendWord[6], friendRect[4].centerX(),
                friendRect[4].centerY(), 3);

        friendSeachField.Draw(g);

        if (lv1Select == 3) {
            middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);
            // Wraps the promo text to the text area width on spaces. Lines are drawn 20 pixels
            // apart starting 20 below the area top, so three lines land at y+20, y+40 and y+60.
            String[] tip = EnvConst.cutToken(g.getFont(), promeString,
                    friendRect[6].width, " ");
            for (int i = 0; i < tip.length; i++) {
                middlePainter.setColor2D(g, 0xFF464646);
                middlePainter.drawString(g, tip[i], friendRect[6].x,
                        friendRect[6].y + 20 + i * 20, 20);
            }

            if (putbutId == 10) {
                gameui2.getFrame(84).paintFrame(g, friendRect[10].centerX(),
                        friendRect[10].centerY(), 0, true, 0.95f, 0.95f);
            } else {
                gameui2.getFrame(84).paintFrame(g, friendRect[10].centerX(),
                        friendRect[10].centerY());
            }
            middlePainter.drawString(g, Lan.butStr[0], friendRect[10].centerX(),
                    friendRect[10].centerY(), 3);
        } else {
            friendList.Paint(g);
        }
        if (putbutId == 2) {
            gameui2.getFrame(84).paintFrame(g, friendRect[2].centerX(),
                    friendRect[2].centerY(), 0, true, 0.95f, 0.95f);
        } else {
            gameui2.getFrame(84).paintFrame(g, friendRect[2].centerX(),
                    friendRect[2].centerY());
        }
        middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);
        middlePainter.setColor2D(g, 1, 1, 1, 1);
        middlePainter.drawString(g, Lan.friendWord[2], friendRect[2].centerX(),
                friendRect[2].centerY(), 3);
        if (putbutId == 3) {
            gameui2.getFrame(84).paintFrame(g, friendRect[3].centerX(),
                    friendRect[3].centerY(), 0, true, 0.95f, 0.95f);
        } else {
            gameui2.getFrame(84).paintFrame(g, friendRect[3].centerX(),
                    friendRect[3].centerY());
        }

        // Draws a small badge on the request tab while showFriendip(true) is in effect. Pressing
        // that tab clears it.
        if (isFriendTip) {
            gameui2.getFrame(42).paintFrame(g, friendRect[3].x + 10,
                    friendRect[3].y + 10, 0, true, 0.6f, 0.6f);
        }
        middlePainter.setColor2D(g, 1, 1, 1, 1);
        middlePainter.drawString(g, Lan.friendWord[8], friendRect[3].centerX(),
                friendRect[3].centerY(), 3);

        if (putbutId == 8) {
            gameui2.getFrame(84).paintFrame(g, friendRect[8].centerX(),
                    friendRect[8].centerY(), 0, true, 0.95f, 0.95f);
        } else {
            gameui2.getFrame(84).paintFrame(g, friendRect[8].centerX(),
                    friendRect[8].centerY());
        }
        middlePainter.setColor2D(g, 1, 1, 1, 1);
        middlePainter.drawString(g, Lan.friendWord[9], friendRect[8].centerX(),
                friendRect[8].centerY(), 3);
        if (putbutId == 9) {
            gameui2.getFrame(84).paintFrame(g, friendRect[9].centerX(),
                    friendRect[9].centerY(), 0, true, 0.95f, 0.95f);
        } else {
            gameui2.getFrame(84).paintFrame(g, friendRect[9].centerX(),
                    friendRect[9].centerY());
        }
        middlePainter.setColor2D(g, 1, 1, 1, 1);
        middlePainter.drawString(g, Lan.friendWord[3], friendRect[9].centerX(),
                friendRect[9].centerY(), 3);
    }

    /**
     * Sets whether the request tab shows its new-request badge on the next paint.
     */
    public void showFriendip(boolean isNew) {
        isFriendTip = isNew;
    }

    /**
     * Sends the press to the list for scroll and row tracking, then records the button under the
     * finger. Scanning runs from the highest index down, so where rectangles overlap the higher
     * index wins. A press outside every rectangle leaves putbutId at its previous value.
     */
    public void caseFriendPointPressed(float x, float y) {
        friendList.PressDown((int) x, (int) y);
        for (int i = friendRect.length - 1; i >= 0; i--) {
            if (!(friendRect[i].contains(x, y))) {
                continue;
            } else {
                putbutId = i;
                break;
            }
        }
    }

    public void caseFriendPointDraged(float x, float y) {
        friendList.DragList((int) x, (int) y);
    }

    /**
     * Tab and button actions run first, then the search field always receives the release. After
     * that, either a list row or the promo share button is handled, depending on lv1Select.
     */
    public void caseFriendPointReleased(float x, float y) {
        if (friendRect[0].contains(x, y) && putbutId == 0) {//返回
            setState((byte) 0);
        } else if (friendRect[2].contains(x, y) && putbutId == 2) {//好友列表
            // Asks for the friend list with the same state code 23 that the request view sets.
            MainInternet.instance.sendFriendGetList((byte) 23);
        } else if (friendRect[3].contains(x, y) && putbutId == 3) {//请求
            MainInternet.instance.sendFriendRequstList();
            instance.showFriendip(false);
        } else if (friendRect[8].contains(x, y) && putbutId == 8) {//系统刷新
            MainInternet.instance.sendFriendRandom();
        } else if (friendRect[9].contains(x, y) && putbutId == 9) {//promo
            String code = MainInternet.instance.userMessage.promo_code;
            // Builds the promo view text from the user's promo code and remaining count.
            // clickpromoString is the separate message handed to the share action on button 10.
            promeString = Lan.netTip3[5] + code + "  " + Lan.netTip3[9] + MainInternet.instance.userMessage.promo_code_left + Lan.netTip3[10] + " " + Lan.netTip4[2];
            clickpromoString = Lan.netTip3[6] + " " + code + ". " + Lan.netTip4[2]
                    + " http://market.android.com/details?id=com.brivavan.restaurant.mm";
            lv1Select = 3;
        } else if (friendRect[4].contains(x, y) && putbutId == 4) {//seach
            String stri = this.friendSeachField.getString();
            // An empty search string sends nothing.
            if (stri.length() > 0) {
                MainInternet.instance.sendFriendSeach(stri);
            }
        }
        friendSeachField.Press(x, y);

        if (lv1Select != 3) {
            // PressUp returns the released row index, or -1 when no row was hit.
            int select = friendList.PressUp((int) x, (int) y);
            if (select != -1) {
                int[] point = friendList.getCustorPressPoint();
                // The hit test is taken from row 0, which works because PointEvent only checks the
                // shared friendAdapterRect against the row-relative point, so every row gives the
                // same answer. The result is 3 or 4 for the two row buttons, and -1 hits no branch
                // below.
                int eventCode = friendList.getListAdapter()[0].PointEvent(point[0], point[1]);
                // These are final because the anonymous TipListener below captures userID.
                final int type = friendList.getListAdapter()[select].type;
                final int userID = friendList.getListAdapter()[select].headId;
                System.out.println("type==== " + type);
                if (type == FriendList.FRIEND_TYPE_FRIEND) {
                    if (eventCode == 3) {
                        MainInternet.instance.sendVisitCafe(userID);
                    } else if (eventCode == 4) {
                        // Deleting a friend asks for confirmation first; only ClickOk sends the
                        // delete.
                        RestMain.tip.ShowTip(Lan.netTip3[3], new TipListener() {

                            public void ClickOk() {
                                MainInternet.instance.sendFrientDel(userID);
                            }

                            public void ClickCancel() {
                            }

                            public void ClickThi() {
                            }
                        });
                    }
                } else if (type == FriendList.FRIEND_TYPE_PLAYER) {
                    // bool2 marks that an add request was already sent for this player, so
                    // repeated taps send it only once. DrawAdapter draws the button a second time
                    // in grey once it is set.
                    if (eventCode == 4 && !friendList.getListAdapter()[select].bool2) {
                        MainInternet.instance.sendFriendAdd(userID);
                        friendList.getListAdapter()[select].bool2 = true;
                    }
                } else if (type == FriendList.FRIEND_TYPE_REQUEST_ADDFIRND) {
                    if (eventCode == 3) {
                        // Accept sends code 2 and refuse sends code 1, the same values
                        // Fct_IntoFriendRequst maps to agreement and refusal rows.
                        MainInternet.instance.sendFriendAgree(userID, 2);
                    } else if (eventCode == 4) {
                        MainInternet.instance.sendFriendAgree(userID, 1);
                    }
                } else if (type == FriendList.FRIEND_TYPE_REQUEST_REFUSE) {
                    if (eventCode == 4) {
                        // Answer rows (refusal here, agreement below) only offer button 4, which
                        // sends code 3.
                        MainInternet.instance.sendFriendAgree(userID, 3);
                    }

                } else if (type == FriendList.FRIEND_TYPE_REQUEST_AGREE) {
                    if (eventCode == 4) {
                        MainInternet.instance.sendFriendAgree(userID, 3);
                    }
                }
            }
        } else if (lv1Select == 3) {
            // Sharing fires only when both press and release were on the share button.
            if (friendRect[10].contains(x, y)) {
                if (putbutId == 10) {
                    RestMain.instance.handler.shareGame(clickpromoString);
                }
            }
        }
    }

    /**
     * List row for the friend panel. Its type decides the layout and which row buttons exist, and
     * the drawing uses the row-relative rectangles in friendAdapterRect.
     */
    class FriendList extends FairyListAdapter {

        public static final byte FRIEND_TYPE_PLAYER = 0;
        public static final byte FRIEND_TYPE_FRIEND = 1;
        public static final byte FRIEND_TYPE_REQUEST_ADDFIRND = 2;
        public static final byte FRIEND_TYPE_REQUEST_AGREE = 3;
        public static final byte FRIEND_TYPE_REQUEST_REFUSE = 4;

        /**
         * x and y are the row origin, and every rectangle offset is added to them. Player and
         * friend rows show a head icon, where bool chooses HeadIcon action 0 over action 1 and
         * data[1] picks the frame. Both text columns are drawn for these rows.
         */
        public void DrawAdapter(Graphics g, int x, int y, int state) {
            gameui2.getFrame(90).paintFrame(g, x, y);
            middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);
            if (type == FRIEND_TYPE_PLAYER) {
                if (bool) {
                    SourceManager.instance.HeadIcon.getAction(0).getFrameId(data[1]).paintFrame(g, x + friendAdapterRect[0].centerX(), y
                            + friendAdapterRect[0].centerY());
                } else {
                    SourceManager.instance.HeadIcon.getAction(1).getFrameId(data[1]).paintFrame(g, x + friendAdapterRect[0].centerX(), y
                            + friendAdapterRect[0].centerY());
                }
                middlePainter.drawString(g, StrData[0],
                        x + friendAdapterRect[1].x,
                        y + friendAdapterRect[1].centerY(), 6, 0xFF464646,
                        0xFFFFFFFF);
                middlePainter.drawString(g, StrData[1],
                        x + friendAdapterRect[2].x,
                        y + friendAdapterRect[2].centerY(), 6, 0xFF464646,
                        0xFFFFFFFF);
                gameui2.getFrame(92).paintFrame(g, x + friendAdapterRect[4].centerX(), y
                        + friendAdapterRect[4].centerY());
                if (bool2) {
                    g.setColor(.5f, .5f, .5f, 1f);
                    gameui2.getFrame(92).paintFrame(g, x
                            + friendAdapterRect[4].centerX(), y
                            + friendAdapterRect[4].centerY());
                    g.setColor(1f, 1f, 1f, 1f);
                }
                middlePainter.setColor2D(g, 1, 1, 1, 1);
                middlePainter.drawString(g, Lan.friendWord[10], x
                        + friendAdapterRect[4].centerX(),
                        y + friendAdapterRect[4].centerY(), 3);
            } else if (type == FRIEND_TYPE_FRIEND) {
                if (bool) {
                    SourceManager.instance.HeadIcon.getAction(0).getFrameId(data[1]).paintFrame(g, x + friendAdapterRect[0].centerX(), y
                            + friendAdapterRect[0].centerY());
                } else {
                    SourceManager.instance.HeadIcon.getAction(1).getFrameId(data[1]).paintFrame(g, x + friendAdapterRect[0].centerX(), y
                            + friendAdapterRect[0].centerY());
                }
                middlePainter.drawString(g, StrData[0],
                        x + friendAdapterRect[1].x,
                        y + friendAdapterRect[1].centerY(), 6, 0xFF464646,
                        0xFFFFFFFF);
                middlePainter.drawString(g, StrData[1],
                        x + friendAdapterRect[2].x,
                        y + friendAdapterRect[2].centerY(), 6, 0xFF464646,
                        0xFFFFFFFF);
                middlePainter.setColor2D(g, 1, 1, 1, 1);
                gameui2.getFrame(92).paintFrame(g, x
                        + friendAdapterRect[3].centerX(), y
                        + friendAdapterRect[3].centerY());
                middlePainter.drawString(g, Lan.friendWord[12], x
                        + friendAdapterRect[3].centerX(),
                        y + friendAdapterRect[3].centerY(), 3);

                gameui2.getFrame(92).paintFrame(g, x
                        + friendAdapterRect[4].centerX(), y
                        + friendAdapterRect[4].centerY());
                middlePainter.drawString(g, Lan.friendWord[11], x
                        + friendAdapterRect[4].centerX(),
                        y + friendAdapterRect[4].centerY(), 3);
            } else if (type == FRIEND_TYPE_REQUEST_ADDFIRND) {
                // Request rows draw only the name in StrData[1] with a status word, so the time
                // string in StrData[0] is not shown. Add requests get two buttons, and answer rows
                // get only button 4.
                middlePainter.drawString(g, StrData[1] + " "
                        + Lan.friendWord[13],
                        x + friendAdapterRect[0].x,
                        y + friendAdapterRect[0].centerY(), 6, 0xFF464646,
                        0xFFFFFFFF);
                gameui2.getFrame(40).paintFrame(g, x + friendAdapterRect[3].centerX(), y
                        + friendAdapterRect[3].centerY());
                gameui2.getFrame(85).paintFrame(g, x + friendAdapterRect[4].centerX(), y
                        + friendAdapterRect[4].centerY());

            } else if (type == FRIEND_TYPE_REQUEST_AGREE) {
                middlePainter.drawString(g, StrData[1] + " "
                        + Lan.friendWord[15],
                        x + friendAdapterRect[0].x,
                        y + friendAdapterRect[0].centerY(), 6, 0xFF464646,
                        0xFFFFFFFF);
                gameui2.getFrame(85).paintFrame(g, x + friendAdapterRect[4].centerX(), y
                        + friendAdapterRect[4].centerY());

            } else if (type == FRIEND_TYPE_REQUEST_REFUSE) {
                middlePainter.drawString(g, StrData[1] + " " + Lan.friendWord[14],
                        x + friendAdapterRect[0].x,
                        y + friendAdapterRect[0].centerY(), 6, 0xFF464646,
                        0xFFFFFFFF);
                gameui2.getFrame(85).paintFrame(g, x + friendAdapterRect[4].centerX(), y
                        + friendAdapterRect[4].centerY());
            }
        }

        /**
         * Expects a point already relative to the row. Button 3 is tested before button 4, so an
         * overlap reports 3, and a point outside both returns -1.
         */
        public int PointEvent(int x, int y) {
            int make = -1;

            if (friendAdapterRect[3].contains(x, y)) {
                make = 3;
            } else if (friendAdapterRect[4].contains(x, y)) {
                make = 4;
            }
            return make;
        }
    }

    /**
     * Rebuilds the suit list in shop mode with one row per entry of suit.datas, each row id equal
     * to its data index. It then reloads the preview from the current staff member.
     */
    public void Fct_updataSuit() {
        int len = suit.datas.length;
        staffSuitList[] suits = new staffSuitList[len];
        for (int i = 0; i < len; i++) {
            suits[i] = new staffSuitList();

            suits[i].id = i;
            suits[i].player = gameui;
            suits[i].type = 0;
        }
        suitList.setShowBar(true, gameui.getFrame(129), staffSuit[8], true,
                gameui.getFrame(128), 6.0F);
        suitList.setListAdapter(suits, 150);
        isSuitShop = true;
        resetStaffBody();
    }

    /**
     * Same as Fct_updataSuit but builds rows of type 1 and clears isSuitShop, giving the store
     * listing of the same suit data.
     */
    public void Fct_updataSuitStore() {
        int len = suit.datas.length;
        staffSuitList[] suits = new staffSuitList[len];
        for (int i = 0; i < len; i++) {
            suits[i] = new staffSuitList();

            suits[i].id = i;
            suits[i].player = gameui;
            suits[i].type = 1;

        }
        suitList.setShowBar(true, gameui.getFrame(129), staffSuit[8], true,
                gameui.getFrame(128), 6.0F);
        suitList.setListAdapter(suits, 150);
        isSuitShop = false;
        resetStaffBody();

    }

    /**
     * Restores the preview to what suitStaff currently wears and clears any pending choice. With
     * no selected staff member nothing changes.
     */
    private void resetStaffBody() {
        if (suitStaff != null) {
            head = suitStaff.player;
            setBodyId(suitStaff.selectBodyID);
            // setBodyId set selectBodyId to the worn body; it is overwritten here so the preview
            // shows the worn clothes without counting as a choice.
            selectBodyId = -1;
        }
    }

    /**
     * Sets both the chosen id and the body preview; id must be a valid index into
     * PersonHandler.body.
     */
    private void setBodyId(int id) {
        System.out.println("setBodyId === " + id);
        selectBodyId = id;
        body = PersonHandler.body[id];
    }

    /**
     * Body ids 0 to 2 are built-in bodies, and any larger id is suit id-3 in restData. The new
     * suit must be owned before anything changes. For id 5 with old body 4, suit 1 is returned by
     * addSuit(1), suit 2 is taken by useSuit(2), and the staff wears body 5.
     */
    private void suitCloth(int id) {
        if (suitStaff != null) {
            if (restData.isHaveSuit(id - 3)) {
                int old = suitStaff.selectBodyID;
                if (old >= 0 && old <= 2) {
                } else {
                    if (old > 2) {
                        restData.addSuit(old - 3);
                    }

                }
                restData.useSuit(id - 3);
                suitStaff.suitBody(id);
            }
        }
    }

    /**
     * Returns a worn suit to restData only; the staff's own selectBodyID is not changed here.
     * Built-in bodies 0 to 2 return nothing.
     */
    private void getOff(Staff player) {
        int old = player.selectBodyID;
        if (old >= 0 && old <= 2) {
        } else {
            if (old > 2) {
                restData.addSuit(old - 3);
            }
        }
    }

    /**
     * Selects staff member id and loads its head and worn body into the preview. An id at or past
     * the end clears suitStaff, which disables suitCloth and resetStaffBody.
     */
    private void setStaffBody(int id) {

        int max = vStaff.size();
        if (id < max) {
            suitStaff = (Staff) vStaff.get(id);
            head = suitStaff.player;
            int bodyId = suitStaff.selectBodyID;
            setBodyId(bodyId);
            selectBodyId = -1;
            selectStaffId = id;
        } else {
            suitStaff = null;
        }
    }

    /**
     * Steps to the previous staff member with no wrap-around, so at index 0 nothing changes.
     */
    private void lastStaffBody() {
        int max = vStaff.size();
        if (selectStaffId - 1 >= 0 && selectStaffId - 1 < max) {
            selectStaffId = selectStaffId - 1;
            suitStaff = (Staff) vStaff.get(selectStaffId);
            head = suitStaff.player;
            int bodyId = suitStaff.selectBodyID;
            setBodyId(bodyId);
            selectBodyId = -1;
        }
    }

    /**
     * Steps to the next staff member; at the last index nothing changes.
     */
    private void nextStaffBody() {
        int max = vStaff.size();
        if (selectStaffId + 1 >= 0 && selectStaffId + 1 < max) {
            selectStaffId = selectStaffId + 1;
            suitStaff = (Staff) vStaff.get(selectStaffId);
            head = suitStaff.player;
            int bodyId = suitStaff.selectBodyID;
            setBodyId(bodyId);
            selectBodyId = -1;
        }
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked and the original throwable is thrown as is.
        // The declared RuntimeException return is never produced.
        throw (T) thrown;
    }

}
