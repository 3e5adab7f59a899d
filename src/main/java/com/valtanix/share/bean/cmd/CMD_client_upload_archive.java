/*
 * Carries a player's save from client to server and stores it there. write and read mirror each
 * other field for field, so both sides must keep the same order. On the server, handle checks both
 * byte arrays against their CRC-CCITT strings. It then updates the player's row in the cafe table,
 * or inserts one if none exists, and replies with a CMD_server_upload_archive status: 0 when the
 * statement ran, 1 on a checksum mismatch or a failed statement. Afterwards it adds a row to the
 * backup table if the player has none, clears the large fields and returns the pooled connection
 * it opened, unclosed.
 */
package com.valtanix.share.bean.cmd;

import com.studio.java.sql.CRC;
import com.studio.java.sql.MGC_Global_Servlet;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.sql.rowset.serial.SerialBlob;

public class CMD_client_upload_archive extends CMD {

    /**
     * Both arrays travel as a 4-byte length followed by the raw bytes, and are stored as blobs.
     */
    public byte[] archive_details;// 存档矩阵
    public byte[] archive_shop;// 商店物品矩阵
    /**
     * Compared by string equality with CRC.CRC_CCITT(0, bytes) in handle, so the client must
     * produce exactly the same text form, or the upload is rejected with status 1.
     */
    public String checksum_details;// 存档校验码
    public String checksum_shop;// 商店物品校验码
    public int score;
    public int credits;
    /**
     * Reaches the database only on the update path; both insert paths store the server's
     * System.currentTimeMillis() instead.
     */
    public long time;// 存档时的本地时间,毫秒
    public int user_id;
    public String user_nick;
    public byte user_sex;
    /**
     * Written only by the insert paths; an update of an existing row leaves the stored icon
     * unchanged.
     */
    public int user_icon;// 用户头像
    /**
     * Like user_icon, stored only when a row is inserted.
     */
    public String cafeName;// 咖啡厅名字
    public int version_no;// 版本号

    public CMD_client_upload_archive() {
        super();
    }

    @Override
    public void write(DataOutputStream dou) throws IOException {
        // read does not consume this index, so it starts directly at user_id.
        dou.writeShort(COMMAND_INDEX.client_upload_archive);
        dou.writeInt(user_id);
        // writeUTF throws NullPointerException on a null string, so user_nick, both checksums and
        // cafeName must be set before writing, as must both arrays.
        dou.writeUTF(user_nick);
        dou.writeByte(user_sex);
        dou.writeInt(score);
        dou.writeInt(credits);
        dou.writeLong(time);
        dou.writeInt(archive_details.length);
        dou.write(archive_details);
        dou.writeInt(archive_shop.length);
        dou.write(archive_shop);
        dou.writeUTF(checksum_details);
        dou.writeUTF(checksum_shop);
        dou.writeInt(user_icon);
        dou.writeUTF(cafeName);
        dou.writeInt(version_no);
    }

    @Override
    public void read(DataInputStream din) throws IOException {
        user_id = din.readInt();
        user_nick = din.readUTF();
        user_sex = din.readByte();
        score = din.readInt();
        credits = din.readInt();
        time = din.readLong();
        // The length comes from the stream; a negative value makes the allocation throw, and
        // readFully blocks until exactly len bytes arrive or throws EOFException. For example, a
        // length of 3 consumes the next three bytes as the archive.
        int len = din.readInt();
        archive_details = new byte[len];
        din.readFully(archive_details, 0, len);
        len = din.readInt();
        archive_shop = new byte[len];
        din.readFully(archive_shop, 0, len);
        checksum_details = din.readUTF();
        checksum_shop = din.readUTF();
        user_icon = din.readInt();
        cafeName = din.readUTF();
        version_no = din.readInt();
    }

    public void readFromResultSet(ResultSet buf) throws SQLException {

    }

    @Override
    public String toString() {
        return " user_id=" + user_id + " archive=" + archive_details + " credits=" + credits + " time=" + time;
    }

    /**
     * The arrays and strings are stored by reference, so changes to the caller's arrays before
     * write show up in what is sent.
     */
    public static CMD_client_upload_archive create(int user_id, String user_nick, byte user_sex, int score, int credits, long time, byte[] archive_details, String checksum_details,
            byte[] archive_shop, String checksum_shop, int user_icon, String cafeName, int versionNo) {
        CMD_client_upload_archive cmd = new CMD_client_upload_archive();
        cmd.user_id = user_id;
        cmd.user_nick = user_nick;
        cmd.user_sex = user_sex;
        cmd.score = score;
        cmd.credits = credits;
        cmd.time = time;
        cmd.archive_details = archive_details;
        cmd.archive_shop = archive_shop;
        cmd.checksum_details = checksum_details;
        cmd.checksum_shop = checksum_shop;
        cmd.user_icon = user_icon;
        cmd.cafeName = cafeName;
        cmd.version_no = versionNo;
        return cmd;
    }

    /**
     * @param dou 响应数据。
     */
    @Override
    public Connection handle(DataOutputStream dou) {
        // These start as null so the finally block can tell which were opened; connect is handed
        // back to the caller rather than closed here.
        Connection connect = null;
        Statement statement = null;
        PreparedStatement pStatement = null;
        ResultSet re = null;
        try {
            // Both checks must pass; each CRC is computed over the whole array with initial value
            // 0.
            if(CRC.CRC_CCITT(0, archive_details).equals(checksum_details) && CRC.CRC_CCITT(0, archive_shop).equals(checksum_shop)) {// 校验
                connect = servlet.pool.getConnection();
                statement = connect.createStatement();
                // Only the existence of a row is used (re.next()); its columns are never read.
                String sql = "select * from " + MGC_Global_Servlet.cafe + " where user_id='" + user_id + "'";
                re = servlet.executeQuery(sql, statement);
                if(re.next()) {// 已注册过。更新存档就可以了。
                    // The blobs and nickname are bound parameters 1 to 3; the numeric fields are
                    // concatenated in as quoted literals.
                    sql = "update " + MGC_Global_Servlet.cafe + " set details=?, shop=?, user_nick=?, user_sex='" + user_sex + "', score='" + score + "', credits='" + credits
                            + "', time='" + time + "', version_no='" + version_no + "' where user_id='" + user_id + "'";
                    pStatement = connect.prepareStatement(sql);
                    SerialBlob blob = new SerialBlob(archive_details);
                    pStatement.setBlob(1, blob);
                    SerialBlob blob2 = new SerialBlob(archive_shop);
                    pStatement.setBlob(2, blob2);
                    pStatement.setString(3, user_nick);
                    // A failing execute is caught here, so the client gets status 1 and the backup
                    // step still runs; the exception itself is not printed.
                    try {
                        pStatement.execute();
                        CMD_server_upload_archive.create(0).write(dou);
                    }
                    catch(Exception e) {
                        CMD_server_upload_archive.create(1).write(dou);
                    }
                    finally {
                        pStatement.close();
                    }
                    // Runs whether or not the update succeeded, reusing the same Statement.
                    this.backupArchive(statement, connect);
                }
                else {
                    // No column list is given, so the table must have exactly these 17 columns in
                    // this order. The placeholders are 1 nick, 2 cafe name, 3 details blob, 4 shop
                    // blob.
                    String sql1 = "insert " + MGC_Global_Servlet.cafe + " values('" + user_id + "','0','" + user_icon + "',?,'" + user_sex + "',?,'" + score + "','0','0','0',?,?,'"
                            + credits + "','1000000','1000000','" + System.currentTimeMillis() + "','" + version_no + "')";
                    pStatement = connect.prepareStatement(sql1);
                    pStatement.setString(1, user_nick);
                    pStatement.setString(2, cafeName);
                    SerialBlob blob = new SerialBlob(archive_details);
                    pStatement.setBlob(3, blob);
                    SerialBlob blob2 = new SerialBlob(archive_shop);
                    pStatement.setBlob(4, blob2);
                    try {
                        pStatement.execute();
                        CMD_server_upload_archive.create(0).write(dou);
                    }
                    catch(Exception e) {
                        CMD_server_upload_archive.create(1).write(dou);
                    }
                    finally {
                        pStatement.close();
                    }
                    this.backupArchive(statement, connect);
                }
            }
            else {
                // Checksum mismatch: status 1 is sent without touching the database, and connect
                // stays null.
                CMD_server_upload_archive.create(1).write(dou);
            }
        }
        catch(Exception e) {
            // Errors from the pool, the select, backupArchive or writing to dou are only printed.
            // If one occurs before a reply is written, the client gets no reply.
            e.printStackTrace();
        }
        finally {
            // Only the Statement and ResultSet are closed here; each PreparedStatement is closed
            // in its own finally, and the connection is returned open.
            if(statement != null) {
                try {
                    statement.close();
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
            }
            closeResultSet(re);
        }
        // Runs even after an exception, dropping the arrays and strings, so the command is
        // single-use once handled.
        this.clear();
        return connect;
    }

    @Override
    public void clear() {
        user_nick = null;
        archive_details = null;
        archive_shop = null;
        checksum_details = null;
        checksum_shop = null;
        cafeName = null;
    }

    /**
     * Executing a new query on the caller's Statement closes the ResultSet that handle obtained
     * from it. Any existing backup row is left as it is, since the insert happens only when none
     * is found. SQLExceptions go up to handle's outer catch.
     */
    private void backupArchive(Statement statement, Connection connect) throws SQLException {
        String sql = "select * from " + MGC_Global_Servlet.cafe_backup + " where user_id='" + user_id + "'";
        ResultSet re = servlet.executeQuery(sql, statement);
        try {
            if(!re.next()) {
                // Same 17-column positional layout and placeholder order as the insert in handle.
                sql = "insert " + MGC_Global_Servlet.cafe_backup + " values('" + user_id + "','0','" + user_icon + "',?,'" + user_sex + "',?,'" + score + "','0','0','0',?,?,'"
                        + credits + "','1000000','1000000','" + System.currentTimeMillis() + "','" + version_no + "')";
                PreparedStatement pStatement = connect.prepareStatement(sql);
                try {
                    pStatement.setString(1, user_nick);
                    pStatement.setString(2, cafeName);
                    SerialBlob blob = new SerialBlob(archive_details);
                    pStatement.setBlob(3, blob);
                    SerialBlob blob2 = new SerialBlob(archive_shop);
                    pStatement.setBlob(4, blob2);
                    pStatement.execute();
                }
                finally {
                    try {
                        pStatement.close();// 关闭语句
                    }
                    catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        finally {
            closeResultSet(re);
        }
    }

}
