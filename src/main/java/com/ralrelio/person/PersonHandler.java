/*
 * Runs the people side of the restaurant: hiring and placing staff, spawning and queueing
 * customers, handing kitchen and waiter tasks to free staff, and saving or restoring all of it.
 * Each frame RunLogic spawns customer groups on a random frame gap, gives the restaurant system's
 * pending tasks to idle waiters and cooks, moves the waiting line forward, and closes the door
 * once the floor is empty after closing time. Time callbacks from RestTimeHandler open and close
 * the day, pay wages and tune how often passers-by come in. The hired staff in StaffVector, the
 * queue slots in listCustomer and the two pending task fields are the state shared across these
 * paths. loadLevel must run before spawning so the Kitchen and PathWay data and the queue size
 * exist, and after loadGame the queue and tasks only become live once seatById has run.
 */
package com.ralrelio.person;

import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.storage.DataBase;
import com.brivavan.engine.util.Tool;
import com.brivavan.onebin.TempPlayerr;
import com.ralrelio.Restaurant.RestAchieve;
import com.ralrelio.Restaurant.RestData;
import com.ralrelio.Restaurant.RestMain;
import com.ralrelio.Restaurant.RestMapManager;
import com.ralrelio.Restaurant.RestTask;
import com.ralrelio.Restaurant.RestTimeHandler;
import com.ralrelio.Restaurant.RestTimeListener;
import com.ralrelio.Restaurant.RestaurantSys;
import com.ralrelio.furniture.Board;
import com.ralrelio.lan.Lan;
import com.ralrelio.mapParse.BaseMapManager;
import com.ralrelio.mapParse.CoreTran;
import com.ralrelio.mapParse.MapFloorData;
import com.ralrelio.ui.FairyTip;
import com.ralrelio.utils.Ftool;

import java.io.DataInputStream;
import java.util.Vector;

/**
 * Registers itself with RestTimeHandler in the constructor, so the day callbacks below drive going
 * on duty, closing and hourly staff updates.
 */
public class PersonHandler implements RestTimeListener
{
	public static final int BODY_COOK = 0;
	public static final int BODY_GREET = 1;
	public static final int BODY_WAITER = 2;

	/**
	 * Set by the constructor to the most recently built handler; initStaffAnimation2 reads it, so
	 * a handler must exist before that call.
	 */
	public static PersonHandler instance;

	/**
	 * Filled by initBodyAnimation with one entry per TempPlayerr.body_Path element.
	 */
	public static TempPlayerr[] body;
	/**
	 * Indexed by staff id; a staff sprite path is the spriteRoot, this prefix and a head index
	 * from 0 to 4. The length also sets StaffNum and the range of random staff ids drawn when
	 * hiring.
	 */
	public static String[] staff_PlayerStr = { "staff_lanmao", "staff_yika", "staff_xuhua", "staff_qiushan", "staff_naiyazi", "staff_jieyi", "staff_xianlang", "staff_benjian", "staff_banshang", "staff_ailuxi", "staff_xiaoan", "staff_wuzei", "staff_liuhua", "staff_jiecheng", "staff_heimao", "staff_boli", "staff_saber", "staff_miku", "staff_paojie", "staff_akalin", "staff_wuqie", "21staff_kuangsan", "22staff_yeye" };
	/**
	 * Two rows of ordinary customer sprite names, preloaded by initStaffAnimation1.
	 */
	public static String[][] customerStr = new String[][] { { "c_girl01", "c_girl02", "c_girl03", "c_girl04", "c_girl05", "c_girl06" }, { "c_man01", "c_man02", "c_man03", "c_man04", "c_man05", "c_man06" } };
	/**
	 * Sprite names for special customers; its length fixes the size of the reusable pool in
	 * sp_comstomer.
	 */
	public static String[] spCustomerStr = new String[] { "csp_ac01", "csp_aliang01", "csp_axu01", "csp_fengqi01", "csp_luys01", "csp_llx01", "csp_sba01", "csp_tongyin01", "csp_xj01", "csp_xr01", "csp_xuejie01", "csp_yeyues01", "csp_yzuo01", "csp_zczg01", "csp_gongmei01", "csp_bingzhang01", "csp_daofeng01" };
	/**
	 * Base spawn gap in frames for each mission index 0 to 3; loadLevel and initToday read
	 * RestLv1Flow[mission].
	 */
	public static final int[] RestLv1Flow = { 100, 80, 80, 80 };
	public static final int StaffNum = staff_PlayerStr.length;
	/**
	 * Staff players indexed as [staff id][head index 0..4], filled by initStaffAnimation3.
	 */
	public static TempPlayerr[][] staffPlayer = new TempPlayerr[StaffNum][5];
	/**
	 * Reused pool of special customers, one per spCustomerStr entry; a pooled customer is handed
	 * out only while its isExist is false.
	 */
	private static Customer[] sp_comstomer = new Customer[spCustomerStr.length];
	/**
	 * Cook task taken out of the restaurant system but not yet given to a cook; it stays here
	 * across frames until a free cook appears.
	 */
	private RestaurantSys.TaskCook cookTask;
	/**
	 * Queue contents read by loadGame: a customer ObjectId per slot, or -1 for an empty slot,
	 * turned back into customers by seatById.
	 */
	private int[] listFlag;

	/**
	 * Waiter task taken out of the restaurant system and held until a free waiter is found, like
	 * cookTask.
	 */
	private RestaurantSys.TaskWaiter waiterTask;
	private boolean isWorkTime = false;
	private int[] attractLevel = new int[] { 18, 28, 36, 44 };

	/**
	 * Chance, kept in 0..1 by updataAdEffect, that a spawned ordinary group enters to eat;
	 * attractSp is the same for special groups.
	 */
	private float attractNormal = 0f;
	private float attractSp = 0f;

	/**
	 * Waiting-line slots matching PathWay's list cells, index 0 being the front because RunLineUp
	 * moves customers from slot i to slot i-1. Empty until loadLevel sizes it.
	 */
	private Customer[] listCustomer = new Customer[0];
	/**
	 * Average gap in frames between customer spawns; midnight and allnight raise it to thin out or
	 * practically stop arrivals.
	 */
	private int baseFlow = 0;

	private int mission = 0;
	/**
	 * CurrentFrame counts frames since the last spawn and FrameOff is the gap that must be passed
	 * before the next one.
	 */
	private int CurrentFrame = 0;
	private int FrameOff = 0;

	/**
	 * empolyTime counts every hire draw; couponEmpolyTime counts type-2 draws since the last
	 * special (head 0) staff and raises its chance.
	 */
	private int empolyTime = 0;
	private int couponEmpolyTime = 0;
	/**
	 * Number of eleven-draws made, which limits the five-star guarantee in empoly11TimeStaff to
	 * the first two.
	 */
	private int coupon11CouponTime = 0;
	/**
	 * Type-2 star rolls since the last five-star; each miss raises the next five-star chance by
	 * 0.03.
	 */
	private int star5StaffNum = 0;
	/**
	 * Frames left before RestTimeHandler.addSpeedTime is called after the door closes.
	 */
	private int currentDealy = 0;
	/**
	 * Group sizes for the three spawn kinds chosen in RunCustomerOut: one, two or four customers.
	 */
	private int[] personGather = new int[] { 1, 2, 4 };
	/**
	 * Set by allnight; RunLogic closes the door only once this is set and nobody is left on the
	 * floor.
	 */
	private boolean shouldCloseDoor = false;
	// 职员商店 员工限定 0:未解锁 1:解锁 记录 员工id 头的形象 星级
	private int[][][] storeStaff = new int[StaffNum][5][2];

	/**
	 * Every hired staff member, working or not; its index doubles as ObjectId after sortStaffId or
	 * loadGame.
	 */
	protected Vector<Staff> StaffVector = new Vector<Staff>();

	/**
	 * Builds one Playerr per ordinary customer sprite; the inner bound uses row 0's length, which
	 * works because both rows hold six names.
	 */
	public static void initStaffAnimation1()
	{
		System.out.println("start init customer");

		for(int i = 0; i < customerStr.length; i++)
		{
			for(int j = 0; j < customerStr[0].length; j++)
			{
				new Playerr(Sys.spriteRoot + customerStr[i][j], true, true, true, true);
			}
		}

	}

	/**
	 * Fills the special customer pool; each pooled Customer is tied to instance's map manager, so
	 * a handler must already be constructed.
	 */
	public static void initStaffAnimation2()
	{
		System.out.println("start init spcustomer");

		for(int i = 0; i < spCustomerStr.length; i++)
		{
			sp_comstomer[i] = new Customer(instance.baseMapManager, instance);
			sp_comstomer[i].setPlayer(true, i);
		}
	}

	/**
	 * Builds the shared staff mode player first, then one player per staff id and head index 0 to
	 * 4.
	 */
	public static void initStaffAnimation3()
	{
		System.out.println("start init staff");
		new TempPlayerr(Sys.rootSuffix + "staff/mode", true, true, false, true, 0, 0, true, TempPlayerr.ACTION_TYPE_STAFF);
		for(int i = 0; i < staff_PlayerStr.length; i++)
		{
			for(int j = 0; j < 5; j++)
			{
				staffPlayer[i][j] = new TempPlayerr(Sys.spriteRoot + staff_PlayerStr[i] + j, true, true, true, true, i, j, false, TempPlayerr.ACTION_TYPE_STAFF);
				staffPlayer[i][j] = new TempPlayerr(Sys.spriteRoot + staff_PlayerStr[i] + j, true, true, true, true, i, j, false, TempPlayerr.ACTION_TYPE_STAFF);
			}
		}
	}

	/**
	 * Builds a new player on each call with the same path scheme as staffPlayer, for a given staff
	 * id and head index.
	 */
	public TempPlayerr getStaffPlayerr(int Staff_Id, int headPlayId)
	{
		String path = Sys.spriteRoot + staff_PlayerStr[Staff_Id] + headPlayId;
		return new TempPlayerr(path, true, true, false, true, Staff_Id, headPlayId, false, TempPlayerr.ACTION_TYPE_STAFF);
	}

	/**
	 * Builds the shared body mode player first, then one body player per body_Path entry.
	 */
	public static void initBodyAnimation()
	{
		new TempPlayerr(Sys.rootSuffix + "staff-body/mode", true, true, false, true, 0, 0, true, TempPlayerr.ACTION_TYPE_BODY);
		body = new TempPlayerr[TempPlayerr.body_Path.length];
		for(int i = 0; i < TempPlayerr.body_Path.length; i++)
		{
			body[i] = getBodyAnimation(i);
		}
	}

	public static TempPlayerr getBodyAnimation(int bodyId)
	{
		String path = Sys.spriteRoot + TempPlayerr.body_Path[bodyId];
		return new TempPlayerr(path, true, true, false, true, bodyId, 0, false, TempPlayerr.ACTION_TYPE_BODY);
	}

	private SpriteManager sprite;
	private BaseMapManager baseMapManager;
	public Kitchen kitchen;
	public PathWay pathWay;

	/**
	 * Publishes this object as instance and creates Kitchen and PathWay, whose methods read this
	 * handler's StaffVector. Their data and the queue stay empty until loadLevel runs.
	 */
	public PersonHandler(SpriteManager sprite, BaseMapManager baseMapManager)
	{
		this.sprite = sprite;
		this.baseMapManager = baseMapManager;
		instance = this;
		kitchen = new Kitchen();
		pathWay = new PathWay();
		RestTimeHandler.getInstance().AddTimeListener(this);
	}

	/**
	 * mission must be 0 to 3, the range RestLv1Flow and both loadMission switches cover. Pending
	 * tasks are dropped and the queue is resized to the number of list cells, five slots for
	 * mission 0.
	 */
	public void loadLevel(int mission)
	{
		this.mission = mission;
		this.baseFlow = RestLv1Flow[mission];
		CurrentFrame = 0;
		waiterTask = null;
		cookTask = null;
		kitchen.loadMission(mission);
		pathWay.loadMission(mission);
		int MaxLineUp = pathWay.getListCell().length;
		listCustomer = new Customer[MaxLineUp];
	}

	/**
	 * Empties the queue and the spawn timer, then drops all tasks and staff states through clear;
	 * hired staff are kept.
	 */
	public void resetSimple()
	{
		mission = 0;
		for(int i = 0; i < listCustomer.length; i++)
		{
			listCustomer[i] = null;
		}
		baseFlow = 0;
		CurrentFrame = 0;
		FrameOff = 0;
		clear();
	}

	/**
	 * Full reset for a new game: drops every hired staff member, the hire counters and the store
	 * record before the simple reset.
	 */
	public void resetDepth()
	{
		StaffVector.clear();
		attractNormal = 0f;
		attractSp = 0f;
		shouldCloseDoor = false;
		isWorkTime = false;
		empolyTime = 0;
		couponEmpolyTime = 0;
		coupon11CouponTime = 0;
		star5StaffNum = 0;
		currentDealy = 0;
		storeStaff = new int[StaffNum][5][2];
		resetSimple();
		clear();
	}

	/**
	 * Order matters only in that tasks go first, so staff lose their tasks before their states are
	 * cleared.
	 */
	public void clear()
	{
		clearAllTask();
		clearLineUp();
		clearStaffState();
	}

	/**
	 * Drops both pending tasks, the restaurant system's task lists and every staff member's own
	 * tasks.
	 */
	public void clearAllTask()
	{
		waiterTask = null;
		cookTask = null;
		baseMapManager.restaurant.clearSys();
		int size = StaffVector.size();
		for(int i = 0; i < size; i++)
		{
			StaffVector.get(i).clearTaskAll();
		}
	}

	public void clearLineUp()
	{
		for(int i = 0; i < listCustomer.length; i++)
		{
			listCustomer[i] = null;
		}
	}

	public void clearStaffState()
	{
		waiterTask = null;
		cookTask = null;
		for(int i = 0; i < StaffVector.size(); i++)
		{
			StaffVector.get(i).clearState();
		}
	}

	/**
	 * Forwards the click only to staff that hold a role; staff with ROLE_NONE are not in the
	 * scene.
	 */
	public void clickStaff(float x, float y)
	{
		int size = StaffVector.size();
		for(int i = 0; i < size; i++)
		{
			if(StaffVector.get(i).RoleState != Staff.ROLE_NONE)
			{
				StaffVector.get(i).clickStaff(x, y);
			}
		}
	}

	/**
	 * Does nothing outside work time. Each working staff member loses its tasks and is put back by
	 * role: cooks at their cook cell, waiters at the last cell of a random entry route, greeters
	 * at their greet position, then all are added to the scene.
	 */
	public void initStaffPosition()
	{
		if(isWorkTime)
		{
			int size = StaffVector.size();
			for(int i = 0; i < size; i++)
			{
				Staff stf = StaffVector.get(i);
				stf.clearTaskAll();
				if(stf.RoleState != Staff.ROLE_NONE)
				{
					if(stf.RoleState == Staff.ROLE_COOK)
					{
						int[] cell = kitchen.getCookCell(stf.CookCell_Id);
						stf.setCell(cell[0], cell[1]);
						baseMapManager.logicdata.findKit(stf);
						stf.GoCook();
					} else if(stf.RoleState == Staff.ROLE_WAITER)
					{
						int rand1 = Tool.getRandom(pathWay.getEnterRestWay().length);
						// The last cell of the chosen entry route is the spot inside the
						// restaurant where the route ends.
						int rand2 = pathWay.getEnterRestWay()[rand1].length - 1;
						int[] cell = pathWay.getEnterRestWay()[rand1][rand2];
						stf.setCell(cell[0], cell[1]);
						stf.Free();
					} else if(stf.RoleState == Staff.ROLE_GREET)
					{
						int id = stf.GreetPosId;
						// Greet cells depend on the current mission, so GreetPosId must be valid
						// for that mission's list.
						int[] cell = MapGreetPos[mission][id];
						stf.setCell(cell[0], cell[1]);
						stf.GoGreet();
					}
					sprite.addPerson(stf);
				}
			}
		}
	}

	// 职员商店
	public int[][][] getStoreStaff()
	{
		return storeStaff;
	}

	/**
	 * Marks a staff id and head as unlocked and keeps the highest star seen. It then counts
	 * unlocked entries (num) and staff ids with all five heads unlocked (allImage) and reports
	 * both to RestAchieve. Example: unlocking heads 0 to 4 of one id adds 5 to num and 1 to
	 * allImage.
	 */
	public int[][][] caleStoreStaff(int staffId, int headId, int star)
	{
		// A first unlock stores the given star; a repeat unlock only raises it, never lowers it.
		if(storeStaff[staffId][headId][0] == 0)
		{
			storeStaff[staffId][headId][0] = 1;
			storeStaff[staffId][headId][1] = star;
		} else if(storeStaff[staffId][headId][0] == 1)
		{
			if(storeStaff[staffId][headId][1] < star)
			{
				storeStaff[staffId][headId][1] = star;
			}
		}
		int num = 0;
		int allImage = 0;
		for(int i = 0; i < storeStaff.length; i++)
		{
			boolean isObtains = true;
			for(int j = 0; j < storeStaff[i].length; j++)
			{
				if(storeStaff[i][j][0] == 0)
				{
					isObtains = false;
				}
				if(storeStaff[i][j][0] == 1)
				{
					num++;
				}
			}
			if(isObtains)
			{
				allImage++;
			}
		}
		RestAchieve.checkAchieve(RestAchieve.Achieve_Type_StaffAll, num);
		RestAchieve.checkAchieve(RestAchieve.Achieve_Type_StaffNum, allImage);
		return storeStaff;
	}

	// 聘请员工
	public void hireStaff(Staff staff)
	{
		// A new hire starts with ROLE_NONE, so it stays off the map until transfer gives it a
		// role.
		staff.isHire = true;
		staff.setRoleState(Staff.ROLE_NONE);
		StaffVector.add(staff);
		baseMapManager.peronHandler.caleStoreStaff(staff.playerId, staff.headPlayerId, staff.star);
	}

	// 解雇员工
	public void fireStaff(Staff staff)
	{
		// backStoreTask runs before removal so the staff member's tasks are handed back first.
		staff.backStoreTask();
		staff.isHire = false;
		sprite.remPerson(staff);
		StaffVector.remove(staff);
	}

	// 调职
	public void transfer(Staff staff, byte roleState)
	{
		// Records the staff member in the store before any role checks, so this happens even when
		// the transfer is refused.
		baseMapManager.peronHandler.caleStoreStaff(staff.playerId, staff.headPlayerId, staff.star);
		// The previous role is kept so findWorkSit knows where the staff member is coming from.
		byte tempRole = staff.RoleState;
		if(staff.RoleState != roleState)
		{
			if(roleState == Staff.ROLE_COOK)
			{
				// Returns the first cook slot not held by a hired cook, or -1 when all are taken;
				// in that case a tip is shown and the role is left unchanged.
				int CookCell = kitchen.getCookCell();
				if(CookCell == -1)
				{
					RestMain.tip.ShowTip(Lan.staffTip[0], null, FairyTip.SINGLEBUTTON, FairyTip.TipFace_Happy);
					return;
				}
				staff.backStoreTask();
				staff.CookCell_Id = CookCell;
				staff.setRoleState(Staff.ROLE_COOK);
				if(isWorkTime)
				{
					staff.findWorkSit(Staff.ROLE_COOK, tempRole);
				}
			} else if(roleState == Staff.ROLE_GREET)
			{
				// Finds the first free greet position for this mission; -1 means none is free and
				// the transfer is refused with a tip.
				int greetCell = isHaveEnoughCell();
				if(greetCell == -1)
				{
					RestMain.tip.ShowTip(Lan.staffTip[1], null, FairyTip.SINGLEBUTTON, FairyTip.TipFace_Happy);
					return;
				}
				staff.backStoreTask();
				staff.setRoleState(Staff.ROLE_GREET);
				staff.GreetPosId = greetCell;
				if(isWorkTime)
				{
					staff.findWorkSit(Staff.ROLE_GREET, tempRole);
				}
			} else if(roleState == Staff.ROLE_WAITER)
			{
				staff.backStoreTask();
				staff.setRoleState(Staff.ROLE_WAITER);
				if(isWorkTime)
				{
					staff.findWorkSit(Staff.ROLE_WAITER, tempRole);
				}
			} else if(roleState == Staff.ROLE_NONE)
			{
				// Setting ROLE_NONE takes the staff member off the map and returns, so the scene
				// check below is skipped.
				staff.backStoreTask();
				staff.setRoleState(Staff.ROLE_NONE);
				sprite.remPerson(staff);
				return;
			}

			// A staff member that was not in the scene, such as one moving from ROLE_NONE, is
			// added only during work time; otherwise goOnDuty adds it next morning.
			if(!staff.isExist)
			{
				if(isWorkTime)
				{
					sprite.addPerson(staff);
				}
			}
		}
	}

	/**
	 * Collects the pooled special customers not currently in the scene into vC and returns the
	 * SpCustomerId of a random one, or -1 when every pooled customer is in use.
	 */
	private int getSpCostomerId()
	{
		vC.removeAllElements();
		for(int i = 0; i < sp_comstomer.length; i++)
		{
			if(sp_comstomer[i].isExist == false)
			{
				vC.add(sp_comstomer[i]);
			}
		}
		int size = vC.size();
		int i;
		if(size > 0)
		{
			int id = Tool.getRandom(size);
			i = vC.get(id).SpCustomerId;
		} else
		{
			i = -1;
		}
		return i;
	}

	/**
	 * Drops every waiter and cook task for the given board, its menu product, any pending task for
	 * it, and each staff member's task for it. The task lists are walked backward so removing an
	 * entry does not skip the next one.
	 */
	public void removeTask(Board board)
	{
		System.err.println("清除桌子相关的任务");
		Vector<RestaurantSys.TaskWaiter> taskWaiter = baseMapManager.restaurant.getTaskWaiter();
		int size = taskWaiter.size();
		for(int i = size - 1; i >= 0; i--)
		{
			if(taskWaiter.get(i).board == board)
			{
				baseMapManager.restaurant.getTaskWaiter().remove(i);
			}
		}
		Vector<RestaurantSys.TaskCook> taskCook = baseMapManager.restaurant.getTaskCook();
		for(int i = taskCook.size() - 1; i >= 0; i--)
		{
			if(taskCook.get(i).board == board)
			{
				baseMapManager.restaurant.getTaskCook().remove(i);
			}
		}
		baseMapManager.restaurant.remMenuProduct(board);
		if(waiterTask != null)
		{
			if(waiterTask.board == board)
			{
				waiterTask = null;
			}
		}
		if(cookTask != null)
		{
			if(cookTask.board == board)
			{
				cookTask = null;
			}
		}
		size = StaffVector.size();
		for(int i = 0; i < size; i++)
		{
			StaffVector.get(i).giveUpTask(board);
		}

	}

	/**
	 * Per-frame update. Spawning runs first, then task handout, then the queue moves forward, so a
	 * customer added this frame can already advance.
	 */
	public void RunLogic()
	{
		RunCustomerOut();
		RunWaiterSystem();
		RunLineUp();
		// After allnight, the door closes once no person stands on the floor, then a 150-frame
		// countdown runs before time is sped up.
		if(shouldCloseDoor && !isHaveRestPer())
		{
			baseMapManager.logicdata.CloseDoor();
			shouldCloseDoor = false;
			currentDealy = 150;
		}
		if(currentDealy > 0)
		{
			currentDealy--;
			if(currentDealy <= 0)
			{
				RestTimeHandler.getInstance().addSpeedTime();
			}
		}

		int size = StaffVector.size();
		for(int i = 0; i < size; i++)
		{
			StaffVector.get(i).runFoster();
		}
	}

	/**
	 * Scans the scene for any existing person whose cell lies on the floor area.
	 */
	public boolean isHaveRestPer()
	{
		MapFloorData floor = baseMapManager.floorData;
		FairyPerson[] person = sprite.getPersonList();
		for(int i = 0; i < person.length; i++)
		{
			if(person[i] != null && person[i].isExist)
			{
				if(floor.isOnFloor(person[i].CellX, person[i].CellY))
				{
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Ten type-2 draws plus an eleventh. The eleventh is forced to a five-star non-special staff
	 * member only when none of the ten was five-star, none was special (head 0), and fewer than
	 * two eleven-draws have been made before.
	 */
	public Staff[] empoly11TimeStaff()
	{
		Staff[] staff = new Staff[11];
		boolean isStar5 = false;
		boolean isSpStaff = false;
		for(int i = 0; i < 10; i++)
		{
			staff[i] = empolyStaff((byte) 2);
			if(!isStar5)
			{
				if(staff[i].star == 5)
				{
					isStar5 = true;
				}
			}
			if(!isSpStaff)
			{
				if(staff[i].headPlayerId == 0)
				{
					isSpStaff = true;
				}
			}
		}

		// the eleventh draw is a guaranteed 5-star when the first ten brought none
		if(isSpStaff || isStar5 || coupon11CouponTime >= 2)
		{
			staff[10] = empolyStaff((byte) 2);
		} else
		{
			staff[10] = new Staff(Tool.getRandom(staff_PlayerStr.length), (byte) Ftool.GetRandomInt(1, 4), Staff.ROLE_NONE, baseMapManager, this);
			staff[10].setStar(5);
		}
		// Counted after the choice, so from the third eleven-draw on the eleventh draw is always
		// an ordinary type-2 draw.
		coupon11CouponTime++;
		RestTask.instance.checkTaskFinish(RestTask.Task_Type_11GetStaffTimes, 1);
		return staff;
	}

	/**
	 * Type 1 can give a three-star special staff member only while more than eight special ids
	 * remain; otherwise it gives a random id with a non-zero head and a star from getStar. Type 2
	 * uses a rising special chance described below. Any other type returns null.
	 */
	public Staff empolyStaff(byte empolyType)
	{
		Staff staff = null;
		empolyTime++;
		int[] remainSpStaff = getSpStaffRemain();
		int star = getStar(empolyType);
		if(empolyType == 1)
		{
			boolean isSp = Ftool.getRandomOdds(1);
			if(isSp && remainSpStaff.length > 8)
			{
				staff = new Staff(remainSpStaff[Ftool.GetRandomInt(remainSpStaff.length)], (byte) 0, Staff.ROLE_NONE, baseMapManager, this);
				staff.setStar(3);
			} else
			{
				int headId = Tool.getRandomIn(1, 4);
				staff = new Staff(Tool.getRandom(staff_PlayerStr.length), (byte) headId, Staff.ROLE_NONE, baseMapManager, this);
				staff.setStar(star);
			}
			RestTask.instance.checkTaskFinish(RestTask.Task_Type_ObtainStaffNumal, 1);
		} else if(empolyType == 2)
		{
			// The chance grows by 0.08 per draw without a special staff member and falls by 0.15
			// per special staff id already hired. Example: none hired after five misses gives 0.05
			// + 0.40 = 0.45; with two hired it is 0.15; the floor below keeps it positive.
			float value = 0.05f + 0.08f * couponEmpolyTime - 0.15f * (staff_PlayerStr.length - remainSpStaff.length);
			couponEmpolyTime++;
			if(value < 0.0001f)
			{
				value = 0.0001f;
			}
			float zsGl = Tool.getRandomFloat();
			if(zsGl < value && remainSpStaff.length > 0)
			{
				staff = new Staff(remainSpStaff[Ftool.GetRandomInt(remainSpStaff.length)], (byte) 0, Staff.ROLE_NONE, baseMapManager, this);
				staff.setStar(star);
				// A special result resets the growth, so the chance starts again at its base.
				couponEmpolyTime = 0;
			} else
			{
				int headId = Tool.getRandomIn(1, 4);
				staff = new Staff(Tool.getRandom(staff_PlayerStr.length), (byte) headId, Staff.ROLE_NONE, baseMapManager, this);
				staff.setStar(star);
			}
		}
		return staff;
	}

	/**
	 * Gives a five-star special staff member while any special id is left, otherwise a five-star
	 * ordinary one, and opens the hire detail view for it.
	 */
	public Staff rewardStaff()
	{
		int[] remainSpStaff = getSpStaffRemain();
		Staff staff;
		if(remainSpStaff.length > 0)
		{
			staff = new Staff(remainSpStaff[Ftool.GetRandomInt(remainSpStaff.length)], (byte) 0, Staff.ROLE_NONE, baseMapManager, this);
			staff.setStar(5);
		} else
		{
			staff = new Staff(Tool.getRandom(staff_PlayerStr.length), (byte) Ftool.GetRandomInt(1, 4), Staff.ROLE_NONE, baseMapManager, this);
			staff.setStar(5);
		}
		baseMapManager.restMap.hireStaff = new Staff[] { staff };
		baseMapManager.restMap.showHireId = 1;
		baseMapManager.restMap.showStaffDetails(staff, true, false);
		return staff;
	}

	/**
	 * Same draw as rewardStaff but without touching the hire view.
	 */
	public Staff rewardStaff2()
	{
		int[] remainSpStaff = getSpStaffRemain();
		Staff staff;
		if(remainSpStaff.length > 0)
		{
			staff = new Staff(remainSpStaff[Ftool.GetRandomInt(remainSpStaff.length)], (byte) 0, Staff.ROLE_NONE, baseMapManager, this);
			staff.setStar(5);
		} else
		{
			staff = new Staff(Tool.getRandom(staff_PlayerStr.length), (byte) Ftool.GetRandomInt(1, 4), Staff.ROLE_NONE, baseMapManager, this);
			staff.setStar(5);
		}
		return staff;
	}

	/**
	 * Type 1: a roll below 65 gives one star, below 95 two, otherwise three, so 65, 30 and 5
	 * percent of 100. Type 2: five stars with chance 0.05 + 0.03 per earlier miss, else four stars
	 * for a roll below 33 or three stars. Any other type gives one star.
	 */
	public int getStar(byte empolyType)
	{
		int r = 1;
		if(empolyType == 1)
		{
			int rand = Tool.getRandom(100);
			if(rand < 65)
			{
				r = 1;
			} else if(rand < 95)
			{
				r = 2;
			} else
			{
				r = 3;
			}
		} else if(empolyType == 2)
		{
			// After 32 misses the chance is 0.05 + 0.96 = 1.01, so a five-star is then certain.
			float value = 0.05f + 0.03f * star5StaffNum;
			if(Tool.getRandomFloat() < value)
			{
				star5StaffNum = 0;
				r = 5;
			} else
			{
				star5StaffNum++;
				r = (Tool.getRandom(100) < 33 ? 4 : 3);
			}
		}
		return r;
	}

	/**
	 * Returns, in ascending order, the staff ids for which no hired staff member has head 0.
	 */
	private int[] getSpStaffRemain()
	{
		boolean[] staffState = new boolean[staff_PlayerStr.length];
		int size = StaffVector.size();
		int i;
		for(i = 0; i < size; i++)
		{
			Staff staff = StaffVector.get(i);
			if(staff.headPlayerId == 0)
			{
				staffState[staff.playerId] = true;
			}
		}
		int length = 0;
		for(i = 0; i < staffState.length; i++)
		{
			if(staffState[i] == false)
			{
				length++;
			}
		}
		int[] remainSp = new int[length];
		int remainIndex = 0;
		for(i = 0; i < staffState.length; i++)
		{
			if(staffState[i] == false)
			{
				remainSp[remainIndex] = i;
				remainIndex++;
			}
		}
		return remainSp;
	}

	/**
	 * Checks total free slots only: true when occupied slots plus the group size fit in the queue,
	 * whether or not the free slots are next to each other.
	 */
	public boolean isCanLineUp(int gatherNum)
	{
		int CurrentLineUp = 0;

		for(int i = 0; i < pathWay.getListCell().length; i++)
		{
			if(listCustomer[i] != null)
			{
				CurrentLineUp++;
			}
		}
		return CurrentLineUp + gatherNum <= listCustomer.length;

	}

	/**
	 * Puts the customer in the first empty slot and returns its walk: the first two ListWay cells,
	 * a cell near the slot, then the slot itself. Returns null when the queue is full, so callers
	 * should check isCanLineUp first.
	 */
	public int[][] addLineUpPerson(Customer customer)
	{
		int[][] points;

		for(int i = 0; i < pathWay.getListCell().length; i++)
		{
			if(listCustomer[i] == null)
			{
				listCustomer[i] = customer;
				points = new int[4][2];
				points[0] = pathWay.getListWay()[0];
				points[1] = pathWay.getListWay()[1];
				points[2] = CoreTran.GetNearCell(pathWay.getListCell()[i][0], pathWay.getListCell()[i][1], 7);
				points[3] = pathWay.getListCell()[i];
				return points;
			}
		}
		System.err.println("出错了========================================================");
		return null;
	}

	/**
	 * Moves a customer whose actState is 6 into the free slot in front of it. Because the loop
	 * runs from the back, a moved customer is checked again at the next index and can advance
	 * several slots in one call, the last walk goal set winning.
	 */
	public void RunLineUp()
	{

		for(int i = pathWay.getListCell().length - 1; i > 0; i--)
		{
			if(listCustomer[i] != null && listCustomer[i - 1] == null && listCustomer[i].actState == 6)
			{
				listCustomer[i - 1] = listCustomer[i];
				listCustomer[i] = null;
				int[] geziPos = CoreTran.getGeziPos(pathWay.getListCell()[i - 1][0], pathWay.getListCell()[i - 1][1]);
				listCustomer[i - 1].toWalkGoal(geziPos[0], geziPos[1]);
				listCustomer[i - 1].NodeToGo(listCustomer[i - 1].CellX, listCustomer[i - 1].CellY, pathWay.getListCell()[i - 1][0], pathWay.getListCell()[i - 1][1]);
			}
		}
	}

	public boolean isLineCustomer()
	{
		for(int i = 0; i < listCustomer.length; i++)
		{
			if(listCustomer[i] != null)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Sends the first queued group in actState 6 out of the line along ListWay[2] then ListWay[0]:
	 * the group's head plus every queued member pointing to that head. Every queued entry now in
	 * actState 0 is then cleared, and only one group leaves per call.
	 */
	public void outList()
	{
		System.out.println("出列~~~");
		int[][] points = new int[2][2];
		points[0] = pathWay.getListWay()[2];
		points[1] = pathWay.getListWay()[0];
		int[][] mapPoint = getMapPointEnter(points);
		for(int i = 0; i < listCustomer.length; i++)
		{
			if(listCustomer[i] != null)
			{
				System.out.println("出列~~~" + i);
				if(listCustomer[i].actState == 6)
				{
					Customer head;
					if(listCustomer[i].head == null)
					{
						head = listCustomer[i];
					} else
					{
						head = listCustomer[i].head;
					}
					head.toWalktoGoal(mapPoint);
					head.setActState((byte) 0);

					for(int j = 0; j < listCustomer.length; j++)
					{
						if(listCustomer[j] != null && listCustomer[j].head == head)
						{
							listCustomer[j].toWalktoGoal(mapPoint);
							listCustomer[j].setActState((byte) 0);
						}
					}

					for(int j = 0; j < listCustomer.length; j++)
					{
						if(listCustomer[j] != null && listCustomer[j].actState == 0)
						{
							listCustomer[j] = null;
						}
					}
					return;
				}

			}
		}

	}

	/**
	 * Sends the customer off along a random ListLeaveWay route. If it is queued, its head and
	 * every queued member of the same group leave too, and queued entries with actState 1 are
	 * cleared.
	 */
	public void levelLine(Customer costomer)
	{
		int[][][] data = pathWay.getListLeaveWay();
		int[][] selData = data[Tool.getRandom(data.length)];
		costomer.leaveList(selData);
		for(int i = 0; i < listCustomer.length; i++)
		{
			if(costomer == listCustomer[i])
			{
				Customer head;
				if(costomer.head == null)
				{
					head = costomer;
				} else
				{
					head = costomer.head;
					head.leaveList(selData);
				}
				for(int j = 0; j < listCustomer.length; j++)
				{
					if(listCustomer[j] != null && listCustomer[j].head == head)
					{
						listCustomer[j].leaveList(selData);
					}
				}
				for(int j = 0; j < listCustomer.length; j++)
				{
					if(listCustomer[j] != null && listCustomer[j].actState == 1)
					{
						listCustomer[j] = null;
					}
				}
				return;
			}
		}
	}

	/**
	 * Spawns a group once CurrentFrame exceeds FrameOff. Rolls below 35 give a single customer,
	 * below 75 a pair, else four. With baseFlow 80 the next gap is Tool.getRandom(80) plus 40.
	 */
	private void RunCustomerOut()
	{
		if(CurrentFrame > FrameOff)
		{
			int personKind;
			int rand = Ftool.GetRandomInt(100);
			if(rand < PERSON_GROUP_TYPE_LONER)
			{
				personKind = 0;
			} else if(rand < PERSON_GROUP_TYPE_PAIR)
			{
				personKind = 1;
			} else
			{
				personKind = 2;
			}
			addCustomPerson(personGather[personKind]);
			CurrentFrame = 0;
			FrameOff = Tool.getRandom(baseFlow) + baseFlow / 2;
		} else
		{
			CurrentFrame++;
		}
	}

	public void addBusiness()
	{
		Business person = new Business(null, baseMapManager, this);

		person.goOnWork(0);
		sprite.addPerson(person);
	}

	/**
	 * Cumulative roll thresholds for RunCustomerOut: 35 percent singles, 40 percent pairs, the
	 * remaining 25 percent groups of four.
	 */
	private static final int PERSON_GROUP_TYPE_LONER = 35;
	private static final int PERSON_GROUP_TYPE_PAIR = 75;

	/**
	 * A group is special with odds 15. It enters to eat only when the matching attraction, scaled
	 * to 0..100, wins its roll and the hour lies in opening time; otherwise it walks a
	 * pass-through route. Members are created in order, each linked from the one before, the first
	 * becoming the group head.
	 */
	private void addCustomPerson(int CustomNum)
	{
		boolean isSpCustomer = false;
		float intoRestValue;
		isSpCustomer = Ftool.getRandomOdds(15);
		if(isSpCustomer)
		{
			intoRestValue = attractSp * 100;
		} else
		{
			intoRestValue = attractNormal * 100;
		}
		boolean isEat;
		if(Ftool.getRandomOdds(intoRestValue) && isRestOpen())
		{
			isEat = true;
		} else
		{
			isEat = false;
		}
		int[][] data;
		if(isEat)
		{
			int[][][] way = pathWay.getEnterRestWay();
			data = way[Tool.getRandom(way.length)];
		} else
		{
			int[][][] way = pathWay.getLeaveRestWay();
			data = way[Tool.getRandom(way.length)];
		}
		int[][] mapPoint = getMapPointEnter(data);
		// The walk direction of the first route step decides which way the members are spaced out
		// behind the first position.
		int Ori = CoreTran.getWalkOri(data[0][0], data[0][1], data[1][0], data[1][1]);
		float customPosx = mapPoint[0][0];
		float customPosy = mapPoint[0][1];
		Customer lastCustomer = null;
		Customer headCustomer = null;
		for(int i = 1; i <= CustomNum; i++)
		{
			lastCustomer = addCustom(mapPoint, data, i, CustomNum, isEat, Ori, customPosx, customPosy, lastCustomer, headCustomer, isSpCustomer);
			if(i == 1)
			{
				headCustomer = lastCustomer;
			}

		}
	}

	/**
	 * Scratch list reused by getSpCostomerId; it is cleared at the start of every call.
	 */
	Vector<Customer> vC = new Vector<Customer>();

	/**
	 * Uses a pooled special customer when one is wanted and free, otherwise a new ordinary one.
	 * Each member is placed 38 pixels across and 19 down or up per order step from the route start
	 * according to Ori; example: Ori 1 and order 2 gives x minus 76 and y plus 38. Any other Ori
	 * keeps the position passed in.
	 */
	private Customer addCustom(int[][] mapPoint, int[][] data, int CurOrder, int MaxOrder, boolean isEat, int Ori, float customPosx, float customPosy, Customer lastCust, Customer headCust, boolean isSpCustomer)
	{
		Customer customer;
		int spId = getSpCostomerId();
		if(!isSpCustomer || spId == -1)
		{
			customer = new Customer(baseMapManager, this);
			customer.setPlayer(false, -1);
		} else
		{
			customer = sp_comstomer[spId];
		}

		if(CurOrder == 1)
		{
			customer.setTeamCount(MaxOrder, headCust, CurOrder);
		} else
		{
			customer.setTeamCount(MaxOrder, headCust, CurOrder);
		}
		if(lastCust != null)
		{
			lastCust.setNext(customer);
		}
		switch(Ori)
		{
			case 1:
				customPosx = (mapPoint[0][0] - CurOrder * 38);
				customPosy = (mapPoint[0][1] + CurOrder * 19);
				break;
			case 2:
				customPosx = (mapPoint[0][0] + CurOrder * 38);
				customPosy = (mapPoint[0][1] - CurOrder * 19);
				break;
			case 3:
				customPosx = (mapPoint[0][0] + CurOrder * 38);
				customPosy = (mapPoint[0][1] + CurOrder * 19);
				break;
			case 4:
				customPosx = (mapPoint[0][0] - CurOrder * 38);
				customPosy = (mapPoint[0][1] - CurOrder * 19);
				break;
		}
		// actState 0 marks customers heading in to eat and 1 marks pass-through walkers, matching
		// the route chosen in addCustomPerson.
		if(isEat)
		{
			customer.setActState((byte) 0);
		} else
		{
			customer.setActState((byte) 1);
		}
		customer.setPosition((int) customPosx, (int) customPosy);
		customer.caleCell();
		customer.toWalktoGoal(mapPoint);
		customer.isExist = true;
		sprite.addPerson(customer);
		return customer;
	}

	/**
	 * Converts each cell pair of a route into its map position with CoreTran.getGeziPos, keeping
	 * the order of the route.
	 */
	public int[][] getMapPointEnter(int[][] data)
	{
		int[][] mapPoint = new int[data.length][2];
		for(int i = 0; i < mapPoint.length; i++)
		{
			mapPoint[i] = CoreTran.getGeziPos(data[i][0], data[i][1]);
		}
		return mapPoint;
	}

	public void welcomeGreetPerson()
	{
		int size = StaffVector.size();
		for(int i = 0; i < size; i++)
		{
			if(StaffVector.get(i).RoleState == Staff.ROLE_GREET)
			{
				StaffVector.get(i).welcome();
			}
		}
	}

	public void byeGreetPerson()
	{
		int size = StaffVector.size();
		for(int i = 0; i < size; i++)
		{
			if(StaffVector.get(i).RoleState == Staff.ROLE_GREET)
			{
				StaffVector.get(i).goodbye();
			}
		}
	}

	/**
	 * Greet cells per mission, two for missions 0 and 1 and four for missions 2 and 3;
	 * Map1GreetOri holds the facing value for each one in the same order.
	 */
	private final int[][][] MapGreetPos = new int[][][] { { { 11, 24 }, { 9, 27 } }, { { 13, 29 }, { 12, 32 } }, { { 16, 30 }, { 14, 33 }, { 15, 29 }, { 14, 32 } }, { { 19, 44 }, { 17, 47 }, { 18, 43 }, { 17, 46 } } };
	private final int[][] Map1GreetOri = new int[][] { { 2, 1 }, { 2, 1 }, { 2, 1, 2, 1 }, { 2, 1, 2, 1 } };

	/**
	 * Returns the facing value when the cell is one of this mission's greet cells, otherwise -1.
	 */
	public int isArriveGoal(int cellx, int celly)
	{
		int size = MapGreetPos[mission].length;
		for(int j = 0; j < size; j++)
		{

			if(cellx == MapGreetPos[mission][j][0] && celly == MapGreetPos[mission][j][1])
			{

				return Map1GreetOri[mission][j];
			}
		}
		return -1;
	}

	/**
	 * Returns null for an id outside this mission's greet list instead of throwing.
	 */
	public int[] getGreetPos(int id)
	{
		int LocationSize = MapGreetPos[mission].length;
		int[] pos;
		if(id < 0 || id >= LocationSize)
		{
			System.err.println("接待位置 越界");
			pos = null;
		} else
		{
			pos = MapGreetPos[mission][id];
		}
		return pos;
	}

	public int[][] getGreetPos()
	{
		return MapGreetPos[mission];
	}

	/**
	 * Counts head-0 staff in the StaffVector of baseMapManager.peronHandler rather than reading
	 * this object's list directly.
	 */
	public int getSpStaffNum()
	{
		int n = 0;
		Vector<Staff> sVector = baseMapManager.peronHandler.getStaffVector();
		for(int i = 0; i < sVector.size(); i++)
		{
			if(sVector.get(i).headPlayerId == 0)
			{
				n++;
			}
		}
		return n;
	}

	/**
	 * Returns the index of the first greet position no greeter holds, or -1 when all are taken.
	 */
	public int isHaveEnoughCell()
	{
		int result = -1;
		boolean[] isExist = new boolean[MapGreetPos[mission].length];
		int length = StaffVector.size();
		int i;
		for(i = 0; i < length; i++)
		{
			if(StaffVector.get(i).RoleState == Staff.ROLE_GREET)
			{
				int id = StaffVector.get(i).GreetPosId;
				isExist[id] = true;
			}
		}
		for(i = 0; i < isExist.length; i++)
		{
			if(!isExist[i])
			{
				result = i;
				break;
			}
		}
		return result;
	}

	public Vector<Staff> getStaffVector()
	{
		return StaffVector;
	}

	/**
	 * Zero unless at least one cook and one waiter are working. Otherwise 1 + (-0.006 * (n /
	 * mission - 10)^2 + 0.1) / 100 with n working staff, peaking at n / mission = 10. Example:
	 * mission 2 with 20 working staff gives 1.001. The mission argument hides the field.
	 */
	public float getStaffNumBuff(int mission)
	{
		float staffNum = 0f;
		boolean isHaveWaiter = false;
		boolean isHaveCook = false;
		float buff = 0f;
		int size = StaffVector.size();
		for(int i = 0; i < size; i++)
		{
			Staff staff = StaffVector.get(i);
			if(staff.RoleState == Staff.ROLE_COOK)
			{
				isHaveCook = true;
			} else if(staff.RoleState == Staff.ROLE_WAITER)
			{
				isHaveWaiter = true;
			}
			if(staff.RoleState != Staff.ROLE_NONE)
			{
				staffNum++;
			}
		}
		if(isHaveCook && isHaveWaiter)
		{
			buff = (float) (1.0 + (-0.006 * ((staffNum / mission - 10) * (staffNum / mission - 10)) + 0.1f) / 100.0);
		} else
		{
			buff = 0f;
		}

		return buff;
	}

	/**
	 * Uses the average total property p of working staff: (104 - 2400 / (21p)) / 100. Example: p =
	 * 100 gives (104 - 1.143) / 100, about 1.029; zero when nobody works.
	 */
	public float getStaffProBuff()
	{
		float property = 0f;
		int workStaff = 0;
		int size = StaffVector.size();
		for(int i = 0; i < size; i++)
		{
			Staff staff = StaffVector.get(i);
			if(staff.RoleState != Staff.ROLE_NONE)
			{
				property += staff.getTotleProperty();
				workStaff++;
			}
		}
		float buff;
		if(workStaff == 0)
		{
			buff = 0;
		} else
		{
			// 21 * property is a float, so the division is done in floating point even though 2400
			// is an int.
			buff = ((float) ((-2400 / (21 * property / workStaff) + 104) / 100f));
			System.out.println("buff======" + buff);
		}
		return buff;
	}

	/**
	 * Counts staff per RoleState value, mapping states 1, 2, 3 and 4 to slots 0, 2, 1 and 3; other
	 * states are not counted.
	 */
	public int[] getStaffRole()
	{
		int role[] = new int[4];
		int size = StaffVector.size();
		for(int i = 0; i < size; i++)
		{
			int roleState = StaffVector.get(i).RoleState;
			switch(roleState)
			{
				case 1:
					role[0]++;
					break;
				case 2:
					role[2]++;
					break;
				case 3:
					role[1]++;
					break;
				case 4:
					role[3]++;
					break;
			}
		}
		return role;
	}

	public void removePerson(Staff staff)
	{
		StaffVector.remove(staff);
		sprite.remPerson(staff);
	}

	/**
	 * A pending waiter task goes to the free waiter (actState 8) nearest the menu pick-up point; a
	 * pending cook task goes to a random free cook. With nobody free the task stays in its field
	 * and is offered again next frame, so it is not lost.
	 */
	private void RunWaiterSystem()
	{
		if(waiterTask == null)
		{
			waiterTask = baseMapManager.restaurant.takeOutWaiterTask();
		}
		if(waiterTask != null)
		{
			int size = StaffVector.size();
			Vector<Staff> doStaff = new Vector<Staff>();
			for(int i = 0; i < size; i++)
			{
				Staff staff = StaffVector.get(i);
				if(staff.RoleState == Staff.ROLE_WAITER)
				{
					if(staff.actState == 8)
					{
						doStaff.add(staff);
					}
				}
			}
			size = doStaff.size();
			int[] dis = new int[size];
			// Starting from the largest int makes the first waiter checked the nearest so far;
			// ties keep the earlier waiter.
			int DisT = Integer.MAX_VALUE;
			int id = 0;
			// the free waiter nearest to the menu pick-up point takes the task
			for(int i = 0; i < size; i++)
			{
				dis[i] = Tool.getDistanceI(doStaff.get(i).pos.x, doStaff.get(i).pos.y, kitchen.takeMenuPos[0], kitchen.takeMenuPos[1]);
				if(dis[i] < DisT)
				{
					DisT = dis[i];
					id = i;
				}
			}
			if(size > 0)
			{
				doStaff.get(id).DoWaiterTask(waiterTask);
				waiterTask = null;
			}
		}

		if(cookTask == null)
		{
			cookTask = baseMapManager.restaurant.takeOutCookTask();
		}
		if(cookTask != null)
		{
			Vector<Staff> doStaff = new Vector<Staff>();
			int size = StaffVector.size();
			for(int i = 0; i < size; i++)
			{
				Staff cook = StaffVector.get(i);
				if(cook.RoleState == Staff.ROLE_COOK)
				{
					if(cook.actState == 8)
					{
						doStaff.add(cook);
					}
				}
			}
			size = doStaff.size();
			if(size > 0)
			{
				doStaff.get(Tool.getRandom(size)).DoCookTask(cookTask);
				cookTask = null;
			}
		}
	}

	/**
	 * Ends the working day: desks are released, tasks dropped, customers of state type 1 are sent
	 * off along a list leave route, staff go off duty, and wages are paid unless this is a friend
	 * cafe.
	 */
	public void offDuty()
	{
		isWorkTime = false;
		RestMapManager.inform.addMessage(Lan.restTip[1], 0xffffff);
		baseMapManager.boardManager.releaseDesk();
		clearAllTask();
		FairyPerson[] person = sprite.getPersonList();
		for(int i = 0; i < person.length; i++)
		{
			if(person[i] instanceof Customer)
			{
				Customer costomer = (Customer) person[i];
				if(costomer.getStateType() == 1)
				{
					int[][][] data = pathWay.getListLeaveWay();
					int[][] selData = data[Tool.getRandom(data.length)];
					costomer.leaveList(selData);
				}
			} else if(person[i] instanceof Staff)
			{
				((Staff) person[i]).offDuty();
			}
		}

		if(!RestMapManager.instance.isFriendCafe())
		{
			int payMoney = getStaffPayMoney();
			RestData.instance.reduceGold(payMoney, (byte) 2);
		}
	}

	/**
	 * Sums the price of every hired staff member, including those with ROLE_NONE.
	 */
	public int getStaffPayMoney()
	{
		int payMoney = 0;
		int size = StaffVector.size();
		for(int i = 0; i < size; i++)
		{
			payMoney += StaffVector.get(i).getPrice();
		}
		return payMoney;
	}

	/**
	 * Clears staff from the scene and re-adds only those with a role, passing each its list index;
	 * cooks then look for their kitchen spot. isWorkTime is set last, after attraction is updated
	 * and the event is raised.
	 */
	public void goOnDuty()
	{
		RestMapManager.inform.addMessage(Lan.restTip[0], -1);
		sprite.clearStaff();
		for(int i = 0; i < StaffVector.size(); i++)
		{
			Staff stf = StaffVector.get(i);
			if(stf.RoleState != Staff.ROLE_NONE)
			{
				stf.goOnWork(i);
				sprite.addPerson(stf);
				if(stf.RoleState == Staff.ROLE_COOK)
				{
					baseMapManager.logicdata.findKit(stf);
				}
			}
		}

		updataAdEffect();

		RestMapManager.caleEvent(0, 0, 9, null);

		isWorkTime = true;
	}

	/**
	 * Popularity is capped at 100000 and bends satisfaction with -0.01 * (popular / 2000 - 50)^2
	 * in integer division: 0 at 100000 and -25 at 0. Satisfaction then adds 80 and 0.025 times
	 * comfort plus total charm.
	 */
	public void updataAdEffect()
	{
		int popular = RestData.instance.getPopularBuff();
		if(popular >= 100000)
		{
			popular = 100000;
		}

		float tempValue = (float) (-0.01f * Math.pow((popular / 2000 - 50), 2));

		double satisfaction = 80 + tempValue + (0.025f * (baseMapManager.boardManager.getComfortValue() + getTotleGlamour()));

		System.out.println(-0.01f * Math.pow((popular / 200 - 50), 2) + "===================================" + (80 + (0.025f * (baseMapManager.boardManager.getComfortValue() + getTotleGlamour()))));

		// With no advert result both advert terms count as zero.
		int[] adEffect = RestData.instance.useAdEffect();

		if(adEffect == null)
			adEffect = new int[2];

		System.out.println("satisfaction=======  " + satisfaction + "    " + adEffect[0] + "   " + adEffect[1]);

		// Each attraction adds 0.3 times its advert value to satisfaction; values over 1 are cut
		// to 1 and negative values become 0.5. Example: popularity 0 with no comfort, charm or
		// advert gives 55, cut to 1.
		attractNormal = (float) (adEffect[0] * 0.3f + satisfaction);
		attractSp = (float) (adEffect[1] * 0.3f + satisfaction);

		System.out.println("attractNormal  attractsp =======    " + attractNormal + "  " + attractSp);

		if(attractNormal > 1f)
		{
			attractNormal = 1f;
		}
		if(attractSp > 1f)
		{
			attractSp = 1f;
		}
		if(attractNormal < 0f)
		{
			attractNormal = 0.5f;
		}
		if(attractSp < 0f)
		{
			attractSp = 0.5f;
		}
	}

	/**
	 * Integer average charm of greeters only; 0 when there are no staff or no greeters.
	 */
	public int getAverageGlamour()
	{
		int i =0;
		if(StaffVector.size() > 0)
		{
			int value = 0;
			int greetNum = 0;
			for(int j = 0; j < StaffVector.size(); j++)
			{
				Staff stf = StaffVector.get(j);
				if(stf.RoleState == Staff.ROLE_GREET)
				{
					value += stf.Charm;
					greetNum++;
				}
			}
			if(greetNum != 0)
			{
				i = value / greetNum;
			}
			return i;
		} else
			return i;
	}

	/**
	 * Sums charm over staff that hold a role, the figure updataAdEffect adds to comfort.
	 */
	public int getTotleGlamour()
	{
		int value;
		if(StaffVector.size() <= 0)
		{
			value = 0;
		} else
		{
			value = 0;
			for(int i = 0; i < StaffVector.size(); i++)
			{
				Staff stf = StaffVector.get(i);
				if(stf.RoleState != Staff.ROLE_NONE)
					value += stf.Charm;
			}
		}
		return value;
	}

	/**
	 * Integer averages of charm, artistry and speed over every hired staff member, including those
	 * without a role; all zero when nobody is hired.
	 */
	public int[] getTotleProperty()
	{
		int[] temp = new int[3];
		if(StaffVector.size() > 0)
		{
			for(int i = 0; i < StaffVector.size(); i++)
			{
				Staff stf = StaffVector.get(i);
				temp[0] += stf.Charm;
				temp[1] += stf.CArtistry;
				temp[2] += stf.CSpeed;
			}
			temp[0] = temp[0] / StaffVector.size();
			temp[1] = temp[1] / StaffVector.size();
			temp[2] = temp[2] / StaffVector.size();
		}
		return temp;
	}

	public boolean isWorkTime()
	{
		return isWorkTime;
	}

	/**
	 * Starts the day's spawning from scratch at the mission's base gap and opens the door.
	 */
	public void initToday()
	{
		shouldCloseDoor = false;
		currentDealy--;
		baseFlow = RestLv1Flow[mission];
		CurrentFrame = 0;
		FrameOff = 0;
		baseMapManager.logicdata.OpenDoor();
	}

	/**
	 * Each morning staff go on duty first, then spawning and the door are reset.
	 */
	@Override
	public void monring()
	{
		goOnDuty();
		initToday();
	}

	@Override
	public void noon()
	{

	}

	@Override
	public void afternoon()
	{

	}

	@Override
	public void night()
	{

	}

	/**
	 * Hourly staff updates happen only during work time.
	 */
	@Override
	public void hour(int hour)
	{
		if(isWorkTime)
		{
			int size = StaffVector.size();
			for(int i = 0; i < size; i++)
			{
				StaffVector.get(i).runModeHour();
			}
		}
	}

	/**
	 * A gap of 10000 frames all but stops new arrivals after midnight.
	 */
	@Override
	public void midnight()
	{
		baseFlow = 10000;
	}

	/**
	 * Closes for the night: staff go off duty, arrivals stop, and RunLogic closes the door once
	 * the floor is empty.
	 */
	@Override
	public void allnight()
	{
		offDuty();
		baseFlow = 1000000;
		shouldCloseDoor = true;
	}

	/**
	 * Open from hour 6 through hour 20, both included; outside that range spawned groups only pass
	 * by.
	 */
	public boolean isRestOpen()
	{
		return RestTimeHandler.getInstance().getHour() >= 6 && RestTimeHandler.getInstance().getHour() <= 20;
	}

	@Override
	public void month(int month)
	{

	}

	// -------------------存档模块-------------------

	public void saveGame(DataBase dataBase)
	{
		// loadGame reads these values back in exactly this order, so both methods must change
		// together.
		dataBase.putBool(isWorkTime);
		dataBase.putInt(baseFlow);
		dataBase.putInt(mission);
		dataBase.putInt(CurrentFrame);
		dataBase.putInt(FrameOff);

		dataBase.putInt(empolyTime);
		dataBase.putInt(couponEmpolyTime);
		dataBase.putInt(coupon11CouponTime);
		dataBase.putInt(star5StaffNum);

		dataBase.putFloat(attractNormal);
		dataBase.putFloat(attractSp);
		dataBase.putBool(shouldCloseDoor);
		
		dataBase.putInt(currentDealy);

		// Writes 21 staff rows of the store record, each with every head's unlock flag and star;
		// loadGame reads the same 21 rows.
		for(int i = 0; i < 21; i++)
		{
			for(int j = 0; j < storeStaff[i].length; j++)
			{
				dataBase.putInt(storeStaff[i][j][0]);
				dataBase.putInt(storeStaff[i][j][1]);
			}
		}

		// The queue is written as its size, then per slot a presence flag followed by the
		// customer's ObjectId when present.
		int size = listCustomer.length;

		dataBase.putInt(size);
		for(int i = 0; i < size; i++)
		{
			if(listCustomer[i] != null)
			{
				dataBase.putBool(true);
				dataBase.putInt(listCustomer[i].ObjectId);

			} else
			{
				dataBase.putBool(false);
			}
		}
		size = StaffVector.size();
		dataBase.putInt(size);
		for(int i = 0; i < size; i++)
		{
			StaffVector.get(i).save(dataBase);
		}

		if(waiterTask == null)
		{
			dataBase.putBool(false);
		} else
		{
			dataBase.putBool(true);
			waiterTask.saveGame(dataBase);
		}

		if(cookTask == null)
		{
			dataBase.putBool(false);
		} else
		{
			dataBase.putBool(true);
			cookTask.saveGame(dataBase);
		}
	}

	/**
	 * Mirrors saveGame field by field. Queue slots are kept only as ids in listFlag, so seatById
	 * must run after customers exist again; each loaded staff member gets its list index as
	 * ObjectId.
	 */
	public void loadGame(DataInputStream din) throws Exception
	{
		StaffVector.clear();
		isWorkTime = din.readBoolean();
		baseFlow = din.readInt();
		mission = din.readInt();
		CurrentFrame = din.readInt();
		FrameOff = din.readInt();
		empolyTime = din.readInt();
		couponEmpolyTime = din.readInt();
		coupon11CouponTime = din.readInt();
		star5StaffNum = din.readInt();

		attractNormal = din.readFloat();
		attractSp = din.readFloat();
		shouldCloseDoor = din.readBoolean();
		currentDealy = din.readInt();

		for(int i = 0; i < 21; i++)
		{
			for(int j = 0; j < storeStaff[i].length; j++)
			{
				storeStaff[i][j][0] = din.readInt();
				storeStaff[i][j][1] = din.readInt();
			}
		}

		int size = din.readInt();
		listFlag = new int[size];
		for(int i = 0; i < size; i++)
		{
			// The flag read here is true when a customer id follows.
			boolean isNull = din.readBoolean();
			if(isNull)
			{
				listFlag[i] = din.readInt();
			} else
			{
				listFlag[i] = -1;
			}
		}

		size = din.readInt();
		for(int i = 0; i < size; i++)
		{
			Staff staff = new Staff(baseMapManager, this);
			staff.load(din);
			staff.ObjectId = i;
			StaffVector.add(staff);
		}

		boolean isExist = din.readBoolean();
		if(isExist)
		{
			waiterTask = new RestaurantSys.TaskWaiter();
			waiterTask.loadGame(din);
		} else
		{
			waiterTask = null;
		}

		isExist = din.readBoolean();
		if(isExist)
		{
			cookTask = new RestaurantSys.TaskCook();
			cookTask.loadGame(din);
		} else
		{
			cookTask = null;
		}
	}

	/**
	 * Writes the store record with its two dimensions first, then each staff member's save2 data,
	 * then four false flags that loadGame2 reads and skips.
	 */
	public void saveGame2(DataBase dataBase)
	{
		int storeLength = storeStaff.length;
		int storeRow = storeStaff[0].length;
		dataBase.putInt(storeLength);
		dataBase.putInt(storeRow);
		for(int i = 0; i < storeLength; i++)
		{
			for(int j = 0; j < storeRow; j++)
			{
				dataBase.putInt(storeStaff[i][j][0]);
				dataBase.putInt(storeStaff[i][j][1]);
			}
		}

		int size = StaffVector.size();
		dataBase.putInt(size);
		for(int i = 0; i < size; i++)
		{
			StaffVector.get(i).save2(dataBase);
		}
		dataBase.putBool(false);
		dataBase.putBool(false);
		dataBase.putBool(false);
		dataBase.putBool(false);
	}

	/**
	 * Store rows are read into the existing storeStaff using the saved dimensions, so those may
	 * not exceed the current ones. load2 is applied by index to staff already in StaffVector,
	 * which must hold at least the saved count.
	 */
	public void loadGame2(DataInputStream din) throws Exception
	{
		int length = storeStaff.length;
		int length1 = storeStaff[0].length;
		int storeLength = din.readInt();
		int storeRow = din.readInt();
		for(int i = 0; i < storeLength; i++)
		{
			for(int j = 0; j < storeRow; j++)
			{
				storeStaff[i][j][0] = din.readInt();
				storeStaff[i][j][1] = din.readInt();
			}
		}

		int size = din.readInt();
		for(int i = 0; i < size; i++)
		{
			StaffVector.get(i).load2(din);
		}
		din.readBoolean();
		din.readBoolean();
		din.readBoolean();
		din.readBoolean();
	}

	/**
	 * Rebuilds the queue from listFlag by looking up each id among the scene's customers; a lookup
	 * failure is printed and leaves the remaining slots empty. The pending tasks then rebind their
	 * own object references.
	 */
	public void seatById()
	{
		System.out.println("personhandler--");
		try
		{
			listCustomer = new Customer[listFlag.length];
			for(int i = 0; i < listFlag.length; i++)
			{
				if(listFlag[i] != (-1))
				{
					listCustomer[i] = (Customer) baseMapManager.spriteManager.getObjectIds(listFlag[i], SpriteManager.PERSON_CUSTOMER);
				}
			}
		} catch(Exception e)
		{
			e.printStackTrace();
		}
		if(cookTask != null)
		{
			cookTask.seatByObjId();
		}
		if(waiterTask != null)
		{
			waiterTask.seatByObjId();
		}
	}

	/**
	 * Renumbers ObjectId to each staff member's current list index, the ids saveGame writes.
	 */
	public void sortStaffId()
	{
		int size = StaffVector.size();
		for(int i = 0; i < size; i++)
		{
			StaffVector.get(i).ObjectId = i;
		}
	}

	// -------------------存档模块（结束）-------------------

	public class Kitchen
	{
		/**
		 * Cell where waiters pick up finished orders; takeMenuPos holds its map position.
		 */
		private int[] takeMenuCell;

		/**
		 * Map position of takeMenuCell, recomputed by loadMission and used by RunWaiterSystem to
		 * pick the nearest waiter.
		 */
		public int[] takeMenuPos = new int[2];
		private int[] putMenuCell;
		/**
		 * One entry per cook slot, holding the cell x, the cell y and a third value; the array
		 * length is the number of cooks a mission allows.
		 */
		private int[][] CookCell;
		private int[][] restAreaCell;
		private int[][] kitchenAreaCell;

		/**
		 * Fills the kitchen layout for missions 0 to 3; any other value keeps the previous arrays.
		 */
		public void loadMission(int mission)
		{
			switch(mission)
			{
				case 0:
					putMenuCell = new int[] { 7, 14 };
					takeMenuCell = new int[] { 7, 17 };
					CookCell = new int[][] { { 7, 10, 2 }, { 7, 11, 2 } };
					restAreaCell = new int[][] { { 8, 30 }, { 1, 17 }, { 6, 7 }, { 13, 20 } };
					kitchenAreaCell = new int[][] { { 7, 16 }, { 4, 11 }, { 6, 7 }, { 9, 12 } };
					break;
				case 1:
					putMenuCell = new int[] { 9, 15 };
					takeMenuCell = new int[] { 10, 18 };
					CookCell = new int[][] { { 9, 10, 2 }, { 9, 11, 2 } };
					restAreaCell = new int[][] { { 10, 36 }, { 2, 20 }, { 8, 7 }, { 16, 23 } };
					kitchenAreaCell = new int[][] { { 9, 18 }, { 6, 12 }, { 8, 7 }, { 11, 13 } };
					break;
				case 2:
					putMenuCell = new int[] { 11, 13 };
					takeMenuCell = new int[] { 12, 16 };
					CookCell = new int[][] { { 11, 8, 2 }, { 10, 7, 2 }, { 9, 10, 1 }, { 9, 11, 1 } };
					restAreaCell = new int[][] { { 11, 39 }, { 2, 20 }, { 10, 4 }, { 19, 23 } };
					kitchenAreaCell = new int[][] { { 10, 17 }, { 7, 10 }, { 10, 4 }, { 13, 11 } };
					break;
				case 3:
					putMenuCell = new int[] { 13, 24 };
					takeMenuCell = new int[] { 13, 27 };
					CookCell = new int[][] { { 12, 17, 2 }, { 13, 18, 2 }, { 11, 20, 1 }, { 11, 21, 1 } };
					restAreaCell = new int[][] { { 13, 57 }, { 2, 33 }, { 12, 14 }, { 23, 36 } };
					kitchenAreaCell = new int[][] { { 12, 27 }, { 9, 20 }, { 12, 14 }, { 15, 21 } };
					break;
			}
			takeMenuPos = CoreTran.getGeziPos(takeMenuCell[0], takeMenuCell[1]);
		}

		public int[] getTakeMenuCell()
		{
			return takeMenuCell;
		}

		public int[] getPutMenuCell()
		{
			return putMenuCell;
		}

		/**
		 * Marks the slots held by hired cooks and returns the first free slot index, or -1 when
		 * every slot is taken, for example once both slots of mission 0 are used.
		 */
		public int getCookCell()
		{
			int[] flag = new int[CookCell.length];
			int size = StaffVector.size();
			int i;
			for(i = 0; i < size; i++)
			{
				if(StaffVector.get(i).RoleState == Staff.ROLE_COOK)
				{
					if(StaffVector.get(i).isHire)
					{
						flag[StaffVector.get(i).CookCell_Id] = 1;
					}
				}
			}
			for(i = 0; i < flag.length; i++)
			{
				if(flag[i] == 0)
				{
					return i;
				}
			}
			return -1;
		}

		public int[] getCookCell(int id)
		{
			return CookCell[id];
		}

		public int[][] getRestAreaCell()
		{
			return restAreaCell;
		}

		public int[][] getKitchenAreaCell()
		{
			return kitchenAreaCell;
		}

		/**
		 * Converts the cell and the kitchen area corners with CoreTran.switchToDirect and checks
		 * the result lies between corner 2 as the minimum and corner 0 as the maximum on both
		 * axes. The area is read through BaseMapManager.instance rather than this Kitchen.
		 */
		public boolean isInKitChar(int cellx, int celly)
		{
			int[][] restAreaCell = BaseMapManager.instance.peronHandler.kitchen.getKitchenAreaCell();
			int[] goal = CoreTran.switchToDirect(cellx, celly);
			int[] r1 = CoreTran.switchToDirect(restAreaCell[0][0], restAreaCell[0][1]);
			int[] r3 = CoreTran.switchToDirect(restAreaCell[2][0], restAreaCell[2][1]);
			if(goal[0] < r3[0] || goal[0] > r1[0])
			{
				return false;
			} else if(goal[1] < r3[1] || goal[1] > r1[1])
			{
				return false;
			}
			return true;
		}
	}

	public class PathWay
	{
		/**
		 * Entry routes as lists of cells; the last cell of each route is where a waiter is placed
		 * by initStaffPosition.
		 */
		private int[][][] EnterRestWay;

		/**
		 * Routes for groups that walk past without entering.
		 */
		private int[][][] LeaveRestWay;

		/**
		 * Queue slot cells, front first, matching listCustomer's indexes.
		 */
		private int[][] ListCell;

		/**
		 * Three cells: entries 0 and 1 lead into the queue and entries 2 then 0 lead a group out
		 * of it.
		 */
		private int[][] ListWay;

		/**
		 * Routes a customer takes when it leaves the queue or the restaurant closes.
		 */
		private int[][][] ListLeaveWay;

		public int[][] miss1LineCell = { { 10, 29 }, { 10, 30 }, { 9, 31 }, { 9, 32 }, { 8, 33 } };

		/**
		 * First coordinate of one entry-route cell after CoreTran.switchToDirect, set per mission.
		 */
		public int WayCellX = 0;

		public int[][][] getEnterRestWay()
		{
			return EnterRestWay;
		}

		public int[][][] getLeaveRestWay()
		{
			return LeaveRestWay;
		}

		public int[][][] getListLeaveWay()
		{
			return ListLeaveWay;
		}

		public int[][] getListWay()
		{
			return ListWay;
		}

		public int[][] getListCell()
		{
			return ListCell;
		}

		/**
		 * Loads the routes and queue cells for missions 0 to 3; the number of queue cells sets the
		 * queue length, from 5 for mission 0 up to 11 for mission 3.
		 */
		public void loadMission(int mission)
		{
			switch(mission)
			{
				case 0:
					EnterRestWay = new int[][][] { { { 15, 22 }, { 12, 28 }, { 11, 26 } }, { { 0, 20 }, { 8, 36 }, { 11, 29 }, { 10, 27 } } };
					LeaveRestWay = new int[][][] { { { 0, 20 }, { 8, 36 }, { 15, 22 } }, { { 15, 22 }, { 8, 36 }, { 0, 20 } } };
					ListLeaveWay = new int[][][] { { { 15, 22 } }, { { 8, 36 }, { 0, 20 } } };
					ListWay = new int[][] { { 10, 27 }, { 11, 29 }, { 11, 28 } };
					miss1LineCell = new int[][] { { 10, 29 }, { 10, 30 }, { 9, 31 }, { 9, 32 }, { 8, 33 } };
					ListCell = miss1LineCell;
					WayCellX = CoreTran.switchToDirect(12, 28)[0];
					break;
				case 1:
					EnterRestWay = new int[][][] { { { 18, 28 }, { 15, 34 }, { 13, 31 } }, { { 0, 24 }, { 10, 44 }, { 14, 35 }, { 13, 32 } }, { { 17, 58 }, { 10, 44 }, { 14, 35 }, { 13, 32 } } };
					LeaveRestWay = new int[][][] { { { 17, 58 }, { 0, 24 } }, { { 0, 24 }, { 17, 58 } }, { { 17, 58 }, { 10, 44 }, { 18, 28 } }, { { 18, 28 }, { 10, 44 }, { 17, 58 } }, { { 0, 24 }, { 10, 44 }, { 18, 28 } } };
					ListLeaveWay = new int[][][] { { { 18, 28 } }, { { 10, 44 }, { 17, 58 } }, { { 10, 44 }, { 0, 24 } } };
					ListWay = new int[][] { { 13, 32 }, { 14, 34 }, { 13, 33 } };
					miss1LineCell = new int[][] { { 13, 34 }, { 12, 35 }, { 12, 36 }, { 11, 37 }, { 11, 38 }, { 10, 39 }, { 10, 40 } };
					ListCell = miss1LineCell;
					WayCellX = CoreTran.switchToDirect(14, 35)[0];
					break;
				case 2:
					EnterRestWay = new int[][][] { { { 21, 28 }, { 17, 35 }, { 15, 31 } }, { { 21, 66 }, { 11, 47 }, { 17, 36 }, { 15, 32 } }, { { 1, 68 }, { 17, 36 }, { 15, 32 } }, { { 0, 24 }, { 11, 47 }, { 17, 36 }, { 15, 32 } } };
					LeaveRestWay = new int[][][] { { { 21, 66 }, { 11, 47 }, { 21, 28 } }, { { 21, 66 }, { 11, 47 }, { 1, 68 } }, { { 21, 66 }, { 0, 24 } }, { { 1, 68 }, { 21, 28 } }, { { 1, 68 }, { 11, 47 }, { 0, 24 } }, { { 0, 24 }, { 11, 47 }, { 21, 28 } }, { { 21, 28 }, { 11, 47 }, { 21, 66 } }, { { 1, 68 }, { 11, 47 }, { 21, 66 } }, { { 0, 24 }, { 21, 66 } }, { { 21, 28 }, { 1, 68 } }, { { 0, 24 }, { 11, 47 }, { 1, 68 } },
							{ { 21, 28 }, { 11, 47 }, { 0, 24 } } };
					ListLeaveWay = new int[][][] { { { 21, 28 } }, { { 11, 47 }, { 0, 24 } }, { { 11, 47 }, { 21, 66 } }, { { 11, 47 }, { 1, 68 } } };
					ListWay = new int[][] { { 15, 32 }, { 16, 35 }, { 16, 34 } };
					miss1LineCell = new int[][] { { 15, 35 }, { 15, 36 }, { 14, 37 }, { 14, 38 }, { 13, 39 }, { 13, 40 }, { 12, 41 }, { 12, 42 }, { 11, 43 } };
					ListCell = miss1LineCell;
					WayCellX = CoreTran.switchToDirect(17, 35)[0];
					break;
				case 3:
					EnterRestWay = new int[][][] { { { 26, 38 }, { 20, 49 }, { 19, 46 } }, { { 23, 82 }, { 13, 63 }, { 20, 50 }, { 18, 47 } }, { { 4, 82 }, { 20, 50 }, { 18, 47 } }, { { 0, 36 }, { 13, 63 }, { 20, 50 }, { 18, 47 } } };
					LeaveRestWay = new int[][][] { { { 23, 82 }, { 0, 36 } }, { { 23, 82 }, { 13, 63 }, { 4, 82 } }, { { 23, 82 }, { 13, 63 }, { 26, 38 } }, { { 4, 82 }, { 26, 38 } }, { { 4, 82 }, { 13, 63 }, { 0, 36 } }, { { 0, 36 }, { 13, 63 }, { 26, 38 } }, { { 0, 36 }, { 23, 82 } }, { { 4, 82 }, { 13, 63 }, { 23, 82 } },
							{ { 26, 38 }, { 13, 63 }, { 23, 82 } }, { { 26, 38 }, { 4, 82 } }, { { 0, 36 }, { 13, 63 }, { 4, 82 } }, { { 26, 38 }, { 13, 63 }, { 0, 36 } }, { { 16, 0 }, { 0, 32 } }, { { 16, 0 }, { 12, 8 }, { 26, 36 } }, { { 0, 32 }, { 16, 0 } }, { { 26, 36 }, { 12, 8 }, { 16, 0 } } };
					ListLeaveWay = new int[][][] { { { 26, 38 } }, { { 13, 63 }, { 23, 82 } }, { { 13, 63 }, { 4, 82 } }, { { 13, 63 }, { 0, 36 } } };
					ListWay = new int[][] { { 18, 47 }, { 19, 49 }, { 19, 48 } };
					miss1LineCell = new int[][] { { 18, 49 }, { 18, 50 }, { 17, 51 }, { 17, 52 }, { 16, 53 }, { 16, 54 }, { 15, 55 }, { 15, 56 }, { 14, 57 }, { 14, 58 }, { 13, 59 } };
					ListCell = miss1LineCell;
					WayCellX = CoreTran.switchToDirect(20, 50)[0];
					break;
			}
		}
	}

}
