/*
 * Stand-in for the coupon (redeem code) server, which is not part of this project: a JDK HTTP
 * server at /CatCouponServer/GetCoupon that answers CouponClient's binary request (UTF code,
 * int game id) from a list of codes it is given. Each line of the list is "CODE TYPE SUM"
 * (type 1 gold, 0 coupons); a code is used up once redeemed. The reply is int 100, int 1,
 * int type, int sum for a valid code, and int 101 for an unknown or used one.
 * Listens on restaurant.coupon.server (system property), else RESTAURANT_COUPON_SERVER
 * (environment), else 127.0.0.1:8081. Start: main(codes file).
 */
package com.brivavan.coupon.server;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class CouponServerStandIn {

	public static HttpServer start(String server, Map<String, int[]> codes) throws IOException {
		int colon = server.lastIndexOf(':');
		HttpServer http = HttpServer.create(new InetSocketAddress(server.substring(0, colon), Integer.parseInt(server.substring(colon + 1))), 0);
		http.createContext("/CatCouponServer/GetCoupon", exchange -> {
			DataInputStream din = new DataInputStream(exchange.getRequestBody());
			String code = din.readUTF();
			din.readInt();
			int[] reward;
			synchronized (codes) {
				reward = codes.remove(code);
			}
			ByteArrayOutputStream bou = new ByteArrayOutputStream();
			DataOutputStream dou = new DataOutputStream(bou);
			if (reward == null) {
				dou.writeInt(101);
			} else {
				dou.writeInt(100);
				dou.writeInt(1);
				dou.writeInt(reward[0]);
				dou.writeInt(reward[1]);
			}
			exchange.sendResponseHeaders(200, bou.size());
			exchange.getResponseBody().write(bou.toByteArray());
			exchange.close();
		});
		http.start();
		return http;
	}

	public static void main(String[] args) throws IOException {
		Map<String, int[]> codes = new HashMap<String, int[]>();
		for (String line : Files.readAllLines(Paths.get(args[0]), StandardCharsets.UTF_8)) {
			String[] f = line.trim().split("\\s+");
			if (f.length == 3) {
				codes.put(f[0], new int[] { Integer.parseInt(f[1]), Integer.parseInt(f[2]) });
			}
		}
		String server = System.getProperty("restaurant.coupon.server", System.getenv().getOrDefault("RESTAURANT_COUPON_SERVER", "127.0.0.1:8081"));
		start(server, codes);
		System.out.println("coupon server stand-in: http://" + server + "/CatCouponServer/GetCoupon, " + codes.size() + " codes");
	}
}
