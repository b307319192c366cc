/*
 * Lists the brands the user follows. Each row shows the brand logo, its Chinese name and a fan
 * count, and tapping a row opens the brand shop through BrandClickListener. The data comes only
 * from setBrands, and a null list shows no rows. Row views are reused through a holder kept in
 * each view's tag.
 */
package com.briletra.a.My.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.briletra.a.bean.Brand;
import com.briletra.a.jewelryfans.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MyBrandsAdapter extends BaseAdapter {
    /**
     * Package-private so BrandClickListener can launch screens from it.
     */
    Activity activity;

    private List<Brand> brands;

    /**
     * Only replaces the reference; the list refreshes after the caller invokes
     * notifyDataSetChanged.
     */
    public void setBrands(List<Brand> brands) {
        this.brands = brands;
    }

    public MyBrandsAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return brands == null ? 0 : brands.size();
    }

    @Override
    public Object getItem(int position) {
        return brands.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BrandViewHolder brandViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_my_follow_brands, null);
            brandViewHolder = new BrandViewHolder();
            brandViewHolder.logo = (ImageView) convertView.findViewById(R.id.iv_brand_logo);
            brandViewHolder.title = (TextView) convertView.findViewById(R.id.tv_brand_title);
            brandViewHolder.fansCount = (TextView) convertView.findViewById(R.id.tv_fans_club);
            brandViewHolder.divider = convertView.findViewById(R.id.v_line);
            convertView.setTag(brandViewHolder);
        } else {
            brandViewHolder = (BrandViewHolder) convertView.getTag();
        }

        // 设置品牌logo
        Brand brand = brands.get(position);
        if (TextUtils.isEmpty(brand.getLogo())) {
            ImageLoader.getInstance().displayImage("drawable://" + R.drawable.default_brand_logo, brandViewHolder.logo);
        } else {
            ImageLoader.getInstance().displayImage(brand.getZlogo(), brandViewHolder.logo);
        }
        // 设置品牌Title
        brandViewHolder.title.setText(brand.getCname());
        // 设置粉丝圈
        String fansCount = String.format("粉丝团  %1$s", brand.getCollects_count());
        brandViewHolder.fansCount.setText(fansCount);

        if (position == brands.size() - 1) {
            // INVISIBLE keeps the divider's space on the last row, whereas GONE would remove it.
            brandViewHolder.divider.setVisibility(View.INVISIBLE);
        } else {
            brandViewHolder.divider.setVisibility(View.VISIBLE);
        }
        // A new listener is set on every bind so a recycled row opens the brand now shown, not the
        // one it held before.
        convertView.setOnClickListener(new BrandClickListener(this, brand));
        return convertView;
    }

    /**
     * 品牌ViewHolder
     *
     */
    private class BrandViewHolder {
        ImageView logo;
        TextView title;
        TextView fansCount;
        View divider;
    }
}
