package com.briletra.app.Topic.activity;

import com.android.util.ToastUtils;
import com.briletra.widget.Topic.view.LoadingDialog;
import com.briletra.a.Topic.entity.CategoriesResult;
import com.briletra.a.common.PostResponseListener;

import java.util.ArrayList;

/**
 * Response listener for the category request. Success stores the result on the fragment, resets
 * its child lists and refills the list, and failure shows the message and dismisses the loading
 * dialog. Both paths end the pull-to-refresh state.
 */
class TopicHomeResultCallback implements PostResponseListener {
    final TopicHomeFragment fragment;

    TopicHomeResultCallback(TopicHomeFragment fragment) {
        this.fragment = fragment;
    }

    public void onCategoriesLoaded(CategoriesResult c) {
        fragment.categoriesResult = c;
        // A fresh empty list replaces the old one before fillCategories runs, so entries from an
        // earlier load are dropped.
        fragment.childLists = new ArrayList<>();
        fragment.fillCategories();
        fragment.listView.onRefreshComplete();
    }

    @Override
    public void onFailure(String s) {
        ToastUtils.show(fragment.getActivity(), s);
        LoadingDialog.getInstance(fragment.getActivity()).dismiss();
        fragment.listView.onRefreshComplete();
    }

    @Override
    public void onSuccess(Object o) {
        onCategoriesLoaded((CategoriesResult) o);
    }
}
