/*
 * Reply to a cafe rating. It carries a status, the like and dislike counts, and a time and a limit
 * for each, always written in full whatever the status. write and read share one fixed order, and
 * create maps its parameters onto the fields for the sender.
 */
package com.valtanix.share.bean.cmd;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;

public class CMD_server_rate_cafe extends CMD {

  public int status_code;
  public int like;
  public int dislike;
  public int likeTime;
  public int dislikeTime;
  public int like_limit;
  public int dislike_limit;

  /**
   * These status values are declared for callers; write and read treat every status the same way.
   */
  public static final int STATUS_NO_CAFE = 3;
  public static final int STATUS_FULL_RATE = 4;

  @Override
  public void write(DataOutputStream dou) throws IOException {
    dou.writeShort(COMMAND_INDEX.server_rate_cafe);

    dou.writeInt(status_code);
    dou.writeInt(like);
    dou.writeInt(dislike);
    // Each time is followed by its limit on the wire (likeTime, like_limit, dislikeTime,
    // dislike_limit), which differs from the field declaration order; read must keep this same
    // order.
    dou.writeInt(likeTime);
    dou.writeInt(like_limit);
    dou.writeInt(dislikeTime);
    dou.writeInt(dislike_limit);

    clear();
  }

  @Override
  public void clear() {
  }

  @Override
  public void read(DataInputStream din) throws IOException {
    status_code = din.readInt();
    like = din.readInt();
    dislike = din.readInt();
    likeTime = din.readInt();
    like_limit = din.readInt();
    dislikeTime = din.readInt();
    dislike_limit = din.readInt();
  }

  public void readFromResultSet(ResultSet buf) throws SQLException {

  }

  @Override
  public String toString() {
    // Reports like_limit under the label rate_time_left.
    return " status_code=" + status_code +
        " rate_time_left=" + like_limit;
  }

  /**
   * like_time_total goes to like_limit and dislike_time_total to dislike_limit. For example,
   * create(0, 5, 2, 1, 3, 0, 3) sends 0, 5, 2, 1, 3, 0, 3 in that sequence after the index.
   */
  public static CMD_server_rate_cafe create(int status_code, int like, int dislike, int like_time,
      int like_time_total, int dislike_time, int dislike_time_total) {
    CMD_server_rate_cafe cmd = new CMD_server_rate_cafe();

    cmd.status_code = status_code;
    cmd.like = like;
    cmd.dislike = dislike;

    cmd.likeTime = like_time;
    cmd.like_limit = like_time_total;

    cmd.dislikeTime = dislike_time;
    cmd.dislike_limit = dislike_time_total;

    return cmd;
  }

  @Override
  public void handle() {
    handler.server_rate_cafe(this);
  }
}
