/*
 * Builds the friend list for one user. handle reads every friends row whose id0 is the user and
 * collects each id1 with its hot_point. It then loads each friend's user row one query at a time
 * and copies the hot_point onto the loaded User. The CMD_server_request_friends_list reply has
 * status 0 with the found users, or status 2 when the user has no friends rows or none of them
 * resolve, or -1 on an exception. The user array in the reply always holds at least one User.
 */
package com.valtanix.share.bean.cmd;

import com.valtanix.share.bean.User;
import com.studio.java.sql.MGC_Global_Servlet;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Vector;

public class CMD_client_request_friends_list extends CMD {

    public int user_id;

    public void write(DataOutputStream dou) throws IOException {
        dou.writeShort(COMMAND_INDEX.client_request_friends_list);

        dou.writeInt(user_id);
    }

    public void read(DataInputStream din) throws IOException {
        user_id = din.readInt();
    }

    public void readFromResultSet(ResultSet buf) throws SQLException {
        user_id = buf.getInt("user_id");
    }

    public String toString() {
        String out = " user_id=" + user_id;
        return out;
    }

    public static CMD_client_request_friends_list create(int user_id) {
        CMD_client_request_friends_list cmd = new CMD_client_request_friends_list();
        cmd.user_id = user_id;
        return cmd;
    }

    public Connection handle(DataOutputStream dou) {
        Connection c = null;
        Statement stm = null;
        ResultSet re = null;
        try {
            c = servlet.pool.getConnection();
            stm = c.createStatement();
            String sql = "select * from " + MGC_Global_Servlet.friends
                    + " where id0" +
                    "='" + user_id + "'";
            re = servlet.executeQuery(sql, stm);
            // The two lists stay index-aligned: entry i of each belongs to the same friends row.
            ArrayList<Integer> friend_id = new ArrayList<Integer>()
                    ,friend_hot_point = new ArrayList<Integer>();
            while (re.next()) {
                int friendId = re.getInt("id1");
                int hot_point = re.getInt("hot_point");
                friend_id.add(friendId);
                friend_hot_point.add(hot_point);
            }
            closeResultSet(re);
            if (friend_id.size() == 0) {
                // The reply always gets a one-element array with an empty User rather than an
                // empty array.
                User[] users = new User[]{new User()};
                CMD_server_request_friends_list.create(2, users).write(dou);
            } else {
                Integer[] friends_data = new Integer[friend_id.size()];
                friend_id.toArray(friends_data);
                Vector<User> temp = new Vector<User>();
                // One select runs per friend, reusing the same statement, so ten friends cost ten
                // queries after the first.
                for (int i = 0; i < friends_data.length; i++) {
                    String sql1 = "select * from " + MGC_Global_Servlet.user
                            + " where user_id='" + friends_data[i] + "'";
                    re = servlet.executeQuery(sql1, stm);
                    // A friend id with no user row is skipped. Only the found users go into the
                    // reply, in friends-row order.
                    if (re.next()) {
                        User user = new User();
                        user.readFromResultSet(re);
                        // Index i still lines up with friend_hot_point because i counts over
                        // friends_data, not over temp.
                        user.hot_point = friend_hot_point.get(i);
                        temp.add(user);
                    }
                    closeResultSet(re);
                }
                // Every friend id was missing from the user table, so the reply is the same status
                // 2 as having no friends.
                if (temp.size() == 0) {
                    User[] users = new User[]{new User()};
                    CMD_server_request_friends_list.create(2, users).write(dou);
                } else {
                    User[] users = new User[temp.size()];
                    temp.copyInto(users);
                    CMD_server_request_friends_list.create(0, users).write(dou);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            try {
            	User[] users = new User[]{new User()};
                // Status -1 is sent with a single blank User, the same shape as the status 2
                // reply.
                CMD_server_request_friends_list.create(-1, users).write(dou);
            } catch (Exception ex1) {
                ex1.printStackTrace();
            }
        } finally {
            if (stm != null) {
                try {
                    stm.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // re may already have been closed in the loop. JDBC treats closing an already closed
            // result set as having no effect.
            if (re != null) {
                try {
                    re.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
        clear();
        return c;
    }

    @Override
    public void clear() {
    }
}
