/*
 * Keeps two in-memory leaderboards of up to 1000 cafes each, one ordered by score plus likes minus
 * dislikes and one by score plus visits. loadCache rebuilds both from the cafe table, and the
 * Timer set up by start repeats it every interval. The lookups are synchronized on the same
 * object, so they wait while a reload is filling the lists.
 */
package com.valtanix.share.bean;

import com.studio.java.sql.ConnectionPool;
import com.studio.java.sql.MGC_Global_Servlet;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

public class CafeRankCache {
	private ConnectionPool pool;
	public ArrayList<Cafe> cafesByLike;
	public ArrayList<Cafe> cafesByVisit;
	private Timer timer;
	private Statement statement;
	private ResultSet resultSet;
	
	// reload every ten minutes
	public long interval = 1000 * 60 * 10;

	public synchronized void loadCache() {
		Connection connect = null;
		
		try {
			// The lists are emptied first. If a query then fails, the exception is only printed
			// and the lists stay empty or partly filled until the next reload.
			cafesByLike.clear();
			cafesByVisit.clear();

			
			connect = pool.getConnection();
			statement = connect.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
			resultSet = statement.executeQuery("select * from " + MGC_Global_Servlet.cafe+" order by (`score`+`like`-`dislike`) desc limit 0,1000");
			// Ranks count from 1, so the first row gets rank_like 1.
			int rank = 0;
			while (resultSet.next()) {
				rank++;
				Cafe cafe = new Cafe();
				cafe.readFromResultSet(resultSet);
				cafe.rank_like=rank;
				cafesByLike.add(cafe);
			}
			
			// Running a new query on the same statement closes the first result set, which has
			// been fully read by this point.
			resultSet = statement.executeQuery("select * from " +MGC_Global_Servlet.cafe+ " order by (`score`+`visit`) desc limit 0,1000 ");
			rank=0;
			while(resultSet.next()) {
				rank++;
				Cafe cafe=new Cafe();
				cafe.readFromResultSet(resultSet);
				cafe.rank_visit=rank;
				cafesByVisit.add(cafe);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (statement != null) {
				try {
					statement.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
				statement = null;
				resultSet = null;
			}
			if (connect != null) {
				pool.returnConnection(connect);
			}
			System.gc();
		}
	}

	public CafeRankCache(ConnectionPool pool) {
		cafesByLike = new ArrayList<Cafe>();
		cafesByVisit=new ArrayList<Cafe>();
		this.pool = pool;
		this.timer = new Timer();
	}

	public void refresh() {
		loadCache();
	}

	public void start() {
		// The first load runs at once on the timer's thread, then again every interval ms.
		timer.schedule(new MyTask(), 0, interval);
	}
	
	/**
	 * Returns the zero-based position, so a cafe with rank_like 1 yields 0. The result is -1 when
	 * the cafe is not in the top 1000 or the list has not been filled.
	 */
	public synchronized int getIndexLike(int user_id){
		int index=0;
		Iterator<Cafe> it=cafesByLike.iterator();
		while(it.hasNext()){
			Cafe cafe=it.next();
			if(cafe.user_id == user_id)return index;
			index++;
		}
		return -1;
	}
	
	public synchronized int getIndexVisit(int user_id){
		int index=0;
		Iterator<Cafe> it=cafesByVisit.iterator();
		while(it.hasNext()){
			Cafe cafe=it.next();
			if(cafe.user_id==user_id)return index;
			index++;
		}
		return -1;
	}

	class MyTask extends TimerTask {
		public void run() {
			loadCache();
		}
	}
}
