/*
 * Holds one cafe's counters and ranks, filled either from a database row or from a data stream,
 * and written back to a stream in a fixed field order. The two derived scores are never sent over
 * the stream; read and readFromResultSet recompute them from the counters.
 */
package com.valtanix.share.bean;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;

public class Cafe {
	
	public int user_id;
	public int like;
	public int dislike;
	public int score;
	public int visit;
	public int like_score;
	public int visit_score;
	public int rank_like;
	public int rank_visit;
	
	public String name;

	/**
	 * Field order here must match read. like_score and visit_score are left out because the reader
	 * derives them.
	 */
	public void write(DataOutputStream dou)throws IOException {
		dou.writeInt(user_id);
		dou.writeInt(like);
		dou.writeInt(dislike);
		dou.writeInt(visit);
		dou.writeInt(score);
		dou.writeInt(rank_like);
		dou.writeInt(rank_visit);
		dou.writeUTF(name);
	}

	public void read(DataInputStream din) throws IOException {
		user_id = din.readInt();
		like = din.readInt();
		dislike = din.readInt();
		visit = din.readInt();
		score=din.readInt();
		rank_like=din.readInt();
		rank_visit=din.readInt();
		name = din.readUTF();
		// For example, like 10, dislike 3 and score 5 give like_score 12, and visit 7 with score 5
		// gives visit_score 12.
		like_score=like-dislike+score;
		visit_score=visit+score;
	}

	/**
	 * Rank fields are not loaded here; CafeRankCache assigns them after this call.
	 */
	public void readFromResultSet(ResultSet buf) throws SQLException {
		user_id = buf.getInt("user_id");
		like = buf.getInt("like");
		dislike = buf.getInt("dislike");
		visit=buf.getInt("visit");
		score=buf.getInt("score");
		name = buf.getString("name");
		like_score=like-dislike+score;
		visit_score=visit+score;
	}

	public void clear() {
	}

	
}
