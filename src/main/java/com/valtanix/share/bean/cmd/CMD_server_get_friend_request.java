/*
 * Reply listing pending friend requests. write sends the command index, status_code, a count and
 * then each FriendRequest serialised by itself, then clears. read rebuilds the array in the same
 * order. handle forwards the result to handler.server_get_friend_request.
 */
package com.valtanix.share.bean.cmd;

import com.valtanix.share.bean.FriendRequest;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * 获取好友请求回应
 */
public class CMD_server_get_friend_request extends CMD {

    public int status_code;
    public FriendRequest[] requests;

    public CMD_server_get_friend_request() {
        super();
    }

    @Override
    public void write(DataOutputStream dou) throws IOException {
        dou.writeShort(COMMAND_INDEX.server_get_friend_request);
        dou.writeInt(status_code);
        // requests must be non-null, even when there is nothing to report; an empty array sends a
        // count of 0.
        dou.writeInt(requests.length);
        for(int i = 0; i < requests.length; i++) {
            requests[i].write(dou);
        }
        // Clears each request, nulls every slot and drops the array; since create shares the
        // caller's array, the caller's copy is emptied too.
        this.clear();
    }

    @Override
    public void clear() {
        for(int i = 0; i < requests.length; i++) {
            requests[i].clear();
            requests[i] = null;
        }
        requests = null;
    }

    @Override
    public void read(DataInputStream din) throws IOException {
        status_code = din.readInt();
        int len = din.readInt();
        // The count from the stream sizes the array; each slot is filled by a fresh FriendRequest
        // reading its own fields.
        requests = new FriendRequest[len];
        for(int i = 0; i < len; i++) {
            requests[i] = new FriendRequest();
            requests[i].read(din);
        }
    }

    public void readFromResultSet(ResultSet buf) throws SQLException {
        // Sets only the status; requests stays as it was.
        status_code = buf.getInt("status_code");
    }

    @Override
    public String toString() {
        return " status_code=" + status_code;
    }

    public static CMD_server_get_friend_request create(int status_code, FriendRequest[] requests) {
        CMD_server_get_friend_request cmd = new CMD_server_get_friend_request();
        cmd.status_code = status_code;
        cmd.requests = requests;
        return cmd;
    }

    @Override
    public void handle() {
        handler.server_get_friend_request(this);
    }

}
