/*
 * Feeds a looping Gallery of stone images by reporting Integer.MAX_VALUE items and mapping each
 * position back onto the list with a modulo. Each cell is an ImageView filled by Universal Image
 * Loader.
 */
package com.briletra.a.Home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.briletra.a.Topic.entity.Stone;

import java.util.ArrayList;
import java.util.List;

public class StonesShowAdapter extends BaseAdapter {
    private Context mContext;

    private List<Stone> stones = new ArrayList<Stone>();

    public StonesShowAdapter(Context c, List<Stone> entries) {
        mContext = c;
        stones = entries;
    }

    @Override
    public int getCount() {
        // An empty list reports 0 items, so getView is never reached with a zero divisor.
        return stones.isEmpty() ? 0 : Integer.MAX_VALUE; // 返回很大的值使得getView中的position不断增大来实现循环
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        //对图片设置
        View v;
        if (view == null) {
            ImageView imageView = new ImageView(mContext);
            v = imageView;
            // New cells wrap their width and have a fixed height of 160 pixels.
            imageView.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 160));
        } else {
            v = view;
        }
        // For example, with 3 stones position 7 shows stones.get(1), since 7 % 3 = 1.
        Stone stone = stones.get(i % stones.size());
        ImageLoader.getInstance().displayImage(stone.getImage(), ((ImageView) v));

        return v;
    }

}
