/*
 * Serves a cafe leaderboard from the servlet's in-memory rank cache without touching the database.
 * type selects the like list or the visit list. handle copies that list under the cache's lock,
 * finds the requesting user's own rank and score, and writes status 0 with at most the first 50
 * cafes in a CMD_server_request_rank reply.
 */
package com.valtanix.share.bean.cmd;

import com.valtanix.share.bean.Cafe;
import com.valtanix.share.bean.CafeRankCache;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class CMD_client_request_rank extends CMD {
	/**
	 * These two values are the only ones handle matches. Any other type leaves the list empty.
	 */
	public final static int TYPE_LIKE = 0;
	public final static int TYPE_VISIT = 1;
	
    public int user_id;
    public int type;
    
    public void write(DataOutputStream dou) throws IOException {
        dou.writeShort(COMMAND_INDEX.client_request_rank);
        
        dou.writeInt(user_id);
        dou.writeInt(type);
    }

    public void read(DataInputStream din) throws IOException {
    	user_id = din.readInt();
    	type = din.readInt();
    }

    public void readFromResultSet(ResultSet buf) throws SQLException {
    }

    public String toString() {
        String out = " type=" + type;
        return out;
    }

    public static CMD_client_request_rank create(int user_id, int type) {
        CMD_client_request_rank cmd = new CMD_client_request_rank();
        cmd.user_id = user_id;
        cmd.type = type;
        return cmd;
    }

    public Connection handle(DataOutputStream dou) {
        try {
        	CafeRankCache cache = servlet.cafeRankCache;
        	ArrayList<Cafe> temp = new ArrayList<Cafe>();
        	ArrayList<Cafe> cafe = new ArrayList<Cafe>();
        	// The list is taken by reference from the cache, then replaced by a copy below.
        	if(type == TYPE_LIKE) cafe = cache.cafesByLike;
        	else if(type == TYPE_VISIT) cafe = cache.cafesByVisit;
        	// The copy is made while holding the cache's monitor, and the loops after it read only
        	// this copy.
        	synchronized (cache) { cafe = new ArrayList<Cafe>(cafe); }
        	
        	// 9999 and 0 are sent when the user's cafe is not in the list. An unrecognised type
        	// sends them with an empty list.
        	int myCafeRank = 9999;
        	int myCafeScore = 0;
        	
        	for(Cafe c : cafe) {
        		if(c.user_id == user_id) {
        			if(type == TYPE_LIKE) {
        				myCafeRank = c.rank_like;
        				myCafeScore = c.like_score;
        			} else if(type == TYPE_VISIT) {
        				myCafeRank = c.rank_visit;
        				myCafeScore = c.visit_score;
        			}
        			// The first entry whose user_id matches ends the search.
        			break;
        		}
        	}
        	
        	// The list keeps the cache's order and is cut to 50. A list of 12 sends all 12.
        	for(int i = 0; i < 50 && i < cafe.size(); i++) {
        		temp.add(cafe.get(i));
        	}
        	CMD_server_request_rank.create(0, type, myCafeRank, myCafeScore, temp).write(dou);
        	
        	clear();
            // No pool connection is taken, so null is returned on success and on failure.
            return null;
        } catch (Exception e) {
            // When an exception occurs nothing is written to the client.
            e.printStackTrace();
        }
        return null;
    }

    public void clear() {
    }
}
