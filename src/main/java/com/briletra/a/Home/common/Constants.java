/*
 * Holds the shared string keys used for request parameters, intent extras and preferences, plus
 * numeric codes for screen jumps, login types and share types, and a few settings held in public
 * static fields. The adapters in this package read USER_KEY, TOPIC_ID_KEY and BRAND_ID_KEY from
 * here, so the sending and receiving screens agree on extra names. Most members are final
 * constants. isLogin, the share app ids, DELETE_IMAGE, IMAGE_LIST, IMAGE_INDEX and the two
 * broadcast action strings are plain static fields, so any code in the process can reassign them
 * and every reader then sees the new value.
 */
package com.briletra.a.Home.common;

@SuppressWarnings("all")
/**
 * 常量类
 */
public class Constants {
	/**
	 * 调试开关
	 */
	public static final boolean DEBUG = true;

	/**
	 * 版本号
	 */
	public static final String IBUY5_VERSION = "2.0";

	/**
	 * 是否显示删除按钮
	 */
	public static final String IS_SHOW_DELETE_KEY = "delete";
	/**
	 * preference
	 */
	public static final String TITLE_KEY = "title";
	public static final String CONTENT_KEY = "content";
	/**
	 * The trailing brackets are part of the key text and are sent exactly as written.
	 */
	public static final String IMAGES_KEY = "images[]";
	public static final String COMMENT_ID_KEY = "comment_id";
	public static final String TOPIC_ID_KEY = "topic_id";
	public static final String USER_ID_KEY = "user_id";
	public static final String REPLY_ID_KEY = "reply_id";
	public static final String AUTH_TOKEN_KEY = "auth_token";
	public static final String GOOD_ID_KEY = "good_id";
	public static final String CATEGORY_ID_KEY = "category_id";
	public static final String BRAND_ID_KEY = "brand_id";
	public static final String KEYWORD_KEY = "keyword";
	public static final String AVATAR_KEY = "avatar";
	public static final String IS_OWNER_KEY = "is_owner";
	public static final String USER_KEY = "user";
	public static final String MOBILE_KEY = "mobile";
	public static final String PASSWORD_KEY = "password";
	public static final String NICKNAME_KEY = "nickname";
	public static final String TOKEN_KEY = "token";
	public static final String COVER_KEY = "cover";

	public static final String CID_KEY = "cid";
	public static final String IMAGE_ROOT_URL = "http://images.example/";
	public static final String OPENID_KEY = "openid";
	// 产品类型参数
	public static final String CTYPE_KEY = "ctype";

	/**
	 * Values sent under CTYPE_KEY to select the kind of topic.
	 */
	public static final int TOPIC_CTYPE_CWZ = 1;
	public static final int TOPIC_CTYPE_BLUEPRINT = 2;

	/**
	 * intent
	 */
	public static final String TOPIC_KEY = "topic";

	/**
	 * Extra key for a share link, kept next to the topic intent keys.
	 */
	public static final String SHARE_URL = "share_url";

	/**
	 * Module names that identify which list a screen was opened from, alongside
	 * COMMENT_DETAIL_FROM_MODULE.
	 */
	public static final String MODULE_BRANDS = "module_brands";
	public static final String MODULE_GOODS = "module_goods";
	public static final String MODULE_TOPIC = "module_topic";

	public static final String RT_KEY = "rt";

	// 登录状态标志
	public static int isLogin = 0;

	// 微博分享
	public static String wb_appkey = "YOUR_WEIBO_APP_KEY";

	// qq分享
	public static String qq_appid = "YOUR_QQ_APP_ID";

	// 微信分享
	public static String wx_appid = "YOUR_WEIXIN_APP_ID";
	public static String wx_state = "helloworld";

	// 跳转逻辑标记
	public static final int TOPICDETAIL_GOTO_SEARCHUSER = 1001;
	/**
	 * Together with the codes further down, these numbers take the distinct values 1001 to 1007
	 * and 2001 to 2016, so a handler that switches on them can tell them apart; a new code must
	 * not reuse one of them.
	 */
	public static final int TOPICFABU_GOTO_SEARCHUSER = 1002;
	public static final int COMMENTFABU_GOTO_SEARCHUSER = 1003;
	public static final int REQUEST_IMAGE_URI = 1004;
	public static final int ADD_IMAGE_URI = 1005;
	public static final int IMAGE_PHOTOGRAPH = 1006;
	/**
	 * Unlike its neighbours this code is not final, so it can be reassigned at runtime.
	 */
	public static int DELETE_IMAGE = 1007;
	public static final int UPDATE_AVATAR = 2009;
	public static final int CROP_AVATAR = 2010;
	public static final int TAKE_CROP_AVATAR = 2011;

	public static final String COMMENT_DETAIL_FROM_MODULE = "comment_detail_from_module";

	public static final int COMMENT_DETAIL_GOTO_COMMENTFABU = 2001;
	public static final int TOPIC_DETAIL_GOTO_COMMENTFABU = 2002;

	public static final int SHARE_DELETE_TOPIC = 2003;
	public static final int DETAIL_SHARE_DELETE_TOPIC = 2004;

	public static final int SHOW_NOTIFY_PASS = 2012;

	// imageview_view 图片list
	public static String IMAGE_LIST = "photo_view_list";
	public static String IMAGE_INDEX = "photo_view_index";

	// 首页登录跳转标记
	public static final int HOME_FOLLOW_LOGIN = 2016;

	/**
	 * 登录方式
	 */
	public static final int LOGIN_TYPE = 0;
	/**
	 * Mobile login has the same value, 0, as LOGIN_TYPE, so the default login type is the mobile
	 * one.
	 */
	public static final int LOGIN_TYPE_MOBILE = 0;
	public static final int LOGIN_TYPE_QQ = 1;
	public static final int LOGIN_TYPE_WEIXIN = 2;
	public static final int LOGIN_TYPE_WEIBO = 3;
	public static final int LOGIN_TYPE_EMILE = 4;

	/**
	 * Key under which one of the LOGIN_TYPE_* numbers is stored or passed.
	 */
	public static final String LOGIN_TYPE_KEY = "login_type";

	// 分享类型标志
	public static final int TYPE_SHARE_TOPIC = 1;
	/**
	 * Share-type numbers 1 to 3; TRY_IN_SHARE_USER carries on the same numbering.
	 */
	public static final int TYPE_SHARE_USER = 2;
	public static final int TRY_IN_SHARE_USER = 3;

	public static final int UPDATE_CITY = 2005;
	public static final int UPDATE_GENDER = 2006;
	public static final int UPDATE_NICK_NAME = 2007;
	public static final int UPDATE_SIGN = 2008;

	// fb调用逻辑
	public static final String SEARCHUSER = "searchUser";
	/**
	 * String tags that select which behaviour a shared screen runs.
	 */
	public static final String UPLOADUSER = "uploadUser";

	// 发布动态通知
	public static String DYNAMICACTION = "com.briletra.broadCastRceiver";
	// 刷新话题列表
	public static String REFRESH_TOPIC_ACTION = "com.briletra.refresh_topic_broadCastRceiver";

	// 颜值测试跳转
	public static final int TRY_IN_CAPTURE = 2013;
	public static final int TRY_IN_RESULT = 2014;
	
	public static final int UPDATE_PERSONAL_BGIMG = 2015;
}
