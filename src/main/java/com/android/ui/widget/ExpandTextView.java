/*
 * A TextView that shows its text either cut to a chosen number of lines or at its full line count,
 * and reports which state it is in through a listener. setShowLines attaches a pre-draw listener
 * that counts the lines of each new text once and picks the starting state; expandText and
 * hideText then switch between the two limits. Text is set through setExpandText, which clears the
 * measured flag so that the next draw counts the lines again.
 */
package com.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public class ExpandTextView extends TextView {
    public static final int STATUS_ENOUGH = 1;
    public static final int STATUS_EXPAND = 2;
    public static final int STATUS_HIDE = 3;
    /**
     * Cleared by setExpandText and set by the pre-draw listener after it counts, so each text is
     * counted once.
     */
    boolean hasMeasured;
    /**
     * One of the STATUS constants, or 0 before the first count.
     */
    int status;
    OnStatusChangeListener statusChangeListener;
    /**
     * Line count read by the pre-draw listener; expandText uses it as the line limit.
     */
    int totalLines;
    private int showLines = 1;
    private ViewTreeObserver.OnPreDrawListener showLinesListener;

    public interface OnStatusChangeListener {
        void onStatusChanged(int i);
    }

    public ExpandTextView(Context context) {
        super(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setExpandText(CharSequence text) {
        this.hasMeasured = false;
        // Lifts the limit left by a collapsed state, so the next count is not capped at the shown
        // lines.
        setMaxLines(100);
        super.setText(text);
    }

    public void setShowLines(int showLines) {
        if (showLines > 0) {
            this.showLines = showLines;
            // Each call replaces the listener added by the previous call. Values of zero or below are
            // ignored.
            if (this.showLinesListener != null) {
                getViewTreeObserver().removeOnPreDrawListener(this.showLinesListener);
            }
            this.showLinesListener = new ShowLinesPreDrawListener(this, showLines);
            getViewTreeObserver().addOnPreDrawListener(this.showLinesListener);
        }
    }

    public void setOnStatusChangeListener(OnStatusChangeListener statusChangeListener) {
        this.statusChangeListener = statusChangeListener;
    }

    public void expandText() {
        // Status 1 means the text fits, so neither method changes the limit or notifies.
        if (this.status != 1) {
            this.status = 2;
            setMaxLines(this.totalLines);
            if (this.statusChangeListener != null) {
                this.statusChangeListener.onStatusChanged(this.status);
            }
        }
    }

    public void hideText() {
        if (this.status != 1) {
            this.status = 3;
            setMaxLines(this.showLines);
            if (this.statusChangeListener != null) {
                this.statusChangeListener.onStatusChanged(this.status);
            }
        }
    }

    public int getStatus() {
        return this.status;
    }

    /**
     * Only writes the field; the line limit and the listener are left untouched.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
