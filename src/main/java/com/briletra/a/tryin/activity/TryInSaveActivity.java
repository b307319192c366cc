/*
 * Shows the try-on screenshot stored under the app root and lets the user share it or save it
 * against a product. Both buttons follow one path. The first tap shows a loading dialog and a
 * blocking overlay, then uploads the local image through FileUploader. Its callback onComplete
 * swaps path for the remote URL and calls saveOrShare, which posts good_id and the image to the
 * save endpoint. The isShare flag, set by the tapped button, decides in the response listener
 * whether the share screen or the product detail opens, and isSaved makes later taps skip the
 * upload.
 */
package com.briletra.a.tryin.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.http.AsyncHttpRequest;
import com.android.util.ToastUtils;
import com.briletra.app.Shop.activity.ShopGoodDetailActivity_;
import com.briletra.app.Shop.goods.ShopActions;
import com.briletra.app.Topic.activity.ShareActivity_;
import com.briletra.Topic.parser.FileUploader;
import com.briletra.widget.Topic.view.LoadingDialog;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.PostResponseListener;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.jewelryfans.domain.QiniuToken;
import com.briletra.a.jewelryfans.net.IUploaderService;
import com.briletra.a.result.TrySaveResult;
import com.briletra.a.tryin.util.FileUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 保存试戴截图
 *
 */
public class TryInSaveActivity extends Activity implements FileUploader.CompleteCallback{

    ImageView imageView;
    FrameLayout fl_click;

    TextView tv_head_left, tv_head_title;

    /**
     * Decoded from the screenshot file in init and recycled in onDestroy.
     */
    Bitmap bitmap;
    FileUploader uploader;
    /**
     * Holds -1 when the launching intent carries no good_id, and every product-related step checks
     * for that value.
     */
    int good_id;
    boolean isShare = true; //是否分享  false则仅保存
    /**
     * Becomes true once an upload succeeds or the product detail screen returns RESULT_OK; after
     * that, taps post again with the current path instead of uploading.
     */
    boolean isSaved = false;//是否已保存
    /**
     * Starts as the local screenshot file and is replaced by the remote image URL in onComplete,
     * so the same field feeds both the upload and the save request.
     */
    String path;  //图片路径

    IUploaderService uploaderService;
    private QiniuToken qiniuToken;

    /**
     * Dispatches the header and footer buttons by view id. Share and save differ only in the
     * isShare flag they set before the shared upload-or-post branch, and the response listener
     * reads that flag later.
     */
    void click(View view) {
        Intent intent = new Intent();
        switch (view.getId()){
            case R.id.tv_share: //分享
                isShare = true;
                if (!isSaved){
                    // Showing fl_click covers the screen while the upload runs so other taps are
                    // blocked; onComplete or the upload's error path hides it again.
                    fl_click.setVisibility(View.VISIBLE);
                    LoadingDialog.getInstance(this).showWithMessage("正在上传图片...");
                    uploadImgs();
                } else {
                    saveOrShare();
                }
                break;
            case R.id.btn_save: //保存
                isShare = false;
                if (!isSaved){
                    fl_click.setVisibility(View.VISIBLE);
                    LoadingDialog.getInstance(this).showWithMessage("正在保存...");
                    uploadImgs();
                } else {
                    saveOrShare();
                }
                break;
            case R.id.tv_product_details: //查看商品详情
                if (-1 != good_id){
                    ShopActions.openGoodDetail(this, good_id);
                }
                break;
            case R.id.tv_head_left: //重新试戴
                // isClose false tells the caller to keep its try-in screen open for another
                // attempt, while the close icon below sends true.
                intent.putExtra("isClose", false);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.iv_head_right: //关闭
                intent.putExtra("isClose", true);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Runs only after the views are bound. A missing or unreadable file leaves bitmap null and the
     * ImageView empty.
     */
    void init() {
        tv_head_left.setText("重新试戴");
        tv_head_left.setVisibility(View.VISIBLE);
        tv_head_title.setText("保存");
        good_id = getIntent().getIntExtra("good_id", -1);
        path = FileUtil.getRootPath() + "/images/screen.png";
        bitmap = BitmapFactory.decodeFile(path);
        imageView.setImageBitmap(bitmap);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        // Only a RESULT_OK return from the detail screen opened after a plain save marks the image
        // as saved.
        if (requestCode == GOTO_SHOP_DETAIL && resultCode==RESULT_OK){
            isSaved = true;
        }
    }

    @Override  //保存和分享
    public void onComplete(Boolean success, String url){
        if (success) {
            path = "http://images.example/" + url;
            saveOrShare();
            isSaved = true;
        }else {
            LoadingDialog.getInstance(this).dismiss();
        }
        // The overlay is hidden on both outcomes.
        fl_click.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        if (bitmap !=null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled, so a held key does not finish twice; it returns
        // the same isClose false result as the header's left button.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            Intent intent = new Intent();
            intent.putExtra("isClose", false);
            setResult(Activity.RESULT_OK, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Analytics page timing is paired: it ends here and restarts in onResume under the same
        // page name.
        MobclickAgent.onPageEnd("保存试戴页");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("保存试戴页");
        MobclickAgent.onResume(this);
    }

    /**
     * Request code that lets onActivityResult recognise the return from the product detail screen.
     */
    private final int GOTO_SHOP_DETAIL = 4001;

    /**
     * Handles the save endpoint's reply. Status 0 opens the share screen when isShare is set;
     * otherwise it shows a toast and, with a valid good_id, opens product detail for a result. Any
     * other status only closes the dialog.
     */
    private PostResponseListener<TrySaveResult> trySaveResultPostResponseListener = new PostResponseListener<TrySaveResult>() {
        @Override
        public void onFailure(String errorMsg) {
            // Failure messages go to Util.firstLogin before the dialog closes.
            Util.firstLogin(TryInSaveActivity.this, errorMsg);
            LoadingDialog.getInstance(TryInSaveActivity.this).dismiss();
        }

        @Override
        public void onSuccess(TrySaveResult result) {
            if (result.getStatus() == 0) {
                if (isShare) {
                    Intent intent = new Intent(TryInSaveActivity.this,ShareActivity_.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 3);
                    bundle.putString("share_url", result.getShare_url());
                    bundle.putString("share_title", "我试戴了" + result.getBrand_cname() + " " + result.getGood_title() + "!");
                    bundle.putString("share_summary", "我在臻选APP里试戴了这款戒指，你觉得怎么样？还有更多款式可以试戴哦！");
                    // By now path is the remote URL, because this listener only runs after
                    // saveOrShare, and that follows a successful upload.
                    bundle.putString("share_image",path);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    ToastUtils.show(TryInSaveActivity.this,"已保存");
                    if (-1 != good_id){
                        Bundle bundle = new Bundle();
                        bundle.putInt("good_id", good_id);
                        Intent intent = new Intent(TryInSaveActivity.this, ShopGoodDetailActivity_.class);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, GOTO_SHOP_DETAIL);
                    }
                }
            }
            // The dialog closes whatever the status, including non-zero ones.
            LoadingDialog.getInstance(TryInSaveActivity.this).dismiss();
        }
    };

    /**
     * Fetches an upload token, splits path with Util.getFilepath and gives the token and the first
     * two parts to a new FileUploader, whose completion reaches onComplete through this activity.
     * The token request is synchronous, so this must not run on the UI thread.
     */
    void uploadImgs() {
        try {
            qiniuToken = uploaderService.getQiniuToken();
            uploader = new FileUploader(this);
            String[] filepath = Util.getFilepath(path);
            Log.i(getClass().getName(), "upload file path: " + Arrays.toString(filepath));
            Log.i(getClass().getName(), "upload token " + (qiniuToken != null ? "received" : "missing"));
            // Progress is ignored; only the completion callback matters.
            uploader.upload(new FileUploader.ProgressCallback() {

                @Override
                public void updateProgress(double arg0) {
                }
            }, qiniuToken, filepath[0], filepath[1]);
        } catch (Exception e) {
            // A failed token request or an out-of-range index lands here. It only undoes the
            // loading state and leaves isSaved unchanged.
            Log.i(getClass().getName(), "upload rise exception: " + e.getMessage());
            // runs on a background thread, so the views are reset on the UI thread
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingDialog.getInstance(TryInSaveActivity.this).dismiss();
                    fl_click.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Posts good_id and path to the save endpoint, and the reply goes to
     * trySaveResultPostResponseListener. Without a product id nothing is posted and the dialog is
     * simply closed.
     */
    private void saveOrShare(){
        if (-1 != good_id){
            Map<String, String> maps = new HashMap<String, String>();
            maps.put("good_id", good_id + "");
            maps.put("image", path);
            AsyncHttpRequest.onPostRequest(this, Buy5Interface.TRY_SAVE_URL,
                    maps, trySaveResultPostResponseListener, TrySaveResult.class);
        } else {
            LoadingDialog.getInstance(this).dismiss();
        }
    }
}
