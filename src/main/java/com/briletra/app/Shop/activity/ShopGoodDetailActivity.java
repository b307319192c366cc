/*
 * Shows one shop item's detail page: a header with a photo banner, title, prices, brand logo, like
 * state, a support/oppose vote split and a table of buying channels, above a pull-to-refresh
 * comment list with a comment input bar. loadGoodDetail builds the header and the comment list,
 * then starts a LoadDataTask keyed by the item-detail URL and item id. The refresh methods read
 * the shared fields good, brand, photoUrls and channels, so those must be filled before
 * refreshViews repaints the header. Votes, likes, sharing and comment posting go through
 * ShopActions, with listener objects that hold this activity. A login result (request 1007)
 * reloads the data, and a comment-editor result (16) appends the new comment.
 */
package com.briletra.app.Shop.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.http.LoadDataTask;
import com.android.http.common.CacheParams;
import com.android.http.common.HttpResponseListener;
import com.android.imageloader.Buy5ImageLoader;
import com.android.ui.widget.FocuseCircleView;
import com.android.ui.widget.HeaderGallery;
import com.android.util.IntentUtils;
import com.android.util.ToastUtils;
import com.briletra.a.Shop.adapter.BannerAdapter;
import com.briletra.app.Shop.goods.ShopActions;
import com.briletra.a.Topic.adapter.CommentAdapter;
import com.briletra.a.Topic.entity.Comment;
import com.briletra.a.Topic.view.MyEditText;
import com.briletra.widget.Topic.view.XListView;
import com.briletra.account.activity.LoginActivity_;
import com.briletra.account.util.AccountUtil;
import com.briletra.a.bean.Brand;
import com.briletra.a.bean.Channel;
import com.briletra.a.bean.Good;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Buy5Dialog;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.GoodDetailResult;
import com.briletra.a.result.GoodsCommentResult;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopGoodDetailActivity extends BaseActivity {

	/**
	 * Assigned from the activity layout in ShopGoodDetailActivity_.onViewChanged, so these stay
	 * null until setContentView has run.
	 */
	ImageView callView;
	XListView listView;
	ImageView backView;
	ImageView shareView;
	LinearLayout fabiaoLayout;
	MyEditText commentEdit;
	TextView sendCommentView;

	/**
	 * Routes a click by view id; an id with no case does nothing.
	 */
	void onViewClick(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			onBackPressed();
			break;

		case R.id.iv_go_comment_page:
			// Passes the current draft text to the editor; the trailing 16 matches the case 16
			// branch of onActivityResult, which reads back the posted comment.
			ShopActions.openCommentEditor(this, "good_id",
					String.valueOf(goodId), commentEdit.getText().toString()
							.trim(), 0, "", "", 16);
			break;
		case R.id.btn_send_comment:
			sendComment();
			break;
		case R.id.iv_share:
			// Sharing is ignored until the item has loaded, because the text below reads its
			// price, vote and share URL.
			if (good == null) {
				break;
			}
			MobclickAgent.onEvent(getApplicationContext(), "sgd_share");

			// Share text is the price, then the original price only when it is nonzero, then the
			// vote share as a whole percent; a vote of 0.856 gives 85, since the int cast
			// truncates.
			StringBuilder contentBuilder = new StringBuilder().append("只需￥"
					+ good.getPrice());
			if (good.getMprice() != 0) {
				contentBuilder.append(",原价￥" + good.getMprice());
			}
			contentBuilder
					.append("。")
					.append((int) (good.getVote() * 100) + "%的网友都认为值！");

			ShopActions.shareContent(this, good.getShare_url(),
					good.getTitle(), contentBuilder.toString(),
					good.getCover());
			break;
		}
	}

	/**
	 * List handed to CommentAdapter in initCommentList; addComments appends to it and then
	 * notifies the adapter.
	 */
	List<Comment> comments;
	CommentAdapter commentAdapter;

	/**
	 * Runs once the views are bound. initHeader needs listView and runs before initCommentList, so
	 * the header is added before the adapter is set. The request asks for page 1 of item goodId,
	 * which falls back to 1 when the bundle has no good_id. LoadDataTask receives the cache key
	 * built from the URL and those params.
	 */
	void loadGoodDetail() {
		goodId = mBundle.getInt("good_id", 1);

		initInputMethod();
		initHeader();
		initCommentList();
		setupPlaceholder();

		Map<String, String> params = new HashMap<String, String>();
		params.put("page", "1");
		params.put("good_id", "" + goodId);

		cacheParams = new CacheParams(Buy5Interface.GOODS_DETAIL_URL, params);
		new LoadDataTask(dataOperate, GoodDetailResult.class)
				.execute(cacheParams.getCacheKey());
	}

	InputMethodManager inputMethodManager;

	private void initInputMethod() {
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	private View headerView;

	private final String tag = "ShopGoodDetailActivity";

	private TextView tryInView;
	private ImageView supportView;
	private ImageView dissupportView;
	private TextView voteView;
	private TextView notVoteView;
	private ProgressBar percentBar;
	private LinearLayout channelLayout;

	private TextView commentCountView;

	private LinearLayout collectsLayout;
	private TextView tv_good_title;
	ImageView iv_good_collects_count;
	TextView tv_good_collects_count;
	private TextView tv_good_price;
	private TextView tv_good_mprice;
	private LinearLayout ll_good_tryin;
	private LinearLayout ll_good_logo;
	private ImageView iv_good_logo;

	/**
	 * Inflates the header and starts the banner on an empty photo list, which refreshGallery fills
	 * later. It then looks up the header views and attaches the header to listView. The vote bar
	 * width is the screen width divided by 2.5, e.g. 432 px on a 1080 px screen, and its height is
	 * Util.dip2px(this, 3).
	 */
	private void initHeader() {
		headerView = LayoutInflater.from(this).inflate(headerLayoutId, null);
		gallery = (HeaderGallery) headerView.findViewById(R.id.focus_gallery);
		desLayout = (RelativeLayout) headerView.findViewById(R.id.focus_des);


        photoUrls = new ArrayList<>();
		bannerAdapter = new BannerAdapter(this);
		bannerAdapter.setImages(photoUrls);

		gallery.setAdapter(bannerAdapter);
		gallery.setOnItemSelectedListener(galleryItemSelectedListener);

		gallery.startAutoSwitc();


		bindFocusPoint(headerView);

		collectsLayout = (LinearLayout) headerView.findViewById(R.id.ll_good_collects);
		tv_good_title = (TextView) headerView.findViewById(R.id.tv_good_title);
		iv_good_collects_count = (ImageView) headerView.findViewById(R.id.iv_good_collects_count);
		tv_good_collects_count = (TextView) headerView.findViewById(R.id.tv_good_collects_count);
		// Shows the not-liked icon until refreshDetail applies the real state.
		ShopActions.setLikeIcon(false, iv_good_collects_count);
		tv_good_price = (TextView) headerView.findViewById(R.id.tv_good_price);
		tv_good_mprice = (TextView) headerView
				.findViewById(R.id.tv_good_mprice);
		ll_good_logo = (LinearLayout) headerView.findViewById(R.id.ll_good_logo);
		iv_good_logo = (ImageView) headerView.findViewById(R.id.iv_good_logo);
		tryInView = (TextView) headerView.findViewById(R.id.tv_good_tryin);
		ll_good_tryin = (LinearLayout) headerView.findViewById(R.id.ll_good_tryin);
		supportView = (ImageView) headerView.findViewById(R.id.iv_support);
		dissupportView = (ImageView) headerView.findViewById(R.id.iv_dissupport);
		supportView.setVisibility(View.VISIBLE);
		dissupportView.setVisibility(View.VISIBLE);

		voteView = (TextView) headerView.findViewById(R.id.tv_vote);
		notVoteView = (TextView) headerView.findViewById(R.id.tv_not_vote);
		percentBar = (ProgressBar) headerView.findViewById(R.id.pb_percent);
		percentBar.setLayoutParams(new LinearLayout.LayoutParams(
				(int) (Util.getScreenWidth(this) / 2.5), Util.dip2px(this,
						3)));

		channelLayout = (LinearLayout) headerView.findViewById(R.id.ll_channel);
		channels = new ArrayList<Channel>();

		commentCountView = (TextView) headerView.findViewById(R.id.tv_good_comment);

		listView.addHeaderView(headerView);
	}

	CacheParams cacheParams;
	

	private HeaderGallery gallery;
	private BannerAdapter bannerAdapter;
   private  RelativeLayout desLayout;

	FocuseCircleView focusCircleView;
	/**
	 * Comment page counter; it starts at 1 to match the first request, and addComments steps it
	 * back by one when a page comes back empty.
	 */
	int page = 1;
	List<String> photoUrls;
	private int headerLayoutId = R.layout.good_detail_header;


	/**
	 * When false, an empty comment page brings no toast.
	 */
	boolean showEmptyHint = false;
	// channels 数据集合
	List<Channel> channels;
	Good good;
	Brand brand;

	LoadDataTask.DataOperate dataOperate = new GoodDetailDataOperate(this);

	/**
	 * Repaints every header section; refreshDetail and refreshVote dereference good and brand, so
	 * both must be set first.
	 */
	final void refreshViews() {
		refreshGallery();
		refreshDetail();
		refreshVote();
		refreshChannels();
		refreshCommentCount();
	}

	final void refreshCommentCount() {
		commentCountView.setText("商品评论(" + good.getComments_count() + ")");
	}

	// The adapter removes a deleted comment from the list itself; this only updates the count.
	CommentAdapter.Callback commentItemListener = new GoodDetailCommentRemovedCallback(this);

	/**
	 * Does nothing for a null list. An empty list decrements page; with showEmptyHint set it also
	 * shows the no-more toast and returns. Otherwise it falls through, adds nothing and still
	 * notifies the adapter.
	 */
	void addComments(List<Comment> comments) {
		if (null != comments) {
			if (0 == comments.size()) {
				page--;
				if (showEmptyHint) {
					ToastUtils.show(ShopGoodDetailActivity.this, "没有更多了");
					return;
				}
			}

			this.comments.addAll(comments);
			commentAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Posts the trimmed input for the loaded item; good must be non-null here, since
	 * good.getGood_id() is called unchecked.
	 */
	private void sendComment() {
		String commentString = commentEdit.getText().toString().trim();

		ShopActions.sendComment(this, good.getGood_id(),
				commentString, new GoodDetailCommentPostListener(this));
	}

	/**
	 * Creates the empty list and adapter and wires the delete callback. It also turns on both
	 * pull-to-refresh and pull-to-load-more, which GoodDetailRefreshListener receives.
	 */
	private void initCommentList() {

		comments = new ArrayList<Comment>();

		commentAdapter = new CommentAdapter(this, comments);
		commentAdapter.setCallback(commentItemListener);
		listView.setAdapter(commentAdapter);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(new GoodDetailRefreshListener(this));
	}

	HttpResponseListener<GoodDetailResult> detailListener = new ShopGoodDetailResponseListener(this);

	/**
	 * Sends a vote for the loaded item; ActionClickListener passes 1 for a support vote.
	 */
	void vote(int type) {
		ShopActions.createVote(this, good
				.getGood_id(), type, new GoodDetailVoteListener(this));
	}

	AdapterView.OnItemSelectedListener galleryItemSelectedListener = new GoodDetailPageSelectedListener(this);

	/**
	 * Finds the page-dot indicator and puts GoodDetailTouchListener on the banner gallery; the
	 * annotation silences the lint check raised for setting a touch listener.
	 */
	@SuppressLint("ClickableViewAccessibility")
	private void bindFocusPoint(View headerView) {
		focusCircleView = (FocuseCircleView) headerView.findViewById(R.id.focus_point);


		gallery.setOnTouchListener(new GoodDetailTouchListener(this));
	}

	/**
	 * Sizes the dots to the photo count, gives the adapter the current photoUrls and focuses the
	 * first dot, so each refresh restarts the indicator at photo 0.
	 */
	private void refreshGallery() {
		focusCircleView.setCount(photoUrls.size());
		bannerAdapter.setImages(photoUrls);
		bannerAdapter.notifyDataSetChanged();
		focusCircleView.setCurrentFocuse(0, R.drawable.dot_gray,
				R.drawable.dot_sel);
	}

	/**
	 * Stays -1 until loadGoodDetail reads it from the bundle.
	 */
	int goodId = -1;

	private void setupPlaceholder() {
	}

	/**
	 * Removing the old rows first keeps repeated refreshes from stacking duplicates. The loop runs
	 * channels.size() + 1 times: row 0 is a heading row with the text labels, and row i shows
	 * channels.get(i - 1). With 2 channels, 3 rows are added.
	 */
	private void refreshChannels() {
		channelLayout.removeAllViews();
		for (int i = 0; i < channels.size() + 1; i++) {

			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);

			View view = View.inflate(this,
					R.layout.item_good_channel, null);
			view.setLayoutParams(params);

			ImageView fromView = (ImageView) view
					.findViewById(R.id.iv_channel_from);
			Button furlView = (Button) view.findViewById(R.id.btn_channel_furl);
			RelativeLayout furlLayout = (RelativeLayout) view
					.findViewById(R.id.rl_channel_furl);
			TextView fromTextView = (TextView) view
					.findViewById(R.id.tv_channel_from);
			
			TextView furlTextView = (TextView) view
					.findViewById(R.id.tv_channel_furl);
			
			TextView priceView = (TextView) view.findViewById(R.id.tv_channel_price);

			if (i == 0) {
				fromView.setVisibility(View.GONE);
				furlLayout.setVisibility(View.GONE);

				fromTextView.setVisibility(View.VISIBLE);
				furlTextView.setVisibility(View.VISIBLE);
			} else {
				Channel channel = channels.get(i - 1);
				fromView.setVisibility(View.VISIBLE);
				furlLayout.setVisibility(View.VISIBLE);

				fromTextView.setVisibility(View.GONE);
				furlTextView.setVisibility(View.GONE);
				
				priceView.setText("￥" + channel.getPrice());
				priceView.setTextSize(18);
				Buy5ImageLoader.displayImage(channel.getFrom(), fromView,
						R.drawable.default_loading_background);
				Buy5ImageLoader.displayImage(channel.getFrom(), fromView,
						R.drawable.default_loading_background);

				// Each buy button gets a listener holding its row index and its channel.
				furlView.setOnClickListener(new ChannelArticleClickListener(this, i,
						channel));

			}

			// 添加布局到容器
			channelLayout.addView(view);
		}
	}

	/**
	 * Rebinds the four vote views to new ActionClickListeners, then picks the pressed image for
	 * the current vote. is_vote 1 presses support, -1 presses oppose and 0 presses neither; any
	 * other value leaves the images as they were.
	 */
	final void refreshVote() {
		voteView.setOnClickListener(new ShopGoodDetailActivity.ActionClickListener());
		notVoteView.setOnClickListener(new ShopGoodDetailActivity.ActionClickListener());
		supportView.setOnClickListener(new ShopGoodDetailActivity.ActionClickListener());
		dissupportView.setOnClickListener(new ShopGoodDetailActivity.ActionClickListener());

		switch (good.getIs_vote()) {
		case 0:
			supportView
					.setImageResource(R.drawable.supports_btn_normal);
			dissupportView
					.setImageResource(R.drawable.low_btn_normal);
			break;
		case 1:
			supportView
					.setImageResource(R.drawable.supports_btn_press);
			dissupportView
					.setImageResource(R.drawable.low_btn_normal);
			break;
		case -1:
			supportView
					.setImageResource(R.drawable.supports_btn_normal);
			dissupportView.setImageResource(R.drawable.low_btn_press);
			break;
		}

		// Example: a vote of 0.73 gives 73. That shows as 73% with the digits at 20 dp and the
		// percent sign at 14 dp. The oppose side shows 27%, and the bar progress is set to 73.
		int votePrecentage = (int) (good.getVote() * 100);
		String votePrecentageString = votePrecentage + "%";
		SpannableString sp = new SpannableString(votePrecentageString);
		sp.setSpan(
				new AbsoluteSizeSpan(20, true),
				0,
				votePrecentageString.length() - 1,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		sp.setSpan(
				new AbsoluteSizeSpan(14, true),
				votePrecentageString.length() - 1,
				votePrecentageString.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		voteView.setText(sp);

		String votePrecentageNotString = (100 - votePrecentage) + "%";
		SpannableString sp1 = new SpannableString(votePrecentageNotString);
		sp1.setSpan(
				new AbsoluteSizeSpan(20, true),
				0,
				votePrecentageNotString.length() - 1,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		sp1.setSpan(
				new AbsoluteSizeSpan(14, true),
				votePrecentageNotString.length() - 1,
				votePrecentageNotString.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		notVoteView.setText(sp1);

		percentBar.setProgress(votePrecentage);
	}

	/**
	 * Fills the title, like icon and label, price, original price, brand logo and try-on row, and
	 * attaches the brand and like click listeners; brand must be non-null, as its logo is read
	 * without a check.
	 */
	private void refreshDetail() {
		tv_good_title.setText(good.getTitle());

		ShopActions.setLikeIcon(good.getIs_collect() == 1,
				iv_good_collects_count);
		refreshCollectText();

		ll_good_logo.setOnClickListener(new GoodDetailBrandClickListener(this));
		collectsLayout.setOnClickListener(new GoodDetailCollectClickListener(this));

		// Only the leading currency sign, index 0 to 1, is shrunk to 14 dp.
		SpannableString priceString = new SpannableString("￥" + good.getPrice());
		priceString.setSpan(new AbsoluteSizeSpan(14, true), 0, 1,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv_good_price.setText(priceString);

		if (good.getMprice() != 0) {
			tv_good_mprice.setVisibility(View.VISIBLE);
		}
		// 中间加横线
		tv_good_mprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

		SpannableString priceStringM = new SpannableString("￥"
				+ good.getMprice() + " ");
		priceStringM.setSpan(new AbsoluteSizeSpan(14, true), 0, 1,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv_good_mprice.setText(priceStringM);

		Buy5ImageLoader.displayImage(brand.getLogo(), iv_good_logo);

		// The try-on row is hidden when is_try is 0; otherwise it is shown and its click reaches
		// the ll_good_tryin case of ActionClickListener.
		if (good.getIs_try() == 0) {
			ll_good_tryin.setVisibility(View.GONE);
		} else {
			ll_good_tryin.setVisibility(View.VISIBLE);
			ll_good_tryin
					.setOnClickListener(new ShopGoodDetailActivity.ActionClickListener());
		}

		commentCountView.setText("商品评论(" + good.getComments_count() + ")");
	}

	/**
	 * Voting needs a logged-in account; without one it opens the login screen with request code
	 * 1007, and an OK result from it reloads the data. A repeat vote in the same direction only
	 * shows a toast. A support vote is sent at once, while an oppose vote waits for a confirmation
	 * dialog.
	 */
	class ActionClickListener implements View.OnClickListener {
		/** The dislike confirmation handler reaches the page through this. */
		final ShopGoodDetailActivity activity = ShopGoodDetailActivity.this;

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.ll_good_tryin:
				MobclickAgent.onEvent(getApplicationContext(), "sgd_try");

				ShopActions.openCapture(ShopGoodDetailActivity.this, goodId);

				break;
			case R.id.iv_support:
			case R.id.tv_vote:
				if (!AccountUtil
						.isLoggedIn(ShopGoodDetailActivity.this)) {
					IntentUtils.startActivityForResult(ShopGoodDetailActivity.this,
							LoginActivity_.class, null,
							1007);
					return;
				}

				if (good.getIs_vote() == 1) { // 点过值了
					ToastUtils.show(ShopGoodDetailActivity.this, "亲，你已经点过值了!");
					return;
				}

				MobclickAgent.onEvent(getApplicationContext(), "sgd_vote");

				vote(1);
				break;
			case R.id.iv_dissupport:
			case R.id.tv_not_vote:
				if (!AccountUtil.isLoggedIn(ShopGoodDetailActivity.this)) {
					IntentUtils.startActivityForResult(ShopGoodDetailActivity.this,
							LoginActivity_.class, null,
							1007);
					return;
				}

				if (good.getIs_vote() == -1) { // 点过不值了
					ToastUtils.show(ShopGoodDetailActivity.this, "亲，你已经点过不值了!");
					return;
				}

				Buy5Dialog.showDefaultDialog(ShopGoodDetailActivity.this,
						"你确定点不值吗？", new GoodDetailDisVoteHandler(this));
				break;

			default:
				break;
			}
		}

	}

	/**
	 * Sends a like request of the given type; the listener receives the count label and the icon
	 * to update.
	 */
	void collectGood(int type, TextView countView, ImageView view) {
		ShopActions.createCollect(this, type,
				new GoodDetailCollectListener(this, countView, view));
	}

	/**
	 * is_collect 1 shows the liked label; any other value shows the plain one.
	 */
	final void refreshCollectText() {
		if (good.getIs_collect() == 1) {
			tv_good_collects_count.setText("已喜欢");
		} else {
			tv_good_collects_count.setText("喜欢");
		}
	}

	/**
	 * Only RESULT_OK is handled. Request 1007 reloads through dataOperate.loadData(false). For
	 * request 16, missing data shows a failure toast. Otherwise it reads the GoodsCommentResult
	 * extra, copies the new comment count, appends the one comment and scrolls to the last row.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1007:
				dataOperate.loadData(false);
				break;
			case 16:
				if(data == null) {
					ToastUtils.show(this, "评论失败");
					return;
				}
				// getExtras() is dereferenced directly, so a non-null intent must carry the
				// goodsCommentResult extra.
				GoodsCommentResult result = (GoodsCommentResult) data.getExtras().getSerializable("goodsCommentResult");

				good.setComments_count(result.getGood().getComments_count());
				commentCountView.setText("商品评论(" + good.getComments_count() + ")");

				List<Comment> comments = new ArrayList<Comment>();
				comments.add(result.getComment());
				addComments(comments);

                listView.setSelection(listView.getCount() - 1);
				break;
			}
		}
	}


	/**
	 * Ends the analytics page and session timing that onResume starts; the two calls pair with
	 * those in onResume.
	 */
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("商品详情页");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("商品详情页");
		MobclickAgent.onResume(this);
	}
}
