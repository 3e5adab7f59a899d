/*
 * Draws the rows of three scrolling lists: staff cards, outfit (suit) cards and quest tasks. Each
 * adapter's DrawAdapter gets the row origin (x, y) and adds offsets taken from a CollisionArea
 * array (staffDetials, staffSuitCard, taskCustArea) to place every frame and string. Those arrays,
 * gameui and the outer data fields must be filled before any row is painted. The adapters read the
 * enclosing manager's state through RestMapManager.this: restData, suitStaff, staffUpdataSelect
 * and sortTask, plus its setClip and drawString helpers. Each PointEvent maps a touch inside a row
 * to a part index, or -1 for a miss.
 */
package com.ralrelio.Restaurant;

import com.brivavan.engine.Global;
import com.brivavan.engine.SubSys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.gameData.LevelExp;
import com.ralrelio.gameData.Quest;
import com.ralrelio.gameData.suit;
import com.ralrelio.lan.Lan;
import com.ralrelio.person.Staff;
import com.ralrelio.ui.FairyListAdapter;
import com.ralrelio.ui.FairyListCustor;
import com.ralrelio.ui.FairyListCustorH;

public class RestMapManager implements SubSys, RestTimeListener {
    /**
     * Static shared reference; the inner adapters do not use it and reach outer state through the
     * enclosing instance instead.
     */
    public static RestMapManager instance;

    private FairyListCustorH staffList;
    public RestData restData;
    private FairyListCustor taskList;
    /**
     * One flag per staff row id, read only when a staff row is drawn with selectState -2; its
     * length must cover every id that list draws.
     */
    private boolean[] staffUpdataSelect;
    /**
     * Staff whose outfit is being chosen; staffSuitList marks the row whose id + 3 equals its
     * selectBodyID, and null marks no row.
     */
    private Staff suitStaff;
    private int level;

    /**
     * Task order shown by taskList; the row id indexes this array directly, so it needs an entry
     * for every row.
     */
    private RestTask.Task[] sortTask;

    public Playerr gameui;

    /**
     * Row-relative areas of a staff card as the code uses them: 0 head, 1 name, 2 to 6 stars, 7
     * object, 8 charm, 9 speed, 10 artistry, 11 level, 12 price, 13 exp bar, 14 foster icon.
     */
    public CollisionArea[] staffDetials;
    /**
     * Element 0 bounds the experience bar horizontally; its x and right() are compared with
     * absolute bar positions.
     */
    public CollisionArea[] staffArea;
    public CollisionArea[] taskCustArea;
    /**
     * Row-relative areas of an outfit card: 0 name, 2 owned count, 3 selection mark, 4 currency
     * icon, 5 price.
     */
    public CollisionArea[] staffSuitCard;

    /**
     * Draws one staff card from the row's Staff object; a row id of 0 or more draws the full card,
     * and a negative id draws only a dimmed blank card.
     */
    class staffList extends FairyListAdapter {

        @Override
        public void DrawAdapter(Graphics g, final int x, final int y, int selectState) {
            Staff staff = (Staff) obj;
            if (staff != null) {
                // A head id of 0 is tested first, so it wins over a five-star staff. Each branch
                // paints a background, a frame at the head spot, the row animation, then an
                // overlay frame.
                if (staff.headPlayerId == 0) {
                    player.getFrame(100)
                            .paintFrame(g, x, y);
                    player.getFrame(106)
                            .paintFrame(
                                    g,
                                    x + staffDetials[0].centerX(),
                                    y + staffDetials[0].centerY());
                    // The row animation advances one step per draw, only while selectState is -50
                    // and the action has not ended.
                    if (!player.isEnd() && selectState == -50) {
                        player.playAction();
                        player.paint(g, x, y);
                    }
                    player.getFrame(104)
                            .paintFrame(g, x, y);
                } else if (staff.star == 5) {
                    player.getFrame(91)
                            .paintFrame(g, x, y);
                    player.getFrame(105)
                            .paintFrame(
                                    g,
                                    x + staffDetials[0].centerX(),
                                    y + staffDetials[0].centerY());
                    if (!player.isEnd() && selectState == -50) {
                        player.playAction();
                        player.paint(g, x, y);
                    }
                    player.getFrame(103)
                            .paintFrame(g, x, y);
                } else {
                    player.getFrame(33)
                            .paintFrame(g, x, y);
                    player.getFrame(101)
                            .paintFrame(
                                    g,
                                    x + staffDetials[0].centerX(),
                                    y + staffDetials[0].centerY());
                    if (!player.isEnd() && selectState == -50) {
                        player.playAction();
                        player.paint(g, x, y);
                    }
                    player.getFrame(82)
                            .paintFrame(g, x, y);
                }
            }
            // A negative id is a placeholder row with no staff data behind it.
            if (id >= 0) {
                middlePainter.setTrueTypeSize(Global.fontItalicFree, 16);
                middlePainter.setColor2D(g, 0xFF000000);
                middlePainter.drawString(
                        g,
                        staff.CSpeed + "",
                        x + staffDetials[9].centerX(),
                        y + staffDetials[9].centerY(), 3);
                middlePainter.setColor2D(g, 0xFF000000);
                middlePainter.drawString(
                        g,
                        staff.CArtistry + "",
                        x + staffDetials[10].centerX(),
                        y + staffDetials[10].centerY(), 3);
                middlePainter.setColor2D(g, 0xFF000000);
                middlePainter.drawString(
                        g,
                        staff.Charm + "",
                        x + staffDetials[8].centerX(),
                        y + staffDetials[8].centerY(), 3);
                staff.DrawObject2(
                        g,
                        x + staffDetials[7].centerX(),
                        y + staffDetials[7].centerY() + 40);
                // experience bar, clipped to the current share of the level's exp
                int clipx = g.getClipX();
                int clipy = g.getClipY();
                int clipwidth = g.getClipWidth();
                int clipheight = g.getClipHeight();
                // Both bar ends are clamped into staffArea[0], so the clip can never open past the
                // list strip even when the row is scrolled partly out.
                float barx = x
                        + staffDetials[13].x;
                if (barx < staffArea[0].x) {
                    barx = staffArea[0].x;
                } else if (barx > staffArea[0].right()) {
                    barx = staffArea[0].right();
                }
                // The float cast keeps the ratio from being cut to zero by integer division.
                // Example: exp 30 of a 120-exp level and a bar width of 200 gives 0.25 * 200 = 50
                // px past the bar start. The lookup uses level - 1, so level must be at least 1.
                float barendx = (float) staff.exp
                        / LevelExp.datas[staff.level - 1].EXP
                        * staffDetials[13].width
                        + staffDetials[13].x
                        + x;
                if (barendx < staffArea[0].x) {
                    barendx = staffArea[0].x;
                } else if (barendx > staffArea[0].right()) {
                    barendx = staffArea[0].right();
                }
                // Only the span from barx to barendx is left visible, so the full bar frame drawn
                // next shows just its filled share; the height of 500 simply covers the whole row.
                RestMapManager.this.setClip(g, barx, y, barendx,
                        500);
                gameui.getFrame(39).paintFrame(
                        g,
                        x + staffDetials[13].centerX(),
                        y + staffDetials[13].centerY());
                // Restores the clip saved above; without it, all later drawing in this row and the
                // following rows would be cut to the bar.
                g.setClipF(clipx, clipy, clipwidth, clipheight);
                middlePainter.setTrueTypeSize(Global.fontItalicFree, 18);
                middlePainter.setColor2D(g, 0xFF000000);
                // A name containing a space is split at the first space: the first part goes near
                // the top-left corner of area 1, and the rest near its bottom-right corner. A name
                // with no space is centred in area 1.
                int spaceIndex = staff.getName().indexOf(" ");
                if (spaceIndex != -1) {
                    String firstName = staff.getName().substring(0, spaceIndex);
                    // The second part keeps the leading space, because the substring starts at
                    // spaceIndex.
                    String lastName = staff.getName().substring(spaceIndex,
                            staff.getName().length());
                    middlePainter
                            .setColor2D(g, 0xFF000000);
                    middlePainter.drawString(g, firstName,
                            x + staffDetials[1].x
                                    + 5,
                            y + staffDetials[1].y
                                    - 2, 20);
                    middlePainter
                            .setColor2D(g, 0xFF000000);
                    middlePainter.drawString(g, lastName,
                            x + staffDetials[1].right(),
                            y + staffDetials[1].bottom(), 40);
                } else {
                    middlePainter.drawString(
                            g,
                            staff.getName(),
                            x + staffDetials[1].centerX(),
                            y + staffDetials[1].centerY(), 3);
                }
                middlePainter.setTrueTypeSize(Global.fontItalicFree, 16);
                middlePainter.setColor2D(g, 0xFF000000);
                middlePainter.drawString(
                        g,
                        staff.level + "",
                        x + staffDetials[11].centerX(),
                        y + staffDetials[11].centerY() + 3, 3);
                // RoleState 1, 2 and 3 each overlay their own frame on the head spot; any other
                // value adds nothing.
                if (staff.RoleState == 1) {
                    gameui.getFrame(34).paintFrame(
                            g,
                            x + staffDetials[0].centerX(),
                            y + staffDetials[0].centerY());
                } else if (staff.RoleState == 2) {
                    gameui.getFrame(35).paintFrame(
                            g,
                            x + staffDetials[0].centerX(),
                            y + staffDetials[0].centerY());
                } else if (staff.RoleState == 3) {
                    gameui.getFrame(36).paintFrame(
                            g,
                            x + staffDetials[0].centerX(),
                            y + staffDetials[0].centerY());
                }
                // star
                for (int i = 0; i <= 4; i++) {
                    // Five star slots use areas 2 to 6. Slots below staff.star use the plain
                    // frame, and the others draw the same frame tinted black. With star 3, slots
                    // 2, 3 and 4 are filled and slots 5 and 6 are dark.
                    if (staff.star > i) {
                        gameui
                                .getFrame(27)
                                .paintFrame(
                                        g,
                                        x + staffDetials[i + 2].centerX(),
                                        y + staffDetials[i + 2].centerY());
                    } else {
                        g.setColor(0, 0, 0, 1f);
                        gameui
                                .getFrame(27)
                                .paintFrame(
                                        g,
                                        x + staffDetials[i + 2].centerX(),
                                        y + staffDetials[i + 2].centerY());
                        // Resets the tint to white so the next frames are not drawn black.
                        g.setColor(1, 1, 1, 1f);
                    }
                }

                middlePainter.setTrueTypeSize(Global.fontItalicFree, 18);
                middlePainter.setColor2D(g, 0xFF000000);
                middlePainter.drawString(
                        g,
                        staff.getPrice() + "",
                        x + staffDetials[12].centerX(),
                        y + staffDetials[12].centerY() - 2, 3);
                if (selectState != -100 || selectState != -1) {
                    // A value of -1 means no foster is running, and then neither the icon nor the
                    // grey cover is drawn.
                    float pro = staff.getFosterPro();
                    if (pro != -1) {
                        int fosterId = staff.getFosterId();
                        // Ids from 100 to 199 share one icon frame, and ids below 100 pick frame
                        // 83 + fosterId. Ids of 200 or more draw no icon but still get the cover.
                        if (fosterId >= 100 && fosterId < 200) {
                            gameui.getFrame(166).paintFrame(g,
                                    x + staffDetials[14].centerX(),
                                    y + staffDetials[14].centerY());
                        } else if (fosterId < 100) {
                            gameui
                                    .getFrame(83 + fosterId)
                                    .paintFrame(g,
                                            x + staffDetials[14].centerX(),
                                            y + staffDetials[14].centerY());
                        }
                        // The grey cover grows upward from the bottom of area 14. With a height of
                        // 40 and pro 0.25, dh is 10, so the bottom 10 px are greyed.
                        float dh = staffDetials[14].height
                                * pro;
                        g.setColor2D(0.6f, 0.6f, 0.6f, 0.6f);
                        g.fillRect(
                                staffDetials[14].x + x,
                                staffDetials[14].bottom() + y - dh,
                                staffDetials[14].width,
                                dh);
                        g.setColor2D(1.0f, 1.0f, 1.0f, 1.0f);
                    }
                }
                // In selectState -2 each card shows a tick box whose frame follows this row's flag
                // in staffUpdataSelect.
                if (selectState == -2) {
                    if (staffUpdataSelect[id]) {
                        gameui.getFrame(97).paintFrame(g, x + 8, y + 5);
                    } else {
                        gameui.getFrame(96).paintFrame(g, x + 8, y + 5);
                    }
                }

            } else {
                g.setColor(0, 0, 0, 0.7f);
                player.getFrame(33).paintFrame(g,
                        x, y);
                g.setColor(1, 1, 1, 1f);

            }
        }

        @Override
        public int PointEvent(int x, int y) {
            int result = -1;
            if (staffDetials[14].contains(x, y)) {
                result = 14;
            }
            return result;
        }
    }

    /**
     * One outfit card per suit id. The same id indexes suit.datas, restData.suitData and the
     * frames of HeadIcon action 5. A type of SHOP adds a currency icon and a price; STORE shows
     * neither.
     */
    class staffSuitList extends FairyListAdapter {
        public static final byte SHOP = 0;
        public static final byte STORE = 1;

        @Override
        public void DrawAdapter(Graphics g, int x, int y, int selectState) {
            player.getFrame(187)
                    .paintFrame(g, x, y);
            // 图标

            SourceManager.instance.HeadIcon.getAction(5)
                    .getFrameId(id)
                    .paintFrame(g, x + 3, y, 0, true, 0.9f, 0.9f);
            // The name is drawn in grey, and the owned count below it in black.
            middlePainter.setColor2D(g, 0xff464646);
            middlePainter.setTrueTypeSize(Global.fontItalicFree, 19);
            middlePainter.drawString(
                    g,
                    suit.datas[id].Name,
                    staffSuitCard[0].centerX()
                            + x,
                    staffSuitCard[0].centerY()
                            + y, 3);
            middlePainter.setColor2D(g, 0xFF000000);
            middlePainter
                    .drawString(
                            g,
                            restData.suitData[id].num + "",
                            staffSuitCard[2].centerX() + x,
                            staffSuitCard[2].centerY() + y, 3);
            // Body ids are offset by 3 from suit ids, so suit 0 is marked when selectBodyID is 3.
            if (suitStaff != null
                    && suitStaff.selectBodyID == id + 3) {
                player.getFrame(14).paintFrame(g,
                        x
                                + staffSuitCard[3].centerX()
                                + 7,
                        y
                                + staffSuitCard[3].centerY()
                                - 6);
            }
            if (type == SHOP) {
                // CurrencyType 1 and 2 each pick an icon; any other value draws no icon, but the
                // price is still shown.
                if (suit.datas[id].CurrencyType == 1) {
                    player.getFrame(16)
                            .paintFrame(
                                    g,
                                    x + staffSuitCard[4].centerX(),
                                    y + staffSuitCard[4].centerY());
                } else if (suit.datas[id].CurrencyType == 2) {
                    player.getFrame(15)
                            .paintFrame(
                                    g,
                                    x + staffSuitCard[4].centerX(),
                                    y + staffSuitCard[4].centerY());
                }
                middlePainter.setColor2D(g, 0xff464646);
                middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
                middlePainter
                        .drawString(
                                g,
                                suit.datas[id].Price + "",
                                x + staffSuitCard[5].centerX() - 10,
                                y + staffSuitCard[5].centerY(),
                                6);
            }
        }
    }

    /**
     * One task row: the row id picks a task from sortTask, and that task's taskId indexes
     * Quest.datas for the title.
     */
    class taskList extends FairyListAdapter {

        @Override
        public void DrawAdapter(Graphics g, int x, int y, int selectState) {
            player.getFrame(57).paintFrame(g, x, y);
            RestTask.Task vTask = sortTask[id];
            middlePainter.setTrueTypeSize(Global.fontItalicFree, 16);
            middlePainter.setColor2D(g, 0.0f, 0.0f, 0.0f, 1.0f);
            // The outer helper is given the width of area 0, so the quest name is fitted to that
            // width from its left edge.
            RestMapManager.this.drawString(g, Quest.datas[vTask.taskId].Name, x
                    + taskCustArea[0].x,
                    taskCustArea[0].centerY() + y,
                    taskCustArea[0].width);
            // The colour is reset to white before the status label, which is drawn with its own
            // two extra colour values.
            middlePainter.setColor2D(g, 1.0f, 1.0f, 1.0f, 1.0f);
            // A finished task shows an icon and the finish label in area 1; otherwise area 1 shows
            // the progress from getProcent with a percent sign.
            if (vTask.isFinish()) {
                player.getFrame(17).paintFrame(
                        g,
                        x + taskCustArea[1].centerX(),
                        y + taskCustArea[1].centerY());
                middlePainter.drawString(g, Lan.finish,
                        taskCustArea[1].centerX()
                                + x,
                        taskCustArea[1].centerY()
                                + y, 3,
                        0x44000000, 0xffffffff);
            } else {
                middlePainter.drawString(
                        g,
                        vTask.getProcent() + "%",
                        taskCustArea[1].centerX()
                                + x,
                        taskCustArea[1].centerY()
                                + y, 3,
                        0x44000000, 0xffffffff);
            }
        }

        @Override
        public int PointEvent(int x, int y) {
            int result = -1;
            if (taskCustArea[1].contains(x, y)) {
                result = 1;
            }
            return result;
        }
    }
}
