/*
 * Reply carrying a list of cafes. A status of 1 sends only the status. Any other status is
 * followed by a count and each Cafe serialised by itself. read applies the same status test, and
 * handle forwards the result to handler.server_get_random_list.
 */
package com.valtanix.share.bean.cmd;

import com.valtanix.share.bean.Cafe;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * 随机咖啡厅列表回应。
 */
public class CMD_server_get_random_list extends CMD {

    public int status_code;
    public Cafe[] cafe_data;

    public CMD_server_get_random_list() {
        super();
    }

    @Override
    public void write(DataOutputStream dou) throws IOException {
        dou.writeShort(COMMAND_INDEX.server_get_random_list);
        dou.writeInt(status_code);
        // For any status other than 1, cafe_data must be non-null; an empty array sends a count of
        // 0.
        if(status_code != 1) {
            dou.writeInt(cafe_data.length);
            for(int i = 0; i < cafe_data.length; i++) {
                cafe_data[i].write(dou);
            }
            // Runs only after a list was sent; it clears every Cafe and nulls each slot of the
            // array that create shared with the caller.
            this.clear();
        }
    }

    @Override
    public void clear() {
        // Expects a non-null array, so it only suits instances that carry a list.
        for(int i = 0; i < cafe_data.length; i++) {
            cafe_data[i].clear();
            cafe_data[i] = null;
        }
        cafe_data = null;
    }

    @Override
    public void read(DataInputStream din) throws IOException {
        status_code = din.readInt();
        // A status of 1 leaves cafe_data null; otherwise the count sizes the array, and each Cafe
        // reads its own fields in order.
        if(status_code != 1) {
            int len = din.readInt();
            cafe_data = new Cafe[len];
            for(int i = 0; i < cafe_data.length; i++) {
                cafe_data[i] = new Cafe();
                cafe_data[i].read(din);
            }
        }
    }

    public void readFromResultSet(ResultSet buf) throws SQLException {

    }

    @Override
    public String toString() {
        return " len=" + status_code + " user_data=" + cafe_data;
    }

    public static CMD_server_get_random_list create(int status_code, Cafe[] user_data) {
        CMD_server_get_random_list cmd = new CMD_server_get_random_list();
        cmd.status_code = status_code;
        cmd.cafe_data = user_data;
        return cmd;
    }

    @Override
    public void handle() {
        handler.server_get_random_list(this);
    }

}
