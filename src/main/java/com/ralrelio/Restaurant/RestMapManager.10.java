/*
 * Draws a restaurant's grading screens one frame at a time, driven by lv1Select: -1 plays the
 * animated scoring sequence, 0 shows a summary with score bars, and 1 shows the final star panel.
 * The scoring sequence is a stage machine in gradeAniPro, timed by the per-frame counter
 * curGradePro. Its first stage computes every score once, from FoodManager, the staff properties
 * in the person handler and the BaseMapManager averages. Later stages and panels only read those
 * stored arrays. Each call both paints and advances the timers, so the pacing depends on drawGrade
 * being called once per frame.
 */
package com.ralrelio.Restaurant;
import com.brivavan.engine.Global;
import com.brivavan.engine.SubSys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.util.Tool;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.onebin.TempPlayerr;
import com.ralrelio.food.FoodManager;
import com.ralrelio.lan.Lan;
import com.ralrelio.mapParse.BaseMapManager;
import com.ralrelio.person.PersonHandler;
import com.ralrelio.person.Staff;

/**
 * Grading sub-system; drawGrade reads the shared score arrays, and the tp and tempTp counters
 * carry over between frames so the summary panel can animate.
 */
public class RestMapManager implements SubSys, RestTimeListener {
	
	/**
	 * Animation sources for the panels: gameui supplies the panel, frame and bar images by frame
	 * index, and event supplies the side decorations on the final panel.
	 */
	public Playerr event,gameui;
	/**
	 * Layout areas for the three panels: grade1Rect for the scoring sequence, grade2Rect for the
	 * summary and grade3Rect for the final panel; code indexes fixed slots such as [16] for the
	 * food icon and [17] for the staff figure.
	 */
	public CollisionArea[] grade1Rect,grade2Rect,grade3Rect;

	/**
	 * Enters the environment score as (mission+1)*12.5, so mission 0 adds 12.5 and mission 3 adds
	 * 50.
	 */
	public int mission = 0;

	/**
	 * Chooses the panel: -1 runs the scoring animation, 0 the summary and 1 the final result; the
	 * scoring sequence itself sets it to 0 when it ends.
	 */
	public int lv1Select = -1;

	/**
	 * gradeAniPro is the current stage (0 to 5) of the scoring sequence; curGradePro counts frames
	 * inside a stage and is reset to 0 on most stage changes.
	 */
	private int gradeAniPro, curGradePro;
	/**
	 * menuScore[0] is the FoodIcon frame to show, [1] is the second value from getMenuMaxMoneyId,
	 * and [2], [3] and [4] are the base scores for food, service and environment.
	 */
	private int menuScore[];
	/**
	 * gradeScore[category][i] holds the three individual scores per category (0 food, 1 service, 2
	 * environment), each jittered from the category's base score.
	 */
	private int gradeScore[][];
	/**
	 * The per-category average of the three gradeScore entries; the food and service averages use
	 * a 0–100 scale and environment uses 0–200.
	 */
	private int synGradeScore[];
	/**
	 * Previous averages, used as the starting point of the summary's count-up and for the shown
	 * change.
	 */
	private int lastSynGradeScore[];
	/**
	 * tp holds the numbers shown on the summary bars as they step toward synGradeScore; tempTp
	 * holds the shown change from lastSynGradeScore as it steps toward zero.
	 */
	int[] tp, tempTp;
	/**
	 * Offset added to frame 146 to pick the star image on the final panel.
	 */
	private int gradeStar;
	
	/**
	 * Rotation in degrees for the spinning frames on the summary panel, kept in 0–358 by steps of
	 * 2.
	 */
	private int angle;
	
	public BaseMapManager baseMapManager;
	public FoodManager foodManager;

	/**
	 * Paints the current panel and advances its animation state; it must be called every frame,
	 * because counters advance and stages change only inside this method.
	 */
	private void drawGrade(Graphics g) {
		switch (lv1Select) {
		case -1:												//评分系统
			// Scoring panel background and fixed labels, drawn on every frame of every stage
			// before the stage-specific content.
			gameui.getFrame( 137).paintNinePatch( g, Global.halfHUDW, Global.halfHUDH , 1f);
			middlePainter.setTrueTypeSize(Global.fontFree, 35);
			middlePainter.drawString(g, Lan.gradeItem[0], grade1Rect[0].centerX(), grade1Rect[0].centerY(),3,  0x44000000, 0xffffffff);
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);
			g.setColor(1f, 1f, 1f,1f);
			middlePainter.drawString(g,Lan.gradeItem[6], grade1Rect[2].x, grade1Rect[2].centerY(), 6);
			middlePainter.drawString(g,Lan.gradeItem[7], grade1Rect[3].x, grade1Rect[3].centerY(), 6);
			middlePainter.drawString(g,Lan.gradeItem[8], grade1Rect[4].x, grade1Rect[4].centerY(), 6);
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
			middlePainter.drawString(g,Lan.gradeItem[9], grade1Rect[5].centerX(), grade1Rect[5].centerY(),3);
			// Stage 0 runs on a single frame: it computes all scores, seeds the summary counters,
			// starts the deskFlag action and moves to stage 1.
			if(gradeAniPro==0){
				int[] temp;
				//菜品质量
				temp=foodManager.getMenuMaxMoneyId();
				this.menuScore[0]=temp[0];
				this.menuScore[1]=temp[1];
				// Food base score is the second value divided by 60 with integer division, e.g.
				// 4800 gives 80 and 59 gives 0.
				this.menuScore[2]=temp[1]/60;
				//服务质量
				temp=this.baseMapManager.peronHandler.getTotleProperty();
				// Service base weighs the three staff property totals 0.5, 0.3 and 2.0 and
				// truncates, e.g. 40, 50 and 10 give 20+15+20 = 55.
				menuScore[3]=(int)(temp[0]*0.5f+temp[1]*0.3f+temp[2]*2.0f);
				//用餐环境
				menuScore[4]=(int)((mission+1)*12.5f+this.baseMapManager.getAverageDec()*0.15f+this.baseMapManager.getAverageComfort()*0.2f);
				
				//菜品评分
				for(int i=0; i<3; i++){
					// Each of the three scores is the base plus a random offset from
					// Tool.getRandomIn(-8, 8), clamped to 0–100 and added to the category total.
					gradeScore[0][i]=menuScore[2]+Tool.getRandomIn(-8, 8);
					if(gradeScore[0][i]<0) gradeScore[0][i]=0;
					if(gradeScore[0][i]>100) gradeScore[0][i]=100;
					synGradeScore[0]+=gradeScore[0][i];
				}
				//服务质量
				for(int i=0; i<3; i++){
					gradeScore[1][i]=menuScore[3]+Tool.getRandomIn(-8, 8);
					if(gradeScore[1][i]<0) gradeScore[1][i]=0;
					if(gradeScore[1][i]>100) gradeScore[1][i]=100;
					synGradeScore[1]+=gradeScore[1][i];
				}
				//用餐环境
				for(int i=0; i<3; i++){
					// Environment scores use the wider 0–200 clamp, which matches the /200 scale
					// of its summary bar.
					gradeScore[2][i]=menuScore[4]+Tool.getRandomIn(-8, 8);
					if(gradeScore[2][i]<0) gradeScore[2][i]=0;
					if(gradeScore[2][i]>200) gradeScore[2][i]=200;
					synGradeScore[2]+=gradeScore[2][i];
				}
				//平均分
				synGradeScore[0]=synGradeScore[0]/3;
				synGradeScore[1]=synGradeScore[1]/3;
				synGradeScore[2]=synGradeScore[2]/3;
				
				// The summary starts its displayed numbers at the old averages and counts them to
				// the new ones one step per frame.
				tp[0]=lastSynGradeScore[0];
				tp[1]=lastSynGradeScore[1];
				tp[2]=lastSynGradeScore[2];
				
				// Signed change per category, e.g. old 70 and new 81 give +11; the summary counts
				// this down to zero.
				tempTp[0]=synGradeScore[0]-lastSynGradeScore[0];
				tempTp[1]=synGradeScore[1]-lastSynGradeScore[1];
				tempTp[2]=synGradeScore[2]-lastSynGradeScore[2];
				
				// Starts the deskFlag action that stage 1 plays over the food icon; stage 1
				// advances only when that action reports it has ended.
				SourceManager.instance.deskFlag.setAction(11, 1);
				
				gradeAniPro=1;
			}else if(gradeAniPro==1){
				// Stage 1 shows the three unrevealed frames and plays the deskFlag action once; it
				// has no frame timer, so its length is the action's length.
				gameui.getFrame( 143).paintFrame(g, grade1Rect[10].centerX(), grade1Rect[10].centerY() );
				gameui.getFrame( 144).paintFrame(g, grade1Rect[11].centerX(), grade1Rect[11].centerY() );
				gameui.getFrame( 145).paintFrame(g, grade1Rect[12].centerX(), grade1Rect[12].centerY() );
				gameui.getFrame( 153).paint(g);
				SourceManager.instance.FoodIcon.getFrame( menuScore[0]).paintFrame(g, grade1Rect[16].centerX(), grade1Rect[16].centerY()  ,0,true,0.3f,0.3f);
				middlePainter.setTrueTypeSize(Global.fontFree, 30);
				middlePainter.setColor2D(g, 1f, 1f, 0f, 1f);
				middlePainter.drawString(g, Lan.gradeItem[3], grade1Rect[18].centerX(), grade1Rect[18].centerY(),3);
				middlePainter.setTrueTypeSize(Global.fontFree, 25);
				g.setColor(1f, 1f, 1f,1f);
				middlePainter.drawString(g,Lan.gradeItem[3], grade1Rect[1].centerX(), grade1Rect[1].centerY(), 3);
				if(!SourceManager.instance.deskFlag.isEnd()){
					SourceManager.instance.deskFlag.paint(g, grade1Rect[16].centerX(), grade1Rect[16].centerY());
					SourceManager.instance.deskFlag.playAction();
					if(SourceManager.instance.deskFlag.isEnd()){
						gradeAniPro=2;
						curGradePro=0;
					}
				}
			}else if(gradeAniPro==2){
				// Stage 2 reveals the three food scores in turn after frames 10, 30 and 50, and
				// the average from frame 80; at frame 120 it moves to stage 3.
				middlePainter.setTrueTypeSize(Global.fontFree, 30);
				// Until its reveal time each slot keeps the unrevealed frame (143, 144, 145);
				// after that it shows frame 140, 141 or 142 with the score drawn twice.
				if(curGradePro>10){
					gameui.getFrame( 140).paintFrame(g, grade1Rect[10].centerX(), grade1Rect[10].centerY() );
					RestMain.instance.aniFont1.drawString( g,gradeScore[0][0]+"", grade1Rect[13].centerX(), grade1Rect[13].centerY(),3);
					middlePainter.drawString(g,gradeScore[0][0]+"", grade1Rect[6].centerX(), grade1Rect[6].centerY(),3);
				}else
					gameui.getFrame( 143).paintFrame(g, grade1Rect[10].centerX(), grade1Rect[10].centerY() );
				
				if(curGradePro>30){
					gameui.getFrame( 141).paintFrame(g, grade1Rect[11].centerX(), grade1Rect[11].centerY() );
					RestMain.instance.aniFont1.drawString( g,gradeScore[0][1]+"", grade1Rect[14].centerX(), grade1Rect[14].centerY(),3);
					middlePainter.drawString(g,gradeScore[0][1]+"", grade1Rect[7].centerX(), grade1Rect[7].centerY(),3);
				}else
					gameui.getFrame( 144).paintFrame(g, grade1Rect[11].centerX(), grade1Rect[11].centerY() );
				
				if(curGradePro>50){
					gameui.getFrame( 142).paintFrame(g, grade1Rect[12].centerX(), grade1Rect[12].centerY() );
					RestMain.instance.aniFont1.drawString( g,gradeScore[0][2]+"", grade1Rect[15].centerX(), grade1Rect[15].centerY(),3);
					middlePainter.drawString(g,gradeScore[0][2]+"", grade1Rect[8].centerX(), grade1Rect[8].centerY(),3);
				}else
					gameui.getFrame( 145).paintFrame(g, grade1Rect[12].centerX(), grade1Rect[12].centerY() );
				
				gameui.getFrame( 153).paint(g);
				SourceManager.instance.FoodIcon.getFrame( menuScore[0]).paintFrame(g, grade1Rect[16].centerX(), grade1Rect[16].centerY()  ,0,true,0.3f,0.3f);
				middlePainter.setTrueTypeSize(Global.fontFree, 30);
				middlePainter.setColor2D(g, 1f, 1f, 0f, 1f);
				middlePainter.drawString(g, Lan.gradeItem[3], grade1Rect[18].centerX(), grade1Rect[18].centerY(),3);

				if(curGradePro>=80){
					middlePainter.setTrueTypeSize(Global.fontFree, 30);
					middlePainter.setColor2D(g,0xFFFFF600);
					middlePainter.drawString(g,""+synGradeScore[0], grade1Rect[9].centerX(), grade1Rect[9].centerY(),3);
				}
				middlePainter.setTrueTypeSize(Global.fontFree, 25);
				g.setColor(1f, 1f, 1f,1f);
				middlePainter.drawString(g,Lan.gradeItem[3], grade1Rect[1].centerX(), grade1Rect[1].centerY(), 3);
				
				// The counter goes up after drawing, so the first frame of the stage is drawn with
				// curGradePro 0.
				curGradePro++;
				if(curGradePro>=120){
					gradeAniPro=3;
					curGradePro=0;
				}
			}else if(gradeAniPro==3){
				// Stage 3 is an interlude of 140 frames that shows the staff figure changing pose
				// before the service scores.
				gameui.getFrame( 143).paintFrame(g, grade1Rect[10].centerX(), grade1Rect[10].centerY() );
				gameui.getFrame( 144).paintFrame(g, grade1Rect[11].centerX(), grade1Rect[11].centerY() );
				gameui.getFrame( 145).paintFrame(g, grade1Rect[12].centerX(), grade1Rect[12].centerY() );
				gameui.getFrame( 153).paint(g);
				SourceManager.instance.FoodIcon.getFrame( menuScore[0]).paintFrame(g, grade1Rect[16].centerX(), grade1Rect[16].centerY()  ,0,true,0.3f,0.3f);
				
				TempPlayerr player, body; 
				// Uses the first hired staff member's animations if there is one; otherwise it
				// falls back to the default staffPlayer[0][0] and body[0], so the figure is always
				// drawn.
				if(this.baseMapManager.peronHandler.getStaffVector().size() > 0){// 有服务员,
					player = ((Staff) this.baseMapManager.peronHandler.getStaffVector().get(0)).player;
					body = ((Staff) this.baseMapManager.peronHandler.getStaffVector().get(0)).body;
				}else{
					player = PersonHandler.staffPlayer[0][0];
					body=PersonHandler.body[0];
				}
				// The pose byte changes every 25 frames: 0, 2, 1, 3, then 0 from frame 100 until
				// the stage ends at 140.
				if(curGradePro<25) {
					Staff.DrawObject3(player, body, g, (byte) 0, grade1Rect[17].centerX(), grade1Rect[17].centerY());
				} else if(curGradePro<50) {
					Staff.DrawObject3(player, body, g, (byte) 2, grade1Rect[17].centerX(), grade1Rect[17].centerY());
				} else if(curGradePro<75){
					Staff.DrawObject3(player, body, g, (byte) 1, grade1Rect[17].centerX(), grade1Rect[17].centerY());
				} else if(curGradePro<100) {
					Staff.DrawObject3(player, body, g, (byte) 3, grade1Rect[17].centerX(), grade1Rect[17].centerY());
				} else if(curGradePro<125){
					Staff.DrawObject3(player, body, g, (byte) 0, grade1Rect[17].centerX(), grade1Rect[17].centerY());
				} else {
					Staff.DrawObject3(player, body, g, (byte) 0, grade1Rect[17].centerX(), grade1Rect[17].centerY());
				}
				
				middlePainter.setTrueTypeSize(Global.fontFree, 30);
				g.setColor(1f, 1f, 0f, 1f);
				middlePainter.drawString(g, Lan.gradeItem[4], grade1Rect[18].centerX(), grade1Rect[18].centerY(),3);
				g.setColor(1f, 1f, 1f, 1f);
				middlePainter.setTrueTypeSize(Global.fontFree, 25);
				g.setColor(1f, 1f, 1f,1f);
				middlePainter.drawString(g,Lan.gradeItem[4], grade1Rect[1].centerX(), grade1Rect[1].centerY(), 3);
				
				curGradePro++;
				if(curGradePro>=140){
					gradeAniPro=4;
					curGradePro=0;
				}
			}else if(gradeAniPro==4){
				// Stage 4 repeats stage 2's reveal timing (10, 30, 50, average at 80, end at 120)
				// for the service scores, with the staff figure in pose 0.
				middlePainter.setTrueTypeSize(Global.fontFree, 30);
				if(curGradePro>10){
					gameui.getFrame( 140).paintFrame(g, grade1Rect[10].centerX(), grade1Rect[10].centerY() );
					RestMain.instance.aniFont1.drawString( g,gradeScore[1][0]+"", grade1Rect[13].centerX(), grade1Rect[13].centerY(),3);
					middlePainter.drawString(g,gradeScore[1][0]+"", grade1Rect[6].centerX(), grade1Rect[6].centerY(),3);
				}else
					gameui.getFrame( 143).paintFrame(g, grade1Rect[10].centerX(), grade1Rect[10].centerY() );
				
				if(curGradePro>30){
					gameui.getFrame( 141).paintFrame(g, grade1Rect[11].centerX(), grade1Rect[11].centerY() );
					RestMain.instance.aniFont1.drawString( g,gradeScore[1][1]+"", grade1Rect[14].centerX(), grade1Rect[14].centerY(),3);
					middlePainter.drawString(g,gradeScore[1][1]+"", grade1Rect[7].centerX(), grade1Rect[7].centerY(),3);
				}else
					gameui.getFrame( 144).paintFrame(g, grade1Rect[11].centerX(), grade1Rect[11].centerY() );
				
				if(curGradePro>50){
					gameui.getFrame( 142).paintFrame(g, grade1Rect[12].centerX(), grade1Rect[12].centerY() );
					RestMain.instance.aniFont1.drawString( g,gradeScore[1][2]+"", grade1Rect[15].centerX(), grade1Rect[15].centerY(),3);
					middlePainter.drawString(g,gradeScore[1][2]+"", grade1Rect[8].centerX(), grade1Rect[8].centerY(),3);
				}else
					gameui.getFrame( 145).paintFrame(g, grade1Rect[12].centerX(), grade1Rect[12].centerY() );
				
				gameui.getFrame( 153).paint(g);
				SourceManager.instance.FoodIcon.getFrame( menuScore[0]).paintFrame(g, grade1Rect[16].centerX(), grade1Rect[16].centerY()  ,0,true,0.3f,0.3f);
				middlePainter.setTrueTypeSize(Global.fontFree, 30);
				g.setColor(1f, 1f, 0f, 1f);
				middlePainter.drawString(g, Lan.gradeItem[4], grade1Rect[18].centerX(), grade1Rect[18].centerY(),3);
				g.setColor(1f, 1f, 1f, 1f);
				
				TempPlayerr player, body; 
				if(this.baseMapManager.peronHandler.getStaffVector().size() > 0){// 有服务员,
					player = ((Staff) this.baseMapManager.peronHandler.getStaffVector().get(0)).player;
					body = ((Staff) this.baseMapManager.peronHandler.getStaffVector().get(0)).body;
				}else{
					player = PersonHandler.staffPlayer[0][0];
					body=PersonHandler.body[0];
				}
				Staff.DrawObject3(player, body, g, (byte) 0, grade1Rect[17].centerX(), grade1Rect[17].centerY());
				
				if(curGradePro>=80){
					middlePainter.setTrueTypeSize(Global.fontFree, 30);
					g.setColor(0xFFFFF600);
					middlePainter.drawString(g,""+synGradeScore[1], grade1Rect[9].centerX(), grade1Rect[9].centerY(),3);
				}
				middlePainter.setTrueTypeSize(Global.fontFree, 25);
				g.setColor(1f, 1f, 1f,1f);
				middlePainter.drawString(g,Lan.gradeItem[4], grade1Rect[1].centerX(), grade1Rect[1].centerY(), 3);
				
				curGradePro++;
				if(curGradePro>=120){
					gradeAniPro=5;
					curGradePro=0;
				}
			}else if(gradeAniPro==5){
				// Stage 5 uses the same reveal timing for the environment scores and ends the
				// sequence by switching lv1Select to the summary panel.
				middlePainter.setTrueTypeSize(Global.fontFree, 30);
				if(curGradePro>10){
					gameui.getFrame( 140).paintFrame(g, grade1Rect[10].centerX(), grade1Rect[10].centerY() );
					RestMain.instance.aniFont1.drawString( g,gradeScore[2][0]+"", grade1Rect[13].centerX(), grade1Rect[13].centerY(),3);
					middlePainter.drawString(g,gradeScore[2][0]+"", grade1Rect[6].centerX(), grade1Rect[6].centerY(),3);
				}else
					gameui.getFrame( 143).paintFrame(g, grade1Rect[10].centerX(), grade1Rect[10].centerY() );
				
				if(curGradePro>30){
					gameui.getFrame( 141).paintFrame(g, grade1Rect[11].centerX(), grade1Rect[11].centerY() );
					RestMain.instance.aniFont1.drawString( g,gradeScore[2][1]+"", grade1Rect[14].centerX(), grade1Rect[14].centerY(),3);
					middlePainter.drawString(g,gradeScore[2][1]+"", grade1Rect[7].centerX(), grade1Rect[7].centerY(),3);
				}else
					gameui.getFrame( 144).paintFrame(g, grade1Rect[11].centerX(), grade1Rect[11].centerY() );
				
				if(curGradePro>50){
					gameui.getFrame( 142).paintFrame(g, grade1Rect[12].centerX(), grade1Rect[12].centerY() );
					RestMain.instance.aniFont1.drawString( g,gradeScore[2][2]+"", grade1Rect[15].centerX(), grade1Rect[15].centerY(),3);
					middlePainter.drawString(g,gradeScore[2][2]+"", grade1Rect[8].centerX(), grade1Rect[8].centerY(),3);
				}else
					gameui.getFrame( 145).paintFrame(g, grade1Rect[12].centerX(), grade1Rect[12].centerY() );
				
				gameui.getFrame( 153).paint(g);
				SourceManager.instance.FoodIcon.getFrame( menuScore[0]).paintFrame(g, grade1Rect[16].centerX(), grade1Rect[16].centerY()  ,0,true,0.3f,0.3f);
				middlePainter.setTrueTypeSize(Global.fontFree, 30);
				g.setColor(1f, 1f, 0f, 1f);
				middlePainter.drawString(g, Lan.gradeItem[5], grade1Rect[18].centerX(), grade1Rect[18].centerY(),3);
				g.setColor(1f, 1f, 1f, 1f);
				
				TempPlayerr player, body; 
				if(this.baseMapManager.peronHandler.getStaffVector().size() > 0){// 有服务员,
					player = ((Staff) this.baseMapManager.peronHandler.getStaffVector().get(0)).player;
					body = ((Staff) this.baseMapManager.peronHandler.getStaffVector().get(0)).body;
				}else{
					player = PersonHandler.staffPlayer[0][0];
					body=PersonHandler.body[0];
				}
				Staff.DrawObject3(player, body, g, (byte) 0, grade1Rect[17].centerX(), grade1Rect[17].centerY());
				
				middlePainter.setTrueTypeSize(Global.fontFree, 25);
				g.setColor(1f, 1f, 1f,1f);
				middlePainter.drawString(g,Lan.gradeItem[5], grade1Rect[1].centerX(), grade1Rect[1].centerY(), 3);
				if(curGradePro>=80){
					middlePainter.setTrueTypeSize(Global.fontFree, 30);
					g.setColor(0xFFFFF600);
					middlePainter.drawString(g,""+synGradeScore[2], grade1Rect[9].centerX(), grade1Rect[9].centerY(),3);
				}
				curGradePro++;
				if(curGradePro>=120){
					// curGradePro is not reset here; once lv1Select is 0 this stage is no longer
					// drawn.
					lv1Select=0;
				}
			}
			break;
		case 0:
			// Summary panel: spinning frames behind the food icon, staff figure and frame 154, the
			// category labels and averages, progress bars, animated numbers and changes.
			gameui.getFrame( 138).paintNinePatch( g, Global.halfHUDW, Global.halfHUDH , 1f);
			middlePainter.setTrueTypeSize(Global.fontFree, 35);
			middlePainter.drawString(g, Lan.gradeItem[1], grade2Rect[0].centerX(), grade2Rect[0].centerY(),3,  0x44000000, 0xffffffff);
			
			// Turns by 2 degrees per frame and wraps from 358 straight back to 0.
			angle = angle+2 >= 360 ? 0 : angle+2;
			gameui.getFrame( 126).paintFrame(g, grade2Rect[5].centerX(), grade2Rect[5].centerY(), angle,true,1f,1f );
			gameui.getFrame( 126).paintFrame(g, grade2Rect[6].centerX(), grade2Rect[6].centerY(), angle,true,1f,1f );
			gameui.getFrame( 126).paintFrame(g, grade2Rect[7].centerX(), grade2Rect[7].centerY(), angle,true,1f,1f );
			SourceManager.instance.FoodIcon.getFrame( menuScore[0]).paintFrame(g, grade2Rect[5].centerX(), grade2Rect[5].centerY()  ,0,true,1f,1f);
			
			TempPlayerr player, body; 
			if(this.baseMapManager.peronHandler.getStaffVector().size() > 0){// 有服务员,
				player = ((Staff) this.baseMapManager.peronHandler.getStaffVector().get(0)).player;
				body = ((Staff) this.baseMapManager.peronHandler.getStaffVector().get(0)).body;
			}else{
				player = PersonHandler.staffPlayer[0][0];
				body=PersonHandler.body[0];
			}
			// Draws the staff figure in pose 1, placed 50 pixels below the center of
			// grade2Rect[6].
			Staff.DrawObject3(player, body, g, (byte) 1, grade2Rect[6].centerX(), grade2Rect[6].centerY()+50);

			gameui.getFrame( 154).paintFrame(g, grade2Rect[7].centerX(), grade2Rect[7].centerY() );
			middlePainter.setTrueTypeSize(Global.fontFree, 35);
			// i runs 8 to 10 so that i-8 picks category 0–2: the labels go into grade2Rect[8..10]
			// and the averages, with gradeItem2[4] appended, into grade2Rect[11..13].
			for(int i=8; i<=10; i++){
				middlePainter.drawString(g, Lan.gradeItem2[i-8], grade2Rect[i-8+8].centerX(), grade2Rect[i-8+8].centerY(),33,  0xff000000, 0xffffffff);
				middlePainter.drawString(g, synGradeScore[i-8]+Lan.gradeItem2[4], grade2Rect[i-8+11].centerX(), grade2Rect[i-8+11].centerY(),3,  0xff000000, 0xffffffff);
			}
			
			// The bar width is proportional to the average on a 0–100 scale, e.g. 81 with a
			// 200-pixel area gives a clip 162 wide, which shows that much of the full bar frame.
			int width = (int)((float)synGradeScore[0]/100*(grade2Rect[1].width));
			g.setClipF( grade2Rect[1].x, grade2Rect[1].y, width,  grade2Rect[1].height);
			gameui.getFrame( 155).paintFrame( g,  grade2Rect[1].centerX(),  grade2Rect[1].centerY());
			// Restores the full-screen clip after each bar so the next bar and the text are not
			// cut off.
			g.setClip(0, 0, Global.scrWidth, Global.scrHeight);
			
			width = (int)((float)synGradeScore[1]/100*(grade2Rect[2].width));
			g.setClipF( grade2Rect[2].x, grade2Rect[2].y, width,  grade2Rect[2].height);
			gameui.getFrame( 156).paintFrame( g,  grade2Rect[2].centerX(),  grade2Rect[2].centerY());
			g.setClip(0, 0, Global.scrWidth, Global.scrHeight);
			
			// Environment uses a 0–200 scale, e.g. 120 over 200 pixels gives 120 pixels.
			width = (int)((float)synGradeScore[2]/200*(grade2Rect[3].width));
			g.setClipF( grade2Rect[3].x, grade2Rect[3].y, width,  grade2Rect[3].height);
			gameui.getFrame( 157).paintFrame( g,  grade2Rect[3].centerX(),  grade2Rect[3].centerY());
			g.setClip(0, 0, Global.scrWidth, Global.scrHeight);
			
			middlePainter.setColor2D( g,1f,1f,1f,1f);
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 23);
			
			// Each shown value moves one point per frame toward its average and then stays there,
			// e.g. from 70 to 81 it takes 11 frames.
			if(tp[0]>synGradeScore[0]) tp[0]--;
			else if(tp[0]<synGradeScore[0]) tp[0]++;
			if(tp[1]>synGradeScore[1]) tp[1]--;
			else if(tp[1]<synGradeScore[1]) tp[1]++;
			if(tp[2]>synGradeScore[2]) tp[2]--;
			else if(tp[2]<synGradeScore[2]) tp[2]++;
			
			middlePainter.drawString(g,tp[0]+"", grade2Rect[1].centerX(), grade2Rect[1].centerY(),3);
			middlePainter.drawString(g,tp[1]+"", grade2Rect[2].centerX(), grade2Rect[2].centerY(),3);
			middlePainter.drawString(g,tp[2]+"", grade2Rect[3].centerX(), grade2Rect[3].centerY(),3);
			
			// the displayed score changes count down toward zero
			int a=0, b=0, c=0;
			if(tempTp[0]>a) tempTp[0]--;
			else if(tempTp[0]<a) tempTp[0]++;
			if(tempTp[1]>b) tempTp[1]--;
			else if(tempTp[1]<b) tempTp[1]++;
			if(tempTp[2]>c) tempTp[2]--;
			else if(tempTp[2]<c) tempTp[2]++;
			
			// Values of zero or more get an explicit plus sign, so a finished countdown reads
			// "+0"; negative values already carry their minus sign.
			String temp1,temp2,temp3;
			if(tempTp[0]<0) temp1=""+tempTp[0];
			else temp1="+"+tempTp[0];
			
			if(tempTp[1]<0) temp2=""+tempTp[1];
			else temp2="+"+tempTp[1];
			
			if(tempTp[2]<0) temp3=""+tempTp[2];
			else temp3="+"+tempTp[2];
			
			g.setColor(0f, 1f, 0f, 1f);
			// Changes are drawn in green, anchored 3 pixels inside the right edge of each bar
			// area.
			middlePainter.drawString( g,""+temp1, grade2Rect[1].right()-3, grade2Rect[1].centerY(),10);
			middlePainter.drawString( g,""+temp2, grade2Rect[2].right()-3, grade2Rect[2].centerY(),10);
			middlePainter.drawString( g,""+temp3, grade2Rect[3].right()-3, grade2Rect[3].centerY(),10);
			
			middlePainter.drawString(g, Lan.gradeItem2[3], grade2Rect[4].centerX(), grade2Rect[4].centerY(),3,  0x44000000, 0xffffffff);
			
			g.setColor(1f, 1f, 1f, 1f);
			gameui.getFrame( 109).paintFrame(g,  grade2Rect[14].centerX(),  grade2Rect[14].centerY());
			break;
		case 1:
			// Final panel: title, star image, total score, prompt and mirrored side decorations.
			gameui.getFrame( 139).paintNinePatch( g, Global.halfHUDW, Global.halfHUDH , 1f);
			middlePainter.setTrueTypeSize(Global.fontFree, 35);
			middlePainter.drawString(g, Lan.gradeItem[2], grade3Rect[2].centerX(), grade3Rect[2].centerY(),3,  0x44000000, 0xffffffff);
			// Picks the star frame as 146 plus gradeStar, so gradeStar must stay within the range
			// of star frames in gameui.
			gameui.getFrame( gradeStar+146).paintFrame(g, grade3Rect[4].centerX(), grade3Rect[4].centerY());
			// The total is the sum of the three averages, at most 100+100+200 = 400.
			int score =  synGradeScore[0]+ synGradeScore[1]+synGradeScore[2];
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 23);
			middlePainter.drawString(g, Lan.gradeItem2[5]+" "+score+" "+Lan.gradeItem2[4],  grade3Rect[5].centerX(), grade3Rect[5].centerY(),3,  0x44000000, 0xffffffff);

			g.setColor(1f, 1f, 1f, 1f);
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 23);
			middlePainter.drawString(g, Lan.gradeItem2[3], grade3Rect[6].centerX(), grade3Rect[6].centerY(),3,  0x44000000, 0xffffffff);
			gameui.getFrame( 189).paintFrame(g,  grade3Rect[1].centerX(),  grade3Rect[1].centerY());
			// Draws the same frame 189 as on the right side with a horizontal scale of -1,
			// mirroring it for the left side; the event frames 25 are mirrored the other way.
			gameui.getFrame( 189).paintFrame(g,  grade3Rect[0].centerX(),  grade3Rect[0].centerY(),0,true,-1f, 1f);
			event.getFrame( 25).paintFrame(g,  15+grade3Rect[0].x,  grade3Rect[0].centerY(),0,true,1f, 1f);
			event.getFrame( 25).paintFrame(g,  grade3Rect[1].right()-15,  grade3Rect[1].centerY(),0,true,-1f, 1f);
			gameui.getFrame( 109).paintFrame(g,  grade3Rect[3].centerX(),  grade3Rect[3].centerY());
			break;

		default:
			break;
		}
	}

}
