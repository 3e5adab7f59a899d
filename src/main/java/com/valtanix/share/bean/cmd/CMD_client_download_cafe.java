/*
 * Fetches one user's cafe for display and counts the visit. handle reads the cafe row for the
 * given user and cafe id and converts its details and shop blobs to bytes. It adds the owner's
 * like and visit ranks from the servlet's rank cache and sends everything with STATUS_OK; a
 * missing row gets STATUS_FAIL. The visit counter is incremented only after the reply is written,
 * and the replied flag keeps a failure in that update from sending a second reply.
 */
package com.valtanix.share.bean.cmd;

import com.studio.java.sql.MGC_Global_Servlet;
import com.studio.java.sql.SqlTools;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class CMD_client_download_cafe extends CMD
{
	public int user_id;
	public int cafe_id;
	
	public void write(DataOutputStream dou)throws IOException
	{
		dou.writeShort(COMMAND_INDEX.client_download_cafe);
		dou.writeInt(user_id);
		dou.writeInt(cafe_id);
	}
	public void read(DataInputStream din)throws IOException
	{
		user_id = din.readInt();
		cafe_id = din.readInt();
	}
	public void readFromResultSet(ResultSet buf)throws SQLException
	{
		user_id = buf.getInt("user_id");
		cafe_id = buf.getInt("cafe_id");
	}
	public String toString()
	{
		return " user_id=" + user_id + " cafe_id=" + cafe_id;
	}
	
	public static CMD_client_download_cafe create(int user_id, int cafe_id)
	{
		CMD_client_download_cafe cmd = new CMD_client_download_cafe();
		cmd.user_id = user_id;
		cmd.cafe_id = cafe_id;
		return cmd;
	}
	public Connection handle(DataOutputStream dou)
	{
		Connection connect = null;
		Statement statement = null;
		ResultSet re = null;
		// This is set once the success reply is out, so the catch block never answers twice.
		boolean replied = false;
		try
		{
			connect = servlet.pool.getConnection();
			statement = connect.createStatement();
			String sql = "select * from " + MGC_Global_Servlet.cafe + " where user_id='" + user_id + "' and cafe_id='"+cafe_id+"'";
			re = servlet.executeQuery(sql, statement);
			if(re.next())
			{
				Blob details = re.getBlob("details");
				byte[] data_details = SqlTools.blobToBytes(details);
				Blob shop = re.getBlob("shop");
				byte[] data_shop = SqlTools.blobToBytes(shop);
				String name = re.getString("name");
				String nick = re.getString("user_nick");
				boolean sex = re.getBoolean("user_sex");
				int user_icon = re.getInt("user_icon");
				int score = re.getInt("score");
				int like = re.getInt("like");
				int dislike = re.getInt("dislike");
				int credits = re.getInt("credits");
				int visit =  re.getInt("visit");
				// Ranks are looked up by owner id only, not by cafe id.
				int rank_like = servlet.cafeRankCache.getIndexLike(user_id);
				int rank_visit = servlet.cafeRankCache.getIndexVisit(user_id);
				CMD_server_download_cafe.create(CMD.STATUS_OK, user_id, user_icon, nick, sex, data_details, data_shop, name, score, like, dislike, credits, rank_like, rank_visit).write(dou);
				// It is marked before the update, so an exception there is logged without writing
				// STATUS_FAIL after STATUS_OK.
				replied = true;
				// The increment happens in SQL itself, so the visit value read above is not
				// reused.
				sql = "update " + MGC_Global_Servlet.cafe + " set visit=visit+1 where user_id='" + user_id + "' and cafe_id='"+cafe_id+"'";
				servlet.executeUpdate(sql, statement);
			}
			else
			{
				CMD_server_download_cafe.create(CMD.STATUS_FAIL).write(dou);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// If the lookup or the reply failed first, the client still gets STATUS_FAIL. A write
			// error at this point is only printed.
			if (!replied)
			{
				try
				{
					CMD_server_download_cafe.create(CMD.STATUS_FAIL).write(dou);
				}
				catch (IOException ioe)
				{
					ioe.printStackTrace();
				}
			}
		}
		finally
		{
			if (statement != null)
			{
				try
				{
					statement.close();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			closeResultSet(re);
		}
		return connect;
	}
	public void clear()
	{
	}
}
