/*
 * Coordinates customers and staff work: enterCustomer decides whether an arriving customer sits,
 * queues or leaves, and three vectors hold waiter tasks (FIFO), cook tasks (FIFO) and a menu of
 * waiter tasks in state 5. The map manager is kept in a static field so the nested task classes
 * can find boards by object id. The constructor registers with RestTimeHandler, which must already
 * exist. After loadGame, seatById must be called once boards are loaded, because loaded tasks hold
 * only the saved object id and a null board.
 */
package com.ralrelio.Restaurant;

import com.brivavan.engine.storage.DataBase;
import com.ralrelio.food.BaseFood;
import com.ralrelio.furniture.Board;
import com.ralrelio.lan.Lan;
import com.ralrelio.mapParse.BaseMapManager;
import com.ralrelio.person.Customer;
import com.ralrelio.person.PersonHandler;
import com.ralrelio.utils.Ftool;

import java.io.DataInputStream;
import java.util.Vector;

/**
 * @description 餐厅逻辑
 */
public class RestaurantSys implements RestTimeListener {
	/**
	 * Static so that TaskCook and TaskWaiter can resolve boards; each new RestaurantSys replaces
	 * it.
	 */
	public static RestMapManager restmapManager;
	public int mission;

	private Vector<TaskWaiter> menu = new Vector<RestaurantSys.TaskWaiter>();

	Vector<TaskWaiter> queueWaiter = new Vector<TaskWaiter>();
	Vector<TaskCook> queueCook = new Vector<TaskCook>();

	public RestaurantSys(RestMapManager mapManager) {
		RestaurantSys.restmapManager = mapManager;
		RestTimeHandler.getInstance().AddTimeListener(this);
	}

	public void loadLevel(int mission) {
		this.mission = mission;
	}

	// 判断进来的顾客是入座、排队还是离开
	public void enterCustomer(Customer customer) {
		// A customer with no head decides alone, and outside work time always leaves.
		if (customer.head == null) {
			if (!restmapManager.baseMapManager.peronHandler.isWorkTime()) {
				customer.leave();
			} else {
				// The decoration score only picks the entry chance: a score of 60 or more gives
				// 85, any lower score gives 65.
				int RestDecScore = restmapManager.baseMapManager.getRestDecSite();
				if (RestDecScore >= 60) {
					RestDecScore = 85;
				}
				if (RestDecScore < 60) {
					RestDecScore = 65;
				}
				boolean isEnter = Ftool.getRandomOdds(RestDecScore);
				// A customer who is already in line always enters.
				if (customer.isLined) {
					isEnter = true;
				}

				if (isEnter) {
					Board Desk = BaseMapManager.instance.boardManager.isDeskFree(customer.TeamCount);
					PersonHandler.instance.welcomeGreetPerson();
					// A free desk for the whole team is cleared, set to state 2 and given to the
					// customer.
					if (Desk != null) {
						Desk.clear();
						Desk.setState(Board.BOARD_ORDER);
						customer.FindDesk(Desk);
					} else {
						// A customer who already queued and still finds no desk leaves instead of
						// queueing again.
						if (customer.isLined) {
							customer.leave();
						} else {
							// A team of four queues only if the map has a four-seat desk and the
							// line has room.
							if (customer.TeamCount == 4) {
								if (BaseMapManager.instance.boardManager.isHave4Desk()) {
									if (PersonHandler.instance.isCanLineUp(customer.TeamCount)) {
										customer.lineUp();
									} else {
										customer.leave();
									}
								} else {
									customer.leave();
								}
							} else {
								if (PersonHandler.instance.isCanLineUp(customer.TeamCount)) {
									customer.lineUp();
								} else {
									customer.leave();
									// Sometimes (getRandomOdds(20)) a customer who is turned away
									// says a line.
									boolean isSay  =  Ftool.getRandomOdds(20.0F);
									if(isSay){
										customer.say(Lan.CustomerWayWord[2]);
									}
									
								}
							}
						}
					}
				} else {
					customer.leave();
				}
			}
		} else {
			// With a head, the customer follows the head's actState: 7 or 6 queues, 1 leaves, and
			// any other state takes the head's board, or leaves when there is none.
			if (customer.head.actState == 7
					|| customer.head.actState == 6) {
				customer.lineUp();
				
				boolean isSay  =  Ftool.getRandomOdds(20.0F);
				if(isSay){
					customer.say(Lan.CustomerWayWord[2]);
				}
				
			} else if (customer.head.actState == 1) {
				customer.leave();
			} else {
				Board board = customer.head.board;
				if (board != null)
					customer.FindDesk(board);
				else {
					customer.leave();
				}
			}
		}
	}

	public void clearSys() {
		menu.removeAllElements();
		queueCook.removeAllElements();
		queueWaiter.removeAllElements();
	}

	/**
	 * A task in state 5 ends up in both queueWaiter and menu as the same object.
	 */
	public void addWaiterTask(TaskWaiter task) {
		queueWaiter.add(task);
		addMenuProduct(task);
	}

	/**
	 * Removes and returns the oldest task, or null when the queue is empty.
	 */
	public TaskWaiter takeOutWaiterTask() {
		TaskWaiter task = null;
		if (queueWaiter.size() > 0) {
			task = queueWaiter.get(0);
			queueWaiter.remove(0);
		}
		return task;
	}

	public void addMenuProduct(TaskWaiter task) {
		if (task.state == 5)
			menu.add(task);
	}

	/**
	 * Removes only the first menu entry whose board is the same object.
	 */
	public void remMenuProduct(Board board) {
		int size = menu.size();
		for (int i = 0; i < size; i++) {
			TaskWaiter m = menu.get(i);
			if (m.board == board) {
				menu.remove(i);
				break;
			}
		}
	}

	public void addCookTask(TaskCook task) {
		queueCook.add(task);
	}

	public TaskCook takeOutCookTask() {
		TaskCook task = null;
		if (queueCook.size() > 0) {
			task = queueCook.get(0);
			queueCook.remove(0);
		}
		return task;
	}

	/**
	 * Returns the live vector, so changes made by callers change the queue.
	 */
	public Vector<TaskWaiter> getTaskWaiter() {
		return queueWaiter;
	}

	public Vector<TaskCook> getTaskCook() {
		return queueCook;
	}

	// / 获得菜单
	public Vector<TaskWaiter> getMenu() {
		return menu;
	}

	/**
	 * Writes three count-prefixed sections in the order waiter, cook, menu, which loadGame reads
	 * in the same order. A task held by both queueWaiter and menu is written twice and loads back
	 * as two separate objects.
	 */
	public void saveGame(DataBase dataBase) {
		int size = queueWaiter.size();
		dataBase.putInt(size);
		for (int i = 0; i < size; i++) {
			TaskWaiter waiterTask = queueWaiter.get(i);
			waiterTask.saveGame(dataBase);
		}
		size = queueCook.size();
		dataBase.putInt(size);
		for (int i = 0; i < size; i++) {
			TaskCook cookTask = queueCook.get(i);
			cookTask.saveGame(dataBase);
		}
		size = menu.size();
		dataBase.putInt(size);
		for (int i = 0; i < size; i++) {
			TaskWaiter waiterTask = menu.get(i);
			waiterTask.saveGame(dataBase);
		}
	}

	public void loadGame(DataInputStream din) throws Exception {
		// Clearing first makes a load replace the queues rather than merge into them; boards stay
		// null until seatById.
		queueCook.clear();
		queueWaiter.clear();
		menu.clear();
		int size = din.readInt();
		for (int i = 0; i < size; i++) {
			TaskWaiter temp = new TaskWaiter();
			temp.loadGame(din);
			queueWaiter.add(temp);
		}

		size = din.readInt();
		for (int i = 0; i < size; i++) {
			TaskCook temp = new TaskCook();
			temp.loadGame(din);
			queueCook.add(temp);
		}

		size = din.readInt();
		for (int i = 0; i < size; i++) {
			TaskWaiter task = new TaskWaiter();
			task.loadGame(din);
			menu.add(task);
		}
	}

	public void seatById() {
		for (int i = 0; i < queueCook.size(); i++) {
			queueCook.get(i).seatByObjId();
		}
		for (int i = 0; i < queueWaiter.size(); i++) {
			queueWaiter.get(i).seatByObjId();
		}
		for (int i = 0; i < menu.size(); i++) {
			menu.get(i).seatByObjId();
		}
	}

	public static class TaskCook {
		public int foodId;
		public Board board;
		public int part;

		/**
		 * Desk id read by loadGame and used only by seatByObjId; it is -1 when the task was saved
		 * without a board.
		 */
		private int objectId = -1;

		public TaskCook() {

		}

		public TaskCook(int foodId, Board board, int part, int skill) {
			this.foodId = foodId;
			this.board = board;
			this.part = part;
			this.skill = skill;
		}

		public int skill;

		public void loadGame(DataInputStream din) throws Exception {
			foodId = din.readInt();
			part = din.readInt();
			skill = din.readInt();
			objectId = din.readInt();
		}

		/**
		 * The field order must match loadGame: foodId, part, skill, then the board id.
		 */
		public void saveGame(DataBase dataBase) {
			dataBase.putInt(foodId);
			dataBase.putInt(part);
			dataBase.putInt(skill);
			if (board != null)
				dataBase.putInt(board.ObjectId);
			else
				dataBase.putInt(-1);
		}

		public void seatByObjId() {
			System.out.println("taskCook--");
			board = restmapManager.baseMapManager.boardManager.getDeskId(objectId);
		}
	}

	public static class TaskWaiter {
		public int state;
		public Board board;
		public BaseFood food;

		private int objectId = -1;

		public TaskWaiter() {

		}

		public TaskWaiter(int state, Board board, BaseFood food) {
			this.state = state;
			this.board = board;
			this.food = food;
		}

		/**
		 * Format: state, a boolean telling whether a food record follows, the food itself, then
		 * the board id.
		 */
		public void loadGame(DataInputStream din) throws Exception {
			state = din.readInt();
			boolean b = din.readBoolean();
			if (b) {
				// A new BaseFood(0, 0) is created and then filled in by food.load.
				food = new BaseFood(0, 0);
				food.load(din);
			} else
				food = null;
			objectId = din.readInt();
		}

		public void saveGame(DataBase dataBase) {
			dataBase.putInt(state);
			if (food != null) {
				dataBase.putBool(true);
				food.save(dataBase);
			} else
				dataBase.putBool(false);
			if (board != null)
				dataBase.putInt(board.ObjectId);
			else
				dataBase.putInt(-1);
		}

		public void seatByObjId() {
			System.out.println("taskWaiter--");
			board = restmapManager.baseMapManager.boardManager.getDeskId(objectId);
		}
	}

	/**
	 * The clock callbacks have empty bodies, so clock events leave these queues alone.
	 */
	@Override
	public void monring() {

	}

	@Override
	public void noon() {

	}

	@Override
	public void afternoon() {

	}

	@Override
	public void night() {

	}

	@Override
	public void midnight() {

	}

	@Override
	public void allnight() {

	}

	@Override
	public void hour(int h) {

	}

	@Override
	public void month(int month) {

	}

}
