/*
 * Shows a one-line text value clipped to its area, with a placeholder string and colour while the
 * value is empty. A press inside the area, widened 5 pixels above and below, asks the
 * RestRequestHandler to open input for this field with its style and length limit. The handler
 * hands this field its text through BackMessage, as the field's InputListener, which stores it for
 * Draw.
 */
package com.ralrelio.ui;

import com.badlogic.gdx.graphics.Texture;
import com.brivavan.engine.Global;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.Restaurant.RestRequestHandler;
import com.ralrelio.Restaurant.middlePainter;

public class FairyTextField implements InputListener {

    /**
     * Style values that can be given as style and are forwarded to openInput; the default style 2
     * equals STRING.
     */
    public static final int STRING = 0x2;
    public static final int EMAIL = 0x3;
    public static final int RESTNAME = 0x4;

    public Texture pixmap;
    public CollisionArea area;
    public int style = 2;
    public int hideColor = 0xaaffffff;
    public String hideString = "click me!";
    /**
     * The entered text; when empty, Draw shows hideString in hideColor instead.
     */
    public String context = "";
    /**
     * Passed to openInput as the length limit; setString and BackMessage store any length.
     */
    public int MaxLength = 0;
    public int color = -1;
    public RestRequestHandler handler;

    public FairyTextField(CollisionArea area, int style, int MaxLength, RestRequestHandler handler) {
        this.area = area;
        this.style = style;
        this.MaxLength = MaxLength;
        this.handler = handler;
    }

    public void Draw(Graphics g) {
        middlePainter.setTrueTypeSize(Global.fontItalicFree, 15);
        g.setClipF(area.x, area.y, area.width, area.height);
        if (context.length() == 0) {
            middlePainter.setColor2D(g, hideColor);
            middlePainter.drawString(g, hideString, area.x + 10, area.centerY(), 6);
        } else {
            middlePainter.setColor2D(g, color);
            middlePainter.drawString(g, context, area.x + 10, area.centerY(), 6);
        }
        g.setClip(0, 0, Global.scrWidth, Global.scrHeight);
    }

    public void Press(float x, float y) {
        // A new rectangle is built on each press so the widening leaves area itself unchanged.
        CollisionArea temp = new CollisionArea();
        temp.setBounds(area.x, area.y - 5, area.width, area.height + 10);
        if (temp.contains(x, y)) {
            handler.openInput(this, style, MaxLength);
        }
    }

    public String getString() {
        return context;
    }

    public void setString(String str) {
        context = str;
    }

    public void setHideString(String str, int color) {
        hideString = str;
        hideColor = color;
    }

    public void setFontColor(int color) {
        this.color = color;
    }

    @Override
    public void BackMessage(String str) {
        setString(str);
    }

    /**
     * Empties the value so the placeholder shows again.
     */
    public void clear() {
        context = "";
    }

}
