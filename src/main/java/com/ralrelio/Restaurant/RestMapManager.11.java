package com.ralrelio.Restaurant;

import com.brivavan.engine.Global;
import com.brivavan.engine.SubSys;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.j2me.lcdui.Image;
import com.brivavan.release.EnvConst;
import com.ralrelio.gameData.Achievement;
import com.ralrelio.lan.Lan;
import com.ralrelio.ui.FairyListCustor;
import java.io.IOException;

/**
 * Paints the restaurant's help, achievement and monthly-details panels from the shared gameui and
 * gameui2 frame sheets, placing frames and text at the centres of the CollisionArea arrays, so
 * every array must already hold the indexes used below before a draw method runs.
 */
public class RestMapManager implements SubSys, RestTimeListener {

    public Playerr gameui;
    public Playerr gameui2;

    /**
     * Frame choice for the achievement claim button depends on this: when it is 0 the
     * finished-but-unclaimed button paints as frame 76 instead of 75.
     */
    private int	putbutId = -1;

    /**
     * The achievement detail popup is painted only while this equals 1; the -1 default keeps it
     * hidden.
     */
    public int lv1Select = -1;
    
    //help
    public CollisionArea[] helpArea;
    private String[] imgHelp;
    private Image helpImage;
    /**
     * Page boundaries per help tab, set in switchHelpPage: entries 0 to 3 are the first page of
     * each tab and the last entry is the total page count.
     */
    private int[] helpFlag;
    private int helpPage;
    private int tabPage;//help标签页
    /**
     * Indexed as helpTitle[row][tab], where the row is picked by Sys.lan in drawHelp and each
     * value is a gameui2 frame index for a tab title.
     */
    private int[][] helpTitle;
    
    /**
     * Index into achiList of the achievement shown in the popup; values outside 0 to
     * achiList.length-1 suppress the popup.
     */
    private int showAchieve;
    
    /**
     * Chooses between the current month's pay rows and the lastPayData rows in drawDetails.
     */
    private boolean isLastMonth = false;		
    /**
     * When true, the chart plots all 12 rows of details_StatData[1] instead of the months so far
     * from details_StatData[0].
     */
    private boolean isLastYear;
    
    //详细数据
    public CollisionArea[] detailsArea;
    /**
     * Selects which column of the stat rows is charted (0, 1 or 2); other values draw the tab
     * buttons but no curve.
     */
    private byte waveLineKind = 0;
    
    public CollisionArea[] achieveRect;
    public CollisionArea[] achieveRect2;
    
	public RestData restData;
    
    private RestAchieve.Achieve[] achiList;
    
    private FairyListCustor	achieveList;  
    
	/**
	 * Rebuilds helpFlag for the current language, clamps the page, derives the tab from it and
	 * reloads the page image, so it must run before drawHelp uses helpFlag or helpImage.
	 */
	public void switchHelpPage(int index){
		if(Sys.lan == 1){
			int[] data = {0,4,7,8,13};
			helpFlag = data;
		}
		else if(Sys.lan == 2){
			int[] data = {0,4,7,8,13};
			helpFlag = data;
		}
		else if(Sys.lan == 3){
			// For Sys.lan 3, tabs start at pages 0, 4, 9 and 10, with 16 pages in total; page 9
			// therefore lands in tab 2.
			int[] data = {0,4,9,10,16};
			helpFlag = data;
		}
		else{
			int[] data = {0,4,8,10,16};
			helpFlag = data;
		}

		helpPage = index;
		//控制图片
		if(helpPage < 0 || helpPage >= helpFlag[helpFlag.length-1]){
			helpPage = 0;
		}
		if(helpPage >= helpFlag[0] && helpPage < helpFlag[1]){
			tabPage = 0;
		}
		if(helpPage >= helpFlag[1] && helpPage < helpFlag[2]){
			tabPage = 1;
		}
		if(helpPage >= helpFlag[2] && helpPage < helpFlag[3]){
			tabPage = 2;
		}
		// No upper bound is needed here because helpPage was already clamped below the total.
		if(helpPage >= helpFlag[3]){
			tabPage = 3;
		}
		try {
			// The previous page image is released before it is replaced.
			if(helpImage != null) helpImage.recycle();
			if(Sys.lan == 1){
				// imgHelp is indexed by page number, so it needs at least as many entries as the
				// last helpFlag value for the current language.
				this.helpImage = Image.createImage(Sys.rootSuffix + "helpcn/" + imgHelp[helpPage],575, 355);
			}
			else if(Sys.lan == 2){
				this.helpImage = Image.createImage(Sys.rootSuffix + "helpcn_tw/" + imgHelp[helpPage],575, 355);
			}
			else if(Sys.lan == 3){
				this.helpImage = Image.createImage(Sys.rootSuffix + "helpja/" + imgHelp[helpPage],575, 355);
			}
			else{
				this.helpImage = Image.createImage(Sys.rootSuffix + "helpen/" + imgHelp[helpPage],575, 355);
			}
			// The 575 by 355 load is then cut down to its top-left 560 by 340 region, and that
			// cropped copy is the image that drawHelp centres.
			this.helpImage = Image.createImage(helpImage, 0, 0, 560, 340, 0);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void drawHelp(Graphics g){
        // Lazily loads the first page on the first draw, which also sets helpFlag before the page
        // counter reads it.
        if (helpImage == null) {
        	this.helpPage = 0;
        	this.tabPage = 0;
        	switchHelpPage(0);
        }
        
        //背景
        gameui2.getFrame(27).paint(g);
        
        g.drawImage(helpImage, Global.halfScrW -8, Global.halfScrH, 3);
        
        //标签栏
        for(int i=3; i<=6; i++){
        	if(i-3 == tabPage){
        		gameui2.getFrame(30 + (i-3)*2).paintFrame(g, helpArea[i].centerX(), helpArea[i].centerY());
        	}
        	else{
        		gameui2.getFrame(30 + (i-3)*2 + 1).paintFrame(g, helpArea[i].centerX(), helpArea[i].centerY());
        	}
        }
        
        //页数栏
        if(helpPage <= 0){//前一页按钮
        	gameui2.getFrame(38).paint(g);  
        	g.setColor(0.0f, 0.0f, 0.0f, 0.4f);
        	gameui2.getFrame(38).paint(g);  
        	g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        }
        else{
        	gameui2.getFrame(38).paint(g);
        }

    	// The last valid page is total-1, so with 16 pages the next-page button dims from page
    	// index 15.
    	if(helpPage >= helpFlag[helpFlag.length-1]-1){//后一页按钮
    		gameui2.getFrame(39).paint(g);
    		g.setColor(0.0f, 0.0f, 0.0f, 0.4f);
    		gameui2.getFrame(39).paint(g);
    		g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        }
        else{
        	gameui2.getFrame(39).paint(g);
        }

        middlePainter.setTrueTypeSize(Global.fontItalicFree, 24);
        // The page counter is 1-based, for example page index 8 of 16 shows "9 / 16".
        middlePainter.drawString(g, (helpPage+1) + " / " + helpFlag[helpFlag.length-1],
                 helpArea[0].centerX(), helpArea[0].centerY(), Graphics.HCENTER | Graphics.VCENTER,
                 0x44000000, 0xffffffff);
        //帮助图标位置
        gameui.getFrame(109).paintFrame(g,
                                               helpArea[7].centerX(),
                                               helpArea[7].centerY());
        // The title row is chosen by language: Sys.lan 3 uses row 1, 1 uses row 2, 2 uses row 3,
        // and any other value uses row 0.
        for(int i=0; i<4; i++){
            if(Sys.lan == 3){
            	gameui2.getFrame(helpTitle[1][i] ).paintFrame(g, helpArea[i+3].centerX(), helpArea[i+3].centerY());
            }
            else if(Sys.lan == 1){
            	gameui2.getFrame(helpTitle[2][i] ).paintFrame(g, helpArea[i+3].centerX(), helpArea[i+3].centerY());
            }
            else if(Sys.lan == 2){
            	gameui2.getFrame(helpTitle[3][i] ).paintFrame(g, helpArea[i+3].centerX(), helpArea[i+3].centerY());
            }
            else{
            	gameui2.getFrame(helpTitle[0][i] ).paintFrame(g, helpArea[i+3].centerX(), helpArea[i+3].centerY());
            }	
        }
	}
	
	private void drawAchieve(Graphics g){
		
		//背景
		gameui.getFrame(69).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1.0f);
		
		//标题
		middlePainter.setTrueTypeSize(Global.fontFree, 35);
		middlePainter.drawString(g, Lan.achieve[0], achieveRect[0].centerX(), achieveRect[0].centerY(), Graphics.HCENTER | Graphics.VCENTER, 0xff464646, 0xffffffff);
	    
		achieveList.Paint(g);
		
		// The popup needs both an index within achiList and lv1Select equal to 1; the list behind
		// it is painted every frame.
		if(showAchieve < achiList.length){
			if(lv1Select == 1 && showAchieve >= 0){
				gameui.getFrame(74).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1.0f);
				
		        //按钮
				if(achiList[showAchieve].isObtainReward == true){
					gameui.getFrame(76).paintFrame(g, achieveRect2[0].centerX(), achieveRect2[0].centerY());
				}
				else{
					if(achiList[showAchieve].isFinish == true){
						gameui.getFrame( putbutId == 0 ? 76 : 75).paintFrame(g, achieveRect2[0].centerX(), achieveRect2[0].centerY());
					}
					else{
						gameui.getFrame(76).paintFrame(g, achieveRect2[0].centerX(), achieveRect2[0].centerY());
					}
				}
				
				middlePainter.setColor2D(g, 0xffffffff);
						  
				middlePainter.setTrueTypeSize(Global.fontItalicFree, 24);
				middlePainter.drawString(g, Lan.finish, achieveRect2[0].centerX(), achieveRect2[0].centerY(), Graphics.HCENTER | Graphics.VCENTER);
				
				//标题描述
				middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
				// cutToken splits the name at spaces into lines that fit the area width, and those
				// lines are stacked 15 pixels apart around the area centre.
				String[] Name = EnvConst.cutToken(g.getFont(), 
						Achievement.datas[achiList[showAchieve].achiId].Name, 
						achieveRect2[1].width, 
						 " "); 
				for(int i = 0;i< Name.length;++i){
					middlePainter.setColor2D(g, 0xffffffff);
					middlePainter.drawString(g, Name[i], 
							achieveRect2[1].centerX(), 
							(achieveRect2[1].centerY() - ( Name.length - 1 ) * 15 / 2) + i * 15, 
							Graphics.HCENTER | Graphics.VCENTER, 
							0x44000000,
							0xffffffff);
				}
				
				//详细描述
				middlePainter.setTrueTypeSize(Global.fontItalicFree, 18);
				Name = EnvConst.cutToken(g.getFont(), 
						Achievement.datas[achiList[showAchieve].achiId].Detail, 
						achieveRect2[2].width, 
						 " "); 
				for(int i = 0;i< Name.length;++i){
					middlePainter.setColor2D(g, 0xffffffff);
					middlePainter.drawString(g, Name[i], 
							achieveRect2[2].centerX(), 
							(achieveRect2[2].centerY() - ( Name.length - 1 ) * 15 / 2) + i * 15, 
							Graphics.HCENTER | Graphics.VCENTER, 
							0x44000000,
							0xffffffff);
				}
		     		
			}
		}
	}
	
	
	private void drawDetails(Graphics g){
		
		//标题
		gameui.getFrame(61).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1.0f);
		middlePainter.setTrueTypeSize(Global.fontFree, 35);
		middlePainter.drawString(g, Lan.details[0], detailsArea[0].centerX(), detailsArea[0].centerY(), Graphics.HCENTER | Graphics.VCENTER, 0xff464646, 0xffffffff);
	    
		//中间主体部分
		middlePainter.setColor2D(g, 0xffffffff);
		middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);
		
		for(int i=1; i<=10; i++){
			middlePainter.drawString(g, Lan.details[i], detailsArea[i].centerX(), detailsArea[i].centerY(), Graphics.HCENTER | Graphics.VCENTER);
		}
		// payment and deduction accumulate the five rows shown, and their totals are printed at
		// detailsArea[11] and [12].
		int mon=0;
		int payment=0;
		int deduction=0;
		
		// The month from RestTimeHandler is taken as 1-based and turned into a 0-based row of
		// details_PayData, so month 1 reads row 0.
		mon = RestTimeHandler.getInstance().getMonth()-1;
		
		// Frames 67 and 68 swap between the two month tabs at detailsArea[1] and [2] to mark which
		// one is selected.
		if( !isLastMonth )
		{
			gameui.getFrame(67).paintFrame(g, detailsArea[1].centerX(), detailsArea[1].centerY());
			gameui.getFrame(68).paintFrame(g, detailsArea[2].centerX(), detailsArea[2].centerY());
			for(int i=0;i<5;i++)
			{
				middlePainter.setColor2D(g, 0xff00ff0c);
				// Each of the five rows prints column 0 in green under detailsArea[3] and column 1
				// in red under detailsArea[4], on the row heights of detailsArea[5] to [9].
				middlePainter.drawString(g , restData.details_PayData[mon][i][0]+"", detailsArea[3].centerX()
						, detailsArea[5+i].centerY(), Graphics.HCENTER | Graphics.VCENTER);
				middlePainter.setColor2D(g, 0xffff0000);
				middlePainter.drawString(g , restData.details_PayData[mon][i][1]+"", detailsArea[4].centerX()
						, detailsArea[5+i].centerY(), Graphics.HCENTER | Graphics.VCENTER);
				payment +=restData.details_PayData[mon][i][0];
				deduction +=restData.details_PayData[mon][i][1];
			}
			middlePainter.setColor2D(g, 0xffffffff);
			middlePainter.drawString(g , payment+"", detailsArea[11].centerX() 
					, detailsArea[11].centerY(), Graphics.HCENTER | Graphics.VCENTER);
			middlePainter.drawString(g , deduction+"", detailsArea[12].centerX() 
					, detailsArea[12].centerY(), Graphics.HCENTER | Graphics.VCENTER);
		}else
		{
			gameui.getFrame(68).paintFrame(g, detailsArea[1].centerX(), detailsArea[1].centerY());
			gameui.getFrame(67).paintFrame(g, detailsArea[2].centerX(), detailsArea[2].centerY());
			// In the first month (mon 0) there is no previous month, so zeros are printed and both
			// totals stay 0.
			if(mon > 0)
			{
			for(int i=0;i<5;i++)
			{
				middlePainter.setColor2D(g, 0xff00ff0c);
				middlePainter.drawString(g , restData.lastPayData[i][0]+"", detailsArea[3].centerX()
						, detailsArea[5+i].centerY(), Graphics.HCENTER | Graphics.VCENTER);
				middlePainter.setColor2D(g, 0xffff0000);
				middlePainter.drawString(g , restData.lastPayData[i][1]+"", detailsArea[4].centerX()
						, detailsArea[5+i].centerY(), Graphics.HCENTER | Graphics.VCENTER);
				payment +=restData.lastPayData[i][0];
				deduction +=restData.lastPayData[i][1];
			 }
			}
			else{
				for(int i=0;i<5;i++)
				{
					middlePainter.setColor2D(g, 0xff00ff0c);
					middlePainter.drawString(g , 0+"", detailsArea[3].centerX()
							, detailsArea[5+i].centerY(), Graphics.HCENTER | Graphics.VCENTER);
					middlePainter.setColor2D(g, 0xffff0000);
					middlePainter.drawString(g , 0+"", detailsArea[4].centerX()
							, detailsArea[5+i].centerY(), Graphics.HCENTER | Graphics.VCENTER);
				}
			}
			middlePainter.setColor2D(g, 0xffffffff);
			middlePainter.drawString(g , payment+"", detailsArea[11].centerX() 
					, detailsArea[11].centerY(), Graphics.HCENTER | Graphics.VCENTER);
			middlePainter.drawString(g , deduction+"", detailsArea[12].centerX() 
					, detailsArea[12].centerY(), Graphics.HCENTER | Graphics.VCENTER);
		}
		
		
		//label info
		middlePainter.setColor2D(g, 0xffffffff);	
		middlePainter.drawString(g, Lan.details[1] , detailsArea[1].centerX(), detailsArea[1].centerY(), Graphics.HCENTER | Graphics.VCENTER);
		middlePainter.drawString(g, Lan.details[2] , detailsArea[2].centerX(), detailsArea[2].centerY(), Graphics.HCENTER | Graphics.VCENTER);
		
		//wavelineKind.
		for(int i=0;i<=2;i++){
			// detailsArea[13] to [15] are the three chart-type buttons: frame 63 marks the
			// selected one, frame 62 the others, and frame 64+i paints each button's icon on top.
			if(waveLineKind == i){
				gameui.getFrame(63).paintFrame(g, detailsArea[13+i].centerX(), detailsArea[13+i].centerY());
			}
			else{
				gameui.getFrame(62).paintFrame(g, detailsArea[13+i].centerX(), detailsArea[13+i].centerY());
			}
			gameui.getFrame(64 + i).paintFrame(g, detailsArea[13+i].centerX(), detailsArea[13+i].centerY());
		}
		
		
		
		//画波形图
		int backgroundheight=170;
		int max=Integer.MIN_VALUE,min=Integer.MAX_VALUE;
		// Minimum and maximum are scanned over every row of the chosen data, not only the months
		// plotted, so the vertical scale stays the same as months are added.
		int[][] data=restData.details_StatData[0];
		int diff=0;
		//determine this year or last year;
		if( isLastYear )
		{
			 // Last year plots all 12 months; this year plots only completed months, for example
			 // getMonth() 5 gives 4 points.
			 mon=12;
			 data = restData.details_StatData[1];
			 gameui.getFrame(67).paintFrame(g, detailsArea[31].centerX(), detailsArea[31].centerY());
			 gameui.getFrame(68).paintFrame(g, detailsArea[30].centerX(), detailsArea[30].centerY());
		}else
		{
			 mon = RestTimeHandler.getInstance().getMonth()-1;
			 gameui.getFrame(67).paintFrame(g, detailsArea[30].centerX(), detailsArea[30].centerY());
			 gameui.getFrame(68).paintFrame(g, detailsArea[31].centerX(), detailsArea[31].centerY());
		}
		
		// One screen point per plotted month; point mm sits at the x centre of detailsArea[17+mm],
		// so 12 months use areas 17 to 28.
		int[][] position=new int[mon][2];
		middlePainter.drawString(g,Lan.details[11]  , detailsArea[30].centerX(), detailsArea[30].centerY(), Graphics.HCENTER | Graphics.VCENTER);
		middlePainter.drawString(g,Lan.details[12]  , detailsArea[31].centerX(), detailsArea[31].centerY(), Graphics.HCENTER | Graphics.VCENTER);
	
		
		// The chart baseline is the bottom of detailsArea[36], and values rise up to 170 pixels
		// above it.
		int marginBottom =(int) detailsArea[36].bottom();
		switch(waveLineKind){
		case 0 : 
			  	middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
				middlePainter.drawString(g, Lan.detailsTitle[0], detailsArea[29].centerX(), detailsArea[29].centerY(), Graphics.HCENTER | Graphics.VCENTER);
				middlePainter.setTrueTypeSize(Global.fontItalicFree, 12);
				middlePainter.setColor2D(g, 0.0f, 1.0f, 0.0f, 1.0f);
			
				for(int y=0;y<data.length;y++){
					max=Math.max(data[y][0], max);
					min=Math.min(data[y][0], min);
				}
				diff=max-min;
				for(int mm=0;mm<mon;mm++){
					g.setColor2D(0.0f,1.0f,0.0f,1.0f);
					position[mm][0]=(int)detailsArea[17+mm].centerX();
					// When every value is equal, diff is 0; the points are pinned to the baseline,
					// which also avoids dividing by zero.
					if(diff<=0){
						position[mm][1]=marginBottom;
					}else{
						// y = baseline - (v-min)/diff*170, so with min 100, max 500 and v 300 the
						// point sits 85 pixels above the baseline.
						position[mm][1]=(int)(marginBottom-(data[mm][0]-min)/((float)diff)*backgroundheight);
					}
					// Each point after the first is joined to the previous one, and a red dot 4
					// pixels wide is drawn at every point.
					if(mm>0) g.drawLine(position[mm-1][0],position[mm-1][1],position[mm][0],position[mm][1], 2.0f);
					g.setColor2D(1.0f,0.0f,0.0f,1.0f);
					g.fillArc(position[mm][0]-2, position[mm][1]-2,4.0f,4.0f, 0, 360);
					g.setColor2D(1.0f,1.0f,0.0f,1.0f);
				}		 			   
		break;
		case 1:
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
			middlePainter.drawString(g, Lan.detailsTitle[1], detailsArea[29].centerX(), detailsArea[29].centerY(), Graphics.HCENTER | Graphics.VCENTER);
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 12);
			middlePainter.setColor2D(g, 1.0f, 1.0f, 0.0f, 1.0f);
		
			for(int y=0;y<data.length;y++){
				max=Math.max(data[y][1], max);
				min=Math.min(data[y][1], min);
			}
			diff=max-min;
			for(int mm=0;mm<mon;mm++){
				g.setColor2D(0.0f,1.0f,0.0f,1.0f);
				position[mm][0]=(int)detailsArea[17+mm].centerX();
				if(diff<=0){
					position[mm][1]=marginBottom;
				}else{
					position[mm][1]=(int)(marginBottom-(data[mm][1]-min)/((float)diff)*backgroundheight);
				}
				if(mm>0) g.drawLine(position[mm-1][0],position[mm-1][1],position[mm][0],position[mm][1], 2.0f);
				g.setColor2D(1.0f,0.0f,0.0f,1.0f);
				g.fillArc(position[mm][0]-2, position[mm][1]-2,4.0f,4.0f, 0, 360);
			}
			break;
		case 2:
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
			middlePainter.drawString(g, Lan.detailsTitle[2], detailsArea[29].centerX(), detailsArea[29].centerY(), Graphics.HCENTER | Graphics.VCENTER);
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 12);
			middlePainter.setColor2D(g, 1.0f, 1.0f, 1.0f, 1.0f);
		
			for(int y=0;y<data.length;y++){
				max=Math.max(data[y][2], max);
				min=Math.min(data[y][2], min);
			}
			diff=max-min;
			for(int mm=0;mm<mon;mm++){
				g.setColor2D(0.0f,1.0f,0.0f,1.0f);
				position[mm][0]=(int)detailsArea[17+mm].centerX();
				if(diff<=0){
					position[mm][1]=marginBottom;
				}else{
					position[mm][1]=(int)(marginBottom-(data[mm][2]-min)/((float)diff)*backgroundheight);
				}
				if(mm>0) g.drawLine(position[mm-1][0],position[mm-1][1],position[mm][0],position[mm][1], 2.0f);
				g.setColor2D(1.0f,0.0f,0.0f,1.0f);
				g.fillArc(position[mm][0]-2, position[mm][1]-2,4.0f,4.0f, 0, 360);
				
			}
			break;
		default:
		   	break;
		}
		
		
		// 画坐边参考线;
		middlePainter.setColor2D(g, 1.0f, 1.0f, 0.0f, 1.0f);
		// The five axis labels run from min up in quarter steps of diff/4 to max; with min 0 and
		// max 4000 they read 0, 1k, 2k, 3k and 4k.
		int addNum = diff/4;
		
		// The top label is printed in full only between -100 and 999; outside that range it is
		// shown in whole thousands with a "k" suffix.
		String max1 = max < 1000&&max >=-100?max+"":(max/1000)+"k";
		String min3 = addNum*3 + min < 1000 && addNum*3 + min > -1000 ? addNum*3 + min+"" : ((addNum*3 + min)/1000)+"k";
		String min2 =  addNum*2 + min < 1000 && addNum*2 + min > -1000 ? addNum*2 + min+"" : ((addNum*2 + min)/1000)+"k";
		String min1 = min + addNum < 1000 && min + addNum > -1000 ? min + addNum+"" : ((min + addNum)/1000)+"k" ;
		String min0 = min < 1000 && min > -1000 ? min+"" : (min/1000)+"k";
		// Labels are right-aligned to detailsArea[32] (top) through [36] (bottom), the same area
		// whose bottom is the chart baseline.
		middlePainter.drawString(g, max1 + "" ,detailsArea[32].right(), detailsArea[32].centerY(), Graphics.RIGHT);
		middlePainter.setColor2D(g, 1.0f, 1.0f, 0.0f, 1.0f);
		middlePainter.drawString(g, min3 ,detailsArea[33].right(), detailsArea[33].centerY(), Graphics.RIGHT);
		middlePainter.setColor2D(g, 1.0f, 1.0f, 0.0f, 1.0f);
		middlePainter.drawString(g, min2 ,detailsArea[34].right(), detailsArea[34].centerY(), Graphics.RIGHT);
		middlePainter.setColor2D(g, 1.0f, 1.0f, 0.0f, 1.0f);
		middlePainter.drawString(g, min1  ,detailsArea[35].right(), detailsArea[35].centerY(), Graphics.RIGHT);
		middlePainter.setColor2D(g, 1.0f, 1.0f, 0.0f, 1.0f);
		middlePainter.drawString(g, min0 ,detailsArea[36].right(), detailsArea[36].centerY(), Graphics.RIGHT);
		
		
		switch(lv1Select){
		default:
			return;
		}
	}
     
     
}
