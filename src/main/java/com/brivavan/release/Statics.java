package com.brivavan.release;

public class Statics {
	public static final int INVISIBLE = 9999;
	public static int GameId = 0;
	// 正式服务器
	public static String[] serverDomain = new String[]{"game-server.example"};
	public static String protocal = "http://";
	public static String serverIP = "203.0.113.10";
	public static String serverPath = ":8080/GameServer/Game_Servlet";
	public static String Url = protocal + serverIP + serverPath;
}
