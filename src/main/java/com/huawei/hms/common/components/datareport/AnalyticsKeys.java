/*
 * Holds the string and int constants used as keys, event codes and code values in analytics
 * reports, grouped into five nested interfaces. KEYS holds field names and their values. OP holds
 * K-prefixed event codes. OM holds OM-prefixed event codes together with their own field names and
 * labels. MiniPlayKey holds mini-player and timer action names, and PlayFromKey holds play-source
 * keys and codes. No code runs here, and every field is an implicit public static final constant,
 * so Java inlines each value into the classes that read it, and a changed value reaches them only
 * when they are recompiled.
 */
package com.huawei.hms.common.components.datareport;

public final class AnalyticsKeys {

    /**
     * Field names and field values share this one interface, and some values repeat: ID and
     * CONTENT_ID are both "id", NAME and CONTENT_NAME are both "name", and ACTION_TYPE and
     * ACTIONTYPE are both "actionType", so in a string-keyed map these pairs fill one entry, not
     * two.
     */
    public interface KEYS{
        String KEY_DELAY = "delay";
        String START_HUMSEARCH_FROM_SHORTCUT = "START-HUMSEARCH-FROM-SHORTCUT";
        String CONTENTTYPE = "CONTENTTYPE";
        String HAVERESULT = "HAVERESULT";
        String SCROLLING_HOTWORDS = "SCROLLING-HOTWORDS";
        String USERINPUT = "USERINPUT";
        String PLAYLISTID = "PLAYLISTID";
        /**
         * Keys compare case-sensitively, so this and PLAYLISTID are two distinct keys; the same
         * holds for SEARCH ("Search") against NORMAL_SEARCH ("SEARCH"), and TRACEID ("traceID")
         * against OM.TRACE_ID ("traceid").
         */
        String PLAYLISTID_LOWER_CASE = "playlistId";
        String ASSOCIATIONKEY = "ASSOCIATIONKEY";
        /**
         * Short numeric strings are reused across groups: "1" is also INFOFLOW_CATEGORY_SONG,
         * FROM_MINIPLAY and SHARE_FROM_PLAYER, so a value only has meaning together with the key
         * it is reported under.
         */
        String CAMP_SHOW = "1";
        String CAMP_PREFIX = "camp_";
        String INFOFLOW_CLICK_SIMILAR = "similar";
        String INFOFLOW_CATEGORY_SONG = "1";
        String INFOFLOW_CATEGORY = " category";
        String INFOFLOW_ENTER = "enter";
        // mv播放
        String MV = "mv";
        String PLAYER_LYRIC = "player_lyric";
        // weblive
        String WEBCAST = "webcast";
        String WEBCAST_TYPE = "show";
        String WEBCAST_SHOW = "webcastShow";
        String WEBCAST_CLICK = "webcastClick";
        String DRM = "drm";

        String CLICKTYPE = "CLICKTYPE";

        /**
         * 键值来源类型标识
         */
        String FROM_MINIPLAY = "1";
        /**
         * The numeric source codes here match PlayFromKey by value: "1", "2", "3", "4" and "6"
         * appear there under matching names, FROM_CONTENT "8" equals FROM_CONTENT_CLICK and
         * HUNSEARCH "5" equals FROM_HUM. FROM_NEGATIVE_SCREEN and HW_QUICK_ACTION are words, so
         * Integer.parseInt on this field throws NumberFormatException for them.
         */
        String FROM_NOTIFICATION_BAR = "2";
        String FROM_WIDGET = "6";
        String FROM_H5 = "3";
        String FROM_HEADSET = "4";
        String FROM_NEGATIVE_SCREEN = "FROM-NEGATIVE-SCREEN";
        String HW_QUICK_ACTION = "HW-QUICK-ACTION";
        /**
         * "9" is also PlayFromKey.FROM_ONE_SHOT, so the two cannot be told apart by value when
         * reported under the same key.
         */
        String FROM_FILE_MANAGER = "9";
        String FROM_CONTENT = "8";

        int OVERSEAS_POSTION = 8;

        String FROM = "from";
        String NETWORKTYPE = "netWorkType";

        String ID = "id";
        String NAME = "name";
        String NEED_BACK = "needback";
        String STATUS = "status";
        String OWNERID = "ownerid";
        String PATH = "path";
        String POSITION = "position";
        // SearchResult
        String SEARCH = "Search";
        String SEARCH_EMPTY = "EMPTY";
        String SEARCH_START = "starts";
        String SEARCH_END = "endts";
        /**
         * search part
         */
        String NORMAL_SEARCH = "SEARCH";
        String HUM_SEARCH = "SING";
        String SEARCH_HIVOIC = "SEARCH-HIVOIC";
        String DIVIDE = "#";
        String HUNSEARCH = "5";
        String SEARCH_ASSOCIATION = "SEARCH-ASSOCIATION";
        String SEARCH_HISTORY = "SEARCH-HISTORY";
        String SEARCH_HOTKEY = "SEARCH-HOTKEY";
        String IS_PAY = "IS-PAY";
        String IS_PAY_FREE = "FREE";
        String IS_PAY_PAY = "PAY";
        /**
         * The IS_PAY_ values run FREE, PAY, then PAY2.0 up to PAY6.0, five numbered tiers in steps
         * of one.
         */
        String IS_PAY_PAY20 = "PAY2.0";
        String IS_PAY_PAY30 = "PAY3.0";
        String IS_PAY_PAY40 = "PAY4.0";
        String IS_PAY_PAY50 = "PAY5.0";
        String IS_PAY_PAY60 = "PAY6.0";
        String SEARCH_ADDTOPLAYLIST = "SEARCH-ADDTOPLAYLIST";
        String NO_COPYRIGHT_DIALOG = "NO-COPYRIGHT-DIALOG";
        String ARTIST_SEARCH = "ARTIST_SEARCH";
        String SEARCH_AI = "SEARCH-HIAI";
        String SEARCH_TYPE = "searchType";
        String ONLINE = "ONLINE";
        String LOCALSONG = "localsong";
        /**
         * Four play quality labels here pair in count with the four int PLAYING_QUALITY levels
         * below.
         */
        String PLAYQUALITYFLUENT = "PLAY-QUALITY-FLUENT";
        String PLAYQUALITYNORMAL = "PLAY-QUALITY-NORMAL";
        String PLAYQUALITYHIGH = "PLAY-QUALITY-HIGH";
        String PLAYQUALITYLOSSLESS = "PLAY-QUALITY-LOSSLESS";
        String LOGO_TYPE = "logoType";
        // PALY-PLAYLIST
        String SONG_NAME = "SONG-NAME";
        String SONG_ID = "SONG-ID";
        String PORTAL = "portal";
        /**
         * userinfo
         */
        String QUERY_REAL_NAME = "queryRealName";
        String STYLE_TYPE = "styleType";
        String TYPE = "TYPE";

        /**
         * 下载
         */
        String DOWNLOAD = "download";

        String PVER = "pver";

        /**
         * Special
         */
        String MAGAZINE = "magazine";
        /**
         * The key written is "portrayImage", whatever the constant name suggests, so that is the
         * text to look for in report payloads.
         */
        String MAGAZINE_ID = "portrayImage";
        String BTN_NAME = "BTN-NAME";
        String BTN_TYPE = "BTN-TYPE";

        String INFOFLOW_CONTENT_TYPE = "contentType";
        String INFOFLOW_CONTENT_AD = "contentId";
        String INFOFLOW_CLICK_AD = "ad";
        String INFOFLOW_CLICK_COMMENT = "comment";
        String INFOFLOW_CLICK_PLAYLIST = "playlist";
        String INFOFLOW_CLICK_INNERAD = "innerad";
        String INFOFLOW_CLICK = "click";
        String INFOFLOW_CATEGORY_AUDIOBOOK = "20";

        /**
         * 会员
         */
        String OFFLINE_GUIDE = "offlineGuide";

        String MUSICLIST = "musiclist";
        String USER_MUSICLIST = "usermusiclist";
        String STREAMING = "streaming";
        String SONGID = "SONGID";
        String SINGERID = "SINGERID";
        String RADIO = "radio";
        String DOWNLOADED = "DOWNLOADED";
        /**
         * 用户偏好设置
         */
        String PREFERENCE = "preference";
        String MODIFYPREFERENCE = "modifyPreference";
        String ARTIST = "artist";
        String STATUS_ON = "on";
        String STATUS_OFF = "off";
        String PLAYLIST = "playlist";
        String CHANNEL_ID = "channelid";

        String SUBSCTIPTION = "subscription";

        /**
         * splash start source
         */
        String CHANNEL_FROM_SPLASH = "2";
        String CHANNEL_FROM_PUSH = "3";

        String LOCATION = "location";
        String CONTENT_ID = "id";
        String CONTENT_NAME = "name";
        String CONTENT_TYPE = "type";
        String PAGE_NUMBER = "pageNumber";
        String OFFSET = "offSet";
        String DISLIKE_FLAG = "dislikeFlag";
        String RESULT = "result";

        /**
         * The download labels add SONG-DOWN-HIRES, a fifth step beyond the four play quality
         * labels above.
         */
        String SONGDOWNFLUENT = "SONG-DOWN-FLUENT";
        String SONGDOWNNORMAL = "SONG-DOWN-NORMAL";
        String SONGDOWNHIGH = "SONG-DOWN-HIGH";
        String SONGDOWNLOSSLESS = "SONG-DOWN-LOSSLESS";
        String SONGDOWNHIRES = "SONG-DOWN-HIRES";
        String DOWNLOAD_CHANNEL = "channel";// 下载渠道
        String SHARETO = "SHARETO";
        String SHARETOOTHER = "SHARE-OTHER";
        String SHARETOFACEBOOK = "SHARE-FACEBOOK";
        String SHARETOTWTER = "SHARE-TWTER";
        String SHARE_FROM_PLAYER = "1";
        String SHARE_FROM_MENU = "2";
        String SHARE_FROM_DETAILPAGE = "3";

        /**
         * 播放音质
         */
        int PLAYING_QUALITY_FLUENT = 0;
        /**
         * The levels run 0 to 3 with no gaps, so a level can index a four-element array directly.
         */
        int PLAYING_QUALITY_STANDARD = 1;

        int PLAYING_QUALITY_HQ = 2;
        int PLAYING_QUALITY_SQ = 3;
        /**
         * 广告
         */
        String AD_FROM_TYPE_HUAWEI = "huawei";
        String AD_FROM_TYPE_QQ = "qq";
        String CONTENT_TYPE_AD = "27";
        /**
         * The OPTTYPE_ values are ints 1 to 3, while EXPOSE_AD_SUCCESS and EXPOSE_AD_FAIL are
         * strings "1" and "2"; equals between an Integer and a String is always false, so the two
         * sets do not compare even where the digits match.
         */
        int OPTTYPE_LOAD_AD = 1;
        int OPTTYPE_ON_AD_LOADED = 2;
        int OPTTYPE_ON_AD_FAILED_TO_LOAD = 3;
        String EXPOSE_AD_SUCCESS = "1";
        String EXPOSE_AD_FAIL = "2";
        String OUTER_CODE = "outerCode";
        String OUTER_CODE_TYPE = "outerCodeType";
        String HAS_PIC = "hasPic";
        String AD_TYPE = "adType";
        String SAVE_PIC = "savePic";
        /**
         * 推送
         */
        String PUSH_ID = "pushId";
        String TRANSFER_RESULT = "transferResult";
        String PUSH_TYPE = "pushType";
        String PUSH_OPT_TYPE = "optType";

        String PLAYTIME = "PLAYTIME";
        String REALPLAYTIME = "REALPLAYTIME";

        String ALBUM = "album";

        String JSONARRAY = "jsonArray";

        /**
         * CLKRESULT
         */
        String CLKRESULTID = "CLKRESULTID";
        String CLKRESULTTYPE = "CLKRESULTTYPE";
        String CLKRESULTINDEX = "CLKRESULTINDEX";
        String CLKUITYPE = "CLKUITYPE";
        String SONGNAME = "SONGNAME";
        String SINGER = "SINGER";
        String CONTENT = "CONTENT";
        String SONGTYPE = "SONG-TYPE";
        String CHART = "charts";
        /**
         * fromWhat 和 fromContent 字段上报
         */
        String SUB_FROM_WHAT = "fromWhat";
        String SUB_FROM_CONTENT = "fromContent";

        String ONOFF = "ON-OFF";
        String REASON = "reason";

        String FEEDBACK_INIT = "feedbackInit";
        String ACTION_TYPE = "actionType";
        String ACTIONTYPE = "actionType";
        String ACTION = "ACTION";

        String BTN_CONTENT = "BTN-CONTENT";

        String ERROR_CODE = "errorcode";

        String EVENT_ID_ALL = "event_id_all";

        String OWNERNAME = "ownerName";
        String CATALOGTYPE = "CATALOGTYPE";
        String RESULTCODE = "resultCode";

        /**
         * Same text as PlayFromKey.PLAY_FROM_WHERE, so either constant writes the same key.
         */
        String FROM_WHERE = "FromWhere";

        String SONG = "song";
        String ROOTPAGE = "rootPage";
        String STYLE = "style";
        String URL = "url";
        String PLAYLISTNAME = "PLAYLISTNAME";
        String PARENTTYPE = "PARENTTYPE";// 所在模版类型

        String REAL_NAME_VERIFY = "realNameVerify";// 实名认证
        String INFOFLOW_CLICK_OTHER_BOOK = "otherBook";// 查看其他课

        String CONTENT_RIGHTS_INFO = "contentRightsInfo";
        String ITEM_BEAN = "itemBean";
        String REPORT_BEAN = "reportBean";

        String FUNCTION_NAME = "functionName";

        String COLUMN_TYPE = "columnType";
        String COLUMN_NAME = "columnName";
        String SECOND_COLUMN_TYPE = "secondColumnType";
        String SECOND_COLUMN_NAME = "secondColumnName";

        String TRACEID = "traceID";
        String PARAMS = "params";

        /**
         * TRANCEID stays a key of its own, separate from TRACEID and OM.TRACE_ID in both spelling
         * and case.
         */
        String TRANCEID = "TRANCEID";
        String RESULTTYPE = "RESULTTYPE";

        /**
        * 根算法索引和行业专区取值
        */
        String ROOT_ALGID = "rootAlgId";
        String R_TRACEID = "rTraceId";
        String SUB_ALG_ID = "subAlgId";

        String SECOND_PAGE = "secondPage";
        String SECOND_POSITION = "secondPosition";
        String SECOND_COLUMN_TAB_NAME = "secondColumnTabName";
        String COLUMN_TAB_NAME = "columnTabName";
        String SECOND_ID = "secondId";
        String SECOND_NAME = "secondName";
        String SECOND_COLUMN_LOCATION = "secondColumnLocation";
        String COLUMN_LOCATION = "columnLocation";

        String EVENT_TYPE = "event_type";

        String SONGOWNER = "songOwner";

        String AD_SHOW = "adShow";
        String AD_CLICK = "adClick";


        /**
         * OPER_TYPE ("operType") differs from OM.OP_TYPE ("optype") and from PUSH_OPT_TYPE
         * ("optType"), so these three are three separate keys.
         */
        String OP_TYPE_SCAN = "scan";
        String OP_TYPE_PAGE_LOAD = "pageload";
        String OP_TYPE_SYNC = "sync";
        String OP_SOURCE = "opSource";
        String OPER_TYPE = "operType";

    }

    /**
     * Event codes here are not all unique: K101 is both LAUNCH_APP and START, K007 both SEARCH and
     * SEARCH_ACTION, K022 both SHARE and ONLINE_SHARE, and K087 both RUN_PLAYLIST and
     * ONLINE_RUN_PLAYLIST, so a receiver cannot tell which constant a report used.
     */
    public interface OP {

        String LAUNCH_APP = "K101";//启动app
        String SEARCH = "K007";
        String SHARE = "K022";
        String START_END = "K021";
        String DOWNLOAD_PICLRC_SWITCH = "K001";
        String FILTER_TIME = "K003";
        String SLEEP_TIME = "K002";

        String KEY_PLAY = "K037";
        String RUN_PLAYLIST = "K087";
        String ONLINE_RUN_PLAYLIST = "K087";
        String PLAY_MODEL = "K014";
        String LIST_SHARE = "K018";
        String PATH_HUM_SEARCH = "K065";
        String PATH_PLAY_SHARELYRIC = "K048";
        String PATH_PLAY_DETAIL = "K045";
        String PATH_MY_MUSIC = "K046";
        String ONLINE_SHARE = "K022";
        String ONLINE_OPEN_SEARCH = "K071";
        String SEARCH_LYRIC = "K061";
        String SETTING_ACTION = "K044";
        String SEARCH_ACTION = "K007";
        String PATH_REGISTER_FROM_MY_MUSIC = "K038";
        String PATH_REGISTER_FROM_ONLINE_MUSIC = "K039";
        String COUPON = "K105";

        String SONG_DOWNLOAD = "K074";
        String SONG_DOWNLOAD_VIP = "K072";

        String MV = "K075";

        /**
         * DOWN_LOAD and SONG_DOWNLOAD share K074, while SONG_DOWNLOAD_VIP has a code of its own,
         * K072.
         */
        String DOWN_LOAD = "K074";

        String LIST_LOVE = "K019";
        String COLLECTION = "K099";// 电台/专辑收藏

        String SYNC_WEAR_SONG = "K089";
        /**
         * OM_VERSION is a version string rather than a K code, and it has the same value as
         * OM.OM_VERSION.
         */
        String OM_VERSION = "1.0";
        String HUAWEI_MEMBERSHIP = "K090";
        String MUSIC_MEMBERSHIP = "K091";// 会员
        /**
         * LOGIN reuses K091 from MUSIC_MEMBERSHIP, so both constants produce one event code.
         */
        String LOGIN = "K091";// 登录
        String KT_PAGE_BROWSE = "K096";// 虾米付费浏览
        String KT_SECOND_PAGE = "K097";// 虾米二级目录
        String PUSH_MSG = "K098";// push
        String POP_CLICK = "K106";// PopupView监控点

        String USER_COIN = "K077";
        String VIP_INFO = "K076";
        String VIP_FROM = "K078";

        String ACTIVITY_ENTRANCE = "K079";// 入口
        String ENTER_COMMENT = "K215";

        String BTN_CLICK = "K102";

        String EXPOSURE = "K111";
        String SEARCH_SELECTED = "K226";

        String L2_MENU_CLICK = "K301";

        String HEALTH_WEAR = "K239";
        String TIME_USE = "K224";
        String KT_BUY = "K095";// 虾米付费

        String RADIO_SUBSCRIPTION = "K093";// 关注


        String KEY_SHOW_PLAY = "K210";
        String KEY_MEDIA_CLICK = "K211";

        String KEY_PLAY_FROM = "K220";
        String KEY_EXCLUSIVE_RECOMMEND = "K217";
        String KEY_EXCLUSIVE_RECOMMEND_APPEAR = "K232";
        String SETTING = "K213";
        String KEY_MINI_PLAY = "K214";
        String ADD_TO_PLAYLIST = "K212";

        String SEARCH_RESULT = "K109";

        String SPLASH_AD = "K222";

        String INFORMATION_FLOW = "K225";

        String RC_UBCATALOG_TYPE = "K073";

        String MESSAGE = "K104";

        String TAB = "K200";

        String RECENT_PLAY_CLICK = "K204";
        String BANNER_CLICK = "K205";
        String BANNER_EXPOSURE = "K206";
        String L1_CLICK = "K201";

        String LIBRARY_CLICK = "K209";
        String ENTER_ALBUM = "K208";
        /**
         * ENTER_CHART and ENTER_MAGAZINE reuse K210 and K211 from KEY_SHOW_PLAY and
         * KEY_MEDIA_CLICK above.
         */
        String ENTER_CHART = "K210";
        String ENTER_MAGAZINE = "K211";
        String ENTER_RADIO_PAGE = "K234";

        String NO_COPYRIGHT_SONG = "K238";
        String LYRIC_MATCH = "K237";
        String COLUMN_CONTENT_CLICK_EXBEHAVIOR = "K236";
        String PLAY_MUSIC = "K023";

        String OPT_MUSIC_LIST_AND_ALBUM = "K223";

        String SILENCE_AD = "K233";
        String SHOW_SEARCH_RESULT = "K235";

        String SCHEMA_FORM = "K229";

        String ROAM = "K060";

        String START = "K101";//启动app
        String KEY_START_PLAY = "K302";
        String SINGLE_AUDIO_PAY_DIALOG = "K303";
        String SINGLE_AUDIO_PAY = "K304";


        String AD_EXPOSURE = "K083";
        String AD_CLICK = "K084";
        String AD_EMPTY = "K085";

        String AD_PLAY = "K231";

        /**
         * Same code K233 as SILENCE_AD.
         */
        String AD_SILENT_PERIOD = "K233";


    }

    /**
     * Event codes (OM-prefixed, in a 100s range and a 200s range) sit in one flat namespace with
     * field names and value labels such as LOGIN_STATE or OM_TYPE_PLAY.
     */
    public interface OM {
        String TYPE_DOWNLOAD = "download";
        String TYPE_OFF_LINE_PLAY = "offlinePlay";

        String PLAY_DOWNLOAD = "OM102";
        String AD = "OM104";
        String LOGIN_KEY = "OM100";
        String OM_PAY_KEY = "OM105";
        String UPDATE = "OM103";
        String OM_GET_GATALOG_AND_PLAYLIST = "OM101";
        String SEARCH_RESULT_DELAY = "OM106";
        String OM_VERSION = "1.0";


        String LOGIN_STATE = "loginstate";
        String VIP_STATE = "vipstate";
        String TRACE_ID = "traceid";
        /**
         * DOWNLOAD, TYPE_DOWNLOAD and OM_OPERATION_DOWNLOAD all equal "download", as does
         * KEYS.DOWNLOAD, so swapping one for another changes nothing in a report.
         */
        String DOWNLOAD = "download";
        String DURATION = "duration";
        String OP_TYPE = "optype";
        String ID_COUNT = "idCount";
        String ARRIVAL_IDS = "arrivalIds";
        String SILENCE_IDS = "silenceIds";

        String SONG = "song";
        String PIC = "pic";

        String OM_AD_H5 = "H5";

        String LYRIC_SEARCH = "OM213";
        String CDN_DETAIL = "OM207";
        String OM_SEARCH_DURATION = "OM115";

        String OM_LYRIC_INFO = "OM211";

        String OM_DNKEEPER_INFO = "OM209";
        String OM_REALNAME = "OM107";

        String OM_PIC_URL = "OM212";

        String PAY = "OM203";

        String REQUEST_DELAY = "OM205";
        String PAGELOAD_DELAY = "OM206";
        String CAMPAIGN_DIALOG_INFO = "OM208";

        String OM_TYPE_LYRIC = "lyric";
        String OM_TYPE_PLAY = "play";

        String OM_OPERATION_GETURL = "geturl";
        String OM_OPERATION_DOWNLOAD_CAN_PLAY = "downloadcanplay";
        String OM_OPERATION_DOWNLOAD = "download";
        String OM_OPERATION_SELECT = "select";
        String OM_STARTPLAY = "startplay";

        String OM_CRASH = "OM108";
        String OM_LOCAL_PLAY = "OM109";
        String OM_APP_PERFORMANCE = "OM110";
        String OM_DATABASE = "OM111";
        /**
         * These are the one-character strings "1" and "2", declared next to OM_DATAPARSE (OM112);
         * they are not OM codes themselves.
         */
        String OM_DATAPARSE_CATALOG_EXCEPTION = "1";
        String OM_DATAPARSE_PARAM_EXCEPTION = "2";
        String OM_DATAPARSE = "OM112";
        String OM_USERDATA = "OM113";
        String OM_GRACENOTE = "OM114";

        String PAGE_TYPE = "pageType";
    }


    /**
     * The mini-player names are lowercase with underscores, while the timer names below mix case
     * and use hyphens; COLUMN_NAME equals KEYS.COLUMN_NAME.
     */
    public interface MiniPlayKey {
        String MINI_RADIO_FAVORITE = "mini_radio_favorite";
        String MINI_START = "mini_start";
        String MINI_STOP = "mini_stop";
        String MINI_PLAYLIST = "mini_playlist";
        String MINI_REPEAT_PLAY = "mini_repeatplay";
        String MINI_NEXT = "mini_next";
        String MINI_SLIDE_LEFT = "mini_slide_left";
        String MINI_SLIDE_RIGHT = "mini_slide_right";
        /**
         * Each TIME_ string ends in a hyphen, and each CUSTOM one is its plain one plus "custom-",
         * as in "timing-" and "timing-custom-", so startsWith on a plain key also matches its
         * custom key; test the custom one first when the two must be told apart.
         */
        String TIME_SETTING = "settings_Timeing_Shutdown-";
        String TIME_CUSTOM_SETTING = "settings_Timeing_Shutdown-custom-";//点击 shutdown 页面的忘带右下角的 custom
        String TIME_SLIDING_MENU = "timing-";
        String TIME_CUSTOM_SLIDING_MENU = "timing-custom-";
        String TIME_SONG = "song_detail_timetoclose-";
        String TIME_CUSTOM_SONG = "song_detail_timetoclose-custom-";
        String COLUMN_NAME = "columnName";
    }

    /**
     * Several keys here equal KEYS ones: PLAY_TYPE is "type" like CONTENT_TYPE, SONG_ID is "id",
     * SONG_NAME is "name" and PLAY_FROM_WHERE is "FromWhere", so they fill the same payload slots.
     */
    public interface PlayFromKey {
        String PLAY_TYPE = "type";
        String PLAY_FROM_WHERE = "FromWhere";
        String ONE_PLAY_SHORT_CUT = "shortCut";
        String ONE_PLAY_SHORT_CUT_RECENTPLAY = "shortCutRecentPlay";
        String AUDIO_BOOK_AUTO_PLAY = "audioBookAutoPlay";
        String SONG_ID = "id";
        String SONG_NAME = "name";
        //===========from 1:MiniPlayer，2:Notification,3:H5,4:Headset,5:Hum,6:WIDGET,7:search,8:CONTENT,
        // 9:OneShot,10:MediaUI,11:OneClickPlay,12:GlobeSearch,13:ScreenLock
        String FROM_MINI_PLAYER = "1";
        String FROM_NOTIFICATION = "2";
        String FROM_H5 = "3";
        String FROM_MEDIA_BUTTON = "4";
        String FROM_HUM = "5";
        String FROM_WIDGET = "6";
        String PLAY_FROM_SEARCH = "7";
        String FROM_CONTENT_CLICK = "8";
        String FROM_ONE_SHOT = "9";
        String FROM_ONE_CLICK_PLAY = "11";
        String PLAY_FROM_GLOBLE_SEARCH = "12";
        String FROM_SCREEN_LOCK = "13";
        /**
         * "10" is declared last, after "13"; with it, each code from 1 to 13 appears exactly once
         * in this group.
         */
        String FROM_MEDIA_UI_CLICK = "10";
    }
}
