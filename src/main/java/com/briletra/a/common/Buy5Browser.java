package com.briletra.a.common;

import android.app.Application;
import android.content.Context;

import com.easemob.EMCallBack;
import com.briletra.a.chat.MilaiHXSDKHelper;
import com.briletra.a.Topic.entity.User;

import java.util.Map;

/**
 * 应用入口类
 */
public class Buy5Browser extends Application {

	/**
	 * Set in onCreate, so getInstance returns null before the Application is created.
	 */
	private static Buy5Browser instance;
	/**
	 * Built when the class loads; onInit receives the context later, in onCreate.
	 */
	public static MilaiHXSDKHelper hxSDKHelper = new MilaiHXSDKHelper();
	public static String currentUserNick = "";
	public static Context applicationContext;
	
	
	/**
	 * 初始化聊天SDK
	 */

	@Override
	public void onCreate() {
		super.onCreate();
		// Both statics are assigned before onInit runs.
		applicationContext = this;
		instance = this;
		hxSDKHelper.onInit(applicationContext);
	}

	public static Buy5Browser getInstance() {
		return instance;
	}
	
	
	public final String PREF_USERNAME = "username";

	/**
	 * 获取内存中好友user list
	 */
	public Map<String, User> getContactList() {
		return hxSDKHelper.getContactList();
	}

	/**
	 * 设置好友user list到内存中
	 */
	public void setContactList(Map<String, User> contactList) {
		hxSDKHelper.setContactList(contactList);
	}

	/**
	 * 获取当前登陆用户名
	 */
	public String getUserName() {
		return hxSDKHelper.getHXId();
	}

	/**
	 * 获取密码
	 */
	public String getPassword() {
		return hxSDKHelper.getPassword();
	}

	/**
	 * 设置用户名
	 */
	public void setUserName(String username) {
		hxSDKHelper.setHXId(username);
	}

	/**
	 * 设置密码
	 */
	public void setPassword(String pwd) {
		hxSDKHelper.setPassword(pwd);
	}

	/**
	 * 退出登录
	 */
	public void logout(final EMCallBack emCallBack) {
		hxSDKHelper.logout(emCallBack);
	}

	
}
