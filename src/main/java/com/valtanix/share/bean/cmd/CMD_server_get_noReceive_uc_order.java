/*
 * Reply listing orders as OrderVo entries. A status of 1 sends only the status. Any other status
 * also sends a count and each order serialised by itself. read applies the same status test, so
 * the two sides stay aligned. handle forwards the result to handler.server_noReceive_uc_order.
 */
package com.valtanix.share.bean.cmd;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;

public class CMD_server_get_noReceive_uc_order extends CMD {

    public int status_code;
    public OrderVo[] orders;

    public CMD_server_get_noReceive_uc_order() {
        super();
    }

    @Override
    public void write(DataOutputStream dou) throws IOException {
        dou.writeShort(COMMAND_INDEX.server_get_noReceive_uc_order);
        dou.writeInt(status_code);
        // For any status other than 1, orders must be non-null; an empty array writes a count of
        // 0.
        if(status_code != 1) {
            dou.writeInt(orders.length);
            for(int i = 0; i < orders.length; i++) {
                orders[i].write(dou);
            }
            // clear is empty here, so the orders array keeps its entries after writing.
            this.clear();
        }
    }

    @Override
    public void clear() {

    }

    @Override
    public void read(DataInputStream din) throws IOException {
        status_code = din.readInt();
        // With status 1, orders stays null, so readers of the decoded command must check the
        // status first.
        if(status_code != 1) {
            int len = din.readInt();
            orders = new OrderVo[len];
            for(int i = 0; i < orders.length; i++) {
                orders[i] = new OrderVo();
                orders[i].read(din);
            }
        }
    }

    public void readFromResultSet(ResultSet buf) throws SQLException {

    }

    @Override
    public String toString() {
        return "";
    }

    public static CMD_server_get_noReceive_uc_order create(int status_code, OrderVo[] orders) {
        CMD_server_get_noReceive_uc_order cmd = new CMD_server_get_noReceive_uc_order();
        cmd.status_code = status_code;
        cmd.orders = orders;
        return cmd;
    }

    @Override
    public void handle() {
        handler.server_noReceive_uc_order(this);
    }

}
