/*
 * Drives one restaurant customer, alone or as a member of a group, from entering through queueing,
 * taking a seat, waiting, eating and leaving. actState picks what logic() does each tick. Moving()
 * follows the current path and, on arriving, moves actState on. Group members are linked through
 * head and next, and only the customer whose head is null runs the patience, eating, mood and
 * popularity rules and posts tasks. save and load read and write fields in one fixed order, and
 * seatById must run after load to turn the saved object ids back into board, next and head
 * references.
 */
package com.ralrelio.person;

import com.badlogic.gdx.utils.IntArray;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.storage.DataBase;
import com.brivavan.engine.util.Tool;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.Restaurant.RestData;
import com.ralrelio.Restaurant.RestMapManager;
import com.ralrelio.Restaurant.RestaurantSys;
import com.ralrelio.food.BaseFood;
import com.ralrelio.food.FoodManager;
import com.ralrelio.furniture.Board;
import com.ralrelio.furniture.BoardChair;
import com.ralrelio.gameData.CustomerData;
import com.ralrelio.gameData.Menu;
import com.ralrelio.lan.Lan;
import com.ralrelio.mapParse.BaseMapManager;
import com.ralrelio.mapParse.CoreTran;
import com.ralrelio.mapParse.Pickable;
import com.ralrelio.medio.DSound;
import com.ralrelio.ui.FairyInform;
import com.ralrelio.utils.Ftool;

import java.io.DataInputStream;
import java.util.Vector;

public class Customer extends FairyPerson {

	/**
	 * Row index into PersonHandler.customerStr for a normal customer's sprite; it is saved so load
	 * can rebuild the same sprite.
	 */
	private int headId;

	public Playerr player;

	/**
	 * Holds one of the CUST_* values below; Moving() reads it on arrival at a goal, logic() reads
	 * it every tick, and getStateType() groups the values.
	 */
	public byte actState = CUST_ENTER;
	public static final byte CUST_ENTER = 0;
	public static final byte CUST_LEAVE = 1;
	public static final byte CUST_FINDDESK = 2;
	public static final byte CUST_SITDOWN = 3;
	public static final byte CUST_EAT = 4;
	public static final byte CUST_FINEAT = 5;
	public static final byte CUST_LINEUP = 6;
	public static final byte CUST_GOLINEUP = 7;

	/**
	 * TeamCount is the group size and TeamRank is this member's zero-based slot, which FindDesk
	 * also uses as the chair index; a null head marks the group leader or a lone customer.
	 */
	public int TeamCount = 1;
	public int TeamRank = 0;
	public Customer head = null;
	public Customer next = null;

	public boolean isLined = false;
	private byte gender = 1;
	public int SpCustomerId = 0;
	private boolean isSpCust = false;

	/**
	 * money is the budget set in setCustomerBean; eatMaxMoney is the highest menu price this
	 * customer accepts; lineTime and waitEatTime grow by one per logic tick while queueing or
	 * seated.
	 */
	private int money = 0;
	private int eatMaxMoney = 0;
	private int lineTime = 0;
	private int waitEatTime = 0;

	/**
	 * currentTime counts eating ticks up to eatingTime, which ActionEat sets.
	 */
	private int currentTime = 0;
	private int eatingTime = 0;

	/**
	 * mood1 is set when a desk is found, mood2 when food arrives, and mood3 when eating ends.
	 */
	private float mood1 = 0;
	private float mood2 = 0;

	private float mood3 = 0;

	/**
	 * 0 while walking to the chair's sit cell, 1 while stepping onto the chair cell itself.
	 */
	private int Find = 0;

	int flag = 0;
	public int AniOri = -1;

	/**
	 * Rows are chosen by gender (row 0 for gender 1, row 1 otherwise) and columns by the facing
	 * AniOri, 0 to 3.
	 */
	private static int[][] headStandAni = { { 54, 10, 24, 40 }, { 50, 6, 20, 36 } };
	private final int walkAction = 0;
	private final int standAction = 1;
	private final int eatAction = 2;
	private final int waitAction = 3;
	/**
	 * Walk, eat and sit tables hold animation ids, indexed by AniOri 0 to 3.
	 */
	private int[] headWalkAni = { 56, 12, 26, 42 };
	private int[] headEatAni = { 47, 3, 17, 33 };
	/**
	 * Cell of the chair chosen in FindDesk, the goal of the second walking leg.
	 */
	private int chairX;
	private int chairY;

	private int[] sitAni = { 59, 28, 29, 58 };

	private BaseFood food;

	public Playerr facePlayer;
	public Board board;
	public CustomerData.CustomerDataBean bean;

	/**
	 * Kept from ActionEat so it can be passed to caleEvent when eating ends.
	 */
	private int CharmStaff;

	/**
	 * No sprite is built here, so setPlayer must run before logic or paint, which both use player;
	 * isExist starts false, so both return at once until it is set.
	 */
	public Customer(BaseMapManager baseManager, PersonHandler hand) {
		super(null, baseManager, hand);

		oriAniId = headWalkAni;
		setLineSpeed(4.0f);
		facePlayer = new Playerr(Sys.spriteRoot + "DeskFlag", true, true);

		collision = new CollisionArea();
		collision.setBounds(-55, -100, 110, 111);

		next = null;
		head = null;

		board = null;
		bean = null;
		actState = CUST_ENTER;
		TeamCount = 1;

		isExist = false;

	}

	/**
	 * Special customers take their sprite and gender from CustomerData.datas[custId]; normal ones
	 * get a random gender, a random head index and SpCustomerId -1. The bean is built last because
	 * setCustomerBean reads isSpCust, SpCustomerId and gender.
	 */
	public void setPlayer(boolean isSpcus, int custId) {
		isSpCust = isSpcus;
		SpCustomerId = custId;

		if (isSpcus) {
			setSpPlayer(SpCustomerId);
			gender=(byte)CustomerData.datas[SpCustomerId].Gender;
		} else {
			SpCustomerId = -1;
			gender = (byte) Tool.getRandomIn(1, 2);
			headId = Tool.getRandom(PersonHandler.customerStr[1].length);
			setNomalPlayer(headId, gender);
			
		}
		setCustomerBean();
	}

	/**
	 * Gender 1 uses row 1 of customerStr; any other gender uses row 0.
	 */
	private void setNomalPlayer(int headId, byte isSex) {
		if (gender == 1) {
			player = new Playerr(Sys.spriteRoot + PersonHandler.customerStr[1][headId],
					true, true, false, true);
		} else {
			player = new Playerr(Sys.spriteRoot + PersonHandler.customerStr[0][headId],
					true, true, false, true);
		}
	}

	private void setSpPlayer(int id) {
		player = new Playerr(Sys.spriteRoot + PersonHandler.spCustomerStr[id],
				true, true, false, true);
	}

	/**
	 * Special customers share their entry in CustomerData.datas; normal ones get a new bean whose
	 * taste comes from a roll under 1000: below 275 gives 4, below 400 gives 3, below 675 gives 1,
	 * otherwise 2.
	 */
	public void setCustomerBean() {
		if (isSpCust) {
			bean = CustomerData.datas[SpCustomerId];
		} else {
			bean = new CustomerData.CustomerDataBean();
			bean.Id = -1;
			bean.Name = "顾客";
			int value = Tool.getRandom(1000);
			int taste = 0;
			if (value < 275) {
				taste = 4;
			} else if (value < 400) {
				taste = 3;
			} else if (value < 675) {
				taste = 1;
			} else {
				taste = 2;
			}
			bean.Taste = taste;
			bean.Capacity = Tool.getRandomIn(30, 70);
			bean.Endurance = Tool.getRandomIn(20, 60);
			bean.Gender = gender;
		}
		// For example, mission 0 and Capacity 50 give 2000 * 2 * 1.5 = 6000.
		money = (int) ((2000 * (baseMapManager.mission + 1 + 1)) * (1 + (float) bean.Capacity / 100f));
	}

	public int getPatience() {
		return bean.Endurance;
	}

	public int getTaste() {
		return bean.Taste;
	}

	/**
	 * id is the one-based position in the group and is stored zero-based.
	 */
	public void setTeamCount(int num, Customer head, int id) {
		TeamRank = id - 1;
		TeamCount = num;
		this.head = head;
	}

	public void setNext(Customer custom) {
		this.next = custom;
	}

	/**
	 * Only the chair at TeamRank is tried, and each of its sit cells in turn until a path is
	 * found. A rank past the chair count, an occupied chair or no path sends the customer away. On
	 * success the leader registers the group, may show a face emote (75% if the average glamour is
	 * at least 50, else 25%) and has a 10% chance to call downPopular on a random greeting staff
	 * member whose headPlayerId is 0.
	 */
	public void FindDesk(Board board) {
		this.board = board;
		BoardChair[] chair = board.getDropOffPoint();
		Find = 0;
		boolean isFindDesk = false;
		if (TeamRank < chair.length && chair[TeamRank].costomer == null) {
			int[][] dropCell = chair[TeamRank].getSitCell();
			for (int z = 0; z < dropCell.length; z++) {
				isFindDesk = FindPath(new int[] { CellX, CellY }, new int[] {
						dropCell[z][0], dropCell[z][1] });
				if (isFindDesk) {
					chairX = chair[TeamRank].cellx;
					chairY = chair[TeamRank].celly;
					break;
				}
			}
			
			if (!isFindDesk) {
				RestMapManager.inform.addMessage(
						Lan.ouNo,
						FairyInform.MESSAGE_RED);
				System.out.println("customer isFindDesk  is not find");
			}
			
			
		}

		if (!isFindDesk) {
			leave();
		} else {
			setActState(CUST_FINDDESK);
			int averageGlamour = handler.getAverageGlamour();
			// For example, glamour 50 and lineTime 90 give (60 + 15) / 2.2 ≈ 34.1, so eatMaxMoney
			// ≈ money * 0.901, or about 5406 when money is 6000.
			mood1 = (1.2f * averageGlamour + 0.5f * (lineTime / 3.0f)) / 2.2f;
			eatMaxMoney = (int)(money * (0.85f + 0.0015f * mood1));
			if (isSpCust&&head==null) {
				RestMapManager.caleEvent(0, 0, 7, null);
			}
			
			if (head == null) {
				RestData.instance.AddRestCustomer(TeamCount);
				if (averageGlamour >= 50) {
					if (Ftool.getRandomOdds(75)) {
						facePlayer.setAction(1, 2);
					}
					
				} else {
					if (Ftool.getRandomOdds(25)) {
						facePlayer.setAction(1, 2);
					}
				}
				if (Ftool.getRandomOdds(10)) {
					Vector<Staff> head0Greet=new Vector<Staff>();
					int size = handler.getStaffVector().size();
					for (int z = 0; z < size; z++) {
						Staff temp = handler.getStaffVector().get(z);
						if (temp.RoleState == Staff.ROLE_GREET
								&& temp.headPlayerId == 0) {
							head0Greet.add(temp);
						}
					}
					if (head0Greet.size() > 0) {
						Staff temp=head0Greet.get(Tool.getRandom(head0Greet.size()));
						downPopular(1, temp);
					}
				}
			}
			
		}
	}

	/**
	 * Spawns num pickables, each on a random cell of the border of a rectangle one cell outside
	 * the staff's DeskSpaceType footprint, worked out in direct coordinates and then turned back
	 * to bias cells and pixels.
	 */
	public void downPopular(int num,Staff staff) {
		int[] start = CoreTran.switchToDirect(staff.CellX, staff.CellY);
		start[0]--;
		start[1]--;
		int endxCell = start[0] + staff.DeskSpaceType[0].length+1;
		int endyCell = start[1] + staff.DeskSpaceType.length+1;
		for (int i = 0; i < num; i++) {
			boolean temp=Tool.getRandomBoolean();
			int tempx;
			int tempy;
			// true picks the top or bottom edge with a random x; false picks the left or right
			// edge with a random y.
			if (temp) {
				if(Tool.getRandomBoolean()){
					tempy=endyCell;
				}else{
					tempy=start[1];
				}
				tempx=Tool.getRandomIn(start[0], endxCell);
			}else{
				if(Tool.getRandomBoolean()){
					tempx=endxCell;
				}else{
					tempx=start[0];
				}
				tempy=Tool.getRandomIn(start[1], endyCell);
			}
			int[] pos = CoreTran.switchToBias(
					tempx,
					tempy);
			pos = CoreTran.getGeziPos(pos[0], pos[1]);
			Pickable.newObject(RestMapManager.instance.gameui,
					3, pos[0], pos[1], 1);
		}
	}

	@Override
	public void Moving() {

		switch (state) {
		case 1:
			switch (orienta) {
			case 1:
				pos.y -= LineSpeed;
				break;
			case 2:
				pos.y += LineSpeed;
				break;
			case 3:
				pos.x -= LineSpeed;
				break;
			case 4:
				pos.x += LineSpeed;
				break;
			case 5:
				if (Tool.getDistance(pos.x, pos.y, GoalX, GoalY) < LineSpeed)
				{
					setPosition(GoalX, GoalY);
					// Once the final goal of the path is reached, the customer stops, returns to
					// state 0 and moves on according to actState.
					if (this.checkArriveGoal()) {
						StopAction(-1);
						setState(0);
						switch (actState) {
						case CUST_ENTER:
							if (handler.isRestOpen()) {
								baseMapManager.restaurant.enterCustomer(this);
							} else {
								leave();
							}

							break;
						case CUST_LEAVE:
							SpriteManager.instance.remPerson(this);
							break;
						case CUST_FINDDESK:
							// The first arrival is at the sit cell; the customer then walks onto
							// the chair, with NodeToGo setting the facing. The second arrival sits
							// down and starts the wait timer, and only the leader posts one waiter
							// task for the whole board.
							if (Find == 0) {
								int[] post = CoreTran.getGeziPos(chairX, chairY);
								this.toWalkGoal(post[0], post[1]);
								NodeToGo(CellX, CellY, chairX, chairY);
								Find = 1;
							} else {
								board.requestSitDown(this);
								setActState(CUST_SITDOWN);
								waitEatTime = 0;
								if (head == null) {
									BaseMapManager.instance.restaurant.addWaiterTask(new RestaurantSys.TaskWaiter(
											2, board, null));
								}
							}
							break;
						case CUST_FINEAT:
							this.leave();
							if (this.head == null) {
								this.handler.byeGreetPerson();
							}
							break;
						case CUST_GOLINEUP:
							// Faces AniOri 0, and the patience count starts again from the moment
							// the queue spot is reached.
							StopAction(1);
							setActState(CUST_LINEUP);
							lineTime = 0;
							break;
						}
					}
				} else {
					pos.x += Speed.x;
					pos.y += Speed.y;
				}
				break;
			}
			break;
		}

	}

	/**
	 * The body is drawn 38 px above pos, and nothing at all is drawn while the current action has
	 * no frames; the face emote and the event effect are drawn 100 px above.
	 */
	@Override
	public void paint(Graphics g) {
		if (!isExist) {
			return;
		}
		int offx = 0, offy = -38;

		if (player.getAction(player.currActionId).frames.length != 0){
			player.paint(g, pos.x + offx, pos.y + offy);
		}else{
			return;
		}
		drawSayWord(g);

		if (!facePlayer.isEnd) {
			facePlayer.playAction();
			facePlayer.paint(g, pos.x, pos.y - 100f);
		}
		if (isEventing) {
			effect.playAction();
			effect.paint(g, pos.x, pos.y - 100f);
		}

	}

	public void paint2(Graphics g, int x, int y) {
		if (!isExist) {
			return;
		}
		int offx = 0, offy = -38;

		player.paint(g, x + offx, y + offy);

		drawSayWord(g);
		if (!facePlayer.isEnd) {
			facePlayer.playAction();
			facePlayer.paint(g, x, y - 100);
		}
		if (isEventing) {
			effect.playAction();
			effect.paint(g, pos.x, pos.y - 100f);
		}
	}

	/**
	 * Draws a single frame of the direction-3 stand action chosen by the customer's gender,
	 * without advancing any animation.
	 */
	public static void DrawObject3(Playerr player,Customer customer, Graphics g, float x, float y) {
		int action;
		int offx = 0, offy = -38;
        if(customer.gender==1){
        	action = headStandAni[0][3];
        	
        }else{
        	action = headStandAni[1][3];
        	
        }
        player.getFrame(action).paintFrame(g, x+offx, offy + y);
            
            

	}

	/**
	 * While an event runs, only its timer advances; otherwise the customer moves, updates its cell
	 * and applies its state's rules, with patience and eating run by the leader only.
	 */
	@Override
	public void logic() {
		if (!isExist) {
			return;
		}
		player.playAction();
		if (isEventing) {
			runEventTime();

		} else {
			Moving();
			caleCell();
			int value = 0;
			switch (actState) {
			case CUST_SITDOWN:
				if (head == null) {
					// waitEatTime / 30 is integer division. For example, 300 ticks, comfort 200
					// and mission 0 give 200 - 40.5 + 25 + 20 = 204.5, cast to 204; each further
					// 30 ticks takes off 4.05.
					value = (int) (200
							- (1.35f * (waitEatTime / 30 * 3))
							+ (50 * baseMapManager.getRestComfort() / 400.0f) + (baseMapManager.mission + 1) * 20);
					if (value < 40 && value > 20) {
						if (facePlayer.isEnd) {
							facePlayer.setAction(3, 1);
						}

					} else if (value < 20) {
						// Below 20 the board is given up, its task removed, an angry emote shown
						// and popularity lowered by 1.
						board.takeLeaveCustomer();
						handler.removeTask(board);
						facePlayer.setAction(0, 2);
						RestData.instance.reducePopular(1);
					}
					waitEatTime++;
				}

				break;
			case CUST_EAT:
				if (head == null) {
					if (currentTime >= eatingTime) {
						// The chance of isObtain depends on which band mood1 falls in: 5% up to
						// 25, 25% up to 50, 45% up to 75, 60% up to 100.
						mood3 = (mood2 * 0.4f + food.skill * 0.4f + (FoodManager.instance.getMenuLevel(food.foodId) * 0.4f * 20)) / 1.2f;
						boolean isObtain = false;
						if (mood1 > 0 && mood1 <= 25) {
							if (Ftool.getRandomOdds(5)) {
								isObtain = true;
							}
						} else if (mood1 > 25 && mood1 <= 50) {
							if (Ftool.getRandomOdds(25)) {
								isObtain = true;
							}
						} else if (mood1 > 50 && mood1 <= 75) {
							if (Ftool.getRandomOdds(45)) {
								isObtain = true;
							}
						} else if (mood1 > 75 && mood1 <= 100) {
							if (Ftool.getRandomOdds(60)) {
								isObtain = true;
							}
						}
						board.takeLeaveCustomer();
						board.finishEat(isObtain);
						handler.removeTask(board);
						RestMapManager.caleEvent(0, CharmStaff, 6, null);
						DSound.play("Check.ogg");
						if (isObtain) {
							facePlayer.setAction(2, 2);
						}
						// Leaves the switch, so currentTime is not advanced on the tick eating
						// ends.
						break;
					}
					if (currentTime != -1) {
						currentTime++;
					}
				}
				break;
			case CUST_LINEUP:
				if (head == null) {
					// Float division here. For example, at mission 0 the value is 100 - 0.12 *
					// lineTime, so it drops below 40 after 500 ticks and below 20 at 667 ticks,
					// when the customer leaves the line.
					value = (int) (100 - (((lineTime / 30.0f) * 3)*1.2f) + (RestMapManager.instance.mission * 30));
					if (value < 40 && value > 20) {
						if (facePlayer.isEnd) {
							facePlayer.setAction(3, 1);
						}

					} else if (value < 20) {
						handler.levelLine(this);
						facePlayer.setAction(0, 2);
						RestData.instance.reducePopular(1);
					}
					lineTime++;
				}

				break;
			}
		}
	}

	/**
	 * ori is one-based, and the sit animation loops with -1.
	 */
	public void ActionSitDown(int ori) {
		AniOri = ori - 1;
		setAction(3, AniOri, -1);
	}

	/**
	 * For example, waitEatTime 300, comfort 300 and mission 0 give value 100 - 28.5 + 50 + 180 =
	 * 301. With mood1 34.1, mood2 ≈ 0.46 * (10.2 + 192.6) ≈ 93.3 and eatingTime = 240 / 2.866 ≈ 83
	 * ticks. The leader raises event type 1, and a special leader also type 2.
	 */
	public void ActionEat(BaseFood food,int CharmStaff) {
		this.food = food;
		this.CharmStaff = CharmStaff;
		setAction(2, AniOri, -1);
		setActState(CUST_EAT);
		if (head == null) {
			int iquality = 100;
			int hono = (6 - baseMapManager.mission) * 30;
			int value = (int) (iquality - (0.95f * (waitEatTime / 30 * 3))
					+ (50 * baseMapManager.getRestComfort() / 300.0f)
					+ hono);
			mood2 = 0.46f * (0.3f * mood1 + 0.64f * value);
			currentTime = 0;
			eatingTime = (int) (240.0f / (1f + 0.02f * mood2));
			if (head == null) {
				if(isSpCust){
					RestMapManager.caleEvent(FoodManager.instance.getMenuLevel(food.foodId),food.skill,
							2,this);
				}
				RestMapManager.caleEvent(FoodManager.instance.getMenuLevel(food.foodId),food.skill,
						1,this);
			}
			
		}
		if (Ftool.getRandomOdds(20)) {
			say(Lan.CustomerWayWord[1]);
		}

	}

	/**
	 * On a 20% roll, main-menu slots are tried from a random offset of 1 to 4, wrapped modulo 4;
	 * the first slot that is not -1 and is affordable wins. Otherwise a random affordable owned
	 * dish is picked, preferring dishes whose menu Type equals bean.Taste.
	 */
	public BaseFood getBaseFood() {
		int eatMenuId = -1;
		boolean isMainFood = false;
		if (Ftool
				.getRandomOdds(20)) {
			byte[] mainMenu = baseMapManager.restMap.foodManager
					.getMainMenu();
			int rand = Tool.getRandomIn(1, 4);
			for (int i = 0; i < mainMenu.length; i++) {
				int id = i + rand;
				id %= 4;
				if (mainMenu[id] != -1
						&& FoodManager.instance
								.getMenuPrice(mainMenu[id]) <= eatMaxMoney) {
					eatMenuId = mainMenu[id];
					isMainFood = true;
					break;
				}
			}
		}

		if (!isMainFood) {
			byte[] hadFood = FoodManager.instance.getHadFood();
			IntArray likeFood = new IntArray();
			IntArray unLikeFood = new IntArray();
			for (int i = 0; i < hadFood.length; i++) {
				int menuId = hadFood[i];
				int menuType = Menu.datas[menuId].Type;
				int price = FoodManager.instance.getMenuPrice(menuId);
				if (price <= eatMaxMoney) {
					if (bean.Taste == menuType) {
						likeFood.add(menuId);
					} else {
						unLikeFood.add(menuId);
					}
				}

			}
			if (likeFood.size > 0) {
				eatMenuId = likeFood.get(Tool.getRandom(likeFood.size));
			} else if (unLikeFood.size > 0) {
				eatMenuId = unLikeFood.get(Tool.getRandom(unLikeFood.size));
			} else {
				// With nothing affordable there is no order; the waiter's OrderBow frees him on null.
				System.err.println("错误，  找不到任何可以吃的东西");
				return null;
			}

		}
		System.err.println("身上的钱有"+"============================"+eatMaxMoney);
		// The dish is built for TeamCount, and its name is shown as speech.
		BaseFood food = new BaseFood(eatMenuId, TeamCount);
		say(Menu.datas[food.foodId].Name);
		return food;
	}

	@Override
	public void leave() {
		super.leave();
		setActState(CUST_LEAVE);
	}

	/**
	 * Starts from a random entrance way and tries each in turn, wrapping, until a path to that
	 * way's last cell is found. actState becomes CUST_FINEAT either way, so on arrival Moving()
	 * calls leave() and, for a leader, the bye greeting.
	 */
	@Override
	public boolean leave2() {
		int length = handler.pathWay.getEnterRestWay().length;
		int randIndex = Tool.getRandom(length);
		int temp = 0;
		int[][][] path = handler.pathWay.getEnterRestWay();
		boolean findWayFinish = false;
		for (int i = 0; i < length; i++) {
			temp = i + randIndex;
			// Wraps past the last index back to the start.
			if (temp > length - 1) {
				temp -= length;
			}
			boolean isFindWay = this.FindPath(new int[] { CellX, CellY },
					path[temp][path[temp].length - 1]);
			if (isFindWay) {
				findWayFinish = true;
				break;
			}
		}
		
		
		if(!findWayFinish){
			RestMapManager.inform.addMessage(
					Lan.ouNo,
					FairyInform.MESSAGE_RED);
			System.out.println("customer level2  is not find");
			setActState(CUST_FINEAT);
		}else{
			setActState(CUST_FINEAT);
		}
		

		return findWayFinish;
	}

	public void lineUp() {
		// A null result means the line is full, so the customer leaves instead.
		int[][] cell = handler.addLineUpPerson(this);
		if (cell == null) {
			this.leave();
			System.err.println("分离队伍  满对 不可以再排");
		} else {
			int[][] mapPoint = handler.getMapPointEnter(cell);
			this.toWalktoGoal(mapPoint);
			setActState(CUST_GOLINEUP);
			isLined = true;
		}

	}

	/**
	 * The exit path first goes to the way column WayCellX in the customer's current direct row,
	 * then follows selData, and ends with the sprite removed on arrival.
	 */
	public void leaveList(int[][] selData) {
		int[][] leaveWay = new int[selData.length + 1][2];
		int DirectCelly = CoreTran.switchToDirect(CellX, CellY)[1];
		leaveWay[0] = CoreTran.switchToBias(handler.pathWay.WayCellX, DirectCelly);
		for (int z = 1; z < leaveWay.length; z++) {
			leaveWay[z] = selData[z - 1];
		}
		int[][] mapPoint = handler.getMapPointEnter(leaveWay);
		toWalktoGoal(mapPoint);

		setActState(CUST_LEAVE);
	}

	public void setActState(byte state) {
		this.actState = state;

	}

	/**
	 * Returns 0 while seated or eating, 1 while queueing or walking to the queue, and 2 otherwise.
	 */
	public byte getStateType() {
		if (actState == CUST_SITDOWN || actState == CUST_EAT) {
			return 0;
		} else {
			if (actState == CUST_LINEUP || actState == CUST_GOLINEUP) {
				return 1;
			} else {
				return 2;
			}
		}
	}

	@Override
	public void StopAction(int ori) {
		if (ori == -1) {
			if (AniOri < 0 || AniOri > 3) {
				return;
			} else {
				setAction(1, AniOri, -1);
			}
		} else {
			AniOri = ori - 1;
			setAction(1, AniOri, -1);
		}
	}

	@Override
	public void NodeToGo(int dx, int dy, int gx, int gy) {
		int[] start = CoreTran.switchToDirect(dx, dy);
		int[] end = CoreTran.switchToDirect(gx, gy);

		int mx = end[0] - start[0];
		int my = end[1] - start[1];

		if (mx == 0 || my == 0) {

			if (mx > 0) {

				AniOri = 3;

			} else if (mx < 0) {

				AniOri = 2;

			} else if (my > 0) {

				AniOri = 1;

			} else {

				AniOri = 0;
			}

			setAction(0, AniOri, -1);

		} else {
			if (Math.abs(my) > Math.abs(mx)) {
				if (my > 0) {
					AniOri = 1;

				} else if (my < 0) {
					AniOri = 0;
				}

			} else if (Math.abs(my) < Math.abs(mx)) {

				if (mx > 0) {
					AniOri = 3;

				} else if (mx < 0) {
					AniOri = 2;

				}
			} else if (Math.abs(my) == Math.abs(mx)) {

				if (Math.abs(my) > 0) {
					if (my > 0) {
						AniOri = 1;

					} else if (my < 0) {
						AniOri = 0;

					}
				}
			}
		}
	}

	/**
	 * Maps an action kind and a facing to an animation id, taking the stand row from gender, and
	 * plays it with the given loop value.
	 */
	private void setAction(int act, int ori, int loop) {
		AniOri = ori;
		int action = 0;
		switch (act) {
		case walkAction:
			action = headWalkAni[ori];
			break;
		case standAction:
			if (gender == 1) {
				action = headStandAni[0][ori];
			} else {
				action = headStandAni[1][ori];
			}
			break;
		case eatAction:
			action = headEatAni[ori];
			break;
		case waitAction:
			action = sitAni[ori];
			break;
		}

		player.setAction(action, loop);

	}

	/**
	 * Must write exactly in load's order. References are written as a presence flag plus ObjectId,
	 * and food as a flag plus its own data.
	 */
	public void save(DataBase dataBase) {

		dataBase.putInt(headId);
		dataBase.putInt(SpCustomerId);
		dataBase.putBool(isSpCust);
		dataBase.putByte(gender);
		
		dataBase.putBool(isEventing);
		dataBase.putInt(curShowEventTime);
		dataBase.putInt(eventId);

		dataBase.putFloat(pos.x);
		dataBase.putFloat(pos.y);
		dataBase.putInt(CellX);
		dataBase.putInt(CellY);
		dataBase.putFloat(LineSpeed);

		dataBase.putFloat(Speed.x);
		dataBase.putFloat(Speed.y);

		dataBase.putBool(isLined);
		dataBase.putInt(TeamRank);

		dataBase.putInt(money);
		dataBase.putInt(eatMaxMoney);
		dataBase.putInt(lineTime);
		dataBase.putInt(waitEatTime);
		dataBase.putInt(currentTime);
		dataBase.putInt(eatingTime);

		dataBase.putFloat(mood1);
		dataBase.putFloat(mood2);
		dataBase.putFloat(mood3);

		dataBase.putInt(CharmStaff);
		
		
		dataBase.putInt(flag);
		dataBase.putInt(StepWalk);
		dataBase.putFloat(GoalX);
		dataBase.putFloat(GoalY);

		int size = PosPoint.length;
		dataBase.putInt(size);
		for (int i = 0; i < size; i++) {
			dataBase.putInt(PosPoint[i][0]);
			dataBase.putInt(PosPoint[i][1]);
		}

		dataBase.putBool(isExist);
		dataBase.putInt(AniOri);
		dataBase.putInt(orienta);
		dataBase.putInt(Find);
		dataBase.putInt(chairX);
		dataBase.putInt(chairY);
		dataBase.putByte(actState);
		dataBase.putInt(state);
		dataBase.putInt(TeamCount);
		if (next == null) {
			dataBase.putBool(false);
		} else {
			dataBase.putBool(true);
			dataBase.putInt(next.ObjectId);
		}

		if (head == null) {
			dataBase.putBool(false);
		} else {
			dataBase.putBool(true);
			dataBase.putInt(head.ObjectId);
		}

		player.save(dataBase);
		facePlayer.save(dataBase);

		if (board == null) {
			dataBase.putBool(false);
		} else {
			dataBase.putBool(true);
			dataBase.putInt(board.ObjectId);
		}

		if (food == null) {
			dataBase.putBool(false);
		} else {
			dataBase.putBool(true);
			food.save(dataBase);
		}

	}

	/**
	 * The sprite is rebuilt from the ids just read before player.load, which reads into that
	 * sprite.
	 */
	public void load(DataInputStream din) throws Exception {

		headId = din.readInt();
		SpCustomerId = din.readInt();
		isSpCust = din.readBoolean();
		gender = din.readByte();
		if (isSpCust) {
			setSpPlayer(SpCustomerId);
		} else {
			setNomalPlayer(headId, gender);
		}
		isEventing = din.readBoolean();
		curShowEventTime = din.readInt();
		eventId = din.readInt();

		pos.x = din.readFloat();
		pos.y = din.readFloat();
		CellX = din.readInt();
		CellY = din.readInt();
		LineSpeed = din.readFloat();

		Speed.x = din.readFloat();
		Speed.y = din.readFloat();

		isLined = din.readBoolean();
		TeamRank = din.readInt();

		money = din.readInt();
		eatMaxMoney = din.readInt();
		lineTime = din.readInt();
		waitEatTime = din.readInt();
		currentTime = din.readInt();
		eatingTime = din.readInt();

		mood1 = din.readFloat();
		mood2 = din.readFloat();
		mood3 = din.readFloat();

		CharmStaff = din.readInt();
		
		
		flag = din.readInt();
		StepWalk = din.readInt();
		GoalX = din.readFloat();
		GoalY = din.readFloat();

		int size = din.readInt();
		PosPoint = new int[size][2];
		for (int i = 0; i < size; i++) {
			PosPoint[i][0] = din.readInt();
			PosPoint[i][1] = din.readInt();
		}

		isExist = din.readBoolean();
		AniOri = din.readInt();
		orienta = din.readInt();
		Find = din.readInt();
		chairX = din.readInt();
		chairY = din.readInt();
		actState = din.readByte();
		state = din.readInt();
		TeamCount = din.readInt();

		// Reset to -1 so seatById skips links the save did not contain.
		nextObjectId = -1;
		headObjectId = -1;

		boolean isHaveNext = din.readBoolean();
		if (!isHaveNext) {
			next = null;
		} else {
			nextObjectId = din.readInt();
		}

		boolean isHaveHead = din.readBoolean();
		if (!isHaveHead) {
			head = null;
		} else {
			headObjectId = din.readInt();
		}

		player.load(din);
		facePlayer.load(din);

		boolean isHaveBoard = din.readBoolean();

		if (isHaveBoard) {
			boardObjectId = din.readInt();
		} else {
			boardObjectId = -1;
		}

		if (din.readBoolean()) {
			food = new BaseFood(0, 0);
			food.load(din);
		}
		// For a special customer this restores the shared data bean. For a normal customer it
		// builds a fresh bean with new random taste, capacity and endurance; the money value just
		// read is kept.
		int loadedMoney = money;
		setCustomerBean();
		money = loadedMoney;

	}

	/**
	 * Object ids read by load and waiting for seatById to resolve them.
	 */
	private int boardObjectId = -1;
	private int nextObjectId;
	private int headObjectId;

	/**
	 * Looks the board up through boardManager and next and head through spriteManager as
	 * customers, so the objects with those ids must already exist.
	 */
	@Override
	public void seatById() {
		
		System.out.println("customer--");
		if (boardObjectId != -1) {
			board = baseMapManager.boardManager.getDeskId(boardObjectId);
		}

		System.out.println("customer--");
		if (nextObjectId != -1) {
			next = (Customer) baseMapManager.spriteManager
					.getObjectIds(nextObjectId,
							SpriteManager.PERSON_CUSTOMER);
		}
		
		if (headObjectId != -1) {
			head = (Customer) baseMapManager.spriteManager
					.getObjectIds(headObjectId,
							SpriteManager.PERSON_CUSTOMER);
		}
		
	}

}
