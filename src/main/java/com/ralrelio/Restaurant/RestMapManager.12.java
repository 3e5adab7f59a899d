/*
 * Paints two restaurant panels: an ad-purchase panel with gold and coupon gauges, and a quest
 * panel that shows either a task list or one task's details. The shared gameui frames give the
 * artwork, and the CollisionArea arrays give every position. lv1Select picks the quest view,
 * putbutId picks which pressed button gets a highlight, and clickTask is the task shown in detail.
 * The scrolling text helpers keep their offsets in curX and curX2, which move one pixel per call,
 * so scroll speed follows the paint rate. drawAd calls PayMaterial before the gauges read adPayNum
 * and the two maxima.
 */
package com.ralrelio.Restaurant;

import com.brivavan.engine.Global;
import com.brivavan.engine.SubSys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.util.AntiCrackNum;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.gameData.Ad;
import com.ralrelio.gameData.Quest;
import com.ralrelio.lan.Lan;
import com.ralrelio.ui.FairyListCustor;

public class RestMapManager implements SubSys, RestTimeListener {
	private FairyListCustor taskList;
	/**
	 * Task drawn by the detail view; drawTask dereferences it whenever lv1Select is 1, so it must
	 * be set before that view is shown.
	 */
	private RestTask.Task clickTask = null;
	/**
	 * Button drawn with highlight frame 5: 1 is the list view's back button, 5 the detail view's
	 * back button; any other value draws none.
	 */
	private int putbutId = -1;
	public Playerr gameui;
	public RestData restData;
	/**
	 * -1 paints the task list, 1 paints the task details, and any other value paints nothing.
	 */
	public int lv1Select = -1;

	public CollisionArea[] shopArea;
	public CollisionArea[] taskArea;
	public CollisionArea[] taskDetailsArea;
	public CollisionArea[] achieveRect;
	public CollisionArea[] adArea;
	/**
	 * Indexes both adArea and the rows of adPayNum, so it must be valid for both.
	 */
	private int SelectPayMatId = 0;
	private int PayGoldCurMaxNum = 0;
	private int PayCouPonCurMaxNum = 0;
	/**
	 * Per option, [0] is the gold amount and [1] the coupon amount shown on the gauges.
	 */
	private AntiCrackNum[][] adPayNum;
	private int curX = 0;
	private int curX2 = 0;

	private void drawAd(Graphics g) {
		gameui.getFrame(2).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH,
				1f);
		gameui.getFrame(60).paintFrame(g);
		middlePainter.setTrueTypeSize(Global.fontFree, 35);
		middlePainter.drawString(g, Lan.details[9],
				achieveRect[0].centerX(), achieveRect[0].centerY() - 5,
				3, 0xff464646, 0xffffffff);
		middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
		// Labels the first four ad entries, so Ad.datas and adArea need at least four entries.
		for (int i = 0; i < 4; i++) {
			middlePainter.drawString(g, Ad.datas[i].Time + Lan.unitStr[5],
					adArea[i].centerX(), adArea[i].centerY() + 15,
					17, 0xff464646, 0xffffffff);
		}
		PayMaterial();

		gameui.getFrame(54)
				.paintFrame(g, adArea[SelectPayMatId].centerX(),
						adArea[SelectPayMatId].centerY());
		// 金币的当前数量
		float w;
		// A zero maximum would divide by zero, so the gauge is left empty. Otherwise the fill is
		// proportional: width 200, value 50, max 100 gives w = 100.
		if (PayGoldCurMaxNum == 0)
			w = 0;
		else
			w = (adArea[4].width * adPayNum[SelectPayMatId][0].getValue() / PayGoldCurMaxNum);
		// The clip reveals only a w-wide strip of the full gauge frame 50, starting 20 left of the
		// area.
		g.setClipF(adArea[4].x - 20, adArea[4].y, w, adArea[4].height);
		gameui.getFrame(50).paintFrame(g, adArea[4].centerX() + 12,
				adArea[4].centerY() - 21);
		// Resets the clip to the whole screen so that later drawing is not cut off.
		g.setClipF(0, 0, Global.scrWidth, Global.scrHeight);
		// The end marker changes by thirds of the maximum, using integer division. With max 90, a
		// value of 20 (under 30) uses frame 51, 45 (under 60) uses 52, and 70 uses 53.
		if (adPayNum[SelectPayMatId][0].getValue() < PayGoldCurMaxNum / 3)
			gameui.getFrame(51).paintFrame(g, adArea[4].x + w,
					adArea[4].centerY());
		else if (adPayNum[SelectPayMatId][0].getValue() < PayGoldCurMaxNum * 2 / 3)
			gameui.getFrame(52).paintFrame(g, adArea[4].x + w,
					adArea[4].centerY());
		else
			gameui.getFrame(53).paintFrame(g, adArea[4].x + w,
					adArea[4].centerY());

		// Coupon gauge in adArea[6], built the same way as the gold gauge.
		if (PayCouPonCurMaxNum == 0)
			w = 0;
		else
			w = (adArea[6].width * adPayNum[SelectPayMatId][1].getValue() / PayCouPonCurMaxNum);

		g.setClipF(adArea[6].x - 20, adArea[6].y, w, adArea[6].height);
		gameui.getFrame(50).paintFrame(g, adArea[6].centerX() + 12,
				adArea[6].centerY() - 21);
		g.setClipF(0, 0, Global.scrWidth, Global.scrHeight);

		if (adPayNum[SelectPayMatId][1].getValue() < PayCouPonCurMaxNum / 3)
			gameui.getFrame(51).paintFrame(g, adArea[6].x + w,
					adArea[6].centerY());
		else if (adPayNum[SelectPayMatId][1].getValue() < PayCouPonCurMaxNum * 2 / 3)
			gameui.getFrame(52).paintFrame(g, adArea[6].x + w,
					adArea[6].centerY());
		else
			gameui.getFrame(53).paintFrame(g, adArea[6].x + w,
					adArea[6].centerY());

		middlePainter.setColor2D(g, 0xff464646);
		middlePainter.drawString(g, "" + adPayNum[SelectPayMatId][0],
				adArea[7].x, adArea[7].centerY(), 6);

		middlePainter.setColor2D(g, 0xff464646);
		middlePainter.drawString(g, "" + adPayNum[SelectPayMatId][1],
				adArea[8].x, adArea[8].centerY(), 6);
		middlePainter.setColor2D(g, 0xffffffff);
		middlePainter.drawString(g, Lan.buy[2], adArea[5].centerX(),
				adArea[5].centerY(), 3);
		middlePainter.setColor2D(g, 0xffffffff);
		// Current gold and coupon balances go into shop slots 1 and 2.
		middlePainter.drawString(g, "" + restData.getGold(),
				shopArea[1].centerX(), shopArea[1].centerY(), 3);
		middlePainter.drawString(g, "" + restData.getCoupon(),
				shopArea[2].centerX(), shopArea[2].centerY(), 3);
	}

	// Draws the text; when it is wider than w it scrolls inside a clip of width w.
	public void drawString(Graphics g, String str, float ax, float ay, float w) {
		// Saves the caller's clip so it can be restored after the scroll clip.
		int x = g.getClipX();
		int y = g.getClipY();
		int width = g.getClipWidth();
		int height = g.getClipHeight();
		float sw = middlePainter.stringWidth(str);
		if (sw > w) {
			// The offset wraps at sw - w/2. For sw 300 and w 200 it runs 0..200, and at 200 the
			// text ends halfway across the box before restarting.
			int totleWidth = (int) ((int) sw - w / 2.0f);
			curX = curX >= totleWidth ? 0 : curX + 1;
			float tx = ax;
			// The clip band is 40 tall and centred on ay.
			float ty1 = ay - 20;
			float h1 = 40;
			// If the band starts above the current clip, or extends or starts below it, its height
			// drops to zero and the text is hidden. Text therefore shows only when the whole band
			// fits inside the enclosing clip.
			if (ty1 < y) {
				ty1 = y;
				h1 = 0;
			}
			if (ty1 + h1 > y + height) {
				h1 = 0;
			}
			if (ty1 > y + height) {
				ty1 = y + height;
				h1 = 0;
			}
			g.setClipF(tx, ty1, w, h1);
			middlePainter.drawString(g, str, tx - curX, ay, 6);
			// Restores the saved clip.
			g.setClip(x, y, width, height);
		} else {
			// Text that fits is drawn without scrolling or clipping.
			middlePainter.drawString(g, str, ax, ay, 6);
		}
	}

	/**
	 * Same scrolling as drawString but with its own offset curX2, so two strings can scroll at
	 * once without sharing a position. Only the top edge of the band is checked against the clip.
	 */
	public void drawString2(Graphics g, String str, float ax, float ay,
			float w, int col, int col2) {
		int x = g.getClipX();
		int y = g.getClipY();
		int width = g.getClipWidth();
		int height = g.getClipHeight();
		float sw = middlePainter.stringWidth(str);
		if (sw > w) {
			int totleWidth = (int) ((int) sw - w / 2.0f);
			curX2 = curX2 >= totleWidth ? 0 : curX2 + 1;
			float tx = ax;
			float ty1 = ay - 20;
			float h1 = 40;
			if (ty1 < y) {
				ty1 = y;
				h1 = 0;
			}
			g.setClipF(tx, ty1, w, h1);
			middlePainter
					.drawString(g, str, tx - curX2, ay, 6);

			g.setClip(x, y, width, height);
		} else {
			middlePainter.drawString(g, str, ax, ay, 6);
		}
	}

	private void drawTask(Graphics g) {
		switch (lv1Select) {
		case -1:
			gameui.getFrame(55).paint(g);
			middlePainter.setTrueTypeSize(Global.fontFree, 28);
			middlePainter.drawString(g, Lan.taskText[0],
					taskArea[2].centerX(), taskArea[2].centerY(), 3,
					0x44000000, 0xffffffff);
			if (putbutId == 1) {
				gameui.getFrame(5).paintFrame(g, taskArea[1].centerX(),
						taskArea[1].centerY());
			}
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);
			middlePainter.drawString(g, Lan.back, taskArea[1].centerX(),
					taskArea[1].centerY(), 3, 0x44000000,
					0xffffffff);
			// The list widget paints its own entries after the header and back button.
			taskList.Paint(g);
			break;
		case 1:
			gameui.getFrame(56).paint(g);
			middlePainter.setTrueTypeSize(Global.fontFree, 28);
			middlePainter.drawString(g, Lan.taskText[0],
					taskArea[2].centerX(), taskArea[2].centerY(), 3,
					0x44000000, 0xffffffff);
			middlePainter.setColor2D(g, 0xff000000);
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 16);
			// 任务要求
			middlePainter.drawString(g, Lan.task[0] + ":",
					taskDetailsArea[0].x, taskDetailsArea[0].centerY(), 6);
			middlePainter.setColor2D(g, 0xff000000);
			// The detail text starts 35 past the label and scrolls within the area width minus 30.
			drawString(
					g,
					Quest.datas[clickTask.taskId].Detail,
					taskDetailsArea[0].x + 35,
					taskDetailsArea[0].centerY(),
					taskDetailsArea[0].width - 30);
			// 任务进度
			middlePainter.setColor2D(g, 0xff000000);
			middlePainter.drawString(g, Lan.task[1] + ": ",
					taskDetailsArea[1].x, taskDetailsArea[1].centerY(), 6);
			// 进度条背景
			int w = (int) (clickTask.getProcent() / 100.0f * taskDetailsArea[7].width);
			{
				gameui.getFrame(58).paintFrame(g, taskDetailsArea[7].centerX(),
						taskDetailsArea[7].centerY());
				g.setClipF(taskDetailsArea[7].x, taskDetailsArea[7].y, w,
						taskDetailsArea[7].height);
				gameui.getFrame(59).paintFrame(g, taskDetailsArea[7].centerX(),
						taskDetailsArea[7].centerY());
				// Resets the clip so the progress text and the rest of the panel are not clipped.
				g.setClipF(0, 0, Global.scrWidth, Global.scrHeight);
			}
			middlePainter.setColor2D(g, 0xffffffff);
			middlePainter.drawString(g, clickTask.getProgress(),
					taskDetailsArea[7].centerX(), taskDetailsArea[7].centerY(),
					3);

			// 结束时间
			middlePainter.setColor2D(g, 0xff000000);
			middlePainter.drawString(g,
					Lan.task[2] + ": " + clickTask.finishTime(),
					taskDetailsArea[2].x, taskDetailsArea[2].centerY(), 6);
			// 任务奖励
			middlePainter.setColor2D(g, 0xff000000);
			middlePainter.drawString(g, Lan.task[3], taskDetailsArea[3].x,
					taskDetailsArea[3].centerY(), 6);
			if (putbutId == 5) {
				gameui.getFrame(5).paintFrame(g, taskDetailsArea[5].centerX(),
						taskDetailsArea[5].centerY());
			}
			middlePainter.drawString(g, Lan.back, taskDetailsArea[5]
					.centerX(), taskDetailsArea[5].centerY(), 3,
					0x44000000, 0xffffffff);
			int rewardValue = Quest.datas[clickTask.taskId].RewardValue;
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
			// 显示任务奖励
			if (Quest.datas[clickTask.taskId].RewardType == 1) {
				gameui.getFrame(16).paintFrame(g,
						taskDetailsArea[4].centerX(),
						taskDetailsArea[4].centerY());
				middlePainter.drawString(g, rewardValue + "",
						taskDetailsArea[8].x, taskDetailsArea[8].centerY(), 6,
						0x44000000, 0xffffffff);
			} else if (Quest.datas[clickTask.taskId].RewardType == 2) {
				gameui.getFrame(15).paintFrame(g,
						taskDetailsArea[4].centerX(),
						taskDetailsArea[4].centerY());
				middlePainter.drawString(g, rewardValue + "",
						taskDetailsArea[8].x, taskDetailsArea[8].centerY(), 6,
						0x44000000, 0xffffffff);
			} else if (Quest.datas[clickTask.taskId].RewardType == 3) {
				gameui.getFrame(15).paintFrame(g,
						taskDetailsArea[4].centerX(),
						taskDetailsArea[4].centerY());
				middlePainter.drawString(g, rewardValue + "",
						taskDetailsArea[8].x, taskDetailsArea[8].centerY(), 6,
						0x44000000, 0xffffffff);
			} else if (Quest.datas[clickTask.taskId].RewardType == 4) {
				SourceManager.instance.FoodIcon.getFrame(
						Quest.datas[clickTask.taskId].RewardValue).paintFrame(
						g, taskDetailsArea[3].centerX(),
						taskDetailsArea[3].bottom(), 0, true, 0.8f, 0.8f);
			}
			break;
		default:
			break;
		}

	}
}
