/*
 * Reply to reading messages, made of eight ints: a status, a state, three ids and three sums.
 * write and read handle all eight unconditionally in one fixed order. create fills them, and
 * handle passes the state to the handler alongside the command.
 */
package com.valtanix.share.bean.cmd;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;

public class CMD_server_read_msg extends CMD {

  public int status_code;
  public int state;
  public int id0;
  public int id1;
  public int id2;
  public int sum0;
  public int sum1;
  public int sum2;

  @Override
  public void write(DataOutputStream dou) throws IOException {
    dou.writeShort(COMMAND_INDEX.server_read_msg);

    // No status value shortens this message; all eight ints are always present.
    dou.writeInt(status_code);
    dou.writeInt(state);
    dou.writeInt(id0);
    dou.writeInt(id1);
    dou.writeInt(id2);
    dou.writeInt(sum0);
    dou.writeInt(sum1);
    dou.writeInt(sum2);

    clear();
  }

  @Override
  public void clear() {
  }

  @Override
  public void read(DataInputStream din) throws IOException {
    status_code = din.readInt();
    state = din.readInt();
    id0 = din.readInt();
    id1 = din.readInt();
    id2 = din.readInt();
    sum0 = din.readInt();
    sum1 = din.readInt();
    sum2 = din.readInt();
  }

  public void readFromResultSet(ResultSet buf) throws SQLException {

  }

  @Override
  public String toString() {
    // Only the status appears in the text form.
    return " status_code=" + status_code;
  }

  /**
   * The parameters are numbered from 1 and the fields from 0, so id1 goes to id0 and id3 to id2,
   * and the sum parameters shift the same way.
   */
  public static CMD_server_read_msg create(int status_code, int state,
      int id1, int id2, int id3, int sum1, int sum2, int sum3) {
    CMD_server_read_msg cmd = new CMD_server_read_msg();
    cmd.status_code = status_code;
    cmd.state = state;
    cmd.id0 = id1;
    cmd.id1 = id2;
    cmd.id2 = id3;
    cmd.sum0 = sum1;
    cmd.sum1 = sum2;
    cmd.sum2 = sum3;
    return cmd;
  }

  @Override
  public void handle() {
    // state is passed as its own argument even though it is also a field of this command.
    handler.server_read_msg(this, state);
  }

}
