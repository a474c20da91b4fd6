/*
 * Defines only public static final String and int constants, with no methods and no other state.
 * The Chinese doc comments label them as analytics tags for pages, buttons, settings, share
 * channels, content types, providers and launch sources. Every field is a compile-time constant,
 * so Java copies each literal into any class that reads it when that class is compiled, and a
 * changed value takes effect there only after that class is rebuilt. Several unrelated fields hold
 * the same literal, so a received value does not by itself say which field produced it.
 */
package com.huawei.hms.mediacenter.constant.analytics;

/**
 * Because the fields are constant expressions, they can serve as case labels in a switch over
 * String or int, as long as one switch does not hold two fields with the same value.
 */
public class AnalyticsValues {
    /**
     * 漫游开始
     */
    public static final String ROAM_START = "ROAM_START";

    /**
     * 漫游结束
     */
    public static final String ROAM_END = "ROAM_END";

    /**
     * 歌曲开始播放
     */
    public static final String START = "START";

    /**
     * 放弃播放
     */
    public static final String ABANDON = "ABANDON";

    /**
     * 正常结束播放
     */
    public static final String END = "END";

    /**
     * 时间前缀
     */
    public static final String TIME = "TIME-";

    /**
     * 第二页歌曲列表点击，包括歌单及榜单
     */
    public static final String SECOND_PAGE_MUSIC_LIST = "MusicListAll";

    /**
     * 播放详情
     */
    public static final String PATH_PLAY_DETAIL = "PLAY-DETAIL";

    /**
     * 播放详情的分享
     */
    public static final String PATH_PLAY_DETAIL_SHARE = "PLAY-DETAIL-SHARE";

    /**
     * 播放详情的下载按钮
     */
    public static final String PATH_PLAY_DETAIL_DOWNLOAD = "PLAY-DETAIL-DOWNLOAD";

    /**
     * 播放详情的播放模式
     */
    public static final String PATH_PLAY_DETAIL_REPEAT_MODE = "PLAY-DETAIL-REPEAT-MODE";

    /**
     * 点赞按钮打点
     */
    public static final String LOVE_IN = "LOVE-IN";

    /**
     * 在线列表打点
     */
    public static final String ONLINE_LIST = "ONLINE-LIST";

    /**
     * 在线搜索关键字
     */
    public static final String ONLINE_SEARCH_KEY = "ONLINE_SEARCH_KEY";

    /**
     * 分享通道打点
     */
    public static final String SHARE = "SHARE";
    /**
     * Share-channel value in the same hyphenated upper-case form as SHARE_WEIBO and SHARE_OTHER,
     * so a receiver that matches channels must use this exact spelling.
     */
    public static final String SHARE_FRIEND = "SHARE-FRIEND";
    /**
     * Each channel field holds a distinct string, so one equality test picks out exactly one
     * channel.
     */
    public static final String SHARE_WEIXIN = "SHARE-WEIXIN";

    /**
     * 微博分享
     */
    public static final String SHARE_WEIBO = "SHARE-WEIBO";

    /**
     * 其他应用分享
     */
    public static final String SHARE_OTHER = "SHARE-OTHER";
    /**
     * Starts with "SHARE-", as SHARE_PERSONAL_CENTER does, so startsWith("SHARE-") matches it; the
     * plain SHARE field ("SHARE") has no hyphen and fails that test.
     */
    public static final String SHARE_TOPIC = "SHARE-TOPIC";

    /**
     * 个人中心分享打点
     */
    public static final String SHARE_PERSONAL_CENTER = "SHARE-PERSONAL-CENTER";

    /**
     * Unlike its SHARE- neighbours, this value is lower case with an underscore, so neither a
     * "SHARE-" prefix test nor an upper-case match catches it; keep the literal exactly as
     * written, because any comparison uses these exact characters.
     */
    public static final String SHARE_RUN_HISTORY = "run_histroy";

    /**
     * 设置界面——定时退出
     */
    public static final String PATH_SETTING_AUTO_CLOSE = "TIMER-CLOSE";
    /**
     * 快捷访问打点
     */
    public static final String QUICK_ACTION = "HW-QUICK-ACTION";

    /**
     * 开屏渠道
     */
    public static final String CHANNEL_SPLASH = "Splash";

    /**
     * 推送渠道
     */
    public static final String CHANNEL_PHSH = "PUSH";

    /**
     * 我的账户图标
     */
    public static final String PATH_ACCOUNT_ICON = "ACCOUNT ICON";
    /**
     * Uses a different string from PATH_PLAY_DETAIL_SHARE, so shares from here and from the play
     * detail stay separate values.
     */
    public static final String PATH_ONLINE_SHARE_MUSIC = "SHARE-MUSIC";
    /**
     * Differs from both SONG_DOWNLOAD and PATH_PLAY_DETAIL_DOWNLOAD, so each download entry point
     * keeps its own value.
     */
    public static final String PATH_ONLINE_DOWNLOAD = "DOWNLOAD-ONLINE-MUSIC";
    /**
     * Not the same literal as SHARE_LYRIC ("lyric") below; this one is a hyphenated upper-case
     * path, and that one is a lower-case content-type word.
     */
    public static final String PATH_PLAY_SHARE_LYRIC = "PLAY-SHARE-LYRIC";

    /**
     * Pairs with DOWN_OFF. Both begin with "DOWN-", so a check must compare the whole string
     * rather than the prefix.
     */
    public static final String DOWN_ON = "DOWN-ON";

    /**
     * Counterpart of DOWN_ON; only the word after the hyphen differs.
     */
    public static final String DOWN_OFF = "DOWN-OFF";

    /**
     * 播放详情点击歌词下的在线搜歌词的打点
     */
    public static final String SEARCH_LYRIC_AND_COVER_FROM_TIP_VIEW = "SEARCH-LYRIC-AND-COVER-FROM-TIP-VIEW";

    /**
     * 歌词播放
     */
    public static final String PLAY_LYRIC_PLAY = "PLAY_LYRIC_PLAY";

    /**
     * 分享歌词背景自定义
     */
    public static final String PLAY_SHARE_LYRIC_CUST_PIC = "PLAY_SHARE_LYRIC_CUST_PIC";

    /**
     * 歌词显示界面搜索歌词
     */
    public static final String LYRIC_INFO_SEARCH_LYRIC = "LYRIC-INFO-SEARCH-LYRIC";

    /**
     * 歌曲下载
     */
    public static final String SONG_DOWNLOAD = "SONG-DOWNLOAD";

    /**
     * 高品质下载
     */
    public static final String SONG_DOWN_HQ = "SONG-DOWN-HIGH";

    /**
     * 普通品质下载
     */
    public static final String SONG_DOWN_NORMAL = "SONG-DOWN-NORMAL";

    /**
     * 无损品质下载
     */
    public static final String SONG_DOWN_LOSSLESS = "SONG-DOWN-LOSSLESS";

    /**
     * 歌曲收听
     */
    public static final String SONG_LISTEN = "SONG-LISTEN";

    /**
     * 分享内容类型
     */
    public static final String SHARE_LYRIC = "lyric";
    /**
     * Content-type value grouped with SHARE_LYRIC under the comment above; both are short
     * lower-case words, unlike the upper-case share channels.
     */
    public static final String SHARE_WEB_PAGE = "h5";

    /**
     * SING through AVATAR each hold their own field name as the value, so renaming a field leaves
     * the string unchanged unless the literal is edited too.
     */
    public static final String SING = "SING";

    public static final String SKIN = "SKIN";

    public static final String COLLECTION = "COLLECTION";

    public static final String DIR = "DIR";

    public static final String AVATAR = "AVATAR";


    /**
     * 我的页面我的收藏打点
     */
    public static final String MY_FAVORITE = "My_Favorite";

    /**
     * 我的页面收藏的专辑打点
     */
    public static final String MY_ALBUMS = "My_Albums";

    /**
     * 我的页面收藏的播放列表打点
     */
    public static final String MY_PLAYLISTS = "My_PlayLists";

    /**
     * 我的页面已保存的播放列表
     */
    public static final String MY_SAVED_PLAYLIST = "My_SavedPlayList";

    /**
     * 我的页面已保存的播放列表tab
     */
    public static final String MY_SAVED_PLAYLIST_TAB = "My_SavedPlayList_Tab";

    /**
     * 我的页面已创建的播放列表tab
     */
    public static final String MY_PLAYLISTS_TAB = "My_PlayLists_Tab";

    /**
     * 我的页面最近保存
     */
    public static final String MY_RECENTLY_SAVED = "My_Recently_Saved";

    /**
     * 我的页面收藏的艺人打点
     */
    public static final String MY_ARTIST = "My_Artist";

    /**
     * 我的页面我的下载打点
     */
    public static final String MY_DOWNLOADS = "My_DownLoads";

    /**
     * 我的页面本地歌曲打点
     */
    public static final String MY_LOCALSONG = "My_LocalSong";

    /**
     * 我的页面本地歌曲全部打点
     */
    public static final String MY_LOCALSONG_UPGRADE = "My_LocalSong_Upgrade";

    /**
     * 本地歌曲打点路径
     */
    public static final String LOCALSONG_UPGRADE = "LocalSong_Upgrade";

    /**
     * 本地歌曲推荐的目录类型
     */
    public static final String LOCAL_RECOMMEND_CATALOG_TYPE = "localsong";

    /**
     * 本地歌曲推荐栏目名
     */
    public static final String LOCAL_RECOMMEND_COLUMN_NAME = "My_LocalSong-Recommend";

    /**
     * 本地歌曲推荐所在根页面
     */
    public static final String LOCAL_RECOMMEND_ROOTPPAGE = "Profile";

    /**
     * 本地歌曲推荐栏目类型
     */
    public static final String LOCAL_RECOMMEND_COLUMN_TYPE = "library";

    /**
     * 我的页面点击最近播放打点
     */
    public static final String MY_RECENTPLAYED = "My_RecentPlayed";

    /**
     * 我的页面点击最近播放tab下的歌单打点
     */
    public static final String MY_RECENTPLAYED_PLAYLIST = "My_RecentPlayed_Playlist";

    /**
     * 我的页面点击最近播放tab下的专辑打点
     */
    public static final String MY_RECENTPLAYED_ALBUM = "My_RecentPlayed_Album";

    /**
     * 我的页面电台打点
     */
    public static final String MY_RADIO = "My_Radio";

    /**
     * 我的页面点击电台tab下的radio-subscription打点
     */
    public static final String MY_RADIO_COLUMN_SUBSCRIPTION = "My_Radio-Subscription";

    /**
     * 我的页面点击电台tab下的radio-history打点
     */
    public static final String MY_RADIO_COLUMN_HISTORY = "My_Radio-History";

    /**
     * 我的页面点击电台tab下的radio-purchase打点
     */
    public static final String MY_RADIO_COLUMN_PURCHASE = "My_Radio-Purchase";

    /**
     * 我的页面点击电台tab下的radio-local打点
     */
    public static final String MY_RADIO_COLUMN_LOCAL = "My_Radio-Local";

    /**
     * 我的页面点击电台tab下的my-radio-recommend打点
     */
    public static final String MY_RADIO_COLUMN_RECOMMEND = "My_Radio-Recommend";

    /**
     * 我的页面音乐工具箱打点
     */
    public static final String MY_MUSICTOOLBOX = "My_MusicToolBox";

    /**
     * 我的页面点击电台tab下的radio-campaign打点
     */
    public static final String MY_RADIO_COLUMN_CAMPAIGN = "My_Radio-Campaign";

    /**
     * 我的页面点击最近播放tab下的Hires打点
     */
    public static final String MY_RECENTPLAYED_HIRES = "My_RecentPlayed_Hires";

    /**
     * 我的页面用户等级
     */
    public static final String MY_USER_LEVEL = "my_china_user_level";

    /**
     * 我的页面点击最近播放tab下的歌曲打点
     */
    public static final String MY_RECENTPLAYED_SONG = "My_RecentPlayed_Song";

    /**
     * 我的页面点击最近播放tab下的艺人打点
     */
    public static final String MY_RECENTPLAYED_ARTIST = "My_RecentPlayed_Artist";

    /**
     * 我的页面关于打点
     */
    public static final String MY_ABOUT = "My_About";

    /**
     * 我的页面检查更新打点
     */
    public static final String MY_CHECKUPATE = "My_CheckUpate";

    /**
     * 我的页面意见反馈的打点
     */
    public static final String MY_FEEDBACK = "My_FeedBack";

    /**
     * 我的页面设置打点
     */
    public static final String MY_SETTINGS = "My_Settings";

    /**
     * 我的页面创建播放列表打点
     */
    public static final String MY_CREATEPLAYLIST = "My_CreatePlayList";

    /**
     * Every SETTINGS_ and SETTING_ field in this class has a value starting with "settings_",
     * which lets a startsWith("settings_") test select them all, SETTING_NATIVE_AD included.
     */
    public static final String SETTINGS_EXCLUSIVE = "settings_Exclusive";

    /**
     * 我的页面设置定时关闭打点
     */
    public static final String SETTINGS_TIMEING_SHUTDOWN = "settings_Timeing_Shutdown";

    /**
     * 我的页面设置付费歌曲缓存转下载打点
     */
    public static final String SETTINGS_CACHE_DOWNLOAD_PAY = "settings_Cache2download_pay";


    /**
     * 我的页面我喜欢打点
     */
    public static final String MY_LIKE = "My_Like";

    /**
     * 我的页面设置免费歌曲缓存转下载打点
     */
    public static final String SETTINGS_CACHE_DOWNLOAD_FREE = "settings_Cache2download_free";

    /**
     * 我的页面设置横屏开关打点
     */
    public static final String SETTINGS_LAND_SWITCH = "settings_Land_Switch";

    /**
     * 我的页面设置HMS控制打点
     */
    public static final String SETTINGS_HMS_CONTROL = "settings_Hms_Control";

    /**
     * 我的页面设置国别地区打点
     */
    public static final String SETTINGS_COUNTRY_REGION = "settings_Country_Region";

    /**
     * 我的页面设置清理占用空间打点
     */
    public static final String SETTINGS_CLEAN_OCCUPIED = "settings_Clean_Occupied";

    /**
     * 我的页面设置流量下载打点
     */
    public static final String SETTINGS_DOWNLOAD_USE_DATA = "settings_Download_Use_Data";

    /**
     * 我的页面设置播放流量打点
     */
    public static final String SETTINGS_PLAY_USE_DATA = "settings_Play_Use_Data";

    /**
     * 个人中心我的设置音视频过滤设置
     */
    public static final String SETTINGS_FILTER = "settings_Filter";

    /**
     * 我的页面设置默认播放音质打点
     */
    public static final String SETTINGS_DEFAULT_QUALITY = "settings_Default_Quality";

    /**
     * 我的页面设置默认下载音质打点
     */
    public static final String SETTINGS_DEFAULT_DOWNLOAD_QUALITY = "settings_Default_Download_Quality";

    /**
     * 我的页面设置耳机控制打点
     */
    public static final String SETTINGS_CONTROL_HEADSET = "settings_Control_Headset";

    /**
     * 我的页面设置存储优先级打点
     */
    public static final String SETTINGS_STORAGE_PRIORITY = "settings_Storage_Priority";

    /**
     * 我的页面设置智能睡眠打点
     */
    public static final String SETTINGS_SMART_SLEEP = "settings_Smart_Sleep";

    /**
     * 我的页面设置运动打点
     */
    public static final String SETTINGS_MOTION = "settings_Motion";

    /**
     * 我的页面设置下载歌词和封面打点
     */
    public static final String SETTINGS_DOWNLOAD_LYRIC_PICTURE = "settings_Download_Lyric_Picture";
    /**
     * The text after "settings_" is usually capitalised words joined by underscores, but
     * SETTINGS_ORDER_RECORD uses "settings_orderRecord", so the suffix cannot be derived from the
     * field name.
     */
    public static final String SETTINGS_MARKETING_ACTIVITIES = "settings_Marketing_Activities";

    /**
     * 我的页面设置管理会员打点
     */
    public static final String SETTINGS_MANAGE_VIP = "settings_Manage_Vip";

    /**
     * 我的页面设置接受推送通知打点
     */
    public static final String SETTINGS_RECEIVE_NOTIFICATION = "settings_Receive_Notification";

    /**
     * 我的页面打点登录与否
     */
    public static final String MY_LOGIN = "My_Login";

    /**
     * 我的页面获取个人头像昵称打点
     */
    public static final String MY_HEAD = "My_Head";

    /**
     * 我的页面获取个人头像昵称打点（非VIP）
     */
    public static final String MY_HEAD_NO_VIP = "My_Head_No_Vip";

    /**
     * 我的页面获取个人头像昵称打点（普通VIP）
     */
    public static final String MY_HEAD_NORMAL_VIP = "My_Head_Normal_Vip";

    /**
     * 我的页面获取个人头像昵称打点（超级VIP）
     */
    public static final String MY_HEAD_SUPER_VIP = "My_Head_Super_Vip";

    /**
     * 我的页面俱乐部中心打点
     */
    public static final String MY_CLUBCENTER = "My_ClubCenter";

    /**
     * 我的页面消息中心打点
     */
    public static final String MY_MESSAGE = "My_Message";

    /**
     * 我的页面我的购买点击打点
     */
    public static final String MY_BUY = "My_Buy";

    /**
     * 欠费后页面引导打点
     */
    public static final String PAY_OVERDUE_DIALOG = "pay_overdue_dialog";

    /**
     * 我的页面任务中心
     */
    public static final String MY_TASKCENTER = "My_TaskCenter";

    /**
     * 订购记录
     */
    public static final String SETTINGS_ORDER_RECORD = "settings_orderRecord";

    /**
     * 退出
     */
    public static final String SETTINGS_EXIT = "settings_Exit";

    /**
     * 推荐黑名单
     */
    public static final String SETTINGS_RECOM_BLACKLIST = "settings_Recom_Blacklist";

    /**
     * 广告
     */
    public static final String SETTING_NATIVE_AD = "settings_Native_Ad";

    /**
     * 杂志
     */
    public static final String SETTINGS_MAGAZINE = "settings_Magazine";

    /**
     * 在线服务
     */
    public static final String SETTINGS_ONLINE_SERVICE = "settings_Online_Service";

    /**
     * 音效
     */
    public static final String SETTINGS_SOUND_EFFECT = "settings_Sound_Effect";

    /**
     * 开启或关闭按钮
     */
    public static final String BTN_TYPE = "set";
    /**
     * Lower-case value, so a case-sensitive comparison with "ON" fails.
     */
    public static final String BTN_ON = "on";// 开启
    /**
     * Counterpart of BTN_ON; "on" and "off" share only the first letter, so compare the full
     * string.
     */
    public static final String BTN_OFF = "off";// 关闭

    /**
     * 自动检查更新
     */
    public static final String AUTO_CHECK = "autocheck";

    /**
     * 手动检查更新
     */
    public static final String MANUAL_CHECK = "manualcheck";

    /**
     * Mixed-case value, unlike the hyphenated upper-case paths; equals comparisons must keep this
     * exact casing.
     */
    public static final String ADD_SONG_TO_WATCH = "AddSongsToWear";

    /**
     * Lower-case single word, separate from ADD_SONG_TO_WATCH even though both field names mention
     * a watch.
     */
    public static final String HEALTH_WEAR_WATCH = "watch";

    /**
     * Contains a digit but is a String, so it is compared as text and never parsed as a number.
     */
    public static final String PAY_SONG = "PAY2_0";

    public static final String PURCHASED_SONG = "purchased_song";

    /**
     * Kept as a String, not an int: "26".equals(x) matches only that exact text, so " 26" or "026"
     * does not match, and an int 26 must be converted to text before comparing.
     */
    public static final String MARKET_CONTENT_TYPE = "26";

    /**
     * Another numeric-string content code, in the same style as SUB_RECOMMEND_CONTENT_TYPE ("20")
     * further down.
     */
    public static final String AD_CONTENT_TYPE = "27";

    /**
     * The literal "1" is also held by OPERATION_TYPE_SEE, LAUNCH_TYPE_NEW, PAY_METHOD_VCURR_PAY,
     * SIMILAR_SONG_COLUMN_TYPE and SHARE_FROM_PLAYER, so "1" stands for CARD_TYPE_VIP only where a
     * card type is expected.
     */
    public static final String CARD_TYPE_VIP = "1";

    /**
     * "2" is likewise shared with OPERATION_TYPE_USE and LAUNCH_TYPE_BACKGROUND.
     */
    public static final String CARD_TYPE_KT = "2";

    /**
     * The FORM_ fields are ints rather than strings. They are not sequential: their distinct
     * values are 1, 2, 3, 4, 7, 8, 9 and 13, and two of those values occur twice.
     */
    public static final int FORM_OPEN_ABILITY = 1;
    /**
     * Shares the value 3 with FORM_AUDIO_BOOK_DETAIL_PROMOTION, so an int 3 equals both. The two
     * cannot both appear as case labels in one switch, because Java rejects duplicate case
     * constants.
     */
    public static final int FORM_VOICE_ASSISTANT = 3;
    public static final int FORM_AUDIO_BOOK_DETAIL_PROMOTION = 3;
    /**
     * Declared after the fields holding 3 but holds 2; the order of declaration does not follow
     * the numbers.
     */
    public static final int FORM_FILE_BROWSER = 2;
    /**
     * Shares the value 4 with FORM_AUDIO_BOOK_PLAYER_PROMOTION, so an equality test against 4 is
     * true for either field.
     */
    public static final int FORM_HEADSET_BROADCAST = 4;
    public static final int FORM_HUMSEARCH_SHORT_CUT = 7;
    public static final int FORM_PUSH = 8;
    public static final int FORM_GLOBAL_SEARCH = 9;
    public static final int FORM_AUDIO_BOOK_PLAYER_PROMOTION = 4;
    /**
     * Largest FORM_ value here; the class places no bound on the range.
     */
    public static final int FORM_AUDIO_BOOK_SHORTCUT = 13;
    /**
     * 添加到播放列表
     */
    public static final String ADD_PLAYLIST = "ADD-PLAYLIST";

    /**
     * 播放页视频按钮
     */
    public static final String PLAYER_VIDEO_BUTTON = "PlayerVideoButton";

    /**
     * 视频详情相关推荐
     */
    public static final String VIDEO_DETAIL_RECOMMEND = "VideoDetailRecommend";

    /**
     * 播放页视频信息流
     */
    public static final String PLAYER_VIDEO_INFORMATION_FLOW = "PlayerVideoInformationFlow";

    /**
     * 播放详情专辑名称
     */
    public static final String PLAYER_VIEW_ALBUM = "PLAYER-VIEW-ALBUM";

    /**
     * 播放详情歌手名称
     */
    public static final String PLAYER_VIEW_SINGER = "PLAYER-VIEW-SINGER";

    /**
     * 操作类型：查看 / 使用
     */
    public static final String OPERATION_TYPE_SEE = "1";
    /**
     * Second operation type; with OPERATION_TYPE_SEE it forms the "1"/"2" pair named in the
     * comment above.
     */
    public static final String OPERATION_TYPE_USE = "2";

    /**
     * 启动类型-new
     */
    public static final String LAUNCH_TYPE_NEW = "1";

    /**
     * 启动类型-background
     */
    public static final String LAUNCH_TYPE_BACKGROUND = "2";

    /**
     * 虚拟币支付方式
     */
    public static final String PAY_METHOD_VCURR_PAY = "1";

    /**
     * 华为支付方式
     */
    public static final String PAY_METHOD_HW_PAY = "0";

    /**
     * KT
     */
    public static final String CP_KT = "kting";

    /**
     * ESG
     */
    public static final String CP_ESG = "esg";

    /**
     * QT
     */
    public static final String CP_QT = "qtfm";

    /**
     * UT
     */
    public static final String CP_UT = "ut";

    /**
     * sina
     */
    public static final String CP_SINA = "sina";

    /**
     * huawei
     */
    public static final String CP_HW_AUDIOBOOK = "hwaudiobook";

    /**
     * hms
     */
    public static final String CP_HMS = "HMS";

    /**
     * Upper-case "UT". String.equals is case-sensitive, so this does not equal AT_AD or CP_UT,
     * which both hold "ut".
     */
    public static final String AD_UT = "UT";

    /**
     * Same text as CP_UT, so an equality test cannot tell which of those two fields a "ut" came
     * from.
     */
    public static final String AT_AD = "ut";

    /**
     * Lower-case action-type word, in the same style as ENTER_ACTION_TYPE below.
     */
    public static final String AT_ACTION_TYPE = "at";

    /**
     * h5页面进入行为类型
     */
    public static final String ENTER_ACTION_TYPE = "enter";

    /**
     * H5上传图片行为类型
     */
    public static final String H5_TOPIC_PIC_UPLOAD = "uploadTopicFile";
    /**
     * GRACENOTE
     */
    public static final String CP_GRACENOTE = "gracenote";

    /**
     * 华为帐号授权
     */
    public static final String CP_HWID_AUTH = "HwId_auth";

    /**
     * Lower-case value; MY_RECENTPLAYED_HIRES uses the separate string "My_RecentPlayed_Hires".
     */
    public static final String HIRES = "hires";

    /**
     * The value "feed" is not a form of the field name, so search for the literal rather than the
     * name when tracing it.
     */
    public static final String HW_AD = "feed";

    /**
     * 哼唱搜索历史
     */
    public static final String HUM_SEARCH_HISTORY = "hum_search_history";

    /**
     * 成功
     */
    public static final String SUCCESS = "SUCCESS";

    /**
     * 失败
     */
    public static final String FAILED = "FAILED";

    /**
     * 未知
     */
    public static final String UNKNOWN = "UNKNOWN";

    /**
     * The four LAUNCH_ ints are distinct from each other (14, 2, 1, 15) but are declared out of
     * order. They share numbers with FORM_ fields: FORM_OPEN_ABILITY is also 1 and
     * FORM_FILE_BROWSER is also 2, so only the field in use gives an int its meaning.
     */
    public static final int LAUNCH_APP_ONLINE_ONESHOT = 14;

    public static final int LAUNCH_APP = 2;

    public static final int LAUNCH_PLAYBACK = 1;

    /**
     * Sits next to LAUNCH_APP_ONLINE_ONESHOT's 14, and together they are the two highest LAUNCH_
     * values.
     */
    public static final int LAUNCH_APP_PARTY = 15;

    /**
     * 快捷方式播放
     */
    public static final String SHORTCUT_PLAY = "SHORTCUT_PLAY";

    /**
     * 快捷方式最近播放
     */
    public static final String SHORTCUT_RECENT_PLAY = "SHORTCUT_RECENT_PLAY";

    /**
     * 快捷方式搜索
     */
    public static final String SHORTCUT_SEARCH = "SHORTCUT_SEARCH";

    /**
     * 快捷方式哼唱搜索
     */
    public static final String SHORTCUT_HUM_SEARCH = "SHORTCUT_HUMSEARCH";

    /**
     * 从快捷方式启动哼唱搜索
     */
    public static final String START_HUMSEARCH_FROM_SHORTCUT = "START-HUMSEARCH-FROM-SHORTCUT";

    /**
     * camelCase value, a different style again from the hyphenated and underscored keys.
     */
    public static final String PLAY_LIST_CREATE_TIME = "playlistCreateTime";

    /**
     * Holds lower-case "splash", while CHANNEL_SPLASH holds "Splash", so equals treats the two as
     * different strings.
     */
    public static final String SPLASH = "splash";
    /**
     * Lower-case "magazine"; SETTINGS_MAGAZINE is the separate "settings_Magazine".
     */
    public static final String MAGAZINE = "magazine";
    /**
     * The SHORTCUT_AUDIO_BOOK group mixes full keys such as "audiobook_shortcut" and
     * "audiobook_app" with short words such as "pop", "long", "js" and "search".
     */
    public static final String SHORTCUT_AUDIO_BOOK = "audiobook_shortcut";
    public static final String SHORTCUT_AUDIO_BOOK_POP = "pop";
    public static final String SHORTCUT_AUDIO_BOOK_APP = "audiobook_app";
    public static final String SHORTCUT_AUDIO_BOOK_LONG = "long";
    public static final String SHORTCUT_AUDIO_BOOK_MY_RADIO = "myradio";
    public static final String SHORTCUT_AUDIO_BOOK_JS = "js";
    /**
     * Holds "search", the same text as SEARCH below, so the two fields are equal under
     * String.equals.
     */
    public static final String SHORTCUT_AUDIO_BOOK_APP_SEARCH = "search";
    /**
     * Begins with the same "search" text as SHORTCUT_AUDIO_BOOK_APP_SEARCH, so
     * startsWith("search") matches both.
     */
    public static final String SHORTCUT_AUDIO_BOOK_APP_SEARCH_HEAD = "search_head";
    /**
     * Hyphenated upper case like KT_RADIO_BUY, unlike the lower-case audiobook entries above.
     */
    public static final String AUDIOBOOK_PROM_BUY = "AUDIOBOOK-PROM";
    public static final String KT_RADIO_BUY = "KT-RADIO-BUY";


    /**
     * These three values are Pascal case, unlike hyphenated keys such as "ADD-PLAYLIST".
     */
    public static final String AI_MODE_SONG = "AIMode";
    public static final String SIMILAR_AI_SONG = "PlayerPlaylistSimilarSong";
    public static final String ARTIST_OTHER_ALBUM = "ArtistOtherAlbum";

    /**
     * 内容类型
     */
    public static final String ALBUM = "album";
    /**
     * Lower-case content types must be compared exactly; for example, CHART holds the plural
     * "charts".
     */
    public static final String ARTIST = "artist";
    public static final String CHART = "charts";
    public static final String PLAYLIST = "playlist";
    /**
     * Joins two words with an underscore, so it never equals PLAYLIST even though it starts with
     * PLAYLIST's text; startsWith("playlist") matches both.
     */
    public static final String PLAYLIST_CATORY = "playlist_category";
    /**
     * Same "library" text as LOCAL_RECOMMEND_COLUMN_TYPE, so the two fields are equal strings.
     */
    public static final String LIBRARY = "library";
    /**
     * Pascal-case "SubRecommend", while the code beside it is the numeric string "20".
     */
    public static final String SUB_RECOMMEND = "SubRecommend";
    public static final String SUB_RECOMMEND_CONTENT_TYPE = "20";

    /**
     * 条目类型
     */
    public static final String ITEM = "item";
    /**
     * LOCAL_SONG contains SONG's text ("song") but is a different string, so only a contains or
     * endsWith test would match both.
     */
    public static final String SONG = "song";
    public static final String RADIO = "radio";
    public static final String LOCAL_SONG = "local_song";
    public static final String PLAYER = "player";

    /**
     * columnType
     */
    public static final String MY = "my";
    /**
     * Lower-case column-type words like MY; INBOX shares its text with no other field here.
     */
    public static final String INBOX = "inbox";
    public static final String SEARCH = "search";

    /**
     * 相似歌曲组件打点界面名称
     */
    public static final String SIMILAR_RADIO = "相关推荐";
    /**
     * These two values are Chinese text, so their literals are non-ASCII, and they come out right
     * only if the compiler reads the source file in its actual encoding.
     */
    public static final String SIMILAR_SONG = "相似歌曲";

    /**
     * String "1", the same text as SHARE_FROM_PLAYER and CARD_TYPE_VIP, so its meaning depends on
     * the field used.
     */
    public static final String SIMILAR_SONG_COLUMN_TYPE = "1";
    /**
     * Short lower-case tab words "more" and "info", matched exactly by String.equals.
     */
    public static final String SIMILAR_SONG_PLAY_TAB_NAME = "more";
    public static final String SIMILAR_SONG_INFO_TAB_NAME = "info";

    /**
     * H5模板类型
     */
    public static final String H5_TYPE = "H5";

    /**
     * 从播放页分享
     */
    public static final String SHARE_FROM_PLAYER = "1";
}
