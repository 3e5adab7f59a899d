/*
 * A restaurant table that is placed on the map grid, seats customers in its chairs and moves
 * through a set of state bytes. The state chooses what paint draws and whether logic does any
 * work; only BOARD_LEAVE does anything there. Seating, serving, finishing a meal and leaving each
 * move the table through setState and use the shared chair, customer and food fields. save writes
 * the state, cell, seats and food. load reads them back but keeps seat customers only as ids in
 * flag, so seatById must run afterwards to attach the Customer objects.
 */
package com.ralrelio.furniture;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.storage.DataBase;
import com.brivavan.engine.util.Tool;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.Restaurant.RestData;
import com.ralrelio.Restaurant.RestMapManager;
import com.ralrelio.food.BaseFood;
import com.ralrelio.mapParse.CoreTran;
import com.ralrelio.mapParse.MapDecoLogicData;
import com.ralrelio.mapParse.MapFloorData;
import com.ralrelio.mapParse.Pickable;
import com.ralrelio.person.Customer;
import com.ralrelio.person.SpriteManager;
import com.ralrelio.person.Staff;
import com.ralrelio.utils.Ftool;

import java.io.DataInputStream;

public class Board extends Furniture {
	public static final byte BOARD_FREE = 1;// 闲置，或等待状态
	public static final byte BOARD_ORDER = 2;// 点餐状态
	public static final byte BOARD_FULL = 3;// 满座状态
	public static final byte BOARD_MIX = 4;// 上菜状态
	public static final byte BOARD_EAT = 5;// 用餐状态
	public static final byte BOARD_LEAVE = 6;// 离开状态
	public static final byte BOARD_PUT = 7;// 装饰状态
	public static final byte TYPE_LEFTRIGHT = 0;
	public static final byte TYPE_UPDOWN = 1;
	public byte type = TYPE_LEFTRIGHT;
	public int BoardSite = 0;// 多少个位子 座位
	public byte state = BOARD_FREE;// 表示底盘当前情况 默认为BOARD_FREE 类型为byte
	public BoardChair[] chair;
	public int playerId = -1;
	public int[][] ServePoint;// 服务点
	public int headId = -1;
	public Customer customer;
	public BaseFood food;
	public CollisionArea[] menuPos;
	public Staff staff;
	public int LeaveCurrentTime = 0;

	/**
	 * playerId is halved by integer division before the desk lookup, so ids 2 and 3 both use desk
	 * 1.
	 */
	public Board(int playerId, byte type) {
		super(null);
		this.playerId = playerId;
		this.type = type;
		player = BoardManager.getDeskPlayId(playerId / 2); // /2 整数相除得到整数
		state = BOARD_FREE; // 默认为为空闲
	}

	/**
	 * Sets the table back to BOARD_FREE and resets every chair; chair must already be filled in.
	 */
	public void clear() {// 离开后重置
		setState(BOARD_FREE);
		for (int i = 0; i < chair.length; i++) {
			chair[i].resetData();
		}
	}

    /**
     * cust.TeamRank is used as the chair index, so it must be below chair.length.
     */
    public void requestSitDown(Customer cust){
    	customer = cust;chair[cust.TeamRank].costomer = cust;
    	customer.ActionSitDown(chair[cust.TeamRank].Ori);
    	setState(BOARD_FULL);
    }
    
	public void putMenu(BaseFood food, int Charm, int headId) {
		this.food = food;
		this.headId = headId;
	}

	public void switchState() {
	};

	public void setPlayer(int id) {
		player = BoardManager.getDeskPlayId(id);
		for (BoardChair cha : chair) {
			cha.setPlayerr(player);
		}
	}

	/**
	 * FREE and ORDER draw frame 0, FULL and EAT draw frame 1, and the other states draw nothing
	 * here.
	 */
	public void paint(Graphics g) {
		switch (state) {
		case BOARD_FREE:
		case BOARD_ORDER:
			player.getFrame(0).paintFrame(g, pos.x, pos.y);
			break;
		case BOARD_FULL:
			player.getFrame(1).paintFrame(g, pos.x, pos.y);

			break;
		case BOARD_MIX:

			break;
		case BOARD_EAT:
			player.getFrame(1).paintFrame(g, pos.x, pos.y);
			break;
		case BOARD_LEAVE:

			break;
		case BOARD_PUT:

			break;
		}
	}

	/**
	 * Tints one cell past the footprint on each side; a one-row, four-column footprint gives i
	 * from -1 to 1 and j from -1 to 4, which is 18 cells.
	 */
	public void paintShadow(Graphics g, TextureRegion image,
			MapDecoLogicData logicData, MapFloorData data) {
		try{
		int hor = getFurnitureSpace()[0].length;// 长
		int line = getFurnitureSpace().length;// 竖
		int[] direct = CoreTran.switchToDirect(CellX, CellY);// 还原点
		int[] bais;
		for (int i = -1; i < line + 1; i++) {// 竖
			for (int j = -1; j < hor + 1; j++) {// 长
				bais = CoreTran.switchToBias(direct[0] + j, direct[1] + i);
				int[] shadPos = CoreTran.getGeziPosLT(bais[0], bais[1]);
				// Greeting cells, then kitchen cells, then non-floor cells all get the same tint,
				// and each check ends that cell.
				if (FurnitureManager.isInGreetCell(bais[0], bais[1])) {
					g.setColor(-1426876519);
					g.draw(image, shadPos[0], shadPos[1]);
					g.setColor(1.0F, 1.0F, 1.0F, 1.0F);
					continue;
				}
				if (data.isOnKitchen(bais[0], bais[1])) {
					g.setColor(-1426876519);
					g.draw(image, shadPos[0], shadPos[1]);
					g.setColor(1.0F, 1.0F, 1.0F, 1.0F);
					continue;
				}
				if (data.isOnFloor(bais[0], bais[1])) {
					g.setColor(-1433603410);
					// CellFlag is indexed [y][x]. A blocked cell inside the footprint always gets
					// the second tint, while a blocked border cell gets it only when something
					// other than a Decorate stands there.
					if (logicData.CellFlag[bais[1]][bais[0]].isHaveBlock()) {
						if (i == -1 || i == line || j == -1 || j == hor) {
							Furniture[] temp = logicData.CellFlag[bais[1]][bais[0]]
									.getFurniture();
							int length = temp.length;
							for (int z = 0; z < length; z++) {
								if (!(temp[z] instanceof Decorate)) {
									g.setColor(-1426876519);
									break;
								}
							}
						} else {
							g.setColor(-1426876519);
						}
					}
					g.draw(image, shadPos[0], shadPos[1]);
					// Resets the colour to opaque white so the tint does not carry over into later
					// draws.
					g.setColor(1.0F, 1.0F, 1.0F, 1.0F);
				} else {
					// 背景为不可移动设置颜色
					g.setColor(-1426876519);
					g.draw(image, shadPos[0], shadPos[1]);
					g.setColor(1.0F, 1.0F, 1.0F, 1.0F);
				}
			}
		}}catch(ArrayIndexOutOfBoundsException e){
			
		}
	}

	/**
	 * The bill is price times portions; for example, price 20 with 2 portions shows 40 at the
	 * table and adds 40 gold.
	 */
	public void BillingFood(BaseFood food) {
		int billPrice = food.price * food.part;
		PaintBilling.instance.addBillingPaint(billPrice, (int) pos.x,
				(int) pos.y, 1);
		RestData.instance.addGold(food.price * food.part, RestData.DETAIL_P_MENU);
	}

	public void logic() {
		switch (state) {
		case BOARD_LEAVE: // side
			LeaveRun();
			break;
		}
	}

	public void LeaveRun() {
	}

	/**
	 * Does nothing unless the table is FULL or EATING; otherwise it goes on to the leave step,
	 * which is empty in this class.
	 */
	public void takeNoMater() {
		if(state ==BOARD_FULL||state == BOARD_EAT){
			if(state == BOARD_EAT){
				//有对象吃饭
			}
			takeLeaveCustomer();
		}
	}
	public void takeLeaveCustomer() {
		LeaveRun();
	}

	/**
	 * Pays for the current food, so food must not be null, and adds 1 popularity before the chance
	 * of dropping a coin.
	 */
	public void finishEat(boolean isObtainPopular) {
		BillingFood(food);
		RestData.instance.addPopular(1);
		//headId 为 0 时有概率掉落金币
		if(headId ==0)
			if(Ftool.getRandomOdds(10.0F))
				downGold(1);
	}

	public int[][] getServePoint() {
		return ServePoint;
	}

	public BoardChair[] getDropOffPoint() {
		return chair;
	}

	public void setState(byte s) {
		state = s;
	}

	/**
	 * Drops num pickups on random cells of the ring just outside the footprint. With direct coords
	 * (10,5) and a one-row, four-column DeskSpaceType, start becomes (9,4), endXCell is 14 and
	 * endYCell is 6.
	 */
	public void downGold(int num) {
		int[] start = CoreTran.switchToDirect(CellX, CellY);
		start[0]--;start[1]--;//stand
		int endXCell = start[0]+DeskSpaceType[0].length+1;
		int endYCell = start[1]+DeskSpaceType.length+1;
		int[] pos;boolean temp;int tempx;int tempy;
		for (int i = 0; i < num; i++) {
			// True picks the top or bottom row with a random x, and false picks the left or right
			// column with a random y; the labels only name these blocks.
			temp = Tool.getRandomBoolean();
			if(temp){
				tempY : {
					tempy = (Tool.getRandomBoolean())?endYCell:start[1];
					tempx = Tool.getRandomIn(start[0],endXCell);
				}
			}else{
				tempX : {
					tempx = (Tool.getRandomBoolean())?endXCell:start[0];
					tempy = Tool.getRandomIn(start[1],endYCell);
				}
			}
			pos = CoreTran.switchToBias(tempx, tempy);
			pos = CoreTran.getGeziPos(pos[0], pos[1]);
			Pickable.newObject(RestMapManager.instance.gameui, 159, pos[0], pos[1],
					2);
		}
	}

	/**
	 * The write order must match load exactly: state, cell, headId, seat count, a flag and
	 * customer id for each seat, then a flag and the food.
	 */
	public void save(DataBase dataBase) {
		dataBase.putByte(state);
		dataBase.putInt(CellX);
		dataBase.putInt(CellY);
		dataBase.putInt(headId);
		dataBase.putInt(BoardSite);
		for (int i = 0; i < BoardSite; i++) {
			if (chair[i].costomer == null) {
				dataBase.putBool(false);
			} else {
				dataBase.putBool(true);
				dataBase.putInt(chair[i].costomer.ObjectId);
			}
		}
		if (food == null) {
			dataBase.putBool(false);
		} else {
			dataBase.putBool(true);
			food.save(dataBase);
		}
	}

	/**
	 * setCell runs before the seat ids are read, and in subclasses it may rebuild the chairs, so
	 * customers are kept in flag until seatById.
	 */
	public void load(DataInputStream din) throws Exception {
		state = din.readByte();
		CellX = din.readInt();
		CellY = din.readInt();
		setCell(CellX, CellY);		headId = din.readInt();
		BoardSite = din.readInt();
		flag = new int[BoardSite];
		for (int i = 0; i < BoardSite; i++) {
			boolean isExist = din.readBoolean();
			if (isExist) {
				flag[i] = din.readInt();
			} else {
				flag[i] = -1;
			}
		}
		boolean isExist = din.readBoolean();
		if (isExist) {
			food = new BaseFood(0, 0);
			food.load(din);
		} else {
			food = null;
		}
	}
	/**
	 * Customer object ids read by load, one per seat, with -1 for an empty seat.
	 */
	private int[] flag;
	/**
	 * Looks up each saved id among the customer sprites and puts it back in its chair.
	 */
	public void seatById() {
		System.out.println("board --- ");
		for (int i = 0; i < BoardSite; i++) {
			if (flag[i] != -1) {
				chair[i].costomer = (Customer) SpriteManager.instance.getObjectIds(flag[i],SpriteManager.PERSON_CUSTOMER);
			}
		}
	}
	/**
	 * keepBoardCon stores the orientation and cell, and restoreBoardCon puts them back, frees the
	 * table and registers it with the manager at that cell.
	 */
	private byte keepType = TYPE_LEFTRIGHT;
	private int[] keepCell = new int[2];
	//摆在地图保持位置
	public void keepBoardCon(){
		keepType = type;
		keepCell[0] = CellX;
		keepCell[1] = CellY;
	}
	//将储存的数据放回到boardmanage 数据中
	public void restoreBoardCon(BoardManager manager){
		type = keepType;
		setCell(keepCell[0],keepCell[1]);
		setState(BOARD_FREE);
		manager.putBoard(this, CellX, CellY);
	}
}
