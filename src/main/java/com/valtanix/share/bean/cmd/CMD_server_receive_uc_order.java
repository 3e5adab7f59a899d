/*
 * Reply holding only a status int. write sends the command index and then the status, read takes
 * the status back, and handle hands the command to the handler. Each message is six bytes: two for
 * the index and four for the status.
 */
package com.valtanix.share.bean.cmd;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;

public class CMD_server_receive_uc_order extends CMD {

  public int status_code;

  @Override
  public void write(DataOutputStream dou) throws IOException {
    dou.writeShort(COMMAND_INDEX.server_receive_uc_order);

    dou.writeInt(status_code);
    // clear has nothing to release here, so this call does nothing.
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

  }

  @Override
  public String toString() {
    return "";
  }

  public static CMD_server_receive_uc_order create(int status_code) {
    CMD_server_receive_uc_order cmd = new CMD_server_receive_uc_order();
    cmd.status_code = status_code;
    return cmd;
  }

  @Override
  public void handle() {
    handler.server_receive_uc_order(this);
  }

}
