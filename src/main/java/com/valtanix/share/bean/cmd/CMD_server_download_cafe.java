/*
 * Reply to a cafe download. status_code 1 means the reply carries no body: only the command index
 * and the status are sent. Any other status is followed by the owner's profile, the cafe and shop
 * byte arrays, each prefixed by its length, and the cafe's counters and ranks. write and read
 * apply the same status test and field order, so the two must change together. The one-argument
 * create builds body-less replies, and the full create fills every field.
 */
package com.valtanix.share.bean.cmd;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * 下载咖啡厅回应。
 */
public class CMD_server_download_cafe extends CMD {

    public int status_code;
    // 用户数据。
    public byte[] cafe_data;
    public byte[] shop_data;
    public int user_id;// id
    public int user_icon;// 头像编码
    public String user_nick;// 登录昵称
    public boolean user_sex;// 性别

    public String name;// 咖啡厅名字
    public int score;
    public int like;// 赞的数量
    public int dislike;// 踩的数量
    public int credits;
    public int rank_like;// 被赞，总排名
    public int rank_visit;// 被拜访，总排名

    public CMD_server_download_cafe() {
        super();
    }

    @Override
    public void write(DataOutputStream dou) throws IOException {
        dou.writeShort(COMMAND_INDEX.server_download_cafe);
        dou.writeInt(status_code);
        // Example: create(1) writes just the index and 1; create(0, ...) writes the full body, so
        // every string and both arrays must then be non-null.
        if(status_code != 1) {
            dou.writeInt(user_id);
            dou.writeInt(user_icon);
            dou.writeUTF(user_nick);
            dou.writeBoolean(user_sex);
            // Each array goes out as a 4-byte length and then its bytes, matching the readFully
            // calls in read.
            dou.writeInt(cafe_data.length);
            dou.write(cafe_data);
            dou.writeInt(shop_data.length);
            dou.write(shop_data);
            dou.writeUTF(name);
            dou.writeInt(score);
            dou.writeInt(like);
            dou.writeInt(dislike);
            dou.writeInt(credits);
            dou.writeInt(rank_like);
            dou.writeInt(rank_visit);
            // Runs only on the body path, releasing the two arrays after they are sent; the
            // strings and numbers are kept.
            this.clear();
        }
    }

    @Override
    public void clear() {
        cafe_data = null;
        shop_data = null;
    }

    @Override
    public void read(DataInputStream din) throws IOException {
        status_code = din.readInt();
        // Mirrors the branch in write, so a status of 1 leaves every other field at its default.
        if(status_code != 1) {
            user_id = din.readInt();
            user_icon = din.readInt();
            user_nick = din.readUTF();
            user_sex = din.readBoolean();
            int len = din.readInt();
            cafe_data = new byte[len];
            din.readFully(cafe_data);
            // Reads the shop length inline; a negative value throws, and a short stream throws
            // EOFException.
            shop_data = new byte[din.readInt()];
            din.readFully(shop_data);
            name = din.readUTF();
            score = din.readInt();
            like = din.readInt();
            dislike = din.readInt();
            credits = din.readInt();
            rank_like = din.readInt();
            rank_visit = din.readInt();
        }
    }

    public void readFromResultSet(ResultSet buf) throws SQLException {

    }

    @Override
    public String toString() {
        return " status_code=" + status_code + " cafe_data=" + cafe_data + " name=" + name + " score=" + score + " like=" + like + " dislike=" + dislike + " credits=" + credits;
    }

    public static CMD_server_download_cafe create(int status_code, int user_id, int user_icon, String user_nick, boolean user_sex, byte[] cafe_data, byte[] shop_data, String name, int score,
            int like, int dislike, int credits, int rank_like, int rank_visit) {
        CMD_server_download_cafe cmd = new CMD_server_download_cafe();
        cmd.status_code = status_code;
        cmd.user_id = user_id;
        cmd.user_icon = user_icon;
        cmd.user_nick = user_nick;
        cmd.user_sex = user_sex;
        cmd.cafe_data = cafe_data;
        cmd.shop_data = shop_data;
        cmd.name = name;
        cmd.score = score;
        cmd.like = like;
        cmd.dislike = dislike;
        cmd.credits = credits;
        cmd.rank_like = rank_like;
        cmd.rank_visit = rank_visit;
        return cmd;
    }

    /**
     * Leaves both arrays null, so it suits only status 1, where write skips the body.
     */
    public static CMD_server_download_cafe create(int status_code) {
        CMD_server_download_cafe cmd = new CMD_server_download_cafe();
        cmd.status_code = status_code;
        return cmd;
    }

    @Override
    public void handle() {
        handler.server_download_cafe(this);
    }

}
