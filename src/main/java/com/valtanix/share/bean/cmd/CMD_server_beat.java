/*
 * Heartbeat reply that carries a single int of bit flags. write sends the command index then
 * status_code, read restores it, and handle passes the decoded command to handler.server_beat.
 */
package com.valtanix.share.bean.cmd;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * 服务器心跳回应。
 */
public class CMD_server_beat extends CMD {

    /** 收到新消息 */
    public static final int NEW_MSG = 1;
    /** 收到好友请求 */
    public static final int NEW_REQUEST = 16;

    /**
     * A bit set: 17 (1 | 16) makes both has_new_msg and has_new_request true, while 16 alone sets
     * only the request flag.
     */
    public int status_code;

    public CMD_server_beat() {
        super();
    }

    @Override
    public void write(DataOutputStream dou) throws IOException {
        dou.writeShort(COMMAND_INDEX.server_beat);
        dou.writeInt(status_code);
        this.clear();
    }

    @Override
    public void read(DataInputStream din) throws IOException {
        status_code = din.readInt();
    }

    public void readFromResultSet(ResultSet buf) throws SQLException {

    }

    @Override
    public String toString() {
        return " status_code=" + status_code;
    }

    public static CMD_server_beat create(int status) {
        CMD_server_beat cmd = new CMD_server_beat();
        cmd.status_code = status;
        return cmd;
    }

    public boolean has_new_msg() {
        // Tests only the low bit, so other set bits do not affect the result.
        return (status_code & NEW_MSG) != 0;
    }

    public boolean has_new_request() {
        return (status_code & NEW_REQUEST) != 0;
    }

    @Override
    public void handle() {
        handler.server_beat(this);
    }

    @Override
    public void clear() {

    }

}
