/*
 * Shows a vertical list of adapter rows inside a clipped rectangle. It scrolls by finger drags, by
 * dragging a scroll bar, and by a fling that slows down and then settles on a row boundary. Each
 * of these moves one shared offset, BufferPosY, which the clamps keep between 0 (first row at the
 * top) and minus the content height plus the visible height. Touches are expected in the order
 * PressDown, DragList any number of times, then PressUp. Paint must run every frame because it
 * both draws and advances the fling and the snap, and setListAdapter must come before it because
 * Paint reads the adapter array.
 */
package com.ralrelio.ui;

import com.brivavan.engine.Global;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Frame;
import com.brivavan.engine.util.Tool;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.Restaurant.middlePainter;
import com.ralrelio.utils.Ftool;

/**
 * 纵向列表显示控件，支持拖动、惯性滚动、滚动条和对齐到行
 */
public class FairyListCustor extends FairyList{
    private Frame frame;//滚动条
    private Frame botFrame;//下衬框
    private boolean showScrollBar = false;//是否显示滚动条
    private byte PressState=0;//0–NULL 1–Press 2–Drag 3–UP
    private boolean isClickBar;//是否点击了滚动条
    private int ScrollBarPosY = 0;//滚动条位置
    private CollisionArea barArea;//滚动条可以移动的位置限定
    private int BarMinY;
    private int BarMaxY;
    /**
     * Screen y of the first row's centre; row i is centred at y + fontHeight*i + BufferPosY.
     */
    private int y;
    private int Sy;
    private FairyListAdapter[] adapter;
    private float speedY = 0;//帧速度
    private int pushButId = -1;//按中了那个Item

    //列表容量
    private int ItemHeight = 0;
    private boolean isShowBottom = false;
    private float barScaleY = 0;
    /**
     * Scroll offset added to every row position; clamped to 0 or below.
     */
    private int BufferPosY = 0;

    //UP DOWN Time
    private int TpBufferPosY;
    /**
     * Snapshot of the offset at PressDown; a finger drag sets the offset to this plus the finger's
     * movement since the press.
     */
    private long PressDownTime = 0;
    private long PressUpTime = 0;
    private int PressDownY;
    private int PressUpY;
    private int InitY;
    private int[] CustorPressPoint = new int[2];//鼠标按中位置,PushAdapter使用
    public FairyListCustor(CollisionArea showRect){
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
        // Total content height; DragList uses it to refuse scrolling when every row already fits.
        ItemHeight = Current*fontHeight;
        y =(int) Area.y+fontHeight/2;
        // PushId is passed to every DrawAdapter call and goes back to row 0 for a new list.
        PushId=0;
        // Clamps an earlier offset into the new range: 10 rows of 40 in a 200-high area allow -200
        // to 0. When the content is shorter than the area the lower limit is positive, and the
        // next check brings the offset back to 0.
        if(BufferPosY<-Current*fontHeight+Area.height){
            BufferPosY=(int) (-Current*fontHeight+Area.height);
        }
        if(BufferPosY>0){
            BufferPosY=0;
        }

    }

    public FairyListAdapter[] getListAdapter(){
        return this.adapter;
    }

    private int PushId=0;
    public void Paint(Graphics g){
        g.setClipF(Area.x,Area.y,Area.width,Area.height);
        if(Current<=0){
            middlePainter.setTrueTypeSize(Global.fontItalicFree, 25);
            middlePainter.setColor2D(g, 0, 0, 0, 1.0f);
            middlePainter.drawString(g, "None!!!", Area.centerX(), Area.centerY() , 3 ,0xff464646,-1);
        }else{
            for(int i=Current-1;i>=0;i--){
                Sy=y+fontHeight*i+BufferPosY;
                // Rows centred more than 20 pixels above the screen or below its bottom are
                // skipped; the clip confines the rest to Area.
                if(Sy>=-20&&Sy<=Global.scrHeight){//只绘制包含在内的
                    adapter[i].DrawAdapter(g, (int)Area.centerX(),Sy,PushId);
                }
            }
        }
        g.setClipF(0, 0, Global.scrWidth, Global.scrHeight);
        if(showScrollBar){
            if(isShowBottom){
                botFrame.paintFrame(g, barArea.centerX(), barArea.centerY(), 0, true, 1, barScaleY);
            }
            // The thumb is drawn at the position from the previous Paint or DragList and only
            // recomputed afterwards.
            frame.paintFrame(g, (int)barArea.centerX(), ScrollBarPosY);
            // Maps the offset onto the bar: content 400, area 200 and offset -100 give a ratio of
            // -0.5, so the thumb sits half the bar height below BarMinY.
            ScrollBarPosY=BarMinY-(int)((float)BufferPosY/((float)(fontHeight*Current)-Area.height)*barArea.height);
        }
        //帧速度滑动的计算，将BufferPosY增加
        if(fontHeight*Current<Area.height){//内容不足一屏时不滑动
            speedY=0;
        }
        if (speedY != 0) {
            // PressUp only yields whole-number speeds, so stepping 0.5 toward zero ends exactly at
            // 0; a speed of 20 lasts 40 frames.
            BufferPosY=(int) (BufferPosY+speedY);
            speedY=speedY+(speedY>0?-0.5f:0.5f);
            if(BufferPosY>0){
                BufferPosY=0;
            }else if(BufferPosY<-Current*fontHeight+Area.height){
                BufferPosY=(int) (-Current*fontHeight+Area.height);
            }
        }else if(speedY == 0&&PressState == 3){
            // Integer division truncates toward zero, so for a negative offset the two candidates
            // are the row boundaries on either side (the lower one no further than the scroll
            // limit); e.g. -130 with rows of 40 gives -120 and -160.
            int CurentPos = BufferPosY/fontHeight;
            int NearPos0 = CurentPos*fontHeight;
            int NearPos1 = Math.max((CurentPos-1)*fontHeight, (int)(-Current*fontHeight+Area.height));
            int GetNear = Ftool.GetNear(BufferPosY, NearPos0, NearPos1);
            int speed = 5;
            // Eases toward the target 5 pixels per frame and lands exactly on it instead of
            // passing it.
            if(BufferPosY<GetNear){
                if (BufferPosY+speed >= GetNear) {
                    BufferPosY = GetNear;
                }else{
                    BufferPosY +=speed;
                }
            }else if(BufferPosY>GetNear){
                if (BufferPosY-speed <= GetNear) {
                    BufferPosY = GetNear;
                }else{
                    BufferPosY -=speed;
                }
            }
        }
    }

    /**
     * 设置是否显示滚动条
     * @param flag
     */
    public void setShowBar(boolean flag,Frame frame,CollisionArea barArea,boolean showBottom,Frame botFrame,float botHeight){
        this.frame = frame;
        this.showScrollBar = flag;
        this.barArea = barArea;
        BarMinY =(int) barArea.y;
        BarMaxY = (int)barArea.bottom();
        ScrollBarPosY = BarMinY;
        isShowBottom = showBottom;
        if(showBottom){
            this.botFrame = botFrame;
            barScaleY =  botHeight;
        }
    }

    @Override
    public int PressDown(int xx, int yy) {
        // Pressing stops any fling and records the start for DragList and PressUp.
        PressDownY = yy;
        speedY = 0;
        TpBufferPosY = BufferPosY;
        PressState = 1;
        if (showScrollBar) {
            // The bar's hit box reaches 20 pixels above and below barArea; grabbing it selects no
            // row and skips the press time.
            if(Tool.inside(xx, yy, barArea.x, barArea.y-20, barArea.width, barArea.height+40)){
                isClickBar = true;
                return -1;
            }else{
                isClickBar = false;
            }
        }
        PressDownTime = System.currentTimeMillis();
        if (xx > Area.x && xx < Area.right()-20 && yy > Area.y
                && yy < Area.bottom()) {
            int click = 0;
            int ty=0;
            ty=yy - y-BufferPosY;
            // ty is the distance from the first row's centre in content space; adding half a row
            // lets each row own the band around its centre. Rows of 40, offset 0, press 65 below
            // Area.y: ty 45, (20+45)/40 = 1.
            click = (fontHeight/2+ ty) / fontHeight;
            if (click < Current) {
                pushButId = click;
                return pushButId;
            }
        }
        return -1;
    }

    /**
     * The parameter y hides the field y; here it is the touch position.
     */
    public void DragList(int x, int y) {
        PressState = 2;
        if (ItemHeight < Area.height) {
            return;
        }
        if (showScrollBar && isClickBar) {
            float cha;
            y = (int)(y <=barArea.y?barArea.y:y);
            y = (int)(y >=barArea.bottom()? barArea.bottom() : y);
            // Fraction of the bar travelled: bar at 100, 200 high, touch at 150 gives 0.25; with
            // 800 of content in a 400 area the offset becomes -100.
            cha = (float) (y - barArea.y) / barArea.height;
            ScrollBarPosY = y;
            BufferPosY = -(int) ((fontHeight * Current - Area.height) * cha);
        } else {
            if (x > Area.x && x < Area.right()-20 && y > Area.y && y < Area.bottom()) {
                // The offset follows the finger only while it stays inside the row hit region, and
                // is clamped either way.
                BufferPosY=TpBufferPosY+(y-PressDownY);
            }
            if(BufferPosY>0){
                BufferPosY=0;
            }else if(BufferPosY<-Current*fontHeight+Area.height){
                BufferPosY=(int) (-Current*fontHeight+Area.height);
            }
        }
    }
    @Override
    public int PressUp(int xx, int yy) {
        // After a bar drag nothing is selected and PressState stays as it was, so no snap follows.
        if (isClickBar) {
            return -1;
        }else{
            PressState = 3;
            int click = 0;
            PressUpTime = System.currentTimeMillis();
            PressUpY = yy;
            if(Math.abs(PressUpY - PressDownY)>7){//判断是否可以使用帧速度
                long time = PressUpTime-PressDownTime;
                if(time < 1800){
                    // Integer arithmetic: 140 pixels in 99 ms gives (140/28)*(1000/100) = 50
                    // pixels per frame. Moves under 28 pixels give 0, and speeds below 15 either
                    // way are dropped so slow drags only snap.
                    speedY = ((PressUpY - PressDownY)/28)*(1000/(1+time));
                    if(speedY>0&&speedY<15){
                        speedY=0;
                    }
                    if(speedY<0&&speedY>-15){
                        speedY=0;
                    }
                }else{
                    speedY = 0;
                }
                pushButId = -1;
                return -1;
            }else{//点击
                pushButId = -1;
                if (xx > Area.x && xx < Area.right()-20 && yy > Area.y
                        && yy < Area.bottom()) {
                    int ty=0;
                    ty=yy - y-BufferPosY;
                    click = (fontHeight/2+ ty) / fontHeight;
                    if (click < Current) {
                        pushListId = click;
                        PushId = pushListId;
                        // The press point is relative to the tapped row: x from Area's centre, y
                        // from the row's centre, about -fontHeight/2 to fontHeight/2.
                        CustorPressPoint[0] = (int)(xx-Area.centerX());
                        CustorPressPoint[1] = (ty-fontHeight*click);
                        return pushListId;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Returns the same array each time, so a later tap overwrites what a caller holds.
     */
    public int[] getCustorPressPoint(){
        return CustorPressPoint;
    }

    /**
     * Screen centre of row id by Paint's formula; it also overwrites Sy.
     */
    public float[] getItemPosition(int id){
        Sy=y+fontHeight*id+BufferPosY;
        return new float[]{(int)Area.centerX(),Sy};
    }
}
