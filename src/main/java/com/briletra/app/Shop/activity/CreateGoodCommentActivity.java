/*
 * Lets the user write a comment on a good or a brand, with optional photos. initialize runs once
 * the views are bound: it sets up the keyboard, reads the target, pre-filled text and hint from
 * mBundle, and wires the photo grid. sendComment either submits the text alone or starts a chain.
 * In the chain, startUpload fetches a Qiniu token and uploads the first photo, and each successful
 * onComplete uploads the next one through uploadFile. After the last photo it submits with all the
 * collected URLs. uploadIndex, selectedPaths, uploadedUrls, qiniuToken and uploader carry the
 * chain's state between these calls.
 */
package com.briletra.app.Shop.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.briletra.a.Home.common.Constants;
import com.briletra.app.Shop.goods.CommentApi;
import com.briletra.a.Topic.parser.BitmapUtil2;
import com.briletra.Topic.parser.FileUploader;
import com.briletra.widget.Topic.view.DragLinearView;
import com.briletra.widget.Topic.view.LoadingDialog;
import com.briletra.a.Topic.view.MyEditText;
import com.briletra.account.util.AccountUtil;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.domain.QiniuToken;
import com.briletra.a.jewelryfans.net.IUploaderService;
import com.briletra.a.result.GoodsCommentResult;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.springframework.util.MultiValueMap;

/**
 * 评论
 */

public class CreateGoodCommentActivity extends BaseActivity implements FileUploader.CompleteCallback {
    final String logTag = getClass().getSimpleName();

    MyEditText contentInput;

    DragLinearView imageContainer;

    CommentApi commentApi;

    /**
     * targetType is the name of the bundle key that holds the target id, e.g. "good_id" or
     * "brand_id".
     */
    String targetType;
    String targetId;
    int commentType;

    List<String> attachments;

    private List<String> selectedPaths;
    private List<String> uploadedUrls;
    private String content;
    private String toUserId;
    private String hint;
    IUploaderService uploaderService;
    /**
     * index of the selected photo being uploaded
     */
    private int uploadIndex;
    /**
     * token return from service
     */
    private QiniuToken qiniuToken;
    /**
     * file upload tool
     */
    FileUploader uploader;
    /**
     * Both are built with this activity, so upload progress and photo-removal broadcasts act on
     * this screen's state.
     */
    FileUploader.ProgressCallback uploadCallback = new CommentUploadProgressListener(this);

    private BroadcastReceiver receiver = new CommentPhotoRemoveReceiver(this);
    /**
     * Guards against registering twice in onStart and against unregistering a receiver that was
     * never registered.
     */
    private boolean receiverRegistered;
    private InputMethodManager inputMethodManager;

    /**
     * submit the typed text together with the uploaded image urls
     */
    private void submitWithImages(List<String> images) {
        // Reads the text at submit time, after any uploads, so edits made while photos upload are
        // sent.
        submitComment(contentInput.getText().toString(), images);
    }

    public void uploadFile(String[] paths) {
        // Reuses the token and uploader set up by startUpload, so it only works after startUpload
        // has run.
        uploader.upload(uploadCallback, qiniuToken, paths[0], paths[1]);
    }

    void submitComment(String content, List<String> imageUrls) {
        // Calls the comment API synchronously; the generated subclass runs this on a background
        // thread. An exception (no answer, or no known target type) is printed and reported as a
        // failed comment.
        if (!AccountUtil.isLoggedIn(this)) {
            // Not logged in: sends the user to log in and submits nothing.
            Util.goToLogin(this);
        } else {
            try {
                MultiValueMap valueMap = Util.getValueMap(Util.getClientId(this), Util.getAuthToken(this));

                if (!TextUtils.isEmpty(hint)) {
                    // hint needs at least one ':', or the exception is caught below. E.g. hint
                    // "a:b" with content "hi" sends "a b : hi"; a later colon stays in the name.
                    String[] hintParts = this.hint.split(":", 2);
                    String prefix = hintParts[0] + " " + hintParts[1];
                    valueMap.add("content", prefix + " : " + content);
                } else {
                    valueMap.add("content", content);
                }

                // Each URL becomes its own "images[]" entry, in upload order.
                if (imageUrls != null && imageUrls.size() != 0) {
                    for (String imageUrl : imageUrls) {
                        valueMap.add("images[]", imageUrl);
                    }
                }
                // targetType is both the key and the selector below. Only "good_id" or "brand_id"
                // sends anything; any other value leaves result null, which onCommentResult
                // reports as a failure.
                valueMap.add(targetType, targetId);

                GoodsCommentResult result = null;
                if (targetType.equals("good_id")) {
                    result = commentApi.createGoodsComment(valueMap);
                } else if (targetType.equals("brand_id")) {
                    result = commentApi.createBrandComment(valueMap);
                }
                onCommentResult(result);
            } catch (Exception e) {
                e.printStackTrace();
                onCommentResult(null);
            }
        }
    }

    /**
     * Both listeners get the activity, so adding or tapping a photo acts on this screen.
     */
    private void bindListeners() {
        imageContainer.setOnAddClickListener(new CommentPhotoAddListener(this));
        imageContainer.setOnItemViewListener(new CommentPhotoClickListener(this));
    }

    private void setupInput() {
        // The keyboard stays hidden on entry, and the window resizes instead of being covered when
        // the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imageContainer.setMaxRows(2);
        imageContainer.setMaxRowsItemCount(3);
    }

    void hideKeyboard() {
        inputMethodManager.hideSoftInputFromWindow(contentInput.getWindowToken(), 0);
    }

    private void readArguments() {

        attachments = new ArrayList<String>();

        // Two-step lookup: "key_id" names the key, whose value is the id. E.g. key_id "brand_id"
        // makes targetId the bundle's "brand_id" string.
        targetType = mBundle.getString("key_id");
        targetId = mBundle.getString(targetType);

        // -1 when the caller passes no comment type.
        commentType = mBundle.getInt("good_comment_type", -1);
        content = mBundle.getString("content");
        toUserId = mBundle.getString("to_user_id");
        hint = mBundle.getString("hint");

        if (!TextUtils.isEmpty(content)) {
            contentInput.setText(content);
        }

        // Must exist before sendComment, which fills it from the photo grid.
        selectedPaths = new ArrayList();
    }

    void onCommentResult(GoodsCommentResult result) {
        // Only status 0 counts as success. The result goes back under "goodsCommentResult" with
        // RESULT_OK. A null result (no answer) is a failure.
        int status = result == null ? -1 : result.getStatus();
        if (status == 0) {
            showMessage("评论成功");
            Intent data = new Intent();
            data.putExtra("goodsCommentResult", result);
            setResult(RESULT_OK, data);
            finish();
        } else {
            // Failure keeps the screen open and dismisses the upload dialog so the user can retry.
            LoadingDialog.getInstance(this).dismiss();
            showMessage("评论失败，再试一次");
        }
    }

    void showMessage(String message) {
        Util.showToast(this, message);
    }

    /**
     * readArguments writes into contentInput, so this must run after the views are bound.
     */
    void initialize() {
        setupInput();
        readArguments();
        bindListeners();
    }

    void sendComment() {
        if (!AccountUtil.isLoggedIn(this)) {
            Util.goToLogin(this);
        } else {
            inputMethodManager.hideSoftInputFromWindow(contentInput.getWindowToken(), 0);

            // At least one of text or photos is required.
            if (TextUtils.isEmpty(contentInput.getText())
                    && imageContainer.getItemCount() == 0) {
                Toast.makeText(this, "文字和图片至少要有一种！", Toast.LENGTH_SHORT).show();
            } else {
                if (imageContainer.getItemCount() != 0) {
                    // A fresh list for each send, so a retry does not carry URLs over from an
                    // earlier attempt.
                    uploadedUrls = new ArrayList<String>();
                    LoadingDialog.getInstance(this).showWithMessage("");
                    // Removing a list from itself empties it.
                    selectedPaths.removeAll(selectedPaths);

                    for (View v : imageContainer.getItemViewList()) {
                        // Each photo view's tag holds the path of its local file.
                        selectedPaths.add(v.getTag().toString());
                    }
                    startUpload();
                } else {
                    submitWithImages(null);
                }
            }
        }
    }

    void cancel() {
        // -2 is the cancel result, different from RESULT_OK, which is sent after a successful
        // comment.
        setResult(-2);
        finish();
    }

    /**
     * fetch an upload token and upload the first selected photo
     */
    void startUpload() {
        try {
            // Reset so a retry starts again from the first photo.
            uploadIndex = 0;
            // A blocking service call; the generated subclass runs startUpload off the main
            // thread.
            qiniuToken = uploaderService.getQiniuToken();
            uploader = new FileUploader(this);
            // getFilepath yields two strings that become the last two upload arguments.
            String[] filePath = Util.getFilepath(selectedPaths.get(uploadIndex));
            Log.i(logTag, "upload file path: " + filePath);
            uploader.upload(uploadCallback, qiniuToken, filePath[0], filePath[1]);
        } catch (Exception e) {
            Log.i(getClass().getName(), "upload rise exception: " + e.getMessage());
            // Off the main thread here: reported as a failed upload, which onComplete shows there.
            onComplete(false, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1004 returns the picked photo paths in "all_path". Each one is decoded to a
        // sampled bitmap and added to the grid together with its path.
        if (requestCode == 1004
                && resultCode == RESULT_OK
                && data != null) {
            String[] selectedPhotos = data.getStringArrayExtra("all_path");
            LinkedList<DragLinearView.DragItem> contentList = new LinkedList<DragLinearView.DragItem>();
            for (int i = 0; i < selectedPhotos.length; i++) {
                contentList.add(new DragLinearView.DragItem(BitmapUtil2.decodeSampledFile(selectedPhotos[i]), selectedPhotos[i]));
            }
            imageContainer.addItems(contentList);
        } else if (requestCode == 1003 && resultCode == RESULT_OK && data != null) {
            SpannableString ToUserString = Util.getSpannableString(this, data.getStringExtra("searchUser"));
            Util.onCursorInText(contentInput, ToUserString);
        }
    }

    /**
     * Called after an upload finishes; uploads the next photo or submits the comment.
     */
    @Override
    public void onComplete(Boolean isSuccess, String fileUrl) {
        // Boolean.TRUE.equals treats a null result as a failure too.
        if (!Boolean.TRUE.equals(isSuccess)) {
            Util.showToast(this, "图片上传失败！请重试！");
            LoadingDialog.getInstance(this).dismiss();
            return;
        }
        // Prefixes the uploaded file's key with a fixed host base to make the URL sent with the
        // comment.
        uploadedUrls.add("http://cdn.example/" + fileUrl);

        try {
            // E.g. with 3 photos, the successes move the index to 1, 2 and 3; at 3, which equals
            // the size, the comment is submitted with 3 URLs.
            uploadIndex++;

            if (uploadIndex < selectedPaths.size()) {
                uploadFile(Util.getFilepath(selectedPaths.get(uploadIndex)));
            } else {
                submitWithImages(uploadedUrls);
            }
        } catch (Exception e) {
            // A failure to start the next upload or the submit only dismisses the dialog; no
            // message is shown.
            LoadingDialog.getInstance(CreateGoodCommentActivity.this).dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiverRegistered) {
            unregisterReceiver(receiver);
        }
    }

    /** Registered once: the photo viewer, which stops this screen, sends the removals. */
    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart but unregistered only in onDestroy, so the receiver keeps
        // listening while this screen is stopped.
        if (!receiverRegistered) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Constants.DYNAMICACTION);
            registerReceiver(receiver, intentFilter);
            receiverRegistered = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page that onResume starts.
        MobclickAgent.onPageEnd("发布商品评论页");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("发布商品评论页");
        MobclickAgent.onResume(this);
    }
}
