/*
 * Collects a link, title, price and a set of local pictures for a new good, uploads the pictures,
 * then posts the form with the returned picture URLs. Picked paths arrive in onActivityResult,
 * which loads each one as a bitmap into the drag view. submit validates the fields, reads each
 * item view's tag as a path to upload, and hands the upload result to postGood. The loading dialog
 * created in submit is shared by the upload callback and uploadListener, which dismiss it on
 * either outcome.
 */
package com.briletra.a.Store.ActivityGood;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.http.common.HttpResponseListener;
import com.android.http.upload.HttpRestService;
import com.android.http.upload.UploadService;
import com.android.util.ToastUtils;
import com.briletra.a.Topic.util.BitmapLoader;
import com.briletra.widget.Topic.view.DragLinearView;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.LoadingProgressAnim;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.EditGoodResult;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 添加商品
 */
public class AddGoodActivity extends BaseActivity{

    Button finishButton;
    EditText priceInput;
    TextView titleText;
    DragLinearView imageView;
    EditText titleInput;
    EditText linkInput;

    /**
     * Rebuilt on each submit from the drag view's item tags, so it reflects the items shown at
     * that moment.
     */
    List<String> imageUrls;
    List<String> items;
    /**
     * Set in submit before any request starts, and dismissed by the callbacks below, so those
     * callbacks depend on submit having run first.
     */
    LoadingProgressAnim loadingDialog;

    void init() {
        setupImageView();
    }

    private void setupImageView() {

        items = new ArrayList<String>();
        // The picture view is configured with at most 3 rows and 3 items per row.
        imageView.setMaxRows(3);
        imageView.setMaxRowsItemCount(3);

        imageView.setOnAddClickListener(new AddGoodAddImageListener(this));

        imageView.setOnItemViewListener(new AddGoodItemViewListener(this));
    }

    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_top_back:
                finish();
                break;
            case R.id.btn_top_finish:
                submit();
                break;
        }
    }

    private void submit() {
        String link = linkInput.getText().toString();
        String title = titleInput.getText().toString();
        String price = priceInput.getText().toString();
        // Checks run in this order, and only the first failing one shows a toast. Nothing is sent
        // unless the link, title and price are filled and at least one picture is present.
        if (TextUtils.isEmpty(link)){
            ToastUtils.show(AddGoodActivity.this, "链接不能为空！");
        }else if(TextUtils.isEmpty(title)) {
            ToastUtils.show(AddGoodActivity.this, "标题不能为空！");
        }else if(TextUtils.isEmpty(price)) {
            ToastUtils.show(AddGoodActivity.this, "价格不能为空！");
        }else if(imageView.getItemCount() == 0){
            ToastUtils.show(AddGoodActivity.this, "请添加图片！");
        }else{
            if(imageUrls == null)
                imageUrls = new ArrayList<String>();
            // Empties the list in place, so a second submit does not append to the previous paths.
            imageUrls.removeAll(imageUrls);
            for (View itemView : imageView.getItemViewList()){
                imageUrls.add(itemView.getTag().toString());
            }
            loadingDialog = LoadingProgressAnim.createDialog(this);
            loadingDialog.show();
            UploadService.get().uploadMany(imageUrls, new UploadService.OnUploadListener() {
                @Override
                public void onCompleted(boolean isSuccess, int status, List<String> result) {
                    // A failed upload only closes the dialog, and the form stays filled for
                    // another submit.
                    if (isSuccess) {
                        postGood(result);
                    } else {
                        loadingDialog.dismiss();
                    }
                }
            });

        }
    }

    private void postGood(List<String> urls){
        RequestParams params = Util.getParams();
        params.add("furl", linkInput.getText().toString());
        params.add("title", titleInput.getText().toString());
        params.add("price", priceInput.getText().toString());
        // Each URL is added under the same key "images[]" in list order, so two uploaded pictures
        // produce two images[] entries.
        for(int i = 0; i < urls.size(); i ++)
            params.add("images[]", urls.get(i));
        HttpRestService.post(this, Buy5Interface.GOODS_CREATE_GOOD2_URL, params, uploadListener, EditGoodResult.class);
    }

    HttpResponseListener<EditGoodResult> uploadListener = new HttpResponseListener<EditGoodResult>() {

		@Override
		public void onSuccess(EditGoodResult result, boolean _fromCache) {
            loadingDialog.dismiss();
            ToastUtils.show(AddGoodActivity.this, "添加商品成功！");
            // The screen closes only after the server accepts the good; on failure it stays open
            // with the user's input.
            finish();
		}

		@Override
		public void onFailure(int status, String msg) {
            loadingDialog.dismiss();
            ToastUtils.show(AddGoodActivity.this, "添加失败！");
		}
	};

	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request 1004 that carries data is handled. Each path in
        // "all_path" becomes one bitmap item, and all of them are appended in one addItems call.
        if(requestCode == 1004 && resultCode == RESULT_OK && data != null){
        	String[] allPath = data.getStringArrayExtra("all_path");
            LinkedList<DragLinearView.DragImageItem> items = new LinkedList<DragLinearView.DragImageItem>();
            for (int i = 0; i < allPath.length; i++) {
                Bitmap b = BitmapLoader.loadBitmap(allPath[i]);
                items.add(new DragLinearView.DragImageItem(b, allPath[i]));
            }
            imageView.addItems(items);
        }
    }
}
