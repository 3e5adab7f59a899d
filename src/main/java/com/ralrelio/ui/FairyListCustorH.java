/*
 * Shows a horizontal strip of adapter items inside a clipped rectangle. It scrolls by finger
 * drags, by a fling that slows down, and by nextList or lastList, and then settles on an item
 * boundary. Each of these moves one offset, BufferPosX, which the clamps keep between 0 and minus
 * the content width plus the visible width. A marker object set with setPosFlagObj before
 * setListAdapter chooses the item the list starts near. Paint must run every frame to advance the
 * fling and the snap. Touches arrive as PressDown, DragList, then PressUp, and a short move, or
 * any move when the items are no wider than the area, is handled as a tap.
 */
package com.ralrelio.ui;

import com.brivavan.engine.Global;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Frame;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.Restaurant.middlePainter;
import com.ralrelio.utils.Ftool;

/**
 * 横向列表显示控件，支持拖动、惯性滚动、滚动条和对齐到项
 */
public class FairyListCustorH extends FairyList{
    private Frame frame;//滚动条
    private Frame botFrame;//下衬框
    private boolean showScrollBar = false;//是否显示滚动条
    private byte PressState=0;//0–NULL 1–Press 2–Drag 3–UP
    private boolean isClickBar;//是否点击了滚动条
    private int ScrollBarPosX = 0;//滚动条位置
    private CollisionArea barArea;//滚动条可以移动的位置限定
    private int BarMinX;
    private int BarMaxX;
    /**
     * Screen x of the first item's centre; item i is centred at x + fontHeight*i + BufferPosX.
     */
    private int x;
    private int Sx;
    private FairyListAdapter[] adapter;
    private float speedX = 0;//帧速度
    private int pushButId = -1;//按中了那个Item
    /**
     * Total content width: item count times fontHeight, which serves as the item width here.
     */
    private int ItemHeight;
    /**
     * Marker compared by identity with each adapter's obj in setListAdapter.
     */
    private Object obj;
    public void setPosFlagObj(Object obj){
        this.obj=obj;
    }
    public FairyListCustorH(CollisionArea showRect){
        this.Area=showRect;
    }

    /**
     * 设置列表的适配器，选择列表所有的选项
     * @param adapter 列表选项
     * @param fontHeight 字体大小
     */
    public void setListAdapter(FairyListAdapter[] adapter,int fontHeight){
        this.adapter = adapter;
        this.Current = adapter.length;
        this.fontHeight = fontHeight;
        ItemHeight = Current*fontHeight;
        x =(int) Area.x+fontHeight/2;
        // Puts the thumb back at the bar start; BarMinX is 0 until setShowBar has run.
        ScrollBarPosX=BarMinX;
        PushId=0;
        // With a marker object the list scrolls so the matching item sits second from the left, or
        // third when it is last, clamped to the valid range.
        if(obj!=null){
            //滚动到与标记对象对应的项附近
            for(int i=0;i<adapter.length;i++){
                if(adapter[i].obj!=null&&obj==adapter[i].obj){
                    // Index 0 keeps the earlier offset. With items 50 wide, a marker at index 4 of
                    // 10 gives -150, and one at the last index 9 gives -350, before the clamp
                    // below.
                    if(i>0){
                        if(i+1>=Current){
                            int pos=-(i-2)*fontHeight;
                            setBufferPosX(pos);
                        }else{
                            int pos=-(i-1)*fontHeight;
                            setBufferPosX(pos);
                        }
                    }
                    if(BufferPosX<-Current*fontHeight+Area.width){
                        BufferPosX=(int) (-Current*fontHeight+Area.width);
                    }
                    if(BufferPosX>0){
                        BufferPosX=0;
                    }
                    return;
                }
            }
            // When no item carries the marker, the earlier offset stays as it was and the clamp
            // below is not reached.
            return;
        }
        // Clamps into the valid range; when the items fit, the second check brings the offset to
        // 0.
        if(BufferPosX<-Current*fontHeight+Area.width){
            BufferPosX=(int) (-Current*fontHeight+Area.width);
        }
        if(BufferPosX>0){
            BufferPosX=0;
        }
    }
    private int BufferPosX=0;
    public void setBufferPosX(int buf){
        this.BufferPosX=buf;
    }
    public FairyListAdapter[] getListAdapter(){
        return this.adapter;
    }

    private int PushId=0;
    public void Paint(Graphics g){
        g.setClipF(Area.x,Area.y,Area.width,Area.height);
        if(Current<=0){
            middlePainter.setTrueTypeSize(Global.fontItalicFree, 30);
            middlePainter.setColor2D(g, 0, 0, 0, 1.0f);
            middlePainter.drawString(g, "None!!!", Area.centerX(), Area.centerY() , 3 ,0xff464646,-1);
        }else{
            for(int i=Current-1;i>=0;i--){
                Sx=x+fontHeight*i+BufferPosX;
                // Items centred more than 20 pixels left of the screen or past its right edge are
                // not drawn.
                if(Sx>=-20&&Sx<=Global.scrWidth){//只绘制包含在内的
                    adapter[i].DrawAdapter(g, Sx, (int)Area.centerY(), PushId);
                }
            }
        }
        g.setClipF(0, 0, Global.scrWidth, Global.scrHeight);
        if(showScrollBar){
            // The bar is drawn only for a non-empty list. The thumb uses the previous frame's
            // position and is recomputed just after.
            if(Current>0){
                if(isShowBottom){
                    botFrame.paintFrame(g, barArea.centerX(), barArea.centerY(), 0, false, barScaleX, 1);
                }
                frame.paintFrame(g, ScrollBarPosX, barArea.centerY());
                // Content 500, area 300 and offset -100 put the thumb half the bar width right of
                // BarMinX.
                ScrollBarPosX=BarMinX-(int)((float)BufferPosX/((float)(fontHeight*Current)-Area.width)*barArea.width);
            }
        }
        //帧速度滑动的计算，将BufferPosX增加
        if (speedX != 0) {
            BufferPosX=(int) (BufferPosX+speedX);
            // The speed stops at zero instead of stepping past it, which matters for fractional
            // speeds from nextList and lastList: 1.2 becomes 0.7, 0.2, then 0.
            if(speedX>0){
                speedX=speedX-0.5f;
                if(speedX<=0){speedX=0;}
            }else if(speedX<0){
                speedX=speedX+0.5f;
                if(speedX>=0){speedX=0;}
            }
            if(BufferPosX>0){
                BufferPosX=0;
            }else if(BufferPosX<-Current*fontHeight+Area.width){
                BufferPosX=(int) (-Current*fontHeight+Area.width);
            }
        }else if(speedX == 0&&PressState == 3){
            // After the fling ends, the offset eases to the nearer item boundary (or the scroll
            // limit) at 5 pixels per frame; e.g. -130 with items of 40 snaps between -120 and -160.
            int CurentPos = BufferPosX/fontHeight;
            int NearPos0 = CurentPos*fontHeight;
            int NearPos1 = Math.max((CurentPos-1)*fontHeight, (int) (-Current*fontHeight+Area.width));
            int GetNear = Ftool.GetNear(BufferPosX, NearPos0, NearPos1);
            int speed = 5;
            // Moves 5 pixels per frame toward the target and lands exactly on it.
            if(BufferPosX<GetNear){
                if (BufferPosX+speed >= GetNear) {
                    BufferPosX = GetNear;
                }else{
                    BufferPosX +=speed;
                }
            }else if(BufferPosX>GetNear){
                if (BufferPosX-speed <= GetNear) {
                    BufferPosX = GetNear;
                }else{
                    BufferPosX -=speed;
                }
            }
        }
    }

    /**
     * 设置是否显示滚动条
     * @param flag
     */
    public void setShowBar(boolean flag,Frame frame,CollisionArea barArea,boolean showBottom,Frame botFrame,float botWidth){
        this.frame = frame;
        this.showScrollBar = flag;
        this.barArea = barArea;
        BarMinX =(int) barArea.x;
        BarMaxX = (int)barArea.right();
        ScrollBarPosX = BarMinX;
        isShowBottom = showBottom;
        if(showBottom){
            this.botFrame = botFrame;
            barScaleX =  botWidth;
        }
    }
    private boolean isShowBottom = false;
    private int TpBufferPosX;
    private long PressDownTime = 0;
    private long PressUpTime = 0;
    private int PressDownX;
    private int PressUpX;
    private int InitY;
    private float barScaleX = 0;

    @Override
    public int PressDown(int xx, int yy) {
        // Stops any fling and records the offset, press x and time for DragList and PressUp.
        PressState=1;
        PressDownX = xx;
        speedX = 0;
        TpBufferPosX = BufferPosX;
        PressDownTime = System.currentTimeMillis();
        if (xx > Area.x && xx < Area.right()-20 && yy > Area.y
                && yy < Area.bottom()) {
            int click = 0;
            int tx=0;
            tx=xx - x-BufferPosX;
            // Items 40 wide, offset -40, press 70 right of Area.x: tx = 70-20+40 = 90, and
            // (20+90)/40 = 2.
            click = (fontHeight/2+ tx) / fontHeight;
            if (click < Current) {
                pushButId = click;
                return pushButId;
            }
        }
        return -1;
    }

    /**
     * The parameter x hides the field x; here it is the touch position.
     */
    public void DragList(int x, int y) {
        PressState = 2;
        // No scrolling when the items fit inside Area.
        if (ItemHeight < Area.width) {
            return;
        }
        if (showScrollBar && isClickBar) {
            float cha;
            x = (int)(x <= barArea.x? barArea.x : x);
            x = (int)(x >= barArea.right()? barArea.right() : x);
            cha = (float) (x - barArea.y) / barArea.height;
            ScrollBarPosX = x;
            BufferPosX = -(int) ((fontHeight * Current - Area.width) * cha);
        } else {
            // A move outside the hit region is ignored and leaves the offset untouched.
            if (x > Area.x && x < Area.right()-20 && y > Area.y && y < Area.bottom()) {
                BufferPosX=TpBufferPosX+(x-PressDownX);
            }else{
                return;
            }
            if(BufferPosX>0){
                BufferPosX=0;
            }else if(BufferPosX<-Current*fontHeight+Area.width){
                BufferPosX=(int) (-Current*fontHeight+Area.width);
            }
        }
    }
    @Override
    public int PressUp(int xx, int yy) {
        PressState = 3;
        int click = 0;
        PressUpTime = System.currentTimeMillis();
        PressUpX = xx;
        // A fling is possible only when the items are wider than Area; otherwise even a long move
        // falls through to the tap check.
        if (ItemHeight > Area.width) {
            if(Math.abs(PressUpX - PressDownX)>7){//判断是否可以使用帧速度
                long time = PressUpTime-PressDownTime;
                if(time < 1800){
                    // Integer arithmetic: 112 pixels in 49 ms gives (112/28)*(1000/50) = 80 pixels
                    // per frame, and speeds below 15 either way become 0.
                    speedX = ((PressUpX - PressDownX)/28)*(1000/(1+time));
                    if(speedX>0&&speedX<15){speedX=0;}
                    if(speedX<0&&speedX>-15){speedX=0;}
                }else{
                    speedX = 0;
                }
                pushButId = -1;
                return -1;
            }
        }
        {//点击
            pushButId = -1;
            if (xx > Area.x && xx < Area.right()-20&& yy > Area.y
                    && yy < Area.bottom()) {
                int tx=0;
                tx=xx - x-BufferPosX;
                click = (fontHeight/2+ tx) / fontHeight;
                if (click < Current) {
                    pushListId = click;
                    PushId = pushListId;
                    // The press point is relative to the tapped item: x from its centre, y from
                    // Area's centre.
                    CustorPressPoint[0] = tx-fontHeight*click;
                    CustorPressPoint[1] = (int)(yy-Area.centerY());
                    return pushListId;
                }
            }
        }
        return -1;
    }

    /**
     * Starts a fling of value pixels per frame and marks the list as released, so Paint snaps once
     * it stops. A positive value moves the items right, toward the first one.
     */
    public void nextList(float value){
        if (ItemHeight < Area.width) {
            return;
        }
        speedX=value;
        PressState = 3;
    }

    /**
     * Same as nextList; the sign of value alone sets the direction.
     */
    public void lastList(float value){
        if (ItemHeight < Area.width) {
            return;
        }
        speedX=value;
        PressState = 3;
    }

    public void stopSpeed(){
    }

    private int[] CustorPressPoint = new int[2];//鼠标按中位置,PushAdapter使用

    /**
     * Returns the same array each time, so a later tap overwrites it.
     */
    public int[] getCustorPressPoint(){
        return CustorPressPoint;
    }

    /**
     * Screen centre of item id by Paint's formula; it also overwrites Sx.
     */
    public float[] getItemPosition(int id){
        Sx=x+fontHeight*id+BufferPosX;
        return new float[]{Sx,(int)Area.centerY()};
    }

    /**
     * Sets which item DrawAdapter draws as pushed, without a tap.
     */
    public void setPushId(int id) {
        PushId = id;
    }
}
