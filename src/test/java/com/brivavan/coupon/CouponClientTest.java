/*
 * Checks CouponClient.checkCode against an HttpServer from CouponServerStandIn.start, which serves
 * at the restaurant.coupon.server property and knows one code, GOLD500. redeem turns the
 * asynchronous callback into "type:sum" or "fail:status". Both tests share the static client and
 * server; the second test stops the server and restarts it, so the other test still finds one in
 * either order.
 */
package com.brivavan.coupon;

import static org.junit.Assert.*;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.brivavan.coupon.server.CouponServerStandIn;
import com.sun.net.httpserver.HttpServer;

public class CouponClientTest {

	private static final String SERVER = System.getProperty("restaurant.coupon.server");
	private static final Map<String, int[]> codes = new HashMap<String, int[]>();
	private static HttpServer server;
	/** One client for all checks, as RestMapManager keeps one. */
	private static CouponClient client;

	@BeforeClass
	public static void startServer() throws Exception {
		// Type 1 and sum 500 come back from a good redemption as "1:500".
		codes.put("GOLD500", new int[] { 1, 500 });
		server = CouponServerStandIn.start(SERVER, codes);
		client = new CouponClient(21);
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	/** Redeems a code as RestMapManager's shop does; returns "type:sum" or "fail:status". */
	private static String redeem(String code) throws InterruptedException {
		final String[] result = new String[1];
		// The array lets the anonymous callback pass back its result, and the latch makes this
		// thread wait for either callback.
		final CountDownLatch done = new CountDownLatch(1);
		client.checkCode(code, new CouponCallback() {
			@Override
			public void onSuccess(int[] type, int[] sum) {
				result[0] = type[0] + ":" + sum[0];
				done.countDown();
			}

			@Override
			public void onFail(int status) {
				result[0] = "fail:" + status;
				done.countDown();
			}
		});
		// await returns false after 20 seconds with no callback, so a client that never answers
		// fails here instead of hanging.
		assertTrue(done.await(20, TimeUnit.SECONDS));
		return result[0];
	}

	@Test
	public void aValidCodeCreditsOnceAndAnUnknownCodeFails() throws Exception {
		assertEquals("1:500", redeem("GOLD500"));
		// A second redemption of the same code gets the same status as an unknown code.
		assertEquals("fail:" + CouponClient.get_coupon_fail, redeem("GOLD500"));
		assertEquals("fail:" + CouponClient.get_coupon_fail, redeem("NOSUCHCODE"));
	}

	@Test
	public void noServerGivesTheCantConnectFailure() throws Exception {
		server.stop(0);
		try {
			assertEquals("fail:" + CouponClient.get_coupon_fail_cant_connect, redeem("GOLD500"));
		} finally {
			// The restart in finally leaves a server running for later tests and for stopServer.
			server = CouponServerStandIn.start(SERVER, codes);
		}
	}
}
