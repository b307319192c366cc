/*
 * Item click handler for the category list. It maps the clicked row to an adapter item and stores
 * that category's id in the app-wide global. It logs an analytics event for known category names
 * and opens the category topics screen with the name as title.
 */
package com.briletra.app.Topic.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.android.util.IntentUtils;
import com.briletra.a.Topic.entity.CategorieItem;
import com.briletra.a.common.AppGlobal;
import com.umeng.analytics.MobclickAgent;

class TopicHomeItemClickListener implements AdapterView.OnItemClickListener {
    final TopicHomeFragment fragment;

    TopicHomeItemClickListener(TopicHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Logs the raw list position, before the header offset is taken away.
        Log.i(fragment.tag, "" + i);
        // Header rows are not adapter items, and clicks there are ignored. Position i maps to
        // adapter item i minus the header count.
        int index = i - ((android.widget.ListView) adapterView).getHeaderViewsCount();
        if (index >= 0) {
            Intent intent = new Intent(fragment.getActivity(), TopicSpecialActivity_.class);

            // The adapter must hold CategorieItem objects at these indexes, because any other type
            // fails the cast.
            CategorieItem  item = (CategorieItem) fragment.adapter.getItem(index);
            // The category id is stored in the global singleton rather than in the intent, and
            // only the title goes into the intent extras.
            AppGlobal.getInstance().setCategory_id(item.getCid());
            intent.putExtra("title", item.getName());

            // Only these seven fixed names send an analytics event; any other name falls through
            // the switch and still opens the screen.
            switch (item.getName()) {
                case "金饰银宝":
                    MobclickAgent.onEvent(fragment.mActivity, "t_gold");
                    break;
                case "彩色宝石":
                    MobclickAgent.onEvent(fragment.mActivity, "t_color_stone");
                    break;
                case "钻石首饰":
                    MobclickAgent.onEvent(fragment.mActivity, "t_diamond");
                    break;
                case "翡翠玉石":
                    MobclickAgent.onEvent(fragment.mActivity, "t_emerald");
                    break;
                case "设计风尚":
                    MobclickAgent.onEvent(fragment.mActivity, "t_fashion");
                    break;
                case "大师作品":
                    MobclickAgent.onEvent(fragment.mActivity, "t_work");
                    break;
                case "设计手稿":
                    MobclickAgent.onEvent(fragment.mActivity, "t_manuscript");
                    break;
            }
            IntentUtils.startActivity(fragment.getActivity(), intent);
        }
    }
}
