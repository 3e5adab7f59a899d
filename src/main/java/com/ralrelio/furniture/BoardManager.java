/*
 * Tracks the desks placed in the restaurant in the inherited addDeskBoard list. It finds a free
 * desk big enough for a group of customers and fills the rest area with desks from stock or clears
 * them back to stock. It adds up decoration and comfort totals and writes and reads the desk
 * layout in a fixed field order. Desk sprites are built as Playerr objects from the sprite root.
 */
package com.ralrelio.furniture;

import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.storage.DataBase;
import com.ralrelio.Restaurant.RestData;
import com.ralrelio.Restaurant.RestMapManager;
import com.ralrelio.gameData.Forniture_desk;
import com.ralrelio.mapParse.BaseMapManager;
import com.ralrelio.mapParse.CoreTran;

import java.io.DataInputStream;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Vector;

public class BoardManager extends FurnitureManager {

	/**
	 * Holds one Playerr per desk sprite, Desk01 to Desk16, filled by initDecorate.
	 */
	private Playerr deskPlayer[] = new Playerr[16];


	/**
	 * Loads the desk sprites first, then empties the desk list and zeroes both totals.
	 */
	public BoardManager() {
		initDecorate();
		resetData();
	}

	public void resetData() {
		addDeskBoard.removeAllElements();
		decValue = 0;
		comfortValue = 0;
	}

	public void initDecorate() {
		deskPlayer[0] = new Playerr(Sys.spriteRoot + "Desk01", true, true);
		deskPlayer[1] = new Playerr(Sys.spriteRoot + "Desk02", true, true);
		deskPlayer[2] = new Playerr(Sys.spriteRoot + "Desk03", true, true);
		deskPlayer[3] = new Playerr(Sys.spriteRoot + "Desk04", true, true);
		deskPlayer[4] = new Playerr(Sys.spriteRoot + "Desk05", true, true);
		deskPlayer[5] = new Playerr(Sys.spriteRoot + "Desk06", true, true);
		deskPlayer[6] = new Playerr(Sys.spriteRoot + "Desk07", true, true);
		deskPlayer[7] = new Playerr(Sys.spriteRoot + "Desk08", true, true);
		deskPlayer[8] = new Playerr(Sys.spriteRoot + "Desk09", true, true);
		deskPlayer[9] = new Playerr(Sys.spriteRoot + "Desk10", true, true);
		deskPlayer[10] = new Playerr(Sys.spriteRoot + "Desk11", true, true);
		deskPlayer[11] = new Playerr(Sys.spriteRoot + "Desk12", true, true);
		deskPlayer[12] = new Playerr(Sys.spriteRoot + "Desk13", true, true);
		deskPlayer[13] = new Playerr(Sys.spriteRoot + "Desk14", true, true);
		deskPlayer[14] = new Playerr(Sys.spriteRoot + "Desk15", true, true);
		deskPlayer[15] = new Playerr(Sys.spriteRoot + "Desk16", true, true);

	}
	
	/**
	 * Builds a new Playerr on each call and does not use deskPlayer. Ids 0 to 16 map to Desk01 to
	 * Desk17; any other id returns null.
	 */
	public static Playerr getDeskPlayId(int id) {
		Playerr play = null;
		switch (id) {
		case 0:
			play = new Playerr(Sys.spriteRoot + "Desk01", true, true);
			break;
		case 1:
			play = new Playerr(Sys.spriteRoot + "Desk02", true, true);
			break;
		case 2:
			play = new Playerr(Sys.spriteRoot + "Desk03", true, true);
			break;
		case 3:
			play = new Playerr(Sys.spriteRoot + "Desk04", true, true);
			break;
		case 4:
			play = new Playerr(Sys.spriteRoot + "Desk05", true, true);
			break;
		case 5:
			play = new Playerr(Sys.spriteRoot + "Desk06", true, true);
			break;
		case 6:
			play = new Playerr(Sys.spriteRoot + "Desk07", true, true);
			break;
		case 7:
			play = new Playerr(Sys.spriteRoot + "Desk08", true, true);
			break;
		case 8:
			play = new Playerr(Sys.spriteRoot + "Desk09", true, true);
			break;
		case 9:
			play = new Playerr(Sys.spriteRoot + "Desk10", true, true);
			break;
		case 10:
			play = new Playerr(Sys.spriteRoot + "Desk11", true, true);
			break;
		case 11:
			play = new Playerr(Sys.spriteRoot + "Desk12", true, true);
			break;
		case 12:
			play = new Playerr(Sys.spriteRoot + "Desk13", true, true);
			break;
		case 13:
			play = new Playerr(Sys.spriteRoot + "Desk14", true, true);
			break;
		case 14:
			play = new Playerr(Sys.spriteRoot + "Desk15", true, true);
			break;
		case 15:
			play = new Playerr(Sys.spriteRoot + "Desk16", true, true);
			break;
		case 16:
			play = new Playerr(Sys.spriteRoot + "Desk17", true, true);
			break;
		}
		return play;
	}

	/**
	 * 将桌子的状态清空
	 */
	public void clearDeskState() {
		// Calls clear() on every placed desk but keeps all of them in the list.
		for (int i = 0; i < addDeskBoard.size(); i++) {
			addDeskBoard.get(i).clear();
		}
	}

	/**
	 * 来了顾客之后，根据来客人数寻找桌子
	 * 
	 * @param CustomNum
	 *            客户组人数 返回null时找不到有限桌子
	 */
	public Board isDeskFree(int CustomNum) {
		// Collects only the free desks, then sorts them by BoardSite in ascending order.
		Vector<Board> vBoard = new Vector<Board>();
		Board board;
		for (int i = 0, size = addDeskBoard.size(); i < size; i++) {
			board = addDeskBoard.get(i);
			if (board.state == Board.BOARD_FREE) {// 找到空闲的桌子
				vBoard.add(board);
			}
		}

		int vSize = vBoard.size();
		Board[] boardList = new Board[vSize];
		vBoard.copyInto(boardList);
		Arrays.sort(boardList, new Comparator<Board>() {

			@Override
			public int compare(Board o1, Board o2) {
				return o1.BoardSite - o2.BoardSite;
			}
		});

		// Because the list is sorted, the first desk whose BoardSite is at least CustomNum is the
		// smallest desk that fits. With free desks of 4 and 2 seats, a group of 2 gets the 2-seat
		// desk and a group of 3 gets the 4-seat desk. If no free desk is large enough, the method
		// returns null.
		Board resultBoard = null;
		for (int i = 0; i < vSize; i++) {
			if (CustomNum <= boardList[i].BoardSite) {// 如果满足所需容量
				if (boardList[i].state == Board.BOARD_FREE) {// 如果桌子空闲
					resultBoard = boardList[i];
					break;
				}
			}
		}
		return resultBoard;
	}

	/**
	 * 是否有4人桌子？？
	 */
	public boolean isHave4Desk() {

		// Returns true as soon as any placed desk is a Board4.
		for (int i = 0, size = addDeskBoard.size(); i < size; i++) {
			if (addDeskBoard.get(i) instanceof Board4) {// 如果是4人桌
				return true;
			}
		}
		return false;
	}

	/**
	 * 得到某个位置对顾客放置的桌子
	 */
	public Board getCellBoard(int baisCellx, int baisCelly) {
		Board board;
		// Matches the exact cell coordinates. If no desk is at that cell, it returns null.
		for (int i = 0, size = addDeskBoard.size(); i < size; i++) {
			board = addDeskBoard.get(i);
			if (board.CellX == baisCellx && board.CellY == baisCelly) {
				return board;
			}
		}
		return null;
	}

	/**
	 * 释放无主的桌子
	 */
	public void releaseDesk() {
		// Calls takeNoMater on every placed desk.
		for (int i = 0, size = addDeskBoard.size(); i < size; i++) {
			Board board = addDeskBoard.get(i);
			board.takeNoMater();
		}
	}

	/**
	 * Each desk's record is BoardSite, ObjectId, playerId and a type byte, then the desk's own
	 * save data. load reads the same fields in the same order, so both methods must change
	 * together.
	 */
	public void save(DataBase dataBase) {
		dataBase.putInt(decValue);
		dataBase.putInt(comfortValue);
		int size = addDeskBoard.size();
		dataBase.putInt(size);
		for (int i = 0; i < size; i++) {
			dataBase.putInt(addDeskBoard.get(i).BoardSite);
			dataBase.putInt(addDeskBoard.get(i).ObjectId);
			dataBase.putInt(addDeskBoard.get(i).playerId);
			dataBase.putByte(addDeskBoard.get(i).type);
			addDeskBoard.get(i).save(dataBase);
		}
	}

	/**
	 * Calls seatById on every desk. This is meant to run after the desks and their ObjectIds are
	 * in place.
	 */
	public void seatByBoardId() {
		for (int i = 0; i < addDeskBoard.size(); i++) {
			addDeskBoard.get(i).seatById();
		}
	}

	/**
	 * Replaces the current layout completely. The BoardSite value picks the class: 2 builds a
	 * Board2 and 4 builds a Board4. After the desk's own load, it is placed at the cell it read.
	 */
	public void load(DataInputStream din) throws Exception {
		Board board;
		addDeskBoard.removeAllElements();

		decValue = din.readInt();
		comfortValue = din.readInt();
		int size = din.readInt();
		for (int i = 0; i < size; i++) {
			int boardSite = din.readInt();
			int boardId = din.readInt();
			int playerId = din.readInt();
			byte type = din.readByte();
			board = null;
			if (boardSite == 2) {
				board = new Board2(playerId, type);
				board.ObjectId = boardId;
			} else if (boardSite == 4) {
				board = new Board4(playerId, type);

				board.ObjectId = boardId;
			}
			board.load(din);
			putBoard(board, board.CellX, board.CellY);
		}
	}

	/**
	 * 通过ID 寻找桌子
	 */
	public Board getDeskId(int id) {
		// Searches linearly by ObjectId. If nothing matches, it logs to stderr and returns null.
		Board board;
		for (int i = 0, size = addDeskBoard.size(); i < size; i++) {
			if (addDeskBoard.get(i).ObjectId == id) {
				board = addDeskBoard.get(i);

				return board;
			}
		}
		System.err.println("对号入座  桌子  失败！");
		return null;

	}

	/**
	 * 重新整理 id值
	 */
	public void orderBoardId() {
		// Sets each ObjectId to the desk's index in the list, so ids are again 0 to size-1 with no
		// gaps.
		int i, size;
		for (i = 0, size = addDeskBoard.size(); i < size; i++) {
			addDeskBoard.get(i).ObjectId = i;
		}
	}

	/**
	 * 自动填充有剩额的桌子
	 */
	public void autoPutBoard() {
		// Takes the rest-area corner cells, converts the first and third corners to direct
		// coordinates, and scans from the first corner down to the third on both axes.
		int[][] restAreaCell = BaseMapManager.instance.peronHandler
				.kitchen.getRestAreaCell();
		int[] r1 = CoreTran.switchToDirect(restAreaCell[0][0],
				restAreaCell[0][1]);
		int[] r3 = CoreTran.switchToDirect(restAreaCell[2][0],
				restAreaCell[2][1]);
		// A desk that does not fit at a cell is kept and tried at the next cell. A new desk is
		// drawn from stock only after the previous one has been placed. The method stops as soon
		// as stock is empty.
		Board board = null;
		for (int i = r1[0]; i >= r3[0]; i--) {
			for (int j = r1[1]; j >= r3[1]; j--) {
				int[] bais = CoreTran.switchToBias(i, j);
				if (board == null){
					int deskId = getRemainDesk();
					if(deskId==-1){
						return;
					}
					if (Forniture_desk.datas[deskId].Type == RestMapManager.DESK_2) {
						board = new Board2(deskId, Board.TYPE_UPDOWN);
					} else if (Forniture_desk.datas[deskId].Type == RestMapManager.DESK_4) {
						board = new Board4(deskId, Board.TYPE_UPDOWN);
					}
				}
				board.setCell(bais[0], bais[1]);
				if (canPutBoardRound(board,
						BaseMapManager.instance.logicdata,
						BaseMapManager.instance.floorData)) {
					// After a desk is placed, it is taken out of stock and the pending desk is
					// cleared.
					putBoard(board, bais[0], bais[1]);
					RestData.instance.useDesk(board.playerId);
					board = null;
				}

			}
		}
	}

	/**
	 * 寻找 存货里面有的桌子
	 * 
	 * @return 桌子id，没有时返回-1
	 */
	public int getRemainDesk() {
		RestData.DecData[] deskData = RestData.instance.deskData;

		// Scans from the last stock entry back to the first, so higher indexes are chosen first.
		// It returns -1 when every entry is empty.
		for (int i = deskData.length - 1; i >= 0; i--) {
			if (!deskData[i].isNull()) {// 当数量不是0
				return deskData[i].id;
			}
		}
		return -1;
	}

	/**
	 * 自动清空桌子
	 */
	public void autoClearBoard() {
		int size = addDeskBoard.size();
		// Walks backward through the desks, returning each playerId to stock before removing that
		// desk. After that, it also empties addDecFurn.
		for (int i = size - 1; i >= 0; i--) {
			RestData.instance.addDesk(addDeskBoard.get(i).playerId);
			removeBoard(addDeskBoard.get(i));
		}
		addDecFurn.removeAllElements();
	}

	/**
	 * 计算餐桌的所有装饰度
	 */
	public void caleDeskDec() {
		int length = addDeskBoard.size();
		decValue = 0;
		int id;
		for (int i = 0; i < length; i++) {
			id = addDeskBoard.get(i).playerId;
			// Sums the Decorate value from each placed desk's data row, indexed by playerId.
			decValue += Forniture_desk.datas[id].Decorate;
		}
	}

	/**
	 * 餐桌平均装饰度
	 */
	public int getDeskAverageDec() {
		// With no desks, the method returns 0, which avoids dividing by zero. Otherwise it uses
		// integer division, so a total of 7 over 2 desks gives 3.
		if (addDeskBoard.size() <= 0)
			return 0;

		return decValue / addDeskBoard.size();
	}

	/**
	 * 计算餐桌的所有舒适度
	 */
	public void caleDeskComfort() {
		int length = addDeskBoard.size();
		comfortValue = 0;
		int id;
		for (int i = 0; i < length; i++) {
			id = addDeskBoard.get(i).playerId;
			// Sums the Comfort value from each desk's data row, indexed by playerId.
			comfortValue += Forniture_desk.datas[id].Comfort;
		}
	}

	/**
	 * 餐桌的平均舒适度
	 */
	public int getDeskAverageComfort() {
		if (addDeskBoard.size() <= 0)
			return 0;

		return comfortValue / addDeskBoard.size();
	}

	public int getComfortValue() {
		return comfortValue;
	}

	public void backToStore() {
		int size = addDeskBoard.size();
		// Returns Board2 and Board4 desks to stock and then empties the list without calling
		// removeBoard, unlike autoClearBoard. A desk of any other class is dropped without being
		// returned to stock.
		for (int i = 0; i < size; i++) {
			Board board = addDeskBoard.get(i);
			int board_Id = board.playerId;
			if (board instanceof Board2) {
				RestData.instance.addDesk(board_Id);
			} else if (board instanceof Board4) {
				RestData.instance.addDesk(board_Id);
			}
		}
		addDeskBoard.removeAllElements();
	}

	/**
	 * 更新该管理中所有元素的 数据，比如舒适度
	 */
	@Override
	public void updataData() {
		// Recomputes comfortValue and decValue from the current desk list.
		caleDeskComfort();
		caleDeskDec();
	}

	public float getDeskAddBuff(int mission) {
		// A 2-seat desk counts 1 point and a 4-seat desk counts 2. The total is divided by
		// 4*(mission+1) as a float. For example, two 2-seat desks and one 4-seat desk give 4
		// points, so the result is 1.0 for mission 0 and 0.5 for mission 1.
		float point = 0;
		int size = addDeskBoard.size();
		for (int i = 0; i < size; i++) {
			if (addDeskBoard.get(i).BoardSite == 2) {
				point += 1;
			} else if (addDeskBoard.get(i).BoardSite == 4) {
				point += 2;
			}
		}
		float buff = point / (4 *(mission + 1));
		return buff;
	}

}
