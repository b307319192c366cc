/*
 * Fills a grid of five fixed tool entries, each with a title from loadTitles and an icon chosen by
 * position; the last entry is also drawn in gray text. getCount is fixed at 5, which matches the
 * five titles loadTitles adds, so the two must change together.
 */
package com.briletra.common.Tools.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;

import java.util.ArrayList;
import java.util.List;

public class ToolsAdapter extends BaseAdapter {

	private List<String> titles;
	Context context;

	public ToolsAdapter(Context context) {
		this.context = context;
		if (titles == null)
			loadTitles();
	}

	/**
	 * Replaces the list with a fresh one, so calling it again does not add duplicate titles.
	 */
	public void loadTitles() {
		titles = new ArrayList<String>();
		titles.add("查证书");
		titles.add("量手寸");
		titles.add("价格计算器");
		titles.add("试戴");
		titles.add("敬请期待");

	}

	@Override
	public int getCount() {
		return 5;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder2 holder;
		if (convertView == null) {
			holder = new ViewHolder2();
			convertView = View.inflate(context,
					R.layout.item_tools_home, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_tools);
			holder.name = (TextView) convertView
					.findViewById(R.id.tv_tools_name);
			// The text colors from the inflated layout are saved once for each row view so they
			// can be restored later.
			holder.defaultColors = holder.name.getTextColors();
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder2) convertView.getTag();
		}
		holder.name.setText(titles.get(position));
		// Each bind first restores the layout's own text colors, so a recycled view that showed
		// the gray last entry does not carry the gray to another position.
		holder.name.setTextColor(holder.defaultColors);

		switch (position) {
		case 0:
			holder.icon.setImageResource(R.drawable.tool_certificate_btn);
			break;
		case 1:
			holder.icon.setImageResource(R.drawable.tool_rule_btn);
			break;
		case 2:
			holder.icon.setImageResource(R.drawable.tool_counter_btn);
			break;
		case 3:
			holder.icon.setImageResource(R.drawable.tool_wear_btn);
			break;
		// Position 4 is the only case that overrides the text color, setting it to gray.
		case 4:
			holder.icon.setImageResource(R.drawable.tool_moremore_btn);
			holder.name.setTextColor(Color.parseColor("#707070"));
			break;

		}

		return convertView;
	}

	/*
	 * 封装的数据项 图标、名称、
	 */
	class ViewHolder2 {
		ImageView icon;
		TextView name;
		ColorStateList defaultColors;

	}

}
