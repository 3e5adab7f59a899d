/*
 * Callback that ActionManager.ExecuteListener invokes, chosen by its index in an array.
 */
package com.ralrelio.tutorial;

public interface ActionListener {
	public void onActionFinish();
}
