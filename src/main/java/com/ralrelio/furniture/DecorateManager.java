/*
 * Manages the placed decorations in the inherited addDecFurn list. It sums their decoration and
 * comfort values from Forniture_decorate rows, and it saves or reloads the list. On load it skips
 * pieces that no longer fit and returns them to stock. Clearing moves every piece back into
 * RestData stock.
 */
package com.ralrelio.furniture;

import com.brivavan.engine.storage.DataBase;
import com.ralrelio.Restaurant.RestData;
import com.ralrelio.gameData.Forniture_decorate;
import com.ralrelio.mapParse.BaseMapManager;

import java.io.DataInputStream;

public class DecorateManager extends FurnitureManager {

	public DecorateManager() {
		resetData();
	}

	public void resetData() {
		addDecFurn.removeAllElements();
		decValue = 0;
		comfortValue = 0;
	}

	/**
	 * 计算装饰饰品的总装饰度
	 */
	public void caleDecDec() {
		int length = addDecFurn.size();
		decValue = 0;
		int id;
		for (int i = 0; i < length; i++) {
			id = addDecFurn.get(i).playerId;
			// Adds up the Decorate value from each piece's data row, indexed by playerId.
			decValue += Forniture_decorate.datas[id].Decorate;
		}
	}

	/**
	 * 装饰物品平均装饰度
	 */
	public int getDecAverageDec() {
		// Returns 0 when the list is empty. Otherwise it uses integer division of the total by the
		// count.
		if (addDecFurn.size() <= 0)
			return 0;

		return decValue / addDecFurn.size();
	}

	/**
	 * 计算装饰饰品的总舒适度
	 */
	public void caleDecComfort() {
		int length = addDecFurn.size();
		comfortValue = 0;
		int id;
		for (int i = 0; i < length; i++) {
			id = addDecFurn.get(i).playerId;
			// Adds up the Comfort value from each piece's data row, indexed by playerId.
			comfortValue += Forniture_decorate.datas[id].Comfort;
		}
	}

	/**
	 * 装饰物品的平均舒适度
	 */
	public int getDecAverageComfort() {
		if (addDecFurn.size() <= 0)
			return 0;

		return comfortValue / addDecFurn.size();
	}

	public int getDecComfortValue() {
		return comfortValue;
	}

	/**
	 * 更新该管理中所有元素的 数据，比如舒适度
	 */
	@Override
	public void updataData() {
		// Recomputes both totals from the current list.
		caleDecComfort();
		caleDecDec();
	}

	/**
	 * Writes the stored totals and the count, then each piece's own record. load reads them in
	 * this order.
	 */
	public void save(DataBase dataBase) {
		dataBase.putInt(decValue);
		dataBase.putInt(comfortValue);
		int size = addDecFurn.size();
		dataBase.putInt(size);
		for (int i = 0; i < size; i++) {
			Decorate temp = addDecFurn.get(i);
			temp.save(dataBase);
		}
	}

	public void load(DataInputStream din) throws Exception {
		addDecFurn.removeAllElements();
		// The totals are taken from the saved values, not recomputed from the pieces that actually
		// get placed.
		decValue = din.readInt();
		comfortValue = din.readInt();
		int size = din.readInt();
		for (int i = 0; i < size; i++) {
			// Starts with id -1, which temp.load then replaces with the saved playerId.
			Decorate temp = new Decorate(-1);
			temp.load(din);
			// A saved piece that no longer fits the current map is not placed; it is
			// returned to stock instead.
			if (canPutDecFurn(temp, BaseMapManager.instance.logicdata,
					BaseMapManager.instance.floorData)) {
				putBoard(temp, temp.CellX, temp.CellY);
			} else {
				RestData.instance.addDec(temp.playerId);
			}
		}
	}

	/**
	 * 自动清空家具到仓库中
	 */
	public void autoClearDecorate() {
		int size = addDecFurn.size();
		// Walks backward, returning each piece to stock before removing it, and then empties the
		// list.
		for (int i = size - 1; i >= 0; i--) {
			RestData.instance.addDec(addDecFurn.get(i).playerId);
			removeBoard(addDecFurn.get(i));
		}
		addDecFurn.removeAllElements();
	}

	public void backToStore() {
		// Returns every piece's id to stock and empties the list, without calling removeBoard.
		int size = addDecFurn.size();
		for (int i = 0; i < size; i++) {
			Decorate decorate = addDecFurn.get(i);
			int board_Id = decorate.playerId;
			RestData.instance.addDec(board_Id);
		}
		addDecFurn.removeAllElements();

	}

}
