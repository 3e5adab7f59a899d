/*
 * Draws the rows of three scrolling lists: recipes with their upgrade progress, daily login
 * rewards, and desks for sale. Each inner adapter's DrawAdapter receives a row origin (xpos, ypos)
 * and adds it to the centre of a layout rectangle from one of the outer class's CollisionArea
 * arrays. The adapters share state with the outer instance: the gameui sprite sheet, the layout
 * arrays, restData, foodManager and the reward counters. Several draws narrow the graphics clip to
 * fill a bar partway, then reset the clip to the list's visible area so later rows are not cut
 * off.
 */
package com.ralrelio.Restaurant;
import com.brivavan.engine.Global;
import com.brivavan.engine.SubSys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.release.EnvConst;
import com.ralrelio.food.FoodManager;
import com.ralrelio.gameData.Forniture_desk;
import com.ralrelio.gameData.Menu;
import com.ralrelio.gameData.dailyreward;
import com.ralrelio.lan.Lan;
import com.ralrelio.ui.FairyListAdapter;
import com.ralrelio.ui.FairyListCustorH;

public class RestMapManager implements SubSys, RestTimeListener {
	public static RestMapManager instance;
	private FairyListCustorH rewardList;

	/**
	 * Sprite sheet that supplies the UI frames. Frame numbers index into it directly, so they must
	 * match the sheet's layout.
	 */
	public Playerr			gameui;

	/**
	 * Layout rectangles, indexed by position. rewardRectUntil uses 0 to 2, shopFrameRect 0 to 9,
	 * and menuListArea at least 0 to 3 plus one star slot per menu level and 9. menuArea[3] and
	 * shopArea[3] give the visible list areas that clips are bounded to.
	 */
	public CollisionArea[]	rewardRectUntil;
	public CollisionArea[]	achieveListRect;
	public CollisionArea[]	shopFrameRect;
	public CollisionArea[]	shopArea;
	public CollisionArea[]	menuArea;
	public CollisionArea[]	menuListArea;

	/**
	 * Rotation in degrees of the highlight behind the current reward day. It is stored on the
	 * outer instance so the spin continues across frames.
	 */
	private int				rewardAngle;
	/**
	 * Number of reward days reached, counted from 1. Row id is compared against id + 1.
	 */
	private int				rewardRewayDay;
	public RestData			restData;
	public FoodManager 		foodManager;
	
	class menuDecList extends FairyListAdapter {

		public static final byte	OBTAIN_STUDY	= 1;
		public static final byte	OBTAIN_ACHIEVE	= 2;
		public static final byte	OBTAIN_GOAL		= 3;
		public static final byte	OBTAIN_EVENT	= 4;

		@Override
		public void DrawAdapter(Graphics g, int xpos, int ypos, int index) {

			// The row object is cast to FoodManager only for isOpen. Menu level and sale count
			// come from FoodManager.instance, while update state comes from the outer foodManager
			// field.
			FoodManager item = (FoodManager) obj;
			if (item.isOpen(id)) {
				// Level-0 menus use background frame 22, which is also the locked-row background.
				// Upgraded menus use frame 21.
				if (FoodManager.instance.getMenuLevel(id) == 0)
					player.getFrame(22).paintNinePatch(g, xpos, ypos, 1.0f);
				else
					player.getFrame(21).paintNinePatch(g, xpos, ypos, 1.0f);

				middlePainter.setColor2D(g, 0xffffffff);

				if (RestMapManager.this.foodManager.isMenuUpdating(id)) {

					float x = menuListArea[9].x + xpos;
					g.getClipX();
					g.getClipY();
					g.getClipWidth();
					g.getClipHeight();
					// The progress label's y is clamped into menuArea[3]'s vertical range, so a
					// row partly scrolled out still clips inside the list.
					float y = menuListArea[2].y + ypos;

					if (y < menuArea[3].y) {
						y = menuArea[3].y;
					} else if (y > menuArea[3].bottom()) {
						y = menuArea[3].bottom();

					}

					int nowHour = RestTimeHandler.getInstance()
							.getCurrentHour();

					// Fraction done equals hours elapsed since menuUpdata[id][3] divided by the
					// duration in menuUpdata[id][2]. For example, a start at hour 10, current hour
					// 13 and duration 6 give 0.5, which fills half the bar and labels it "50%".
					int hour = (nowHour - RestMapManager.this.foodManager.menuUpdata[id][3]);
					float width = (float) hour
							/ RestMapManager.this.foodManager.menuUpdata[id][2];

					// w is a right-edge coordinate, not a width: the bar's left x plus the filled
					// part of menuListArea[9].width.
					float w = width
							* menuListArea[9].width
							+ x;

					float sx = menuListArea[9].centerX()
							+ xpos;
					float sy = menuListArea[9].centerY()
							+ ypos;

					// The empty bar (58) is painted unclipped. The full bar (59) is then painted
					// under a clip ending at w, so only the completed part shows.
					gameui.getFrame(58).paintFrame(g,
							sx, sy);

					setClip(g, x, y, w, Global.scrHeight);

					gameui.getFrame(59).paintFrame(g,
							sx, sy);

					float xx = menuListArea[2].centerX() + xpos;
					float yy = menuListArea[2].centerY() + ypos;
					// The clip returns to the list area so the rows drawn after this one are not
					// limited to the bar.
					g
							.setClipF(menuArea[3].x,
									menuArea[3].y,
									menuArea[3].width,
									menuArea[3].height);
					middlePainter.setTrueTypeSize(Global.fontItalicFree, 21);
					middlePainter.drawString(g, (int) (width * 100) + "%", xx,
							yy, 0x03);

				} else {

					// Frame 172 with the current sale count is drawn when no update is running.
					player.getFrame(172).paintFrame(g, xpos, ypos);

					middlePainter.setTrueTypeSize(Global.fontItalicFree, 21);

					middlePainter
							.drawString(
									g,
									FoodManager.instance.getCurSell(id) + "",
									xpos
											+ menuListArea[2]
													.centerX(),
									ypos
											+ menuListArea[2]
													.centerY(), 0x03);
				}

				// menu icon
				SourceManager.instance.FoodIcon.getFrame(id).paintFrame(g,
						xpos + menuListArea[0].centerX(),
						ypos + menuListArea[0].centerY());

				middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
				// The recipe name is wrapped at spaces to fit the width of achieveListRect[0]
				// minus 20.
				String[] strs = EnvConst.cutToken(g.getFont(), Menu.datas[id].Name,
						achieveListRect[0].width - 20, " ");
				for (int i = 0; i < strs.length; i++) {
					float curX = menuListArea[1].centerX() + xpos;
					// Lines are 15 px apart and centred on menuListArea[1] with integer halving.
					// Two lines give offsets -7 and +8.
					float curY = menuListArea[1].centerY() + ypos
							- ((strs.length - 1) * 15) / 2 + i * 15;

					middlePainter.setColor2D(g, 0xffffffff);
					middlePainter.drawString(g, strs[i], curX, curY, 0x03);
				}

				// One star (frame 27) is drawn per menu level, in slots menuListArea[3], [4] and
				// so on. The level must not go past the defined slots.
				for (int i = 0; i < RestMapManager.this.foodManager.getMenuLevel(id); i++) {

					player.getFrame(27).paintFrame(
							g,
							xpos + menuListArea[3 + i].centerX(),
							ypos + menuListArea[3 + i].centerY());

				}

				// The badge for the main menu is scaled to 0.7 and placed at a fixed offset from
				// the row origin.
				if (RestMapManager.this.foodManager.isMainMenu((byte) id)) {
					gameui
							.getFrame(136)
							.paintFrame(
									g,
									xpos + 112,
									ypos - 28,
									0.0f,
									true,
									0.7f,
									0.7f);
				}
			} else {

				// A locked recipe shows the level-0 background, a generic icon (23) and
				// placeholder text in the name and count positions.
				player.getFrame(22).paintNinePatch(g, xpos, ypos, 1.0f);

				// ICON
				player
						.getFrame(23)
						.paintFrame(g,
								xpos
										+ menuListArea[0]
												.centerX(),
								ypos
										+ menuListArea[0]
												.centerY());

				player.getFrame(172).paintFrame(g, xpos,
						ypos);

				middlePainter.setColor2D(g, 1.0f, 1.0f, 1.0f, 1.0f);
				middlePainter.setTrueTypeSize(Global.fontFree, 27);
				middlePainter.drawString(g, "\uff1f\uff1f\uff1f",
						xpos + menuListArea[1].centerX(), ypos
								+ menuListArea[1].centerY(), 0x03);
				middlePainter.setTrueTypeSize(Global.fontItalicFree, 21);
				middlePainter
						.drawString(g, "\uff1f\uff1f\uff1f",
								xpos + menuListArea[2].centerX(), ypos
										+ menuListArea[2].centerY(),
								0x03);
				middlePainter.setColor2D(g, 1.0f, 1.0f, 1.0f, 1.0f);
			}

		}
	}


	class rewardList extends FairyListAdapter {

		@Override
		public void DrawAdapter(Graphics g, int xpos, int ypos, int index) {

			// Only the current day's row gets the spinning frame 126. The angle grows by 2 on
			// every draw and drops back to 0 after reaching 360, so the spin speed follows the
			// redraw rate.
			if (rewardRewayDay == id + 1) {
				gameui.getFrame(126).paintFrame(g,
						rewardRectUntil[1].centerX() + xpos,
						rewardRectUntil[1].centerY() + ypos, rewardAngle, true,
						1.0f, 1.0f);
				rewardAngle = rewardAngle >= 360 ? 0 : rewardAngle + 2;
			}

			// Each day has two frames from 112 on: the even one for days not yet reached and the
			// odd one for days reached. Row 3, for example, uses 118 or 119.
			if (rewardRewayDay >= id + 1)
				gameui.getFrame(112 + id * 2 + 1)
						.paintFrame(
								g,
								xpos + rewardRectUntil[2].centerX(),
								ypos + rewardRectUntil[2].centerY());
			else
				gameui.getFrame(112 + id * 2).paintFrame(
						g,
						xpos + rewardRectUntil[2].centerX(),
						ypos + rewardRectUntil[2].centerY());

			// Reward types 1, 2 and 3 pick the icons 132, 133 and 127. Any other type draws no
			// icon.
			if (dailyreward.datas[id].Type == 1) {
				gameui.getFrame(132).paintFrame(g,
						xpos + rewardRectUntil[1].centerX(),
						ypos + rewardRectUntil[1].centerY());
			} else if (dailyreward.datas[id].Type == 2) {
				gameui.getFrame(133).paintFrame(g,
						xpos + rewardRectUntil[1].centerX(),
						ypos + rewardRectUntil[1].centerY());
			} else if (dailyreward.datas[id].Type == 3) {
				gameui.getFrame(127).paintFrame(g,
						xpos + rewardRectUntil[1].centerX(),
						ypos + rewardRectUntil[1].centerY());
			}

			middlePainter.setTrueTypeSize(Global.fontFree, 20);
			middlePainter.drawString(g, dailyreward.datas[id].RewardStr, xpos
					+ rewardRectUntil[0].centerX(), ypos
					+ rewardRectUntil[0].centerY(), 0x03, 0xff464646,
					0xffffffff);

		}

	}

	class shopDeskList extends FairyListAdapter {

		@Override
		public void DrawAdapter(Graphics g, int xpos, int ypos, int index) {

			gameui.getFrame(13).paintFrame(g, xpos, ypos);

			middlePainter.setColor2D(g, 0xff464646);
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);
			middlePainter.drawString(g, Forniture_desk.datas[id].Name, xpos
					+ shopFrameRect[0].centerX(), ypos
					+ shopFrameRect[0].centerY(), 0x03);

			// ICON
			player.getAction(0).getFrameId(id / 2).paintFrame(
					g,
					xpos + shopFrameRect[9].centerX(),
					ypos + shopFrameRect[9].centerY());

			middlePainter.setColor2D(g, 0xffffffff);
			// buy-button
			if (restData
					.isEnough(
							Forniture_desk.datas[id].Price,
							Forniture_desk.datas[id].CurrencyType))
				gameui
				.getFrame(17)
				.paintFrame(
						g,
						xpos
								+ shopFrameRect[6]
										.centerX(),
						ypos
								+ shopFrameRect[6]
										.centerY()
								- 0.5f);
			else {
				// When funds are short, the buy button is drawn and then drawn again with a 40%
				// black colour to dim it. The colour is reset to white afterwards so later frames
				// are not tinted.
				gameui
				.getFrame(17)
				.paintFrame(
						g,
						xpos
								+ shopFrameRect[6]
										.centerX(),
						ypos
								+ shopFrameRect[6]
										.centerY()
								- 0.5f);
				g.setColor(0.0f, 0.0f, 0.0f, 0.4f);
				gameui
				.getFrame(17)
				.paintFrame(
						g,
						xpos
								+ shopFrameRect[6]
										.centerX(),
						ypos
								+ shopFrameRect[6]
										.centerY()
								- 0.5f);
				g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
			}

			middlePainter.drawString(g, Lan.buy[0], xpos
					+ shopFrameRect[6].centerX(), ypos
					+ shopFrameRect[6].centerY(), 0x03);

			// property labels
			middlePainter.setColor2D(g, 0xff464646);
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 18);
			middlePainter.drawString(g, Lan.decProper[0], xpos
					+ shopFrameRect[4].centerX(), ypos
					+ shopFrameRect[4].centerY(), 0x03);

			middlePainter.setColor2D(g, 0xff464646);
			middlePainter.drawString(g, Lan.decProper[1], xpos
					+ shopFrameRect[5].centerX(), ypos
					+ shopFrameRect[5].centerY(), 0x03);

			gameui.getFrame(81).paintFrame(g,
					xpos + shopFrameRect[1].centerX(),
					ypos + shopFrameRect[1].centerY());

			// The row object carries the count of this desk, which is drawn over frame 81.
			RestData.DecData decData = (RestData.DecData) obj;

			middlePainter.setColor2D(g, 0xff464646);
			middlePainter.drawString(g, decData.num + "",
					xpos + shopFrameRect[1].centerX(), ypos
							+ shopFrameRect[1].centerY(), 0x03);

			// Currency type 1 shows frame 16 and type 2 frame 15. Other types show no currency
			// icon.
			if (Forniture_desk.datas[id].CurrencyType == 1)
				gameui.getFrame(16).paintFrame(
						g,
						xpos + shopFrameRect[2].centerX(),
						ypos + shopFrameRect[2].centerY());
			else if (Forniture_desk.datas[id].CurrencyType == 2)
				gameui.getFrame(15).paintFrame(
						g,
						xpos + shopFrameRect[2].centerX(),
						ypos + shopFrameRect[2].centerY());

			// GOLD-TEXT
			middlePainter.setColor2D(g, 0xff464646);
			middlePainter.drawString(g, Forniture_desk.datas[id].Price + "",
					xpos + shopFrameRect[3].centerX(), ypos
							+ shopFrameRect[3].centerY(), 0x03);

			// COMFORT-BACKF
			g.setColor(0.0f, 0.0f, 0.0f, 0.5f);
			// Both stat bars are first drawn dimmed with the 50% black colour set above. They act
			// as empty tracks.
			gameui.getFrame(19).paintFrame(g,
					xpos + shopFrameRect[7].centerX(),
					ypos + shopFrameRect[7].centerY());
			gameui.getFrame(18).paintFrame(g,
					xpos + shopFrameRect[8].centerX(),
					ypos + shopFrameRect[8].centerY());

			float startX = 0;
			float endX = 0;
			g.setColor(1.0f, 1.0f, 1.0f, 1.0f);

			// Both clip edges are clamped into shopArea[3]'s horizontal range so the fill never
			// draws outside the list.
			startX = xpos + shopFrameRect[7].x;
			if (startX < shopArea[3].x) {
				startX = shopArea[3].x;
			} else if (startX > shopArea[3].right()) {
				startX = shopArea[3].right();
			}

			// The fill ends at Comfort percent of the bar width. For example, a width of 100 and
			// Comfort 40 put the edge 40 px past the bar's left x.
			endX = xpos + shopFrameRect[7].width
					* Forniture_desk.datas[id].Comfort / 100
					+ shopFrameRect[7].x;
			if (endX < shopArea[3].x) {
				endX = shopArea[3].x;
			} else if (endX > shopArea[3].right()) {
				endX = shopArea[3].right();
			}

			// The bar is redrawn at full colour inside the clip from startX to endX, which shows
			// the percentage. The height of 500 from ypos covers the row.
			setClip(g, startX, ypos, endX, 500);

			gameui.getFrame(19).paintFrame(g,
					xpos + shopFrameRect[7].centerX(),
					ypos + shopFrameRect[7].centerY());

			g.setClipF(shopArea[3].x,
					shopArea[3].y,
					shopArea[3].width,
					shopArea[3].height);

			// DECORATE-BACKF
			startX = xpos + shopFrameRect[8].x;
			if (startX < shopArea[3].x) {
				startX = shopArea[3].x;
			} else if (startX > shopArea[3].right()) {
				startX = shopArea[3].right();
			}

			// The Decorate bar repeats the Comfort steps: clamp, partial clip, redraw, then
			// restore the clip.
			endX = xpos + shopFrameRect[8].width
					* Forniture_desk.datas[id].Decorate / 100
					+ shopFrameRect[8].x;
			if (endX < shopArea[3].x) {
				endX = shopArea[3].x;
			} else if (endX > shopArea[3].right()) {
				endX = shopArea[3].right();
			}

			setClip(g, startX, ypos, endX, 500);

			gameui.getFrame(18).paintFrame(g,
					xpos + shopFrameRect[8].centerX(),
					ypos + shopFrameRect[8].centerY());

			g.setClipF(shopArea[3].x,
					shopArea[3].y,
					shopArea[3].width,
					shopArea[3].height);

			middlePainter.setColor2D(g, 0xff464646);
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);
			if (id % 2 == 0)
				middlePainter.drawString(g, Lan.deskFlag[0], xpos
						+ shopFrameRect[9].right(), ypos
						+ shopFrameRect[9].bottom(), 0x03);
			else
				middlePainter.drawString(g, Lan.deskFlag[1], xpos
						+ shopFrameRect[9].right(), ypos
						+ shopFrameRect[9].bottom(), 0x03);

		}

		@Override
		public int PointEvent(int x, int y) {
			// Only the buy button reacts to a touch. It reports 6, its shopFrameRect index, and
			// everything else reports -1.
			int rEvent = -1;
			if (shopFrameRect[6].contains(x, y))
				rEvent = 6;
			return rEvent;
		}

		public void setClip(Graphics g, float x, float y, float right,
				float bottom) {
			// The third argument is taken as a right edge and turned into a width. The fourth is
			// passed on as the clip height unchanged.
			float ww = right - x;
			g.setClipF(x, y, ww, bottom);
		}
	}
}
