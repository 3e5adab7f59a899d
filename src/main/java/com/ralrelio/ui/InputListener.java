/*
 * Single callback that hands a message string back to its implementer.
 */
package com.ralrelio.ui;

public interface InputListener {
	public void BackMessage(String Msg);
}
