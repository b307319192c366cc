/*
 * Collects three groups of certificate photos and a note, uploads the photos, and then saves the
 * resulting paths with a step-2 request. Each group lives in a DragLinearView that initViews sets
 * up with request codes 1, 2 and 3. Images chosen under those codes come back through
 * onActivityResult and are appended to the matching view. submitCompanyCert reads each item view's
 * tag as a file path, requires exactly 3, 2 and 2 paths, joins them in that order and starts the
 * upload. saveCompanyCert then maps list positions back to form keys, and initViews must run after
 * the view fields are assigned.
 */
package com.briletra.a.Store.ActivityUser;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.http.upload.HttpRestService;
import com.android.http.upload.UploadService;
import com.android.util.ToastUtils;
import com.briletra.app.Topic.activity.ImageScanActivity_;
import com.briletra.a.Topic.util.BitmapLoader;
import com.briletra.widget.Topic.view.DragLinearView;
import com.briletra.widget.Topic.view.LoadingDialog;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.jewelryfans.utils.Configs;
import com.briletra.a.Home.common.Constants;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.Buy5Result;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CompanyCertStepActivity extends BaseActivity {

    DragLinearView companyImagesView;
    DragLinearView companyUserImagesView;
    DragLinearView otherImagesView;

    EditText noteEdit;

    Button submitButton;

    TextView rightText;

    TextView titleText;

    ImageView backButton;

    String note;
    List<String> companyImagePaths;
    List<String> companyUserImagePaths;
    List<String> otherImagePaths;

    /**
     * Filled by submitCompanyCert in group order and handed to the upload; it is cleared on each
     * submit.
     */
    private List<String> uploadPaths;

    /**
     * The request id given to both listeners is the request code that onActivityResult later
     * matches to pick this view; each view shows at most one row of three items.
     */
    private void setupImageView(DragLinearView view, int requestId) {
        view.setMaxRows(1);
        view.setMaxRowsItemCount(3);
        view.setOnAddClickListener(new ImageAddClickListener(this, requestId));
        view.setOnItemViewListener(new ImageItemListener(this, requestId));
    }

    /**
     * Expects paths in the order built by submitCompanyCert, and sends nothing at all for a null
     * or empty list.
     */
    void saveCompanyCert(List<String> uploadPaths) {
        RequestParams params = Util.getParams();
        params.add("step", "2");
        if (uploadPaths != null && uploadPaths.size() > 0) {
            for (int i = 0; i < uploadPaths.size(); i++) {
                // Position decides the key: with 7 paths, indexes 0 to 2 go to company_images[], 3
                // and 4 to company_user_images[], and 5 and 6 to images[].
                if (i < 3)
                    params.add("company_images[]", uploadPaths.get(i));
                else if (i < 5)
                    params.add("company_user_images[]", uploadPaths.get(i));
                else
                    params.add("images[]", uploadPaths.get(i));
            }
            // note is the field set in submitCompanyCert, so it already holds the trimmed text or
            // its placeholder.
            params.add("note", note);
            HttpRestService.post(Configs.getInstance().getContext(),
                    Buy5Interface.USERS_COMPANY_CERT_SAVE_URL, params, new SaveCertCallback(this), Buy5Result.class);
        }
    }

    /**
     * Rebuilds paths from the tags of the view's current items, then opens the image viewer with
     * that list. If several items match pathObj's string, the last match sets the start index, and
     * if none matches no index is put in the bundle. The list must really be an ArrayList, because
     * it is cast to one for the bundle.
     */
    final void openImageScan(List<String> paths, Object pathObj, DragLinearView dragLinearView) {
        // Removing a list's elements from itself empties it.
        paths.removeAll(paths);
        for (View view : dragLinearView.getItemViewList()) {
            paths.add(view.getTag().toString());
        }

        Intent intent = new Intent(this, ImageScanActivity_.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(Constants.IMAGE_LIST, (ArrayList<String>) paths);
        for (int i = 0; i < paths.size(); i++) {
            if (paths.get(i).equals(pathObj.toString())) {
                bundle.putInt(Constants.IMAGE_INDEX, i);
            }
        }
        intent.putExtras(bundle);
        startActivityForResult(intent, Constants.DELETE_IMAGE);
    }

    /**
     * initLists has to run before any submit or result handling, since both use the lists it
     * creates.
     */
    void initViews() {
        initTitleBar();
        initLists();
        setupImageView(companyImagesView, 1);
        setupImageView(companyUserImagesView, 2);
        setupImageView(otherImagesView, 3);
    }

    /**
     * Dispatches on the clicked view's id; ids not listed do nothing.
     */
    void handleClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                onBackPressed();
                break;

            case R.id.tv_top_right://帮助与反馈
                Util.goToHelper(this);
                break;

            case R.id.btn_submit://提交
                submitCompanyCert();
                break;

            default:
                break;
        }
    }

    private void initTitleBar() {
        titleText.setText("企业常规信息");
        rightText.setText("咨询");
        rightText.setVisibility(View.VISIBLE);
    }

    private void initLists() {
        companyImagePaths = new ArrayList<String>();
        companyUserImagePaths = new ArrayList<String>();
        otherImagePaths = new ArrayList<String>();
        uploadPaths = new ArrayList<String>();
    }

    /**
     * Rereads all three views on every call, so images removed or reordered since the last attempt
     * are counted correctly. For example, 3 company, 2 user and 2 other images give a 7-path
     * upload list, while 3, 1 and 2 only show the toast and upload nothing.
     */
    private void submitCompanyCert() {
        companyImagePaths.clear();
        companyUserImagePaths.clear();
        otherImagePaths.clear();
        uploadPaths.clear();
        for (View view : companyImagesView.getItemViewList()) {
            companyImagePaths.add(view.getTag().toString());
        }
        for (View view : companyUserImagesView.getItemViewList()) {
            companyUserImagePaths.add(view.getTag().toString());
        }
        for (View view : otherImagesView.getItemViewList()) {
            otherImagePaths.add(view.getTag().toString());
        }
        if (companyImagePaths.size() == 3 && companyUserImagePaths.size() == 2 && otherImagePaths.size() == 2) {
            uploadPaths.addAll(companyImagePaths);
            // Only the first two items of each later group are copied, and the size check ensures
            // that these are all of them.
            for (int i = 0; i < 2; i++) {
                uploadPaths.add(companyUserImagePaths.get(i));
            }
            for (int i = 0; i < 2; i++) {
                uploadPaths.add(otherImagePaths.get(i));
            }

            note = noteEdit.getText().toString().trim();
            // An empty or whitespace-only note is replaced by a fixed placeholder, so the note key
            // is sent with a non-empty value.
            if (TextUtils.isEmpty(note)) {
                note = "空";
            }

            LoadingDialog.getInstance(this).show();
            // The outcome of the upload is handled in UploadCallback, which holds this activity.
            UploadService.get().uploadMany(uploadPaths, new UploadCallback(this));
        } else {
            ToastUtils.show(this, "请上传对应的图片");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled; for codes 1 to 3 every path in the all_path array
        // is decoded into a bitmap, and the items are appended to the view that made the request.
        if (resultCode == Activity.RESULT_OK) {
            Bitmap bitmap;
            String[] allPath;
            switch (requestCode) {
                //企业常规信息照片
                case 1:
                    allPath = data.getStringArrayExtra("all_path");
                    LinkedList<DragLinearView.DragImageItem> imageItems1 = new LinkedList<DragLinearView.DragImageItem>();
                    for (int j = 0; j < allPath.length; j++) {
                        bitmap = BitmapLoader.decodeBitmap(allPath[j]);
                        imageItems1.add(new DragLinearView.DragImageItem(bitmap, allPath[j]));
                    }
                    companyImagesView.addImageItems(imageItems1);
                    break;
                //企业用户相关信息照片
                case 2:
                    allPath = data.getStringArrayExtra("all_path");
                    LinkedList<DragLinearView.DragImageItem> imageItems2 = new LinkedList<DragLinearView.DragImageItem>();
                    for (int j = 0; j < allPath.length; j++) {
                        bitmap = BitmapLoader.decodeBitmap(allPath[j]);
                        imageItems2.add(new DragLinearView.DragImageItem(bitmap, allPath[j]));
                    }
                    companyUserImagesView.addImageItems(imageItems2);
                    break;
                //其他照片
                case 3:
                    allPath = data.getStringArrayExtra("all_path");
                    LinkedList<DragLinearView.DragImageItem> imageItems3 = new LinkedList<DragLinearView.DragImageItem>();
                    for (int j = 0; j < allPath.length; j++) {
                        bitmap = BitmapLoader.decodeBitmap(allPath[j]);
                        imageItems3.add(new DragLinearView.DragImageItem(bitmap, allPath[j]));
                    }
                    otherImagesView.addImageItems(imageItems3);
                    break;

                default:
                    break;
            }

        }
    }
}
