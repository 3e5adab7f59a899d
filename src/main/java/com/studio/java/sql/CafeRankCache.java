package com.studio.java.sql;

/**
 * Holds cafe rankings by likes and by visits: the bean CafeRankCache (top 1000 of each, reloaded on
 * its timer), read through the servlet's pool.
 */
public class CafeRankCache extends com.valtanix.share.bean.CafeRankCache{
	public CafeRankCache(ConnectionPool pool){
		super(pool);
	}
}
