package com.briletra.a.Store.ActivityGood;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.http.upload.UploadService;
import com.android.util.ToastUtils;
import com.briletra.a.chat.activity.BaseActivity;
import com.briletra.a.Topic.util.BitmapLoader;
import com.briletra.a.jewelryfans.R;
import com.briletra.widget.Topic.view.LoadingDialog;

/**
 * Real-name certification form: name, ID card number and a photo holding the card. Open
 * AuthNameActivity_, which binds the fields below and calls init().
 */
public class AuthNameActivity extends BaseActivity {

	TextView titleText;
	TextView rightText;
	EditText nameInput;
	EditText idCardInput;
	ImageView photoImage;
	ImageView exampleImage;
	Button submitButton;

	/** Request id of the album that picks the photo. */
	static final int PICK_PHOTO = 1;
	/** Local path of the picked photo; null until one is picked. */
	String photoPath;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_auth_name);
	}

	void init() {
		titleText.setText("实名认证");
		rightText.setText("咨询");
		rightText.setVisibility(View.VISIBLE);
	}

	/** Checks the three inputs, then uploads the photo; AuthUploadCallback saves the certification. */
	void submit() {
		if (TextUtils.isEmpty(nameInput.getText().toString().trim())) {
			ToastUtils.show(this, "请输入真实姓名");
			return;
		}
		if (TextUtils.isEmpty(idCardInput.getText().toString().trim())) {
			ToastUtils.show(this, "请输入身份证号");
			return;
		}
		if (photoPath == null) {
			ToastUtils.show(this, "请上传手持身份证照片");
			return;
		}
		LoadingDialog.getInstance(this).show();
		UploadService.get().uploadOne(photoPath, new AuthUploadCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == PICK_PHOTO && resultCode == Activity.RESULT_OK && data != null) {
			String[] allPath = data.getStringArrayExtra("all_path");
			if (allPath != null && allPath.length > 0) {
				photoPath = allPath[0];
				photoImage.setImageBitmap(BitmapLoader.decodeBitmap(photoPath));
			}
		}
	}
}
