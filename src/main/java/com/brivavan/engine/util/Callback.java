package com.brivavan.engine.util;

/** Receives a result later; the default does nothing. */
public class Callback {
	public void callback(Object obj) {
	}
}
