/*
 * Friend list reply. write sends the command index and the status and, only for status 0, a count
 * followed by each friend's User encoding. read decodes the same sequence from the status int
 * onward, and handle forwards the result. Here 0 is the success value, unlike the commands that
 * stop on 1.
 */
package com.valtanix.share.bean.cmd;

import com.valtanix.share.bean.User;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;

public class CMD_server_request_friends_list extends CMD {

  public int status_code;
  public User[] friends_data;
  /**
   * This status, like any nonzero one, sends no list, so friends_data may be null.
   */
  public static final int STATUS_NO_FRIEND = 2;

  @Override
  public void write(DataOutputStream dou) throws IOException {
    dou.writeShort(COMMAND_INDEX.server_request_friends_list);

    dou.writeInt(status_code);
    if (status_code != 0) {
      return;
    }

    // friends_data must be non-null at status 0, and an empty array sends a count of 0 and no
    // users.
    dou.writeInt(friends_data.length);
    for ( int i = 0; i < friends_data.length; i++) {
      friends_data[i].write(dou);
    }

    clear();
  }

  @Override
  public void clear() {
    // This mirrors the status check in write, because write reaches clear only at status 0 and the
    // array may be absent otherwise.
    if (status_code != 0) {
      return;
    }
    for ( int i = 0; i < friends_data.length; i++) {
      friends_data[i].clear();
      friends_data[i] = null;
    }
    friends_data = null;
  }

  @Override
  public void read(DataInputStream din) throws IOException {
    status_code = din.readInt();
    if (status_code != 0) {
      return;
    }

    // A count of 0 yields an empty array rather than null, which both clear and write accept.
    int len = din.readInt();
    friends_data = new User[len];
    for ( int i = 0; i < friends_data.length; i++) {
      friends_data[i] = new User();
      friends_data[i].read(din);
    }
  }

  public void readFromResultSet(ResultSet buf) throws SQLException {

  }

  @Override
  public String toString() {
    return " status_code=" + status_code +
        " friends_data=" + friends_data
        ;
  }

  public static CMD_server_request_friends_list create(int status_code, User[] friends_data) {
    CMD_server_request_friends_list cmd = new CMD_server_request_friends_list();

    cmd.status_code = status_code;
    cmd.friends_data = friends_data;

    return cmd;
  }

  @Override
  public void handle() {
    handler.server_request_friends_list(this);
  }
}
