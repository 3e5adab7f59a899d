/*
 * Stand-in for the game server, which is not part of this project: a JDK HTTP server at
 * /GameServer/Game_Servlet that decodes each posted command with CmdLoader and runs the project's
 * own handler (CMD_client_*.handle) against the MariaDB database of MGC_Global_Servlet. It adds no
 * game logic. The UC sign-in and order services (ids 29, 31, 32) have no handler and get plain
 * answers: sign-in verification refuses; unreceived orders are the rows of table uc_order, which
 * only a test fills.
 * Listens on restaurant.server (system property), else RESTAURANT_SERVER (environment), else
 * 127.0.0.1:8080; database settings: see com.studio.java.sql.ConnectionPool.
 */
package com.valtanix.server;

import com.studio.java.sql.MGC_Global_Servlet;
import com.sun.net.httpserver.HttpServer;
import com.valtanix.share.bean.cmd.CMD;
import com.valtanix.share.bean.cmd.CMD_client_receive_uc_order;
import com.valtanix.share.bean.cmd.CMD_server_get_noReceive_uc_order;
import com.valtanix.share.bean.cmd.CMD_server_login_verify;
import com.valtanix.share.bean.cmd.CMD_server_receive_uc_order;
import com.valtanix.share.bean.cmd.CmdLoader;
import com.valtanix.share.bean.cmd.OrderVo;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class GameServerStandIn {

	public static void main(String[] args) throws IOException {
		String server = System.getProperty("restaurant.server", System.getenv().getOrDefault("RESTAURANT_SERVER", "127.0.0.1:8080"));
		int colon = server.lastIndexOf(':');
		MGC_Global_Servlet servlet = new MGC_Global_Servlet();
		servlet.cafeRankCache.start();
		HttpServer http = HttpServer.create(new InetSocketAddress(server.substring(0, colon), Integer.parseInt(server.substring(colon + 1))), 0);
		http.createContext("/GameServer/Game_Servlet", exchange -> {
			ByteArrayOutputStream bou = new ByteArrayOutputStream();
			int status = 200;
			try {
				answer(servlet, new DataInputStream(exchange.getRequestBody()), new DataOutputStream(bou));
			} catch (Exception e) {
				e.printStackTrace();
				status = 500;
			}
			exchange.sendResponseHeaders(status, bou.size() == 0 ? -1 : bou.size());
			exchange.getResponseBody().write(bou.toByteArray());
			exchange.close();
		});
		http.start();
		System.out.println("game server stand-in: http://" + server + "/GameServer/Game_Servlet");
	}

	static void answer(MGC_Global_Servlet servlet, DataInputStream din, DataOutputStream dou) throws IOException, SQLException {
		short id = din.readShort();
		if (id == 29) {
			din.readUTF();
			CMD_server_login_verify.create(0).write(dou);
		} else if (id == 32) {
			orders(servlet, din.readUTF(), dou);
		} else {
			CMD cmd = CmdLoader.load(servlet, null, id, din);
			if (cmd instanceof CMD_client_receive_uc_order) {
				received(servlet, (CMD_client_receive_uc_order) cmd, dou);
			} else {
				Connection c = cmd.handle(dou);
				if (c != null) servlet.pool.returnConnection(c);
			}
		}
	}

	// 32: the account's orders not yet received; status 1 when there are none
	static void orders(MGC_Global_Servlet servlet, String accountId, DataOutputStream dou) throws IOException, SQLException {
		ArrayList<OrderVo> orders = new ArrayList<OrderVo>();
		try (Connection c = servlet.pool.getConnection();
				PreparedStatement query = c.prepareStatement("select order_id, amount from uc_order where account_id=? and received=0")) {
			query.setString(1, accountId);
			ResultSet re = query.executeQuery();
			while (re.next()) {
				OrderVo order = new OrderVo();
				order.orderId = re.getString("order_id");
				order.amount = re.getString("amount");
				orders.add(order);
			}
		}
		CMD_server_get_noReceive_uc_order.create(orders.isEmpty() ? 1 : 0, orders.toArray(new OrderVo[0])).write(dou);
	}

	// 31: marks the order received; status 1 when the account has no such order left
	static void received(MGC_Global_Servlet servlet, CMD_client_receive_uc_order cmd, DataOutputStream dou) throws IOException, SQLException {
		int n;
		try (Connection c = servlet.pool.getConnection();
				PreparedStatement update = c.prepareStatement("update uc_order set received=1 where order_id=? and account_id=? and received=0")) {
			update.setString(1, cmd.orderId);
			update.setString(2, cmd.AccountId);
			n = update.executeUpdate();
		}
		CMD_server_receive_uc_order.create(n == 0 ? 1 : 0).write(dou);
	}
}
