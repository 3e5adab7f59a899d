/*
 * Callback that FairyAni invokes at most once, when its animation arrives or is cleared.
 */
package com.ralrelio.ui;

public interface AniFinishListener
{
	public void aniFinish();
}
