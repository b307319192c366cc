/*
 * Static helpers for an Android client. Each request parameter builder adds the same signed
 * fields: client id, a timestamp in seconds, a token, a version, the auth token and rx. The token
 * comes from getToken, which takes an MD5 hex over the client id, the timestamp and the auth
 * token, so saveClientId and saveAuthToken decide what every later request carries. Other helpers
 * check input text, turn screen metrics into sizes, process bitmaps (rounding, rotating,
 * downsampling to a JPEG temp file) and keep small flags in shared preferences. compressImage
 * depends on the jump table filled by the static initializer. loadLaucherRes feeds its response
 * into saveLaucherRes, saveShareUrl and updateApp, whose static flag blocks a second update dialog
 * while it stays set.
 */
package com.briletra.a.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.android.http.AsyncHttpRequest;
import com.android.util.IntentUtils;
import com.android.util.Logs;
import com.android.util.ManiFestUtils;
import com.android.util.PreferencesUtils;
import com.android.util.ToastUtils;
import com.easemob.chat.EMChatManager;
import com.briletra.a.Topic.parser.BitmapUtil2;
import com.briletra.account.util.AccountUtil;
import com.briletra.web.Webdetail.ArticleActivity_;
import com.briletra.account.activity.LoginActivity_;
import com.briletra.a.bean.Buy5Version;
import com.briletra.a.bean.NoticeMessage;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.jewelryfans.activity.HelperActivity_;
import com.briletra.a.jewelryfans.utils.Configs;
import com.briletra.a.jewelryfans.utils.Constants;
import com.briletra.a.result.UsersNoticeResult;
import com.briletra.a.tryin.camera.ActivityCapture;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.util.support.Base64;

/**
 * 用户登陆验证等，通用方法
 */
public class Util {

    /**
     * Pixel bounds used by compressImage: an image wider than 800 or taller than 1280 is decoded
     * at a reduced sample size.
     */
    public static final float TARGET_MAX_WIDTH = 800.0f;
    public static final float TARGET_MAX_HEIGHT = 1280.0f;
    /**
     * Maps a rounded scale factor from 1 to 256 to the smallest power of two not below it, for
     * example 3 to 4 and 5 to 8. The static block fills it once, and compressImage uses it as
     * inSampleSize.
     */
    private static final SparseIntArray jump = new SparseIntArray();
    /**
     * Origin at which convertViewToDrawable lays the view out before drawing it.
     */
    private final static int UPPER_LEFT_X = 0;
    private final static int UPPER_LEFT_Y = 0;

    /**
     * Reads the stored client id and auth token, then signs with them. Both are "" when never
     * saved, so the token is still computed, just over empty values.
     */
    public static MultiValueMap<String, Object> getValueMap(Context context) {
        String clientId = getClientId(context);
        String authToken = getAuthToken(context);
        return getValueMap(clientId, authToken);
    }


    /**
     * Same six keys as getParamsMap2, but with Object values for callers that need that map type.
     * The version comes from the manifest rather than the fixed "2.0" used by getParams() and
     * getValueMap.
     */
    public static Map<String, Object> getParams(Context context) {
        Map<String, Object> map = new HashMap<>();
        // Seconds, not milliseconds. The token hashes this exact value and rt sends it as text, so
        // the receiving side can recompute the token from rt, cid and auth_token.
        long l = System.currentTimeMillis() / 1000;
        String clientId = getClientId(context);
        String authToken = getAuthToken(context);
        // Reads the client id preference again; it holds the same value as clientId above.
        map.put("cid", getClientId(context));
        map.put("rt", l + "");
        map.put("token", getToken(l, clientId, authToken));
        map.put("version", ManiFestUtils.getAppVersionName(context));
        map.put("auth_token", authToken);
        map.put("rx", AppGlobal.getInstance().getRx());
        return map;
    }

    /**
     * 生成接口公共参数
     *
     * @return map
     */
    public static Map<String, String> getParamsMap2(Context context) {
        Map<String, String> map = new HashMap<>();
        long l = System.currentTimeMillis() / 1000;
        String clientId = getClientId(context);
        String authToken = getAuthToken(context);
        map.put("cid", getClientId(context));
        map.put("rt", l + "");
        map.put("token", getToken(l, clientId, authToken));
        map.put("version", ManiFestUtils.getAppVersionName(context));
        map.put("auth_token", authToken);
        map.put("rx", AppGlobal.getInstance().getRx());
        return map;
    }

    /**
     * Takes its context from Configs instead of a parameter and sends a fixed version of "2.0".
     * Each getter call reads preferences again.
     */
    public static RequestParams getParams() {
        RequestParams requestParams = new RequestParams();
        long l = System.currentTimeMillis() / 1000;
        requestParams.add("cid", Util.getClientId(Configs.getInstance().getContext()));
        requestParams.add("rt", l + "");
        requestParams.add("token", Util.getToken(l, Util.getClientId(Configs.getInstance().getContext()), Util.getAuthToken(Configs.getInstance().getContext())));
        requestParams.add("version", "2.0");
        requestParams.add("auth_token", Util.getAuthToken(Configs.getInstance().getContext()));
        requestParams.add("rx", AppGlobal.getInstance().getRx());
        return requestParams;
    }

    /**
     * @return 返回一个空的参数体
     */

    public static Map<String, String> getParamsMap(Context context) {
        Map<String, String> map = new HashMap<>();
        return map;
    }


    /**
     * 在公共参数基础上合并传入的参数
     *
     * @param mContext 上下文
     * @param params   参数
     */
    public static Map<String, String> fixParams(Context mContext, Map<String, String> params) {
        // Common parameters go in first and the caller's entries are put over them, so a caller
        // key such as "version" replaces the default. With null params only the common set is
        // returned.
        Map<String, String> baseParams = getParamsMap2(mContext);
        if (params != null) {
            baseParams.putAll(params);
        }
        return baseParams;
    }

    /**
     * 获取MD5
     */
    public static String getMD5(String pwd) {
        // Returns null if no MD5 provider exists. getBytes uses the platform default charset, and
        // a null pwd throws NullPointerException.
        String hex = null;
        try {
            MessageDigest digester = MessageDigest.getInstance("MD5");
            digester.update(pwd.getBytes());
            hex = getHashString(digester);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return hex;
    }

    /**
     * Writes each digest byte as two lowercase hex digits, high nibble first. The & 0xf masks sign
     * extension, so byte -1 gives "ff" and a 16-byte MD5 gives 32 characters.
     */
    private static String getHashString(MessageDigest digest) {
        StringBuilder builder = new StringBuilder();
        for (byte b : digest.digest()) {
            builder.append(Integer.toHexString((b >> 4) & 0xf));
            builder.append(Integer.toHexString(b & 0xf));
        }
        return builder.toString();
    }

    /**
     * 生成带token的公共参数
     *
     * @param cid
     * @param authToken
     */
    public static MultiValueMap<String, Object> getValueMap(String cid, String authToken) {
        // LinkedMultiValueMap keeps the keys in insertion order, so the form is sent as cid, rt,
        // token, version, auth_token, rx.
        MultiValueMap<String, Object> params = new LinkedMultiValueMap<String, Object>();
        long l = System.currentTimeMillis() / 1000;
        params.add("cid", cid);
        params.add("rt", l + "");
        params.add("token", getToken(l, cid, authToken));
        params.add("version", "2.0");
        params.add("auth_token", authToken);
        params.add("rx", AppGlobal.getInstance().getRx());
        return params;
    }

    /**
     * 获取token
     *
     * @param l         时间戳(秒)
     * @param cid
     * @param authToken
     */
    private static String getToken(long l, String cid, String authToken) {
        // Plain concatenation before hashing. For example, cid "c1", l 100 and authToken "t" hash
        // "c1100t" followed by the literal suffix, so both sides must join them in this order.
        String s = cid + l + authToken + "TOKEN_SALT";
        String token = getMD5(s);
        // Keeps the first 10 of the 32 hex characters. If getMD5 returned null, this line throws
        // NullPointerException.
        token = token.substring(0, 10);
        return token;
    }

    public static String getClientId(Context context) {
        return PreferencesUtils.getPreference(context, "client_id", "cid", "");
    }

    public static void saveClientId(Context context, String cid) {
        PreferencesUtils.setPreferences(context, "client_id", "cid", cid);
    }

    public static String getAuthToken(Context context) {
        return PreferencesUtils.getPreference(context, "auth_token", "auth_token", "");
    }


    public static void saveAuthToken(Context context, String auth_token) {
        PreferencesUtils.setPreferences(context, "auth_token", "auth_token", auth_token);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void goToLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity_.class);
        context.startActivity(intent);
    }

    /**
     * 判断是不是初次进入应用
     */
    public static boolean isFirstIn(Context context) {
        // Returns true only on the very first call, and that same call stores false. Reading the
        // flag consumes it, so a second check in the same launch already returns false.
        boolean isFirstIn = true;
        boolean isFirst = PreferencesUtils.getPreference(context, "app_first_in", "isFirst", true);
        if (isFirst) {
            isFirstIn = true;
            PreferencesUtils.setPreferences(context, "app_first_in", "isFirst", false);
        } else {
            isFirstIn = false;
        }
        return isFirstIn;
    }

    public static boolean isMobile(String mobiles) {
        // Eleven characters in total. The prefix is 13 with any digit, 15 with any digit but 4, or
        // 18 with a character from the class [0,5-9], followed by eight digits. For example,
        // "13812345678" matches and "15412345678" does not.
        String reg = "^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    public static boolean isCode(String code) {
        // At least four digits, with no upper limit: "1234" and "12345678" match, "123" and "12a4"
        // do not.
        String reg = "^[0-9]{4,}$";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(code);
        return m.matches();
    }

    public static boolean isEmail(String email) {
        String reg = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(email);
        return m.matches();
    }

    /**
     * Full screen width with height at width / 1.8, truncated: a 1080 px wide screen gives 1080 by
     * 600.
     */
    public static FrameLayout.LayoutParams getPastWidthHighRatio(Context context) {
        int width = getScreenWidth(context);
        double wh_Ratio = 1.8;
        int height = (int) (width / wh_Ratio);
        return new FrameLayout.LayoutParams(width, height);
    }

    /**
     * 根据屏幕宽度获得对应的布局参数
     */
    public static LinearLayout.LayoutParams getWidthHighRatio(Context context) {
        int width = getScreenWidth(context);
        double wh_Ratio = 1.8;
        int height = (int) (width / wh_Ratio);
        return new LinearLayout.LayoutParams(width, height);
    }

    /**
     * 根据屏幕宽度获得对应的布局参数
     */
    public static LinearLayout.LayoutParams getWidthHighRatioFabu(Context context) {
        int width = getScreenWidth(context);
        double wh_Ratio = 1.8;
        // The width shrinks by the app_divide_space dimension, passed through dip2px, before the
        // 1.8 ratio is applied, so the height follows the reduced width.
        width = width - Util.dip2px(context, (int) (context.getResources().getDimension(R.dimen.app_divide_space)));
        int height = (int) (width / wh_Ratio);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        // The left margin is the dimension in pixels and the top margin is 10 dp; right and bottom
        // stay 0.
        layoutParams.setMargins((int) (context.getResources().getDimension(R.dimen.app_divide_space)), Util.dip2px(context, 10), 0, 0);
        return layoutParams;
    }

    /**
     * 获取屏幕宽度
     *
     * @param context
     */
    public static int getScreenWidth(Context context) {
        // The context must be an Activity, because the cast throws ClassCastException for an
        // application or service context.
        DisplayMetrics metric = new DisplayMetrics();
        Activity activity = (Activity) context;
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric.widthPixels;
    }

    /**
     * 获取屏幕高度
     *
     * @param context
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics metric = new DisplayMetrics();
        Activity activity = (Activity) context;
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric.heightPixels;
    }

    public static SpannableString getSpannableString(Context context, String changeComment) {
        // Colours the whole string. SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed later at either edge
        // out of the colour.
        SpannableString s = new SpannableString(changeComment);
        int textcolor = context.getResources().getColor(R.color.call_user);
        s.setSpan(new ForegroundColorSpan(textcolor), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    public static void onCursorInText(EditText editText, SpannableString s) {
        // Inserts at the selection start. When text is selected, s goes in before it and the
        // selected text stays.
        int index = editText.getSelectionStart();
        Editable editable = editText.getText();
        editable.insert(index, s);
    }

    public static void gotoCaptureActivity(Activity mContext) {
        Intent nv = new Intent(mContext, ActivityCapture.class);
        // Request code 2013: the caller's onActivityResult has to check for this value to get the
        // capture result.
        mContext.startActivityForResult(nv, 2013);
    }

    /**
     * 如果已经安装
     *
     * @param applicationName
     * @return 已安装时返回应用名，否则返回空串
     */
    public static String isInstalled(Context mContext, String applicationName) {
        // Compares the label of each installed package with applicationName exactly, including
        // case. Returns the name on the first match and "" when none matches, so callers test for
        // the empty string rather than null.
        String appName = "";
        PackageManager packageManager = mContext.getPackageManager();
        //获取手机内所有应用
        List<PackageInfo> paklist = packageManager.getInstalledPackages(0);
        for (int i = 0; i < paklist.size(); i++) {
            PackageInfo pak = paklist.get(i);
            appName = (String) packageManager.getApplicationLabel(pak.applicationInfo);
            if (applicationName.equals(appName)) {
                appName = applicationName;
                return appName;
            }
        }
        appName = "";
        return appName;
    }

    public static boolean getChatingStatus(Context mContext) {
        boolean status = false;
        // An empty or never-written value means true and any other value means false.
        // saveChatingStatus writes "" for true and "failure" for false, so the two methods
        // round-trip, and the default before any save is true.
        String chatingStatus = PreferencesUtils.getPreference(mContext, "huanxin_chating", "huanxin_chating", "");
        if (TextUtils.isEmpty(chatingStatus)) {
            status = true;
        } else {
            status = false;
        }
        return status;
    }

    public static void saveChatingStatus(Context mContext,boolean chatingStatus) {
        String status =  chatingStatus ? "" : "failure";
        PreferencesUtils.setPreferences(mContext, "huanxin_chating", "huanxin_chating", status);
    }

   
    
    
    /**
     * Empty means the QR screen was not yet entered. Unlike isFirstIn, reading does not change
     * anything: the flag only moves when setFirstInQrStatus(false) stores a non-empty marker.
     */
    public static boolean isFirstInQr(Context context) {
        String isFirstIn = PreferencesUtils.getPreference(context, "firstInQrStatus", "firstInQrStatus", "");
        return TextUtils.isEmpty(isFirstIn);
    }

    public static void setFirstInQrStatus(Context context, boolean status) {
        String isFirstIn = status ? "" : "have in";
        PreferencesUtils.setPreferences(context, "firstInQrStatus", "firstInQrStatus", isFirstIn);
    }

    public static void gotoArticle(Activity mContext, Bundle bundle) {
        IntentUtils.startActivity(mContext, ArticleActivity_.class, bundle);
    }

    /**
     * The article screen reads the keys article_url and article_title from this bundle.
     */
    public static void gotoArticle(Activity mContext, String Url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("article_url", Url);
        bundle.putString("article_title", title);
        gotoArticle(mContext, bundle);
    }

    public static void goToHelper(Activity mContext) {
        Intent intent = new Intent(mContext, HelperActivity_.class);
        // Sends the stored user's im_kefu value as the "userId" extra. AccountUtil.getUserInfo
        // must return a user here, or this line throws.
        intent.putExtra("userId", AccountUtil.getUserInfo(mContext).getIm_kefu());
        IntentUtils.startActivity(mContext, intent);
    }

    /**
     * Gives the same lowercase hex as getHashString; getFilepath uses it to name files.
     */
    private static String byteArrayToHexString(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++)
            resultSb.append(byteToHexString(b[i]));
        return resultSb.toString();
    }

    /**
     * Adds 256 to negative bytes to get 0 to 255, then splits the value into two digits. For
     * example, -1 becomes 255, giving d1 15 and d2 15, which is "ff".
     */
    private static String byteToHexString(byte b) {
        int n = b;
        if (n < 0)
            n = 256 + n;
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }

    private static String hexDigits[] = {"0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    /**
     * 把View转换成Drawable
     */
    public static Drawable convertViewToDrawable(View view) {
        // UNSPECIFIED lets the view take its wanted size. Measuring and laying out must come
        // before drawing, because an unmeasured view reports 0 and createBitmap throws for a zero
        // width or height.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        view.layout(UPPER_LEFT_X, UPPER_LEFT_Y, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap newbitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(newbitmap);
        // Shifts by the negative scroll offsets so the visible content lands at the bitmap origin.
        c.translate(-view.getScrollX(), -view.getScrollY());
        view.draw(c);
        view.setDrawingCacheEnabled(true);
        Bitmap cacheBmp = view.getDrawingCache();
        // Copies the drawing cache into a mutable ARGB_4444 bitmap before the cache is recycled
        // and destroyed, so the returned drawable holds pixels that stay valid.
        Bitmap viewBmp = cacheBmp.copy(Bitmap.Config.ARGB_4444, true);
        cacheBmp.recycle();
        view.destroyDrawingCache();
        return new BitmapDrawable(viewBmp);
    }

    /**
     * Clears background callbacks through the whole view tree, children before their parent, then
     * empties each ViewGroup. AdapterView is skipped because its removeAllViews throws
     * UnsupportedOperationException. The views are unusable afterwards, so call this only when the
     * screen is being torn down.
     */
    public static void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        // 递归搜索子控件 ，不对AdapterView处理
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }


    /**
     * 根据手机的分辨率从 dp(像素) 的单位 转成为 px
     */
    public static int dip2px(Context context, int dip) {
        // Adds 0.5 before truncating, which rounds positive values: 3 dp at density 1.5 gives 4.5
        // + 0.5 = 5 px.
        float scale = context.getResources()
                .getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }

    /** 
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp 
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Inverse of dip2px with the same rounding: 45 px at density 3 gives 15 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 取得版本号
     */
    public static String getVersionName(Context mContext) {
        // Stays "0" when the package lookup fails, so callers always get a non-null string.
        String verName = "0";
        try {
            verName = mContext.getPackageManager().getPackageInfo(
                    mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return verName;
    }

    /**
     * 格式化时间，time 为秒级时间戳
     */
    public static String getFormatTime(long time) {
        // time is in seconds, so it is scaled to milliseconds. The checks run from coarse to fine:
        // 365 or more days gives a full date, 1 to 364 days gives month-day, then hours, then
        // minutes, then seconds. For example, 5400 s ago gives "1小时前". A time now or in the future
        // makes every count zero or negative, so it ends at "1秒前".
        Date date = new Date(1000L * time);
        long seconds = (new Date().getTime() - date.getTime()) / 1000L;
        long days = seconds / 86400L;
        long hours = seconds % 86400L / 3600L;
        long minutes = seconds % 3600L / 60L;
        if (days >= 365L) {
            return new SimpleDateFormat("yyyy-MM-dd").format(date);
        } else if (days < 365L && days > 0L) {
            return new SimpleDateFormat("MM-dd").format(date);
        } else if (hours > 0L) {
            return hours + "小时前";
        } else if (minutes > 0L) {
            return minutes + "分钟前";
        } else if (seconds > 0L) {
            return seconds + "秒前";
        }
        return "1秒前";
    }

    public static String getRefreshTime() {
        // Uses the current local time, without the year, as a pull-to-refresh label.
        return new SimpleDateFormat("MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * 把图片裁剪成圆形
     */
    public static Bitmap getRoundBitmap(Bitmap bitmap) {
        // The output is the same size as the input. An opaque circle with the shorter side as its
        // diameter is drawn centred, then SRC_IN keeps the source pixels only inside it. For
        // example, 200 by 100 gives radius 50 at (100, 50), and the left and right ends stay
        // transparent.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Rect rect = new Rect(0, 0, width, height);
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xff000000);
        paint.setAntiAlias(true);
        // Clears to fully transparent so that every pixel outside the circle stays empty after the
        // SRC_IN draw.
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawCircle(width / 2, height / 2, Math.min(width, height) / 2, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /*获取数字*/
    public static int getNumber(String result){
        // The loop keeps overwriting, so the last parenthesised group wins: "a(3)b(12)" gives 12.
        // With no parentheses the result is 0. Non-numeric content such as "(x)" or "()" throws
        // NumberFormatException.
        int number = 0;
        String regEx = "\\((.*?)\\)"; // 定义正则表达式
        Pattern pattern = Pattern.compile(regEx);// 将表达式进行编译
        Matcher matcher = pattern.matcher(result);// 将字符串和正则表达式组合会并产生匹配项
        while(matcher.find())  
        {  
        	number = Integer.parseInt(matcher.group(1));
        }  
        return number;
    }
    /**
     * 加密一段数据
     */
    public static String encrypt(String data) {
        // DESKeySpec uses the first 8 bytes of the key and throws for fewer. Output is whole
        // 8-byte blocks, so 5 bytes of data become 8 bytes and 12 Base64 characters. Any exception
        // makes the result "".
        String value = "";
        try {
            DESKeySpec dks = new DESKeySpec(Constants.encrypt_key.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(dks);

            // using DES in ECB mode
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            byte[] encryptedData = cipher.doFinal(data.getBytes());
            value = Base64.encodeBytes(encryptedData);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("encrypt", " exception = " + e.getMessage());
        }
        return value;
    }

    /**
     * Maps the EXIF orientation to clockwise degrees for rotaingImageView. Normal, mirrored,
     * missing or unreadable orientations all give 0.
     */
    public static int readPictureDegree(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("eee", e.getMessage());
        }
        return degree;
    }

    /**
     * Rotates clockwise by angle with filtering. When a new bitmap is returned, the input is
     * recycled and must not be used again. If out of memory, the input comes back unrotated and
     * intact.
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        // 旋转图片 动作
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        System.out.println("angle2=" + angle);
        // 创建新的图片
        Bitmap resizedBitmap = null;
        try {
            resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (resizedBitmap == null) resizedBitmap = bitmap;
            if (bitmap != resizedBitmap) bitmap.recycle();
        } catch (OutOfMemoryError e) {
            resizedBitmap = bitmap;
        }
        return resizedBitmap;
    }

    public static String compressImage(String srcPath) throws IOException {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // A bounds-only decode returns no bitmap but fills outWidth and outHeight without loading
        // any pixels.
        Bitmap bmp = BitmapFactory.decodeFile(srcPath, options);

        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;

        float maxHeight = TARGET_MAX_HEIGHT;
        float maxWidth = TARGET_MAX_WIDTH;

        // The larger axis ratio wins. For example, 3000 by 2000 gives 3.75 and 1.5625; 3.75 rounds
        // to 4 and jump maps it to 4, so decoding gives about 750 by 500. A factor that rounds
        // above 256 is not in the table, returns 0 and is treated as 1.
        float widthScaling = 1;
        float heightScaling = 1;
        if (actualWidth > maxWidth) {
            widthScaling = actualWidth / maxWidth;
        }
        if (actualHeight > maxHeight) {
            heightScaling = actualHeight / maxHeight;
        }
        float scalingFactor = widthScaling > heightScaling ? widthScaling : heightScaling;
        if (scalingFactor > 1) {
            options.inSampleSize = jump.get(Math.round(scalingFactor));
        }

        options.inJustDecodeBounds = false;

        bmp = BitmapFactory.decodeFile(srcPath, options);

        // The result goes to a new file in the platform temp directory as JPEG at quality 100. The
        // caller gets the absolute path and is responsible for deleting the file.
        File tempFile = File.createTempFile("gulan", ".png");
        FileOutputStream out = new FileOutputStream(tempFile);
        try {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);

            out.flush();
        } finally {
            // Closing in finally releases the stream even when compress or flush throws.
            out.close();
        }

        return tempFile.getAbsolutePath();
    }
static {

    // Walks index from 1 to 256 and doubles power whenever it falls below index, giving 1→1, 2→2,
    // 3→4, 4→4, 5→8 and so on up to 256→256.
    int index = 1;

    int power = 1;
    while (index <= 256) {
        // 每个缩放比例对应不小于它的2的幂
        if (power < index) power <<= 1;
        jump.put(index, power);
        index++;
    }
}

    /**
     * Element 0 is the compressed image path and element 1 is a 32-character random hex name. If
     * compression throws, both stay null, so callers must check each element.
     */
    public static String[] getFilepath(String srcPath) {
        String mFilepath[] = new String[2];
        try {
            String compressImage = BitmapUtil2.compressPictureToFile(srcPath);
            mFilepath[0] = compressImage;
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            Random mRandom = new Random();
            // The id mixes a fixed text, the current milliseconds and a random long divided down.
            // MD5 turns it into a fixed-length name, so two calls in the same millisecond still
            // differ through the random part.
            String messageId = "www.shop.example" + System.currentTimeMillis() + mRandom.nextLong() / 1000000000;
            byte[] mdBytes = messageDigest.digest(messageId.getBytes());
            byte[] encryption = mdBytes;
            String md5 = byteArrayToHexString(encryption);
            mFilepath[1] = md5;
            Log.i("xxxx", Arrays.toString(mFilepath));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i("xxxx", Arrays.toString(mFilepath));
        return mFilepath;
    }

    /**
     * Same random hex name as element 1 of getFilepath(String), without compressing anything. The
     * result is "" only if MD5 is unavailable.
     */
    public static String getFilepath() {
        String filepath = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            Random mRandom = new Random();
            String messageId = "www.shop.example" + System.currentTimeMillis() + mRandom.nextLong() / 1000000000;
            byte[] mdBytes = messageDigest.digest(messageId.getBytes());
            return byteArrayToHexString(mdBytes);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return filepath;
    }

    /**
     * Stores the whole notice result as JSON. loadLaucherRes writes "" on failure, so
     * getLaucherRes returns "" both before the first load and after a failed one.
     */
    public static void saveLaucherRes(Context context, String notice) {
        PreferencesUtils.setPreferences(context, "users_notice", "users_notice", notice);
    }

    public static void saveShareUrl(Context context, String url) {
        PreferencesUtils.setPreferences(context, "share_url", "share_url", url);
    }

    public static String getShareUrl(Context context) {
        return PreferencesUtils.getPreference(context, "share_url", "share_url", "");
    }

    /**
     * value 为空时返回 def
     */
    public static String getString(String value, String def) {
        // TextUtils.isEmpty treats both null and "" as empty, so def is returned for either.
        if (!TextUtils.isEmpty(value)) {
            return value;
        } else {
            return def;
        }
    }

    /**
     * 加载启动通知信息并保存
     */
    public static void loadLaucherRes(final Activity activity) {
        // Posts with no body parameters. Status 0 counts as success: the whole result is saved as
        // Gson JSON, the share URL is saved, and the version is checked. Any other status goes
        // through onFailure, which clears the saved notice and shows a toast.
        AsyncHttpRequest.onPostRequestWithoutCache(activity, Buy5Interface.USERS_NOTICE_URL, null, new PostResponseListener<UsersNoticeResult>() {
            @Override
            public void onSuccess(UsersNoticeResult result) {
                Logs.v("notice==>", result.toString());
                if (result.getStatus() == 0) {
                    Gson gson = new Gson();
                    String laucherRes = gson.toJson(result);
                    Util.saveLaucherRes(activity, laucherRes);
                    Util.saveShareUrl(activity, result.getShare_url());
                    Buy5Version versionInfo = result.getVersion();
                    // getVersion must not be null here. An update value of 1 hands the message to
                    // updateApp, which shows the dialog once at most.
                    if (versionInfo.getUpdate() == 1) {
                        Util.updateApp(activity, versionInfo.getMessage());
                    }
                } else {
                    onFailure("加载失败");
                }
            }

            @Override
            public void onFailure(String error) {
                Util.saveLaucherRes(activity, "");
                ToastUtils.show(activity, error);
            }
        }, UsersNoticeResult.class);
    }

    public static void saveJPushAlias(final Context context) {
        // The alias is the user id when logged in, otherwise the client id. setAlias runs only
        // when it differs from the stored alias, and the stored alias changes only when the
        // callback code is 0, so a failed attempt is retried on the next call.
        String cid = Util.getClientId(context);
        if (AccountUtil.isLogin(context)) {
            cid = AccountUtil.getUserId(context);
        }
        String savedAlias = PreferencesUtils.getPreference(context, "jpush_alias", "jpush_alias", "");
        if (!cid.equals(savedAlias)) {
            JPushInterface.setAlias(context, cid, new TagAliasCallback() {
                @Override
                public void gotResult(int code, String alias, Set<String> set) {
                    switch (code) {
                        case 0:
                            PreferencesUtils.setPreferences(context, "jpush_alias", "jpush_alias", alias);
                            break;
                        default:
                            Logs.v("Util_setAlias", "设置别名失败错误代码：" + code + "别名：" + alias);
                    }
                }
            });
        }
    }

    public static String getJPushAlias(Context context) {
        return PreferencesUtils.getPreference(context, "jpush_alias", "jpush_alias", "");
    }

    /**
     * 获取保存的启动通知信息
     */
    public static String getLaucherRes(Context context) {
        return PreferencesUtils.getPreference(context, "users_notice", "users_notice", "");
    }

    /**
     * 是否已显示过更新对话框
     */
    public static boolean hasShowUpdateDialog = false;

    /**
     * The flag is set before the URL check, so a message with an empty URL shows nothing yet still
     * blocks later dialogs while the flag stays set. Empty content falls back to a default prompt,
     * and confirming opens the URL with ACTION_VIEW.
     */
    public static void updateApp(final Activity activity, NoticeMessage message) {
        Logs.v("applog", "更新应用");
        if (message == null || hasShowUpdateDialog) {
            return;
        }
        hasShowUpdateDialog = true;
        final String url = message.getUrl();
        String msg = message.getContent();
        if (TextUtils.isEmpty(msg)) {
            msg = "本应用有新的更新，现在去更新？";
        }
        if (!TextUtils.isEmpty(url)) {
            Buy5Dialog.showDefaultDialog(activity, msg, new Buy5Dialog.Buy5DialogHandler() {
                @Override
                public void onSubmit() {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(intent);
                }
            });
        }
    }

    /**
     * Shows message in a plain dialog that the user closes with its one button; for failures that
     * should stay on screen longer than a toast.
     */
    public static void showMessageBox(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }

    /**
     * Unread chat messages over all conversations, as the chat service counts them; the profile
     * tab shows its red point when this is above zero.
     */
    public static int getUnReadMsgCount(Context context) {
        return EMChatManager.getInstance().getUnreadMsgsCount();
    }

    /**
     * 提示需要登录时跳转到登录页
     */
    public static void firstLogin(Context mContext, String message) {
        // Only an exact match of this message opens the login screen; any other text is ignored.
        if ("请先登录".equals(message)) {
            goToLogin(mContext);
        }
    }

    /**
     * 渠道名
     */
    public static String getChannel(Context context) {
        // Reads the UMENG_CHANNEL meta-data entry and returns null when it is absent.
        return getAppMetaData(context, "UMENG_CHANNEL");
    }

    /**
     * 设置关注按钮样式
     */
    public static void setFocusStyle(Activity mContext, int focusStatus, TextView view) {
        // 1 shows the followed style; every other value, including 0 or an unknown value, shows
        // the follow button.
        if (focusStatus == 1) {
            view.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.editbox_focus));
            view.setTextColor(mContext.getResources().getColor(R.color.home_color));
            view.setText(mContext.getResources().getString(R.string.focused));
        } else {
            view.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.rectangle_violet));
            view.setTextColor(mContext.getResources().getColor(R.color.publish));
            view.setText(" + 关注");
        }
    }

    /**
     * 获取AndroidManifest.xml下配置信息
     */
    public static String getAppMetaData(Context context, String key) {
        // Returns null for null arguments, when the package lookup fails, when there is no
        // meta-data, or when the entry is not stored as a string.
        if (context == null || key == null) {
            return null;
        }
        try {
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (ai != null && ai.metaData != null) {
                    return ai.metaData.getString(key);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return null;
    }

    /**
     * A price with the given number of decimals, rounded half up: formatPrice(12.5, 2) is "12.50".
     */
    public static String formatPrice(double price, int digits) {
        // Rounds from the decimal text of the double, not its binary value: 2.675 becomes "2.675"
        // and rounds to "2.68", where rounding the exact binary value would give 2.67.
        return new java.math.BigDecimal(Double.toString(price)).setScale(digits, java.math.BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * A score with the given number of decimals, rounded half up: getDecimal(4.86f, 1) is "4.9".
     */
    public static String getDecimal(float value, int digits) {
        // Uses the float's shortest decimal text in the same way: 0.15f becomes "0.15" and rounds
        // to "0.2" at one digit.
        return new java.math.BigDecimal(Float.toString(value)).setScale(digits, java.math.BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
