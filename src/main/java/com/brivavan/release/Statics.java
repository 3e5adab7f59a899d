package com.brivavan.release;

public class Statics {
	public static final int INVISIBLE = 9999;
	public static int GameId = 0;
	/**
	 * The game server as host:port: system property restaurant.server, else environment variable
	 * RESTAURANT_SERVER; unset, the addresses below. Read once, before MGC_Client is built.
	 */
	private static final String server = System.getProperty("restaurant.server", System.getenv("RESTAURANT_SERVER"));
	// 正式服务器
	public static String[] serverDomain = new String[]{server == null ? "game-server.example" : server.substring(0, server.lastIndexOf(':'))};
	public static String protocal = "http://";
	public static String serverIP = server == null ? "203.0.113.10" : serverDomain[0];
	public static String serverPath = (server == null ? ":8080" : server.substring(server.lastIndexOf(':'))) + "/GameServer/Game_Servlet";
	public static String Url = protocal + serverIP + serverPath;
}
