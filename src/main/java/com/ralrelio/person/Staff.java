/*
 * Runs one restaurant employee who works as a cook, a waiter or a greeter, drawing a role-specific
 * body animation layered with a head animation. Each frame logic() advances the animations, runs
 * the branch of the state machine for the current role and actState, then Moving() steps toward
 * the current waypoint. When a path ends, arriveGoal() picks the next step from role and actState,
 * so each job is a chain of states. A waiter goes AskCusomer, OrderBow, TellCook, which queues a
 * cook task. A cook goes toMake, CutMenu, DishMenu, SendMenu, which queues a waiter task of state
 * 5 (GetMenu, HadMenu, PleaseEat). Mood, sleep, a click boost and timed training change the speed
 * and artistry stats; save and load write and read every field in one fixed order.
 */
package com.ralrelio.person;

import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Frame;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.storage.DataBase;
import com.brivavan.engine.util.Tool;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.onebin.TempPlayerr;
import com.ralrelio.Restaurant.RestAchieve;
import com.ralrelio.Restaurant.RestData;
import com.ralrelio.Restaurant.RestMain;
import com.ralrelio.Restaurant.RestMapManager;
import com.ralrelio.Restaurant.RestTask;
import com.ralrelio.Restaurant.RestTimeHandler;
import com.ralrelio.Restaurant.RestaurantSys;
import com.ralrelio.food.BaseFood;
import com.ralrelio.furniture.Board;
import com.ralrelio.gameData.LevelExp;
import com.ralrelio.gameData.Menu;
import com.ralrelio.gameData.StaffData;
import com.ralrelio.gameData.StaffTrain;
import com.ralrelio.lan.Lan;
import com.ralrelio.mapParse.BaseMapManager;
import com.ralrelio.mapParse.CoreTran;
import com.ralrelio.medio.DSound;
import com.ralrelio.ui.FairyInform;
import com.ralrelio.ui.FairyTip;
import com.ralrelio.ui.TipListener;
import com.ralrelio.utils.Ftool;

import java.io.DataInputStream;

/**
 * An employee whose RoleState decides three things: which body animation set is drawn over the
 * head player, which animation table setAction uses, and which branch of logic and arriveGoal
 * runs.
 */
public class Staff extends FairyPerson{
	/**
	 * Action kinds, not animation indices: getAniCook, getAniwaiter and getAniGreet map each one,
	 * with AniOri 0..3, to an action index through the int tables below.
	 */
	public static 		final byte 		ANI_make 	 = 0;
	public static 		final byte 		ANI_cut   	 = 1;
	public static 		final byte 		ANI_stand    = 2;
	public static 		final byte 		ANI_welcome  = 3;
	public static 		final byte 		ANI_order    = 4;
	public static 		final byte 		ANI_hadmenu  = 5;
	public static 		final byte 		ANI_walk     = 6;
	/**
	 * Shares the value 0 with ANI_make, so for a waiter it resolves to the waiter_Put table.
	 */
	public static 		final byte 		ANI_pleaseEat= 0;
	public static 		final byte 		ANI_bow      = 7;
	
	/**
	 * Values of actState. logic and arriveGoal switch on them, and several are only handled for
	 * one role.
	 */
	public static 		final byte 		STATE_ENTER  = 0;
	public static 		final byte 		STATE_LEAVE  = 1;
	public static 		final byte 		STATE_ASKCUR = 2;
	public static 		final byte 		STATE_ORDERBOW=3;
	public static 		final byte 		STATE_TELLCOOK=4;
	public static 		final byte 		STATE_GETMENU= 5;
	public static 		final byte 		STATE_HADMENU= 6;
	public static 		final byte 		STATE_BOW    = 7;
	public static 		final byte 		STATE_FREE     = 8;
	public static 		final byte 		STATE_CUT      = 9;
	public static 		final byte 		STATE_DISH     = 10;
	public static       final byte 		STATE_SENDMENU = 11;
	public static 		final byte      STATE_TOMAKE   = 12; 
	public static 		final byte      STATE_ENTERTAIN= 13;
	
	public static 		final byte 		STATE_FINDWORKSITE= 14;
	public static 		final byte 		STATE_GREETWORK=15; 
	public static 		final byte 		STATE_PLEASEEAT=16;
	public static 		final byte 		STATE_ENTERCUST=17; 
	public static 		final byte 		STATE_LEAVECUST=18; 
	public static 		final byte 		STATE_LEVEL2=19;
	public static 		final byte 		STATE_OFFDUTY=20;
	public static 		final byte 		STATE_ASLEEP=21;
	
	
	/**
	 * Values of RoleState; setRoleState turns ROLE_NONE into isExist=false, so the staff is
	 * neither updated nor drawn.
	 */
	public static 		final byte 		ROLE_COOK = 1;
	public static 		final byte 		ROLE_GREET= 3;
	public static 		final byte 		ROLE_WAITER=2;
	public static 		final byte 		ROLE_NONE= 4;
	
	
	public 				StaffData.StaffDataBean  bean;
	
	public				TempPlayerr 	body;
	public				TempPlayerr 	player;// hides FairyObject.player: a staff member is drawn by a TempPlayerr
	private  			TempPlayerr    cookBody;
	private  			TempPlayerr    greetBody;
	private  			TempPlayerr    waiterBody;
	/**
	 * Icon animation drawn 100 pixels above the staff; paint draws it only while its isEnd is
	 * false.
	 */
	private             Playerr        facePlayer;
	/**
	 * Collision areas taken from four waiter body frames; their centres are the offsets where
	 * carried food is painted for AniOri 0..3 in STATE_HADMENU. Entries 0 to 3 are filled.
	 */
	private             CollisionArea[] area;
	
	/**
	 * initStaff replaces this with STATE_OFFDUTY, and logic and paint do nothing in that state
	 * until goOnWork or findWorkSit.
	 */
	public				byte 	     	actState =STATE_ENTER;
	public 				byte          RoleState=ROLE_WAITER; 
	/**
	 * Frames spent in STATE_FREE. Once it passes maxFreePro, a waiter picks a wander target and
	 * maxFreePro is re-rolled from Tool.getRandom(200)+100. Free sets it to maxFreePro+1, so the
	 * wander starts on the next logic frame.
	 */
	private             int           curFreePro =0;
	private             int           maxFreePro =150;
	
	
	/**
	 * Mood, kept in 0..100 by addMode; it rises by 3 every 40 frames and clickMode raises or
	 * lowers it.
	 */
	private             int           mode      =0;
	/**
	 * Frames since the last click; it counts up to 300 and then rests at -1. clickMode treats
	 * values 0..149 as a quick repeat click.
	 */
	private    	        int           curTouchTime=0;
	/**
	 * -1 means no boost. From 0 it counts frames, and after 300 runModeBuff restores normal stats.
	 */
	private  			int 		  abtyBuffTime =-1;
	/**
	 * Effect action to play once action 4 of the effect ends. paint also uses it to pick an
	 * achievement (5, 6 or 10) and then sets it back to -1.
	 */
	private 			int 		  modeAni=0;
	/**
	 * Frame counter for the passive mood gain in runModeBuff.
	 */
	private				int			  currentTemp=0;
	
	public  				int 					star=1;
	public 					int 					level =1;
	public					int						exp =0;
	
	public         RestaurantSys.TaskWaiter              waiterTask;
	public         RestaurantSys.TaskCook                cookTask;     
	private        RestaurantSys.TaskCook                WaiterTellTask;  //服务员通知库房任务。 
	public 			  int 						playerId =0;
	public 				byte 						headPlayerId=0;  //终级ID 
	/**
	 * Index of the kitchen cook cell this cook uses; cells 0 and 1 face the opposite way to the
	 * others in TOMAKE, CutMenu and DishMenu.
	 */
	public  			int 						CookCell_Id=0;
	public 				int    						GreetPosId=0;  
	
	
	public 				int 					CArtistry;             //烹饪技巧
	public				int 					CSpeed;                //速度
	public 				int 					Charm;
	
	/**
	 * Base number of frames for each cooking phase, set by updataCData from CArtistry;
	 * CurrBishTime counts up toward it.
	 */
	private   int BishMaxTime=0;
	private 	int CurrBishTime=0;
	public    boolean  isHire=false;          //已经在该员工雇用列表了。
	/**
	 * Draw offset from pos applied to every body and head layer in paint and the knife layers.
	 */
	int offx=-5,offy=42;
	/**
	 * Animation index tables indexed by AniOri 0..3. The same index is set on both body and player
	 * so the layers stay in step.
	 */
	private   int[]      cook_Cut  =new int[]{44,1,16,29};
	private   int[]      cook_Make =new int[]{43,2,15,30};
	private   int[]      waiter_Put=new int[]{42,0,14,28};
	private   int[]      waiter_Order=new int[]{51,9,23,37};
	private   int[]      waiter_Port=new int[]{53,11,25,39};
	private   int[]      waiter_Walk=new int[]{47,5,19,33};
	private   int[]      greet_Welcome=new int[]{49,7,21,35};
	private   int[]      staff_Stand=new int[]{46,4,18,32};
	private   int[]      staff_Walk =new int[]{54,12,26,40};
	private   int[]      staff_Bow   =new int[]{55,13,27,41};
	/**
	 * Counts quick repeat clicks in clickMode; reset by a slow click.
	 */
	private 	int ttFlag=0;
	/**
	 * FosterId below 100 is a StaffTrain row and 100..199 a menu upgrade; endUpdataHour is the
	 * RestTimeHandler hour at which training finishes.
	 */
	private   int FosterId=0;
	private   boolean isFostering=false;
	private   int endUpdataHour=0;
	/**
	 * Builds a ready staff member; initStaff leaves it off duty until it is sent to work.
	 */
	public  Staff(int playerId,byte headPlayId,byte RoleState,BaseMapManager baseMapManager,PersonHandler handler){
		super(null,baseMapManager,handler);
		this.playerId=playerId;
		this.RoleState=RoleState;
		this.headPlayerId=headPlayId;
		initStaff(playerId, headPlayId, RoleState);
	}
	 
	/**
	 * Bare constructor for loading; load later reads the ids and calls initStaff itself.
	 */
	public Staff(BaseMapManager baseMapManager,PersonHandler handler){
		super(null,baseMapManager,handler);
	}
	/**
	 * Sets up animations, the click box and the stats bean, then puts the staff off duty and picks
	 * the body for the role. The click box is relative to pos: 130x130 starting 65 left and 105
	 * above the feet.
	 */
	public void initStaff(int Staff_Id,int headPlayId,byte RoleState){
		player=handler.getStaffPlayerr(Staff_Id,headPlayId);
    	collision = new CollisionArea();
    	collision.setBounds(-65, -105, 130, 130);
    	
    	// The numbering 0 cook, 1 greeter, 2 waiter matches selectBodyID in sortBody and suitBody.
    	cookBody=PersonHandler.getBodyAnimation(0);
    	greetBody=PersonHandler.getBodyAnimation(1);
    	waiterBody=PersonHandler.getBodyAnimation(2);
    	
    	facePlayer=new Playerr(Sys.spriteRoot+"DeskFlag", true,true);
    	
    	
		area=new CollisionArea[8];
    	// Each entry is the first reformed collision area of a fixed waiter body frame, taken at
    	// offset 0,0 so it stays relative to pos.
    	area[0]=waiterBody.getFrame(452).getReformedCollisionAreas(0, 0)[0];
    	area[1]=waiterBody.getFrame(99).getReformedCollisionAreas(0, 0)[0];
    	area[2]=waiterBody.getFrame(223).getReformedCollisionAreas(0, 0)[0];
    	area[3]=waiterBody.getFrame(338).getReformedCollisionAreas(0, 0)[0];
    	// Staff_Id must be a valid index into StaffData.datas.
    	setBean(StaffData.datas[Staff_Id]);
    	
    	actState=STATE_OFFDUTY;
    	sortBody(RoleState, false);
	}
	
	public  void setBean(StaffData.StaffDataBean bean){
	   this.bean=bean;	
	}
	
	/**
	 * A headPlayerId of 0 gives fixed stats of star*10 each. Any other id rolls each stat with
	 * Ftool.GetRandomInt between star*10-10 and star*10. Example: star 3 gives 30, 30, 30 for id
	 * 0, and values from the 20..30 call for others.
	 */
	public   void  setStar(int star){
	   int speed,artistry,charm;
	   if(headPlayerId==0){
		   speed=  star*10;
		   artistry=star*10;
		   charm=  star*10;
	   }else{ 
	      speed=  Ftool.GetRandomInt(star*10-10,star*10);
		  artistry=Ftool.GetRandomInt(star*10-10,star*10);
		  charm=  Ftool.GetRandomInt(star*10-10, star*10);
	   }
	   float initSpeed=4.0F;
	   float ls=initSpeed+LineSpeed/12.5F*0.5F;
	   // Star 0 or a low roll can give 0 or less; each stat is raised to at least 1.
	   speed= speed <= 0 ? 1 : speed;
	   artistry = artistry <= 0 ? 1 : artistry;
	   charm = charm <=0 ? 1 :charm ;
	   
	   this.CSpeed=speed;
	   this.CArtistry=artistry;
	   this.Charm=charm; 
	   this.star=star;
	   updataCData(false);
	}
	
	/**
	 * Derives walk speed and cooking time from stats. Normal: LineSpeed = CSpeed*0.055+2.5 and
	 * BishMaxTime = 95-CArtistry/1.45. CSpeed 40 gives 4.7 and artistry 29 gives 75 frames.
	 * Boosted (clickMode) multiplies speed by 1.5 and divides time by 1.5: 7.05 and 50.
	 */
	public void updataCData(boolean isDouble){
		if(isDouble==true){
			LineSpeed=(CSpeed*0.055F+2.5F)*1.5F;
			setLineSpeed(LineSpeed);
			BishMaxTime=(int)((95.0F-(float)CArtistry/1.45F)/1.5F);
		}else{
			LineSpeed=CSpeed*0.055F+2.5F;
		    setLineSpeed(LineSpeed);
		    BishMaxTime=(int)(95F-(float)CArtistry/1.45F);
		}
		 
	}
	
	/**
	 * headPlayerId 0..4 selects Name or one of the NameR fields of the bean; any other id returns
	 * the literal "null".
	 */
	public String  getName(){
	  String name="null";
	  if(headPlayerId >=0 && headPlayerId<=4){
		switch(headPlayerId){
		   default:
			   break;
		   case 0:
		      name=bean.Name;
			  break;
		   case 1:
		      name=bean.NameR1;
			  break;
		   case 2:
			  name=bean.NameR2;
			  break;
		   case 3:
			  name=bean.NameR3;
			  break;
		   case 4:
			  name=bean.NameR4;
			  break;
		}
	  }
	   return name;
	}
	/**
	 * level starts at 1, so level 1 reads LevelExp row 0.
	 */
	public int getPrice(){
		return LevelExp.datas[level-1].Money;
	}
	/**
	 * Drops every task that refers to this exact board object. A cook walks back to its cook cell
	 * via StaffBack, and a waiter becomes free. Free also clears any other task.
	 */
	public void giveUpTask(Board board){
		if(waiterTask !=null && waiterTask.board==board ){
			waiterTask=null;
			Free();
		}
		if(cookTask !=null && cookTask.board==board){
			cookTask=null;
			StaffBack();
		} 
		if(WaiterTellTask !=null && WaiterTellTask.board==board){
			WaiterTellTask=null;
			Free();
		} 
	}
	@Override
	public void eventFinish() {
		switch(RoleState){
		case ROLE_COOK:
			if(cookTask==null){
				Free();
			}
			break;
		case ROLE_GREET:
			Free();
			break;
		case ROLE_WAITER:
			if(waiterTask==null && WaiterTellTask==null){
				Free();
			}
			break;
		}
	
	}
	@Override
	public void Moving(){
		switch(state){
		case 1:	
			switch(orienta){
			case 1:
				pos.y-=LineSpeed;
				break;
			case 2:
				pos.y+=LineSpeed;
				break;
			case 3:
				pos.x-=LineSpeed;
				break;
			case 4:
				pos.x+=LineSpeed;
				break;
			case 5:
				// Snapping once within one step avoids overshooting. Example: 3 pixels left with
				// LineSpeed 4.7 puts the staff exactly on the goal.
				if(Tool.getDistance(pos.x, pos.y, GoalX, GoalY)<LineSpeed){
					setPosition(GoalX, GoalY);
					
					// When checkArriveGoal reports the end of the path, the staff stands, sets
					// state 0 and runs arriveGoal.
					if(checkArriveGoal()==true){
						StopAction(-1);
						setState(0);
						arriveGoal();
					}
					
				}
				else{
					pos.x+=Speed.x;
					pos.y+=Speed.y;
				}
				break;
			}	
			break;	
		}
	}
	public void arriveGoal() {
		// STATE_LEVEL2 is set by leave2; on arrival leave() starts the exit walk as STATE_LEAVE.
		if(actState==STATE_LEVEL2){
		  leave();
		  setActState(STATE_LEAVE);
		}else {
			// On reaching the exit the staff goes off duty and is removed from the sprite manager.
			// The role switches below have no case for STATE_OFFDUTY, so nothing else runs.
			if(actState==STATE_LEAVE){
				setActState(STATE_OFFDUTY);
				SpriteManager.instance.remPerson(this);
			}
			if(RoleState==ROLE_WAITER){
				switch(actState){
				case STATE_ASKCUR:
					OrderBow();
					addExpTime(1);
					break;
				case STATE_ENTER:
					Free();
					break;
				case STATE_TELLCOOK:
					// Turns the order held in WaiterTellTask into a kitchen cook task with the
					// same food, board and part count.
					if(WaiterTellTask.board!=null){
						baseMapManager.restaurant.addCookTask(new RestaurantSys.TaskCook(WaiterTellTask.foodId,WaiterTellTask.board,WaiterTellTask.part,-1));
					}
					Free();
					break;
				// HadMenu starts the walk to the table before the finished dish is removed from
				// the pass.
				case STATE_GETMENU:
					HadMenu();  			
					baseMapManager.restaurant.remMenuProduct(waiterTask.board);
					break;
				// Puts the food on the table, using Charm and headPlayerId, then the serve
				// animation starts.
				case STATE_HADMENU:
					waiterTask.board.putMenu(waiterTask.food, Charm, headPlayerId);
					PleaseEat();
				break;
				case STATE_FINDWORKSITE:
					Free();
				break;
				}
			}else if(RoleState==ROLE_COOK){
				switch(actState){
				
				// Finished dish: built with the cook's CArtistry, sometimes marked light for
				// headPlayerId 0, and queued as a state-5 waiter task. DoWaiterTask sends that to
				// GetMenu. The cook then walks back.
				case STATE_SENDMENU:
					if(Ftool.getRandomOdds(10)){
					   say(Lan.CookWord[2]);
					}
					BaseFood food=new BaseFood(cookTask.foodId, cookTask.part, CArtistry);
					if(Ftool.getRandomOdds(10)==true && headPlayerId==0){
					  food.setLightMenu(true);  
					}
					baseMapManager.restaurant.addWaiterTask(new RestaurantSys.TaskWaiter(5, cookTask.board,food));
				    StaffBack();
					break;
				case STATE_FINDWORKSITE:
					// The third element of the cook cell is passed to StopAction as the facing for
					// standing at the stove.
					StopAction(handler.kitchen.getCookCell(CookCell_Id)[2]);
					Free();
					break;
				case STATE_ENTER:
					GoCook();
				break;
				// Back at the stove: cells 0 and 1 face AniOri 1 and the rest face 0.
				case STATE_TOMAKE:
					int ori=0;
					if(CookCell_Id==0 || CookCell_Id==1){
						ori=1;
					}else{
						ori=0;
					}
					AniOri=ori;
					Free();
					break;
				}
			}else if(RoleState==ROLE_GREET){
				switch(actState){
				case STATE_ENTER:
					GoGreet();
				break;
				case STATE_FINDWORKSITE:
					// The code from isArriveGoal becomes orienta, and StopAction turns it into
					// AniOri. Free may put the greeter to sleep first; the following setActState
					// then replaces ASLEEP with GREETWORK and ends the sleep effect.
					int stateCode=PersonHandler.instance.isArriveGoal(CellX, CellY);
					orienta=stateCode;
					StopAction(orienta);
					Free();
					setActState(STATE_GREETWORK);
					break;
				}
			}
		}
	}
	
	@Override
	public  void paint(Graphics g){
		if(isExist==false)
			return;
		if(actState ==STATE_OFFDUTY) 
			return;
		boolean isP=false;
		if(RoleState==ROLE_COOK){
			drawCookKnife1(g);
		}
		 
		 // For AniOri 1 and 3 the +56 frame goes under the body; for 0 and 2 it is drawn after the
		 // body at the end.
		 if(AniOri==1 || AniOri==3){
			 Frame frame=player.getAction(player.currActionId+56).getFrameId(player.currentFrameID);
				frame.paintFrame(g, pos.x+offx, pos.y-offy, player.getRotateAngle(), true, 1.0F, 1.0F);
		 }else{
		 player.paint(g, pos.x+offx, pos.y-offy); 
		 }
		 
		switch(RoleState){
		case ROLE_GREET:
			body.paint(g, pos.x+offx, pos.y-offy);
			break;
		case ROLE_COOK:
			body.paint(g, pos.x+offx, pos.y-offy);
			break;
		case ROLE_WAITER:
			if(actState==STATE_HADMENU){
				  switch(AniOri){
				  case 0:
					  body.paint(g, pos.x+offx, pos.y-offy);
					  waiterTask.food.paint(g, (int)(pos.x+area[0].centerX())+offx, (int)(pos.y+area[0].centerY())-offy);
					  break;
				  case 1:
					   
					  body.paint(g, pos.x+offx, pos.y-offy);
					  // AniOri is 1 or 3 in this case, so the plain head is drawn here and isP
					  // stops the final head draw. That keeps the food on top of the head.
					  if(AniOri==1 || AniOri==3){
							 player.paint(g, pos.x+offx, pos.y-offy);
					  }else{
						     Frame frame=player.getAction(player.currActionId+56).getFrameId(player.currentFrameID);
						     frame.paintFrame(g, pos.x+offx, pos.y-offy, player.getRotateAngle(), true, 1.0F, 1.0F);
					  }
					  isP=true;
					  waiterTask.food.paint(g, (int)(pos.x+area[1].centerX())+offx, (int)(pos.y+area[1].centerY())-offy);
					  break;
				  case 2:
					  body.paint(g, pos.x+offx, pos.y-offy);
					  waiterTask.food.paint(g, (int)(pos.x+area[2].centerX())+offx, (int)(pos.y+area[2].centerY())-offy);
					  break;
				  case 3:
					
					  body.paint(g, pos.x+offx, pos.y-offy);
					  if(AniOri==1 || AniOri==3){
							 player.paint(g, pos.x+offx, pos.y-offy);
					  }else{
							Frame frame=player.getAction(player.currActionId+56).getFrameId(player.currentFrameID);
							frame.paintFrame(g, pos.x+offx, pos.y-offy, player.getRotateAngle(), true, 1.0F, 1.0F);
					  }
					  isP=true;
					  waiterTask.food.paint(g, (int)(pos.x+area[3].centerX())+offx, (int)(pos.y+area[3].centerY())-offy);
					  break;
				  }
			}
			else{
				body.paint(g, pos.x+offx, pos.y-offy);
			}
			break;
		}
		if(isP==false){
			if(AniOri==1 || AniOri==3){
				 player.paint(g, pos.x+offx, pos.y-offy);
		    }else{
					Frame frame=player.getAction(player.currActionId+56).getFrameId(player.currentFrameID);
					frame.paintFrame(g, pos.x+offx, pos.y-offy, player.getRotateAngle(), true, 1.0F, 1.0F);
		    }
		}
		
		// When the icon animation ends it is switched to action 13 looping, and stays visible.
		if(facePlayer.isEnd==false){
			facePlayer.paint(g,pos.x,pos.y-100);
			facePlayer.playAction();
			if(facePlayer.isEnd()){
			   facePlayer.setAction(13,-1);
			}
		}
	
		if(effect.isEnd==false){
		   effect.paint(g, pos.x, pos.y-100);
		   effect.playAction();
		   // Frame 3 of effect actions 8 and 7 starts tutorial 5 or 6 for this staff member.
		   if(effect.currActionId==8&&effect.currentFrameID==3){
			   baseMapManager.restMap.startTutorial5(this);
		   }else if(effect.currActionId==7&&effect.currentFrameID==3){
			   baseMapManager.restMap.startTutorial6(this);
		   }
			if(effect.isEnd){
			   // Waking up: a greeter returns to GREETWORK. Others become free with curFreePro at
			   // the limit, so they wander one frame later.
			   if(actState==STATE_ASLEEP){
				 if(RoleState==ROLE_GREET){
				   setActState(STATE_GREETWORK); 
				 }else{
					 curFreePro=maxFreePro;
					 setActState(STATE_FREE);
					 setAction(AniOri, ANI_stand, -1);
				 }
			   }else if(effect.currActionId==4){
				    effect.setAction(modeAni, 1);
				    if(modeAni==5){
				      facePlayer.setAction(12, 1);	 
				    }
			   }
			   // Achievements and tasks are counted when the click reaction ends. modeAni is then
			   // cleared, so the follow-up action counts nothing more.
			   if(modeAni==5){
				  RestAchieve.checkAchieve(RestAchieve.Achieve_Type_HEADSTAFFHAPPYN, 1); 
				  RestTask.instance.checkTaskFinish(RestTask.Task_Type_STAFFHAPPY, 1);
			   }else if(modeAni==6){
			      RestAchieve.checkAchieve(RestAchieve.Achieve_Type_HEADSTAFFSICKN, 1); 	  
			   }else if(modeAni==10){
				  RestAchieve.checkAchieve(RestAchieve.Achieve_Type_HEADSTAFFPRIDEN, 1);	   
			   }
			   modeAni=-1;
			}
		}else{
		   // Speech bubbles are drawn only while no effect is playing.
		   drawSayWord(g);  
		}
	}
	/**
	 * Static because DrawObject3 uses it without an instance.
	 */
	private static int[]  greet_Stand =new int[]{50,8,22,36};
	
	private int showFrame=0;
	private int showSped=0;
	private boolean isShowBow=false;
	
	/**
	 * Draws a bowing preview at any x,y, outside the map, using action 13 for body and head and
	 * 13+56 for the head's other layer. The frame advances on every second call. It stays at frame
	 * 0 unless showBow set isShowBow, and it stops after the last frame.
	 */
	public void DrawObject2(Graphics g,float x ,float y){
		int offy=45;
		Frame frame=player.getAction(54+15).getFrameId(showFrame);
		frame.paintFrame(g, x, y-offy, player.getRotateAngle(), true, 1.0F, 1.0F);
		frame=body.getAction(13).getFrameId(showFrame);
		frame.paintFrame(g, x, y-offy, player.getRotateAngle(), true, 1.0F, 1.0F);
		frame=player.getAction(13).getFrameId(showFrame);
		frame.paintFrame(g, x, y-offy, player.getRotateAngle(), true, 1.0F, 1.0F);
		
		 if(showSped>=1){
			 showSped=0;
			 if(showFrame<player.getAction(13).frames.length-1 &&isShowBow==true){
			     showFrame++;
			 }else{
				 isShowBow=false;
				 showFrame=0;
			 }
		 }else{
		     showSped++;
		 }
	}
	
	/**
	 * Extra cook layer for AniOri 0, drawn under the head in paint: body action 56 while cutting
	 * and 58 while dishing. It uses the head's current frame number so it keeps time with the main
	 * animation, and a missing frame is skipped.
	 */
	public void drawCookKnife1(Graphics g){
		if(RoleState!=ROLE_COOK){
			return;
		}
		if((actState==STATE_CUT)&&(AniOri==0)){
			int currentFrame = player.currentFrameID;
			Frame frame1;
			if((frame1=body.getAction(56).getFrameId(currentFrame))!=null){
			    frame1.paintFrame(g, pos.x+offx, pos.y-offy);
			}
		}else if((actState==STATE_DISH)&&(AniOri==0)){
			int currentFrame = player.currentFrameID;
			Frame frame2;
			if((frame2=body.getAction(58).getFrameId(currentFrame))!=null){
			    frame2.paintFrame(g, pos.x+offx, pos.y-offy);
			} 
		}
	}
	
	/**
	 * Same as drawCookKnife1 for AniOri 1, using body actions 57 and 59.
	 */
	public void drawCookKnife2(Graphics g){
		if(RoleState!=ROLE_COOK){
			return;
		}
		if((actState==STATE_CUT)&&(AniOri==1)){
			int currentFrame = player.currentFrameID;
			Frame frame1;
			if((frame1=body.getAction(57).getFrameId(currentFrame))!=null){
			    frame1.paintFrame(g, pos.x+offx, pos.y-offy);
			}
		}else if((actState==STATE_DISH)&&(AniOri==1)){
			int currentFrame = player.currentFrameID;
			Frame frame2;
			if((frame2=body.getAction(59).getFrameId(currentFrame))!=null){
			    frame2.paintFrame(g, pos.x+offx, pos.y-offy);
			}
		}
	}
	
	/**
	 * Draws frame 0 of a greeter standing with facing AniOri (0..3) at x,y, from given animations.
	 * The head's base and +56 layers go on either side of the body, swapped for AniOri 0 and 2.
	 */
	public static void DrawObject3(TempPlayerr player,TempPlayerr greetBody,Graphics g,byte AniOri,float x,float y){
		int offy=45;
		Frame frame=null;
		if(AniOri!=0 && AniOri!=2){
		        frame=player.getAction(greet_Stand[AniOri]+56).getFrameId(0);
		        frame.paintFrame(g, x, y-offy, player.getRotateAngle(), true, 1.0F, 1.0F);
		}else{
			    frame=player.getAction(greet_Stand[AniOri]).getFrameId(0);
	            frame.paintFrame(g, x, y-offy, player.getRotateAngle(), true, 1.0F, 1.0F);
		}
		
	            frame= greetBody.getAction(greet_Stand[AniOri]).getFrameId(0);
		        frame.paintFrame(g, x, y-offy, player.getRotateAngle(), true, 1.0F, 1.0F);
		if(AniOri!=0 && AniOri!=2){
			     frame=player.getAction(greet_Stand[AniOri]).getFrameId(0);
		         frame.paintFrame(g, x, y-offy, player.getRotateAngle(), true, 1.0F, 1.0F);
	    }else{
	             frame=player.getAction(greet_Stand[AniOri]+56).getFrameId(0);
		         frame.paintFrame(g, x, y-offy, player.getRotateAngle(), true, 1.0F, 1.0F);
	    }
	}
	@Override
	public void  logic(){
		
	 if(isExist==false)
		  return;
	 if(actState ==STATE_OFFDUTY) 
		return;
	 
     runModeBuff();
	 
	 if(isEventing){
	    runEventTime();
	 }else if(actState!=STATE_ASLEEP){
	     switch(RoleState){
	     case ROLE_COOK: 
		        body.playAction();
		        break;
		   case ROLE_WAITER:
			     
			     body.playAction();
				 break;
		   case ROLE_GREET:
			     body.playAction();
				 break;
		   }
	     player.playAction();
	     
		   caleCell();
		   if(RoleState==ROLE_WAITER){
			   switch(actState){
			   case STATE_ORDERBOW:
				   // Waits for the order bow, set to play once, to finish before heading to the
				   // kitchen.
				   if(player.isEnd){
				     TellCook();
				   }
				   break;
			    case STATE_FREE:
				   if(curFreePro>maxFreePro){
					   maxFreePro=Tool.getRandom(200)+100;
					   curFreePro=0;
					   
					   // Wander target: random direct coordinates between corners 0 and 2 of the
					   // kitchen rest area, up to 16 tries. A try is accepted only if the cell is
					   // free of kitchen characters, direct floor value 0 and on the floor, and
					   // FindPath succeeds.
					   caleCell();
					   short direct[][]=baseMapManager.getDirectFloor();
					  int[][] cP= handler.kitchen.getRestAreaCell();
					  boolean finded=false;
					   for(int z =0;z<16;z++ ){
						  int[] r1=CoreTran.switchToDirect(cP[0][0], cP[0][1]);	 
						  
						  int[] r3=CoreTran.switchToDirect(cP[2][0], cP[2][1]);
						  
						  int goalCx=Ftool.GetRandomInt(r3[0], r1[0]);
						  int goalCy=Ftool.GetRandomInt(r3[1], r1[1]);
						  int[] temp=CoreTran.switchToBias(goalCx, goalCy);
						  //无人站
						  
						  if(handler.kitchen.isInKitChar(temp[0],temp[1])==false){
							  //是否有障碍
							  if(direct[goalCy][goalCx]==0&&baseMapManager.floorData.isOnFloor(temp[0], temp[1])){
							       finded=FindPath(new int[]{CellX,CellY},new int[]{temp[0], temp[1]});   
							       if(finded){
									   break;  
								   }
							  }
						  }
					   }
					   // After 16 failed tries the waiter stands still facing AniOri 0 in state 0.
					   if(finded==false){
						  StopAction(1);
					      setState(0);
					   }
				   }else{
					 curFreePro++;  
				   }
				   break;
				  case STATE_PLEASEEAT:
					 if(player.isEnd){
					     Free();
					 }
				  break;
			   }
			   
			 
		   }else if(RoleState==ROLE_COOK){ 
			   switch(actState){
				  case STATE_CUT:
					  // Each of the cut and dish phases lasts BishMaxTime*(1+0.2*(part-1)) frames.
					  // Example: BishMaxTime 75 and part 3 give 75+75*2*0.2 = 105 frames per
					  // phase, 210 in all; part 1 gives 75.
					  if(CurrBishTime>=BishMaxTime+BishMaxTime*(cookTask.part-1)*0.2F){
						  DishMenu();
					  }else{
						  CurrBishTime++;
					  }
				      break;
				  case STATE_DISH:
					  if(CurrBishTime>=BishMaxTime+BishMaxTime*(cookTask.part-1)*0.2F){
						  SendMenu();
					  }else{
						  CurrBishTime++;
					  }			   
					  break;
			   }
			   
		   }else if(RoleState==ROLE_GREET){
		       switch(actState){
		          case STATE_ENTERCUST:
		            	if(player.isEnd){
					        StopAction(orienta);
					        setActState(STATE_GREETWORK);
		            }
		            break;
		          case STATE_LEAVECUST:
		           if(player.isEnd){
					        StopAction(orienta);
					        setActState(STATE_GREETWORK);
		         }
		        break;
		       }
		   }
		
	 Moving();
	 }
	}
	
	
	/**
	 * task.state 2 sends the waiter to ask at the board, and 5 to pick up a finished dish. Any
	 * other state is only stored.
	 */
	public void DoWaiterTask(RestaurantSys.TaskWaiter task){
		  waiterTask=task;
		  switch(task.state){
		  case 2:
			  AskCusomer(task.board);
			  break;
		  case 5:
			  GetMenu();
			  break;
		  }
		
		  if(Ftool.getRandomOdds(10))
		      say(Lan.waiterWord[2]);
		  
		   RestMapManager.caleEvent(level, 0,0,this);
		   RestMapManager.caleEvent(level,0,8, null);
		   
	}
	
	/**
	 * A task without a board frees the cook, and Free also discards the task.
	 */
	public void DoCookTask(RestaurantSys.TaskCook task){
		 cookTask=task; 
		 if(cookTask.board==null){
		 Free();
		 }else{
		 toMake();
		 RestMapManager.caleEvent(level, 0,0,this);
		 RestMapManager.caleEvent(level,0,8, null);
		 }
	}
	
	/**
	 * Tries the board's serve points in order and walks to the first that has a path. If none has
	 * a path, a message is shown and Free clears the task, overriding the state just set.
	 */
	public void AskCusomer(Board board){
		if(board!=null){
		int[][] allDrop =board.getServePoint();   //获取台子上服务点。
		boolean isFind=false;
		for(int i=0;i<allDrop.length;i++){
			 isFind= FindPath(new int[]{CellX,CellY},new int[]{allDrop[i][0],allDrop[i][1]});
			 if(isFind){
                 break;				
			 }
		}
		setActState(STATE_ASKCUR);
		if(isFind==false){
		  RestMapManager.inform.addMessage(Lan.ouNo, FairyInform.MESSAGE_RED);	
		   System.out.println("askcustomer  is not find");
		   Free();
		}
		}else{
			Free();
		} 
			 
	}   
	
	/**
	 * Turns the waiter toward the board. For type 0 boards the direct y cells are compared,
	 * otherwise the direct x. Example: waiter y 7 and board y 5 on a type 0 board give ori 1, so
	 * AniOri 0. The first seated customer's food becomes WaiterTellTask; with no customer, Free
	 * drops everything.
	 */
	public void OrderBow(){
		Board board=waiterTask.board;
		int[] waiterCell =CoreTran.switchToDirect(CellX, CellY);
		int[] BoardCell  =CoreTran.switchToDirect(board.CellX, board.CellY);
		int ori=0;
		if(board.type==0){
			if(waiterCell[1]>BoardCell[1]){
				ori=1;
			}else{
				ori=2;
			}
		}else{
			if(waiterCell[0]>BoardCell[0]){
			   ori=3;	
			}else{
		 	   ori=4;
			}
		}
		setAction(ori-1,ANI_order, 1);	
		setActState(STATE_ORDERBOW);
		BaseFood choicedFood=null;
		for(int i=0;i<board.chair.length;i++){
			if(board.chair[i]!=null&& board.chair[i].costomer!=null){
				 choicedFood=board.chair[i].costomer.getBaseFood();
				 break;
			} 
		}
		if(choicedFood!=null){
			WaiterTellTask=new RestaurantSys.TaskCook(choicedFood.foodId,board,choicedFood.part,-1);
		}else{
			Free();
		}
		  
		if(Ftool.getRandomOdds(10))
		   say(Lan.waiterWord[0]);
	}
	
	/**
	 * Walks to the kitchen's take-menu cell. If no path is found, actState stays ORDERBOW, and
	 * logic calls this again on later frames while the player animation still reports ended.
	 */
	public void TellCook(){
		int[] pot = handler.kitchen.getTakeMenuCell();
		boolean b=FindPath(new int[]{CellX,CellY},new int[]{pot[0],pot[1]});
		if(b){
		    setActState(STATE_TELLCOOK);
		}else{
			System.err.println("路被封掉了");
		}
	}
	
	/**
	 * Uses the same take-menu cell as TellCook. Without a path the waiter is freed and the task is
	 * cleared.
	 */
	public void GetMenu(){
		int[] pot = handler.kitchen.getTakeMenuCell();
		boolean isFind =FindPath(new int[]{CellX,CellY},new int[]{pot[0],pot[1]});
		if(isFind==false){
			System.err.println("服务员  取菜 路被封");
		}
		setActState(STATE_GETMENU);
		if(isFind==false){
			RestMapManager.inform.addMessage(Lan.ouNo, FairyInform.MESSAGE_RED);
			System.out.println("getMenu 's staff");
			Free();
		}
	}
	
	/**
	 * Walks to the first serve point of the task's board that has a path; arrival in STATE_HADMENU
	 * puts the food down.
	 */
	public void HadMenu(){
		System.out.println("11111111111111111111111111111111111111==========="+waiterTask+"   "+waiterTask.board);
		int[][] dropCell=waiterTask.board.getServePoint();   //获取服务格子。
        boolean isFind=false;
		for(int i=0;i<dropCell.length;i++){
			isFind= FindPath(new int[]{CellX,CellY},new int[]{dropCell[i][0],dropCell[i][1]});
			if(isFind){
                break;					
			}
		}
		setActState(STATE_HADMENU); 
	}
	
	/**
	 * Same facing rule as OrderBow; plays the serve animation once, and logic frees the waiter
	 * when it ends.
	 */
	public void PleaseEat(){
		Board board=waiterTask.board;
		int[] waiterCell=CoreTran.switchToDirect(CellX, CellY);
		int[] BoardCell=CoreTran.switchToDirect(board.CellX, board.CellY);
		int ori=0;
		if(board.type==0){
			if(waiterCell[1]>BoardCell[1]){
				ori=1;
			}else{
				ori=2;
			}
		}else{
			if(waiterCell[0]>BoardCell[0]){
				ori=3;
			}else{
				ori=4;
			}
		}
		AniOri=ori-1;
		setAction(ori-1, ANI_pleaseEat, 1);
		setActState(STATE_PLEASEEAT); 
		if(Ftool.getRandomOdds(30)){
			if(Ftool.getBooleanRandom()){
				say(Lan.waiterWord[3]);	
			}else{
				say(Lan.waiterWord[4]);		
			}	
		}
		addExpTime(1);
	}
	
	/**
	 * Clears every task before anything else, so callers that still need a task must read it
	 * first. During an event the staff is freed at once. Otherwise caleAsleep may send it to sleep
	 * instead, and an already sleeping staff is left as is.
	 */
	public void Free(){
		clearTaskAll();
		if(isEventing==true){
			  curFreePro=maxFreePro+1;
		      setActState(STATE_FREE);
		      setAction(AniOri, ANI_stand, -1);
		}else{
		  if(actState!=STATE_ASLEEP){
			
			    if(!caleAsleep()){
				  curFreePro=maxFreePro+1;
				  setActState(STATE_FREE);
				  setAction(AniOri, ANI_stand, -1);
			    }
		  }
		}
	}
	/**
	 * Sleep odds grow with time and level: 0.001, plus 0.00001 per whole second since
	 * RestMapManager.oprationTime, plus 0.012 per level. Example: level 3 after 100 seconds gives
	 * 0.001+0.001+0.036 = 0.038. On success the sleep effect (action 8) loops until setActState or
	 * a click ends it.
	 */
	private boolean caleAsleep(){
		boolean bool=false;
        long currTime=System.currentTimeMillis();
        float level2=0.001F+(float)(0.00001F*(int)((currTime-RestMapManager.oprationTime)/1000));		
        float lazyPrecent=0.012F;
        float moreF=lazyPrecent*level;
        level2+=moreF;
        if(Ftool.getRandomOdds(level2)){
			 effect.setAction(8, -1); 
			 setAction(AniOri, ANI_stand, -1);
			 setActState(STATE_ASLEEP);
			 bool=true; 
			 RestAchieve.checkAchieve(RestAchieve.Achieve_Type_STAFFASLEEP,1);  
		 }
		return bool;
	}
	
	/**
	 * Hit test with the click box moved to pos; returns whether the click landed. A sleeping staff
	 * gets effect action 9 once, and paint wakes it when that ends. Otherwise the click goes to
	 * the running event or to clickMode.
	 */
	public boolean clickStaff(float x, float y){
		boolean b=true;
		CollisionArea temp=new CollisionArea();
		temp.setBounds(pos.x+collision.x,pos.y+collision.y, collision.width, collision.height);
		if(temp.contains(x, y)){
		   if(actState==STATE_ASLEEP){
			  effect.setEnd(true);
			  effect.setAction(9, 1);
	       }else{
			   if(isEventing){
				   effect.setEnd(true);
			       clickEvent(x, y);
			   }else{
			 	  clickMode(); 
			   }
		   }
		}else{
			b=false;  
		}
		return b;
	}
	
	/**
	 * A click within 150 frames of the previous one lowers mood by 4; the first such click plays
	 * reaction 10 and later ones 6. A slower click resets the count. At mood 60 or more it spends
	 * all mood on a 300-frame boost (reaction 5); below 60 it adds 5 (reaction 10).
	 */
	public void clickMode(){
		if(curTouchTime>=0&&curTouchTime<150){
			int buffValue=-4;
			addMode(buffValue);
			effect.setAction(4, 1);
			ttFlag++; 
			if(ttFlag<2){
              modeAni=10;  
			}else{
			  modeAni=6;	
			}
		}else{
			ttFlag=0;
			if(mode>=60){
			   abtyBuffTime=0;
			   setMode(0);
			   
			   updataCData(true);
			   effect.setAction(4, 1);
			   modeAni=5;
			}else{
				int buffValue=5;
				addMode(buffValue);
				effect.setAction(4, 1); 
				modeAni=10;
			}
		}
		curTouchTime=0;
	}
	
	/**
	 * Also runs the passive mood gain: +3 every 40 frames, so mood climbs from 0 to the boost
	 * level of 60 in 800 frames.
	 */
	public void runModeBuff(){
		if(abtyBuffTime>=0){
		   abtyBuffTime++;
		   if(abtyBuffTime>300){
			  abtyBuffTime=-1;  
			  updataCData(false);
			  facePlayer.setEnd(true);
		   } 
		}
		
		if(curTouchTime>=0){
		   curTouchTime++;
		   if(curTouchTime>300){
			  curTouchTime=-1;  
		   } 
		}
		currentTemp++;
		if(currentTemp>=40){
		   currentTemp=0;
		   int value=3;
		   addMode(value);
		}
	}
    
	
	public void runModeHour(){
	}
	
	/**
	 * Clamps mood to 0..100 after each change.
	 */
	public void addMode(int value){
		mode+=value;
		if(mode>=100){
			mode=100;
		}else if(mode<=0){
            mode=0;
		}
	}
	public void setMode(int mode){
		this.mode=mode;
	}
	
    /**
     * Path result is ignored; arriving in STATE_TOMAKE sets the stove facing and frees the cook.
     */
    public void StaffBack(){
		FindPath(new int[]{CellX,CellY},handler.kitchen.getCookCell(CookCell_Id));
		setActState(STATE_TOMAKE);
	}
    /**
     * findKit runs before CutMenu, and CutMenu gives another point, so each dish started is worth
     * 2 exp.
     */
    public void toMake(){
    	baseMapManager.logicdata.findKit(this);
    	CutMenu();
    	addExpTime(1);
	}
	
	/**
	 * Outside a friend's cafe, ingredients for part portions are removed; for example part 2 of a
	 * dish needing 3 vegetables removes 6. isReady -1 means cooking starts. Any other value
	 * indexes the missing material in Lan.noMaterial and Lan.foodMaterial.
	 */
	public void CutMenu(){
		
		if(Ftool.getRandomOdds(10)){
		   say(Lan.CookWord[0]);
		}
		CurrBishTime=0;
		Menu.MenuBean bean=Menu.datas[cookTask.foodId];
		int isReady=-1;
		if(RestMapManager.instance.isFriendCafe()==false){
		   isReady =RestData.instance.removeFood(bean.Vegetable*cookTask.part, bean.Meet*cookTask.part, bean.Seafood*cookTask.part, bean.Other*cookTask.part);
		}
	    // Cutting faces AniOri 1 at cells 0 and 1 and 0 elsewhere, the reverse of DishMenu.
	    if(isReady==-1){
	    	int ori;
			if(CookCell_Id==0 || CookCell_Id==1){
				ori=1;
			}else{
				ori=0;
			}
			
			setAction(ori, ANI_cut,-1);	
			setActState(STATE_CUT); 
			addExpTime(1);
	    }else{
	    	// The shortage tip pauses the game and is shown once; tipMenuLock is cleared right
	    	// after.
	    	if(RestData.tipMenuLock && RestMapManager.instance.isFriendCafe()==false){
	    		RestMapManager.instance.pPause();
	  		    RestMain.tip.ShowTip(Lan.noMaterial[4]+" "+Lan.foodMaterial[isReady], 
				    new TipListener(){
			    @Override
			     public void ClickOk() {
					RestMapManager.instance.goBuyMenu();
				 }
			    @Override
			    public void ClickCancel() {
					RestMapManager.instance.pRecover();
			    }

				@Override
				public void ClickThi() {
				}

			   },FairyTip.DOUBLEBUTTON,FairyTip.TipFace_Cry,Lan.butStr[2],Lan.butStr[1]);
	  		   RestData.tipMenuLock=false;
	  	    }
	    	say(Lan.noMaterial[isReady]);
	    	
	    	// Without ingredients the customers at the board leave, and popularity drops by 1 if
	    	// chair 0 still has a customer after takeLeaveCustomer.
	    	setActState(STATE_FREE);
	    	cookTask.board.takeLeaveCustomer();
	    	Customer costomer=cookTask.board.chair[0].costomer;
	    	if(costomer!=null){
	    		costomer.facePlayer.setAction(0, 2);
	    		RestData.instance.reducePopular(1);
	    	}
	    } 
	}
	
	/**
	 * Second cooking phase; the timer restarts so it lasts as long as the cut phase.
	 */
	public void DishMenu(){
		if(Ftool.getRandomOdds(10)){
		  say(Lan.CookWord[1]);
		}
		CurrBishTime=0;
		int ori=0;
		if(CookCell_Id==0 || CookCell_Id==1){
			ori=0;
		}else{
			ori=1;
		}
		setAction(ori ,ANI_make, -1);	
		setActState(STATE_DISH); 
		RestMapManager.caleEvent(0, 0,10,this);
	}
	
	/**
	 * actState is set before FindPath so arrival is handled as STATE_SENDMENU.
	 */
	public void SendMenu(){
		setActState(STATE_SENDMENU);
		FindPath(new int[]{CellX,CellY},handler.kitchen.getPutMenuCell());
	}
	
	/**
	 * On a failed path only a message is shown; the cook stays in STATE_FINDWORKSITE.
	 */
	public void GoCook(){
	    boolean isFind= FindPath(new int[]{CellX,CellY},handler.kitchen.getCookCell(CookCell_Id));
		setActState(STATE_FINDWORKSITE);
		if(isFind==false){
			RestMapManager.inform.addMessage(Lan.ouNo, FairyInform.MESSAGE_RED);
		   System.out.println("gocook  is not find");
		}
	}
	
	public void GoGreet(){
		int[] workCell=PersonHandler.instance.getGreetPos(GreetPosId);
		boolean isFind=false;
		    
			isFind= FindPath(new int[]{CellX,CellY},workCell);
			
		setActState(STATE_FINDWORKSITE);
		if(isFind==false){
			RestMapManager.inform.addMessage(Lan.ouNo, FairyInform.MESSAGE_RED);
		   System.out.println("gogreet  is not find");
		}
	}
	
	
	/**
	 * Any change away from ASLEEP ends the looping sleep effect (action 8).
	 */
	public void setActState(byte actState){
		if(this.actState==STATE_ASLEEP){
			if(effect.isEnd()==false && effect.currActionId==8){
				effect.setEnd(true);
			}
		}
		this.actState=actState;
	}
	/**
	 * Only stores the role; sortBody is what switches the drawn body.
	 */
	public void setRoleState(byte roleState){
		RoleState=roleState;
		if(roleState==ROLE_NONE){
			isExist=false;
		}else if(roleState==ROLE_COOK){
			baseMapManager.logicdata.findKit(this);
		}
	}
	public void welcome() {
		  // Greeting happens only at the post. The sleep roll comes first, and a sleeping greeter
		  // does not greet. orienta 1..4 maps to AniOri 0..3, and logic returns to GREETWORK when
		  // the animation ends.
		  if(actState==STATE_GREETWORK){
			  if(!caleAsleep()){
				  switch(orienta){
				  case 1:
					   setAction(0, ANI_welcome, 1);
					   break; 
				  case 2:
					   setAction(1, ANI_welcome, 1);
					   break;
				  case 3:
					   setAction(2, ANI_welcome, 1);
					   break;
				  case 4:
					   setAction(3, ANI_welcome, 1);
					   break;
				  }
				  say(Lan.greetWelWord[Tool.getRandom(Lan.greetWelWord.length)]);
				  setActState(STATE_ENTERCUST);
				  addExpTime(1);
			  }
			  }
	
	}
	public void goodbye(){
		// Unlike welcome there is no sleep roll here.
		if(actState==STATE_GREETWORK){
			switch(orienta){
			  case 1:
				   setAction(0, ANI_bow, 1);
				   break; 
			  case 2:
				   setAction(1, ANI_bow, 1);
				   break;
			  case 3:
				   setAction(2, ANI_bow, 1);
				   break;
			  case 4:
				   setAction(3, ANI_bow, 1);
				   break;
			  } 
			 say(Lan.greetByeWord[Tool.getRandom(Lan.greetByeWord.length)]);
	         setActState(STATE_LEAVECUST); 
	         addExpTime(1); 
	    }
	}
	
	@Override
	public boolean leave2(){
	  // After the parent's leave2, STATE_LEVEL2 makes arriveGoal start leave() at the end of this
	  // walk.
	  boolean leaveBoolean=super.leave2(); 
	  setActState(STATE_LEVEL2);
	  return leaveBoolean;
	}
	
	//上班
	public void goOnWork(int id){
		// Starts at the restaurant entrance, shifted by id*38 in x and -id*19 in y so staff sent
		// together stand apart. Example: id 2 starts 76 right and 38 up. Normal stats are restored
		// and the icon is hidden.
		AniOri=-1;
		int[][] data;
        data=handler.pathWay.getEnterRestWay()[0];
	    int[][] mapPoint=	handler.getMapPointEnter(data);
	    setPosition(mapPoint[0][0]+id*38, mapPoint[0][1]-id*19);
	    caleCell();
	    toWalktoGoal(mapPoint); 
	    setActState(STATE_ENTER);
	    updataCData(false);
	    facePlayer.setEnd(true);
	}
	//找到工作地点
	public void findWorkSit(byte id,byte lastRole ){
		System.out.println("findwork==========================");
	    int[] workCell; 
	    boolean isFind =false;
	    // A staff off the floor, or one that had no role before, re-enters from the entrance;
	    // otherwise it walks from where it is to its new role's work cell.
	    if(baseMapManager.floorData.isOnFloor(CellX, CellY)==false || lastRole==ROLE_NONE){
	    	goOnWork(0);   //重新安排
	    }else{	   
	    System.out.println("onfloor==========================");
	    switch(id){
	    case ROLE_COOK:
	    	if(baseMapManager.floorData.isOnFloor(CellX, CellY)){
	    		isFind= FindPath(new int[]{CellX,CellY},handler.kitchen.getCookCell(CookCell_Id));
	        	setActState(STATE_FINDWORKSITE);
	        	if(isFind==false){
	        		RestMapManager.inform.addMessage(Lan.ouNo, FairyInform.MESSAGE_RED);
	        		System.out.println("findWorkSite cook  is not find");
	        	}
	    	}
	         
	    	break;
	    case ROLE_WAITER:
	    	
	    	workCell =handler.kitchen.getTakeMenuCell();
	    	isFind= FindPath(new int[]{CellX,CellY},workCell);
	    	setActState(STATE_FINDWORKSITE);
		if(isFind==false){
			RestMapManager.inform.addMessage(Lan.ouNo, FairyInform.MESSAGE_RED);
		   System.out.println("findworkSit waiter  is not find");
		}
		   break;
	    case ROLE_GREET:
	    	workCell=handler.getGreetPos(GreetPosId);
	    	isFind= FindPath(new int[]{CellX,CellY},workCell);
	    	setActState(STATE_FINDWORKSITE);
		if(isFind==false){
			RestMapManager.inform.addMessage(Lan.ouNo, FairyInform.MESSAGE_RED);
		   System.out.println("findworkSit greet  is not find");
		}
		   break;
	    }
	    }
	}
	
	//下班
	public void offDuty(){
		  if(actState==STATE_OFFDUTY)
			  return;
		  
		  // A staff still entering walks to the way column on its current direct row and then to
		  // the first entrance cell. Anyone else leaves through leave2.
		  if(actState==STATE_ENTER){
		  int[][] leaveWay=new int[2][2];
		  int DirectCelly=CoreTran.switchToDirect(CellX, CellY)[1];
		  leaveWay[0]=CoreTran.switchToBias(handler.pathWay.WayCellX,DirectCelly);
		  leaveWay[1]=handler.pathWay.getEnterRestWay()[0][0];
          int[][] mapPoint=	handler.getMapPointEnter(leaveWay);
	      toWalktoGoal(mapPoint);
	      setActState(STATE_LEAVE);
		  }else{
		    leave2(); 
		  }
	}
	
	
	/**
	 * Each stat gains 10 but is capped at 99; for example 95 becomes 99.
	 */
	public void addStar(){
		this.star+=1;
		int value=10;
		this.CSpeed=(CSpeed+value<=99)?CSpeed+value:99;
		this.CArtistry=(CArtistry+value<=99)?CArtistry+value:99;
		this.Charm= (Charm+value<=99)?Charm+value:99;
		updataCData(false);
		if(headPlayerId==0)
			RestTask.instance.checkTaskFinish(RestTask.Task_Type_UpdateStar, -1);
	}
	
	/**
	 * Level is capped at 20. Each level adds 2 to the role's main stat (cook artistry, greeter
	 * charm, waiter speed) and 1 to the other two, all capped at 99. At level 20 exp is zeroed
	 * instead.
	 */
	public void addLevel(){
		if(level<20){
		    level+=1;
		    RestTask.instance.checkTaskFinish(RestTask.Task_Type_UpdateStaff, level);
		    RestAchieve.checkAchieve(RestAchieve.Achieve_Type_StaffLevel, level);
		    int value1,value2,value3;
		    if(RoleState==ROLE_COOK){
		    	value1=1;  
		    	value2=2;
		    	value3=1;
		    }else if(RoleState==ROLE_GREET){
		    	value1=1;  
		    	value2=1;
		    	value3=2;
		    }else if(RoleState==ROLE_WAITER){
		    	value1=2;  
		    	value2=1;
		    	value3=1;
		    }else{
		    	value1=1;  
		    	value2=1;
		    	value3=1;
		    }
		    this.CSpeed=(CSpeed+value1<=99)?CSpeed+value1:99;
			this.CArtistry=(CArtistry+value2<=99)?CArtistry+value2:99;
			this.Charm= (Charm+value3<=99)?Charm+value3:99;
			updataCData(false);
		}else{
			exp=0;
			
		}
	}
	
	
	/**
	 * Adds experience and levels up as often as needed. Example: exp 8, threshold 10, value 5
	 * levels up, then passes the leftover 8+5-10=3 into the next level. The leftover is measured
	 * against the threshold just passed, and exp restarts from 0. At level 20 addLevel resets exp
	 * to 0 and does not raise the level.
	 */
	public void addExpTime(int value){
		if(exp+value>=LevelExp.datas[level-1].EXP){
		   // The leftover is taken before addLevel raises level, so it uses the threshold just
		   // passed.
		   int shengyu=exp+value-LevelExp.datas[level-1].EXP;
		   addLevel();
		   exp=0;
		   if(shengyu>0){
		      addExpTime(shengyu);
		   }
		}else{
			exp+=value;
		}
	}
	
	/**
	 * Total exp earned: the thresholds of all completed levels plus the current exp. Example:
	 * level 3 with exp 4 gives LevelExp row 0 plus row 1 plus 4.
	 */
	public int getSelfAllExp(){
		int exp=this.exp;
		for(int i=0;i<level-1;i++){
        	exp+=LevelExp.datas[i].EXP;
        }
		return exp;
	}
	/**
	 * Clamps to 0..100, unlike the 99 cap in addStar and addLevel. updataCData(false) also
	 * replaces any active click boost with normal values.
	 */
	public void addCharm(int value){
		Charm+=value;
		if(Charm>=100){
			Charm=100;
		}else if(Charm<=0){
            Charm=0;
		}
		updataCData(false);
	}
	public void addSpeed(int value){
		CSpeed+=value;
		if(CSpeed>=100){
			CSpeed=100;
		}else if(CSpeed<=0){
            CSpeed=0;
		}
		updataCData(false);
	}
	public void addArtistry(int value){
	    CArtistry+=value;
		if(CArtistry>=100){
			CArtistry=100;
		}else if(CArtistry<=0){
            CArtistry=0;
		}
		updataCData(false);
	}
	
	public float getTotleProperty(){
		return this.CArtistry+this.CSpeed+this.Charm;
	}
	/**
	 * endTime is compared with RestTimeHandler's current hour by runFoster.
	 */
	public void startFoster(int id,int endTime){
		this.FosterId=id;
		isFostering=true;
		this.endUpdataHour=endTime;
	}
	/**
	 * Finishes training once the current hour reaches endUpdataHour.
	 */
	public void runFoster(){
		if(isFostering){
		   int time=RestTimeHandler.getInstance().getCurrentHour();
		   if(time>=endUpdataHour){
			   boostFoster();    //完成特训
		   }
		}
	}
	
	/**
	 * Ids below 100 add StaffTrain stats and show a message; 100..199 hand over to the menu
	 * upgrade. Any id ends training and plays the sound.
	 */
	public void boostFoster(){
		if(FosterId<100){
		   addArtistry(com.ralrelio.gameData.StaffTrain.datas[FosterId].Artistry);
		   addSpeed(com.ralrelio.gameData.StaffTrain.datas[FosterId].Speed);
		   addCharm(com.ralrelio.gameData.StaffTrain.datas[FosterId].Charm);
		   RestMapManager.inform.addMessage(getName()+Lan.fosterFInish, -1);
		}else if(FosterId>=100&&FosterId<200){
		   baseMapManager.restMap.foodManager.finalMenuUpdata(FosterId,this);
		}
		isFostering=false;
		DSound.play("TrainOver.ogg");
	}
	
	/**
	 * -1 when not training; at least 1 while training, even once the end hour has passed.
	 */
	public int getRemainFosterTime(){
		 int time=-1;
		 if(isFostering){
		     time=RestTimeHandler.getInstance().getCurrentHour();
		     time=endUpdataHour-time;
		     time=(time>0)?time:1;
		 }
		 return time;
	}
	
	
	/**
	 * Applies a StaffTrain row at once without starting a timer.
	 */
	public void addFoster(int FosterId){
		   addArtistry(com.ralrelio.gameData.StaffTrain.datas[FosterId].Artistry);
		   addSpeed(com.ralrelio.gameData.StaffTrain.datas[FosterId].Speed);
		   addCharm(com.ralrelio.gameData.StaffTrain.datas[FosterId].Charm);
		   DSound.play("TrainOver.ogg");		
	}
	
	public boolean isFostering(){
		return this.isFostering;
	}
	public void stopFoster(){
		isFostering=false;
	}
    
	/**
	 * Fraction of the training still left, from 1 down to 0, or -1 when not training. Example:
	 * StaffTrain Time 2 means 48 hours, so 12 hours left gives 0.25.
	 */
	public float getFosterPro(){
		float pro;
		if(isFostering==false){
			pro=-1;
		}else{
			pro=0.0F;
			int timeHour=RestTimeHandler.getInstance().getCurrentHour();
			if(FosterId<100){
			  pro=(float)(endUpdataHour-timeHour)/(float)(StaffTrain.datas[FosterId].Time*24);
			}else if(FosterId>=100&&FosterId<200){
			  pro=(float)(endUpdataHour-timeHour)/(float)(baseMapManager.restMap.foodManager.getMenuUpdataTime(FosterId));
			}
			if(pro<0)
				pro=0;
			if(pro>1)
				pro=1;
		}
	 return pro;	
	}
    
	public int getFosterId(){
		return FosterId;
	}
	
	
	
	/**
	 * Puts unfinished work back into the restaurant queues. A pending order tell goes back as a
	 * state-2 waiter task, so a waiter will ask at that board again. Then the staff is freed with
	 * no event running.
	 */
	public void backStoreTask(){
		switch(RoleState){  
		case ROLE_COOK:
			if(cookTask!=null){
			   baseMapManager.restaurant.addCookTask(cookTask);
			}
			break;
		case ROLE_WAITER:
			if(waiterTask!=null){
			   baseMapManager.restaurant.addWaiterTask(waiterTask);
		    }
			if(WaiterTellTask!=null){
		       BaseMapManager.instance.restaurant.addWaiterTask(new RestaurantSys.TaskWaiter(2, this.WaiterTellTask.board,null));
			}
			break;
		}
		clearTaskAll();
		isEventing=false;
		Free();
	}
	public void clearTaskAll(){
	    
		waiterTask=null;
		cookTask=null;
		WaiterTellTask=null;
	}
	/**
	 * Resets the work state to entering, mood to 0 and hides both overlay animations.
	 */
	public void clearState(){
		actState=STATE_ENTER;
		mode=0;
	    effect.setEnd(true);
	    facePlayer.setEnd(true);
	}
	public void showBow(){
		this.isShowBow=true;
		showFrame=0;
	}
	
	/**
	 * Each getAni method returns -1 for any action its role's tables do not cover.
	 */
	private int getAniGreet(int AniOri,int action){
		int id=-1;
		switch(action){
		case ANI_stand:
			id=greet_Stand[AniOri];
			break;
		case ANI_welcome:
			id=greet_Welcome[AniOri];
			break;
		case ANI_walk:
			id=staff_Walk[AniOri];
			break;
		case ANI_bow:
			id=staff_Bow[AniOri];
			break;
		}
		return id;	
	}
	
	private int getAniCook(int AniOri,int action){
		int id=-1;
		switch(action){
		case ANI_stand:
			id=staff_Stand[AniOri];
			break;
		case ANI_make:
			id=cook_Make[AniOri];
			break;
		case ANI_cut:
			id=cook_Cut[AniOri];
			break;
		case ANI_walk:
			id=staff_Walk[AniOri];
			break;
		}
		return id;	
	}
	
	private int getAniwaiter(int AniOri,int action){
		int id=-1;
		switch(action){
		case ANI_stand:
			id=staff_Stand[AniOri];
			break;
		case ANI_make:
			id=waiter_Put[AniOri];
			break;
		case ANI_order:
			id=waiter_Order[AniOri];
			break;
		case ANI_bow:
			id=staff_Bow[AniOri];
			break;
		case ANI_hadmenu:
			id=waiter_Port[AniOri];
			break;
		case ANI_walk:
			id=waiter_Walk[AniOri];
			break;
		}
		return id;	
	}
	/**
	 * Sets the same index on body and player so the layers stay in step. For ROLE_NONE only AniOri
	 * changes.
	 */
	public void setAction(int AniOri,int action,int loop ){
		
		this.AniOri=AniOri;
		int index=-1;
			switch(RoleState){
			case ROLE_COOK:
				index=getAniCook(AniOri, action);
				body.setAction(index, loop);
				player.setAction(index, loop);
				break;
			case ROLE_WAITER:
				index=getAniwaiter(AniOri, action);
				body.setAction(index, loop);
				player.setAction(index, loop);
				break;
			case ROLE_GREET:
				index=getAniGreet(AniOri, action);
				body.setAction(index, loop);
				player.setAction(index, loop);
				break;
			}
	}
	
	
	@Override
	public void toWalktoGoal(int[][] mapPoint){
		this.PosPoint=mapPoint;
		StepWalk=0;
		int[] cell; 
		if(PosPoint.length>0){
			cell=CoreTran.TransToTilePos(PosPoint[0][0],PosPoint[0][1]);
		    NodeToGo(CellX,CellY,cell[0],cell[1]);
		}
		
		toWalkGoal(PosPoint[0][0],PosPoint[0][1]);
	}
	
	private int AniType=-1;
	@Override
	public void NodeToGo(int dx,int dy,int gx,int gy){
		// A waiter carrying food (STATE_HADMENU) uses the tray walk; everyone else uses the plain
		// walk.
		AniType=(RoleState==ROLE_WAITER && actState==STATE_HADMENU)	?ANI_hadmenu:ANI_walk;
		int[] start =CoreTran.switchToDirect(dx,dy);
		int[] end   =CoreTran.switchToDirect(gx,gy);
		
		// Facing follows the larger axis in direct coordinates, and a tie prefers vertical.
		// Example: start 2,2 and end 5,3 give mx 3 and my 1, so AniOri 3. No movement gives AniOri
		// 0.
		int mx=end[0]-start[0];
		int my=end[1]-start[1];
		if(mx!=0&&my!=0){
			if(Math.abs(my)>Math.abs(mx)){
			   if(my>0){
				   AniOri=1;
			   }else if(my<0){
				   AniOri=0;
			   }
			}else if(Math.abs(my)<Math.abs(mx)){
			   if(mx>0){
				   AniOri=3;
			   }else if(mx<0){
				   AniOri=2;
			   }
			}else if(Math.abs(my)==Math.abs(mx)&&Math.abs(my)>0){
			   if(my>0){
				   AniOri=1;
			   }else if(my<0){
				   AniOri=0;
			   }
			}
		}else{
		 if(mx>0){
			AniOri=3;
		 }else if(mx<0){
			AniOri=2;
		 }else if(my>0){
			AniOri=1; 
		 }else {
			AniOri=0; 
		 }
		}
		setAction(AniOri, AniType, -1);
	}
	
	@Override
	public void StopAction(int ori){
		if(ori==-1){
			if(AniOri>=0&&AniOri<=3){
				setAction(AniOri,ANI_stand, -1);
			}
		}else{
			AniOri=ori-1;
		    setAction(AniOri,ANI_stand, -1);
		}
	}

	/**
	 * The write order must match load exactly, field by field. The animation states follow the
	 * scalars, and each task is preceded by a flag that is true only when the task matches the
	 * current role.
	 */
	public void save(DataBase dataBase){
		dataBase.putInt(playerId);
		dataBase.putByte(RoleState);
		dataBase.putByte(headPlayerId);
		
		dataBase.putBool(isEventing);
		dataBase.putInt(curShowEventTime);
		dataBase.putInt(eventId);
		
		dataBase.putInt(mode);
		dataBase.putInt(curTouchTime);
		dataBase.putInt(abtyBuffTime);
		dataBase.putInt(modeAni);
		dataBase.putInt(currentTemp);
		
		dataBase.putByte(actState);
        dataBase.putBool(isExist);
		dataBase.putInt(state);
		dataBase.putInt(orienta);
		dataBase.putInt(AniOri);
		dataBase.putFloat(pos.x);
		dataBase.putFloat(pos.y);
		dataBase.putInt(CellX);
		dataBase.putInt(CellY);
		dataBase.putFloat(LineSpeed);
		dataBase.putFloat(Speed.x);
		dataBase.putFloat(Speed.y);
		dataBase.putInt(StepWalk);
		dataBase.putFloat(GoalX);
		dataBase.putFloat(GoalY);
		dataBase.putInt(level);
		dataBase.putInt(exp);
		dataBase.putInt(curFreePro);
		dataBase.putInt(maxFreePro);
		
		dataBase.putInt(star);
		dataBase.putInt(CArtistry);
		dataBase.putInt(Charm);
		dataBase.putInt(CSpeed);
		dataBase.putInt(GreetPosId);
		dataBase.putInt(BishMaxTime);
		dataBase.putBool(isHire);
		
		dataBase.putInt(FosterId);
		dataBase.putBool(isFostering);
		dataBase.putInt(endUpdataHour);
		
		int size=PosPoint.length;
		dataBase.putInt(size);
		for(int i=0;i<size;i++){
			dataBase.putInt(PosPoint[i][0]);
			dataBase.putInt(PosPoint[i][1]);
		}
		dataBase.putInt(CookCell_Id);
		dataBase.putInt(CurrBishTime);
		
		player.save(dataBase);
		
		cookBody.save(dataBase);
		waiterBody.save(dataBase);
		greetBody.save(dataBase);
		effect.save(dataBase);
		facePlayer.save(dataBase);
		
       if(waiterTask!=null && RoleState==ROLE_WAITER){
    	  dataBase.putBool(true);
    	  waiterTask.saveGame(dataBase);
       }else{
    	  dataBase.putBool(false);
       }
       if(cookTask!=null && RoleState==ROLE_COOK){
      	  dataBase.putBool(true);
          cookTask.saveGame(dataBase);
         }else{
       	  dataBase.putBool(false);
       }
       if(WaiterTellTask!=null&&RoleState==ROLE_WAITER){
      	  dataBase.putBool(true);
          WaiterTellTask.saveGame(dataBase);
         }else{
       	  dataBase.putBool(false);
       }
	}
	
	/**
	 * The role is read and applied before initStaff, which recreates the animations and sets a
	 * default state; the values read afterwards overwrite those defaults. A cook calls findKit
	 * again once its tasks are restored.
	 */
	public void load(DataInputStream din)throws Exception{
		
		playerId=din.readInt();
		RoleState=din.readByte();
		setRoleState(RoleState);
		
		headPlayerId=din.readByte();
		initStaff(playerId, headPlayerId, RoleState);

		isEventing=din.readBoolean();
		curShowEventTime=din.readInt();
		eventId=din.readInt();
		
		mode=din.readInt();
		curTouchTime=din.readInt();
		abtyBuffTime=din.readInt();
		modeAni=din.readInt();
		currentTemp=din.readInt();
		
		actState=din.readByte();
		isExist=din.readBoolean();
		state=din.readInt();
		orienta=din.readInt();
		AniOri=din.readInt();
		pos.x=din.readFloat();
		pos.y=din.readFloat();
		CellX=din.readInt();
		CellY=din.readInt();
		LineSpeed=din.readFloat();
		Speed.x=din.readFloat();
		Speed.y=din.readFloat();
		StepWalk=din.readInt();
		GoalX=din.readFloat();
		GoalY=din.readFloat();
		level=din.readInt();
		exp=din.readInt();
		curFreePro=din.readInt();
		maxFreePro=din.readInt();
		
		star=din.readInt();
		CArtistry=din.readInt();
		Charm=din.readInt();
		CSpeed=din.readInt();
		GreetPosId=din.readInt();
		BishMaxTime=din.readInt();
		isHire=din.readBoolean();
		FosterId=din.readInt();
		isFostering=din.readBoolean();
		endUpdataHour=din.readInt();
		int size=din.readInt();
		
		PosPoint=new int[size][2];
		for(int i=0;i<size;i++){
			PosPoint[i][0]=din.readInt();
			PosPoint[i][1]=din.readInt();
		}
		CookCell_Id=din.readInt();
		CurrBishTime=din.readInt();
		
		player.load(din);
		
		cookBody.load(din);
		waiterBody.load(din);
		greetBody.load(din);
		effect.load(din);
		facePlayer.load(din);
		
		boolean isExist;
		isExist=din.readBoolean();
		if(isExist==true){
		  waiterTask=new RestaurantSys.TaskWaiter();
		  waiterTask.loadGame(din);
		}else{
		 waiterTask=null;	
		}
		
		isExist=din.readBoolean();
		if(isExist==true){
		  cookTask=new RestaurantSys.TaskCook();
		  cookTask.loadGame(din);
		}else{
		 cookTask=null;	
		}
		isExist=din.readBoolean();
		if(isExist==true){
			WaiterTellTask=new RestaurantSys.TaskCook();
			WaiterTellTask.loadGame(din);
		}else{
			WaiterTellTask=null;	
		}
		if(RoleState==ROLE_COOK){
			 baseMapManager.logicdata.findKit(this);
		}
	}
	
	/**
	 * 0, 1 and 2 are the role bodies; other values are outfits that sortBody keeps and load2
	 * applies through suitBody.
	 */
	public int selectBodyID=0;
	/**
	 * Stored apart from save; load2 must read it in the same order.
	 */
	public void save2(DataBase dataBase){
		dataBase.putInt(selectBodyID);
		body.save(dataBase);
	}
	public void load2(DataInputStream din)throws Exception{
	  selectBodyID=din.readInt();
	  body.load(din);
	  sortBody(RoleState, true);
	}
	
	/**
	 * For ids 0..2 the body follows the role, and an unknown role falls back to the cook body. An
	 * outfit id is kept, and only reapplied when load is true.
	 */
	public void sortBody(int role,boolean load){
		if(selectBodyID==0||selectBodyID==1||selectBodyID==2){
			if(role ==ROLE_COOK){
				 selectBodyID=0;
				 body=this.cookBody;
			}else if(role ==ROLE_GREET){
				 selectBodyID=1;
				 body=this.greetBody;
			}else if(role==ROLE_WAITER){
				 selectBodyID=2;
				 body=this.waiterBody;
			}else{
				 selectBodyID=0;
				 body=this.cookBody;
			}
		}else{
			if(load)
				 suitBody(selectBodyID);
		}
	}
	
	/**
	 * Copies the playback position across so switching outfits does not restart the current
	 * animation.
	 */
	public void suitBody(int bodyID){
		
	    int actionID=body.currActionId;
		int frameID=body.currentFrameID;
		int curLast=body.currLast;
		int playCount=body.playCount;
		boolean isEnd=body.isEnd;
		boolean isLast=body.isLastFrame;
		selectBodyID=bodyID;
		
		body=PersonHandler.getBodyAnimation(selectBodyID);
		
		body.currActionId=actionID;
		body.currentFrameID=frameID;
		body.currLast=curLast;
		body.playCount=playCount;
		body.isEnd=isEnd;
		body.isLastFrame=isLast;
	}
	
	@Override
	public void seatById() {
		if(this.waiterTask!=null){
			waiterTask.seatByObjId();
		}
	   if(this.cookTask!=null){
		   cookTask.seatByObjId();
	   }
	   if(this.WaiterTellTask!=null){
		   WaiterTellTask.seatByObjId();  
	   }	
	}
}
