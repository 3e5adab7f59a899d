/*
 * Callbacks the game clock fires per hour, month and time-of-day phase.
 */
package com.ralrelio.Restaurant;

public interface RestTimeListener {
	void hour(int hour);
	void month(int month);
	void monring();
	void noon();
	void afternoon();
	void night();
	void midnight();
	void allnight();
}
