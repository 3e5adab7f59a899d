/*
 * Chooses the coupon server address and gives subclasses helpers to build request URLs, open POST
 * connections and wrap their streams. Each construction starts a background lookup that probes
 * every name in serverDomain in parallel and stores the first reachable address in the static
 * serverIP. It then sets serverReturned, and requests must wait for that flag. In test mode the
 * lookup is skipped and the address is fixed to the loopback.
 */
package com.brivavan.coupon;

import com.badlogic.gdx.Gdx;
import com.brivavan.engine.util.Callback;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;

public abstract class CouponNetClient {

	static public String[] serverDomain = new String[] { "coupon.games.example", };
	static public String serverIP;
	static public boolean testServer = false;

	public Callback callback = new Callback();
	public boolean serverReturned = false;

	static public String protocal = "http://";
	static public String serverPath = ":8080/CatCouponServer/";

	public static final int GetCoupon = 0;
	public static final int AddCoupon = 1;

	static public final String[] server = { "GetCoupon", "AddCoupon" };

	public String connectedServer = null;

	static {
		serverIP = "203.0.113.10";
		// The coupon server as host:port: system property restaurant.coupon.server, else environment
		// variable RESTAURANT_COUPON_SERVER; unset, the addresses above.
		String server = System.getProperty("restaurant.coupon.server", System.getenv("RESTAURANT_COUPON_SERVER"));
		if (server != null) {
			// The value needs a colon: the text before the last colon becomes the host and the
			// rest the port. A value ending in :9090 gives serverPath ":9090/CatCouponServer/".
			serverIP = server.substring(0, server.lastIndexOf(':'));
			serverDomain = new String[] { serverIP };
			serverPath = server.substring(server.lastIndexOf(':')) + "/CatCouponServer/";
		}
	}

	public CouponNetClient() {
		if (testServer) {
			serverReturned = true;
			serverIP = "127.0.0.1";
		} else {
			initServerIP(callback);
		}
	}

	protected void sleep(int i) {
		try {
			Thread.sleep(i);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getServerUrl(int id) {
		// The id indexes server, so GetCoupon (0) appends "GetCoupon" after the host and path. Ids
		// outside 0..1 throw.
		return protocal + serverIP + serverPath + server[id];
	}

	public void initServerIP(Callback callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// serverIP is static, so this result is shared by every client instance.
				serverIP = _initServerIP();
				callback.callback(0);
			}
		}).start();
	}

	public String _initServerIP() {
		try {
			for (int i = 0; i < serverDomain.length; i++) {
				final InetAddress[] address = InetAddress.getAllByName(serverDomain[i]);
				final int index = i;
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							long startMM = System.currentTimeMillis();
							boolean status = false;
							// Only the first resolved address of each name is probed, with a
							// 5-second timeout.
							status = InetAddress.getByName(address[0].getHostAddress()).isReachable(5 * 1000);
							// The first probe to succeed claims connectedServer; later successes
							// are ignored.
							if (status && connectedServer == null) {
								Gdx.app.debug("cat-engine", "【兑换码服务器】use server " + index + " with ip " + address[0].getHostAddress() + " in " + (System.currentTimeMillis() - startMM));
								connectedServer = address[0].getHostAddress();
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
		// Waits up to 50 × 100 ms, about the probe timeout, and checks after each pause whether a
		// probe has succeeded.
		for (int i = 0; i < 50; i++) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if (connectedServer != null) {
				serverReturned = true;
				return connectedServer;
			}
		}
		// When no server is reachable, the previous serverIP is kept: the default or the
		// configured one.
		serverReturned = true;
		return serverIP;
	}

	public HttpURLConnection connect(String urlStr) throws IOException {
		URL url = new URL(urlStr);
		HttpURLConnection httpUrlConnection = (HttpURLConnection) url.openConnection();
		httpUrlConnection.setRequestMethod("POST");
		httpUrlConnection.setDoOutput(true);
		httpUrlConnection.setDoInput(true);
		httpUrlConnection.connect();
		return httpUrlConnection;
	}

	public DataOutputStream getDataOutputStream(HttpURLConnection conn) throws IOException {
		return new DataOutputStream(conn.getOutputStream());
	}

	public DataInputStream getDataInputStream(HttpURLConnection conn) throws IOException {
		// Reads the whole response into memory, so callers get a stream whose available() is the
		// unread byte count. CouponClient relies on this to bound entry counts.
		InputStream in = conn.getInputStream();
		DataInputStream din = new DataInputStream(in);
		int total = 0;
		int read = 0;
		ByteArrayOutputStream bou = new ByteArrayOutputStream();
		while (read != -1) {
			byte b[] = new byte[1024];
			read = din.read(b);
			if (read != -1) {
				bou.write(b, 0, read);
				total += read;
			}
		}
		return new DataInputStream(new ByteArrayInputStream(bou.toByteArray()));
	}
}
