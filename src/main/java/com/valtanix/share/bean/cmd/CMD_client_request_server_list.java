/*
 * Returns the server information stored in the server_info table. The request has no body: write
 * sends only the command index and read consumes nothing. handle selects from the table and fills
 * a CMD_server_request_server_list reply from the first row with status 0, or sends status 1 when
 * the table is empty.
 */
package com.valtanix.share.bean.cmd;

import com.studio.java.sql.MGC_Global_Servlet;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class CMD_client_request_server_list extends CMD {

    public void write(DataOutputStream dou) throws IOException {
        dou.writeShort(COMMAND_INDEX.client_request_server_list);
    }

    public void read(DataInputStream din) throws IOException {

    }

    public void readFromResultSet(ResultSet buf) throws SQLException {
    }

    public String toString() {
        return "CMD_client_request_server_list";
    }

    public static CMD_client_request_server_list create() {
        CMD_client_request_server_list cmd = new CMD_client_request_server_list();
        return cmd;
    }

    public Connection handle(DataOutputStream dou) {
        Connection c = null;
        Statement stm = null;
        ResultSet re = null;
        try {
            c = servlet.pool.getConnection();
            stm = c.createStatement();
            // There is no where clause. Every row is selected, but only the first one reached is
            // used.
            String sql = "select * from " + MGC_Global_Servlet.server_info;
            re = servlet.executeQuery(sql, stm);
            if (re.next()) {
                CMD_server_request_server_list cmd = new CMD_server_request_server_list();
                // The status is set after readFromResultSet so the value the row provides cannot
                // override status 0.
                cmd.readFromResultSet(re);
                cmd.status_code = 0;
                cmd.write(dou);
            } else {
                // An empty table is reported as status 1 with no server data.
                CMD_server_request_server_list.create(1).write(dou);
            }
        } catch (Exception ex) {
            // When an exception occurs nothing is written, so the client gets no reply.
            ex.printStackTrace();
        } finally {
            if (stm != null) {
                try {
                    stm.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            closeResultSet(re);
        }
        clear();
        // The borrowed connection is returned to the caller rather than closed here.
        return c;
    }

    @Override
    public void clear() {
    }
}
