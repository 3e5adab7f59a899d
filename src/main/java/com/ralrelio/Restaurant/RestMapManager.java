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
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.IntArray;
import com.brivavan.android.StageApplicationAdapter;
import com.brivavan.coupon.CouponCallback;
import com.brivavan.coupon.CouponClient;
import com.brivavan.engine.Global;
import com.brivavan.engine.SimpleGame;
import com.brivavan.engine.SubSys;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.storage.DataBase;
import com.brivavan.engine.storage.DataBasePhone;
import com.brivavan.engine.util.AntiCrackNum;
import com.brivavan.engine.util.Callback;
import com.brivavan.engine.util.Tool;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.j2me.lcdui.Image;
import com.brivavan.onebin.TempPlayerr;
import com.brivavan.release.EnvConst;
import com.brivavan.release.Statics;
import com.ralrelio.food.FoodManager;
import com.ralrelio.furniture.Board2;
import com.ralrelio.furniture.Board4;
import com.ralrelio.furniture.Board;
import com.ralrelio.furniture.Decorate;
import com.ralrelio.furniture.Furniture;
import com.ralrelio.gameData.Achievement;
import com.ralrelio.gameData.Ad;
import com.ralrelio.gameData.CurrencyShop;
import com.ralrelio.gameData.Forniture_decorate;
import com.ralrelio.gameData.Forniture_desk;
import com.ralrelio.gameData.Forniture_floor;
import com.ralrelio.gameData.Forniture_wall;
import com.ralrelio.gameData.LevelExp;
import com.ralrelio.gameData.MaterialShop;
import com.ralrelio.gameData.Menu;
import com.ralrelio.gameData.MenuUnlock;
import com.ralrelio.gameData.Quest;
import com.ralrelio.gameData.Restaurant;
import com.ralrelio.gameData.StaffData;
import com.ralrelio.gameData.StaffTrain;
import com.ralrelio.gameData.dailyreward;
import com.ralrelio.gameData.suit;
import com.ralrelio.lan.Lan;
import com.ralrelio.mapParse.BaseMapManager;
import com.ralrelio.mapParse.CoreTran;
import com.ralrelio.mapParse.MapMessage;
import com.ralrelio.medio.DMusic;
import com.ralrelio.medio.DSound;
import com.ralrelio.person.Customer;
import com.ralrelio.person.FairyPerson;
import com.ralrelio.person.PersonHandler;
import com.ralrelio.person.Staff;
import com.ralrelio.tutorial.ActionListener;
import com.ralrelio.ui.AniFinishListener;
import com.ralrelio.ui.FairyAniManager;
import com.ralrelio.ui.FairyHorList;
import com.ralrelio.ui.FairyInform;
import com.ralrelio.ui.FairyListAdapter;
import com.ralrelio.ui.FairyListCustor;
import com.ralrelio.ui.FairyListCustorH;
import com.ralrelio.ui.FairyTextArea;
import com.ralrelio.ui.FairyTextField;
import com.ralrelio.ui.FairyTip;
import com.ralrelio.ui.TipListener;
import com.ralrelio.utils.FairyNumber;
import com.valtanix.mainSystem.MainInternet;
import com.valtanix.share.bean.Cafe;
import com.valtanix.share.bean.FriendRequest;
import com.valtanix.share.bean.Message;
import com.valtanix.share.bean.MsgContent;
import com.valtanix.share.bean.User;
import com.valtanix.share.bean.cmd.CMD_client_login_uc_verify;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.TimeZone;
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
                    if (restData.spendGold(Restaurant.datas[mission].Price, RestData.DETAIL_P_DEC)) {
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

	/*
	 * Loads the restaurant game's UI sprites, their touch areas and list widgets in stages, one stage
	 * per call to loadResource. Each call checks which field is still null, so those fields also
	 * record how far loading has got, and each stage sets SimpleGame.loadingStop to 20, 30, 55, 70,
	 * 90, 92 and finally 100. The last stage either reloads the current level or clears all data and
	 * loads a save according to RestGame.LoadingMode, falling back to level 0 on some failures. It
	 * then centres the camera, fixes the zoom, picks the screen state and, for the player's own cafe,
	 * shows the daily reward or the login step.
	 */
	/*
	 * Holds the sprites, touch-area arrays and list widgets used by the restaurant map screens; every
	 * array here stays null until the loading stage that fills it has run.
	 */
	// baseMapManager:
	/*
	 * Used only by the final loading stage for clearLevel and loadLevel, and it is not assigned in
	 * this class, so it must be set before that stage runs.
	 */
	// mission:
	/*
	 * Level index passed to loadLevel; it is reset to 0 when loading a save fails in modes 0 and
	 * 1. Achievement and task checks receive mission + 1, so mission 0 is reported as 1.
	 */
	// isOpenMenu:
	/*
	 * Reset to 0 on every loading call after the third stage.
	 */
	// menuPos:
	/*
	 * Derived from menuArea2 as the centre x of area 0 plus (Global.halfHUDW minus the x of area
	 * 7); for example a centre of 100, halfHUDW 400 and x 380 give 120.
	 */
	// zonePos:
	/*
	 * Centre x of zoneRect[4], recomputed on every call after the third stage.
	 */
	// gameui:
	/*
	 * Sprite set loaded from GameUIR; once it is non-null, the next call moves on to the second
	 * stage.
	 */
	// gameui2:
	/*
	 * Sprite set loaded from GameUI2; it also supplies the frames for the third and later stages.
	 */
	// event:
	/*
	 * Last sprite set to load; once it is non-null, the next call runs the final stage.
	 */
	// shopTabArea:
	/*
	 * Holds only the first area of frame 10 and the first area of frame 11, so it always has two
	 * entries.
	 */
	// menuArea2Center:
	/*
	 * Taken from the same frame 24 as menuArea2 but with a zero offset; while it is null, the call
	 * runs the stage that ends at 70.
	 */
	// helpArea:
	/*
	 * While it is null, the call runs the stage that ends at 90.
	 */
	// mseesageTitle:
	/*
	 * Created in the second stage on messageSendRect[1] and messageSendRect[2], with hint text
	 * from Lan.msgWord[8] and Lan.msgWord[9].
	 */
	// deskList: 可放置桌子列表
	// staffList: 员工列表
	// staffnewList: 可招聘员工列表
	// staffmenuList: 员工列表(菜单界面)
	// decList: 装饰品
	// friendList: 好友列表
	// suitList: 套牌列表
	/*
	 * Built on staffSuit[7], so frame 179 of GameUIR must hold at least eight areas.
	 */

	// Loads one stage of resources per call and advances the loading progress.
	public void loadResource() {
		// First stage: areas built with the half-screen size as offset are kept beside areas built
		// with (0, 0), which keep the frame's own coordinates.
		if (gameui == null) {
			gameui = new Playerr(Sys.spriteRoot + "GameUIR", true, true);

			shopArea = gameui.getFrame(0).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			shopPayArea = gameui.getFrame(4).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			shopTabArea = new CollisionArea[2];
			shopTabArea[0] = gameui.getFrame(10).getReformedCollisionAreas(0, 0)[0];
			shopTabArea[1] = gameui.getFrame(11).getReformedCollisionAreas(0, 0)[0];
			
			shopFoodMat = gameui.getFrame(12).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			shopFrameRect = gameui.getFrame(13).getReformedCollisionAreas(0, 0);
			menuArea = gameui.getFrame(20).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			menuListArea = gameui.getFrame(21).getReformedCollisionAreas(0, 0);

			menuDetailArea1 = gameui.getFrame(28).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			menuDetailArea2 = gameui.getFrame(29).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			menuDetailArea3 = gameui.getFrame(167)
					.getReformedCollisionAreas(Global.halfScrW,
							Global.halfScrH);
			menuButArea = gameui.getFrame(24).getReformedCollisionAreas(0, 0);
			staffArea = gameui.getFrame(32).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			staffDetials = gameui.getFrame(33).getReformedCollisionAreas(0, 0);

			staffUpdataArea = gameui.getFrame(40).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			staffEmpolyArea = gameui.getFrame(42).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			staffSeachArea = gameui.getFrame(43).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			staffSpArea = gameui.getFrame(45).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			staffNomalArea = gameui.getFrame(46).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			staffListArea = gameui.getFrame(47).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			staffHeti = gameui.getFrame(93).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			staffSelectUpdata = gameui.getFrame(94).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			staffFinUpdata = gameui.getFrame(95).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			staffPost = gameui.getFrame(102).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
			
			taskArea = gameui.getFrame(55).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			taskDetailsArea = gameui.getFrame(56).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			taskCustArea = gameui.getFrame(57).getReformedCollisionAreas(0, 0);
			adArea = gameui.getFrame(60).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			detailsArea = gameui.getFrame(61).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			achieveRect = gameui.getFrame(69).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			achieveListRect = gameui.getFrame(70).getReformedCollisionAreas(0,
					0);
			achieveListRect2 = gameui.getFrame(71).getReformedCollisionAreas(0,
					0);

			achieveRect2 = gameui.getFrame(74).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);

			rewardRect = gameui.getFrame(110).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);

			rewardRectUntil = gameui.getFrame(111).getReformedCollisionAreas(0,
					0);
			unLockRect = gameui.getFrame(135).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			grade1Rect = gameui.getFrame(137).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			grade2Rect = gameui.getFrame(138).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			grade3Rect = gameui.getFrame(139).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			businRect = gameui.getFrame(160).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			giftArea = gameui.getFrame(164).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			offLineArea = gameui.getFrame(165).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);

			// Both staff lists use the same bounds, staffArea[0].
			staffList = new FairyListCustorH(staffArea[0]);
			staffnewList = new FairyListCustorH(staffArea[0]);
			menuStaffArea = gameui.getFrame(168).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
			staffmenuList = new FairyListCustorH(menuStaffArea[0]);
			menuResultArea = gameui.getFrame(170).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
			staffSuit = gameui.getFrame(179).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
			staffSuitCard = gameui.getFrame(187).getReformedCollisionAreas(0, 0);
			// Anchored to an area from frame 179, which is read two lines above, so the order of
			// these lines matters.
			suitList  = new FairyListCustorH(staffSuit[7]);
			SimpleGame.loadingStop = 20;
		} else if (gameui2 == null) {
			gameui2 = new Playerr(Sys.spriteRoot + "GameUI2", true, true);

			gameui2Area = gameui2.getFrame(14).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);

			gameui2SetArea = gameui2.getFrame(15).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);

			gameui2PutDeskArea = gameui2.getFrame(43)
					.getReformedCollisionAreas(Global.halfScrW,
							Global.halfScrH);
			gameui2PutDeskArea2 = gameui2.getFrame(23).getReformedCollisionAreas(0, 0);
			friendUiRect = gameui2.getFrame(67).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			rankRect = gameui2.getFrame(72).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			rankAdapterRect = gameui2.getFrame(76).getReformedCollisionAreas(0,
					0);
			rankRectRandom = gameui2.getFrame(99).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			messageRect = gameui2.getFrame(77).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			messageAdapterRect = gameui2.getFrame(78).getReformedCollisionAreas(
					0, 0);
			messageSendRect = gameui2.getFrame(80).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			messageLookRect = gameui2.getFrame(79).getReformedCollisionAreas(
					Global.halfScrW, Global.halfScrH);
			// The desk list and the decoration list share the bounds of gameui2PutDeskArea[5].
			deskList = new FairyListCustorH(gameui2PutDeskArea[5]);
			decList = new FairyListCustorH(gameui2PutDeskArea[5]);
			mseesageTitle = new FairyTextField(messageSendRect[1], 2, 20, RestMain.instance.handler);
			mseesageTitle.setHideString(Lan.msgWord[8], 0x88111111);
			messageContent = new FairyTextArea(messageSendRect[2], 2, 70, RestMain.instance.handler);
			messageContent.setHideString(Lan.msgWord[9], 0x88111111);
			mseesageTitle.setFontColor(0xFF000000);
			messageContent.setFontColor(0xFF000000);
			friendRect = gameui2.getFrame(89).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
			friendAdapterRect = gameui2.getFrame(90).getReformedCollisionAreas(0, 0);
			// Anchored to friendRect[5], so friendRect must be read first.
			friendSeachField = new FairyTextField(friendRect[5], 2, 70, RestMain.instance.handler);
			friendSeachField.setHideString(Lan.friendWord[7], 0x88000000);
			friendListRect = gameui2.getFrame(93).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
			friendList = new FairyListCustor(friendListRect[0]);
			zoneRect = gameui2.getFrame(94).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
			messageFriRect = gameui2.getFrame(97).getReformedCollisionAreas(0, 0);
			SimpleGame.loadingStop = 30;
		} else if(menuArea2 == null){
			menuArea2 = gameui2.getFrame(24).getReformedCollisionAreas(
			Global.halfScrW, Global.halfScrH);
			menuPos = menuArea2[0].centerX() + (Global.halfHUDW - menuArea2[7].x);
			PersonHandler.initStaffAnimation1();
			SimpleGame.loadingStop = 55;
			}else {
			menuPos = menuArea2[0].centerX() + (Global.halfHUDW - menuArea2[7].x);
			zonePos = zoneRect[4].centerX();
			isOpenMenu = 0;
			if (menuArea2Center == null) {
				menuArea2Center = gameui2.getFrame(24).getReformedCollisionAreas(0, 0);
				PersonHandler.initStaffAnimation2();
				SimpleGame.loadingStop = 70;
			}else if (helpArea == null){
				TempPlayerr.initStaffSource();
				helpArea = gameui2.getFrame(27).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
				PersonHandler.initStaffAnimation3();
				SimpleGame.loadingStop = 90;
			}else if(event == null){
				TempPlayerr.initBodySource();
				PersonHandler.initBodyAnimation();
				event = new Playerr(Sys.spriteRoot + "GameUI_Event", true, true);
				eventArea = event.getFrame(0).getReformedCollisionAreas(Global.halfScrW,Global.halfScrH);
				eventArea2 = event.getFrame(1).getReformedCollisionAreas(Global.halfScrW,Global.halfScrH);
				SimpleGame.loadingStop = 92;
			}else {
				// Final stage: when isUpdataCafe is set, only the current mission's level is
				// cleared and reloaded and all other data is kept; otherwise all game data is
				// cleared before loading a save.
				if(RestGame.isUpdataCafe){
					baseMapManager.clearLevel(false);
					baseMapManager.loadLevel(mission);
				}else {
					clearGameAllData();
					System.out.println("LoadingMode================ "+RestGame.LoadingMode);
					// Mode 0: if loading fails, the trace is printed, the save is deleted with
					// delGame and a new game starts at mission 0.
					if (RestGame.LoadingMode == 0) {
						try {
							loadGame();
						} catch (Exception e) {
							e.printStackTrace();
							delGame();
							mission = 0;
							baseMapManager.loadLevel(mission);
						}
					}else if (RestGame.LoadingMode == 2) {
						try {
							loadGame();
						} catch (Exception e) {
							RestMain.instance.handler.showToast(Lan.netTip3[2]);
							RestGame.startLoading3();
							return;
						}
					}else if (RestGame.LoadingMode == 1) {
						try {
							loadGame();
						} catch (Exception e) {
							mission = 0;
							baseMapManager.loadLevel(mission);
						}
					}
				}
				DMusic.PlayMusic(1);
				// Centres the camera at half the map width and half the map height; a 2000 by 1200
				// map puts it at (1000, 600).
				StageApplicationAdapter.instance.setCameraPos(
						MapMessage.getMapWidth() / 2,
						MapMessage.getMapHeight() / 2);

				// Setting both the target and the maximum zoom to 1 starts the map at zoom 1 and
				// caps pinch zoom there.
				StageApplicationAdapter.instance.targetPinchZoom = 1f;
				StageApplicationAdapter.instance.maxPinchZoom = 1f;
				// Mode 2 enters state 19 and runs pRecover; every other mode builds the decoration
				// list, enters state 0 and, unless the cafe is only being reloaded, runs the
				// start-of-game step.
				if (RestGame.LoadingMode == 2) {
					setState(STATE_FriendCafe);

					pRecover();
					System.out.println("读取好友记录");
				} else {
					initDecList();
					setState(STATE_RUN);
					if(!RestGame.isUpdataCafe){
						showGameStart();
					}

					// Reports mission + 1 to achievement type 1 and, below, to task 29; at mission
					// 2 both receive 3.
					RestAchieve.checkAchieve(RestAchieve.Achieve_Type_Expand, mission + 1);
					RestAchieve.checkAchieve(RestAchieve.Achieve_Type_Expand, mission + 1);
					RestAchieve.checkAchieve(RestAchieve.Achieve_Type_Expand, mission + 1);

					// 任务
					RestTask.instance.checkTaskFinish(RestTask.Task_Type_UpdataRest,
							mission + 1);
					System.out.println("读取自己的记录");
					
				}

				// Marks loading as complete; every path through the final stage reaches this line
				// except a failed load in mode 2.
				SimpleGame.loadingStop = 100;
			}
		}

	}

	/**
	 * Outside mode 2, shows the daily reward first; loginGame runs only when showDayReward returns
	 * false.
	 */
	private void showGameStart() {
		if(RestGame.LoadingMode != 2){
			boolean isShow = showDayReward();
			if(!isShow){
				loginGame();
			}
		}
	}
	/**
	 * Returns true only in loading mode 2, the mode that enters state 19 and runs pRecover after
	 * loading.
	 */
	public boolean isFriendCafe(){
		return RestGame.LoadingMode == 2;
	}

	/*
	 * Builds and launches the restaurant's scripted tutorials, each one a queue of highlight steps
	 * handed to RestMain.instance.tutorial. Every startTutorialN method follows the same order: return
	 * early for a friend's cafe or when tutorial N has already run, clear the action manager, register
	 * any finish listeners, queue steps with addAction, call pPause, and then Start the tutorial with
	 * id N. The per-tutorial flags are only set after Start, so each tutorial plays once per instance.
	 * The CollisionArea arrays and the list widgets must be filled before any tutorial starts, because
	 * the steps are built from fixed indices into them. The listeners read and write this object's
	 * fields, such as isOpenMenu and vStaff, and resume play through pRecover.
	 */
	// instance:
	/*
	 * Shared static handle, so the tutorial listeners and other code can reach this manager
	 * without passing it around.
	 */
	// mission:
	/*
	 * Only startTutorial0 reads this value, and that tutorial runs only while it is 0.
	 */
	// isFirstOpen:
	/*
	 * startTutorial0 runs only while this is true; nothing in this class sets it to false.
	 */
	// isPlayTutorial1:
	/*
	 * One flag per tutorial 1 to 8. Each is set after its tutorial starts and stops it from being
	 * queued a second time.
	 */
	// shopFrameRect:
	/*
	 * Hit areas that the tutorial steps reuse by fixed index. Each array must be long enough for
	 * the highest index used, for example staffDetials needs at least 16 entries because index 15
	 * is read.
	 */
	// taskList:
	/*
	 * List widgets that are only read for item screen positions, so the tutorial rectangles can be
	 * placed over list rows.
	 */
	// hireStaff: 招募员工
	// showAdDetials:
	/*
	 * Tutorial UI state shared with the listener classes. isOpenMenu is reset to 0 by tutorials 3
	 * to 6 and set to 1 by a listener in tutorial 0.
	 */
	// vStaff:
	/*
	 * Read by tutorial 0's second listener to find the row of the staff member in RoleState 4. It
	 * must be filled before that listener fires.
	 */

	/**
	 * The first-run tutorial plays only outside a friend's cafe, while isFirstOpen is true and
	 * mission is 0. Before queuing the steps it sets up starting tasks, two desks and two staff,
	 * so the later steps have something to point at.
	 */
	public void startTutorial0() {
		if (!isFriendCafe() && isFirstOpen && mission == 0) {

			RestTask.instance.addTaskOnce();
			RestTask.instance.addTask_Repeat();

			RestMain.instance.tutorial.actionManager.clear();

			// Adds two desks of type 0 so that the desk-placement steps have items to show.
			restData.addDesk(0);
			restData.addDesk(0);

			// 将给的员工分配岗位
			Staff tempStaff = baseMapManager.peronHandler.empolyStaff((byte) 1);
			baseMapManager.peronHandler.hireStaff(tempStaff);
			baseMapManager.peronHandler.transfer(tempStaff, Staff.ROLE_COOK);

			tempStaff = baseMapManager.peronHandler.empolyStaff((byte) 1);
			baseMapManager.peronHandler.hireStaff(tempStaff);
			baseMapManager.peronHandler.transfer(tempStaff, Staff.ROLE_GREET);

			// After its step finishes, marks the menu as open and sets showAdDetials to -1.
			class ActionListener1 implements ActionListener {

				@Override
				public void onActionFinish() {
					isOpenMenu = 1;

					showAdDetials = -1;
				}
			}

			// Moves the next step's highlight onto the row of the staff member currently in
			// RoleState 4. That row is only known at runtime, so setActionRect replaces the
			// rectangle for step CurTutoId + 1.
			class ActionListener2 implements ActionListener {

				@Override
				public void onActionFinish() {

					// 找到状态为4的员工在列表中的位置，作为下一步的点击区域
					int align = 0;
					int size = vStaff.size();
					// Keeps the last match, not the first. With states [1, 4, 2, 4] align ends at
					// 3; with no match it stays 0 and row 0 is used.
					for (int i = 0; i < size; i++) {
						Staff s = vStaff.get(i);
						if (s.RoleState == Staff.ROLE_NONE) {
							align = i;
						}
					}
					float[] pos = staffList.getItemPosition(align);

					CollisionArea rect = new CollisionArea();
					// The rectangle's position is the row's screen position plus the offset of
					// staffDetials[15] within a row, and its size is taken from staffDetials[15].
					rect.setBounds(pos[0] + staffDetials[15].x, pos[1] + staffDetials[15].y, staffDetials[15].width,
					        staffDetials[15].height);

					RestMain.instance.tutorial.actionManager.setActionRect(RestMain.instance.tutorial.CurTutoId + 1,
					        rect, rect);

				}
			}

			// ActionListener1 is passed first and ActionListener2 second. The action manager
			// decides which step triggers each one.
			RestMain.instance.tutorial.actionManager.setListenerArray(new ActionListener1(), new ActionListener2());

			CollisionArea fullRect = new CollisionArea();
			// Full-screen rectangle, used for steps that accept a tap anywhere.
			fullRect.setBounds(0, 0, Global.scrWidth, Global.scrHeight);

			float[] pos = decDeskList.getItemPosition(1);

			CollisionArea RectBoss = new CollisionArea();
			// Places the highlight over item 1 of the decoration desk list, offset by
			// shopFrameRect[6] within that item.
			RectBoss.setBounds(pos[0] + shopFrameRect[6].x, pos[1] + shopFrameRect[6].y, shopFrameRect[6].width, shopFrameRect[6].height);

			pos = deskList.getItemPosition(0);

			CollisionArea RectBoss2 = new CollisionArea();
			RectBoss2.setBounds(gameui2PutDeskArea[5].x + RectBoss2.x, gameui2PutDeskArea[5].y + RectBoss2.y, 105,
					105);

			pos = taskList.getItemPosition(0);

			CollisionArea RectBoss3 = new CollisionArea(); // 任务列表项
			// Places the highlight over the first task row, offset by taskCustArea[1] within the
			// row.
			RectBoss3.setBounds(pos[0] + taskCustArea[1].x, pos[1] + taskCustArea[1].y, taskCustArea[1].width,
			        taskCustArea[1].height);

			// Steps run in the order they are added, so the order of these calls is the order of
			// the tutorial. Moving a call changes which screen the player is sent to next.
			RestMain.instance.tutorial.actionManager.addAction(fullRect, fullRect, (byte) 2, (byte) -1,
			        (byte) 0, -1, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(fullRect, fullRect, (byte) 2, (byte) -1,
			        (byte) 0, -1, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(gameui2Area[6], gameui2Area[6], (byte) 2,
			        (byte) 0, (byte) 1, -1, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(RectBoss, RectBoss, (byte) 2, (byte) 0,
			        (byte) 2, -1, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(shopArea[0], shopArea[0], (byte) 2,
			        (byte) 0, (byte) 2, 0, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(fullRect, fullRect, (byte) 2, (byte) 0, (byte) 0, -1, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(menuArea2[3], menuArea2[3], (byte) 2,
			        (byte) 0, (byte) 2, -1, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(fullRect, fullRect, (byte) 2, (byte) 0, (byte) 0, -1, (byte) 0, (byte) 0);

			// The only step whose third argument is 3. It and the step after it pair RectBoss2
			// with the full-screen rectangle instead of passing the same area twice.
			RestMain.instance.tutorial.actionManager.addAction(RectBoss2, fullRect, (byte) 3, (byte) 0,
			        (byte) 2, -1, (byte) 0, (byte)1);

			RestMain.instance.tutorial.actionManager.addAction(RectBoss2, fullRect, (byte) 2, (byte) 0,
			        (byte) 2, -1, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(gameui2PutDeskArea[3], gameui2PutDeskArea[3], (byte) 2,
			        (byte) 1, (byte) 2, -1, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(menuArea2[2], menuArea2[2], (byte) 2,
			        (byte) 0, (byte) 1, -1, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(staffArea[4], staffArea[4], (byte) 2,
			        (byte) 0, (byte) 2, -1, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(staffEmpolyArea[10], staffEmpolyArea[10], (byte) 2,
			        (byte) 0, (byte) 2, -1, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(staffSpArea[1], staffSpArea[1], (byte) 2,
			        (byte) 0, (byte) 2, -1, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(staffEmpolyArea[7], staffEmpolyArea[7], (byte) 2,
			        (byte) 0, (byte) 2, -1, (byte) 0, (byte) 0);
			
			RestMain.instance.tutorial.actionManager.addAction(fullRect, fullRect, (byte) 2,
			        (byte) 0, (byte) 0, 1, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(fullRect, fullRect, (byte) 2,
			        (byte) 0, (byte) 2, -1, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(staffUpdataArea[4], staffUpdataArea[4], (byte) 2,
			        (byte) 0, (byte) 2, -1, (byte) 0, (byte) 0);
			
			RestMain.instance.tutorial.actionManager.addAction(
			        staffPost[2], staffPost[2], (byte) 2,
			        (byte) 0, (byte) 2,
			        -1, (byte) 0, (byte) 0);
			
			RestMain.instance.tutorial.actionManager.addAction(
			        staffArea[6], staffArea[6], (byte) 2,
			        (byte) 0, (byte) 2,
			        -1, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(
			        gameui2Area[0], gameui2Area[0], (byte) 2,
			        (byte) 0, (byte) 1,
			        -1, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(
			        RectBoss3, RectBoss3, (byte) 2,
			        (byte) 0, (byte) 2,
			        -1, (byte) 0, (byte) 0);

			// Play is paused before Start, so the game does not run underneath the tutorial
			// overlay.
			pPause();

			RestMain.instance.tutorial.Start(0, (byte) 0);

			// Only the camera's y is reset to 0; x and z keep their current values.
			StageApplicationAdapter.instance.camera.position.set(
			        StageApplicationAdapter.instance.camera.position.x, 0,
			        StageApplicationAdapter.instance.camera.position.z);
		}
	}

	/**
	 * Single full-screen step, started as tutorial 1.
	 */
	public void startTutorial1() {
		if (!isFriendCafe() && !isPlayTutorial1) {
			RestMain.instance.tutorial.actionManager.clear();

			CollisionArea fullRect = new CollisionArea();
			fullRect.setBounds(0, 0, Global.scrWidth, Global.scrHeight);

			RestMain.instance.tutorial.actionManager.addAction(fullRect, fullRect, (byte) 2,
			        (byte) 0, (byte) 0, -1, (byte) 0, (byte) 0);

			pPause();

			RestMain.instance.tutorial.Start(0, (byte) 1);

			isPlayTutorial1 = true;
		}
	}

	/**
	 * One full-screen step, then two steps on staffHeti[5] and staffHeti[4], started as tutorial
	 * 2.
	 */
	public void startTutorial2() {
		if (!isFriendCafe() && !isPlayTutorial2) {
			RestMain.instance.tutorial.actionManager.clear();

			CollisionArea fullRect = new CollisionArea();
			fullRect.setBounds(0, 0, Global.scrWidth, Global.scrHeight);

			RestMain.instance.tutorial.actionManager.addAction(fullRect, fullRect, (byte) 2,
			        (byte) 0, (byte) 0, -1, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(
			        staffHeti[5], staffHeti[5], (byte) 2,
			        (byte) 0, (byte) 1, -1, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(
			        staffHeti[4], staffHeti[4], (byte) 2,
			        (byte) 0, (byte) 1, -1, (byte) 0, (byte) 0);

			pPause();

			RestMain.instance.tutorial.Start(0, (byte) 2);

			isPlayTutorial2 = true;
		}
	}

	public void startTutorial3() {
		if (!isFriendCafe() && !isPlayTutorial3) {
			isOpenMenu = 0;

			// Offsets the menu button's centre by the gap between the HUD's half width and
			// menuArea2[7].x. For example, centre 40, halfHUDW 400 and x 350 give 40 + 50 = 90.
			menuPos = menuArea2[0].centerX() + (Global.halfHUDW - menuArea2[7].x);
			zonePos = zoneRect[4].centerX();

			RestMain.instance.tutorial.actionManager.clear();

			CollisionArea fullRect = new CollisionArea();
			fullRect.setBounds(0, 0, Global.scrWidth, Global.scrHeight);

			RestMain.instance.tutorial.actionManager.addAction(fullRect, fullRect, (byte) 2,
			        (byte) 0, (byte) 0, -1, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(
			        menuArea2[0], menuArea2[0], (byte) 2,
			        (byte) 0, (byte) 1, -1, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(
			        menuArea2[3], menuArea2[3], (byte) 2,
			        (byte) 0, (byte) 1,-1, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(
			        gameui2PutDeskArea[0], gameui2PutDeskArea[0], (byte) 2,
			        (byte) 0, (byte) 1, -1, (byte) 0, (byte) 0);

			pPause();

			RestMain.instance.tutorial.Start(0, (byte) 3);

			isPlayTutorial3 = true;
		}
	}

	public void startTutorial4() {
		if (!isFriendCafe() && !isPlayTutorial4) {
			isOpenMenu = 0;

			menuPos = menuArea2[0].centerX() + (Global.halfHUDW - menuArea2[7].x);
			zonePos = zoneRect[4].centerX();

			// Picks the first staff member who is not in RoleState 4, exists, is not in an event
			// and stands on the floor, and focuses the tutorial on them.
			Vector<Staff> vt = baseMapManager.peronHandler.getStaffVector();
			for (int i = 0; i < vt.size(); i++) {
				Staff s = vt.get(i);
				if (s.RoleState != Staff.ROLE_NONE
				        && s.isExist
				        && !s.isEventing
				        && baseMapManager.floorData.isOnFloor(s.CellX, s.CellY)) {
					// Clearing and setting up happen only once a matching staff member is found.
					// If none qualifies, nothing is queued and isPlayTutorial4 stays false, so a
					// later call tries again.
					RestMain.instance.tutorial.actionManager.clear();

					class ActionListener1 implements ActionListener {

						@Override
						public void onActionFinish() {
							// Resumes play before moving the tutorial to its next action with id
							// 4.
							pRecover();
							RestMain.instance.tutorial
							        .nextActionId((byte) 4);
						}
					}

					ActionListener1 actionL = new ActionListener1();

					RestMain.instance.tutorial.actionManager.setListenerArray(actionL);

					// Centres the camera on the staff member, flipping y against the HUD height.
					// For example, HUDHeight 480 and pos.y 100 give a camera y of 380.
					StageApplicationAdapter.instance.setCameraPos(s.pos.x, Global.HUDHeight - s.pos.y);

					CollisionArea fullRect = new CollisionArea();
					fullRect.setBounds(0, 0, Global.scrWidth, Global.scrHeight);

					RestMain.instance.tutorial.actionManager.addAction(fullRect, fullRect, (byte) 2,
					        (byte) 0, (byte) 0, 0, (byte) 0, (byte) 0);

					pPause();

					RestMain.instance.tutorial.Start(0, (byte) 4);

					// Returning here stops the loop, so only one staff member is ever focused even
					// when several qualify.
					isPlayTutorial4 = true;

					return;
				}
			}
		}

	}

	/**
	 * The caller supplies the staff member to focus on. s must not be null, because s.pos is read
	 * as soon as the flag check passes.
	 */
	public void startTutorial5(Staff s) {

		if (!isFriendCafe() && !isPlayTutorial5) {

			isOpenMenu = 0;

			menuPos = menuArea2[0].centerX() + (Global.halfHUDW - menuArea2[7].x);
			zonePos = zoneRect[4].centerX();

			RestMain.instance.tutorial.actionManager.clear();

			class ActionListener1 implements ActionListener {

				@Override
				public void onActionFinish() {
					// Unlike tutorials 4 and 6, this listener calls nextActionId before pRecover.
					RestMain.instance.tutorial.nextActionId((byte) 5);
					pRecover();
				}
			}

			ActionListener1 actionL = new ActionListener1();

			RestMain.instance.tutorial.actionManager.setListenerArray(actionL);

			StageApplicationAdapter.instance.setCameraPos(s.pos.x, Global.HUDHeight - s.pos.y);

			CollisionArea fullRect = new CollisionArea();
			fullRect.setBounds(0, 0, Global.scrWidth, Global.scrHeight);

			RestMain.instance.tutorial.actionManager.addAction(fullRect, fullRect, (byte) 2,
			        (byte) 0, (byte) 0, 0, (byte) 0, (byte) 0);

			pPause();

			RestMain.instance.tutorial.Start(0, (byte) 5);

			isPlayTutorial5 = true;

		}
	}

	/**
	 * Same shape as tutorial 5, except that the listener resumes play before calling nextActionId
	 * with 6.
	 */
	public void startTutorial6(Staff s) {
		if (!isFriendCafe() && !isPlayTutorial6) {
			isOpenMenu = 0;

			menuPos = menuArea2[0].centerX() + (Global.halfHUDW - menuArea2[7].x);
			zonePos = zoneRect[4].centerX();

			RestMain.instance.tutorial.actionManager.clear();

			class ActionListener1 implements ActionListener {

				@Override
				public void onActionFinish() {
					pRecover();
					RestMain.instance.tutorial.nextActionId((byte) 6);
				}
			}

			ActionListener1 actionL = new ActionListener1();

			RestMain.instance.tutorial.actionManager.setListenerArray(actionL);

			StageApplicationAdapter.instance.setCameraPos(s.pos.x, Global.HUDHeight - s.pos.y);

			CollisionArea fullRect = new CollisionArea();
			fullRect.setBounds(0, 0, Global.scrWidth, Global.scrHeight);

			RestMain.instance.tutorial.actionManager.addAction(fullRect, fullRect, (byte) 2,
			        (byte) 0, (byte) 0, 0, (byte) 0, (byte) 0);

			pPause();

			RestMain.instance.tutorial.Start(0, (byte) 6);

			isPlayTutorial6 = true;
		}
	}

	/**
	 * Two full-screen steps. When its step finishes, the listener resumes play and then shows the
	 * grade screen.
	 */
	public void startTutorial7() {
		if (!isFriendCafe() && !isPlayTutorial7) {

			RestMain.instance.tutorial.actionManager.clear();

			class ActionListener1 implements ActionListener {

				@Override
				public void onActionFinish() {
					pRecover();

					showGrade();
				}
			}

			ActionListener1 actionL = new ActionListener1();

			RestMain.instance.tutorial.actionManager.setListenerArray(actionL);

			CollisionArea fullRect = new CollisionArea();
			fullRect.setBounds(0, 0, Global.scrWidth, Global.scrHeight);

			// The first step passes -1 as the sixth argument and the second passes 0, the same
			// value that the listener-driven single steps in tutorials 4 to 6 use.
			RestMain.instance.tutorial.actionManager.addAction(fullRect, fullRect, (byte) 2,
			        (byte) 0, (byte) 0, -1, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(fullRect, fullRect, (byte) 2,
			        (byte) 0, (byte) 0, 0, (byte) 0, (byte) 0);

			pPause();

			RestMain.instance.tutorial.Start(0, (byte) 7);

			isPlayTutorial7 = true;
		}
	}

	/**
	 * When its step finishes, the listener opens game event 2. The steps after it then walk
	 * through eventArea2[0] and businRect[3] to businRect[7].
	 */
	public void startTutorial8() {
		if (!isFriendCafe() && !isPlayTutorial8) {
			RestMain.instance.tutorial.actionManager.clear();
			class ActionListener0 implements ActionListener {

				@Override
				public void onActionFinish() {
					RestMapManager.showGameEvent(2);
				}
			}

			ActionListener0 actionL = new ActionListener0();
			RestMain.instance.tutorial.actionManager.setListenerArray(actionL);

			CollisionArea fullRect = new CollisionArea();
			fullRect.setBounds(0, 0, Global.scrWidth, Global.scrHeight);

			RestMain.instance.tutorial.actionManager.addAction(fullRect, fullRect, (byte) 2,
			        (byte) 0, (byte) 0, 0, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(
			        eventArea2[0], eventArea2[0], (byte) 2,
			        (byte) 0, (byte) 2,
			        -1, (byte) 0, (byte) 0);
			
			RestMain.instance.tutorial.actionManager.addAction(
			        businRect[3], businRect[3], (byte) 2,
			        (byte) 0, (byte) 2,
			        -1, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(
			        businRect[4], businRect[4], (byte) 2,
			        (byte) 0, (byte) 2,
			        -1, (byte) 0, (byte) 0);
			
			RestMain.instance.tutorial.actionManager.addAction(
			        businRect[5], businRect[5], (byte) 2,
			        (byte) 0, (byte) 2,
			        -1, (byte) 0, (byte) 0);

			RestMain.instance.tutorial.actionManager.addAction(
			        businRect[6], businRect[6], (byte) 2,
			        (byte) 0, (byte) 2,
			        -1, (byte) 0, (byte) 0);

			// The last step passes 1 as its fifth argument where the earlier ones pass 2, matching
			// the step kind used for the menu and staff buttons in the other tutorials.
			RestMain.instance.tutorial.actionManager.addAction(
			        businRect[7], businRect[7], (byte) 2,
			        (byte) 0, (byte) 1,
			        -1, (byte) 0, (byte) 0);

			pPause();

			RestMain.instance.tutorial.Start(0, (byte) 8);

			isPlayTutorial8 = true;
		}
	}

	/*
	 * Drives the restaurant map screen: the numeric state decides what paint draws over the base map,
	 * and setState is the one place that changes it, calling pPause or pRecover as it goes.
	 * Fct_initPutDesk builds the desk and decoration lists from restData and then enters placement
	 * state 4, where a held board or decoration is drawn with its shadow. goBuyMenu and goBuyGold
	 * clear the four material counters and open shop state 2 on a given tab. startTutorial9 queues a
	 * fixed tutorial sequence, and caleTriangle computes the corners of a three-stat triangle.
	 */
	// lastState:
	/*
	 * Holds the state that was active before the latest setState call.
	 */
	// lv1Select:
	/*
	 * Reset to -1 on every state change.
	 */
	// isPlayTutorial9:
	/*
	 * Set once the tutorial has been queued, so startTutorial9 runs it at most once per instance.
	 */

public void startTutorial9() {
	// The tutorial is queued only outside a friend's cafe, only if at least one staff member is
	// not fostering, and only the first time.
	if(!isFriendCafe())
	{
		boolean canRun=false;
		Vector<Staff> temp = baseMapManager.peronHandler.getStaffVector();
		for (int i = 0; i < temp.size(); i++) {
			if (temp.get(i).isFostering()) {
			}
			else
		{
			canRun=true;
			break;
			}
		}
		if(canRun&&!isPlayTutorial9){
			RestMain.instance.tutorial.actionManager.clear();

			// Runs when an action finishes and points the next tutorial step, CurTutoId+1, at the
			// first staff list item, whose area is staffDetials[15] shifted by that item's current
			// on-screen position.
			class ActionListener1 implements ActionListener{

				@Override
				public void onActionFinish() {
					float pos[] = staffmenuList.getItemPosition(0);
					CollisionArea nextFakeArea = new CollisionArea();
					nextFakeArea.setBounds(
							pos[0] + staffDetials[15].x,
							pos[1] + staffDetials[15].y,
							staffDetials[15].width,
							staffDetials[15].height
							);
					RestMain.instance.tutorial.actionManager.setActionRect(RestMain.instance.tutorial.CurTutoId+1,nextFakeArea, nextFakeArea);
				}
			}
			
			RestMain.instance.tutorial.actionManager.setListenerArray(new ActionListener1());

			CollisionArea fullRect = new CollisionArea();
			fullRect.setBounds(0,0,Global.scrWidth,Global.scrHeight);
			
			// Actions are added in the order the player must perform them, so reordering these
			// calls changes the tutorial steps.
			RestMain.instance.tutorial.actionManager.addAction(menuDetailArea3[6],menuDetailArea3[6],(byte)2,(byte)0,(byte)1,0,(byte)0,(byte)0);
			RestMain.instance.tutorial.actionManager.addAction(fullRect,fullRect,(byte)2,(byte)0,(byte)1,-1,(byte)0,(byte)0);
			CollisionArea bar0 = new CollisionArea();
			bar0.setBounds(
					menuDetailArea3[8].x,
					menuDetailArea3[8].y,
					menuDetailArea3[8].width,
					menuDetailArea3[8].height
					);
			// enlarged area around the bar for the drag action
			CollisionArea bar1 = new CollisionArea();
			// Same x and width as bar0, but it reaches 200 above and 200 below it, so a bar of
			// height 40 gives a touch area of height 440.
			bar1.setBounds(
					menuDetailArea3[8].x,
					menuDetailArea3[8].y - 200,
					menuDetailArea3[8].width,
					menuDetailArea3[8].height + 400
					);
			RestMain.instance.tutorial.actionManager.addAction(bar0,bar1,(byte)3,(byte)0,(byte)(1),-1,(byte)(0),(byte)0);
			
			RestMain.instance.tutorial.actionManager.addAction(menuDetailArea3[1],menuDetailArea3[1],(byte)2,(byte)0,(byte)3,-1,(byte)0,(byte)0);
			RestMain.instance.tutorial.actionManager.addAction(menuDetailArea3[9],menuDetailArea3[9],(byte)2,(byte)0,(byte)1,-1,(byte)0,(byte)0);
			RestMain.instance.tutorial.actionManager.addAction(menuDetailArea3[3],menuDetailArea3[3],(byte)2,(byte)0,(byte)3,-1,(byte)0,(byte)0);
			
			RestMain.instance.tutorial.actionManager.addAction(menuDetailArea3[5],menuDetailArea3[5],(byte)2,(byte)0,(byte)1,-1,(byte)0,(byte)0);
			RestMain.instance.tutorial.Start(0,(byte)9);
			isPlayTutorial9=true;	
		}
	}
}

public void startAdEffect(){
	isAding = true;
	SourceManager.instance.adEffect1.setAction(0, -1);
	SourceManager.instance.adEffect2.setAction(1, -1);
}

/**
 * Clears the flag set by startAdEffect and stops both effects it started.
 */
public void endAdEffect(){
	isAding = false;
	SourceManager.instance.adEffect1.endAction();
	SourceManager.instance.adEffect2.endAction();
}

public void Fct_initPutDesk(){
	int length = restData.deskData.length;
	vDecDeskData = new Vector<>();
	int i;
	for (i = 0; i < length; i++) {
		if (!restData.deskData[i].isNull()) {
			vDecDeskData.add(restData.deskData[i]);
		}
	}
	length = vDecDeskData.size();
	// the list always shows at least 6 slots
	int size;
	if (length > 6) {
		size = length;
	} else {
		size = 6;
	}
	deskDecList[] dList = new deskDecList[size];
	for (i = 0; i < size; i++) {
		dList[i] = new deskDecList();
		if (i >= length) {
			dList[i].id = -1;
			dList[i].player = SourceManager.instance.FoodIcon;
		} else {
			dList[i].id = vDecDeskData.get(i).id;
			dList[i].player = SourceManager.instance.FoodIcon;
		}
	}
	deskList.setShowBar(true, gameui.getFrame(129), gameui2PutDeskArea[8], true, gameui.getFrame(128), 13.6F);
	deskList.setListAdapter(dList, 105);

	length = restData.decData.length;
	vDecData = new Vector<>();
	for (i = 0; i < length; i++) {
		if (!restData.decData[i].isNull()) {
			vDecData.add(restData.decData[i]);
		}
	}
	length = vDecData.size();
	if (length > 6) {
		size = length;
	} else {
		size = 6;
	}
	decDecList[] dListItem = new decDecList[size];
	for (i = 0; i < size; i++) {
		dListItem[i] = new decDecList();
		if (i >= length) {
			dListItem[i].id = -1;
			dListItem[i].player = SourceManager.instance.FoodIcon;
		} else {
			dListItem[i].id = vDecData.get(i).id;
			dListItem[i].player = SourceManager.instance.FoodIcon;
		}
	}
	decList.setShowBar(true, gameui.getFrame(129), gameui2PutDeskArea[8], true, gameui.getFrame(128), 13.6F);
	decList.setListAdapter(dListItem, 105);
	// State 4 is the one case in which setState neither pauses nor resumes.
	setState(STATE_PUTDESK);
}

// returns the x row and y row of the three triangle corners (speed up, skill lower left, glamour lower right)
private float[][] caleTriangle(int speed, int skill, int glamour, float CentleX, float CentleY){
	float lineLength = 60.0F;
	float[][] points = new float[2][3];
	points[0][0] = CentleX;
	// Speed moves the top corner straight up from the centre; for example speed 50 puts it 30
	// pixels above CentleY, since 50/100 of 60 is 30.
	points[1][0] = -(float) speed / 100.0F * lineLength + CentleY;
	// Skill 100 puts this corner about 51.96 pixels left of CentleX (60 times cos 30) and 30
	// pixels below CentleY (60 times sin 30).
	points[0][1] = CentleX - skill / 100.0F * lineLength * MathUtils.cosDeg(30.0F);
	points[1][1] = skill / 100.0F * lineLength * MathUtils.sinDeg(30.0F) + CentleY;
	points[0][2] = glamour / 100.0F * lineLength * MathUtils.cosDeg(30.0F) + CentleX;
	points[1][2] = glamour / 100.0F * lineLength * MathUtils.sinDeg(30.0F) + CentleY;
	return points;
}

public void goBuyMenu(){
	setState(STATE_SHOP);
	// The four material counters are zeroed each time the shop opens, so amounts chosen earlier
	// never carry over.
	for (int z = 0; z < foodMatNum.length; z++) {
		foodMatNum[z].setValue(0);
	}
	pPause();
	shopTabSelect = 3;
}

public void goBuyGold(){
	setState(STATE_SHOP);
	for (int z = 0; z < foodMatNum.length; z++) {
		foodMatNum[z].setValue(0);
	}
	pPause();
	shopTabSelect = 4;
}

public void setState(byte state){
	lastState = (byte) this.state;
	this.state = state;
	// State 0 resumes, every other state except 4 pauses, and state 4 keeps whatever pause state
	// was already in effect.
	if (state != STATE_PUTDESK) {
		if (state == STATE_RUN) {
			pRecover();
		} else {
			pPause();
		}
	}
	lv1Select = -1;
	// Ends the current gameui animation so the new state starts fresh.
	gameui.setEnd(true);
}

@Override
public void paint(Graphics g, float offx, float offy){
	switch (state) {
	case STATE_RUN:
	case STATE_MENU:
	case STATE_SHOP:
	case STATE_SETTING:
	case STATE_HELP:
	case STATE_STAFF:
	case STATE_AD:
	case STATE_DETAIL:
	case STATE_ACHIEVE:
	case STATE_TASK:
	case STATE_FINISHGOLD:
	case STATE_REWARD:
	case STATE_UNLOCKMENU:
	case STATE_GRADE:
	case STATE_BUSIN:
	case STATE_GIFT:
	case STATE_OFFLINEREWARD:
	case STATE_RANK:
	case STATE_MESSAGE:
	case STATE_FRIEND:
		// In these states, weather is drawn between the bottom and decoration layers during work
		// time, and above the decoration layer outside work time.
		baseMapManager.PaintBotLevel(g);
		if (baseMapManager.peronHandler.isWorkTime()) {
			drawWeather(g);
		}
		baseMapManager.PaintDecLevel(g, state);
		if (!baseMapManager.peronHandler.isWorkTime()) {
			drawWeather(g);
		}
		break;
	case STATE_PUTDESK:
		// In placement mode, weather is drawn only outside work time and always beneath the
		// decoration layer.
		baseMapManager.PaintBotLevel(g);
		if (!baseMapManager.peronHandler.isWorkTime()) {
			drawWeather(g);
		}
		baseMapManager.PaintDecLevel(g, state);
		// The piece being placed is drawn last so that it and its shadow appear above the map; the
		// shadow uses the first block layer, the logic data and the floor data.
		if (board != null) {
			board.paintShadow(g, baseMapManager.block.getBlock()[0], baseMapManager.logicdata,
					baseMapManager.floorData);
			board.paint(g);
		}
		if (furn != null) {
			furn.paintShadow(g, baseMapManager.block.getBlock()[0], baseMapManager.logicdata,
					baseMapManager.floorData);
			furn.paint(g);
		}
		break;
	case STATE_FriendCafe:
		baseMapManager.PaintBotLevel(g);
		if (!baseMapManager.peronHandler.isWorkTime()) {
			drawWeather(g);
		}
		baseMapManager.PaintDecLevel(g, 19);
		break;
	// States 3, 20 and any others not listed draw nothing here.
	default:
		break;
	}
}

	/*
	 * Paints the restaurant's menu screens: the dish list with the chosen dish's details, a popup for
	 * a newly obtained dish, the study (upgrade) setup or progress panel, a staff picker, a study
	 * summary and a study result. drawMenu picks one panel from lv1Select and reads dish state from
	 * FoodManager, static dish data from Menu.datas and layout rectangles from the CollisionArea
	 * arrays. Several of those arrays must already hold many entries, up to menuDetailArea1[15] and
	 * menuDetailArea3[11]. Painting also changes state: it advances curMenuAniFrame, currStarAni and
	 * the gameui action, and it rewrites MenuStudyProcent, so what is shown depends on how often
	 * drawMenu is called.
	 */
	/*
	 * Restaurant map manager. drawMenu paints the restaurant menu screens, picking a
	 * panel by the selected level-one tab and painting its contents.
	 */
	// curMenuAniFrame: 涨价收益动画
	/*
	 * -1 means no price roll is running. Any other value is a pixel offset that drawMenu raises by
	 * one per paint until 18, then sets back to -1. Being static, it is shared by every instance.
	 */
	// menuArea: 菜单界面
	/*
	 * Layout rectangles for the list panel. Index 1 holds the title and index 5 holds the
	 * main-menu line, drawn from its left edge.
	 */
	// menuDetailArea1: 菜单详细界面
	/*
	 * Slot 0 holds the name and 1 the icon. Slots 2 to 6 hold the level stars, 7 the price, 8 to
	 * 12 the ingredient lines, 13 and 14 the two buttons and 15 a marker next to button 14.
	 */
	// menuDetailArea2: 未开通菜单详细界面
	// menuDetailArea3: 已开通菜单详细界面
	/*
	 * Shared by the study setup panel (lv1Select 2) and the study summary (lv1Select 4). Slot 11
	 * is the progress bar, 8 the money slider, 9 the main button and 6 the staff portrait.
	 */
	// menuStaffArea: 选择垂询界面
	// menuResultArea: 垂询结果界面
	// staffSpArea: 自定义获取员工ALL
	// menuButArea:
	/*
	 * Entries 0 and 1 are offsets added to the centre of menuDetailArea1[13], not screen
	 * positions. They place the label and icon on that button.
	 */
	// staffList: 左右menu的
	// putbutId:
	/*
	 * Id of the button held down. 13 and 14 swap in the pressed frame on the detail buttons, and 1
	 * and 2 do so for the staff picker arrows.
	 */
	// lv1Select:
	/*
	 * Picks the panel drawMenu paints: -1, 1, 2, 3, 4 or 5. Any other value paints nothing.
	 */
	// oldMenuPrice: 原有菜单价钱
	/*
	 * Price shown scrolling up out of the price slot while curMenuAniFrame runs, with the current
	 * price replacing it from below.
	 */
	// isUpdataMenuScuess:
	/*
	 * Picks between the success and failure layouts of the result panel (lv1Select 5).
	 */
	// updataResultStar:
	/*
	 * Star count shown as already earned on the result panel. -1 hides the whole star row. Stars
	 * from this value up to the dish's current level fade in.
	 */
	// selectMenuId:
	/*
	 * -1 means no dish is chosen, so the list panel draws no detail overlay.
	 */
	// MenuStudyProcent: 菜品有改变的成功率
	/*
	 * Rewritten every time the unstudied study panel paints, from the base odds, the chosen staff
	 * and studyMenuMoney, capped at 100.
	 */
	// menuStudyStaff:
	/*
	 * Null until a staff member is chosen. The study panel then shows no portrait and greys out
	 * its main button.
	 */
	// studyMenuMoney:
	/*
	 * Money put into the study. It sets the slider fill as a share of the adjusted maximum and
	 * feeds the money part of the success rate.
	 */
	// starAlpha:
	/*
	 * Alpha values for the fade-in of newly earned stars, used in order through currStarAni.
	 */

	/**
	 * Each branch paints one whole panel from the current fields. Apart from the animation
	 * counters and MenuStudyProcent, it changes no game state.
	 */
	private void drawMenu(Graphics g) {
		// List panel: the background, the scrolling dish list and headers first, then the detail
		// overlay for the chosen dish on top.
		if (lv1Select == -1) {
			gameui.getFrame(20).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1.0f);
			menuList.Paint(g);

			middlePainter.setTrueTypeSize(Global.fontFree, 30);
			middlePainter.drawString(g, Lan.menuDetail[8], menuArea[1].centerX(), menuArea[1].centerY(), 3, 0xff464646,
					-1);

			middlePainter.setTrueTypeSize(Global.fontItalicFree, 24);
			middlePainter.drawString(g, Lan.menuDetail[9] + ": " + foodManager.getMainMenuMsg(), menuArea[5].x, menuArea[5].centerY(),
					6, 0xff464646, -1);

			if (selectMenuId != -1) {
				// Opened dishes get the full detail card. Unopened ones get a smaller locked
				// notice.
				if (foodManager.isOpen(selectMenuId)) {// 已开通
					gameui.getFrame(28).paint(g);

					middlePainter.setColor2D(g, -1);
					middlePainter.setTrueTypeSize(Global.fontFree, 30);
					middlePainter.drawString(g, Menu.datas[selectMenuId].Name, menuDetailArea1[0].centerX(), menuDetailArea1[0].centerY(), 3);

					SourceManager.instance.FoodIcon.getFrame(selectMenuId).paintFrame(g, menuDetailArea1[1].centerX(), menuDetailArea1[1].centerY());

					// One star for each level, placed in slots 2 onward. Level 5 uses slots 2 to
					// 6.
					for (int i = 0; i < foodManager.getMenuLevel(selectMenuId); i++)
						gameui.getFrame(26).paintFrame(g, menuDetailArea1[i + 2].centerX(), menuDetailArea1[i + 2].centerY());

					// Price roll: the new price starts 18 px below centre and the old price at
					// centre, and both rise by curMenuAniFrame. For example, at frame 9 the new
					// price sits at centreY+9 and the old at centreY-9. At 18 the new price
					// reaches centre, and on the next paint the counter goes back to -1, so the
					// roll takes 19 paints.
					if (curMenuAniFrame == -1) {
						middlePainter.drawString(g, String.valueOf(foodManager.getMenuPrice(selectMenuId)), menuDetailArea1[7].centerX(),
								menuDetailArea1[7].centerY(), 3);
					} else {
						// The clip keeps both rising numbers inside the price slot, so the part
						// outside it is hidden.
						g.setClipF(menuDetailArea1[7].x, menuDetailArea1[7].y, menuDetailArea1[7].width, menuDetailArea1[7].height);
						middlePainter.drawString(g, String.valueOf(foodManager.getMenuPrice(selectMenuId)), menuDetailArea1[7].centerX(), menuDetailArea1[7]
								.centerY() + 18 - curMenuAniFrame, 3);
						middlePainter.drawString(g, String.valueOf(oldMenuPrice), menuDetailArea1[7].centerX(), menuDetailArea1[7].centerY() - curMenuAniFrame,
								3);
						// The full-screen clip must come back before anything else is drawn, or
						// the rest of the card would be cut to the price slot.
						g.setClip(0, 0, Global.scrWidth, Global.scrHeight);

						if (curMenuAniFrame < 18)
							curMenuAniFrame++;
						else
							curMenuAniFrame = -1;
					}

					middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);
					middlePainter.setColor2D(g, 0xff464646);
					middlePainter.drawString(g, Lan.menuDetail[1], menuDetailArea1[8].x, menuDetailArea1[8].centerY(), 6);

					// Ingredient amounts for Vegetable, Meet, Seafood and Other, each drawn at the
					// right edge of its own slot.
					middlePainter.drawString(g, "x" + Menu.datas[selectMenuId].Vegetable, menuDetailArea1[9].right(), menuDetailArea1[9].centerY(),
							24, 0x44000000, -1);
					middlePainter.drawString(g, "x" + Menu.datas[selectMenuId].Meet, menuDetailArea1[10].right(), menuDetailArea1[10].centerY(),
							24, 0x44000000, -1);
					middlePainter.drawString(g, "x" + Menu.datas[selectMenuId].Seafood, menuDetailArea1[11].right(), menuDetailArea1[11].centerY(),
							24, 0x44000000, -1);
					middlePainter.drawString(g, "x" + Menu.datas[selectMenuId].Other, menuDetailArea1[12].right(), menuDetailArea1[12].centerY(),
							24, 0x44000000, -1);

					if (foodManager.isOpen(selectMenuId)) {// 已开通
						// At level 5 no upgrade button frame is drawn on slot 13, only its text.
						// Button 14 is drawn greyed when the dish is already the main menu.
						if (foodManager.getMenuLevel(selectMenuId) == 5) {// 满级
							middlePainter.setTrueTypeSize(Global.fontItalicFree, 24);
							if (foodManager.isMainMenu((byte) selectMenuId)) {
								// The half-grey tint dims the frame. It is set back to white at
								// once so later frames are not tinted.
								g.setColor(0.5f, 0.5f, 0.5f, 1.0f);
								gameui.getFrame(25).paintFrame(g, menuDetailArea1[14].centerX(), menuDetailArea1[14].centerY());
								g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
							}

							middlePainter.setColor2D(g, -1);
							middlePainter.drawString(g, Lan.menuDetail[2], menuDetailArea1[13].centerX(), menuDetailArea1[13].centerY(),
									3);
							middlePainter.drawString(g, Lan.menuDetail[6], menuDetailArea1[14].centerX(), menuDetailArea1[14].centerY(),
									3);
						} else if (foodManager.getMenuLevel(selectMenuId) == 0) {

							if (putbutId == 13)
								gameui.getFrame(25).paintFrame(g, menuDetailArea1[13].centerX(), menuDetailArea1[13].centerY());
							else
								gameui.getFrame(24).paintFrame(g, menuDetailArea1[13].centerX(), menuDetailArea1[13].centerY());

							gameui.getFrame(30).paintFrame(g, menuDetailArea1[13].centerX() + menuButArea[1].centerX(),
									menuDetailArea1[13].centerY() + menuButArea[1].centerY());

							middlePainter.setColor2D(g, -1);
							middlePainter.setTrueTypeSize(Global.fontItalicFree, 24);
							middlePainter.drawString(g, Lan.menuDetail[4], menuDetailArea1[13].centerX() + menuButArea[0].centerX(), menuDetailArea1[13]
									.centerY() + menuButArea[0].centerY(), 3);

							g.setColor(0.5f, 0.5f, 0.5f, 1.0f);
							gameui.getFrame(25).paintFrame(g, menuDetailArea1[14].centerX(), menuDetailArea1[14].centerY());
							g.setColor(1.0f, 1.0f, 1.0f, 1.0f);

							middlePainter.setColor2D(g, -1);
							middlePainter.drawString(g, Lan.menuDetail[6], menuDetailArea1[14].centerX(), menuDetailArea1[14].centerY(),
									3);
						} else {
							if (putbutId == 13)
								gameui.getFrame(25).paintFrame(g, menuDetailArea1[13].centerX(), menuDetailArea1[13].centerY());
							else
								gameui.getFrame(24).paintFrame(g, menuDetailArea1[13].centerX(), menuDetailArea1[13].centerY());
							if (foodManager.isMainMenu((byte) selectMenuId)) {
								gameui.getFrame(25).paintFrame(g, menuDetailArea1[14].centerX(), menuDetailArea1[14].centerY());
								gameui.getFrame(136).paintFrame(g, menuDetailArea1[15].centerX(), menuDetailArea1[15].centerY());
							} else {
								if (putbutId == 14)
									gameui.getFrame(25).paintFrame(g, menuDetailArea1[14].centerX(), menuDetailArea1[14].centerY());
								else
									gameui.getFrame(24).paintFrame(g, menuDetailArea1[14].centerX(), menuDetailArea1[14].centerY());
							}

							middlePainter.setColor2D(g, -1);
							middlePainter.setTrueTypeSize(Global.fontItalicFree, 24);
							gameui.getFrame(30).paintFrame(g, menuDetailArea1[13].centerX() + menuButArea[1].centerX(),
									menuDetailArea1[13].centerY() + menuButArea[1].centerY());
							middlePainter.drawString(g, Lan.menuDetail[4], menuDetailArea1[13].centerX() + menuButArea[0].centerX(), menuDetailArea1[13]
									.centerY() + menuButArea[0].centerY(), 3);

							middlePainter.setColor2D(g, -1);
							if (foodManager.isMainMenu((byte) selectMenuId))
								middlePainter.drawString(g, Lan.menuDetail[7], menuDetailArea1[14].centerX(), menuDetailArea1[14].centerY(),
										3);
							else
								middlePainter.drawString(g, Lan.menuDetail[6], menuDetailArea1[14].centerX(), menuDetailArea1[14].centerY(),
										3);
						}
					}
				} else {
					// Locked dish: a title and a notice drawn on their own background instead of
					// the detail card.
					gameui.getFrame(29).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1.0f);

					middlePainter.setColor2D(g, -1);
					middlePainter.setTrueTypeSize(Global.fontFree, 30);
					middlePainter.drawString(g, Lan.menuDetail[0], menuDetailArea2[0].centerX(), menuDetailArea2[0].centerY(), 3);
					middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
					middlePainter.drawString(g, Lan.menuDetail[5], menuDetailArea2[1].centerX(), menuDetailArea2[1].centerY(), 3);
				}
			}
		} else if (lv1Select == 1) {
			// Obtained-dish popup for showMenuId. It shows the title, an animated gameui action,
			// the dish icon and name, and an OK label.
			gameui.getFrame(45).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1.0f);

			gameui.getFrame(134).paintNinePatch(g, staffSpArea[0].centerX(), staffSpArea[0].centerY(), 1.0f);
			middlePainter.setColor2D(g, -1);
			middlePainter.setTrueTypeSize(Global.fontFree, 30);
			middlePainter.drawString(g, Lan.obtain, (int) staffSpArea[0].centerX(), (int) staffSpArea[0].y + 5, 3);

			// Drawing and playAction together advance the gameui animation by one step on every
			// paint of this panel.
			gameui.paint(g, (int) staffSpArea[0].centerX(), (int) staffSpArea[0].centerY() - 5);
			gameui.playAction();

			middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
			SourceManager.instance.FoodIcon.getFrame(showMenuId).paintFrame(g, (int) staffSpArea[0].centerX(), (int) staffSpArea[0].centerY() + 15);
			middlePainter.setColor2D(g, 0.0f, 0.0f, 0.0f, 1.0f);
			middlePainter.drawString(g, Menu.datas[showMenuId].Name, (int) staffSpArea[0].centerX(), (int) staffSpArea[0].centerY() - 65, 3);

			middlePainter.drawString(g, Lan.Ok, (int) staffSpArea[1].centerX(), (int) staffSpArea[1].centerY(), 3);

		} else if (lv1Select == 2) {
			// Study panel for selectMenuId. One branch shows a study in progress, the other the
			// setup of a new study.
			gameui.getFrame(167).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1.0f);
			gameui.getFrame(178).paint(g);
			middlePainter.setColor2D(g, -1);
			middlePainter.setTrueTypeSize(Global.fontFree, 35);
			middlePainter.drawString(g, Lan.menuDetail[4], (int) menuDetailArea3[0].centerX(), (int) menuDetailArea3[0].centerY(), 3, 0xff464646, -1);

			SourceManager.instance.FoodIcon.getFrame(selectMenuId).paintFrame(g, menuDetailArea3[7].centerX(), menuDetailArea3[7].centerY());

			// Study in progress: the rate, the remaining time and a progress bar, all read from
			// foodManager.menuUpdata[selectMenuId].
			if (foodManager.isMenuUpdating(selectMenuId)) {// 正在研究中的
				middlePainter.setTrueTypeSize(Global.fontFree, 25);
				middlePainter.drawString(g, Lan.menuUpdata[0] + " :", (int) menuDetailArea3[1].x, (int) menuDetailArea3[1].centerY(), 6,
						0xff464646, -1);

				float width = middlePainter.stringWidth(Lan.menuUpdata[0] + " :");

				// Entry 5 of the dish's menuUpdata row is shown as the stored success rate. Entry
				// 2 is used as the study length in hours and entry 3 as its start hour.
				middlePainter.drawString(g, foodManager.menuUpdata[selectMenuId][5] + "%", (int) menuDetailArea3[1].x + width, (int) menuDetailArea3[1].centerY(),
						6, 0xff464646, 0xff00ff00);

				middlePainter.drawString(g, "Time:", (int) menuDetailArea3[3].x, (int) menuDetailArea3[3].centerY(), 6, 0xff464646, -1);

				width = middlePainter.stringWidth("Time:");

				// Remaining hours = length + start - current hour. The value is then turned into
				// tenths of a day, truncated. For example, 30 hours gives 30/24*10 = 12.5, cut to
				// 12, shown as 1.2.
				int remainHours = foodManager.menuUpdata[selectMenuId][2] + foodManager.menuUpdata[selectMenuId][3] - RestTimeHandler.getInstance().getCurrentHour();
				int tenthsOfDay = (int) (remainHours / 24.0f * 10.0f);

				middlePainter.drawString(g, tenthsOfDay / 10.0f + " " + Lan.unitStr[5], (int) menuDetailArea3[3].x + width, (int) menuDetailArea3[3].centerY(), 6,
						0xff464646, -1);

				middlePainter.drawString(g, Lan.menuUpdata[2], (int) menuDetailArea3[9].centerX(), (int) menuDetailArea3[9].centerY(), 3,
						0xff464646, -1);

				gameui.getFrame(169).paintFrame(g, menuDetailArea3[5].centerX(), menuDetailArea3[5].centerY());
				gameui.getFrame(15).paintFrame(g, menuDetailArea3[5].x + 20, menuDetailArea3[5].centerY());
				middlePainter.drawString(g, Lan.menuUpdata[3], (int) menuDetailArea3[5].x + 80, (int) menuDetailArea3[5].centerY(), 3,
						0xff464646, -1);

				int time = RestTimeHandler.getInstance().getCurrentHour();
				// Elapsed share of the study. For example, start 10, length 20 and current hour 15
				// give 0.25, so a quarter of the full bar is drawn under the clip and the label
				// reads 25%.
				float pro = (time - foodManager.menuUpdata[selectMenuId][3]) / (float) foodManager.menuUpdata[selectMenuId][2];

				float clipWidth = pro * menuDetailArea3[11].width;
				gameui.getFrame(58).paintFrame(g, menuDetailArea3[11].centerX(), menuDetailArea3[11].centerY());
				// Clipping to the elapsed width draws only that part of the full-bar frame over
				// the empty-bar frame.
				g.setClipF(menuDetailArea3[11].x, menuDetailArea3[11].y, clipWidth, menuDetailArea3[11].height);
				gameui.getFrame(59).paintFrame(g, menuDetailArea3[11].centerX(), menuDetailArea3[11].centerY());
				g.setClipF(0, 0, Global.scrWidth, Global.scrHeight);
				middlePainter.setTrueTypeSize(Global.fontItalicFree, 21);
				middlePainter.drawString(g, (int) (100 * pro) + "%", menuDetailArea3[11].centerX(), menuDetailArea3[11].centerY(), 3);

				// Finds the staff member whose foster id is the dish id plus 100. Staff who are
				// not fostering are skipped. If several match, the last one in the vector is
				// drawn.
				staffList drapter = null;
				Vector<Staff> allStar = baseMapManager.peronHandler.getStaffVector();
				int FosterId = selectMenuId + 100;
				for (int i = 0; i < allStar.size(); i++) {
					Staff temp = allStar.get(i);
					if (temp.isFostering() == false)
						continue;
					if (temp.getFosterId() == FosterId) {
						drapter = new staffList();
						drapter.player = gameui;
						drapter.id = temp.playerId;
						drapter.obj = temp;
					}
				}

				if (drapter != null)
					drapter.DrawAdapter(g, (int) menuDetailArea3[6].centerX(), (int) menuDetailArea3[6].centerY(), -50);
			} else {// 未研究
				// Slider maximum: SellLv1 to the fourth power divided by 80000000, truncated. For
				// example, SellLv1 200 gives 1.6e9 / 8e7 = 20. adjustStudyMenuMoney then turns it
				// into the bar's full-scale value.
				int maxMoney = (int) (Math.pow(Menu.datas[selectMenuId].SellLv1, 4) / 80000000);
				int adjust = adjustStudyMenuMoney(maxMoney);
				// The fill width is the share of the adjusted maximum that is spent. The knob
				// drawn at its end changes frame at one third and two thirds of that maximum.
				float posAdjustX = ((float) studyMenuMoney / (float) adjust) * menuDetailArea3[8].width;
				gameui.getFrame(177).paint(g);
				g.setClipF(menuDetailArea3[8].x, 0, posAdjustX, Global.scrHeight);
				gameui.getFrame(176).paint(g);
				g.setClipF(0, 0, Global.scrWidth, Global.scrHeight);
				if (studyMenuMoney < (adjust / 3))
					gameui.getFrame(51).paintFrame(g, menuDetailArea3[8].x + posAdjustX, menuDetailArea3[8].centerY());
				else if (studyMenuMoney < ((adjust / 3) * 2))
					gameui.getFrame(52).paintFrame(g, menuDetailArea3[8].x + posAdjustX, menuDetailArea3[8].centerY());
				else
					gameui.getFrame(53).paintFrame(g, menuDetailArea3[8].x + posAdjustX, menuDetailArea3[8].centerY());

				// 成功率
				middlePainter.setTrueTypeSize(Global.fontFree, 25);

				// Success rate is made of three parts: a flat 30% of the base odds, a staff share
				// of up to 40% and a money share of up to 30%. The total is capped at 100.
				float basicProcent = foodManager.getBasicOdds(selectMenuId) * .3f;
				float staffProcent = 0;
				if (menuStudyStaff != null) {
					Staff staff = (Staff) menuStudyStaff.obj;
					// The staff rating is a weighted mix of CArtistry, CSpeed and Charm divided by
					// 1.5, the sum of the weights. The staff share grows linearly and reaches its
					// 40% cap at a rating of 80.
					float cArist = (0.8f * staff.CArtistry + 0.2f * staff.CSpeed + 0.5f * staff.Charm) / 1.5f;
					staffProcent = (foodManager.getBasicOdds(selectMenuId) * .4f / 80) * cArist;
					if (staffProcent > (foodManager.getBasicOdds(selectMenuId) * .4f))
						staffProcent = foodManager.getBasicOdds(selectMenuId) * .4f;
				}
				// The money share is divided by the raw SellLv1^4/80000000 as a double, not by
				// maxMoney or the adjusted value. It hits its cap when studyMenuMoney equals that
				// raw figure. For example, base odds 50, staff rating 40 and half that money give
				// 15 + 10 + 7.5 = 32.5, stored as 32.
				float moneyProcent = (float) (foodManager.getBasicOdds(selectMenuId) * .3f * studyMenuMoney / (Math
						.pow(Menu.datas[selectMenuId].SellLv1, 4) / 80000000));
				if (moneyProcent > (foodManager.getBasicOdds(selectMenuId) * .3f))
					moneyProcent = (foodManager.getBasicOdds(selectMenuId) * .3f);

				// Truncated to int and kept in the field, so the number shown matches the last
				// computed rate.
				MenuStudyProcent = (int) (basicProcent + staffProcent + moneyProcent);
				if (MenuStudyProcent > 100)
					MenuStudyProcent = 100;

				middlePainter.drawString(g, Lan.menuUpdata[0] + " :", (int) menuDetailArea3[1].x, (int) menuDetailArea3[1].centerY(), 6,
						0xff464646, -1);
				float width = middlePainter.stringWidth(Lan.menuUpdata[0] + " :");
				middlePainter.drawString(g, MenuStudyProcent + "%", (int) menuDetailArea3[1].x + width, (int) menuDetailArea3[1].centerY(), 6,
						0xff464646, 0xff00ff00);

				middlePainter.drawString(g, Lan.menuUpdata[1] + " :", (int) menuDetailArea3[3].x, (int) menuDetailArea3[3].centerY(), 6,
						0xff464646, -1);
				width = middlePainter.stringWidth(Lan.menuUpdata[1] + " :");
				middlePainter.drawString(g, String.valueOf(studyMenuMoney), (int) menuDetailArea3[3].x + width, (int) menuDetailArea3[3].centerY(), 6,
						0xff464646, -1);

				// With no staff chosen, a dark half-alpha copy of the button frame is painted over
				// the main button slot before its label.
				if (menuStudyStaff != null)
					menuStudyStaff.DrawAdapter(g, (int) menuDetailArea3[6].centerX(), (int) menuDetailArea3[6].centerY(), -50);
				else {
					if (!foodManager.isMenuUpdating(selectMenuId)) {
						g.setColor(0.0f, 0.0f, 0.0f, 0.5f);
						gameui.getFrame(169).paintFrame(g, menuDetailArea3[9].centerX(), menuDetailArea3[9].centerY());
						g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
					}
				}

				middlePainter.drawString(g, Lan.menuUpdata[4], (int) menuDetailArea3[9].centerX(), (int) menuDetailArea3[9].centerY(), 3,
						0xff464646, -1);
			}
		} else if (lv1Select == 3) {
			// Staff picker: a title, the horizontal staff list and two arrow buttons.
			gameui.getFrame(168).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1.0f);

			middlePainter.setColor2D(g, -1);
			middlePainter.setTrueTypeSize(Global.fontFree, 35);
			middlePainter.drawString(g, Lan.menuDetail[4], (int) menuStaffArea[3].centerX(), (int) menuStaffArea[3].centerY(), 3,
					0xff464646, -1);

			staffmenuList.Paint(g);
			// The left arrow uses the same frames as the right one, drawn with extra arguments.
			// Frame 38 replaces 37 while that arrow's id is held in putbutId.
			if (putbutId == 1)
				gameui.getFrame(38).paintFrame(g, menuStaffArea[1].centerX(), menuStaffArea[1].centerY(), 0, true, -1.0f, 1.0f);
			else
				gameui.getFrame(37).paintFrame(g, menuStaffArea[1].centerX(), menuStaffArea[1].centerY(), 0, true, -1.0f, 1.0f);

			if (putbutId == 2)
				gameui.getFrame(38).paintFrame(g, menuStaffArea[2].centerX(), menuStaffArea[2].centerY());
			else
				gameui.getFrame(37).paintFrame(g, menuStaffArea[2].centerX(), menuStaffArea[2].centerY());
		} else if (lv1Select == 4) {
			// Study summary before confirming: the result fields stand in for the live rate and
			// money, and the bar is always drawn full and labelled 100%.
			gameui.getFrame(167).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1.0f);

			middlePainter.setColor2D(g, -1);
			middlePainter.setTrueTypeSize(Global.fontFree, 35);
			middlePainter.drawString(g, Lan.menuDetail[4], (int) menuDetailArea3[0].centerX(), (int) menuDetailArea3[0].centerY(), 3, 0xff464646, -1);

			SourceManager.instance.FoodIcon.getFrame(updataResultMenuId).paintFrame(g, menuDetailArea3[7].centerX(), menuDetailArea3[7].centerY());

			middlePainter.setTrueTypeSize(Global.fontFree, 25);
			middlePainter.drawString(g, Lan.menuUpdata[0] + " :", (int) menuDetailArea3[1].x, (int) menuDetailArea3[1].centerY(), 6,
					0xff464646, -1);
			float width = middlePainter.stringWidth(Lan.menuUpdata[0] + " :");
			middlePainter.drawString(g, updataResultProcent + "%", (int) menuDetailArea3[1].x + width, (int) menuDetailArea3[1].centerY(), 6,
					0xff464646, 0xff00ff00);

			middlePainter.drawString(g, Lan.menuUpdata[1] + " :", (int) menuDetailArea3[3].x, (int) menuDetailArea3[3].centerY(), 6,
					0xff464646, -1);
			width = middlePainter.stringWidth(Lan.menuUpdata[1] + " :");
			middlePainter.drawString(g, String.valueOf(updataResultMoney), (int) menuDetailArea3[3].x + width, (int) menuDetailArea3[3].centerY(), 6,
					0xff464646, -1);

			gameui.getFrame(58).paintFrame(g, menuDetailArea3[11].centerX(), menuDetailArea3[11].centerY());
			gameui.getFrame(59).paintFrame(g, menuDetailArea3[11].centerX(), menuDetailArea3[11].centerY());
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 21);
			middlePainter.drawString(g, "100%", menuDetailArea3[11].centerX(), menuDetailArea3[11].centerY(), 3);

			if (menuStudyStaff != null)
				menuStudyStaff.DrawAdapter(g, (int) menuDetailArea3[6].centerX(), (int) menuDetailArea3[6].centerY(), -50);

			middlePainter.setTrueTypeSize(Global.fontFree, 25);
			middlePainter.drawString(g, Lan.menuUpdata[5], (int) menuDetailArea3[9].centerX(), (int) menuDetailArea3[9].centerY(), 3,
					0xff464646, -1);
		} else if (lv1Select == 5) {
			// Success and failure share the title, text sizes and OK label. Only success shows the
			// dish name, stars and icon.
			if (isUpdataMenuScuess) {
				gameui.getFrame(170).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1.0f);

				middlePainter.setColor2D(g, 0xff464646);
				middlePainter.setTrueTypeSize(Global.fontFree, 30);
				middlePainter.drawString(g, Lan.menuUpdata[7], (int) menuResultArea[3].centerX(), (int) menuResultArea[3].centerY(), 3);

				g.setColor(1.0f, 1.0f, 1.0f, 1.0f);

				middlePainter.setTrueTypeSize(Global.fontFree, 25);
				middlePainter.drawString(g, Menu.datas[updataResultMenuId].Name, (int) menuResultArea[0].centerX(), (int) menuResultArea[0].centerY(),
						3);

				g.setColor(1.0f, 1.0f, 1.0f, 1.0f);

				// Five star slots. Those below updataResultStar are drawn normally and the rest in
				// black as empty. Then the slots from that count up to the current level are drawn
				// again with the fade alpha.
				if (updataResultStar != -1) {
					int oldStar = updataResultStar;
					int newStar = foodManager.getMenuLevel(updataResultMenuId);

					int i = 0;
					for (i = 0; i <= 4; i++) {
						if (oldStar > i) {
							gameui.getFrame(26).paintFrame(g, menuResultArea[1].x + 10 + i * 25, menuResultArea[1].centerY());
						} else {
							// The black tint turns the star frame into an empty-slot outline.
							// White is restored at once.
							g.setColor(0.0f, 0.0f, 0.0f, 1.0f);
							gameui.getFrame(26).paintFrame(g, menuResultArea[1].x + 10 + i * 25, menuResultArea[1].centerY());
							g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
						}
					}

					// newly gained stars fade in through starAlpha
					for (i = oldStar; i < newStar; i++) {
						if (newStar > i) {
							// Each newly earned star uses one starAlpha entry per paint, and all
							// of them share the same counter. For example, going from 2 to 4 stars
							// with 10 alpha values uses two entries per paint, so the fade ends
							// after 5 paints and the stars are then drawn opaque.
							if (currStarAni >= starAlpha.length) {
								gameui.getFrame(26).paintFrame(g, menuResultArea[1].x + 10 + i * 25, menuResultArea[1].centerY());
							} else {
								g.setColor(1.0f, 1.0f, 1.0f, starAlpha[currStarAni]);
								gameui.getFrame(26).paintFrame(g, menuResultArea[1].x + 10 + i * 25, menuResultArea[1].centerY());
								g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
								currStarAni++;
							}
						}
					}
				}

				SourceManager.instance.FoodIcon.getFrame(updataResultMenuId).paintFrame(g, menuResultArea[2].centerX(), menuResultArea[2].centerY());
			} else {
				gameui.getFrame(171).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1.0f);

				middlePainter.setColor2D(g, 0xff464646);
				middlePainter.setTrueTypeSize(Global.fontFree, 30);
				middlePainter.drawString(g, Lan.menuUpdata[7], (int) menuResultArea[3].centerX(), (int) menuResultArea[3].centerY(), 3);

				g.setColor(1.0f, 1.0f, 1.0f, 1.0f);

				middlePainter.setTrueTypeSize(Global.fontFree, 25);
				middlePainter.drawString(g, Lan.menuUpdata[6], (int) menuResultArea[0].centerX(), (int) menuResultArea[0].centerY(),
						3);

				g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
			}

			// The OK label is drawn for both outcomes, in black italic.
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
			middlePainter.setColor2D(g, 0.0f, 0.0f, 0.0f, 1.0f);
			middlePainter.drawString(g, Lan.Ok, (int) menuResultArea[4].centerX(), (int) menuResultArea[4].centerY(), 3);
		}
	}

	/*
	 * Drives the restaurant map's modal popups: menu upgrade and level-up results, menu display, staff
	 * details, goal completion, and random game events. caleEvent rolls a chance for an event and
	 * calls showGameEvent, which records the event in static fields, plays a sound and pauses.
	 * drawGameEvent paints a dialog with one or two buttons, pressGameEvent highlights the touched
	 * button, and releaseGameEvent applies the outcome through EventFinishOk or EventFinishNo and then
	 * calls pRecover. Event state is static and reached through the static instance, so instance must
	 * be assigned before any static method runs.
	 */
	// EvnBtn:
	/*
	 * Index of the area currently held down, or -1 when none; drawing shows a button in its
	 * pressed frame only when this matches that button.
	 */
	// evnButKid:
	/*
	 * Dialog layout: 1 uses eventArea with a single confirm button, 2 uses eventArea2 with accept
	 * and decline buttons.
	 */
	// Event2Times:
	/*
	 * Per-event show counters; events 3 and 9 use theirs to raise the cost each time, and event 13
	 * uses its counter to fire at most once.
	 */
	// lv1Select:
	/*
	 * Sub-screen chosen inside state 1 or 7: 1 shows a menu, 2 staff details, 4 a menu update
	 * result, 5 a menu level-up.
	 */
	// eventArea:
	/*
	 * Single-button layout: index 0 is the button, 1 the text block whose width wraps the text,
	 * and 2 the icon and title area.
	 */
	// eventArea2:
	/*
	 * Two-button layout: index 0 accepts, 1 declines, and 2 is where the text lines are drawn.
	 */
	// procent:
	// base chance of each event, indexed by event id

	/**
	 * Ignored in a friend's cafe. Stores the result for drawing, restarts the star animation at 0
	 * and wraps the staff member in a staffList that shares gameui, then opens sub-screen 4.
	 */
	public void finishMenuUpdataResult(boolean isScuess, int oldStar,
			int selectMenuId, Staff staff, int money, int procent) {
		if (instance.isFriendCafe()) {
			return;
		}
		this.isUpdataMenuScuess = isScuess;
		this.updataResultStar = oldStar;
		this.updataResultMenuId = selectMenuId;
		this.updataResultProcent = procent;
		this.updataResultMoney = money;
		currStarAni = 0;
		menuStudyStaff = new staffList();
		menuStudyStaff.player = gameui;
		menuStudyStaff.id = staff.playerId;
		menuStudyStaff.obj = staff;
		this.setState(STATE_MENU);
		lv1Select = 4;
	}

	/**
	 * Like finishMenuUpdataResult but with no staff, money or percent, so those fields keep
	 * earlier values; opens sub-screen 5.
	 */
	public void finishMenuLevelUp(boolean isScuess, int oldStar, int selectMenuId) {
		if (instance.isFriendCafe()) {
			return;
		}
		this.isUpdataMenuScuess = isScuess;
		this.updataResultStar = oldStar;
		this.updataResultMenuId = selectMenuId;
		currStarAni = 0;
		this.setState(STATE_MENU);
		lv1Select = 5;
	}

	public void showMenu(int menuId) {
		if (instance.isFriendCafe()) {
			return;
		}
		this.setState(STATE_MENU);
		lv1Select = 1;
		showMenuId = menuId;
		gameui.setAction(1, -1);
	}

	/**
	 * Only sets flags and pauses; unlike the other show methods it leaves state and lv1Select
	 * alone.
	 */
	public void showFinishGoal(int id) {
		isFinishGoal = true;
		finishGoalId = id;
		this.pPause();
	}

	public void showStaffDetails(Staff data, boolean showSunShine,
			boolean isBackStaff) {
		this.isBackStaff = isBackStaff;
		this.setState(STATE_STAFF);
		// The highlight effect depends on the staff: 5 stars plays action 1, otherwise
		// headPlayerId 0 plays action 0, and anything else just ends the gameui animation without
		// a sound.
		if (showSunShine) {
			if (data.star == 5) {
				gameui.setAction(1, -1);
				DSound.play("GetRare.ogg");
			} else if (data.headPlayerId == 0) {
				gameui.setAction(0, -1);
				DSound.play("GetRare.ogg");
			} else
				gameui.setEnd(true);
		}
		searchStaff = data;
		lv1Select = 2;
		staffDetails = new staffList();
		staffDetails.player = gameui;
		staffDetails.id = data.playerId;
		staffDetails.obj = data;
	}

	public static void showGameEvent(int Id) {
		ShowEvent = true;
		EventId = Id;
		// events 1, 2 and 7 offer two buttons (accept / decline)
		if (Id == 1 || Id == 2 || Id == 7) {
			evnButKid = 2;
		} else
			evnButKid = 1;
		// These counters rise each time the event is shown, before the player answers, so
		// EventFinishOk already sees the raised value.
		if (Id == 2) {
			Event2Times++;
		} else if (Id == 3) {
			Event3Times++;
		} else if (Id == 5) {
			Event5Times++;
		} else if (Id == 9) {
			Event9Times++;
		} else if (Id == 13) {
			Event13Times++;
		}
		DSound.play("Event.ogg");
		instance.pPause();
	}

	public void drawGameEvent(Graphics g) {

		if (evnButKid == 1) {
			event.getFrame(0).paintFrame(g);
			// The event picture is the frame of action 0 whose index equals EventId.
			event.getAction(0).getFrameId(RestMapManager.EventId)
					.paintFrame(g, eventArea[2].centerX(), eventArea[2].centerY());
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 26);
			middlePainter.drawString(g, Lan.EventTip[EventId][0],
					eventArea[2].centerX(), eventArea[2].y + 20.0F, 3, 0xff464646,
					0xffffffff);

			middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);
			// Content is word-wrapped to the text area's width and drawn one line every 25 pixels
			// below its top.
			String[] str = EnvConst.cutToken(g.getFont(),
					Lan.EventContent[EventId][0], this.eventArea[1].width, " ");
			for (int i = 0; i < str.length; i++) {
				middlePainter.drawString(g, str[i], eventArea[1].x, 25.0F
						+ eventArea[1].y + i * 25, 4, 0xff464646, 0xffffffff);
			}
			// Frame 3 is the pressed look and frame 2 the normal look.
			if (EvnBtn == 0) {
				event.getFrame(3).paintFrame(g, eventArea[0].centerX(),
						eventArea[0].centerY());
			} else {
				event.getFrame(2).paintFrame(g, eventArea[0].centerX(),
						eventArea[0].centerY());
			}
			middlePainter.drawString(g, Lan.EventTip[EventId][1],
					eventArea[0].centerX(), eventArea[0].centerY(), 3,
					0xff464646, 0xffffffff);
		} else if (evnButKid == 2) {

			event.getFrame(0).paintFrame(g);
			event.getAction(0).getFrameId(RestMapManager.EventId)
					.paintFrame(g, eventArea[2].centerX(), eventArea[2].centerY());
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 26);
			middlePainter.drawString(g, Lan.EventTip[EventId][0],
					eventArea[2].centerX(), eventArea[2].y + 20.0F, 3, 0xff464646,
					0xffffffff);

			middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);

			String name = Lan.EventContent[EventId][0];
			String[] str = EnvConst.cutToken(g.getFont(), name,
					this.eventArea[1].width, " ");
			for (int i = 0; i < str.length; i++) {
				middlePainter.drawString(g, str[i], eventArea2[2].x, 25.0F
						+ eventArea2[2].y + i * 25, 4, 0xff464646, 0xffffffff);
			}

			if (EvnBtn == 0) {
				event.getFrame(3).paintFrame(g, eventArea2[0].centerX(),
						eventArea2[0].centerY());
			} else {
				event.getFrame(2).paintFrame(g, eventArea2[0].centerX(),
						eventArea2[0].centerY());
			}

			if (EvnBtn == 1) {
				event.getFrame(3).paintFrame(g, eventArea2[1].centerX(),
						eventArea2[1].centerY());
			} else {
				event.getFrame(2).paintFrame(g, eventArea2[1].centerX(),
						eventArea2[1].centerY());
			}

			middlePainter.drawString(g, Lan.EventTip[EventId][1],
					eventArea2[0].centerX(), eventArea2[0].centerY(), 3,
					0xff464646, 0xffffffff);
			middlePainter.drawString(g, Lan.EventTip[EventId][2],
					eventArea2[1].centerX(), eventArea2[1].centerY(), 3,
					0xff464646, 0xffffffff);
		}

	}

	public boolean pressGameEvent(float x, float y) {

		// While an event is shown this returns true even when no button is hit, so no touch
		// reaches the map behind the dialog.
		if (!ShowEvent) {
			return false;
		}

		if (evnButKid == 1) {
			// Every area is tested, not only the button, so EvnBtn can end up 1 or 2 here; only 0
			// changes the drawing.
			for (int i = 0; i < eventArea.length; i++) {
				if (eventArea[i].contains(x, y)) {
					EvnBtn = i;
					return true;
				}
			}
		} else if (evnButKid == 2) {
			for (int i = 0; i < eventArea2.length; i++) {
				if (eventArea2[i].contains(x, y)) {
					EvnBtn = i;
					return true;
				}
			}
		}
		return true;
	}

	public boolean releaseGameEvent(float x, float y) {
		boolean isPressed = false;
		// The dialog closes only when the release lands inside a button; a release elsewhere just
		// clears the highlight and still reports the touch as handled.
		if (ShowEvent) {
			if (evnButKid == 2) {
				if (eventArea2[0].contains(x, y)) {
					ShowEvent = false;
					EventFinishOk();
					this.pRecover();
				} else if (eventArea2[1].contains(x, y)) {
					ShowEvent = false;
					EventFinishNo();
					this.pRecover();
				}
			} else {
				if (eventArea[0].contains(x, y)) {
					ShowEvent = false;
					EventFinishOk();
					this.pRecover();
				}
			}
			EvnBtn = -1;
			isPressed = true;
		}
		return isPressed;
	}

	/**
	 * Applies the accept outcome for the current EventId, showing a tip with the amount and
	 * changing gold or popularity; ids without a case do nothing.
	 */
	private void EventFinishOk() {
		int alter = 0;
		switch (EventId) {
		case 0:
			RestMain.tip.ShowTip(Lan.EventMsg[0] + "1000", null, FairyTip.SINGLEBUTTON,
					FairyTip.TipFace_Happy);
			restData.addGold(1000, (byte) 0xff);
			break;
		case 1:
			RestMain.tip.ShowTip(Lan.EventMsg[2] + "1000", null, FairyTip.SINGLEBUTTON,
					FairyTip.TipFace_Cry);
			restData.reduceGold(1000, (byte) 0xff);
			break;
		case 2:
			showBesiness();
			RestMain.instance.tutorial
					.nextActionId((byte) 8);
			break;
		case 3:
			// When reached through showGameEvent the counter is already 1 on the first showing, so
			// alter = 30 + 1 * 30 = 60, and the counter then becomes 2.
			alter = 30 + Event3Times * 30;
			restData.reducePopular(alter);
			Event3Times++;
			RestMain.tip.ShowTip(Lan.EventMsg[3] + alter, null, FairyTip.SINGLEBUTTON,
					FairyTip.TipFace_Cry);
			break;
		case 4:
			RestMain.tip.ShowTip(Lan.EventMsg[1] + 20, null, FairyTip.SINGLEBUTTON,
					FairyTip.TipFace_Happy);
			restData.addPopular(20);
			break;
		case 5:
			RestMain.tip.ShowTip(Lan.EventMsg[1] + 35, null, FairyTip.SINGLEBUTTON,
					FairyTip.TipFace_Happy);
			restData.addPopular(35);
			break;
		case 6:
			RestMain.tip.ShowTip(Lan.EventMsg[0] + (1000) + ".", null, FairyTip.SINGLEBUTTON,
					FairyTip.TipFace_Happy);
			restData.addGold(1000, (byte) 0xff);
			break;
		case 7:
			RestMain.tip.ShowTip(Lan.EventMsg[2] + 3000 + "." + Lan.EventMsg[1]
					+ 20 + ".", null, FairyTip.SINGLEBUTTON, FairyTip.TipFace_Happy);
			restData.reduceGold(1000, (byte) 0xff);
			break;
		case 8:
			RestMain.tip.ShowTip(Lan.EventMsg[2] + 1000 + ".", null, FairyTip.SINGLEBUTTON,
					FairyTip.TipFace_Cry);
			restData.reduceGold(1000, (byte) 0xff);
			break;
		case 9:
			// First showing: Event9Times is 1 after showGameEvent, so 5000 + 5000 = 10000 gold is
			// taken and the counter moves to 2.
			alter = 5000 + Event9Times * 5000;
			restData.reduceGold(alter, (byte) 0xff);
			Event9Times++;
			RestMain.tip.ShowTip(Lan.EventMsg[2] + alter + ".", null, FairyTip.SINGLEBUTTON,
					FairyTip.TipFace_Cry);
			break;
		case 10:
			RestMain.tip.ShowTip(
					Lan.EventTip[10][4], null, FairyTip.SINGLEBUTTON,
					FairyTip.TipFace_Happy);
			break;
		case 13:
			restData.addGold(50000, (byte) 0xff);
			RestMain.tip.ShowTip(Lan.EventMsg[0] + 50000 + ".", null, FairyTip.SINGLEBUTTON,
					FairyTip.TipFace_Happy);
			break;
		}
	}

	/**
	 * Only events 1, 7 and 13 have a decline outcome; for 13 it grants the same 50000 gold as
	 * accepting.
	 */
	private void EventFinishNo() {
		switch (EventId) {
		case 1:
			RestMain.tip.ShowTip(Lan.EventMsg[3] + 5, null, FairyTip.SINGLEBUTTON,
					FairyTip.TipFace_Cry);
			restData.reducePopular(5);
			break;
		case 7:
			RestMain.tip.ShowTip(Lan.EventMsg[3] + 10, null, FairyTip.SINGLEBUTTON,
					FairyTip.TipFace_Query);
			restData.reducePopular(10);
			break;
		case 13:
			restData.addGold(50000, (byte) 0xff);
			RestMain.tip.ShowTip(Lan.EventMsg[0] + 50000 + ".", null, FairyTip.SINGLEBUTTON,
					FairyTip.TipFace_Happy);
			break;
		}
	}

	/**
	 * Rolls a uniform random value against a chance built from the base rate in procent plus terms
	 * from value1 and value2, whose meaning depends on eventId. Skipped in a friend's cafe and
	 * while the given person is already in an event. Ids 4 and 13 use fixed thresholds instead of
	 * the roll.
	 */
	public static void caleEvent(int value1, int value2, int eventId,
			FairyPerson person) {
		if (instance.isFriendCafe()) {
			return;
		}
		if (person != null && person.isEventing) {
			return;
		}
		Staff staffDhz;
		float rand = Tool.getRandomFloat();
		float cent1 = RestMapManager.procent[eventId];
		float cent2 = 0f;
		float cent3 = 0f;
		float totleCent = 0;
		switch (eventId) {
		case 0:
			// Chance is 0.0005 + value1 * 0.0005; with value1 = 3 that is 0.002. The event goes to
			// the person's own showEvent, not the dialog, and only between hours 8 and 20.
			cent2 = (value1 * (0.0005f));
			cent3 = (value2 * (0));
			totleCent = cent1 + cent2 + cent3;
			if (rand < totleCent
					&& RestTimeHandler.getInstance().getHour() > 7
					&& RestTimeHandler.getInstance().getHour() < 21) {
				staffDhz = (Staff) person;
				staffDhz.showEvent(0);
			}
			break;
		case 1:
			// With value1 = 10 and value2 = 100 the chance is 0.006 + 0.004 + 0.002 = 0.012, about
			// one roll in 83.
			cent2 = (value1 * (0.0004f));
			cent3 = (value2 * (0.00002f));
			totleCent = cent1 + cent2 + cent3;
			if (rand < totleCent) {
				showGameEvent(1);
			}
			break;
		case 4:
			// No random roll: any value1 above 90000 shows the event.
			if (value1 > 90000) {
				showGameEvent(4);
			}
			break;
		case 6:
			float gold = (float) (Math.pow(instance.restData.getGold(), 0) * 0.4f);
			cent2 = gold * (-0.00006f);
			cent3 = (value2 * (0.00005f));
			totleCent = cent1 + cent2 + cent3;
			if (rand < totleCent) {
				showGameEvent(6);
			}
			break;
		case 7:
			gold = (float) (Math.pow(instance.restData.getGold(), 0) * 0.4f);
			float popular = (float) (Math.pow(instance.restData.getPopular(), 0) * 0.4f);
			cent2 = gold * (0.0001f);
			cent3 = popular * (0.00003f);
			totleCent = cent1 + cent2 + cent3;
			if (rand < totleCent) {
				showGameEvent(7);
			}
			break;
		case 8:
			gold = (float) (Math.pow(instance.restData.getGold(), 0) * 0.4f);
			cent2 = gold * (0.0002f);
			totleCent = cent1 + cent2 + cent3;
			if (rand < totleCent) {
				showGameEvent(8);
			}
			break;
		case 13:
			// Fires only while Event13Times is 0; showGameEvent then raises it to 1, so this shows
			// once until the static counter is reset.
			if (value1 < 0 && Event13Times == 0) {
				showGameEvent(13);
			}
			break;
		}
	}

	/*
	 * Draws the restaurant's in-game HUD and its tabbed shop screen, and works out how much of each
	 * food material or paid amount the player can still afford. drawGameUI paints the clock, gold,
	 * coupons, popularity, year and month. It also slides the menu and zone panels toward their open
	 * or closed position by a fixed step each frame, according to isOpenMenu. drawShop paints the
	 * selected shop tab. On the food-material tab it calls buyFoodMaterial every frame, so the
	 * slider's maximum follows current gold and the other pending amounts, and it steps the amount
	 * while a +/- button is held. PayMaterial applies the same "balance minus the other selections"
	 * rule to the gold and coupon amounts in adPayNum.
	 */
	/*
	 * Acts as a SubSys and a RestTimeListener. The drawing methods and the shop calculations share the
	 * fields below, so values set while handling one frame are read by the next.
	 */
// zoneRect, shopArea, menuArea2, gameui2Area, menuArea2Center, shopFoodMat, shopPayArea:
/*
 * Collision areas used here only as layout rectangles. Each array index picks a fixed screen
 * region: a button, a text slot or a bar.
 */
// isPaid:
/*
 * Static flags that pick which gift-icon variant drawGameUI shows: unpaid, or paid but gift not
 * yet collected.
 */
// putbutId:
/*
 * Index of the shop button currently held, or -1 for none. On the food tab 4 means "+" and 5 means
 * "-". On the pay tab 0..11 selects which slot gets the highlight frame.
 */
// foodMatNum:
/*
 * Pending purchase amount per food material, indexed like MaterialShop.datas and
 * restData.foodMaterial. The elements start null, so they must be assigned before drawShop tab 3
 * or buyFoodMaterial reads them.
 */
// isOpenMenu: 0: no panel open, 1: menu panel open, 2: zone panel open
// menuPos, zonePos:
/*
 * Current x positions of the sliding menu and zone panels, advanced by drawGameUI each frame.
 */
// SelectMenuMatId, menuMatPrice, menuMatPrice2:
/*
 * SelectMenuMatId is the selected material (0..3). menuMatPrice is the cost of the pending amounts
 * of the other materials, and menuMatPrice2 is the cost including the selected one;
 * buyFoodMaterial fills both.
 */
// menuCurNum, menuCurMaxNum:
/*
 * menuCurNum is the amount changed by holding +/-, and menuCurMaxNum is its upper bound from
 * buyFoodMaterial.
 */
// adPayNum:
/*
 * Per entry, [0] holds a gold amount and [1] a coupon amount. PayMaterial reads the first four
 * entries.
 */
// showAdDetials:
/*
 * Number of frames the ad details stay visible; drawGameUI decrements it once per frame while the
 * menu is open.
 */
// pressedShopTime:
/*
 * Time the shop button was pressed. drawShop compares it with the current time to start
 * auto-stepping.
 */

/**
 * Paints the HUD layer and advances the panel slide animations. It must run once per frame,
 * because menuPos, zonePos, angle and showAdDetials move only here.
 */
private void drawGameUI(Graphics g) {
    gameui2.getFrame(14).paint(g);

    // ****Time****
    RestTime.DrawNumber0(g, gameui2Area[5].x, gameui2Area[5].centerY());
    // ****Gold****
    middlePainter.setColor2D(g, 0xFFFFFFFF);
    middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
    middlePainter.drawString(g,
            restData.getGold() + "",
            gameui2Area[1].centerX(), gameui2Area[1].centerY(), Graphics.VCENTER
                    | Graphics.HCENTER);
    middlePainter.drawString(g,
            restData.getCoupon() + "",
            gameui2Area[3].centerX(), gameui2Area[3].centerY(), Graphics.VCENTER
                    | Graphics.HCENTER);
    // ****AD****
    middlePainter.drawString(g, restData.getPopularBuff()
            + "",gameui2Area[13].centerX(),
            gameui2Area[13].centerY(), Graphics.VCENTER | Graphics.HCENTER);
    // While an ad runs, two effect animations and an extra frame are drawn at both ends of the
    // popularity value.
    if (isAding) {
        SourceManager.instance.adEffect1.playAction();
        SourceManager.instance.adEffect1.paint(g, gameui2Area[13].x - 17,
                gameui2Area[13].centerY() - 06);
        SourceManager.instance.adEffect2.playAction();
        SourceManager.instance.adEffect2.paint(g, gameui2Area[13].right() - 05,
                gameui2Area[13].centerY() - 06);
        gameui2.getFrame(41).paintFrame(g, gameui2Area[13].x - 15,
                gameui2Area[13].centerY() + 2);
    }
    // ****Task****
    if (RestTask.instance.isHaveFinish()) {
        gameui2.getFrame(42).paintFrame(g, gameui2Area[0].x + 15,
                gameui2Area[0].y + 10, 0, true, 0.6f, 0.6f);
    }
    // The font stays at 18 for the year and month text below.
    middlePainter.setTrueTypeSize(Global.fontItalicFree, 18);
    // ****Year****
    middlePainter.setColor2D(g, 0xFFFFFFFF);
    middlePainter.drawString(g, RestTimeHandler.getInstance().getYear()
            + Lan.unitStr[0], gameui2Area[2].centerX(), gameui2Area[2].y,
            Graphics.HCENTER | Graphics.TOP);
    // ****Month****
    middlePainter.setColor2D(g, 0xFF000000);
    // getMonth is 1-based, so it is shifted down by one to index Lan.month.
    middlePainter.drawString(g, Lan.month[RestTime.getMonth() - 1],
            gameui2Area[14].centerX(), gameui2Area[14].centerY(),
            Graphics.VCENTER | Graphics.HCENTER);
    // ****menu****
    int speed = 60;
    // Closed target is menuArea2[0].centerX() + (halfHUDW - menuArea2[7].x). For example, with
    // halfHUDW 400, menuArea2[7].x 300 and centerX 700, the target is 800, and a panel at 770
    // snaps to 800 instead of moving to 830.
    if (isOpenMenu != 1) {
        if (menuPos + speed >= (menuArea2[0].centerX() + (Global.halfHUDW - menuArea2[7].x))) {
            menuPos = menuArea2[0].centerX() + (Global.halfHUDW - menuArea2[7].x);
        } else {
            menuPos += speed;
        }
    }
    // Open target is menuArea2[7].x + (halfHUDW - menuArea2[7].x), which equals halfHUDW. The
    // tutorial step is signalled on every frame the panel sits fully open.
    if (isOpenMenu == 1) {
        if (menuPos - speed <= (menuArea2[7].x + (Global.halfHUDW - menuArea2[7].x))) {
            menuPos = menuArea2[7].x + (Global.halfHUDW - menuArea2[7].x);
            RestMain.instance.tutorial.continueToturial(3);
        } else {
            menuPos -= speed;
        }
    }

    // Clipping to menuArea2[7] shows the sliding panel only inside its window while it is
    // off-centre.
    g.setClipF(menuArea2[7].x, menuArea2[7].y, menuArea2[7].width,
            menuArea2[7].height);
    gameui2.getFrame(24).paintNinePatch(g, menuPos,
            Global.halfHUDH,1,45);

    if (isOpenMenu == 1 && RestAchieve.instance.isHaveFinish()) {
        gameui2.getFrame(42).paintFrame(g, menuPos
                + menuArea2Center[6].right() - 18, Global.halfHUDH
                + menuArea2Center[6].y + 18);
    }

    // The clip must be reset here, or the toggle button and everything after it would be cut to
    // the panel window.
    g.setClip(0, 0, Global.scrWidth, Global.scrHeight);
    // adState[0] is shown as the remaining count and adState[1] indexes Ad.datas for the name.
    // When isAdEffect returns null nothing is drawn, but the countdown still runs out.
    if (isOpenMenu == 1 && showAdDetials > 0) {
        int[] adState = restData.isAdEffect();
        if (adState != null) {
            SourceManager.instance.deskFlag.getFrame(0).paintFrame(g, menuPos
                    + menuArea2Center[4].centerX(), Global.halfHUDH
                    + menuArea2Center[4].y - 15);
            middlePainter.setTrueTypeSize(Global.fontItalicFree, 18);
            String s = "[" + Ad.datas[adState[1]].Name + "]";
            middlePainter.drawString(g, s, menuPos
                    + menuArea2Center[4].centerX(), Global.halfHUDH
                    + menuArea2Center[4].y - 25, Graphics.HCENTER
                    | Graphics.VCENTER, 0x44000000, 0xFFFFFF00);
            s = "<" + adState[0] + Lan.unitStr[5];
            middlePainter.drawString(g, s, menuPos
                    + menuArea2Center[4].centerX(), Global.halfHUDH
                    + menuArea2Center[4].y - 10, Graphics.HCENTER
                    | Graphics.VCENTER, 0x44000000, 0xFFFFFF00);
        }
        showAdDetials--;
    }
    // The toggle button uses frame 25 while the menu is open and frame 26 otherwise.
    gameui2.getFrame(isOpenMenu == 1 ? 25 : 26).paintFrame(
            g, menuArea2[0].centerX(),
            menuArea2[0].centerY());
    // ****zone****
    if (isOpenMenu != 2) {
        if (zonePos - speed <= zoneRect[4].centerX()) {
            zonePos = zoneRect[4].centerX();
        } else {
            zonePos -= speed;
        }
    }
    if (isOpenMenu == 2) {
        if (zonePos + speed >= zoneRect[0].right()) {
            zonePos = zoneRect[0].right();
        } else {
            zonePos += speed;
        }
    }
    gameui2.setLinear();
    g.setClipF(zoneRect[4].centerX(), zoneRect[0].y, zoneRect[0].width,
            zoneRect[0].height);
    // Subtracting (zoneRect[0].right() - halfHUDW) centres the nine-patch at halfHUDW exactly when
    // zonePos reaches its open target.
    gameui2.getFrame(94).paintNinePatch(g, zonePos - (zoneRect[0].right() - Global.halfHUDW),
            Global.halfHUDH,1);

    g.setClip(0, 0, Global.scrWidth, Global.scrHeight);
    gameui2.getFrame(95).paintFrame(g, zoneRect[4].centerX(),
            zoneRect[4].centerY());
    // The friend and message badges appear only once the panel is fully open. Exact equality works
    // because the open position is assigned, not stepped into.
    if (isOpenMenu == 2 && zonePos == zoneRect[0].right() && isFriendTip) {

        gameui2.getFrame(42).paintFrame(g, zoneRect[1].x + 10, zoneRect[1].y + 10, true, 0.7f);
    }
    if (isOpenMenu == 2 && zonePos == zoneRect[0].right() && isMessageTip) {
        gameui2.getFrame(42).paintFrame(g, zoneRect[3].x + 10, zoneRect[3].y + 10, true, 0.7f);

    }
    // The glow behind the gift icon turns 2 degrees per frame and wraps to 0 at 360. The
    // paid-but-uncollected case draws the same icon plus a badge.
    if (!isPaid) {
        angle += 2;
        if (angle >= 360) {
            angle = 0;
        }
        gameui.getFrame(126).paintFrame(g,gameui2Area[17].centerX() , 
                gameui2Area[17].centerY(), angle, true ,0.6f, 0.6f);
        gameui.getFrame(163).paintFrame(g,gameui2Area[17].centerX()  , 
                gameui2Area[17].centerY());
    }else if(isPaid && !isObtainGift){
    	 angle += 2;
         if (angle >= 360) {
             angle = 0;
         }
         gameui.getFrame(126).paintFrame(g,gameui2Area[17].centerX() , 
                 gameui2Area[17].centerY(), angle, true ,0.6f, 0.6f);
         gameui.getFrame(163).paintFrame(g,gameui2Area[17].centerX()  , 
                 gameui2Area[17].centerY());
    	 gameui2.getFrame(42).paintFrame(g,gameui2Area[17].x + 20,
                 gameui2Area[17].y + 20, 0, true, 0.6f, 0.6f);
    }
    // Painted last, so it sits above the rest of the HUD.
    baseMapManager.paintHdd(g);
}

/**
 * Paints the shop for the selected tab: 0 to 2 are decoration lists, 3 is food materials, 4 is the
 * currency pay list. It then always draws the gold and coupon totals.
 */
private void drawShop(Graphics g) {
    // ****BackGround****
    gameui.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    gameui.getFrame(0).paintNinePatch(g, Global.halfHUDW,
            Global.halfHUDH,1);

    gameui.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
    g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
    // ****tabs****
    int off = 0;
    int startTabx = (int) shopArea[5].x;
    int yy = (int) shopArea[5].centerY();
    int i;
    for (i = 0; i < 5; i++) {
        if (shopTabSelect == i) {
            off = 100;
            gameui.getFrame(11).paintFrame(g, i * 50 + startTabx, yy);
            gameui.getFrame(6 + i).paintFrame(g, i * 50 + startTabx, yy);
            middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
            middlePainter.setColor2D(g, 0xFF464646);
            middlePainter.drawString(g, Lan.shopTitle[i], startTabx + 45 + i
                    * 50 + 20, yy, Graphics.VCENTER | Graphics.HCENTER);
        } else {
            gameui.getFrame(6 + i).paintFrame(g, i * 50 + startTabx + off, yy);
        }
    }

    middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
    switch (shopTabSelect) {
        case 0:
            decDeskList.Paint(g);
            break;
        case 1:
            decWallList.Paint(g);
            break;
        case 2:
            decFloorList.Paint(g);
            break;
        case 3:
            // ************SetFoodMat*****************
            gameui.getFrame(12).paint(g);
            // ********Item*********
            for (i = 0; i <= 3; i++) {
                // Shows the amount already owned; the loop below adds the pending purchase amount
                // in another colour.
                middlePainter.drawString(g, "x" + restData.foodMaterial[i],
                        (int) shopFoodMat[i].right() - 5,
                        (int) shopFoodMat[i].bottom() - 5,
                        Graphics.RIGHT | Graphics.BOTTOM, 0x44000000,
                        0xFFFFFFFF);
            }
            middlePainter.setColor2D(g, 0xFFF00000);
            for (i = 0; i <= 3; i++) {
                middlePainter.drawString(g, "+" + foodMatNum[i],
                        (int) shopFoodMat[i].right() - 5,
                        (int) shopFoodMat[i].y + 50, Graphics.RIGHT
                        | Graphics.BOTTOM, 0xCC000000, 0xFF00FF00);
            }
            // ********Bar*********
            float width = 0;
            gameui.getFrame(54).paintFrame(g, shopFoodMat[SelectMenuMatId].centerX(),
                    shopFoodMat[SelectMenuMatId].centerY());
            // Recomputed every frame so menuCurMaxNum reflects the current gold before the bar
            // width uses it.
            buyFoodMaterial();
            // A zero maximum would divide by zero. Otherwise width = bar width × pending / max,
            // e.g. 200 × 30 / 120 = 50.
            if(menuCurMaxNum==0){
                width = 0;
            }else{
                width = shopFoodMat[6].width * foodMatNum[SelectMenuMatId].getValue() / menuCurMaxNum ;
            }
            // Clipping to width reveals only the filled part of the bar image.
            g.setClipF(shopFoodMat[6].x, shopFoodMat[6].y, width, shopFoodMat[6].height);
            gameui.getFrame(50).paintFrame(g
                    );
            g.setClipF(0, 0, Global.scrWidth, Global.scrHeight);

            // *********Bar Text***************
            middlePainter.setColor2D(g, 0xFF464646);
            middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);
            middlePainter.drawString(g, Lan.buy[1], shopFoodMat[8].centerX(),
                    shopFoodMat[8].centerY(), Graphics.VCENTER
                            | Graphics.HCENTER, 0xFF464646, 0xFFFFFFFF);
            middlePainter.drawString(g, Lan.shopTitle[4],
                    shopFoodMat[7].x, shopFoodMat[7].centerY(), Graphics.VCENTER
                            | Graphics.LEFT, 0xFF464646, 0xFFFFFFFF);
            middlePainter.setColor2D(g, 0xFFFFFFFF);
            middlePainter.drawString(g, restData.getGold() + "",
                    shopFoodMat[10].x, shopFoodMat[10].centerY(), Graphics.VCENTER
                            | Graphics.LEFT);
            // The "gold -cost =rest" line is laid out left to right by measuring each drawn
            // string. For example, 1000, -200 and =800 are placed one after another.
            int Fwidth = (int) middlePainter.stringWidth(restData.getGold() + "");
            middlePainter.drawString(g, "-" + menuMatPrice2,shopFoodMat[10].x + Fwidth,
                    shopFoodMat[10].centerY(), Graphics.VCENTER | Graphics.LEFT);
            Fwidth += (int) middlePainter.stringWidth("-" + menuMatPrice2);
            middlePainter.drawString(g, "=" + (restData.getGold() - menuMatPrice2),
                    shopFoodMat[10].x + Fwidth, shopFoodMat[10].centerY(), Graphics.VCENTER
                            | Graphics.LEFT);
            
            // The amount label follows the fill edge of the bar.
            middlePainter.drawString(g, Lan.unitStr[4] + ": "
                    + foodMatNum[SelectMenuMatId],
                    shopFoodMat[6].x + width, shopFoodMat[9].centerY(),
                    Graphics.BOTTOM | Graphics.HCENTER, 0xFF464646, 0xFFFFFFFF);
            middlePainter.drawString(g, Lan.heti[3],
                    shopFoodMat[11].right(), shopFoodMat[11].centerY(), Graphics.RIGHT
                            | Graphics.VCENTER, 0xFF464646, 0xFFFFFFFF);
           
           
            // The thumb frame changes by thirds of the maximum. With a maximum of 90, values below
            // 30 use frame 51, below 60 frame 52, and otherwise frame 53.
            if ( foodMatNum[SelectMenuMatId].getValue() < (menuCurMaxNum / 3)) {
                gameui.getFrame(51).paintFrame(g,shopFoodMat[6].x + width,
                        shopFoodMat[6].centerY());
            } else if (foodMatNum[SelectMenuMatId].getValue() <  (menuCurMaxNum * 2 / 3)) {
                gameui.getFrame(52).paintFrame(g, shopFoodMat[6].x + width,
                        shopFoodMat[6].centerY());
            } else {
                gameui.getFrame(53).paintFrame(g, shopFoodMat[6].x + width,
                        shopFoodMat[6].centerY());
            }
            // while the +/- button is held, step the amount by 10
            long curTime = System.currentTimeMillis();
            // After the button has been held for more than 300 ms, the amount moves by 10 on every
            // drawn frame, clamped to 0..menuCurMaxNum. For example, with a maximum of 25 and a
            // current amount of 20, it becomes 25.
            if (curTime - pressedShopTime > 300) {
                if (putbutId == 4) {
                    if (menuCurNum + 10 < menuCurMaxNum) {
                        menuCurNum += 10;
                    } else {
                        menuCurNum = menuCurMaxNum;
                    }
                    foodMatNum[SelectMenuMatId].setValue(menuCurNum);
                } else if (putbutId == 5) {
                    if (menuCurNum - 10 >= 0) {
                        menuCurNum -= 10;
                    } else {
                        menuCurNum = 0;
                    }
                    foodMatNum[SelectMenuMatId].setValue(menuCurNum);
                }
            }
            break;
        // Pay tab slots: 0..11 are buttons (slot 11 gets a different label), 12..22 are prices,
        // and 24..34 are names, all mapping to CurrencyShop.datas[0..10].
        case 4:
            gameui.getFrame(4).paint(g);
            for (i = 0; i <= 11; i++) {
                if (putbutId == i) {
                    gameui.getFrame(5).paintFrame(g, shopPayArea[i].centerX(),
                            shopPayArea[i].centerY());
                }
                middlePainter.setColor2D(g, 0xFFFFFFFF);
                if (i == 11) {
                    middlePainter.drawString(g, Lan.shopTitle[6],
                            shopPayArea[i].centerX(), shopPayArea[i].centerY(), Graphics.VCENTER
                                    | Graphics.HCENTER);
                } else {
                    middlePainter.drawString(g, Lan.shopTitle[5],
                            shopPayArea[i].centerX(), shopPayArea[i].centerY(), Graphics.VCENTER
                                    | Graphics.HCENTER);
                }
            }
            // ****prices****
            middlePainter.setTrueTypeSize(Global.fontItalicFree, 17);
            for (i = 12; i <= 22; i++) {
               
                // Prices for slots 12..17 are drawn as integers. Slots 18..22 take the price text
                // with "0" appended. Each character is drawn separately, 10 px apart.
                if (i <= 17) {
                    String str = (int)CurrencyShop.datas[i - 12].Price+"";
                    for (int z = 0; z < str.length(); z++) {
                        middlePainter.setColor2D(g, 0xFF464646);
                        middlePainter.drawString(g, str
                                .charAt(z) + "", shopPayArea[i].x + (z * 10), shopPayArea[i].centerY()+1,
                                Graphics.LEFT | Graphics.VCENTER);
                    }
                } else {
                	String str = CurrencyShop.datas[i - 12].Price +"0";
                    for (int z = 0; z < str.length(); z++) {
                    	String temp = str.charAt(z)+"";
                        middlePainter.setColor2D(g, 0xFF464646);
                        if(temp.equals(".")){
                        	middlePainter.drawString(g, str.charAt(z)+""
                                    , (shopPayArea[i].x  -8) + (z * 10),
                                    shopPayArea[i].centerY()+1, Graphics.HCENTER | Graphics.VCENTER);
                        }else{
                        	middlePainter.drawString(g, str.charAt(z)+""
                                    , (shopPayArea[i].x  -8) + (z * 10),
                                    shopPayArea[i].centerY()+1, Graphics.HCENTER | Graphics.VCENTER);
                        }
                    	     
                    }
                }
            }
            middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);
            for (i = 24; i <= 34; i++) {
                middlePainter.drawString(g, CurrencyShop.datas[i - 24 ].Name
                        + "", shopPayArea[i].centerX(), shopPayArea[i].centerY(), Graphics.VCENTER
                        | Graphics.HCENTER, 0xFFAE3900, 0xFFFFFFFF);
            }
            middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
            break;
        default:
            break;
    }
    // ****money****
    middlePainter.setColor2D(g, 0xFFFFFFFF);
    middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);
    middlePainter.drawString(g, restData.getGold() + "",
            shopArea[1].centerX(),
            shopArea[1].centerY(), Graphics.VCENTER | Graphics.HCENTER);
    middlePainter.drawString(g, restData.getCoupon() + "",
            shopArea[2].centerX(),
            shopArea[2].centerY(), Graphics.VCENTER | Graphics.HCENTER);
}

/**
 * Computes what the selected material's slider may reach with the remaining gold. The cost of the
 * other three pending amounts is reserved first. For example, with gold 1000, prices 10/20/5/50,
 * pending 0/10/0/0 and material 0 selected, 200 is reserved and the maximum is 800 / 10 = 80.
 */
public void buyFoodMaterial() {
    menuMatPrice = 0;
    menuMatPrice2 = 0;
    for (int i = 0; i < 4; i++) {
        if (SelectMenuMatId != i) {
            menuMatPrice += foodMatNum[i].getValue() * MaterialShop.datas[i].Price;
        }
        menuMatPrice2 += foodMatNum[i].getValue() * MaterialShop.datas[i].Price;
    }
    // Integer division drops any remainder that cannot buy a whole unit.
    menuCurMaxNum = (restData.getGold() - menuMatPrice)/ MaterialShop.datas[SelectMenuMatId].Price ;
    // Caps the holding at 9999. With 9950 owned, a maximum of 80 becomes 49.
    if (menuCurMaxNum + restData.foodMaterial[SelectMenuMatId] >= 9999) {
        menuCurMaxNum = 9999 - restData.foodMaterial[SelectMenuMatId];
    }
    // With no gold, nothing can be bought, whatever the other terms give.
    if( restData.getGold()<=0){
    	menuCurMaxNum = 0;
    }
}

/**
 * Works like buyFoodMaterial for the four entries of adPayNum. The amounts are summed directly as
 * gold and coupon costs, with no unit price. The totals of the other entries are reserved from
 * each balance.
 */
public void PayMaterial() {
    PayGoldPrice = 0;
    PayGoldPrice2 = 0;
    PayCouPonPrice = 0;
    PayCouPonPrice2 = 0;
    for (int i = 0; i < 4; i++) {
        if (SelectPayMatId != i) {
            PayGoldPrice += adPayNum[i][0].getValue();
            PayCouPonPrice += adPayNum[i][1].getValue();
        }
        PayGoldPrice2 += adPayNum[i][0].getValue();
        PayCouPonPrice2 += adPayNum[i][1].getValue();
    }
    // For example, with gold 2000 and 500 reserved by the other entries, up to 1500 gold may go to
    // the selected one.
    PayGoldCurMaxNum = restData.getGold() - PayGoldPrice;
    PayCouPonCurMaxNum = restData.getCoupon() - PayCouPonPrice;
    // Each maximum is capped independently: 500000 for gold and 1000 for coupons.
    if(PayGoldCurMaxNum>500000){
    	 PayGoldCurMaxNum = 500000;
    }
    if(PayCouPonCurMaxNum>1000){
    	PayCouPonCurMaxNum = 1000;
    }
    
    // A balance of zero or less forces its maximum to 0.
    if( restData.getGold()<=0){
    	PayGoldCurMaxNum = 0;
    }
    if( restData.getCoupon()<=0){
    	PayCouPonCurMaxNum = 0;
    }
}

	/*
	 * Runs the restaurant heads-up display as a state machine. The integer state picks which panel
	 * paintHUD draws over the game UI, and touch handlers such as caseGift and caseOffLineReWard move
	 * between panels through setState. Each panel lays itself out from a collision-area array, so
	 * every index in rewardRect, friendUiRect, giftArea and offLineArea is tied to one widget. The
	 * friend-cafe panel shows another player's profile from MainInternet, and the offline panel shows
	 * summary numbers held in fields. showBesiness deals four random cards, then opens state 16 or
	 * starts a tutorial.
	 */
	// inform:
	/*
	 * Static, so every instance paints the same inform layer. It is painted before the state
	 * panel, so it sits underneath it.
	 */
	// state:
	/*
	 * Selects the panel paintHUD draws. 0 is the plain game UI; values without a case, such as 3
	 * or 20, draw only the overlays.
	 */
	// gameui2: friendcafe
	// putbutId:
	/*
	 * Index of the pressed friend-cafe button, which is painted at 0.95 scale. -1 matches no
	 * button.
	 */
	// isPaid:
	/*
	 * Static gift flags shared by all instances. isPaid switches the gift button's label and
	 * action, and isObtainGift stops caseGift from granting the items a second time.
	 */
	// totleRevenue:
	/*
	 * Offline summary numbers read by drawOffLineReward. Each menuSell row holds a food frame id
	 * followed by two counts.
	 */
	// isPlayTutorial8:
	/*
	 * Decides, at the end of showBesiness, whether to open state 16 at once or start tutorial 8
	 * first.
	 */
	// giftNum:
	/*
	 * Counts printed under gift areas 2 to 6, in that order.
	 */
	// besinPoker:
	/*
	 * Four cards of three ints each. [0] is 1 for a decoration card or 0 for a food card, [1] is a
	 * Forniture_decorate.datas index or a food id, and [2] starts at 0.
	 */

	/**
	 * Draws in layers: the inform layer, then the state's panel, then the event overlay, then the
	 * fairy animations, so each later layer sits on top. Most states first draw the game UI and
	 * cover it with a half-transparent black 2048 by 2048 fill to dim it. States 4 and 19 replace
	 * the game UI entirely, and state 12 dims it with no panel on top.
	 */
	@Override
	public void paintHUD(Graphics g) {

		inform.paint(g);

		switch (state) {
		case STATE_RUN:
			drawGameUI(g);
			break;
		case STATE_MENU:
			drawGameUI(g);
			g.setColor2D(0, 0, 0, 0.5f);
			g.fillRect(0, 0, 2048, 2048);
			drawMenu(g);
			break;
		case STATE_SHOP:
			drawGameUI(g);
			g.setColor2D(0, 0, 0, 0.5f);
			g.fillRect(0, 0, 2048, 2048);
			drawShop(g);
			break;

		case STATE_PUTDESK:
			drawPutDesk(g);
			break;
		case STATE_SETTING:
			drawGameUI(g);
			g.setColor2D(0, 0, 0, 0.5f);
			g.fillRect(0, 0, 2048, 2048);
			drawSetting(g);
			break;
		case STATE_HELP:
			drawGameUI(g);
			g.setColor2D(0, 0, 0, 0.5f);
			g.fillRect(0, 0, 2048, 2048);
			drawHelp(g);
			break;
		case STATE_STAFF:
			drawGameUI(g);
			g.setColor2D(0, 0, 0, 0.5f);
			g.fillRect(0, 0, 2048, 2048);
			drawStaff(g);
			break;
		case STATE_AD:
			drawGameUI(g);
			g.setColor2D(0, 0, 0, 0.5f);
			g.fillRect(0, 0, 2048, 2048);
			drawAd(g);
			break;
		case STATE_DETAIL:
			drawGameUI(g);
			g.setColor2D(0, 0, 0, 0.5f);
			g.fillRect(0, 0, 2048, 2048);
			drawDetails(g);
			break;
		case STATE_ACHIEVE:
			drawGameUI(g);
			g.setColor2D(0, 0, 0, 0.5f);
			g.fillRect(0, 0, 2048, 2048);
			drawAchieve(g);
			break;
		case STATE_TASK:
			drawGameUI(g);
			g.setColor2D(0, 0, 0, 0.5f);
			g.fillRect(0, 0, 2048, 2048);
			drawTask(g);
			break;
		case STATE_FINISHGOLD:
			drawGameUI(g);
			g.setColor2D(0, 0, 0, 0.5f);
			g.fillRect(0, 0, 2048, 2048);
			break;
		case STATE_REWARD:
			drawGameUI(g);
			g.setColor2D(0, 0, 0, 0.5f);
			g.fillRect(0, 0, 2048, 2048);
			drawReward(g);
			break;
		case STATE_UNLOCKMENU:
			drawGameUI(g);
			g.setColor2D(0, 0, 0, 0.5f);
			g.fillRect(0, 0, 2048, 2048);
			drawMenuUnlock(g);
			break;
		case STATE_GRADE:
			drawGameUI(g);
			g.setColor2D(0, 0, 0, 0.5f);
			g.fillRect(0, 0, 2048, 2048);
			drawGrade(g);
			break;
		case STATE_BUSIN:
			drawGameUI(g);
			g.setColor2D(0, 0, 0, 0.5f);
			g.fillRect(0, 0, 2048, 2048);
			drawBesiness(g);
			break;
		case STATE_GIFT:
			drawGameUI(g);
			g.setColor2D(0, 0, 0, 0.5f);
			g.fillRect(0, 0, 2048, 2048);
			drawGift(g);
			break;
		case STATE_OFFLINEREWARD:
			drawGameUI(g);
			g.setColor2D(0, 0, 0, 0.5f);
			g.fillRect(0, 0, 2048, 2048);
			drawOffLineReward(g);
			break;
		case STATE_FriendCafe:// friendcafe
			drawFriendCafe(g);
			break;
		case STATE_RANK:
			drawGameUI(g);
			g.setColor2D(0, 0, 0, 0.5f);
			g.fillRect(0, 0, 2048, 2048);
			drawRank(g);
			break;
		case STATE_MESSAGE:
			drawGameUI(g);
			g.setColor2D(0, 0, 0, 0.5f);
			g.fillRect(0, 0, 2048, 2048);

			drawMessage(g);
			break;
		case STATE_FRIEND:
			drawGameUI(g);
			g.setColor2D(0, 0, 0, 0.5f);
			g.fillRect(0, 0, 2048, 2048);
			drawFirend(g);
			break;
		default:
			break;
		}

		// The event overlay is drawn whatever the state, above the panel.
		if (ShowEvent) {
			drawGameEvent(g);
		}

		fairyAniManager.paint(g);
	}

	/**
	 * Layout is by friendUiRect index: 0 to 3 are buttons using frames 68 to 71, 4 the total
	 * score, 5 the hot points, 6 the name, 7 the nick, 8 the head icon, 9 the mood icon and 10 the
	 * add-friend button.
	 */
	private void drawFriendCafe(Graphics g) {
		gameui2.getFrame(67).paint(g);
		// Buttons 0 and 1 are drawn before the profile. Button 1 is drawn again by the later loop
		// over 1 to 3.
		for (int i = 0; i <= 1; i++) {
			if (putbutId == i) {

				gameui2.getFrame(i + 68).paintFrame(g, friendUiRect[i].centerX(), friendUiRect[i].centerY(), 0, true,
						0.95f, 0.95f);
			} else {

				gameui2.getFrame(i + 68).paintFrame(g, friendUiRect[i].centerX(), friendUiRect[i].centerY());
			}
		}
		// user_sex picks head action 1 or 0, and user_icon picks the frame inside that action.
		if (MainInternet.instance.friendMessage.user_sex) {
			SourceManager.instance.HeadIcon.getAction(1)
					.getFrameId(MainInternet.instance.friendMessage.user_icon)
					.paintFrame(g, friendUiRect[8].centerX(), friendUiRect[8].centerY());
		} else {
			SourceManager.instance.HeadIcon.getAction(0)
					.getFrameId(MainInternet.instance.friendMessage.user_icon)
					.paintFrame(g, friendUiRect[8].centerX(), friendUiRect[8].centerY());
		}

		middlePainter.setTrueTypeSize(Global.fontFree, 22);
		drawString(g, "" + MainInternet.instance.friendMessage.name, friendUiRect[6].x, friendUiRect[6].centerY(),
				friendUiRect[6].width);
		middlePainter.setTrueTypeSize(Global.fontFree, 18);
		drawString2(g, "" + MainInternet.instance.friendMessage.user_nick, friendUiRect[7].x, friendUiRect[7].centerY(),
				friendUiRect[7].width, 0xff464646, 0xffffffff);
		middlePainter.setTrueTypeSize(Global.fontFree, 22);

		// Hot points show 0 unless isSelfFriend finds the viewed user among the player's friends.
		int hots = 0;
		User u = MainInternet.instance.isSelfFriend(MainInternet.instance.friendMessage.user_id);
		if (u != null) {
			hots = u.hot_point;
		}
		middlePainter.drawString(g, "" + hots, friendUiRect[5].x, friendUiRect[5].centerY(), 6, 0xff464646,
				0xffffffff);

		// Total = score + like - dislike; for score 50, like 3 and dislike 1 it is 52.
		int allscore = -MainInternet.instance.friendMessage.dislike + MainInternet.instance.friendMessage.like
				+ MainInternet.instance.friendMessage.score;
		int icon = MainInternet.instance.getModeIconIndex(allscore);

		if (icon < 0) { // 心情值偏小
			icon = 0;
		} else if (icon > 29) {
			icon = 29;
		}
		// After clamping to 0..29, the tens digit picks the head action (offset by 2) and the
		// units digit picks the frame: icon 17 uses action 3, frame 7.
		int catId = icon / 10;
		int id = icon % 10;
		SourceManager.instance.HeadIcon.getAction(catId + 2).getFrameId(id).paintFrame(g, friendUiRect[9].centerX(),
				friendUiRect[9].centerY());

		middlePainter.drawString(g, "" + allscore, friendUiRect[4].x, friendUiRect[4].centerY(), 6, 0xff464646,
				0xffffffff);

		for (int i = 1; i <= 3; i++) {
			if (putbutId == i) {

				gameui2.getFrame(i + 68).paintFrame(g, friendUiRect[i].centerX(), friendUiRect[i].centerY(), 0, true,
						0.95f, 0.95f);
			} else {

				gameui2.getFrame(i + 68).paintFrame(g, friendUiRect[i].centerX(), friendUiRect[i].centerY());
			}
		}
		if (putbutId == 10) {
			gameui2.getFrame(100).paintFrame(g, friendUiRect[10].centerX(), friendUiRect[10].centerY(), true, 0.95f);
		} else {
			gameui2.getFrame(100).paintFrame(g, friendUiRect[10].centerX(), friendUiRect[10].centerY());
		}
		// Setting the graphics colour to grey and repainting a button over itself tints it grey.
		// The colour goes back to white afterwards so later frames are not tinted.
		if (MainInternet.instance.friendMessage.isAddFiend) {
			g.setColor(0.5f, 0.5f, 0.5f, 1);
			gameui2.getFrame(100).paintFrame(g, friendUiRect[10].centerX(), friendUiRect[10].centerY());
			g.setColor(1, 1, 1, 1);
		}

		// Once a comment has been made, both the like and dislike buttons are greyed.
		if (MainInternet.instance.friendMessage.isComment) {
			g.setColor(0.5f, 0.5f, 0.5f, 1);
			for (int i = 2; i <= 3; i++) {
				if (putbutId == i) {

					gameui2.getFrame(i + 68).paintFrame(g, friendUiRect[i].centerX(), friendUiRect[i].centerY(), 0,
							true, 0.95f, 0.95f);
				} else {

					gameui2.getFrame(i + 68).paintFrame(g, friendUiRect[i].centerX(), friendUiRect[i].centerY());
				}
			}
			g.setColor(1, 1, 1, 1);
		}
		// 点赞上限以及个人点赞
		middlePainter.drawString(g,
				"" + MainInternet.instance.userMessage.like + "/" + MainInternet.instance.userMessage.like_limit,
				friendUiRect[3].centerX(), 22 + friendUiRect[3].centerY(), 3, 0xff464646, 0xffffffff);
		middlePainter.drawString(g,
				"" + MainInternet.instance.userMessage.dislike + "/" + MainInternet.instance.userMessage.dislike_limit,
				friendUiRect[2].centerX(), 22 + friendUiRect[2].centerY(), 3, 0xff464646, 0xffffffff);

		// When like equals like_limit, both buttons and both count labels are repainted in grey.
		if (MainInternet.instance.userMessage.like == MainInternet.instance.userMessage.like_limit) {
			g.setColor(0.5f, 0.5f, 0.5f, 1);
			for (int i = 2; i <= 3; i++) {
				if (putbutId == i) {

					gameui2.getFrame(i + 68).paintFrame(g, friendUiRect[i].centerX(), friendUiRect[i].centerY(), 0,
							true, 0.95f, 0.95f);
				} else {

					gameui2.getFrame(i + 68).paintFrame(g, friendUiRect[i].centerX(), friendUiRect[i].centerY());
				}
			}
			g.setColor(1, 1, 1, 1);
			middlePainter.setColor2D(g, 0.5f, 0.5f, 0.52f, 1);
			middlePainter.drawString(g,
					"" + MainInternet.instance.userMessage.like + "/" + MainInternet.instance.userMessage.like_limit,
					friendUiRect[3].centerX(), 22 + friendUiRect[3].centerY(), 3, 0xff464646, 0xffffffff);
			middlePainter.setColor2D(g, 0.5f, 0.5f, 0.52f, 1);
			middlePainter.drawString(g, "" + MainInternet.instance.userMessage.dislike + "/"
					+ MainInternet.instance.userMessage.dislike_limit, friendUiRect[2].centerX(),
					22 + friendUiRect[2].centerY(), 3, 0xff464646, 0xffffffff);
		}

	}

	private void drawOffLineReward(Graphics g) {
		// Linear filtering smooths the stretched nine-patch background. Nearest filtering is
		// restored for the frames drawn after it.
		gameui.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		gameui.getFrame(165).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1f);
		gameui.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);

		// Frame 109 at offLineArea[0] is the close button that caseOffLineReWard tests.
		gameui.getFrame(109).paintFrame(g, offLineArea[0].centerX(), offLineArea[0].centerY());

		middlePainter.setTrueTypeSize(Global.fontFree, 30);
		middlePainter.drawString(g, Lan.rewardStr[2], offLineArea[1].x, offLineArea[1].centerY(), 6, 0xff464646,
				0xffffffff);

		middlePainter.setTrueTypeSize(Global.fontFree, 28);
		middlePainter.drawString(g, Lan.offLineTitle[0], offLineArea[19].x, offLineArea[19].centerY(), 6, 0xff464646,
				0xffffffff);
		middlePainter.drawString(g, Lan.offLineTitle[1], offLineArea[20].x, offLineArea[20].centerY(), 6, 0xff464646,
				0xffffffff);
		middlePainter.drawString(g, Lan.offLineTitle[2], offLineArea[21].x, offLineArea[21].centerY(), 6, 0xff464646,
				0xffffffff);

		middlePainter.setTrueTypeSize(Global.fontFree, 25);

		// Revenue is drawn green with a plus sign, manyiDu white with a plus, and salary red with
		// a minus, each right-aligned to its area.
		middlePainter.setColor2D(g, 0, 1, 0, 1);
		middlePainter.drawString(g, "+" + totleRevenue, offLineArea[22].right(), offLineArea[22].centerY(), 10);

		middlePainter.setColor2D(g, 1, 1, 1, 1);
		middlePainter.drawString(g, "+" + manyiDu, offLineArea[23].right(), offLineArea[23].centerY(), 10);
		middlePainter.setColor2D(g, 1, 0, 0, 1);
		middlePainter.drawString(g, "-" + salary, offLineArea[24].right(), offLineArea[24].centerY(), 10);

		// Reset to white so the table text below is not tinted red.
		middlePainter.setColor2D(g, 1, 1, 1, 1);

		middlePainter.setTrueTypeSize(Global.fontFree, 20);
		middlePainter.drawString(g, Lan.offLineTitle[3], offLineArea[2].centerX(), offLineArea[2].centerY(), 3);
		middlePainter.drawString(g, Lan.offLineTitle[0], offLineArea[3].centerX(), offLineArea[3].centerY(), 3);
		// Row i uses icon area 4+i and text areas 9+2i and 10+2i; row 2 uses areas 6, 13 and 14.
		// Column 0 of each row is a food frame id, drawn at 0.6 scale.
		for (int i = 0; i < menuSell.length; i++) {
			int id = menuSell[i][0];
			SourceManager.instance.FoodIcon.getFrame(id).paintFrame(g, offLineArea[4 + i].centerX(),
					offLineArea[4 + i].centerY(), 0, true, 0.6f, 0.6f);
			middlePainter.drawString(g, "" + menuSell[i][1], offLineArea[9 + i * 2].centerX(),
					offLineArea[9 + i * 2].centerY(), 3);
			middlePainter.drawString(g, "" + menuSell[i][2], offLineArea[10 + i * 2].centerX(),
					offLineArea[10 + i * 2].centerY(), 3);

		}
	}

	/**
	 * Any touch outside the close button is ignored, and the panel stays open.
	 */
	private void caseOffLineReWard(float x, float y) {
		if (offLineArea[0].contains(x, y)) {
			setState(STATE_RUN);
		}

	}

	private void showGift() {
		setState(STATE_GIFT);
	}

	/**
	 * giftArea indices: 1 is the buy or obtain button, 2 to 6 are item slots drawn over frame 50,
	 * and 7 is the close button.
	 */
	private void drawGift(Graphics g) {
		gameui.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		gameui.getFrame(164).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1);

		middlePainter.setTrueTypeSize(Global.fontFree, 35);
		middlePainter.drawString(g, Lan.rewardStr[1], rewardRect[0].centerX(), rewardRect[0].centerY() + 20, 3,
				0xff464646, 0xffffffff);

		gameui2.getFrame(50).paintFrame(g, giftArea[2].centerX(), giftArea[2].centerY());
		gameui.getFrame(127).paintFrame(g, giftArea[2].centerX(), giftArea[2].centerY(), 0, true, 1.2f, 1.2f);

		gameui2.getFrame(50).paintFrame(g, giftArea[3].centerX(), giftArea[3].centerY());
		SourceManager.instance.FoodIcon.getAction(1).getFrameId(1).paintFrame(g, giftArea[3].centerX(),
				giftArea[3].centerY(), 0, true, 1.22f, 1.26f);
		
		
		gameui2.getFrame(50).paintFrame(g, giftArea[4].centerX(), giftArea[4].centerY());
		SourceManager.instance.FoodIcon.getAction(2).getFrameId(1).paintFrame(g, giftArea[4].centerX(),
				giftArea[4].centerY());
		
		gameui2.getFrame(50).paintFrame(g, giftArea[5].centerX(), giftArea[5].centerY());
		SourceManager.instance.FoodIcon.getAction(0).getFrameId(2).paintFrame(g, giftArea[5].centerX(),
				giftArea[5].centerY());
		
		gameui2.getFrame(50).paintFrame(g, giftArea[6].centerX(), giftArea[6].centerY());
		SourceManager.instance.decFlag.getAction(0).getFrameId(0).paintFrame(g, giftArea[6].centerX(),
				giftArea[6].centerY());

		middlePainter.setTrueTypeSize(Global.fontFree, 25);

		for (int i = 2; i <= 6; i++) {
			middlePainter.drawString(g, "x" + giftNum[i - 2], giftArea[i].centerX(), giftArea[i].bottom() + 10, 17,
					0xff464646, 0xffffffff);
		}

		// The button label follows the static isPaid flag.
		if (!isPaid) {

			middlePainter.drawString(g, Lan.butStr[3], giftArea[1].centerX(), giftArea[1].centerY(), 3, 0xff464646,
					0xffffffff);
		} else {
			middlePainter.drawString(g, Lan.obtain, giftArea[1].centerX(), giftArea[1].centerY(), 3, 0xff464646,
					0xffffffff);
		}
		g.setColor(1, 1, 1, 1);

		gameui.getFrame(109).paintFrame(g, giftArea[7].centerX(), giftArea[7].centerY());
	}

	/**
	 * The buy branch only requests purchase 6 through the handler and leaves the panel open; it
	 * does not change isPaid. Once paid, the first click grants a wall, a floor, two desks of type
	 * 4 and two decorations of type 0, sets isObtainGift, closes the panel and calls rewardStaff.
	 * Later clicks with both flags set do nothing.
	 */
	private void caseGift(float x, float y) {
		if (giftArea[7].contains(x, y)) {
			setState(STATE_RUN);
			DSound.play("Click.ogg");
		} else if (giftArea[1].contains(x, y)) {
			if (!isPaid) {
				RestMain.instance.handler.buy(6);
				DSound.play("Click.ogg");
			} else if (isPaid && !isObtainGift) {
				isPaid = true;
				isObtainGift = true;
				DSound.play("Click.ogg");
				restData.addWall(1);
				restData.addFloor(1);
				restData.addDesk(4);
				restData.addDesk(4);
				restData.addDec(0);
				restData.addDec(0);
				setState(STATE_RUN);
				baseMapManager.peronHandler.rewardStaff();
			}
		}
	}

	/**
	 * Does nothing in a friend's cafe. The deal depends on how many foods getBesinFood returns.
	 * None gives four decoration cards. One gives three decorations with the food in slot 3. Two
	 * or more give two of each kind in shuffled slots.
	 */
	public void showBesiness() {
		if(isFriendCafe()){
			return;
		}
		int openFoodNum = 0;
		int[] poke = { 4, 3 };
		// Array.newInstance builds a zero-filled int[4][3], so any field not set below stays 0.
		besinPoker = (int[][]) Array.newInstance(int.class, poke);
		int[] openFood = foodManager.getBesinFood();
		if (openFood.length <= 0) {
			openFoodNum = 0;
		} else if (openFood.length == 1) {
			openFoodNum = 1;
		} else if (openFood.length >= 2) {
			openFoodNum = 2;
		}

		if (openFoodNum == 0) {
			for (int i = 0; i < 4; i++) {
				besinPoker[i][0] = POKER_DEC;
				besinPoker[i][1] = Tool.getRandom(Forniture_decorate.datas.length);
				besinPoker[i][2] = 0;

			}
		} else if (openFoodNum == 1) {
			for (int i = 0; i < 3; i++) {
				besinPoker[i][0] = POKER_DEC;
				besinPoker[i][1] = Tool.getRandom(Forniture_decorate.datas.length);
				besinPoker[i][2] = 0;
			}
			besinPoker[3][0] = POKER_MENU;
			besinPoker[3][1] = openFood[0];
			besinPoker[3][2] = 0;

		} else {
			// two decoration cards and two food cards, shuffled
			int[] cards = new int[4];
			cards[1] = POKER_DEC;
			cards[2] = POKER_DEC;

			// Eight random swaps shuffle the card kinds. The same loop shuffles openFood in place,
			// so the two food cards receive random foods. A swap where r1 equals r2 leaves the
			// array unchanged.
			for (int i = 0; i < cards.length * 2; i++) {
				int r1 = Tool.getRandom(cards.length);
				int r2 = Tool.getRandom(cards.length);

				int temp = cards[r1];
				cards[r1] = cards[r2];
				cards[r2] = temp;
				int r3 = Tool.getRandom(openFood.length);
				int r4 = Tool.getRandom(openFood.length);

				int temp2 = openFood[r3];
				openFood[r3] = openFood[r4];
				openFood[r4] = temp2;

			}

			// it counts the food cards placed so far. Exactly two cards are 0, so only openFood[0]
			// and openFood[1] are read, which a length of at least two allows.
			int it = 0;
			for (int i = 0; i < cards.length; i++) {
				if (cards[i] == POKER_DEC) {
					besinPoker[i][0] = POKER_DEC;
					besinPoker[i][1] = Tool.getRandom(Forniture_decorate.datas.length);
				} else {
					besinPoker[i][0] = POKER_MENU;
					besinPoker[i][1] = openFood[it];
					it++;
				}
				besinPoker[i][2] = 0;
			}

		}

		// If tutorial 8 has already played, the dealt cards go straight to state 16; otherwise the
		// tutorial is started instead.
		if(isPlayTutorial8){
			setState(STATE_BUSIN);
		}else{
			startTutorial8();
		}
	}

	/*
	 * Draws the restaurant's business board and starts the grading sequence. drawBesiness paints the
	 * panel backdrop, then four placards from besinPoker, each either an empty card or a filled one
	 * drawn by DrawBesinAdapter, and finally the gold, coupon and label text. DrawBesinAdapter lays
	 * out one placard at an offset, placing every element at a shopFrameRect centre shifted by that
	 * offset, so one layout serves all four slots. showGrade zeroes the grading arrays and progress
	 * counters before asking the player to confirm, so each grading starts from clean values.
	 */
	/*
	 * Acts as a SubSys and a RestTimeListener; the drawing methods read the shared gameui, gameui2,
	 * businRect and shopFrameRect, so these must be loaded before anything is painted.
	 */
	// besinPoker:
	//四个蛋糕的信息
	// businRect:
	/*
	 * Slots 1 and 2 anchor the gold and coupon values, 3 to 6 the four placards, and 8 to 10 the
	 * labels and icon.
	 */
	// gameui, gameui2:
	//界面两个动画源
	// shopFrameRect:
	// Frame框绘制属性
	// lv1Select:
	/*
	 * Starts at -1, and showGrade sets it back to -1 each time grading begins.
	 */
	// gradeAniPro:
	//过关动画实际进度
	// curGradePro:
	//当前过关需要显示的进度
	// menuScore:
	/*
	 * menuScore, gradeScore, synGradeScore, tp and tempTp are all cleared in showGrade, so no
	 * value carries over from one grading to the next.
	 */
	// synGradeScore:
	//同步后的评分

	//绘制菜单框
	private void drawBesiness(Graphics g) {
		// 菜单底板
		gameui.getFrame(160).paintNinePatch(g,
				Global.halfHUDW, Global.halfHUDH, 1f);
		// 绘制四个立牌，未占用的位置画空牌
		if(besinPoker[0][2]==0){
			// Placard row i is drawn at businRect[i + 3], so row 0 lands in slot 3 and row 3 in
			// slot 6; a zero in column 2 marks an empty slot.
			gameui2.getFrame(49).paintFrame(g, businRect[3].centerX(), businRect[3].centerY());
		}else{
			this.DrawBesinAdapter(g, besinPoker[0], businRect[3].centerX(), businRect[3].centerY());
		}
		if(besinPoker[1][2]==0){
			gameui2.getFrame(49).paintFrame(g, businRect[4].centerX(), businRect[4].centerY());
		}else{
			this.DrawBesinAdapter(g, besinPoker[1], businRect[4].centerX(), businRect[4].centerY());
		}
		if(besinPoker[2][2]==0){
			gameui2.getFrame(49).paintFrame(g, businRect[5].centerX(), businRect[5].centerY());
		}else{
			this.DrawBesinAdapter(g, besinPoker[2], businRect[5].centerX(), businRect[5].centerY());
		}
		if(besinPoker[3][2]==0){
			gameui2.getFrame(49).paintFrame(g, businRect[6].centerX(), businRect[6].centerY());
		}else{
			this.DrawBesinAdapter(g, besinPoker[3], businRect[6].centerX(), businRect[6].centerY());
		}
		// Text size is set again before each group of strings, because the setting persists on
		// middlePainter between calls.
		middlePainter.setTrueTypeSize(Global.fontItalicFree,20);
		middlePainter.drawString(g, restData.getGold()+"", businRect[1].centerX(), businRect[1].centerY() ,
				3,0xFF464646,-1);
		middlePainter.drawString(g, restData.getCoupon()+"", businRect[2].centerX(), businRect[2].centerY() ,
				3,0xFF464646,-1);
		gameui2.getFrame(48).paintFrame(g, businRect[9].centerX(), businRect[9].centerY() );
		middlePainter.setTrueTypeSize(Global.fontItalicFree,25);
		middlePainter.drawString(g, Lan.putDecItem[3]+ "", businRect[10].x, businRect[10].centerY(),
				6, 0x44000000, -1);
		middlePainter.setTrueTypeSize(Global.fontFree,35);
		middlePainter.drawString(g, Lan.putDecItem[4]
					,businRect[8].centerX(),businRect[8].centerY(), 
					3, 0x44000000, -1);
	}
	// 绘制单个立牌：data[0] 为类型，data[1] 为编号，data[2] 为状态（2 表示已完成）
	public void DrawBesinAdapter(Graphics g,int[] data,float x,float y){
		// Frame 13 is the placard background; everything after it is placed at shopFrameRect
		// centres plus (x, y).
		gameui.getFrame(13).paintFrame(g, x, y);
		middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);
		if (data[0] == POKER_MENU) {// 食物
			middlePainter.setColor2D(g, 0xFF464646);
			// data[1] indexes Menu.datas for food and Forniture_decorate.datas for items, so it
			// must be within the range of the table that data[0] selects.
			middlePainter.drawString(g, Menu.datas[data[1]].Name, shopFrameRect[0].centerX()+x, shopFrameRect[0].centerY()+y, 3);
			gameui2.getFrame(50).paintFrame(g, shopFrameRect[9].centerX() +x,shopFrameRect[9].centerY() + y-2);
			SourceManager.instance.FoodIcon.getFrame(data[1]).paintFrame(g,
					shopFrameRect[9].centerX() +x, shopFrameRect[9].centerY() + y);
			gameui.getFrame(16).paintFrame(g,
					shopFrameRect[2].centerX() + x-5, shopFrameRect[2].centerY() + y);
			middlePainter.setColor2D(g, 0xFF464646);
			middlePainter.drawString(g, Menu.datas[data[1]].UpLv1 + "", shopFrameRect[3].centerX()+x, shopFrameRect[3].centerY() +y,
					3);
			// A finished placard paints the button, then paints it again under a half-transparent
			// black tint to dim it, and writes the finished label instead of the buy label.
			if (data[2] == 2) {
				gameui.getFrame(17).paintFrame(g,
						shopFrameRect[6].centerX() + x, shopFrameRect[6].centerY() + y-0.5f);
				g.setColor(0, 0, 0, 0.5f);
				gameui.getFrame(17).paintFrame(g,
						shopFrameRect[6].centerX() + x, shopFrameRect[6].centerY() + y-0.5f);
				middlePainter.setColor2D(g, -1);
				middlePainter.drawString(g, Lan.finish, shopFrameRect[6].centerX()+x, shopFrameRect[6].centerY()+y,
						3);
				// Restores opaque white so the tint does not carry into later frames.
				g.setColor(1f, 1f, 1f, 1f);
			} else {
				middlePainter.setColor2D(g, -1);
				gameui.getFrame(17).paintFrame(g,
						shopFrameRect[6].centerX() + x, shopFrameRect[6].centerY() + y-0.5f);
				middlePainter.drawString(g, Lan.buy[0], shopFrameRect[6].centerX()+x, shopFrameRect[6].centerY()+y,
						3);
			}
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
			middlePainter.setColor2D(g, 0xFF464646);
			middlePainter.drawString(g,Lan.putDecItem[5],shopFrameRect[6].centerX()+x,shopFrameRect[8].y+y,3);
		} else if (data[0] == POKER_DEC) {// 道具
			middlePainter.setColor2D(g, 0xFF464646);
			middlePainter.drawString(g, Forniture_decorate.datas[data[1]].Name, shopFrameRect[0].centerX()+x, shopFrameRect[0].centerY()+y, 3);
			// The currency icon depends on CurrencyType; only type 2 also gets the backdrop behind
			// the item picture, and other types get no currency icon.
			if(Forniture_decorate.datas[data[1]].CurrencyType==RestData.SPEND_TYPE_GOLD){
				gameui.getFrame(16).paintFrame(g,
						shopFrameRect[2].centerX() + x-5, shopFrameRect[2].centerY() + y);
			}else if(Forniture_decorate.datas[data[1]].CurrencyType==RestData.SPEND_TYPE_COUPON){
				gameui2.getFrame(50).paintFrame(g, shopFrameRect[9].centerX() +x,shopFrameRect[9].centerY() + y-2);
				gameui.getFrame(15).paintFrame(g,
						shopFrameRect[2].centerX() + x-5, shopFrameRect[2].centerY() + y);
			}
			// The decoration picture is chosen by frame index data[1] within action 0.
			SourceManager.instance.decFlag.getAction(0).getFrameId(data[1])
					.paintFrame(g,shopFrameRect[9].centerX() +x, shopFrameRect[9].centerY() + y);
			middlePainter.setColor2D(g, 0xFF464646);
			middlePainter.drawString(g, Forniture_decorate.datas[data[1]].Price + "",
					shopFrameRect[3].centerX()+x, shopFrameRect[3].centerY() +y,
					3);
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 15);
			middlePainter.setColor2D(g, 0xFF464646);
			middlePainter.drawString(g, Lan.decProper[0], shopFrameRect[4].centerX()+x, shopFrameRect[4].centerY() +y, 
					3);
			middlePainter.setColor2D(g, 0xFF464646);
			middlePainter.drawString(g, Lan.decProper[1], shopFrameRect[5].centerX()+x, shopFrameRect[5].centerY() +y, 
					3);
			// Both bars are first drawn dimmed as empty tracks, then redrawn undimmed under a clip
			// to show the filled share.
			g.setColor(0, 0, 0, 0.5f);
			gameui.getFrame(19).paintFrame(g,shopFrameRect[7].centerX() +x, shopFrameRect[7].centerY() + y);
			gameui.getFrame(18).paintFrame(g,shopFrameRect[8].centerX() +x, shopFrameRect[8].centerY() + y);
			g.setColor(1f, 1f, 1f, 1f);
			// 按舒适度和装饰度比例裁剪进度条
			float start=shopFrameRect[7].x+x;
			// The fill ends at the Comfort share of the bar width, e.g. a width of 200 and a
			// Comfort of 30 give end = start + 60, so only the left 60 pixels are drawn bright.
			float end=shopFrameRect[7].width*Forniture_decorate.datas[data[1]].Comfort/100.0f+shopFrameRect[7].x+x;
			this.setClip(g, start, y,end, 500);
			gameui.getFrame(19).paintFrame(g,shopFrameRect[7].centerX() +x, shopFrameRect[7].centerY() + y);
			// Resets the clip to the full screen; without this the second bar and the button would
			// be cut off.
			g.setClipF(0, 0, Global.scrWidth, Global.scrHeight);
			start=shopFrameRect[8].x+x;
			end=shopFrameRect[8].width*Forniture_decorate.datas[data[1]].Decorate/100.0f+shopFrameRect[8].x+x;
			this.setClip(g, start, y, end, 500);
			gameui.getFrame(18).paintFrame(g,shopFrameRect[8].centerX() +x, shopFrameRect[8].centerY() + y);
			g.setClipF(0, 0, Global.scrWidth, Global.scrHeight);
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);
			middlePainter.setColor2D(g, -1);
			if (data[2] == 2) {
				gameui.getFrame(17).paintFrame(g,
						shopFrameRect[6].centerX() + x, shopFrameRect[6].centerY()+ y-0.5f);
				g.setColor(0, 0, 0, 0.5f);
				gameui.getFrame(17).paintFrame(g,
						shopFrameRect[6].centerX() + x, shopFrameRect[6].centerY()+ y-0.5f);
				middlePainter.setColor2D(g, -1);
				middlePainter.drawString(g, Lan.finish, shopFrameRect[6].centerX()+x,
					shopFrameRect[6].centerY()+y, 3);
				g.setColor(1f, 1f, 1f, 1f);
			} else {
				gameui.getFrame(17).paintFrame(g,
						shopFrameRect[6].centerX() + x, shopFrameRect[6].centerY()+ y-0.5f);
				middlePainter.setColor2D(g, -1);
				middlePainter.drawString(g, Lan.buy[0], shopFrameRect[6].centerX()+x,
					shopFrameRect[6].centerY()+y, 3);
			}
		}
	}
	/**
	 * 清空评分数据并弹出评分提示，确认后进入评分状态
	 */
	public void showGrade() {
		// In a friend's cafe it returns at once, leaving every grading value and the state
		// unchanged.
		if (isFriendCafe()) {
			return;
		}
		// Both progress counters go back to zero so the grading animation replays from the start.
		this.gradeAniPro = 0;
		this.curGradePro = 0;
		lv1Select = -1;
		for (int i=0;i<tp.length;i++) {
			tp[i] = 0;
		}
		for (int i=0;i<tempTp.length;i++) {
			tempTp[i] = 0;
		}
		for (int i = 0; i < menuScore.length; i++) {
			menuScore[i] = 0;
		}
		for (int i = 0; i < gradeScore.length; i++) {
			for (int j = 0; j < gradeScore[i].length; j++) {
				gradeScore[i][j] = 0;
			}
		}
		for (int i = 0; i < synGradeScore.length; i++) {
			synGradeScore[i] = 0;
		}
		// Only ClickOk moves to the grading state; cancelling leaves the arrays zeroed but the
		// state unchanged.
		RestMain.tip.ShowTip(Lan.grade[0], new TipListener() {

			@Override
			public void ClickOk() {
				// The qualified this reaches the enclosing manager from inside the anonymous
				// listener.
				RestMapManager.this.setState(STATE_GRADE);
			}

			@Override
			public void ClickCancel() {
			}

			@Override
			public void ClickThi() {

			}

		}, FairyTip.DOUBLEBUTTON, FairyTip.TipFace_Query);
	}

	/*
	 * Draws a restaurant's grading screens one frame at a time, driven by lv1Select: -1 plays the
	 * animated scoring sequence, 0 shows a summary with score bars, and 1 shows the final star panel.
	 * The scoring sequence is a stage machine in gradeAniPro, timed by the per-frame counter
	 * curGradePro. Its first stage computes every score once, from FoodManager, the staff properties
	 * in the person handler and the BaseMapManager averages. Later stages and panels only read those
	 * stored arrays. Each call both paints and advances the timers, so the pacing depends on drawGrade
	 * being called once per frame.
	 */
	/*
	 * Grading sub-system; drawGrade reads the shared score arrays, and the tp and tempTp counters
	 * carry over between frames so the summary panel can animate.
	 */
	// event, gameui:
	/*
	 * Animation sources for the panels: gameui supplies the panel, frame and bar images by frame
	 * index, and event supplies the side decorations on the final panel.
	 */
	// grade1Rect, grade2Rect, grade3Rect:
	/*
	 * Layout areas for the three panels: grade1Rect for the scoring sequence, grade2Rect for the
	 * summary and grade3Rect for the final panel; code indexes fixed slots such as [16] for the
	 * food icon and [17] for the staff figure.
	 */
	// mission:
	/*
	 * Enters the environment score as (mission+1)*12.5, so mission 0 adds 12.5 and mission 3 adds
	 * 50.
	 */
	// lv1Select:
	/*
	 * Chooses the panel: -1 runs the scoring animation, 0 the summary and 1 the final result; the
	 * scoring sequence itself sets it to 0 when it ends.
	 */
	// gradeAniPro, curGradePro:
	/*
	 * gradeAniPro is the current stage (0 to 5) of the scoring sequence; curGradePro counts frames
	 * inside a stage and is reset to 0 on most stage changes.
	 */
	// menuScore:
	/*
	 * menuScore[0] is the FoodIcon frame to show, [1] is the second value from getMenuMaxMoneyId,
	 * and [2], [3] and [4] are the base scores for food, service and environment.
	 */
	// gradeScore:
	/*
	 * gradeScore[category][i] holds the three individual scores per category (0 food, 1 service, 2
	 * environment), each jittered from the category's base score.
	 */
	// synGradeScore:
	/*
	 * The per-category average of the three gradeScore entries; the food and service averages use
	 * a 0–100 scale and environment uses 0–200.
	 */
	// lastSynGradeScore:
	/*
	 * Previous averages, used as the starting point of the summary's count-up and for the shown
	 * change.
	 */
	// tp, tempTp:
	/*
	 * tp holds the numbers shown on the summary bars as they step toward synGradeScore; tempTp
	 * holds the shown change from lastSynGradeScore as it steps toward zero.
	 */
	// gradeStar:
	/*
	 * Offset added to frame 146 to pick the star image on the final panel.
	 */
	// angle:
	/*
	 * Rotation in degrees for the spinning frames on the summary panel, kept in 0–358 by steps of
	 * 2.
	 */

	/**
	 * Paints the current panel and advances its animation state; it must be called every frame,
	 * because counters advance and stages change only inside this method.
	 */
	private void drawGrade(Graphics g) {
		switch (lv1Select) {
		case -1:												//评分系统
			// Scoring panel background and fixed labels, drawn on every frame of every stage
			// before the stage-specific content.
			gameui.getFrame( 137).paintNinePatch( g, Global.halfHUDW, Global.halfHUDH , 1f);
			middlePainter.setTrueTypeSize(Global.fontFree, 35);
			middlePainter.drawString(g, Lan.gradeItem[0], grade1Rect[0].centerX(), grade1Rect[0].centerY(),3,  0x44000000, 0xffffffff);
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);
			g.setColor(1f, 1f, 1f,1f);
			middlePainter.drawString(g,Lan.gradeItem[6], grade1Rect[2].x, grade1Rect[2].centerY(), 6);
			middlePainter.drawString(g,Lan.gradeItem[7], grade1Rect[3].x, grade1Rect[3].centerY(), 6);
			middlePainter.drawString(g,Lan.gradeItem[8], grade1Rect[4].x, grade1Rect[4].centerY(), 6);
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
			middlePainter.drawString(g,Lan.gradeItem[9], grade1Rect[5].centerX(), grade1Rect[5].centerY(),3);
			// Stage 0 runs on a single frame: it computes all scores, seeds the summary counters,
			// starts the deskFlag action and moves to stage 1.
			if(gradeAniPro==0){
				int[] temp;
				//菜品质量
				temp=foodManager.getMenuMaxMoneyId();
				this.menuScore[0]=temp[0];
				this.menuScore[1]=temp[1];
				// Food base score is the second value divided by 60 with integer division, e.g.
				// 4800 gives 80 and 59 gives 0.
				this.menuScore[2]=temp[1]/60;
				//服务质量
				temp=this.baseMapManager.peronHandler.getTotleProperty();
				// Service base weighs the three staff property totals 0.5, 0.3 and 2.0 and
				// truncates, e.g. 40, 50 and 10 give 20+15+20 = 55.
				menuScore[3]=(int)(temp[0]*0.5f+temp[1]*0.3f+temp[2]*2.0f);
				//用餐环境
				menuScore[4]=(int)((mission+1)*12.5f+this.baseMapManager.getAverageDec()*0.15f+this.baseMapManager.getAverageComfort()*0.2f);
				
				//菜品评分
				for(int i=0; i<3; i++){
					// Each of the three scores is the base plus a random offset from
					// Tool.getRandomIn(-8, 8), clamped to 0–100 and added to the category total.
					gradeScore[0][i]=menuScore[2]+Tool.getRandomIn(-8, 8);
					if(gradeScore[0][i]<0) gradeScore[0][i]=0;
					if(gradeScore[0][i]>100) gradeScore[0][i]=100;
					synGradeScore[0]+=gradeScore[0][i];
				}
				//服务质量
				for(int i=0; i<3; i++){
					gradeScore[1][i]=menuScore[3]+Tool.getRandomIn(-8, 8);
					if(gradeScore[1][i]<0) gradeScore[1][i]=0;
					if(gradeScore[1][i]>100) gradeScore[1][i]=100;
					synGradeScore[1]+=gradeScore[1][i];
				}
				//用餐环境
				for(int i=0; i<3; i++){
					// Environment scores use the wider 0–200 clamp, which matches the /200 scale
					// of its summary bar.
					gradeScore[2][i]=menuScore[4]+Tool.getRandomIn(-8, 8);
					if(gradeScore[2][i]<0) gradeScore[2][i]=0;
					if(gradeScore[2][i]>200) gradeScore[2][i]=200;
					synGradeScore[2]+=gradeScore[2][i];
				}
				//平均分
				synGradeScore[0]=synGradeScore[0]/3;
				synGradeScore[1]=synGradeScore[1]/3;
				synGradeScore[2]=synGradeScore[2]/3;
				
				// The summary starts its displayed numbers at the old averages and counts them to
				// the new ones one step per frame.
				tp[0]=lastSynGradeScore[0];
				tp[1]=lastSynGradeScore[1];
				tp[2]=lastSynGradeScore[2];
				
				// Signed change per category, e.g. old 70 and new 81 give +11; the summary counts
				// this down to zero.
				tempTp[0]=synGradeScore[0]-lastSynGradeScore[0];
				tempTp[1]=synGradeScore[1]-lastSynGradeScore[1];
				tempTp[2]=synGradeScore[2]-lastSynGradeScore[2];
				
				// Starts the deskFlag action that stage 1 plays over the food icon; stage 1
				// advances only when that action reports it has ended.
				SourceManager.instance.deskFlag.setAction(11, 1);
				
				gradeAniPro=1;
			}else if(gradeAniPro==1){
				// Stage 1 shows the three unrevealed frames and plays the deskFlag action once; it
				// has no frame timer, so its length is the action's length.
				gameui.getFrame( 143).paintFrame(g, grade1Rect[10].centerX(), grade1Rect[10].centerY() );
				gameui.getFrame( 144).paintFrame(g, grade1Rect[11].centerX(), grade1Rect[11].centerY() );
				gameui.getFrame( 145).paintFrame(g, grade1Rect[12].centerX(), grade1Rect[12].centerY() );
				gameui.getFrame( 153).paint(g);
				SourceManager.instance.FoodIcon.getFrame( menuScore[0]).paintFrame(g, grade1Rect[16].centerX(), grade1Rect[16].centerY()  ,0,true,0.3f,0.3f);
				middlePainter.setTrueTypeSize(Global.fontFree, 30);
				middlePainter.setColor2D(g, 1f, 1f, 0f, 1f);
				middlePainter.drawString(g, Lan.gradeItem[3], grade1Rect[18].centerX(), grade1Rect[18].centerY(),3);
				middlePainter.setTrueTypeSize(Global.fontFree, 25);
				g.setColor(1f, 1f, 1f,1f);
				middlePainter.drawString(g,Lan.gradeItem[3], grade1Rect[1].centerX(), grade1Rect[1].centerY(), 3);
				if(!SourceManager.instance.deskFlag.isEnd()){
					SourceManager.instance.deskFlag.paint(g, grade1Rect[16].centerX(), grade1Rect[16].centerY());
					SourceManager.instance.deskFlag.playAction();
					if(SourceManager.instance.deskFlag.isEnd()){
						gradeAniPro=2;
						curGradePro=0;
					}
				}
			}else if(gradeAniPro==2){
				// Stage 2 reveals the three food scores in turn after frames 10, 30 and 50, and
				// the average from frame 80; at frame 120 it moves to stage 3.
				middlePainter.setTrueTypeSize(Global.fontFree, 30);
				// Until its reveal time each slot keeps the unrevealed frame (143, 144, 145);
				// after that it shows frame 140, 141 or 142 with the score drawn twice.
				if(curGradePro>10){
					gameui.getFrame( 140).paintFrame(g, grade1Rect[10].centerX(), grade1Rect[10].centerY() );
					RestMain.instance.aniFont1.drawString( g,gradeScore[0][0]+"", grade1Rect[13].centerX(), grade1Rect[13].centerY(),3);
					middlePainter.drawString(g,gradeScore[0][0]+"", grade1Rect[6].centerX(), grade1Rect[6].centerY(),3);
				}else
					gameui.getFrame( 143).paintFrame(g, grade1Rect[10].centerX(), grade1Rect[10].centerY() );
				
				if(curGradePro>30){
					gameui.getFrame( 141).paintFrame(g, grade1Rect[11].centerX(), grade1Rect[11].centerY() );
					RestMain.instance.aniFont1.drawString( g,gradeScore[0][1]+"", grade1Rect[14].centerX(), grade1Rect[14].centerY(),3);
					middlePainter.drawString(g,gradeScore[0][1]+"", grade1Rect[7].centerX(), grade1Rect[7].centerY(),3);
				}else
					gameui.getFrame( 144).paintFrame(g, grade1Rect[11].centerX(), grade1Rect[11].centerY() );
				
				if(curGradePro>50){
					gameui.getFrame( 142).paintFrame(g, grade1Rect[12].centerX(), grade1Rect[12].centerY() );
					RestMain.instance.aniFont1.drawString( g,gradeScore[0][2]+"", grade1Rect[15].centerX(), grade1Rect[15].centerY(),3);
					middlePainter.drawString(g,gradeScore[0][2]+"", grade1Rect[8].centerX(), grade1Rect[8].centerY(),3);
				}else
					gameui.getFrame( 145).paintFrame(g, grade1Rect[12].centerX(), grade1Rect[12].centerY() );
				
				gameui.getFrame( 153).paint(g);
				SourceManager.instance.FoodIcon.getFrame( menuScore[0]).paintFrame(g, grade1Rect[16].centerX(), grade1Rect[16].centerY()  ,0,true,0.3f,0.3f);
				middlePainter.setTrueTypeSize(Global.fontFree, 30);
				middlePainter.setColor2D(g, 1f, 1f, 0f, 1f);
				middlePainter.drawString(g, Lan.gradeItem[3], grade1Rect[18].centerX(), grade1Rect[18].centerY(),3);

				if(curGradePro>=80){
					middlePainter.setTrueTypeSize(Global.fontFree, 30);
					middlePainter.setColor2D(g,0xFFFFF600);
					middlePainter.drawString(g,""+synGradeScore[0], grade1Rect[9].centerX(), grade1Rect[9].centerY(),3);
				}
				middlePainter.setTrueTypeSize(Global.fontFree, 25);
				g.setColor(1f, 1f, 1f,1f);
				middlePainter.drawString(g,Lan.gradeItem[3], grade1Rect[1].centerX(), grade1Rect[1].centerY(), 3);
				
				// The counter goes up after drawing, so the first frame of the stage is drawn with
				// curGradePro 0.
				curGradePro++;
				if(curGradePro>=120){
					gradeAniPro=3;
					curGradePro=0;
				}
			}else if(gradeAniPro==3){
				// Stage 3 is an interlude of 140 frames that shows the staff figure changing pose
				// before the service scores.
				gameui.getFrame( 143).paintFrame(g, grade1Rect[10].centerX(), grade1Rect[10].centerY() );
				gameui.getFrame( 144).paintFrame(g, grade1Rect[11].centerX(), grade1Rect[11].centerY() );
				gameui.getFrame( 145).paintFrame(g, grade1Rect[12].centerX(), grade1Rect[12].centerY() );
				gameui.getFrame( 153).paint(g);
				SourceManager.instance.FoodIcon.getFrame( menuScore[0]).paintFrame(g, grade1Rect[16].centerX(), grade1Rect[16].centerY()  ,0,true,0.3f,0.3f);
				
				TempPlayerr player, body; 
				// Uses the first hired staff member's animations if there is one; otherwise it
				// falls back to the default staffPlayer[0][0] and body[0], so the figure is always
				// drawn.
				if(this.baseMapManager.peronHandler.getStaffVector().size() > 0){// 有服务员,
					player = ((Staff) this.baseMapManager.peronHandler.getStaffVector().get(0)).player;
					body = ((Staff) this.baseMapManager.peronHandler.getStaffVector().get(0)).body;
				}else{
					player = PersonHandler.staffPlayer[0][0];
					body=PersonHandler.body[0];
				}
				// The pose byte changes every 25 frames: 0, 2, 1, 3, then 0 from frame 100 until
				// the stage ends at 140.
				if(curGradePro<25) {
					Staff.DrawObject3(player, body, g, (byte) 0, grade1Rect[17].centerX(), grade1Rect[17].centerY());
				} else if(curGradePro<50) {
					Staff.DrawObject3(player, body, g, (byte) 2, grade1Rect[17].centerX(), grade1Rect[17].centerY());
				} else if(curGradePro<75){
					Staff.DrawObject3(player, body, g, (byte) 1, grade1Rect[17].centerX(), grade1Rect[17].centerY());
				} else if(curGradePro<100) {
					Staff.DrawObject3(player, body, g, (byte) 3, grade1Rect[17].centerX(), grade1Rect[17].centerY());
				} else if(curGradePro<125){
					Staff.DrawObject3(player, body, g, (byte) 0, grade1Rect[17].centerX(), grade1Rect[17].centerY());
				} else {
					Staff.DrawObject3(player, body, g, (byte) 0, grade1Rect[17].centerX(), grade1Rect[17].centerY());
				}
				
				middlePainter.setTrueTypeSize(Global.fontFree, 30);
				g.setColor(1f, 1f, 0f, 1f);
				middlePainter.drawString(g, Lan.gradeItem[4], grade1Rect[18].centerX(), grade1Rect[18].centerY(),3);
				g.setColor(1f, 1f, 1f, 1f);
				middlePainter.setTrueTypeSize(Global.fontFree, 25);
				g.setColor(1f, 1f, 1f,1f);
				middlePainter.drawString(g,Lan.gradeItem[4], grade1Rect[1].centerX(), grade1Rect[1].centerY(), 3);
				
				curGradePro++;
				if(curGradePro>=140){
					gradeAniPro=4;
					curGradePro=0;
				}
			}else if(gradeAniPro==4){
				// Stage 4 repeats stage 2's reveal timing (10, 30, 50, average at 80, end at 120)
				// for the service scores, with the staff figure in pose 0.
				middlePainter.setTrueTypeSize(Global.fontFree, 30);
				if(curGradePro>10){
					gameui.getFrame( 140).paintFrame(g, grade1Rect[10].centerX(), grade1Rect[10].centerY() );
					RestMain.instance.aniFont1.drawString( g,gradeScore[1][0]+"", grade1Rect[13].centerX(), grade1Rect[13].centerY(),3);
					middlePainter.drawString(g,gradeScore[1][0]+"", grade1Rect[6].centerX(), grade1Rect[6].centerY(),3);
				}else
					gameui.getFrame( 143).paintFrame(g, grade1Rect[10].centerX(), grade1Rect[10].centerY() );
				
				if(curGradePro>30){
					gameui.getFrame( 141).paintFrame(g, grade1Rect[11].centerX(), grade1Rect[11].centerY() );
					RestMain.instance.aniFont1.drawString( g,gradeScore[1][1]+"", grade1Rect[14].centerX(), grade1Rect[14].centerY(),3);
					middlePainter.drawString(g,gradeScore[1][1]+"", grade1Rect[7].centerX(), grade1Rect[7].centerY(),3);
				}else
					gameui.getFrame( 144).paintFrame(g, grade1Rect[11].centerX(), grade1Rect[11].centerY() );
				
				if(curGradePro>50){
					gameui.getFrame( 142).paintFrame(g, grade1Rect[12].centerX(), grade1Rect[12].centerY() );
					RestMain.instance.aniFont1.drawString( g,gradeScore[1][2]+"", grade1Rect[15].centerX(), grade1Rect[15].centerY(),3);
					middlePainter.drawString(g,gradeScore[1][2]+"", grade1Rect[8].centerX(), grade1Rect[8].centerY(),3);
				}else
					gameui.getFrame( 145).paintFrame(g, grade1Rect[12].centerX(), grade1Rect[12].centerY() );
				
				gameui.getFrame( 153).paint(g);
				SourceManager.instance.FoodIcon.getFrame( menuScore[0]).paintFrame(g, grade1Rect[16].centerX(), grade1Rect[16].centerY()  ,0,true,0.3f,0.3f);
				middlePainter.setTrueTypeSize(Global.fontFree, 30);
				g.setColor(1f, 1f, 0f, 1f);
				middlePainter.drawString(g, Lan.gradeItem[4], grade1Rect[18].centerX(), grade1Rect[18].centerY(),3);
				g.setColor(1f, 1f, 1f, 1f);
				
				TempPlayerr player, body; 
				if(this.baseMapManager.peronHandler.getStaffVector().size() > 0){// 有服务员,
					player = ((Staff) this.baseMapManager.peronHandler.getStaffVector().get(0)).player;
					body = ((Staff) this.baseMapManager.peronHandler.getStaffVector().get(0)).body;
				}else{
					player = PersonHandler.staffPlayer[0][0];
					body=PersonHandler.body[0];
				}
				Staff.DrawObject3(player, body, g, (byte) 0, grade1Rect[17].centerX(), grade1Rect[17].centerY());
				
				if(curGradePro>=80){
					middlePainter.setTrueTypeSize(Global.fontFree, 30);
					g.setColor(0xFFFFF600);
					middlePainter.drawString(g,""+synGradeScore[1], grade1Rect[9].centerX(), grade1Rect[9].centerY(),3);
				}
				middlePainter.setTrueTypeSize(Global.fontFree, 25);
				g.setColor(1f, 1f, 1f,1f);
				middlePainter.drawString(g,Lan.gradeItem[4], grade1Rect[1].centerX(), grade1Rect[1].centerY(), 3);
				
				curGradePro++;
				if(curGradePro>=120){
					gradeAniPro=5;
					curGradePro=0;
				}
			}else if(gradeAniPro==5){
				// Stage 5 uses the same reveal timing for the environment scores and ends the
				// sequence by switching lv1Select to the summary panel.
				middlePainter.setTrueTypeSize(Global.fontFree, 30);
				if(curGradePro>10){
					gameui.getFrame( 140).paintFrame(g, grade1Rect[10].centerX(), grade1Rect[10].centerY() );
					RestMain.instance.aniFont1.drawString( g,gradeScore[2][0]+"", grade1Rect[13].centerX(), grade1Rect[13].centerY(),3);
					middlePainter.drawString(g,gradeScore[2][0]+"", grade1Rect[6].centerX(), grade1Rect[6].centerY(),3);
				}else
					gameui.getFrame( 143).paintFrame(g, grade1Rect[10].centerX(), grade1Rect[10].centerY() );
				
				if(curGradePro>30){
					gameui.getFrame( 141).paintFrame(g, grade1Rect[11].centerX(), grade1Rect[11].centerY() );
					RestMain.instance.aniFont1.drawString( g,gradeScore[2][1]+"", grade1Rect[14].centerX(), grade1Rect[14].centerY(),3);
					middlePainter.drawString(g,gradeScore[2][1]+"", grade1Rect[7].centerX(), grade1Rect[7].centerY(),3);
				}else
					gameui.getFrame( 144).paintFrame(g, grade1Rect[11].centerX(), grade1Rect[11].centerY() );
				
				if(curGradePro>50){
					gameui.getFrame( 142).paintFrame(g, grade1Rect[12].centerX(), grade1Rect[12].centerY() );
					RestMain.instance.aniFont1.drawString( g,gradeScore[2][2]+"", grade1Rect[15].centerX(), grade1Rect[15].centerY(),3);
					middlePainter.drawString(g,gradeScore[2][2]+"", grade1Rect[8].centerX(), grade1Rect[8].centerY(),3);
				}else
					gameui.getFrame( 145).paintFrame(g, grade1Rect[12].centerX(), grade1Rect[12].centerY() );
				
				gameui.getFrame( 153).paint(g);
				SourceManager.instance.FoodIcon.getFrame( menuScore[0]).paintFrame(g, grade1Rect[16].centerX(), grade1Rect[16].centerY()  ,0,true,0.3f,0.3f);
				middlePainter.setTrueTypeSize(Global.fontFree, 30);
				g.setColor(1f, 1f, 0f, 1f);
				middlePainter.drawString(g, Lan.gradeItem[5], grade1Rect[18].centerX(), grade1Rect[18].centerY(),3);
				g.setColor(1f, 1f, 1f, 1f);
				
				TempPlayerr player, body; 
				if(this.baseMapManager.peronHandler.getStaffVector().size() > 0){// 有服务员,
					player = ((Staff) this.baseMapManager.peronHandler.getStaffVector().get(0)).player;
					body = ((Staff) this.baseMapManager.peronHandler.getStaffVector().get(0)).body;
				}else{
					player = PersonHandler.staffPlayer[0][0];
					body=PersonHandler.body[0];
				}
				Staff.DrawObject3(player, body, g, (byte) 0, grade1Rect[17].centerX(), grade1Rect[17].centerY());
				
				middlePainter.setTrueTypeSize(Global.fontFree, 25);
				g.setColor(1f, 1f, 1f,1f);
				middlePainter.drawString(g,Lan.gradeItem[5], grade1Rect[1].centerX(), grade1Rect[1].centerY(), 3);
				if(curGradePro>=80){
					middlePainter.setTrueTypeSize(Global.fontFree, 30);
					g.setColor(0xFFFFF600);
					middlePainter.drawString(g,""+synGradeScore[2], grade1Rect[9].centerX(), grade1Rect[9].centerY(),3);
				}
				curGradePro++;
				if(curGradePro>=120){
					// curGradePro is not reset here; once lv1Select is 0 this stage is no longer
					// drawn.
					lv1Select=0;
				}
			}
			break;
		case 0:
			// Summary panel: spinning frames behind the food icon, staff figure and frame 154, the
			// category labels and averages, progress bars, animated numbers and changes.
			gameui.getFrame( 138).paintNinePatch( g, Global.halfHUDW, Global.halfHUDH , 1f);
			middlePainter.setTrueTypeSize(Global.fontFree, 35);
			middlePainter.drawString(g, Lan.gradeItem[1], grade2Rect[0].centerX(), grade2Rect[0].centerY(),3,  0x44000000, 0xffffffff);
			
			// Turns by 2 degrees per frame and wraps from 358 straight back to 0.
			angle = angle+2 >= 360 ? 0 : angle+2;
			gameui.getFrame( 126).paintFrame(g, grade2Rect[5].centerX(), grade2Rect[5].centerY(), angle,true,1f,1f );
			gameui.getFrame( 126).paintFrame(g, grade2Rect[6].centerX(), grade2Rect[6].centerY(), angle,true,1f,1f );
			gameui.getFrame( 126).paintFrame(g, grade2Rect[7].centerX(), grade2Rect[7].centerY(), angle,true,1f,1f );
			SourceManager.instance.FoodIcon.getFrame( menuScore[0]).paintFrame(g, grade2Rect[5].centerX(), grade2Rect[5].centerY()  ,0,true,1f,1f);
			
			TempPlayerr player, body; 
			if(this.baseMapManager.peronHandler.getStaffVector().size() > 0){// 有服务员,
				player = ((Staff) this.baseMapManager.peronHandler.getStaffVector().get(0)).player;
				body = ((Staff) this.baseMapManager.peronHandler.getStaffVector().get(0)).body;
			}else{
				player = PersonHandler.staffPlayer[0][0];
				body=PersonHandler.body[0];
			}
			// Draws the staff figure in pose 1, placed 50 pixels below the center of
			// grade2Rect[6].
			Staff.DrawObject3(player, body, g, (byte) 1, grade2Rect[6].centerX(), grade2Rect[6].centerY()+50);

			gameui.getFrame( 154).paintFrame(g, grade2Rect[7].centerX(), grade2Rect[7].centerY() );
			middlePainter.setTrueTypeSize(Global.fontFree, 35);
			// i runs 8 to 10 so that i-8 picks category 0–2: the labels go into grade2Rect[8..10]
			// and the averages, with gradeItem2[4] appended, into grade2Rect[11..13].
			for(int i=8; i<=10; i++){
				middlePainter.drawString(g, Lan.gradeItem2[i-8], grade2Rect[i-8+8].centerX(), grade2Rect[i-8+8].centerY(),33,  0xff000000, 0xffffffff);
				middlePainter.drawString(g, synGradeScore[i-8]+Lan.gradeItem2[4], grade2Rect[i-8+11].centerX(), grade2Rect[i-8+11].centerY(),3,  0xff000000, 0xffffffff);
			}
			
			// The bar width is proportional to the average on a 0–100 scale, e.g. 81 with a
			// 200-pixel area gives a clip 162 wide, which shows that much of the full bar frame.
			int width = (int)((float)synGradeScore[0]/100*(grade2Rect[1].width));
			g.setClipF( grade2Rect[1].x, grade2Rect[1].y, width,  grade2Rect[1].height);
			gameui.getFrame( 155).paintFrame( g,  grade2Rect[1].centerX(),  grade2Rect[1].centerY());
			// Restores the full-screen clip after each bar so the next bar and the text are not
			// cut off.
			g.setClip(0, 0, Global.scrWidth, Global.scrHeight);
			
			width = (int)((float)synGradeScore[1]/100*(grade2Rect[2].width));
			g.setClipF( grade2Rect[2].x, grade2Rect[2].y, width,  grade2Rect[2].height);
			gameui.getFrame( 156).paintFrame( g,  grade2Rect[2].centerX(),  grade2Rect[2].centerY());
			g.setClip(0, 0, Global.scrWidth, Global.scrHeight);
			
			// Environment uses a 0–200 scale, e.g. 120 over 200 pixels gives 120 pixels.
			width = (int)((float)synGradeScore[2]/200*(grade2Rect[3].width));
			g.setClipF( grade2Rect[3].x, grade2Rect[3].y, width,  grade2Rect[3].height);
			gameui.getFrame( 157).paintFrame( g,  grade2Rect[3].centerX(),  grade2Rect[3].centerY());
			g.setClip(0, 0, Global.scrWidth, Global.scrHeight);
			
			middlePainter.setColor2D( g,1f,1f,1f,1f);
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 23);
			
			// Each shown value moves one point per frame toward its average and then stays there,
			// e.g. from 70 to 81 it takes 11 frames.
			if(tp[0]>synGradeScore[0]) tp[0]--;
			else if(tp[0]<synGradeScore[0]) tp[0]++;
			if(tp[1]>synGradeScore[1]) tp[1]--;
			else if(tp[1]<synGradeScore[1]) tp[1]++;
			if(tp[2]>synGradeScore[2]) tp[2]--;
			else if(tp[2]<synGradeScore[2]) tp[2]++;
			
			middlePainter.drawString(g,tp[0]+"", grade2Rect[1].centerX(), grade2Rect[1].centerY(),3);
			middlePainter.drawString(g,tp[1]+"", grade2Rect[2].centerX(), grade2Rect[2].centerY(),3);
			middlePainter.drawString(g,tp[2]+"", grade2Rect[3].centerX(), grade2Rect[3].centerY(),3);
			
			// the displayed score changes count down toward zero
			int a=0, b=0, c=0;
			if(tempTp[0]>a) tempTp[0]--;
			else if(tempTp[0]<a) tempTp[0]++;
			if(tempTp[1]>b) tempTp[1]--;
			else if(tempTp[1]<b) tempTp[1]++;
			if(tempTp[2]>c) tempTp[2]--;
			else if(tempTp[2]<c) tempTp[2]++;
			
			// Values of zero or more get an explicit plus sign, so a finished countdown reads
			// "+0"; negative values already carry their minus sign.
			String temp1,temp2,temp3;
			if(tempTp[0]<0) temp1=""+tempTp[0];
			else temp1="+"+tempTp[0];
			
			if(tempTp[1]<0) temp2=""+tempTp[1];
			else temp2="+"+tempTp[1];
			
			if(tempTp[2]<0) temp3=""+tempTp[2];
			else temp3="+"+tempTp[2];
			
			g.setColor(0f, 1f, 0f, 1f);
			// Changes are drawn in green, anchored 3 pixels inside the right edge of each bar
			// area.
			middlePainter.drawString( g,""+temp1, grade2Rect[1].right()-3, grade2Rect[1].centerY(),10);
			middlePainter.drawString( g,""+temp2, grade2Rect[2].right()-3, grade2Rect[2].centerY(),10);
			middlePainter.drawString( g,""+temp3, grade2Rect[3].right()-3, grade2Rect[3].centerY(),10);
			
			middlePainter.drawString(g, Lan.gradeItem2[3], grade2Rect[4].centerX(), grade2Rect[4].centerY(),3,  0x44000000, 0xffffffff);
			
			g.setColor(1f, 1f, 1f, 1f);
			gameui.getFrame( 109).paintFrame(g,  grade2Rect[14].centerX(),  grade2Rect[14].centerY());
			break;
		case 1:
			// Final panel: title, star image, total score, prompt and mirrored side decorations.
			gameui.getFrame( 139).paintNinePatch( g, Global.halfHUDW, Global.halfHUDH , 1f);
			middlePainter.setTrueTypeSize(Global.fontFree, 35);
			middlePainter.drawString(g, Lan.gradeItem[2], grade3Rect[2].centerX(), grade3Rect[2].centerY(),3,  0x44000000, 0xffffffff);
			// Picks the star frame as 146 plus gradeStar, so gradeStar must stay within the range
			// of star frames in gameui.
			gameui.getFrame( gradeStar+146).paintFrame(g, grade3Rect[4].centerX(), grade3Rect[4].centerY());
			// The total is the sum of the three averages, at most 100+100+200 = 400.
			int score =  synGradeScore[0]+ synGradeScore[1]+synGradeScore[2];
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 23);
			middlePainter.drawString(g, Lan.gradeItem2[5]+" "+score+" "+Lan.gradeItem2[4],  grade3Rect[5].centerX(), grade3Rect[5].centerY(),3,  0x44000000, 0xffffffff);

			g.setColor(1f, 1f, 1f, 1f);
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 23);
			middlePainter.drawString(g, Lan.gradeItem2[3], grade3Rect[6].centerX(), grade3Rect[6].centerY(),3,  0x44000000, 0xffffffff);
			gameui.getFrame( 189).paintFrame(g,  grade3Rect[1].centerX(),  grade3Rect[1].centerY());
			// Draws the same frame 189 as on the right side with a horizontal scale of -1,
			// mirroring it for the left side; the event frames 25 are mirrored the other way.
			gameui.getFrame( 189).paintFrame(g,  grade3Rect[0].centerX(),  grade3Rect[0].centerY(),0,true,-1f, 1f);
			event.getFrame( 25).paintFrame(g,  15+grade3Rect[0].x,  grade3Rect[0].centerY(),0,true,1f, 1f);
			event.getFrame( 25).paintFrame(g,  grade3Rect[1].right()-15,  grade3Rect[1].centerY(),0,true,-1f, 1f);
			gameui.getFrame( 109).paintFrame(g,  grade3Rect[3].centerX(),  grade3Rect[3].centerY());
			break;

		default:
			break;
		}
	}

	/*
	 * Paints the restaurant's help, achievement and monthly-details panels from the shared gameui and
	 * gameui2 frame sheets, placing frames and text at the centres of the CollisionArea arrays, so
	 * every array must already hold the indexes used below before a draw method runs.
	 */
    // putbutId:
    /*
     * Frame choice for the achievement claim button depends on this: when it is 0 the
     * finished-but-unclaimed button paints as frame 76 instead of 75.
     */
    // lv1Select:
    /*
     * The achievement detail popup is painted only while this equals 1; the -1 default keeps it
     * hidden.
     */
    // helpArea:
    //help
    // helpFlag:
    /*
     * Page boundaries per help tab, set in switchHelpPage: entries 0 to 3 are the first page of
     * each tab and the last entry is the total page count.
     */
    // tabPage: help标签页
    // helpTitle:
    /*
     * Indexed as helpTitle[row][tab], where the row is picked by Sys.lan in drawHelp and each
     * value is a gameui2 frame index for a tab title.
     */
    // showAchieve:
    /*
     * Index into achiList of the achievement shown in the popup; values outside 0 to
     * achiList.length-1 suppress the popup.
     */
    // isLastMonth:
    /*
     * Chooses between the current month's pay rows and the lastPayData rows in drawDetails.
     */
    // isLastYear:
    /*
     * When true, the chart plots all 12 rows of details_StatData[1] instead of the months so far
     * from details_StatData[0].
     */
    // detailsArea:
    //详细数据
    // waveLineKind:
    /*
     * Selects which column of the stat rows is charted (0, 1 or 2); other values draw the tab
     * buttons but no curve.
     */

	/**
	 * Rebuilds helpFlag for the current language, clamps the page, derives the tab from it and
	 * reloads the page image, so it must run before drawHelp uses helpFlag or helpImage.
	 */
	public void switchHelpPage(int index){
		if(Sys.lan == 1){
			int[] data = {0,4,7,8,13};
			helpFlag = data;
		}
		else if(Sys.lan == 2){
			int[] data = {0,4,7,8,13};
			helpFlag = data;
		}
		else if(Sys.lan == 3){
			// For Sys.lan 3, tabs start at pages 0, 4, 9 and 10, with 16 pages in total; page 9
			// therefore lands in tab 2.
			int[] data = {0,4,9,10,16};
			helpFlag = data;
		}
		else{
			int[] data = {0,4,8,10,16};
			helpFlag = data;
		}

		helpPage = index;
		//控制图片
		if(helpPage < 0 || helpPage >= helpFlag[helpFlag.length-1]){
			helpPage = 0;
		}
		if(helpPage >= helpFlag[0] && helpPage < helpFlag[1]){
			tabPage = 0;
		}
		if(helpPage >= helpFlag[1] && helpPage < helpFlag[2]){
			tabPage = 1;
		}
		if(helpPage >= helpFlag[2] && helpPage < helpFlag[3]){
			tabPage = 2;
		}
		// No upper bound is needed here because helpPage was already clamped below the total.
		if(helpPage >= helpFlag[3]){
			tabPage = 3;
		}
		try {
			// The previous page image is released before it is replaced.
			if(helpImage != null) helpImage.recycle();
			if(Sys.lan == 1){
				// imgHelp is indexed by page number, so it needs at least as many entries as the
				// last helpFlag value for the current language.
				this.helpImage = Image.createImage(Sys.rootSuffix + "helpcn/" + imgHelp[helpPage],575, 355);
			}
			else if(Sys.lan == 2){
				this.helpImage = Image.createImage(Sys.rootSuffix + "helpcn_tw/" + imgHelp[helpPage],575, 355);
			}
			else if(Sys.lan == 3){
				this.helpImage = Image.createImage(Sys.rootSuffix + "helpja/" + imgHelp[helpPage],575, 355);
			}
			else{
				this.helpImage = Image.createImage(Sys.rootSuffix + "helpen/" + imgHelp[helpPage],575, 355);
			}
			// The 575 by 355 load is then cut down to its top-left 560 by 340 region, and that
			// cropped copy is the image that drawHelp centres.
			this.helpImage = Image.createImage(helpImage, 0, 0, 560, 340, 0);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void drawHelp(Graphics g){
        // Lazily loads the first page on the first draw, which also sets helpFlag before the page
        // counter reads it.
        if (helpImage == null) {
        	this.helpPage = 0;
        	this.tabPage = 0;
        	switchHelpPage(0);
        }
        
        //背景
        gameui2.getFrame(27).paint(g);
        
        g.drawImage(helpImage, Global.halfScrW -8, Global.halfScrH, 3);
        
        //标签栏
        for(int i=3; i<=6; i++){
        	if(i-3 == tabPage){
        		gameui2.getFrame(30 + (i-3)*2).paintFrame(g, helpArea[i].centerX(), helpArea[i].centerY());
        	}
        	else{
        		gameui2.getFrame(30 + (i-3)*2 + 1).paintFrame(g, helpArea[i].centerX(), helpArea[i].centerY());
        	}
        }
        
        //页数栏
        if(helpPage <= 0){//前一页按钮
        	gameui2.getFrame(38).paint(g);  
        	g.setColor(0.0f, 0.0f, 0.0f, 0.4f);
        	gameui2.getFrame(38).paint(g);  
        	g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        }
        else{
        	gameui2.getFrame(38).paint(g);
        }

    	// The last valid page is total-1, so with 16 pages the next-page button dims from page
    	// index 15.
    	if(helpPage >= helpFlag[helpFlag.length-1]-1){//后一页按钮
    		gameui2.getFrame(39).paint(g);
    		g.setColor(0.0f, 0.0f, 0.0f, 0.4f);
    		gameui2.getFrame(39).paint(g);
    		g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        }
        else{
        	gameui2.getFrame(39).paint(g);
        }

        middlePainter.setTrueTypeSize(Global.fontItalicFree, 24);
        // The page counter is 1-based, for example page index 8 of 16 shows "9 / 16".
        middlePainter.drawString(g, (helpPage+1) + " / " + helpFlag[helpFlag.length-1],
                 helpArea[0].centerX(), helpArea[0].centerY(), Graphics.HCENTER | Graphics.VCENTER,
                 0x44000000, 0xffffffff);
        //帮助图标位置
        gameui.getFrame(109).paintFrame(g,
                                               helpArea[7].centerX(),
                                               helpArea[7].centerY());
        // The title row is chosen by language: Sys.lan 3 uses row 1, 1 uses row 2, 2 uses row 3,
        // and any other value uses row 0.
        for(int i=0; i<4; i++){
            if(Sys.lan == 3){
            	gameui2.getFrame(helpTitle[1][i] ).paintFrame(g, helpArea[i+3].centerX(), helpArea[i+3].centerY());
            }
            else if(Sys.lan == 1){
            	gameui2.getFrame(helpTitle[2][i] ).paintFrame(g, helpArea[i+3].centerX(), helpArea[i+3].centerY());
            }
            else if(Sys.lan == 2){
            	gameui2.getFrame(helpTitle[3][i] ).paintFrame(g, helpArea[i+3].centerX(), helpArea[i+3].centerY());
            }
            else{
            	gameui2.getFrame(helpTitle[0][i] ).paintFrame(g, helpArea[i+3].centerX(), helpArea[i+3].centerY());
            }	
        }
	}

	private void drawAchieve(Graphics g){
		
		//背景
		gameui.getFrame(69).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1.0f);
		
		//标题
		middlePainter.setTrueTypeSize(Global.fontFree, 35);
		middlePainter.drawString(g, Lan.achieve[0], achieveRect[0].centerX(), achieveRect[0].centerY(), Graphics.HCENTER | Graphics.VCENTER, 0xff464646, 0xffffffff);
	    
		achieveList.Paint(g);
		
		// The popup needs both an index within achiList and lv1Select equal to 1; the list behind
		// it is painted every frame.
		if(showAchieve < achiList.length){
			if(lv1Select == 1 && showAchieve >= 0){
				gameui.getFrame(74).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1.0f);
				
		        //按钮
				if(achiList[showAchieve].isObtainReward == true){
					gameui.getFrame(76).paintFrame(g, achieveRect2[0].centerX(), achieveRect2[0].centerY());
				}
				else{
					if(achiList[showAchieve].isFinish == true){
						gameui.getFrame( putbutId == 0 ? 76 : 75).paintFrame(g, achieveRect2[0].centerX(), achieveRect2[0].centerY());
					}
					else{
						gameui.getFrame(76).paintFrame(g, achieveRect2[0].centerX(), achieveRect2[0].centerY());
					}
				}
				
				middlePainter.setColor2D(g, 0xffffffff);
						  
				middlePainter.setTrueTypeSize(Global.fontItalicFree, 24);
				middlePainter.drawString(g, Lan.finish, achieveRect2[0].centerX(), achieveRect2[0].centerY(), Graphics.HCENTER | Graphics.VCENTER);
				
				//标题描述
				middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
				// cutToken splits the name at spaces into lines that fit the area width, and those
				// lines are stacked 15 pixels apart around the area centre.
				String[] Name = EnvConst.cutToken(g.getFont(), 
						Achievement.datas[achiList[showAchieve].achiId].Name, 
						achieveRect2[1].width, 
						 " "); 
				for(int i = 0;i< Name.length;++i){
					middlePainter.setColor2D(g, 0xffffffff);
					middlePainter.drawString(g, Name[i], 
							achieveRect2[1].centerX(), 
							(achieveRect2[1].centerY() - ( Name.length - 1 ) * 15 / 2) + i * 15, 
							Graphics.HCENTER | Graphics.VCENTER, 
							0x44000000,
							0xffffffff);
				}
				
				//详细描述
				middlePainter.setTrueTypeSize(Global.fontItalicFree, 18);
				Name = EnvConst.cutToken(g.getFont(), 
						Achievement.datas[achiList[showAchieve].achiId].Detail, 
						achieveRect2[2].width, 
						 " "); 
				for(int i = 0;i< Name.length;++i){
					middlePainter.setColor2D(g, 0xffffffff);
					middlePainter.drawString(g, Name[i], 
							achieveRect2[2].centerX(), 
							(achieveRect2[2].centerY() - ( Name.length - 1 ) * 15 / 2) + i * 15, 
							Graphics.HCENTER | Graphics.VCENTER, 
							0x44000000,
							0xffffffff);
				}
		     		
			}
		}
	}

	private void drawDetails(Graphics g){
		
		//标题
		gameui.getFrame(61).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1.0f);
		middlePainter.setTrueTypeSize(Global.fontFree, 35);
		middlePainter.drawString(g, Lan.details[0], detailsArea[0].centerX(), detailsArea[0].centerY(), Graphics.HCENTER | Graphics.VCENTER, 0xff464646, 0xffffffff);
	    
		//中间主体部分
		middlePainter.setColor2D(g, 0xffffffff);
		middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);
		
		for(int i=1; i<=10; i++){
			middlePainter.drawString(g, Lan.details[i], detailsArea[i].centerX(), detailsArea[i].centerY(), Graphics.HCENTER | Graphics.VCENTER);
		}
		// payment and deduction accumulate the five rows shown, and their totals are printed at
		// detailsArea[11] and [12].
		int mon=0;
		int payment=0;
		int deduction=0;
		
		// The month from RestTimeHandler is taken as 1-based and turned into a 0-based row of
		// details_PayData, so month 1 reads row 0.
		mon = RestTimeHandler.getInstance().getMonth()-1;
		
		// Frames 67 and 68 swap between the two month tabs at detailsArea[1] and [2] to mark which
		// one is selected.
		if( !isLastMonth )
		{
			gameui.getFrame(67).paintFrame(g, detailsArea[1].centerX(), detailsArea[1].centerY());
			gameui.getFrame(68).paintFrame(g, detailsArea[2].centerX(), detailsArea[2].centerY());
			for(int i=0;i<5;i++)
			{
				middlePainter.setColor2D(g, 0xff00ff0c);
				// Each of the five rows prints column 0 in green under detailsArea[3] and column 1
				// in red under detailsArea[4], on the row heights of detailsArea[5] to [9].
				middlePainter.drawString(g , restData.details_PayData[mon][i][0]+"", detailsArea[3].centerX()
						, detailsArea[5+i].centerY(), Graphics.HCENTER | Graphics.VCENTER);
				middlePainter.setColor2D(g, 0xffff0000);
				middlePainter.drawString(g , restData.details_PayData[mon][i][1]+"", detailsArea[4].centerX()
						, detailsArea[5+i].centerY(), Graphics.HCENTER | Graphics.VCENTER);
				payment +=restData.details_PayData[mon][i][0];
				deduction +=restData.details_PayData[mon][i][1];
			}
			middlePainter.setColor2D(g, 0xffffffff);
			middlePainter.drawString(g , payment+"", detailsArea[11].centerX() 
					, detailsArea[11].centerY(), Graphics.HCENTER | Graphics.VCENTER);
			middlePainter.drawString(g , deduction+"", detailsArea[12].centerX() 
					, detailsArea[12].centerY(), Graphics.HCENTER | Graphics.VCENTER);
		}else
		{
			gameui.getFrame(68).paintFrame(g, detailsArea[1].centerX(), detailsArea[1].centerY());
			gameui.getFrame(67).paintFrame(g, detailsArea[2].centerX(), detailsArea[2].centerY());
			// In the first month (mon 0) there is no previous month, so zeros are printed and both
			// totals stay 0.
			if(mon > 0)
			{
			for(int i=0;i<5;i++)
			{
				middlePainter.setColor2D(g, 0xff00ff0c);
				middlePainter.drawString(g , restData.lastPayData[i][0]+"", detailsArea[3].centerX()
						, detailsArea[5+i].centerY(), Graphics.HCENTER | Graphics.VCENTER);
				middlePainter.setColor2D(g, 0xffff0000);
				middlePainter.drawString(g , restData.lastPayData[i][1]+"", detailsArea[4].centerX()
						, detailsArea[5+i].centerY(), Graphics.HCENTER | Graphics.VCENTER);
				payment +=restData.lastPayData[i][0];
				deduction +=restData.lastPayData[i][1];
			 }
			}
			else{
				for(int i=0;i<5;i++)
				{
					middlePainter.setColor2D(g, 0xff00ff0c);
					middlePainter.drawString(g , 0+"", detailsArea[3].centerX()
							, detailsArea[5+i].centerY(), Graphics.HCENTER | Graphics.VCENTER);
					middlePainter.setColor2D(g, 0xffff0000);
					middlePainter.drawString(g , 0+"", detailsArea[4].centerX()
							, detailsArea[5+i].centerY(), Graphics.HCENTER | Graphics.VCENTER);
				}
			}
			middlePainter.setColor2D(g, 0xffffffff);
			middlePainter.drawString(g , payment+"", detailsArea[11].centerX() 
					, detailsArea[11].centerY(), Graphics.HCENTER | Graphics.VCENTER);
			middlePainter.drawString(g , deduction+"", detailsArea[12].centerX() 
					, detailsArea[12].centerY(), Graphics.HCENTER | Graphics.VCENTER);
		}
		
		
		//label info
		middlePainter.setColor2D(g, 0xffffffff);	
		middlePainter.drawString(g, Lan.details[1] , detailsArea[1].centerX(), detailsArea[1].centerY(), Graphics.HCENTER | Graphics.VCENTER);
		middlePainter.drawString(g, Lan.details[2] , detailsArea[2].centerX(), detailsArea[2].centerY(), Graphics.HCENTER | Graphics.VCENTER);
		
		//wavelineKind.
		for(int i=0;i<=2;i++){
			// detailsArea[13] to [15] are the three chart-type buttons: frame 63 marks the
			// selected one, frame 62 the others, and frame 64+i paints each button's icon on top.
			if(waveLineKind == i){
				gameui.getFrame(63).paintFrame(g, detailsArea[13+i].centerX(), detailsArea[13+i].centerY());
			}
			else{
				gameui.getFrame(62).paintFrame(g, detailsArea[13+i].centerX(), detailsArea[13+i].centerY());
			}
			gameui.getFrame(64 + i).paintFrame(g, detailsArea[13+i].centerX(), detailsArea[13+i].centerY());
		}
		
		
		
		//画波形图
		int backgroundheight=170;
		int max=Integer.MIN_VALUE,min=Integer.MAX_VALUE;
		// Minimum and maximum are scanned over every row of the chosen data, not only the months
		// plotted, so the vertical scale stays the same as months are added.
		int[][] data=restData.details_StatData[0];
		int diff=0;
		//determine this year or last year;
		if( isLastYear )
		{
			 // Last year plots all 12 months; this year plots only completed months, for example
			 // getMonth() 5 gives 4 points.
			 mon=12;
			 data = restData.details_StatData[1];
			 gameui.getFrame(67).paintFrame(g, detailsArea[31].centerX(), detailsArea[31].centerY());
			 gameui.getFrame(68).paintFrame(g, detailsArea[30].centerX(), detailsArea[30].centerY());
		}else
		{
			 mon = RestTimeHandler.getInstance().getMonth()-1;
			 gameui.getFrame(67).paintFrame(g, detailsArea[30].centerX(), detailsArea[30].centerY());
			 gameui.getFrame(68).paintFrame(g, detailsArea[31].centerX(), detailsArea[31].centerY());
		}
		
		// One screen point per plotted month; point mm sits at the x centre of detailsArea[17+mm],
		// so 12 months use areas 17 to 28.
		int[][] position=new int[mon][2];
		middlePainter.drawString(g,Lan.details[11]  , detailsArea[30].centerX(), detailsArea[30].centerY(), Graphics.HCENTER | Graphics.VCENTER);
		middlePainter.drawString(g,Lan.details[12]  , detailsArea[31].centerX(), detailsArea[31].centerY(), Graphics.HCENTER | Graphics.VCENTER);
	
		
		// The chart baseline is the bottom of detailsArea[36], and values rise up to 170 pixels
		// above it.
		int marginBottom =(int) detailsArea[36].bottom();
		switch(waveLineKind){
		case 0 : 
			  	middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
				middlePainter.drawString(g, Lan.detailsTitle[0], detailsArea[29].centerX(), detailsArea[29].centerY(), Graphics.HCENTER | Graphics.VCENTER);
				middlePainter.setTrueTypeSize(Global.fontItalicFree, 12);
				middlePainter.setColor2D(g, 0.0f, 1.0f, 0.0f, 1.0f);
			
				for(int y=0;y<data.length;y++){
					max=Math.max(data[y][0], max);
					min=Math.min(data[y][0], min);
				}
				diff=max-min;
				for(int mm=0;mm<mon;mm++){
					g.setColor2D(0.0f,1.0f,0.0f,1.0f);
					position[mm][0]=(int)detailsArea[17+mm].centerX();
					// When every value is equal, diff is 0; the points are pinned to the baseline,
					// which also avoids dividing by zero.
					if(diff<=0){
						position[mm][1]=marginBottom;
					}else{
						// y = baseline - (v-min)/diff*170, so with min 100, max 500 and v 300 the
						// point sits 85 pixels above the baseline.
						position[mm][1]=(int)(marginBottom-(data[mm][0]-min)/((float)diff)*backgroundheight);
					}
					// Each point after the first is joined to the previous one, and a red dot 4
					// pixels wide is drawn at every point.
					if(mm>0) g.drawLine(position[mm-1][0],position[mm-1][1],position[mm][0],position[mm][1], 2.0f);
					g.setColor2D(1.0f,0.0f,0.0f,1.0f);
					g.fillArc(position[mm][0]-2, position[mm][1]-2,4.0f,4.0f, 0, 360);
					g.setColor2D(1.0f,1.0f,0.0f,1.0f);
				}		 			   
		break;
		case 1:
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
			middlePainter.drawString(g, Lan.detailsTitle[1], detailsArea[29].centerX(), detailsArea[29].centerY(), Graphics.HCENTER | Graphics.VCENTER);
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 12);
			middlePainter.setColor2D(g, 1.0f, 1.0f, 0.0f, 1.0f);
		
			for(int y=0;y<data.length;y++){
				max=Math.max(data[y][1], max);
				min=Math.min(data[y][1], min);
			}
			diff=max-min;
			for(int mm=0;mm<mon;mm++){
				g.setColor2D(0.0f,1.0f,0.0f,1.0f);
				position[mm][0]=(int)detailsArea[17+mm].centerX();
				if(diff<=0){
					position[mm][1]=marginBottom;
				}else{
					position[mm][1]=(int)(marginBottom-(data[mm][1]-min)/((float)diff)*backgroundheight);
				}
				if(mm>0) g.drawLine(position[mm-1][0],position[mm-1][1],position[mm][0],position[mm][1], 2.0f);
				g.setColor2D(1.0f,0.0f,0.0f,1.0f);
				g.fillArc(position[mm][0]-2, position[mm][1]-2,4.0f,4.0f, 0, 360);
			}
			break;
		case 2:
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
			middlePainter.drawString(g, Lan.detailsTitle[2], detailsArea[29].centerX(), detailsArea[29].centerY(), Graphics.HCENTER | Graphics.VCENTER);
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 12);
			middlePainter.setColor2D(g, 1.0f, 1.0f, 1.0f, 1.0f);
		
			for(int y=0;y<data.length;y++){
				max=Math.max(data[y][2], max);
				min=Math.min(data[y][2], min);
			}
			diff=max-min;
			for(int mm=0;mm<mon;mm++){
				g.setColor2D(0.0f,1.0f,0.0f,1.0f);
				position[mm][0]=(int)detailsArea[17+mm].centerX();
				if(diff<=0){
					position[mm][1]=marginBottom;
				}else{
					position[mm][1]=(int)(marginBottom-(data[mm][2]-min)/((float)diff)*backgroundheight);
				}
				if(mm>0) g.drawLine(position[mm-1][0],position[mm-1][1],position[mm][0],position[mm][1], 2.0f);
				g.setColor2D(1.0f,0.0f,0.0f,1.0f);
				g.fillArc(position[mm][0]-2, position[mm][1]-2,4.0f,4.0f, 0, 360);
				
			}
			break;
		default:
		   	break;
		}
		
		
		// 画坐边参考线;
		middlePainter.setColor2D(g, 1.0f, 1.0f, 0.0f, 1.0f);
		// The five axis labels run from min up in quarter steps of diff/4 to max; with min 0 and
		// max 4000 they read 0, 1k, 2k, 3k and 4k.
		int addNum = diff/4;
		
		// The top label is printed in full only between -100 and 999; outside that range it is
		// shown in whole thousands with a "k" suffix.
		String max1 = max < 1000&&max >=-100?max+"":(max/1000)+"k";
		String min3 = addNum*3 + min < 1000 && addNum*3 + min > -1000 ? addNum*3 + min+"" : ((addNum*3 + min)/1000)+"k";
		String min2 =  addNum*2 + min < 1000 && addNum*2 + min > -1000 ? addNum*2 + min+"" : ((addNum*2 + min)/1000)+"k";
		String min1 = min + addNum < 1000 && min + addNum > -1000 ? min + addNum+"" : ((min + addNum)/1000)+"k" ;
		String min0 = min < 1000 && min > -1000 ? min+"" : (min/1000)+"k";
		// Labels are right-aligned to detailsArea[32] (top) through [36] (bottom), the same area
		// whose bottom is the chart baseline.
		middlePainter.drawString(g, max1 + "" ,detailsArea[32].right(), detailsArea[32].centerY(), Graphics.RIGHT);
		middlePainter.setColor2D(g, 1.0f, 1.0f, 0.0f, 1.0f);
		middlePainter.drawString(g, min3 ,detailsArea[33].right(), detailsArea[33].centerY(), Graphics.RIGHT);
		middlePainter.setColor2D(g, 1.0f, 1.0f, 0.0f, 1.0f);
		middlePainter.drawString(g, min2 ,detailsArea[34].right(), detailsArea[34].centerY(), Graphics.RIGHT);
		middlePainter.setColor2D(g, 1.0f, 1.0f, 0.0f, 1.0f);
		middlePainter.drawString(g, min1  ,detailsArea[35].right(), detailsArea[35].centerY(), Graphics.RIGHT);
		middlePainter.setColor2D(g, 1.0f, 1.0f, 0.0f, 1.0f);
		middlePainter.drawString(g, min0 ,detailsArea[36].right(), detailsArea[36].centerY(), Graphics.RIGHT);
		
		
		switch(lv1Select){
		default:
			return;
		}
	}

	/*
	 * Paints two restaurant panels: an ad-purchase panel with gold and coupon gauges, and a quest
	 * panel that shows either a task list or one task's details. The shared gameui frames give the
	 * artwork, and the CollisionArea arrays give every position. lv1Select picks the quest view,
	 * putbutId picks which pressed button gets a highlight, and clickTask is the task shown in detail.
	 * The scrolling text helpers keep their offsets in curX and curX2, which move one pixel per call,
	 * so scroll speed follows the paint rate. drawAd calls PayMaterial before the gauges read adPayNum
	 * and the two maxima.
	 */
	// clickTask:
	/*
	 * Task drawn by the detail view; drawTask dereferences it whenever lv1Select is 1, so it must
	 * be set before that view is shown.
	 */
	// putbutId:
	/*
	 * Button drawn with highlight frame 5: 1 is the list view's back button, 5 the detail view's
	 * back button; any other value draws none.
	 */
	// lv1Select:
	/*
	 * -1 paints the task list, 1 paints the task details, and any other value paints nothing.
	 */
	// SelectPayMatId:
	/*
	 * Indexes both adArea and the rows of adPayNum, so it must be valid for both.
	 */
	// adPayNum:
	/*
	 * Per option, [0] is the gold amount and [1] the coupon amount shown on the gauges.
	 */

	private void drawAd(Graphics g) {
		gameui.getFrame(2).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH,
				1f);
		gameui.getFrame(60).paintFrame(g);
		middlePainter.setTrueTypeSize(Global.fontFree, 35);
		middlePainter.drawString(g, Lan.details[9],
				achieveRect[0].centerX(), achieveRect[0].centerY() - 5,
				3, 0xff464646, 0xffffffff);
		middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
		// Labels the first four ad entries, so Ad.datas and adArea need at least four entries.
		for (int i = 0; i < 4; i++) {
			middlePainter.drawString(g, Ad.datas[i].Time + Lan.unitStr[5],
					adArea[i].centerX(), adArea[i].centerY() + 15,
					17, 0xff464646, 0xffffffff);
		}
		PayMaterial();

		gameui.getFrame(54)
				.paintFrame(g, adArea[SelectPayMatId].centerX(),
						adArea[SelectPayMatId].centerY());
		// 金币的当前数量
		float w;
		// A zero maximum would divide by zero, so the gauge is left empty. Otherwise the fill is
		// proportional: width 200, value 50, max 100 gives w = 100.
		if (PayGoldCurMaxNum == 0)
			w = 0;
		else
			w = (adArea[4].width * adPayNum[SelectPayMatId][0].getValue() / PayGoldCurMaxNum);
		// The clip reveals only a w-wide strip of the full gauge frame 50, starting 20 left of the
		// area.
		g.setClipF(adArea[4].x - 20, adArea[4].y, w, adArea[4].height);
		gameui.getFrame(50).paintFrame(g, adArea[4].centerX() + 12,
				adArea[4].centerY() - 21);
		// Resets the clip to the whole screen so that later drawing is not cut off.
		g.setClipF(0, 0, Global.scrWidth, Global.scrHeight);
		// The end marker changes by thirds of the maximum, using integer division. With max 90, a
		// value of 20 (under 30) uses frame 51, 45 (under 60) uses 52, and 70 uses 53.
		if (adPayNum[SelectPayMatId][0].getValue() < PayGoldCurMaxNum / 3)
			gameui.getFrame(51).paintFrame(g, adArea[4].x + w,
					adArea[4].centerY());
		else if (adPayNum[SelectPayMatId][0].getValue() < PayGoldCurMaxNum * 2 / 3)
			gameui.getFrame(52).paintFrame(g, adArea[4].x + w,
					adArea[4].centerY());
		else
			gameui.getFrame(53).paintFrame(g, adArea[4].x + w,
					adArea[4].centerY());

		// Coupon gauge in adArea[6], built the same way as the gold gauge.
		if (PayCouPonCurMaxNum == 0)
			w = 0;
		else
			w = (adArea[6].width * adPayNum[SelectPayMatId][1].getValue() / PayCouPonCurMaxNum);

		g.setClipF(adArea[6].x - 20, adArea[6].y, w, adArea[6].height);
		gameui.getFrame(50).paintFrame(g, adArea[6].centerX() + 12,
				adArea[6].centerY() - 21);
		g.setClipF(0, 0, Global.scrWidth, Global.scrHeight);

		if (adPayNum[SelectPayMatId][1].getValue() < PayCouPonCurMaxNum / 3)
			gameui.getFrame(51).paintFrame(g, adArea[6].x + w,
					adArea[6].centerY());
		else if (adPayNum[SelectPayMatId][1].getValue() < PayCouPonCurMaxNum * 2 / 3)
			gameui.getFrame(52).paintFrame(g, adArea[6].x + w,
					adArea[6].centerY());
		else
			gameui.getFrame(53).paintFrame(g, adArea[6].x + w,
					adArea[6].centerY());

		middlePainter.setColor2D(g, 0xff464646);
		middlePainter.drawString(g, "" + adPayNum[SelectPayMatId][0],
				adArea[7].x, adArea[7].centerY(), 6);

		middlePainter.setColor2D(g, 0xff464646);
		middlePainter.drawString(g, "" + adPayNum[SelectPayMatId][1],
				adArea[8].x, adArea[8].centerY(), 6);
		middlePainter.setColor2D(g, 0xffffffff);
		middlePainter.drawString(g, Lan.buy[2], adArea[5].centerX(),
				adArea[5].centerY(), 3);
		middlePainter.setColor2D(g, 0xffffffff);
		// Current gold and coupon balances go into shop slots 1 and 2.
		middlePainter.drawString(g, "" + restData.getGold(),
				shopArea[1].centerX(), shopArea[1].centerY(), 3);
		middlePainter.drawString(g, "" + restData.getCoupon(),
				shopArea[2].centerX(), shopArea[2].centerY(), 3);
	}

	// Draws the text; when it is wider than w it scrolls inside a clip of width w.
	public void drawString(Graphics g, String str, float ax, float ay, float w) {
		// Saves the caller's clip so it can be restored after the scroll clip.
		int x = g.getClipX();
		int y = g.getClipY();
		int width = g.getClipWidth();
		int height = g.getClipHeight();
		float sw = middlePainter.stringWidth(str);
		if (sw > w) {
			// The offset wraps at sw - w/2. For sw 300 and w 200 it runs 0..200, and at 200 the
			// text ends halfway across the box before restarting.
			int totleWidth = (int) ((int) sw - w / 2.0f);
			curX = curX >= totleWidth ? 0 : curX + 1;
			float tx = ax;
			// The clip band is 40 tall and centred on ay.
			float ty1 = ay - 20;
			float h1 = 40;
			// If the band starts above the current clip, or extends or starts below it, its height
			// drops to zero and the text is hidden. Text therefore shows only when the whole band
			// fits inside the enclosing clip.
			if (ty1 < y) {
				ty1 = y;
				h1 = 0;
			}
			if (ty1 + h1 > y + height) {
				h1 = 0;
			}
			if (ty1 > y + height) {
				ty1 = y + height;
				h1 = 0;
			}
			g.setClipF(tx, ty1, w, h1);
			middlePainter.drawString(g, str, tx - curX, ay, 6);
			// Restores the saved clip.
			g.setClip(x, y, width, height);
		} else {
			// Text that fits is drawn without scrolling or clipping.
			middlePainter.drawString(g, str, ax, ay, 6);
		}
	}

	/**
	 * Same scrolling as drawString but with its own offset curX2, so two strings can scroll at
	 * once without sharing a position. Only the top edge of the band is checked against the clip.
	 */
	public void drawString2(Graphics g, String str, float ax, float ay,
			float w, int col, int col2) {
		int x = g.getClipX();
		int y = g.getClipY();
		int width = g.getClipWidth();
		int height = g.getClipHeight();
		float sw = middlePainter.stringWidth(str);
		if (sw > w) {
			int totleWidth = (int) ((int) sw - w / 2.0f);
			curX2 = curX2 >= totleWidth ? 0 : curX2 + 1;
			float tx = ax;
			float ty1 = ay - 20;
			float h1 = 40;
			if (ty1 < y) {
				ty1 = y;
				h1 = 0;
			}
			g.setClipF(tx, ty1, w, h1);
			middlePainter
					.drawString(g, str, tx - curX2, ay, 6);

			g.setClip(x, y, width, height);
		} else {
			middlePainter.drawString(g, str, ax, ay, 6);
		}
	}

	private void drawTask(Graphics g) {
		switch (lv1Select) {
		case -1:
			gameui.getFrame(55).paint(g);
			middlePainter.setTrueTypeSize(Global.fontFree, 28);
			middlePainter.drawString(g, Lan.taskText[0],
					taskArea[2].centerX(), taskArea[2].centerY(), 3,
					0x44000000, 0xffffffff);
			if (putbutId == 1) {
				gameui.getFrame(5).paintFrame(g, taskArea[1].centerX(),
						taskArea[1].centerY());
			}
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);
			middlePainter.drawString(g, Lan.back, taskArea[1].centerX(),
					taskArea[1].centerY(), 3, 0x44000000,
					0xffffffff);
			// The list widget paints its own entries after the header and back button.
			taskList.Paint(g);
			break;
		case 1:
			gameui.getFrame(56).paint(g);
			middlePainter.setTrueTypeSize(Global.fontFree, 28);
			middlePainter.drawString(g, Lan.taskText[0],
					taskArea[2].centerX(), taskArea[2].centerY(), 3,
					0x44000000, 0xffffffff);
			middlePainter.setColor2D(g, 0xff000000);
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 16);
			// 任务要求
			middlePainter.drawString(g, Lan.task[0] + ":",
					taskDetailsArea[0].x, taskDetailsArea[0].centerY(), 6);
			middlePainter.setColor2D(g, 0xff000000);
			// The detail text starts 35 past the label and scrolls within the area width minus 30.
			drawString(
					g,
					Quest.datas[clickTask.taskId].Detail,
					taskDetailsArea[0].x + 35,
					taskDetailsArea[0].centerY(),
					taskDetailsArea[0].width - 30);
			// 任务进度
			middlePainter.setColor2D(g, 0xff000000);
			middlePainter.drawString(g, Lan.task[1] + ": ",
					taskDetailsArea[1].x, taskDetailsArea[1].centerY(), 6);
			// 进度条背景
			int w = (int) (clickTask.getProcent() / 100.0f * taskDetailsArea[7].width);
			{
				gameui.getFrame(58).paintFrame(g, taskDetailsArea[7].centerX(),
						taskDetailsArea[7].centerY());
				g.setClipF(taskDetailsArea[7].x, taskDetailsArea[7].y, w,
						taskDetailsArea[7].height);
				gameui.getFrame(59).paintFrame(g, taskDetailsArea[7].centerX(),
						taskDetailsArea[7].centerY());
				// Resets the clip so the progress text and the rest of the panel are not clipped.
				g.setClipF(0, 0, Global.scrWidth, Global.scrHeight);
			}
			middlePainter.setColor2D(g, 0xffffffff);
			middlePainter.drawString(g, clickTask.getProgress(),
					taskDetailsArea[7].centerX(), taskDetailsArea[7].centerY(),
					3);

			// 结束时间
			middlePainter.setColor2D(g, 0xff000000);
			middlePainter.drawString(g,
					Lan.task[2] + ": " + clickTask.finishTime(),
					taskDetailsArea[2].x, taskDetailsArea[2].centerY(), 6);
			// 任务奖励
			middlePainter.setColor2D(g, 0xff000000);
			middlePainter.drawString(g, Lan.task[3], taskDetailsArea[3].x,
					taskDetailsArea[3].centerY(), 6);
			if (putbutId == 5) {
				gameui.getFrame(5).paintFrame(g, taskDetailsArea[5].centerX(),
						taskDetailsArea[5].centerY());
			}
			middlePainter.drawString(g, Lan.back, taskDetailsArea[5]
					.centerX(), taskDetailsArea[5].centerY(), 3,
					0x44000000, 0xffffffff);
			int rewardValue = Quest.datas[clickTask.taskId].RewardValue;
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
			// 显示任务奖励
			if (Quest.datas[clickTask.taskId].RewardType == RestTask.Task_ReWard_Glod) {
				gameui.getFrame(16).paintFrame(g,
						taskDetailsArea[4].centerX(),
						taskDetailsArea[4].centerY());
				middlePainter.drawString(g, rewardValue + "",
						taskDetailsArea[8].x, taskDetailsArea[8].centerY(), 6,
						0x44000000, 0xffffffff);
			} else if (Quest.datas[clickTask.taskId].RewardType == RestTask.Task_ReWard_Coupon) {
				gameui.getFrame(15).paintFrame(g,
						taskDetailsArea[4].centerX(),
						taskDetailsArea[4].centerY());
				middlePainter.drawString(g, rewardValue + "",
						taskDetailsArea[8].x, taskDetailsArea[8].centerY(), 6,
						0x44000000, 0xffffffff);
			} else if (Quest.datas[clickTask.taskId].RewardType == RestTask.Task_ReWard_Popular) {
				gameui.getFrame(15).paintFrame(g,
						taskDetailsArea[4].centerX(),
						taskDetailsArea[4].centerY());
				middlePainter.drawString(g, rewardValue + "",
						taskDetailsArea[8].x, taskDetailsArea[8].centerY(), 6,
						0x44000000, 0xffffffff);
			} else if (Quest.datas[clickTask.taskId].RewardType == RestTask.Task_ReWard_Menu) {
				SourceManager.instance.FoodIcon.getFrame(
						Quest.datas[clickTask.taskId].RewardValue).paintFrame(
						g, taskDetailsArea[3].centerX(),
						taskDetailsArea[3].bottom(), 0, true, 0.8f, 0.8f);
			}
			break;
		default:
			break;
		}

	}

	/*
	 * Draws the restaurant's staff-management panels every frame, and advances the timed steps that
	 * change game state while it draws. drawStaff picks a panel from lv1Select and places it using the
	 * CollisionArea arrays, whose indices also serve as button ids matched against putbutId. The
	 * search and merge panels run on per-frame counters (searchTime, hetiPro). When a counter runs
	 * out, the same draw call hires staff through peronHandler or applies the merge, then switches
	 * lv1Select to the next panel. Values saved when a merge finishes are what panel 8 later shows
	 * beside the new ones, so panel 6 must finish before panel 8 is drawn.
	 */
	// staffArea:
	/*
	 * Layout rectangles for each panel. drawStaff reads them by fixed index, so each array must
	 * hold at least as many entries as the highest index its panel uses (for example,
	 * staffNomalArea needs 15 and staffSuit needs 16).
	 */
	// putbutId:
	/*
	 * Id of the button currently held down, or -1 for none. Panels compare it with the index of
	 * the area a button is drawn in to choose the pressed frame (38 or 48) or the pressed scale.
	 */
	// lv1Select:
	/*
	 * Selects which panel drawStaff paints. -1 is the staff list, 0 the store, 1 search, 2 and 5
	 * details, 3 training, 4 hiring, 6 merge, 7 merge selection, 8 merge result, 9 post and 10
	 * suits. Any other value paints nothing.
	 */
	// restData:
	/*
	 * Source of the gold and coupon totals shown on the suit panel.
	 */
	// searchAngle:
	/*
	 * Angle in radians for the orbiting search icon. It grows by 0.2 each frame and wraps to 0
	 * once it passes 360.
	 */
	// searchType:
	/*
	 * -1 makes the finished search call empoly11TimeStaff for a batch. Any other value is passed
	 * to empolyStaff for a single hire.
	 */
	// storePage:
	/*
	 * Zero-based store page. Page p shows catalogue rows 2p and 2p+1.
	 */
	// level:
	/*
	 * Level, Charm, CSpeed and CArtistry of searchStaff, saved just before merged experience is
	 * added. Panel 8 prints them beside the new values.
	 */
	// oldStar:
	/*
	 * Star, exp and level of searchStaff saved at the same moment as the values above, before
	 * addExpTime and addStar change them.
	 */
	// selectStaffId:
	/*
	 * Position of the shown staff in vStaff. It greys out the previous arrow at 0 or below and the
	 * next arrow at size - 1 or above.
	 */
	// searchTime:
	/*
	 * Frames spent on the search animation. The result is applied once it passes 45.
	 */
	// searchStaff:
	/*
	 * Staff that receives the merge. It must be set before hetiPro reaches 80.
	 */
	// hetiPro:
	/*
	 * Merge animation frame. -1 means idle.
	 */
	// selectUpdataStaff:
	/*
	 * Staff consumed by the merge. It is read by the stack drawing and by the apply step, and its
	 * members are removed from peronHandler when the merge is applied.
	 */
	// hireStaff:
	/*
	 * Staff produced by the last finished search: the whole batch for searchType -1, otherwise a
	 * single entry.
	 */
	// showHireId:
	/*
	 * Index in hireStaff of the next hire to show. It has already been incremented past the one
	 * shown when the search ends.
	 */
	// suitStaff:
	/*
	 * Staff previewed on the suit panel. When null, no figure or name is drawn.
	 */

	/**
	 * Paints the panel chosen by lv1Select. In panels 1 and 6 it also advances the frame counter
	 * and applies the outcome when the counter ends, so those steps only progress while this
	 * method is called once per frame.
	 */
	private void drawStaff(Graphics g) {

		switch (lv1Select) {
		case -1:

			// Staff list panel. The two arrows share one frame, and the left one is mirrored with
			// an x scale of -1.
			gameui.getFrame(32).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1.0f);
			middlePainter.setTrueTypeSize(Global.fontFree, 35);
			middlePainter
					.drawString(g, Lan.details[7], staffArea[3].centerX(), staffArea[3].centerY(),
							Graphics.VCENTER | Graphics.HCENTER, 0x44000000, 0xffffffff);

			gameui.getFrame(putbutId == 1 ? 38 : 37).paintFrame(g, staffArea[1].centerX(),
					staffArea[1].centerY(), 0.0f, true, -1.0f, 1.0f, false);

			gameui.getFrame(putbutId == 2 ? 38 : 37).paintFrame(g, staffArea[2].centerX(),
					staffArea[2].centerY(), 0.0f, true, 1.0f, 1.0f, false);

			// Pushes id 0 to the list before painting. Panel 7 pushes -2 to its own list.
			staffList.setPushId(0);
			staffList.Paint(g);

			// Element 0 is shown against the mission's cook limit and element 1 against its
			// reception limit, for example "3/5".
			int[] sm = baseMapManager.peronHandler.getStaffRole();
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
			middlePainter.drawString(g, sm[0] + "/" + Restaurant.datas[this.mission].cook,
					staffArea[7].x, staffArea[7].centerY(), Graphics.VCENTER | Graphics.LEFT,
					0x44000000, 0xffffffff);
			middlePainter.drawString(g, sm[1] + "/" + Restaurant.datas[this.mission].recept,
					staffArea[8].x, staffArea[8].centerY(), Graphics.VCENTER | Graphics.LEFT,
					0x44000000, 0xffffffff);
			break;
		case 0:
			gameui.getFrame(46).paint(g);
			// Store page. Indexed as [row][slot][field]. When field 0 equals 1, the slot shows the
			// figure and field 1 is its star count. Any other value draws frame 92 instead.
			int[][][] staffstore = baseMapManager.peronHandler.getStoreStaff();
			// Each page holds two catalogue rows of five slots. For storePage 3, rows 6 and 7 are
			// drawn.
			int starStaffId = storePage * 2;
			int offys = 5;
			// The second row is guarded separately. If staff_PlayerStr has an odd length, the last
			// page draws only its top row.
			if (starStaffId < PersonHandler.staff_PlayerStr.length) {
				// Areas 2 to 6 hold slots 0 to 4 of the top row. The first slot uses frame 89 and
				// the rest use frame 90.
				for (int i = 2; i <= 6; i++) {
					if (i == 2) {
						gameui.getFrame(89).paintFrame(g, staffNomalArea[i].centerX(), staffNomalArea[i].bottom() - offys);
					} else {
						gameui.getFrame(90).paintFrame(g, staffNomalArea[i].centerX(), staffNomalArea[i].bottom() - offys);
					}
					int id = i - 2;
					if (staffstore[starStaffId][id][0] == 1) {
						Staff.DrawObject3(PersonHandler.staffPlayer[starStaffId][id], PersonHandler.body[0], g, (byte) 1,
								staffNomalArea[i].centerX() - 3.0f, staffNomalArea[i].bottom() - offys);
						int star = staffstore[starStaffId][id][1];
						// Always draws five star icons 16 px apart. Icons below the star count are
						// drawn normally and the others with a black tint. With star 3, icons 0 to
						// 2 are lit and 3 to 4 are dark.
						for (int z = 0; z <= 4; z++) {
							if (star > z) {
								gameui.getFrame(27).paintFrame(g, staffNomalArea[i].x + 20.0f + z * 16,
										staffNomalArea[i].y + 15.0f - offys);
							} else {
								// The colour is reset to white right after the dark icon, so later
								// frames are not tinted.
								g.setColor(0.0f, 0.0f, 0.0f, 1.0f);
								gameui.getFrame(27).paintFrame(g, staffNomalArea[i].x + 20.0f + z * 16,
										staffNomalArea[i].y + 15.0f - offys);
								g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
							}
						}
					} else {
						gameui.getFrame(92).paintFrame(g, staffNomalArea[i].centerX() + 7.0f, staffNomalArea[i].centerY() - offys);
					}
				}
			}
			if (starStaffId + 1 < PersonHandler.staff_PlayerStr.length) {
				// Bottom row, same layout as the top row but in areas 7 to 11 and reading
				// catalogue row starStaffId + 1.
				for (int i = 7; i <= 11; i++) {
					if (i == 7) {
						gameui.getFrame(89).paintFrame(g, staffNomalArea[i].centerX(), staffNomalArea[i].bottom() - offys);
					} else {
						gameui.getFrame(90).paintFrame(g, staffNomalArea[i].centerX(), staffNomalArea[i].bottom() - offys);
					}
					int id = i - 7;
					if (staffstore[starStaffId + 1][id][0] == 1) {
						Staff.DrawObject3(PersonHandler.staffPlayer[starStaffId + 1][id], PersonHandler.body[0], g, (byte) 1,
								staffNomalArea[i].centerX() - 3.0f, staffNomalArea[i].bottom() - offys);
						int star = staffstore[starStaffId + 1][id][1];
						for (int z = 0; z <= 4; z++) {
							if (star > z) {
								gameui.getFrame(27).paintFrame(g, staffNomalArea[i].x + 20.0f + z * 16, staffNomalArea[i].y + 15.0f - offys);
							} else {
								g.setColor(0.0f, 0.0f, 0.0f, 1.0f);
								gameui.getFrame(27).paintFrame(g, staffNomalArea[i].x + 20.0f + z * 16, staffNomalArea[i].y + 15.0f - offys);
								g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
							}
						}
					} else {
						gameui.getFrame(92).paintFrame(g, staffNomalArea[i].centerX() + 7.0f, staffNomalArea[i].centerY() - offys);
					}
				}
			}

			middlePainter.setTrueTypeSize(Global.fontFree, 28);
			middlePainter.drawString(g, Lan.staffStore[0],
					staffNomalArea[0].centerX(), staffNomalArea[0].centerY(),
					Graphics.VCENTER | Graphics.HCENTER, 0xff464646, 0xffffffff);

			middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
			// The total page count shown is the fixed 12, not derived from staff_PlayerStr.
			middlePainter.drawString(g, (storePage + 1) + " / 12",
					staffNomalArea[14].centerX(), staffNomalArea[14].centerY(),
					Graphics.VCENTER | Graphics.HCENTER, 0xff464646, 0xffffffff);

			// Page arrows in areas 12 and 13. The left one is mirrored, and the pressed frame is
			// 48 instead of 49.
			if (putbutId == 12) {
				gameui.getFrame(48).paintFrame(g, staffNomalArea[12].centerX(), staffNomalArea[12].centerY(), 0.0f, true, -1.0f, 1.0f);
			} else {
				gameui.getFrame(49).paintFrame(g, staffNomalArea[12].centerX(), staffNomalArea[12].centerY(), 0.0f, true, -1.0f, 1.0f);
			}
			if (putbutId == 13) {
				gameui.getFrame(48).paintFrame(g, staffNomalArea[13].centerX(), staffNomalArea[13].centerY());
			} else {
				gameui.getFrame(49).paintFrame(g, staffNomalArea[13].centerX(), staffNomalArea[13].centerY());
			}

			break;
		case 1:
			// Search animation. The icon circles at a 20 px radius around staffSeachArea[1], using
			// cos and sin of searchAngle.
			gameui.getFrame(43).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1.0f);
			searchAngle = searchAngle > 360 ? 0 : searchAngle + 0.2f;
			int offx = (int) (20.0f * MathUtils.cos(searchAngle));
			int offy = (int) (20.0f * MathUtils.sin(searchAngle));
			gameui.getFrame(44).paintFrame(g, staffSeachArea[1].centerX() + offx, staffSeachArea[1].centerY() + offy);
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 28);
			middlePainter.drawString(g, Lan.search[0], staffSeachArea[0].centerX(), staffSeachArea[0].centerY(),
					Graphics.VCENTER | Graphics.HCENTER, 0xff464646, 0xffffffff);
			// After searchTime passes 45, the result is applied. Each frame before that only adds
			// 1 to searchTime.
			if (searchTime > 45) {
				// Set before showStaffDetails runs, so any panel those calls select is the one
				// that stays.
				lv1Select = -1;
				if (searchType == -1) {
					// Batch hire. The first staff is shown now and showHireId becomes 1, the index
					// of the next one to show.
					showHireId = 0;
					hireStaff = baseMapManager.peronHandler.empoly11TimeStaff();
					showStaffDetails(hireStaff[0], true, true);
					showHireId++;
				} else {
					// Single hire, wrapped in a one-element array so hireStaff is read the same
					// way in both cases. showHireId is incremented but not reset here.
					hireStaff = new Staff[1];
					hireStaff[0] = baseMapManager.peronHandler.empolyStaff(searchType);
					showStaffDetails(hireStaff[0], true, true);
					showHireId++;
					// Moves the tutorial on only while it is still running.
					if (!RestMain.instance.tutorial.isTutorialEnd()) {
						RestMain.instance.tutorial.continueToturial(0);
					}
				}
			} else {
				searchTime++;
			}
			break;
		case 2:
			// Details popup for staffDetails. Panel 2 draws its background as a nine-patch, and
			// panel 5 (below) paints frame 45 directly.
			gameui.getFrame(45).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1.0f);
			staffDetails.DrawAdapter(g, (int) (staffSpArea[0].centerX()), (int) (staffSpArea[0].centerY()), -50);

			middlePainter.setColor2D(g, 0.0f, 0.0f, 0.0f, 1.0f);
			middlePainter.drawString(g, Lan.Ok, (int) (staffSpArea[1].centerX()), (int) (staffSpArea[1].centerY()),
					Graphics.VCENTER | Graphics.HCENTER);

			break;
		case 5:
			gameui.getFrame(45).paint(g);
			staffDetails.DrawAdapter(g, (int) (staffSpArea[0].centerX()), (int) (staffSpArea[0].centerY()), -50);

			middlePainter.setColor2D(g, 0.0f, 0.0f, 0.0f, 1.0f);
			middlePainter.drawString(g, Lan.Ok, (int) (staffSpArea[1].centerX()), (int) (staffSpArea[1].centerY()),
					Graphics.VCENTER | Graphics.HCENTER);

			break;
		case 3:
			// Training panel for the staff in staffDetails.
			gameui.getFrame(40).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1.0f);
			middlePainter.setTrueTypeSize(Global.fontFree, 35);
			middlePainter
					.drawString(g, Lan.details[7], staffUpdataArea[0].centerX(), staffUpdataArea[0].centerY(),
							Graphics.VCENTER | Graphics.HCENTER, 0xff464646, 0xffffffff);
			staffDetails.DrawAdapter(g, (int) (staffUpdataArea[2].centerX()), (int) (staffUpdataArea[2].centerY()),
					-100);

			middlePainter.setTrueTypeSize(Global.fontItalicFree, 18);
			// Six training options in areas 7 to 12. Duration plus its unit is drawn 10 px above
			// each centre and price 10 px below.
			for (int i = 0; i < 6; i++) {

				middlePainter.drawString(g, StaffTrain.datas[i].Time + Lan.unitStr[5], staffUpdataArea[i + 7].centerX()
						- 10.0f, staffUpdataArea[i + 7].centerY() - 10.0f, Graphics.VCENTER | Graphics.LEFT, 0x44000000,
						0xffffffff);
				middlePainter.drawString(g, StaffTrain.datas[i].Price + "", staffUpdataArea[i + 7].centerX() - 10.0f,
						staffUpdataArea[i + 7].centerY() + 10.0f, Graphics.VCENTER | Graphics.LEFT, 0x44000000,
						0xffffffff);
			}

			middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
			middlePainter.drawString(g, Lan.close, staffUpdataArea[6].centerX(), staffUpdataArea[6].centerY(),
					Graphics.VCENTER | Graphics.HCENTER, 0x44000000, 0xffffffff);

			// While the staff is fostering, frames 173 and 175 are laid over the panel at
			// half-alpha black. A foster id in [100, 200) also dims frame 174.
			if (((Staff) (staffDetails.obj)).isFostering()) {
				g.setColor(0.0f, 0.0f, 0.0f, 0.5f);
				gameui.getFrame(173).paint(g);
				gameui.getFrame(175).paint(g);
				g.setColor(1.0f, 1.0f, 1.0f, 1.0f);

				if (((Staff) (staffDetails.obj)).getFosterId() >= 100 && ((Staff) (staffDetails.obj)).getFosterId() < 200) {
					g.setColor(0.0f, 0.0f, 0.0f, 0.5f);
					gameui.getFrame(174).paint(g);
					g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				}
			}

			break;

		case 4:
			// Hiring panel, with fixed labels and costs.
			gameui.getFrame(42).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1.0f);
			middlePainter.setTrueTypeSize(Global.fontFree, 30);
			middlePainter.setColor2D(g, 0xff000000);
			middlePainter.drawString(g, Lan.workRoom[4], staffEmpolyArea[6].centerX(), staffEmpolyArea[6].centerY(),
					Graphics.VCENTER | Graphics.HCENTER);

			middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);
			middlePainter.setColor2D(g, 0.0f, 0.0f, 0.0f, 1.0f);

			// The description is wrapped into lines no wider than 330 px, breaking at spaces.
			String[] str = EnvConst.cutToken(g.getFont(), Lan.workRoom[7], 330.0f, " ");

			for (int i = 0; i < str.length; i++) {
				middlePainter.setColor2D(g, 0.0f, 0.0f, 0.0f, 1.0f);
				// Lines sit 20 px apart, and the block is shifted up by 5 px per line. With three
				// lines the offsets are -15, 5 and 25.
				middlePainter.drawString(g, str[i], staffEmpolyArea[8].centerX(), staffEmpolyArea[8].centerY() + i * 20
						- str.length * 5, Graphics.VCENTER | Graphics.HCENTER);
			}

			middlePainter.setColor2D(g, 0.0f, 0.0f, 0.0f, 1.0f);
			middlePainter.drawString(g, Lan.workRoom[5], staffEmpolyArea[2].x, staffEmpolyArea[2].y, Graphics.TOP
					| Graphics.LEFT);

			middlePainter.setColor2D(g, 0.0f, 0.0f, 0.0f, 1.0f);
			middlePainter.drawString(g, Lan.workRoom[6], staffEmpolyArea[3].x, staffEmpolyArea[3].y, Graphics.TOP
					| Graphics.LEFT);

			middlePainter.setColor2D(g, 0.0f, 0.0f, 0.0f, 1.0f);
			middlePainter.drawString(g, "11" + Lan.workRoom[8], staffEmpolyArea[12].centerX(),
					staffEmpolyArea[12].centerY(), Graphics.VCENTER | Graphics.HCENTER);

			middlePainter.setColor2D(g, 0.0f, 0.0f, 0.0f, 1.0f);
			middlePainter.drawString(g, "1-3", staffEmpolyArea[4].x, staffEmpolyArea[4].y + 3.0f, Graphics.TOP
					| Graphics.LEFT);

			middlePainter.setColor2D(g, 0.0f, 0.0f, 0.0f, 1.0f);
			middlePainter.drawString(g, "3-5", staffEmpolyArea[5].x, staffEmpolyArea[5].y + 4.0f, Graphics.TOP
					| Graphics.LEFT);

			middlePainter.setColor2D(g, 0.0f, 0.0f, 0.0f, 1.0f);
			middlePainter.drawString(g, "3-5", staffEmpolyArea[13].x, staffEmpolyArea[13].y + 4.0f, Graphics.TOP
					| Graphics.LEFT);

			// Cost figures are fixed strings drawn in white.
			middlePainter.setColor2D(g, 1.0f, 1.0f, 1.0f, 1.0f);
			middlePainter.drawString(g, "2000", staffEmpolyArea[0].centerX(), staffEmpolyArea[0].centerY(),
					Graphics.VCENTER | Graphics.HCENTER);
			middlePainter.drawString(g, "20", staffEmpolyArea[1].centerX(), staffEmpolyArea[1].centerY(),
					Graphics.VCENTER | Graphics.HCENTER);
			middlePainter.drawString(g, "200", staffEmpolyArea[11].centerX(), staffEmpolyArea[11].centerY(),
					Graphics.VCENTER | Graphics.HCENTER);

			middlePainter.drawString(g, Lan.close, staffEmpolyArea[7].centerX(), staffEmpolyArea[7].centerY(),
					Graphics.VCENTER | Graphics.HCENTER, 0x44000000, 0xffffffff);

			break;

		case 6:
			// Merge panel. hetiPro is -1 while idle. Once it is 0 or more, each frame adds 1 and
			// moves through the slide, fade and apply stages.
			gameui.getFrame(93).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1.0f);
			middlePainter.setTrueTypeSize(Global.fontFree, 30);
			middlePainter
					.drawString(g, Lan.heti[0], staffHeti[0].centerX(), staffHeti[0].centerY(),
							Graphics.VCENTER | Graphics.HCENTER, 0x44000000, 0xffffffff);
			int off1x = 0;
			float alpha = 0.0f;

			if (hetiPro >= 0) {
				hetiPro++;
				// Stage one, frames 1 to 30. The stack slides left by off1x toward staffHeti[3].
				// Integer division truncates, so frame 30 snaps to the full length: with length
				// 200, frame 29 gives 6 * 29 = 174 and frame 30 gives 200.
				if (hetiPro >= 0 && hetiPro <= 30) {
					int length = (int) (staffHeti[2].centerX() - staffHeti[3].centerX());
					off1x = length / 30 * hetiPro;
					if (hetiPro == 30) {
						off1x = length;
					}
				} else if (hetiPro > 30 && hetiPro < 80) {
					if (hetiPro >= 60) {

					}
					// Stage two, frames 31 to 79. Alpha rises by 0.015 per frame, from 0.015 up to
					// 0.735, and drives the additive glow drawn further down.
					alpha = (hetiPro - 30) * 0.015f;
				} else {
					// Stage three, frame 80. The merge is applied once, hetiPro returns to idle,
					// and the result panel 8 is selected.
					hetiPro = -1;

					lv1Select = 8;
					// Saves the target's values before any change, for the old-versus-new display
					// on panel 8.
					level = searchStaff.level;
					meili = searchStaff.Charm;
					sudu = searchStaff.CSpeed;
					daogong = searchStaff.CArtistry;
					currStarAni = 0;
					oldStar = searchStaff.star;
					oldExp = searchStaff.exp;
					oldLevel = searchStaff.level;

					// count of merged staff per star rating
					int[] step = new int[5];
					int size = selectUpdataStaff.size();
					float curexp = 0;
					float curStar = 0;
					int exp = 0;
					// Each consumed staff is worth 0.6 times its total exp plus 48 per star. One
					// with 100 exp and 2 stars gives 60 + 96 = 156. The compound add truncates
					// each sum to an int.
					for (int i = 0; i < size; i++) {
						curexp = 0.6f * selectUpdataStaff.get(i).getSelfAllExp();
						curStar = selectUpdataStaff.get(i).star * 0.6f * 80;
						exp += curexp + curStar;
						// Tallies consumed staff by star. A star outside 1 to 5 would index
						// outside step.
						step[selectUpdataStaff.get(i).star - 1]++;
					}
					searchStaff.addExpTime(exp);
					// A star upgrade is only attempted when headPlayerId is 0. The chance starts
					// from a base that falls as the target's star rises, and each consumed staff
					// of a higher star adds to it.
					if (searchStaff.headPlayerId == 0) {
						if (searchStaff.star == 1) {
							// For a 1-star target with two 3-star staff consumed, the chance is
							// 0.15 + 0.07 * 2 = 0.29.
							float value = 0.15f + 0.03f * step[1] + 0.07f * step[2] + 0.12f * step[3] + 0.2f * step[4];
							if (Tool.getRandomFloat() <= value) {
								searchStaff.addStar();
							}
						} else if (searchStaff.star == 2) {
							float value = 0.1f + 0.03f * step[2] + 0.07f * step[3] + 0.12f * step[4];
							if (Tool.getRandomFloat() <= value) {
								searchStaff.addStar();
							}
						} else if (searchStaff.star == 3) {
							float value = 0.05f + 0.03f * step[3] + 0.07f * step[4];
							if (Tool.getRandomFloat() <= value) {
								searchStaff.addStar();
							}
						} else if (searchStaff.star == 4) {
							// A 5-star target matches no branch, so it never gains a star. Every
							// branch adds at most one star per merge.
							float value = 0.01f + 0.03f * step[4];
							if (Tool.getRandomFloat() <= value) {
								searchStaff.addStar();
							}
						}
					}

					// Walks from the end, so each consumed staff is taken off duty through getOff
					// before peronHandler removes it.
					for (int i = size - 1; i >= 0; i--) {
						getOff(selectUpdataStaff.get(i));
						baseMapManager.peronHandler.removePerson(selectUpdataStaff.get(i));
					}
					RestTask.instance.checkTaskFinish(RestTask.Task_Type_ToOneNum, 1);
					DSound.play("StaffUP.ogg");
					// Leaves the switch at once. The frame that applies the merge draws nothing
					// after this point.
					break;
				}
			} else {
				// While idle (hetiPro below 0), frames 98 and 99 are drawn at staffHeti[6] and
				// staffHeti[2].
				gameui.getFrame(98).paintFrame(g, staffHeti[6].centerX(), staffHeti[6].centerY());
				gameui.getFrame(99).paintFrame(g, staffHeti[2].centerX(), staffHeti[2].centerY());
			}

			if (selectUpdataStaff != null) {
				int size = selectUpdataStaff.size();
				if (size > 0) {
					// The stack is hidden for frames 31 to 89, which covers the whole fade stage.
					if (hetiPro > 30 && hetiPro < 90) {
					} else {
						// At most three cards are drawn, each 8 px right and 2 px down from the
						// one before. Drawing in reverse order puts index 0 on top, and off1x
						// moves them all during the slide.
						if (size <= 3) {
							for (int i = size - 1; i >= 0; i--) {
								DrawAdapter(g, selectUpdataStaff.get(i), (int) staffHeti[2].centerX() + i * 8 - off1x,
										(int) staffHeti[2].centerY() + i * 2, 0);
							}
						} else {
							for (int i = 2; i >= 0; i--) {
								DrawAdapter(g, selectUpdataStaff.get(i), (int) staffHeti[2].centerX() + i * 8 - off1x,
										(int) staffHeti[2].centerY() + i * 2, 0);
							}
						}
					}
				}
			}

			staffDetails.DrawAdapter(g, (int) staffHeti[3].centerX(), (int) staffHeti[3].centerY(), -50);
			// During the fade, the target is drawn a second time with additive blending at the
			// current alpha to brighten it.
			if (selectUpdataStaff != null && hetiPro > 30 && hetiPro < 90) {
				g.setColor(1.0f, 1.0f, 1.0f, alpha);

				g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
				staffDetails.DrawAdapter(g, (int) staffHeti[3].centerX(), (int) staffHeti[3].centerY(), -50);
				// Restores normal alpha blending and white colour. Without this, every later draw
				// would also be additive.
				g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
				g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
			}

			middlePainter.setTrueTypeSize(Global.fontItalicFree, 23);
			middlePainter.setColor2D(g, 1.0f, 1.0f, 1.0f, 1.0f);

			middlePainter.drawString(g, Lan.heti[1], (int) staffHeti[4].centerX(), (int) staffHeti[4].centerY(),
					Graphics.VCENTER | Graphics.HCENTER);
			middlePainter.drawString(g, Lan.heti[2], (int) staffHeti[5].centerX(), (int) staffHeti[5].centerY(),
					Graphics.VCENTER | Graphics.HCENTER);

			break;
		case 7:
			// Merge selection panel. It uses the same title and arrows as the staff list, but its
			// own list and the two buttons in staffSelectUpdata[4] and [5].
			gameui.getFrame(94).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1.0f);
			middlePainter.setTrueTypeSize(Global.fontFree, 35);
			middlePainter
					.drawString(g, Lan.details[7], staffArea[3].centerX(), staffArea[3].centerY(),
							Graphics.VCENTER | Graphics.HCENTER, 0x44000000, 0xffffffff);

			gameui.getFrame(putbutId == 1 ? 38 : 37).paintFrame(g, staffArea[1].centerX(), staffArea[1].centerY(),
					0.0f, true, -1.0f, 1.0f, false);

			gameui.getFrame(putbutId == 2 ? 38 : 37).paintFrame(g, staffArea[2].centerX(), staffArea[2].centerY(),
					0.0f, true, 1.0f, 1.0f, false);

			staffnewList.setPushId(-2);
			staffnewList.Paint(g);

			gameui.getFrame(17).paintFrame(g, staffSelectUpdata[4].centerX(), staffSelectUpdata[4].centerY());
			gameui.getFrame(17).paintFrame(g, staffSelectUpdata[5].centerX(), staffSelectUpdata[5].centerY());

			middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);
			middlePainter.setColor2D(g, 1.0f, 1.0f, 1.0f, 1.0f);

			middlePainter.drawString(g, Lan.butStr[0], (int) staffSelectUpdata[4].centerX(),
					(int) staffSelectUpdata[4].centerY() + 1, Graphics.VCENTER | Graphics.HCENTER);

			middlePainter.drawString(g, Lan.butStr[1], (int) staffSelectUpdata[5].centerX(),
					(int) staffSelectUpdata[5].centerY() + 1, Graphics.VCENTER | Graphics.HCENTER);

			break;
		case 8:
			// Merge result. Areas 6 to 9 show the values saved at frame 80. Areas 10 to 13 show
			// searchStaff's current values in green.
			gameui.getFrame(95).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1.0f);
			middlePainter.setTrueTypeSize(Global.fontFree, 35);
			middlePainter.drawString(g, Lan.details[7], staffFinUpdata[1].centerX(), staffFinUpdata[1].centerY(),
					Graphics.VCENTER | Graphics.HCENTER, 0x44000000, 0xffffffff);

			DrawAdapter2(g, (Staff) staffDetails.obj, (int) staffFinUpdata[15].centerX(),
					(int) staffFinUpdata[15].centerY());

			middlePainter.setTrueTypeSize(Global.fontItalicFree, 23);
			for (int i = 2; i <= 5; i++) {
				middlePainter.drawString(g, Lan.staffProfer[i - 2], (int) staffFinUpdata[i].centerX(), (int) staffFinUpdata[i].centerY(),
						Graphics.VCENTER | Graphics.HCENTER, 0x44000000, 0xffffffff);
			}

			middlePainter.drawString(g, level + "", (int) staffFinUpdata[6].centerX(), (int) staffFinUpdata[6].centerY(),
					Graphics.VCENTER | Graphics.HCENTER, 0x44000000, 0xffffffff);
			middlePainter.drawString(g, meili + "", (int) staffFinUpdata[7].centerX(), (int) staffFinUpdata[7].centerY(),
					Graphics.VCENTER | Graphics.HCENTER, 0x44000000, 0xffffffff);
			middlePainter.drawString(g, sudu + "", (int) staffFinUpdata[8].centerX(), (int) staffFinUpdata[8].centerY(),
					Graphics.VCENTER | Graphics.HCENTER, 0x44000000, 0xffffffff);
			middlePainter.drawString(g, daogong + "", (int) staffFinUpdata[9].centerX(), (int) staffFinUpdata[9].centerY(),
					Graphics.VCENTER | Graphics.HCENTER, 0x44000000, 0xffffffff);

			middlePainter.drawString(g, searchStaff.level + "", (int) staffFinUpdata[10].centerX(), (int) staffFinUpdata[10].centerY(),
					Graphics.VCENTER | Graphics.HCENTER, 0x44000000, 0xff00ff00);
			middlePainter.drawString(g, searchStaff.Charm + "", (int) staffFinUpdata[11].centerX(), (int) staffFinUpdata[11].centerY(),
					Graphics.VCENTER | Graphics.HCENTER, 0x44000000, 0xff00ff00);
			middlePainter.drawString(g, searchStaff.CSpeed + "", (int) staffFinUpdata[12].centerX(), (int) staffFinUpdata[12].centerY(),
					Graphics.VCENTER | Graphics.HCENTER, 0x44000000, 0xff00ff00);
			middlePainter.drawString(g, searchStaff.CArtistry + "", (int) staffFinUpdata[13].centerX(), (int) staffFinUpdata[13].centerY(),
					Graphics.VCENTER | Graphics.HCENTER, 0x44000000, 0xff00ff00);

			middlePainter.setColor2D(g, 0.0f, 0.0f, 0.0f, 1.0f);
			middlePainter.drawString(g, Lan.Ok, (int) staffFinUpdata[14].centerX(), (int) staffFinUpdata[14].centerY(),
					Graphics.VCENTER | Graphics.HCENTER);
			break;
		case 9:
			// Post panel, showing only two captions.
			gameui.getFrame(102).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1.0f);
			middlePainter.setTrueTypeSize(Global.fontFree, 30);
			middlePainter
					.drawString(g, Lan.staffStore[1], staffPost[0].centerX(), staffPost[0].centerY(),
							Graphics.VCENTER | Graphics.HCENTER, 0x44000000, 0xffffffff);
			middlePainter
					.drawString(g, Lan.staffStore[2], staffPost[4].centerX(), staffPost[4].centerY(),
							Graphics.VCENTER | Graphics.HCENTER, 0x44000000, 0xffffffff);
			break;
		case 10:
			// Suit panel. The loop below draws the tab strip. The selected tab gets frame 11
			// behind its icon and the caption Lan.suitWord[i + 1].
			gameui.getFrame(179).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1.0f);
			middlePainter.setTrueTypeSize(Global.fontFree, 30);
			middlePainter
					.drawString(g, Lan.suitWord[0], staffSuit[0].centerX(), staffSuit[0].centerY(),
							Graphics.VCENTER | Graphics.HCENTER, 0x44000000, 0xffffffff);

			g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
			int yy = 130;
			int off = 0;
			int startTabx = 310;
			for (int i = 0; i < 1; i++) {
				if (i >= 1) {
					g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
					gameui.getFrame(i + 182).paintFrame(g, i * 50 + startTabx + off, yy);
					g.setColor(0.0f, 0.0f, 0.0f, 0.5f);
				}
				if (shopTabSelect == i) {
					off = 90;
					gameui.getFrame(11).paintFrame(g, i * 50 + startTabx, yy);
					gameui.getFrame(i + 182).paintFrame(g, i * 50 + startTabx, yy);

					middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
					middlePainter.setColor2D(g, 0xff464646);
					middlePainter.drawString(g, Lan.suitWord[i + 1], i * 50 + 345 + 20, yy,
							Graphics.VCENTER | Graphics.HCENTER);
				} else {
					gameui.getFrame(i + 182).paintFrame(g, i * 50 + startTabx + off, yy);
				}
			}
			g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
			// Button 13 shrinks from 0.95 to 0.9 scale while held.
			gameui.getFrame(181).paintFrame(g, staffSuit[13].centerX(), staffSuit[13].centerY(), 0.0f, true,
					putbutId == 13 ? 0.9f : 0.95f, putbutId == 13 ? 0.9f : 0.95f);
			// isSuitShop switches the main button between frames 188 and 180, and picks which pair
			// of suitWord captions labels buttons 5 and 13.
			if (isSuitShop) {
				if (putbutId == 5) {
					gameui.getFrame(188).paintFrame(g, staffSuit[5].centerX(), staffSuit[5].centerY(), 0.0f, true,
							0.95f, 0.95f);
				} else {
					gameui.getFrame(188).paintFrame(g, staffSuit[5].centerX(), staffSuit[5].centerY());
				}
				middlePainter.drawString(g, Lan.suitWord[9], staffSuit[5].centerX() + 5.0f, staffSuit[5].centerY(),
						Graphics.VCENTER | Graphics.HCENTER);
				middlePainter.drawString(g, Lan.suitWord[6], staffSuit[13].centerX(), staffSuit[13].centerY(),
						Graphics.VCENTER | Graphics.HCENTER);
			} else {
				if (putbutId == 5) {
					gameui.getFrame(180).paintFrame(g, staffSuit[5].centerX(), staffSuit[5].centerY(), 0.0f, true,
							0.95f, 0.95f);
				} else {
					gameui.getFrame(180).paintFrame(g, staffSuit[5].centerX(), staffSuit[5].centerY());
				}
				middlePainter.drawString(g, Lan.suitWord[8], staffSuit[5].centerX() + 5.0f, staffSuit[5].centerY(),
						Graphics.VCENTER | Graphics.HCENTER);
				middlePainter.drawString(g, Lan.suitWord[7], staffSuit[13].centerX(), staffSuit[13].centerY(),
						Graphics.VCENTER | Graphics.HCENTER);
			}
			// Staff arrows 14 and 15, drawn at 0.6 scale with the left one mirrored.
			gameui.getFrame(putbutId == 14 ? 48 : 49).paintFrame(g, staffSuit[14].centerX(),
					staffSuit[14].centerY(), 0.0f, true, -0.6f, 0.6f);

			gameui.getFrame(putbutId == 15 ? 48 : 49).paintFrame(g, staffSuit[15].centerX(),
					staffSuit[15].centerY(), 0.0f, true, 0.6f, 0.6f);

			int size = vStaff.size();

			// Greys out the previous arrow when there is no earlier staff and the next arrow when
			// there is no later one. With a single staff in vStaff, both are grey.
			if (selectStaffId <= 0) {
				g.setColor(0.5f, 0.5f, 0.5f, 1.0f);
				gameui.getFrame(49).paintFrame(g, staffSuit[14].centerX(), staffSuit[14].centerY(), 0.0f, true, -0.6f, 0.6f);
				g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
			}
			if (selectStaffId >= size - 1) {
				g.setColor(0.5f, 0.5f, 0.5f, 1.0f);
				gameui.getFrame(49).paintFrame(g, staffSuit[15].centerX(), staffSuit[15].centerY(), 0.0f, true, 0.6f, 0.6f);
				g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
			}

			// Arrows 11 and 12, drawn at 0.8 scale with the left one mirrored.
			gameui.getFrame(putbutId == 11 ? 48 : 49).paintFrame(g, staffSuit[11].centerX(),
					staffSuit[11].centerY(), 0.0f, true, -0.8f, 0.8f);

			gameui.getFrame(putbutId == 12 ? 48 : 49).paintFrame(g, staffSuit[12].centerX(),
					staffSuit[12].centerY(), 0.0f, true, 0.8f, 0.8f);

			if (suitStaff != null) {
				// The preview uses the head and body players, offset 8 px right and 40 px down
				// from the centre of area 4. It is skipped while no staff is selected.
				Staff.DrawObject3(head, body, g, (byte) 3, 8.0f + staffSuit[4].centerX(), 40.0f + staffSuit[4].centerY());
			}
			suitList.Paint(g);

			middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
			middlePainter.setColor2D(g, 0xff464646);
			if (suitStaff != null)
				middlePainter.drawString(g, suitStaff.getName() + "", staffSuit[3].centerX(), staffSuit[3].centerY(),
						Graphics.VCENTER | Graphics.HCENTER);

			middlePainter.setColor2D(g, 0xffffffff);
			middlePainter.drawString(g, restData.getGold() + "", staffSuit[9].centerX(), staffSuit[9].centerY(),
					Graphics.VCENTER | Graphics.HCENTER);
			middlePainter.drawString(g, restData.getCoupon() + "", staffSuit[10].centerX(), staffSuit[10].centerY(),
					Graphics.VCENTER | Graphics.HCENTER);
			break;
		default:
			break;
		}
	}

	/*
	 * Runs one restaurant map screen as a state machine on the field state. In state 0, logic() ticks
	 * the time handler and the base map manager, and touches go to the base map manager. In state 4,
	 * touches move a held board or decorate piece from tile to tile, and drawPutDesk paints its
	 * placement marker or the placement panel. Screen points become tile cells through
	 * CoreTran.TransToTilePos, and a piece's position is turned back into HUD coordinates to place the
	 * marker. A press records the down point, and a drag of more than 10 pixels sets isMoving, so the
	 * following release is dropped rather than taken as a tap.
	 */
	// fairyAniManager:
	/*
	 * Shared static helpers that logic() ticks at the end of every call that is not paused,
	 * whatever the state.
	 */
	// ShowEvent:
	/*
	 * When true, all three touch handlers return before their state switch. pointerPressed still
	 * records the down point and oprationTime first, and pointerDragged still sets isMoving.
	 */
	// oprationTime:
	/*
	 * Reset to the current time on every press, even while ShowEvent blocks input.
	 */
	// decList:
	/*
	 * decoration furniture list
	 */
	// deskList:
	/*
	 * desk furniture list
	 */
	// putbutId:
	/*
	 * Index of the pressed button area, or -1 for none. drawPutDesk uses it to pick highlighted
	 * frames for 0-4, 6 and 7. In state 4, a release is ignored for movement while it is 0, 1 or
	 * 2.
	 */
	// putTabSelect:
	/*
	 * Selected tab: 0 works with board and deskList, 1 works with furn and decList.
	 */
	// isClickHDD:
	/*
	 * While true, a release returns at once, a drag moves nothing, and a press in state 4 always
	 * goes to pPause.
	 */
	// oldDesk:
	/*
	 * Set true when the held piece was picked up from the map instead of taken from a list.
	 */

	/**
	 * Draws one of three views. If a board is held on tab 0, or a decorate piece on tab 1, only
	 * its marker is drawn. Otherwise the full placement panel is drawn, with buttons, tabs and the
	 * active list.
	 */
	private void drawPutDesk(Graphics g) {
		if (board != null && putTabSelect == 0) {
			deskPos = StageApplicationAdapter.instance.convertPt2HUD(
					board.pos.x, board.pos.y);
			// The marker sits below the piece's HUD point: 70 pixels for a board, 30 for a
			// decorate piece.
			deskPos.y += 70;
			gameui2.getFrame(23).paintFrame(g, deskPos.x, deskPos.y);
			boolean isCan = baseMapManager.boardManager.canPutBoardRound(board,
					baseMapManager.logicdata, baseMapManager.floorData);
			// 能放置
			if (!isCan) {
				// Frame 40 is drawn tinted half-transparent black when the piece cannot go here.
				// The colour is reset right after so later frames are not tinted.
				g.setColor(0, 0, 0, 0.5f);
				gameui2.getFrame(40).paintFrame(g,
						deskPos.x + gameui2PutDeskArea2[2].centerX() - 1,
						deskPos.y + gameui2PutDeskArea2[2].centerY() + 1);
				g.setColor(1, 1, 1, 1);
			} else {
				gameui2.getFrame(40).paintFrame(g,
						deskPos.x + gameui2PutDeskArea2[2].centerX() - 1,
						deskPos.y + gameui2PutDeskArea2[2].centerY() + 1);
			}
		} else if (furn != null && putTabSelect == 1) {
			deskPos = StageApplicationAdapter.instance.convertPt2HUD(
					furn.pos.x, furn.pos.y);
			deskPos.y += 30;
			gameui2.getFrame(23).paintFrame(g, deskPos.x, deskPos.y);

			boolean isCan = baseMapManager.boardManager.canPutDecFurn(furn,
					baseMapManager.logicdata, baseMapManager.floorData);
			// 能放置
			if (!isCan) {
				g.setColor(0, 0, 0, 0.5f);
				gameui2.getFrame(40).paintFrame(g,
						deskPos.x + gameui2PutDeskArea2[2].centerX() - 1,
						deskPos.y + gameui2PutDeskArea2[2].centerY() + 1);
				g.setColor(1, 1, 1, 1);
			} else {
				gameui2.getFrame(40).paintFrame(g,
						deskPos.x + gameui2PutDeskArea2[2].centerX() - 1,
						deskPos.y + gameui2PutDeskArea2[2].centerY() + 1);
			}
		} else {

			gameui2.getFrame(43).paint(g);

			if (putbutId == 6) {
				gameui.getFrame(38).paintFrame(g, gameui2PutDeskArea[6].centerX(),
						gameui2PutDeskArea[6].centerY(), 0, true, -1, 1);
			} else {
				gameui.getFrame(37).paintFrame(g, gameui2PutDeskArea[6].centerX(),
						gameui2PutDeskArea[6].centerY(), 0, true, -1, 1);
			}

			if (putbutId == 7) {
				gameui.getFrame(38).paintFrame(g, gameui2PutDeskArea[7].centerX(),
						gameui2PutDeskArea[7].centerY());
			} else {
				gameui.getFrame(37).paintFrame(g, gameui2PutDeskArea[7].centerX(),
						gameui2PutDeskArea[7].centerY());
			}
			
			if (putbutId == 4) {
				gameui2.getFrame(11).paintFrame(g,
						gameui2PutDeskArea[4].centerX(),
						gameui2PutDeskArea[4].centerY(), 0, true, 0.95f, 0.95f);
			} else {
				gameui2.getFrame(11).paintFrame(g,
						gameui2PutDeskArea[4].centerX(),
						gameui2PutDeskArea[4].centerY());
			}
			// Only a pressed button among 0-2 gets its extra frame; an unpressed one gets nothing.
			for (int i = 0; i <= 2; i++) {
				if (putbutId == i) {
					gameui2.getFrame(i + 44).paintFrame(g,
							gameui2PutDeskArea[i].centerX(),
							gameui2PutDeskArea[i].centerY(), 0, true, 0.95f,
							0.95f);
				}
			}

			// At mission 3, button 0 is dimmed and labelled "Max".
			if (mission == 3) {
				g.setColor(0, 0, 0, 0.5f);
				gameui2.getFrame(28).paintFrame(g,
						gameui2PutDeskArea[0].centerX(),
						gameui2PutDeskArea[0].centerY());
				g.setColor(1, 1, 1, 1);
				middlePainter.setColor2D(g, 0xff464646);
				middlePainter.drawString(g, "Max",
						gameui2PutDeskArea[0].centerX(),
						gameui2PutDeskArea[0].centerY(), 3);
			}

			// 选项卡
			int yy = (int) gameui2PutDeskArea[10].centerY();
			final int gap = 50;
			int off = 0;
			final int initX = (int) gameui2PutDeskArea[10].x;
			// The selected tab sets off to 100, and that offset pushes every later tab right. With
			// initX 100 and tab 0 selected, tab 0 is drawn at 100 and tab 1 at 100+50+100=250.
			// With tab 1 selected, tab 0 is at 100 and tab 1 at 150.
			for (int i = 0; i < 2; i++) {
				if (putTabSelect == i) {
					off = 100;
					// 底图
					gameui.getFrame(11).paintFrame(g, gap * i + initX, yy);
					if(i == 0){
						gameui.getFrame(6+i).paintFrame(g, gap * i + initX, yy);
					}else{
						gameui2.getFrame(47).paintFrame(g, gap * i + initX, yy);						
					}
					middlePainter.setColor2D(g, 0xff464646);
					middlePainter.setTrueTypeSize(Global.fontItalicFree, 25);
					middlePainter.drawString(g, Lan.putDecItem[i], gap * i
							+ initX + 60, yy, 3);
				} else {
					if(i == 0){
						gameui.getFrame(6+i).paintFrame(g, gap * i + initX + off, yy);
					}else{
						gameui2.getFrame(47).paintFrame(g, gap * i + initX + off, yy);						
					}

				}
			}

			if (putTabSelect == 0) {
				deskList.Paint(g);
			} else {
				decList.Paint(g);
			}
            
            if(putbutId == 3){
            	 gameui2.getFrame(22).paintFrame(g,
                         gameui2PutDeskArea[3].centerX(),
                         gameui2PutDeskArea[3].centerY());
            }else{
            gameui2.getFrame(21).paintFrame(g,
                    gameui2PutDeskArea[3].centerX(),
                    gameui2PutDeskArea[3].centerY());
            }

		}
	}

	/**
	 * 第二层UI：设置
	 * 
	 * @param g
	 */
	private void drawSetting(Graphics g) {
		// Darkens the whole screen with a 2048-pixel square, which covers any screen up to that
		// size, before the panel is drawn.
		g.setColor2D(0, 0, 0, 0.2f);
		g.fillRect(0, 0, 2048, 2048);
		gameui2.getFrame(15).paintNinePatch(g, Global.halfHUDW,
				Global.halfHUDH, 1f);
		for (int i = 1; i <= 4; i++) {
			if (putbutId == i) {
				gameui2.getFrame(19).paintFrame(g, gameui2SetArea[i].centerX(),
						gameui2SetArea[i].centerY());
			}
		}
		middlePainter.setColor2D(g, 0xffffffff);
		middlePainter.drawString(g, Lan.setTitle[0],
				gameui2SetArea[2].centerX(), gameui2SetArea[2].centerY(), 3);
		middlePainter.drawString(g, Lan.setTitle[1],
				gameui2SetArea[3].centerX(), gameui2SetArea[3].centerY(), 3);
		middlePainter.drawString(g, Lan.setTitle[2],
				gameui2SetArea[4].centerX(), gameui2SetArea[4].centerY(), 3);

		// Row 1 shows a different label depending on whether the player is logged in.
		if (MainInternet.instance.isLogined()) {
			middlePainter.drawString(g, Lan.netTip[2],
					gameui2SetArea[1].centerX(), gameui2SetArea[1].centerY(), 3);
		} else {
			middlePainter.drawString(g, Lan.setTitle[3],
					gameui2SetArea[1].centerX(), gameui2SetArea[1].centerY(), 3);
		}
		// The volume bar is clipped to its filled part, and the knob is drawn at the fill edge.
		// For example, a width of 200 and a volume of 0.5 give a 100-pixel clip and the knob at
		// x+100. The clip is then reset to the full screen.
		float musicVolume = DMusic.getVolume();
		int width1 = (int) (gameui2SetArea[0].width * musicVolume);
		g.setClipF(gameui2SetArea[0].x, gameui2SetArea[0].y, width1,
				gameui2SetArea[0].height);
		gameui2.getFrame(16).paintFrame(g);
		g.setClipF(0, 0, Global.scrWidth, Global.scrHeight);
		gameui2.getFrame(18).paintFrame(g,
				gameui2SetArea[0].x + width1, gameui2SetArea[0].centerY());
	}

	/**
	 * Pause skips everything, including the inform and animation ticks. States other than 0 and 19
	 * only tick those two helpers.
	 */
	public void logic() {
		if (Pause)
			return;
		switch (state) {
		case STATE_RUN:
			RestTime.logic();

			baseMapManager.Logic();

			// Only state 0 runs the caleEvent checks, with 3 and then 5.
			caleEvent(0, 0, 3, null);
			caleEvent(0, 0, 5, null);

			break;
		case STATE_FriendCafe:
			RestTime.logic();
			baseMapManager.Logic();
			break;
		default:
			break;
		}
		inform.logic();
		fairyAniManager.logic();
	}

	public void pointerDragged(float x, float y, int pointer) {
		// isMoving is set before the ShowEvent check, so a drag during an event still cancels the
		// next release.
		if (java.lang.Math.abs(x - pressDownX) > 10
				|| java.lang.Math.abs(y - pressDownY) > 10) {
			isMoving = true;
		}

		if (ShowEvent) {
			return;
		}
		switch (state) {
		case STATE_RUN:
			baseMapManager.pointerDragged(x, y, pointer);
			break;
		case STATE_PUTDESK:
			if (!isClickHDD) {
				int[] goal = CoreTran.TransToTilePos((int) (x), (int) (y));

				// The held piece follows the finger tile by tile.
				if (putTabSelect == 0) {
					if (board != null) {
						if (board != null) {
							board.setCell(goal[0], goal[1]);
						}
						// During the tutorial, once the board can legally go here, the confirm
						// area under the marker is mapped to HUD coordinates. It is registered as
						// the target of the next tutorial step, and then nextActionId is called.
						if(!RestMain.instance.tutorial.isTutorialEnd()){
							deskPos = StageApplicationAdapter.instance
									.convertPt2HUD(board.pos.x, board.pos.y);
							deskPos.y += 70;
							boolean isCan = baseMapManager.boardManager
									.canPutBoardRound(board,
											baseMapManager.logicdata,
											baseMapManager.floorData);
							// 能放置
							if (isCan) {
								CollisionArea temp = new CollisionArea();
								temp.setBounds(deskPos.x
										+ gameui2PutDeskArea2[2].x,
										deskPos.y + gameui2PutDeskArea2[2].y,
										gameui2PutDeskArea2[2].width,
										gameui2PutDeskArea2[2].height);
								RestMain.instance.tutorial.actionManager
										.setActionRect(
												RestMain.instance.tutorial.CurTutoId+1,
												temp,
												temp);
								RestMain.instance.tutorial.nextActionId((byte)0);
							}
						}
					}
				} else {
					if (furn != null) {
						if (furn != null) {
							furn.setCell(goal[0], goal[1]);
						}
					}
				}
			}
			break;
		}
	}

	public void pointerPressed(float x, float y, int pointer) {
		pressDownX = x;
		pressDownY = y;
		oprationTime = System.currentTimeMillis();
		if (ShowEvent)
			return;

		switch (state) {
		case STATE_RUN:
			baseMapManager.pointerPressed(x, y, pointer);
			break;

		case STATE_PUTDESK:
			// pPause is chosen when isClickHDD is set or a piece is held on its matching tab;
			// otherwise pPause2 is chosen.
			if (isClickHDD || board != null && putTabSelect == 0 || furn != null
					&& putTabSelect == 1) {
				pPause();
			} else {
				pPause2();
			}
			break;
		}

	}

	public void pointerReleased(final float x, final float y, int pointer) {

		// The checks run in this order: isClickHDD, then a pending drag (which is consumed here),
		// then ShowEvent.
		if (isClickHDD) {
			return;
		}
		if (isMoving) {
			isMoving = false;
			return;
		}
		if (ShowEvent)
			return;

		switch (state) {
		case STATE_RUN:
			baseMapManager.pointerReleased(x, y, pointer);
			break;

		case STATE_PUTDESK:

			if (isClickHDD) {
				return;
			}

			if (!isMoving) {

				// With nothing held, the tapped tile's furniture is picked up as a board or a
				// decorate piece. Any exception in the lookup is swallowed, so nothing is picked
				// up.
				if (board == null && furn == null) {
					int[] goal = CoreTran.TransToTilePos((int) (x), (int) (y));

					try {
						Furniture furniture = baseMapManager.logicdata
								.getSelectFurniture(goal[0], goal[1]);

						if (furniture instanceof Board) {
							oldDesk = true;
							if (furniture != null) {
								setDragBoard((Board) furniture, true);
							}
						} else if (furniture instanceof Decorate) {
							oldDesk = true;
							if (furniture != null) {
								setDragDec((Decorate) furniture, true);
							}
						}

					} catch (Exception e) {
					}
				} else {
					if (board != null) {
						// With a piece held, releasing over buttons 0-2 leaves it in place. Any
						// other tap jumps it to the tapped tile.
						if (putbutId == 0 || putbutId == 1 || putbutId == 2) {
						} else {
							if (!isClickHDD || board != null) {
								int[] goal = CoreTran.TransToTilePos((int) (x),
										(int) (y));
								if (board != null) {
									board.setCell(goal[0], goal[1]);
								}
							}
						}
					} else if (board == null && furn != null) {
						if (putbutId == 0 || putbutId == 1 || putbutId == 2) {
						} else {
							if (!isClickHDD || furn != null) {
								int[] goal = CoreTran.TransToTilePos((int) (x),
										(int) (y));
								if (furn != null) {
									furn.setCell(goal[0], goal[1]);
								}
							}
						}
					}
				}
			}
			break;
		}
	}

	/**
	 * Returns the player's gold clamped to the range 0 to 200000. For example, 250000 gives 200000
	 * and -5 gives 0.
	 */
	public int adjustStudyMenuMoney(int maxMoney) {
		int money2 = restData.getGold();
		if (money2 >= 200000) {
			money2 = 200000;
		} else if (money2 < 0) {
			money2 = 0;
		}
		return money2;
	}

	/*
	 * Routes drag gestures on the restaurant screens to whichever list, slider or placement action the
	 * current screen selects. The `state` field picks the screen, and `lv1Select`, `shopTabSelect` and
	 * `putTabSelect` pick a view within it. Sliders turn the finger's x position into a fraction of a
	 * CollisionArea's width and scale a maximum by it, storing the result in a field or an
	 * AntiCrackNum. In the placement screen, dragging outside the list area creates a new Board2,
	 * Board4 or Decorate at cell (10, 10) and reports its use to restData.
	 */
	// lv1Select:
	/*
	 * -1 means the top-level list of a screen; in states 1, 10 and 11 only that value drags the
	 * main list.
	 */
	// pressedX, pressedY:
	/*
	 * Where the current press began; the shop's food slider checks these to ignore drags that
	 * started on shopFoodMat[4] or [5].
	 */
	// vDecData:
	/*
	 * Indexed by selPutDecId when a decoration is dragged out of the placement list.
	 */

	@Override
	public void HUDPointerDragged(float screenX, float screenY, int pointer) {
		// While ShowEvent is set, every drag is ignored whatever the state.
		if (ShowEvent) return;
		switch (state) {
			case STATE_RUN:
				baseMapManager.HUDPointerDragged(screenX, screenY, pointer);
				break;
			case STATE_MENU:
				if (lv1Select == -1) {
					menuList.DragList((int) screenX, (int) screenY);
				} else {
					if (lv1Select == 2) {
						// SellLv1 to the fourth power over 8,000,000, truncated; a SellLv1 of 100
						// gives 100000000 / 8000000 = 12.5, so 12.
						int maxMoney = (int) (Math.pow(Menu.datas[selectMenuId].SellLv1, 4) / 8000000);
						int adjust = adjustStudyMenuMoney(maxMoney);
						// Only drags inside the slider's vertical band count; x is clamped to its
						// edges so the fraction stays in 0..1, and the product is truncated toward
						// zero.
						if (screenY > menuDetailArea3[8].y && screenY < menuDetailArea3[8].bottom()) {
							float curx = screenX;
							if (curx < menuDetailArea3[8].x) curx = menuDetailArea3[8].x;
							if (curx > menuDetailArea3[8].right()) curx = menuDetailArea3[8].right();
							// This local shadows the static procent array for the rest of the
							// block.
							float procent = (float) (curx - menuDetailArea3[8].x) / (float) menuDetailArea3[8].width;
							studyMenuMoney = (int) (adjust * procent);
						}

					} else if (lv1Select == 3) {
						staffmenuList.DragList((int) screenX, (int) screenY);

					}
				}
				break;
			case STATE_SHOP:
				switch (shopTabSelect) {
					case 0:
						decDeskList.DragList((int) screenX, (int) screenY);
						break;
					case 1:
						decWallList.DragList((int) screenX, (int) screenY);
						break;
					case 2:
						decFloorList.DragList((int) screenX, (int) screenY);
						break;
					case 3:
						// With menuCurMaxNum 40 and a finger halfway along shopFoodMat[6], value
						// is 0.5 and 20 is stored; SelectMenuMatId must index a filled entry of
						// the four-slot foodMatNum.
						if (!shopFoodMat[4].contains(pressedX, pressedY) && !shopFoodMat[5].contains(pressedX, pressedY) && screenY > shopFoodMat[6].y && screenY < shopFoodMat[6].bottom()) {
							if (screenX < shopFoodMat[6].x) screenX = shopFoodMat[6].x;
							float value = ((screenX > shopFoodMat[6].right() ? shopFoodMat[6].right() : screenX) - shopFoodMat[6].x) / (float) shopFoodMat[6].width;
							menuCurNum = (int) (menuCurMaxNum * value);
							foodMatNum[SelectMenuMatId].setValue(menuCurNum);
						}
						break;
				}
				break;
			case STATE_STAFF:
				// Views 0, 1 and 2 of this screen take no drag.
				if (lv1Select != 0 && lv1Select != 1 && lv1Select != 2) {
					if (lv1Select == -1) {
						staffList.DragList((int) screenX, (int) screenY);
					} else if (lv1Select == 7) {
						staffnewList.DragList((int) screenX, (int) screenY);
					} else if (lv1Select == 10) {
						suitList.DragList((int) screenX, (int) screenY);
					}
				}
				break;
			case STATE_PUTDESK:
				if (putTabSelect == 0) {

					// Only one desk can be held at a time; while board is set, drags here do
					// nothing.
					if (board == null) {
						if (gameui2PutDeskArea[9].contains(screenX, screenY)) {
							deskList.DragList((int) screenX, (int) screenY);
						} else {
							// -1 means no list entry is chosen; the size check keeps a stale index
							// from reading past the list.
							if (selPutDecId != -1 && selPutDecId < vDecDeskData.size()) {

								int id = vDecDeskData.get(selPutDecId).id;
								// Only desk types 3 and 4 create a board; any other type leaves
								// board null. oldDesk false marks the piece as newly taken rather
								// than one already placed.
								if (Forniture_desk.datas[id].Type == DESK_2) {
									board = new Board2(id, Board.TYPE_LEFTRIGHT);
									board.setCell(10, 10);

									restData.useDesk(id);

									oldDesk = false;
									isClickHDD = false;
								}
								if (Forniture_desk.datas[id].Type == DESK_4) {
									board = new Board4(id, Board.TYPE_LEFTRIGHT);
									board.setCell(10, 10);

									restData.useDesk(id);
									oldDesk = false;
									isClickHDD = false;
								}
							}
						}
					}
				} else {
					// As with desks, a decoration already held blocks creating another.
					if (furn == null) {
						if (gameui2PutDeskArea[9].contains(screenX, screenY)) {
							decList.DragList((int) screenX, (int) screenY);
						} else {
							if (selPutDecId != -1 && selPutDecId < vDecData.size()) {

								int id = vDecData.get(selPutDecId).id;

								furn = new Decorate(id);
								furn.setCell(10, 10);

								restData.useDec(id);

								oldDesk = false;
								isClickHDD = false;
							}
						}
					}
				}
				break;
			case STATE_ACHIEVE:
				if (lv1Select == -1) {
					achieveList.DragList((int) screenX, (int) screenY);
				}
				break;
			case STATE_REWARD:
				rewardList.DragList((int) screenX, (int) screenY);
				break;
			case STATE_RANK:
				caseRankPointDragged(screenX, screenY);
				break;
			case STATE_MESSAGE:
				caseMessagePointDragged(screenX, screenY);
				break;
			case STATE_FRIEND:
				caseFriendPointDraged(screenX, screenY);
				break;
			case STATE_SETTING:
				// volume slider: music and sound are switched off at or below 10%
				if (pressedMusic && screenY > gameui2SetArea[0].y && screenY < gameui2SetArea[0].bottom()) {
					if (screenX < gameui2SetArea[0].x) screenX = gameui2SetArea[0].x;
					// The offset is truncated to whole pixels before becoming a fraction.
					int tt = (int) ((screenX > gameui2SetArea[0].right() ? gameui2SetArea[0].right() : screenX) - gameui2SetArea[0].x);
					float volume = tt / (float) gameui2SetArea[0].width;
					if (volume <= 0) volume = 0;
					if (volume >= 1) volume = 1;
					System.out.println(volume);
					// Crossing above 10% while music is off turns both flags back on and starts
					// track 1; the volume is still applied below the threshold even though
					// playback is switched off.
					if (volume > 0.1f) {
						if (!DMusic.MusicFlag) {
							DMusic.setMusicFlag(true);
							DSound.setSoundFlag(true);
							DMusic.PlayMusic(1);
						}

					} else {
						DMusic.setMusicFlag(false);
						DSound.setSoundFlag(false);
					}
					DMusic.setVolume(volume);
					DSound.setSoundVolume(volume);
				}
				break;
			case STATE_TASK:
				if (lv1Select == -1) {
					taskList.DragList((int) screenX, (int) screenY);
				}
				break;
			case STATE_AD:
				// One step size per package; SelectPayMatId must be 0 to 3.
				int[] untils = {5000, 10000, 30000, 50000};
				if (screenY > adArea[6].y && screenY < adArea[6].bottom()) {
					if (screenX < adArea[6].x) screenX = adArea[6].x;
					if (screenX > adArea[6].right()) screenX = adArea[6].right();
					// screenX is clamped in place here, so the gold check below reads the clamped
					// value.
					float value = (float) (screenX - adArea[6].x) / (float) adArea[6].width;
					// Rounded, not truncated; a maximum of 7 at the midpoint gives 3.5, so 4.
					PayCouPonCurNum = Math.round(PayCouPonCurMaxNum * value);
					adPayNum[SelectPayMatId][1].setValue(PayCouPonCurNum);
				}
				if (screenY > adArea[4].y && screenY < adArea[4].bottom()) {
					if (screenX < adArea[4].x) screenX = adArea[4].x;
					float value = ((screenX > adArea[4].right() ? adArea[4].right() : screenX) - adArea[4].x) / (float) adArea[4].width;
					// With a maximum of 120000 at 0.4 of the width this is 48000; for package 1
					// the step of 10000 then cuts it to 40000.
					PayGoldCurNum = Math.round(PayGoldCurMaxNum * value);
					// gold is paid in whole steps of the selected package's unit
					PayGoldCurNum = (PayGoldCurNum / untils[SelectPayMatId]) * untils[SelectPayMatId];
					adPayNum[SelectPayMatId][0].setValue(PayGoldCurNum);
				}
				break;

		}

	}

	/*
	 * Handles touch input for the restaurant screen's heads-up interface. It is a state machine driven
	 * by `state` and the sub-screen index `lv1Select`. On press, HUDPointerPressed mostly records
	 * which button was hit in putbutId and plays a click. On release, case_runEvent acts only when the
	 * same button is still under the finger, so a press that slides off a button does nothing. Several
	 * fields (putbutId, isClickHDD, pressedMusic, pressedShopTime, adPayNum) are written here and
	 * carry the press over to the release and other per-frame code.
	 */
	// curMenuAniFrame:
	/*
	 * Static, so it is shared by every instance; it is reset to -1 each time the dish menu (state
	 * 1) is opened.
	 */
	// state:
	/*
	 * Index of the current screen: 0 is the main view, and the higher numbers are overlays such as
	 * shop 2, desk placement 4, settings 5, ads 8, achievements 10 and tasks 11.
	 */
	// putbutId:
	/*
	 * Id of the button hit on the last press, starting at -1. The release handler compares it with
	 * the area under the release point before acting.
	 */
	// lv1Select:
	/*
	 * -1 means the top level of the current screen; other values pick a sub-page, and their
	 * meaning depends on `state`.
	 */
	// staffArea:
	//员工列表
	// foodMatNum:
	/*
	 * Holds four slots whose elements start out null, so they must be filled before the shop opens
	 * or the first tab switch, because both call setValue on every slot.
	 */
	// isOpenMenu:
	/*
	 * Set to 0 when no menu is open, 1 when the main menu is expanded and 2 when the friend zone
	 * is expanded; each toggle button flips between its own value and 0.
	 */
	// shop_desk, shop_wall, shop_floor:
	/*
	 * Static counters of how often each shop tab was chosen. They are passed to notify and survive
	 * across instances.
	 */
	// deskPos:
	/*
	 * Origin of the floating buttons around the object being placed; in state 4 the touch point is
	 * shifted by it before hit testing.
	 */
	// isClickHDD:
	/*
	 * Set when a press or release has been taken by a UI control. HUDPointerPressed clears it at
	 * entry and again at its end, so it stays true only through the early returns that set it.
	 */

	/**
	 * UI事件捕捉
	 */
	@Override
	public void HUDPointerPressed(float tx, float ty,int pointer) {
		// Every press starts from a clean flag and records its coordinates before anything else
		// can return.
		isClickHDD=false;
		pressedX=tx;
		pressedY=ty;
		// Shared game events get the first look; if they consume the touch, no screen below sees
		// it.
		if (pressGameEvent(tx, ty))
			return;
		switch (state) {
		case STATE_RUN:
			for (int i = 0; i < gameui2Area.length; i++) {
				if (gameui2Area[i].contains(tx, ty)) {
					putbutId = i;
					DSound.play("Click.ogg");
					break;
				}
			}
			
			// The main view also forwards the press to the map, so the buttons above and map
			// dragging can react to the same touch.
			baseMapManager.HUDPointerPressed(tx, ty,pointer);

			if(menuArea2[0].contains(tx, ty)){
				DSound.play("Click.ogg");
			}
			// 菜单被展开
			if (isOpenMenu == 1) {
				for (int i = 0; i < menuArea2.length; i++)
					if (menuArea2[i].contains(tx, ty)) {
						DSound.play("Click.ogg");
						break;
					}
			} else if(isOpenMenu==2){
				for (int i = 0; i < zoneRect.length; i++)
					if (zoneRect[i].contains(tx, ty)) {
						DSound.play("Click.ogg");
						break;
					}
			}
			break;
		case STATE_MENU:
			if (lv1Select == -1) {
				// The list is pressed first so it can start scrolling, and fixed buttons are
				// tested afterwards; areas 13 and 14 are checked only when area 0 misses.
				menuList.PressDown((int) tx, (int) ty);
				if(menuArea[0].contains(tx, ty)){
					DSound.play("Click.ogg");
				}else if (menuDetailArea1[13].contains(tx, ty)) {
					putbutId = 13;
					DSound.play("Click.ogg");
				}else if (menuDetailArea1[14].contains(tx, ty)) {
					putbutId = 14;
					DSound.play("Click.ogg");
				}
			} else if (lv1Select == 1) {
				if (staffSpArea[1].contains(tx, ty)) {
					putbutId = 1;
					DSound.play("Click.ogg");
				}
			} else if (lv1Select == 2) {
				if (menuDetailArea3[9].contains(tx, ty)) {
					putbutId = 9;
					DSound.play("Click.ogg");
				}else if (menuDetailArea3[8].contains(tx, ty)) {
					putbutId = 8;
					DSound.play("Click.ogg");
				}else if (menuDetailArea3[6].contains(tx, ty)) {
					putbutId = 6;
					DSound.play("Click.ogg");
				}else if (menuDetailArea3[10].contains(tx, ty)) {
					putbutId = 10;
					DSound.play("Click.ogg");
				}
			} else if (lv1Select == 3) {
				staffmenuList.PressDown((int) tx, (int) ty);
				if (menuStaffArea[6].contains(tx, ty)) {
					putbutId = 6;
					DSound.play("Click.ogg");
				} else if (menuStaffArea[1].contains(tx, ty)) {
					putbutId = 1;
					DSound.play("Click.ogg");
				} else if (menuStaffArea[2].contains(tx, ty)) {
					putbutId = 2;
					DSound.play("Click.ogg");
				}
			} 
			break;
		case STATE_SHOP:
			int startX = (int) shopArea[5].x;
			int startY = (int) shopArea[5].centerY();
			float k;
			int off=0;
			// Tabs sit 50 px apart, and every tab after the selected one is shifted 100 px right
			// to leave room for the wider selected tab. Example with shopTabSelect 1: tab 0 is
			// tested at startX+0, tab 1 is skipped and sets off to 100, and tab 2 is tested at
			// startX+100+100.
			for (int i = 0; i < 5; i++) {
				if(shopTabSelect == i){
					off = 100;
				}else{					
					k = shopTabArea[0].x + startX + i * 50;
					if (Tool.inside(tx, ty, k+off, shopTabArea[0].y
							+ startY, shopTabArea[0].width,
							shopTabArea[0].height)) {
						shopTabSelect = i;
						if(shopTabSelect==0){
							shop_desk++;
							RestMapManager.notify("shop_desk", shop_desk);
						}else if(shopTabSelect==1){
							shop_wall++;
							RestMapManager.notify("shop_wall", shop_wall);
						}else if(shopTabSelect==2){
							shop_floor++;
							RestMapManager.notify("shop_floor", shop_floor);
						}
						DSound.play("Click.ogg");
						// Switching tabs clears all chosen quantities and returns at once, so the
						// new tab's list never receives the same press.
						for (int z = 0; z < foodMatNum.length; z++) {
							foodMatNum[z].setValue(0);
						}
						return;
					}
				}
			}
			switch (shopTabSelect) {
			case 0:
				decDeskList.PressDown((int) tx, (int) ty);
				break;
			case 1:
				decWallList.PressDown((int) tx, (int) ty);
				break;
			case 2:
				decFloorList.PressDown((int) tx, (int) ty);
				break;
			case 3:
				// The loop takes the first area hit. Areas 4 and 5 then override it and stamp the
				// press time, so the duration of the hold is available later.
				for (int i = 0; i < shopFoodMat.length; i++) {
					if (shopFoodMat[i].contains(tx, ty)) {
						DSound.play("Click.ogg");
						putbutId = i;
						break;
					}
				}
				if (shopFoodMat[4].contains(tx, ty)) {
					putbutId = 4;
					pressedShopTime=System.currentTimeMillis();
				}else if (shopFoodMat[5].contains(tx, ty)) {
					putbutId = 5;
					pressedShopTime=System.currentTimeMillis();
				}
				break;
			case 4:
				for (int i = 0; i < shopPayArea.length; i++)
					if (shopPayArea[i].contains(tx, ty)) {
						putbutId = i;
						DSound.play("Click.ogg");
						return;
					}
				break;
			}

			if(shopArea[0].contains(tx, ty)){
				DSound.play("Click.ogg");
			}
			break;
		case STATE_PUTDESK:
			// While a desk or a decoration is being placed, only its four floating buttons
			// respond. A miss breaks out, which also clears isClickHDD, and the toolbar and lists
			// below are ignored.
			if (putTabSelect == 0 && board != null) {
				for (int i = 0; i <= 3; i++)
					if (gameui2PutDeskArea2[i].contains(tx - deskPos.x,
							ty - deskPos.y)) {
						putbutId = i;
						DSound.play("Click.ogg");
						isClickHDD = true;
						return;
					}
				break;
			} else if (putTabSelect == 1 && furn != null) {// 放置装饰
				for (int i = 0; i <= 3; i++)
					if (gameui2PutDeskArea2[i].contains(tx - deskPos.x,
							ty - deskPos.y)) {
						putbutId = i;
						isClickHDD = true;
						return;
					}
				break;
			}			
			for (int i = 0; i < gameui2PutDeskArea.length; i++)
				if (gameui2PutDeskArea[i].contains(tx, ty)) {
					putbutId = i;
					DSound.play("Click.ogg");
					break;
				}
			if (putTabSelect == 0) {// 放置桌子				
				// PressDown returns the id of the list entry under the finger, which becomes the
				// item to place. A toolbar hit after it marks the touch as consumed.
				selPutDecId=deskList.PressDown((int) tx, (int) ty);
				for (int i = 0; i < gameui2PutDeskArea.length; i++)
					if (gameui2PutDeskArea[i].contains(tx, ty)) {
						putbutId = i;
						isClickHDD = true;						
						return;
					}
			} else if (putTabSelect == 1) {// 放置装饰
				selPutDecId=decList.PressDown((int) tx, (int) ty);
				for (int i = 0; i < gameui2PutDeskArea.length; i++)
					if (gameui2PutDeskArea[i].contains(tx, ty)) {
						putbutId = i;
						isClickHDD = true;
						return;
					}
			}
			break;
		case STATE_SETTING:
			// A press on the volume area returns early, so pressedMusic stays true and later
			// movement can drag the slider; every other path reaches the end of this method and
			// clears it.
			if(gameui2SetArea[0].contains(tx, ty)){//音量滑动
				pressedMusic=true;
				return;
			}
			
			for (int i = 0; i < gameui2SetArea.length; i++)
				if (gameui2SetArea[i].contains(tx, ty)) {
					putbutId = i;
					DSound.play("Click.ogg");
					return;
				}
			break;
		case STATE_HELP:
			for (int i = 0; i < helpArea.length; i++) {
				if (helpArea[i].contains(tx, ty)) {
					putbutId = i;
					DSound.play("Click.ogg");
					return;
				}
			}
			break;
		case STATE_STAFF:
			if (lv1Select == -1) {
				staffList.PressDown((int) tx, (int) ty);
				for (int i = 0; i < staffArea.length; i++)
					if (staffArea[i].contains(tx, ty)) {
						putbutId = i;
						DSound.play("Click.ogg");
						break;
					}
			} else if (lv1Select == 0) {
				for (int i = 0; i < staffNomalArea.length; i++) {
					if (staffNomalArea[i].contains(tx, ty)) {
						putbutId = i;
						DSound.play("Click.ogg");
						break;
					}
				}
			} else if (lv1Select == 1) {
				for (int i = 0; i < staffSpArea.length; i++) {
					if (staffSpArea[i].contains(tx, ty)) {
						putbutId = i;
						DSound.play("Click.ogg");
						break;
					}
				}
			} else if (lv1Select == 2) {
				for (int i = 0; i < staffListArea.length; i++) {
					if (staffListArea[i].contains(tx, ty)) {
						putbutId = i;
						DSound.play("Click.ogg");
						break;
					}
				}
			} else if (lv1Select == 3) {
				for (int i = 0; i < staffUpdataArea.length; i++) {
					if (staffUpdataArea[i].contains(tx, ty)) {
						putbutId = i;
						DSound.play("Click.ogg");
						break;
					}
				}
			}
			else if (lv1Select == 4) {
				for (int i = 0; i < staffEmpolyArea.length; i++) {
					if (staffEmpolyArea[i].contains(tx, ty)) {
						putbutId = i;
						DSound.play("Click.ogg");
						break;
					}
				}
			}
			else if (lv1Select == 6) {
				for (int i = 0; i < staffHeti.length; i++) {
					if (staffHeti[i].contains(tx, ty)) {
						putbutId = i;
						DSound.play("Click.ogg");
						break;
					}
				}
			}
			else if (lv1Select == 7) {
				staffnewList.PressDown((int) tx, (int) ty);
				for (int i = 0; i < staffSelectUpdata.length; i++) {
					if (staffArea[i].contains(tx, ty)) {
						putbutId = i;
						DSound.play("Click.ogg");
						break;
					}
				}
			}
			else if (lv1Select == 9) {
				// Only post areas 1 to 4 are tested; index 0 is never matched here.
				for (int i = 1; i <= 4; i++) {
					if (staffPost[i].contains(tx, ty)) {
						putbutId = i;
						DSound.play("Click.ogg");
						break;
					}
				}
			}
			else if (lv1Select == 10) {
				suitList.PressDown((int) tx, (int) ty);
				for (int i = 0; i < staffSuit.length; i++) {
					if (staffSuit[i].contains(tx, ty)) {						
						putbutId = i;
						break;
					}
				}
			}
			break;
			
		case STATE_AD:// 广告购买
			// Closing the ad screen acts on press rather than release and goes back to the screen
			// saved in lastState.
			if(shopArea[0].contains(tx, ty)){
				setState(lastState);
				DSound.play("Click.ogg");
				return;
			}
			if (adArea[5].contains(tx, ty)) {
				DSound.play("Click.ogg");
			}else if (adArea[6].contains(tx, ty)) {
				DSound.play("Click.ogg");
			} else if(adArea[4].contains(tx, ty)) {
				DSound.play("Click.ogg");
			}
			// Choosing one of the four ad options rebuilds adPayNum as a fresh 4 by 2 grid of zero
			// counters; the reflective newInstance call with dimensions {4,2} yields an
			// AntiCrackNum[4][2].
			for (int i = 0; i < 4; i++) {
				if (adArea[i].contains(tx, ty)) {
					SelectPayMatId = i;
					DSound.play("Click.ogg");
					int[] is={4,2};
					adPayNum = (AntiCrackNum[][]) Array.newInstance(
							AntiCrackNum.class, is);
						for (int z = 0; z < adPayNum.length; z++) {
							for (int j = 0; j < adPayNum[z].length; j++) {
								adPayNum[z][j] = new AntiCrackNum(
										0);
							}
						}
						return;
				}
			}			
			break;
		case STATE_DETAIL:
			if(detailsArea[13].contains(tx, ty)){
				putbutId=13;
				DSound.play("Click.ogg");
			}else if(detailsArea[14].contains(tx, ty)){
				putbutId=14;
				DSound.play("Click.ogg");
			}else if(detailsArea[15].contains(tx, ty)){
				putbutId=15;
				DSound.play("Click.ogg");
			}else if(detailsArea[1].contains(tx, ty)){
				putbutId=1;
				DSound.play("Click.ogg");
			}
			else if(detailsArea[2].contains(tx, ty)){
				putbutId=2;
				DSound.play("Click.ogg");
			}else if(detailsArea[16].contains(tx, ty)){
				putbutId=16;
				DSound.play("Click.ogg");
			}else if(detailsArea[30].contains(tx, ty)){
				putbutId=30;
				DSound.play("Click.ogg");
			}else if(detailsArea[31].contains(tx, ty)){
				putbutId=31;
				DSound.play("Click.ogg");
			}
			break;
		// 成就
		case STATE_ACHIEVE:
			if (lv1Select == -1) {
				// The achievements close button also acts on press: it returns to the main view
				// and saves at once.
				if(achieveRect[3].contains(tx, ty)){				
					setState(STATE_RUN);
					DSound.play("Click.ogg");
					saveGame();
					return;
				}
				achieveList.PressDown((int)tx, (int)ty);
			}
			else{
				if(achieveRect2[0].contains(tx, ty)){
					putbutId=0;					
					DSound.play("Click.ogg");
				}
			}
			break;
		// 任务
		case STATE_TASK:
			switch (lv1Select) {
			case -1:// 任务列表
				taskList.PressDown((int)tx, (int)ty);
				// There is no break here, so when areas overlap the last matching index wins
				// putbutId.
				for (int i = 0; i < taskArea.length; i++) {
					if(taskArea[i].contains(tx, ty)){
						putbutId=i;					
						DSound.play("Click.ogg");
					}
				}
				break;
				
			case 1:// 任务详细
				for (int i = 0; i < taskDetailsArea.length; i++) {
					if(taskDetailsArea[i].contains(tx, ty)){
						putbutId=i;
						DSound.play("Click.ogg");						
						return;
					}
				}				
				break;

			}			
			break;
		// 奖励
		case STATE_REWARD:
			rewardList.PressDown((int)tx, (int)ty);
			for (int i = 0; i < rewardRect.length; i++) {
				if(rewardRect[i].contains(tx, ty)){
					putbutId=i;
					break;
				}
			}
			break;
			
		case STATE_UNLOCKMENU:// 解锁
			for (int i = 0; i < unLockRect.length; i++) {
				if (unLockRect[i].contains(tx, ty)) {
					putbutId = i;
					// Every unlock area records its id, but only area 2 plays the click.
					if(unLockRect[2].contains(tx, ty)) DSound.play("Click.ogg");
					break;
				}
			}
			break;
		case STATE_BUSIN:
			for (int i = 0; i < businRect.length; i++) {
				if (businRect[i].contains(tx, ty)) {
					putbutId = i;
					DSound.play("Click.ogg");
					break;
				}
			}
			break;
		case STATE_FriendCafe:
			for (int i = 0; i < friendUiRect.length; i++) {
				if (friendUiRect[i].contains(tx, ty)) {
					putbutId = i;
					isClickHDD = true;
					return;
				}
			}
			break;
		case STATE_RANK:
			caseRankPointPressed(tx, ty);
			break;
		case STATE_MESSAGE:
			caseMessagePointPressed( tx, ty);
			break;
		case STATE_FRIEND:
			caseFriendPointPressed( tx, ty);
			break;	
		}
		// Reached only when no branch returned early. It makes both flags false for any press the
		// screens above did not claim.
		pressedMusic=false;
		isClickHDD = false;
	}

	/**
	 * Release handler for the main view. The fixed top buttons (shop 6, settings 12, tasks 0, help
	 * 16, share 15) fire only when putbutId shows the press began on the same area. Everything
	 * else falls to the menu toggles and the map.
	 */
	private void case_runEvent(float tx, float ty,int pointer) {
		if (gameui2Area[6].contains(tx, ty) && putbutId == 6) {// 商城
			setState(STATE_SHOP);
			// Opening the shop clears the quantities left from an earlier visit, just as a tab
			// switch does.
			for (int z = 0; z < foodMatNum.length; z++) {
				foodMatNum[z].setValue(0);
			}
			pPause();
			isClickHDD = true;
			RestMain.instance.tutorial.nextActionId((byte) 0);
		} else if (gameui2Area[12].contains(tx, ty) && putbutId == 12) {// 设置
			setState(STATE_SETTING);
			pPause();
			isClickHDD = true;
		} else if (gameui2Area[0].contains(tx, ty) && putbutId == 0) {// 任务
			Fct_UpdataTaskList();
			setState(STATE_TASK);
			pPause();
			isClickHDD = true;
			RestMain.instance.tutorial.nextActionId((byte) 0);
		}
		else if (gameui2Area[16].contains(tx, ty) && putbutId == 16) {// 帮助
			setState(STATE_HELP);
		}else if (gameui2Area[15].contains(tx, ty) && putbutId == 15) {// 分享
			//check task
			RestTask.instance.checkTaskFinish(RestTask.Task_Type_CapScreenNum, -1);
			shareGame();
		}else {
			// The gift button answers as long as either the paid flag or the gift flag is still
			// false, and it needs no matching press.
			if (gameui2Area[17].contains(tx, ty) && (!isPaid || !isObtainGift) ){// 礼包
				showGift();
			}
			// The toggles are tested before the menu items. The toggle areas are not menu items,
			// so a release on a toggle only opens or closes the menu; items are hit on a later
			// release.
			if (menuArea2[0].contains(tx, ty)) {
				isOpenMenu = isOpenMenu == 1 ? 0 : 1;
				showAdDetials=-1;
				RestMain.instance.tutorial.pauseToturial(3);
			}else if (zoneRect[4].contains(tx, ty)) {
				isOpenMenu = isOpenMenu == 2 ? 0 : 2;
			}
			// 菜单被展开
			if (isOpenMenu == 1) {
				if (menuArea2[1].contains(tx, ty)) {// 菜式
					setState(STATE_MENU);
					curMenuAniFrame=-1;
					pPause();
					isClickHDD = true;
				} else if (menuArea2[2].contains(tx, ty)) {// 员工
					Fct_UpdataStaffList(baseMapManager.peronHandler.getStaffVector(), (byte)-1);
					setState(STATE_STAFF);
					pPause();
					isClickHDD = true;
					RestMain.instance.tutorial.nextActionId((byte) 0);
				} else if (menuArea2[3].contains(tx, ty)) {// 桌子
					Fct_initPutDesk();
					setState(STATE_PUTDESK);
					isChangeDesk = false;
					pPause();
					isClickHDD = true;
					RestMain.instance.tutorial.nextActionId((byte) 0);
					RestMain.instance.tutorial.nextActionId((byte) 3);
				}else if (menuArea2[4].contains(tx, ty)) {// 广告
					// With no ad effect running (null), the purchase screen opens with all
					// counters at zero. Otherwise showAdDetials is set to 60 instead of opening a
					// screen, and it is set back to -1 whenever the main menu toggles.
					if(restData.isAdEffect()==null ){
						// adPayNum must already exist, because every slot is dereferenced here.
						for (int i = 0; i < adPayNum.length; i++) {
							for (int j = 0; j < adPayNum[i].length; j++) {
								adPayNum[i][j].setValue(0);
							}
						}
						setState(STATE_AD);
						startTutorial1();
						pPause();
					}else{
						showAdDetials=60;
					}
					isClickHDD = true;
				}
				else if (menuArea2[5].contains(tx, ty)) {
					setState(STATE_DETAIL);
					pPause();
					isClickHDD = true;
				} else if (menuArea2[6].contains(tx, ty)) {// 成就
					Fct_UpdataAchieveList();
					setState(STATE_ACHIEVE);
					pPause();
					isClickHDD = true;
				} 
			} 
			else if(isOpenMenu==2){//友情系统
				
				// Friend-zone items only send network requests and change no state here; the 23
				// passed first is the same number as the state whose presses go to
				// caseFriendPointPressed.
				if(zoneRect[1].contains(tx, ty)){//好友
					MainInternet.instance.sendFriendGetList((byte)23);
					MainInternet.instance.sendFriendRequstList();
				}else if(zoneRect[2].contains(tx, ty)){//点赞
					MainInternet.instance.sendRankLike();
				}else if(zoneRect[3].contains(tx, ty)){//消息
					MainInternet.instance.sendMsgList();
				}else if(zoneRect[5].contains(tx, ty)){//个人信息
					RestMain.login.openUserSet(MainInternet.instance.userMessage,(byte)1);
				}
			}
			// Only releases that miss every top button reach the map, so tapping a toolbar button
			// never also counts as a map tap.
			baseMapManager.HUDPointerReleased(tx, ty,pointer);
		}
	}


	/**
	 * UI释放事件. The release goes to the panel of the current state; a button acts only when the
	 * press that began the touch lay in the same area (putbutId in the older handlers,
	 * isReleaseIn in the newer ones). putbutId is cleared afterwards, so no button stays drawn
	 * pressed.
	 */
	@Override
	public void HUDPointerReleased(float tx, float ty, int pointer) {
		// An open game event takes the release first, as it takes the press.
		if (releaseGameEvent(tx, ty))
			return;
		switch (state) {
		case STATE_RUN:
			case_runEvent(tx, ty, pointer);
			break;
		case STATE_MENU:
			case_runMenu(tx, ty, pointer);
			break;
		case STATE_SHOP:
			case_runShop(tx, ty);
			break;
		case STATE_PUTDESK:
			case_runPutDesk(tx, ty);
			break;
		case STATE_SETTING:// 设置: 0 is the volume slider, dragged in HUDPointerDragged
			if (isReleaseIn(gameui2SetArea[2], tx, ty)) {// 继续游戏
				setState(STATE_RUN);
			} else if (isReleaseIn(gameui2SetArea[3], tx, ty)) {// 保存
				saveGame();
				RestMain.instance.handler.showToast(Lan.SaveContext[1]);
			} else if (isReleaseIn(gameui2SetArea[4], tx, ty)) {// 返回主菜单, stamped for the offline earnings
				saveGame();
				RestCover.exitTime = getLocalTime();
				RestCover.isExitGame = true;
				RestGame.backCover();
			} else if (isReleaseIn(gameui2SetArea[1], tx, ty)) {
				if (MainInternet.instance.isLogined()) {// 注销: the account's save is kept, the local one is loaded
					saveGame();
					MainInternet.instance.stopLogined();
					RestGame.startLoading();
				} else {// 重新开始
					rePlayGame();
				}
			}
			break;
		case STATE_HELP:// 帮助: 1/2 turn the page, 3..6 are the tabs, 7 closes
			if (isReleaseIn(helpArea[7], tx, ty)) {
				setState(STATE_RUN);
			} else if (isReleaseIn(helpArea[1], tx, ty) && helpPage > 0) {
				switchHelpPage(helpPage - 1);
			} else if (isReleaseIn(helpArea[2], tx, ty) && helpPage < helpFlag[helpFlag.length - 1] - 1) {
				switchHelpPage(helpPage + 1);
			} else {
				for (int i = 0; i < 4; i++) {
					if (isReleaseIn(helpArea[i + 3], tx, ty)) {
						switchHelpPage(helpFlag[i]);
					}
				}
			}
			break;
		case STATE_STAFF:
			case_runStaff(tx, ty);
			break;
		case STATE_AD:// 广告: closing acts on press
			if (isReleaseIn(adArea[5], tx, ty)) {// 开始广告
				restData.addAdPay(new int[] { adPayNum[SelectPayMatId][0].getValue(), adPayNum[SelectPayMatId][1].getValue() },
						SelectPayMatId);
				setState(lastState);
			}
			break;
		case STATE_DETAIL:// 统计: 13..15 pick the chart, 1/2 the month, 30/31 the year
			for (int i = 0; i < 3; i++) {
				if (isReleaseIn(detailsArea[13 + i], tx, ty)) {
					waveLineKind = (byte) i;
				}
			}
			if (isReleaseIn(detailsArea[1], tx, ty)) {
				isLastMonth = false;
			} else if (isReleaseIn(detailsArea[2], tx, ty)) {
				isLastMonth = true;
			} else if (isReleaseIn(detailsArea[30], tx, ty)) {
				isLastYear = false;
			} else if (isReleaseIn(detailsArea[31], tx, ty)) {
				isLastYear = true;
			} else if (isReleaseIn(detailsArea[16], tx, ty)) {
				setState(STATE_RUN);
			}
			break;
		case STATE_ACHIEVE:// 成就: closing acts on press
			if (lv1Select == -1) {
				int row = achieveList.PressUp((int) tx, (int) ty);
				if (row != -1) {
					// PointEvent gives 1 for the left achievement of the row and 2 for the right one.
					int[] point = achieveList.getCustorPressPoint();
					int id = row * 2 + achieveList.getListAdapter()[0].PointEvent(point[0], point[1]) - 1;
					if (id >= row * 2 && id < achiList.length) {
						showAchieve = id;
						lv1Select = 1;
					}
				}
			} else if (isReleaseIn(achieveRect2[0], tx, ty)) {// pays only a finished, unclaimed achievement
				achiList[showAchieve].obtainsReward();
				lv1Select = -1;
			}
			break;
		case STATE_TASK:// 任务
			if (lv1Select == -1) {
				int row = taskList.PressUp((int) tx, (int) ty);
				if (row != -1 && row < sortTask.length) {
					int[] point = taskList.getCustorPressPoint();
					if (sortTask[row].isFinish() && taskList.getListAdapter()[0].PointEvent(point[0], point[1]) == 1) {// 完成: claim
						sortTask[row].obtainsReward();
						Fct_UpdataTaskList();
						RestMain.instance.tutorial.nextActionId((byte) 0);
					} else {
						clickTask = sortTask[row];
						lv1Select = 1;
					}
				} else if (isReleaseIn(taskArea[1], tx, ty)) {// 返回
					setState(STATE_RUN);
				}
			} else if (isReleaseIn(taskDetailsArea[5], tx, ty)) {
				lv1Select = -1;
			}
			break;
		case STATE_REWARD:// 每日奖励
			rewardList.PressUp((int) tx, (int) ty);
			if (isReleaseIn(rewardRect[1], tx, ty)) {
				obtainsReward();
			} else if (isReleaseIn(rewardRect[3], tx, ty)) {
				rewardList.lastList(21.5f);
			} else if (isReleaseIn(rewardRect[4], tx, ty)) {
				rewardList.nextList(-22);
			}
			break;
		case STATE_UNLOCKMENU:
			pressUnLockMenu(tx, ty);
			break;
		case STATE_GRADE:// 评选: panel -1 animates itself into panel 0
			if (lv1Select == 0 && isReleaseIn(grade2Rect[14], tx, ty)) {
				// One star image (frame 146 + gradeStar) per 80 points of the total, which is at most 400.
				gradeStar = Math.min((synGradeScore[0] + synGradeScore[1] + synGradeScore[2]) / 80, 4);
				lv1Select = 1;
			} else if (lv1Select == 1 && isReleaseIn(grade3Rect[3], tx, ty)) {
				lastSynGradeScore = synGradeScore.clone();
				setState(STATE_RUN);
				saveGame();
			}
			break;
		case STATE_BUSIN:
			case_runBesiness(tx, ty);
			break;
		case STATE_GIFT:
			caseGift(tx, ty);
			break;
		case STATE_OFFLINEREWARD:
			caseOffLineReWard(tx, ty);
			break;
		case STATE_FriendCafe:// 好友餐厅: 3 likes and 2 dislikes, as drawFriendCafe labels them
			if (isReleaseIn(friendUiRect[0], tx, ty)) {// 回家
				RestGame.startLoading3();
			} else if (isReleaseIn(friendUiRect[2], tx, ty)) {
				MainInternet.instance.sendRateCafe(false);
			} else if (isReleaseIn(friendUiRect[3], tx, ty)) {
				MainInternet.instance.sendRateCafe(true);
			} else if (isReleaseIn(friendUiRect[10], tx, ty)) {// 添加好友
				MainInternet.instance.sendFriendAdd(MainInternet.instance.friendMessage.user_id);
			}
			break;
		case STATE_RANK:
			caseRankPointReleased(tx, ty);
			break;
		case STATE_MESSAGE:
			caseMessagePointReleased(tx, ty);
			break;
		case STATE_FRIEND:
			caseFriendPointReleased(tx, ty);
			break;
		}
		putbutId = -1;
		pressedMusic = false;
	}

	/**
	 * True when both the press that began this touch and its release lie in area.
	 */
	private boolean isReleaseIn(CollisionArea area, float tx, float ty) {
		return area.contains(pressedX, pressedY) && area.contains(tx, ty);
	}

	/**
	 * Placement screen (state 4). With a piece held only its floating buttons act: 0 turns it, 1
	 * puts it back into stock, 2 places it (map taps move it in pointerReleased). Otherwise the
	 * toolbar: 0 expands the restaurant, 3 ends placing, 4 opens the desk shop (whose back button
	 * returns here), 6/7 scroll the list, 10 holds the desk and decoration tabs.
	 */
	private void case_runPutDesk(float tx, float ty) {
		if (putTabSelect == 0 ? board != null : furn != null) {
			if (putbutId < 0 || putbutId > 2 || !gameui2PutDeskArea2[putbutId].contains(tx - deskPos.x, ty - deskPos.y)) {
				return;
			}
			if (putbutId == 0) {// 旋转
				if (putTabSelect == 0) {
					board.switchState();
				} else {
					furn.switchState();
				}
			} else if (putbutId == 1) {// 收回仓库
				if (putTabSelect == 0) {
					restData.addDesk(board.playerId);
					board = null;
				} else {
					restData.addDec(furn.playerId);
					furn = null;
				}
				Fct_initPutDesk();
			} else {// 放置
				releaseDragBoard();
				RestMain.instance.tutorial.nextActionId((byte) 0);
			}
			return;
		}
		FairyListCustorH list = putTabSelect == 0 ? deskList : decList;
		list.PressUp((int) tx, (int) ty);
		if (isReleaseIn(gameui2PutDeskArea[0], tx, ty)) {// 扩张餐厅
			expandMap();
			RestMain.instance.tutorial.nextActionId((byte) 3);
		} else if (isReleaseIn(gameui2PutDeskArea[3], tx, ty)) {// OK
			setState(STATE_RUN);
			saveGame();
			RestMain.instance.tutorial.nextActionId((byte) 0);
		} else if (isReleaseIn(gameui2PutDeskArea[4], tx, ty)) {// 商店
			goBuyMenu();
			shopTabSelect = 0;
		} else if (isReleaseIn(gameui2PutDeskArea[6], tx, ty)) {
			list.lastList(21.5f);
		} else if (isReleaseIn(gameui2PutDeskArea[7], tx, ty)) {
			list.nextList(-22);
		} else if (isReleaseIn(gameui2PutDeskArea[10], tx, ty)) {// 选项卡, laid out as drawPutDesk draws them
			for (int i = 0, off = 0; i < 2; i++) {
				if (putTabSelect == i) {
					off = 100;
				} else if (Tool.inside(tx, ty, shopTabArea[0].x + gameui2PutDeskArea[10].x + i * 50 + off,
						shopTabArea[0].y + gameui2PutDeskArea[10].centerY(), shopTabArea[0].width, shopTabArea[0].height)) {
					putTabSelect = i;
					break;
				}
			}
		}
	}

	/**
	 * Staff panels (state 7); lv1Select picks the panel as in drawStaff. Panel 3 manages the staff
	 * wrapped in staffDetails.
	 */
	private void case_runStaff(float tx, float ty) {
		int id;
		Staff s = staffDetails == null ? null : (Staff) staffDetails.obj;
		switch (lv1Select) {
		case -1:// 员工列表
			id = staffList.PressUp((int) tx, (int) ty);
			if (id != -1 && id < vStaff.size()) {// a card opens its staff member's panel
				showStaffDetails(vStaff.get(id), false, false);
				lv1Select = 3;
				RestMain.instance.tutorial.nextActionId((byte) 0);
			} else if (isReleaseIn(staffArea[1], tx, ty)) {
				staffList.lastList(21.5f);
			} else if (isReleaseIn(staffArea[2], tx, ty)) {
				staffList.nextList(-22);
			} else if (isReleaseIn(staffArea[4], tx, ty)) {// 雇佣
				lv1Select = 4;
				RestMain.instance.tutorial.nextActionId((byte) 0);
			} else if (isReleaseIn(staffArea[5], tx, ty)) {// 收藏
				storePage = 0;
				lv1Select = 0;
			} else if (isReleaseIn(staffArea[6], tx, ty)) {// 返回
				setState(STATE_RUN);
				RestMain.instance.tutorial.nextActionId((byte) 0);
			}
			break;
		case 0:// 收藏: two catalogue rows per page
			if (isReleaseIn(staffNomalArea[12], tx, ty) && storePage > 0) {
				storePage--;
			} else if (isReleaseIn(staffNomalArea[13], tx, ty) && storePage * 2 + 2 < PersonHandler.staff_PlayerStr.length) {
				storePage++;
			} else if (isReleaseIn(staffNomalArea[1], tx, ty)) {
				lv1Select = -1;
			}
			break;
		case 2:// a new staff member: OK hires the one shown, then shows the next one of an 11-hire
			if (isReleaseIn(staffSpArea[1], tx, ty)) {
				baseMapManager.peronHandler.hireStaff(searchStaff);
				if (showHireId < hireStaff.length) {
					showStaffDetails(hireStaff[showHireId++], true, isBackStaff);
				} else if (isBackStaff) {
					lv1Select = 4;
				} else {
					setState(STATE_RUN);
				}
				RestMain.instance.tutorial.nextActionId((byte) 0);
			}
			break;
		case 3:// 店员: 7..12 train (StaffTrain rows 0..5), 1 suits, 3 fire, 4 post, 5 merge, 6 close
			for (int i = 0; i < 6; i++) {
				if (isReleaseIn(staffUpdataArea[i + 7], tx, ty) && !s.isFostering()
						&& restData.spend(StaffTrain.datas[i].Price, StaffTrain.datas[i].CurrencyType, RestData.DETAIL_P_STAFF)) {
					s.startFoster(i, RestTimeHandler.getInstance().getCurrentHour() + StaffTrain.datas[i].Time * 24);
				}
			}
			if (isReleaseIn(staffUpdataArea[1], tx, ty)) {
				setStaffBody(vStaff.indexOf(s));
				Fct_updataSuitStore();
				lv1Select = 10;
			} else if (isReleaseIn(staffUpdataArea[3], tx, ty)) {
				getOff(s);
				baseMapManager.peronHandler.fireStaff(s);
				Fct_UpdataStaffList(baseMapManager.peronHandler.getStaffVector(), (byte) -1);
				lv1Select = -1;
			} else if (isReleaseIn(staffUpdataArea[4], tx, ty)) {
				lv1Select = 9;
				RestMain.instance.tutorial.nextActionId((byte) 0);
			} else if (isReleaseIn(staffUpdataArea[5], tx, ty)) {
				selectUpdataStaff.clear();
				lv1Select = 6;
				startTutorial2();
			} else if (isReleaseIn(staffUpdataArea[6], tx, ty)) {
				Fct_UpdataStaffList(baseMapManager.peronHandler.getStaffVector(), (byte) -1);
				lv1Select = -1;
			}
			break;
		case 4:// 雇佣方式: drawStaff runs the search and makes the staff once searchTime passes 45
			if (isReleaseIn(staffEmpolyArea[9], tx, ty) && restData.spend(2000, RestData.SPEND_TYPE_GOLD, RestData.DETAIL_P_STAFF)) {
				searchType = 1;
				notify("Nhire_staff", ++Nhire_staff);
			} else if (isReleaseIn(staffEmpolyArea[10], tx, ty) && restData.spend(20, RestData.SPEND_TYPE_COUPON, RestData.DETAIL_P_STAFF)) {
				searchType = 2;
				notify("Ahire_staff", ++Ahire_staff);
			} else if (isReleaseIn(staffEmpolyArea[12], tx, ty) && restData.spend(200, RestData.SPEND_TYPE_COUPON, RestData.DETAIL_P_STAFF)) {
				searchType = -1;
				notify("hire_11staff", ++hire_11staff);
			} else {
				if (isReleaseIn(staffEmpolyArea[7], tx, ty)) {// 关闭
					Fct_UpdataStaffList(baseMapManager.peronHandler.getStaffVector(), (byte) -1);
					lv1Select = -1;
					RestMain.instance.tutorial.nextActionId((byte) 0);
				}
				break;
			}
			searchTime = 0;
			lv1Select = 1;
			// drawStaff continues tutorial 0 when the search ends
			RestMain.instance.tutorial.pauseToturial(0);
			break;
		case 6:// 合体: drawStaff applies it when hetiPro reaches 80
			if (hetiPro != -1) {
				break;
			}
			if (isReleaseIn(staffHeti[6], tx, ty)) {// choose who is merged in
				Vector<Staff> v = new Vector<Staff>(baseMapManager.peronHandler.getStaffVector());
				v.remove(searchStaff);
				Fct_UpdataNewStaffList(v, (byte) -1);
				staffUpdataSelect = new boolean[v.size()];
				for (int i = 0; i < v.size(); i++) {
					staffUpdataSelect[i] = selectUpdataStaff.contains(v.get(i));
				}
				lv1Select = 7;
			} else if (isReleaseIn(staffHeti[5], tx, ty)) {// 一键放入: every staff member that is neither rare nor 5-star
				selectUpdataStaff.clear();
				for (Staff o : baseMapManager.peronHandler.getStaffVector()) {
					if (o != searchStaff && o.star < 5 && o.headPlayerId != 0) {
						selectUpdataStaff.add(o);
					}
				}
				RestMain.instance.tutorial.nextActionId((byte) 2);
			} else if (isReleaseIn(staffHeti[4], tx, ty)) {
				if (!selectUpdataStaff.isEmpty()) {
					hetiPro = 0;
				}
				RestMain.instance.tutorial.nextActionId((byte) 2);
			} else if (isReleaseIn(staffHeti[1], tx, ty)) {
				lv1Select = 3;
			}
			break;
		case 7:// 合体 selection
			id = staffnewList.PressUp((int) tx, (int) ty);
			if (id != -1 && id < newUseVect.size()) {
				staffUpdataSelect[id] = !staffUpdataSelect[id];
			} else if (isReleaseIn(staffArea[1], tx, ty)) {
				staffnewList.lastList(21.5f);
			} else if (isReleaseIn(staffArea[2], tx, ty)) {
				staffnewList.nextList(-22);
			} else if (isReleaseIn(staffSelectUpdata[4], tx, ty)) {// 确定
				selectUpdataStaff.clear();
				for (int i = 0; i < newUseVect.size(); i++) {
					if (staffUpdataSelect[i]) {
						selectUpdataStaff.add(newUseVect.get(i));
					}
				}
				lv1Select = 6;
			} else if (isReleaseIn(staffSelectUpdata[5], tx, ty)) {// 取消
				lv1Select = 6;
			}
			break;
		case 8:// 合体 result
			if (isReleaseIn(staffFinUpdata[14], tx, ty)) {
				Fct_UpdataStaffList(baseMapManager.peronHandler.getStaffVector(), (byte) -1);
				lv1Select = -1;
			}
			break;
		case 9:// 分配职位: areas 1..4 are RoleState 1 cook, 2 waiter, 3 greeter, 4 standby
			for (int i = 1; i <= 4; i++) {
				if (isReleaseIn(staffPost[i], tx, ty)) {
					baseMapManager.peronHandler.transfer(s, (byte) i);
					Fct_UpdataStaffList(baseMapManager.peronHandler.getStaffVector(), (byte) -1);
					lv1Select = -1;
					RestMain.instance.tutorial.nextActionId((byte) 0);
				}
			}
			break;
		case 10:// 换装: a card previews suit id (body id + 3); 13 buys it in the shop or puts it on from the store
			id = suitList.PressUp((int) tx, (int) ty);
			if (id != -1) {
				setBodyId(id + 3);
			} else if (isReleaseIn(staffSuit[5], tx, ty)) {// 商店 / 仓库
				if (isSuitShop) {
					Fct_updataSuitStore();
				} else {
					Fct_updataSuit();
				}
			} else if (isReleaseIn(staffSuit[13], tx, ty) && selectBodyId > 2) {
				if (!isSuitShop) {
					suitCloth(selectBodyId);
				} else if (restData.spend(suit.datas[selectBodyId - 3].Price, suit.datas[selectBodyId - 3].CurrencyType, RestData.DETAIL_P_STAFF)) {
					restData.addSuit(selectBodyId - 3);
				}
			} else if (isReleaseIn(staffSuit[11], tx, ty)) {
				suitList.lastList(21.5f);
			} else if (isReleaseIn(staffSuit[12], tx, ty)) {
				suitList.nextList(-22);
			} else if (isReleaseIn(staffSuit[14], tx, ty)) {
				lastStaffBody();
			} else if (isReleaseIn(staffSuit[15], tx, ty)) {
				nextStaffBody();
			} else if (isReleaseIn(staffSuit[1], tx, ty)) {
				lv1Select = 3;
			}
			break;
		}
	}

	/**
	 * Merchant (state 16): a face-down card ([2] 0) turns up ([2] 1); the buy button of a face-up
	 * card buys it ([2] 2): a dish card opens the rare dish for its UpLv1 gold, a decoration card
	 * costs its table price. Refresh deals new cards for 10 coupons.
	 */
	private void case_runBesiness(float tx, float ty) {
		for (int i = 0; i < 4; i++) {
			int[] card = besinPoker[i];
			CollisionArea rect = businRect[i + 3];
			if (!isReleaseIn(rect, tx, ty)) {
				continue;
			}
			if (card[2] == 0) {
				card[2] = 1;
				notify("unfold_merchant", ++unfold_merchant);
				RestMain.instance.tutorial.nextActionId((byte) 8);
			} else if (card[2] == 1 && Tool.inside(tx, ty, rect.centerX() + shopFrameRect[6].x, rect.centerY() + shopFrameRect[6].y,
					shopFrameRect[6].width, shopFrameRect[6].height)) {
				if (card[0] == POKER_MENU && restData.spend(Menu.datas[card[1]].UpLv1, RestData.SPEND_TYPE_GOLD, RestData.DETAIL_P_MENU)) {
					foodManager.openFoodState(card[1]);
					foodManager.updataFreeFoodLevel(card[1]);
					card[2] = 2;
				} else if (card[0] == POKER_DEC && restData.spend(Forniture_decorate.datas[card[1]].Price,
						Forniture_decorate.datas[card[1]].CurrencyType, RestData.DETAIL_P_DEC)) {
					restData.addDec(card[1]);
					card[2] = 2;
				}
			}
		}
		if (isReleaseIn(businRect[7], tx, ty)) {// 刷新
			RestMain.instance.tutorial.nextActionId((byte) 8);
			RestMain.tip.ShowTip(Lan.putDecItem[6], new TipListener() {
				@Override
				public void ClickOk() {
					if (restData.spendCoupon(10)) {
						RestMapManager.notify("refresh_merchant", ++refresh_merchant);
						showBesiness();
					}
				}

				@Override
				public void ClickCancel() {
				}

				@Override
				public void ClickThi() {
				}
			});
		} else if (isReleaseIn(businRect[0], tx, ty)) {
			setState(STATE_RUN);
		}
	}

	/*
	 * Turns touch releases into actions on two screens of the restaurant game: the recipe menu screen,
	 * where a dish can be picked, upgraded with a chosen staff member, sped up with coupons or marked
	 * as a main dish, and the shop screen, whose tabs sell desks, walls, floors, food materials and
	 * currency packs or redeem a code. Each screen keeps its own sub-state in lv1Select or
	 * shopTabSelect, and the handlers read and change shared fields such as selectMenuId,
	 * menuStudyStaff, putbutId and the four pending material amounts. In every branch a scrolling list
	 * gets the first chance at the touch, and only a miss falls through to the fixed button areas. A
	 * small HTTP helper sends an order id as binary fields and keeps the integer reply in code.
	 */
    // buy_desk:
    /*
     * Running purchase counts kept in static fields, so they are shared by all instances; each is
     * bumped after a paid purchase and passed with its event name as the new total.
     */
    // curMenuAniFrame:
    /*
     * Set back to -1 whenever a different dish is picked or the upgrade detail view opens.
     */
    // lv1Select:
    /*
     * Sub-state of the menu screen: -1 is the dish list, 1 closes back to lastState, 2 is upgrade
     * detail (button 13), 3 is the staff picker (button 6 in state 2), 4 offers result or exit,
     * and 5 closes from the result view.
     */
    // putbutId:
    /*
     * Menu buttons 6, 9 and 10 act only when putbutId equals that button's index, so a release
     * counts only if it matches the recorded button; the shop's plus and minus buttons store 4 and
     * 5 here.
     */
    // lastState:
    /*
     * State to return to: the staff view restores it, and the shop back button checks it for 4 and
     * 16 to pick where to go.
     */
    // foodMatNum:
    /*
     * Pending purchase amounts for the four material kinds, indexed 0 to 3 in the order the buy
     * button passes them: vege, meat, sea, other.
     */
    // SelectMenuMatId:
    /*
     * Which of the four material kinds the slider and plus/minus buttons are editing.
     */
    // menuCurMaxNum:
    /*
     * Upper bound for the material slider and the plus button; menuCurNum is kept between 0 and
     * this value.
     */
    // code:
    /*
     * Integer taken from the verification reply in httpConnect; it keeps its old value if the
     * request fails.
     */

    /**
     * The incoming id is overwritten by the list lookup before it is read, so callers' values have
     * no effect.
     */
    private void case_runMenu(float px, float py, int id) {
        if (lv1Select == -1) {//菜单选择
            // A hit on a dish row consumes the release, so none of the buttons below react to the
            // same touch.
            id = menuList.PressUp((int) px, (int) py);
            if (id != -1) {
                selectMenuId = id;
                DSound.play("Click.ogg");
                curMenuAniFrame = -1;
            } else {
                // Upgrade view opens only for a selected, open dish below level 5; studyMenuMoney
                // is reset so an older amount does not carry over, and the return skips the close
                // check below.
                if (menuDetailArea1[13].contains(px, py)) {
                    if (selectMenuId != -1 && foodManager.isOpen(selectMenuId) && foodManager.getMenuLevel(selectMenuId) < 5) {
                        curMenuAniFrame = -1;
                        studyMenuMoney = 0;
                        lv1Select = 2;
                        startTutorial9();
                        return;
                    }

                } else if (menuDetailArea1[14].contains(px, py)) {
                    // Toggles main-dish membership, and only for dishes already at level 1 or
                    // more.
                    if (selectMenuId != -1 && foodManager.getMenuLevel(selectMenuId) > 0) {
                        if (!foodManager.isMainMenu((byte) selectMenuId)) {
                            foodManager.setMainMenu((byte) selectMenuId);
                        } else {
                            foodManager.delMainMenu((byte) selectMenuId);
                        }
                    }
                }

                // Reached even after buttons 13 or 14 were tested, so a touch lying in both the
                // close area and a button does both; closing returns to state 0 and saves.
                if (menuArea[0].contains(px, py)) {
                    setState(STATE_RUN);
                    saveGame();
                }
            }
        } else if (lv1Select == 1) {
            // Restores the state saved before this view opened and tells the ui animation to
            // finish.
            if (staffSpArea[1].contains(px, py)) {
                setState(lastState);
                gameui.setEnd(true);
            }
        } else if (lv1Select == 2) {
            // While an upgrade is running, button 9 cancels it after a confirmation, 10 goes back,
            // 5 offers a paid speed-up, and 6 does nothing.
            if (foodManager.isMenuUpdating(selectMenuId)) {
                if (menuDetailArea3[6].contains(px, py) && putbutId == 6) {
                } else if (menuDetailArea3[9].contains(px, py) && putbutId == 9) {
                    RestMain.tip.ShowTip(Lan.menuUpdata[8], new TipListener() {
                        @Override
                        public void ClickThi() {
                        }

                        @Override
                        public void ClickOk() {
                            foodManager.cancelUpdataMenu(selectMenuId);
                        }

                        @Override
                        public void ClickCancel() {
                        }
                    });
                } else if (menuDetailArea3[10].contains(px, py) && putbutId == 10) {
                    lv1Select = -1;
                    menuStudyStaff = null;
                } else if (menuDetailArea3[5].contains(px, py)) {
                    // Cost is three coupons per unit of remaining time: 40 remaining gives 120.
                    // With nothing remaining no dialog is shown, though the tutorial still
                    // advances.
                    int remainTime = foodManager.getUpdataRemainTime(selectMenuId);
                    System.out.println(remainTime);
                    RestMain.instance.tutorial.nextActionId((byte) 9);
                    if (remainTime > 0) {
                        final int coupon = remainTime * 3;
                        RestMain.tip.ShowTip(Lan.updataMenuTip[0] + coupon + Lan.updataMenuTip[1], new TipListener() {
                            @Override
                            public void ClickThi() {
                            }

                            @Override
                            public void ClickOk() {
                                // The boost and its analytics event happen only when spendCoupon
                                // returns true; the event value joins dish id and cost, e.g.
                                // "7-120".
                                if (restData.spendCoupon(coupon)) {
                                    RestMain.instance.handler.notifyEvents("click_speedup", selectMenuId + "-" + coupon);
                                    foodManager.boostMenuUpdata(selectMenuId);
                                }
                            }

                            @Override
                            public void ClickCancel() {
                            }
                        });
                    }
                }
            } else {
                // No upgrade running: button 6 opens the staff picker, 9 starts the upgrade only
                // when a staff member was chosen, and 10 leaves to the dish list.
                if (menuDetailArea3[6].contains(px, py) && putbutId == 6) {
                    lv1Select = 3;
                    Fct_UpdataMenuStaff();
                    RestMain.instance.tutorial.nextActionId((byte) 9);
                } else if (menuDetailArea3[9].contains(px, py) && putbutId == 9) {
                    if (menuStudyStaff != null) {
                        Staff staff = (Staff) menuStudyStaff.obj;
                        // Passes the chosen staff, MenuStudyProcent and studyMenuMoney for the
                        // selected dish, then moves that staff with transfer code 4.
                        foodManager.caleUpdataMenu(staff, MenuStudyProcent, studyMenuMoney, selectMenuId);
                        baseMapManager.peronHandler.transfer(staff, Staff.ROLE_NONE);
                        RestMain.instance.handler.notifyEvents("click_upgrade", selectMenuId + "-"+ studyMenuMoney);
                        RestMain.instance.tutorial.nextActionId((byte) 9);
                    }
                } else if (menuDetailArea3[10].contains(px, py) && putbutId == 10) {
                    lv1Select = -1;
                    menuStudyStaff = null;
                } else if (menuDetailArea3[5].contains(px, py)) {
                }

                // Hit box copied from area 8 and grown 100 above and 100 below: y 300 with height
                // 40 covers y 200 to 440. A tap inside only advances the tutorial.
                CollisionArea temp = new CollisionArea();
                temp.setBounds(menuDetailArea3[8].x, menuDetailArea3[8].y - 100, menuDetailArea3[8].width, menuDetailArea3[8].height + 200);
                if (temp.contains(px, py)) {
                    RestMain.instance.tutorial.nextActionId((byte) 9);
                }
            }
        } else if (lv1Select == 3) {
            // Rows at or beyond the staff count are ignored; a valid row wraps that Staff in a
            // staffList entry, using gameui as its player, and returns to the upgrade view.
            id = staffmenuList.PressUp((int) px, (int) py);
            if (id != -1) {
                if (id < menuStaff.size()) {
                    menuStudyStaff = new staffList();
                    menuStudyStaff.player = gameui;
                    menuStudyStaff.id = menuStaff.get(id).playerId;
                    menuStudyStaff.obj = menuStaff.get(id);
                    lv1Select = 2;
                    RestMain.instance.tutorial.nextActionId((byte) 9);
                }
            } else {
                // Button 6 cancels the pick and clears the choice; areas 1 and 2 scroll the staff
                // list with offsets 21.5 and -22.
                if (menuStaffArea[6].contains(px, py) && putbutId == 6) {
                    lv1Select = 2;
                    menuStudyStaff = null;
                } else if (menuStaffArea[1].contains(px, py)) {
                    staffmenuList.lastList(21.5f);
                } else if (menuStaffArea[2].contains(px, py)) {
                    staffmenuList.nextList(-22);
                }
            }
        } else if (lv1Select == 4) {
            // Both buttons clear the chosen staff: 9 moves on to the result view, 10 closes the
            // screen.
            if (menuDetailArea3[9].contains(px, py)) {
                lv1Select = 5;
                DSound.play("Click.ogg");
                menuStudyStaff = null;
            } else if (menuDetailArea3[10].contains(px, py)) {
                setState(STATE_RUN);
                menuStudyStaff = null;
                DSound.play("Click.ogg");
            }
        } else if (lv1Select == 5) {
            if (menuResultArea[4].contains(px, py)) {
                setState(STATE_RUN);
                menuStudyStaff = null;
                DSound.play("Click.ogg");
            }
        }
    }

    /**
     * Handles releases on the shop; the back button is tested first, and any other touch goes to
     * the tab in shopTabSelect.
     */
    private void case_runShop(float px, float py) {
        if (shopArea[0].contains(px, py)) {
            // Where back goes depends on how the shop was entered: 4 re-runs desk placement, 16
            // returns to state 16, and anything else goes to state 0 with a save and a tutorial
            // step.
            if (lastState == STATE_PUTDESK) {
                Fct_initPutDesk();
            } else if (lastState == STATE_BUSIN) {
                setState(STATE_BUSIN);
            } else {
                setState(STATE_RUN);
                saveGame();
                RestMain.instance.tutorial.nextActionId((byte) 0);
            }
        } else {
            switch (shopTabSelect) {
                case 0:
                    // The row comes from the list, then the press point is tested against the
                    // first adapter: event code 6 is the buy control. The 99 cap is checked before
                    // the event code, so any tap on a full row shows the tip.
                    int id = decDeskList.PressUp((int) px, (int) py);
                    if (id != -1) {
                        int[] point2 = decDeskList.getCustorPressPoint();
                        int eventCode = decDeskList.getListAdapter()[0].PointEvent(point2[0], point2[1]);
                        if (restData.deskData[id].num >= 99) {
                            RestMain.tip.ShowTip(Lan.deskFlag[2], null, FairyTip.SINGLEBUTTON, FairyTip.TipFace_Happy);
                        } else if (eventCode == 6) {
                            DSound.play("Click.ogg");
                            // Counting happens only if spend returns true for the row's price and
                            // currency; the loop counts non-empty desk slots for achievement 22.
                            if (restData.spend(Forniture_desk.datas[id].Price, Forniture_desk.datas[id].CurrencyType, RestData.DETAIL_P_DEC)) {
                                restData.addDesk(id);
                                buy_desk++;
                                notify("buy_desk", buy_desk);
                                RestAchieve.checkAchieve(RestAchieve.Achieve_Type_DeskNum, 1);
                                int obtainsNum = 0;
                                for (RestData.DecData data : restData.deskData) {
                                    if (!data.isNull()) {
                                        obtainsNum++;
                                    }
                                }
                                RestAchieve.checkAchieve(RestAchieve.Achieve_Type_BuyAllDesk, obtainsNum);
                                RestTask.instance.checkTaskFinish(RestTask.Task_Type_BuyAnyDesk, 1);
                                RestMain.instance.tutorial.nextActionId((byte) 0);
                            }
                        }
                    }
                    break;
                case 1://墙
                    id = decWallList.PressUp((int) px, (int) py);
                    if (id != -1) {
                        int[] point2 = decWallList.getCustorPressPoint();
                        int eventCode = decWallList.getListAdapter()[0].PointEvent(point2[0], point2[1]);
                        if (eventCode == 6) {
                            DSound.play("Click.ogg");
                            // An owned wall is applied by its data Id instead of being bought
                            // again; a new one is paid for, counted, and reported to the task
                            // check with the row index.
                            if (restData.isHaveWall(id)) {
                                baseMapManager.switchWall(Forniture_wall.datas[id].Id);
                            } else if (restData.spend(Forniture_wall.datas[id].Price, Forniture_wall.datas[id].CurrencyType, RestData.DETAIL_P_DEC)) {
                                restData.addWall(id);
                                buy_wall++;
                                notify("buy_wall", buy_wall);
                                int wallNum = 0;
                                for (RestData.DecData data : restData.wallData) {
                                    if (!data.isNull()) {
                                        wallNum++;
                                    }
                                }
                                RestAchieve.checkAchieve(RestAchieve.Achieve_Type_WallNumAll, wallNum);
                                RestAchieve.checkAchieve(RestAchieve.Achieve_Type_WallNum, 1);
                                RestTask.instance.checkTaskFinish(RestTask.Task_Type_BuyIdWall, id);
                            }
                        }
                    }
                    break;
                case 2:
                    id = decFloorList.PressUp((int) px, (int) py);
                    if (id != -1) {
                        int[] point2 = decFloorList.getCustorPressPoint();
                        int eventCode = decFloorList.getListAdapter()[0].PointEvent(point2[0], point2[1]);
                        if (eventCode == 6) {
                            DSound.play("Click.ogg");
                            if (restData.isHaveFloor(id)) {
                                // Floors are switched with data Id plus 1, while the task check
                                // below uses the plain Id.
                                baseMapManager.switchFloor(Forniture_floor.datas[id].Id + 1);
                            } else if (restData.spend(Forniture_floor.datas[id].Price, Forniture_floor.datas[id].CurrencyType, RestData.DETAIL_P_DEC)) {
                                restData.addFloor(id);
                                RestTask.instance.checkTaskFinish(RestTask.Task_Type_BuyIdFloor, Forniture_floor.datas[id].Id);
                                buy_floor++;
                                notify("buy_floor", buy_floor);
                                int floorNum = 0;
                                for (RestData.DecData data : restData.floorData) {
                                    if (!data.isNull()) {
                                        floorNum++;
                                    }
                                }
                                RestAchieve.checkAchieve(RestAchieve.Achieve_Type_BuyAllFloor, floorNum);
                                RestAchieve.checkAchieve(RestAchieve.Achieve_Type_Floor, 1);
                            }
                        }
                    }
                    break;
                case 3:
                    // Picking one of the four kind tabs loads that kind's pending amount into the
                    // editor and ends the handler.
                    for (int i = 0; i <= 3; i++) {
                        if (shopFoodMat[i].contains(px, py)) {
                            SelectMenuMatId = i;
                            menuCurNum = foodMatNum[SelectMenuMatId].getValue();
                            return;
                        }
                    }
                    if (shopFoodMat[6].contains(px, py)) {
                        // slider: position along the bar sets the amount
                        float value = (float) ((px - shopFoodMat[6].x) / shopFoodMat[6].width);
                        menuCurNum = (int) (menuCurMaxNum * value);
                        foodMatNum[SelectMenuMatId].setValue(menuCurNum);
                    } else if (shopFoodMat[4].contains(px, py)) {
                        // Adds 10 but clamps to the maximum: 75 with max 80 becomes 80.
                        if (menuCurNum + 10 < menuCurMaxNum) {
                            menuCurNum += 10;
                        } else {
                            menuCurNum = menuCurMaxNum;
                        }
                        foodMatNum[SelectMenuMatId].setValue(menuCurNum);
                        this.putbutId = 4;
                    } else if (shopFoodMat[5].contains(px, py)) {
                        // Subtracts 10 but never goes below zero: 6 becomes 0.
                        if (menuCurNum - 10 >= 0) {
                            menuCurNum -= 10;
                        } else {
                            menuCurNum = 0;
                        }
                        foodMatNum[SelectMenuMatId].setValue(menuCurNum);
                        this.putbutId = 5;
                    } else if (shopFoodMat[8].contains(px, py)) {
                        // Buy adds all four pending amounts at once, whichever kind is selected,
                        // then zeroes them so the next order starts empty.
                        restData.addFoodVege(foodMatNum[0].getValue());
                        restData.addFoodMeat(foodMatNum[1].getValue());
                        restData.addFoodSea(foodMatNum[2].getValue());
                        restData.addFoodOther(foodMatNum[3].getValue());
                        int minValue = Integer.MAX_VALUE;
                        for(int i =0; i < 4; i++){
                           minValue = Math.min(minValue, foodMatNum[i].getValue());
                        }

                        for (int i = 0; i <= 3; i++) {
                            foodMatNum[i].setValue(0);
                        }
                    }
                    break;
                case 4:
                    // Twelve pay areas map by index to CurrencyShop.datas; type 2 entries convert
                    // currency 2 into gold after a confirmation dialog, and type 3 entries start a
                    // platform purchase.
                    for (int i = 0; i <= 11; i++) {
                        if (shopPayArea[i].contains(px, py)) {
                            if (CurrencyShop.datas[i].CurrencyType == RestData.SPEND_TYPE_COUPON) {
                                final int price = (int) CurrencyShop.datas[i].Price;
                                final int coverGold = CurrencyShop.datas[i].Conversion;
                                RestMain.tip.ShowTip(Lan.ShopTip[0] + price + Lan.ShopTip[1] + Lan.ShopTip[2] + coverGold + Lan.ShopTip[3], new TipListener() {
                                    @Override
                                    public void ClickOk() {
                                        if (restData.spend(price, RestData.SPEND_TYPE_COUPON, (byte) -1)) {
                                            restData.addGold(coverGold, (byte) -1);
                                            RestMain.instance.handler.showToast(Lan.ShopTip[4]);
                                        }
                                    }

                                    @Override
                                    public void ClickCancel() {
                                    }

                                    @Override
                                    public void ClickThi() {

                                    }
                                });
                            } else if (CurrencyShop.datas[i].CurrencyType == RestData.SPEND_TYPE_DOLLOR) {
                                // Type 3 entries are shifted by 6: entry 7 gives selectedId 1 and
                                // buys payment id 2; selectedId 5 or more opens the redeem-code
                                // prompt instead.
                                final int[] paymentId = {0, 2, 3, 4, 5, 6};
                                int selectedId = i - 6;
                                if (selectedId < 5) {
                                    RestMain.instance.handler.buy(paymentId[selectedId]);
                                } else {
                                    // last entry: redeem a code
                                    this.input("请输入兑换码", "", new Callback() {
                                        @Override
                                        public void callback(Object obj) {
                                            String txt = obj.toString();
                                            coupon.checkCode(txt, new CouponCallback() {
                                                @Override
                                                public void onSuccess(final int[] type, final int[] sum) {
                                                    // Rewards are applied through postRunnable so game
                                                    // data and toasts change on the libGDX render
                                                    // thread, not the thread the coupon client calls
                                                    // back on.
                                                    Gdx.app.postRunnable(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            System.out.print("使用成功！增加");
                                                            // type and sum are read as parallel arrays: type 1
                                                            // adds gold, type 0 adds paid coupons, and other
                                                            // types are skipped.
                                                            for (int i = 0; i < type.length; i++) {
                                                                if (type[i] == 1) {
                                                                    restData.addGold(sum[i], (byte) 0);
                                                                    RestMain.instance.handler.showToast("获得" + sum[i] + "金币");
                                                                } else if (type[i] == 0) {
                                                                    restData.addCouponPaid(sum[i]);
                                                                    RestMain.instance.handler.showToast("获得" + sum[i] + "点券");
                                                                }

                                                            }
                                                            System.out.println();
                                                        }
                                                    });
                                                }

                                                @Override
                                                public void onFail(final int id) {
                                                    Gdx.app.postRunnable(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // Failure id 102 gets the no-connection message;
                                                            // every other id is reported as an invalid code.
                                                            if (id == 102) {
                                                                RestMain.instance.handler.showToast("无法连接兑换码服务器");
                                                            } else {
                                                                RestMain.instance.handler.showToast("兑换码无效");
                                                            }

                                                        }
                                                    });


                                                }
                                            });
                                        }
                                    });
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    // sends the order id for verification and keeps the returned code
    private void httpConnect(String orederId) {
        // Request is a short 30, the account id and the order id, written as UTF strings; the
        // reply's leading short is read and dropped, then one int goes into code. Any exception is
        // printed and code stays unchanged.
        HttpURLConnection http = null;
        try {
            http = connect(Statics.Url);
            DataOutputStream dou = new DataOutputStream(http.getOutputStream());
            dou.writeShort(30);
            dou.writeUTF(CMD_client_login_uc_verify.accountId);
            dou.writeUTF(orederId);
            dou.flush();
            DataInputStream din = getDataInputStream(http);
            din.readShort();
            code = din.readInt();
            dou.close();
            din.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Disconnects in finally so the connection is released whether the exchange succeeded
            // or threw.
            if (http != null) {
                try {
                    http.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Opens a POST connection with output and input enabled. On failure it toasts an error and
     * returns null or an unconnected object, so httpConnect then throws and ends up in its catch.
     */
    public HttpURLConnection connect(String urlStr) {
        HttpURLConnection httpUrlConnection = null;
        try {
            URL url = new URL(urlStr);
            URLConnection urlConnection = url.openConnection();
            httpUrlConnection = (HttpURLConnection) urlConnection;
            httpUrlConnection.setRequestMethod("POST");
            httpUrlConnection.setDoOutput(true);
            httpUrlConnection.setDoInput(true);
            httpUrlConnection.connect();
        } catch (Exception e) {
            e.printStackTrace();
            RestMain.instance.handler.showToast("network error!!!");
        }
        return httpUrlConnection;
    }

    // reads the whole response into memory and returns a stream over it
    protected DataInputStream getDataInputStream(HttpURLConnection conn) throws IOException {
        // Reads the whole body in 1 KB chunks until end of stream and returns a stream over the
        // buffered bytes, so parsing no longer depends on the open connection.
        InputStream in = conn.getInputStream();
        DataInputStream din = new DataInputStream(in);
        int total = 0;
        int read = 0;
        ByteArrayOutputStream bou = new ByteArrayOutputStream();
        while (read != -1) {
            byte[] b = new byte[1024];
            read = din.read(b);
            if (read != -1) {
                bou.write(b, 0, read);
                total += read;
            }
        }
        return new DataInputStream(new ByteArrayInputStream(bou.toByteArray()));
    }

    /**
     * Shows the platform's text prompt with the given title and hands the typed text to callback;
     * cancelling calls nothing, so the callback never runs.
     */
    public void input(String title, String orgTxt, final Callback callback) {
        Gdx.input.getTextInput(new Input.TextInputListener() {
            @Override
            public void input(String txt) {
                callback.callback(txt);
            }

            @Override
            public void canceled() {
            }
        }, title, "", "");
    }

	// putTabSelect: 0:放置桌子 1:放置摆设
	// board: 正在放置的桌子
	// furn: 正在放置的摆设
	// rewardDay: 领奖日期
	// LastRateTime: 最后评价时间

	public void clearGameAllData(){
		System.out.println("重置数据");
		endAdEffect();
		RestTime.resetData();
		RestTask.instance.resetData();
		RestAchieve.instance.resetData();
		restData.resetData();
		foodManager.resetData();
		restaurant.clearSys();
		baseMapManager.clearLevel(true);
		resetData();
	}

	public void clearState(){
		isChangeDesk=true;
		this.baseMapManager.spriteManager.clearDay();
		this.baseMapManager.peronHandler.clear();
		this.baseMapManager.boardManager.clearDeskState();
		baseMapManager.peronHandler.initStaffPosition();
	}

//---------------------------------------------------- SubSys解释------------------------------

	@Override
	public void clear() {
		
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	public void pRecover(){
		Pause=false;
		RestMain.instance.setEnableXDrag(true);
		RestMain.instance.setEnableYDrag(true);
	}

	public void pPause(){
		Pause=true;
		RestMain.instance.setEnableXDrag(false);
		RestMain.instance.setEnableYDrag(false);
	}

	public void pPause2(){
		Pause=true;
		RestMain.instance.setEnableXDrag(true);
		RestMain.instance.setEnableYDrag(true);
	}

	@Override
	public void keyDown(int keyCode) {
		
	}

	@Override
	public void keyUp(int keyCode) {
		baseMapManager.keyUp(keyCode);
	}

	@Override
	public void keyTyped(char charactor) {
		  
	}

	@Override
	public void load(DataInputStream din) throws IOException{
	}

	@Override
	public void save(DataBase dataBase){
	}

	public void setDragBoard(Board board,boolean isPuted){//拖动桌子
		this.board=board;
		if(isPuted){
			baseMapManager.boardManager.removeBoard(board);
			board.keepBoardCon();
		}
		this.board.setState(Board.BOARD_PUT);
		setState(STATE_PUTDESK);
		pPause();
		putTabSelect=0;
	}

	public void setDragDec(Decorate deco,boolean isPuted){//拖动摆设
		furn=deco;
		if(isPuted)baseMapManager.decorateManager.removeBoard(furn);
		setState(STATE_PUTDESK);
		pPause();
		putTabSelect=1;
	}

	private void releaseDragBoard(){
		if(board!=null&&putTabSelect==0){//放置桌子
			if(baseMapManager.boardManager.canPutBoardRound(board,baseMapManager.logicdata,baseMapManager.floorData)){
				baseMapManager.boardManager.putBoard(board,board.CellX,board.CellY);
				Fct_initPutDesk();
			}else{
				RestMain.instance.handler.showToast(Lan.cannotPut);
				// a desk picked up from the map goes back to its place, one from the list into stock
				if(oldDesk){
					board.restoreBoardCon(baseMapManager.boardManager);
				}else{
					this.restData.addDesk(board.playerId);
				}
			}
			board.setState(Board.BOARD_FREE);
			board=null;
			
		}else if(furn!=null&&putTabSelect==1){//放置摆设
			if(baseMapManager.decorateManager.canPutDecFurn(furn,baseMapManager.logicdata,baseMapManager.floorData)){
				baseMapManager.decorateManager.putBoard(furn, furn.CellX, furn.CellY);
				Fct_initPutDesk();
			}else{
				RestMain.instance.handler.showToast(Lan.cannotPut);
				// from the list or picked up from the map, the piece goes back into stock
				this.restData.addDec(furn.playerId);
			}
			furn.setState(1);
			furn=null;
		}
	}

	public void finishGoal(){
		RestMain.instance.snow.setWeather(true);
		setState(STATE_FINISHGOLD);
		RestMain.tip.ShowTip(Lan.finish+" "+Lan.taskText[0], new TipListener(){

			@Override
			public void ClickThi() {
				
			}

			@Override
			public void ClickOk() {
				setState(STATE_RUN);
				RestMain.instance.snow.setWeather(false);
			}

			@Override
			public void ClickCancel() {
				
			}
			
		},FairyTip.SINGLEBUTTON,FairyTip.TipFace_Happy);
	}

	public void addPopular(final int value, Board board){
		Vector2 initx=StageApplicationAdapter.instance.convertPt2HUD(board.pos.x,
				board.pos.y);
		fairyAniManager.addAnAni(new Playerr(Sys.spriteRoot+"GameUI2",true, true), (byte)10, (int)initx.x, (int)initx.y, (int)gameui2Area[4].centerX(), (int)gameui2Area[4].centerY(), 1f, 0,new AniFinishListener(){
			@Override
			public void aniFinish(){
				RestMapManager.this.restData.addPopular(value);
			}
		});
	}

	public void addRewardConpoinFree(int value){
		if(RestGame.instance.currSubSys==RestGame.instance.mm){
			RestGame.instance.mm.restData.addCouponFree(value);
			saveGame();
		}else{
			try{
				FileHandle[] netPaths= Gdx.files.local("brivavan/restaurant/").list();
				String names="";
				for(int i=0;i<netPaths.length;i++){
					String netPath=netPaths[i].name()+"/";
					names+=netPaths[i].name()+", ";
					DataBasePhone shopBase = new DataBasePhone("brivavan/restaurant/"+netPath,"restShop");
					shopBase.setAntiCrack(true);
					if (!shopBase.exists()) {
						System.err.println("local shop can't finded");
						continue;
					}
					DataInputStream din;
					if(shopBase.isLegal()){
						din = shopBase.getCrackedInputStream();
					}else{
						din = shopBase.getDataInputStream();
					}
					loadRecord_Shop(din);
					RestGame.instance.mm.restData.addCouponFree(value);
					shopBase.setAntiCrack(false);
					saveRecord_Shop(shopBase);
				}
				
				RestMain.instance.handler.showToast("增加"+value+"点券到网络游戏账户");
				
				DataBase shopBase = new DataBase("brivavan/restaurant/", "restShop");
				shopBase.setAntiCrack(true);
				if (!shopBase.exists()) {
					System.err.println("local shop can't finded");
					return;
				}if(shopBase.isLegal()){
					DataInputStream din = shopBase.getCrackedInputStream();
					loadRecord_Shop(din);
					RestGame.instance.mm.restData.addCouponFree(value);
					RestMain.instance.handler.showToast("增加"+value+"点券到本地游戏");
					shopBase.setAntiCrack(true);
					saveRecord_Shop(shopBase);
				}else{
					System.err.println("local shop be isLegal pass");
					return;
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}

	public boolean isSaveFileFull(byte loadMode){
		if(loadMode==0){
			DataBase dataBase=new DataBase("brivavan/restaurant/", "restShop");
			if(!dataBase.exists())return false;
			dataBase=new DataBase("brivavan/restaurant/","restData");
			if(!dataBase.exists())return false;
		}else if(loadMode==1){
			String netPath=MainInternet.instance.userMessage.account+"/";
			DataBasePhone shopBase = new DataBasePhone("brivavan/restaurant/"+netPath,"restShop");
			if (!shopBase.exists()) {
				return false;
			}
			DataBasePhone gameBase = new DataBasePhone("brivavan/restaurant/"+netPath,"restData");
			if (!gameBase.exists()) {
				return false;
			}
		}else if(loadMode==2){
			DataBasePhone shopBase = new DataBasePhone("brivavan/restaurant_friend/","restShop");
			if (!shopBase.exists()) {
				return false;
			}
			DataBasePhone gameBase = new DataBasePhone("brivavan/restaurant_friend/","restData");
			if (!gameBase.exists()) {
				return false;
			}
		}
		return true;
	}

	public void saveGame(){
		System.out.print("-----------save bigen-----------");
		if(RestGame.LoadingMode==2)return;
		if(!MainInternet.instance.isLogined()){
			DataBase shopBase = new DataBase("brivavan/restaurant/", "restShop");
			shopBase.setAntiCrack(true);
			saveRecord_Shop(shopBase);
			DataBase gameBase  = new DataBase("brivavan/restaurant/", "restData");
			gameBase.setAntiCrack(true);
			saveRecord_Game(gameBase);
		}else{
			String netPath=MainInternet.instance.userMessage.account+"/";
			DataBasePhone shopBase = new DataBasePhone("brivavan/restaurant/"+netPath,"restShop");
			shopBase.setAntiCrack(false);
			saveRecord_Shop(shopBase);
			DataBasePhone gameBase  = new DataBasePhone("brivavan/restaurant/"+netPath, "restData");
			gameBase.setAntiCrack(false);
			saveRecord_Game(gameBase);
			System.out.print("-----------save end-----------");
		}
	}

	public void loadGame() throws Exception {
		if(RestGame.LoadingMode==0){
			DataBase shopBase = new DataBase("brivavan/restaurant/", "restShop");
			shopBase.setAntiCrack(true);
			if (!shopBase.exists()) {
				throw new Exception("local shop can't finded");
			}
			if(!shopBase.isLegal()){
				throw new Exception("Your game archive is damaged, please don't try to edit your archive.");
			}
			try {
				DataInputStream din = shopBase.getCrackedInputStream();
				loadRecord_Shop(din);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			DataBase gameBase = new DataBase("brivavan/restaurant/", "restData");
			gameBase.setAntiCrack(true);
			if (!gameBase.exists()) {
				throw new Exception("local shop can't finded");
			}
			if(!gameBase.isLegal()){
				throw new Exception("Your game archive is damaged, please don't try to edit your archive.");
			}
			try {
				DataInputStream din = gameBase.getCrackedInputStream();
				loadRecord_Game(din);
			} catch (Exception e) {
				e.printStackTrace();
			}
			System.out.println("读取 local 记录 完毕");
		}else if(RestGame.LoadingMode==1){
			String netPath=MainInternet.instance.userMessage.account+"/";
			DataBasePhone shopBase = new DataBasePhone("brivavan/restaurant/"+netPath,"restShop");
			shopBase.setAntiCrack(true);
			if (!shopBase.exists()) {
				throw new Exception("internet shop can't finded "+netPath);
			}
			DataInputStream din;
			if(shopBase.isLegal()){
				din = shopBase.getCrackedInputStream();
			}else{
				din = shopBase.getDataInputStream();
			}
			try {
				loadRecord_Shop(din);
			} catch (Exception e) {
				e.printStackTrace();
			}
			DataBasePhone gameBase= new DataBasePhone("brivavan/restaurant/"+netPath, "restData");
			gameBase.setAntiCrack(true);
			if (!gameBase.exists()) {
				throw new Exception("internet gameData can't finded "+netPath);
			}
			if(gameBase.isLegal()){
				din = gameBase.getCrackedInputStream();
			}else{
				din = gameBase.getDataInputStream();
			}
			try {
				loadRecord_Game(din);
			} catch (Exception e) {
				e.printStackTrace();
			}
			System.out.println("读取 internet 记录 完毕");
		}else if(RestGame.LoadingMode==2){
			
			DataBasePhone shopBase = new DataBasePhone("brivavan/restaurant_friend/","restShop");
			shopBase.setAntiCrack(true);
			if (!shopBase.exists()) {
				throw new Exception("friend shop can't finded ");
			}
			DataInputStream din;
			if(shopBase.isLegal()){
				din = shopBase.getCrackedInputStream();
			}else{
				din = shopBase.getDataInputStream();
			}
			try {
				loadRecord_Shop(din);
			} catch (Exception e) {
				e.printStackTrace();
			}
			DataBasePhone gameBase = new DataBasePhone("brivavan/restaurant_friend/","restData");
			
			gameBase.setAntiCrack(true);
			if (!gameBase.exists()) {
				throw new Exception("friend gameData can't finded ");
			}
			if(gameBase.isLegal()){
				din = gameBase.getCrackedInputStream();
			}else{
				din = gameBase.getDataInputStream();
			}
			try {
				loadRecord_Game(din);
			} catch (Exception e) {
				e.printStackTrace();
			}
			System.out.println("读取 friend 记录 完毕");
		}
		
		
	}

	public void saveRecord_Shop(DataBase dataBase) {
		dataBase.putInt(mission);
		restData.saveShop(dataBase);
		dataBase.storeRec();
	}

	public void saveRecord_Game(DataBase dataBase) {
		dataBase.putBool(isFirstOpen);
		restData.saveGame(dataBase);
		dataBase.putUTF(LastRateTime);
		dataBase.putLong(rewardDay);
		
		dataBase.putBool(isAding);
		
		dataBase.putInt(Event2Times);
		dataBase.putInt(Event3Times);
		dataBase.putInt(Event5Times);
		dataBase.putInt(Event9Times);
		dataBase.putInt(Event13Times);
		dataBase.putBool(isPlayTutorial1);
		dataBase.putBool(isPlayTutorial2);
		dataBase.putBool(isPlayTutorial3);
		dataBase.putBool(isPlayTutorial4);
		dataBase.putBool(isPlayTutorial5);
		dataBase.putBool(isPlayTutorial6);
		dataBase.putBool(isPlayTutorial7);
		dataBase.putBool(isPlayTutorial8);
		
		dataBase.putByte(dayState);
		dataBase.putFloat(dayAlpha);
		for(int i=0;i<lastSynGradeScore.length;i++){
			dataBase.putInt(lastSynGradeScore[i]);
		}
		dataBase.putInt(showMenuUnlockTimes);
		RestTime.saveGame(dataBase);
		
		foodManager.save(dataBase);
		
		baseMapManager.save(dataBase);
		task.saveGame(dataBase);
		achieve.saveGame(dataBase);
		dataBase.putBool(isPaid);
		dataBase.putBool(isObtainGift);
		RestCanLiveTime=caleLevelTime();
		if(RestCanLiveTime>=120)RestCanLiveTime=120;
		System.out.println("RestCanLiveTime===================== "+RestCanLiveTime);
		dataBase.putInt(RestCanLiveTime);
		foodManager.saveFood1(dataBase);
		dataBase.putUTF(EnvConst.version);
		dataBase.putInt(EnvConst.versionID);
		dataBase.putBool(isPlayTutorial9);
		dataBase.putInt(rewardRec.length);
		for(int i=0;i<rewardRec.length;i++){
			dataBase.putByte(rewardRec[i]);
		}
		
		baseMapManager.peronHandler.saveGame2(dataBase);
		restData.saveGame2(dataBase);
		
		dataBase.storeRec();
	}

	public void loadRecord_Shop(DataInputStream din) throws Exception {
		try{
			mission = din.readInt();
			baseMapManager.loadLevel(mission);
			restData.loadShop(din);
		}catch (EOFException e) {
			e.printStackTrace();
		}catch (Exception e) {
			throw e;
		}
		
	}

	public void loadRecord_Game(DataInputStream din) throws Exception {
		boolean isReadyLevelTime=false;//是否已读到levelTime
		try {
			isFirstOpen=false;
			din.readBoolean();
			restData.loadGame(din);
			LastRateTime=din.readUTF();
			rewardDay=din.readLong();
			
			isAding=din.readBoolean();
			if(isAding)startAdEffect();
			
			Event2Times=din.readInt();
			Event3Times=din.readInt();
			Event5Times=din.readInt();
			Event9Times=din.readInt();
			Event13Times=din.readInt();
			isPlayTutorial1=din.readBoolean();
			isPlayTutorial2=din.readBoolean();
			isPlayTutorial3=din.readBoolean();
			isPlayTutorial4=din.readBoolean();
			isPlayTutorial5=din.readBoolean();
			isPlayTutorial6=din.readBoolean();
			isPlayTutorial7=din.readBoolean();
			isPlayTutorial8=din.readBoolean();
			
			dayState=din.readByte();
			dayAlpha=din.readFloat();
			for(int i=0;i<lastSynGradeScore.length;i++){
				lastSynGradeScore[i]=din.readInt();
			}
			showMenuUnlockTimes=din.readInt();
			RestTime.loadGame(din);
			
			foodManager.load(din);
			
			baseMapManager.load(din);
			baseMapManager.seatById();
			
			task.loadGame(din);
			achieve.loadGame(din);
			System.out.println("isPaid================================================"+isPaid+" "+isObtainGift);
			isPaid=din.readBoolean();
			isObtainGift=din.readBoolean();
			System.out.println("isPaid================================================"+isPaid+" "+isObtainGift);
			levelTime=din.readInt();
			System.out.println("levelTime ===== ==== "+ levelTime);
			
			isReadyLevelTime=true;
			
			foodManager.loadFood1(din);
			foodManager.upFoodState();
			din.readUTF();
			din.readInt();
			isPlayTutorial9=din.readBoolean();
			din.readInt();
			for(int i=0;i<rewardRec.length;i++){
				rewardRec[i]=din.readByte();
			}
			
			baseMapManager.peronHandler.loadGame2(din);
			restData.loadGame2(din);
		} catch (EOFException e) {
			System.out.println("读到头了");
			if(!isReadyLevelTime)levelTime=-1;
			foodManager.upFoodState();
		}catch (Exception e) {
			throw e;
		}
	}

	public static void delGame(){
		DataBase shopBase= new DataBase("brivavan/restaurant/", "restShop");
		if(shopBase.exists())shopBase.delete();
		DataBase dataBase= new DataBase("brivavan/restaurant/", "restData");
		if(dataBase.exists())dataBase.delete();
		DataBase dataBase1= new DataBase("brivavan/restaurant/", "config");
		if(dataBase1.exists())dataBase1.delete();
		FileHandle tempHandler=Gdx.files.local("android/data/com.brivavan.restaurant.temp/");
		if(tempHandler.exists())tempHandler.delete();
	}

	public static void rePlayGame(){
		RestMain.tip.ShowTip(Lan.coverMenu[2],new TipListener(){

			@Override
			public void ClickThi() {
				
			}

			@Override
			public void ClickOk() {
				delGame();
				RestGame.instance.cover.resetData();
				RestGame.startLoading();
				DMusic.PlayMusic(0);
			}

			@Override
			public void ClickCancel() {
			}
			
		});
	}

	@Override
	public void monring() {
		dayState=1;
		dayAlpha=0.6f;
	}

	private void drawWeather(Graphics g){
		if(dayState==0){
			if(dayAlpha>=0.6f){
				dayState=2;
			}else{
				dayAlpha+=0.005d;
			}
			g.setColor(0f, 0f, 0f, dayAlpha);
			g.fillRect(0f, 0f, 2048f, 2048f);
			g.setColor(0f, 0f, 0f, 1f);
		}else if(dayState==1){
			if(dayAlpha<=0f){
				dayState=3;
			}else{
				dayAlpha-=0.005d;
			}
			g.setColor(0f, 0f, 0f, dayAlpha);
			g.fillRect(0f, 0f, 2048f, 2048f);
			g.setColor(0f, 0f, 0f, 1f);
		}else if(dayState==2){
			g.setColor(0f, 0f, 0f, 0.6f);
			g.fillRect(0f, 0f, 2048f, 2048f);
			g.setColor(0f, 0f, 0f, 1f);
		}
		g.setColor(1f, 1f, 1f, 1f);
	}

	/*
	 * Runs the restaurant's overlay screens and clock-driven events. It reacts to time callbacks,
	 * builds the scrolling lists for furniture, dishes, staff, tasks and achievements, and paints one
	 * staff card. Unlocking a dish takes three steps: showMenuUnlock picks the next locked entry in
	 * MenuUnlock.datas and someone to present it, then pauses and enters state 14. drawMenuUnlock
	 * paints that popup every frame, and pressUnLockMenu opens the dish, returns to state 0 and
	 * resumes. getSList reorders the caller's staff vector in place, so row ids stay equal to vector
	 * positions.
	 */
	/*
	 * Receives the clock callbacks through RestTimeListener; only night and hour change anything here.
	 */
	// gameui: 游戏主要UI
	/*
	 * Source of every UI frame drawn by this class, looked up by frame index.
	 */
	// dayState:
	/*
	 * night() clears both of these.
	 */
	// shopArea, staffArea, staffDetials, menuArea, menuStaffArea, taskArea, achieveRect, unLockRect:
	/*
	 * Hit and layout rectangles. For the unlock popup, unLockRect[0] places the presenter, [1]
	 * bounds the wrapped text and [2] is the OK button; staffDetials entries are offsets relative
	 * to a staff card's origin.
	 */
	// putbutId: 用于弹出确定框的确定按钮标识
	/*
	 * drawMenuUnlock paints the OK button with a different frame when this equals 2.
	 */
	// decDeskList, decWallList, decFloorList, staffList, staffnewList, staffmenuList:
	//商店、菜单、任务、成就及员工列表
	// newUseVect, menuStaff, vStaff:
	/*
	 * Last vectors passed to or built by the staff list builders; getSList may have reordered
	 * them.
	 */
	// sortTask:
	/*
	 * Sorted copies whose array positions are the ids carried by the task and achievement rows.
	 */
	// isPlayTutorial7:
	/*
	 * Gates the June and December evening check in hour(): until it is set, the tutorial starts
	 * instead of the grade.
	 */
	// curMenuUnlockTime:
	//菜单解锁进度
	// unlockStaff:
	//解锁菜单时显示的人物

	@Override
	public void noon() {
	}

	@Override
	public void afternoon() {
	}

	@Override
	public void night() {
		dayState = 0;
		dayAlpha = 0.f;
	}

	@Override
	public void midnight() {
	}

	@Override
	public void allnight() {
		int year = RestTimeHandler.getInstance().getYear();
		int month = RestTimeHandler.getInstance().getMonth();
		showMenuUnlock();
	}

	/**
	 * The scan advances past entries whose dish is already open and stops on the first locked one.
	 * Example: cursor 2, entries 2 and 3 open, 4 locked leaves curMenuUnlockTime 4 and
	 * showMenuUnlockTimes 5. Once the cursor passes the end of the table, nothing happens.
	 */
	public void showMenuUnlock() {
		if (showMenuUnlockTimes <= MenuUnlock.datas.length - 1) {
			for (int i = showMenuUnlockTimes; i < MenuUnlock.datas.length; i++) {
				curMenuUnlockTime = showMenuUnlockTimes ++;
				if (!foodManager.isOpen(MenuUnlock.datas[curMenuUnlockTime].Menu)) {
					break;
				}
			}
			FairyPerson temp = null;
			// Object 1 to 3 picks a random staff member whose RoleState matches that number, and
			// Object 4 picks the last Customer in the sprite list. If nothing matches, temp stays
			// null and drawMenuUnlock falls back to the stock staff figure.
			if (MenuUnlock.datas[curMenuUnlockTime].Object == 1) {
				Vector<Staff> cookVector = new Vector<Staff>();
				Vector<Staff> StaffVector = baseMapManager.peronHandler.getStaffVector();
				int size = StaffVector.size();
				for (int i = 0; i < size; i++) {
					if (StaffVector.get(i).RoleState == Staff.ROLE_COOK) {
						cookVector.add(StaffVector.get(i));
					}
				}
				if (cookVector.size() > 0) {
					temp = cookVector.get(Tool.getRandom(cookVector.size()));
				}
			}else if (MenuUnlock.datas[curMenuUnlockTime].Object == 2) {
				Vector<Staff> cookVector = new Vector<Staff>();
				Vector<Staff> StaffVector = baseMapManager.peronHandler.getStaffVector();
				int size = StaffVector.size();
				for (int i = 0; i < size; i++) {
					if (StaffVector.get(i).RoleState == Staff.ROLE_WAITER) {
						cookVector.add(StaffVector.get(i));
					}
				}
				if (cookVector.size() > 0) {
					temp = cookVector.get(Tool.getRandom(cookVector.size()));
				}
			}else if (MenuUnlock.datas[curMenuUnlockTime].Object == 3) {
				Vector<Staff> cookVector = new Vector<Staff>();
				Vector<Staff> StaffVector = baseMapManager.peronHandler.getStaffVector();
				int size = StaffVector.size();
				for (int i = 0; i < size; i++) {
					if (StaffVector.get(i).RoleState == Staff.ROLE_GREET) {
						cookVector.add(StaffVector.get(i));
					}
				}
				if (cookVector.size() > 0) {
					temp = cookVector.get(Tool.getRandom(cookVector.size()));
				}
			}else if (MenuUnlock.datas[curMenuUnlockTime].Object == 4) {
				FairyPerson[] person = baseMapManager.spriteManager.getPersonList();
				for (int i = 0; i < person.length; i++) {
					if (person[i] != null && person[i] instanceof Customer) {
						temp = person[i];
					}
				}
			}
			unlockStaff = temp;
			// pressUnLockMenu undoes both the pause and the state change.
			pPause();
			setState(STATE_UNLOCKMENU);
		}
	}

	public void drawMenuUnlock(Graphics g) {
		gameui.getFrame(135).paint(g);
		
		// A null presenter is drawn with the first stock staff sprite and body, so the popup never
		// lacks a figure.
		if (unlockStaff == null) {
			Staff.DrawObject3(PersonHandler.staffPlayer[0][0], PersonHandler.body[0], g, (byte) 3, unLockRect[0].centerX(), unLockRect[0].centerY());
		}else if (unlockStaff instanceof Staff) {
			Staff.DrawObject3(((Staff)unlockStaff).player, ((Staff)unlockStaff).body, g, (byte) 3, unLockRect[0].centerX(), unLockRect[0].centerY());
		}else if (unlockStaff instanceof Customer) {
			Customer.DrawObject3(((Customer)unlockStaff).player, (Customer)unlockStaff, g, unLockRect[0].centerX(), unLockRect[0].centerY());
		}
		
		//解锁说明
		String Dialog = MenuUnlock.datas[curMenuUnlockTime].Dialog;
		// Wraps the dialog at spaces to the width of unLockRect[1]. Each line is drawn 25 pixels
		// below the previous one, and the first sits 25 below the box top.
		String[] str = EnvConst.cutToken(g.getFont(), Dialog, unLockRect[1].width, " ");
		for (int i = 0; i < str.length; i++) {
			middlePainter.drawString(g, str[i], unLockRect[1].x, unLockRect[1].y + 25 + i * 25, 4, 1140850688, -256);
		}
		
		//function button
		if (putbutId == 2) {
			gameui.getFrame(5).paintFrame(g, unLockRect[2].centerX(), unLockRect[2].centerY());
		}
		else{
			gameui.getFrame(17).paintFrame(g, unLockRect[2].centerX(), unLockRect[2].centerY());
		}

		middlePainter.drawString(g, "Ok", unLockRect[2].centerX(), unLockRect[2].centerY(), 3,
				1140850688, -256);
		
	}

	/**
	 * Only a tap inside the OK button acts; other taps are ignored. The order is tip, open the
	 * dish, state 0, then resume.
	 */
	private void pressUnLockMenu(float x, float y) {
		if (unLockRect[2].contains(x, y)) {
			RestMain.tip.ShowTip(Lan.unLock + Menu.datas[MenuUnlock.datas[curMenuUnlockTime].Menu].Name + ".", null, FairyTip.SINGLEBUTTON, FairyTip.TipFace_Happy);
			foodManager.openFoodState(MenuUnlock.datas[curMenuUnlockTime].Menu);
			setState(STATE_RUN);
			pRecover();
		}
	}

	/**
	 * Reads the date from RestTimeHandler on every hour tick; only the 21:00 and 10:00 hours of
	 * certain months do anything.
	 */
	@Override
	public void hour(int hour) {
		int year = RestTimeHandler.getInstance().getYear();
		int month = RestTimeHandler.getInstance().getMonth();

		//6月和12月晚上9点结算评分,未播放过新手教程7时先开启教程7
		if((month == 6 || month == 12) && hour == 21){
			if(isPlayTutorial7)
				showGrade();
			else
				startTutorial7();
		}
		//1、5、9月上午10点添加营业额
		if (month == 1 || month == 5 || month == 9) {
			if (hour == 10) {
				// Examples: year 1 month 5 adds business, year 1 month 1 adds nothing, year 2
				// month 1 adds business.
				if (year == 1) {
					if (month != 1) {
						baseMapManager.peronHandler.addBusiness();
					}else {
						//游戏开始第一个月没有营业额
					}
				}else {
					baseMapManager.peronHandler.addBusiness();
				}
			}
		}
	}

	@Override
	public void month(int month) {
	}

	/**
	 * Pauses play and switches to state 1 for the furniture store.
	 */
	public void enterDeskStore() {
		pPause();
		setState(STATE_MENU);
	}

	/**
	 * Builds every list widget. Furniture rows are bound by index to restData.deskData, wallData
	 * and floorData, so each of those arrays must be at least as long as its Forniture table. Dish
	 * rows carry Menu ids instead of indexes.
	 */
	private void initDecList() {
		// 桌子库存列表
		int length = Forniture_desk.datas.length;
		shopDeskList[] list = new shopDeskList[length];
		for (int i = 0; i < length; i++) {
			list[i] = new shopDeskList();
			list[i].id = i;
			list[i].player = SourceManager.instance.FoodIcon;
			list[i].obj = restData.deskData[i];
		}
		// The desk, wall and floor lists share one area, one scrollbar area and a row extent of
		// 143, so they can be swapped in the same place.
		decDeskList = new FairyListCustorH(shopArea[3]);
		decDeskList.setShowBar(true, gameui.getFrame(129), shopArea[4], true,
				gameui.getFrame(128), 11.3f);
		decDeskList.setListAdapter(list, 143);
		// 墙砖库存列表
		length = Forniture_wall.datas.length;
		shopWallList[] wallList = new shopWallList[length];
		for (int i = 0; i < length; i++) {
			wallList[i] = new shopWallList();
			wallList[i].id = i;
			wallList[i].player = SourceManager.instance.FoodIcon;
			wallList[i].obj = restData.wallData[i];
		}
		decWallList = new FairyListCustorH(shopArea[3]);
		decWallList.setShowBar(true, gameui.getFrame(129), shopArea[4], true,
				gameui.getFrame(128), 11.3f);
		decWallList.setListAdapter(wallList, 143);
		// 地板库存列表
		length = Forniture_floor.datas.length;
		shopFloorList[] floorList = new shopFloorList[length];
		for (int i = 0; i < length; i++) {
			floorList[i] = new shopFloorList();
			floorList[i].id = i;
			floorList[i].player = SourceManager.instance.FoodIcon;
			floorList[i].obj = restData.floorData[i];
		}
		decFloorList = new FairyListCustorH(shopArea[3]);
		decFloorList.setShowBar(true, gameui.getFrame(129), shopArea[4], true,
				gameui.getFrame(128), 11.3f);
		decFloorList.setListAdapter(floorList, 143);
		// 菜单列表
		length = Menu.datas.length;
		menuDecList[] mList = new menuDecList[length];
		for (int i = 0; i < length; i++) {
			mList[i] = new menuDecList();
			mList[i].id = Menu.datas[i].Id;
			mList[i].player = gameui;
			mList[i].obj = FoodManager.instance;
		}
		menuList = new FairyListCustor(menuArea[3]);
		menuList.setShowBar(true, gameui.getFrame(131), menuArea[4], true,
				gameui.getFrame(130), 5.5f);
		menuList.setListAdapter(mList, 94);
		//任务列表 
		Fct_UpdataTaskList();
		//员工列表
		Fct_UpdataStaffList(baseMapManager.peronHandler.getStaffVector(), (byte) -1);
		//成就列表
		Fct_UpdataAchieveList();
		
		// Runs last, after the staff, task and achievement lists exist.
		Fct_initPutDesk();
	}

	////////////////////员工列表////////////////////////////

	public void Fct_UpdataStaffList(Vector<Staff> vStaff, byte sort) {
		this.vStaff = vStaff;
		staffList[] sList = getSList(sort, vStaff, false);
		staffList.setShowBar(true, gameui.getFrame(129), staffArea[9], true,
				gameui.getFrame(128), 9.4f);
		staffList.setListAdapter(sList, 162);
	}

	/**
	 * Same as the staff list but also resets the scroll to the start, because the set of
	 * candidates changes.
	 */
	public void Fct_UpdataNewStaffList(Vector<Staff> vStaff, byte sort) {
		newUseVect = vStaff;
		staffList[] sList = getSList(sort, vStaff, false);
		staffnewList.setShowBar(true, gameui.getFrame(129), staffArea[9], true,
				gameui.getFrame(128), 9.4f);
		staffnewList.setListAdapter(sList, 162);
		staffnewList.setBufferPosX(0);
	}

	/**
	 * Staff currently fostering are left out, and the rest are sorted with isNoRole set.
	 */
	public void Fct_UpdataMenuStaff() {
		// 只列出不在培养中的员工
		Vector<Staff> allStar = baseMapManager.peronHandler.getStaffVector();
		menuStaff = new Vector<Staff>();
		for (int i = 0; i < allStar.size(); i++) {
			Staff temp = allStar.get(i);
			if (!temp.isFostering()) {
				menuStaff.add(temp);
			}
		}
		staffList[] list = getSList((byte) -1, menuStaff, true);
		staffmenuList.setShowBar(true, gameui.getFrame(129), menuStaffArea[9], true,
				gameui.getFrame(128), 9.4f);
		staffmenuList.setListAdapter(list, 162);
		staffmenuList.setBufferPosX(0);
	}

	/**
	 * 按sort对vStaff重新排序(-1或1)，并生成至少5项的列表，空位的id为-1
	 */
	public staffList[] getSList(byte sort, Vector<Staff> vStaff, boolean isNoRole) {
		if (sort == -1) {
			Staff[] temp = new Staff[vStaff.size()];
			vStaff.toArray(temp);
			Arrays.sort(temp, new Comparator<Staff>() {
				@Override
				public int compare(Staff o1, Staff o2) {
					if (o1 == null || o2 == null) {
						return 0;
					}
					if (isNoRole && o1.RoleState != Staff.ROLE_NONE && o2.RoleState == Staff.ROLE_NONE) {
						return 1;
					}
					if (o1.RoleState == Staff.ROLE_NONE && o2.RoleState != Staff.ROLE_NONE) {
						return 1;
					}
					if (o1.RoleState != Staff.ROLE_NONE && o2.RoleState == Staff.ROLE_NONE) {
						return -1;
					}
					if (o1.headPlayerId == 0 && o2.headPlayerId != 0) {
						return -1;
					}
					if (o1.headPlayerId != 0 && o2.headPlayerId == 0) {
						return 1;
					}
					return o2.star - o1.star;
				}
			});
			// Writes the sorted order back into the caller's vector, so a row's id (its index)
			// still finds the same Staff later.
			vStaff.clear();
			for (int i = 0; i < temp.length; i++) {
				vStaff.add(temp[i]);
			}
		} else if (sort == 1) {
			Staff[] temp = new Staff[vStaff.size()];
			vStaff.toArray(temp);
			Arrays.sort(temp, new Comparator<Staff>() {
				@Override
				public int compare(Staff o1, Staff o2) {
					if (o1 == null || o2 == null) {
						return 0;
					}
					if (o1.RoleState == Staff.ROLE_NONE && o2.RoleState != Staff.ROLE_NONE) {
						return -1;
					}
					if (o1.RoleState != Staff.ROLE_NONE && o2.RoleState == Staff.ROLE_NONE) {
						return 1;
					}
					if (o1.headPlayerId != 0 && o2.headPlayerId == 0) {
						return -1;
					}
					if (o1.headPlayerId == 0 && o2.headPlayerId != 0) {
						return 1;
					}
					return o2.star - o1.star;
				}
			});
			vStaff.clear();
			for (int i = 0; i < temp.length; i++) {
				vStaff.add(temp[i]);
			}
		}
		int size = vStaff.size();
		// Pads to five rows. Example: 3 staff give rows 0 to 2 with ids 0 to 2 and Staff objects,
		// and rows 3 and 4 with id -1 and no object.
		if (size < 5) {
			size = 5;
		}
		staffList[] sList = new staffList[size];
		for (int i = 0; i < size; i++) {
			sList[i] = new staffList();
			if (i < vStaff.size()) {
				sList[i].id = i;
				sList[i].player = gameui;
				sList[i].obj = vStaff.get(i);
			} else {
				sList[i].id = -1;
				sList[i].player = gameui;
			}
		}
		return sList;
	}

	////////////////////任务列表////////////////////////////

	public void Fct_UpdataTaskList() {
		RestTask.flushTask();
		Vector<RestTask.Task> vTask = RestTask.getTaskVector();
		sortTask = new RestTask.Task[vTask.size()];
		vTask.toArray(sortTask);

		// Higher getProcent values go first.
		Arrays.sort(sortTask, new Comparator<RestTask.Task>() {
			@Override
			public int compare(RestTask.Task o1, RestTask.Task o2) {
				if (o1.getProcent() > o2.getProcent()) {
					return -1;
				} else
					return 1;
			}
		});

		// A new widget is built on each refresh, so scroll position starts over. Rows hold only
		// their index into sortTask.
		taskList = new FairyListCustor(taskArea[0]);
		int size = sortTask.length;
		taskList[] tList = new taskList[size];
		for (int i = 0; i < size; i++) {
			tList[i] = new taskList();
			tList[i].id = i;
			tList[i].player = gameui;
		}
		taskList.setListAdapter(tList, 70);
	}

	//////////////////////成就列表/////////////////////////

	public void Fct_UpdataAchieveList() {
		/**
		 * 对成就进行排列优先级别
		 */
		int length = RestAchieve.getAchiVector().size();
		achiList = new RestAchieve.Achieve[length];
		RestAchieve.getAchiVector().toArray(achiList);

		// Bubble sort that swaps a neighbour pair whenever flag becomes -1. Finished but unclaimed
		// achievements rise to the front, claimed ones sink behind unclaimed ones, and among
		// unfinished ones higher getPro comes first.
		for (int i = 0; i < achiList.length - 1; i++) {// 外层循环控制排序趟数
			for (int j = 0; j < achiList.length - i - 1; j++) {// 内层循环控制每一趟排序多少次
				int flag = 5;
				RestAchieve.Achieve o1 = achiList[j];
				RestAchieve.Achieve o2 = achiList[j + 1];
				if (o2.isFinish && !o2.isObtainReward) {
					flag = -1;
				} else if (o1.isFinish && !o1.isObtainReward) {
					flag = 5;
				} else if (o1.isObtainReward && !o2.isObtainReward) {
					flag = -1;
				} else if (!o1.isFinish && !o2.isFinish) {
					if (o1.getPro() < o2.getPro()) {
						flag = -1;
					}
				} else if (!o2.isFinish && o1.isFinish && !o1.isObtainReward) {
					flag = -1;
				}
				if (flag == -1) {
					RestAchieve.Achieve temp = o1;
					achiList[j] = achiList[j + 1];
					achiList[j + 1] = temp;
				}
			}
		}

		// Two achievements per row, plus a row for an odd last one: 11 achievements give 6 rows.
		length = achiList.length / 2;
		if (achiList.length % 2 == 1) {// 如果长度为奇数 就+1
			length += 1;
		}
		achieveList[] list = new achieveList[length];

		for (int i = 0; i < length; i++) {
			list[i] = new achieveList();
			list[i].id = i;
			list[i].player = gameui;
		}
		achieveList = new FairyListCustor(achieveRect[1]);
		achieveList.setListAdapter(list, 100);
		achieveList.setShowBar(true, gameui.getFrame(73), achieveRect[2], false,
				null, 0f);
	}

	/**
	 * Takes a right edge and turns it into a width; bottom is passed through as the height.
	 * Example: x 100 and right 250 give width 150.
	 */
	public void setClip(Graphics g, float x, float y, float right, float bottom) {
		float width = right - x;
		g.setClipF(x, y, width, bottom);
	}

	/**
	 * Paints one staff card at origin x, y; every element sits at an offset from staffDetials. The
	 * background set depends on headPlayerId 0, star 5, or otherwise.
	 */
	public void DrawAdapter(Graphics g, Staff staff, int x, int y, int selectState) {
		if (staff != null) {
			if (staff.headPlayerId == 0) {
				gameui.getFrame(100).paintFrame(g, x, y);
				gameui.getFrame(106).paintFrame(g, x + staffDetials[0].centerX(), y + staffDetials[0].centerY());
				gameui.getFrame(104).paintFrame(g, x, y);
			} else {
				if (staff.star == 5) {
					gameui.getFrame(91).paintFrame(g, x, y);
					gameui.getFrame(105).paintFrame(g, x + staffDetials[0].centerX(),
							y + staffDetials[0].centerY());
					gameui.getFrame(103).paintFrame(g, x, y);
				} else {
					gameui.getFrame(33).paintFrame(g, x, y);
					gameui.getFrame(101).paintFrame(g, x + staffDetials[0].centerX(), y + staffDetials[0].centerY());
					gameui.getFrame(82).paintFrame(g, x, y);
				}
			}
		}
		
		middlePainter.setColor2D(g, -16777216);
		middlePainter.setTrueTypeSize(Global.fontItalicFree, 16);
		
		//速度
		middlePainter.drawString(g, "" + staff.CSpeed, x + staffDetials[9].centerX(), y + staffDetials[9].centerY(), 3, 1140850688, -1);
		//手艺
		middlePainter.drawString(g, "" + staff.CArtistry, x + staffDetials[10].centerX(), y + staffDetials[10].centerY(), 3, 1140850688, -1);
		//魅力
		middlePainter.drawString(g, "" + staff.Charm, x + staffDetials[8].centerX(), y + staffDetials[8].centerY(), 3, 1140850688, -1);
		
		//头像
		staff.DrawObject2(g, x + staffDetials[7].centerX(), y + staffDetials[7].centerY() + 40);
		//经验条
		int x1 = g.getClipX();
		int y1 = g.getClipY();
		int w1 = g.getClipWidth();
		int h1 = g.getClipHeight();
		// Clamps the bar's left edge inside staffArea[0] so a card scrolled partly out of the list
		// does not draw outside it.
		float clipX = x + staffDetials[13].x;
		if (clipX < staffArea[0].x) {
			clipX = staffArea[0].x;
		}else if (clipX > staffArea[0].right()) {
			clipX = staffArea[0].right();
		}
		// Right edge is the bar start plus the fill fraction times the bar width. Example: exp 30
		// at level 2, where LevelExp.datas[1].EXP is 120, fills a quarter. level must be at least
		// 1 because it indexes level - 1.
		float clipWidth = staffDetials[13].x + ((float)(float)staff.exp/(float)LevelExp.datas[staff.level - 1].EXP) * staffDetials[13].width + x;
		if (clipWidth < staffArea[0].x) {
			clipWidth = staffArea[0].x;
		}else if (clipWidth > staffArea[0].right()) {
			clipWidth = staffArea[0].right();
		}
		
		// Height 500 leaves the bar uncut vertically; only its horizontal extent is clipped.
		setClip(g, clipX, y, clipWidth, 500);
		gameui.getFrame(39).paintFrame(g, x + staffDetials[13].centerX(), y + staffDetials[13].centerY());
		g.setClipF(x1, y1, w1, h1);
		
		middlePainter.setTrueTypeSize(Global.fontItalicFree, 18);
		// The name is split at the first space. The first word goes near the top-left of
		// staffDetials[1] and the rest, space included, at its bottom-right corner; a name with no
		// space is centred.
		int idx = staff.getName().indexOf(" ");
		if (idx != -1) {
			String xing = staff.getName().substring(0, idx);
			String ming = staff.getName().substring(idx, staff.getName().length());
			middlePainter.setColor2D(g, -16777216);
			middlePainter.drawString(g, xing, x + staffDetials[1].x + 5, y + staffDetials[1].y - 2, 20);
			middlePainter.setColor2D(g, -16777216);
			middlePainter.drawString(g, ming, x + staffDetials[1].right(), y + staffDetials[1].bottom(), 40);
		}else{
			middlePainter.setColor2D(g, -16777216);
			middlePainter.drawString(g, staff.getName(), x + staffDetials[1].centerX(), y + staffDetials[1].centerY(), 3);
		}
		
		
		middlePainter.setTrueTypeSize(Global.fontItalicFree, 16);

		middlePainter.setColor2D(g, -16777216);
		middlePainter.drawString(g, "" + staff.level, x + staffDetials[11].centerX(), y + staffDetials[11].centerY() + 3,
				3);

		// Role badge for RoleState 1 to 3; other roles get none.
		if (staff.RoleState == Staff.ROLE_COOK) {
			gameui.getFrame(34).paintFrame(g, x + staffDetials[0].centerX(), y + staffDetials[0].centerY());
		} else if (staff.RoleState == Staff.ROLE_WAITER) {
			gameui.getFrame(35).paintFrame(g, x + staffDetials[0].centerX(), y + staffDetials[0].centerY());
		} else if (staff.RoleState == Staff.ROLE_GREET) {
			gameui.getFrame(36).paintFrame(g, x + staffDetials[0].centerX(), y + staffDetials[0].centerY());
		}

		// Five star slots are always drawn. Slots at or beyond staff.star get a black tint, so 3
		// stars shows slots 0 to 2 plain and 3 to 4 dark. The colour is reset after each tinted
		// slot so later frames are drawn normally.
		for (int i = 0; i <= 4; i++) {
			if (staff.star > i) {
				gameui.getFrame(27).paintFrame(g, x + staffDetials[i + 2].centerX(), y + staffDetials[i + 2].centerY());
			} else {
				g.setColor(0.0f, 0.0f, 0.0f, 1.0f);
				gameui.getFrame(27).paintFrame(g, x + staffDetials[i + 2].centerX(), y + staffDetials[i + 2].centerY());
				g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
			}
		}

		middlePainter.setColor2D(g, -16777216);
		middlePainter.setTrueTypeSize(Global.fontItalicFree, 18);
		middlePainter.drawString(g, "" + staff.getPrice(), x + staffDetials[12].centerX(), y + staffDetials[12].centerY() - 2, 3);
	}

	/*
	 * Draws a staff detail card with an animated experience bar and star fade-in, runs the seven-day
	 * login reward cycle, and settles earnings for time spent away from the game. showDayReward
	 * compares the stored reward time with the current time and calls showReward, which fills a
	 * seven-entry list and switches state. obtainsReward grants the chosen day's item, then either
	 * starts the tutorial on first open or calls loginGame. loginGame turns capped offline minutes
	 * into customers, popularity, menu revenue and salary, and applies them to restData. Static action
	 * counters are reported as named events through RestMain's handler via notify.
	 */
    // shop_desk:
    /*
     * Static action counters, one per event id; notifyUpdata publishes all of them, and shareGame
     * increments share_evalue.
     */
    // mission:
    /*
     * Index into PersonHandler.RestLv1Flow in caleLevelTime and loginGame; it is passed as mission
     * + 1 to the desk and staff buff lookups.
     */
    // putbutId:
    /*
     * Chooses the pressed frame for a reward button when it equals that button's rewardRect index
     * (1, 3 or 4); any other value draws all buttons unpressed.
     */
    // isFirstOpen:
    /*
     * While true, obtainsReward starts the tutorial once and clears the flag; every later claim
     * goes to loginGame instead.
     */
    // starAlpha:
    /*
     * Alpha steps used to fade in newly gained stars; currStarAni advances one step per star drawn
     * per frame until it runs past the array end.
     */
    // oldStar:
    /*
     * oldStar, oldExp and oldLevel hold the values shown on the card, which trail the staff's real
     * values so the card can animate toward them.
     */
    // rewardRewayDay:
    /*
     * Reward day (1 to 7) currently shown; showReward refuses to open for any other value, and
     * obtainsReward grants nothing for it.
     */
    // rewardDay:
    /*
     * Position in the consecutive-login cycle, advanced by showDayReward and wrapped to 0 after
     * day 7.
     */
    // LastRateTime:
    /*
     * Timestamp in "yyyy-MM-dd HH:mm:ss" of the last reward shown; the literal string "null" means
     * no reward has been shown yet.
     */
    // levelTime:
    /*
     * Upper bound, in minutes, of offline time that loginGame pays for; it is capped to 120, and a
     * value of 0 or less disables settlement.
     */
    // salary:
    /*
     * salary, shijiPersonNum, manyiDu and totleRevenue hold the results of the last offline
     * settlement computed by loginGame.
     */
    // staffDetials:
    /*
     * Card layout rectangles by index: 0 portrait and state icon, 1 name, 2 to 6 star slots, 7
     * figure, 8 Charm, 9 CSpeed, 10 CArtistry, 11 level, 12 price, 13 experience bar.
     */
    // staffArea:
    /*
     * staffArea[0] gives the horizontal bounds that the experience bar's clip is clamped to.
     */
    // gameui:
    /*
     * Frame source shared by the staff card and the reward panel.
     */
    // rewardList:
    /*
     * Horizontal list of the seven reward days, rebuilt each time showReward opens the panel.
     */
    // rewardRect:
    /*
     * Reward panel rectangles: 0 title, 1 button, 3 and 4 side buttons, 5 list area.
     */
    // menuSell:
    /*
     * Rows produced by caleMenuBuy; loginGame sums column 2 of each row as the offline revenue.
     */

    /**
     * Paints one staff card offset by xx, yy; the background frames depend on headPlayerId 0, star
     * 5, or anything else. Each call also advances the displayed experience and star animation, so
     * it must run once per frame for the animation to progress.
     */
    public void DrawAdapter2(Graphics g, Staff staff, int xx, int yy) {

        if (staff != null) {

            if (staff.headPlayerId == 0) {

                gameui.getFrame(100).paintFrame(g, xx, yy);

                gameui.getFrame(106).paintFrame(g, xx + staffDetials[0].centerX(), yy + staffDetials[0].centerY());

                gameui.getFrame(104).paintFrame(g, xx, yy);

            } else {

                if (staff.star == 5) {

                    gameui.getFrame(91).paintFrame(g, xx, yy);

                    gameui.getFrame(105).paintFrame(g, xx + staffDetials[0].centerX(), yy + staffDetials[0].centerY());

                    gameui.getFrame(103).paintFrame(g, xx, yy);

                } else {

                    gameui.getFrame(33).paintFrame(g, xx, yy);

                    gameui.getFrame(101).paintFrame(g, xx + staffDetials[0].centerX(), yy + staffDetials[0].centerY());

                    gameui.getFrame(82).paintFrame(g, xx, yy);
                }
            }
        }

        // ------速度----------

        middlePainter.setTrueTypeSize(Global.fontItalicFree, 16);

        middlePainter.setColor2D(g, -16777216);

        middlePainter.drawString(g,staff.CSpeed + "",

                staffDetials[9].centerX() + xx, staffDetials[9].centerY() + yy, 3);

        // ------------艺术--------------

        middlePainter.setColor2D(g, -16777216);

        middlePainter.drawString(g,staff.CArtistry + "",

                staffDetials[10].centerX() + xx, staffDetials[10].centerY() + yy, 3);

        middlePainter.setColor2D(g, -16777216);

        middlePainter.drawString(g,staff.Charm + "",

                staffDetials[8].centerX() + xx, staffDetials[8].centerY() + yy, 3);

        // The full staff figure is drawn 40 pixels below the centre of area 7.
        staff.DrawObject2(g, staffDetials[7].centerX() + xx, staffDetials[7].centerY() + yy + 40);

        // The current clip is saved here so it can be restored after the experience bar is clipped
        // to its fill width.
        int endX = g.getClipX();
        int endY = g.getClipY();
        int endWidth = g.getClipWidth();
        int endHeight = g.getClipHeight();

        // 经验条
        float clipX = staffDetials[13].x + xx;

        // The bar's left edge is clamped into staffArea[0] so the clip never starts outside the
        // card area.
        if (clipX < staffArea[0].x) {
            clipX = staffArea[0].x;
        } else if (clipX > staffArea[0].right()) {
            clipX = staffArea[0].right();
        }

        // The displayed experience catches up with the real value. A lower displayed level steps
        // by 1/16 of the level's EXP through addExpTime; the same level steps by 1/8 and snaps to
        // the real value. For example, with EXP 160 the step is 20, so oldExp 150 and exp 165 give
        // 150 + 20 >= 165, which snaps to 165. Any other case snaps both the level and the
        // experience.
        if (oldLevel < staff.level) {

            int value = LevelExp.datas[level - 1].EXP / 16;

            addExpTime(value);

        } else if (oldLevel == staff.level && oldExp < staff.exp) {

            int temp = LevelExp.datas[level - 1].EXP / 8;

            if (oldExp + temp >= staff.exp) {

                oldExp = staff.exp;

            } else {

                oldExp += temp;
            }

        } else {

            oldExp = staff.exp;
            oldLevel = staff.level;
        }

        // The fill end is the fraction of the level's EXP times the bar width, computed in float
        // because of the cast. For example, oldExp 40, EXP 160, width 200, x 10 and xx 0 give 0.25
        // * 200 + 10 = 60.
        float right = (float) oldExp / LevelExp.datas[oldLevel - 1].EXP * staffDetials[13].width + staffDetials[13].x
                + xx;

        if (right < staffArea[0].x) {
            right = staffArea[0].x;
        } else if (right > staffArea[0].right()) {
            right = staffArea[0].right();
        }

        // Clipping to the range from clipX to right makes the full bar frame 39 show only its
        // filled part.
        setClip(g, clipX, yy, right, 500);

        gameui.getFrame(39).paintFrame(g, staffDetials[13].centerX() + xx, staffDetials[13].centerY() + yy);

        // Restoring the saved clip keeps the later text and icons from being cut off by the bar's
        // clip.
        g.setClipF(endX, endY, endWidth, endHeight);

        // ------名字----------

        middlePainter.setTrueTypeSize(Global.fontItalicFree, 18);

        middlePainter.setColor2D(g, -16777216);

        // A name containing a space is split at the first space: the first part goes near the
        // top-left of area 1 and the rest at its bottom-right corner. A name without a space is
        // centred.
        int index = staff.getName().indexOf(" ");

        if (index != -1) {

            String xing = staff.getName().substring(0, index);

            // The second part starts at the space itself, so it keeps the leading space.
            String ming = staff.getName().substring(index, staff.getName().length());

            middlePainter.setColor2D(g, -16777216);

            // 姓
            middlePainter.drawString(g,xing, staffDetials[1].x + xx + 5,

                    staffDetials[1].y + yy - 2, 20);

            middlePainter.setColor2D(g, -16777216);

            // 名
            middlePainter.drawString(g,ming, staffDetials[1].right() + xx,

                    staffDetials[1].bottom() + yy, 40);
        }else{
        	
        	 middlePainter.drawString(g,staff.getName(), staffDetials[1].centerX() + xx,

                     staffDetials[1].centerY() + yy, 3);
        }
        // ------等级----------

        middlePainter.setTrueTypeSize(Global.fontItalicFree, 17);

        middlePainter.setColor2D(g, -16777216);

        // The level shown is oldLevel, so it rises step by step with the experience animation
        // rather than jumping.
        middlePainter.drawString(g,oldLevel + "", staffDetials[11].centerX() + xx,

                staffDetials[11].centerY() + yy + 3, 3);

        // -------小图标----------

        if (staff.RoleState == Staff.ROLE_COOK) {

            // The icon over area 0 depends on RoleState; states other than 1, 2 and 3 draw no
            // icon.
            gameui.getFrame(34).paintFrame(g, staffDetials[0].centerX() + xx, staffDetials[0].centerY() + yy);

        } else if (staff.RoleState == Staff.ROLE_WAITER) {

            gameui.getFrame(35).paintFrame(g, staffDetials[0].centerX() + xx, staffDetials[0].centerY() + yy);

        } else if (staff.RoleState == Staff.ROLE_GREET) {

            gameui.getFrame(36).paintFrame(g, staffDetials[0].centerX() + xx, staffDetials[0].centerY() + yy);
        }

        // ------星星----------

        int i;

        // All five slots are drawn: slots below oldStar normally, the others after setting the
        // colour to opaque black. The colour is then reset to opaque white so later frames are not
        // tinted.
        for (i = 0; i <= 4; i++) {

            if (oldStar > i) {

                gameui.getFrame(27).paintFrame(g, staffDetials[i + 2].centerX() + xx, staffDetials[i + 2].centerY() + yy);
            } else {

                g.setColor(0.0F, 0.0F, 0.0F, 1.0F);

                gameui.getFrame(27).paintFrame(g, staffDetials[i + 2].centerX() + xx, staffDetials[i + 2].centerY() + yy);

                g.setColor(1.0F, 1.0F, 1.0F, 1.0F);
            }
        }

        // Stars from oldStar up to staff.star are redrawn over the dark slots with the current
        // fade alpha, and each one uses the next alpha step.
        for (i = oldStar; i < staff.star; i++) {

            if (staff.star > i) {

                // Once currStarAni passes the last alpha step, these stars are drawn fully opaque
                // and the counter stops advancing.
                if (currStarAni >= starAlpha.length) {

                    gameui.getFrame(27).paintFrame(g, staffDetials[i + 2].centerX() + xx, staffDetials[i + 2].centerY()
                            + yy);

                    continue;
                }

                g.setColor(1.0F, 1.0F, 1.0F, starAlpha[currStarAni]);

                gameui.getFrame(27).paintFrame(g, staffDetials[i + 2].centerX() + xx, staffDetials[i + 2].centerY() + yy);

                g.setColor(1.0F, 1.0F, 1.0F, 1.0F);

                currStarAni++;
            }
        }

        // ---------钱----------

        middlePainter.setColor2D(g, -16777216);

        middlePainter.setTrueTypeSize(Global.fontItalicFree, 18);

        middlePainter.drawString(g,staff.getPrice() + "", staffDetials[12].centerX() + xx,

                staffDetials[12].centerY() + yy - 2, 3);
    }

    /**
     * Adds value to the displayed experience. Reaching the level's EXP moves oldLevel up and
     * resets oldExp to 0, dropping the remainder; for example, EXP 100, oldExp 95 and value 10
     * give the next level with 0.
     */
    public void addExpTime(int value) {

        if (oldExp + value >= LevelExp.datas[oldLevel - 1].EXP) {

            oldLevel++;
            oldExp = 0;

        } else {

            oldExp += value;
        }
    }

	/**
	 * Builds a timestamp string from the year, month, day and time, makes sure the capture folder
	 * exists, asks the platform handler for a screenshot named with that string, then counts and
	 * reports the share.
	 */
	@SuppressWarnings("unused")
	private void shareGame() {
		String date = null;

            Date d = new Date();

            int year = d.getYear() + 1900;

            int month = d.getMonth() + 1;

            int day = d.getDay() + 2;

            String hhmm = d.getHours() + "_" + d.getMinutes() + "_" + d.getSeconds();

            date = year + "_" + month + "_" + day + "_" + hhmm;

            System.out.println("date=" + date);

            // The folder is created before the screenshot request so the capture has a directory
            // to be written into.
            File dirFile = new File("/sdcard/brivavan/restaurant/RestCap");

            if (!dirFile.exists()) {
            	dirFile.mkdirs();
            }

            RestMain.instance.handler.makeScreenShot("brivavan/restaurant/RestCap/cap_" + date + ".jpg");

            share_evalue++;

            notify("share_evalue", share_evalue);
	   
	}

    /**
     * Draws a nine-patch panel at the HUD centre, then the title, the day list and three buttons.
     * The button at rewardRect[3] is drawn mirrored horizontally, and each button uses its pressed
     * frame when putbutId matches it.
     */
    @SuppressWarnings("unused")
	private void drawReward(Graphics g) {

        gameui.getFrame(110).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1.0f);

        middlePainter.setTrueTypeSize(Global.fontFree, 35);

        middlePainter.drawString(g,Lan.rewardStr[0], rewardRect[0].centerX(), rewardRect[0].centerY(),  3, 0xff464646, 0xffffffff);

        rewardList.Paint(g);

        gameui.getFrame(putbutId == 3 ? 38 : 37).paintFrame(g, rewardRect[3].centerX() , rewardRect[3].centerY(),
        		0.0f, true, -1f, 1f, false);

        gameui.getFrame(putbutId == 4 ? 38 : 37).paintFrame(g, rewardRect[4].centerX(), rewardRect[4].centerY(), 0.0f,
                true, 1f, 1f, false);

        gameui2.getFrame(putbutId == 1 ? 22 : 21).paintFrame(g, rewardRect[1].centerX(), rewardRect[1].centerY());

    }

    /**
     * Creates one list entry per day, each carrying its id and itself as obj, moves the list to
     * the current day's entry and switches to state 13.
     */
    private void showReward(long day) {

        rewardRewayDay = (int) day;

        if (rewardRewayDay < 1 || rewardRewayDay > 7) {

            return;
        }

        rewardList = new FairyListCustorH(rewardRect[5]);

        rewardList list[] = new rewardList[7];

        for (int i = 0; i < 7; i++) {

            list[i] = new rewardList();

            list[i].id = i;

            list[i].obj = list[i];
        }

        rewardList.setPosFlagObj(list[rewardRewayDay - 1]);

        rewardList.setListAdapter(list, 148);

        setState(STATE_REWARD);

        System.out.println("setState ===   STATE_REWARD");

    }

    /**
     * Grants the dailyreward entry for the current day by Type: 1 adds gold, 2 adds coupons, and 3
     * creates a staff member through rewardStaff2 and hires it. Each of these branches returns to
     * state 0; any other Type grants nothing and leaves the state unchanged. The tutorial or
     * loginGame step runs in every case.
     */
    private void obtainsReward() {

        if (rewardRewayDay >= 1 && rewardRewayDay <= 7) {

            if (dailyreward.datas[rewardRewayDay - 1].Type == 1) {

                DSound.play("Click.ogg");

                restData.addGold(dailyreward.datas[rewardRewayDay - 1].Number, (byte) -1);

                setState(STATE_RUN);

            } else if (dailyreward.datas[rewardRewayDay - 1].Type == 2) {

                DSound.play("Click.ogg");

                restData.addCouponFree(dailyreward.datas[rewardRewayDay - 1].Number);

                setState(STATE_RUN);

            } else if (dailyreward.datas[rewardRewayDay - 1].Type == 3) {

                // 每日奖励中奖励员工

                DSound.play("Click.ogg");

                // For a staff reward the state is reset before the new staff member is created and
                // hired.
                setState(STATE_RUN);

                Staff temp = baseMapManager.peronHandler.rewardStaff2();

                baseMapManager.peronHandler.hireStaff(temp);
            }
        }

        if (isFirstOpen) {

            startTutorial0();

            isFirstOpen = false;

        } else {

            loginGame();
        }
    }

    /**
     * Returns true when the reward panel was opened. The first run and an unparseable stored time
     * start at day 1, and the stored time is updated whenever a reward is shown.
     */
    public boolean showDayReward() {

        // getCurrentTime ignores its argument, so this always fetches a fresh time string.
        curReteTime = getCurrentTime(curReteTime);

        if (curReteTime == null) {

            return false;
        }

        // The literal "null" marks that no reward has been shown yet, so the cycle starts at day
        // 1.
        if (LastRateTime.equals("null")) {

            rewardDay = 1;

            showReward(rewardDay);

            LastRateTime = getCurrentTime(curReteTime);

            return true;
        }
        long days;

        try {

            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            Date d1 = df.parse(LastRateTime);

            Date d2 = df.parse(curReteTime);

            long l = d2.getDate() - d1.getDate();

            // Both times become whole day numbers since the epoch in UTC, so days counts crossed
            // UTC day boundaries rather than elapsed 24-hour spans. For example, 86,399,000 ms and
            // 86,401,000 ms give day 0 and day 1, so days is 1 even though only two seconds
            // passed.
            long day2 = d2.getTime() / (24 * 60 * 60 * 1000);

            long day1 = d1.getTime() / (24 * 60 * 60 * 1000);

            days = day2 - day1;

            System.out.println("days==== " + days);

        } catch (ParseException e) {

            // A stored time that cannot be parsed restarts the cycle at day 1.
            rewardDay = 1;

            showReward(rewardDay);

            LastRateTime = getCurrentTime(curReteTime);

            return true;
        }

        // A login exactly one day later advances the cycle. After day 7 is shown, rewardDay wraps
        // to 0, so the next consecutive day shows day 1 again; for example, rewardDay 6 becomes 7,
        // is shown, and is reset to 0.
        if (days == 1) {

            rewardDay++;

            showReward(rewardDay);

            LastRateTime = getCurrentTime(curReteTime);

            if (rewardDay >= 7) {

                rewardDay = 0;
            }

            return true;
        } else if (days > 1) {

            days = 1;

            rewardDay = 1;

            showReward(rewardDay);

            LastRateTime = getCurrentTime(curReteTime);

            return true;
        }

        return false;
    }

    /**
     * Uses the server's login time when logged in, and otherwise the device clock formatted in
     * GMT+8; the argument is not read.
     */
    public static String getCurrentTime(String str) {

        String time;

        if (MainInternet.instance.isLogined()) {

            time = MainInternet.instance.userMessage.loginTime;

        } else {

            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            df.setTimeZone(TimeZone.getTimeZone("GMT+8"));

            Date dd = new Date(System.currentTimeMillis());

            time = df.format(dd);
        }

        System.out.println("getCurrentTime========= " + time);

        return time;
    }

    /**
     * Always uses the device clock in GMT+8, in the same format that loginGame parses when
     * comparing with RestCover.exitTime.
     */
    public static String getLocalTime() {

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        df.setTimeZone(TimeZone.getTimeZone("GMT+8"));

        Date dd = new Date();

        String time = df.format(dd);

        System.out.println("getLocalTime========= " + time);

        return time;

    }

    /**
     * Forwards the event id, with the count converted to a string, to the platform handler.
     */
    public static void notify(String id, int times) {

        RestMain.instance.handler.notifyEvents(id, "" + times);
    }

    /**
     * Republishes all fourteen counters, each under the same event id that notify uses elsewhere.
     */
    public static void notifyUpdata() {

        notify("shop_desk", shop_desk);

        notify("shop_wall", shop_wall);

        notify("shop_floor", shop_floor);

        notify("buy_desk", buy_desk);

        notify("buy_wall", buy_wall);

        notify("buy_floor", buy_floor);

        notify("Nhire_staff", Nhire_staff);

        notify("Ahire_staff", Ahire_staff);

        notify("hire_11staff", hire_11staff);

        notify("open_merchant", open_merchant);

        notify("refresh_merchant", refresh_merchant);

        notify("unfold_merchant", unfold_merchant);

        notify("share_evalue", share_evalue);

        notify("open_evalue", open_evalue);
    }

    /**
     * Estimates how many minutes the current stock of the four materials can sustain. It picks up
     * to five owned dishes, repeatedly sells a random affordable one and counts the sales. The
     * count is scaled by RestLv1Flow[mission] / 0.7, then divided by 30 and by 60. For example,
     * flow 30 and 140 sales give 6000, then 200, then 3 minutes.
     */
    private int caleLevelTime() {

        int p1 = restData.foodMaterial[0];

        int p2 = restData.foodMaterial[1];

        int p3 = restData.foodMaterial[2];

        int p4 = restData.foodMaterial[3];

        byte[] food = foodManager.getHadFood();

        IntArray array = new IntArray();

        int i;

        for (i = 0; i < food.length; i++) {

            array.add(food[i]);
        }

        IntArray sellFood = new IntArray();

        // With five or fewer owned dishes all of them are used; otherwise five distinct dishes are
        // taken by removing each pick from the pool.
        if (array.size <= 5) {

            sellFood.addAll(array);

        } else {

            for (i = 0; i < 5; i++) {

                int randomId = Tool.getRandom(array.size);

                int foodId = array.get(randomId);

                array.removeIndex(randomId);

                sellFood.add(foodId);
            }
        }

        System.out.println(sellFood.toString());

        int[][] sellMeg = new int[sellFood.size][2];

        for (i = 0; i < sellMeg.length; i++) {

            sellMeg[i][0] = sellFood.get(i);
        }

        int menuTotleSellNum = 0;

        int r;

        int v1;

        int v2;

        int v3;

        int v4;

        int foodId;

        int flag = 0;

        // sell random dishes until the materials run out
        while (true) {

            // A dish that cannot be afforded is dropped from the candidates. The loop ends when
            // none remain or after 10000 iterations, which bounds it even if every dish uses no
            // materials.
            r = Tool.getRandom(sellFood.size);

            foodId = sellFood.get(r);

            v1 = Menu.datas[foodId].Vegetable;

            v2 = Menu.datas[foodId].Meet;

            v3 = Menu.datas[foodId].Seafood;

            v4 = Menu.datas[foodId].Other;

            if ((p1 - v1 >= 0 && p2 - v2 >= 0 && p3 - v3 >= 0 && p4 - v4 >= 0)) {

                p1 -= v1;

                p2 -= v2;

                p3 -= v3;

                p4 -= v4;

                // The sale is added to the row holding this dish id; the ids are distinct, so
                // exactly one row matches.
                for (i = 0; i < sellMeg.length; i++) {

                    if (sellMeg[i][0] == foodId) {

                        sellMeg[i][1]++;

                        menuTotleSellNum++;
                    }
                }
            } else {

                sellFood.removeIndex(r);

                if (sellFood.size <= 0) {

                    break;
                }
            }

            flag++;

            if (flag >= 10000) {

                System.err.println("flag  大于  10000");

                break;
            }
        }

        for (i = 0; i < sellMeg.length; i++) {

            System.out.println("food sell   " + sellMeg[i][0] + "   " + sellMeg[i][1]);
        }

        // Integer truncation at each division means that small sale counts yield 0 minutes.
        int time = (int) (PersonHandler.RestLv1Flow[mission] * menuTotleSellNum / 0.7f);

        int liftTime = time / (30);

        int miniteTime = liftTime / 60;

        System.out.println("menuTotleSellNum=== " + menuTotleSellNum);

        System.out.println("game time====== " + time);

        System.out.println("lift time ====== " + liftTime);

        System.out.println("liftTime ====== " + miniteTime);

        return miniteTime;
    }

    // settles the earnings for the time spent outside the game
    private boolean loginGame() {

        System.out.println("loginGame ===== ==== " + RestCover.exitTime + "  " + RestCover.isExitGame + "   "
                + levelTime);

        // Settlement runs only when an exit time was saved, the exit flag is set and levelTime is
        // positive.
        if (!RestCover.exitTime.equals("null")) {

            if (!RestCover.isExitGame) {

                return false;
            }

            if (levelTime <= 0) {

                return false;
            }

            if (levelTime > 2 * 60) {

                levelTime = 2 * 60;
            }

            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            try {

                Date d1 = df.parse(RestCover.exitTime);

                // The saved exit is cleared right after it parses, so the same absence is never
                // paid twice, even when a later check returns early.
                RestCover.exitTime = "null";

                RestCover.isExitGame = false;

                Date d2 = df.parse(getLocalTime());

                // Whole minutes between exit and now; a negative gap, from a clock set backwards,
                // pays nothing.
                int minite = (int) ((d2.getTime() - d1.getTime()) / 60000);

                if (minite < 0) {

                    return false;
                }

                float shijiTime;

                if (minite > levelTime) {

                    shijiTime = levelTime;

                } else {

                    shijiTime = minite;
                }

                // The paid minutes are divided by 10 and then multiplied by 180 to get gameTime,
                // and gameDay is gameTime / 60 / 16. For example, 120 minutes gives 12, then 2160,
                // then 2.25 game days, so salary is 2.25 times the staff pay.
                shijiTime /= 10;

                float deskBuff = baseMapManager.boardManager.getDeskAddBuff(mission + 1);

                float staffNumBuff = baseMapManager.peronHandler.getStaffNumBuff(mission + 1);

                float staffProBuff = (baseMapManager.peronHandler.getStaffProBuff());

                int gameTime = (int) (180 * shijiTime);

                float gameDay = (gameTime / 60f) / 16f;

                int staffSize = baseMapManager.peronHandler.getStaffVector().size();

                salary = (int) (baseMapManager.peronHandler.getStaffPayMoney() * gameDay);

                // Customers equal gameTime / 30 times the flow and the three buffs, with integer
                // division by 9 applied after the cast. For example, 2160 with flow 9 and all
                // buffs at 1 gives 72 * 9 / 9 = 72.
                shijiPersonNum = (int) ((gameTime / 30) * PersonHandler.RestLv1Flow[mission] * staffNumBuff
                        * staffProBuff * deskBuff) / 9;

                // Popularity gained is a random percentage from Tool.getRandomIn(40, 70) of the
                // customers; for example, 55 percent of 72 gives 39.
                manyiDu = shijiPersonNum * Tool.getRandomIn(40, 70) / 100;

                menuSell = caleMenuBuy(shijiPersonNum);

                totleRevenue = 0;

                for (int i = 0; i < menuSell.length; i++) {

                    totleRevenue += menuSell[i][2];
                }

                // Revenue and popularity are credited and salary is charged in the same pass, then
                // the state switches to 18.
                restData.addGold(totleRevenue, (byte) -1);

                restData.addPopular(manyiDu);

                restData.spendGold(salary, (byte) -1);

                setState(STATE_OFFLINEREWARD);

                clearState();

                System.out.println("  shijiTime=== " + shijiTime + "  " + levelTime);

                System.out.println("gameTime=====" + gameTime + "   " + gameDay);

                System.out.println("price === " + salary);

                System.out.println("staffSize === " + staffSize);

                System.out.println(staffNumBuff + "   " + staffProBuff + "   " + deskBuff);

                System.out.println("shijiPersonNum====" + shijiPersonNum);

                System.out.println("manyiDu=====" + manyiDu);

                return true;

            } catch (ParseException e) {

                // On a parse failure the stack trace is printed and false is returned. If the exit
                // time itself failed to parse, it stays saved along with the exit flag.
                e.printStackTrace();
            }
        }

        return false;
    }

	/*
	 * Builds and drives the restaurant's ranking, message and friend-list panels, and simulates how
	 * many of the owned dishes sell. Each Fct_Into method turns server beans into list rows, wraps
	 * them in a FairyListCustor placed on a layout rectangle, switches state and sets lv1Select, which
	 * drawRank then reads to pick the highlighted tab and the body to paint. Pointer input must arrive
	 * as press, drag, release: the press records the hit rectangle in putbutId, and the release acts
	 * only when the finger lifts inside that same rectangle. caleMenuBuy draws up to five owned dishes
	 * and sells random ones from storage until a target count is met or ingredients run out.
	 */
    // instance:
    /*
     * Fct_IntoMessage calls isFriendCafe through this static rather than through this, so it must
     * be assigned before that method runs.
     */
    // lv1Select:
    /*
     * Current tab: 0 visit ranking, 1 like ranking, 2 random list, 3 friend list; drawRank paints
     * no body for -1 or 3.
     */
    // putbutId:
    /*
     * Index of the rankRect hit by the last press, -1 until then; a press outside every rectangle
     * leaves the earlier value in place.
     */

    /**
     * Returns one row per chosen dish as {menuId, portions sold, summed price}. Sales stop at
     * totleNum portions, when every chosen dish has run out of ingredients, or after 10000
     * attempts. The count is checked only after a sale, so a totleNum of 0 still sells one
     * portion.
     */
    private int[][] caleMenuBuy(int totleNum) {
        byte[] buyAllRateRoid2 = this.foodManager.getHadFood();
        IntArray buyAllRate2 = new IntArray();
        for (byte value : buyAllRateRoid2) {
            buyAllRate2.add(value);
        }
        
        IntArray slectBuymenu = new IntArray();
        
        // Five or fewer owned dishes are all taken in order; otherwise five distinct ones are
        // drawn, since each pick is removed from the pool before the next draw.
        if(buyAllRate2.size <= 5){
        	slectBuymenu.addAll(buyAllRate2);
        }else{
	        for (int i = 0; i < 5; i++) {
	            int id = Tool.getRandom(buyAllRate2.size);
	            int menuId = buyAllRate2.get(id);
	            buyAllRate2.removeIndex(id);
	            slectBuymenu.add(menuId);
	        }
        }
        
        System.out.println(slectBuymenu.toString());
        // Rows follow the chosen order at this point; later removals from slectBuymenu do not move
        // them, which is why a sale looks its row up by id instead of by index.
        int[][] foodIdNumPrice = new int[slectBuymenu.size][3];
        
        for(int index=0;index<foodIdNumPrice.length;index++){
        	foodIdNumPrice[index][0] =  slectBuymenu.get(index);
        }
        
        int totleSellNum = 0;
        
        int i = 0;
        while (true) {
        	
            int id = Tool.getRandom(slectBuymenu.size);
            int menuId = slectBuymenu.get(id);

            int Vegetable = Menu.datas[menuId].Vegetable;
            int Meet = Menu.datas[menuId].Meet;
            int Seafood = Menu.datas[menuId].Seafood;
            int Other = Menu.datas[menuId].Other;
            // Per the existing comment, -1 means storage covered the dish; any other result is
            // treated as a shortfall and drops the dish.
            int consumeStorage = restData.removeFood(Vegetable, Meet, Seafood, Other);

            if (consumeStorage == -1) {//这道菜的食材足够	
            	
            	for(int index=0;index<foodIdNumPrice.length;index++){
            		if(foodIdNumPrice[index][0] == menuId){
            			foodIdNumPrice[index][1] ++;
            			// The price is added per portion, so three sales of a dish priced 20 leave
            			// {id, 3, 60}.
            			foodIdNumPrice[index][2] += this.foodManager.getMenuPrice(menuId);
            			totleSellNum ++;
                		break;
            		}
            	}

                if (totleSellNum >= totleNum) {
                    break;
                }
            } else {
                // A dish that ran short keeps its row with whatever it had sold before; it is only
                // no longer drawn.
                slectBuymenu.removeIndex(id);
                if (slectBuymenu.size <= 0) {//没有符合要求的
                    break;
                }
            }
            // Failed draws count too, so the cap bounds the loop even if nothing ever sells.
            if (++i >= 10000) {
                System.err.println("flag  大于  10000");
                break;
            }
        }
        
        System.out.println("菜信息");
        for(int index=0;index<foodIdNumPrice.length;index++){
        	System.out.println("food sell   " + foodIdNumPrice[index][0] +"   "+ foodIdNumPrice[index][1] +"   "+ foodIdNumPrice[index][2]);
        }
        
        return foodIdNumPrice;
    }

    //1 排行列表 
	public void Fct_IntoRank(ArrayList<Cafe> ranks, int type) {
        // Type 0 fills the stat columns with like, like_score and score; any other type uses visit
        // and visit_score. Row ids are list positions, and headId holds the owner's user_id, which
        // a tap later passes to sendVisitCafe.
        Cafe temp;
        RankList[] adapters = new RankList[ranks.size()];
        if (type == 0) {
            for (int i = 0; i < adapters.length; i++) {
                temp = ranks.get(i);
                adapters[i] = new RankList();
                adapters[i].id = i;
                adapters[i].headId = temp.user_id;
                adapters[i].what1 = temp.name;
                adapters[i].StrData = new String[]{"" + temp.like, "" + temp.like_score, "" + temp.score};
                adapters[i].type = 0;	
                adapters[i].player = gameui2;
            }
        }else{
            for (int i = 0; i < adapters.length; i++) {
                temp = ranks.get(i);
            	adapters[i] = new RankList();
                adapters[i].id = i;
                adapters[i].headId = temp.user_id;
                adapters[i].what1 = temp.name;
                adapters[i].StrData = new String[]{"" + temp.visit, "" + temp.visit_score, "" + temp.score};
                adapters[i].type = 0;	
                adapters[i].player = gameui2;
            }
        }

        // A new list is built on every call, so scroll position is not kept; rankRect[2] bounds
        // the rows and rankRect[3] the scroll bar.
        cafeRank = new FairyListCustor(rankRect[2]);
        cafeRank.setListAdapter(adapters, 45);
        cafeRank.setShowBar(true, gameui.getFrame(73), rankRect[3], false, null, 0.0F);

        setState(STATE_RANK);
        // Like data selects tab 1 and visit data tab 0, matching the buttons on release, where
        // rankRect[1] requests likes and rankRect[0] visits.
        if (type == 0) {
            lv1Select = 1;
        } else {
            lv1Select = 0;
        }
    }

	//random rank list
    public void Fct_IntoRankRandom(Cafe[] cafeList){
        // Rows use the visit fields like the visit ranking, but sit on rankRectRandom[0] with the
        // bar on rankRectRandom[1], and the tab becomes 2.
        Cafe temp;
        RankList[] adapters = new RankList[cafeList.length];
        for (int i = 0; i < adapters.length; i++) {
        	temp = cafeList[i];
        	adapters[i] = new RankList();
            adapters[i].id = i;
            adapters[i].headId = temp.user_id;
            adapters[i].what1 = temp.name;
            adapters[i].StrData = new String[]{"" + temp.visit, "" + temp.visit_score, "" + temp.score};
            adapters[i].type = 0;	
            adapters[i].player = gameui2;
        }

        cafeRank = new FairyListCustor(rankRectRandom[0]);
        
        cafeRank.setListAdapter(adapters, 45);
        cafeRank.setShowBar(true, gameui.getFrame(73), rankRectRandom[1], false, null, 0.0F);

        setState(STATE_RANK);
        lv1Select = 2;
    }

    /**
     * Paints the panel, title and three tabs, then the body chosen by lv1Select. Rows and the
     * scroll bar come from cafeRank, so one of the rank-opening methods must have run first.
     */
    private void drawRank(Graphics g) {
        //分额面板
        gameui2.getFrame(72).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1.0F);
        //提示
        middlePainter.setTrueTypeSize(Global.fontItalicFree, 30);
        middlePainter.setColor2D(g, 1f, 1f, 1f, 1f);
        middlePainter.drawString(g, Lan.rankWord[0], rankRect[5].centerX(), rankRect[5].centerY(), 3, -12171706, -1);
        middlePainter.setTrueTypeSize(Global.fontItalicFree, 23);

        // tab button rects and their label words
        int[] num = new int[]{
                0, 1, 8
        };

        int[] word = new int[]{
                1, 2, 4
        };

        // num maps a tab to its rankRect index and word to its Lan.rankWord index, so tab 2 sits
        // on rankRect[8] with rankWord[4]. The selected tab's frame is drawn 10 px further left
        // and its label 5 px further left (x+15 against x+20).
        for (int i = 0; i <= 2; i++) {
            if (lv1Select == i) {
                //滚动
                gameui2.getFrame(73).paintFrame(g, rankRect[num[i]].centerX(), rankRect[num[i]].centerY());
                //text
                middlePainter.setColor2D(g, 0f, 0f, 0f, 1f);
                middlePainter.drawString(g, Lan.rankWord[word[i]], rankRect[num[i]].x + 15.0F, rankRect[num[i]].centerY(), 6);
            } else {
                //滚动
            	gameui2.getFrame(73).paintFrame(g, rankRect[num[i]].centerX() + 10.0F, rankRect[num[i]].centerY());
                //text
                middlePainter.setColor2D(g, 0f, 0f, 0f, 1f);
                middlePainter.drawString(g, Lan.rankWord[word[i]], rankRect[num[i]].x + 20.0F, rankRect[num[i]].centerY(), 6);
            }
        }

        // Tabs 0 and 1 show the player's own rank and score from netCache in rankRect[6] and [7];
        // tab 1 also repaints the two tab labels over its body frame. Tab 2 uses frame 99 and
        // shows no own rank.
        switch (lv1Select) {
            case 0:
                gameui2.getFrame(81).paint(g);
                cafeRank.Paint(g);

                //rank
                middlePainter.setTrueTypeSize(Global.fontItalicFree, 23);
                middlePainter.setColor2D(g, 1f, 1f, 1f, 1f);
                middlePainter.drawString(g, MainInternet.instance.netCache.myRank + "", rankRect[6].centerX(), rankRect[6].centerY(), 3);
                //score
                middlePainter.setColor2D(g, 1f, 1f, 1f, 1f);
                middlePainter.drawString(g, MainInternet.instance.netCache.myScore + "", rankRect[7].centerX(), rankRect[7].centerY(), 3);
                break;
            case 1:
                gameui2.getFrame(81).paint(g);
                cafeRank.Paint(g);
                //rank
                middlePainter.setTrueTypeSize(Global.fontItalicFree, 23);
                middlePainter.setColor2D(g, 1f, 1f, 1f, 1f);
                middlePainter.drawString(g, MainInternet.instance.netCache.myRank + "", rankRect[6].centerX(), rankRect[6].centerY(), 3);
                //score
                middlePainter.setColor2D(g, 1f, 1f, 1f, 1f);
                middlePainter.drawString(g, MainInternet.instance.netCache.myScore + "", rankRect[7].centerX(), rankRect[7].centerY(), 3);

                middlePainter.setTrueTypeSize(Global.fontItalicFree, 23);
            	middlePainter.setColor2D(g, 0f, 0f, 0f, 1f);
                middlePainter.drawString(g, Lan.rankWord[1], rankRect[0].x + 20.0F, rankRect[0].centerY(), 6);
                middlePainter.setColor2D(g, 0f, 0f, 0f, 1f);
                middlePainter.drawString(g, Lan.rankWord[2], rankRect[1].x + 15.0F, rankRect[1].centerY(), 6);
                break;
            case 2:
                gameui2.getFrame(99).paint(g);
                cafeRank.Paint(g);
                break;
        }
    }

    /**
     * The list sees the press first, then the lowest-indexed rectangle containing the point wins
     * where rectangles overlap.
     */
    public void caseRankPointPressed(float x, float y) {
        cafeRank.PressDown((int) x, (int) y);

        for (int i = 0; i < rankRect.length; i++) {
            if (rankRect[i].contains(x, y)) {
                putbutId = i;
                break;
            }
        }

    }

    public void caseRankPointDragged(float x, float y) {
        cafeRank.DragList((int) x, (int) y);
    }

    public void caseRankPointReleased(float x, float y) {
        // Closing needs both the press and the release inside rankRect[4]; it returns to state 0
        // without passing the release to the list.
        if (rankRect[4].contains(x, y) && putbutId == 4) {
            setState(STATE_RUN);       
        } else {
            // PressUp gives the released row index or -1. The hit test goes through the first
            // adapter's PointEvent at the recorded press point, while the visit request uses the
            // released row's headId.
            int succ = cafeRank.PressUp((int) x, (int) y);
            if (succ != -1) { //touch up not empty one
                int[] point = cafeRank.getCustorPressPoint();
                int v =  cafeRank.getListAdapter()[0].PointEvent(point[0], point[1]);
        		if(v == 0){
					MainInternet.instance.sendVisitCafe(cafeRank.getListAdapter()[succ].headId);
				}
            }
            // Each tab sends its request only when press and release fell in the same rectangle,
            // so a drag across tabs does nothing.
            if (rankRect[0].contains(x, y) && putbutId == 0) {
        		MainInternet.instance.sendRankVisit();
            } else if (rankRect[1].contains(x, y) && putbutId == 1) {
        		MainInternet.instance.sendRankLike();
            } else if (rankRect[8].contains(x, y) && putbutId == 8) {
        		MainInternet.instance.sendRankRandom();
            } 
        }
        
    }

    //message

	public void showMessageip(boolean b) {
		this.isMessageTip = b;
	}

    //2 message page 
	public void Fct_IntoMessage(Message msgs[]) {
    	
    	// In a friend's cafe the message list is not built and the state stays as it was.
    	if(instance.isFriendCafe()){
    		return;
    	}
    	
        MessageList[] adapters = new MessageList[msgs.length];
    	// time is read as epoch milliseconds and shown in GMT+8 whatever the device zone is; if
    	// formatting throws, the label stays the literal text null.
    	SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    	df.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        for (int i = 0; i < adapters.length; i++) {
        	adapters[i] = new MessageList();
            adapters[i].id = i;
            // Here headId carries msg_id, not a user id; id0 and id1 go in data, and isRead and
            // content ride along for the row to draw.
            adapters[i].headId = msgs[i].msg_id;
            adapters[i].data = new int[]{msgs[i].id0, msgs[i].id1};
            adapters[i].bool = msgs[i].isRead;
            String sendTime = "null";
            try {
            	Date dd = new Date(msgs[i].time);
				sendTime = df.format(dd);
            } catch (Exception e) {
				e.printStackTrace();
			}
            adapters[i].StrData = new String[]{sendTime};
            adapters[i].obj = msgs[i].content;	
            adapters[i].player = gameui2;
        }
        
        // Message rows get 85 per entry against 45 for rankings, with the list on messageRect[0]
        // and the bar on messageRect[1]; tab 0 is set.
        msgList = new FairyListCustor(messageRect[0]);
        msgList.setListAdapter(adapters, 85);
        msgList.setShowBar(true, gameui.getFrame(73), messageRect[1], false, null, 0.0F);
        setState(STATE_MESSAGE);
        lv1Select = 0;
	}

	/**
	 * Friend rows reuse RankList with type 1, carrying icon and sex in data and nickname then name
	 * in StrData. They share state 22 with the message page, and lv1Select 3 is what tells the two
	 * apart; friendListRect[0] holds the rows and friendListRect[3] the bar.
	 */
	public void Fct_IntoMessageFriend(User temp[]) {
        RankList[] adapters = new RankList[temp.length];

        for (int i = 0; i < adapters.length; i++) {
            adapters[i] = new RankList();
            adapters[i].id = i;
            adapters[i].headId = temp[i].user_id;
            adapters[i].data = new int[]{temp[i].user_icon, temp[i].user_sex};
            adapters[i].StrData = new String[]{temp[i].user_nick, temp[i].user_name};
            adapters[i].type = 1;		
            adapters[i].player = gameui2;
        }
        friendList = new FairyListCustor(friendListRect[0]);
        friendList.setListAdapter(adapters, 80);
        friendList.setShowBar(true, gameui.getFrame(73), friendListRect[3], false, null, 0.0F);
        setState(STATE_MESSAGE);
        lv1Select = 3;
    }

	/*
	 * Runs the in-game message center: it draws and handles touch input for four screens chosen by
	 * lv1Select, which are the local message list (0), composing a message (1), reading one message
	 * (2) and picking a recipient from a friend list (3). Press handlers record which button rectangle
	 * was touched in putbutId, draw uses that to shrink the matching button, and release handlers
	 * carry out the action and switch lv1Select. Network requests and local message storage go through
	 * MainInternet.instance, and confirmations go through RestMain.tip callbacks. Fct_IntoFriend
	 * rebuilds friendList from a user array and switches the subsystem state.
	 */
	// putbutId:
	/*
	 * Index of the button rectangle hit by the latest press on the current screen; it stays
	 * unchanged when a press hits no rectangle, and -1 means none yet.
	 */
	// messageRect:
	/* 消息中心 */
	// mseesageTitle:
	/*
	 * Title and body inputs for the compose screen; they are cleared after a successful send and
	 * before a reply.
	 */
	// lookMessage:
	/*
	 * Message shown on the read screen, built from a list row on release; the read screen
	 * dereferences its content on every draw, so it must be set before lv1Select becomes 2.
	 */
	// friendList:
	/* 找朋友参数 */
	// lv1Select:
	/* 信息参数 */
	// msgSelectUser:
	/*
	 * Recipient for the compose screen; null means none chosen, and sending is refused until one
	 * is set by the friend picker or by Reply.
	 */

	/**
	 * Draws the screen chosen by lv1Select over a nine-patch panel centred on the HUD; each button
	 * is painted at 95% scale when putbutId matches its rectangle index, giving press feedback.
	 */
	private void drawMessage(Graphics g) {
		if (lv1Select == 0) {// 本地信息列表
			gameui2.getFrame(77).paintNinePatch(g, Global.halfHUDW,
					Global.halfHUDH, 1);
			msgList.Paint(g);
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 30);
			middlePainter.setColor2D(g, 1f, 1f, 1f, 1f);
			middlePainter.drawString(g, Lan.msgWord[0],
					messageRect[6].centerX(), messageRect[6].centerY(),
					Graphics.HCENTER | Graphics.VCENTER, 0xff464646, 0xffffffff);

			if (putbutId == 2) {// 发送信息
				gameui2.getFrame(84).paintFrame(g, messageRect[2].centerX(),
						messageRect[2].centerY(), 0, true, 0.95f, 0.95f);
			} else {
				gameui2.getFrame(84).paintFrame(g, messageRect[2].centerX(),
						messageRect[2].centerY());
			}
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 23);
			middlePainter.drawString(g, Lan.msgWord[1], messageRect[2]
					.centerX(), messageRect[2].centerY(),
					Graphics.HCENTER | Graphics.VCENTER, 0xff464646, 0xffffffff);

			if (putbutId == 3) {// 刷新信息
				gameui2.getFrame(82).paintFrame(g, messageRect[3].centerX(),
						messageRect[3].centerY(), 0, true, .95f, .95f);
			} else {
				gameui2.getFrame(82).paintFrame(g, messageRect[3].centerX(),
						messageRect[3].centerY());
			}

			if (putbutId == 4) {// 删除全部
				gameui2.getFrame(83).paintFrame(g, messageRect[4].centerX(),
						messageRect[4].centerY(), 0, true, .95f, .95f);
			} else {
				gameui2.getFrame(83).paintFrame(g, messageRect[4].centerX(),
						messageRect[4].centerY());
			}

		} else if (lv1Select == 1) {// 发送新信息
			gameui2.getFrame(80).paintNinePatch(g, Global.halfHUDW,
					Global.halfHUDH, 1);
			mseesageTitle.Draw(g);
			messageContent.Draw(g);
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 30);
			middlePainter.drawString(g, Lan.msgWord[1], messageSendRect[0]
					.centerX(), messageSendRect[0].centerY(),
					Graphics.HCENTER | Graphics.VCENTER, 0xff464646, 0xffffffff);

			// The message quota shows only when the cache reports a positive maximum; the counter
			// is drawn right after the label, offset by the label's measured width, so with a
			// label 80 wide at x 100 the counter "3/10" starts at x 180.
			if (MainInternet.instance.netCache.maxMessage > 0) {
				middlePainter.setTrueTypeSize(Global.fontItalicFree, 23);
				middlePainter.setColor2D(g, 0, 0, 0, 1);
				middlePainter.drawString(g, Lan.msgWord[3],
						messageSendRect[3].x, messageSendRect[3].centerY(),
						6);
				float ip = middlePainter.stringWidth(Lan.msgWord[3]);
				middlePainter.setColor2D(g, 1, 0, 0, 1);
				middlePainter.drawString(g,
						MainInternet.instance.netCache.currentMessage + "/"
								+ MainInternet.instance.netCache.maxMessage, ip
								+ messageSendRect[3].x, messageSendRect[3]
								.centerY(), 6);
			}
			if (putbutId == 8) {// 选择好友
				gameui2.getFrame(86).paintFrame(g, messageSendRect[8].centerX(),
						messageSendRect[8].centerY(), 0, true, .95f, .95f);
			} else {
				gameui2.getFrame(86).paintFrame(g, messageSendRect[8].centerX(),
						messageSendRect[8].centerY());
			}
			if (putbutId == 9) {// 发送信息
				gameui2.getFrame(86).paintFrame(g, messageSendRect[9].centerX(),
						messageSendRect[9].centerY(), 0, true, .95f, .95f);
			} else {
				gameui2.getFrame(86).paintFrame(g, messageSendRect[9].centerX(),
						messageSendRect[9].centerY());
			}
			gameui2.getFrame(88).paintFrame(g, messageSendRect[8].x + 30,
					messageSendRect[8].centerY());
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 25);
			middlePainter.setColor2D(g, 1, 1, 1, 1);
			// The recipient button shows the chosen user's name, or a prompt string while none is
			// chosen.
			if (msgSelectUser != null) {
				middlePainter.drawString(g, msgSelectUser.user_name,
						messageSendRect[8].centerX(), messageSendRect[8]
								.centerY(), Graphics.HCENTER | Graphics.VCENTER);
			} else {
				middlePainter.drawString(g, Lan.msgWord[4], messageSendRect[8]
						.centerX(), messageSendRect[8].centerY(),
						Graphics.HCENTER | Graphics.VCENTER);
			}
			middlePainter.setColor2D(g, 1, 1, 1, 1);
			middlePainter.drawString(g, Lan.msgWord[5], messageSendRect[9]
					.centerX(), messageSendRect[9].centerY(),
					Graphics.HCENTER | Graphics.VCENTER);

		} else if (lv1Select == 2) {// 阅读信息
			gameui2.getFrame(79).paintNinePatch(g, Global.halfHUDW,
					Global.halfHUDH, 1);
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 30);
			middlePainter.drawString(g, Lan.msgWord[0],
					messageLookRect[0].centerX(), messageLookRect[0].centerY(),
					Graphics.HCENTER | Graphics.VCENTER, 0xff464646, 0xffffffff);
			if (putbutId == 6) {
				gameui2.getFrame(86).paintFrame(g,
						messageLookRect[6].centerX(),
						messageLookRect[6].centerY(), 0, true, .95f, .95f);
				gameui2.getFrame(87).paintFrame(g, messageLookRect[6].x + 30,
						messageLookRect[6].centerY());
			} else {
				gameui2.getFrame(86).paintFrame(g,
						messageLookRect[6].centerX(),
						messageLookRect[6].centerY());
				gameui2.getFrame(87).paintFrame(g, messageLookRect[6].x + 30,
						messageLookRect[6].centerY());
			}
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 25);
			middlePainter.setColor2D(g, 1, 1, 1, 1);
			middlePainter.drawString(g, Lan.msgWord[6],
					messageLookRect[6].centerX(), messageLookRect[6].centerY(),
					Graphics.HCENTER | Graphics.VCENTER);

			if (putbutId == 7) {
				gameui2.getFrame(86).paintFrame(g,
						messageLookRect[7].centerX(),
						messageLookRect[7].centerY(), 0, true, .95f, .95f);
			} else {
				gameui2.getFrame(86).paintFrame(g,
						messageLookRect[7].centerX(),
						messageLookRect[7].centerY());
			}
			middlePainter.setColor2D(g, 1, 1, 1, 1);
			middlePainter.drawString(g, Lan.msgWord[7],
					messageLookRect[7].centerX(), messageLookRect[7].centerY(),
					Graphics.HCENTER | Graphics.VCENTER);

			// Messages from the sender "System" get both the Add Friend and Reply buttons
			// repainted grey; the release handler ignores those buttons for such messages.
			if (lookMessage.content.sender.equals("System")) {
				g.setColor(0.5f, 0.5f, 0.5f, 1);
				gameui2.getFrame(86).paintFrame(g,
						messageLookRect[6].centerX(),
						messageLookRect[6].centerY());
				gameui2.getFrame(87).paintFrame(g, messageLookRect[6].x + 30,
						messageLookRect[6].centerY());
				gameui2.getFrame(86).paintFrame(g,
						messageLookRect[7].centerX(),
						messageLookRect[7].centerY());
				g.setColor(1, 1, 1, 1);

				middlePainter.setTrueTypeSize(Global.fontItalicFree, 25);
				middlePainter.setColor2D(g, 0.5f, 0.5f, 0.5f, 1);
				middlePainter.drawString(g, Lan.msgWord[6], messageLookRect[6]
						.centerX(), messageLookRect[6].centerY(),
						Graphics.HCENTER | Graphics.VCENTER);

				middlePainter.setColor2D(g, 0.5f, 0.5f, 0.5f, 1);
				middlePainter.drawString(g, Lan.msgWord[7], messageLookRect[7]
						.centerX(), messageLookRect[7].centerY(),
						Graphics.HCENTER | Graphics.VCENTER);
			} else if (MainInternet.instance.isSelfFriend(lookMessage.id0) != null) {
				// A sender already in the friend list gets only the Add Friend button greyed,
				// matching the release handler, which skips the add request in that case.
				g.setColor(0.5f, 0.5f, 0.5f, 1);
				gameui2.getFrame(86).paintFrame(g,
						messageLookRect[6].centerX(),
						messageLookRect[6].centerY());
				gameui2.getFrame(87).paintFrame(g, messageLookRect[6].x + 30,
						messageLookRect[6].centerY());
				g.setColor(1, 1, 1, 1);

				middlePainter.setTrueTypeSize(Global.fontItalicFree, 25);
				middlePainter.setColor2D(g, 0.5f, 0.5f, 0.5f, 1);
				middlePainter.drawString(g, Lan.msgWord[6], messageLookRect[6]
						.centerX(), messageLookRect[6].centerY(),
						Graphics.HCENTER | Graphics.VCENTER);
			}

			middlePainter.setTrueTypeSize(Global.fontItalicFree, 25);
			middlePainter.setColor2D(g, 0, 0, 0, 1);
			middlePainter.drawString(g, "" + lookMessage.content.title,
					messageLookRect[1].centerX(),
					messageLookRect[1].centerY(), Graphics.HCENTER
							| Graphics.VCENTER);

			middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);
			// The body is split at spaces into lines no wider than the content rectangle, then
			// each line is drawn 20 pixels below the previous, matching the 20-point font; three
			// lines land at y, y+20 and y+40.
			String content = lookMessage.content.content;
			String[] cutStr = EnvConst.cutToken(g.getFont(), content,
					messageLookRect[2].width, " ");
			for (int i = 0; i < cutStr.length; i++) {
				middlePainter.setColor2D(g, 0, 0, 0, 1);
				middlePainter.drawString(g, cutStr[i], messageLookRect[2].x,
						(messageLookRect[2].y + i * 20), 20);
			}

			middlePainter.setTrueTypeSize(Global.fontItalicFree, 17);
			middlePainter.setColor2D(g, 0, 0, 0, 1);
			middlePainter.drawString(g, "By." + lookMessage.content.sender,
					messageLookRect[3].right(), messageLookRect[3].centerY(),
					10);

			if (MainInternet.instance.netCache.maxMessage > 0) {
				middlePainter.setTrueTypeSize(Global.fontItalicFree, 23);
				middlePainter.setColor2D(g, 0, 0, 0, 1);
				middlePainter.drawString(g, Lan.msgWord[3],
						messageLookRect[4].x, messageLookRect[4].centerY(),
						6);
				float ip = middlePainter.stringWidth(Lan.msgWord[3]);
				middlePainter.setColor2D(g, 1, 0, 0, 1);

				middlePainter.drawString(g,
						MainInternet.instance.netCache.currentMessage + "/"
								+ MainInternet.instance.netCache.maxMessage, ip
								+ messageLookRect[4].x, messageLookRect[4]
								.centerY(), 6);
			}

			middlePainter.setTrueTypeSize(Global.fontItalicFree, 23);
			middlePainter.setColor2D(g, 0, 0, 0, 1);
			middlePainter.drawString(g, Lan.netTip3[7], messageLookRect[5].x,
					messageLookRect[5].y, 6);
			// The claim button is first drawn normally, then overdrawn dimmed when the message is
			// claimable but already claimed, or is not claimable at all (content.id0 other than
			// 1).
			gameui2.getFrame(96).paintFrame(g, messageLookRect[9].centerX(),
					messageLookRect[9].centerY());
			gameui2.getFrame(68).paintFrame(g, messageLookRect[9].centerX(),
					messageLookRect[9].centerY());
			
			// 领取按钮: 可领取的消息领取后变灰色, 其他消息始终灰色
			if(lookMessage.content.id0==1){
				if(MainInternet.instance.localMessage.getMessageReviceState(lookMessage.msg_id)){									
					g.setColor(0.3f,0.3f,0.3f,1);
					gameui2.getFrame(96).paintFrame(g, messageLookRect[9].centerX(),
							messageLookRect[9].centerY());
					gameui2.getFrame(68).paintFrame(g, messageLookRect[9].centerX(),
							messageLookRect[9].centerY());
					
					g.setColor(1,1,1,1);
				}
			}else{
				g.setColor(0.3f,0.3f,0.3f,1);
				gameui2.getFrame(96).paintFrame(g, messageLookRect[9].centerX(),
						messageLookRect[9].centerY());
				gameui2.getFrame(68).paintFrame(g, messageLookRect[9].centerX(),
						messageLookRect[9].centerY());
				g.setColor(1,1,1,1);
			}
			

		} else if (lv1Select == 3) {// 找朋友列表
			gameui2.getFrame(93).paintNinePatch(g, Global.halfHUDW,
					Global.halfHUDH, 1);
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 30);
			middlePainter.drawString(g, Lan.msgWord[11],
					friendListRect[1].centerX(), friendListRect[1].centerY(),
					Graphics.HCENTER | Graphics.VCENTER, 0xff464646, 0xffffffff);
			friendList.Paint(g);
		}
	}

	/**
	 * Dragging only scrolls the two list screens; compose and read screens ignore drags.
	 */
	public void caseMessagePointDragged(float fx, float fy) {
		if (lv1Select == 0) {
			msgList.DragList((int) fx, (int) fy);
		} else if (lv1Select == 3) {
			friendList.DragList((int) fx, (int) fy);
		}
	}

	/**
	 * On the list screen the press goes both to the list and to the button scan, so a press can
	 * start a list gesture and mark a button; the scan takes the first matching rectangle in array
	 * order.
	 */
	public void caseMessagePointPressed(float fx, float fy) {
		if (lv1Select == 0) {
			msgList.PressDown((int) fx, (int) fy);
			for (int i = 0; i < messageRect.length; i++) {
				if (messageRect[i].contains(fx, fy)) {
					putbutId = i;
					break;
				}
			}
		} else if (lv1Select == 1) {
			for (int i = 0; i < messageSendRect.length; i++) {
				if (messageSendRect[i].contains(fx, fy)) {
					putbutId = i;
					break;
				}
			}
		} else if (lv1Select == 2) {
			for (int i = 0; i < messageLookRect.length; i++) {
				if (messageLookRect[i].contains(fx, fy)) {
					putbutId = i;
					break;
				}
			}
		} else if (lv1Select == 3) {
			friendList.PressDown((int) fx, (int) fy);
		}
	}

	/**
	 * Performs the action for the current screen; release tests rectangles against the release
	 * point, not the press point, so the press and release need not be on the same button.
	 */
	public void caseMessagePointReleased(float fx, float fy) {
		if (lv1Select == 0) {
			// PressUp returns the row index under the gesture or -1 when no row was tapped, in
			// which case the button rectangles are checked instead.
			final int msgID = msgList.PressUp((int) fx, (int) fy);
			if (msgID != -1) {
				int point2[] = msgList.getCustorPressPoint();
				// The cursor press point is hit-tested with the first adapter's PointEvent; a
				// result of 3 marks the delete spot, and any other value opens the message.
				if (msgList.getListAdapter()[0].PointEvent(point2[0], point2[1]) == 3) {// 点击了删除
					RestMain.tip.ShowTip(Lan.msgWord[10], new TipListener() {
						@Override
						public void ClickOk() {
							// msgID is captured as final so the confirmation callback can look up
							// the row's message id when OK is tapped later.
							int msg_id = msgList.getListAdapter()[msgID].headId;
							MainInternet.instance.localMessage.delMessage(msg_id);
						}

						@Override
						public void ClickThi() {
						}

						@Override
						public void ClickCancel() {
						}
					});

				} else {// 进入阅读信息
					// Copies the row into a new Message: data[0] and data[1] become the sender
					// ids, obj is the MsgContent and headId is the message id; the row's bool is
					// set to true to mark it read locally.
					lookMessage = new Message();
					lookMessage.id0 = msgList.getListAdapter()[msgID].data[0];
					lookMessage.id1 = msgList.getListAdapter()[msgID].data[1];
					lookMessage.content = (MsgContent) (msgList
							.getListAdapter()[msgID].obj);
					lookMessage.msg_id = msgList.getListAdapter()[msgID].headId;
					lv1Select = 2;
					msgList.getListAdapter()[msgID].bool = true;
					// Reports the open to the server with mode 1 along with the content's ids and
					// sums; the claim path sends the same fields with mode 2.
					MainInternet.instance.sendMsgRead(
							msgList.getListAdapter()[msgID].headId, 1,
							lookMessage.content.id0, lookMessage.content.id1,
							lookMessage.content.id2, lookMessage.content.sum0,
							lookMessage.content.sum1, lookMessage.content.sum2);
				}

			} else if (messageRect[2].contains(fx, fy)) {// 发送新消息
				lv1Select = 1;
				msgSelectUser = null;
			} else if (messageRect[3].contains(fx, fy)) {// 刷新信息
				MainInternet.instance.sendMsgList();
			} else if (messageRect[4].contains(fx, fy)) {// 删除全部
				RestMain.tip.ShowTip(Lan.msgWord[2], new TipListener() {
					@Override
					public void ClickOk() {
						MainInternet.instance.localMessage.delAllMessage();
					}

					@Override
					public void ClickThi() {
					}

					@Override
					public void ClickCancel() {
					}
				});
			} else if (messageRect[5].contains(fx, fy)) {
				// Leaving the message center resets the state, then scans local messages and
				// passes whether any is still unread to showMessageip.
				setState(STATE_RUN);
				Message[] msg = MainInternet.instance.localMessage
						.getMessageList();
				boolean ishaveUnRead = false;
				// Stops at the first unread entry; with three messages where only the second is
				// unread, the loop breaks at index 1 and passes true. An empty list passes false.
				for (int i = 0, size = msg.length; i < size; i++) {
					if (msg[i].isRead == false) {
						ishaveUnRead = true;
						break;
					}
				}
				if (ishaveUnRead) {
					instance.showMessageip(true);
				} else {
					instance.showMessageip(false);
				}

			}
		} else if (lv1Select == 1) {
			// Each release is forwarded to both text fields so tapping either one can take input
			// focus.
			mseesageTitle.Press(fx, fy);
			messageContent.Press(fx, fy);
			if (messageSendRect[8].contains(fx, fy)) {// 选择好友
				// Requests the friend list with request code 22; choosing the recipient happens
				// later on the friend picker screen.
				MainInternet.instance.sendFriendGetList((byte) 22);
			} else if (messageSendRect[9].contains(fx, fy)) {
				// Send checks run in order: an empty title or body shows one tip, then a missing
				// recipient shows another, and only when both pass is the message built.
				String MsgTitle = mseesageTitle.getString();
				String MsgContent = messageContent.getString();
				// 发送消息 检测非空
				if (MsgTitle.length() <= 0 || MsgContent.length() <= 0) {
					RestMain.tip.ShowTip(Lan.msgWord[13], null, FairyTip.SINGLEBUTTON, FairyTip.TipFace_Happy);
				} else {
					if (msgSelectUser == null) {// 没选好友
						RestMain.tip.ShowTip(Lan.msgWord[12], null, FairyTip.SINGLEBUTTON, FairyTip.TipFace_Happy);
					} else {// 选好了好友
						MsgContent content = new MsgContent();
						content.title = MsgTitle;
						content.content = MsgContent;
						content.sender = MainInternet.instance.userMessage.user_nick;
						// The sender field carries the local user's nickname, and the message goes
						// to the chosen user's id; afterwards both inputs and the recipient are
						// cleared so a repeat tap cannot resend.
						int friendId = msgSelectUser.user_id;
						MainInternet.instance.sendMsgFriend(friendId, content);
						mseesageTitle.clear();
						messageContent.clear();
						msgSelectUser = null;
					}
				}
			} else if (messageSendRect[10].contains(fx, fy)) {// 放弃发信

				lv1Select = 0;
			}
		} else if (lv1Select == 2) {
			if (messageLookRect[6].contains(fx, fy)) {//添加好友 
				// Add Friend does nothing for system messages or for senders already in the friend
				// list.
				if (!lookMessage.content.sender.equals("System")) {
					if (MainInternet.instance.isSelfFriend(lookMessage.id0) == null) {
						MainInternet.instance.sendFriendAdd(lookMessage.id0);
					}
				}
			} else if (messageLookRect[7].contains(fx, fy)) {// 回复
				if (!lookMessage.content.sender.equals("System")) {
					// Reply builds a minimal recipient from the message's sender id and name,
					// clears the inputs and opens the compose screen.
					msgSelectUser = new User();
					msgSelectUser.user_id = lookMessage.id0;
					msgSelectUser.user_name = lookMessage.content.sender;
					mseesageTitle.clear();
					messageContent.clear();
					lv1Select = 1;
				}
			} else if (messageLookRect[11].contains(fx, fy)) {// 退回
				lv1Select = 0;
			}else if(messageLookRect[9].contains(fx, fy)){
				// 只有可领取且未领取的消息才提示领取
				if(lookMessage.content.id0 == 1){
					if(!MainInternet.instance.localMessage.getMessageReviceState(lookMessage.msg_id)){										
						// A claim is offered only for claimable messages (content.id0 equal to 1)
						// that local storage does not mark as received; the tip shows sum0 as the
						// amount.
						RestMain.tip.ShowTip(Lan.netTip3[7]+Lan.staffUpdateTip[2]+":"+lookMessage.content.sum0+" "+Lan.netTip3[8], new TipListener() {
							
							@Override
							public void ClickThi() {
							}
							
							@Override
							public void ClickOk() {
								// The claim request is sent only when the user confirms;
								// cancelling leaves the message unclaimed and claimable.
								MainInternet.instance.sendMsgRead(lookMessage.msg_id, 2,
										 lookMessage.content.id0, lookMessage.content.id1,
										 lookMessage.content.id2, lookMessage.content.sum0,
										 lookMessage.content.sum1,lookMessage.content.sum2);
							}
							
							@Override
							public void ClickCancel() {
							}
						});						
					}
				}//ID0 其他的信息都不进行处理
			}
		} else if (lv1Select == 3) {
			// PressUp returns the tapped row's position, or -1 when the release is not on a row.
			int id = friendList.PressUp((int) fx, (int) fy);
			System.out.println(id);
			if (id != -1) {// 点击了玩家
				// The row position is resolved through getSelFriend; when that yields null nothing
				// changes and the picker stays open.
				User temp = MainInternet.instance.getSelFriend(id);
				if (temp != null) {
					msgSelectUser = temp;
					lv1Select = 1;
				}
			} else if (friendListRect[2].contains(fx, fy)) {// 返回
				this.lv1Select = 1;
			}
		}
	}

	/**
	 * Builds friend rows from the user array and shows them, but only when isFriendCafe is false;
	 * an empty array produces an empty list.
	 */
	public void Fct_IntoFriend(User[] user) {
		if (!instance.isFriendCafe()) {
			FriendList friend_user_list[] = new FriendList[user.length];
			for (int i = 0, size = friend_user_list.length; i < size; i++) {
				friend_user_list[i] = new FriendList();
				// Row id is the array position, which is what the list later returns on tap;
				// headId keeps the real user id.
				friend_user_list[i].id = i;
				if (user[i].user_sex == 0) {
					friend_user_list[i].bool = true;
				} else {
					friend_user_list[i].bool = false;
				}
				friend_user_list[i].headId = user[i].user_id;
				friend_user_list[i].StrData = new String[] {
						user[i].user_name, user[i].user_nick };
				friend_user_list[i].data = new int[] {
						user[i].hot_point, user[i].user_icon };

				friend_user_list[i].player = this.gameui2;
				// Type 1 marks users already in the friend list, 0 everyone else.
				if (MainInternet.instance.isSelfFriend(user[i].user_id) != null)
					friend_user_list[i].type = 1;
				else
					friend_user_list[i].type = 0;
			}

			// A new list is created over friendRect[6] on every call, dropping earlier scroll
			// position, with a scroll bar drawn from frame 73 of gameui in friendRect[7].
			friendList = new FairyListCustor(this.friendRect[6]);
			friendList.setListAdapter(friend_user_list, (byte) 75);
			friendList.setShowBar(true, gameui.getFrame(73), friendRect[7],
					false, null, 0);

			// After showing the list the subsystem moves to state 23 and the message screen
			// selector is reset to the list view.
			this.setState(STATE_FRIEND);
			lv1Select = 0;
		}
	}

	/*
	 * Runs the friend screen and the staff-outfit screen of the restaurant game: it turns server data
	 * into list rows, paints the friend panel, and turns touches into network requests and outfit
	 * changes. Touch handling is split into press, drag and release. Press records in putbutId which
	 * button rectangle was hit, and release acts only if it lands in that same rectangle. The friend
	 * panel switches between a list view and a promo view through lv1Select, and the inner FriendList
	 * adapter draws each row and reports which row button a touch hit. The outfit code keeps a
	 * selected staff member with a head and body preview, and returns or consumes suits in restData
	 * when clothes change.
	 */
    // vStaff:
    /*
     * Staff members that can be browsed in the outfit screen; selectStaffId indexes into this
     * vector.
     */
    // head:
    /*
     * Head and body previews for the staff member being dressed; head comes from the staff's own
     * player and body from PersonHandler.body.
     */
    // putbutId:
    /*
     * Index of the friendRect button hit on the last press, or -1 before any press. Release
     * compares against it so a button fires only when press and release fall on the same
     * rectangle.
     */
    // lv1Select:
    /*
     * Friend panel view selector: 1 after loading the request list, 3 for the promo view. Any
     * value other than 3 shows the scrolling list.
     */
    // friendRect:
    /*
     * Screen rectangles of the friend panel: 0 back, 2 friend list, 3 requests, 4 search, 6 list
     * or promo text area, 7 scroll bar, 8 refresh, 9 promo, 10 share.
     */
    // friendAdapterRect:
    /*
     * Hit areas inside one list row, relative to the row origin: 0 head or label, 1 and 2 text
     * columns, 3 and 4 the two row buttons.
     */
    // selectBodyId:
    /*
     * Body id chosen in the outfit list; reset to -1 whenever the preview is reloaded from a staff
     * member, meaning no pending choice.
     */
    // isSuitShop:
    /*
     * True when the suit list was built as a shop (row type 0) and false when built as the
     * owned-suit store (row type 1).
     */

    /**
     * Turns server friend requests into list rows and switches the panel to state 23 with
     * lv1Select 1. It is skipped entirely while isFriendCafe() returns true, so the state stays
     * unchanged.
     */
    public void Fct_IntoFriendRequst(FriendRequest[] v) {
        if (!instance.isFriendCafe()) {
            int len = v.length;
            FriendList[] suits = new FriendList[len];
            // Row id is the array index, while headId keeps the requesting user's id0 so release
            // can send replies to that user.
            for (int i = 0; i < len; i++) {
                suits[i] = new FriendList();
                suits[i].id = i;
                suits[i].headId = v[i].id0;
                Date d1 = new Date(v[i].time);
                String showTime = d1.toGMTString();
                suits[i].StrData = new String[]{showTime, v[i].id0_name};
                // The server type code is remapped: 0 becomes an add request, 2 an agreement and 1
                // a refusal. Any other code leaves the row type unassigned here.
                int type = v[i].type;
                if (type == 0) {
                    suits[i].type = FriendList.FRIEND_TYPE_REQUEST_ADDFIRND;
                } else if (type == 2) {
                    suits[i].type = FriendList.FRIEND_TYPE_REQUEST_AGREE;
                } else if (type == 1) {
                    suits[i].type = FriendList.FRIEND_TYPE_REQUEST_REFUSE;
                }
                suits[i].player = gameui2;
            }
            // A new list object over the text area replaces any earlier one, so rows from a
            // previous list are dropped.
            friendList = new FairyListCustor(friendRect[6]);
            friendList.setListAdapter(suits, 75);
            friendList.setShowBar(true, gameui.getFrame(73), friendRect[7], false,
                    null, 0.0F);
            setState(STATE_FRIEND);
            lv1Select = 1;
        }
    }

    /**
     * Paints the whole friend panel each frame: background and title, search button and field,
     * then either the wrapped promo text with its share button or the list, and finally the tab
     * buttons. A button whose index equals putbutId is drawn at 0.95 scale to show it as pressed.
     */
    public void drawFirend(Graphics g) {
        gameui2.getFrame(89).paintNinePatch(g, Global.halfHUDW, Global.halfHUDH, 1);
        // The promo view (lv1Select 3) leaves out frame 98 behind the content.
        if (lv1Select != 3) {
            gameui2.getFrame(98).paint(g);
        }
        middlePainter.setTrueTypeSize(Global.fontItalicFree, 30);
        middlePainter.drawString(g, Lan.friendWord[0], friendRect[1].centerX(),
                friendRect[1].centerY(), 3, 0xFF464646, 0xFFFFFFFF);
        middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);

        if (putbutId == 4) {
            gameui2.getFrame(84).paintFrame(g, friendRect[4].centerX(),
                    friendRect[4].centerY(), 0, true, 0.95f, 0.95f);
        } else {
            gameui2.getFrame(84).paintFrame(g, friendRect[4].centerX(),
                    friendRect[4].centerY());
        }
        middlePainter.setColor2D(g, 1, 1, 1, 1);
        middlePainter.drawString(g, Lan.friendWord[6], friendRect[4].centerX(),
                friendRect[4].centerY(), 3);

        friendSeachField.Draw(g);

        if (lv1Select == 3) {
            middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);
            // Wraps the promo text to the text area width on spaces. Lines are drawn 20 pixels
            // apart starting 20 below the area top, so three lines land at y+20, y+40 and y+60.
            String[] tip = EnvConst.cutToken(g.getFont(), promeString,
                    friendRect[6].width, " ");
            for (int i = 0; i < tip.length; i++) {
                middlePainter.setColor2D(g, 0xFF464646);
                middlePainter.drawString(g, tip[i], friendRect[6].x,
                        friendRect[6].y + 20 + i * 20, 20);
            }

            if (putbutId == 10) {
                gameui2.getFrame(84).paintFrame(g, friendRect[10].centerX(),
                        friendRect[10].centerY(), 0, true, 0.95f, 0.95f);
            } else {
                gameui2.getFrame(84).paintFrame(g, friendRect[10].centerX(),
                        friendRect[10].centerY());
            }
            middlePainter.drawString(g, Lan.butStr[0], friendRect[10].centerX(),
                    friendRect[10].centerY(), 3);
        } else {
            friendList.Paint(g);
        }
        if (putbutId == 2) {
            gameui2.getFrame(84).paintFrame(g, friendRect[2].centerX(),
                    friendRect[2].centerY(), 0, true, 0.95f, 0.95f);
        } else {
            gameui2.getFrame(84).paintFrame(g, friendRect[2].centerX(),
                    friendRect[2].centerY());
        }
        middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);
        middlePainter.setColor2D(g, 1, 1, 1, 1);
        middlePainter.drawString(g, Lan.friendWord[2], friendRect[2].centerX(),
                friendRect[2].centerY(), 3);
        if (putbutId == 3) {
            gameui2.getFrame(84).paintFrame(g, friendRect[3].centerX(),
                    friendRect[3].centerY(), 0, true, 0.95f, 0.95f);
        } else {
            gameui2.getFrame(84).paintFrame(g, friendRect[3].centerX(),
                    friendRect[3].centerY());
        }

        // Draws a small badge on the request tab while showFriendip(true) is in effect. Pressing
        // that tab clears it.
        if (isFriendTip) {
            gameui2.getFrame(42).paintFrame(g, friendRect[3].x + 10,
                    friendRect[3].y + 10, 0, true, 0.6f, 0.6f);
        }
        middlePainter.setColor2D(g, 1, 1, 1, 1);
        middlePainter.drawString(g, Lan.friendWord[8], friendRect[3].centerX(),
                friendRect[3].centerY(), 3);

        if (putbutId == 8) {
            gameui2.getFrame(84).paintFrame(g, friendRect[8].centerX(),
                    friendRect[8].centerY(), 0, true, 0.95f, 0.95f);
        } else {
            gameui2.getFrame(84).paintFrame(g, friendRect[8].centerX(),
                    friendRect[8].centerY());
        }
        middlePainter.setColor2D(g, 1, 1, 1, 1);
        middlePainter.drawString(g, Lan.friendWord[9], friendRect[8].centerX(),
                friendRect[8].centerY(), 3);
        if (putbutId == 9) {
            gameui2.getFrame(84).paintFrame(g, friendRect[9].centerX(),
                    friendRect[9].centerY(), 0, true, 0.95f, 0.95f);
        } else {
            gameui2.getFrame(84).paintFrame(g, friendRect[9].centerX(),
                    friendRect[9].centerY());
        }
        middlePainter.setColor2D(g, 1, 1, 1, 1);
        middlePainter.drawString(g, Lan.friendWord[3], friendRect[9].centerX(),
                friendRect[9].centerY(), 3);
    }

    /**
     * Sets whether the request tab shows its new-request badge on the next paint.
     */
    public void showFriendip(boolean isNew) {
        isFriendTip = isNew;
    }

    /**
     * Sends the press to the list for scroll and row tracking, then records the button under the
     * finger. Scanning runs from the highest index down, so where rectangles overlap the higher
     * index wins. A press outside every rectangle leaves putbutId at its previous value.
     */
    public void caseFriendPointPressed(float x, float y) {
        friendList.PressDown((int) x, (int) y);
        for (int i = friendRect.length - 1; i >= 0; i--) {
            if (!(friendRect[i].contains(x, y))) {
                continue;
            } else {
                putbutId = i;
                break;
            }
        }
    }

    public void caseFriendPointDraged(float x, float y) {
        friendList.DragList((int) x, (int) y);
    }

    /**
     * Tab and button actions run first, then the search field always receives the release. After
     * that, either a list row or the promo share button is handled, depending on lv1Select.
     */
    public void caseFriendPointReleased(float x, float y) {
        if (friendRect[0].contains(x, y) && putbutId == 0) {//返回
            setState(STATE_RUN);
        } else if (friendRect[2].contains(x, y) && putbutId == 2) {//好友列表
            // Asks for the friend list with the same state code 23 that the request view sets.
            MainInternet.instance.sendFriendGetList((byte) 23);
        } else if (friendRect[3].contains(x, y) && putbutId == 3) {//请求
            MainInternet.instance.sendFriendRequstList();
            instance.showFriendip(false);
        } else if (friendRect[8].contains(x, y) && putbutId == 8) {//系统刷新
            MainInternet.instance.sendFriendRandom();
        } else if (friendRect[9].contains(x, y) && putbutId == 9) {//promo
            String code = MainInternet.instance.userMessage.promo_code;
            // Builds the promo view text from the user's promo code and remaining count.
            // clickpromoString is the separate message handed to the share action on button 10.
            promeString = Lan.netTip3[5] + code + "  " + Lan.netTip3[9] + MainInternet.instance.userMessage.promo_code_left + Lan.netTip3[10] + " " + Lan.netTip4[2];
            clickpromoString = Lan.netTip3[6] + " " + code + ". " + Lan.netTip4[2]
                    + " http://market.android.com/details?id=com.brivavan.restaurant.mm";
            lv1Select = 3;
        } else if (friendRect[4].contains(x, y) && putbutId == 4) {//seach
            String stri = this.friendSeachField.getString();
            // An empty search string sends nothing.
            if (stri.length() > 0) {
                MainInternet.instance.sendFriendSeach(stri);
            }
        }
        friendSeachField.Press(x, y);

        if (lv1Select != 3) {
            // PressUp returns the released row index, or -1 when no row was hit.
            int select = friendList.PressUp((int) x, (int) y);
            if (select != -1) {
                int[] point = friendList.getCustorPressPoint();
                // The hit test is taken from row 0, which works because PointEvent only checks the
                // shared friendAdapterRect against the row-relative point, so every row gives the
                // same answer. The result is 3 or 4 for the two row buttons, and -1 hits no branch
                // below.
                int eventCode = friendList.getListAdapter()[0].PointEvent(point[0], point[1]);
                // These are final because the anonymous TipListener below captures userID.
                final int type = friendList.getListAdapter()[select].type;
                final int userID = friendList.getListAdapter()[select].headId;
                System.out.println("type==== " + type);
                if (type == FriendList.FRIEND_TYPE_FRIEND) {
                    if (eventCode == 3) {
                        MainInternet.instance.sendVisitCafe(userID);
                    } else if (eventCode == 4) {
                        // Deleting a friend asks for confirmation first; only ClickOk sends the
                        // delete.
                        RestMain.tip.ShowTip(Lan.netTip3[3], new TipListener() {

                            public void ClickOk() {
                                MainInternet.instance.sendFrientDel(userID);
                            }

                            public void ClickCancel() {
                            }

                            public void ClickThi() {
                            }
                        });
                    }
                } else if (type == FriendList.FRIEND_TYPE_PLAYER) {
                    // bool2 marks that an add request was already sent for this player, so
                    // repeated taps send it only once. DrawAdapter draws the button a second time
                    // in grey once it is set.
                    if (eventCode == 4 && !friendList.getListAdapter()[select].bool2) {
                        MainInternet.instance.sendFriendAdd(userID);
                        friendList.getListAdapter()[select].bool2 = true;
                    }
                } else if (type == FriendList.FRIEND_TYPE_REQUEST_ADDFIRND) {
                    if (eventCode == 3) {
                        // Accept sends code 2 and refuse sends code 1, the same values
                        // Fct_IntoFriendRequst maps to agreement and refusal rows.
                        MainInternet.instance.sendFriendAgree(userID, 2);
                    } else if (eventCode == 4) {
                        MainInternet.instance.sendFriendAgree(userID, 1);
                    }
                } else if (type == FriendList.FRIEND_TYPE_REQUEST_REFUSE) {
                    if (eventCode == 4) {
                        // Answer rows (refusal here, agreement below) only offer button 4, which
                        // sends code 3.
                        MainInternet.instance.sendFriendAgree(userID, 3);
                    }

                } else if (type == FriendList.FRIEND_TYPE_REQUEST_AGREE) {
                    if (eventCode == 4) {
                        MainInternet.instance.sendFriendAgree(userID, 3);
                    }
                }
            }
        } else if (lv1Select == 3) {
            // Sharing fires only when both press and release were on the share button.
            if (friendRect[10].contains(x, y)) {
                if (putbutId == 10) {
                    RestMain.instance.handler.shareGame(clickpromoString);
                }
            }
        }
    }

    /**
     * List row for the friend panel. Its type decides the layout and which row buttons exist, and
     * the drawing uses the row-relative rectangles in friendAdapterRect.
     */
    class FriendList extends FairyListAdapter {

        public static final byte FRIEND_TYPE_PLAYER = 0;
        public static final byte FRIEND_TYPE_FRIEND = 1;
        public static final byte FRIEND_TYPE_REQUEST_ADDFIRND = 2;
        public static final byte FRIEND_TYPE_REQUEST_AGREE = 3;
        public static final byte FRIEND_TYPE_REQUEST_REFUSE = 4;

        /**
         * x and y are the row origin, and every rectangle offset is added to them. Player and
         * friend rows show a head icon, where bool chooses HeadIcon action 0 over action 1 and
         * data[1] picks the frame. Both text columns are drawn for these rows.
         */
        public void DrawAdapter(Graphics g, int x, int y, int state) {
            gameui2.getFrame(90).paintFrame(g, x, y);
            middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);
            if (type == FRIEND_TYPE_PLAYER) {
                if (bool) {
                    SourceManager.instance.HeadIcon.getAction(0).getFrameId(data[1]).paintFrame(g, x + friendAdapterRect[0].centerX(), y
                            + friendAdapterRect[0].centerY());
                } else {
                    SourceManager.instance.HeadIcon.getAction(1).getFrameId(data[1]).paintFrame(g, x + friendAdapterRect[0].centerX(), y
                            + friendAdapterRect[0].centerY());
                }
                middlePainter.drawString(g, StrData[0],
                        x + friendAdapterRect[1].x,
                        y + friendAdapterRect[1].centerY(), 6, 0xFF464646,
                        0xFFFFFFFF);
                middlePainter.drawString(g, StrData[1],
                        x + friendAdapterRect[2].x,
                        y + friendAdapterRect[2].centerY(), 6, 0xFF464646,
                        0xFFFFFFFF);
                gameui2.getFrame(92).paintFrame(g, x + friendAdapterRect[4].centerX(), y
                        + friendAdapterRect[4].centerY());
                if (bool2) {
                    g.setColor(.5f, .5f, .5f, 1f);
                    gameui2.getFrame(92).paintFrame(g, x
                            + friendAdapterRect[4].centerX(), y
                            + friendAdapterRect[4].centerY());
                    g.setColor(1f, 1f, 1f, 1f);
                }
                middlePainter.setColor2D(g, 1, 1, 1, 1);
                middlePainter.drawString(g, Lan.friendWord[10], x
                        + friendAdapterRect[4].centerX(),
                        y + friendAdapterRect[4].centerY(), 3);
            } else if (type == FRIEND_TYPE_FRIEND) {
                if (bool) {
                    SourceManager.instance.HeadIcon.getAction(0).getFrameId(data[1]).paintFrame(g, x + friendAdapterRect[0].centerX(), y
                            + friendAdapterRect[0].centerY());
                } else {
                    SourceManager.instance.HeadIcon.getAction(1).getFrameId(data[1]).paintFrame(g, x + friendAdapterRect[0].centerX(), y
                            + friendAdapterRect[0].centerY());
                }
                middlePainter.drawString(g, StrData[0],
                        x + friendAdapterRect[1].x,
                        y + friendAdapterRect[1].centerY(), 6, 0xFF464646,
                        0xFFFFFFFF);
                middlePainter.drawString(g, StrData[1],
                        x + friendAdapterRect[2].x,
                        y + friendAdapterRect[2].centerY(), 6, 0xFF464646,
                        0xFFFFFFFF);
                middlePainter.setColor2D(g, 1, 1, 1, 1);
                gameui2.getFrame(92).paintFrame(g, x
                        + friendAdapterRect[3].centerX(), y
                        + friendAdapterRect[3].centerY());
                middlePainter.drawString(g, Lan.friendWord[12], x
                        + friendAdapterRect[3].centerX(),
                        y + friendAdapterRect[3].centerY(), 3);

                gameui2.getFrame(92).paintFrame(g, x
                        + friendAdapterRect[4].centerX(), y
                        + friendAdapterRect[4].centerY());
                middlePainter.drawString(g, Lan.friendWord[11], x
                        + friendAdapterRect[4].centerX(),
                        y + friendAdapterRect[4].centerY(), 3);
            } else if (type == FRIEND_TYPE_REQUEST_ADDFIRND) {
                // Request rows draw only the name in StrData[1] with a status word, so the time
                // string in StrData[0] is not shown. Add requests get two buttons, and answer rows
                // get only button 4.
                middlePainter.drawString(g, StrData[1] + " "
                        + Lan.friendWord[13],
                        x + friendAdapterRect[0].x,
                        y + friendAdapterRect[0].centerY(), 6, 0xFF464646,
                        0xFFFFFFFF);
                gameui2.getFrame(40).paintFrame(g, x + friendAdapterRect[3].centerX(), y
                        + friendAdapterRect[3].centerY());
                gameui2.getFrame(85).paintFrame(g, x + friendAdapterRect[4].centerX(), y
                        + friendAdapterRect[4].centerY());

            } else if (type == FRIEND_TYPE_REQUEST_AGREE) {
                middlePainter.drawString(g, StrData[1] + " "
                        + Lan.friendWord[15],
                        x + friendAdapterRect[0].x,
                        y + friendAdapterRect[0].centerY(), 6, 0xFF464646,
                        0xFFFFFFFF);
                gameui2.getFrame(85).paintFrame(g, x + friendAdapterRect[4].centerX(), y
                        + friendAdapterRect[4].centerY());

            } else if (type == FRIEND_TYPE_REQUEST_REFUSE) {
                middlePainter.drawString(g, StrData[1] + " " + Lan.friendWord[14],
                        x + friendAdapterRect[0].x,
                        y + friendAdapterRect[0].centerY(), 6, 0xFF464646,
                        0xFFFFFFFF);
                gameui2.getFrame(85).paintFrame(g, x + friendAdapterRect[4].centerX(), y
                        + friendAdapterRect[4].centerY());
            }
        }

        /**
         * Expects a point already relative to the row. Button 3 is tested before button 4, so an
         * overlap reports 3, and a point outside both returns -1.
         */
        public int PointEvent(int x, int y) {
            int make = -1;

            if (friendAdapterRect[3].contains(x, y)) {
                make = 3;
            } else if (friendAdapterRect[4].contains(x, y)) {
                make = 4;
            }
            return make;
        }
    }

    /**
     * Rebuilds the suit list in shop mode with one row per entry of suit.datas, each row id equal
     * to its data index. It then reloads the preview from the current staff member.
     */
    public void Fct_updataSuit() {
        int len = suit.datas.length;
        staffSuitList[] suits = new staffSuitList[len];
        for (int i = 0; i < len; i++) {
            suits[i] = new staffSuitList();

            suits[i].id = i;
            suits[i].player = gameui;
            suits[i].type = 0;
        }
        suitList.setShowBar(true, gameui.getFrame(129), staffSuit[8], true,
                gameui.getFrame(128), 6.0F);
        suitList.setListAdapter(suits, 150);
        isSuitShop = true;
        resetStaffBody();
    }

    /**
     * Same as Fct_updataSuit but builds rows of type 1 and clears isSuitShop, giving the store
     * listing of the same suit data.
     */
    public void Fct_updataSuitStore() {
        int len = suit.datas.length;
        staffSuitList[] suits = new staffSuitList[len];
        for (int i = 0; i < len; i++) {
            suits[i] = new staffSuitList();

            suits[i].id = i;
            suits[i].player = gameui;
            suits[i].type = 1;

        }
        suitList.setShowBar(true, gameui.getFrame(129), staffSuit[8], true,
                gameui.getFrame(128), 6.0F);
        suitList.setListAdapter(suits, 150);
        isSuitShop = false;
        resetStaffBody();

    }

    /**
     * Restores the preview to what suitStaff currently wears and clears any pending choice. With
     * no selected staff member nothing changes.
     */
    private void resetStaffBody() {
        if (suitStaff != null) {
            head = suitStaff.player;
            setBodyId(suitStaff.selectBodyID);
            // setBodyId set selectBodyId to the worn body; it is overwritten here so the preview
            // shows the worn clothes without counting as a choice.
            selectBodyId = -1;
        }
    }

    /**
     * Sets both the chosen id and the body preview; id must be a valid index into
     * PersonHandler.body.
     */
    private void setBodyId(int id) {
        System.out.println("setBodyId === " + id);
        selectBodyId = id;
        body = PersonHandler.body[id];
    }

    /**
     * Body ids 0 to 2 are built-in bodies, and any larger id is suit id-3 in restData. The new
     * suit must be owned before anything changes. For id 5 with old body 4, suit 1 is returned by
     * addSuit(1), suit 2 is taken by useSuit(2), and the staff wears body 5.
     */
    private void suitCloth(int id) {
        if (suitStaff != null) {
            if (restData.isHaveSuit(id - 3)) {
                int old = suitStaff.selectBodyID;
                if (old >= 0 && old <= 2) {
                } else {
                    if (old > 2) {
                        restData.addSuit(old - 3);
                    }

                }
                restData.useSuit(id - 3);
                suitStaff.suitBody(id);
            }
        }
    }

    /**
     * Returns a worn suit to restData only; the staff's own selectBodyID is not changed here.
     * Built-in bodies 0 to 2 return nothing.
     */
    private void getOff(Staff player) {
        int old = player.selectBodyID;
        if (old >= 0 && old <= 2) {
        } else {
            if (old > 2) {
                restData.addSuit(old - 3);
            }
        }
    }

    /**
     * Selects staff member id and loads its head and worn body into the preview. An id at or past
     * the end clears suitStaff, which disables suitCloth and resetStaffBody.
     */
    private void setStaffBody(int id) {

        int max = vStaff.size();
        if (id < max) {
            suitStaff = vStaff.get(id);
            head = suitStaff.player;
            int bodyId = suitStaff.selectBodyID;
            setBodyId(bodyId);
            selectBodyId = -1;
            selectStaffId = id;
        } else {
            suitStaff = null;
        }
    }

    /**
     * Steps to the previous staff member with no wrap-around, so at index 0 nothing changes.
     */
    private void lastStaffBody() {
        int max = vStaff.size();
        if (selectStaffId - 1 >= 0 && selectStaffId - 1 < max) {
            selectStaffId = selectStaffId - 1;
            suitStaff = vStaff.get(selectStaffId);
            head = suitStaff.player;
            int bodyId = suitStaff.selectBodyID;
            setBodyId(bodyId);
            selectBodyId = -1;
        }
    }

    /**
     * Steps to the next staff member; at the last index nothing changes.
     */
    private void nextStaffBody() {
        int max = vStaff.size();
        if (selectStaffId + 1 >= 0 && selectStaffId + 1 < max) {
            selectStaffId = selectStaffId + 1;
            suitStaff = vStaff.get(selectStaffId);
            head = suitStaff.player;
            int bodyId = suitStaff.selectBodyID;
            setBodyId(bodyId);
            selectBodyId = -1;
        }
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked and the original throwable is thrown as is.
        // The declared RuntimeException return is never produced.
        throw (T) thrown;
    }

	/*
	 * Draws the rows of several restaurant list views: messages, rankings or senders, achievements
	 * shown two to a row, and decoration and desk stock. Each inner adapter extends FairyListAdapter
	 * and reads per-row fields it inherits (obj, id, type, bool, StrData, what1, headId, data, player,
	 * middlePainter). It places text and frames at rectangles held by the outer class, offset by the
	 * row origin x, y. PointEvent turns a touch into a button code, or -1 for none. The rectangle
	 * arrays, gameui, gameui2, achiList and restData are read on every draw, so they must be filled
	 * before any list paints.
	 */
	/*
	 * Holds the layout rectangles and sprite sets that all the inner row adapters share, so a layout
	 * change here moves every row of that list.
	 */
	// gameui:
	/*
	 * Animation sets whose frames are painted by fixed index; rank rows use frame 17 of gameui,
	 * and message rows use frames 78 and 85 of gameui2.
	 */
	// messageFriRect:
	/*
	 * Sender rows use slot 0 for the head icon, slot 1 for the clipped name and slot 2 for
	 * StrData[0].
	 */
	// messageAdapterRect:
	/*
	 * Message rows use slot 0 for the sender, slot 1 for the title, slot 2 for the right-aligned
	 * StrData[0] text, and slot 3 for the button frame and its tap area.
	 */
	// achieveListRect:
	/*
	 * Left achievement cell: name, progress bar, label, reward icon, reward value and tap area, in
	 * slots 0 to 5; achieveListRect2 holds the same slots for the right cell.
	 */
	// achiList:
	/*
	 * Indexed two per row, so it must hold at least twice as many entries as the achievement list
	 * has rows.
	 */
	// achieveRect:
	/*
	 * Only slot 1 is used here, to supply the clip's y and height and the clip that is restored
	 * after each bar.
	 */

	class MessageList extends FairyListAdapter {

		@Override
		public void DrawAdapter(Graphics g, int x, int y, int selectState) {
			gameui2.getFrame(78).paintFrame(g, x, y);
			// ARGB colours; only color[0] (sender) and color[2] (status text) are applied below.
			int[] color = { 0xff0059df, 0xff000000, 0xffff0000 };
			if (bool) {
				color[0] = 0xff525252;
				color[1] = 0xff525252;
				color[2] = 0xff525252;
			}
			MsgContent msg = (MsgContent) obj;
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
			middlePainter.setColor2D(g, color[0]);
			// Type 1 messages show a fixed "System" label in place of the sender field.
			if (msg.type == 1) {
				middlePainter.drawString(g, "System", x
						+ messageAdapterRect[0].x, y
						+ messageAdapterRect[0].centerY(), 6);
			} else {
				middlePainter.drawString(g, msg.sender, x
						+ messageAdapterRect[0].x, y
						+ messageAdapterRect[0].centerY(), 6);
			}

			// cutToken splits the title into width-limited pieces and only piece [0] is drawn, so
			// a long title shows just its first line.
			middlePainter
					.drawString(g, EnvConst.cutToken(g.getFont(), msg.title,
							messageAdapterRect[1].width, " ")[0],
							messageAdapterRect[1].x + x, messageAdapterRect[1]
									.centerY()
									+ y, 6,
							0xff464646, 0xffffffff);

			middlePainter.setColor2D(g, color[2]);
			String temp = StrData[0];
			if (!bool) {
				temp += "(new)";

			}
			// Anchor 10 is right plus vertical centre in the lcdui scheme, so the text ends at the
			// slot's right edge.
			middlePainter.drawString(g, temp, x + messageAdapterRect[2].right(),
					y + messageAdapterRect[2].centerY(),
					10);
			gameui2.getFrame(85).paintFrame(g,
					x + messageAdapterRect[3].centerX(),
					y + messageAdapterRect[3].centerY());

		}

		@Override
		public int PointEvent(int x, int y) {
			int rtn = -1;
			// The touch is tested against the rectangle as it stands, with no row offset added,
			// unlike drawing.
			if (messageAdapterRect[3].contains(x, y)) {
				rtn = 3;
			}
			return rtn;
		}

	}

	class RankList extends FairyListAdapter {
		public static final byte RANK_TYPE_RANK = 0;
		public static final byte RANK_TYPE_SENDER = 1;

		@Override
		public void DrawAdapter(Graphics g, int x, int y, int selectState) {
			// type picks one of two layouts for the same adapter: ranking rows or sender rows.
			if (type == RANK_TYPE_RANK) {
				player.getFrame(76).paintFrame(g, x, y);
				middlePainter.setTrueTypeSize(Global.fontItalicFree, 25);
				middlePainter.setColor2D(g, 1, 1, 1, 1);
				// Rank shown is id+1, so row 0 reads "1".
				middlePainter.drawString(g, "" + (id + 1) + "  ", x
						+ rankAdapterRect[1].x, y + rankAdapterRect[1].centerY(),
						6);

				// The rank text is measured at size 25, before the size drops to 20, so the name
				// starts just after it. For example, a 30 px rank in a 200 px slot leaves the name
				// 170 px.
				float w = middlePainter.stringWidth("" + (id + 1) + "  ");
				middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);
				middlePainter.setColor2D(g, 1, 1, 1, 1);
				RestMapManager.this
						.drawString(g, what1, x + rankAdapterRect[1].x + w, y
								+ rankAdapterRect[1].centerY(),
								rankAdapterRect[1].width - w);
				middlePainter.setColor2D(g, 1, 1, 1, 1);

				middlePainter.drawString(g, StrData[1], x
						+ rankAdapterRect[2].centerX(), y
						+ rankAdapterRect[2].centerY(), 3);

				gameui.getFrame(17).paintFrame(g,
						x + rankAdapterRect[0].centerX(),
						y + rankAdapterRect[0].centerY());
				middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);
				middlePainter.drawString(g, Lan.rankWord[3], rankAdapterRect[0]
						.centerX()
						+ x, rankAdapterRect[0].centerY() + y,
						3);
				// For the signed-in user's own row the button is painted again under a 50% grey
				// tint, then the colour is reset to white so later drawing is not tinted.
				if (headId == MainInternet.instance.userMessage.user_id) {

					g.setColor(0.5f, 0.5f, 0.5f, 1);
					gameui.getFrame(17).paintFrame(g,
							x + rankAdapterRect[0].centerX(),
							y + rankAdapterRect[0].centerY());
					g.setColor(1, 1, 1, 1);
					middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);
					middlePainter.drawString(g, Lan.rankWord[3],
							rankAdapterRect[0].centerX() + x,
							rankAdapterRect[0].centerY() + y, 3);
				}

			} else if (type == RANK_TYPE_SENDER) {

				player.getFrame(97).paintFrame(g, x, y);
				// data[1] chooses action 0 or 1 of HeadIcon and data[0] chooses the frame within
				// it.
				if (data[1] == 0) {
					SourceManager.instance.HeadIcon
							.getAction(0)
							.getFrameId(data[0])
							.paintFrame(
									g,
									messageFriRect[0].centerX() + x,
									messageFriRect[0].centerY() + y);
				} else {
					SourceManager.instance.HeadIcon
							.getAction(1)
							.getFrameId(data[0])
							.paintFrame(
									g,
									messageFriRect[0].centerX() + x,
									messageFriRect[0].centerY() + y);
				}

				middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);

				middlePainter.setColor2D(g, 1, 1, 1, 1);
				// Goes through the outer drawString with the slot width as its limit, as the rank
				// name does above.
				RestMapManager.this.drawString(g, StrData[1], messageFriRect[1].x
						+ x, messageFriRect[1].centerY()
						+ y, messageFriRect[1].width);
				middlePainter.setColor2D(g, 1, 1, 1, 1);
				middlePainter.drawString(g, StrData[0], x
						+ messageFriRect[2].x, y
						+ messageFriRect[2].centerY(), 6);

			}

		}

		@Override
		public int PointEvent(int x, int y) {
			int rtn = -1;
			// Both layouts test rankAdapterRect[0] and return 0 on a hit.
			if (rankAdapterRect[0].contains(x, y)) {
				rtn = 0;
			}
			return rtn;
		}

	}

	class achieveList extends FairyListAdapter {

		@Override
		public void DrawAdapter(Graphics g, int x, int y, int selectState) {
			RestAchieve.Achieve[] vAchi = achiList;
			player.getFrame(70).paintFrame(g, x, y);
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
			// Row id holds achievements id*2 and id*2+1; row 3 shows entries 6 and 7.
			int id = this.id * 2;
			// achiId, not the list position, indexes Achievement.datas for the name and reward.
			int tId = vAchi[id].achiId;
			middlePainter.setColor2D(g, -1);
			String[] str = EnvConst.cutToken(g.getFont(),
					Achievement.datas[tId].Name, achieveListRect[0].width
							- 20, " ");
			// Wrapped name lines are 15 px apart and centred as a block. With 3 lines the offset
			// is 15, giving -15, 0 and +15; with 2 lines integer division gives 7, so -7 and +8.
			for (int i = 0; i < str.length; i++) {
				middlePainter.setColor2D(g, -1);
				middlePainter.drawString(g, str[i], x
						+ achieveListRect[0].centerX(), y
						+ achieveListRect[0].centerY() - (str.length - 1) * 15
						/ 2 + i * 15, 3);
			}

			// Three states: finished but unclaimed shows the bar and Lan.finish, claimed shows
			// only Lan.obtains, and anything else shows the bar with a percentage.
			if (vAchi[id].isFinish && !vAchi[id].isObtainReward) {
				player.getFrame(107).paintFrame(g, x, y);
				float pro = vAchi[id].getPro();
				int width = (int) (achieveListRect[1].width * pro);
				g.setClipF(achieveListRect[1].x + x, achieveRect[1].y, width,
						achieveRect[1].height);
				player.getFrame(59).paintFrame(g,
						x + achieveListRect[1].centerX(),
						y + achieveListRect[1].centerY() - 2);

				// Restores the clip to achieveRect[1] so the text and reward drawn next are not
				// cut to the bar width.
				g.setClipF(achieveRect[1]);

				middlePainter.drawString(g, Lan.finish, x
						+ achieveListRect[1].centerX(), y
						+ achieveListRect[1].centerY(), 3);

			} else if (vAchi[id].isFinish && vAchi[id].isObtainReward) {

				middlePainter.drawString(g, Lan.obtains, x
						+ achieveListRect[1].centerX(), y
						+ achieveListRect[1].centerY(), 3);

			} else {
				player.getFrame(107).paintFrame(g, x, y);
				float pro = vAchi[id].getPro();
				int width = (int) (achieveListRect[1].width * pro);
				g.setClipF(achieveListRect[1].x + x, achieveRect[1].y, width,
						achieveRect[1].height);
				player.getFrame(59).paintFrame(g,
						x + achieveListRect[1].centerX(),
						y + achieveListRect[1].centerY() - 2);
				g.setClipF(achieveRect[1]);
				middlePainter.drawString(g, "" + (int) (pro * 100) + "%", x
						+ achieveListRect[1].centerX(), y
						+ achieveListRect[1].centerY(), 3);

			}
			// Claimed entries show Lan.task[4] in the reward slot; others show the Lan.task[3]
			// label and the reward below.
			if (vAchi[id].isFinish && vAchi[id].isObtainReward) {

				middlePainter.drawString(g, "" + Lan.task[4], x
						+ achieveListRect[3].centerX(), y
						+ achieveListRect[3].centerY(), 3);

			} else {
				middlePainter.drawString(g, Lan.task[3], x
						+ achieveListRect[2].centerX(), y
						+ achieveListRect[2].centerY(), 3);

				// RewardType 1 and 2 draw icon frames 161 and 162 with the value beside them. Type
				// 3 draws the food icon whose frame is RewardValue, scaled 0.8 and moved 10 px
				// down. Any other type draws no icon.
				if (Achievement.datas[tId].RewardType == 1) {
					player.getFrame(161).paintFrame(g,
							x + achieveListRect[3].centerX(),
							y + achieveListRect[3].centerY());
					middlePainter.drawString(g,
							"" + Achievement.datas[tId].RewardValue, x
									+ achieveListRect[4].centerX(), y
									+ achieveListRect[4].centerY(),
							3);
				} else if (Achievement.datas[tId].RewardType == 2) {
					player.getFrame(162).paintFrame(g,
							x + achieveListRect[3].centerX(),
							y + achieveListRect[3].centerY());
					middlePainter.drawString(g,
							"" + Achievement.datas[tId].RewardValue, x
									+ achieveListRect[4].centerX(), y
									+ achieveListRect[4].centerY(),
							3);
				} else if (Achievement.datas[tId].RewardType == 3) {
					SourceManager.instance.FoodIcon
							.getFrame(Achievement.datas[tId].RewardValue)
							.paintFrame(
									g,
									achieveListRect[3].centerX() + x,
									achieveListRect[3].centerY() + y + 10, 0,
									true, 0.8f, 0.8f);
				}
			}

			// second achievement of the row
			int id2 = this.id * 2 + 1;
			// The right cell is skipped once id2 reaches Achievement.datas.length, so an odd count
			// leaves the last row with only its left cell.
			if (id2 >= Achievement.datas.length) {
				return;
			}
			int tId2 = vAchi[id2].achiId;
			player.getFrame(71).paintFrame(g, x, y);
			// The name is wrapped to the left cell's width but drawn at the right cell's position.
			str = EnvConst.cutToken(g.getFont(), Achievement.datas[tId2].Name,
					achieveListRect[0].width - 20, " ");
			for (int i = 0; i < str.length; i++) {
				middlePainter.setColor2D(g, -1);
				middlePainter.drawString(g, str[i], x
						+ achieveListRect2[0].centerX(), y
						+ achieveListRect2[0].centerY() - (str.length - 1) * 15
						/ 2 + i * 15, 3);
			}

			if (vAchi[id2].isFinish && !vAchi[id2].isObtainReward) {
				player.getFrame(108).paintFrame(g, x, y);
				float pro = vAchi[id2].getPro();
				// The cast truncates the fill width to whole pixels before it is stored as a
				// float.
				float width = (int) (achieveListRect2[1].width * pro);
				g.setClipF(achieveListRect2[1].x + x, achieveRect[1].y, width,
						achieveRect[1].height);
				player.getFrame(59).paintFrame(g,
						x + achieveListRect2[1].centerX(),
						y + achieveListRect2[1].centerY() - 2);

				g.setClipF(achieveRect[1]);

				middlePainter.drawString(g, Lan.finish, x
						+ achieveListRect2[1].centerX(), y
						+ achieveListRect2[1].centerY(), 3);

			} else if (vAchi[id2].isFinish && vAchi[id2].isObtainReward) {

				middlePainter.drawString(g, Lan.obtains, x
						+ achieveListRect2[1].centerX(), y
						+ achieveListRect2[1].centerY(), 3);

			} else {
				player.getFrame(108).paintFrame(g, x, y);
				float pro = vAchi[id2].getPro();
				float width = (int) (achieveListRect2[1].width * pro);
				g.setClipF(achieveListRect2[1].x + x, achieveRect[1].y, width,
						achieveRect[1].height);
				player.getFrame(59).paintFrame(g,
						x + achieveListRect2[1].centerX(),
						y + achieveListRect2[1].centerY() - 2);
				g.setClipF(achieveRect[1]);
				middlePainter.drawString(g, "" + (int) (pro * 100) + "%", x
						+ achieveListRect2[1].centerX(), y
						+ achieveListRect2[1].centerY(), 3);
			}
			if (vAchi[id2].isFinish && vAchi[id2].isObtainReward) {

				middlePainter.drawString(g, "" + Lan.task[4], x
						+ achieveListRect2[3].centerX(), y
						+ achieveListRect2[3].centerY(), 3);

			} else {
				middlePainter.drawString(g, Lan.task[3], x
						+ achieveListRect2[2].centerX(), y
						+ achieveListRect2[2].centerY(), 3);

				if (Achievement.datas[tId2].RewardType == 1) {
					player.getFrame(161).paintFrame(g,
							x + achieveListRect2[3].centerX(),
							y + achieveListRect2[3].centerY());
					middlePainter.drawString(g,
							"" + Achievement.datas[tId2].RewardValue, x
									+ achieveListRect2[4].centerX(), y
									+ achieveListRect2[4].centerY(),
							3);
				} else if (Achievement.datas[tId2].RewardType == 2) {
					player.getFrame(162).paintFrame(g,
							x + achieveListRect2[3].centerX(),
							y + achieveListRect2[3].centerY());
					middlePainter.drawString(g,
							"" + Achievement.datas[tId2].RewardValue, x
									+ achieveListRect2[4].centerX(), y
									+ achieveListRect2[4].centerY(),
							3);
				} else if (Achievement.datas[tId2].RewardType == 3) {
					// The right cell's food icon is scaled 0.6, smaller than the 0.8 used in the
					// left cell.
					SourceManager.instance.FoodIcon
							.getFrame(Achievement.datas[tId2].RewardValue)
							.paintFrame(
									g,
									achieveListRect2[3].centerX() + x,
									achieveListRect2[3].centerY() + y + 10, 0,
									true, 0.6f, 0.6f);
				}
			}
		}

		@Override
		public int PointEvent(int x, int y) {
			int rtn = -1;
			// The left cell's tap area is checked first and returns 1; the right returns 2.
			if (achieveListRect[5].contains(x, y)) {
				rtn = 1;
			} else if (achieveListRect2[5].contains(x, y)) {
				rtn = 2;
			}

			return rtn;
		}

	}

	/**
	 * Draws one decoration slot; a real id indexes restData.decData, so the shown count is that
	 * entry's num.
	 */
	class decDecList extends FairyListAdapter {

		@Override
		public void DrawAdapter(Graphics g, int x, int y, int selectState) {
			// Row id -1 is an empty slot: the frame is drawn under half-alpha black, then the
			// colour is reset to white.
			if (id == -1) {
				g.setColor(0, 0, 0, 0.5f);
				player.getFrame(40).paintFrame(g, x, y);

				g.setColor(1, 1, 1, 1);
				return;
			}

			player.getFrame(40).paintFrame(g, x, y);

			// Flag frames start at 27, so decoration 0 uses frame 27.
			SourceManager.instance.decFlag.getFrame(id + 27).paintFrame(g,
					x, y);

			middlePainter.setTrueTypeSize(Global.fontItalicFree, 21);
			// Anchor 24 is right plus top; the two colours are passed to the painter alongside the
			// count text.
			middlePainter.drawString(g, "x" + restData.decData[id].num, x + 35,
					y + 15, 24,
					0xff464646, 0xffffffff);
		}

	}

	class deskDecList extends FairyListAdapter {

		@Override
		public void DrawAdapter(Graphics g, int x, int y, int selectState) {
			if (id == -1) {
				g.setColor(0, 0, 0, 0.5f);
				player.getFrame(40).paintFrame(g, x, y);

				g.setColor(1, 1, 1, 1);
				return;
			}

			// Each desk has two entries: id/2 picks the desk frame and id%2 picks the deskFlag
			// label. For example, id 5 gives frame 2 with deskFlag[1].
			int target = id / 2;
			int flag = id % 2;
			player.getFrame(40).paintFrame(g, x, y);

			player.getAction(0).getFrameId(target).paintFrame(g, x, y);

			middlePainter.setTrueTypeSize(Global.fontItalicFree, 21);
			// The count comes from deskData[id], the packed index, not from target.
			middlePainter.drawString(g, "x" + restData.deskData[id].num, x + 35,
					y + 15, 24,
					0xff464646, 0xffffffff);
			String flagStr = Lan.deskFlag[0];
			if (flag != 0) {
				flagStr = Lan.deskFlag[1];
			}
			middlePainter.drawString(g, flagStr, x - 15, y - 35, 20,
					0xff464646, 0xffffffff);

		}

	}

	/*
	 * Draws the rows of three scrolling lists: recipes with their upgrade progress, daily login
	 * rewards, and desks for sale. Each inner adapter's DrawAdapter receives a row origin (xpos, ypos)
	 * and adds it to the centre of a layout rectangle from one of the outer class's CollisionArea
	 * arrays. The adapters share state with the outer instance: the gameui sprite sheet, the layout
	 * arrays, restData, foodManager and the reward counters. Several draws narrow the graphics clip to
	 * fill a bar partway, then reset the clip to the list's visible area so later rows are not cut
	 * off.
	 */
	// gameui:
	/*
	 * Sprite sheet that supplies the UI frames. Frame numbers index into it directly, so they must
	 * match the sheet's layout.
	 */
	// rewardRectUntil:
	/*
	 * Layout rectangles, indexed by position. rewardRectUntil uses 0 to 2, shopFrameRect 0 to 9,
	 * and menuListArea at least 0 to 3 plus one star slot per menu level and 9. menuArea[3] and
	 * shopArea[3] give the visible list areas that clips are bounded to.
	 */
	// rewardAngle:
	/*
	 * Rotation in degrees of the highlight behind the current reward day. It is stored on the
	 * outer instance so the spin continues across frames.
	 */
	// rewardRewayDay:
	/*
	 * Number of reward days reached, counted from 1. Row id is compared against id + 1.
	 */

	class menuDecList extends FairyListAdapter {

		public static final byte	OBTAIN_STUDY	= 1;
		public static final byte	OBTAIN_ACHIEVE	= 2;
		public static final byte	OBTAIN_GOAL		= 3;
		public static final byte	OBTAIN_EVENT	= 4;

		@Override
		public void DrawAdapter(Graphics g, int xpos, int ypos, int index) {

			// The row object is cast to FoodManager only for isOpen. Menu level and sale count
			// come from FoodManager.instance, while update state comes from the outer foodManager
			// field.
			FoodManager item = (FoodManager) obj;
			if (item.isOpen(id)) {
				// Level-0 menus use background frame 22, which is also the locked-row background.
				// Upgraded menus use frame 21.
				if (FoodManager.instance.getMenuLevel(id) == 0)
					player.getFrame(22).paintNinePatch(g, xpos, ypos, 1.0f);
				else
					player.getFrame(21).paintNinePatch(g, xpos, ypos, 1.0f);

				middlePainter.setColor2D(g, 0xffffffff);

				if (RestMapManager.this.foodManager.isMenuUpdating(id)) {

					float x = menuListArea[9].x + xpos;
					g.getClipX();
					g.getClipY();
					g.getClipWidth();
					g.getClipHeight();
					// The progress label's y is clamped into menuArea[3]'s vertical range, so a
					// row partly scrolled out still clips inside the list.
					float y = menuListArea[2].y + ypos;

					if (y < menuArea[3].y) {
						y = menuArea[3].y;
					} else if (y > menuArea[3].bottom()) {
						y = menuArea[3].bottom();

					}

					int nowHour = RestTimeHandler.getInstance()
							.getCurrentHour();

					// Fraction done equals hours elapsed since menuUpdata[id][3] divided by the
					// duration in menuUpdata[id][2]. For example, a start at hour 10, current hour
					// 13 and duration 6 give 0.5, which fills half the bar and labels it "50%".
					int hour = (nowHour - RestMapManager.this.foodManager.menuUpdata[id][3]);
					float width = (float) hour
							/ RestMapManager.this.foodManager.menuUpdata[id][2];

					// w is a right-edge coordinate, not a width: the bar's left x plus the filled
					// part of menuListArea[9].width.
					float w = width
							* menuListArea[9].width
							+ x;

					float sx = menuListArea[9].centerX()
							+ xpos;
					float sy = menuListArea[9].centerY()
							+ ypos;

					// The empty bar (58) is painted unclipped. The full bar (59) is then painted
					// under a clip ending at w, so only the completed part shows.
					gameui.getFrame(58).paintFrame(g,
							sx, sy);

					setClip(g, x, y, w, Global.scrHeight);

					gameui.getFrame(59).paintFrame(g,
							sx, sy);

					float xx = menuListArea[2].centerX() + xpos;
					float yy = menuListArea[2].centerY() + ypos;
					// The clip returns to the list area so the rows drawn after this one are not
					// limited to the bar.
					g
							.setClipF(menuArea[3].x,
									menuArea[3].y,
									menuArea[3].width,
									menuArea[3].height);
					middlePainter.setTrueTypeSize(Global.fontItalicFree, 21);
					middlePainter.drawString(g, (int) (width * 100) + "%", xx,
							yy, 0x03);

				} else {

					// Frame 172 with the current sale count is drawn when no update is running.
					player.getFrame(172).paintFrame(g, xpos, ypos);

					middlePainter.setTrueTypeSize(Global.fontItalicFree, 21);

					middlePainter
							.drawString(
									g,
									FoodManager.instance.getCurSell(id) + "",
									xpos
											+ menuListArea[2]
													.centerX(),
									ypos
											+ menuListArea[2]
													.centerY(), 0x03);
				}

				// menu icon
				SourceManager.instance.FoodIcon.getFrame(id).paintFrame(g,
						xpos + menuListArea[0].centerX(),
						ypos + menuListArea[0].centerY());

				middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
				// The recipe name is wrapped at spaces to fit the width of achieveListRect[0]
				// minus 20.
				String[] strs = EnvConst.cutToken(g.getFont(), Menu.datas[id].Name,
						achieveListRect[0].width - 20, " ");
				for (int i = 0; i < strs.length; i++) {
					float curX = menuListArea[1].centerX() + xpos;
					// Lines are 15 px apart and centred on menuListArea[1] with integer halving.
					// Two lines give offsets -7 and +8.
					float curY = menuListArea[1].centerY() + ypos
							- ((strs.length - 1) * 15) / 2 + i * 15;

					middlePainter.setColor2D(g, 0xffffffff);
					middlePainter.drawString(g, strs[i], curX, curY, 0x03);
				}

				// One star (frame 27) is drawn per menu level, in slots menuListArea[3], [4] and
				// so on. The level must not go past the defined slots.
				for (int i = 0; i < RestMapManager.this.foodManager.getMenuLevel(id); i++) {

					player.getFrame(27).paintFrame(
							g,
							xpos + menuListArea[3 + i].centerX(),
							ypos + menuListArea[3 + i].centerY());

				}

				// The badge for the main menu is scaled to 0.7 and placed at a fixed offset from
				// the row origin.
				if (RestMapManager.this.foodManager.isMainMenu((byte) id)) {
					gameui
							.getFrame(136)
							.paintFrame(
									g,
									xpos + 112,
									ypos - 28,
									0.0f,
									true,
									0.7f,
									0.7f);
				}
			} else {

				// A locked recipe shows the level-0 background, a generic icon (23) and
				// placeholder text in the name and count positions.
				player.getFrame(22).paintNinePatch(g, xpos, ypos, 1.0f);

				// ICON
				player
						.getFrame(23)
						.paintFrame(g,
								xpos
										+ menuListArea[0]
												.centerX(),
								ypos
										+ menuListArea[0]
												.centerY());

				player.getFrame(172).paintFrame(g, xpos,
						ypos);

				middlePainter.setColor2D(g, 1.0f, 1.0f, 1.0f, 1.0f);
				middlePainter.setTrueTypeSize(Global.fontFree, 27);
				middlePainter.drawString(g, "\uff1f\uff1f\uff1f",
						xpos + menuListArea[1].centerX(), ypos
								+ menuListArea[1].centerY(), 0x03);
				middlePainter.setTrueTypeSize(Global.fontItalicFree, 21);
				middlePainter
						.drawString(g, "\uff1f\uff1f\uff1f",
								xpos + menuListArea[2].centerX(), ypos
										+ menuListArea[2].centerY(),
								0x03);
				middlePainter.setColor2D(g, 1.0f, 1.0f, 1.0f, 1.0f);
			}

		}
	}

	class rewardList extends FairyListAdapter {

		@Override
		public void DrawAdapter(Graphics g, int xpos, int ypos, int index) {

			// Only the current day's row gets the spinning frame 126. The angle grows by 2 on
			// every draw and drops back to 0 after reaching 360, so the spin speed follows the
			// redraw rate.
			if (rewardRewayDay == id + 1) {
				gameui.getFrame(126).paintFrame(g,
						rewardRectUntil[1].centerX() + xpos,
						rewardRectUntil[1].centerY() + ypos, rewardAngle, true,
						1.0f, 1.0f);
				rewardAngle = rewardAngle >= 360 ? 0 : rewardAngle + 2;
			}

			// Each day has two frames from 112 on: the even one for days not yet reached and the
			// odd one for days reached. Row 3, for example, uses 118 or 119.
			if (rewardRewayDay >= id + 1)
				gameui.getFrame(112 + id * 2 + 1)
						.paintFrame(
								g,
								xpos + rewardRectUntil[2].centerX(),
								ypos + rewardRectUntil[2].centerY());
			else
				gameui.getFrame(112 + id * 2).paintFrame(
						g,
						xpos + rewardRectUntil[2].centerX(),
						ypos + rewardRectUntil[2].centerY());

			// Reward types 1, 2 and 3 pick the icons 132, 133 and 127. Any other type draws no
			// icon.
			if (dailyreward.datas[id].Type == 1) {
				gameui.getFrame(132).paintFrame(g,
						xpos + rewardRectUntil[1].centerX(),
						ypos + rewardRectUntil[1].centerY());
			} else if (dailyreward.datas[id].Type == 2) {
				gameui.getFrame(133).paintFrame(g,
						xpos + rewardRectUntil[1].centerX(),
						ypos + rewardRectUntil[1].centerY());
			} else if (dailyreward.datas[id].Type == 3) {
				gameui.getFrame(127).paintFrame(g,
						xpos + rewardRectUntil[1].centerX(),
						ypos + rewardRectUntil[1].centerY());
			}

			middlePainter.setTrueTypeSize(Global.fontFree, 20);
			middlePainter.drawString(g, dailyreward.datas[id].RewardStr, xpos
					+ rewardRectUntil[0].centerX(), ypos
					+ rewardRectUntil[0].centerY(), 0x03, 0xff464646,
					0xffffffff);

		}

	}

	class shopDeskList extends FairyListAdapter {

		@Override
		public void DrawAdapter(Graphics g, int xpos, int ypos, int index) {

			gameui.getFrame(13).paintFrame(g, xpos, ypos);

			middlePainter.setColor2D(g, 0xff464646);
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);
			middlePainter.drawString(g, Forniture_desk.datas[id].Name, xpos
					+ shopFrameRect[0].centerX(), ypos
					+ shopFrameRect[0].centerY(), 0x03);

			// ICON
			player.getAction(0).getFrameId(id / 2).paintFrame(
					g,
					xpos + shopFrameRect[9].centerX(),
					ypos + shopFrameRect[9].centerY());

			middlePainter.setColor2D(g, 0xffffffff);
			// buy-button
			if (restData
					.isEnough(
							Forniture_desk.datas[id].Price,
							Forniture_desk.datas[id].CurrencyType))
				gameui
				.getFrame(17)
				.paintFrame(
						g,
						xpos
								+ shopFrameRect[6]
										.centerX(),
						ypos
								+ shopFrameRect[6]
										.centerY()
								- 0.5f);
			else {
				// When funds are short, the buy button is drawn and then drawn again with a 40%
				// black colour to dim it. The colour is reset to white afterwards so later frames
				// are not tinted.
				gameui
				.getFrame(17)
				.paintFrame(
						g,
						xpos
								+ shopFrameRect[6]
										.centerX(),
						ypos
								+ shopFrameRect[6]
										.centerY()
								- 0.5f);
				g.setColor(0.0f, 0.0f, 0.0f, 0.4f);
				gameui
				.getFrame(17)
				.paintFrame(
						g,
						xpos
								+ shopFrameRect[6]
										.centerX(),
						ypos
								+ shopFrameRect[6]
										.centerY()
								- 0.5f);
				g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
			}

			middlePainter.drawString(g, Lan.buy[0], xpos
					+ shopFrameRect[6].centerX(), ypos
					+ shopFrameRect[6].centerY(), 0x03);

			// property labels
			middlePainter.setColor2D(g, 0xff464646);
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 18);
			middlePainter.drawString(g, Lan.decProper[0], xpos
					+ shopFrameRect[4].centerX(), ypos
					+ shopFrameRect[4].centerY(), 0x03);

			middlePainter.setColor2D(g, 0xff464646);
			middlePainter.drawString(g, Lan.decProper[1], xpos
					+ shopFrameRect[5].centerX(), ypos
					+ shopFrameRect[5].centerY(), 0x03);

			gameui.getFrame(81).paintFrame(g,
					xpos + shopFrameRect[1].centerX(),
					ypos + shopFrameRect[1].centerY());

			// The row object carries the count of this desk, which is drawn over frame 81.
			RestData.DecData decData = (RestData.DecData) obj;

			middlePainter.setColor2D(g, 0xff464646);
			middlePainter.drawString(g, decData.num + "",
					xpos + shopFrameRect[1].centerX(), ypos
							+ shopFrameRect[1].centerY(), 0x03);

			// Currency type 1 shows frame 16 and type 2 frame 15. Other types show no currency
			// icon.
			if (Forniture_desk.datas[id].CurrencyType == RestData.SPEND_TYPE_GOLD)
				gameui.getFrame(16).paintFrame(
						g,
						xpos + shopFrameRect[2].centerX(),
						ypos + shopFrameRect[2].centerY());
			else if (Forniture_desk.datas[id].CurrencyType == RestData.SPEND_TYPE_COUPON)
				gameui.getFrame(15).paintFrame(
						g,
						xpos + shopFrameRect[2].centerX(),
						ypos + shopFrameRect[2].centerY());

			// GOLD-TEXT
			middlePainter.setColor2D(g, 0xff464646);
			middlePainter.drawString(g, Forniture_desk.datas[id].Price + "",
					xpos + shopFrameRect[3].centerX(), ypos
							+ shopFrameRect[3].centerY(), 0x03);

			// COMFORT-BACKF
			g.setColor(0.0f, 0.0f, 0.0f, 0.5f);
			// Both stat bars are first drawn dimmed with the 50% black colour set above. They act
			// as empty tracks.
			gameui.getFrame(19).paintFrame(g,
					xpos + shopFrameRect[7].centerX(),
					ypos + shopFrameRect[7].centerY());
			gameui.getFrame(18).paintFrame(g,
					xpos + shopFrameRect[8].centerX(),
					ypos + shopFrameRect[8].centerY());

			float startX = 0;
			float endX = 0;
			g.setColor(1.0f, 1.0f, 1.0f, 1.0f);

			// Both clip edges are clamped into shopArea[3]'s horizontal range so the fill never
			// draws outside the list.
			startX = xpos + shopFrameRect[7].x;
			if (startX < shopArea[3].x) {
				startX = shopArea[3].x;
			} else if (startX > shopArea[3].right()) {
				startX = shopArea[3].right();
			}

			// The fill ends at Comfort percent of the bar width. For example, a width of 100 and
			// Comfort 40 put the edge 40 px past the bar's left x.
			endX = xpos + shopFrameRect[7].width
					* Forniture_desk.datas[id].Comfort / 100
					+ shopFrameRect[7].x;
			if (endX < shopArea[3].x) {
				endX = shopArea[3].x;
			} else if (endX > shopArea[3].right()) {
				endX = shopArea[3].right();
			}

			// The bar is redrawn at full colour inside the clip from startX to endX, which shows
			// the percentage. The height of 500 from ypos covers the row.
			setClip(g, startX, ypos, endX, 500);

			gameui.getFrame(19).paintFrame(g,
					xpos + shopFrameRect[7].centerX(),
					ypos + shopFrameRect[7].centerY());

			g.setClipF(shopArea[3].x,
					shopArea[3].y,
					shopArea[3].width,
					shopArea[3].height);

			// DECORATE-BACKF
			startX = xpos + shopFrameRect[8].x;
			if (startX < shopArea[3].x) {
				startX = shopArea[3].x;
			} else if (startX > shopArea[3].right()) {
				startX = shopArea[3].right();
			}

			// The Decorate bar repeats the Comfort steps: clamp, partial clip, redraw, then
			// restore the clip.
			endX = xpos + shopFrameRect[8].width
					* Forniture_desk.datas[id].Decorate / 100
					+ shopFrameRect[8].x;
			if (endX < shopArea[3].x) {
				endX = shopArea[3].x;
			} else if (endX > shopArea[3].right()) {
				endX = shopArea[3].right();
			}

			setClip(g, startX, ypos, endX, 500);

			gameui.getFrame(18).paintFrame(g,
					xpos + shopFrameRect[8].centerX(),
					ypos + shopFrameRect[8].centerY());

			g.setClipF(shopArea[3].x,
					shopArea[3].y,
					shopArea[3].width,
					shopArea[3].height);

			middlePainter.setColor2D(g, 0xff464646);
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);
			if (id % 2 == 0)
				middlePainter.drawString(g, Lan.deskFlag[0], xpos
						+ shopFrameRect[9].right(), ypos
						+ shopFrameRect[9].bottom(), 0x03);
			else
				middlePainter.drawString(g, Lan.deskFlag[1], xpos
						+ shopFrameRect[9].right(), ypos
						+ shopFrameRect[9].bottom(), 0x03);

		}

		@Override
		public int PointEvent(int x, int y) {
			// Only the buy button reacts to a touch. It reports 6, its shopFrameRect index, and
			// everything else reports -1.
			int rEvent = -1;
			if (shopFrameRect[6].contains(x, y))
				rEvent = 6;
			return rEvent;
		}

		public void setClip(Graphics g, float x, float y, float right,
				float bottom) {
			// The third argument is taken as a right edge and turned into a width. The fourth is
			// passed on as the clip height unchanged.
			float ww = right - x;
			g.setClipF(x, y, ww, bottom);
		}
	}

	/*
	 * Draws the rows of a furniture shop list for floors and walls, one adapter per kind, each row
	 * reading the catalogue entry at index id. A row paints a background frame, the item name and
	 * icon, a button whose look follows four states (equipped, owned, affordable, unaffordable), the
	 * price with a currency icon, and two bars filled in proportion to Comfort and Decorate. Layout
	 * comes from shopFrameRect offsets added to the row origin, while shopArea[3] bounds the visible
	 * list. Each bar fill narrows the clip and then sets it back to shopArea[3]. PointEvent reports
	 * hits on the button only.
	 */
	// gameui:
	/*
	 * Source of the UI frames drawn here: 13 is the row background, 17 the button, 15 and 16 the
	 * currency icons, 18 and 19 the two bars, and 14 the mark on the equipped item.
	 */
	// shopArea, shopFrameRect:
	/*
	 * shopArea[3] is the visible list region that clamps bar fills and serves as the restored
	 * clip; shopFrameRect holds per-row slots indexed 0 to 10, used as offsets from the row
	 * origin.
	 */
	// restData:
	/*
	 * Supplies ownership per item (floorData, wallData) and the balance check isEnough used to
	 * choose the button state.
	 */
	// baseMapManager:
	/*
	 * Reports the floor and wall currently in use, which picks the equipped button state and the
	 * mark from frame 14.
	 */

	class shopFloorList extends FairyListAdapter {
		/**
		 * Only the first matching branch draws the button, so an equipped floor shows the dimmed
		 * label buy[3] even though it is also owned.
		 */
		@Override
		public void DrawAdapter(Graphics g, int x, int y, int selectState) {
			gameui.getFrame(13).paintFrame(g, x, y);
			//填充值
			middlePainter.setColor2D(g, 0xff464646);
			
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);
			middlePainter.drawString(g, Forniture_floor.datas[id].Name, shopFrameRect[0].centerX()+x, shopFrameRect[0].centerY()+y, Graphics.HCENTER | Graphics.VCENTER);

			player.getAction(2).getFrameId(id).paintFrame(g,shopFrameRect[9].centerX()+x,shopFrameRect[9].centerY()+y);
			
			middlePainter.setColor2D(g, 0xffffffff);

			// The floor in use is matched against Id+1, while the wall row matches its Id
			// directly.
			if( baseMapManager.getFloorId() ==  Forniture_floor.datas[id].Id+1 ){
				// The button is drawn twice, the second time under 0.6 black, which darkens it;
				// the colour is then reset to white so later frames draw unshaded.
				gameui.getFrame(17).paintFrame(g,shopFrameRect[6].centerX()+x,shopFrameRect[6].centerY()+y-0.5f);
				g.setColor(0,0,0,0.6f);
				gameui.getFrame(17).paintFrame(g,shopFrameRect[6].centerX()+x,shopFrameRect[6].centerY()+y-0.5f);
				g.setColor(1,1,1,1);
				middlePainter.drawString(g, Lan.buy[3], shopFrameRect[6].centerX()+x, shopFrameRect[6].centerY()+y, 3);
			}else if( restData.floorData[id].isNull()==false ){
				gameui.getFrame(17).paintFrame(g,shopFrameRect[6].centerX()+x,shopFrameRect[6].centerY()+y-0.5f);
				middlePainter.drawString(g, Lan.buy[3], shopFrameRect[6].centerX()+x, shopFrameRect[6].centerY()+y, 3);
			}else if( restData.isEnough(Forniture_floor.datas[id].Price,Forniture_floor.datas[id].CurrencyType)  ){
				gameui.getFrame(17).paintFrame(g,shopFrameRect[6].centerX()+x,shopFrameRect[6].centerY()+y-0.5f);
				middlePainter.drawString(g, Lan.buy[0], shopFrameRect[6].centerX()+x, shopFrameRect[6].centerY()+y, 3);
			}else{
				gameui.getFrame(17).paintFrame(g,shopFrameRect[6].centerX()+x,shopFrameRect[6].centerY()+y-0.5f);
				g.setColor(0,0,0,0.4f);
				gameui.getFrame(17).paintFrame(g,shopFrameRect[6].centerX()+x,shopFrameRect[6].centerY()+y-0.5f);
				g.setColor(1,1,1,1);
				middlePainter.drawString(g, Lan.buy[0], shopFrameRect[6].centerX()+x, shopFrameRect[6].centerY()+y, 3);
			}
			
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 18);
			middlePainter.setColor2D(g, 0xff464646);
			middlePainter.drawString(g, Lan.decProper[0], shopFrameRect[4].centerX()+x, shopFrameRect[4].centerY()+y, Graphics.HCENTER | Graphics.VCENTER);
			middlePainter.setColor2D(g, 0xff464646);
			middlePainter.drawString(g, Lan.decProper[1], shopFrameRect[5].centerX()+x, shopFrameRect[5].centerY()+y, Graphics.HCENTER | Graphics.VCENTER);

			// Only currency types 1 and 2 have an icon; any other value leaves the slot blank but
			// still prints the price.
			if(  Forniture_floor.datas[id].CurrencyType == RestData.SPEND_TYPE_GOLD ){
				gameui.getFrame(16).paintFrame(g, shopFrameRect[2].centerX()+x, shopFrameRect[2].centerY()+y);
			}else if( Forniture_floor.datas[id].CurrencyType == RestData.SPEND_TYPE_COUPON ){
				gameui.getFrame(15).paintFrame(g, shopFrameRect[2].centerX()+x, shopFrameRect[2].centerY()+y);
			}
			middlePainter.setColor2D(g, 0xff464646);
			middlePainter.drawString(g, ""+Forniture_floor.datas[id].Price, shopFrameRect[3].centerX()+x, shopFrameRect[3].centerY()+y, Graphics.HCENTER | Graphics.VCENTER);

			// Both bars are first drawn at 0.5 black as empty tracks; the full-colour fill is
			// drawn over them inside a narrower clip.
			g.setColor(0,0,0,0.5f);

			gameui.getFrame(19).paintFrame(g, shopFrameRect[7].centerX()+x, shopFrameRect[7].centerY()+y);
			gameui.getFrame(18).paintFrame(g, shopFrameRect[8].centerX()+x, shopFrameRect[8].centerY()+y);
			g.setColor(1,1,1,1);
			// The fill starts at the bar's left edge on screen, clamped into shopArea[3] so a row
			// scrolled partly out of the list cannot clip beyond it.
			float compro = shopFrameRect[7].x+x;
			if( compro < shopArea[3].x ){
				compro = shopArea[3].x;
			}else if( compro > shopArea[3].right() ){
				compro = shopArea[3].right();
			}
			// The fill ends at Comfort percent of the bar width. Example: bar x 50, row x 10,
			// width 200, Comfort 40 gives 200*40/100+60 = 140, a fill 80 wide from 60.
			float comtoX = shopFrameRect[7].width*(float)( Forniture_floor.datas[id].Comfort ) / 100+shopFrameRect[7].x+x;
			if( comtoX < shopArea[3].x ){
				comtoX = shopArea[3].x;
			}else if( comtoX > shopArea[3].right() ){
				comtoX = shopArea[3].right();
			}
			RestMapManager.this.setClip(g, compro, y, comtoX, 500);
			gameui.getFrame(19).paintFrame(g, shopFrameRect[7].centerX()+x, shopFrameRect[7].centerY()+y);
			// Restores the list clip so the following drawing is bounded by shopArea[3] again.
			g.setClipF(shopArea[3].x, shopArea[3].y, shopArea[3].width, shopArea[3].height);

			float decpro = shopFrameRect[8].x+x;
			if( decpro < shopArea[3].x ){
				decpro = shopArea[3].x;
			}else if( decpro > shopArea[3].right() ){
				decpro = shopArea[3].right();
			}
			// Same as the Comfort fill, using Decorate and bar slot 8; a value of 0 gives a
			// zero-width clip, so no fill shows.
			float detoX = shopFrameRect[8].width*(float)( Forniture_floor.datas[id].Decorate ) / 100+shopFrameRect[8].x+x;
			if( detoX < shopArea[3].x ){
				detoX = shopArea[3].x;
			}else if( detoX > shopArea[3].right() ){
				detoX = shopArea[3].right();
			}
			RestMapManager.this.setClip(g, decpro, y, detoX, 500);
			gameui.getFrame(18).paintFrame(g, shopFrameRect[8].centerX()+x, shopFrameRect[8].centerY()+y);
			g.setClipF(shopArea[3].x, shopArea[3].y, shopArea[3].width, shopArea[3].height);
			
			// Marks the item in use with frame 14 on top of everything else in the row.
			if( baseMapManager.getFloorId() ==  Forniture_floor.datas[id].Id+1 ){
				gameui.getFrame(14).paintFrame(g,shopFrameRect[10].centerX() + x,shopFrameRect[10].centerY() + y);
			}
		}

		/**
		 * Returns 6 when the point is inside the button slot, or -1 otherwise. x and y are tested
		 * against shopFrameRect[6] with no row offset added, unlike drawing.
		 */
		@Override
		public int PointEvent(int x, int y) {
			int i=-1;
			if( shopFrameRect[6].contains(x, y) ){
				i=6;
			}
			return i;
		}
	}

	/**
	 * Wall counterpart of the floor row: it draws the same layout from Forniture_wall,
	 * restData.wallData, getWallId and player action 1 instead of action 2.
	 */
	class shopWallList extends FairyListAdapter {
		@Override
		public void DrawAdapter(Graphics g, int x, int y, int selectState) {
			gameui.getFrame(13).paintFrame(g, x, y);
			//填充值
			middlePainter.setColor2D(g, 0xff464646);
			
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 20);
			middlePainter.drawString(g, Forniture_wall.datas[id].Name, shopFrameRect[0].centerX()+x, shopFrameRect[0].centerY()+y, Graphics.HCENTER | Graphics.VCENTER);

			player.getAction(1).getFrameId(id).paintFrame(g,shopFrameRect[9].centerX()+x,shopFrameRect[9].centerY()+y);
			middlePainter.setColor2D(g, 0xffffffff);
			// Wall ids are compared without the +1 used for floors. The unaffordable case here
			// darkens at 0.6, the same as the equipped case.
			if( baseMapManager.getWallId() ==  Forniture_wall.datas[id].Id ){
				gameui.getFrame(17).paintFrame(g,shopFrameRect[6].centerX()+x,shopFrameRect[6].centerY()+y-0.5f);
				g.setColor(0,0,0,0.6f);
				gameui.getFrame(17).paintFrame(g,shopFrameRect[6].centerX()+x,shopFrameRect[6].centerY()+y-0.5f);
				g.setColor(1,1,1,1);
				middlePainter.drawString(g, Lan.buy[3], shopFrameRect[6].centerX()+x, shopFrameRect[6].centerY()+y, 3);
			}else if( restData.wallData[id].isNull()==false ){
				gameui.getFrame(17).paintFrame(g,shopFrameRect[6].centerX()+x,shopFrameRect[6].centerY()+y-0.5f);
				middlePainter.drawString(g, Lan.buy[3], shopFrameRect[6].centerX()+x, shopFrameRect[6].centerY()+y, 3);
			}else if( restData.isEnough(Forniture_wall.datas[id].Price,Forniture_wall.datas[id].CurrencyType) ){
				gameui.getFrame(17).paintFrame(g,shopFrameRect[6].centerX()+x,shopFrameRect[6].centerY()+y-0.5f);
				middlePainter.drawString(g, Lan.buy[0], shopFrameRect[6].centerX()+x, shopFrameRect[6].centerY()+y, 3);
			}else{
				gameui.getFrame(17).paintFrame(g,shopFrameRect[6].centerX()+x,shopFrameRect[6].centerY()+y-0.5f);
				g.setColor(0,0,0,0.6f);
				gameui.getFrame(17).paintFrame(g,shopFrameRect[6].centerX()+x,shopFrameRect[6].centerY()+y-0.5f);
				g.setColor(1,1,1,1);
				middlePainter.drawString(g, Lan.buy[0], shopFrameRect[6].centerX()+x, shopFrameRect[6].centerY()+y, 3);
			}
			middlePainter.setColor2D(g, 0xff464646);
			middlePainter.setTrueTypeSize(Global.fontItalicFree, 18);
			middlePainter.drawString(g, Lan.decProper[0], shopFrameRect[4].centerX()+x, shopFrameRect[4].centerY()+y, Graphics.HCENTER | Graphics.VCENTER);
			middlePainter.setColor2D(g, 0xff464646);
			middlePainter.drawString(g, Lan.decProper[1], shopFrameRect[5].centerX()+x, shopFrameRect[5].centerY()+y, Graphics.HCENTER | Graphics.VCENTER);

			if(  Forniture_wall.datas[id].CurrencyType == RestData.SPEND_TYPE_GOLD ){
				gameui.getFrame(16).paintFrame(g, shopFrameRect[2].centerX()+x, shopFrameRect[2].centerY()+y);
			}else if( Forniture_wall.datas[id].CurrencyType == RestData.SPEND_TYPE_COUPON ){
				gameui.getFrame(15).paintFrame(g, shopFrameRect[2].centerX()+x, shopFrameRect[2].centerY()+y);
			}
			middlePainter.setColor2D(g, 0xff464646);
			middlePainter.drawString(g, ""+Forniture_wall.datas[id].Price, shopFrameRect[3].centerX()+x, shopFrameRect[3].centerY()+y, Graphics.HCENTER | Graphics.VCENTER);

			g.setColor(0,0,0,0.5f);
			
			gameui.getFrame(19).paintFrame(g, shopFrameRect[7].centerX()+x, shopFrameRect[7].centerY()+y);
			gameui.getFrame(18).paintFrame(g, shopFrameRect[8].centerX()+x, shopFrameRect[8].centerY()+y);
			g.setColor(1,1,1,1);
			
			float compro = shopFrameRect[7].x+x;
			if( compro < shopArea[3].x ){
				compro = shopArea[3].x;
			}else if( compro > shopArea[3].right() ){
				compro = shopArea[3].right();
			}
			float comtoX = shopFrameRect[7].width*(float)( Forniture_wall.datas[id].Comfort ) / 100+shopFrameRect[7].x+x;
			if( comtoX < shopArea[3].x ){
				comtoX = shopArea[3].x;
			}else if( comtoX > shopArea[3].right() ){
				comtoX = shopArea[3].right();
			}
			// The clip spans from the clamped start to the clamped end of the fill, with height
			// 500 from the row top.
			setClip(g, compro, y, comtoX, 500);
			gameui.getFrame(19).paintFrame(g, shopFrameRect[7].centerX()+x, shopFrameRect[7].centerY()+y);
			g.setClipF(shopArea[3].x, shopArea[3].y, shopArea[3].width, shopArea[3].height);
			
			float decpro = shopFrameRect[8].x+x;
			if( decpro < shopArea[3].x ){
				decpro = shopArea[3].x;
			}else if( decpro > shopArea[3].right() ){
				decpro = shopArea[3].right();
			}
			float detoX = shopFrameRect[8].width*(float)( Forniture_wall.datas[id].Decorate ) / 100+shopFrameRect[8].x+x;
			if( detoX < shopArea[3].x ){
				detoX = shopArea[3].x;
			}else if( detoX > shopArea[3].right() ){
				detoX = shopArea[3].right();
			}
			setClip(g, decpro, y, detoX, 500);
			gameui.getFrame(18).paintFrame(g, shopFrameRect[8].centerX()+x, shopFrameRect[8].centerY()+y);
			g.setClipF(shopArea[3].x, shopArea[3].y, shopArea[3].width, shopArea[3].height);
			
			if( baseMapManager.getWallId() ==  Forniture_wall.datas[id].Id ){
				gameui.getFrame(14).paintFrame(g,shopFrameRect[10].centerX()+x,shopFrameRect[10].centerY()+y);
			}
		}

		@Override
		public int PointEvent(int x, int y) {
			int i=-1;
			if( shopFrameRect[6].contains(x, y) ){
				i=6;
			}
			return i;
		}

		// the last argument is passed on as the clip height
		public void setClip(Graphics g, float startX, float startY,
				float endX, float endY) {
			float width = endX - startX;
			g.setClipF(startX, startY, width, endY);
		}
	}

	/*
	 * Draws the rows of three scrolling lists: staff cards, outfit (suit) cards and quest tasks. Each
	 * adapter's DrawAdapter gets the row origin (x, y) and adds offsets taken from a CollisionArea
	 * array (staffDetials, staffSuitCard, taskCustArea) to place every frame and string. Those arrays,
	 * gameui and the outer data fields must be filled before any row is painted. The adapters read the
	 * enclosing manager's state through RestMapManager.this: restData, suitStaff, staffUpdataSelect
	 * and sortTask, plus its setClip and drawString helpers. Each PointEvent maps a touch inside a row
	 * to a part index, or -1 for a miss.
	 */
    // instance:
    /*
     * Static shared reference; the inner adapters do not use it and reach outer state through the
     * enclosing instance instead.
     */
    // staffUpdataSelect:
    /*
     * One flag per staff row id, read only when a staff row is drawn with selectState -2; its
     * length must cover every id that list draws.
     */
    // suitStaff:
    /*
     * Staff whose outfit is being chosen; staffSuitList marks the row whose id + 3 equals its
     * selectBodyID, and null marks no row.
     */
    // sortTask:
    /*
     * Task order shown by taskList; the row id indexes this array directly, so it needs an entry
     * for every row.
     */
    // staffDetials:
    /*
     * Row-relative areas of a staff card as the code uses them: 0 head, 1 name, 2 to 6 stars, 7
     * object, 8 charm, 9 speed, 10 artistry, 11 level, 12 price, 13 exp bar, 14 foster icon.
     */
    // staffArea:
    /*
     * Element 0 bounds the experience bar horizontally; its x and right() are compared with
     * absolute bar positions.
     */
    // staffSuitCard:
    /*
     * Row-relative areas of an outfit card: 0 name, 2 owned count, 3 selection mark, 4 currency
     * icon, 5 price.
     */

    /**
     * Draws one staff card from the row's Staff object; a row id of 0 or more draws the full card,
     * and a negative id draws only a dimmed blank card.
     */
    class staffList extends FairyListAdapter {

        @Override
        public void DrawAdapter(Graphics g, final int x, final int y, int selectState) {
            Staff staff = (Staff) obj;
            if (staff != null) {
                // A head id of 0 is tested first, so it wins over a five-star staff. Each branch
                // paints a background, a frame at the head spot, the row animation, then an
                // overlay frame.
                if (staff.headPlayerId == 0) {
                    player.getFrame(100)
                            .paintFrame(g, x, y);
                    player.getFrame(106)
                            .paintFrame(
                                    g,
                                    x + staffDetials[0].centerX(),
                                    y + staffDetials[0].centerY());
                    // The row animation advances one step per draw, only while selectState is -50
                    // and the action has not ended.
                    if (!player.isEnd() && selectState == -50) {
                        player.playAction();
                        player.paint(g, x, y);
                    }
                    player.getFrame(104)
                            .paintFrame(g, x, y);
                } else if (staff.star == 5) {
                    player.getFrame(91)
                            .paintFrame(g, x, y);
                    player.getFrame(105)
                            .paintFrame(
                                    g,
                                    x + staffDetials[0].centerX(),
                                    y + staffDetials[0].centerY());
                    if (!player.isEnd() && selectState == -50) {
                        player.playAction();
                        player.paint(g, x, y);
                    }
                    player.getFrame(103)
                            .paintFrame(g, x, y);
                } else {
                    player.getFrame(33)
                            .paintFrame(g, x, y);
                    player.getFrame(101)
                            .paintFrame(
                                    g,
                                    x + staffDetials[0].centerX(),
                                    y + staffDetials[0].centerY());
                    if (!player.isEnd() && selectState == -50) {
                        player.playAction();
                        player.paint(g, x, y);
                    }
                    player.getFrame(82)
                            .paintFrame(g, x, y);
                }
            }
            // A negative id is a placeholder row with no staff data behind it.
            if (id >= 0) {
                middlePainter.setTrueTypeSize(Global.fontItalicFree, 16);
                middlePainter.setColor2D(g, 0xFF000000);
                middlePainter.drawString(
                        g,
                        staff.CSpeed + "",
                        x + staffDetials[9].centerX(),
                        y + staffDetials[9].centerY(), 3);
                middlePainter.setColor2D(g, 0xFF000000);
                middlePainter.drawString(
                        g,
                        staff.CArtistry + "",
                        x + staffDetials[10].centerX(),
                        y + staffDetials[10].centerY(), 3);
                middlePainter.setColor2D(g, 0xFF000000);
                middlePainter.drawString(
                        g,
                        staff.Charm + "",
                        x + staffDetials[8].centerX(),
                        y + staffDetials[8].centerY(), 3);
                staff.DrawObject2(
                        g,
                        x + staffDetials[7].centerX(),
                        y + staffDetials[7].centerY() + 40);
                // experience bar, clipped to the current share of the level's exp
                int clipx = g.getClipX();
                int clipy = g.getClipY();
                int clipwidth = g.getClipWidth();
                int clipheight = g.getClipHeight();
                // Both bar ends are clamped into staffArea[0], so the clip can never open past the
                // list strip even when the row is scrolled partly out.
                float barx = x
                        + staffDetials[13].x;
                if (barx < staffArea[0].x) {
                    barx = staffArea[0].x;
                } else if (barx > staffArea[0].right()) {
                    barx = staffArea[0].right();
                }
                // The float cast keeps the ratio from being cut to zero by integer division.
                // Example: exp 30 of a 120-exp level and a bar width of 200 gives 0.25 * 200 = 50
                // px past the bar start. The lookup uses level - 1, so level must be at least 1.
                float barendx = (float) staff.exp
                        / LevelExp.datas[staff.level - 1].EXP
                        * staffDetials[13].width
                        + staffDetials[13].x
                        + x;
                if (barendx < staffArea[0].x) {
                    barendx = staffArea[0].x;
                } else if (barendx > staffArea[0].right()) {
                    barendx = staffArea[0].right();
                }
                // Only the span from barx to barendx is left visible, so the full bar frame drawn
                // next shows just its filled share; the height of 500 simply covers the whole row.
                RestMapManager.this.setClip(g, barx, y, barendx,
                        500);
                gameui.getFrame(39).paintFrame(
                        g,
                        x + staffDetials[13].centerX(),
                        y + staffDetials[13].centerY());
                // Restores the clip saved above; without it, all later drawing in this row and the
                // following rows would be cut to the bar.
                g.setClipF(clipx, clipy, clipwidth, clipheight);
                middlePainter.setTrueTypeSize(Global.fontItalicFree, 18);
                middlePainter.setColor2D(g, 0xFF000000);
                // A name containing a space is split at the first space: the first part goes near
                // the top-left corner of area 1, and the rest near its bottom-right corner. A name
                // with no space is centred in area 1.
                int spaceIndex = staff.getName().indexOf(" ");
                if (spaceIndex != -1) {
                    String firstName = staff.getName().substring(0, spaceIndex);
                    // The second part keeps the leading space, because the substring starts at
                    // spaceIndex.
                    String lastName = staff.getName().substring(spaceIndex,
                            staff.getName().length());
                    middlePainter
                            .setColor2D(g, 0xFF000000);
                    middlePainter.drawString(g, firstName,
                            x + staffDetials[1].x
                                    + 5,
                            y + staffDetials[1].y
                                    - 2, 20);
                    middlePainter
                            .setColor2D(g, 0xFF000000);
                    middlePainter.drawString(g, lastName,
                            x + staffDetials[1].right(),
                            y + staffDetials[1].bottom(), 40);
                } else {
                    middlePainter.drawString(
                            g,
                            staff.getName(),
                            x + staffDetials[1].centerX(),
                            y + staffDetials[1].centerY(), 3);
                }
                middlePainter.setTrueTypeSize(Global.fontItalicFree, 16);
                middlePainter.setColor2D(g, 0xFF000000);
                middlePainter.drawString(
                        g,
                        staff.level + "",
                        x + staffDetials[11].centerX(),
                        y + staffDetials[11].centerY() + 3, 3);
                // RoleState 1, 2 and 3 each overlay their own frame on the head spot; any other
                // value adds nothing.
                if (staff.RoleState == Staff.ROLE_COOK) {
                    gameui.getFrame(34).paintFrame(
                            g,
                            x + staffDetials[0].centerX(),
                            y + staffDetials[0].centerY());
                } else if (staff.RoleState == Staff.ROLE_WAITER) {
                    gameui.getFrame(35).paintFrame(
                            g,
                            x + staffDetials[0].centerX(),
                            y + staffDetials[0].centerY());
                } else if (staff.RoleState == Staff.ROLE_GREET) {
                    gameui.getFrame(36).paintFrame(
                            g,
                            x + staffDetials[0].centerX(),
                            y + staffDetials[0].centerY());
                }
                // star
                for (int i = 0; i <= 4; i++) {
                    // Five star slots use areas 2 to 6. Slots below staff.star use the plain
                    // frame, and the others draw the same frame tinted black. With star 3, slots
                    // 2, 3 and 4 are filled and slots 5 and 6 are dark.
                    if (staff.star > i) {
                        gameui
                                .getFrame(27)
                                .paintFrame(
                                        g,
                                        x + staffDetials[i + 2].centerX(),
                                        y + staffDetials[i + 2].centerY());
                    } else {
                        g.setColor(0, 0, 0, 1f);
                        gameui
                                .getFrame(27)
                                .paintFrame(
                                        g,
                                        x + staffDetials[i + 2].centerX(),
                                        y + staffDetials[i + 2].centerY());
                        // Resets the tint to white so the next frames are not drawn black.
                        g.setColor(1, 1, 1, 1f);
                    }
                }

                middlePainter.setTrueTypeSize(Global.fontItalicFree, 18);
                middlePainter.setColor2D(g, 0xFF000000);
                middlePainter.drawString(
                        g,
                        staff.getPrice() + "",
                        x + staffDetials[12].centerX(),
                        y + staffDetials[12].centerY() - 2, 3);
                if (selectState != -100 || selectState != -1) {
                    // A value of -1 means no foster is running, and then neither the icon nor the
                    // grey cover is drawn.
                    float pro = staff.getFosterPro();
                    if (pro != -1) {
                        int fosterId = staff.getFosterId();
                        // Ids from 100 to 199 share one icon frame, and ids below 100 pick frame
                        // 83 + fosterId. Ids of 200 or more draw no icon but still get the cover.
                        if (fosterId >= 100 && fosterId < 200) {
                            gameui.getFrame(166).paintFrame(g,
                                    x + staffDetials[14].centerX(),
                                    y + staffDetials[14].centerY());
                        } else if (fosterId < 100) {
                            gameui
                                    .getFrame(83 + fosterId)
                                    .paintFrame(g,
                                            x + staffDetials[14].centerX(),
                                            y + staffDetials[14].centerY());
                        }
                        // The grey cover grows upward from the bottom of area 14. With a height of
                        // 40 and pro 0.25, dh is 10, so the bottom 10 px are greyed.
                        float dh = staffDetials[14].height
                                * pro;
                        g.setColor2D(0.6f, 0.6f, 0.6f, 0.6f);
                        g.fillRect(
                                staffDetials[14].x + x,
                                staffDetials[14].bottom() + y - dh,
                                staffDetials[14].width,
                                dh);
                        g.setColor2D(1.0f, 1.0f, 1.0f, 1.0f);
                    }
                }
                // In selectState -2 each card shows a tick box whose frame follows this row's flag
                // in staffUpdataSelect.
                if (selectState == -2) {
                    if (staffUpdataSelect[id]) {
                        gameui.getFrame(97).paintFrame(g, x + 8, y + 5);
                    } else {
                        gameui.getFrame(96).paintFrame(g, x + 8, y + 5);
                    }
                }

            } else {
                g.setColor(0, 0, 0, 0.7f);
                player.getFrame(33).paintFrame(g,
                        x, y);
                g.setColor(1, 1, 1, 1f);

            }
        }

        @Override
        public int PointEvent(int x, int y) {
            int result = -1;
            if (staffDetials[14].contains(x, y)) {
                result = 14;
            }
            return result;
        }
    }

    /**
     * One outfit card per suit id. The same id indexes suit.datas, restData.suitData and the
     * frames of HeadIcon action 5. A type of SHOP adds a currency icon and a price; STORE shows
     * neither.
     */
    class staffSuitList extends FairyListAdapter {
        public static final byte SHOP = 0;
        public static final byte STORE = 1;

        @Override
        public void DrawAdapter(Graphics g, int x, int y, int selectState) {
            player.getFrame(187)
                    .paintFrame(g, x, y);
            // 图标

            SourceManager.instance.HeadIcon.getAction(5)
                    .getFrameId(id)
                    .paintFrame(g, x + 3, y, 0, true, 0.9f, 0.9f);
            // The name is drawn in grey, and the owned count below it in black.
            middlePainter.setColor2D(g, 0xff464646);
            middlePainter.setTrueTypeSize(Global.fontItalicFree, 19);
            middlePainter.drawString(
                    g,
                    suit.datas[id].Name,
                    staffSuitCard[0].centerX()
                            + x,
                    staffSuitCard[0].centerY()
                            + y, 3);
            middlePainter.setColor2D(g, 0xFF000000);
            middlePainter
                    .drawString(
                            g,
                            restData.suitData[id].num + "",
                            staffSuitCard[2].centerX() + x,
                            staffSuitCard[2].centerY() + y, 3);
            // Body ids are offset by 3 from suit ids, so suit 0 is marked when selectBodyID is 3.
            if (suitStaff != null
                    && suitStaff.selectBodyID == id + 3) {
                player.getFrame(14).paintFrame(g,
                        x
                                + staffSuitCard[3].centerX()
                                + 7,
                        y
                                + staffSuitCard[3].centerY()
                                - 6);
            }
            if (type == SHOP) {
                // CurrencyType 1 and 2 each pick an icon; any other value draws no icon, but the
                // price is still shown.
                if (suit.datas[id].CurrencyType == 1) {
                    player.getFrame(16)
                            .paintFrame(
                                    g,
                                    x + staffSuitCard[4].centerX(),
                                    y + staffSuitCard[4].centerY());
                } else if (suit.datas[id].CurrencyType == 2) {
                    player.getFrame(15)
                            .paintFrame(
                                    g,
                                    x + staffSuitCard[4].centerX(),
                                    y + staffSuitCard[4].centerY());
                }
                middlePainter.setColor2D(g, 0xff464646);
                middlePainter.setTrueTypeSize(Global.fontItalicFree, 22);
                middlePainter
                        .drawString(
                                g,
                                suit.datas[id].Price + "",
                                x + staffSuitCard[5].centerX() - 10,
                                y + staffSuitCard[5].centerY(),
                                6);
            }
        }
    }

    /**
     * One task row: the row id picks a task from sortTask, and that task's taskId indexes
     * Quest.datas for the title.
     */
    class taskList extends FairyListAdapter {

        @Override
        public void DrawAdapter(Graphics g, int x, int y, int selectState) {
            player.getFrame(57).paintFrame(g, x, y);
            RestTask.Task vTask = sortTask[id];
            middlePainter.setTrueTypeSize(Global.fontItalicFree, 16);
            middlePainter.setColor2D(g, 0.0f, 0.0f, 0.0f, 1.0f);
            // The outer helper is given the width of area 0, so the quest name is fitted to that
            // width from its left edge.
            RestMapManager.this.drawString(g, Quest.datas[vTask.taskId].Name, x
                    + taskCustArea[0].x,
                    taskCustArea[0].centerY() + y,
                    taskCustArea[0].width);
            // The colour is reset to white before the status label, which is drawn with its own
            // two extra colour values.
            middlePainter.setColor2D(g, 1.0f, 1.0f, 1.0f, 1.0f);
            // A finished task shows an icon and the finish label in area 1; otherwise area 1 shows
            // the progress from getProcent with a percent sign.
            if (vTask.isFinish()) {
                player.getFrame(17).paintFrame(
                        g,
                        x + taskCustArea[1].centerX(),
                        y + taskCustArea[1].centerY());
                middlePainter.drawString(g, Lan.finish,
                        taskCustArea[1].centerX()
                                + x,
                        taskCustArea[1].centerY()
                                + y, 3,
                        0x44000000, 0xffffffff);
            } else {
                middlePainter.drawString(
                        g,
                        vTask.getProcent() + "%",
                        taskCustArea[1].centerX()
                                + x,
                        taskCustArea[1].centerY()
                                + y, 3,
                        0x44000000, 0xffffffff);
            }
        }

        @Override
        public int PointEvent(int x, int y) {
            int result = -1;
            if (taskCustArea[1].contains(x, y)) {
                result = 1;
            }
            return result;
        }
    }
}
