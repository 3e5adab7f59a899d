/*
 * Orders FairyObject items for drawing by cell position and footprint, where DeskSpaceType's row
 * count is the height and its first row's length is the width; both methods need a non-empty
 * DeskSpaceType.
 */
package com.ralrelio.Restaurant;

import com.ralrelio.person.FairyObject;

import java.util.Vector;

public class SortAll {
	
	public void Sort(){
		
	}
	/** 将传入的家具进行重新排序 */
	public static Vector<FairyObject> sortAllItem(Vector<FairyObject> list){
		
		// Each item goes before the first placed item whose bottom-right cell is at or past it on
		// both axes, else at the end. E.g. an item at (2,3) against a 2x2 item at (1,2), whose
		// bottom-right is (2,3), goes before it. The input list is not changed.
		Vector<FairyObject> _sortedItems = new Vector<FairyObject>();
		for (int i = 0; i < list.size(); i++) {
			FairyObject nsi = list.get(i);
			boolean added = false;

			for (int j = 0; j < _sortedItems.size(); j++) {
				FairyObject si = _sortedItems.get(j);
				if (nsi.dCellX <= si.dCellX + si.DeskSpaceType[0].length - 1
						&& nsi.dCellY <= si.dCellY + si.DeskSpaceType.length - 1) {
					_sortedItems.insertElementAt(nsi, j);
					added = true;
					break;
				}

			}
			if (!added) {
				_sortedItems.add(nsi);
			}
		}
		return  _sortedItems;
	}
	
	
	
	
	/**
	 * Returns the index m1 was inserted at: before the first item it must be drawn ahead of, or at
	 * the end.
	 */
	public static int insert(Vector<FairyObject> paintVector,FairyObject m1) {
		int i;
		for (i = 0; i < paintVector.size(); i++) {
			FairyObject m = paintVector.elementAt(i);
			if (m.dCellY > m1.dCellY) {
				// test x
				if (m1.dCellX + m1.DeskSpaceType[0].length > m.dCellX) {
					break;
				}
			} else if (m.dCellY == m1.dCellY) {
				if (m.dCellX < m1.dCellX) {
					break;
				} else if (m.dCellX == m1.dCellX) {
					if (m.pos.y < m1.pos.y) {
						break;
					} else if (m.pos.y == m1.pos.y) {
						if (m.depth < m1.depth)
							break;
					}
				}
			} else {
				// Here m lies above m1, and m1 goes first only if it starts at or past m's right
				// edge within m's rows.
				int my = m.dCellY + m.DeskSpaceType.length;
				int m1y = m1.dCellY;
				int mx = m.dCellX + m.DeskSpaceType[0].length;
				int m1x = m1.dCellX;
				if (m1x >= mx && m1y < my)
					break;
			}
		}
		paintVector.insertElementAt(m1, i);
		return i;
	}

}
