/*
 * Holds two public Cafe lists and two lookups by user id, each returning 0 for any id.
 */
package com.studio.java.sql;

import com.valtanix.share.bean.Cafe;

import java.util.ArrayList;

public class CafeRankCache{
	public ArrayList<Cafe> cafesByLike;
	public ArrayList<Cafe> cafesByVisit;
	public int getIndexLike(int user_id){
		int cafeId = 0;
		return cafeId;
	}
	public int getIndexVisit(int user_id){
		int cafeId = 0;
		return cafeId;
	}
}
