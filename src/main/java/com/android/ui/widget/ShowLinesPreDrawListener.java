/*
 * Runs before each draw of an ExpandTextView once setShowLines has attached it. On the first draw
 * after new text, it reads the line count, picks a status and line limit, notifies the listener
 * and marks the text as measured.
 */
package com.android.ui.widget;

import android.view.ViewTreeObserver;

class ShowLinesPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final ExpandTextView textView;
    final int showLines;

    ShowLinesPreDrawListener(ExpandTextView textView, int showLines) {
        this.textView = textView;
        this.showLines = showLines;
    }

    @Override
    public boolean onPreDraw() {
        if (!this.textView.hasMeasured) {
            this.textView.totalLines = this.textView.getLineCount();
            // With 3 shown lines, text of 5 lines can collapse, while text of 3 lines fits and
            // gets status 1 with its limit unchanged.
            if (this.textView.totalLines > this.showLines) {
                // Status 0 is the value before any count and status 1 means the earlier text fit,
                // so new text starts collapsed, while an expanded view stays expanded.
                if (this.textView.status == 0 || this.textView.status == 1 || this.textView.status == 3) {
                    this.textView.status = 3;
                    this.textView.setMaxLines(this.showLines);
                } else {
                    this.textView.status = 2;
                    this.textView.setMaxLines(this.textView.totalLines);
                }
            } else {
                this.textView.status = 1;
            }
            if (this.textView.statusChangeListener != null) {
                this.textView.statusChangeListener.onStatusChanged(this.textView.status);
            }
            this.textView.hasMeasured = true;
        }
        // True lets the draw go ahead; the listener stays attached, so later frames stop at the
        // measured check.
        return true;
    }
}
