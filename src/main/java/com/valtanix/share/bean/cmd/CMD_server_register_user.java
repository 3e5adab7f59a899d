/*
 * Registration reply holding only a status int, sent as the command index plus the status. The
 * sender either passes the status to create or loads it through readFromResultSet from a column
 * named status_code.
 */
package com.valtanix.share.bean.cmd;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;

public class CMD_server_register_user extends CMD {

  /**
   * write and read pass this value through like any other status.
   */
  public static final int STATUS_DUPLICATE = 1;
  public int status_code;

  @Override
  public void write(DataOutputStream dou) throws IOException {
    dou.writeShort(COMMAND_INDEX.server_register_user);

    dou.writeInt(status_code);
    clear();
  }

  @Override
  public void clear() {
  }

  @Override
  public void read(DataInputStream din) throws IOException {
    status_code = din.readInt();
  }

  public void readFromResultSet(ResultSet buf) throws SQLException {
    // JDBC throws SQLException if the row has no status_code column.
    status_code = buf.getInt("status_code");
  }

  @Override
  public String toString() {
    return " status_code=" + status_code;
  }

  public static CMD_server_register_user create(int status_code) {
    CMD_server_register_user cmd = new CMD_server_register_user();
    cmd.status_code = status_code;
    return cmd;
  }

  @Override
  public void handle() {
    handler.server_register_user(this);
  }
}
