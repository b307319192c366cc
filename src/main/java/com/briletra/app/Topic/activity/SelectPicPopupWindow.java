/*
 * Shows a popup that lets the user take a photo or pick images, and returns the chosen file paths
 * according to the int mode passed in the "image" extra. Button clicks start camera, gallery, crop
 * or multi-picker activities under request codes 1005, 1006, 2010 and 2011. onActivityResult then
 * routes each result by code and pickMode. Results go back to the caller as a String[] "all_path"
 * through setResult, on to BlueprintActivity_ in mode 6, or, for the cropped avatar in mode 5, out
 * as a "crop" broadcast. The cameraUri and selectedPath fields carry one picked image from the
 * launch through resolveImagePath to the result handling.
 */
package com.briletra.app.Topic.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.briletra.a.core.ImageMainActivity;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.tryin.util.FileUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * 选择照片的弹出页面（拍照或从相册选择）
 */
public class SelectPicPopupWindow extends Activity implements OnClickListener {
	/**
	 * Absolute file path read from the MediaStore DATA column by resolveImagePath. It is set to
	 * empty after each successful query and before the cursor is read, so an empty value means no
	 * path was found.
	 */
	private String selectedPath = "";
    private final String tag=getClass().getSimpleName();
    private Button takePhotoButton;
    private Button pickPhotoButton;
    private Button cancelButton;
    private LinearLayout popLayout;
    private TextView captionView;
    private String captionText;
    /** 取图模式：4 系统相册，5 头像裁剪，6 拼图*/
    private int pickMode;

    /**
     * Target file for the mode-5 camera shot; the 2011 result branch hands it to the crop
     * activity.
     */
    private File tempFile;

    /**
     * Content URI of the image to resolve. Before a normal camera shot it is a new MediaStore row;
     * in mode 4 it is the URI returned by the system gallery.
     */
    private Uri cameraUri;
    /**
     * Fixed avatar file shared by the mode-5 camera, both crop intents and the 2010 handler, which
     * writes the cropped bitmap here and broadcasts this path.
     */
    public static String headImagePath= FileUtil.getRootPath()+"/images/headimage.jpg";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectpic_layout);
        captionView=(TextView)findViewById(R.id.tv_caption);
        takePhotoButton=(Button)findViewById(R.id.btn_take_photo);
        pickPhotoButton=(Button)findViewById(R.id.btn_pick_photo);
        cancelButton=(Button)findViewById(R.id.btn_cancel);
        popLayout=(LinearLayout)findViewById(R.id.pop_layout);
        // Clicks on the popup body go to SelectPicEmptyClickListener, so they are not delivered to
        // onTouchEvent, which closes the popup.
        popLayout.setOnClickListener(new SelectPicEmptyClickListener(this));
        cancelButton.setOnClickListener(this);
        pickPhotoButton.setOnClickListener(this);
        takePhotoButton.setOnClickListener(this);
        Intent intent=getIntent();
        // -1 when the caller passes no mode; that value takes the default branches (camera into a
        // MediaStore row, picking through ImageMainActivity).
        pickMode=intent.getIntExtra("image", -1);
        captionText=intent.getStringExtra("text");
        if(TextUtils.isEmpty(captionText)){
        	captionView.setVisibility(View.GONE);
        }else{
        	captionView.setVisibility(View.VISIBLE);
        	captionView.setText(captionText);
        }

	}

	@Override
	public void finish() {
		super.finish();
		// Called after super.finish so every close path, including the result branches, plays the
		// push_bottom_out exit animation.
		overridePendingTransition(R.anim.push_bottom_out, 0);
	}

	/** 打开相机 */
	private void openCamera() {
		String sdStatus = Environment.getExternalStorageState();
		// 检测sd是否可用
		if (!sdStatus.equals(Environment.MEDIA_MOUNTED) || pickMode==5) {

			if(sdStatus.equals(Environment.MEDIA_MOUNTED) && pickMode==5){ //设置头像
				tempFile=new File(headImagePath);
				// Missing parent folders and an absent file are created first; a failing
				// createNewFile is only printed and the camera is still launched.
				if(!tempFile.getParentFile().exists()){
					tempFile.getParentFile().mkdirs();
				}
				if(!tempFile.exists())
					try {
						tempFile.createNewFile();
					} catch (Exception e) {
						e.printStackTrace();
					}
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 启动拍照
				intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(headImagePath)));
				startActivityForResult(intent,2011);
				return;
			}
			Toast.makeText(this, "内存卡不存在", Toast.LENGTH_LONG).show();
			return;
		}
		Intent	intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 启动拍照
		// An empty ContentValues inserts a blank image row. Its URI is the camera's output target
		// and is kept in cameraUri so the 1006 result can look up the file path.
		cameraUri = null;
		ContentValues values = new ContentValues();
		cameraUri = getContentResolver().insert(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);

		Log.i(tag,"uri = "+ cameraUri.toString());
		startActivityForResult(intent, 1006);
	}

	/**
	 * Mode 6 after a camera shot: resolves the path of cameraUri and opens BlueprintActivity_ with
	 * it as a one-element "image" array, closing this popup; with no path found the popup stays
	 * open.
	 */
	void openBlueprint() {
		resolveImagePath();
		if (!TextUtils.isEmpty(selectedPath)) {
			Intent intent = new Intent(this, BlueprintActivity_.class);
			intent.putExtra("image", new String[] { selectedPath });
			startActivity(intent);
			finish();
		}
	}

	/**
	 * Queries cameraUri for its DATA column and stores the first row's value in selectedPath;
	 * callers read that field instead of a return value, and any exception is only printed.
	 */
	void resolveImagePath(){
		ContentResolver cr=getContentResolver();
		try {
			String[] filePathColumn = { MediaStore.Images.Media.DATA };

			Cursor cursor = cr.query(cameraUri, filePathColumn, null,
					null, null);
			selectedPath = "";
			if (cursor != null) {
				try {
					int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
					cursor.moveToNext();
					selectedPath = cursor.getString(columnIndex);
				} finally {
					cursor.close();
				}
			}
			Log.i(tag, "imagePath = " + selectedPath);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    Intent buildCropIntent(){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        intent.putExtra("crop", "true");// 才能出剪辑的小方框，不然没有剪辑功能，只能选取图片
        intent.putExtra("aspectX", 1);// 宽高的比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200); // 裁剪区的宽
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true);

        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(new File(headImagePath)));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        return intent;
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1006
				&& resultCode == RESULT_OK) {

			// In mode 6 the shot goes to BlueprintActivity_ instead of back to the caller.
			if(pickMode==6){//添加图片到拼图
				openBlueprint();
				return;
			}

            // openCamera starts mode 5 under 2011, not 1006; here mode 5 returns without setting a
            // result.
            if(pickMode==5)
                return;


			// Other modes, including -1, hand the single resolved path back as a one-element
			// "all_path" array.
			resolveImagePath();
			String[] currentImagePath = new String[] { selectedPath };
			Intent sendIntent = new Intent();
			sendIntent.putExtra("all_path", currentImagePath);
			setResult(RESULT_OK, sendIntent);
			finish();
            return;
		}

		if (requestCode == 1005
				&& resultCode == RESULT_OK && data != null) {

			// Mode 6 and the default mode read a list of Uris from the "result" extra and keep
			// each one's getPath; e.g. three picks give a three-element path array.
			if(pickMode==6){
				ArrayList<Uri> uriList = data.getParcelableArrayListExtra("result");
                String[] path = new String[uriList.size()];
                for (int i = 0; i < uriList.size(); i++) {
                		path[i] = uriList.get(i).getPath();
                }
				if (path != null && path.length > 0) {
					Intent intent = new Intent(this, BlueprintActivity_.class);
					intent.putExtra("image",path);
					startActivity(intent);
					finish();
				}
			}else if(pickMode==4){
				// The system gallery returns one content Uri in getData; storing it in cameraUri
				// lets resolveImagePath look up its file path the same way as after a camera shot.
				cameraUri = data.getData();
				resolveImagePath();
				if (!TextUtils.isEmpty(selectedPath)) {
					Intent sendIntent = new Intent();
					sendIntent.putExtra("all_path", new String[] { selectedPath });
					setResult(RESULT_OK, sendIntent);
					finish();
				}
			}else{
				String[] path=null;
				ArrayList<Uri> uriList = data.getParcelableArrayListExtra("result");
				path = new String[uriList.size()];
				for (int i = 0; i < uriList.size(); i++) {
					 path[i] = uriList.get(i).getPath();
				}
				if (path != null && path.length > 0) {
					Intent sendIntent = new Intent();
					sendIntent.putExtra("all_path",path);
					setResult(RESULT_OK, sendIntent);
					finish();
				}
			}
			return;
		}

        // Reached from the album crop of buildCropIntent or the camera crop of the 2011 branch.
        // Both ask for return-data, so the bitmap is read from "data", written as a quality-100
        // JPEG over headImagePath and announced by a "crop" broadcast. That broadcast carries the
        // path as a single String, not an array.
        if(requestCode == 2010 && resultCode == RESULT_OK){
            Bundle extras = data.getExtras();
            Bitmap photo = extras.getParcelable("data");
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(headImagePath);
                photo.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();

                Intent sendIntent = new Intent();
                sendIntent.setAction("crop");
                sendIntent.putExtra("all_path",headImagePath);
                sendBroadcast(sendIntent);
                // finish is reached only when the write succeeds; after an exception the popup
                // stays open.
                finish();

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return;
        }

        // Runs only for RESULT_OK. It crops tempFile, which only the mode-5 branch of openCamera
        // sets, and the crop result comes back as 2010.
        if(requestCode == 2011 && resultCode == RESULT_OK){
            Log.d(getClass().getName(),"take photo should crop now. path"+headImagePath);
			Intent intent = new Intent("com.android.camera.action.CROP");
			intent.setDataAndType(Uri.fromFile(tempFile), "image/*");
			intent.putExtra("crop", "true");
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			intent.putExtra("outputX", 200);
			intent.putExtra("outputY", 200);
			intent.putExtra("return-data", true);
	        intent.putExtra("noFaceDetection", true);
	        intent.putExtra(MediaStore.EXTRA_OUTPUT,
	                Uri.fromFile(new File(headImagePath)));
	        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
			startActivityForResult(intent,2010);
		}
	}

	/**
	 * Any touch that no view consumed reaches the activity and closes the popup.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_take_photo:// 拍照
			openCamera();
			break;
		case R.id.btn_pick_photo:// 从相册中选择
			// Mode 4 uses the system gallery for one image and mode 5 the cropping picker. Every
			// other mode opens ImageMainActivity with max_size 6 and action-original true. The
			// gallery and ImageMainActivity routes both return under 1005.
			if(pickMode==4){
				Intent intent = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(intent, 1005);
				break;
			}

           if(pickMode==5){
                startActivityForResult(buildCropIntent(),2010);
                break;
           }

			Intent intent = new Intent(this,
					ImageMainActivity.class);
			intent.putExtra("action-original", true);
			int limit = 6;
			intent.putExtra("max_size", limit);
			startActivityForResult(intent, 1005);
			break;
		case R.id.btn_cancel:
			finish();
			break;
		}
	}
	
	@Override
	public void onPause() {
	    super.onPause();	
	    // The same page name is used in onPageStart and onPageEnd so the analytics library pairs
	    // them for this popup.
	    MobclickAgent.onPageEnd("选择照片页");
	    MobclickAgent.onPause(this); 
	}
	
	@Override
	public void onResume() {
	    super.onResume();
	    MobclickAgent.onPageStart("选择照片页");
	    MobclickAgent.onResume(this);
	}
}
