/*
 * Reply carrying a batch of messages. write sends the command index, status_code, a count and then
 * each Message serialised by itself, then clears. read rebuilds the array in the same order.
 * handle forwards it to handler.server_get_message.
 */
package com.valtanix.share.bean.cmd;

import com.valtanix.share.bean.Message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * 获取消息回应
 */
public class CMD_server_get_message extends CMD {

    public int status_code;
    public Message[] msg;

    public CMD_server_get_message() {
        super();
    }

    @Override
    public void write(DataOutputStream dou) throws IOException {
        dou.writeShort(COMMAND_INDEX.server_get_message);
        dou.writeInt(status_code);
        // msg must be non-null; an empty array sends a count of 0 and no entries.
        dou.writeInt(msg.length);
        for(int i = 0; i < msg.length; i++) {
            msg[i].write(dou);
        }
        // Clears every Message and nulls the slots of the array shared through create, then drops
        // the reference.
        this.clear();
    }

    @Override
    public void clear() {
        for(int i = 0; i < msg.length; i++) {
            msg[i].clear();
            msg[i] = null;
        }
        msg = null;
    }

    @Override
    public void read(DataInputStream din) throws IOException {
        status_code = din.readInt();
        int sum = din.readInt();
        // The count read from the stream sizes the array, and each entry reads its own fields in
        // sequence.
        msg = new Message[sum];
        for(int i = 0; i < msg.length; i++) {
            msg[i] = new Message();
            msg[i].read(din);
        }
    }

    public void readFromResultSet(ResultSet buf) throws SQLException {
        status_code = buf.getInt("status_code");
    }

    @Override
    public String toString() {
        return " user_id=" + status_code + " sum=" + (msg == null ? 0 : msg.length);
    }

    public static CMD_server_get_message create(int status_code, Message[] msg) {
        CMD_server_get_message cmd = new CMD_server_get_message();
        cmd.status_code = status_code;
        cmd.msg = msg;
        return cmd;
    }

    @Override
    public void handle() {
        handler.server_get_message(this);
    }

}
