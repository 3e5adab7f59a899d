/*
 * Login reply that carries one account snapshot from the database, over the wire, to the client.
 * On the server, create sets the status and readFromResultSet fills the profile from a query row.
 * write then sends the command index, the status and, unless the status is 1, nineteen fields in a
 * fixed order, and clear drops the strings afterwards. On the client, read decodes the same order
 * starting at the status int, and handle passes the result to the handler.
 */
package com.valtanix.share.bean.cmd;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;

public class CMD_server_login extends CMD {
   
    /**
     * A value of 1 marks a reply with no profile; any other value makes both write and read carry
     * the full field list.
     */
    public int status_code;
    public int user_id;
    public long reg_time;
    public boolean is_guest;
    public String user_nick;
    public int user_icon;
    public String user_email;
    public byte user_sex;
    public int like;
    public int like_limit;
    public int dislike;
    public int dislike_limit;
    public int user_action;
    public int user_action_limit;
    public String promo_code;
    public int promo_code_left;
    public boolean ban;
    public long active_time;
    public long user_last_login_time;
    /**
     * Milliseconds from the server's clock, taken when readFromResultSet ran rather than read from
     * a stored column.
     */
    public long curr_time;
    
    public CMD_server_login() {
        
    }
    
    @Override
    public void write(DataOutputStream dou)
            throws IOException {
        
        dou.writeShort(COMMAND_INDEX.server_login);
        
        dou.writeInt(status_code);
        if (status_code == 1) {
            return;
        }
        
        // The order and widths here must match read exactly because the stream has no field tags;
        // moving or resizing one field shifts every field after it.
        dou.writeInt(user_id);
        dou.writeLong(reg_time);
        dou.writeBoolean(is_guest);
        // writeUTF throws NullPointerException on null, so user_nick, user_email and promo_code
        // must be set whenever the status is not 1, and each is limited to 65535 encoded bytes.
        dou.writeUTF(user_nick);
        dou.writeInt(user_icon);
        dou.writeUTF(user_email);
        dou.writeByte(user_sex);
        dou.writeInt(like);
        dou.writeInt(like_limit);
        dou.writeInt(dislike);
        dou.writeInt(dislike_limit);
        dou.writeInt(user_action);
        dou.writeInt(user_action_limit);
        dou.writeUTF(promo_code);
        dou.writeInt(promo_code_left);
        dou.writeBoolean(ban);
        dou.writeLong(active_time);
        dou.writeLong(user_last_login_time);
        dou.writeLong(curr_time);
        
        // Because the strings are nulled after sending, a second write of the same object fails at
        // the first writeUTF.
        clear();
    }

    @Override
    public void clear() {
        user_nick = null;
        user_email = null;
        promo_code = null;
    }

    @Override
    public void read(DataInputStream din)
            throws IOException {
        // Reading begins at the status int; the short command index is consumed before this method
        // is called.
        status_code = din.readInt();
        if (status_code == 1) {
            return;
        }
        user_id = din.readInt();
        reg_time = din.readLong();
        is_guest = din.readBoolean();
        user_nick = din.readUTF();
        user_icon = din.readInt();
        user_email = din.readUTF();
        user_sex = din.readByte();
        like = din.readInt();
        like_limit = din.readInt();
        dislike = din.readInt();
        dislike_limit = din.readInt();
        user_action = din.readInt();
        user_action_limit = din.readInt();
        promo_code = din.readUTF();
        promo_code_left = din.readInt();
        ban = din.readBoolean();
        active_time = din.readLong();
        user_last_login_time = din.readLong();
        curr_time = din.readLong();
    }
    
    /**
     * status_code is left unchanged, so it still has to come from create. The column names action,
     * action_limit, promo and promo_limit feed user_action, user_action_limit, promo_code and
     * promo_code_left.
     */
    public void readFromResultSet(ResultSet buf)
            throws SQLException {
        user_id = buf.getInt("user_id");
        reg_time = buf.getLong("reg_time");
        is_guest = buf.getBoolean("is_guest");
        user_nick = buf.getString("user_nick");
        user_icon = buf.getInt("user_icon");
        user_email = buf.getString("user_email");
        user_sex = buf.getByte("user_sex");
        like = buf.getInt("like");
        like_limit = buf.getInt("like_limit");
        dislike = buf.getInt("dislike");
        dislike_limit = buf.getInt("dislike_limit");
        user_action = buf.getInt("action");
        user_action_limit = buf.getInt("action_limit");
        promo_code = buf.getString("promo");
        promo_code_left = buf.getInt("promo_limit");
        ban = buf.getBoolean("ban");
        active_time = buf.getLong("active_time");
        user_last_login_time = buf.getLong("user_last_login_time");
        // Taken from this JVM's clock rather than from the row.
        curr_time = System.currentTimeMillis();
    }

    @Override
    public String toString() {
        // The text leaves out dislike, dislike_limit and curr_time, and it labels like and
        // like_limit as user_rate and user_rate_limit.
        return " status_code=" + status_code +
                " user_id=" + user_id +
                " reg_time=" + reg_time +
                " is_guest=" + is_guest +
                " user_nick=" + user_nick +
                " user_icon=" + user_icon +
                " user_email=" + user_email +
                " user_sex=" + user_sex +
                " user_rate=" + like +
                " user_rate_limit=" + like_limit +
                " user_action=" + user_action +
                " user_action_limit=" + user_action_limit +
                " promo_code=" + promo_code +
                " promo_code_left=" + promo_code_left +
                " ban=" + ban +
                " active_time=" + active_time +
                " user_last_login_time=" + user_last_login_time;
    }
    
    /**
     * Only the status is set; a status other than 1 also needs readFromResultSet or direct field
     * assignment before write.
     */
    public static CMD_server_login create(int status_code) {
        CMD_server_login cmd = new CMD_server_login();
        cmd.status_code = status_code;
        return cmd;
    }

    @Override
    public void handle() {
        handler.server_login(this);
    }
}
