/*
 * Draws the restaurant's business board and starts the grading sequence. drawBesiness paints the
 * panel backdrop, then four placards from besinPoker, each either an empty card or a filled one
 * drawn by DrawBesinAdapter, and finally the gold, coupon and label text. DrawBesinAdapter lays
 * out one placard at an offset, placing every element at a shopFrameRect centre shifted by that
 * offset, so one layout serves all four slots. showGrade zeroes the grading arrays and progress
 * counters before asking the player to confirm, so each grading starts from clean values.
 */
package com.ralrelio.Restaurant;
import com.brivavan.engine.Global;
import com.brivavan.engine.SubSys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.gameData.Forniture_decorate;
import com.ralrelio.gameData.Menu;
import com.ralrelio.lan.Lan;
import com.ralrelio.ui.TipListener;

/**
 * Acts as a SubSys and a RestTimeListener; the drawing methods read the shared gameui, gameui2,
 * businRect and shopFrameRect, so these must be loaded before anything is painted.
 */
public class RestMapManager implements SubSys ,RestTimeListener{
	
	//四个蛋糕的信息
	private int besinPoker[][];
	/**
	 * Slots 1 and 2 anchor the gold and coupon values, 3 to 6 the four placards, and 8 to 10 the
	 * labels and icon.
	 */
	public CollisionArea[] businRect;
	//界面两个动画源
	public Playerr gameui,gameui2;
	// Frame框绘制属性
	public CollisionArea[] shopFrameRect;
	/**
	 * Starts at -1, and showGrade sets it back to -1 each time grading begins.
	 */
	public int lv1Select = -1;
	//过关动画实际进度
	private int gradeAniPro;
	//当前过关需要显示的进度
	private int curGradePro;
	/**
	 * menuScore, gradeScore, synGradeScore, tp and tempTp are all cleared in showGrade, so no
	 * value carries over from one grading to the next.
	 */
	private int[] menuScore;
	private int[][] gradeScore;
	
	//同步后的评分
	private int[] synGradeScore;
	int[]tp;
	int[]tempTp;
	public RestData restData;
	//绘制菜单框
	private void drawBesiness(Graphics g) {
		// 菜单底板
		gameui.getFrame(160).paintNinePatch(g,
				Global.halfHUDW, Global.halfHUDH, 1f);
		// 绘制四个立牌，未占用的位置画空牌
		if(besinPoker[0][2]==0){
			// Placard row i is drawn at businRect[i + 3], so row 0 lands in slot 3 and row 3 in
			// slot 6; a zero in column 2 marks an empty slot.
			gameui2.getFrame(49).paintFrame(g, businRect[3].centerX(), businRect[3].centerY());
		}else{
			this.DrawBesinAdapter(g, besinPoker[0], businRect[3].centerX(), businRect[3].centerY());
		}
		if(besinPoker[1][2]==0){
			gameui2.getFrame(49).paintFrame(g, businRect[4].centerX(), businRect[4].centerY());
		}else{
			this.DrawBesinAdapter(g, besinPoker[1], businRect[4].centerX(), businRect[4].centerY());
		}
		if(besinPoker[2][2]==0){
			gameui2.getFrame(49).paintFrame(g, businRect[5].centerX(), businRect[5].centerY());
		}else{
			this.DrawBesinAdapter(g, besinPoker[2], businRect[5].centerX(), businRect[5].centerY());
		}
		if(besinPoker[3][2]==0){
			gameui2.getFrame(49).paintFrame(g, businRect[6].centerX(), businRect[6].centerY());
		}else{
			this.DrawBesinAdapter(g, besinPoker[3], businRect[6].centerX(), businRect[6].centerY());
		}
		// Text size is set again before each group of strings, because the setting persists on
		// middlePainter between calls.
		middlePainter.setTrueTypeSize(Global.fontItalicFree,20);
		middlePainter.drawString(g, restData.getGold()+"", businRect[1].centerX(), businRect[1].centerY() ,
				3,0xFF464646,-1);
		middlePainter.drawString(g, restData.getCoupon()+"", businRect[2].centerX(), businRect[2].centerY() ,
				3,0xFF464646,-1);
		gameui2.getFrame(48).paintFrame(g, businRect[9].centerX(), businRect[9].centerY() );
		middlePainter.setTrueTypeSize(Global.fontItalicFree,25);
		middlePainter.drawString(g, Lan.putDecItem[3]+ "", businRect[10].x, businRect[10].centerY(),
				6, 0x44000000, -1);
		middlePainter.setTrueTypeSize(Global.fontFree,35);
		middlePainter.drawString(g, Lan.putDecItem[4]
					,businRect[8].centerX(),businRect[8].centerY(), 
					3, 0x44000000, -1);
	}
	// 绘制单个立牌：data[0] 为类型，data[1] 为编号，data[2] 为状态（2 表示已完成）
	public void DrawBesinAdapter(Graphics g,int[] data,float x,float y){
		// Frame 13 is the placard background; everything after it is placed at shopFrameRect
		// centres plus (x, y).
		gameui.getFrame(13).paintFrame(g, x, y);
		middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);
		if (data[0] == 0) {// 食物
			middlePainter.setColor2D(g, 0xFF464646);
			// data[1] indexes Menu.datas for food and Forniture_decorate.datas for items, so it
			// must be within the range of the table that data[0] selects.
			middlePainter.drawString(g, Menu.datas[data[1]].Name, shopFrameRect[0].centerX()+x, shopFrameRect[0].centerY()+y, 3);
			gameui2.getFrame(50).paintFrame(g, shopFrameRect[9].centerX() +x,shopFrameRect[9].centerY() + y-2);
			SourceManager.instance.FoodIcon.getFrame(data[1]).paintFrame(g,
					shopFrameRect[9].centerX() +x, shopFrameRect[9].centerY() + y);
			gameui.getFrame(16).paintFrame(g,
					shopFrameRect[2].centerX() + x-5, shopFrameRect[2].centerY() + y);
			middlePainter.setColor2D(g, 0xFF464646);
			middlePainter.drawString(g, Menu.datas[data[1]].UpLv1 + "", shopFrameRect[3].centerX()+x, shopFrameRect[3].centerY() +y,
					3);
			// A finished placard paints the button, then paints it again under a half-transparent
			// black tint to dim it, and writes the finished label instead of the buy label.
			if (data[2] == 2) {
				gameui.getFrame(17).paintFrame(g,
						shopFrameRect[6].centerX() + x, shopFrameRect[6].centerY() + y-0.5f);
				g.setColor(0, 0, 0, 0.5f);
				gameui.getFrame(17).paintFrame(g,
						shopFrameRect[6].centerX() + x, shopFrameRect[6].centerY() + y-0.5f);
				middlePainter.setColor2D(g, -1);
				middlePainter.drawString(g, Lan.finish, shopFrameRect[6].centerX()+x, shopFrameRect[6].centerY()+y,
						3);
				// Restores opaque white so the tint does not carry into later frames.
				g.setColor(1f, 1f, 1f, 1f);
			} else {
				middlePainter.setColor2D(g, -1);
				gameui.getFrame(17).paintFrame(g,
						shopFrameRect[6].centerX() + x, shopFrameRect[6].centerY() + y-0.5f);
				middlePainter.drawString(g, Lan.buy[0], shopFrameRect[6].centerX()+x, shopFrameRect[6].centerY()+y,
						3);
			}
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
			middlePainter.setColor2D(g, 0xFF464646);
			middlePainter.drawString(g,Lan.putDecItem[5],shopFrameRect[6].centerX()+x,shopFrameRect[8].y+y,3);
		} else if (data[0] == 1) {// 道具
			middlePainter.setColor2D(g, 0xFF464646);
			middlePainter.drawString(g, Forniture_decorate.datas[data[1]].Name, shopFrameRect[0].centerX()+x, shopFrameRect[0].centerY()+y, 3);
			// The currency icon depends on CurrencyType; only type 2 also gets the backdrop behind
			// the item picture, and other types get no currency icon.
			if(Forniture_decorate.datas[data[1]].CurrencyType==1){
				gameui.getFrame(16).paintFrame(g,
						shopFrameRect[2].centerX() + x-5, shopFrameRect[2].centerY() + y);
			}else if(Forniture_decorate.datas[data[1]].CurrencyType==2){
				gameui2.getFrame(50).paintFrame(g, shopFrameRect[9].centerX() +x,shopFrameRect[9].centerY() + y-2);
				gameui.getFrame(15).paintFrame(g,
						shopFrameRect[2].centerX() + x-5, shopFrameRect[2].centerY() + y);
			}
			// The decoration picture is chosen by frame index data[1] within action 0.
			SourceManager.instance.decFlag.getAction(0).getFrameId(data[1])
					.paintFrame(g,shopFrameRect[9].centerX() +x, shopFrameRect[9].centerY() + y);
			middlePainter.setColor2D(g, 0xFF464646);
			middlePainter.drawString(g, Forniture_decorate.datas[data[1]].Price + "",
					shopFrameRect[3].centerX()+x, shopFrameRect[3].centerY() +y,
					3);
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 15);
			middlePainter.setColor2D(g, 0xFF464646);
			middlePainter.drawString(g, Lan.decProper[0], shopFrameRect[4].centerX()+x, shopFrameRect[4].centerY() +y, 
					3);
			middlePainter.setColor2D(g, 0xFF464646);
			middlePainter.drawString(g, Lan.decProper[1], shopFrameRect[5].centerX()+x, shopFrameRect[5].centerY() +y, 
					3);
			// Both bars are first drawn dimmed as empty tracks, then redrawn undimmed under a clip
			// to show the filled share.
			g.setColor(0, 0, 0, 0.5f);
			gameui.getFrame(19).paintFrame(g,shopFrameRect[7].centerX() +x, shopFrameRect[7].centerY() + y);
			gameui.getFrame(18).paintFrame(g,shopFrameRect[8].centerX() +x, shopFrameRect[8].centerY() + y);
			g.setColor(1f, 1f, 1f, 1f);
			// 按舒适度和装饰度比例裁剪进度条
			float start=shopFrameRect[7].x+x;
			// The fill ends at the Comfort share of the bar width, e.g. a width of 200 and a
			// Comfort of 30 give end = start + 60, so only the left 60 pixels are drawn bright.
			float end=shopFrameRect[7].width*Forniture_decorate.datas[data[1]].Comfort/100.0f+shopFrameRect[7].x+x;
			this.setClip(g, start, y,end, 500);
			gameui.getFrame(19).paintFrame(g,shopFrameRect[7].centerX() +x, shopFrameRect[7].centerY() + y);
			// Resets the clip to the full screen; without this the second bar and the button would
			// be cut off.
			g.setClipF(0, 0, Global.scrWidth, Global.scrHeight);
			start=shopFrameRect[8].x+x;
			end=shopFrameRect[8].width*Forniture_decorate.datas[data[1]].Decorate/100.0f+shopFrameRect[8].x+x;
			this.setClip(g, start, y, end, 500);
			gameui.getFrame(18).paintFrame(g,shopFrameRect[8].centerX() +x, shopFrameRect[8].centerY() + y);
			g.setClipF(0, 0, Global.scrWidth, Global.scrHeight);
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);
			middlePainter.setColor2D(g, -1);
			if (data[2] == 2) {
				gameui.getFrame(17).paintFrame(g,
						shopFrameRect[6].centerX() + x, shopFrameRect[6].centerY()+ y-0.5f);
				g.setColor(0, 0, 0, 0.5f);
				gameui.getFrame(17).paintFrame(g,
						shopFrameRect[6].centerX() + x, shopFrameRect[6].centerY()+ y-0.5f);
				middlePainter.setColor2D(g, -1);
				middlePainter.drawString(g, Lan.finish, shopFrameRect[6].centerX()+x,
					shopFrameRect[6].centerY()+y, 3);
				g.setColor(1f, 1f, 1f, 1f);
			} else {
				gameui.getFrame(17).paintFrame(g,
						shopFrameRect[6].centerX() + x, shopFrameRect[6].centerY()+ y-0.5f);
				middlePainter.setColor2D(g, -1);
				middlePainter.drawString(g, Lan.buy[0], shopFrameRect[6].centerX()+x,
					shopFrameRect[6].centerY()+y, 3);
			}
		}
	}
	/**
	 * 清空评分数据并弹出评分提示，确认后进入评分状态
	 */
	public void showGrade() {
		// In a friend's cafe it returns at once, leaving every grading value and the state
		// unchanged.
		if (isFriendCafe()) {
			return;
		}
		// Both progress counters go back to zero so the grading animation replays from the start.
		this.gradeAniPro = 0;
		this.curGradePro = 0;
		lv1Select = -1;
		for (int i=0;i<tp.length;i++) {
			tp[i] = 0;
		}
		for (int i=0;i<tempTp.length;i++) {
			tempTp[i] = 0;
		}
		for (int i = 0; i < menuScore.length; i++) {
			menuScore[i] = 0;
		}
		for (int i = 0; i < gradeScore.length; i++) {
			for (int j = 0; j < gradeScore[i].length; j++) {
				gradeScore[i][j] = 0;
			}
		}
		for (int i = 0; i < synGradeScore.length; i++) {
			synGradeScore[i] = 0;
		}
		// Only ClickOk moves to the grading state; cancelling leaves the arrays zeroed but the
		// state unchanged.
		RestMain.tip.ShowTip(Lan.grade[0], new TipListener() {

			@Override
			public void ClickOk() {
				// The qualified this reaches the enclosing manager from inside the anonymous
				// listener.
				RestMapManager.this.setState((byte) 15);
			}

			@Override
			public void ClickCancel() {
			}

			@Override
			public void ClickThi() {

			}

		}, 1, (byte) 2);
	}
}
