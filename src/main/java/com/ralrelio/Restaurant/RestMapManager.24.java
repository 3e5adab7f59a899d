/*
 * Draws the rows of several restaurant list views: messages, rankings or senders, achievements
 * shown two to a row, and decoration and desk stock. Each inner adapter extends FairyListAdapter
 * and reads per-row fields it inherits (obj, id, type, bool, StrData, what1, headId, data, player,
 * middlePainter). It places text and frames at rectangles held by the outer class, offset by the
 * row origin x, y. PointEvent turns a touch into a button code, or -1 for none. The rectangle
 * arrays, gameui, gameui2, achiList and restData are read on every draw, so they must be filled
 * before any list paints.
 */
package com.ralrelio.Restaurant;

import com.brivavan.engine.Global;
import com.brivavan.engine.SubSys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.release.EnvConst;
import com.ralrelio.gameData.Achievement;
import com.ralrelio.lan.Lan;
import com.ralrelio.ui.FairyListAdapter;
import com.ralrelio.ui.FairyListCustor;
import com.valtanix.mainSystem.MainInternet;
import com.valtanix.share.bean.MsgContent;

/**
 * Holds the layout rectangles and sprite sets that all the inner row adapters share, so a layout
 * change here moves every row of that list.
 */
public class RestMapManager implements SubSys, RestTimeListener {

	public static RestMapManager instance;

	/**
	 * Animation sets whose frames are painted by fixed index; rank rows use frame 17 of gameui,
	 * and message rows use frames 78 and 85 of gameui2.
	 */
	public Playerr gameui;
	public Playerr gameui2;
	private RestTask task;

	/**
	 * Sender rows use slot 0 for the head icon, slot 1 for the clipped name and slot 2 for
	 * StrData[0].
	 */
	public CollisionArea[] messageFriRect;
	/**
	 * Message rows use slot 0 for the sender, slot 1 for the title, slot 2 for the right-aligned
	 * StrData[0] text, and slot 3 for the button frame and its tap area.
	 */
	public CollisionArea[] messageAdapterRect;
	public CollisionArea[] rankAdapterRect;
	/**
	 * Left achievement cell: name, progress bar, label, reward icon, reward value and tap area, in
	 * slots 0 to 5; achieveListRect2 holds the same slots for the right cell.
	 */
	public CollisionArea[] achieveListRect;
	/**
	 * Indexed two per row, so it must hold at least twice as many entries as the achievement list
	 * has rows.
	 */
	private RestAchieve.Achieve[] achiList;
	private FairyListCustor achieveList;
	public CollisionArea[] achieveListRect2;
	/**
	 * Only slot 1 is used here, to supply the clip's y and height and the clip that is restored
	 * after each bar.
	 */
	public CollisionArea[] achieveRect;
	public RestData restData;

	class MessageList extends FairyListAdapter {

		@Override
		public void DrawAdapter(Graphics g, int x, int y, int selectState) {
			gameui2.getFrame(78).paintFrame(g, x, y);
			// ARGB colours; only color[0] (sender) and color[2] (status text) are applied below.
			int[] color = { 0xff0059df, 0xff000000, 0xffff0000 };
			if (bool) {
				color[0] = 0xff525252;
				color[1] = 0xff525252;
				color[2] = 0xff525252;
			}
			MsgContent msg = (MsgContent) obj;
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
			middlePainter.setColor2D(g, color[0]);
			// Type 1 messages show a fixed "System" label in place of the sender field.
			if (msg.type == 1) {
				middlePainter.drawString(g, "System", x
						+ messageAdapterRect[0].x, y
						+ messageAdapterRect[0].centerY(), 6);
			} else {
				middlePainter.drawString(g, msg.sender, x
						+ messageAdapterRect[0].x, y
						+ messageAdapterRect[0].centerY(), 6);
			}

			// cutToken splits the title into width-limited pieces and only piece [0] is drawn, so
			// a long title shows just its first line.
			middlePainter
					.drawString(g, EnvConst.cutToken(g.getFont(), msg.title,
							messageAdapterRect[1].width, " ")[0],
							messageAdapterRect[1].x + x, messageAdapterRect[1]
									.centerY()
									+ y, 6,
							0xff464646, 0xffffffff);

			middlePainter.setColor2D(g, color[2]);
			String temp = StrData[0];
			if (!bool) {
				temp += "(new)";

			}
			// Anchor 10 is right plus vertical centre in the lcdui scheme, so the text ends at the
			// slot's right edge.
			middlePainter.drawString(g, temp, x + messageAdapterRect[2].right(),
					y + messageAdapterRect[2].centerY(),
					10);
			gameui2.getFrame(85).paintFrame(g,
					x + messageAdapterRect[3].centerX(),
					y + messageAdapterRect[3].centerY());

		}

		@Override
		public int PointEvent(int x, int y) {
			int rtn = -1;
			// The touch is tested against the rectangle as it stands, with no row offset added,
			// unlike drawing.
			if (messageAdapterRect[3].contains(x, y)) {
				rtn = 3;
			}
			return rtn;
		}

	}

	class RankList extends FairyListAdapter {
		public static final byte RANK_TYPE_RANK = 0;
		public static final byte RANK_TYPE_SENDER = 1;

		@Override
		public void DrawAdapter(Graphics g, int x, int y, int selectState) {
			// type picks one of two layouts for the same adapter: ranking rows or sender rows.
			if (type == RANK_TYPE_RANK) {
				player.getFrame(76).paintFrame(g, x, y);
				middlePainter.setTrueTypeSize(Global.fontItalicFree, 25);
				middlePainter.setColor2D(g, 1, 1, 1, 1);
				// Rank shown is id+1, so row 0 reads "1".
				middlePainter.drawString(g, "" + (id + 1) + "  ", x
						+ rankAdapterRect[1].x, y + rankAdapterRect[1].centerY(),
						6);

				// The rank text is measured at size 25, before the size drops to 20, so the name
				// starts just after it. For example, a 30 px rank in a 200 px slot leaves the name
				// 170 px.
				float w = middlePainter.stringWidth("" + (id + 1) + "  ");
				middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);
				middlePainter.setColor2D(g, 1, 1, 1, 1);
				RestMapManager.this
						.drawString(g, what1, x + rankAdapterRect[1].x + w, y
								+ rankAdapterRect[1].centerY(),
								rankAdapterRect[1].width - w);
				middlePainter.setColor2D(g, 1, 1, 1, 1);

				middlePainter.drawString(g, StrData[1], x
						+ rankAdapterRect[2].centerX(), y
						+ rankAdapterRect[2].centerY(), 3);

				gameui.getFrame(17).paintFrame(g,
						x + rankAdapterRect[0].centerX(),
						y + rankAdapterRect[0].centerY());
				middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);
				middlePainter.drawString(g, Lan.rankWord[3], rankAdapterRect[0]
						.centerX()
						+ x, rankAdapterRect[0].centerY() + y,
						3);
				// For the signed-in user's own row the button is painted again under a 50% grey
				// tint, then the colour is reset to white so later drawing is not tinted.
				if (headId == MainInternet.instance.userMessage.user_id) {

					g.setColor(0.5f, 0.5f, 0.5f, 1);
					gameui.getFrame(17).paintFrame(g,
							x + rankAdapterRect[0].centerX(),
							y + rankAdapterRect[0].centerY());
					g.setColor(1, 1, 1, 1);
					middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);
					middlePainter.drawString(g, Lan.rankWord[3],
							rankAdapterRect[0].centerX() + x,
							rankAdapterRect[0].centerY() + y, 3);
				}

			} else if (type == RANK_TYPE_SENDER) {

				player.getFrame(97).paintFrame(g, x, y);
				// data[1] chooses action 0 or 1 of HeadIcon and data[0] chooses the frame within
				// it.
				if (data[1] == 0) {
					SourceManager.instance.HeadIcon
							.getAction(0)
							.getFrameId(data[0])
							.paintFrame(
									g,
									messageFriRect[0].centerX() + x,
									messageFriRect[0].centerY() + y);
				} else {
					SourceManager.instance.HeadIcon
							.getAction(1)
							.getFrameId(data[0])
							.paintFrame(
									g,
									messageFriRect[0].centerX() + x,
									messageFriRect[0].centerY() + y);
				}

				middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);

				middlePainter.setColor2D(g, 1, 1, 1, 1);
				// Goes through the outer drawString with the slot width as its limit, as the rank
				// name does above.
				RestMapManager.this.drawString(g, StrData[1], messageFriRect[1].x
						+ x, messageFriRect[1].centerY()
						+ y, messageFriRect[1].width);
				middlePainter.setColor2D(g, 1, 1, 1, 1);
				middlePainter.drawString(g, StrData[0], x
						+ messageFriRect[2].x, y
						+ messageFriRect[2].centerY(), 6);

			}

		}

		@Override
		public int PointEvent(int x, int y) {
			int rtn = -1;
			// Both layouts test rankAdapterRect[0] and return 0 on a hit.
			if (rankAdapterRect[0].contains(x, y)) {
				rtn = 0;
			}
			return rtn;
		}

	}

	class achieveList extends FairyListAdapter {

		@Override
		public void DrawAdapter(Graphics g, int x, int y, int selectState) {
			RestAchieve.Achieve[] vAchi = achiList;
			player.getFrame(70).paintFrame(g, x, y);
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
			// Row id holds achievements id*2 and id*2+1; row 3 shows entries 6 and 7.
			int id = this.id * 2;
			// achiId, not the list position, indexes Achievement.datas for the name and reward.
			int tId = vAchi[id].achiId;
			middlePainter.setColor2D(g, -1);
			String[] str = EnvConst.cutToken(g.getFont(),
					Achievement.datas[tId].Name, achieveListRect[0].width
							- 20, " ");
			// Wrapped name lines are 15 px apart and centred as a block. With 3 lines the offset
			// is 15, giving -15, 0 and +15; with 2 lines integer division gives 7, so -7 and +8.
			for (int i = 0; i < str.length; i++) {
				middlePainter.setColor2D(g, -1);
				middlePainter.drawString(g, str[i], x
						+ achieveListRect[0].centerX(), y
						+ achieveListRect[0].centerY() - (str.length - 1) * 15
						/ 2 + i * 15, 3);
			}

			// Three states: finished but unclaimed shows the bar and Lan.finish, claimed shows
			// only Lan.obtains, and anything else shows the bar with a percentage.
			if (vAchi[id].isFinish && !vAchi[id].isObtainReward) {
				player.getFrame(107).paintFrame(g, x, y);
				float pro = vAchi[id].getPro();
				int width = (int) (achieveListRect[1].width * pro);
				g.setClipF(achieveListRect[1].x + x, achieveRect[1].y, width,
						achieveRect[1].height);
				player.getFrame(59).paintFrame(g,
						x + achieveListRect[1].centerX(),
						y + achieveListRect[1].centerY() - 2);

				// Restores the clip to achieveRect[1] so the text and reward drawn next are not
				// cut to the bar width.
				g.setClipF(achieveRect[1]);

				middlePainter.drawString(g, Lan.finish, x
						+ achieveListRect[1].centerX(), y
						+ achieveListRect[1].centerY(), 3);

			} else if (vAchi[id].isFinish && vAchi[id].isObtainReward) {

				middlePainter.drawString(g, Lan.obtains, x
						+ achieveListRect[1].centerX(), y
						+ achieveListRect[1].centerY(), 3);

			} else {
				player.getFrame(107).paintFrame(g, x, y);
				float pro = vAchi[id].getPro();
				int width = (int) (achieveListRect[1].width * pro);
				g.setClipF(achieveListRect[1].x + x, achieveRect[1].y, width,
						achieveRect[1].height);
				player.getFrame(59).paintFrame(g,
						x + achieveListRect[1].centerX(),
						y + achieveListRect[1].centerY() - 2);
				g.setClipF(achieveRect[1]);
				middlePainter.drawString(g, "" + (int) (pro * 100) + "%", x
						+ achieveListRect[1].centerX(), y
						+ achieveListRect[1].centerY(), 3);

			}
			// Claimed entries show Lan.task[4] in the reward slot; others show the Lan.task[3]
			// label and the reward below.
			if (vAchi[id].isFinish && vAchi[id].isObtainReward) {

				middlePainter.drawString(g, "" + Lan.task[4], x
						+ achieveListRect[3].centerX(), y
						+ achieveListRect[3].centerY(), 3);

			} else {
				middlePainter.drawString(g, Lan.task[3], x
						+ achieveListRect[2].centerX(), y
						+ achieveListRect[2].centerY(), 3);

				// RewardType 1 and 2 draw icon frames 161 and 162 with the value beside them. Type
				// 3 draws the food icon whose frame is RewardValue, scaled 0.8 and moved 10 px
				// down. Any other type draws no icon.
				if (Achievement.datas[tId].RewardType == 1) {
					player.getFrame(161).paintFrame(g,
							x + achieveListRect[3].centerX(),
							y + achieveListRect[3].centerY());
					middlePainter.drawString(g,
							"" + Achievement.datas[tId].RewardValue, x
									+ achieveListRect[4].centerX(), y
									+ achieveListRect[4].centerY(),
							3);
				} else if (Achievement.datas[tId].RewardType == 2) {
					player.getFrame(162).paintFrame(g,
							x + achieveListRect[3].centerX(),
							y + achieveListRect[3].centerY());
					middlePainter.drawString(g,
							"" + Achievement.datas[tId].RewardValue, x
									+ achieveListRect[4].centerX(), y
									+ achieveListRect[4].centerY(),
							3);
				} else if (Achievement.datas[tId].RewardType == 3) {
					SourceManager.instance.FoodIcon
							.getFrame(Achievement.datas[tId].RewardValue)
							.paintFrame(
									g,
									achieveListRect[3].centerX() + x,
									achieveListRect[3].centerY() + y + 10, 0,
									true, 0.8f, 0.8f);
				}
			}

			// second achievement of the row
			int id2 = this.id * 2 + 1;
			// The right cell is skipped once id2 reaches Achievement.datas.length, so an odd count
			// leaves the last row with only its left cell.
			if (id2 >= Achievement.datas.length) {
				return;
			}
			int tId2 = vAchi[id2].achiId;
			player.getFrame(71).paintFrame(g, x, y);
			// The name is wrapped to the left cell's width but drawn at the right cell's position.
			str = EnvConst.cutToken(g.getFont(), Achievement.datas[tId2].Name,
					achieveListRect[0].width - 20, " ");
			for (int i = 0; i < str.length; i++) {
				middlePainter.setColor2D(g, -1);
				middlePainter.drawString(g, str[i], x
						+ achieveListRect2[0].centerX(), y
						+ achieveListRect2[0].centerY() - (str.length - 1) * 15
						/ 2 + i * 15, 3);
			}

			if (vAchi[id2].isFinish && !vAchi[id2].isObtainReward) {
				player.getFrame(108).paintFrame(g, x, y);
				float pro = vAchi[id2].getPro();
				// The cast truncates the fill width to whole pixels before it is stored as a
				// float.
				float width = (int) (achieveListRect2[1].width * pro);
				g.setClipF(achieveListRect2[1].x + x, achieveRect[1].y, width,
						achieveRect[1].height);
				player.getFrame(59).paintFrame(g,
						x + achieveListRect2[1].centerX(),
						y + achieveListRect2[1].centerY() - 2);

				g.setClipF(achieveRect[1]);

				middlePainter.drawString(g, Lan.finish, x
						+ achieveListRect2[1].centerX(), y
						+ achieveListRect2[1].centerY(), 3);

			} else if (vAchi[id2].isFinish && vAchi[id2].isObtainReward) {

				middlePainter.drawString(g, Lan.obtains, x
						+ achieveListRect2[1].centerX(), y
						+ achieveListRect2[1].centerY(), 3);

			} else {
				player.getFrame(108).paintFrame(g, x, y);
				float pro = vAchi[id2].getPro();
				float width = (int) (achieveListRect2[1].width * pro);
				g.setClipF(achieveListRect2[1].x + x, achieveRect[1].y, width,
						achieveRect[1].height);
				player.getFrame(59).paintFrame(g,
						x + achieveListRect2[1].centerX(),
						y + achieveListRect2[1].centerY() - 2);
				g.setClipF(achieveRect[1]);
				middlePainter.drawString(g, "" + (int) (pro * 100) + "%", x
						+ achieveListRect2[1].centerX(), y
						+ achieveListRect2[1].centerY(), 3);
			}
			if (vAchi[id2].isFinish && vAchi[id2].isObtainReward) {

				middlePainter.drawString(g, "" + Lan.task[4], x
						+ achieveListRect2[3].centerX(), y
						+ achieveListRect2[3].centerY(), 3);

			} else {
				middlePainter.drawString(g, Lan.task[3], x
						+ achieveListRect2[2].centerX(), y
						+ achieveListRect2[2].centerY(), 3);

				if (Achievement.datas[tId2].RewardType == 1) {
					player.getFrame(161).paintFrame(g,
							x + achieveListRect2[3].centerX(),
							y + achieveListRect2[3].centerY());
					middlePainter.drawString(g,
							"" + Achievement.datas[tId2].RewardValue, x
									+ achieveListRect2[4].centerX(), y
									+ achieveListRect2[4].centerY(),
							3);
				} else if (Achievement.datas[tId2].RewardType == 2) {
					player.getFrame(162).paintFrame(g,
							x + achieveListRect2[3].centerX(),
							y + achieveListRect2[3].centerY());
					middlePainter.drawString(g,
							"" + Achievement.datas[tId2].RewardValue, x
									+ achieveListRect2[4].centerX(), y
									+ achieveListRect2[4].centerY(),
							3);
				} else if (Achievement.datas[tId2].RewardType == 3) {
					// The right cell's food icon is scaled 0.6, smaller than the 0.8 used in the
					// left cell.
					SourceManager.instance.FoodIcon
							.getFrame(Achievement.datas[tId2].RewardValue)
							.paintFrame(
									g,
									achieveListRect2[3].centerX() + x,
									achieveListRect2[3].centerY() + y + 10, 0,
									true, 0.6f, 0.6f);
				}
			}
		}

		@Override
		public int PointEvent(int x, int y) {
			int rtn = -1;
			// The left cell's tap area is checked first and returns 1; the right returns 2.
			if (achieveListRect[5].contains(x, y)) {
				rtn = 1;
			} else if (achieveListRect2[5].contains(x, y)) {
				rtn = 2;
			}

			return rtn;
		}

	}

	class decDecList extends FairyListAdapter {

		@Override
		public void DrawAdapter(Graphics g, int x, int y, int selectState) {
			// Row id -1 is an empty slot: the frame is drawn under half-alpha black, then the
			// colour is reset to white.
			if (id == -1) {
				g.setColor(0, 0, 0, 0.5f);
				player.getFrame(40).paintFrame(g, x, y);

				g.setColor(1, 1, 1, 1);
				return;
			}

			player.getFrame(40).paintFrame(g, x, y);

			// Flag frames start at 27, so decoration 0 uses frame 27.
			SourceManager.instance.decFlag.getFrame(id + 27).paintFrame(g,
					x, y);

			middlePainter.setTrueTypeSize(Global.fontItalicFree, 21);
			// Anchor 24 is right plus top; the two colours are passed to the painter alongside the
			// count text.
			middlePainter.drawString(g, "x" + restData.decData[id].num, x + 35,
					y + 15, 24,
					0xff464646, 0xffffffff);
		}

	}

	class deskDecList extends FairyListAdapter {

		@Override
		public void DrawAdapter(Graphics g, int x, int y, int selectState) {
			if (id == -1) {
				g.setColor(0, 0, 0, 0.5f);
				player.getFrame(40).paintFrame(g, x, y);

				g.setColor(1, 1, 1, 1);
				return;
			}

			// Each desk has two entries: id/2 picks the desk frame and id%2 picks the deskFlag
			// label. For example, id 5 gives frame 2 with deskFlag[1].
			int target = id / 2;
			int flag = id % 2;
			player.getFrame(40).paintFrame(g, x, y);

			player.getAction(0).getFrameId(target).paintFrame(g, x, y);

			middlePainter.setTrueTypeSize(Global.fontItalicFree, 21);
			// The count comes from deskData[id], the packed index, not from target.
			middlePainter.drawString(g, "x" + restData.deskData[id].num, x + 35,
					y + 15, 24,
					0xff464646, 0xffffffff);
			String flagStr = Lan.deskFlag[0];
			if (flag != 0) {
				flagStr = Lan.deskFlag[1];
			}
			middlePainter.drawString(g, flagStr, x - 15, y - 35, 20,
					0xff464646, 0xffffffff);

		}

	}
}
