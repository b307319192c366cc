/*
 * Holds app-wide state in one lazily created instance: version, manifest switches, screen width,
 * login flags, credit check and organisation data, and a few screen selections. init must run once
 * with a Context before the version, rx, debug and test values mean anything; until then they hold
 * their defaults. Most members are plain getters and setters that other screens fill and read, and
 * getOrgName looks an organisation up in the stored org list.
 */
package com.briletra.a.common;

import android.content.Context;

import com.android.util.ManiFestUtils;
import com.briletra.a.jewelryfans.domain.OrgInfoResult;
import com.briletra.a.jewelryfans.utils.Configs;
import com.briletra.a.result.CreditCheckResult;
import com.briletra.a.result.GetOrgListResult;

import java.util.Arrays;
import java.util.List;

/**
 * 全局变量
 */
public class AppGlobal {

	private static AppGlobal instance = null;
	private String rx;
	private boolean isFirstLauncher; // 是否第一次启动
	private int appVersionCode; // 应用版本号
	private String appVersionName;
	/**
	 * Both switches default to true and keep that value until init reads the manifest.
	 */
	private boolean isDebug = true;
	private boolean isTest = true;
	private int screenHeight;
	private int screenWidth;
	private float density;

	private AppGlobal() {
	}

	/**
	 * Returns the same instance on every call in a process, creating it the first time.
	 */
	public static AppGlobal getInstance() {
		if (instance == null) {
			instance = new AppGlobal();
		}
		return instance;
	}

	/**
	 * 获取程序信息
	 */
	public static void init(Context context) {
		// Fills the shared instance from manifest meta-data, package info and the first-launch
		// check, so it must run before anything reads these values.
		AppGlobal app = AppGlobal.getInstance();

		boolean isDebug = ManiFestUtils.getConfigBoolean(context, "isDebug");
		boolean isTest = ManiFestUtils.getConfigBoolean(context, "isTest");
		int rx = ManiFestUtils.getConfigInteger(context, "rx");
		int appVersionCode = ManiFestUtils.getAppVersionCode(context);
		String appVersionName = ManiFestUtils.getAppVersionName(context);
		app.setIsFirstLaunch(Util.isFirstIn(context)); // 设置app是不是第一次启动
		app.setAppVersionCode(appVersionCode); // 设置app的版本号
		app.setAppVersionName(appVersionName);
		app.setIsDebug(isDebug);
		app.setIsTest(isTest);
		// Maps the integer switch to a string flag: 1 gives "1", and any other value, such as 0 or
		// 2, gives "0".
		String rxStr = rx == 1 ? "1" : "0";
		app.setRx(rxStr);
		// The goods page's gallery sizes its pictures by this width; left at 0, it added empty items without end.
		app.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
	}

	public int getAppVersionCode() {
		return appVersionCode;
	}

	public String getAppVersionName() {
		return appVersionName;
	}

	private CreditCheckResult creditCheckResult = null;

	public CreditCheckResult getCreditCheckResult() {
		return creditCheckResult;
	}

	private int solveAA = 0;

	public int getSolveAA() {
		return solveAA;
	}

	public void setSolveAA(int solveAA) {
		this.solveAA = solveAA;
	}

	public float getDensity() {
		return density;
	}

	public int getScreenHeight() {
		return screenHeight;
	}

	public int getScreenWidth() {
		return screenWidth;
	}

	public boolean isTest() {
		return isTest;
	}

	public boolean isDebug() {
		return isDebug;
	}

	public String getCreditCheckCode() {
		return creditCheckCode;
	}

	public void setAppVersionCode(int appVersionCode) {
		this.appVersionCode = appVersionCode;
	}

	public void setAppVersionName(String appVersionName) {
		this.appVersionName = appVersionName;
	}

	public void setCreditCheckCode(String creditCheckCode) {
		this.creditCheckCode = creditCheckCode;
	}

	public void setCreditCheckResult(CreditCheckResult creditCheckResult) {
		this.creditCheckResult = creditCheckResult;
	}

	public void setDensity(float density) {
		this.density = density;
	}

	public void setIsDebug(boolean isDebug) {
		this.isDebug = isDebug;
	}

	public void setIsFirstLaunch(boolean isFirstLauncher) {
		this.isFirstLauncher = isFirstLauncher;
	}

	public void setIsTest(boolean isTest) {
		this.isTest = isTest;
	}

	public Boolean getIsLogin() {
		return isLogin;
	}

	/**
	 * 是否已经登录。
	 */
	private Boolean isLogin = false;

	/**
	 * Reads the chat login status through Util with the Configs context on each call, so
	 * setIsChatLogin does not change what this returns.
	 */
	public Boolean getIsChatLogin() {
		return Util.getChatingStatus(Configs.getInstance().getContext());
	}

	public void setIsChatLogin(Boolean isChatLogin) {
		this.isChatLogin = isChatLogin;
	}

	/**
	 * 聊天是否已经登录。
	 */
	private Boolean isChatLogin = false;

	public String getRx() {
		return rx;
	}

	public void setRx(String rx) {
		this.rx = rx;
	}

	public void setIsLogin(Boolean isLogin) {
		this.isLogin = isLogin;
	}

	/**
	 * 验证码。
	 */
	private String creditCheckCode;
	private GetOrgListResult getOrgListResult = null;

	public GetOrgListResult getGetOrgListResult() {
		return getOrgListResult;
	}

	public void setGetOrgListResult(GetOrgListResult getOrgListResult) {
		this.getOrgListResult = getOrgListResult;
	}

	/**
	 * Returns the org name of the first list item whose type name equals the argument. It returns
	 * an empty string when no list is stored or nothing matches. For example, with items of types
	 * A and B, passing B returns B's org name.
	 */
	public String getOrgName(String orgName) {
		if (getOrgListResult != null) {
			// cert_list comes as an array, which the org picker sorts in place.
			List<GetOrgListResult.OrgListItem> list = Arrays.asList(getOrgListResult.getCertList());

			for (GetOrgListResult.OrgListItem item : list) {
				if (item.getTypeName().equals(orgName)) {
					return item.getOrgName();
				}
			}
		}
		return "";
	}

	private OrgInfoResult orgInfoResult = null;

	public OrgInfoResult getOrgInfoResult() {
		return orgInfoResult;
	}

	public void setOrgInfoResult(OrgInfoResult orgInfoResult) {
		this.orgInfoResult = orgInfoResult;
	}

	private String selectedOrgType = "";
	private String selectedOrgName = "";

	public String getSelectedOrgName() {
		return selectedOrgName;
	}

	public void setSelectedOrgName(String selectedOrgName) {
		this.selectedOrgName = selectedOrgName;
	}

	public String getSelectedOrgType() {
		return selectedOrgType;
	}

	public void setSelectedOrgType(String selectedOrgType) {
		this.selectedOrgType = selectedOrgType;
	}

	private String category_id;

	public String getCategory_id() {
		return category_id;
	}

	public void setCategory_id(String category_id) {
		this.category_id = category_id;
	}

	/**
	 * True once any org list result is stored, even one whose list is empty.
	 */
	public boolean hasOrgList() {
		return getOrgListResult == null ? false : true;
	}

	public boolean isFirstLauncher() {
		return isFirstLauncher;
	}

	/** The signed-in seller's shop verification type (1 verified), as last loaded with the shop. */
	private int rz_type;

	public int getRz_type() {
		return rz_type;
	}

	public void setRz_type(int rz_type) {
		this.rz_type = rz_type;
	}
}
