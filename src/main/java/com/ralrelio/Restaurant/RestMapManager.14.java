/*
 * Runs one restaurant map screen as a state machine on the field state. In state 0, logic() ticks
 * the time handler and the base map manager, and touches go to the base map manager. In state 4,
 * touches move a held board or decorate piece from tile to tile, and drawPutDesk paints its
 * placement marker or the placement panel. Screen points become tile cells through
 * CoreTran.TransToTilePos, and a piece's position is turned back into HUD coordinates to place the
 * marker. A press records the down point, and a drag of more than 10 pixels sets isMoving, so the
 * following release is dropped rather than taken as a tap.
 */
package com.ralrelio.Restaurant;
import com.badlogic.gdx.math.Vector2;
import com.brivavan.android.StageApplicationAdapter;
import com.brivavan.engine.Global;
import com.brivavan.engine.SubSys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.furniture.Board;
import com.ralrelio.furniture.Decorate;
import com.ralrelio.furniture.Furniture;
import com.ralrelio.lan.Lan;
import com.ralrelio.mapParse.BaseMapManager;
import com.ralrelio.mapParse.CoreTran;
import com.ralrelio.medio.DMusic;
import com.ralrelio.ui.FairyAniManager;
import com.ralrelio.ui.FairyInform;
import com.ralrelio.ui.FairyListCustorH;
import com.valtanix.mainSystem.MainInternet;

public class RestMapManager implements SubSys, RestTimeListener {

	/**
	 * Shared static helpers that logic() ticks at the end of every call that is not paused,
	 * whatever the state.
	 */
	public static FairyAniManager fairyAniManager;

	public static FairyInform inform;

	/**
	 * When true, all three touch handlers return before their state switch. pointerPressed still
	 * records the down point and oprationTime first, and pointerDragged still sets isMoving.
	 */
	private static boolean ShowEvent = false;

	/**
	 * Reset to the current time on every press, even while ShowEvent blocks input.
	 */
	public static long oprationTime = System.currentTimeMillis();
	private Board board;

	/**
	 * decoration furniture list
	 */
	private FairyListCustorH decList;

	/**
	 * desk furniture list
	 */
	private FairyListCustorH deskList;

	public Playerr gameui;

	public Playerr gameui2;

	public int state;
	private boolean Pause = false;

	public int mission = 0;
	/**
	 * Index of the pressed button area, or -1 for none. drawPutDesk uses it to pick highlighted
	 * frames for 0-4, 6 and 7. In state 4, a release is ignored for movement while it is 0, 1 or
	 * 2.
	 */
	private int putbutId = -1;
	private Decorate furn;
	private Vector2 deskPos;
	/**
	 * Selected tab: 0 works with board and deskList, 1 works with furn and decList.
	 */
	private int putTabSelect;
	private boolean isMoving;
	private float pressDownX;
	private float pressDownY;
	/**
	 * While true, a release returns at once, a drag moves nothing, and a press in state 4 always
	 * goes to pPause.
	 */
	private boolean isClickHDD;
	/**
	 * Set true when the held piece was picked up from the map instead of taken from a list.
	 */
	private boolean oldDesk;
	private RestTimeHandler RestTime;
	public RestData restData;
	public CollisionArea[] gameui2PutDeskArea, gameui2SetArea,
			gameui2PutDeskArea2;
	public BaseMapManager baseMapManager;

	/**
	 * Draws one of three views. If a board is held on tab 0, or a decorate piece on tab 1, only
	 * its marker is drawn. Otherwise the full placement panel is drawn, with buttons, tabs and the
	 * active list.
	 */
	private void drawPutDesk(Graphics g) {
		if (board != null && putTabSelect == 0) {
			deskPos = StageApplicationAdapter.instance.convertPt2HUD(
					board.pos.x, board.pos.y);
			// The marker sits below the piece's HUD point: 70 pixels for a board, 30 for a
			// decorate piece.
			deskPos.y += 70;
			gameui2.getFrame(23).paintFrame(g, deskPos.x, deskPos.y);
			boolean isCan = baseMapManager.boardManager.canPutBoardRound(board,
					baseMapManager.logicdata, baseMapManager.floorData);
			// 能放置
			if (!isCan) {
				// Frame 40 is drawn tinted half-transparent black when the piece cannot go here.
				// The colour is reset right after so later frames are not tinted.
				g.setColor(0, 0, 0, 0.5f);
				gameui2.getFrame(40).paintFrame(g,
						deskPos.x + gameui2PutDeskArea2[2].centerX() - 1,
						deskPos.y + gameui2PutDeskArea2[2].centerY() + 1);
				g.setColor(1, 1, 1, 1);
			} else {
				gameui2.getFrame(40).paintFrame(g,
						deskPos.x + gameui2PutDeskArea2[2].centerX() - 1,
						deskPos.y + gameui2PutDeskArea2[2].centerY() + 1);
			}
		} else if (furn != null && putTabSelect == 1) {
			deskPos = StageApplicationAdapter.instance.convertPt2HUD(
					furn.pos.x, furn.pos.y);
			deskPos.y += 30;
			gameui2.getFrame(23).paintFrame(g, deskPos.x, deskPos.y);

			boolean isCan = baseMapManager.boardManager.canPutDecFurn(furn,
					baseMapManager.logicdata, baseMapManager.floorData);
			// 能放置
			if (!isCan) {
				g.setColor(0, 0, 0, 0.5f);
				gameui2.getFrame(40).paintFrame(g,
						deskPos.x + gameui2PutDeskArea2[2].centerX() - 1,
						deskPos.y + gameui2PutDeskArea2[2].centerY() + 1);
				g.setColor(1, 1, 1, 1);
			} else {
				gameui2.getFrame(40).paintFrame(g,
						deskPos.x + gameui2PutDeskArea2[2].centerX() - 1,
						deskPos.y + gameui2PutDeskArea2[2].centerY() + 1);
			}
		} else {

			gameui2.getFrame(43).paint(g);

			if (putbutId == 6) {
				gameui.getFrame(38).paintFrame(g, gameui2PutDeskArea[6].centerX(),
						gameui2PutDeskArea[6].centerY(), 0, true, -1, 1);
			} else {
				gameui.getFrame(37).paintFrame(g, gameui2PutDeskArea[6].centerX(),
						gameui2PutDeskArea[6].centerY(), 0, true, -1, 1);
			}

			if (putbutId == 7) {
				gameui.getFrame(38).paintFrame(g, gameui2PutDeskArea[7].centerX(),
						gameui2PutDeskArea[7].centerY());
			} else {
				gameui.getFrame(37).paintFrame(g, gameui2PutDeskArea[7].centerX(),
						gameui2PutDeskArea[7].centerY());
			}
			
			if (putbutId == 4) {
				gameui2.getFrame(11).paintFrame(g,
						gameui2PutDeskArea[4].centerX(),
						gameui2PutDeskArea[4].centerY(), 0, true, 0.95f, 0.95f);
			} else {
				gameui2.getFrame(11).paintFrame(g,
						gameui2PutDeskArea[4].centerX(),
						gameui2PutDeskArea[4].centerY());
			}
			// Only a pressed button among 0-2 gets its extra frame; an unpressed one gets nothing.
			for (int i = 0; i <= 2; i++) {
				if (putbutId == i) {
					gameui2.getFrame(i + 44).paintFrame(g,
							gameui2PutDeskArea[i].centerX(),
							gameui2PutDeskArea[i].centerY(), 0, true, 0.95f,
							0.95f);
				}
			}

			// At mission 3, button 0 is dimmed and labelled "Max".
			if (mission == 3) {
				g.setColor(0, 0, 0, 0.5f);
				gameui2.getFrame(28).paintFrame(g,
						gameui2PutDeskArea[0].centerX(),
						gameui2PutDeskArea[0].centerY());
				g.setColor(1, 1, 1, 1);
				middlePainter.setColor2D(g, 0xff464646);
				middlePainter.drawString(g, "Max",
						gameui2PutDeskArea[0].centerX(),
						gameui2PutDeskArea[0].centerY(), 3);
			}

			// 选项卡
			int yy = (int) gameui2PutDeskArea[10].centerY();
			final int gap = 50;
			int off = 0;
			final int initX = (int) gameui2PutDeskArea[10].x;
			// The selected tab sets off to 100, and that offset pushes every later tab right. With
			// initX 100 and tab 0 selected, tab 0 is drawn at 100 and tab 1 at 100+50+100=250.
			// With tab 1 selected, tab 0 is at 100 and tab 1 at 150.
			for (int i = 0; i < 2; i++) {
				if (putTabSelect == i) {
					off = 100;
					// 底图
					gameui.getFrame(11).paintFrame(g, gap * i + initX, yy);
					if(i == 0){
						gameui.getFrame(6+i).paintFrame(g, gap * i + initX, yy);
					}else{
						gameui2.getFrame(47).paintFrame(g, gap * i + initX, yy);						
					}
					middlePainter.setColor2D(g, 0xff464646);
					middlePainter.setTrueTypeSize(Global.fontItalicFree, 25);
					middlePainter.drawString(g, Lan.putDecItem[i], gap * i
							+ initX + 60, yy, 3);
				} else {
					if(i == 0){
						gameui.getFrame(6+i).paintFrame(g, gap * i + initX + off, yy);
					}else{
						gameui2.getFrame(47).paintFrame(g, gap * i + initX + off, yy);						
					}

				}
			}

			if (putTabSelect == 0) {
				deskList.Paint(g);
			} else {
				decList.Paint(g);
			}
            
            if(putbutId == 3){
            	 gameui2.getFrame(22).paintFrame(g,
                         gameui2PutDeskArea[3].centerX(),
                         gameui2PutDeskArea[3].centerY());
            }else{
            gameui2.getFrame(21).paintFrame(g,
                    gameui2PutDeskArea[3].centerX(),
                    gameui2PutDeskArea[3].centerY());
            }

		}
	}

	/**
	 * 第二层UI：设置
	 * 
	 * @param g
	 */
	private void drawSetting(Graphics g) {
		// Darkens the whole screen with a 2048-pixel square, which covers any screen up to that
		// size, before the panel is drawn.
		g.setColor2D(0, 0, 0, 0.2f);
		g.fillRect(0, 0, 2048, 2048);
		gameui2.getFrame(15).paintNinePatch(g, Global.halfHUDW,
				Global.halfHUDH, 1f);
		for (int i = 1; i <= 4; i++) {
			if (putbutId == i) {
				gameui2.getFrame(19).paintFrame(g, gameui2SetArea[i].centerX(),
						gameui2SetArea[i].centerY());
			}
		}
		middlePainter.setColor2D(g, 0xffffffff);
		middlePainter.drawString(g, Lan.setTitle[0],
				gameui2SetArea[2].centerX(), gameui2SetArea[2].centerY(), 3);
		middlePainter.drawString(g, Lan.setTitle[1],
				gameui2SetArea[3].centerX(), gameui2SetArea[3].centerY(), 3);
		middlePainter.drawString(g, Lan.setTitle[2],
				gameui2SetArea[4].centerX(), gameui2SetArea[4].centerY(), 3);

		// Row 1 shows a different label depending on whether the player is logged in.
		if (MainInternet.instance.isLogined()) {
			middlePainter.drawString(g, Lan.netTip[2],
					gameui2SetArea[1].centerX(), gameui2SetArea[1].centerY(), 3);
		} else {
			middlePainter.drawString(g, Lan.setTitle[3],
					gameui2SetArea[1].centerX(), gameui2SetArea[1].centerY(), 3);
		}
		// The volume bar is clipped to its filled part, and the knob is drawn at the fill edge.
		// For example, a width of 200 and a volume of 0.5 give a 100-pixel clip and the knob at
		// x+100. The clip is then reset to the full screen.
		float musicVolume = DMusic.getVolume();
		int width1 = (int) (gameui2SetArea[0].width * musicVolume);
		g.setClipF(gameui2SetArea[0].x, gameui2SetArea[0].y, width1,
				gameui2SetArea[0].height);
		gameui2.getFrame(16).paintFrame(g);
		g.setClipF(0, 0, Global.scrWidth, Global.scrHeight);
		gameui2.getFrame(18).paintFrame(g,
				gameui2SetArea[0].x + width1, gameui2SetArea[0].centerY());
	}

	/**
	 * Pause skips everything, including the inform and animation ticks. States other than 0 and 19
	 * only tick those two helpers.
	 */
	public void logic() {
		if (Pause)
			return;
		switch (state) {
		case 0:
			RestTime.logic();

			baseMapManager.Logic();

			// Only state 0 runs the caleEvent checks, with 3 and then 5.
			caleEvent(0, 0, 3, null);
			caleEvent(0, 0, 5, null);

			break;
		case 19:
			RestTime.logic();
			baseMapManager.Logic();
			break;
		default:
			break;
		}
		inform.logic();
		fairyAniManager.logic();
	}
	
	public void pointerDragged(float x, float y, int pointer) {
		// isMoving is set before the ShowEvent check, so a drag during an event still cancels the
		// next release.
		if (java.lang.Math.abs(x - pressDownX) > 10
				|| java.lang.Math.abs(y - pressDownY) > 10) {
			isMoving = true;
		}

		if (ShowEvent) {
			return;
		}
		switch (state) {
		case 0:
			baseMapManager.pointerDragged(x, y, pointer);
			break;
		case 4:
			if (!isClickHDD) {
				int[] goal = CoreTran.TransToTilePos((int) (x), (int) (y));

				// The held piece follows the finger tile by tile.
				if (putTabSelect == 0) {
					if (board != null) {
						if (board != null) {
							board.setCell(goal[0], goal[1]);
						}
						// During the tutorial, once the board can legally go here, the confirm
						// area under the marker is mapped to HUD coordinates. It is registered as
						// the target of the next tutorial step, and then nextActionId is called.
						if(!RestMain.instance.tutorial.isTutorialEnd()){
							deskPos = StageApplicationAdapter.instance
									.convertPt2HUD(board.pos.x, board.pos.y);
							deskPos.y += 70;
							boolean isCan = baseMapManager.boardManager
									.canPutBoardRound(board,
											baseMapManager.logicdata,
											baseMapManager.floorData);
							// 能放置
							if (isCan) {
								CollisionArea temp = new CollisionArea();
								temp.setBounds(deskPos.x
										+ gameui2PutDeskArea2[2].x,
										deskPos.y + gameui2PutDeskArea2[2].y,
										gameui2PutDeskArea2[2].width,
										gameui2PutDeskArea2[2].height);
								RestMain.instance.tutorial.actionManager
										.setActionRect(
												RestMain.instance.tutorial.CurTutoId+1,
												temp,
												temp);
								RestMain.instance.tutorial.nextActionId((byte)0);
							}
						}
					}
				} else {
					if (furn != null) {
						if (furn != null) {
							furn.setCell(goal[0], goal[1]);
						}
					}
				}
			}
			break;
		}
	}

	public void pointerPressed(float x, float y, int pointer) {
		pressDownX = x;
		pressDownY = y;
		oprationTime = System.currentTimeMillis();
		if (ShowEvent)
			return;

		switch (state) {
		case 0:
			baseMapManager.pointerPressed(x, y, pointer);
			break;

		case 4:
			// pPause is chosen when isClickHDD is set or a piece is held on its matching tab;
			// otherwise pPause2 is chosen.
			if (isClickHDD || board != null && putTabSelect == 0 || furn != null
					&& putTabSelect == 1) {
				pPause();
			} else {
				pPause2();
			}
			break;
		}

	}

	public void pointerReleased(final float x, final float y, int pointer) {

		// The checks run in this order: isClickHDD, then a pending drag (which is consumed here),
		// then ShowEvent.
		if (isClickHDD) {
			return;
		}
		if (isMoving) {
			isMoving = false;
			return;
		}
		if (ShowEvent)
			return;

		switch (state) {
		case 0:
			baseMapManager.pointerReleased(x, y, pointer);
			break;

		case 4:

			if (isClickHDD) {
				return;
			}

			if (!isMoving) {

				// With nothing held, the tapped tile's furniture is picked up as a board or a
				// decorate piece. Any exception in the lookup is swallowed, so nothing is picked
				// up.
				if (board == null && furn == null) {
					int[] goal = CoreTran.TransToTilePos((int) (x), (int) (y));

					try {
						Furniture furniture = baseMapManager.logicdata
								.getSelectFurniture(goal[0], goal[1]);

						if (furniture instanceof Board) {
							oldDesk = true;
							if (furniture != null) {
								setDragBoard((Board) furniture, true);
							}
						} else if (furniture instanceof Decorate) {
							oldDesk = true;
							if (furniture != null) {
								setDragDec((Decorate) furniture, true);
							}
						}

					} catch (Exception e) {
					}
				} else {
					if (board != null) {
						// With a piece held, releasing over buttons 0-2 leaves it in place. Any
						// other tap jumps it to the tapped tile.
						if (putbutId == 0 || putbutId == 1 || putbutId == 2) {
						} else {
							if (!isClickHDD || board != null) {
								int[] goal = CoreTran.TransToTilePos((int) (x),
										(int) (y));
								if (board != null) {
									board.setCell(goal[0], goal[1]);
								}
							}
						}
					} else if (board == null && furn != null) {
						if (putbutId == 0 || putbutId == 1 || putbutId == 2) {
						} else {
							if (!isClickHDD || furn != null) {
								int[] goal = CoreTran.TransToTilePos((int) (x),
										(int) (y));
								if (furn != null) {
									furn.setCell(goal[0], goal[1]);
								}
							}
						}
					}
				}
			}
			break;
		}
	}

	/**
	 * Returns the player's gold clamped to the range 0 to 200000. For example, 250000 gives 200000
	 * and -5 gives 0.
	 */
	public int adjustStudyMenuMoney(int maxMoney) {
		int money2 = restData.getGold();
		if (money2 >= 200000) {
			money2 = 200000;
		} else if (money2 < 0) {
			money2 = 0;
		}
		return money2;
	}

}
