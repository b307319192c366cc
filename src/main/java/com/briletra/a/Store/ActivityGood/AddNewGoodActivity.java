/*
 * Creates a new good, or edits an existing one when the starting intent carries a "good_id" extra.
 * In edit mode, init fetches the good, and fillGood fills the fields and requests each stored
 * picture at 150 by 150. In both modes, the picture view, a freight choice returned from a
 * separate screen, and a price and commission pair kept in step by watchers all feed submitGood.
 * submitGood validates the form, uploads the pictures and passes the returned URLs to postGood,
 * which posts to the create or update address. The activity is registered with EventBus from
 * onCreate until onDestroy, so that ImageScanEvent can remove pictures.
 */
package com.briletra.a.Store.ActivityGood;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.http.common.HttpResponseListener;
import com.android.http.service.Buy5HttpService;
import com.android.http.upload.HttpRestService;
import com.android.http.upload.UploadService;
import com.android.util.IntentUtils;
import com.android.util.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.briletra.a.Topic.util.BitmapLoader;
import com.briletra.a.Topic.entity.ImageScanEvent;
import com.briletra.widget.Topic.view.CoverLinearView;
import com.briletra.a.account.manager.UserAccount;
import com.briletra.a.bean.Good;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.LoadingProgressAnim;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.Buy5Result;
import com.briletra.a.result.EditGoodResult;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AddNewGoodActivity extends BaseActivity{
    TextView titleText;
    CoverLinearView imageView;
    EditText titleInput;
    EditText priceInput;
    EditText stockInput;
    TextView fareText;
    EditText commissionInput;
    TextView commission1Text;
    TextView commission2Text;
    TextView commission3Text;
    EditText contentInput;

    /**
     * Null or empty means a new good; otherwise it holds the id of the good being edited, which is
     * also sent as "good_id" on update.
     */
    String goodId;
    List<String> imageUrls;
    LoadingProgressAnim loadingDialog;

    void init() {
        imageUrls = new ArrayList<String>();
        Intent data = getIntent();
        if(data != null){
            goodId = data.getStringExtra("good_id");
        }
        initViews();
        // TextUtils.isEmpty treats both a missing extra (null) and "" as add mode.
        if(TextUtils.isEmpty(goodId)){
            titleText.setText("添加新商品");
        }else{
            titleText.setText("编辑商品");
            loadGood();
        }
    }

    /**
     * Sends only good_id. On failure the screen shows a toast and closes rather than showing an
     * empty edit form.
     */
    private void loadGood(){
        Map<String, String> params = new HashMap<String, String>();
        params.put("good_id", goodId);
        Buy5HttpService.onPost(AddNewGoodActivity.this, Buy5Interface.GOODS_EDIT_GOOD_URL, params, new HttpResponseListener<EditGoodResult>() {
            @Override
            public void onSuccess(EditGoodResult result, boolean _fromCache) {
                fillGood(result);
            }

            @Override
            public void onFailure(int status, String msg) {
                ToastUtils.show(AddNewGoodActivity.this, "加载失败！");
                finish();
            }
        }, EditGoodResult.class);
    }

    private void initViews(){

        //默认3列，可根据需求设置
        imageView.setMaxRows(3);
        imageView.setMaxRowsItemCount(3);

        imageView.setOnAddClickListener(new AddNewGoodAddImageListener(this));

        imageView.setOnItemViewListener(new AddNewGoodItemViewListener(this));

        // The two fields watch each other: edits to the price drive the commission field with
        // inverse false, and edits to the commission drive the price field with inverse true.
        bindPriceSync(priceInput, commissionInput, false);
        bindPriceSync(commissionInput, priceInput, true);
    }

    private void bindPriceSync(EditText target1, EditText target2, boolean inverse){
        target1.addTextChangedListener(new PriceSyncWatcher(this, target2, inverse));
    }

    private void fillGood(EditGoodResult result){
        Good good = result.getGood();
        // Text fields are filled right away, while the pictures arrive later through the shared
        // listener.
        if(good.getImages() != null) {
            final LinkedList<CoverLinearView.CoverImageItem> items = new LinkedList<CoverLinearView.CoverImageItem>();
            // One listener for all pictures, so that it counts every picture's outcome.
            GoodImageLoadingListener listener = new GoodImageLoadingListener(this, items, good);
            for (String url : good.getImages()) {
                // Each image URL is requested at 150 by 150.
                ImageLoader.getInstance().loadImage(url, new ImageSize(150, 150), listener);
            }
        }
        titleInput.setText(good.getTitle());
        priceInput.setText("" + Util.formatPrice(good.getPrice(), 2));
        stockInput.setText("" + good.getStock_count());
        // The fare text is the name alone when the fare price is 0. Otherwise it is the name, a
        // tab, "￥" and the price, e.g. "Express\t￥12"; postGood splits this text on "￥" to recover
        // both parts.
        fareText.setText(good.getFare_price() == 0 ? good.getFare_name() : good.getFare_name() + "\t￥" + good.getFare_price());
        commissionInput.setText("" + good.getFx());
        contentInput.setText(good.getContent());
    }

    /**
     * Delivered on the main thread. Status 0 removes the item view at the event's position, and
     * other statuses are ignored.
     */
    public void onEventMainThread(ImageScanEvent event){
        if(event != null){
            switch (event.getStatus()){
                case 0:
                    imageView.removeItem(imageView.getItemViewList().get(event.getPosition()));
                    break;
            }
        }
    }

    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_fabu_good:
                submitGood();
                break;
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.btn_select_freight:
                Bundle bundle = new Bundle();
                bundle.putString("select_fare", fareText.getText().toString().trim());
                // The current fare text and id go to the selection screen, whose answer comes back
                // under request code 2016.
                bundle.putInt("fare_id", fareId);
                IntentUtils.startActivityForResult(AddNewGoodActivity.this, SelectFareWayActivity_.class, bundle, 2016);
                break;
            case R.id.btn_fx_describe:
                IntentUtils.startActivity(AddNewGoodActivity.this, new Intent(this, FxShowActivity.class));
                break;
        }
    }

    private void submitGood() {
        // Without a login, the user is sent to log in and nothing is validated or uploaded.
        if(!UserAccount.isLogin(this)){
            Util.goToLogin(this);
        }else if(imageView.getItemCount() == 0){
            Toast.makeText(AddNewGoodActivity.this, "请添加商品图片！", Toast.LENGTH_SHORT).show();
        }else if(TextUtils.isEmpty(titleInput.getText().toString())){
            Toast.makeText(AddNewGoodActivity.this, "商品名称不能为空！", Toast.LENGTH_SHORT).show();
        }else if(TextUtils.isEmpty(priceInput.getText().toString())){
            Toast.makeText(AddNewGoodActivity.this, "商品价格不能为空！", Toast.LENGTH_SHORT).show();
        }else if(TextUtils.isEmpty(stockInput.getText().toString())){
            Toast.makeText(AddNewGoodActivity.this, "商品库存不能为空！", Toast.LENGTH_SHORT).show();
        }
        else if(TextUtils.isEmpty(contentInput.getText().toString())){
            Toast.makeText(AddNewGoodActivity.this, "商品描述不能为空！", Toast.LENGTH_SHORT).show();
        }else {
            // Paths are collected from each item view's tag and uploaded together; the URL list
            // from a successful upload goes to postGood.
            uploadedPaths = new ArrayList<String>();
            for (View itemView : imageView.getItemViewList()) {
                uploadedPaths.add(itemView.getTag().toString());
            }
            loadingDialog = LoadingProgressAnim.createDialog(this);
            loadingDialog.show();
            UploadService.get().uploadMany(uploadedPaths, new UploadService.OnUploadListener() {
                @Override
                public void onCompleted(boolean isSuccess, int status, List<String> result) {
                    if (isSuccess) {
                        postGood(result);
                    } else {
                        // A failed upload only closes the dialog; the fields and pictures stay for
                        // another try.
                        loadingDialog.dismiss();
                    }
                }
            });
        }
    }

    private void postGood(List<String> urls){
        RequestParams params = Util.getParams();

        for(int i = 0; i < urls.size(); i ++)
            params.add("images[]", urls.get(i));
        params.add("title", titleInput.getText().toString());
        // The price must parse as a float; otherwise the dialog closes, a toast is shown and
        // nothing is posted. The raw text is what gets sent, not a reformatted number.
        try {
            float price = Float.parseFloat(priceInput.getText().toString());
        }catch (NumberFormatException ex){
            ToastUtils.show(AddNewGoodActivity.this, "价格输入有误！");
            loadingDialog.dismiss();
            return;
        }
        params.add("price", priceInput.getText().toString());
        params.add("stock_count", stockInput.getText().toString());
        // For "Express\t￥12", the split gives fare_name "Express" (trim drops the tab) and
        // fare_price "12". Text without "￥" sends its whole trimmed value as fare_name and "0" as
        // fare_price.
        String[] s = fareText.getText().toString().split("￥");
        params.add("fare_name", s[0].trim());
        if(s.length > 1)
            params.add("fare_price", s[1].trim());
        else
            params.add("fare_price", "0");
        String fxPrice = commissionInput.getText().toString();
        // An empty commission is allowed and sent as "0"; a non-empty one must parse as a float.
        if(!TextUtils.isEmpty(fxPrice)){
            try {
                float price = Float.parseFloat(commissionInput.getText().toString());
            }catch (NumberFormatException ex){
                ToastUtils.show(AddNewGoodActivity.this, "分销比例输入有误！");
                loadingDialog.dismiss();
                return;
            }
        }
        // A commission above 100 is capped, so "150" is sent as "100". Values up to 100 go through
        // Util.formatPrice with 2.
        params.add("fx", TextUtils.isEmpty(fxPrice) ? "0" :
                (Float.parseFloat(fxPrice) > 100 ? "100" :
                "" + Util.formatPrice(Float.parseFloat(fxPrice), 2)));
        params.add("content", contentInput.getText().toString());

        // Both modes send the same form; an update also carries good_id and posts to a different
        // address.
        if(TextUtils.isEmpty(goodId)){
            CreateGoodResponseListener handler = new CreateGoodResponseListener(this);
            HttpRestService.post(this, Buy5Interface.GOODS_CREATE_GOOD_URL, params, handler, Buy5Result.class);
        }else{
            params.add("good_id", goodId);
            UpdateGoodResponseListener handler = new UpdateGoodResponseListener(this);
            HttpRestService.post(this, Buy5Interface.GOODS_UPDATE_GOOD_URL, params, handler, Buy5Result.class);
        }
    }

    /**
     * Holds the local picture paths gathered by the last submit.
     */
    private List<String> uploadedPaths;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1004 returns picked picture paths in "all_path"; each is loaded as a bitmap, and
        // all are appended in one addItems call.
        if(requestCode == 1004 && resultCode == RESULT_OK && data != null){
            String[] allPath = data.getStringArrayExtra("all_path");
            LinkedList<CoverLinearView.CoverImageItem> items = new LinkedList<CoverLinearView.CoverImageItem>();
            for (int i = 0; i < allPath.length; i++) {
                Bitmap b = BitmapLoader.loadBitmap(allPath[i]);
                items.add(new CoverLinearView.CoverImageItem(b, allPath[i]));
            }
            imageView.addItems(items);
        }else if(requestCode == 2016 && resultCode == RESULT_OK && data != null){
            fareText.setText(data.getStringExtra("fare"));
            // A missing "fare_id" falls back to 0, which matches the field's starting value.
            fareId = data.getIntExtra("fare_id", 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration is paired with the unregister in onDestroy, so ImageScanEvent is
        // delivered only while the activity is alive.
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    /**
     * Id of the chosen fare; it stays 0 until a choice is returned from the selection screen.
     */
    private int fareId = 0;
}
