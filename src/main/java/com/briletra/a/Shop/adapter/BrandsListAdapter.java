package com.briletra.a.Shop.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.briletra.a.bean.Brand;
import com.briletra.a.common.Buy5Adapter;
import com.briletra.a.common.Util;
import com.briletra.a.common.ViewHolder;
import com.briletra.a.jewelryfans.R;

/**
 * Description:品牌列表适配器
 */
public class BrandsListAdapter extends Buy5Adapter {

	public BrandsListAdapter(Activity activity) {
		super(activity);
	}

	/**
	 * Each branch sets visibility both ways, so a row that is bound again does not keep the
	 * previous brand's state.
	 */
	public void bindBrand(ViewHolder holder, final Brand brand) {
		holder.getConvertView().setOnClickListener(new BrandClickListener(this, brand));

		// getCover must not be null, because contains is called on it.
		if (brand.getCover().contains("drawable://")) {
			ImageView ivBrandCover = (ImageView) holder.getView(R.id.iv_brand_cover);
			ivBrandCover.setImageResource(R.drawable.add_bran); // 设置加入品牌封面的默认图
			holder.getView(R.id.tv_collects_count).setVisibility(View.INVISIBLE);
			holder.getView(R.id.tv_collects_group).setVisibility(View.INVISIBLE);
		} else {
			holder.setImageByUrl(R.id.iv_brand_cover, brand.getCover());
			holder.getView(R.id.tv_collects_count).setVisibility(View.VISIBLE);
			holder.getView(R.id.tv_collects_group).setVisibility(View.VISIBLE);
		}
		// Three columns share the width left after the subtracted margin. If the margin is 30 px, a
		// 1080 px screen gives 350 per column, and the logo becomes 291 by 116 px, pinned
		// bottom-centre.
		int width = Util.getScreenWidth(mActivity) - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30.0F, mActivity.getResources().getDisplayMetrics());
		width = width/3;
		ImageView ivBrandLogo = (ImageView) holder.getView(R.id.iv_brand_logo);
		// The logo box is five sixths of a column wide and one third of a column high, a 5:2
		// shape.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width * 5 / 6, width / 3);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		ivBrandLogo.setLayoutParams(lp);
		// TextUtils.isEmpty treats null and "" alike, so either one hides the logo.
		if (TextUtils.isEmpty(brand.getLogo())) {
			ivBrandLogo.setVisibility(View.INVISIBLE);
		} else {
			ivBrandLogo.setVisibility(View.VISIBLE);
			holder.setImageByUrl(R.id.iv_brand_logo, brand.getLogo());
		}
		holder.setText(R.id.tv_collects_count, brand.getCollects_count() + "");
	}

	/**
	 * Items are cast to Brand, so any other type throws ClassCastException.
	 */
	@Override
	public void convert(ViewHolder holder, Object item) {

		Brand brand = (Brand) item;
		bindBrand(holder, brand);
	}

	@Override
	public void setItemLayoutId() {
		setItemLayoutId(R.layout.item_brands_list);
	}

}
