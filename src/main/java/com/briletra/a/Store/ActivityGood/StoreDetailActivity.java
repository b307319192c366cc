/*
 * Shows one shop: a header with banner, cover, name, counts, ratings, collect and contact buttons
 * and sort tabs, above a pull-to-refresh grid of its goods. initData reads shop_id and fx_state,
 * builds the header, adds it to the grid, attaches the goods adapter and starts a LoadDataTask for
 * the first page keyed by cacheParams. Listener objects built with this activity share its fields
 * shopId, sortId, page, loading, cacheParams and goods. showShop fills the header from a Shop, and
 * appendGoods adds pages to goods.
 */
package com.briletra.a.Store.ActivityGood;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.http.LoadDataTask;
import com.android.http.common.CacheParams;
import com.android.http.common.HttpResponseListener;
import com.android.imageloader.Buy5ImageLoader;
import com.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.android.ui.pulltorefresh.library.extras.NewPullToRefreshGridView;
import com.briletra.a.Store.util.OrderActions;
import com.briletra.a.Store.adapter.StoreGoodsAdapter;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.bean.Good;
import com.briletra.a.bean.Shop;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.ShopsResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 店铺详情
 * 传入参数: shop_id, fx_state (默认 0)
 */
public class StoreDetailActivity extends BaseActivity {
	
    TextView titleView;
    NewPullToRefreshGridView gridView;

    private int headerLayoutRes = R.layout.store_detail_header;

    /**
     * -1 only until readArguments runs; a missing shop_id then gives 0, because getLong has a 0
     * default.
     */
    long shopId = -1;
    int sortId = 1;
    int page = 1;
    boolean loading = false;
    CacheParams cacheParams;
    /**
     * Mirrors the shop's is_collect flag as set in showShop.
     */
    boolean collected = false;
    // 传入的 fx_state
    int fxState = 0;    

    // header
    private View headerView;
    /**
     * 头部视图相关
     */
    ImageView topBgView;
    ImageView shopImage;
    LinearLayout shopInfoPanel;
    TextView shopNameText;
    // 认证图标
    ImageView verifiedIcon;
    TextView sellCountText;
    TextView collectCountText;
    TextView connectButton;
    TextView collectButton;
    TextView statusText;
    TextView statusLevelText;
    TextView qualityText;
    TextView qualityLevelText;
    TextView priceText;
    TextView priceLevelText;
    RadioButton comTab;
    RadioButton popularTab;
    RadioButton newTab;
    // 商品分类
    RadioGroup tabGroup;
    List<Good> goods;
    private StoreGoodsAdapter goodsAdapter;
    User user;
    
    // 获取数据
    LoadDataTask.DataOperate dataOperate = new StoreDataOperate(this);
    HttpResponseListener responseListener = new StoreResponseListener(this);
    
    /**
     * 显示数据
     * @param shop
     */
    void showShop(Shop shop) {
        
        // An empty topbg skips the load, so the banner keeps whatever it already shows.
        if (!TextUtils.isEmpty(shop.getTopbg())) {
            Buy5ImageLoader.displayImage(shop.getTopbg(), topBgView); // 获取店铺顶部背景 
        }
        Buy5ImageLoader.displayImage(shop.getCover(), shopImage); // 店铺封面
        // Only is_collect 1 counts as collected; any other value gives false.
        collected = shop.getIs_collect() == 1 ? true : false;
        shopNameText.setText(shop.getName()); // 店铺名字
        // 认证图标
        if(shop.getRz_type()==1){
        	verifiedIcon.setVisibility(View.VISIBLE);
        }else{
        	verifiedIcon.setVisibility(View.GONE);
        }
        
        // 商品数目
        sellCountText.setText("商品 " + shop.getGoods_count());
        // 收藏数目
        collectCountText.setText("收藏 " + shop.getCollects_count());
        // 收藏店铺
        OrderActions.showCollectState(StoreDetailActivity.this, shop.getIs_collect(), 
                collectButton, collected ? "已收藏" :  "+ 收藏");
        // 描述相符
        statusText.setText("描述相符:" + Util.getDecimal(shop.getD_score(), 1));
        OrderActions.showScoreLevel(StoreDetailActivity.this, statusLevelText, shop.getD_score());
        // 质量满意
        qualityText.setText("质量满意:" + Util.getDecimal(shop.getM_score(), 1));
        OrderActions.showScoreLevel(StoreDetailActivity.this, qualityLevelText, shop.getM_score());
        // 价格
        priceText.setText("价格合理:" + Util.getDecimal(shop.getP_score(), 1));
        OrderActions.showScoreLevel(StoreDetailActivity.this, priceLevelText, shop.getP_score());
        
    }

        /**
     * 历史数据 + 新增数据
     * @param datas
     */
    void appendGoods(List<Good> datas) {
        // null adds nothing; otherwise goods keeps every earlier page and the adapter is handed
        // the same list again before refreshing.
        if (datas != null) {
            goods.addAll(datas);
            goodsAdapter.setData(goods);
            goodsAdapter.notifyDataSetChanged();
        }
    }
    
    void loadCollectState(boolean click) {
        // shopId is sent as a string; click is passed on to CollectStateCallback.
        OrderActions.requestCollectState(this, String.valueOf(shopId), new CollectStateCallback(this, click));
    }
    
    private void initHeader() {
        headerView = View.inflate(StoreDetailActivity.this, headerLayoutRes, null);
        
        topBgView = (ImageView) headerView.findViewById(R.id.iv_store_topbg);
        shopImage = (ImageView) headerView.findViewById(R.id.riv_store_image);
        shopInfoPanel = (LinearLayout) headerView.findViewById(R.id.ll_sm);
        
        int width = Util.getScreenWidth(this);
        int height = Util.getScreenHeight(this);
        // The banner is full width and a quarter of the screen height: on a 1080x1920 screen it is
        // 1080x480.
        topBgView.setLayoutParams(new RelativeLayout.LayoutParams(width, height / 4));
        // Half the cover size, pulled upward: with width 1080 the cover is 216 square and the
        // margin -108, so the cover overlaps the banner's bottom edge by half.
        int topMargin = - width / 5 / 2;
        RelativeLayout.LayoutParams params =  new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        
        params.addRule(RelativeLayout.BELOW, R.id.iv_store_topbg);
        params.topMargin = topMargin;
        // 30dp inset from the left, converted to pixels.
        params.leftMargin = Util.dip2px(this, 30);
        shopInfoPanel.setLayoutParams(params);
        
        LinearLayout.LayoutParams lParam = new LinearLayout.LayoutParams(
                width / 5, width / 5);
        shopImage.setLayoutParams(lParam);
        shopImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // 默认封面
        shopImage.setImageResource(R.drawable.touxiang);
        
        shopNameText = (TextView) headerView.findViewById(R.id.tv_store_name); // 店铺名字
        verifiedIcon = (ImageView) headerView.findViewById(R.id.iv_v);
        sellCountText = (TextView) headerView.findViewById(R.id.tv_store_sell); // 商品
        collectCountText = (TextView) headerView.findViewById(R.id.tv_store_collect); // 收藏
        connectButton = (TextView) headerView.findViewById(R.id.tv_store_connect); // 联系
        connectButton.setOnClickListener(new ConnectClickListener(this));
        collectButton = (TextView) headerView.findViewById(R.id.tv_store_create);
        collectButton.setOnClickListener(new CollectClickListener(this)); // 收藏
        // 店铺状态: 描述相符
        statusText = (TextView) headerView.findViewById(R.id.tv_store_status);
        statusLevelText = (TextView) headerView.findViewById(R.id.tv_store_status_level);
        // 质量满意
        qualityText = (TextView) headerView.findViewById(R.id.tv_store_quality);
        qualityLevelText = (TextView) headerView.findViewById(R.id.tv_store_quality_level);
        priceText = (TextView) headerView.findViewById(R.id.tv_store_price);
        priceLevelText = (TextView) headerView.findViewById(R.id.tv_store_price_level);

        // 分类
        comTab = (RadioButton) headerView.findViewById(R.id.rbtn_tab_com);
        popularTab = (RadioButton) headerView.findViewById(R.id.rbtn_tab_popular);
        newTab = (RadioButton) headerView.findViewById(R.id.rbtn_tab_new);
        tabGroup = (RadioGroup) headerView.findViewById(R.id.rg_store_tabs);
        // Checked before the listener is set, so this default does not trigger TabCheckedListener.
        comTab.setChecked(true);
        tabGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
        // 添加
        gridView.addHeaderView(headerView);
    }
    
    private void initGrid() {
        // An empty BitmapDrawable as selector, so pressed cells draw no highlight.
        gridView.getRefreshableView().setSelector(new BitmapDrawable());
        // 刷新 
        gridView.setMode(PullToRefreshBase.Mode.BOTH);
        // 刷新
        gridView.setOnRefreshListener(new GoodsRefreshListener(this));
        goods = new ArrayList<Good>();
        // The adapter gets shopId as text, so readArguments must already have run.
        goodsAdapter = new StoreGoodsAdapter(this, "" + shopId);
        goodsAdapter.setData(goods);
        gridView.setAdapter(goodsAdapter);
    }
    
    private void readArguments() {
        shopId = mBundle.getLong("shop_id");
        // 默认是0
        fxState = mBundle.getInt("fx_state", 0);
    }
    
    void initData() {
        // Order matters: shopId is needed by initGrid and by the request, and initHeader adds the
        // header before initGrid sets the adapter.
        readArguments();
        initHeader();
        initGrid();
        
        Map<String, String> params = new HashMap<String, String>();
        params.put("shop_id", "" + shopId);
        params.put("sort_id", "" + sortId);
        // Always page 1 here, whatever page holds; sort_id comes from sortId, which starts at 1.
        params.put("page", "1");
        params.put("fx", String.valueOf(fxState));
        cacheParams = new CacheParams(Buy5Interface.SHOPS_DETAIL_URL, params);
        // The task runs with dataOperate and ShopsResult as its result type, keyed by the cache
        // key built from the URL and params.
        new LoadDataTask(dataOperate, ShopsResult.class)
                .execute(cacheParams.getCacheKey());    
    }
    
    public void click(View v) {
        switch (v.getId()) {
        case R.id.iv_top_back:
            // The back icon goes through onBackPressed instead of finish.
            onBackPressed();
            break;
        default:
            break;
        }
    }
    
}
