/*
 * Subclass of GoodsListFragment that finds its views inside the fragment's content view, wires the
 * back-to-top button and defers loadData to the main thread. onCreate registers the fragment with
 * its own view-change notifier. onCreateView keeps the view the parent returns, and onViewCreated
 * fires the notifier so onViewChanged binds the list, tab group, tabs and top button. The parent's
 * onCreateView calls loadData before anything is bound, so the override posts the real work to the
 * main looper to run after binding.
 */
package com.briletra.app.Shop.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.briletra.a.jewelryfans.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GoodsListFragment_
    extends GoodsListFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted work runs on the UI thread after the current message is
     * done.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void loadData() {
        // Posting delays the parent's loadData until onViewCreated has bound listView and the tabs
        // it uses.
        this.mainHandler.post(new Runnable() {


            @Override
            public void run() {
                GoodsListFragment_ .super.loadData();
            }

        }
        );
    }

    /**
     * Lets GoodsListRefreshRunnable run the real loadData, which this class's override only
     * posts.
     */
    static void superLoadData(GoodsListFragment_ fragment) {
        fragment.callSuperLoadData();
    }

    private void callSuperLoadData() {
        // super.loadData() can only be reached from inside this class; this helper lets the static
        // bridge run it without the post.
        super.loadData();
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, and binding then assigns null
        // fields.
        return (contentView_ == null)?null:contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent returns its cached root view, so after the view is recreated this holds that
        // same view again.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super, so any lookup from here on returns null.
        contentView_ = null;
        super.onDestroyView();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        topButton = ((ImageButton) hasViews.findViewById(R.id.ibtn_top));
        tryTab = ((RadioButton) hasViews.findViewById(R.id.rbtn_tab_try));
        listView = ((PullToRefreshListView) hasViews.findViewById(R.id.listView));
        popularTab = ((RadioButton) hasViews.findViewById(R.id.rbtn_tab_popular));
        tabGroup = ((RadioGroup) hasViews.findViewById(R.id.rg_goods_list_tabs));
        bestTab = ((RadioButton) hasViews.findViewById(R.id.rbtn_tab_best));
        {
            // Binding against a view without ibtn_top skips the scroll handler.
            if (topButton!= null) {
                topButton.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        GoodsListFragment_ .this.scrollToTop();
                    }

                }
                );
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here, once the view exists, rather than in onCreateView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

}
