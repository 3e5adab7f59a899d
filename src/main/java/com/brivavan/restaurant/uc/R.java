package com.brivavan.restaurant.uc;

public final class R {
	public static final class attr {
	}

	public static final class bool {
		public static final int ga_autoActivityTracking = 2131099648;
		/** If set, uncaught exceptions will automatically be reported to Google Analytics 'exception' category.
		*/
		public static final int ga_reportUncaughtExceptions = 2131099649;
	}

	public static final class color {
		public static final int error_message = 2131165185;
		public static final int screen_background = 2131165184;
	}

	public static final class drawable {
		public static final int bk = 2130837504;
		public static final int icon = 2130837505;
		public static final int splash = 2130837506;
	}

	public static final class id {
		public static final int bg = 2131296265;
		public static final int button1 = 2131296269;
		public static final int button2 = 2131296270;
		public static final int editText1 = 2131296259;
		public static final int floating_button = 2131296271;
		public static final int gameView = 2131296262;
		public static final int imageButton1 = 2131296258;
		public static final int imageButton2 = 2131296261;
		public static final int imageView1 = 2131296257;
		public static final int inputEdit = 2131296268;
		public static final int loading = 2131296267;
		public static final int logo = 2131296266;
		public static final int message = 2131296256;
		public static final int mm_analyse_app = 2131296272;
		public static final int mm_analyse_appIcon = 2131296273;
		public static final int mm_analyse_description = 2131296277;
		public static final int mm_analyse_notification = 2131296275;
		public static final int mm_analyse_progress_bar = 2131296278;
		public static final int mm_analyse_progress_text = 2131296274;
		public static final int mm_analyse_title = 2131296276;
		public static final int tapjoyAd = 2131296264;
		public static final int textView1 = 2131296260;
		public static final int wapsAd = 2131296263;
	}

	public static final class layout {
		public static final int billing_not_supported = 2130903040;
		public static final int cap_share = 2130903041;
		public static final int game = 2130903042;
		public static final int input = 2130903043;
		public static final int mainad = 2130903044;
		public static final int umeng_analyse_download_notification = 2130903045;
	}

	public static final class raw {
		public static final int hello = 2130968576;
	}

	public static final class string {
		public static final int app_name = 2131034114;
		public static final int billing_not_supported_message = 2131034122;
		public static final int buy_10_points = 2131034153;
		public static final int buy_120_points = 2131034155;
		public static final int buy_1500_points = 2131034158;
		public static final int buy_260_points = 2131034156;
		public static final int buy_55_points = 2131034154;
		public static final int buy_700_points = 2131034157;
		public static final int email = 2131034127;
		public static final int ga_trackingId = 2131034112;
		public static final int purchasefailed = 2131034144;
		public static final int share_email_title = 2131034126;
		public static final int share_game_title = 2131034125;
		public static final int share_title = 2131034124;
		public static final int str_alreadyget = 2131034117;
		public static final int str_buypoints = 2131034132;
		public static final int str_buypts = 2131034147;
		public static final int str_cancel = 2131034137;
		public static final int str_cancelled = 2131034146;
		public static final int str_confirm = 2131034120;
		public static final int str_entername = 2131034135;
		public static final int str_feedback = 2131034141;
		public static final int str_freePoints = 2131034138;
		public static final int str_get = 2131034119;
		public static final int str_getmoney = 2131034140;
		public static final int str_getpptsdescript = 2131034121;
		public static final int str_getpts = 2131034116;
		public static final int str_gift = 2131034139;
		public static final int str_knowthat = 2131034133;
		public static final int str_listtitle = 2131034115;
		public static final int str_no = 2131034130;
		public static final int str_notget = 2131034118;
		public static final int str_ok = 2131034136;
		public static final int str_player = 2131034134;
		public static final int str_pleasewait = 2131034145;
		public static final int str_purchasefinishing = 2131034148;
		public static final int str_rate = 2131034142;
		public static final int str_share = 2131034123;
		public static final int str_sureexit = 2131034128;
		public static final int str_tips = 2131034131;
		public static final int str_tryother = 2131034143;
		public static final int str_yes = 2131034129;
		public static final int time1 = 2131034149;
		public static final int time2 = 2131034150;
		public static final int time3 = 2131034151;
		public static final int time4 = 2131034152;
		public static final int version_code = 2131034113;
	}

	public static final class style {
		public static final int Transparent = 2131230722;
		public static final int dialog = 2131230720;
		public static final int dialog1 = 2131230723;
		public static final int whitefont_style = 2131230721;
	}
}
