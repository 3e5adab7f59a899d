/*
 * Reply to a friend deletion that carries only status_code. It is written after the command index,
 * read back by read, or taken from a result set column. handle forwards it to
 * handler.server_delete_friend.
 */
package com.valtanix.share.bean.cmd;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * 删除好友回应
 */
public class CMD_server_delete_friend extends CMD {

    public int status_code;

    public CMD_server_delete_friend() {
        super();
    }

    @Override
    public void write(DataOutputStream dou) throws IOException {
        dou.writeShort(COMMAND_INDEX.server_delete_friend);
        dou.writeInt(status_code);
        this.clear();
    }

    @Override
    public void clear() {

    }

    @Override
    public void read(DataInputStream din) throws IOException {
        status_code = din.readInt();
    }

    public void readFromResultSet(ResultSet buf) throws SQLException {
        // The column must be named status_code; getInt yields 0 when the value is SQL NULL.
        status_code = buf.getInt("status_code");
    }

    @Override
    public String toString() {
        return " status_code=" + status_code;
    }

    public static CMD_server_delete_friend create(int status_code) {
        CMD_server_delete_friend cmd = new CMD_server_delete_friend();
        cmd.status_code = status_code;
        return cmd;
    }

    @Override
    public void handle() {
        handler.server_delete_friend(this);
    }

}
