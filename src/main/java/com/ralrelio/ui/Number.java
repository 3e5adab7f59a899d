/*
 * Draws a digit string with one Playerr frame per digit, moving 30 pixels right after each drawn
 * digit. A digit's position in "0123456789" is its frame index, so '7' uses frame 7, and other
 * characters are skipped without advancing.
 */
package com.ralrelio.ui;

import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;

public class Number {
	private Playerr player;
    private int[] AniId = new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };
    private String Numstr = "0123456789";
    public void DrawNumber0(Graphics g, String str, float x, float y,
            int anthor) {
        int length = str.length();
        float PosX = x;
        for (int i = 0; i < length; i++) {
            int position = Numstr.indexOf((String) str.subSequence(i, i + 1));
            if (position >= 0) {
                player.getFrame(position).paintFrame(g,PosX,y);
                PosX += 30;
            }
        }
    }
}
