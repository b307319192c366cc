/*
 * Shows a bottom share panel for a topic, a user profile or explicit share strings, and sends the
 * share to WeChat, QQ, Qzone or Weibo through their SDKs. loadShareData reads the intent extras
 * into the shareUrl, shareTitle, shareSummary and shareImageUrl fields, sizes the window and adds
 * one tile per target whose Util.isInstalled check matches. It needs shareLayout bound first,
 * which ShareActivity_ does before calling it. Each tile's click listener gets its index into the
 * parallel iconResIds and shareLabels arrays. Results return through onActivityResult for Weibo
 * SSO and QQ, and through onNewIntent and onResponse for Weibo shares.
 */
package com.briletra.app.Topic.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.briletra.a.Home.common.Constants;
import com.briletra.a.Topic.entity.Topic;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.Topic.view.ShareLinearLayout;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.jewelryfans.utils.WxUtils;
import com.briletra.a.jewelryfans.wxapi.WXEntryActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 分享页面
 */

public class ShareActivity extends Activity implements IWeiboHandler.Response {
	String tag = getClass().getSimpleName();
	/** 数据源 */
	private List<Map<Integer, String>> shareItems;
	/**
	 * Extras of the launching intent; when null, the share type is -1 and all share fields stay
	 * null.
	 */
	private Bundle intentExtras;
	/** 当前分享的是否是自己的话题，是为1，不是为0*/
	private int ownerFlag=-1;
    
	/**
	 * Panel width in pixels, screen width minus two 10dp margins; addShareItem divides it by four
	 * for each tile.
	 */
	private int itemSize;
	/**
	 * Parallel to shareLabels: indexes 0 to 5 pick the same target in both, and addShareItem and
	 * its click listener use that index.
	 */
	private int[] iconResIds = {R.drawable.share_pengyouquan_btn, R.drawable.share_wechat_btn,
			R.drawable.share_qq_btn,R.drawable.qq_zone_btn ,R.drawable.weibo,R.drawable.share_delete_btn};
	private String[] shareLabels = { "微信朋友圈", "微信好友","手机QQ","QQ空间", "微博","删除" };
	
	String topicId;
	/** 分享链接*/
	String shareUrl;
	/** 分享标题*/
	String shareTitle;
	/** 分享摘要*/
	String shareSummary;
	/** 封面图片*/
	private String shareImageUrl;
	/** 是否显示删除按钮*/
	private boolean showDelete;
	/** 1：推荐话题分享 2:用户分享*/
	private int shareType;
	private Topic shareTopic;
	private User shareUser;

	/**
	 * Group 1 is the user id and group 2 the display name; the lazy .*? stops at the first closing
	 * tag, so two tags on one line stay separate.
	 */
	String userTagPattern = "\\[user=(\\d+)\\](.*?)\\[/user\\]";
	String imageTagPattern = "\\[img\\](.*?)\\[/img\\]";
    /** note 腾讯*/
	Tencent tencentApi = null;
	/** note 微信*/
	IWXAPI wxApi;
	String pendingImagePath = null;

	/** note 微博*/
	IWeiboShareAPI weiboApi = null;
	/** 第三方认证*/
	private SsoHandler weiboAuth;
	Oauth2AccessToken weiboSsoHandler;
	ShareLinearLayout shareLayout;

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.push_bottom_out, 0);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The Weibo client returns through a new intent. Passing this as the handler routes the
		// response to onResponse(BaseResponse).
		if (this.weiboApi != null) {
			this.weiboApi.handleWeiboResponse(intent, this);
		}
	}

    /**
     * Fills the share fields by type. Type 1 takes them from a serialized Topic: an empty cover
     * becomes "", an empty title gets a fixed default, and the summary is the content stripped of
     * tags. Type 2 takes them from a serialized User with a built title, and any other value from
     * four plain string extras. It then makes the window full width and bottom-aligned with the
     * background dimmed by half, and adds the tiles.
     */
    void loadShareData() {
		if (getIntent() != null) {
			intentExtras = getIntent().getExtras();
			// A missing extras bundle gives type -1 and showDelete false, so only the target tiles
			// are built.
			shareType= intentExtras==null ? -1 : intentExtras.getInt("type",-1);
			showDelete=intentExtras!=null && intentExtras.getBoolean("showDelete");
			if(shareType==1) {
				shareTopic=(Topic) intentExtras.getSerializable("topic");
				topicId = shareTopic.getTopic_id();
				ownerFlag = shareTopic.getIs_owner();

				shareUrl = shareTopic.getShare_url();
				if (TextUtils.isEmpty(shareTopic.getCover())) shareImageUrl = "";
				else shareImageUrl = shareTopic.getCover();

				if (TextUtils.isEmpty(shareTopic.getTitle())) shareTitle = "拜物";
				else shareTitle = shareTopic.getTitle();

                shareSummary = extractPlainText(shareTopic.getContent());
			}else if(shareType==2){
				shareUser=(User)intentExtras.getSerializable("user");
				shareUrl=shareUser.getShare_url();
				shareTitle="我是"+shareUser.getNick_name()+",我在玩拜物，你也来玩吧！";
				shareImageUrl=shareUser.getAvatar();
				shareSummary=shareUser.getSign();
			}else if(intentExtras!=null){
				shareUrl=intentExtras.getString("share_url");
				shareTitle=intentExtras.getString("share_title");
				shareSummary=intentExtras.getString("share_summary");
				shareImageUrl=intentExtras.getString("share_image");
			}
		}

		shareItems = new ArrayList<Map<Integer, String>>();

		Display d = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.width = d.getWidth();
		params.alpha = 1.0f;
		params.dimAmount = 0.5f;
		getWindow().setAttributes(params);
		getWindow().setGravity(Gravity.CENTER_VERTICAL|Gravity.BOTTOM);

		itemSize = Util.getScreenWidth(this) - Util.dip2px(this, 10) * 2;
		// WeChat adds indexes 0 and 1, QQ 2 and 3, Weibo 4, each only when Util.isInstalled
		// returns the same name that was passed in.
		if ("微信".equals(Util.isInstalled(this, "微信"))) {
			addShareItem(0);
			addShareItem(1);
		}
		if ("QQ".equals(Util.isInstalled(this, "QQ"))) {
			addShareItem(2);
			addShareItem(3);
		}
		if ("微博".equals(Util.isInstalled(this, "微博"))) {
			addShareItem(4);
		}
		// The delete tile (index 5) needs a topic id, which only type 1 sets, an owner flag above
		// 0 (it starts at -1), and the showDelete extra.
		if (!TextUtils.isEmpty(topicId)&&ownerFlag>0&&showDelete) {
			addShareItem(5);
		}
	}

	/** 添加分享项*/
	private void addShareItem(int sharePosition) {
		View v = View.inflate(this, R.layout.item_share_gridview, null);

		RelativeLayout rl = (RelativeLayout) v.findViewById(R.id.rl);
		ImageView imageIcon = (ImageView) v.findViewById(R.id.image);
		TextView textView = (TextView) v.findViewById(R.id.tv_text);

		int itemLayoutSize=itemSize / 4 - 10;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemLayoutSize, itemLayoutSize);
		rl.setBackgroundResource(R.drawable.oval_white_background);
		rl.setLayoutParams(params);
		
		ImageLoader.getInstance().displayImage("drawable://" + iconResIds[sharePosition], imageIcon);
		textView.setText(shareLabels[sharePosition]);

		rl.setOnClickListener(new ShareMenuClickListener(this, sharePosition));
		shareLayout.addView(v);
	}

	/** 分享到空间*/
	final void shareToQzone() {
		tencentApi = Tencent.createInstance(Constants.qq_appid,getApplicationContext());
		final Bundle params = new Bundle();
		params.putString("req_type", "拜物");
		params.putString("title", shareTitle);
		params.putString("summary", shareSummary);
		params.putString("targetUrl", shareUrl);
		ArrayList<String> imageUrls = new ArrayList<String>();
		imageUrls.add(shareImageUrl);
		params.putStringArrayList("imageUrl", imageUrls);
		tencentApi.shareToQzone(ShareActivity.this, params, new QqListener());
	}
	/** 标签转换*/
	public String normalizeContent(String content){
		// Turns CRLF into LF, then puts |=| around every user and image tag, so splitting on |=|
		// leaves each tag in its own segment.
		return content.replaceAll("\\r\\n","\n").replaceAll(userTagPattern, "|=|" + "[user=$1]$2[/user]|=|")
				.replaceAll(imageTagPattern, "|=|" + "[img]$1[/img]" + "|=|");
	}
	
	public String extractPlainText(String content){
		StringBuilder builder=new StringBuilder();
		String[] segments=normalizeContent(content).split("\\|=\\|");
		for(int i=0;i<segments.length;i++){
			if(segments[i].contains("[user")){
				Matcher matcher = Pattern.compile(userTagPattern).matcher(segments[i]);
	            if (matcher.find()) {
	            	builder.append(" @" + matcher.group(2) + " ");
	            }
			} else if(!segments[i].equals("") && !segments[i].contains("[img]")){
				// \s* matches any whitespace run, including an empty one, so every space, tab and
				// line break is removed; "a b" becomes "ab".
				segments[i]=segments[i].replaceAll("\\s*|\\t|\\r|\\n|\\r\\n","");
				builder.append(segments[i]);
			}
		}
		return builder.toString();
	}

	/** note QQ分享接口回调*/
	private class QqListener implements IUiListener {

		/**
		 * The callbacks only log; one QqListener is passed to each of shareToQzone and shareToQq.
		 */
		@Override
		public void onComplete( Object arg0) {
			Log.i("onComplete", arg0.toString());
	        handleResult(arg0);
		}

		@Override
		public void onError(UiError arg0) {
			Log.i("onError:", "code:" + arg0.errorCode + ", msg:"
                    + arg0.errorMessage + ", detail:" + arg0.errorDetail);
		}

		@Override
		public void onCancel() {
			Log.i("onCancel", "");
		}

		protected void handleResult(Object r) {

		}
	}

		/** 分享到手机QQ*/
	public void shareToQq(){

		 // Builds a QQ share bundle with req_type 1, title, summary, one image URL, target URL and
		 // app name, and keeps tencentApi for onActivityResult.
		 tencentApi = Tencent.createInstance(Constants.qq_appid,getApplicationContext());
	     final Bundle params = new Bundle();
	     params.putInt("req_type", 1);
	     params.putString("title", shareTitle);
	     params.putString("summary", shareSummary);
	     params.putString("imageUrl", shareImageUrl);
	     params.putString("targetUrl", shareUrl);
	     params.putString("appName", "拜物");
	     tencentApi.shareToQQ(this,params, new QqListener());
	}

	/** note 分享微信好友*/
	public void shareWechatSession() {
		// Registers the WeChat API and starts the cover load, whose image goes to
		// ShareWeixinSessionListener. ShareActivity_ runs that load on a background thread. The
		// current intent is then passed to handleIntent with a new WXEntryActivity as handler.
		wxApi=WxUtils.registWxApi(this);
		
		loadCoverForWechatSession();

		wxApi.handleIntent(getIntent(), new WXEntryActivity());
	}

	public void loadCoverForWechatSession(){
		try {
			// Exceptions thrown while starting the load are only printed.
			ImageLoader.getInstance().loadImage(shareImageUrl, new ShareWeixinSessionListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/** note 分享微信朋友圈*/
	public void shareWechatTimeline() {
		// Same sequence as shareWechatSession, but the cover goes to ShareWeixinTimelineListener.
		wxApi=WxUtils.registWxApi(this);
		
		loadCoverForWechatTimeline();

		wxApi.handleIntent(getIntent(), new WXEntryActivity());
	}

	void loadCoverForWechatTimeline(){
		try {
			ImageLoader.getInstance().loadImage(shareImageUrl, new ShareWeixinTimelineListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/** note 微博授权登陆*/
	public void loginWeibo() {
      // Creates and registers the Weibo share API, then starts SSO authorization. weiboAuth is
      // kept so onActivityResult can pass it the authorization result, and weiboApi so onNewIntent
      // can route later share responses.
      weiboApi = WeiboShareSDK.createWeiboAPI(this,
    		 Constants.wb_appkey);
      weiboApi.registerApp();

      AuthInfo authInfo = new AuthInfo(this,
    			Constants.wb_appkey, "http://app.example/app/third_login/wb_login_callback.php",
    			"email,direct_messages_read");
      weiboAuth = new SsoHandler(this, authInfo);
      weiboAuth.authorize(new ShareWeiboLoginListener(this));
	}
	
	/**
	 * Starts loading the cover; ShareWeiboWebpageListener receives the image with the empty
	 * WebpageObject and WeiboMessage to fill. ShareActivity_ posts this call to the main thread.
	 */
	void shareToWeibo() {
		final WeiboMessage message = new WeiboMessage();

	    final WebpageObject mediaObject = new WebpageObject();
	    ImageLoader.getInstance().loadImage(shareImageUrl, new ShareWeiboWebpageListener(this, mediaObject, message));
	}

	// 从微博客户端返回第三方应用的回调逻辑处理
	@Override
	public void onResponse(BaseResponse resp) {
		// Codes 0, 1 and 2 each show a toast, the third with the SDK's errMsg; any other code
		// shows nothing.
		switch (resp.errCode) {
		case 0:
			Toast.makeText(this, "微博分享成功！", Toast.LENGTH_LONG).show();
			break;
		case 1:
			Toast.makeText(this, "微博分享返回！", Toast.LENGTH_LONG).show();
			break;
		case 2:
			Toast.makeText(this,
					"微博分享失败!" + "Error Message: " + resp.errMsg, Toast.LENGTH_LONG).show();
			break;
		}
	}

	/** note 授权回调*/
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result is offered to both SDKs; each is skipped while its object is still null,
		// that is, before loginWeibo or a QQ share has run.
		if (this.weiboAuth != null) {
			this.weiboAuth.authorizeCallBack(requestCode, resultCode, data);
		}

		if(tencentApi!=null){
			tencentApi.onActivityResult(requestCode,resultCode ,data);
		}
	}
	
	@Override
	public void onPause() {
	    super.onPause();	   
	    // The same page name is used in onPageStart and onPageEnd so the analytics library pairs
	    // them.
	    MobclickAgent.onPageEnd("分享页");
	    MobclickAgent.onPause(this); 
	}
	
	@Override
	public void onResume() {
	    super.onResume();
	    MobclickAgent.onPageStart("分享页");
	    MobclickAgent.onResume(this);
	}
}
