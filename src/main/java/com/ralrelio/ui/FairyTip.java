/*
 * Shows a modal tip panel with a message, a face icon and one or two buttons, and can also draw a
 * lighter message box anywhere on screen. A ShowTip or ShowTipForce call fills the shared fields
 * (message, labels, face, button mode, listener) and sets isShow. Paint and the two touch handlers
 * then read that state every frame. PressDown only swaps the panel to its pressed look, while
 * ReleaseUp hides the tip unless it was forced and reports the hit button to the TipListener.
 * Every hit box and text position comes from collision areas stored in frames of the Tip sprite,
 * so the layout is set by that asset rather than by code.
 */
package com.ralrelio.ui;

import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Frame;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.release.EnvConst;
import com.ralrelio.Restaurant.middlePainter;
import com.ralrelio.lan.Lan;
import com.ralrelio.medio.DSound;

public class FairyTip {
	public static final byte TipFace_Happy = 1;
    public static final byte TipFace_Query = 2;
    public static final byte TipFace_Cry = 3;
    public static final int DOUBLEBUTTON = 1;
    public static final int SINGLEBUTTON = 2;
    /**
     * Face chosen by Paint: TipFace_Query and TipFace_Cry each pick their own frame, and any other
     * value draws the happy face.
     */
    private int face = TipFace_Happy;
    private TipListener back;
    /**
     * Button mode, DOUBLEBUTTON or SINGLEBUTTON. Any other value draws no panel or labels and
     * ignores touches, though the face is still drawn.
     */
    private int state = 0;
    private int prebutId = -1;
    public boolean isShow = false;
    private String Message;
    private String butOkMsg;
    private String butNoMsg;
    /**
     * Frame index of the Tip sprite painted as the panel. The show methods set 0 and 3 as the idle
     * two-button and one-button panels, and PressDown sets 1, 2 and 4 as the pressed OK, cancel
     * and single-button looks.
     */
    private int TipState = 0;
    /**
     * When true, releasing a button still calls the listener but leaves the tip shown, so it stays
     * up until isShow is cleared elsewhere.
     */
    private boolean isForce;    

    public Playerr player = new Playerr(Sys.spriteRoot+ "Tip", true, true);
    /**
     * The two-button layout from frame 0: index 0 is the text box, 1 the OK button, 2 the cancel
     * button and 3 the face anchor. Paint uses its text box and face anchor in both modes.
     */
    private CollisionArea area[] = Frame.reformCollisionAreas(player.getFrame(0).getCollisionAreas(),Global.halfHUDW,Global.halfHUDH);
    /**
     * Only area2[1] is read, as the single-button hit box from frame 3.
     */
    private CollisionArea area2[] = Frame.reformCollisionAreas(player.getFrame(3).getCollisionAreas(),Global.halfHUDW,Global.halfHUDH);
    private CollisionArea area3[] = Frame.reformCollisionAreas(player.getFrame(5).getCollisionAreas(),Global.halfHUDW,Global.halfHUDH);
    private CollisionArea area4[] = Frame.reformCollisionAreas(player.getFrame(6).getCollisionAreas(),Global.halfHUDW,Global.halfHUDH);
    /**
     * Built with a zero offset because DrawMessage adds its own x and y to these areas.
     */
    private CollisionArea area5[] = Frame.reformCollisionAreas(player.getFrame(10).getCollisionAreas(),0,0);
    public void Paint(Graphics g) {
        if (isShow) {
            g.setColor(0, 0, 0,0.25f);
            // Dims the scene behind the tip with 25% black over a fixed 2048 by 2048 square.
            g.fillRect(0, 0, 2048, 2048);
            g.setColor(1, 1, 1, 1);
            middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
            switch (state) {
                case SINGLEBUTTON:
                case DOUBLEBUTTON:
                	player.getFrame(TipState).paintFrame(g);
                    // Wraps Message at spaces to the text box width. Line i is drawn 25 + 25*i
                    // pixels below the box top, so a three-line message sits at offsets 25, 50 and
                    // 75.
                    String[] str = EnvConst.cutToken(g.getFont(), Message, area[0].width," ");
                    for (int i = 0; i < str.length; i++) {
                    	middlePainter.setColor2D(g, 0xff464646);
                    	middlePainter.drawString(g, str[i], area[0].x, area[0].y + 25 + i * 25, 4);
                    }
                    // The OK label is centred in a different button box for each mode, and the
                    // cancel label exists only in two-button mode.
                    if(state == DOUBLEBUTTON){
                        middlePainter.drawString(g, butOkMsg, area[1].centerX(),  area[1].centerY(), 3,0x44000000, -1);
                        middlePainter.drawString(g, butNoMsg, area[2].centerX(),  area[2].centerY(), 3,0x44000000, -1);
                    }else if(state == SINGLEBUTTON){
                        middlePainter.drawString(g, butOkMsg, area2[1].centerX(),  area2[1].centerY(), 3,0x44000000, -1);
                    }
                   
                    break;
                default:
                    break;
            }
            // Frames 11 and 12 are the query and cry faces, and frame 13 covers happy and any
            // other face value.
            if (face == TipFace_Query) {
                player.getFrame(11).paintFrame(g, area[3].centerX(),  area[3].centerY());
            } else if (face == TipFace_Cry) {
                player.getFrame(12).paintFrame(g, area[3].centerX(),  area[3].centerY());
            }else{
            	  player.getFrame(13).paintFrame(g, area[3].centerX(),  area[3].centerY());
            }
            g.setColor(1,1,1,1);
        }
    }
    /**
     * Gives visual feedback only: it switches TipState to the pressed frame of the hit button and
     * returns true so the caller can consume the touch, but it fires no callback. Returns false
     * when the tip is hidden or no button is hit.
     */
    public boolean PressDown(float x, float y) {
        if (isShow) {
            switch (state) {
                case DOUBLEBUTTON:
                    if (area[1].contains(x, y)) {
                        TipState = 1;
                        return true;
                    }
                    if (area[2].contains(x, y)) {
                        TipState = 2;
                        return true;
                    }
                    break;
                case SINGLEBUTTON:
                    if (area2[1].contains(x, y)) {
                        TipState = 4;
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return false;
    }
    /**
     * The button under the release point decides which listener method runs, and no matching press
     * is required first.
     */
    public boolean ReleaseUp(float x, float y) {
        if (isShow) {
            prebutId = -1;
            switch (state) {
                case DOUBLEBUTTON:
                    TipState = 0;
                    if (area[1].contains(x, y)) {
                        // isShow is cleared before the callback, so a listener that opens another
                        // tip from here is not hidden again right after.
                        if(!isForce)
                        isShow = false;
                        // A null listener is allowed, and the tip then just closes.
                        if (back != null) {
                            back.ClickOk();
                        }
                        return true;
                    }
                    if (area[2].contains(x, y)) {
                        if(!isForce)
                        isShow = false;
                        if (back != null) {
                            back.ClickCancel();
                        }
                        return true;
                    }
                    break;
                case SINGLEBUTTON:
                    TipState = 3;
                    if (area2[1].contains(x, y)) {
                        if(!isForce)
                        isShow = false;
                        if (back != null) {
                            back.ClickOk();
                        }
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return false;
    }
    /**
     * DOUBLEBUTTON sets idle panel 0 and plays Question.ogg, and SINGLEBUTTON sets panel 3 and
     * plays Message.ogg. Any other TipId plays nothing and keeps the previous TipState. The labels
     * come from Lan.butStr.
     */
    public void ShowTip(String str, TipListener st, int TipId, byte FaceId) {
    	isForce = false;
        face = FaceId;
        Message = str;
        back = st;
        isShow = true;
        state = TipId;
        switch (state) {
            case DOUBLEBUTTON:
            	TipState = 0;
            	DSound.play("Question.ogg");
                break;
            case SINGLEBUTTON:
            	TipState = 3;
            	DSound.play("Message.ogg");
                break;
        }
        butOkMsg = Lan.butStr[0];
        butNoMsg = Lan.butStr[1];
    }
    /**
     * Same as the four-argument ShowTip, but it sets isForce, so releasing a button calls the
     * listener without hiding the tip.
     */
    public void ShowTipForce(String str, TipListener st, int TipId, byte FaceId) {
    	 isForce = true;
         face = FaceId;
         Message = str;
         back = st;
         isShow = true;
         state = TipId;
         switch (state) {
             case DOUBLEBUTTON:
             	TipState = 0;
             	DSound.play("Question.ogg");
                 break;
             case SINGLEBUTTON:
             	TipState = 3;
             	DSound.play("Message.ogg");
                 break;
         }
         butOkMsg = Lan.butStr[0];
         butNoMsg = Lan.butStr[1];
    }
    /**
     * Shortcut for a two-button tip with the query face and the default labels.
     */
    public void ShowTip(String str, TipListener st) {
    	isForce = false;
        face = TipFace_Query;
        Message = str;
        back = st;
        isShow = true;
        state = DOUBLEBUTTON;
        switch (state) {
            case DOUBLEBUTTON:
            	TipState = 0;
            	DSound.play("Question.ogg");
                break;
            case SINGLEBUTTON:
            	TipState = 3;
            	DSound.play("Message.ogg");
                break;
        }
        butOkMsg = Lan.butStr[0];
        butNoMsg = Lan.butStr[1];
    }
    /**
     * Takes caller-supplied labels. In SINGLEBUTTON mode only OkMsg is drawn.
     */
    public void ShowTip(String str, TipListener st, int TipId, byte FaceId, String OkMsg,
                                String NoMsg) {
    	isForce = false;    	
        face = FaceId;
        Message = str;
        back = st;
        isShow = true;
        state = TipId;
        switch (state) {
            case DOUBLEBUTTON:
            	TipState = 0;
            	DSound.play("Question.ogg");
                break;
            case SINGLEBUTTON:
            	TipState = 3;
            	DSound.play("Message.ogg");
                break;
        }
        butOkMsg = OkMsg;
        butNoMsg = NoMsg;
    }
    /**
     * Leaves the modal state untouched. Frame 10 goes at (x, y), the text wraps to area5's width
     * starting at x + area5.x with 25 pixels per line, and the face sits 230 pixels left of x.
     * Unlike Paint, an unknown faceType draws no face.
     */
    public void DrawMessage(Graphics g, String mesage, int x, int y,int faceType){
    	player.getFrame(10).paintFrame(g, x, y);
    	 g.setColor(1, 1, 1, 1);

         middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
         middlePainter.setColor2D(g, 0xff464646);
         String[] str = EnvConst.cutToken(g.getFont(), mesage, area5[0].width," ");
         for (int i = 0; i < str.length; i++) {
             middlePainter.setColor2D(g, 0xff464646);
             middlePainter.drawString(g, str[i], x+area5[0].x,y+ area5[0].y + i * 25, 20);
         }
         switch (faceType) {
		    case TipFace_Happy:
		    	player.getFrame(13).paintFrame(g, x-230,y);
		        break;
		    case TipFace_Query:
		    	player.getFrame(11).paintFrame(g, x-230,y);
		        break;
		    case TipFace_Cry:
		    	player.getFrame(12).paintFrame(g, x-230,y);
		        break;
		    default:
		        break;
         }      
    }
    /**
     * Returns the second collision area of frame 5.
     */
    public CollisionArea getArea3() {
		return area3[1];
	}
    /**
     * Returns the two-button OK box that ReleaseUp tests for ClickOk.
     */
    public CollisionArea getArea2() {
		return area[1];
	}
    /**
     * Returns the single-button hit box tested in SINGLEBUTTON mode.
     */
    public CollisionArea getArea1() {
		return area2[1];
	}
}
