/*
 * Records a friend request from one user to another in the friends_request table. The request
 * carries both ids and a name. handle looks for an existing row for that ordered pair. With no
 * row, it inserts one holding the name, the current time and a trailing 0. With a row, it only
 * refreshes its time. Either way the update result decides between status 1 (0 rows changed) and
 * status 0 in the CMD_server_request_friend reply, and an exception gives -1.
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

public class CMD_client_request_friend extends CMD {

    /**
     * Stored as id0, the sender side of the pair. friend_id is stored as id1.
     */
    public int user_id;
    public int friend_id;
    public String user_name;

    public void write(DataOutputStream dou) throws IOException {
        dou.writeShort(COMMAND_INDEX.client_request_friend);
        dou.writeInt(user_id);
        dou.writeInt(friend_id);
        dou.writeUTF(user_name);
    }

    public void read(DataInputStream din) throws IOException {
        user_id = din.readInt();
        friend_id = din.readInt();
        user_name = din.readUTF();
    }

    /**
     * The name is read from the name_id0 column, the one that holds the sender's name.
     */
    public void readFromResultSet(ResultSet buf) throws SQLException {
        user_id = buf.getInt("user_id");
        friend_id = buf.getInt("friend_id");
        user_name = buf.getString("name_id0");
    }

    public String toString() {
        // user_name is left out of the log text.
        String out = " user_id=" + user_id
                + " friend_id=" + friend_id;
        return out;
    }

    public static CMD_client_request_friend create(int user_id, int friend_id, String user_name) {
        CMD_client_request_friend cmd = new CMD_client_request_friend();
        cmd.user_id = user_id;
        cmd.friend_id = friend_id;
        cmd.user_name = user_name;
        return cmd;
    }

    // Doubles quotes and backslashes so a text value stays inside its SQL literal
    private static String sqlEscape(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    public Connection handle(DataOutputStream dou) {
        Connection c = null;
        Statement statement = null;
        ResultSet result = null;
        try {
            c = servlet.pool.getConnection();
            statement = c.createStatement();
            String sql = "select * from " + MGC_Global_Servlet.friends_request
                    + " where id0='" + user_id + "' and id1='" + friend_id + "'";
            result = servlet.executeQuery(sql, statement);
            if (!result.next()) {
                // The values are positional and must follow the table's column order. The name is
                // escaped, but the ids are ints and need no escaping.
                sql = "insert " + MGC_Global_Servlet.friends_request + " values ('"
                        + user_id + "','" + friend_id + "','" + sqlEscape(user_name) + "','"
                        + System.currentTimeMillis() + "','0')";
                int re = servlet.executeUpdate(sql, statement);
                // An executeUpdate result of 0 counts as failure and is reported as status 1.
                if (re == 0) {
                    CMD_server_request_friend.create(1).write(dou);
                } else {
                    CMD_server_request_friend.create(0).write(dou);
                }
            } else {
                // A repeated request keeps the original name and the last value and only moves the
                // time forward.
                String sql1 = "update " + MGC_Global_Servlet.friends_request
                        + " set time='" + System.currentTimeMillis() + "' where id0='"
                        + user_id + "' and id1='" + friend_id + "'";
                int re = servlet.executeUpdate(sql1, statement);
                if (re == 0) {
                    CMD_server_request_friend.create(1).write(dou);
                } else {
                    CMD_server_request_friend.create(0).write(dou);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            try {
                // Status -1 is written on any exception. A failure while writing it is only
                // printed.
                CMD_server_request_friend.create(STATUS_ERROR).write(dou);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } finally {
            if (statement != null) {
                try {
                    statement.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            closeResultSet(result);
        }
        clear();
        return c;
    }

    @Override
    public void clear() {
        // Only the name is reset; the two ids keep their values.
        user_name = null;
    }
}
