/*
 * Touch target laid over the same range as a mention's image span; when MentionMovementMethod
 * reports a tap on the delete icon, it deletes the mention's text and detaches both spans.
 */
package com.briletra.widget.Topic.view;

import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A mention delete span.
 */
class MentionDeleteSpan extends MentionEditText.MentionClickableSpan {

    final MentionEditText.MentionSpan span;
    final MentionEditText editText;

    MentionDeleteSpan(MentionEditText mentionEditText, MentionEditText.MentionSegment segment,
                      MentionEditText.MentionSpan span) {
        // A qualified super call is required because MentionClickableSpan is an inner class of
        // MentionEditText.
        mentionEditText.super(segment);

        this.editText = mentionEditText;
        this.span = span;
    }

    @Override
    public boolean onSpanClick(View view, MotionEvent event, float x, float y) {
        // The range is read while the span is still attached, since a detached span has no start
        // or end.
        editText.getText().replace(editText.getText().getSpanStart(this.span),
                editText.getText().getSpanEnd(this.span), "");
        editText.getText().removeSpan(this.span);
        editText.getText().removeSpan(this);

        return true;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // No visible styling.
    }
}
