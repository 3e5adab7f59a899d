/*
 * Holds the game's Chinese interface text as public static strings and string arrays, and init
 * hands these tables to the same-named static fields of Lan. Nothing here reads or formats the
 * text. The arrays are plain data whose meaning comes from position, so each entry is identified
 * by its index, not its wording. init passes array references rather than copies, so after it runs
 * CN and Lan point at the same objects.
 */
package com.ralrelio.lan;

/**
 * Every field is public, static and non-final, so any code can replace a table. A replacement made
 * after init reaches only CN, because the Lan field still points at the earlier array.
 */
public class CN {
	
	
	/**
	 * Index 0 is January, so a zero-based month m reads as month[m]: month[5] gives 6月. A
	 * one-based month must be reduced by one first, or month 12 runs past the 12-entry array.
	 */
	public static String[] month = { "1月", "2月", "3月", "4月",
			"5月", "6月", "7月", "8月", "9月", "10月",
			"11月", "12月" };
	
	/**
	 * The first two entries are menu choices (continue, new game). The third is the warning that
	 * all records will be cleared, kept in the same array.
	 */
	public static String[] coverMenu={"继续游戏","新建游戏","所有记录将会被清除，是否继续？"};
	/**
	 * The entries are confirm, cancel, go-to-purchase and a fixed price label of 4.00 yuan.
	 */
	public static String[] butStr={"确定","取消","去购买","￥4.00元"};
	public static String[] taskText = { "任务","已完成."};
	public static String[] restInform={"餐厅名字","性别","形象","男","女"};
	/**
	 * Index 0 is the message for a full chef roster and index 1 the message for a full host
	 * roster.
	 */
	public static String[] staffTip={ "厨师位置已满，请先解雇其他厨师再雇佣他吧！",
			"招待员职位已满，请先解雇其他招待再雇佣他吧！" };
	public static String[] menuTopDec1={"桌椅","地板","墙纸"};
	public static String obtain = "获得";
	/**
	 * The four categories are vegetables, meat, seafood and miscellaneous, and noMaterial lists
	 * its out-of-stock messages in this same order.
	 */
	public static String[] foodMaterial = { "蔬菜", "肉类", "海鲜", "杂类" };
	public static String[] SaveContext={"自动存档","手动存档","保存","删除","未存档"};
	public static String[] unitStr={"年","月","日","分","数量","个月","无"};
	public static String music="音乐";
	public static String sound="音效";
	public static String save="保存";
	public static String[] buy={"购买","购买全部","开始广告","使用"};
	public static String hire="雇佣";
	public static String fire="解雇";
	public static String close="关闭";
	public static String confirm="确定";
	public static String Wage="工资";
	public static String back="返回";
	public static String finish="完成";
	public static String obtains="已获得奖励";
	public static String[] task={"目标","进度","截止日期","奖励","已完成"};
	public static String[] details={"业绩","本月","上月","收入","支出","菜品","任务","店员","设施","广告","总计","本年","去年"};
	public static String[] search={"搜索中...","没有搜索到..."};
	public static String[] updataStaff={"化妆","健身","打杂","烹饪","体操","礼仪"};
	public static String[] staffTrain={"魅力","速度","刀工"};
	public static String[] staffUpdateTip={"是否花费","金币","点券","进行","培训"};
	public static String[] achieve={"成就","奖励"};
	public static String Ok="Ok";
	public static String[] decProper={"舒适度","装饰度"};
	public static String[] shopTitle={"桌椅","墙体","地板","食材","金币","购买","兑换"};
	public static String[] setTitle={"继续游戏","保存","返回主菜单","重新开始"};
	public static String[] menuDetail={"神秘菜品","所需食材：","已满级","升级","研发","需要通过特殊途径获得","设为主打菜","取消主打菜","菜谱",
		"主打菜数量","主打菜数量已经达到上限，请先解除其他主打菜品。"};
	public static String[] ShopTip={"是否花费","点券","兑换","金币","购买成功！"};
	public static String[] workRoom={"雇佣","解雇","转职","培养","雇佣方式","普通雇佣","高级雇佣","点券雇佣有更大的几率获得稀有店员哦~~","连抽"};
	public static String[] role={"厨师","服务员","招待","安排的职位是...", " ","位置已满，不能雇佣该职位"};
	public static String[] systemAchi={"销售额","排行榜"};
	public static String[] systemHelp={"菜品","研究"};
	/**
	 * Index 0 is the shortage message for gold coins and index 1 the one for coupons.
	 */
	public static String[] moneyLack={"金币不足 请及时充值！","点券不足 请及时充值！"};
	/**
	 * Indices 0 to 3 match foodMaterial, so noMaterial[i] is the shortage message for
	 * foodMaterial[i]. Index 4 is the general not-enough-ingredients message.
	 */
	public static String[] noMaterial={"没蔬菜了","没肉了","没海鲜了","没杂类了","食材不足,无法制作，缺少材料"};
	public static String lackMoney="金钱不足!!!";
	public static String updataFinish="升级完成!";
	public static String delGame="确定要删除游戏记录吗？";
	public static String cannotPut="该位置不能摆放物品！";
	public static String noDesk="没有桌子了.";
	public static String[] greetWelWord={"欢迎回来"};
	public static String[] greetByeWord={"慢走主人~","谢谢品尝"};
	public static String[] waiterWord={"好的","您好！","来了","请慢用","久等了!"};
	public static String[] CookWord={"马上好！","真香","好了"};
	public static String[] CustomerWayWord={"饿了","好吃！","没空位 呜~","快点啊~"};
	public static String[] CustomerWaitWord={"好慢啊","真不错","还没好"};
	public static String[] EventMsg={"获得金币:","获得人气:","失去金币:","失去人气:"};
	/**
	 * Each row is one event: title, accept button, decline button, effect text and a trailing
	 * word. Rows 11 and 12 are empty arrays, so reading any element from them throws
	 * ArrayIndexOutOfBoundsException. They still hold the bankruptcy row at index 13 so it lines
	 * up with EventContent. Where the effect depends on an amount, entries 3 and 4 are the words
	 * around it, as in row 2: 减少 before it and 金币 after it.
	 */
	public static String[][] EventTip={{"捡到金币","确定","不赔偿","获得1000金币",""},
			{"顾客抱怨","赔偿","不赔偿","减少1000金币",""},
			{"购买食谱","购买","不购买","减少","金币"},
			{"新店开业","确定","不赔偿","降低","人气"},
			{"记者采访","确定","不赔偿","增加20人气",""},
			{"登报报道","确定","不赔偿","增加35人气",""},
			{"寻找本体","确定","不赔偿","获得1000金币",""},
			{"明星造访","接待","不接待","减少3000金币，增加20人气",""},
			{"工作失误","确定","不赔偿","减少1000金币",""},
			{"小偷光顾","确定","不赔偿","减少","金币"},
			{"灵光一现","确定","","","此菜品等级提升~"},
			{},{},
			{"破产了","确定","还是确定","",""}};
	/**
	 * Row i holds the story text for the event in EventTip row i; row 0 in both is the found-coins
	 * event. Row 2 carries an extra empty string, and rows 11 and 12 are empty like their EventTip
	 * counterparts.
	 */
	public static String[][] EventContent={{"太幸运了~~您的店员捡到金币了，快点奖赏她吧~"},
			{"呜呜~~遭到顾客抱怨了"},
			{"太好了，神秘商人光顾咱们餐厅了，快去买点吧，神秘商人可是会出售稀有物品的哟~",""},
			{"哎呀~~对面新店开业，把我们的顾客全抢跑了"},
			{"我们可没在广告里加什么奇怪的东西哦~"},
			{"欸~报纸都来报道了，咱们店的知名度也太高了吧"},
			{"某位顾客的东西丢了，快点帮他找找吧"},
			{"本大人亲自前来了，不来欢迎一下么？"},
			{"啊咧咧~~怎么平地也会被绊到"},
			{"又被偷走了重要的东西"},
			{"这样做应该更好吃~"},{},{},
			{"破产嘍~~~~ 破产嘍~~~~~~~~  贺电~~~~~"}
	};
	public static String fosterFInish="培训完成！";
	public static String[] updatMenuTip={"是否花费","金币升级这道菜品","金币研发这道菜品"};
	public static String[] updataStaffStr={"是否花费","金币进行员工升级？","正在训练中..."};
	public static String[] expLack={"经验不足，无法升级","升级成功","先给她分配各职业吧~"};
	public static String[] staffStore={"收藏","分配职位","待命"};
	public static String[] Tip2={"广告进行中...","广告已开始...","广告已结束"};
	public static String[] expand={"是否立即扩张餐厅， 需要花费","金币","是否清除掉餐厅内所有的桌子？"};
	public static String[] heti={"店员合体","合体","一键放入","剩余："};
	/**
	 * The last three labels are charm, speed and knife skill, the same attributes in the same
	 * order as staffTrain, shifted one place by the leading level label.
	 */
	public static String[] staffProfer={"等级:","魅力:","速度:","刀工:"};
	public static String[] restTip={"新的一天，早晨开店嘍~~~","又是美好的一天，晚上闭店了~~~"};
	public static String[] eventTip={"已开启！"};
	public static String[] deskFlag={"双人","四人","本桌椅数量已达到最大值！"};
	
	/**
	 * Each help tab title is stored as a pair of single characters; row 1, for example, is 店 and
	 * 员.
	 */
	public static String[][] helpStr = { { "基", "本" }, { "店", "员" },
		{ "菜", "单" }, { "其", "他" } };
	
	
	public static String[] detailsTitle={"利润","人数","满意度"};
	
	public static String[] rewardStr={"连续登陆奖励","新手大礼包","这是您离开这段时间店里的經營情况"};
	public static String unLock="解锁了";
	
	/**
	 * The comma after the last entry is legal in a Java array initializer and adds no element, so
	 * this array has nine entries.
	 */
	public static String[] grade={"又到了评选的时刻了，这次能否获得更好的评价呢？doki doki~~","评选结果","菜品评分",
		"美食达人","资深宅男","娱乐节目主持人","综合评分",
		"评选得分","评选结果",};
	
	public static String[] gradeItem={"评选","评选得分","评选结果","菜品评分","店员评分","店铺评分",
		"美食达人","资深宅男","娱乐节目主持人","综合评分"};
	public static String[] gradeItem2={"料理","店员","店铺","截图分享","分","合计"};
	
	public static String[] putDecItem={"桌椅","装饰","您是否要出售","刷新","神秘商人","稀有菜品","您是否想花费10点券刷新商品？"};
	
	public static String[] tutorialStr1={"进行广告可以在一定时间内增加客人的数量。广告的效果与您投入的金钱有关。"};
	public static String[] tutorialStr2={"合体可以将其他店员的经验值传递到这个店员身上。但是合体后其他店员会消失哦~",
			"一键放入可以自动帮您筛选非5星非稀有的店员",
			"选择完后点击合体就可以了。小秘诀：稀有店员合体时有一定几率提升星级"};
	
	public static String[] tutorialStr3={"扩张餐厅可以让您的餐厅容纳更多的顾客，并且可以让您摆放更多的桌椅或装饰。",
		"点击展开按钮","点击店铺布置按钮","再点击扩张餐厅按钮即可"};
	
	/**
	 * Like tutorialStr5 and tutorialStr6, this holds one line of text padded with two empty
	 * entries to three slots.
	 */
	public static String[] tutorialStr4={"点击店员进行【摸头】 处于高兴状态下的店员工作效率会翻倍，太过火了店员是会生气的哦~","",""};
	public static String[] tutorialStr5={"哎呀，有个店员在偷懒了，偷懒的店员会暂停手上的工作，赶快敲醒她吧。","",""};
	public static String[] tutorialStr6={"哎呀，有事件发生了，会是什么呢？赶紧看看吧！","",""};
	
	public static String[] tutorialStr7={"餐厅评选会在每年6月和12月的12:00举行。评选会对您的餐厅进行综合的评分","评选会对您的餐厅进行综合的评分","评选会分为三个项目：菜品、店员、店铺"};
	
	/**
	 * Entry 0 repeats the text of EventContent[2][0] as a separate literal, so editing one in the
	 * source leaves the other unchanged.
	 */
	public static String[] tutorialStr8={"太好了，神秘商人光顾咱们餐厅了，快去买点吧，神秘商人可是会出售稀有物品的哟~","","","","","","如果没有您看上的东西的话，您可以点击刷新按钮哦~"};
	
	
	
	/**
	 * The empty strings hold the places of tutorial steps that have no narration. The array has 27
	 * entries, and removing any blank moves every later line onto the wrong step.
	 */
	public static String[] tutorialStr0={"欢迎您来到《萌娘餐厅》  从现在开始这就是您的专属餐厅了！","接下来就准备接待客人吧. 我们需要餐桌提供客人用餐.",
		"请您打开商店，购买一套 原木经典（四人）！","","","好了，购买完桌椅，我们就可以开始布置了~","","现在将刚才购买的桌椅拖动到合适的位置吧","","","点击OK就可以完成餐厅的布置!","餐厅布置完毕了，但是我们还需要一些店员。下面来雇佣一名店员吧","","",
		"","","店员需要有职务才能正常工作哦，现在，请分配一个职务给刚雇佣到的店员吧","","","",
		"现在，店员就有职位了，点击返回按钮吧！","主人真的好厉害~~左侧的任务会提示您接下来应该做什么","","","","太棒了主人，现在开店的所有准备都做好了，祝您经营顺利哦！",""};
	
	public static String[] tutorialStr9={"主人，请选择一个妹纸帮您研发吧！！","选择有职务的妹纸可是会暂时解除职务的哦~妹纸的属性越高，成功几率也就越高哦~",
		"您也可以调整研发资金来获得更高的几率哦~","这里显示研发成功的几率，售价越高的菜研发起来越困难哦~","准备工作都做好了，让我们来研发爱心满满的料理吧！每次研发成功后菜品的星级都会提升哦~",
		"这道菜好复杂呢~主人在这段时间内先忙些其他事情吧！","如果主人觉得时间太慢的话可以点击加速按钮瞬间完成哦~"};
	
	
	public static String ouNo="糟糕！出不去了，主人赶快修改一下布局吧~";
	
	
	public static String[] offLineTitle={"收入","人气","工资","数量"};
	
	
	public static String[] updataMenuTip={"是否花费","点券瞬间研发完成?","店员太累了，让她休息休息吧~"};
	
	public static String[] menuUpdata={"成功几率","研发资金","取消研发","加速","研发","查看结果","黑暗料理","结果","是否要取消研发吗？"};
	
	
	public static String[] selectOnline={"登录","注册","本地游戏"};
	
	public static String[] loginLine={"登录","账号","密码"};
	
	public static String[] regLine={"注册","*账号","*密码","*邮箱","邀请码"};
	
	public static String[] userMsg={"创建信息","你的名字","餐厅名字","性别","形象"};
	
	public static String[] onLineTip={"请输入完整的登录信息!","我的萌娘餐厅"};
	
	
	public static String[] rankWord={"排行榜","访问量","喜爱度","拜访","随机"};
	public static String[] msgWord={"消息","发邮件","是否删除所有消息？","已寄出邮件数：","选择好友","发送","添加好友","回复","请输入标题","请在此输入你的讯息.","是否删除此消息？","好友列表","选择一个好友再发送吧~","标题内容不完整~"};
	public static String[] friendWord={"好友","请输入你想要搜索的ID","好友列表","邀请","同意","拒绝","搜索","请输入你想要搜索的昵称.","请求列表","随机好友","添加","删除","访问","请求加您为好友~","拒绝加您为好友！","已经加您为好友！"};
	public static String[] setWord={"修改信息","餐厅名字","你的昵称","性别","头像"};
	public static String[] suitWord={"换装","服饰","头饰","眼饰","口饰","尾饰","购买","穿戴","商店","仓库"};
	
	public static String[] netTip={"同步数据中...","网络不可用. 请检查网络线路~","注销"};
	/**
	 * Some messages recur at different indices: the retry message sits at 1, 4, 13 and 16, and the
	 * name-taken message at 0 and 9. Merging duplicates would shift every later index.
	 */
	public static String[] netTip2={"该用户名已经注册~","未知错误，请重试！","登录失败，账号或密码错误！","此账号已被关闭！","未知错误，请重试！","更新信息成功~","提交失败~","未知错误~","此用户名可以注册！","该用户名已经注册~","未知错误，请重试~","删除成功！","删除失败！","未知错误，请重试！","请求发送成功!","请求发送失败!","未知错误，请重试！",
		"已经是好友了~","发送成功~","发送失败~","未知错误~","发送失败！ 今天的信封已经用完 了 ~~~~(>_<)~~~~ ","删除失败！","评价失败","评价失败, 评价次数已满","获取排行榜信息失败！","有新版本的了，是否更新游戏~","有新版本的了，点击确定下载最新版本！","登录成功","登录失败"};
	public static String[] netTip3={"获取时间失败，请检查网络是否畅通，点击确定重试！","密码不能少于6位！","好友店铺暂时不能访问~","确定要删除此好友吗？","本地存档已同步过，重新开始游戏~","邀请好友一块玩“萌娘餐厅”,邀请码为：","快和我一块玩“萌娘餐厅”吧,邀请码为：","收到的礼物：","点击确定领取礼物.","剩余：","次.","餐厅名称已经存在","昵称已经存在."};
	public static String[] netTip4={"输入内容格式错误.","E-Mail格式输入错误.","邀请成功获得30点券，使用邀请码注册成功将获得60点券","修改","是否花费100点卷修改信息","好友上限达到上限（99），请删除一些好友"};
	/**
	 * Assigns each table to the Lan field of the same name. Only references move, so after the
	 * call both classes share one array object per table, and a change to an element through
	 * either class shows in both. The assignments are independent of each other, so their order
	 * does not matter. Calling init again simply repeats them.
	 */
	public static void init(){
		
		Lan.month=month;
		Lan.coverMenu = coverMenu;	
		Lan.butStr=butStr;	
		Lan.taskText = taskText;		
		Lan.staffTip = staffTip;
		Lan.menuTopDec1 = menuTopDec1;		
		Lan.obtain = obtain;		
		Lan.foodMaterial = foodMaterial;		
		Lan.SaveContext=SaveContext;
		Lan.unitStr=unitStr;
		Lan.music=music;
		Lan.sound=sound;
		Lan.save=save;
		Lan.buy=buy;
		Lan.hire=hire;
		Lan.fire=fire;
		Lan.close=close;
		Lan.confirm=confirm;
		Lan.Wage=Wage;
		Lan.back=back;
		Lan.finish=finish;
		Lan.obtains=obtains;
		Lan.task=task;
		Lan.details=details;
		Lan.search=search;
		Lan.updataStaff=updataStaff;
		Lan.staffTrain=staffTrain;
		Lan.staffUpdateTip=staffUpdateTip;
		Lan.achieve=achieve;
		Lan.Ok=Ok;
		Lan.decProper=decProper;
		Lan.shopTitle=shopTitle;
		Lan.setTitle=setTitle;
		Lan.menuDetail=menuDetail;
		Lan.ShopTip=ShopTip;
		Lan.workRoom=workRoom;
		Lan.role=role;
		Lan.systemAchi=systemAchi;
		Lan.systemHelp=systemHelp;
		Lan.moneyLack=moneyLack;
		Lan.noMaterial=noMaterial;
		Lan.lackMoney=lackMoney;
		Lan.updataFinish=updataFinish;
		Lan.delGame=delGame;
		Lan.cannotPut=cannotPut;
		Lan.noDesk=noDesk;
		Lan.greetWelWord=greetWelWord;
		Lan.greetByeWord=greetByeWord;
		Lan.waiterWord=waiterWord;
		Lan.CookWord=CookWord;
		Lan.CustomerWayWord=CustomerWayWord;
		Lan.CustomerWaitWord=CustomerWaitWord;
		Lan.EventMsg=EventMsg;
		Lan.EventTip=EventTip;
		Lan.EventContent=EventContent;
		Lan.fosterFInish=fosterFInish;
		Lan.updatMenuTip=updatMenuTip;
		Lan.updataStaffStr=updataStaffStr;
		Lan.expLack=expLack;
		Lan.staffStore=staffStore;
		Lan.Tip2=Tip2;
		Lan.expand=expand;
		
		Lan.heti=heti;
		Lan.staffProfer=staffProfer;
		Lan.restTip=restTip;
		
		
		Lan.eventTip=eventTip;
		Lan.deskFlag=deskFlag;
		// helpStr is two-dimensional, so this one assignment shares the outer array and, through
		// it, every inner pair.
		Lan.helpStr=helpStr;
		
		Lan.detailsTitle=detailsTitle;
		Lan.rewardStr=rewardStr;
		Lan.unLock=unLock;
		Lan.grade=grade;
		Lan.gradeItem=gradeItem;
		Lan.gradeItem2=gradeItem2;
		Lan.putDecItem=putDecItem;
		Lan.tutorialStr1=tutorialStr1;
		Lan.tutorialStr2=tutorialStr2;
		Lan.tutorialStr3=tutorialStr3;
		Lan.tutorialStr4=tutorialStr4;
		Lan.tutorialStr5=tutorialStr5;
		Lan.tutorialStr6=tutorialStr6;
		Lan.tutorialStr7=tutorialStr7;
		Lan.tutorialStr8=tutorialStr8;
		Lan.tutorialStr0=tutorialStr0;
		Lan.tutorialStr9=tutorialStr9;
		
		Lan.ouNo=ouNo;
		Lan.offLineTitle=offLineTitle;
		Lan.updataMenuTip=updataMenuTip;
		Lan.menuUpdata=menuUpdata;
		
		
		// The tables from here on hold the online-mode text: login, registration, ranking, mail,
		// friends and dress-up. They are handed over the same way as the rest.
		Lan.selectOnline=selectOnline;
		Lan.loginLine=loginLine;
		Lan.regLine=regLine;
		Lan.userMsg=userMsg;
		Lan.onLineTip=onLineTip;
		Lan.rankWord=rankWord;
		
		Lan.msgWord=msgWord;
		Lan.friendWord=friendWord;
		Lan.setWord=setWord;
		Lan.suitWord=suitWord;
		
		// The four network tip tables are separate arrays, so an index into netTip2 has no
		// relation to the same index in netTip3 or netTip4.
		Lan.netTip=netTip;
		Lan.netTip2=netTip2;
		Lan.netTip3=netTip3;
		Lan.netTip4=netTip4;
	}
}
