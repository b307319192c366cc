package com.briletra.a.common;

import android.app.Application;
import android.content.Context;

import com.android.imageloader.Buy5ImageLoader;
import com.easemob.EMCallBack;
import com.briletra.a.chat.MilaiHXSDKHelper;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.jewelryfans.utils.Configs;
import com.briletra.a.result.ST;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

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
		// Configs first: the cache folders, request parameters and image loaders read its context.
		Configs.init(this);
		// Without the table every failure status would read as "加载失败".
		ST.getInstance().setSTMAP();
		// Version, manifest switches (isTest, rx) and the first-launch flag the splash screen reads.
		AppGlobal.init(this);
		try {
			Buy5ImageLoader.init(this);
		} catch (IllegalStateException e) {
			// Picasso takes its singleton once per process; an Application created again in the
			// same process (as a test run does) keeps the first one.
		}
		initImageLoader();
		hxSDKHelper.onInit(applicationContext);
	}

	/**
	 * Universal Image Loader refuses to display anything before it has a configuration. Lists
	 * reload the same pictures often, so they are kept in memory and on disk.
	 */
	private void initImageLoader() {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.build();
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
				.defaultDisplayImageOptions(options)
				.build();
		ImageLoader.getInstance().init(config);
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
