/*
 * Backs a list of tried-on goods, reusing row views through a holder kept in each row's tag. Each
 * bind shows the cover, brand logo, try-on image, title and price, then attaches new listeners.
 * Tapping the row layout opens the good's detail, and tapping the try-on image opens an image
 * viewer on that one image. Long-pressing either view asks to delete the record.
 */
package com.briletra.a.My.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.imageloader.Buy5ImageLoader;
import com.briletra.app.My.activity.MyRingTryActivity;
import com.briletra.a.bean.Good;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.jewelryfans.activity.ViewImageActivity;
import com.briletra.a.jewelryfans.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class TryGoodAdapter extends BaseAdapter {

    /**
     * Null until setGoods is called; getCount treats null as zero rows, but getItem would throw.
     */
    private List<Good> goods;
    MyRingTryActivity activity;

    public TryGoodAdapter(MyRingTryActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores the list as given and refreshes the view. A failure inside notifyDataSetChanged is
     * printed and swallowed, so the new list is kept either way.
     */
    public void setGoods(List<Good> goods) {
        this.goods = goods;
        try {
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return goods == null ? 0 : goods.size();
    }

    @Override
    public Object getItem(int index) {
        return goods.get(index);
    }

    @Override
    public long getItemId(int index) {
        // Positions double as ids, so an id changes when items before it are removed.
        return index;
    }

    @Override
    public View getView(final int index, View view, ViewGroup arg2) {
        GoodViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_my_try_goods, null);
            holder = new GoodViewHolder();
            holder.tryImageLayout = (LinearLayout)view.findViewById(R.id.ll_try_image);
            holder.brandLogo = (ImageView)view.findViewById(R.id.iv_brand_logo);
            holder.cover = (ImageView)view.findViewById(R.id.iv_good_cover);
            holder.tryImage = (ImageView)view.findViewById(R.id.iv_try_image);
            holder.title = (TextView)view.findViewById(R.id.tv_good_title);
            holder.price = (TextView)view.findViewById(R.id.tv_good_price);
            view.setTag(holder);
        } else
            holder = (GoodViewHolder)view.getTag();

        final Good good = goods.get(index);
        Buy5ImageLoader.displayImage(good.getCover(), holder.cover, R.color.transparent);
        // getBrand() is dereferenced, so every good must have a brand.
        Buy5ImageLoader.displayImage(good.getBrand().getZlogo(), holder.brandLogo, R.color.transparent);
        Buy5ImageLoader.displayImage(good.getTryimage(), holder.tryImage, R.color.transparent);
        holder.title.setText(good.getTitle());
        // The price follows a yuan sign and a space; for example, 1999 is shown as "￥ 1999".
        holder.price.setText("￥ " + good.getPrice());

        // Listeners are rebuilt on every bind, so a reused row acts on the good it now shows.
        holder.tryImageLayout.setOnClickListener(new GoodDetailClickListener(this, good));
        List<String> imageList = new ArrayList<String>();
        imageList.add(good.getTryimage());
        // The viewer gets a one-element list with start index 0, so it shows only this good's
        // try-on image.
        holder.tryImage.setOnClickListener(new ImageClickListener(imageList, 0));

        bindDeleteListener(holder.tryImage, good, index);
        // Both views carry the same delete handler. The index is captured at bind time and is not
        // updated if the list changes before the press.
        bindDeleteListener(holder.tryImageLayout, good, index);
        return view;
    }

    void bindDeleteListener(View view, Good good, int index) {
        view.setOnLongClickListener(new GoodLongClickListener(this, good, index));
    }

    class ImageClickListener implements  View.OnClickListener {
        private List<String> imageList = null;
        private int index = 0;
        ImageClickListener(List<String> imageList, int index) {
            this.imageList = imageList;
            this.index = index;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(TryGoodAdapter.this.activity, ViewImageActivity.class);
            Bundle bundle = new Bundle();
            // getView always passes an ArrayList, which this cast and putStringArrayList need.
            bundle.putStringArrayList(Constants.TAG_VIEW_IMAGE_LIST, (ArrayList<String>)imageList);
            bundle.putInt(Constants.TAG_VIEW_IMAGE_INDEX, index);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    };

    /**
     * Keeps the row's child views, so findViewById runs only when a row is first inflated.
     */
    private class GoodViewHolder {
        LinearLayout tryImageLayout;
        ImageView brandLogo;
        ImageView cover;
        ImageView tryImage;
        TextView title;
        TextView price;
    }
}
