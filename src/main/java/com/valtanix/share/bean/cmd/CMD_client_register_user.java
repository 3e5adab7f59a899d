/*
 * Registers a new account from a client request and can apply an invitation code. handle checks
 * that the name is free, inserts the row, and reads it back to learn its user_id. It then stores a
 * promo code generated from that id. If the client sent a code that matches another user, it uses
 * one of that user's remaining code uses, sends system messages, and links the two as friends.
 * Each path writes one CMD_server_register_user status: 0 for success, 1 for a taken name or
 * failed insert, -1 for an exception.
 */
package com.valtanix.share.bean.cmd;

import com.valtanix.share.bean.MsgContent;
import com.studio.java.sql.MGC_Global_Servlet;
import com.studio.java.sql.PromoCodeGen;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class CMD_client_register_user extends CMD {

    public boolean is_guest;
    public String user_name;
    public String user_nick;
    public String user_pwd;
    public String user_email;
    /**
     * Sent as one byte on the wire but read from the user_gender column in readFromResultSet.
     */
    public byte user_sex;
    public String user_imei;
    public String promo;

    public void write(DataOutputStream dou) throws IOException {
        dou.writeShort(COMMAND_INDEX.client_register_user);

        dou.writeBoolean(is_guest);
        dou.writeUTF(user_name);
        dou.writeUTF(user_nick);
        dou.writeUTF(user_pwd);
        dou.writeUTF(user_email);
        dou.writeByte(user_sex);
        dou.writeUTF(user_imei);
        dou.writeUTF(promo);
    }

    public void read(DataInputStream din) throws IOException {
        is_guest = din.readBoolean();
        user_name = din.readUTF();
        user_nick = din.readUTF();
        user_pwd = din.readUTF();
        user_email = din.readUTF();
        user_sex = din.readByte();
        user_imei = din.readUTF();
        // Each occurrence of the text "null" inside the identifier is replaced by the fixed zero
        // string, so an identifier sent as the word null is stored as that string instead.
        user_imei = user_imei.replace("null", "000000000000000");
        promo = din.readUTF();
    }

    /**
     * promo is not filled from the row, so it keeps whatever value it had before.
     */
    public void readFromResultSet(ResultSet buf) throws SQLException {
        is_guest = buf.getBoolean("is_guest");
        user_name = buf.getString("user_name");
        user_nick = buf.getString("user_nick");
        user_pwd = buf.getString("user_pwd");
        user_email = buf.getString("user_email");
        user_sex = buf.getByte("user_gender");
        user_imei = buf.getString("user_imei");
    }

    public String toString() {
        String out = " is_guest=" + is_guest
                + " user_name=" + user_name
                + " user_nick=" + user_nick
                + " user_pwd=" + user_pwd
                + " user_email=" + user_email
                + " user_gender=" + user_sex
                + " user_imei=" + user_imei;
        return out;
    }

    public static CMD_client_register_user create(boolean is_guest,
                                                  String user_name,
                                                  String user_nick,
                                                  String user_pwd,
                                                  String user_email,
                                                  byte user_gender,
                                                  String user_imei,
                                                  String promo) {
        CMD_client_register_user cmd = new CMD_client_register_user();
        cmd.is_guest = is_guest;
        cmd.user_name = user_name;
        cmd.user_nick = user_nick;
        cmd.user_pwd = user_pwd;
        cmd.user_email = user_email;
        cmd.user_sex = user_gender;
        cmd.user_imei = user_imei;
        cmd.promo = promo;
        return cmd;
    }

    // Doubles quotes and backslashes so a text value stays inside its SQL literal
    private static String sqlEscape(String value) {
        // A null passes through unchanged, and string concatenation then turns it into the four
        // letters null inside the quotes.
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    public Connection handle(DataOutputStream dou) {
        Connection c = null;
        Statement stm = null;
        ResultSet re = null;
        try {
            c = servlet.pool.getConnection();
            stm = c.createStatement();
            // A row with the same name means the name is taken; the comparison follows the
            // database's collation for that column.
            String sql = "select * from " + MGC_Global_Servlet.user
                    + " where user_name='" + sqlEscape(user_name) + "'";
            re = servlet.executeQuery(sql, stm);
            if (re.next()) {
                CMD_server_register_user.create(1).write(dou);
                // The result set is closed on both branches before the same statement runs
                // anything else.
                closeResultSet(re);
            } else {
                closeResultSet(re);
                // The values are positional, so their order must match the table's column order
                // exactly. One value is the current time rounded down to a whole UTC day: a day is
                // 86,400,000 ms, so a time of 3 × 86,400,000 + 5,000 becomes 259,200,000. It is
                // computed from two separate clock reads.
                sql = "insert " + MGC_Global_Servlet.user + " values ('0','"
                        + System.currentTimeMillis() + "','"
                        + (is_guest ? 1 : 0) + "','"
                        + sqlEscape(user_name) + "','"
                        + sqlEscape(user_nick) + "','"
                        + 0 + "','"
                        + sqlEscape(user_pwd) + "','"
                        + sqlEscape(user_email) + "','"
                        + user_sex + "','"
                        + sqlEscape(user_imei) + "','"
                        + 0 + "','"
                        + 4 + "','"
                        + 0 + "','"
                        + 4 + "','"
                        + 0 + "','"
                        + 4 + "','"
                        + (System.currentTimeMillis() - System.currentTimeMillis() % (60L * 60L * 24L * 1000L)) + "','"
                        + 0 + "','"
                        + 10 + "','"
                        + 0 + "','"
                        + 0 + "','"
                        + System.currentTimeMillis() + "','"
                        + 0 + "','"
                        + 0 + "','"
                        + 0 + "')";
                int code = servlet.executeUpdate(sql, stm);
                // A result of 0 from executeUpdate is treated as a failed insert and answered with
                // status 1.
                if (code == 0) {
                    CMD_server_register_user.create(1).write(dou);
                } else {
                    // The row is read back by name because the insert does not return the user_id
                    // it was given.
                    sql = "select * from " + MGC_Global_Servlet.user
                            + " where user_name='" + sqlEscape(user_name) + "'";
                    re = servlet.executeQuery(sql, stm);
                    if (re.next()) {
                        int user_id = re.getInt("user_id");
                        // The new user's own code is built from its id and saved before any
                        // invitation code is examined. The welcome message below quotes it.
                        String newCode = PromoCodeGen.generateCode(user_id);
                        sql = "update "
                                + MGC_Global_Servlet.user
                                + " set promo='"
                                + newCode
                                +"' where user_id='"
                                + user_id
                                + "'";
                        servlet.executeUpdate(sql, stm);
                        closeResultSet(re);

                        // Invitation handling runs only for a non-null, non-empty code. Otherwise
                        // the flow goes straight to the status 0 reply.
                        if (promo != null && !promo.equals("")) {
                            sql = "select * from " + MGC_Global_Servlet.user + " where promo='" + sqlEscape(promo) + "'";
                            re = servlet.executeQuery(sql, stm);
                            // If no user owns the code, nothing else happens and registration
                            // still reports status 0.
                            if (re.next()) {
                                int friend_id = re.getInt("user_id");
                                int left = re.getInt("promo_limit");
                                // left is the count read before the update. It is decremented
                                // locally only for the message text: a read value of 3 gives "can
                                // still be use 2 times".
                                if (left > 0) {
                                    --left;
                                    // The where clause repeats the promo_limit>0 test, so the
                                    // database decides at update time whether a use is still left.
                                    sql = "update "
                                            + MGC_Global_Servlet.user
                                            + " set promo_limit=promo_limit-1"
                                            + " where promo='"
                                            + sqlEscape(promo)
                                            + "' and promo_limit>0";
                                    int code2 = servlet.executeUpdate(sql, stm);
                                    // The code owner is messaged only when the update changed a
                                    // row.
                                    if (code2 != 0) {
                                        MsgContent content = new MsgContent();
                                        content.title = "Congratulations!";
                                        content.content = "Your invitation code '"
                                                + promo.toUpperCase()
                                                + "' has been used by "
                                                + user_nick
                                                + "! \n"
                                                + "You have get 30 FREE credits!\n"
                                                + "This code can still be use "
                                                + left + " time" + (left > 1 ? "s" : "") + ".";
                                        content.sender = "System";
                                        content.type = 1;
                                        content.id0 = 1;
                                        content.sum0 = 30;

                                        // The new user's id is passed first and the owner's
                                        // second. The welcome message below passes the two ids the
                                        // other way round.
                                        CMD_client_send_msg cmd = CMD_client_send_msg.create(
                                                user_id,
                                                friend_id,
                                                System.currentTimeMillis(),
                                                content);
                                        cmd.servlet = servlet;
                                        cmd.handleFromServer();
                                    }
                                }

                                // This welcome message and the friend link are sent whenever the
                                // code matches an owner, even when that owner had no uses left.
                                MsgContent content = new MsgContent();
                                content.title = "Congratulations!";
                                content.content = "You have get 60"
                                        + " FREE credits by using invitation code '"
                                        + promo.toUpperCase()
                                        + "'!\n"
                                        + "Send your own invitation code ["
                                        + newCode
                                        + "] to your friends! You will get 30"
                                        +" FREE credits every time.";
                                content.sender = "System";
                                content.type = 1;
                                content.id0 = 1;
                                content.sum0 = 60;

                                CMD_client_send_msg cmd = CMD_client_send_msg.create(
                                        friend_id,
                                        user_id,
                                        System.currentTimeMillis(),
                                        content);
                                cmd.servlet = servlet;
                                cmd.handleFromServer();

                                // handleFromServer makes the two friends both ways
                                CMD_client_response_friend friend = CMD_client_response_friend.create(
                                        user_id,
                                        friend_id,
                                        "",0);
                                friend.servlet = servlet;
                                friend.handleFromServer();
                                CMD_client_response_friend.create(
                                        friend_id,
                                        user_id,
                                        "", 0);
                            }

                            // The result set is closed and set to null so the closeResultSet call
                            // in finally has nothing left to close.
                            if (re != null) {
                                try {
                                    re.close();
                                    re = null;
                                } catch (SQLException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Status 0 is written once the row was read back, whether or not an
                        // invitation code matched.
                        CMD_server_register_user.create(0).write(dou);
                    }else{
                        // The insert reported success but the row could not be found by name, so
                        // the reply is status 1.
                        CMD_server_register_user.create(1).write(dou);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            try {
                // The error status is -1. If writing it also fails, that second failure is only
                // printed.
                CMD_server_register_user.create(STATUS_ERROR).write(dou);
            } catch (IOException e) {
                e.printStackTrace();
            }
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
        // The text fields are cleared after the reply, so the command's field values do not last
        // past handle.
        clear();
        return c;
    }

    /**
     * Only the string fields are reset; is_guest and user_sex keep their values.
     */
    public void clear() {
        user_name = null;
        user_nick = null;
        user_pwd = null;
        user_email = null;
        user_imei = null;
        promo = null;
    }
}
