/*
 * Shows the community home screen: a row of category tabs above a pull-to-refresh list of each
 * category's child items. initView runs once, when the view is first inflated. It shows a loading
 * dialog and posts a categories request whose response goes to categoriesListener. fillCategories
 * rebuilds the tabs and childLists from categoriesResult, which must already be set, then selects
 * the remembered tab and shows its list. Tab clicks call selectTab, which restyles the tabs and
 * swaps the list adapter.
 */
package com.briletra.app.Topic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.http.AsyncHttpRequest;
import com.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.android.util.IntentUtils;
import com.briletra.a.Topic.adapter.CategoryAdapter;
import com.briletra.a.Topic.entity.Categorie;
import com.briletra.a.Topic.entity.CategorieItem;
import com.briletra.a.Topic.entity.CategoriesResult;
import com.briletra.widget.Topic.view.LoadingDialog;
import com.briletra.a.Topic.view.NewsTitleTextView;
import com.briletra.a.common.BaseTabFragment;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.PostResponseListener;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

/**
 * 社区首页
 **/
public class TopicHomeFragment extends BaseTabFragment {
	private View rootView;
	final String tag = this.getClass().getSimpleName();

	/**
	 * Tab shown after categories load. initView resets it to 0, and each tab click updates it.
	 */
	private int selectedIndex;
	LinearLayout tabContainer;
	PullToRefreshListView listView;
	View emptyView;
	CategoryAdapter adapter;

	CategoriesResult categoriesResult;
	/**
	 * Child item lists in tab order, so tab i's list is at index i.
	 */
	List<List<CategorieItem>> childLists;

	// 分类监听
	PostResponseListener<CategoriesResult> categoriesListener = new TopicHomeResultCallback(this);

	/**
	 * 填充分类
	 */
	void fillCategories() {
		// Dismisses the loading dialog that initView opened.
		LoadingDialog.getInstance(getActivity()).dismiss();
		List<Categorie> data = categoriesResult.getCategories();
		// A weight sum equal to the number of categories gives each tab an equal share, and it
		// becomes 0 for an empty result.
		tabContainer.setWeightSum(data.size());
		// Clears the old tabs and lists so a repeated response does not add duplicates.
		childLists.removeAll(childLists);
		tabContainer.removeAllViews();
		for (int i = 0; i < data.size(); i++) {
			Categorie category = data.get(i);
			if (getActivity() != null) {
				NewsTitleTextView textView;
				textView = new NewsTitleTextView(getActivity());
				textView.setText(category.getName());
				textView.setTextSize((float) 16.0);
				// Integer division: a 1080-pixel row with 4 categories gives each tab 270 pixels.
				// Before layout, the width is 0 and so is every tab's width.
				int width = tabContainer.getWidth() / data.size();
				textView.setWidth(width);
				tabContainer.addView(textView);
				// Tab and list are added together, so a category skipped while detached keeps both
				// collections the same length.
				childLists.add(category.getChilds());
			}
		}
		selectTab(selectedIndex);
		emptyView.setVisibility(View.VISIBLE);
		showChildList(selectedIndex);
		// tab 分类标签点击
		for (int j = 0; j < tabContainer.getChildCount(); j++) {
			// Each listener keeps its own tab index j.
			tabContainer.getChildAt(j).setOnClickListener(new TabClickListener(j));
		}
	}

	/**
	 * 初始化视图
	 */
	void initView() {
		selectedIndex = 0;
		// The dialog stays up until fillCategories dismisses it.
		LoadingDialog.getInstance(getActivity()).showWithMessage(getString(R.string.loading_text));
		requestCategories();
		// Only pulling down from the top triggers a refresh.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		ListView mListView = (ListView) listView.getRefreshableView();
		mListView.setDividerHeight(0);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// Shows the current date and time in abbreviated form as the last-updated label.
				String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
				// Update the LastUpdatedLabel
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
			}
		});
	}

	/**
	 * 请求数据
	 */
	void requestCategories() {
		// Common request parameters come from Util. The call returns at once, and the result
		// arrives through categoriesListener.
		Map<String, String> params = Util.getParamsMap(getActivity());
		AsyncHttpRequest.onPostRequest(getActivity(),
				Buy5Interface.TOPICS_CATEGORIES_URL, params, categoriesListener,
				CategoriesResult.class);
	}

	/**
	 * 选定标签
	 * 
	 * @param index
	 */
	private void selectTab(int index) {
		// Only the tab at index is coloured and underlined. An index past the last tab leaves
		// every tab unselected.
		for (int i = 0; i < tabContainer.getChildCount(); i++) {
			if (i == index) {
				((NewsTitleTextView) tabContainer.getChildAt(index))
						.setTextColor(getResources().getColor(R.color.publish));
				((NewsTitleTextView) tabContainer.getChildAt(index))
						.setIsHorizontaline(true);
				showChildList(i);
			} else {
				((NewsTitleTextView) tabContainer.getChildAt(i))
						.setTextColor(getResources().getColor(R.color.home_color));
				((NewsTitleTextView) tabContainer.getChildAt(i))
						.setIsHorizontaline(false);
			}
		}
	}

	/**
	 * 点击tab标签
	 */
	private class TabClickListener implements View.OnClickListener {
		private int index = 0;

		public TabClickListener(int i) {
			index = i;
		}

		@Override
		public void onClick(View v) {
			// Restyles first, then remembers the index so a later fillCategories reselects this
			// tab.
			selectTab(index);
			selectedIndex = index;

		}
	}

	/**
	 * 改变listview
	 * 
	 * @param index
	 */
	private void showChildList(int index) {
		// A null childLists or an out-of-range index keeps the current adapter, but the item click
		// listener is set either way.
		if(childLists != null && index < childLists.size()){
			adapter = new CategoryAdapter(getActivity(), childLists.get(index));
			listView.setAdapter(adapter);
		}
		listView.setOnItemClickListener(new TopicHomeItemClickListener(this));
	}

	/**
	 * 搜索实现
	 */
	void openSearch() {
		// Records a search event in analytics before opening the search screen.
		MobclickAgent.onEvent(mActivity, "t_search");
		Intent intent = new Intent(getActivity(), TopicSearchActivity_.class);
		IntentUtils.startActivity(getActivity(), intent);
	}

	/**
	 * 视图实现
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is inflated once and reused. initView, and so the categories request, runs only
		// on the first onCreateView of this fragment instance.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_topic_home, null);
			initView();
		}
		// 缓存的rootView需要判断是否已经被加过parent
		// 如果有，先从parent删除
		ViewGroup parent = (ViewGroup) rootView.getParent();
		// A View can have only one parent, and a container adding the cached view while it is
		// still attached elsewhere would throw.
		if (parent != null) {
			parent
					.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume, so each visible period of this tab is timed.
        MobclickAgent.onPageEnd("圈子TAB");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("圈子TAB");
    }

	
}
