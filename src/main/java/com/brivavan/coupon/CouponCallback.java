/*
 * Receives the outcome of a coupon check; both handlers do nothing unless overridden.
 */
package com.brivavan.coupon;

public class CouponCallback {

	
	public void onSuccess(int ids[], int[] cos) {

	}
	public void onFail(int status) {

	}
}
