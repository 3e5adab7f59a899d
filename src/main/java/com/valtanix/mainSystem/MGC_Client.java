/*
 * Chooses a server address at startup and sends commands to it over HTTP POST, one background
 * thread per command. The constructor resolves the configured domains and writes Statics.serverIP
 * and Statics.Url, which sendCMD then posts to. Each response is read fully into memory, decoded
 * by CmdLoader from a leading short id using this client's MainHandler, and handled.
 */
package com.valtanix.mainSystem;

import com.brivavan.release.Statics;
import com.ralrelio.Restaurant.RestMain;
import com.valtanix.share.bean.cmd.CMD;
import com.valtanix.share.bean.cmd.CmdLoader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class MGC_Client {
	
	public boolean serverReturned = false;
	
	public MainHandler handler;
	public MainInternet mainSystem;
	/**
	 * This is set by the resolver threads, and the first non-null value is kept.
	 */
	public String connectedServer = null;
	
	public MGC_Client(MainInternet mainSystem){
		this.mainSystem = mainSystem;
		handler = new MainHandler();
		initServerIP();
	}
	
	public void initServerIP() {
		Statics.serverIP = _initServerIP();
		Statics.Url = Statics.protocal+Statics.serverIP+Statics.serverPath;
		System.out.println("PromoConfig.Url="+Statics.Url);
	}
	
	public String _initServerIP() {
		try {for (int i = 0; i < Statics.serverDomain.length; i++) {
			final int j = i;
			// Names are resolved on the calling thread, one after another; an exception here ends
			// the loop for the remaining domains.
			InetAddress[] address = InetAddress.getAllByName(Statics.serverDomain[i]);
			new Thread(new Runnable() {
				public void run() {
					try {

						long startMM = System.currentTimeMillis();
						boolean status_OK = true;
						if (status_OK) {
							// The first thread to find this null records the first address of its
							// domain.
							if (connectedServer == null) {
								System.out.println("use server " + j + " with ip " + address[0].getHostAddress() + " in " + (System.currentTimeMillis() - startMM));
								connectedServer = address[0].getHostAddress();
							}
						} else {
							System.out.println("server " + j + " can't reach in 5000mm");
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}).start();

		}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Polls up to 50 times at 100 ms, about 5 seconds in all, then falls back to the existing
		// Statics.serverIP.
		for (int i = 0; i < 50; i++) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if (connectedServer != null) {
				return connectedServer;
			}
		}
		return Statics.serverIP;
	}
	
	public void sendCMD(final CMD cmd){
		new Thread(new Runnable() {
			public void run() {
				HttpURLConnection http = null;
				try {
					// If connecting fails, connect shows a toast and returns null, and this
					// command ends in the catch below.
					http = connect(Statics.Url);
					DataOutputStream dou = new DataOutputStream(http.getOutputStream());
					cmd.write(dou);
					dou.flush();
					DataInputStream din = getDataInputStream(http);
					// The response starts with a short command id that picks the CMD type for the
					// rest of the stream.
					short shortID = din.readShort();
					System.out.println("shortID==== "+shortID);
					CMD response_cmd = CmdLoader.load(null, handler, shortID, din);
					System.out.println("response_cmd===\t"+response_cmd.getClass()+"   "+response_cmd.toString());
					response_cmd.handle();
					// stopDelayPro runs only after the response was handled without an exception.
					RestMain.instance.stopDelayPro();
					dou.close();
					din.close();	

				} catch (Exception e) {
					e.printStackTrace();
				}finally{
					try {
						if (http!=null) {
							// The connection is dropped whether or not the command succeeded.
							http.disconnect();
						}
					} catch (Exception e2) {
						e2.printStackTrace();
					}
				}
			}
		}).start();
	}
	
	protected DataInputStream getDataInputStream(HttpURLConnection conn) throws IOException {
		int read = 0, total = 0;
		InputStream in = conn.getInputStream();
		DataInputStream din = new DataInputStream(in);
		ByteArrayOutputStream bou = new ByteArrayOutputStream();
		// The whole body is copied in 1 KB chunks, so parsing works on a memory buffer rather than
		// the live connection.
		while (read != -1) {
			byte[] b = new byte[1024];
			read = din.read(b);
			if (read != -1) {
				bou.write(b, 0, read);
				total += read;
			}
		}
		return new DataInputStream(new ByteArrayInputStream(bou.toByteArray()));
	}
	
	public HttpURLConnection connect(String urlStr) {
		HttpURLConnection httpUrlConnection = null;
		try {
			URL url = new URL(urlStr);
			URLConnection urlConnection = url.openConnection();
			httpUrlConnection = (HttpURLConnection) urlConnection;
			// Output must be enabled before connecting, because sendCMD writes the command as the
			// request body.
			httpUrlConnection.setRequestMethod("POST");
			httpUrlConnection.setDoOutput(true);
			httpUrlConnection.setDoInput(true);
			httpUrlConnection.connect();
		} catch (Exception e) {
			e.printStackTrace();
			RestMain.instance.handler.showToast("network error!!!");
		}
		return httpUrlConnection;
	}
	
	public static String getSysCurrentTime() {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The time is formatted as yyyy-MM-dd HH:mm:ss in GMT rather than the device's zone.
		df.setTimeZone(TimeZone.getTimeZone("GMT+0"));
		Date dd = new Date();
		return df.format(dd);
	}
	
}
