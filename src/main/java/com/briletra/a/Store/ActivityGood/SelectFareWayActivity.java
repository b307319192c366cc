/*
 * Lets the user pick a shipping fare template from a server list, add a new one through an inline
 * panel, and delete one from a swipe menu. initData reads fare_id from mBundle, wires the list
 * through initFareList, then posts the list request with FareListCallback. initFareList sets up
 * the adapter over fares, a clickable footer, the swipe menu and the item listeners.
 * showImportPanel inflates the add panel from a ViewStub on first use and only reveals it
 * afterwards. saveFare reads that panel's fields, so the panel must be shown first; saveFare and
 * deleteFare each post one request and leave the result to their callbacks.
 */
package com.briletra.a.Store.ActivityGood;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.http.service.Buy5HttpService;
import com.android.ui.swipemenulistview.SwipeMenuListView;
import com.android.util.ToastUtils;
import com.briletra.a.bean.FareEntity;
import com.briletra.a.bean.FareList;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.Buy5Result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择运费模板
 */
public class SelectFareWayActivity extends BaseActivity {
	SwipeMenuListView fareListView;
	LinearLayout importPanel;
	EditText nameEdit;
	EditText priceEdit;
	TextView nameText;
	
	List<FareEntity> fares;
	FareAdapter adapter;// 适配器
	/**
	 * Starts true and is cleared by the first showImportPanel, so true means the stub has not been
	 * inflated yet.
	 */
	private boolean importInflated = true;
	
	// 转入参数
	int fareId = 0;

	void initData() {
		// 标题
		nameText.setText("选择运费模块");
		
		// Defaults to 0 when the caller passes no fare_id.
		fareId = mBundle.getInt("fare_id", 0);

		// The list and adapter are created before the request goes out, so they are in place
		// before any response can arrive.
		initFareList();
		loadFares();
	}
	
	private void initFareList() {
		fares = new ArrayList<FareEntity>();
		adapter = new FareAdapter();
		fareListView.setAdapter(adapter);
		
		// 加载布局
		View view = View.inflate(this, R.layout.select_fare_foot, null);
		// The footer sits after the fare rows and is not counted by FareAdapter.getCount.
		fareListView.addFooterView(view);
		view.setOnClickListener(new FareFooterClickListener(this));
		
		// 1. 增加创造菜单
		FareMenuCreator creator = new FareMenuCreator(this);
		// 设置创造者
		fareListView.setMenuCreator(creator);
		// 2. 创建需要做的点击动作
		// 设置点击动作
		fareListView.setOnMenuItemClickListener(new FareMenuItemClickListener(this));
		
		// 设置点击 listener
		fareListView.setOnItemClickListener(new FareItemClickListener(this));
	}
	
	final void loadFares() {
		Buy5HttpService.onPost(SelectFareWayActivity.this, Buy5Interface.GOODS_FARE_LIST_URL, 
				null, null, new FareListCallback(this), FareList.class);
	}

	final void showImportPanel() {
		// Only the first branch uses stub; once inflated, a ViewStub replaces itself in the
		// layout.
		ViewStub stub = (ViewStub) findViewById(R.id.stub_import);
		// 判断是否已经执行过inflate
		if (importInflated) {
			stub.inflate();
			stub.setVisibility(View.VISIBLE);
			importInflated = false;
		} else {
			importPanel.setVisibility(View.VISIBLE);
		}
		
		// 添加载入的view
		if(importPanel == null) {
			// Set once, after the stub has inflated panel_import; later calls reuse it in the else
			// branch above.
			importPanel = (LinearLayout) findViewById(R.id.panel_import);
		}
		// The edit fields and both click listeners are looked up and set again on every call.
		nameEdit = (EditText) findViewById(R.id.et_fare_name);
		priceEdit = (EditText) findViewById(R.id.et_fare_price);
		
		// 获得隐藏的 view
		View ibtnHide = findViewById(R.id.ibtn_hide);
		ibtnHide.setOnClickListener(new HideImportPanelClickListener(this));
		
		View button = findViewById(R.id.btn_add);
		button.setOnClickListener(new AddFareClickListener(this));
	}
	
	// 保存运费
	final void saveFare() {
		// 判断
		if (TextUtils.isEmpty(nameEdit.getText())) {
			ToastUtils.show(this, "运费名称不能为空");
			return;
		}
		if (TextUtils.isEmpty(priceEdit.getText())) {
			ToastUtils.show(this, "运费不能为空");
			return;
		}
		
		// Both fields are non-empty here; the price goes as the raw typed text, with no number
		// check.
		Map<String, String> map = new HashMap<String, String>();
		map.put("fare_name", nameEdit.getText().toString());
		map.put("fare_price", priceEdit.getText().toString());
		Buy5HttpService.onPost(SelectFareWayActivity.this, Buy5Interface.GOODS_CREATE_FARE_URL,
				null, map, new CreateFareCallback(this), Buy5Result.class);
	}
	
	final void deleteFare(int id, final int position) {
		Map<String, String> map = new HashMap<String, String>();
		// The id travels as a decimal string; position goes to DeleteFareCallback together with
		// the activity.
		map.put("fare_id", "" + id);
		Buy5HttpService.onPost(SelectFareWayActivity.this, Buy5Interface.GOODS_DEL_FARE_URL,
				null, map, new DeleteFareCallback(this, position), Buy5Result.class);
	}
	
	void handleClick(View view) {
		switch (view.getId()) {
		case R.id.iv_top_back:
			finish();
			break;

		default:
			break;
		}
	}
	
	class FareAdapter extends BaseAdapter {
		public FareEntity getFare(int index) {
			return fares.get(index);
		}
		
		@Override
		public int getCount() {
			return fares.size();
		}

		@Override
		public Object getItem(int position) {
			return getFare(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			FareViewHolder holder = null;
			if (view == null) {
				view = View.inflate(getApplicationContext(), R.layout.select_fare_list_item, null);
				holder = new FareViewHolder(view);
			} 
			// The holder's constructor stores itself as the view's tag, so this read works for a
			// freshly inflated view and for a recycled one alike.
			holder = (FareViewHolder) view.getTag();
			
			// 获取数据
			FareEntity currentFare = getFare(position);
			// A zero price shows the name alone; otherwise, for example, name "EMS" and price 12
			// give "EMS   ￥ 12".
			int price = currentFare.getFare_price();
			holder.nameText.setText(currentFare.getFare_name() + 
					(price == 0 ? "" : ("   ￥ " + currentFare.getFare_price())));
			// 设置is_sel
			if (currentFare.isSel()) {
				holder.selIcon.setImageResource(R.drawable.gender_sel);
				holder.nameText.setTextColor(Color.parseColor("#6b4fb3"));
			} else {
				holder.selIcon.setImageResource(R.drawable.gender);
				holder.nameText.setTextColor(Color.parseColor("#262626"));
			}
			
			return view;
		}
		
		class FareViewHolder {
			// 图标
			ImageView selIcon;
			// 名称
			TextView nameText;
			public FareViewHolder(View convertView) {
				selIcon = (ImageView) convertView.findViewById(R.id.iv_sel);
				nameText = (TextView) convertView.findViewById(R.id.tv_name);
				convertView.setTag(this);
			}
		}
		
	}
	
	@Override
	public void onBackPressed() {
		// importPanel stays null until the panel is first shown, so back only hides a visible
		// panel and otherwise leaves as usual.
		if (importPanel != null && importPanel.getVisibility() == View.VISIBLE) {
			importPanel.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}
}
