/*
 * Draws number strings from glyphs cut out of number0.png. The constructor slices the image into
 * the static number0 array, so one FairyNumber must be built before the static DrawNumber0 is
 * called.
 */
package com.ralrelio.utils;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.j2me.lcdui.Image;

public class FairyNumber {
	 private Image img0;
	 private static Image[] number0;
    /**
     * Width of each glyph slice and the advance after drawing it, indexed like Numstr.
     */
    private static int[] glyphWidth = { 20,20,20,20,20,20,20,20,
    	   20,20,13,10,5 };
    // 各字符在图片中的横向偏移修正
    private static int[] glyphOffsetX = { 0,0,0,0,0,0,0,0,
 	   0,0,3,5,0 };
    private static String Numstr = "1234567890/''";
    public FairyNumber() {
    	img0 = Tool.getImage(Sys.imgRoot+"number0.png");
    	int length = glyphWidth.length;
    	number0 = new Image[length];
    	int posx0 = 0;
    	int height0 = img0.getHeight();
    	for(int i=0;i<length;i++){
    		// Glyph i starts at 20*i + glyphOffsetX[i]. For example, glyph 10, the slash, is cut
    		// from x 203 with width 13.
    		number0[i] = Image.createImage(img0,glyphOffsetX[i]+posx0,0,glyphWidth[i],height0,0);
    		posx0+=20;
    	}
    }
    public static void DrawNumber0(Graphics g, String str, float x, float y,
            int anthor) {
        int length = str.length();
        int width = 0;
        // Anchor 3 centres the string on x by first summing the glyph widths, and any other anchor
        // starts at x.
        if (anthor == 3) {
        	for(int i=0;i<length;i++){
        		int position = Numstr.indexOf((String) str.subSequence(i, i + 1));
        		if (position >= 0) {
        			width+=glyphWidth[position];
        		}
        	}
        }
        float PosX = x;
        for (int i = 0; i < length; i++) {
            int position = Numstr.indexOf((String) str.subSequence(i, i + 1));
            if (position >= 0) {
                // For "12/" with anchor 3 the width is 53, half of it is 26, and the glyphs land
                // at x-26, x-6 and x+14. Characters missing from Numstr are skipped without
                // advancing.
                g.drawImage(number0[position],PosX-width/2,y,0);
                PosX+=glyphWidth[position];
            }
        }
    }
}
