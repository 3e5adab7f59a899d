/*
 * Answers a request for one user's cafe figures. The request carries only the user id as an int.
 * handle borrows a pool connection, selects that user's cafe row, and writes a
 * CMD_server_refresh_shop reply. When a row exists the reply has status 0, the row's like, dislike
 * and visit counts, and the user's two rank positions from the servlet's cached ranking. When no
 * row exists it has status 1 and all zeros.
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

public class CMD_client_refresh_shop extends CMD {

    public int user_id;

    public void write(DataOutputStream dou) throws IOException {
        dou.writeShort(COMMAND_INDEX.client_refresh_shop);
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

    public static CMD_client_refresh_shop create(int user_id) {
        CMD_client_refresh_shop cmd = new CMD_client_refresh_shop();
        cmd.user_id = user_id;
        return cmd;
    }

    public Connection handle(DataOutputStream dou) {
        Connection c = null;
        Statement stm = null;
        ResultSet re = null;
        try {
            // The connection is not closed here. It is the method's return value, so the caller is
            // left holding it.
            c = servlet.pool.getConnection();
            stm = c.createStatement();

            String sql = "select * from " + MGC_Global_Servlet.cafe
                    + " where user_id='" + user_id + "'";
            re = servlet.executeQuery(sql, stm);
            // Only the first matching row is used, even if more than one matches.
            if (re.next()) {
                int like = re.getInt("like");
                int dislike = re.getInt("dislike");
                int visit = re.getInt("visit");

                // The ranks come from the in-memory cache, not from the row just read, so they
                // follow the cache rather than these counts.
                int rank_like = servlet.cafeRankCache.getIndexLike(user_id);
                int rank_visit = servlet.cafeRankCache.getIndexVisit(user_id);

                CMD_server_refresh_shop.create(0, like, dislike, visit, rank_like, rank_visit).write(dou);
            }else{
                CMD_server_refresh_shop.create(1,0,0,0,0,0).write(dou);
            }
        } catch (Exception ex) {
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
        return c;
    }

    @Override
    public void clear() {
    	// Nothing
    }
}
