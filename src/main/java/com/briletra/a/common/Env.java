package com.briletra.a.common;

/**
 * 
 * @ClassName: Env
 * @Description: 配置文件
 * 
 */
public class Env {
	/** 应用是否在运行 */
	public static boolean appRunning = true;
	/** IM登录时状态的key */
	public static final String IM_FAIL_STATUS_KEY = "im_fail_status_key";
	/** IM登录失败 */
	public static final int IM_LOGIN_FAIL = 1;
	/** IM登录成功 */
	public static final int IM_LOGIN_OK = 0;
	/** IM登录Key */
	public static final String IM_LOGIN_KEY = "im_login_key";
	/** 结果处理成功 */
	public static final int RESULT_OK = -1;
	/** 结果处理失败 */
	public static final int RESULT_FAIL = -2;
	/** 登录取消 */
	public static final int RESULt_LOGIN_CANCEL = -1001;
	/** 创建商品评论 */
	public static final int RQ_CREATE_GOOD_COMMENT = 1;
	/** 创建品牌评论 */
	public static final int RQ_CREATE_BRAND_COMMENT = 2;
	/** 登录请求码 */
	public static final int RQ_LOGIN = 1007;
	/** 注册请求码 */
	public static final int RQ_REGISTER = 1008;
	/** 忘记密码请求码 */
	public static final int RQ_FORGET_PWD = 1009;
	/** 设置页面的退出按钮请求码 */
	public static final int RQ_LOIN_OUT_FROM_SETTING = 1010;
	/** 聊天登录请求码 */
	public static final int RQ_CHAT_LOGIN = 1011;
	/** 从帖子详情页登录后加载数据 */
	public static final int RQ_LOGIN_FOLLOW_DATA= 1011;
    
	/** 是否从后台返回首页 */
	public static boolean isBackHome = false;
	
	/** 微信操作成功 */
	public static final int RESULT_WX_OK = 0x3001;
}
