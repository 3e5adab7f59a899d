/*
 * Login verification result. write sends the command index and a result code, and adds four UTF
 * strings only when the code is 1; read mirrors this from the code onward. Unlike the status-1
 * replies in this package, here 1 is the value that carries the payload.
 */
package com.valtanix.share.bean.cmd;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;

public class CMD_server_login_verify extends CMD {

  public int code;
  public String msg;
  public String accountId;
  public String creator;
  public String nickName;
  public long id;

  public CMD_server_login_verify() {

  }

  @Override
  public void write(DataOutputStream dou) throws IOException {

    dou.writeShort(COMMAND_INDEX.server_login_verify);

    dou.writeInt(code);
    // Any code other than 1 ends the message, so the strings may stay null for failures.
    if (code != 1) {
      return;
    }

    // All four strings must be non-null when the code is 1 because writeUTF rejects null.
    dou.writeUTF(msg);
    dou.writeUTF(accountId);
    dou.writeUTF(creator);
    dou.writeUTF(nickName);

    clear();
  }

  @Override
  public void clear() {
    msg = null;
    accountId = null;
    creator = null;
    nickName = null;
  }

  @Override
  public void read(DataInputStream din) throws IOException {
    code = din.readInt();
    if (code != 1) {
      return;
    }
    msg = din.readUTF();
    accountId = din.readUTF();
    creator = din.readUTF();
    nickName = din.readUTF();
  }

  public void readFromResultSet(ResultSet buf) throws SQLException {

  }

  @Override
  public String toString() {
    return "";
  }

  /**
   * Only the code is set; the strings must be assigned before a code of 1 is written.
   */
  public static CMD_server_login_verify create(int status_code) {
    CMD_server_login_verify cmd = new CMD_server_login_verify();
    cmd.code = status_code;
    return cmd;
  }

  @Override
  public void handle() {
    handler.server_login_verify(this);
  }
}
