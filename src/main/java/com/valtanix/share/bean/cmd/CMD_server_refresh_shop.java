/*
 * Shop statistics reply. create fills the status, three counts and two ranks for the sender, write
 * streams the command index and all six ints, and read rebuilds them on the client before handle
 * passes the command on. Every message is 26 bytes: 2 for the index and 24 for the six ints.
 */
package com.valtanix.share.bean.cmd;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Shop stats reply; write always sends all five counters, while read discards them after a status of 1.
 */
public class CMD_server_refresh_shop extends CMD {

  public int status_code;
  public int like;
  public int dislike;
  public int visit;
  public int rank_like;
  public int rank_visit;

  @Override
  public void write(DataOutputStream dou) throws IOException {
    dou.writeShort(COMMAND_INDEX.server_refresh_shop);

    // A status of 1 still writes the five counters; read() consumes and ignores them.
    dou.writeInt(status_code);
    dou.writeInt(like);
    dou.writeInt(dislike);
    dou.writeInt(visit);
    dou.writeInt(rank_like);
    dou.writeInt(rank_visit);

    clear();
  }

  @Override
  public void clear() {
  }

  @Override
  public void read(DataInputStream din) throws IOException {
    status_code = din.readInt();
    if (status_code == 1) {
      // The 5 must equal the number of ints write sends after the status; adding a counter to
      // write means raising this count too, or every later read loses alignment.
      for (int i = 0; i < 5; i++) {
        din.readInt();
      }
      // The fields keep whatever values they held before read, which is zero on a fresh instance.
      return;
    }

    like = din.readInt();
    dislike = din.readInt();
    visit = din.readInt();

    rank_like = din.readInt();
    rank_visit = din.readInt();
  }

  public void readFromResultSet(ResultSet buf) throws SQLException {

  }

  @Override
  public String toString() {
    // status_code is not included in the text form.
    return " like=" + like +
        " dislike=" + dislike +
        " visit=" + visit +
        " rank_like=" + rank_like +
        " rank_visit=" + rank_visit;
  }

  public static CMD_server_refresh_shop create(int status_code, int like, int dislike,
      int visit, int rank_like, int rank_visit) {
    CMD_server_refresh_shop cmd = new CMD_server_refresh_shop();

    // The order of these assignments does not matter; write fixes the wire order.
    cmd.like = like;
    cmd.status_code = status_code;
    cmd.dislike = dislike;
    cmd.visit = visit;

    cmd.rank_like = rank_like;
    cmd.rank_visit = rank_visit;

    return cmd;
  }

  @Override
  public void handle() {
    handler.server_refresh_shop(this);
  }

}
