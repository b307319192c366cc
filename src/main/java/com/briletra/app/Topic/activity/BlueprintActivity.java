/*
 * Screen for composing an image post. It fills a title, a content editor and a grid of image
 * thumbnails from the launching intent, then either uploads the grid's images or passes the edited
 * state on to the publish screen. initData fills the view fields, so it must run only after they
 * are bound. Mentions travel in intents as "[user=id]name[/user]" tags but are shown in the editor
 * as "@name" text. initData expands tags into display text; publish and getContentWithUsers turn
 * display text back into tags using the editor's users map.
 */
package com.briletra.app.Topic.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.briletra.a.Home.common.Constants;
import com.briletra.a.Topic.entity.SerializableMap;
import com.briletra.a.Topic.parser.BitmapUtil2;
import com.briletra.Topic.parser.QiniuUploader;
import com.briletra.widget.Topic.view.CoverLinearView;
import com.briletra.a.Topic.view.MyEditText;
import com.briletra.account.util.AccountUtil;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.LoadingProgressAnim;
import com.briletra.a.common.Util;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BlueprintActivity extends BaseActivity {

    final String tag = getClass().getSimpleName();
    LinearLayout floatingLayout;//图片编辑
    EditText titleInput;//标题input
    MyEditText contentInput;//内容input
    CoverLinearView coverView;//用于存放图片的容器

    String[] imagePaths;//需要编辑的图片列表
    String coverPath;//需要编辑的封面图
    String title;//编辑的标题
    List<String> selectedPaths;

    private InputMethodManager inputMethodManager;
    /**
     * Rebuilt from the thumbnail tags on every upload attempt and handed to the uploader.
     */
    private List<String> uploadPaths;//需要上传的文件
    /**
     * Reset to a new empty list at the start of each upload.
     */
    private List<String> pendingPaths;

    //进度条
    LoadingProgressAnim progressDialog;

    /**
     * Registered in onStart at most once per instance, guarded by receiverRegistered, and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver receiver = new PositionReceiver(this);
    private boolean receiverRegistered;

    /**
     * Reads the intent extras "image", "cover", "title", "content" and "userList". Expects
     * titleInput, contentInput and coverView to be bound already.
     */
    void initData() {

        // ADJUST_RESIZE shrinks the layout when the keyboard opens, and STATE_HIDDEN keeps the
        // keyboard closed when the screen first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        uploadPaths = new ArrayList<>();
        selectedPaths = new ArrayList<>();
        Intent intent = getIntent();
        imagePaths = intent.getStringArrayExtra("image");
        coverPath = intent.getStringExtra("cover");
        title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");

        coverView.setMaxRows(3);//图片显示三行
        coverView.setMaxRowsItemCount(3);//一行三个
        coverView.setOnAddClickListener(new BlueprintCoverListener(this));//新增图片

        if (!TextUtils.isEmpty(title)) {
            titleInput.setText(title);
            titleInput.setSelection(titleInput.length());//光标移动到最后
        }

        // Each path is decoded to a downsampled bitmap, and the path is kept in the item beside
        // the bitmap.
        if (imagePaths != null) {
            LinkedList<CoverLinearView.CoverItem> itemList = new LinkedList<CoverLinearView.CoverItem>();
            for (String imagePath : imagePaths) {//解析传过来的图片路径
                Bitmap bitmap = BitmapUtil2.decodeSampledFile(imagePath);
                CoverLinearView.CoverItem item = new CoverLinearView.CoverItem(bitmap, imagePath);
                itemList.add(item);
            }
            coverView.addItems(itemList);
        }

        // The cover is added in its own addItems call, after the image list.
        if (!TextUtils.isEmpty(coverPath)) {
            LinkedList<CoverLinearView.CoverItem> itemList = new LinkedList<CoverLinearView.CoverItem>();
            Bitmap bitmap = BitmapUtil2.decodeSampledFile(coverPath);
            CoverLinearView.CoverItem item = new CoverLinearView.CoverItem(bitmap, coverPath);
            itemList.add(item);
            coverView.addItems(itemList);
        }

        if (!TextUtils.isEmpty(content)) {
            SerializableMap serializableMap = (SerializableMap) intent.getSerializableExtra("userList");
            if (serializableMap != null && serializableMap.getMap() != null){
                // Wraps each complete tag in "|=|" markers and splits on them. For example, "hi
                // [user=12]Ann[/user]!" becomes the segments "hi ", "[user=12]Ann[/user]" and "!".
                // The lazy (.*?) stops two adjacent tags from merging into one match.
                String[] splitContent = content.replaceAll("\\[user=(\\d+)\\](.*?)\\[/user\\]", "|=|[user=$1]$2[/user]|=|").split("\\|=\\|");
                for (int i=0; i<splitContent.length;++i){
                    // A segment that holds "[user" but is not a complete tag fails find() and is
                    // appended as plain text.
                    if(splitContent[i].contains("[user")){
                        String regex = "\\[user=(\\d+)\\](.*?)\\[/user\\]";
                        Pattern pattern = Pattern.compile(regex);
                        Matcher m = pattern.matcher(splitContent[i]);
                        if (m.find()) {
                            // Group 2 is the name and group 1 is the id. The editor shows " @Ann"
                            // and stores the full tag alongside it.
                            String userName = m.group(2);//用户名
                            String uid = m.group(1);//用户id
                            contentInput.insertUser(" @" + userName, "[user="+uid+"]"+userName+"[/user]");
                        } else {
                            contentInput.append(splitContent[i]);
                        }
                    }  else {
                        contentInput.append(splitContent[i]);
                    }
                }
            } else {
                // Without the userList extra, tags stay in the text as raw markup.
                contentInput.setText(content);
            }
        }else {
            contentInput.setText(content);
        }

        //给图片设置点击事件
        coverView.setOnItemViewListener(new BlueprintImageListener(this));
    }

    /**
     * Collects the thumbnail tags as "all_path", along with the title and content, opens
     * TopicFabuActivity_ and finishes this screen. Empty fields are left out of the intent.
     */
    void publish() {


        Intent intent = new Intent(this, TopicFabuActivity_.class);

        if (coverView.getItemViewList() != null && coverView.getItemViewList().size() > 0) {
            String paths[] = new String[coverView.getItemViewList().size()];
            for (int i = 0; i < coverView.getItemViewList().size(); i++) {
                View v = coverView.getItemViewList().get(i);
                paths[i] = v.getTag().toString();
            }
            intent.putExtra("all_path", paths);
            Log.i("xxxx", Arrays.toString(paths));
        }
        if (!TextUtils.isEmpty(titleInput.getText())) {
            intent.putExtra("title", titleInput.getText().toString());
        }
        if (!TextUtils.isEmpty(contentInput.getText())) {
            // The users map is serialized into "userList" so the next screen can expand tags again
            // the way initData does.
            if(contentInput.getUsersList() != null) {//有@推荐用户的输入框
                Map<String, String> mapList = contentInput.getUsersList(); //临时用户名和uid
                if(mapList != null && mapList.size() >= 0){
                    //把map序列化 后传到下一个activity中去
                    SerializableMap serializableMap = new SerializableMap();
                    serializableMap.setMap(mapList);
                    intent.putExtra("userList",serializableMap);
                }
                String content = contentInput.getText().toString();
                // Only the first occurrence of each key is replaced. For example, with the map {"
                // @Ann" → "[user=12]Ann[/user]"}, "hi @Ann!" becomes "hi [user=12]Ann[/user]!".
                // Pattern.quote and quoteReplacement make names containing regex characters or "$"
                // match and insert literally.
                if(mapList != null && mapList.size() > 0) {
                    //新的输入框转用用户名为uid的格式
                    Iterator it = mapList.keySet().iterator();
                    while (it.hasNext()) {
                        String key = (String) it.next();
                        if (content.contains(key)) {
                            content = content.replaceFirst(Pattern.quote(key), Matcher.quoteReplacement(mapList.get(key)));
                        }
                    }
                }
                intent.putExtra("content", content);
            } else {//没有推荐用户的输入框原样传入
                intent.putExtra("content", contentInput.getText().toString());
            }
        }

        startActivity(intent);
        finish();
    }

    void openSearchUser() {//@功能
        Intent intent = new Intent(this, SearchUserActivity_.class);
        // Request code 1003; the picked users come back in onActivityResult.
        startActivityForResult(intent, 1003);
    }

    void cancel() {
        finish();
    }

    /**
     * Hides the keyboard first. A user who is not logged in is sent to login, and an empty grid
     * shows a toast. Otherwise the progress dialog is shown and the uploader receives the paths
     * and a BlueprintPostListener.
     */
    void upload() {//上传文件
        inputMethodManager.hideSoftInputFromWindow(contentInput.getWindowToken(), 0);

        if (!AccountUtil.isLogin(this)) {//判断是否登录
            Util.goToLogin(this);
        } else {
            if (coverView.getItemCount() == 0) {
                Toast.makeText(this, "请添加图片！", Toast.LENGTH_SHORT).show();
            } else {
                pendingPaths = new ArrayList<>();
                // Removing the list from itself empties it, so paths from earlier taps do not pile
                // up.
                uploadPaths.removeAll(uploadPaths);
                for (View v : coverView.getItemViewList()) {
                    uploadPaths.add(v.getTag().toString());
                }

                //上传动画
                progressDialog = LoadingProgressAnim.createDialog(this);
                progressDialog.show();


                QiniuUploader.getInstance().uploadFiles(uploadPaths,
                        new BlueprintPostListener(this));
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 1004 returns image paths under "all_path", which are decoded and added to the
        // grid.
        if (requestCode == 1004 && resultCode == Activity.RESULT_OK && data != null) {//编辑之后的图片
            //选中的图片数量传回来的值
            String[] selImages = data.getStringArrayExtra("all_path");
            LinkedList<CoverLinearView.CoverItem> itemList = new LinkedList<CoverLinearView.CoverItem>();
            for (int i = 0; i < selImages.length; i++) {
                Bitmap bitmap = BitmapUtil2.decodeSampledFile(selImages[i]);
                CoverLinearView.CoverItem item = new CoverLinearView.CoverItem(bitmap, selImages[i]);
                itemList.add(item);
            }
            coverView.addItems(itemList);
        } else if( resultCode == Activity.RESULT_OK && requestCode == 1003 && data != null){
            SerializableMap serializableMap =(SerializableMap)data.getExtras().get("searchUser");
            Map<String,String> map = serializableMap.getMap();
            Set keySet = map.keySet();
            for (Iterator i = keySet.iterator();i.hasNext();){
               String username = (String) i.next();
                contentInput.insertUser("@"+username,"[user="+map.get(username)+"]"+username+"[/user]");
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("晒图页");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("晒图页");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again each time the activity becomes visible, so the flag stops the
        // receiver from being registered twice.
        if (!receiverRegistered) {
            IntentFilter itFilter = new IntentFilter();
            itFilter.addAction(Constants.DYNAMICACTION);
            registerReceiver(receiver, itFilter);
            receiverRegistered = true;
        }
    }

    /**
     * 获取包括@id的输入框的字符串
     *
     * @return 表达式id的串
     */
    final String getContentWithUsers(){
        String content_with_user = contentInput.getText().toString();
        Map<String, String> mapList;
        String returnString = "";
        if(!TextUtils.isEmpty(content_with_user)) { //用户回复
            mapList = contentInput.getUsersList();
            if (mapList != null && mapList.size() > 0) {//有@用户
                String content = content_with_user;
                Iterator it = mapList.keySet().iterator();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    if (content.contains(key)) {
                        content = content.replaceFirst(Pattern.quote(key), Matcher.quoteReplacement(mapList.get(key)));
                    }
                }
                returnString = content;
            } else { //没有@用户
                returnString = content_with_user;
            }
        }
        return returnString;
    }

}
