/*
 * Lets a signed-in user write and publish a topic made of a cover image, a title and body text,
 * where the body can hold [img] image tags and [user] mentions. publish checks the login, the
 * cover and the content, turns mention display text into [user] markup, collects the local image
 * paths from the [img] tags and calls uploadCover. Each finished upload comes back through
 * onComplete, which uses uploadState and uploadIndex to chain the cover first, then each content
 * image in order, and finally calls publishTopic with the remote URLs. onPublishResult closes the
 * screen on success. initFromIntent can preload the cover, title and body from an Intent, and
 * openBlueprint hands the draft on to BlueprintActivity_ as extras.
 */
package com.briletra.app.Topic.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.briletra.a.Home.common.Constants;
import com.briletra.a.Topic.entity.SerializableMap;
import com.briletra.a.Topic.entity.TopicEvent;
import com.briletra.Topic.parser.FileUploader;
import com.briletra.a.Topic.service.TopicService;
import com.briletra.a.Topic.view.MyEditText;
import com.briletra.account.util.AccountUtil;
import com.briletra.a.common.AppGlobal;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.LoadingProgressAnim;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.jewelryfans.domain.QiniuToken;
import com.briletra.a.jewelryfans.net.IUploaderService;
import com.briletra.a.result.Buy5Result;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.util.MultiValueMap;

/**
 * Implements FileUploader.CompleteCallback so the uploader reports each finished file to
 * onComplete. The view and service fields are filled in by the subclass before init runs.
 */
public class TopicFabuActivity extends BaseActivity implements FileUploader.CompleteCallback {
    private final String tag = getClass().getSimpleName();
    ImageView callButton;
    MyEditText inputEdit;
    EditText titleEdit;
    LinearLayout coverLayout;

    List<String> imagePaths = new ArrayList<String>();
    /**
     * Group 1 captures the local path between the tags, and the lazy .*? keeps adjacent tags
     * apart. For example, "[img]/a.jpg[/img]x[img]/b.jpg[/img]" yields /a.jpg and then /b.jpg.
     */
    String imgTagRegex = "\\[img\\](.*?)\\[/img\\]";
    Pattern imgPattern = Pattern.compile(imgTagRegex);
    // 0 while the cover is being uploaded, 1 once the content images are being uploaded
    int uploadState = 0;

    TextView sendButton;
    ImageView sendImageButton;
    IUploaderService uploaderService;
    TopicService topicService;
    FileUploader uploader;
    FileUploader.ProgressCallback uploadListener = new TopicFabuUploadListener(this);

    InputMethodManager inputMethodManager;

    LoadingProgressAnim loadingDialog;

    String coverPath;
    private QiniuToken qiniuToken;
    /**
     * Position in imagePaths of the content image now uploading. It is reset and advanced only in
     * onComplete.
     */
    private int uploadIndex;
    /**
     * Remote URLs of the uploaded content images, in the same order as imagePaths. publish
     * recreates the list on every attempt.
     */
    private List<String> uploadedUrls;
    private String coverUrl;
    /**
     * Set to true by initFromIntent once a cover is loaded. publish refuses to continue while it
     * is false.
     */
    boolean hasCover;
    /**
     * Body text after mention conversion. onComplete later swaps its local image paths for remote
     * URLs before the topic is sent.
     */
    String content;

    /**
     * Restores a draft from the Intent's extras: the cover from all_path, the title, and the
     * content together with its mentions. It is called from init with the launching Intent, and
     * from onActivityResult with the cover picker's result.
     */
    private void initFromIntent(Intent intent){
        try{
            if(intent != null){
                String[] filepaths = intent.getStringArrayExtra("all_path");
                Log.i(tag, Arrays.toString(filepaths));
                // Only the first path becomes the cover. If all_path is missing, this line throws,
                // and the catch below skips all remaining setup, including the title and content.
                coverPath = filepaths[0];
                ImageView imageView = (ImageView) coverLayout.findViewById(R.id.iv_cover);
                imageView.setVisibility(View.VISIBLE);
                // Memory and disk caching are off, so a cover picked again from the same path is
                // decoded anew. RGB_565 uses two bytes per pixel.
                DisplayImageOptions options = new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.EXACTLY)
                        .cacheInMemory(false).cacheOnDisk(false)
                        .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).build();
                ImageLoader.getInstance().displayImage("file://" + coverPath, imageView, options);

                ImageView img = (ImageView) coverLayout.findViewById(R.id.iv_delete);
                img.setVisibility(View.VISIBLE);
                img.setOnClickListener(new TopicFabuToggleListener(this));
                // Leaves only the first child of the cover layout visible and hides the others.
                for(int i = 0; i < coverLayout.getChildCount(); i++){
                    if(i == 0){
                        coverLayout.getChildAt(i).setVisibility(View.VISIBLE);
                        hasCover = true;
                    }else{
                        coverLayout.getChildAt(i).setVisibility(View.GONE);
                    }
                }
                String title = intent.getStringExtra("title");
                if(!TextUtils.isEmpty(title)){
                    titleEdit.setText(title);
                    // Puts the cursor after the restored title.
                    titleEdit.setSelection(titleEdit.length());
                }
                String editContent = intent.getStringExtra("content");
                if(!TextUtils.isEmpty(editContent)){
                    SerializableMap userMap = (SerializableMap) intent.getSerializableExtra("userList");
                    if(userMap != null && userMap.getMap() != null){

                        // Wraps each mention in |=| markers so the split leaves every mention as
                        // its own piece. For example, "hi [user=7]Ann[/user]!" becomes the pieces
                        // "hi ", "[user=7]Ann[/user]" and "!".
                        String markedContent = editContent.replaceAll("\\[user=(\\d+)\\](.*?)\\[/user\\]", "|=|[user=$1]$2[/user]|=|");
                        String[] array = markedContent.split("\\|=\\|");
                        for(int i = 0; i < array.length; i++){
                            if(array[i].contains("[user")){
                                Pattern replacedPattern = Pattern.compile("\\[user=(\\d+)\\](.*?)\\[/user\\]");
                                Matcher matcher = replacedPattern.matcher(array[i]);
                                if(matcher.find()){
                                    String nick = matcher.group(2);
                                    String uid = matcher.group(1);
                                    // Re-inserting through insertUser lets the editor track the
                                    // display text " @Ann" against its markup again, instead of
                                    // holding plain text.
                                    inputEdit.insertUser(" @" + nick, "[user="+uid+"]"+nick+"[/user]");
                                }
                            }else{
                                inputEdit.append(array[i]);
                            }
                        }
                    }else{
                        inputEdit.setText(editContent);
                    }
                }else if(editContent != null){
                    inputEdit.setText(editContent);
                }
                Map<String , String> map = inputEdit.getUsersList();
                String testContent = inputEdit.getText().toString();
                for(String key : map.keySet()){
                    if(testContent.contains(key)){
                        testContent = testContent.replaceFirst(key, map.get(key));
                    }
                }
                Log.i("xxxxx", testContent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void init() {
        // Keeps the keyboard hidden on entry, and resizes the layout when the keyboard does
        // appear.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        coverLayout.setLayoutParams(Util.getWidthHighRatioFabu(this));
        // init is reached from onViewChanged, so the views used here are already bound.
        initFromIntent(getIntent());
    }

    /**
     * Sends the topic through topicService and reports by message: status 0 counts as success and
     * anything else as failure. The call blocks, which is why the subclass runs it on a background
     * thread.
     */
    public void publishTopic(String category_id, int ctype, String title, String content, String cover, List<String> images){
        MultiValueMap params = Util.getValueMap(this);
        params.add("category_id", category_id);
        params.add("ctype", ctype + "");
        params.add("title", title + "");
        params.add("content", content);
        params.add("cover", cover);
        // Each URL is added under the repeated key images[], so the request carries them as an
        // array in upload order.
        for(String imageUrl : images) {
            params.add("images[]", imageUrl);
        }
        Buy5Result result = topicService.createTopic(params);
        if(result.getStatus() == 0){
            onPublishResult("发帖成功");
        }else{
            onPublishResult("发帖失败");
        }

        Log.i(tag, result.toString());
    }

    /**
     * Decides by the message text itself, so only the exact success string from publishTopic posts
     * the TopicEvent and closes the screen.
     */
    void onPublishResult(String result){
        if("发帖成功".equals(result)){
            Util.showToast(this, result);
            Intent intent = new Intent();
            intent.setAction(Constants.REFRESH_TOPIC_ACTION);
            intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            EventBus.getDefault().post(new TopicEvent(0, "发帖成功"));
            // A failed post keeps the screen and what was typed.
            finish();
        }else{
            Util.showToast(this, result);
        }
    }

    /**
     * Uploads one content image using the token and FileUploader set up in uploadCover. filepath
     * is the two-part array returned by Util.getFilepath.
     */
    public void uploadFiles(String[] filepath){
        uploader.upload(uploadListener, qiniuToken, filepath[0], filepath[1]);
    }

    /**
     * Does anything only while uploadState is 0. Each time it fetches a new token and builds a new
     * FileUploader, which the content-image uploads then reuse.
     */
    void uploadCover(){
        if(uploadState == 0) {
            try {
                qiniuToken = uploaderService.getQiniuToken();
                uploader = new FileUploader(this);
                String[] filepath = Util.getFilepath(coverPath);
                uploader.upload(uploadListener, qiniuToken, filepath[0], filepath[1]);
            }catch (Exception e){
                Log.i(getClass().getName(), "upload rise exception: " + e.getMessage());
                // Off the main thread here: reported as a failed upload, which onComplete shows there.
                onComplete(false, null);
            }
        }
    }

    /**
     * Request code 1002 is handled in onActivityResult, which inserts a mention for each user
     * returned.
     */
    void openUserSearch(){
        Intent intent =new Intent(this, SearchUserActivity_.class);
        intent.putExtra("searchUser", 1002);
        startActivityForResult(intent, 1002);
    }

    /**
     * Request code 1005 brings back a new cover, which onActivityResult passes to initFromIntent.
     */
    void openImagePicker(){
        Intent intent = new Intent(this, SelectPicPopupWindow.class);
        intent.putExtra("image", 4);
        startActivityForResult(intent, 1005);
    }

    /**
     * Request code 1004 brings back paths that onActivityResult inserts into the body as images.
     */
    void openContentImagePicker(){
        Intent intent = new Intent(this, SelectPicPopupWindow.class);
        intent.putExtra("image", 3);
        startActivityForResult(intent, 1004);
    }

    /**
     * Passes the cover path, the title and the body to BlueprintActivity_, then closes this
     * screen.
     */
    void openBlueprint(){
        Intent intent = new Intent(this, BlueprintActivity_.class);
        if(!TextUtils.isEmpty(coverPath)){
            intent.putExtra("cover", coverPath);
        }
        if(!TextUtils.isEmpty(titleEdit.getText())){
            intent.putExtra("title", titleEdit.getText().toString());
        }
        if(!TextUtils.isEmpty(inputEdit.getText())){
            if(inputEdit.getUsersList() != null){
                Map<String, String> userList = inputEdit.getUsersList();
                if(userList != null && userList.size() >= 0){
                    SerializableMap userMap = new SerializableMap();
                    userMap.setMap(userList);
                    intent.putExtra("userList", userMap);
                }
                String editContent = inputEdit.getText().toString();
                // Whole image tags are removed, so content images are not carried over to the next
                // screen.
                if(!TextUtils.isEmpty(editContent) && editContent.contains("[img]")){
                    editContent = editContent.replaceAll(imgTagRegex, "");
                }
                // Turns mention display text back into [user] markup, replacing the first
                // occurrence of each key. Quoting makes names that contain regex characters match
                // literally.
                if(userList != null && userList.size()>0){
                    for(String key : userList.keySet()){
                        if(editContent.contains(key)){
                            editContent = editContent.replaceFirst(Pattern.quote(key), Matcher.quoteReplacement(userList.get(key)));
                        }
                    }
                }
                intent.putExtra("content", editContent);
            }else{
                intent.putExtra("content", inputEdit.getText().toString());
            }
        }
        startActivity(intent);
        finish();
    }

    void cancel(){
        finish();
    }

    void publish(){
        // Hides the keyboard first, so the toasts and the loading dialog below are not covered.
        inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
        if(!AccountUtil.isLoggedIn(this)){
            Util.goToLogin(this);
        }else {
            if (!hasCover) {
                Toast.makeText(this, "请添加封面！", Toast.LENGTH_SHORT).show();
            }else{
                content = inputEdit.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(this, "请输入您要发表的内容！", Toast.LENGTH_SHORT).show();
                } else {
                    Map<String, String> map = inputEdit.getUsersList();
                    // Each display key the editor tracks is replaced once by its [user] markup, so
                    // the server receives markup rather than "@name".
                    for(String key : map.keySet()){
                        if(content.contains(key)){
                            content = content.replaceFirst(Pattern.quote(key), Matcher.quoteReplacement(map.get(key)));
                        }
                    }
                    // Resets the upload state so that a retry after any failure starts again from
                    // the cover.
                    uploadedUrls = new ArrayList<String>();
                    imagePaths.clear();
                    uploadState = 0;
                    // Paths are collected from the converted text, in their order of appearance,
                    // which is the order onComplete uploads them in.
                    Matcher m = imgPattern.matcher(content);
                    while(m.find()) {
                        imagePaths.add(m.group(1));
                    }
                    loadingDialog = LoadingProgressAnim.createDialog(this);
                    loadingDialog.show();
                    // In the subclass this returns at once, and the upload continues on a
                    // background thread.
                    uploadCover();
                }
            }
        }
    }

    /**
     * Acts as a two-stage state machine driven by uploadState. With two content images, the cover
     * completes first (state 0 becomes 1 and image 0 starts), then image 0 completes (uploadIndex
     * 1, image 1 starts), then image 1 completes (uploadIndex 2) and the topic is published.
     */
    @Override
    public void onComplete(Boolean isSuccess, String imageUrl){
        // A null or false result is a failure, and the chain stops here. A new tap on publish
        // restarts it from the cover.
        if(!Boolean.TRUE.equals(isSuccess)){
            Util.showToast(this, "图片上传失败！请重试！");
            loadingDialog.dismiss();
            return;
        }
        if(uploadState == 0) {
            // Joins a fixed CDN prefix to the key the uploader returned.
            coverUrl = "http://cdn.example/"+imageUrl;
            uploadState = 1;
            try {
                // With no content images, the topic is sent at once with the empty uploadedUrls
                // list.
                if(imagePaths == null || imagePaths.size() == 0){
                    publishTopic(AppGlobal.getInstance().getCategory_id(), 1, titleEdit.getText().toString(), content, coverUrl, uploadedUrls);
                    loadingDialog.dismiss();
                }else {
                    // The first content image is started here directly, while the later ones go
                    // through uploadFiles.
                    uploadIndex = 0;
                    String[] filepath = Util.getFilepath(imagePaths.get(uploadIndex));
                    Log.i(tag, "upload file path: " + filepath);
                    Log.i(tag, "upload token received: " + (qiniuToken != null));
                    uploader.upload(uploadListener, qiniuToken, filepath[0], filepath[1]);
                }
            } catch (Exception e) {
                Log.i(getClass().getName(), "upload rise exception: " + e.getMessage());
                Util.showToast(this, "图片上传失败！请重试！");
                loadingDialog.dismiss();

            }
        }else {
            uploadedUrls.add("http://cdn.example/" + imageUrl);
            try {
                uploadIndex++;
                // Once uploadIndex reaches imagePaths.size(), every image has a URL, so the branch
                // moves on to publishing.
                if (uploadIndex < imagePaths.size()) {
                    String[] filepath = Util.getFilepath(imagePaths.get(uploadIndex));
                    uploadFiles(filepath);
                } else {
                    Log.d(tag, "all img uploaded..");
                    loadingDialog.dismiss();
                    Log.i(tag, "newPhotoList = " + uploadedUrls.toString());

                    // Walks the tags in order and swaps the n-th local path for the n-th remote
                    // URL, so uploadedUrls must line up with imagePaths.
                    Matcher m = imgPattern.matcher(content);
                    int index = 0;
                    while (m.find()) {
                        content = content.replace(m.group(1), uploadedUrls.get(index));
                        index++;
                    }
                    Log.i(tag, titleEdit.getText().toString() + "--->" + coverUrl + "-->" + content);
                    publishTopic(AppGlobal.getInstance().getCategory_id(), 1, titleEdit.getText().toString(), content, coverUrl, uploadedUrls);
                }
            } catch (Exception e) {
                Log.d(tag, "continue uploading xrise exception: " + e.getMessage());
                loadingDialog.dismiss();
                // Any exception while continuing is reported to the user as a failed post.
                onPublishResult("发帖失败");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every branch also requires RESULT_OK and non-null data, so a cancelled picker or search
        // leaves the draft untouched.
        if(requestCode == 1004 && resultCode == Activity.RESULT_OK && data != null){
            String[] filepaths = data.getStringArrayExtra("all_path");
            if(filepaths != null && filepaths.length > 0) {
                for (String path : filepaths) {
                    inputEdit.insertImage(path);
                }
            }
        }else if (resultCode == Activity.RESULT_OK && requestCode == 1002 && data != null) {
            // The returned map pairs each nickname with its user id, and each pair becomes a
            // mention in the editor.
            SerializableMap s = (SerializableMap) data.getExtras().get("searchUser");
            Map userIds = s.getMap();
            for (String name : (Set<String>) userIds.keySet()) {
                inputEdit.insertUser("@" + name, "[user=" + (String) userIds.get(name) + "]" + name + "[/user]");
            }
        }else if(requestCode == 1005 && resultCode == Activity.RESULT_OK && data != null){
            // Reusing initFromIntent means the result can also reload the title or content if it
            // carries those extras.
            initFromIntent(data);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page timing that onResume starts, so each visit is counted as one page view.
        MobclickAgent.onPageEnd("发布帖子页");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("发布帖子页");
        MobclickAgent.onResume(this);
    }
}
