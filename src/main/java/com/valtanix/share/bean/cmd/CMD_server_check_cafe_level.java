/*
 * Reply listing cafe levels. write sends the command index, status_code, a count and then each
 * CafeLevel serialised by itself. read reverses this, appending to values.
 */
package com.valtanix.share.bean.cmd;

import com.valtanix.share.bean.CafeLevel;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * 查询咖啡厅等级回应
 */
public class CMD_server_check_cafe_level extends CMD {

    /**
     * Starts as an empty vector so read can append to it directly; create replaces it with the
     * caller's vector, which is shared rather than copied.
     */
    public Vector<CafeLevel> values = new Vector<CafeLevel>();
    public int status_code;

    public CMD_server_check_cafe_level() {
        super();
    }

    @Override
    public void write(DataOutputStream dou) throws IOException {
        dou.writeShort(COMMAND_INDEX.server_check_cafe_level);
        dou.writeInt(status_code);
        dou.writeInt(values.size());
        for(int i = 0; i < values.size(); i++) {
            values.get(i).write(dou);
        }
    }

    @Override
    public void clear() {
        // Because the vector may be shared via create, emptying it also empties the caller's
        // vector; after this, values is null and write or read would fail.
        values.clear();
        values = null;
    }

    @Override
    public void read(DataInputStream din) throws IOException {
        status_code = din.readInt();
        int len = din.readInt();
        // Appends to the existing contents, so reading twice into the same instance accumulates
        // entries.
        for(int i = 0; i < len; i++) {
            CafeLevel level = new CafeLevel();
            level.read(din);
            values.add(level);
        }
    }

    public void readFromResultSet(ResultSet buf) throws SQLException {

    }

    @Override
    public String toString() {
        return " status_code=" + status_code;
    }

    public static CMD_server_check_cafe_level create(int status_code, Vector<CafeLevel> values) {
        CMD_server_check_cafe_level cmd = new CMD_server_check_cafe_level();
        cmd.status_code = status_code;
        cmd.values = values;
        return cmd;
    }

    @Override
    public void handle() {
        handler.server_check_version(this);
    }

}
