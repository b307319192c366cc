/*
 * Shows a pull-to-refresh list of topics for one gemstone, named by the "name" intent extra,
 * topped by header images from the same response. init shows a loading dialog, sets up the list,
 * builds the first-page parameters and cache key, and starts a LoadDataTask with the operate
 * object. operate.loadData and gemstoneGalleryListener share page and mIsLoadMore: a request
 * records whether it is a load-more and asks for page + 1 or page 1. A network success moves page
 * and hands the result to displayData, which resets the header and list or appends. share and
 * createCollect send the user to login when not signed in, and the share screen's result can
 * remove a topic.
 */
package com.briletra.a.Home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.http.AsyncHttpRequest;
import com.android.http.LoadDataTask;
import com.android.http.common.CacheParams;
import com.android.http.common.HttpResponseListener;
import com.android.http.service.Buy5HttpService;
import com.android.imageloader.Buy5ImageLoader;
import com.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.android.util.ToastUtils;
import com.briletra.a.Home.adapter.StoneTopicAdapter;
import com.briletra.app.Topic.activity.ShareActivity_;
import com.briletra.a.Topic.entity.CreateCollectResult;
import com.briletra.a.Topic.entity.GemstoneGalleryResult;
import com.briletra.a.Topic.entity.Topic;
import com.briletra.widget.Topic.view.LoadingDialog;
import com.briletra.account.util.AccountUtil;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.PostResponseListener;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 宝石的详情
 */
public class GemstoneGalleryActivity extends BaseActivity {
    /**
     * Not created here; it must be assigned before init, since initListView and both response
     * paths use it.
     */
    PullToRefreshListView ls_stone;

    private String TAG = this.getClass().getSimpleName();
    private StoneTopicAdapter adapter;
    String name;// 宝石名称
    /**
     * Set by loadData when a request starts and read by the listener when its answer arrives,
     * telling the response which kind of request it answers.
     */
    boolean mIsLoadMore = false;
    List<Topic> topics;
    /**
     * Last page shown: 1 after a fresh load, raised by one on each successful load-more.
     */
    int page = 1;
    /**
     * Header image views kept across refreshes, so later first-page results reuse them instead of
     * adding more headers.
     */
    List<ImageView> topImages;
    CacheParams cacheParams;
    LoadDataTask.DataOperate<GemstoneGalleryResult> operate = new LoadDataTask.DataOperate<GemstoneGalleryResult>() {
        @Override
        public void displayData(boolean loadMore, GemstoneGalleryResult data) {
            if (!loadMore) {// 第一页数据的时候，需要更新头布局，同时清空列表
                updateHeaderView(data.getStone().getImage_list());
                topics.clear();
            }

            List<Topic> list = data.getTopics();
            // The listener has already raised page for this response, so page-- takes it back: at
            // page 3 a load-more asks for 4, success sets page to 4, an empty list returns it to
            // 3, and the next pull asks for 4 again.
            if (loadMore && list.size() == 0) {// 上拉加载，当调用没有数据的时候
                ToastUtils.show(GemstoneGalleryActivity.this, "没有更多了");
                page--;
            } else {
                notifyAdapter(list);
            }
        }

        @Override
        public void loadData(boolean loadMore) {
            mIsLoadMore = loadMore;
            Map<String, String> map = new HashMap<String, String>();
            map.put("name", name);
            //如果是上拉加载，获取下一页数据
            map.put("page", String.valueOf(loadMore ? page + 1 : 1));

            // The cacheParams built in init for page 1 go with every request, whatever page the
            // map asks for.
            Buy5HttpService.onPost(GemstoneGalleryActivity.this, Buy5Interface.HOMES_STONE_URL,
                    cacheParams, map, gemstoneGalleryListener, GemstoneGalleryResult.class);
        }
    };
    // 列表相应处理
    HttpResponseListener<GemstoneGalleryResult> gemstoneGalleryListener = new HttpResponseListener<GemstoneGalleryResult>() {
        @Override
        public void onSuccess(GemstoneGalleryResult result, boolean fromCache) {
            if (!fromCache) {// 不读取缓存数据
                // Cached responses leave page and the list untouched; only network results move
                // page, to page + 1 after a load-more or back to 1 after a refresh.
                page = mIsLoadMore ? page + 1 : 1;
                operate.displayData(mIsLoadMore, result);
            }
            // Called for cached and network results alike, so the pull indicator stops either way.
            ls_stone.onRefreshComplete();
        }

        @Override
        public void onFailure(int statusCode, String msg) {
            ToastUtils.show(GemstoneGalleryActivity.this, msg);
            // Closes the dialog opened in init when the request fails, since updateHeaderView does
            // not run then.
            LoadingDialog.getInstance(GemstoneGalleryActivity.this).dismiss();
            ls_stone.onRefreshComplete();
        }
    };

    void init() {
        name = getIntent().getStringExtra("name");

        LoadingDialog.getInstance(this).showWithMessage("正在加载...");
        initListView();
        //组成数据请求参数
        Map<String, String> map = new HashMap<String, String>();
        map.put("name", name);
        map.put("page", "1");
        // Built once from the first-page URL and parameters; its key is what LoadDataTask
        // receives.
        cacheParams = new CacheParams(Buy5Interface.HOMES_STONE_URL, map);

        new LoadDataTask(operate, GemstoneGalleryResult.class)
                .execute(cacheParams.getCacheKey());
    }

    private void initListView() {
        topics = new ArrayList<Topic>();
        topImages = new ArrayList<ImageView>();
        adapter = new StoneTopicAdapter(this, topics);
        ls_stone.setAdapter(adapter);
        ls_stone.getRefreshableView().setDividerHeight(0);
        // 设置列表控件的load样式
        ls_stone.setMode(PullToRefreshBase.Mode.BOTH);
        // Pull-down asks for page 1 and replaces the list; pull-up asks for the next page and
        // appends to it.
        ls_stone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {/* 下拉刷新 */
                // The last-updated label is set before the request is sent.
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
                        getResources().getString(R.string.xlistview_header_last_time) + Util.getRefreshTime());
                operate.loadData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {/* 上拉加载更多 */
                operate.loadData(true);
            }
        });
    }

    /**
     * 按图片地址创建并加载列表头部图片，完成后关闭加载框
     *
     * @param images 头部图片地址
     */
    void updateHeaderView(List<String> images) {
        // 创建
        for (int i = 0; i < images.size(); i++) {
            // A header view is created only while the list holds fewer views than there are
            // images: a first result with 3 images adds 3, a later one with 3 reuses them, and one
            // with 4 adds just the fourth.
            if (topImages.size() < images.size()) {
                ImageView imageView = new ImageView(this);
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
                imageView.setBackgroundColor(getResources().getColor(R.color.default_color));
                imageView.setLayoutParams(params);
                imageView.setAdjustViewBounds(true);
                ls_stone.getRefreshableView().addHeaderView(imageView);
                topImages.add(imageView);
            }
            // 加载网络图片
            Buy5ImageLoader.displayImage(images.get(i), topImages.get(i));
        }
        // The loading dialog shown in init is closed here after a first-page result, or on a
        // failed request.
        LoadingDialog.getInstance(this).dismiss();
    }

    /**
     * 追加列表数据并刷新
     */
    void notifyAdapter(List<Topic> t) {
        // Null or empty input leaves both the list and the adapter untouched.
        if (t == null || t.size() == 0) {
            return;
        }
        // Appends rather than replaces; for a first page, displayData has already cleared the
        // list.
        topics.addAll(t);
        adapter.notifyDataSetChanged();
    }

    /**
     * 返回
     */
    void back() {
        finish();
    }

    /**
     * 分享前判断是否登录
     *
     * @param topic
     */
    public void share(Topic topic) {
        if (!AccountUtil.isLoggedIn(this)) {
            Util.goToLogin(this);
        } else {
            if (topic != null) {
                Intent intent = new Intent(GemstoneGalleryActivity.this, ShareActivity_.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putSerializable("topic", topic);
                bundle.putInt("is_owner", topic.getIs_owner());
                bundle.putString("topic_id", topic.getTopic_id());
                bundle.putString("share_url", topic.getShare_url());
                intent.putExtras(bundle);
                // Request code 2003 ties the share screen's answer to onActivityResult below.
                startActivityForResult(intent, 2003);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result carrying data is handled; its "topic_id" extra names the topic to
        // drop.
        if (requestCode == 2003 && resultCode == RESULT_OK && data != null) {
            String topicId = data.getStringExtra("topic_id");
            for (int i = 0; i < topics.size(); i++) {
                // Only the first topic with a matching id is removed and the adapter refreshed;
                // with no match the list stays as is.
                if (topics.get(i).getTopic_id().equals(topicId)) {
                    topics.remove(i);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }


    /**
     * 创建收藏
     *
     * @param tv       收藏按钮上面的收藏总数
     * @param likeIcon 收藏的标识
     */
    public void createCollect(String topic_id, final TextView tv, final ImageView likeIcon) {
        PostResponseListener<CreateCollectResult> listener = new PostResponseListener<CreateCollectResult>() {
            @Override
            public void onFailure(String message) {
                ToastUtils.show(GemstoneGalleryActivity.this, message);

            }

            @Override
            public void onSuccess(CreateCollectResult result) {
                // is_collect 1 means the topic is now collected; any other value takes the
                // cancelled path, and both update the count and icon.
                if (result.getCollect().getIs_collect() == 1) {
                    collectResult("收藏成功！", tv, result.getCollect().getCollects_count(), likeIcon);
                } else {
                    collectResult("已取消收藏！", tv, result.getCollect().getCollects_count(), likeIcon);
                }
            }
        };

        // When not logged in, the user is sent to login and no request is made.
        if (AccountUtil.isLoggedIn(this)) {

            Map<String, String> params = Util.getParamsMap(GemstoneGalleryActivity.this);
            params.put("topic_id", topic_id);
            AsyncHttpRequest.onPostRequest(this, Buy5Interface.TOPICS_CREATE_COLLECT_URL,
                    params, listener, CreateCollectResult.class);
        } else {
            Util.goToLogin(this);
        }
    }


    /**
     * 发贴收藏处理结果
     *
     * @param message  提示的信息
     * @param tv       收藏图标旁边的收藏数
     * @param count    收藏的总数
     * @param likeIcon 收藏状态的图标，是否是已收藏红心和空心
     */
    void collectResult(String message, TextView tv, int count, ImageView likeIcon) {
        Util.showToast(this, message);
        // The icon follows the change in count, not is_collect: with "5" shown, a new count of 4
        // sets like_24_btn, while 5 or 6 sets like_btn_sel.
        if (Integer.parseInt(tv.getText().toString()) > count) {
            likeIcon.setImageResource(R.drawable.like_24_btn);
        } else {
            likeIcon.setImageResource(R.drawable.like_btn_sel);
        }
        // Set only after the comparison above, which reads the old text.
        tv.setText("" + count);

    }


    protected void onResume() {
        super.onResume();
        // The same page name is ended in onPause, so the two calls bracket the time the page is
        // visible.
        MobclickAgent.onPageStart("宝石馆展示页");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("宝石馆展示页");
        MobclickAgent.onPause(this);
    }
}
