/*
 * Holds the server addresses the app calls, as public string constants grouped by feature:
 * sessions, home feed, topics, brands, goods, users, orders, wallet and shops. A few are fixed
 * full addresses. The rest are built by getApiUrl, which puts a base chosen from the AppGlobal
 * test flag in front of a relative path. Those built fields are filled in by the static
 * initializer in declaration order, so the base is picked when the class is first initialized and
 * later changes to the test flag do not alter them. Some paths appear under two names, and each
 * name is an independent string.
 */
package com.briletra.a.common;

/**
 * 
 * @ClassName: Buy5Interface
 * @Description: 接口定义类
 * 
 */
public class Buy5Interface {
	/** 七牛的uptoken获取地址 */
	public static final String QINIU_UPTOKEN_URL = "http://app.store.example/app/qiniu/uptoken.php";

	/** 工具和计数器地址（pv,uv统计等） */
	public static final String TOOL_COUNTER_URL = "http://api.store.example/m/counters";

	/** The "make money by sharing" web page (分享赚钱), opened in ArticleActivity from the profile tab. */
	public static final String TOPIC_SHARE_URL = "http://api.store.example/m/topic_share";

	/** 测试环境地址 */
	private static final String API_TEST_URL = "http://api.store.example/api";

	/** 正式环境地址 */
	private static final String API_FORMAL_URL = "http://api.store.example/api";

	/**
	 * API_BASE_URL is a constant expression, like the upload-token, counter and topic-share
	 * addresses and the category type above. The compiler therefore copies its value into each
	 * class that reads it, so every reader must be recompiled after it is edited. Reading it does
	 * not trigger initialization of this class. getApiUrl does not read it, so changing it leaves
	 * every built endpoint below untouched.
	 */
	public static final String API_BASE_URL = "http://api.store.example/api";

	static String getApiUrl(String url) {
		// Assigned on both branches below before it is read, so no initial value is needed for
		// definite assignment.
		String apiUrl;

		// Runs during this class's static initialization, once for each built field below.
		// AppGlobal.getInstance() must therefore already be usable when the class is first
		// initialized. An exception thrown here aborts the initializer with an
		// ExceptionInInitializerError, and any later use of the class then fails with
		// NoClassDefFoundError.
		if (AppGlobal.getInstance().isTest()) {
			// As declared, API_TEST_URL and API_FORMAL_URL hold the same text, so either branch
			// produces identical addresses. The choice only matters once the two values differ.
			apiUrl = API_TEST_URL;
		} else {
			// Formal branch, taken whenever isTest() returns false.
			apiUrl = API_FORMAL_URL;
		}

		// A new String is built on each call because the operands are not constants, so two fields
		// with the same path are equal by equals() but need not be the same object. For example,
		// ORDERS_PAY_URL becomes the base followed by "/orders/pay".
		return apiUrl + url;
	}

	/** 试色接口 */
	public static final String GOODS_TRY_URL = getApiUrl("/goods/try");

	/** 保存试色的数据 */
	public static final String TRY_SAVE_URL = getApiUrl("/goods/try_save");

	/** 获取客户端ID */
	public static final String CLIETN_ID_URL = getApiUrl("/sessions/clientid/?platform=1");

	/** 登录 */
	public static final String LOGIN_URL = getApiUrl("/sessions/login");

	/** 三方登录 */
	public static final String THIRD_LOGIN_URL = getApiUrl("/sessions/third_login");

	/** 检查该手机号是否可注册 */
	public static final String MOBILE_CAN_REGISTER_URL = getApiUrl("/sessions/mobile_can_register");

	/** 注册，发送验证码 */
	public static final String SEND_REGISTER_CODE_URL = getApiUrl("/sessions/send_register_code");

	/** 注册 */
	public static final String MOBILE_REGISTER_URL = getApiUrl("/sessions/mobile_register");

	/** 找回密码,发送验证码 */
	public static final String SEND_FINDPASS_CODE_URL = getApiUrl("/sessions/send_findpass_code");

	/** 重置密码 */
	public static final String RESET_PASSWORD_URL = getApiUrl("/sessions/reset_password");

	/** 登出 */
	public static final String SESSIONS_LOGOUT_URL = getApiUrl("/sessions/logout");

	/** 首页,精选动态列表 */
	public static final String HOMES_LIST_URL = getApiUrl("/homes/list");

	/** 首页,最热话题(精选整组) */
	public static final String HOMES_TOPICS_URL = getApiUrl("/homes/topics");

	/** 首页,关注动态列表 */
	public static final String HOMES_FOLLOWS_URL = getApiUrl("/homes/follows");

	/** 获取石头资料 */
	public static final String HOMES_STONE_URL = getApiUrl("/homes/stone");

	/** 获取发首页二级分类 */
	public static final String TOPICS_CATEGORIES_URL = getApiUrl("/topics/categories");

	/** The dtype of a category item that is a plain text category (not a picture one). */
	public static final String TOPICS_CATEGORY_TYPE_TEXT = "text";

	/** 话题列表 */
	public static final String TOPICS_CATEGORY_TOPICS_URL = getApiUrl("/topics/category_topics");

	/** 本周达v用户 */
	public static final String TOPICS_CATEGORY_WEEK_USERS_URL = getApiUrl("/topics/category_week_users");

	/** 获取话题详情 */
	public static final String TOPICS_DETAIL_URL = getApiUrl("/topics/detail");

	/** 话题评论列表 */
	public static final String TOPICS_COMMENTS_URL = getApiUrl("/topics/comments");

	/** 话题评论回复列表 */
	public static final String TOPICS_REPLIES_URL = getApiUrl("/topics/replies");

	/** 发话题，获取发首页或最热话题接口基础分类 */
	public static final String TOPICS_CATEGORY_TAGS_URL = getApiUrl("/topics/category_tags");

	/** 发话题 */
	public static final String TOPICS_CREATE_TOPIC_URL = getApiUrl("/topics/create_topic");

	/** 删除话题 */
	public static final String TOPICS_DELETE_TOPIC_URL = getApiUrl("/topics/delete_topic");

	/** 收藏话题 collect */
	public static final String TOPICS_CREATE_COLLECT_URL = getApiUrl("/topics/create_collect");

	/** 话题分享 */
	public static final String TOPICS_CREATE_SHARE_URL = getApiUrl("/topics/create_share");

	/** 话题评论 */
	public static final String TOPICS_CREATE_COMMENT_URL = getApiUrl("/topics/create_comment");

	/** 话题删除评论 */
	public static final String TOPICS_DELETE_COMMENT_URL = getApiUrl("/topics/delete_comment");

	/** 评论回复 */
	public static final String TOPICS_CREATE_REPLY_URL = getApiUrl("/topics/create_reply");

	/** 删除评论回复 */
	public static final String TOPICS_DELETE_REPLY_URL = getApiUrl("/topics/delete_reply");

	/** 评论点赞 */
	public static final String TOPICS_CREATE_COMMENT_COLLECT_URL = getApiUrl("/topics/create_comment_collect");

	/** 往期v话题列表 */
	public static final String TOPICS_HISTORY_WEEK_TOPICS_URL = getApiUrl("/topics/history_week_topics");

	/** AT用户 */
	public static final String TOPICS_AT_USERS_URL = getApiUrl("/topics/at_users");

	/** 标签搜索 */
	public static final String TOPICS_SEARCH_TAGS_URL = getApiUrl("/topics/search_tags");

	/** 搜索话题 */
	public static final String TOPICS_SEARCH_URL = getApiUrl("/topics/search");
	/** 品牌过滤列表 */
	public static final String BRANDS_LIST_URL = getApiUrl("/brands/list");
	
	/** 商品综合过滤列表 */
	public static final String GOODS_LIST_URL = getApiUrl("/goods/list");

	/** 品牌商品列表 */
	public static final String BRANDS_GOODS_URL = getApiUrl("/brands/goods");

	/** 品牌评论列表 */
	public static final String BRANDS_COMMENTS_URL = getApiUrl("/brands/comments");

	/** 品牌评论回复列表 */
	public static final String BRANDS_REPLIES_URL = getApiUrl("/brands/replies");

	/** 品牌关注/取消关注 */
	public static final String BRANDS_CREATE_COLLECT_URL = getApiUrl("/brands/create_collect");

	/** 品牌评论 */
	public static final String BRANDS_CREATE_COMMENT_URL = getApiUrl("/brands/create_comment");

	/** 品牌删除评论 */
	public static final String BRANDS_DELETE_COMMENT_URL = getApiUrl("/brands/delete_comment");

	/** 品牌评论点赞 */
	public static final String BRANDS_CREATE_COMMENT_COLLECT_URL = getApiUrl("/brands/create_comment_collect");

	/** 品牌评论回复 */
	public static final String BRANDS_CREATE_REPLY_URL = getApiUrl("/brands/create_reply");

	/** 删除品牌评论回复 */
	public static final String BRANDS_DELETE_REPLY_URL = getApiUrl("/brands/delete_reply");

	/** 商品信息详情 */
	public static final String GOODS_DETAIL_URL = getApiUrl("/goods/detail");

	/** 商品评论列表 */
	public static final String GOODS_COMMENTS_URL = getApiUrl("/goods/comments");

	/** 商品评论回复列表 */
	public static final String GOODS_REPLIES_URL = getApiUrl("/goods/replies");

	/** 商品评论 */
	public static final String GOODS_CREATE_COMMENT_URL = getApiUrl("/goods/create_comment");

	/** 商品删除评论 */
	public static final String GOODS_DELETE_COMMENT_URL = getApiUrl("/goods/delete_comment");

	/** 商品评论回复 */
	public static final String GOODS_CREATE_REPLY_URL = getApiUrl("/goods/create_reply");

	/** 删除商品评论回复 */
	public static final String GOODS_DELETE_REPLY_URL = getApiUrl("/goods/delete_reply");

	/** 商品评论点赞 */
	public static final String GOODS_CREATE_COMMENT_COLLECT_URL = getApiUrl("/goods/create_comment_collect");

	/** 商品分享 */
	public static final String GOODS_CREATE_SHARE_URL = getApiUrl("/goods/create_share");

	/** 创建商品投票 */
	public static final String GOODS_CREATE_VOTE_URL = getApiUrl("/goods/create_vote");

	/** 创建商品收藏/取消收藏 */
	public static final String GOODS_CREATE_COLLECT_URL = getApiUrl("/goods/create_collect");

	/** 我的粉丝 */
	public static final String MY_FANS_URL =  getApiUrl("/users/fans");

	/** 我的关注 */
	public static final String MY_FOLLOWS_URL =  getApiUrl("/users/follows");

	/** 用户中心 */
	public static final String USERS_HOME_URL = getApiUrl("/users/home");

	/** 用户话题列表 */
	public static final String USERS_TOPICS_URL = getApiUrl("/users/topics");

	/** 用户收藏的话题列表 */
	public static final String USERS_COLLECT_TOPICS_URL = getApiUrl("/users/collect_topics");

	/** 用户关注/取消关注 */
	public static final String USERS_FOLLOW_URL = getApiUrl("/users/follow");

	/** 更新用户基本信息 */
	public static final String USERS_UPDATE_INFO_URL = getApiUrl("/users/update_info");

	/** 推荐好友 */
	public static final String USERS_TUIJIAN_FRIENDS_URL = getApiUrl("/users/tuijian_friends");

	/** 用户消息 */
	public static final String USERS_MESSAGES_URL = getApiUrl("/users/messages");

	/** 用户通知 */
	public static final String USERS_NOTICE_URL = getApiUrl("/users/notice");

	/** 推荐用户 */
	public static final String USERS_TUIJIAN_USERS_URL = getApiUrl("/users/tuijian_users");

	/** 查找好友 */
	public static final String USERS_FIND_FRIENDS_URL = getApiUrl("/users/find_friends");
	
	/** 发送找回密码验证码 */
	public static final String SEND_FIND_PASSCODE = getApiUrl("/sessions/send_findpass_code");
	
	/** 检查手机号是否可注册 */
	public static final String MOBILE_CAN_REGISTER = getApiUrl("/sessions/mobile_can_register");
	
	/** 发送手机认证验证码 */
	public static final String SEND_BIND_MOBILE_CODE = getApiUrl("/users/send_bind_mobile_code");
	
	/** 绑定手机号 */
	public static final String BIND_MOBILE = getApiUrl("/users/bind_mobile");
	
	/** 注册，发送验证码 */
	public static final String SEND_REGISTER_CODE = getApiUrl("/sessions/send_register_code");
	
	/** 重置密码 */
	public static final String RESET_PASSWORD = getApiUrl("/sessions/reset_password");
	
	/** 修改密码  */
	public static final String MODIFY_PASSWORD = getApiUrl("/users/modify_password");
	
	/** 用户关注的品牌 */
	public static final String FOLLOW_BRANDS_URL= getApiUrl("/users/follow_brands");
	
	/** 收藏商品 */
	public static final String COLLECT_GOODS_URL = getApiUrl("/users/collect_goods");
	
	/** 投票商品 */
	public static final String VOTE_GOODS_URL  = getApiUrl("/users/vote_goods");
	
	/** 我的试色列表 */
	public static final String TRY_GOODS_URL = getApiUrl("/users/try_goods");
	
	/** 删除试色接口 */
	public static final String DELETE_TRY_URL = getApiUrl("/users/delete_try");

	/** 买家订单列表 */
	public static final String ORDERS_BUYER_URL = getApiUrl("/orders/buyer");

	/** 卖家订单列表 */
	public static final String ORDERS_SELLER_URL = getApiUrl("/orders/seller");

	/** 售后订单列表 */
	public static final String ORDERS_AFTERSALE_URL = getApiUrl("/orders/aftersale");

	/** 订单详情 */
	public static final String ORDERS_DETAIL_URL = getApiUrl("/orders/detail");

	/** 订单支付 */
	public static final String ORDERS_PAY_URL = getApiUrl("/orders/pay");

	/** 卖家发货 */
	public static final String ORDERS_DISPATCHS_URL = getApiUrl("/orders/dispatchs");

	/** 买家退货发货 */
	public static final String ORDERS_TH_FH_URL = getApiUrl("/orders/th_fh");

	/** 订单评价 */
	public static final String ORDERS_COMMENT_URL = getApiUrl("/orders/comment");

	/** 收货地址 */
	public static final String USERS_ADDRESS_URL = getApiUrl("/users/address");

	/** 快递公司列表 */
	public static final String USERS_KDLIST_URL = getApiUrl("/users/kdlist");

	/** 小店获利 */
	public static final String PURSES_SHOP_URL = getApiUrl("/purses/shop");

	/** 分享获利 */
	public static final String PURSES_SHARE_URL = getApiUrl("/purses/share");

	/** 小店获利提现页 */
	public static final String PURSES_SHOP_TX_URL = getApiUrl("/purses/shop_tx");

	/** 小店获利提现验证码 */
	public static final String PURSES_SHOP_TX_SEND_CODE_URL = getApiUrl("/purses/shop_tx_send_code");

	/** 小店获利提现提交 */
	public static final String PURSES_SHOP_TX_SUBMIT_URL = getApiUrl("/purses/shop_tx_submit");

	/** 小店获利提现详情 */
	public static final String PURSES_SHOP_TX_SHOW_URL = getApiUrl("/purses/shop_tx_show");

	/** 分享获利提现提示 */
	public static final String PURSES_SHARE_TX_TIP = getApiUrl("/purses/share_tx_tip");

	/** 分享获利提现提交 */
	public static final String PURSES_SHARE_TX_SUBMIT_URL = getApiUrl("/purses/share_tx_submit");

	/** 分享获利提现详情 */
	public static final String PURSES_SHARE_TX_SHOW_URL = getApiUrl("/purses/share_tx_show");

	/** 银行卡列表 */
	public static final String PURSES_CARDS_URL = getApiUrl("/purses/cards");

	/** 添加银行卡 */
	public static final String PURSES_CARD_ADD_URL = getApiUrl("/purses/card_add");

	/** 修改银行卡 */
	public static final String PURSES_CARD_UPDATE_URL = getApiUrl("/purses/card_update");

	/** 删除银行卡 */
	public static final String PURSES_CARD_DEL_URL = getApiUrl("/purses/card_del");

	/** 我的合伙人 */
	public static final String USERS_PARTNERS_URL = getApiUrl("/users/partners");

	/** 邀请合伙人页面 */
	public static final String PARTNERS_INVITES_URL = getApiUrl("/partners/invites");

	/** 钱包首页：小店获利、分享获利余额与银行卡数 */
	public static final String PURSES_HOME_URL = getApiUrl("/purses/home");

	/** 实名认证信息 */
	public static final String USERS_CERT_SHOW_URL = getApiUrl("/users/cert_show");

	/** 提交实名认证：姓名、身份证号与手持身份证照片 */
	public static final String USERS_CERT_SAVE_URL = getApiUrl("/users/cert_save");

	/** 企业认证信息 */
	public static final String USERS_COMPANY_CERT_SHOW_URL = getApiUrl("/users/company_cert_show");

	/** 保存企业认证 */
	public static final String USERS_COMPANY_CERT_SAVE_URL = getApiUrl("/users/company_cert_save");

	/** 添加新商品（卖家小店） */
	public static final String GOODS_CREATE_GOOD_URL = getApiUrl("/goods/create_good");

	/** 通过链接添加商品 */
	public static final String GOODS_CREATE_GOOD2_URL = getApiUrl("/goods/create_good2");

	/** 修改商品 */
	public static final String GOODS_UPDATE_GOOD_URL = getApiUrl("/goods/update_good");

	/** 编辑商品时读取商品 */
	public static final String GOODS_EDIT_GOOD_URL = getApiUrl("/goods/edit_good");

	/** 商品详情（分销编辑） */
	public static final String GOODS_DETAIL2_URL = getApiUrl("/goods/detail2");

	/** 运费模板列表 */
	public static final String GOODS_FARE_LIST_URL = getApiUrl("/goods/fare_list");

	/** 添加运费模板 */
	public static final String GOODS_CREATE_FARE_URL = getApiUrl("/goods/create_fare");

	/** 删除运费模板 */
	public static final String GOODS_DEL_FARE_URL = getApiUrl("/goods/del_fare");

	/** 我的商品（按状态） */
	public static final String GOODS_MANAGE_URL = getApiUrl("/goods/manage");

	/** 店铺详情 */
	public static final String SHOPS_DETAIL_URL = getApiUrl("/shops/detail");

	/** 供货商列表 */
	public static final String SHOPS_SUPPLIER_URL = getApiUrl("/shops/supplier");

	/** 分销分享 */
	public static final String USERS_FX_SHARE_URL = getApiUrl("/users/fx_share");

	/** 收藏/取消收藏店铺 */
	public static final String SHOPS_CREATE_COLLECT_URL = getApiUrl("/shops/create_collect");

	/** 修改我的店铺（店名、店标、背景） */
	public static final String SHOPS_UPDATE_URL = getApiUrl("/shops/update");

	/** 申请退款/退货 */
	public static final String ORDERS_TH_URL = getApiUrl("/orders/th");

	/** 订单操作：确认收货、同意或拒绝退款退货 */
	public static final String ORDERS_ACTION_URL = getApiUrl("/orders/action");
}
