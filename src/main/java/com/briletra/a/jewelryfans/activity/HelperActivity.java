package com.briletra.a.jewelryfans.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.util.ToastUtils;
import com.briletra.a.chat.utils.CommonUtils;
import com.briletra.a.chat.widget.PasteEditText;
import com.briletra.a.common.BaseActivity;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMEventListener;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMNotifierEvent;
import com.easemob.exceptions.EMServiceNotReadyException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The chat with the customer service (客服): the "userId" extra names its chat account (the
 * signed-in user's im_kefu). Text, pictures (gallery or camera) and files go out through the chat
 * service; the conversation with the service is listed, earlier messages first, and a send the
 * service refuses is reported. The service's messages show as they arrive, while the screen
 * lives.
 * HelperActivity_ binds the views and the buttons.
 */
public class HelperActivity extends BaseActivity {

	private static final int REQUEST_CODE_CAMERA = 18;
	private static final int REQUEST_CODE_LOCAL = 19;
	private static final int REQUEST_CODE_SELECT_FILE = 24;
	private static final int REQUEST_CODE_SELECT_VIDEO = 23;

	RelativeLayout edittext_layout;
	TextView mTvBarTitle;
	ViewPager expressionViewpager;
	View buttonSetModeVoice;
	ImageView locationImgview;
	LinearLayout btnContainer;
	TextView recordingHint;
	View buttonPressToSpeak;
	ImageView micImage;
	View recordingContainer;
	TextView mTvBarRight;
	ImageView iv_emoticons_checked;
	View buttonSend;
	ListView listView;
	View more;
	ImageView mIvBack;
	ImageView iv_emoticons_normal;
	LinearLayout emojiIconContainer;
	ProgressBar loadmorePB;
	PasteEditText mEditTextContent;
	View buttonSetModeKeyboard;
	Button btnMore;

	/** The service's chat account, from the "userId" extra. */
	String toChatUsername;
	/** One line per message of the conversation: who wrote it, then its digest. */
	final List<String> lines = new ArrayList<String>();
	ArrayAdapter<String> adapter;

	/**
	 * Lists each message that arrives from the service, now read, on the main thread whichever
	 * thread the chat service delivers on.
	 */
	private final EMEventListener newMessageListener = new EMEventListener() {
		@Override
		public void onEvent(final EMNotifierEvent event) {
			if (event.getEvent() != EMNotifierEvent.Event.EventNewMessage) {
				return;
			}
			final EMMessage message = (EMMessage) event.getData();
			if (event.getEvent() == EMNotifierEvent.Event.EventNewMessage && toChatUsername != null
					&& toChatUsername.equals(message.getFrom())) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						lines.add(line(message));
						adapter.notifyDataSetChanged();
						listView.setSelection(lines.size() - 1);
						EMChatManager.getInstance().getConversation(toChatUsername).resetUnreadMsgCount();
					}
				});
			}
		}
	};

	/**
	 * Runs once the views are bound: keyboard mode, panels closed, the send button only while
	 * there is text.
	 */
	void init() {
		toChatUsername = mBundle != null ? mBundle.getString("userId") : null;
		mTvBarTitle.setText("客服");
		// The conversation so far, now read.
		EMConversation conversation = EMChatManager.getInstance().getConversation(toChatUsername);
		for (EMMessage message : conversation.getAllMessages()) {
			lines.add(line(message));
		}
		conversation.resetUnreadMsgCount();
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, lines);
		listView.setAdapter(adapter);
		EMChatManager.getInstance().registerEventListener(newMessageListener);
		loadmorePB.setVisibility(View.GONE);
		recordingContainer.setVisibility(View.GONE);
		more.setVisibility(View.GONE);
		emojiIconContainer.setVisibility(View.GONE);
		iv_emoticons_checked.setVisibility(View.INVISIBLE);
		buttonSetModeKeyboard.setVisibility(View.GONE);
		buttonPressToSpeak.setVisibility(View.GONE);
		showSendOrMore();
		mEditTextContent.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				showSendOrMore();
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	@Override
	protected void onDestroy() {
		EMChatManager.getInstance().unregisterEventListener(newMessageListener);
		super.onDestroy();
	}

	/** The title bar's back area. */
	void click(View view) {
		finish();
	}

	/** Typed text shows the send button in place of the "more" button. */
	private void showSendOrMore() {
		boolean hasText = !TextUtils.isEmpty(mEditTextContent.getText());
		buttonSend.setVisibility(hasText ? View.VISIBLE : View.GONE);
		btnMore.setVisibility(hasText ? View.GONE : View.VISIBLE);
	}

	/** Voice input: the press-to-speak button replaces the text box. */
	void setModeVoice(View view) {
		hideKeyboard();
		edittext_layout.setVisibility(View.GONE);
		mEditTextContent.setVisibility(View.GONE);
		more.setVisibility(View.GONE);
		buttonSetModeVoice.setVisibility(View.GONE);
		buttonSetModeKeyboard.setVisibility(View.VISIBLE);
		buttonSend.setVisibility(View.GONE);
		btnMore.setVisibility(View.VISIBLE);
		buttonPressToSpeak.setVisibility(View.VISIBLE);
		iv_emoticons_normal.setVisibility(View.VISIBLE);
		iv_emoticons_checked.setVisibility(View.INVISIBLE);
	}

	/** Back to typing. */
	void setModeKeyboard(View view) {
		edittext_layout.setVisibility(View.VISIBLE);
		mEditTextContent.setVisibility(View.VISIBLE);
		more.setVisibility(View.GONE);
		buttonSetModeKeyboard.setVisibility(View.GONE);
		buttonSetModeVoice.setVisibility(View.VISIBLE);
		buttonPressToSpeak.setVisibility(View.GONE);
		mEditTextContent.requestFocus();
		showSendOrMore();
	}

	/** Opens the emoticon panel in the "more" area, in place of the buttons. */
	void showEmoticons() {
		hideKeyboard();
		iv_emoticons_normal.setVisibility(View.INVISIBLE);
		iv_emoticons_checked.setVisibility(View.VISIBLE);
		more.setVisibility(View.VISIBLE);
		btnContainer.setVisibility(View.GONE);
		emojiIconContainer.setVisibility(View.VISIBLE);
	}

	void hideEmoticons() {
		iv_emoticons_normal.setVisibility(View.VISIBLE);
		iv_emoticons_checked.setVisibility(View.INVISIBLE);
		emojiIconContainer.setVisibility(View.GONE);
		more.setVisibility(View.GONE);
	}

	/**
	 * Opens the buttons panel (picture, camera, file ...), or closes it when it is open; from the
	 * emoticon panel it switches to the buttons.
	 */
	void more(View view) {
		if (more.getVisibility() == View.GONE) {
			hideKeyboard();
			more.setVisibility(View.VISIBLE);
			btnContainer.setVisibility(View.VISIBLE);
			emojiIconContainer.setVisibility(View.GONE);
		} else if (emojiIconContainer.getVisibility() == View.VISIBLE) {
			emojiIconContainer.setVisibility(View.GONE);
			btnContainer.setVisibility(View.VISIBLE);
			iv_emoticons_normal.setVisibility(View.VISIBLE);
			iv_emoticons_checked.setVisibility(View.INVISIBLE);
		} else {
			more.setVisibility(View.GONE);
		}
	}

	void sendText() {
		String content = mEditTextContent.getText().toString();
		if (content.trim().length() == 0) {
			return;
		}
		sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
		mEditTextContent.setText("");
	}

	/** A voice call to the service; the chat service refuses it while it is not connected. */
	void voice() {
		try {
			EMChatManager.getInstance().makeVoiceCall(toChatUsername);
		} catch (EMServiceNotReadyException e) {
			ToastUtils.show(this, "尚未连接至服务器，请稍后重试");
		}
	}

	/** A video clip picked from the device goes out as a file. */
	void video() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("video/*");
		startActivityForResult(intent, REQUEST_CODE_SELECT_VIDEO);
	}

	/** The camera's picture, handed back as a thumbnail, is sent as a picture. */
	void selectPicFromCamera() {
		startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE_CAMERA);
	}

	void selectPicFromLocal() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		startActivityForResult(intent, REQUEST_CODE_LOCAL);
	}

	void selectFileFromLocal() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("*/*");
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		startActivityForResult(intent, REQUEST_CODE_SELECT_FILE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != Activity.RESULT_OK || data == null) {
			return;
		}
		if (requestCode == REQUEST_CODE_CAMERA) {
			String path = saveCameraPicture(data);
			if (path != null) {
				sendMessage(EMMessage.createImageSendMessage(path, false, toChatUsername));
			}
		} else if (requestCode == REQUEST_CODE_LOCAL && data.getData() != null) {
			sendMessage(EMMessage.createImageSendMessage(getPath(data.getData()), false, toChatUsername));
		} else if ((requestCode == REQUEST_CODE_SELECT_FILE || requestCode == REQUEST_CODE_SELECT_VIDEO)
				&& data.getData() != null) {
			sendMessage(EMMessage.createFileSendMessage(getPath(data.getData()), toChatUsername));
		}
	}

	/**
	 * Lists the message and hands it to the chat service; a refusal is reported on the main
	 * thread, whichever thread the service answers on.
	 */
	private void sendMessage(EMMessage message) {
		lines.add("我：" + CommonUtils.getMessageDigest(message, this));
		adapter.notifyDataSetChanged();
		listView.setSelection(lines.size() - 1);
		EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
			@Override
			public void onSuccess() {
			}

			@Override
			public void onError(int code, final String error) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ToastUtils.show(HelperActivity.this, "发送失败：" + error);
					}
				});
			}

			@Override
			public void onProgress(int progress, String status) {
			}
		});
	}

	/** The service's messages carry its name; the user's own are marked 我. */
	private String line(EMMessage message) {
		String who = toChatUsername != null && toChatUsername.equals(message.getFrom()) ? "客服" : "我";
		return who + "：" + CommonUtils.getMessageDigest(message, this);
	}

	/** The camera hands back a small bitmap in the "data" extra; it is kept as a cache file. */
	private String saveCameraPicture(Intent data) {
		Object picture = data.getExtras() != null ? data.getExtras().get("data") : null;
		if (!(picture instanceof Bitmap)) {
			return null;
		}
		File file = new File(getCacheDir(), "helper_" + System.currentTimeMillis() + ".jpg");
		try {
			FileOutputStream out = new FileOutputStream(file);
			((Bitmap) picture).compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
			return file.getAbsolutePath();
		} catch (IOException e) {
			ToastUtils.show(this, "图片保存失败");
			return null;
		}
	}

	/** The file path behind a picked item: the media store's _data column, or the uri's path. */
	private String getPath(Uri uri) {
		if ("content".equals(uri.getScheme())) {
			Cursor cursor = getContentResolver().query(uri, new String[] { "_data" }, null, null, null);
			if (cursor != null) {
				try {
					if (cursor.moveToFirst() && cursor.getString(0) != null) {
						return cursor.getString(0);
					}
				} finally {
					cursor.close();
				}
			}
		}
		return uri.getPath();
	}

	private void hideKeyboard() {
		InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (manager != null && getCurrentFocus() != null) {
			manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
	}
}
