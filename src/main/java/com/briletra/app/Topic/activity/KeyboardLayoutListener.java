package com.briletra.app.Topic.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.ViewTreeObserver;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final CommentDetailActivity activity;

    KeyboardLayoutListener(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // 计算显示高度的差值
        int hei = this.activity.apprLayout.getRootView().getHeight() - this.activity.apprLayout.getHeight();
        // 差值大于100说明键盘已弹出
        if (hei > 100) {
            Log.v(this.activity.tag, "键盘弹出状态");
        } else {
            Log.v(this.activity.tag, "键盘收起状态");
            // The reply target and hint are reset only when the input is empty, so a draft reply
            // keeps its target.
            if (TextUtils.isEmpty(this.activity.commentEdit.getText())) {
                this.activity.toReplyId = "";
                // A hint set lays the input out again, which calls this listener again: only a changed one is set.
                if (!"发布评论".equals(String.valueOf(this.activity.commentEdit.getHint()))) {
                    this.activity.commentEdit.setHint("发布评论");
                }
            }
        }

    }

}
