/*
 * Turns links with recognised custom schemes into native screens and reports whether the WebView
 * should skip the link.
 */
package com.briletra.web.Webdetail;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.briletra.app.Shop.goods.ShopActions;
import com.briletra.app.Topic.activity.TopicDetailActivity_;

public class LinkHandler {

    public static boolean handleLink(Activity activity, String url) {

        boolean handle = false;

        if (!TextUtils.isEmpty(url)) {
            String[] items = url.split(":");
            if (items.length < 2) {
                return false;
            }
            String scheme = items[0];
            String value  = items[1];

            // Uses contains, not equals, so any scheme holding this substring matches; the shop
            // check runs first.
            if (scheme.contains("ibuy5shop")) {
                openShop(activity, value);
                handle = true;
            }
            else if (scheme.contains("ibuy5topic")) {
                openTopic(activity, value);
                handle = true;
            }
        }

        return handle;
    }

    private static void openTopic(Activity activity, String topicId) {
        Intent intent = new Intent(activity, TopicDetailActivity_.class);
        intent.putExtra("topic_id", topicId);
        activity.startActivity(intent);
    }

    private static void openShop(Activity activity, String shopId) {
        int id;
        try {
            id = Integer.parseInt(shopId.trim());
        } catch (NumberFormatException e) {
            // A non-numeric id opens nothing, yet handleLink still returns true, so the WebView
            // does not navigate either.
            return;
        }
        ShopActions.openGoodDetail(activity, id);
    }
}
