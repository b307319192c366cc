/*
 * initData is the entry point. It reads a Good from the "good" extra, works out the share link,
 * title and text with fallbacks, then fills the share grid and the edit grid. Each grid is a
 * ShareGridAdapter fed with ShareEntity items (a drawable plus a label), and item clicks go to
 * listeners built with this activity. For Weibo, initWeiboApi creates and registers the API and
 * then starts loading the cover bitmap. The send methods dereference weiboApi, so initWeiboApi
 * must run before them. Share results come back through onNewIntent, which hands the intent to the
 * API, and the API calls onResponse.
 */
package com.briletra.a.Store.ActivityGood;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.GridView;
import android.widget.Toast;

import com.briletra.a.Store.adapter.ShareGridAdapter;
import com.briletra.a.account.manager.UserAccount;
import com.briletra.a.bean.Good;
import com.briletra.a.bean.ShareEntity;
import com.briletra.a.common.AppGlobal;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.Home.common.Constants;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one good with an edit grid and a share grid. Also receives the Weibo share result through
 * onResponse(...) and finishes when it arrives.
 */
public class GoodSingleActivity extends BaseActivity implements IWeiboHandler.Response {

    GridView editGrid;
    GridView shareGrid;

    List<ShareEntity> shareEntities;
    List<ShareEntity> editEntities;
    Good good;//商品信息
    private SsoHandler weiboHandler;//微博api
    String shareUrl;//分享链接
    String shareTitle;//分享标题
    String goodTitle;//分享的内容信息
    String coverUrl;//商品封面图片地址
    /**
     * getClass() is the runtime class, so an instance of GoodSingleActivity_ gets the tag
     * "GoodSingleActivity_".
     */
    private String tag = getClass().getSimpleName();
    ShareGridAdapter shareAdapter = null;//分享适配器
    ShareGridAdapter editAdapter = null;//编辑适配器
    /**
     * Null here and not assigned anywhere in this class.
     */
    ClipboardManager clipboardManager = null;//复制链接到剪切板
    IWeiboShareAPI weiboApi = null;

    /**
     * 发送单条消息到微博
     * @param object
     */
    private void sendWebpageMessage(WebpageObject object) {
        // Wraps the webpage object as the single media object of a WeiboMessage.
        WeiboMessage webpageMessage = new WeiboMessage();
        webpageMessage.mediaObject = object;

        SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
        // 用当前时间唯一标识一个请求
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.message = webpageMessage;

        // weiboApi is null until initWeiboApi runs, so this must come after it.
        weiboApi.sendRequest(this, request);
    }

    /**
     * 发送图片
     * @param object
     */
    final void sendImageMessage(WebpageObject object, Bitmap bitmap) {

        ImageObject imageObject = new ImageObject();
        // The bitmap and the webpage object travel together in one multi-message request.
        imageObject.setImageObject(bitmap);
        WeiboMultiMessage mediaMessage = new WeiboMultiMessage();
        mediaMessage.mediaObject = object;
        mediaMessage.imageObject = imageObject;

        // 初始化发往微博的消息请求
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // Uses the current time as the transaction id, the same way the single-message send does.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = mediaMessage;

        // 发送请求消息到微博
        weiboApi.sendRequest(this, request);
    }

    /**
     * 加载编辑gridview
     */
    private void initEditGrid() {
        // The list is rebuilt on every call, so calling again replaces the grid's items instead of
        // adding to them.
        editEntities = new ArrayList<ShareEntity>();

        ShareEntity editEntity = new ShareEntity();
        editEntity.setUrl(R.drawable.good_edit);
        editEntity.setName("编辑");
        editEntities.add(editEntity);

        // The listing toggle is added only when rz_type is 1, and only for state 1 or state 3; for
        // any other state, or another rz_type, the grid has three items. With the toggle, preview
        // moves from position 1 to position 2.
        if (AppGlobal.getInstance().getRz_type()==1) {
            if (good.getState()==1) {
                ShareEntity deleteEntity = new ShareEntity();
                deleteEntity.setUrl(R.drawable.good_out);
                deleteEntity.setName("下架");
                editEntities.add(deleteEntity);
            }
            if (good.getState()==3) {
                ShareEntity deleteEntity = new ShareEntity();
                deleteEntity.setUrl(R.drawable.good_add);
                deleteEntity.setName("上架");
                editEntities.add(deleteEntity);
            }
        }

        ShareEntity shareEntity = new ShareEntity();
        shareEntity.setUrl(R.drawable.good_scan);
        shareEntity.setName("预览");
        editEntities.add(shareEntity);

        ShareEntity entity = new ShareEntity();
        entity.setUrl(R.drawable.good_delete);
        entity.setName("删除");
        editEntities.add(entity);
        // Edit items use the gray oval background and share items use the white one; that
        // background is the only difference between the two adapters.
        editAdapter = new ShareGridAdapter(this, R.drawable.oval_gray_background);
        editAdapter.setData(editEntities);
        editGrid.setAdapter(editAdapter);
        editGrid.setOnItemClickListener(new GoodEditItemClickListener(this));

    }

    /**
     * 加载分享
     */
    private void initShareGrid() {
        shareAdapter = new ShareGridAdapter(this, R.drawable.oval_white_background);

        shareEntities = new ArrayList<ShareEntity>();
        // An entry is added only when Util.isInstalled returns the same label it was given; each
        // matched label adds its pair of entries, with the second-listed entry first.
        if ("QQ".equals(Util.isInstalled(GoodSingleActivity.this, "QQ"))) {
            ShareEntity entity1 = new ShareEntity();
            entity1.setName("QQ空间");
            entity1.setUrl(R.drawable.qq_zone_btn);
            ShareEntity entity = new ShareEntity();
            entity.setName("QQ");
            entity.setUrl(R.drawable.share_qq_btn);
            shareEntities.add(entity1);
            shareEntities.add(entity);
        }
        if ("微信".equals(Util.isInstalled(GoodSingleActivity.this, "微信"))) {
            ShareEntity entity3 = new ShareEntity();
            entity3.setName("微信朋友圈");
            entity3.setUrl(R.drawable.share_pengyouquan_btn);
            ShareEntity entity2 = new ShareEntity();
            entity2.setName("微信");
            entity2.setUrl(R.drawable.share_wechat_btn);
            shareEntities.add(entity3);
            shareEntities.add(entity2);
        }

        if ("微博".equals(Util.isInstalled(GoodSingleActivity.this, "微博"))) {
            ShareEntity sinaEntity = new ShareEntity();
            sinaEntity.setName("微博");
            sinaEntity.setUrl(R.drawable.weibo);
            shareEntities.add(sinaEntity);
        }

        // Copy-link is always added last, so the share grid is never empty; with no app matched it
        // is the only item.
        ShareEntity entity = new ShareEntity();
        entity.setName("复制链接");
        entity.setUrl(R.drawable.good_copy_link);
        shareEntities.add(entity);

        shareAdapter.setData(shareEntities);

        shareGrid.setAdapter(shareAdapter);

        shareGrid.setOnItemClickListener(new GoodShareItemClickListener(GoodSingleActivity.this));
    }

    /**
     * 获取分享内容
     */
    void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            // The good is cast from the serializable extra and is then used at once for its share
            // URL.
            good = (Good) intent.getSerializableExtra("good");
            shareUrl = good.getShare_url();
            // The title is the user's nickname plus a fixed suffix when a user with a non-empty
            // nickname exists, and fixed text otherwise.
            if (UserAccount.getUser(GoodSingleActivity.this) != null
                    && !TextUtils.isEmpty(UserAccount.getUser(GoodSingleActivity.this)
                    .getNick_name())) {
                shareTitle = UserAccount.getUser(GoodSingleActivity.this).getNick_name()
                        + "分享一件商品给你";
            } else {
                shareTitle = "我分享一件商品给你";
            }
            goodTitle = good.getTitle();
            coverUrl = good.getCover();
            if (TextUtils.isEmpty(shareTitle)) {
                shareTitle = "珍宝阁";
            }
            // TextUtils.isEmpty treats null as empty, so a good with a missing title also gets the
            // default text.
            if (TextUtils.isEmpty(goodTitle)) {
                goodTitle = "这件商品不错哦~";
            }
            // The edit grid is built after good is assigned, because it reads good.getState().
            initShareGrid();
            initEditGrid();
        } else {
            // With no intent there is nothing to show, so the screen closes.
            finish();
        }
    }

    /**
     * 微博分享结果回调
     */
    @Override
    public void onResponse(BaseResponse baseResp) {
        // Only codes 0, 1 and 2 show a toast, and only code 2 includes errMsg; any code closes the
        // screen afterwards.
        switch (baseResp.errCode) {
            case 0:
                Toast.makeText(GoodSingleActivity.this, "微博分享成功！", Toast.LENGTH_LONG).show();
                break;
            case 1:
                Toast.makeText(GoodSingleActivity.this, "微博分享返回！", Toast.LENGTH_LONG).show();
                break;
            case 2:
                Toast.makeText(GoodSingleActivity.this,
                        "微博分享失败!" + "Error Message: " + baseResp.errMsg, Toast.LENGTH_LONG).show();
                break;
        }
        finish();
    }

    /**
     * 初始化微博api
     */
    public void initWeiboApi() {
        // The API is keyed with Constants.wb_appkey and registered before the cover load starts.
        weiboApi = WeiboShareSDK.createWeiboAPI(GoodSingleActivity.this, Constants.wb_appkey);
        weiboApi.registerApp();
        loadCoverBitmap();
    }

    /**
     * 加载商品封面图片
     */
    void loadCoverBitmap() {
        // The listener gets this activity and receives the loading result for coverUrl.
        ImageLoader.getInstance().loadImage(coverUrl,
                new GoodCoverLoadingListener(this));
    }

    /**
     * 关闭页面
     */
    void closePage() {
        finish();
    }

    /**
     * 微博回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request is forwarded only when weiboHandler is set.
        if (weiboHandler != null) {
            weiboHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * 交给微博api处理返回结果
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(weiboApi != null){
            // Skipped when initWeiboApi has not run; otherwise the API reads the returned intent
            // and reports to this activity through onResponse.
            weiboApi.handleWeiboResponse(intent, this);
        }
    }

}
