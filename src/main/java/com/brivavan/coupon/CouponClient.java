/*
 * Sends a coupon code and game id to the coupon server on a background thread and reports the
 * result through a CouponCallback. Each checkCode call first waits for the base class to finish
 * choosing a server address. It then posts the request, reads a status and, on success, reads a
 * list of int pairs.
 */
package com.brivavan.coupon;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;

public class CouponClient extends CouponNetClient {

	public int game_id;
	
	public static final int get_coupon_successful = 100;
	public static final int get_coupon_fail = 101;
	public static final int get_coupon_fail_cant_connect = 102;

	public CouponClient(int gameId) {
		super();
		game_id = gameId;
	}

	public void checkCode(final String game_coupon, final CouponCallback callback) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				int status = get_coupon_fail_cant_connect;
				// Polls every 100 ms until the base class sets serverReturned, so no request is
				// sent before server selection has finished.
				while (!serverReturned) {
					sleep(100);
				}

				HttpURLConnection conn = null;
				DataOutputStream dou = null;
				DataInputStream din = null;

				try {

					conn = connect(getServerUrl(GetCoupon));
					dou = getDataOutputStream(conn);
					dou.writeUTF(game_coupon);
					dou.writeInt(game_id);
					dou.flush();

					din = getDataInputStream(conn);
					status = din.readInt();
					if (status == get_coupon_successful) {
						int len = din.readInt();
						// Each entry takes 8 bytes (two ints), and available() on the buffered
						// stream is the unread byte count. With 40 bytes left, at most 5 entries
						// are accepted.
						if (len < 0 || len > din.available() / 8) {
							throw new IOException("invalid coupon count: " + len);
						}
						int[] id = new int[len];
						int[] sum = new int[len];
						for (int i = 0; i < len; i++) {
							id[i] = din.readInt();
							sum[i] = din.readInt();
						}
						callback.onSuccess(id, sum);
					} else if (status == get_coupon_fail) {
						callback.onFail(status);
					}

				} catch (Exception e) {
					e.printStackTrace();
					// onFail gets the status already read, or 102 when the failure came before any
					// status arrived.
					callback.onFail(status);
				} finally {
					close(conn);
					close(dou);
					close(din);
				}

			}

		}).start();
	}
	
	private void close(HttpURLConnection conn) {
		if (conn != null) {
			conn.disconnect();
		}
	}

	private void close(DataOutputStream dou) {
		if (dou != null) {
			try {
				dou.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private void close(DataInputStream din) {
		if (din != null) {
			try {
				din.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

}
