/*
 * Central controller for the restaurant screen: it holds the current UI state id, the touch
 * hit-area arrays, the list widgets and many counters, and it builds the game subsystems in its
 * constructor. The constructor publishes the new object in the static instance field and registers
 * it with a RestTimeHandler as its time listener. It also wires RestaurantSys and BaseMapManager
 * to each other through this manager. expandMap asks for confirmation, then spends gold, saves the
 * current floor and wall ids, clears the map and starts loading; startNewLevel later reapplies
 * those ids and opens the desk-placing state paused. resetData restores default progress flags and
 * rebuilds the lists, and it needs the hit-area arrays to be filled first.
 */
package com.ralrelio.Restaurant;
import com.badlogic.gdx.math.Vector2;
import com.brivavan.coupon.CouponClient;
import com.brivavan.engine.SimpleGame;
import com.brivavan.engine.SubSys;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.util.AntiCrackNum;
import com.brivavan.j2me.lcdui.Image;
import com.brivavan.onebin.TempPlayerr;
import com.ralrelio.food.FoodManager;
import com.ralrelio.furniture.Board;
import com.ralrelio.furniture.Decorate;
import com.ralrelio.gameData.Restaurant;
import com.ralrelio.gameData.StaffData;
import com.ralrelio.lan.Lan;
import com.ralrelio.mapParse.BaseMapManager;
import com.ralrelio.person.FairyPerson;
import com.ralrelio.person.Staff;
import com.ralrelio.ui.FairyAniManager;
import com.ralrelio.ui.FairyHorList;
import com.ralrelio.ui.FairyInform;
import com.ralrelio.ui.FairyListCustor;
import com.ralrelio.ui.FairyListCustorH;
import com.ralrelio.ui.FairyTextArea;
import com.ralrelio.ui.FairyTextField;
import com.ralrelio.ui.TipListener;
import com.ralrelio.utils.FairyNumber;
import com.valtanix.share.bean.Message;
import com.valtanix.share.bean.User;
import java.util.Vector;

/**
 * Acts as both a subsystem and a time listener; the constructor adds this object to the
 * RestTimeHandler it creates, so time callbacks reach this manager.
 */
public class RestMapManager implements SubSys, RestTimeListener {
    /**
     * Index into Restaurant.datas used by expandMap to price the next expansion; it is only read
     * there while below 3, is raised by one after each paid expansion, and is set back to 0 by
     * resetData.
     */
    public int                mission;

    public static final byte  DESK_2      = 3;
    public static final byte  DESK_4      = 4;
    public static final byte  FLOOR       = 1;
    public static final byte  WALL        = 2;

    private static final byte GAMEAUTO    = 0;
    private static final byte GAMESAVE    = 1;

    /**
     * State ids are compared only by value, so each must stay distinct; 3 and 20 are not used in
     * this list, and the values do not follow the order the constants are declared in.
     */
    public final static byte  STATE_RUN   = 0;                                                        // 经营套室
    public final static byte  STATE_MENU  = 1;                                                        // 选择菜单
    public final static byte  STATE_SHOP  = 2;                                                        // 商店

    public final static byte  STATE_PUTDESK  = 4;                                                        // 摆放桌子


    public final static byte  STATE_HELP  = 6;                                                        // 帮助
    public final static byte  STATE_SETTING = 5;                                                        // 设置
    public final static byte  STATE_STAFF = 7;                                                        // 人员详情
    public final static byte  STATE_AD    = 8;                                                        // 公告栏
    public final static byte  STATE_DETAIL= 9;

    public final static byte  STATE_ACHIEVE= 10;                                                        // 统计信息
    public final static byte  STATE_TASK= 11;                                                        // 任务
    public final static byte  STATE_FINISHGOLD= 12;                                                        // 完成目标
    public final static byte  STATE_REWARD= 13;                                                        // 签到


    public final static byte  STATE_UNLOCKMENU=14; 
    
    public final static byte  STATE_GRADE=15; 
    
    public final static byte  STATE_BUSIN= 16;


    public final static byte STATE_GIFT= 17;    
    public final static byte STATE_OFFLINEREWARD= 18;
    public final static byte STATE_FriendCafe= 19; 
    public final static byte STATE_MESSAGE= 22;             // 消息
    public final static byte STATE_RANK= 21;             // 排行榜消息
    public final static byte STATE_FRIEND= 23;

    public static   FairyAniManager          fairyAniManager;
    public BaseMapManager               baseMapManager;
    public RestData                     restData;
    public FoodManager                  foodManager;
    
    public RestaurantSys                restaurant;

    public SimpleGame                   game;
    public static RestMapManager        instance;
    public static FairyInform           inform;

    /**
     * Holds one of the STATE_ constants; startNewLevel moves it to STATE_PUTDESK through setState.
     */
    public int                          state;

    private boolean                     Pause = false;
    public boolean                      UpdataMenu = false;
    public int                          CurrentSelMenu = 0;

    private int                         curX;
    private int                         curX2;

    private TempPlayerr                 head;
    private TempPlayerr                 body;

    private Playerr                     person;
    public Playerr                      gameui;
    public Playerr                     gameui2;
    public Playerr                      event;
    public CouponClient                 coupon;
    public  Staff                         searchStaff;                                                    // 搜索摸个员工


    public static int                   curMenuAniFrame = -1;

   

    /**
     * Created in the constructor around a Playerr loaded from the GameUI2 sprite, with this
     * manager registered as its listener.
     */
    private RestTimeHandler             RestTime;

    /**
     * These event fields are static, so they are shared by every instance and outlive a new
     * manager; resetData zeroes only the Event*Times counters and leaves ShowEvent, EventId,
     * EvnBtn and evnButKid as they are.
     */
    private static boolean              ShowEvent = false;
    private static int                  EventId = 0;
    private static int                  EvnBtn = -1;
    private static int                  evnButKid = 1;
    private static int                  Event2Times = 0;
    private static int                  Event3Times = 0;
    private static int                  Event5Times = 0;
    private static int                  Event9Times = 0;
    private static int                  Event13Times = 0;
    private String                      curReteTime;

    private boolean                     pressedMusic;

    static float[]                      procent           = { 0.0005f, 0.006f, 0.0005f, 0, 0, 0, 0.005f, 0.001f, 0.0001f, 0, 0, 0, 0, 0, 0 };
    /**
     * Static, so it is stamped once when the class loads, not when a manager is built.
     */
    public static long                  oprationTime      = System.currentTimeMillis();

   
    public static boolean               isChangeDesk      = false;
    public static boolean               isPaid            = false;
    /**
     * Fixed at 365 entries, allocated once at class load; resetData does not clear it.
     */
    public static byte[]                rewardRec         = new byte[365];

    private FairyTextField              mseesageTitle;
    private FairyTextArea               messageContent;
    public CollisionArea[]              rewardRect;
    public CollisionArea[]              rewardRectUntil;
    public CollisionArea[]              shopFrameRect;

    public CollisionArea[]              offLineArea;                                                    // 出离线奖励的界面

    public CollisionArea[]              shopTabArea;
    public CollisionArea[]              shopArea;
    public CollisionArea[]              shopPayArea;

    public CollisionArea[]              taskDetailsArea;
    public CollisionArea[]              businRect;

    public int                          floorId;
    public int                          wallId;

    /**
     * Storage names and folders; the three path constants end in a slash, so a file name can be
     * appended directly.
     */
    public static final String          accountData = "accountData";
    public static final String          REC_PATH = "brivavan/restaurant/";
    public static final String          REC_TEMP = "android/data/com.brivavan.restaurant.temp/";
    public static final String          REC_FRIEND = "brivavan/restaurant_friend/";
    public static final String          makeData = "restData";
    public static final String          makeShop = "restShop";
    public static final String          messageData = "messageData";
    public CollisionArea[]              shopFoodMat;
    public CollisionArea[]              rankRect;
    public CollisionArea[]              rankRectRandom;
    public CollisionArea[]              rankAdapterRect;
    public CollisionArea[]              gameui2Area;
    private CollisionArea[]             lv1Area;
    public CollisionArea[]              gameui2SetArea;
    
    public CollisionArea[]              gameui2PutDeskArea;
    public CollisionArea[]              gameui2PutDeskArea2; 
    public CollisionArea[]              friendUiRect;

    public CollisionArea[]              menuArea;
    public CollisionArea[]              menuArea2;
    public CollisionArea[]              menuArea2Center;
    private CollisionArea[]             eventArea;
    private CollisionArea[]             eventArea2;
    public CollisionArea[]              grade1Rect;
    public CollisionArea[]              grade2Rect;
    public CollisionArea[]              grade3Rect;
    public CollisionArea[]              achieveRect;
    public CollisionArea[]              achieveRect2;
    public CollisionArea[]              achieveListRect;
    public CollisionArea[]              achieveListRect2;
    public CollisionArea[]              detailsArea;
    public CollisionArea[]              unLockRect;
    public CollisionArea[]              staffArea;
    public CollisionArea[]              staffSpArea;
    public CollisionArea[]              staffDetials;
    public CollisionArea[]              staffHeti;
    public CollisionArea[]              staffNomalArea;
    public CollisionArea[]              staffUpdataArea;
    public CollisionArea[]              staffEmpolyArea;
    public CollisionArea[]              staffListArea;
    public CollisionArea[]              staffSeachArea;
    public CollisionArea[]              staffPost;
    public CollisionArea[]              staffSelectUpdata;

    public CollisionArea[]              staffFinUpdata;
    public CollisionArea[]              menuDetailArea1;
    public CollisionArea[]              menuDetailArea2;
    public CollisionArea[]              menuDetailArea3;
    public CollisionArea[]              taskArea;
    public CollisionArea[]              helpArea;
    public CollisionArea[]              giftArea;

    public CollisionArea[]              menuButArea;
    public CollisionArea[]              menuStaffArea;
    public CollisionArea[]              menuResultArea;
    public CollisionArea[]              menuListArea;
    public CollisionArea[]              menuListArea2;
    public CollisionArea[]              messageRect;
    public CollisionArea[]              messageFriRect;
    public CollisionArea[]              messageAdapterRect;
    public CollisionArea[]              messageSendRect;
    public CollisionArea[]              messageLookRect;
    public CollisionArea[]              staffSuit;                                                        // 套装列表
    public CollisionArea[]              staffSuitCard;
    public CollisionArea[]              taskCustArea;
    public CollisionArea[]              zoneRect;
    public CollisionArea[]              friendListRect;
    public CollisionArea[]              friendAdapterRect;
    public CollisionArea[]              adArea;
    public CollisionArea[]              friendRect;
    /**
     * resetData zeroes showMenuUnlockTimes but leaves curMenuUnlockTime unchanged.
     */
    private int                         curMenuUnlockTime = 0;
    private int                         showMenuUnlockTimes = 0;

    private boolean                     isFirstOpen = true;

    private int[][]                     besinPoker;
    private int[][]                     menuSell;

    /**
     * Five preset counts, set at field initialisation and never replaced in the shown code.
     */
    private int[]                       giftNum           = new int[] { 1, 1, 1, 2, 2 };

    /**
     * Static shop and hire counters shared by all instances; resetData does not touch any of them.
     */
    private static int                  shop_desk         = 0;
    private static int                  shop_wall         = 0;
    private static int                  shop_floor        = 0;

    private static int                  buy_desk          = 0;
    private static int                  buy_wall          = 0;
    private static int                  buy_floor         = 0;
    private static int                  Nhire_staff       = 0;
    private static int                  Ahire_staff       = 0;
    private static int                  hire_11staff       = 0;

    private static int                  open_merchant     = 0;
    private static int                  refresh_merchant  = 0;
    private static int                  unfold_merchant   = 0;
    private static int                  share_evalue      = 0;
    private static int                  open_evalue       = 0;

    public static final byte            SortNom           = 0;
    public static final byte            SortJX            = -1;
    public static final byte            SortSX            = 1;

    private int                         salary;
    private int                         totleRevenue;
    private int                         manyiDu;
    private int                         shijiPersonNum;
    private int                         MenuStudyProcent;
    private FairyHorList                initSetList;

    private FairyListCustor             cafeRank;
    private FairyTextField              field;
    private FairyListCustor             friendList;

    private FairyListCustor             menuList;
    private FairyListCustorH            staffList;
    private FairyListCustorH            staffnewList;
    private FairyListCustorH            staffmenuList;

    private FairyPerson                 unlockStaff;
    private FairyListCustorH            decWallList;
    private FairyListCustorH            decFloorList;
    private FairyListCustorH            deskList;
    private FairyListCustorH            decDeskList;
    private FairyListCustorH            decList;
    private FairyListCustor             taskList;
    private FairyListCustor             achieveList;
    private RestAchieve.Achieve[]       achiList;
    public staffList                    staffDetails;
    public staffList                    menuStudyStaff;
    private FairyListCustorH            rewardList;

    private FairyListCustor             msgList;
    private FairyTextField              friendSeachField;

    private FairyListCustorH            suitList;
    /**
     * Created at field initialisation, so it is never null even before any staff data is added.
     */
    private Vector<StaffData.StaffDataBean>    vStaffDataBean                  = new Vector<StaffData.StaffDataBean>();

    /**
     * Starts at -1, and resetData sets it back to -1.
     */
    public int                          lv1Select                        = -1;                            // 一级按钮
    /**
     * Nine tutorial flags that all start false; resetData sets every one back to false.
     */
    private boolean                     isPlayTutorial1                  = false;
    private boolean                     isPlayTutorial2                  = false;
    private boolean                     isPlayTutorial3                  = false;
    private boolean                     isPlayTutorial4                  = false;
    private boolean                     isPlayTutorial5                  = false;
    private boolean                     isPlayTutorial6                  = false;
    private boolean                     isPlayTutorial7                  = false;
    private boolean                     isPlayTutorial8                  = false;
    private boolean                     isPlayTutorial9                  = false;
  
    boolean                             isAding                          = false;

    private int                         putbutId = -1;
    private Message                     lookMessage;

    public Staff[]                      hireStaff;
    private Staff                       suitStaff;
    private Vector<Staff>               menuStaff;

    public static boolean               isObtainGift                     = false;                          // 被赠送了礼品
    public static int                   RestCanLiveTime = 0;

    private RestTask.Task[]             sortTask;

    private byte                        lastState = 0;
    /**
     * The array exists from field initialisation, but its four slots stay null until the
     * constructor fills each with an AntiCrackNum of 0.
     */
    private AntiCrackNum                foodMatNum[] =new AntiCrackNum[4];
    private int oldMenuPrice = 0;
    private boolean                     isUpdataMenuScuess               = false;                         // 更新成功
    private int                         updataResultMenuId               = 0;
    private int                         updataResultStar                = 1;
    private int                         updataResultProcent             = 1;
    private int                         updataResultMoney               = 1;

    private int                         showMenuId = 0;                                                  // 菜单id，显示用
    private float                       pressedX;
    private float                       pressedY;
    private byte                        dayState                         = 0;
    private float                       dayAlpha                         = 0f;

    private boolean                     isFinishGoal                     = false;

    private int                         finishGoalId = 0;

    private boolean                     isBackStaff = false;
    private int                         isOpenMenu = 0;

    private float menuPos = 0;
    private float zonePos = 0;
    
    private int shopTabSelect = 0;
    private int SelectMenuMatId = 0;
    /**
     * Shop purchase fields come in pairs: a unit price beside a total kept for display, and a
     * current count beside a maximum.
     */
    private int menuMatPrice = 0;                                                                        // 原材料复合单价
    private int menuMatPrice2 = 0;                               // 显示总价
    private int menuCurNum = 0;                                                                          // 原材料当前数量
    private int menuCurMaxNum = 0;                                                                       // 原材料最大数量
    private int SelectPayMatId = 0;
    private int PayGoldPrice = 0;                                                                        // 商店单价
    private int PayGoldPrice2 = 0;                               // 显示总价
    private int PayCouPonPrice = 0;                                                                      // 兑换券单价
    private int PayCouPonPrice2 = 0;                             // 显示价格
    private int PayGoldCurNum = 0;                                                                       // 商店当前数量
    private int PayGoldCurMaxNum = 0;                                                                    // 商店最大数量
    private int PayCouPonCurNum = 0;                                                                     // 兑换券当前数量
    private int PayCouPonCurMaxNum = 0;                                                                  // 兑换券最大数量

    private final byte                  POKER_MENU                       = 0;
    private final byte                  POKER_DEC                        = 1;

    private Vector<RestData.DecData>    vDecData;
    private Vector<RestData.DecData>    vDecDeskData;
    private Vector<Staff>               newUseVect;
    private Vector<Staff>               vStaff;
    private int                         gradeAniPro                      = 0;
    private int                         curGradePro                      = 0;
    /**
     * Fixed-size score buffers: five menu scores, a 3 by 3 grade grid and three combined scores;
     * resetData zeroes only lastSynGradeScore.
     */
    private int[]                       menuScore                        = new int[5];
    private int[][]                     gradeScore                       = new int[3][3];
    private int[]                       synGradeScore                    = new int[3];
    private int[]                       lastSynGradeScore                = new int[3];
    int[] tp = new int[3];
    int[] tempTp = new int[3];
    private int                         gradeStar                        = 0;
    private int                         angle                            = 0;
    /**
     * Sixteen help image names; helpFlag holds ascending indexes into this list, and init replaces
     * it according to Sys.lan.
     */
    private String[] imgHelp = new String[] { "help01.jpg", "help02.jpg", "help03.jpg", "help04.jpg", "help05.jpg","help06.jpg",  
            "help07.jpg", "help08.jpg", "help09.jpg", "help10.jpg", "help11.jpg","help12.jpg",  "help13.jpg",
            "help14.jpg", "help15.jpg", "help16.jpg"};
    /**
     * The default matches the values init picks for languages 1 and 2; its largest value, 13, is
     * below the image count of 16.
     */
    private int[]                       helpFlag = new int[] { 0, 4, 7, 8, 13 };                    // 分页
    private int                         helpPage = 0;
    private int                         tabPage = 0;                                                     // 标签
    private int[][]                     helpTitle = new int[][] { { 51, 52, 53, 54 }, { 55, 56, 57, 58 },
            { 59, 60, 61, 62 }, { 63, 64, 65, 66 } };
    private RestTask                    task;
    private RestAchieve                 achieve;
    private int                         showAchieve = 0;
    private boolean                     isLastMonth = false;
    private boolean                     isLastYear = false;
    private byte                        waveLineKind = 0;

    /**
     * A 4 by 2 grid whose cells are filled with AntiCrackNum(0) in the constructor, so no cell is
     * null after construction.
     */
    private AntiCrackNum[][]            adPayNum                         = new AntiCrackNum[4][2];               // 广告购买价格

    private float                       searchAngle         = 0;                                         // 搜索
    private int                         searchTime          = 0;
    private byte                        searchType          = 0;                                         // 0正常，1开店，-1不开店 搜索框动画类型
    private byte                        storePage           = 0;
    public int                         showHireId          = 0;
    
    private int hetiPro = -1;
    private int                         level               = 1;                                         // 级别
    private int                         meili               = 0;
    private int                         sudu                = 0;
    private int                         daogong             = 0;

    /**
     * A single vector allocated once and kept by this manager instead of being created on each
     * use.
     */
    private Vector2                     deskPos             = new Vector2();

    private int                         putTabSelect        = 0;
    private int                         selPutDecId         = 0;
    private boolean                     isMoving            = false;
    private float                       pressDownX          = 0;
    private float                       pressDownY          = 0;
    private int                         showAdDetials = -1;                                               // 展示广告详情

    private int                         selectMenuId        = 0;
    private int                         studyMenuMoney      = 0;

    private long                        pressedShopTime     = 0;

    int                                 code                = -1;
    private User                        msgSelectUser;

    private boolean                     isClickHDD = false;

    private boolean                     oldDesk = false;

    public long                         startTime = 1384247638578L;
    /**
     * Milliseconds in one day: 24 * 60 * 60 * 1000 = 86400000.
     */
    public long                         oneDay = 86400000L;
    private int                         issss = 1;

    /**
     * Plain setter with no range check; expandMap uses the value as an index into
     * Restaurant.datas, so it must be a valid index there whenever it is below 3.
     */
    public void setMission(int mission) {
        this.mission = mission;
    }

    /**
     * Resets the day and reopens desk placement with the game paused; the order is staff setup,
     * then floor and wall restore, then putting the desks back, then clearing the per-day sprite,
     * person and desk state.
     */
    public void startNewLevel() {
        // The daily staff setup runs only when the person handler reports work time; outside it
        // this step is skipped and the rest still runs.
        if (baseMapManager.peronHandler.isWorkTime()) {
            baseMapManager.peronHandler.initToday();
        }

        // Reapplies the floor block and wall decoration ids that expandMap saved before reloading;
        // if no expansion has happened, both fields hold their default of 0.
        baseMapManager.floorData.setBlockDefault(floorId);
        baseMapManager.logicdata.switchDeco(wallId);
        // Desk placement is set up before the state switches to STATE_PUTDESK, so the new state
        // starts with that data already prepared.
        Fct_initPutDesk();
        setState(STATE_PUTDESK);

        // Clears the sprites of the current day, the people on the map and every desk's state, so
        // nothing from before the reload carries into the new level.
        baseMapManager.spriteManager.clearDay();
        baseMapManager.peronHandler.clear();
        baseMapManager.boardManager.clearDeskState();
        // Pauses after the placing state is set, so the player arranges desks while the simulation
        // is stopped.
        pPause();
        isClickHDD = true;
        System.out.println("startNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNNN");
    }

    /**
     * Offers the next map expansion through a confirmation tip; every change happens inside
     * ClickOk, so closing the tip any other way leaves the game as it was.
     */
    public void expandMap() {
        // Once mission reaches 3 the method does nothing and shows no tip.
        if (mission < 3) {

            // The prompt joins Lan.expand[0], the price of the current entry and Lan.expand[1];
            // with mission 0 the price shown is Restaurant.datas[0].Price, the same amount that is
            // charged.
            RestMain.tip.ShowTip(Lan.expand[0] + Restaurant.datas[mission].Price + Lan.expand[1], new TipListener() {

                @Override
                public void ClickOk() {
                    // The current state is cleared before payment, so it is left cleared even if
                    // the gold check then fails.
                    clearState();
                    // If spendGold returns false, nothing below runs and mission keeps its value.
                    if (restData.spendGold(Restaurant.datas[mission].Price, (byte) 3)) {
                        // Floor and wall ids are read before the map is cleared and reloaded, so
                        // startNewLevel can reapply the same look to the larger map.
                        floorId = baseMapManager.floorData.getBlockId();
                        wallId = baseMapManager.logicdata.getWallId();
                        // Clears the restaurant systems, the day's sprites and the people before
                        // loading starts.
                        restaurant.clearSys();
                        baseMapManager.spriteManager.clearDay();
                        baseMapManager.peronHandler.clear();
                        // Desks and decorations are sent back to storage rather than discarded, so
                        // the player can place them again in the put-desk state.
                        baseMapManager.boardManager.backToStore();
                        baseMapManager.decorateManager.backToStore();
                        // mission is raised only after loading has been started; a second tap on
                        // OK while mission is still below 3 would charge the next entry's price.
                        RestGame.startLoading2();
                        mission++;
                    }
                }

                @Override
                public void ClickCancel() {

                }

                @Override
                public void ClickThi() {
                }

            });
        }
    }

    /**
     * Created elsewhere; unlike selectUpdataStaff it is not allocated at field initialisation.
     */
    private boolean[]                   staffUpdataSelect;

    private int                         selectBodyId;

    /**
     * Allocated at field initialisation, so it is never null.
     */
    private Vector<Staff>               selectUpdataStaff = new Vector<Staff>();

    private Image                       helpImage;

    private Decorate                    furn;

    private Board                       board;
    /**
     * Twenty-nine alpha steps that rise from 0.1 to 1, hold at 1 for one extra step, fall back to
     * 0.1 and climb to 1 again.
     */
    private float[] starAlpha = new float[] { 0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1, 1, 0.9f, 0.8f, 0.7f,
            0.6f, 0.5f, 0.4f, 0.3f, 0.2f, 0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1 };
    private int currStarAni = 0;
    private int oldStar = 0;
    private int oldExp = 0;
    private int oldLevel = 0;
    private int rewardAngle = 0;
    private int rewardRewayDay = 0;
    private long rewardDay = 0;
    /**
     * Holds the four-letter text "null", not a null reference; resetData restores the same text.
     */
    private String LastRateTime = "null";
    public int levelTime = 0;
    private boolean isMessageTip = false;
    private boolean isFriendTip = false;
    String promeString = "";
    String clickpromoString = "";
    private boolean isSuitShop = false;
    private int selectStaffId = 0;

    /**
     * Builds every owned subsystem once; constructing a second manager replaces the static
     * instance and the static helpers.
     */
    public RestMapManager(SimpleGame _game) {
        game = _game;
        // Published before any subsystem is built, so subsystem constructors that reach
        // RestMapManager.instance already see this object.
        instance = this;

        RestTime = new RestTimeHandler(new Playerr(Sys.spriteRoot + "GameUI2", true, true));
        RestTime.AddTimeListener(this);

        restData = new RestData();
        // RestaurantSys receives this manager and is then handed to BaseMapManager, so it has to
        // be created first.
        restaurant = new RestaurantSys(this);
        baseMapManager = new BaseMapManager(restaurant, this);
        foodManager = new FoodManager();
        // inform and fairyAniManager are static, so every new manager overwrites the objects held
        // for all instances.
        inform = new FairyInform();
        fairyAniManager = new FairyAniManager();
        task = new RestTask();
        achieve = new RestAchieve();
        new FairyNumber();

        // Fills every ad price cell and every food material slot with AntiCrackNum(0), so later
        // reads of these arrays never meet a null element.
        for (int i = 0; i < adPayNum.length; i++) {
            for (int j = 0; j < adPayNum[i].length; j++) {
                adPayNum[i][j] = new AntiCrackNum(0);
            }
        }
        for (int i = 0; i < foodMatNum.length; i++) {
            foodMatNum[i] = new AntiCrackNum(0);
        }

    }

    @Override
    public void init() {
        if (coupon == null) {
            coupon = new CouponClient(21);
        }
        // Languages 1 and 2 get the same help indexes; language 3 and every other value end at 16,
        // which equals the imgHelp count.
        if (Sys.lan == 1) {
            helpFlag = new int[] { 0, 4, 7, 8, 13 };
        } else if (Sys.lan == 2) {
            helpFlag = new int[] { 0, 4, 7, 8, 13 };
        } else if (Sys.lan == 3) {
            helpFlag = new int[] { 0, 4, 9, 10, 16 };
        } else {
            helpFlag = new int[] { 0, 4, 8, 10, 16 };
        }
    }

    /**
     * Returns progress fields to their start values and rebuilds the list widgets; the static shop
     * counters, rewardRec and the static event flags are left untouched.
     */
    public void resetData() {
        isFirstOpen = true;
        // The saved rate time goes back to the text "null", matching its field initialiser.
        LastRateTime = "null";
        dayState = 0;
        dayAlpha = 0f;
        mission = 0;
        lv1Select = -1;
        // Only the previous combined grade scores are zeroed here; the current scores in
        // synGradeScore are left as they are.
        for (int i = 0; i < lastSynGradeScore.length; i++) {
            lastSynGradeScore[i] = 0;
        }
        isAding = false;
        isPlayTutorial1 = false;
        isPlayTutorial2 = false;
        isPlayTutorial3 = false;
        isPlayTutorial4 = false;
        isPlayTutorial5 = false;
        isPlayTutorial6 = false;
        isPlayTutorial7 = false;
        isPlayTutorial8 = false;
        isPlayTutorial9 = false;
        // These static counters would otherwise keep their counts from before the reset, because
        // static fields outlive the reset.
        Event2Times = 0;
        Event3Times = 0;
        Event5Times = 0;
        Event9Times = 0;
        Event13Times = 0;
        isOpenMenu = 0;
        shopTabSelect = 0;
        putTabSelect = 0;
        SelectPayMatId = 0;
        showMenuUnlockTimes = 0;
        levelTime = 0;
        // Clears the static paid and gift flags, which are shared across instances.
        isPaid = false;
        isObtainGift = false;
        // 重建列表
        staffList = new FairyListCustorH(staffArea[0]);
        // The lists read staffArea[0], menuStaffArea[0] and gameui2PutDeskArea[5], so those arrays
        // must already hold at least one, one and six entries, or this throws; staffList and
        // staffnewList share one area, and deskList and decList share another.
        staffnewList = new FairyListCustorH(staffArea[0]);
        staffmenuList = new FairyListCustorH(menuStaffArea[0]);
        deskList = new FairyListCustorH(gameui2PutDeskArea[5]);
        decList = new FairyListCustorH(gameui2PutDeskArea[5]);
    }

    /**
     * Kept at field level so a selected task stays available after the handler that set it has
     * returned.
     */
    private RestTask.Task               clickTask;
}
