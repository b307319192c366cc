/*
 * Shows a list of message strings in a pull-to-refresh view with a title bar. init fills the title
 * bar, seeds the list with the ten strings "0" to "9", builds a MessageAdapter over that list and
 * sets both pull directions on the view. The view fields must be assigned before init runs.
 * updateMessages merges new data into the same list according to loadMore and advances page.
 * handleClick finishes the activity on the back icon and opens Util.goToHelper on the right-hand
 * text.
 */
package com.briletra.a.Store.ActivityOrder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.android.util.ToastUtils;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;

import java.util.ArrayList;
import java.util.List;

public class OrderMessageActivity extends BaseActivity {
	
	TextView titleView;
    ImageView backButton;
    PullToRefreshListView listView;
    TextView rightButton;
    
    /**
     * The adapter holds this same list, so updateMessages changes it in place and then only needs
     * notifyDataSetChanged.
     */
    List<String> messages;
    com.briletra.a.Store.adapter.MessageAdapter adapter;
    boolean loadMore = false;
    int page = 1;

    void init() {
        titleView.setText("订单管理");
        rightButton.setText("咨询");
        rightButton.setVisibility(View.VISIBLE);
        
        messages = new ArrayList<>();
        // Seeds ten entries, the strings "0" through "9".
        for(int i = 0; i < 10; i++){
        	messages.add(i + "");
        }
        
        adapter = new com.briletra.a.Store.adapter.MessageAdapter(this);
        adapter.setMessages(messages);
        listView.setAdapter(adapter);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
    }

    void handleClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                // Calls finish directly instead of onBackPressed.
                finish();
                break;
            case R.id.tv_top_right:
                Util.goToHelper(this);
                break;
            default:
                break;
        }
    }
    
    /**
     * Null data is ignored. A refresh clears the list first. Non-empty data adds one to page and
     * is appended, while empty data only shows a toast. For example, with 10 entries at page 1, a
     * load-more with 5 strings gives 15 entries and page 2.
     */
    void updateMessages(List<String> data){
    	
    	if(data != null) {
    		if(!loadMore){
    			messages.clear();
        	}
    		
    		if(data.size() > 0){
    			page++;
    			messages.addAll(data);
    			adapter.notifyDataSetChanged();
    		} else{
    			ToastUtils.show(this, "没有更多~~~");
    		}
    	}
    }
}
