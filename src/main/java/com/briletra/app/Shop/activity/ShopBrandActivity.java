/*
 * Brand detail screen: a header with logo, name, fan count, impression tags, a follow button and
 * two tabs sits above an XListView that shows either the brand's goods or its comments. loadData
 * reads the launch arguments, builds the header and goods list, and requests page 1 of the brand's
 * goods under a loading dialog. Requests and responses go through helper objects constructed with
 * this activity. initGoodsList and initCommentList each build their adapter and backing list once
 * and reuse them. Comments are sent directly or from an editor page, and mentions chosen in a
 * search screen come back through onActivityResult.
 */
package com.briletra.app.Shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.http.LoadDataTask;
import com.android.http.common.CacheParams;
import com.android.http.common.HttpResponseListener;
import com.android.ui.widget.tagview.Tag;
import com.android.ui.widget.tagview.TagView;
import com.android.util.ToastUtils;
import com.briletra.a.Shop.adapter.GoodsListAdapter;
import com.briletra.app.Shop.goods.ShopActions;
import com.briletra.app.Topic.activity.SearchUserActivity_;
import com.briletra.a.Topic.adapter.CommentAdapter;
import com.briletra.a.Topic.entity.Comment;
import com.briletra.a.Topic.entity.SerializableMap;
import com.briletra.widget.Topic.view.LoadingDialog;
import com.briletra.a.Topic.view.MyEditText;
import com.briletra.widget.Topic.view.XListView;
import com.briletra.a.bean.Brand;
import com.briletra.a.bean.Good;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.GoodsCommentResult;
import com.briletra.a.result.ShopBrandResult;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *
 * "品牌详情"页面
 * 入参：brand_id：品牌ID。 brand_cname：品牌中文名（用于在标题展示品牌中文名）
 */
public class ShopBrandActivity extends BaseActivity {

    /**
     * Parameters of the latest goods request; loadData replaces it.
     */
    CacheParams cacheParams;

    /**
     * Package-visible paging state; the helper objects, which are constructed with this activity,
     * can reach it.
     */
    boolean loadingComments = false;
    int page = 1;
    int commentPage = 1;
    /**
     * Stays empty until readArguments copies brand_id from mBundle, and the empty string is also
     * the fallback when that argument is absent.
     */
    String brandId = ""; // 品牌id
    Brand brand;
    private String brandCname = ""; // 品牌名称。在标题展示
    /**
     * Read from the isTurn argument; together with hasCollectState it decides whether finish
     * returns a result.
     */
    private boolean fromTurn = false;
    private boolean hasCollectState = false; // 历史或者用户在本页面是否有收藏状态的操作。

    ImageView backView;

    TextView rightView;

    LinearLayout publishLayout;

    TextView titleView;

    MyEditText commentInput;

    XListView listView;

    /**
     * Both are filled in readArguments.
     */
    InputMethodManager inputMethodManager;
    IBinder windowToken;

    CacheParams commentCacheParams;
    CommentAdapter commentAdapter;
    List<Comment> comments;

    private View headerView;
    private TagView tagView;
    private TextView focusView;
    private RadioButton goodsTab; // 商品
    private RadioButton commentTab; // 评论tab
    private RadioGroup tabGroup;
    private TextView brandNameView;
    private TextView collectsView;
    private ImageView logoView;

    private GoodsListAdapter goodsAdapter; // 商品列表适配器
    List<Good> goods;
    /**
     * Inflated in initHeader with no parent.
     */
    private int headerLayoutId = R.layout.shop_brand_header;
    boolean loadingGoods = false;

    boolean goodsMode = true;
    /**
     * Created at field initialization, before onCreate, each holding this activity.
     */
    LoadDataTask.DataOperate goodsDataOperate = new ShopBrandGoodsDataOperate(this);
    HttpResponseListener<ShopBrandResult> goodsResponseListener = new ShopBrandGoodsListener(this);

    LoadDataTask.DataOperate commentDataOperate = new ShopBrandCommentsDataOperate(this);
    /**
     * Typed on ShopBrandResult, like the goods listener.
     */
    HttpResponseListener<ShopBrandResult> commentResponseListener = new ShopBrandCommentsListener(this);

    void showToast(String text) {
        // Null and empty messages are dropped without a toast.
        if (text != null && text.length() > 0) {
            ToastUtils.show(this, text);
        }
    }

    private void initHeader() {
        headerView = LayoutInflater.from(this).inflate(headerLayoutId, null);
        tabGroup = (RadioGroup) headerView.findViewById(R.id.rg_shop_brand_tabs);
        goodsTab = (RadioButton) headerView.findViewById(R.id.rbtn_goods_list);
        commentTab = (RadioButton) headerView.findViewById(R.id.rbtn_brand_comment);
        logoView = (ImageView) headerView.findViewById(R.id.iv_shop_brand_logo);
        brandNameView = (TextView) headerView.findViewById(R.id.tv_shop_brand_collects_cname);
        collectsView = (TextView) headerView.findViewById(R.id.tv_shop_brand_collects_count);
        focusView = (TextView) headerView.findViewById(R.id.tv_focus);
        tagView = (TagView) headerView.findViewById(R.id.tagview);

        // loadData calls this before initGoodsList, so the header is added before any adapter is
        // set.
        listView.addHeaderView(headerView);
        listView.setDividerHeight(0);

        focusView.setOnClickListener(new BrandFollowClickListener(this));
        // Registered before the check below so that the default selection reaches the tab
        // listener.
        tabGroup.setOnCheckedChangeListener(new BrandTabCheckListener(this));
        // 默认选择第一个Tab
        tabGroup.check(R.id.rbtn_goods_list);
    }

    final void loadBrandInfo() {
        // Only forwards brandId; the outcome is handled in BrandCollectListener.
        ShopActions.createBrandCollect(this, brandId, new BrandCollectListener(this));
    }

    // 绑定收藏UI
    final void bindCollectState() {
        // Needs brand to be non-null; bindBrandInfo checks that before calling here.
        focusView.setVisibility(View.VISIBLE);
        // 默认是是否关注的状态。这里需要检查是否收藏状态，以确定显示关注还是取消关注
        Util.setFocusStyle(this, brand.getIs_collect(), focusView);
        // The label, two spaces and the count are joined, so a count of 12 shows as 粉丝团  12.
        collectsView.setText("粉丝团  " + brand.getCollects_count());
        // Once set, finish can return the brand id to the caller.
        hasCollectState = true;
    }

    final void bindBrandInfo() {
        if (brand != null) {
            // Replaces the brandCname title that readArguments set with the name from the
            // response.
            titleView.setText(brand.getCname());
            mImageLoader.displayImage(brand.getZlogo(), logoView);
            brandNameView.setText(brand.getCname());
            collectsView.setText("粉丝团  " + brand.getCollects_count());

            // 渲染标签
            tagView.removeAllViews();
            // Tags appear in the order ShopActions.sortByCount returns for the brand's
            // impressions.
            for (String tagText : ShopActions.sortByCount(brand.getImpression())) {
                Tag tag = new Tag(tagText);
                tag.tagTextColor = getResources().getColor(R.color.app_tab_normal);
                tag.background = getResources().getDrawable(R.drawable.impress_voil);
                tagView.addTag(tag);
            }

            // 渲染收藏UI
            bindCollectState();
        }
    }

    final void initGoodsList() {
        // The goods list and adapter are built once; later calls reattach the same adapter with
        // the goods already loaded.
        if (goodsAdapter == null) {
            goods = new ArrayList<Good>();
            goodsAdapter = new GoodsListAdapter(this);
            goodsAdapter.setData(goods);
        }
        listView.setAdapter(goodsAdapter);

        // 可上下拉刷新
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        // A new refresh listener replaces the comments listener each time the goods list is shown.
        listView.setXListViewListener(new BrandGoodsRefreshListener(this));
    }

    final void initCommentList() {
        // Built once with its selection callback; later calls only reattach the adapter and swap
        // the refresh listener.
        if (commentAdapter == null) {
            comments = new ArrayList<Comment>();
            commentAdapter = new CommentAdapter(this, comments);
            commentAdapter.setCallback(new BrandSelectListener(this));
        }
        listView.setAdapter(commentAdapter);

        // 可上下拉刷新
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(new BrandCommentsRefreshListener(this));
    }

    void loadData() {
        // Order matters: readArguments sets brandId and the title, the header must exist before
        // the adapter, and the request needs brandId.
        readArguments();
        initHeader();
        initGoodsList();

        // 加载商品
        Map<String, String> map = new HashMap<String, String>();
        // With no brand_id argument, brandId is the empty string and is still sent.
        map.put("brand_id", "" + this.brandId);
        map.put("page", "" + 1); // 第一页

        LoadingDialog.getInstance(this).showWithMessage("正在加载....");
        cacheParams = new CacheParams(Buy5Interface.BRANDS_GOODS_URL, map);
        new LoadDataTask(goodsDataOperate, ShopBrandResult.class).execute(new String[]{cacheParams.getCacheKey()});
    }

    // 全局单击事件
    void onViewClicked(View view) {
        // All four click targets bound in the subclass route here and are told apart by view id.
        switch (view.getId()) {
            case R.id.tv_call:
                // Shows the in-progress toast and then still opens the search screen.
                showToast("@ 开发中");
                openSearchUser(); // 打开搜索界面
                break;
            case R.id.iv_go_comment_page:
                openCommentPage();
                break;
            case R.id.btn_send_comment:
                sendComment();
                break;
            case R.id.iv_top_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    void appendGoods(List<Good> pageGoods) {
        if (pageGoods != null) {
            // Null is ignored; an empty page appends nothing but still triggers a redraw.
            goods.addAll(pageGoods);
            goodsAdapter.setData(goods);
            goodsAdapter.notifyDataSetChanged();
        }
    }

    // 读取入参
    void readArguments() {
        // mBundle comes from BaseActivity; missing keys fall back to empty strings and false.
        this.brandId = mBundle.getString("brand_id", "");
        this.brandCname = mBundle.getString("brand_cname", ""); // 品牌名称。在标题展示
        this.fromTurn = mBundle.getBoolean("isTurn", false);

        titleView.setText(brandCname);
        publishLayout.setVisibility(View.GONE); // 发表
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Captured once here, while hideKeyboard reads a fresh token on each call.
        windowToken = getWindow().getDecorView().getWindowToken();
    }

    void appendComments(List<Comment> list) {
        if (list != null) {
            comments.addAll(list);
            // Requires initCommentList to have created comments and commentAdapter.
            commentAdapter.notifyDataSetChanged();
        }
    }

    // 隐藏键盘
    void hideKeyboard() {
        inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    // 打开搜索界面
    void openSearchUser() {
        Intent intent = new Intent(ShopBrandActivity.this, SearchUserActivity_.class);
        // Request code 1001 is the one onActivityResult handles by inserting mentions.
        intent.putExtra("searchUser", 1001);
        startActivityForResult(intent, 1001);
    }

    // 发送评论
    void sendComment() {
        // Whitespace-only input is empty after trim and is rejected with a toast.
        if (TextUtils.isEmpty(commentInput.getText().toString().trim())) {
            ToastUtils.show(this, "评论内容不能为空");
        } else {
            ShopActions.createBrandComment(this, brandId, commentInput.getText()
                    .toString().trim(), new BrandCommentPostListener(this));
        }
    }

    // 打开评论发布页
    void openCommentPage() {
        ShopActions.openCommentEditor(this, "brand_id", brandId, commentInput.getText()
                .toString().trim(), 0, "", "", 2);
    }

    @Override
    public void finish() {
        // A result is set only when opened with isTurn and after collect state was bound;
        // otherwise the caller gets the default result.
        if (fromTurn && hasCollectState) {
            Intent intent = new Intent();
            intent.putExtra("brand_id", this.brandId);
            setResult(BaseActivity.RESULT_OK, intent);
        }

        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    if (intent == null) {
                        ToastUtils.show(this, "评论失败");
                    } else {
                        Bundle bundle = intent.getExtras();

                        GoodsCommentResult goodsCommentResult = (GoodsCommentResult) bundle.getSerializable("goodsCommentResult");
                        // 将comment添加至item
                        comments.add(comments.size(), goodsCommentResult.getComment());
                        commentAdapter.notifyDataSetChanged();
                        // Selects the last row so that the appended comment comes into view.
                        listView.setSelection(listView.getCount() - 1);
                    }
                    break;
                case 1001:
                    // The search screen returns a map of mention keys to values under searchUser.
                    SerializableMap serializableMap = (SerializableMap) intent.getExtras().get("searchUser");
                    Map<String, String> map = serializableMap.getMap();
                    Set<String> keySet = map.keySet();
                    // Each entry is inserted as one mention, in the order of the map's key set.
                    for (String key : keySet) {
                        commentInput.addMention(key, map.get(key));
                    }

                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Uses the same page name as onPageStart in onResume so the two calls pair up.
        MobclickAgent.onPageEnd("品牌详情页");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onPageStart("品牌详情页");
        MobclickAgent.onResume(this);
    }

}
