/*
 * Runs a step-by-step touch tutorial. Start picks a step from the ActionManager's actionData and
 * calePointPos works out the hint point or drag path for it. Paint draws the guide sprite and tip
 * on the step's start level, and the pointer handlers decide when the step is satisfied.
 * nextActionId fires the finished step's listener and moves CurTutoId forward, or ends the
 * tutorial after the last step. Control calls whose tutorial id differs from the one given to
 * Start are ignored.
 */
package com.ralrelio.tutorial;

import com.badlogic.gdx.graphics.Texture;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;

public class Tutorial{
	
	public static final byte TUTORIAL_ID0 = 0;
	public static final byte TUTORIAL_ID1 = 1;
	public static final byte TUTORIAL_ID2 = 2;
	public static final byte TUTORIAL_ID3 = 3;
	public static final byte TUTORIAL_ID4 = 4;
	public static final byte TUTORIAL_ID5 = 5;
	public static final byte TUTORIAL_ID6 = 6;
	public static final byte TUTORIAL_ID7 = 7;
	public static final byte TUTORIAL_ID8 = 8;
	public static final byte TUTORIAL_ID9 = 9;

	/** 是否暂停 */
	private boolean isPause = false;
	/** 当前教程编号 */
	private byte tutoId = 0;
	/** 当前教程步骤编号 */
	public int CurTutoId = -1;
	/** 是否点击了提示 */
	public boolean isClickTip = false;
	/** 移动标志：=0 为无，=1 为按下，=2 为拖动 */
	private byte PointerDraggedFlag = 0;
	private byte state = -1;
	/** 移动时路径 */
	private float[][] pos;
	/** 非移动时路径 */
	private float[] pos2;
	/** 移动行数 */
	private int Curr = 0;
	private int Curr2 = 0;
	/** 教程是否已结束 */
	private boolean isTutorial = true;
	/** 教程人物显示 */
	private Playerr tutorial;
	/** 教程事件管理器 */
	public ActionManager actionManager;

	/**
	 * Allocates the 30-point drag path and the single hint point, and loads the UI_Tut sprite with
	 * linear filtering; isTutorial starts true, so nothing runs until Start.
	 */
	public Tutorial() {
		pos = new float[30][2];
		pos2 = new float[2];
		tutorial = new Playerr(Sys.spriteRoot + "UI_Tut",true,true);
		tutorial.setFilter(Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear);
		actionManager = new ActionManager();
	}
	
	public void Start(int id, byte tutoId){ // 开始教程
		isTutorial = false;
		isPause = false;
		this.tutoId = tutoId;
		// Valid ids are 0 to ActionLength - 1. An invalid id ends the tutorial at once;
		// finishAction then resets CurTutoId to 0, so calePointPos below reads step 0.
		if (id >= 0 && id <= actionManager.ActionLength - 1) {
			CurTutoId = id;
			int ori = actionManager.actionData[CurTutoId].oriType;
			this.playTutorial(ori);
		} else {
			finishAction(tutoId);
			System.err.println("教程编号错误  不能开始");
		}
		isClickTip = false;

		calePointPos();
	}
	
	public void nextActionId(byte id) { // 进行下一步教程
		if (isTutorialEnd() || id != tutoId) {
			return;
		}
		isClickTip = false;
		System.out.println("next===============" + id);
		// On the last step the tutorial is marked ended before that step's listener runs, so the
		// listener already sees isTutorialEnd() as true.
		if (CurTutoId >= actionManager.ActionLength - 1) { // 结束教程
			int listId = actionManager.actionData[actionManager.ActionLength - 1].listenerId;
			finishAction(tutoId);
			actionManager.ExecuteListener(listId);
		} else {
			// Otherwise the finished step's listener runs first, then CurTutoId advances, the
			// guide animation restarts and the path or point is rebuilt for the new step.
			int listId = actionManager.actionData[CurTutoId].listenerId;
			actionManager.ExecuteListener(listId);

			CurTutoId++;

			System.out.println("nextAction === " + CurTutoId + "   "
					+ actionManager.actionData[CurTutoId].handlerType);
			int ori = actionManager.actionData[CurTutoId].oriType;
			playTutorial(ori);

			calePointPos();
		}
	}
	
	public void finishAction(int tutoId) { // 结束教程
		if (isTutorialEnd() || this.tutoId != tutoId) {
			return;
		}
		isTutorial = true;
		PointerDraggedFlag = 0;
		// Reset to 0, not to the -1 the field starts with.
		CurTutoId = 0;
		System.out.println("结束教程");
	}
	
	public void pauseToturial(int tutoId) { // 暂停教程
		if (isTutorialEnd() || this.tutoId != tutoId) {
			return;
		}
		isPause = true;
	}
	
	public void continueToturial(int tutoId) { // 继续教程
		// Resuming also advances, because nextActionId is called, so the step that was current at
		// pause counts as done.
		if (isTutorialEnd() || !isPause || this.tutoId != tutoId) {
			return;
		}
		isPause = false;
		nextActionId(this.tutoId);
	}
	
	/**
	 * Purpose: 返回当前执行的教程步骤,编号从0开始
	 */
	public int getCurActionId() {
		return CurTutoId;
	}
	
	/**
	 * Purpose: 返回是否结束教程
	 */
	public boolean isTutorialEnd() {
		return isTutorial;
	}
	
	/**
	 * Purpose: 计算轨迹及位置点
	 */
	private void calePointPos() {
		// A drag step (type 3) fills all 30 points: indices 0-4 hold at the start, 5-24 move by a
		// twentieth of the span each, and 25-29 hold at the end. Example: centres (100,200) and
		// (300,200) give xc = 200, so pos[5].x = 100, pos[6].x = 110 and pos[24].x = 290, then
		// 300. Types 1 and 2 store one point, the centre of startArea or endArea.
		if (actionManager.actionData[CurTutoId].handlerType == 3) {
			CollisionArea startArea = actionManager.actionData[CurTutoId].startArea;
			CollisionArea endArea = actionManager.actionData[CurTutoId].endArea;
			float xc = endArea.centerX() - startArea.centerX(); // 间断跨度
			float yc = endArea.centerY() - startArea.centerY(); // 间断跨度
			
			// For TUTORIAL_ID9 the x values use edges instead: the span is startArea.right() minus
			// endArea.x, interpolation starts at startArea.x, and the hold points sit on the right
			// edges.
			if (tutoId == TUTORIAL_ID9) {
				xc = startArea.right() - endArea.x;
				for (int i = 0; i < 5; i++) {
					pos[i][0] = startArea.right();
					pos[i][1] = startArea.centerY();
				}
				for (int i = 5; i < 25; i++) {
					pos[i][0] = startArea.x + xc / 20 * (i - 5);
					pos[i][1] = startArea.centerY() + yc / 20 * (i - 5);
				}
				for (int i = 25; i < 30; i++) {
					pos[i][0] = endArea.right();
					pos[i][1] = endArea.centerY();
				}
				Curr = 0;
				return;
			}
			
			for (int i = 0; i < 5; i++) {
				pos[i][0] = startArea.centerX();
				pos[i][1] = startArea.centerY();
			}
			for (int i = 5; i < 25; i++) {
				pos[i][0] = startArea.centerX() + xc / 20 * (i - 5);
				pos[i][1] = startArea.centerY() + yc / 20 * (i - 5);
			}
			for (int i = 25; i < 30; i++) {
				pos[i][0] = endArea.centerX();
				pos[i][1] = endArea.centerY();
			}
		} else if (actionManager.actionData[CurTutoId].handlerType == 1) {
			CollisionArea startArea = actionManager.actionData[CurTutoId].startArea;
			
			pos2[0] = startArea.centerX();
			pos2[1] = startArea.centerY();
		} else if (actionManager.actionData[CurTutoId].handlerType == 2) {
			CollisionArea endArea = actionManager.actionData[CurTutoId].endArea;
			
			pos2[0] = endArea.centerX();
			pos2[1] = endArea.centerY();
		}
		Curr = 0;
	}

	public void Paint(Graphics g, int level) {
		if (!isTutorialEnd() && !isPause) {
			if (level == actionManager.actionData[CurTutoId].levelStart) { // 画教程底图
				CollisionArea paintRect = null;
				if (actionManager.actionData[CurTutoId].handlerType == 1) { // 画方形起始点
					paintRect = actionManager.actionData[CurTutoId].startArea;
					drawReverseRect(g, paintRect.x, paintRect.y, paintRect.width, paintRect.height);
				} else if (actionManager.actionData[CurTutoId].handlerType == 2) { // 画方形结束点
					paintRect = actionManager.actionData[CurTutoId].endArea;
					drawReverseRect(g, paintRect.x, paintRect.y, paintRect.width, paintRect.height);
				} else if (actionManager.actionData[CurTutoId].handlerType == 3) {
					/* 处理路线，根据实际所需修改 */
					tutorial.getFrame(8).paintFrame(g, pos[Curr][0], pos[Curr][1]);
					// Shows one path point per call and wraps after index 29, so the drag hint
					// loops every 30 paints.
					Curr = Curr < 29 ? Curr + 1 : 0;
				}
				
				if(paintRect != null) {
					byte oriType = actionManager.actionData[CurTutoId].oriType;
					
					tutorial.paint(g, paintRect.centerX(),paintRect.centerY());
					// The sprite is advanced only until isEnd, so its action plays once and then
					// holds.
					if (!tutorial.isEnd) {//单向播放
						tutorial.playAction();
					}
				}
				
				// The tip is shown unless the step is tutoType 2, or tutoType 1 after the first
				// release has set isClickTip.
				if (!isClickTip || actionManager.actionData[CurTutoId].tutoType != 1) {
					if(!(actionManager.actionData[CurTutoId].tutoType == 2)){
						
						actionManager.DrawTip(g, CurTutoId,tutoId);
					}
					
				}
			}
		} 
	}
	
	/**
	 * Purpose: 点击下
	 */
	public boolean pointerPressed(float x, float y, int pointer, byte level) {
		if(isTutorialEnd() == true) {
			return true;
		} else if(isPause == true) {
			return false;
		} else {
			byte curStartLevel = actionManager.actionData[CurTutoId].levelStart;
			// Presses on any level other than this step's levelStart are consumed and return
			// false; they leave the drag flag of the matching level's press alone.
			if (level != curStartLevel) {
				return false;
			}
			// Only a press inside startArea returns true; on a drag step it also arms the flag at
			// 1.
			PointerDraggedFlag = 0;
			
			pressInArea = false;
			if(actionManager.actionData[CurTutoId].startArea.contains(x, y) == true) {
				pressInArea = true;
				if(actionManager.actionData[CurTutoId].handlerType == 1) { // 按下
					return true;
				} else if(actionManager.actionData[CurTutoId].handlerType == 3) { //拖动
					PointerDraggedFlag = 1;
					return true;
				} else if(actionManager.actionData[CurTutoId].handlerType == 2) { // 停留
					return true;
				}
			} 
		}
		
		PointerDraggedFlag = 0;
		return false;
	}
	
	/**
	 * Purpose: 点击放
	 */
	public boolean pointerReleased(float x, float y, int pointer, byte level) {
		if (isTutorialEnd() == true) {
			return true;
		} else if(isPause == true) {
			return false;
		} else {
			byte curEndLevel = actionManager.actionData[CurTutoId].levelEnd;
			if (level != curEndLevel) {
				return false;
			}
			
			// For tutoType 1 the first release only hides the tip and returns false; later
			// releases reach the checks below.
			if(isClickTip == false && actionManager.actionData[CurTutoId].tutoType == 1) {
				isClickTip = true;
				return false;
			}
			
			if(actionManager.actionData[CurTutoId].tutoType == 3) { // 任意点击，进行下一步
				nextActionId(tutoId);
				return false;
			}
			
			// Advances even if the release lands outside endArea or no drag happened, as long as
			// the press began in startArea.
			if(tutoId == TUTORIAL_ID9 && actionManager.actionData[CurTutoId].handlerType == 3 &&
					pressInArea == true) { // 返回原地，进行下一步
				nextActionId(tutoId);
				return false;
			}
			
			// On a stay step, a release in endArea advances only for tutoType 0; other tutoTypes
			// return true. A drag step returns true only after pointerDragged set the flag to 2,
			// and it does not advance here.
			if(actionManager.actionData[CurTutoId].endArea.contains(x, y) == true) {
				if(actionManager.actionData[CurTutoId].handlerType == 2) { // 停留
					if(actionManager.actionData[CurTutoId].tutoType == 0) { // 停留不拖动，进行下一步
						nextActionId(tutoId);
						return false;
					}
					return true;
				} else if(actionManager.actionData[CurTutoId].handlerType == 3 && PointerDraggedFlag == 2) { // 拖动
					return true;
				}
			}
		}
		
		return false;
	}
	
	/**
	 * Purpose: 拖动
	 */
	public boolean pointerDragged(float x, float y, int pointer, boolean hddPos) {
		// On a drag step whose press armed the flag, movement sets it to 2, which pointerReleased
		// requires; any other drag clears the flag.
		if (isTutorialEnd() == true && PointerDraggedFlag == 0) {
			return true;
		} else if (isPause == true) {
			return false;
		} else if(actionManager.actionData[CurTutoId].handlerType == 3 && PointerDraggedFlag != 0) { // 拖动
			PointerDraggedFlag = 2;
			return true;
		}
		PointerDraggedFlag = 0;
		
		return false;
	}
	/** 是否按在方框中 */
	private boolean pressInArea;
	
	private void drawReverseRect(Graphics g, float x, float y, float width, float height) {
	}
	
	/**
	 * 播放指示教程动画
	 */
	private void playTutorial(int ori) {
		// Every step uses action 4 of the guide sprite.
		tutorial.setAction(4, -1);
	}
}
