/*
 * Draws a text field's content as several wrapped lines instead of one. Pressing, the length limit
 * and receiving text all come unchanged from FairyTextField.
 */
package com.ralrelio.ui;

import com.brivavan.engine.Global;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.release.EnvConst;
import com.ralrelio.Restaurant.RestRequestHandler;
import com.ralrelio.Restaurant.middlePainter;

public class FairyTextArea extends FairyTextField{

    public FairyTextArea(CollisionArea area, int style, int MaxLength,RestRequestHandler handler) {
        super(area, style, MaxLength,handler);
    }

    @Override
    public void Draw(Graphics g){
        middlePainter.setTrueTypeSize(Global.fontItalicFree, 15);
        g.setClipF(area.x, area.y, area.width, area.height);
        if(context.length()==0){
            middlePainter.setColor2D(g, hideColor);
            middlePainter.drawString(g, hideString, area.x+10, area.centerY(), 6);
        }else{
            // Splits the text, using a space as the separator, to fit the width left after
            // 10-pixel margins on both sides.
            String[] str = EnvConst.cutToken(g.getFont(), context, area.width-20, " ");
            for(int i=0;i<str.length;i++){
                middlePainter.setColor2D(g, color);
                // Lines start 10 pixels below the top and sit 15 pixels apart, matching the size
                // 15 set above.
                middlePainter.drawString(g, str[i], area.x+10, area.y+10+i*15, 20);
            }
        }
        g.setClip(0, 0, Global.scrWidth, Global.scrHeight);
    }

}
