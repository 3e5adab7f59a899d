/*
 * Sends a batch of users in one message. write emits the command index, a status int and, unless
 * the status is 1, a count followed by each User's own encoding. read mirrors this starting at the
 * status int, so the caller must already have consumed the short index.
 */
package com.valtanix.share.bean.cmd;

import com.valtanix.share.bean.User;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;

public class CMD_server_get_random_users extends CMD {

  public int status_code;
  public User[] user_data;

  @Override
  public void write(DataOutputStream dou) throws IOException {
    dou.writeShort(COMMAND_INDEX.server_get_random_users);

    dou.writeInt(status_code);
    // A status of 1 ends the message right after the status int, so user_data may be null in that
    // case.
    if (status_code == 1) {
      return;
    }

    // The count lets read size its array before decoding, and every element must be non-null
    // because each one writes itself.
    dou.writeInt(user_data.length);
    for ( int i = 0; i < user_data.length; i++) {
      user_data[i].write(dou);
    }

    clear();
  }

  @Override
  public void clear() {
    // This runs only after a full write and drops both the elements and the array, so the same
    // object cannot be written twice.
    for ( int i = 0; i < user_data.length; i++) {
      user_data[i].clear();
      user_data[i] = null;
    }
    user_data = null;
  }

  @Override
  public void read(DataInputStream din) throws IOException {
    status_code = din.readInt();
    if (status_code == 1) {
      return;
    }

    int len = din.readInt();
    user_data = new User[len];
    for ( int i = 0; i < user_data.length; i++) {
      user_data[i] = new User();
      user_data[i].read(din);
    }
  }

  public void readFromResultSet(ResultSet buf) throws SQLException {

  }

  @Override
  public String toString() {
    return " len=" + status_code +
        " user_data=" + user_data
        ;
  }

  public static CMD_server_get_random_users create(int status_code, User[] user_data) {
    CMD_server_get_random_users cmd = new CMD_server_get_random_users();

    cmd.status_code = status_code;
    cmd.user_data = user_data;

    return cmd;
  }

  @Override
  public void handle() {
    handler.server_get_random_users(this);
  }

}
