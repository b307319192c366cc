/*
 * Lets a signed-in user write a comment on a topic or a reply to a comment, with optional attached
 * photos. init reads the target from the launching intent and wires the photo strip. send either
 * submits the text alone or uploads the photos first. Uploads run one after another through
 * startUpload, uploadFile and onComplete. sendContent then posts the form and hands the result to
 * onCommentCreated or onReplyCreated. A receiver registered in onStart removes photos that the
 * photo viewer reports as deleted.
 */
package com.briletra.app.Topic.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.briletra.a.Home.common.Constants;
import com.briletra.a.Topic.entity.CreateCommentResult;
import com.briletra.a.Topic.entity.CreateReplyResult;
import com.briletra.a.Topic.parser.BitmapUtil2;
import com.briletra.Topic.parser.FileUploader;
import com.briletra.a.Topic.service.TopicService;
import com.briletra.widget.Topic.view.DragLinearView;
import com.briletra.a.Topic.view.MyEditText;
import com.briletra.account.util.AccountUtil;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.LoadingProgressAnim;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.jewelryfans.domain.QiniuToken;
import com.briletra.a.jewelryfans.net.IUploaderService;
import com.umeng.analytics.MobclickAgent;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.springframework.util.MultiValueMap;

public class CommentFabuActivity extends BaseActivity implements
		FileUploader.CompleteCallback {
	final String TAG = getClass().getSimpleName();
	DragLinearView dlv;

	MyEditText mEtInput;
	IUploaderService uploaderService;
	TopicService commentApi;
	private InputMethodManager imm;
	/**
	 * Local paths of the photos to upload. The list is rebuilt only by send, so its indices match
	 * uploadedUrls and the upload order.
	 */
	private List<String> paths;
	List<String> imgUrls;
	private String content;
	private String toUserId;
	/** 引用内容 */
	private String hint;
	/**
	 * Index in paths of the file being uploaded. startUpload resets it to 0 and onComplete
	 * advances it.
	 */
	private int num;
	/**
	 * Fetched once per send in startUpload and reused for every file in that send.
	 */
	private QiniuToken token;
	LoadingProgressAnim dialog;
	String id;
	int type;

	/**
	 * Runs after the views are bound, so mEtInput and dlv are already set.
	 */
	void init() {
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
						| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imgUrls = new ArrayList<String>();
		Intent intent = getIntent();
		// Defaults to -1. Only 2 (topic comment) and 1 (reply) set id; any other value leaves id
		// null, and sendContent then sends nothing.
		type = intent.getIntExtra("type", -1);
		Log.i(TAG, "type = " + type);
		if (type == 2) {
			id = intent.getStringExtra("topic_id");
		} else if (type == 1) {
			id = intent.getStringExtra("comment_id");
		}
		content = intent.getStringExtra("content");
		toUserId = intent.getStringExtra("to_user_id");
		hint = intent.getStringExtra("hint");
		// Prefills the editor with text passed in by the caller.
		if (!TextUtils.isEmpty(content)) {
			mEtInput.setText(content);
		}
		paths = new ArrayList<String>();
		dlv.setMaxRows(2);
		dlv.setMaxRowsItemCount(3);
		/** 添加图片监听器 */
		dlv.setOnAddClickListener(new DragLinearView.IAddClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CommentFabuActivity.this,
						PhotoUpAlbumActivity.class);
				intent.putExtra("type", 0);
				intent.putExtra("id", "");
				intent.putExtra("key", 1);
				// The picked paths come back in onActivityResult under request code 1004.
				startActivityForResult(intent, 1004);
				overridePendingTransition(R.anim.activity_in, R.anim.activity_stop);
			}
		});
		// A tap on a photo opens it in ImageScanActivity_, whose delete comes back by broadcast.
		dlv.setOnItemViewListener(new PhotoActionListener(this));
		dlv.setOnItemViewListener(new DragLinearView.IDragItemViewListener() {
			
			@Override
			public void onDelete(View delete) {
				delete.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onCancel(View delete) {
				delete.setVisibility(View.GONE);
			}
		});
	}

	/** 提交评论或回复 */
	void sendContent(String et, List<String> paths) {
		// Checks again here because this method is also reached after the uploads finish, not only
		// from send.
		if (!AccountUtil.isLoggedIn(this)) {
			Util.goToLogin(this);
			return;
		}
		try {
			MultiValueMap values = Util.getValueMap(Util.getClientId(this),
					Util.getAuthToken(this));
			if (!TextUtils.isEmpty(hint)) {
				// hint is expected to hold a colon. The first two parts are joined with a space
				// and prefixed to the text, so hint "a:b" with et "c" sends "a b : c"; hint keeps
				// its colon for a second send.
				String[] split = hint.split(":", 2);
				String prefix = split[0] + " " + split[1];
				values.add("content", prefix + " : " + et);
			} else {
				values.add("content", et);
			}
			// Each URL is added under the same key, so the form carries one images[] entry per
			// photo. A null or empty list adds none.
			if (paths != null && paths.size() != 0)
				for (String s : paths) {
					values.add("images[]", s);
				}
			// Any other type falls through with no request and no message.
			if (type == 2) {
				// 直接评论
				values.add("topic_id", id);
				CreateCommentResult commentResult = commentApi
						.createComment(values);
				if (commentResult.getStatus() == 0) {
					showMessage("评论成功");
					onCommentCreated(commentResult);
				} else {
					showMessage("评论失败");
				}
				Log.i(TAG, commentResult.toString());
			} else if (type == 1) {
				// 回复评论
				values.add("comment_id", id);
				// A missing target is sent as an empty to_reply_id rather than left out.
				if (TextUtils.isEmpty(toUserId))
					toUserId = "";
				values.add("to_reply_id", toUserId);
				CreateReplyResult replyResult = commentApi.createReply(values);
				if (replyResult.getStatus() == 0) {
					showMessage("回复评论成功");
					onReplyCreated(replyResult);
				} else {
					showMessage("回复评论失败");
				}
				Log.i(TAG, replyResult.toString());
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Posts the result on the default EventBus so subscribers elsewhere learn of the new comment,
	 * then closes this screen.
	 */
	void onCommentCreated(CreateCommentResult result) {
		EventBus.getDefault().post(result);
		finish();
	}

	/**
	 * Returns the created reply to the starting activity through the result intent.
	 */
	void onReplyCreated(CreateReplyResult result) {
		Intent data = new Intent();
		data.putExtra("reply", result.getReply());
		setResult(RESULT_OK, data);
		finish();
	}

	void showMessage(String msg) {
		Util.showToast(this, msg);
	}

	/**
	 * Continues the upload chain for the next file with the same token and progress listener.
	 * onComplete calls it once for each file after the first.
	 */
	public void uploadFile(String[] filepath) {
		uploader.upload(uploadListener, token, filepath[0], filepath[1]);
	}

	void hideKeyboard() {
		imm.hideSoftInputFromWindow(mEtInput.getWindowToken(), 0);
	}

	void send() {
		if (!AccountUtil.isLoggedIn(this)) {
			Util.goToLogin(this);
			return;
		}
		// 隐藏键盘
		imm.hideSoftInputFromWindow(mEtInput.getWindowToken(), 0);
		// 若无任何输入
		if (TextUtils.isEmpty(mEtInput.getText())
				&& dlv.getItemCount() == 0) {
			Toast.makeText(this, "文字和图片至少要有一种！", Toast.LENGTH_SHORT).show();
			return;
		}
		// With no photos the upload step is skipped and sendContent gets null URLs.
		if(dlv.getItemCount()==0)submitWithImages(null);
		else {
			// 初始化上传后的URL列表
			uploadedUrls = new ArrayList<String>();
			// 显示Loading 进度条
			dialog = LoadingProgressAnim.createDialog(this);
			dialog.show();
			// Empties the list in place, so the object stays the same one the broadcast receiver
			// checks.
			paths.removeAll(paths);
			// Refills the list from each item view's tag, in the strip's current order, which
			// becomes the upload order.
			for(View view:dlv.getItemViewList()){
				paths.add(view.getTag().toString());
			}
			Log.v(getClass().getName(),"上传数据："+mEtInput.getText().toString()+"--->"+paths.toString());
			startUpload();
		}
	}
	/**
	 * Remote URLs added by onComplete, one per successful upload, in paths order. send replaces
	 * the list each time.
	 */
	private List<String> uploadedUrls;
	void cancel() {
		finish();
	}

	FileUploader uploader;
	FileUploader.ProgressCallback uploadListener = new CommentFabuProgressListener(
			this);

	/**
	 * Fetches the upload token and uploads paths[0]; onComplete moves on to the rest. send calls
	 * this only when the strip has items, so paths is not empty.
	 */
	void startUpload() {
		try {
			num = 0;
			// 请求七牛Token
			token = uploaderService.getQiniuToken();
			uploader = new FileUploader(this);
			// 获取图片绝对路径
			String[] filepath = Util.getFilepath(paths.get(num));
			Log.i(TAG, "upload file path: " + filepath);
			// 上传
			uploader.upload(uploadListener, token, filepath[0], filepath[1]);

		} catch (Exception e) {
			Log.i(getClass().getName(),
					"upload rise exception: " + e.getMessage());
			// Off the main thread here: reported as a failed upload, which onComplete shows there.
			onComplete(false, null);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The local array shadows the field paths, so picking photos leaves the field untouched
		// until the next send.
		if (requestCode == 1004 && resultCode == RESULT_OK && data != null) {
			// 此处的用于接收选择相册时返回的图片本地路径
			String[] paths = data.getStringArrayExtra("all_path");
			LinkedList<DragLinearView.DragItem> items = new LinkedList<DragLinearView.DragItem>();
			for (int i = 0; i < paths.length; i++) {
				items.add(new DragLinearView.DragItem(BitmapUtil2
						.decodeSampledFile(paths[i]), paths[i]));
			}
			dlv.addItems(items);
		} else if (requestCode == 1003 && resultCode == RESULT_OK && data != null) {
			SpannableString span = Util.getSpannableString(this,
					data.getStringExtra("searchUser"));
			Util.onCursorInText(mEtInput, span);
		}
	}

	
	/*
	 * 上传回调，fileName 为上传后的文件名
	 */ 
	@Override
	public void onComplete(Boolean blnSuccess, String fileName) {
		// A null result counts as a failure. The dialog closes, URLs already collected are kept,
		// and the next send starts a fresh list.
		if (!Boolean.TRUE.equals(blnSuccess)) {
			Util.showToast(this, "图片上传失败！请重试！");
			dialog.dismiss();
			return;
		}
		// The returned file name is appended to a fixed host prefix.
		uploadedUrls.add("http://files.example/" + fileName);
		try {
			// With 3 paths: the first success sets num to 1 and uploads paths[1]. The third sets
			// num to 3, which is not below 3, so everything is submitted.
			num++;
			if (num < paths.size()) {
				String[] filepath = Util.getFilepath(paths.get(num));
				// upload
				uploadFile(filepath);
			}
			// all file upload complete
			else {
				Log.d(getClass().getName(), "all img uploaded..");
				// 提交所有
				submitWithImages(uploadedUrls);
				// Closes the dialog as soon as submitWithImages returns. When sendContent runs in
				// the background, that happens before the server answers.
				dialog.dismiss();

			}
		} catch (Exception e) {
			Log.d(getClass().getName(),
					"continue uploading xrise exception: " + e.getMessage());
			dialog.dismiss();

		}
		Log.i(TAG, uploadedUrls.toString());

	}

	//图片资源更新监听
		private boolean receiverRegistered;
		/**
		 * The position is the photo's index in the strip. A value of 10 is skipped. paths holds
		 * entries only after a send, so the removal from paths is guarded, while dlv.removeItem
		 * changes what is shown.
		 */
		private BroadcastReceiver br = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				Bundle bundle = intent.getExtras();
				int position=bundle.getInt("position");
				if(position!=10&&null!=paths){
					if(position<paths.size())paths.remove(position);
					dlv.removeItem(position);
				}
			}
		};
		
		@Override
			protected void onDestroy() {
				super.onDestroy();
				// Pairs with the one registerReceiver in onStart.
				if (receiverRegistered) {
					unregisterReceiver(br);
				}
			}
		/**
		 * Reads the editor text at submit time, which for photo posts is after every upload has
		 * finished.
		 */
		private void submitWithImages(List<String> urls){
			sendContent(mEtInput.getText().toString(), urls);
		}
		
	/**
	 * Page tracking is paired: onPageEnd here, onPageStart in onResume, under the same page name.
	 */
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("发布评论页");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("发布评论页");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Registered once: the photo viewer, which stops this screen, sends the removals.
		if (!receiverRegistered) {
			IntentFilter filter = new IntentFilter();
			filter.addAction(Constants.DYNAMICACTION);
			registerReceiver(br, filter);
			receiverRegistered = true;
		}
	}
}
