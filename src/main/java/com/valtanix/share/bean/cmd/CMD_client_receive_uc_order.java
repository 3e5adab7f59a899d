/*
 * Carries an account id and an order id as a command with no server-side work. write sends the
 * command index and then both strings, read takes the two strings back in the same order, and
 * handle writes nothing and returns no connection.
 */
package com.valtanix.share.bean.cmd;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

public class CMD_client_receive_uc_order extends CMD {
    public final static int STATUS_OK = 0;
    public final static int STATUS_FAIL = 1;
    public static final int STATUS_BAN = 2;
    public final static int STATUS_ERROR = -1;

    public String AccountId;
    public String orderId;

    /**
     * read does not consume the index short, so whatever reads the stream must take it off first;
     * read must keep the same string order as this method.
     */
    public void write(DataOutputStream dou) throws IOException {
        dou.writeShort(COMMAND_INDEX.client_receive_uc_order);
        dou.writeUTF(AccountId);
        dou.writeUTF(orderId);
    }

    public void read(DataInputStream din) throws IOException {
    	AccountId = din.readUTF();
        orderId = din.readUTF();
    }

    public void readFromResultSet(ResultSet buf) throws SQLException {
    }

    public String toString() {
        // Only the order id is printed; the account id is left out of the log text.
        String out = " orderId=" + orderId;
        return out;
    }

    public static CMD_client_receive_uc_order create(String AccountId, String orderId) {
        CMD_client_receive_uc_order cmd = new CMD_client_receive_uc_order();
        cmd.AccountId = AccountId;
        cmd.orderId = orderId;
        return cmd;
    }

    /**
     * Nothing is written as a reply and no pool connection is taken, so there is nothing for the
     * caller to release.
     */
    public Connection handle(DataOutputStream dou) {
        return null;
    }

    @Override
    public void clear() {
        orderId = null;
    }
}
