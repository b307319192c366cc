/*
 * Mentions are inserted as a label appended to the text and covered by two spans over the same
 * range: a MentionSpan that draws a rendered tag image and holds the label and key, and a
 * MentionDeleteSpan that reacts to touches. MentionMovementMethod maps each touch to a text
 * offset. Pressing down on a mention selects its range, and lifting within the delete icon's width
 * of the mention's right edge calls the delete span, which removes the mention. onSelectionChanged
 * moves the cursor off a mention's last character. getUsersList and getAllReturnStringList read
 * the spans back; the latter also collects the plain text between mentions through buildSegments.
 */
package com.briletra.widget.Topic.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ImageSpan;
import android.text.style.UpdateAppearance;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An EditText that shows mentions as images with a delete icon. The text between mentions
 * stays plain.
 */
public class MentionEditText extends EditText {
    /**
     * The padding in px between the mention text and the delete icon.
     */
    private int iconPadding;

    /**
     * The padding in px around a mention view.
     */
    private int layoutPadding;

    /**
     * The delete icon drawn on each mention.
     */
    private Drawable deleteIcon;

    /**
     * Width in px of the delete icon plus its padding; a touch this close to a mention's end
     * deletes it.
     */
    private int iconWidth;

    private Paint paint = new Paint();

    private Rect bounds = new Rect();

    public MentionEditText(Context context) {
        super(context);
        // Every constructor ends in init, which installs the movement method and sets the icon
        // sizes that touch handling depends on.
        init();
    }

    public MentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MentionEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Builds segments for the plain text before, between and after the mention spans.
     */
    private List<MentionSegment> buildSegments(MentionSpan[] mentionSpans, Editable text) {
        List<MentionSegment> segments = new ArrayList<>();

        // Boundaries of all mention spans, plus the start and end of the text.
        List<Integer> sortedTransitions = new ArrayList<>();
        sortedTransitions.add(0);

        for (MentionSpan span : mentionSpans) {
            sortedTransitions.add(text.getSpanStart(span));
            sortedTransitions.add(text.getSpanEnd(span));
        }

        sortedTransitions.add(text.length());
        Collections.sort(sortedTransitions);

        // Sorted boundaries pair up as plain-text gaps. For a 10-character text with one mention
        // at 3..6, the list is 0,3,6,10, giving gaps 0..3 and 6..10. The list always has an even
        // size (two ends plus two per mention), so i + 1 stays in range; the pairing holds only
        // while mentions do not overlap.
        for (int i = 0; i < sortedTransitions.size(); i += 2) {
            int start = sortedTransitions.get(i), end = sortedTransitions.get(i + 1);

            CharSequence withMentionStyles = text.subSequence(start, end);
            // Zero-length gaps, such as between two adjacent mentions or before a mention at the
            // very start, are skipped.
            if (!TextUtils.isEmpty(withMentionStyles)) {

                segments.add(new MentionSegment(start, end, withMentionStyles, withMentionStyles
                        .toString()));
            }
        }

        return segments;
    }

    private void init() {
        // Touches on mentions go through MentionMovementMethod instead of the default movement
        // method.
        setMovementMethod(new MentionMovementMethod());

        deleteIcon = getResources().getDrawable(R.drawable.mini_delete_btn);
        iconPadding = Util.dip2px(getContext(), 5);
        layoutPadding = Util.dip2px(getContext(), 6);
        // The delete hit zone is the icon's own width plus the gap drawn before it.
        iconWidth = deleteIcon.getIntrinsicWidth() + iconPadding;
    }

    /**
     * Applies a mention span using a custom view.
     */
    private void applySpan(Spannable text, MentionSegment segment) {
        // The tag view is drawn into a drawable; the cast throws unless Util.convertViewToDrawable
        // returns a BitmapDrawable.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) Util.convertViewToDrawable(createTagView(
                getContext(), segment.text.toString(), getMeasuredWidth() + 200));
        // ImageSpan sizes itself from the drawable's bounds, so they are set to the bitmap's
        // intrinsic size.
        bitmapDrawable.setBounds(0, 0, bitmapDrawable.getIntrinsicWidth(),
                bitmapDrawable.getIntrinsicHeight());
        // The label becomes the span's name and the segment's plainText its key; insertMention
        // passes the key in that slot.
        MentionSpan span = new MentionSpan(bitmapDrawable, segment.text.toString(), segment.plainText);

        int start = segment.start, end = segment.end;

        // Both spans share the same start and end, which findSpanBounds relies on to match a
        // tapped delete span to its image span. The exclusive flags keep text typed at either edge
        // out of the mention.
        text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new MentionDeleteSpan(this, segment, span), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Creates the view that is drawn for a mention span.
     */
    public View createTagView(Context context, String text, int maxTextWidth) {
        TextView tv = new TextView(context);

        // The delete icon sits at the right end of the single-line label, iconPadding away, which
        // is why touch handling measures the delete zone back from a mention's right edge.
        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, deleteIcon, null);
        tv.setCompoundDrawablePadding(iconPadding);
        tv.setText(text);
        tv.setSingleLine(true);
        tv.setTextSize(getTextSize());
        tv.setTextColor(Color.BLUE);
        tv.setBackgroundResource(R.drawable.cloud_edittext_common_mentions_background);
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setPadding(layoutPadding, layoutPadding, layoutPadding, layoutPadding);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        frameLayout.addView(tv);
        return frameLayout;
    }

    /**
     * Accepts every label and key; insertMention checks it before changing the text.
     */
    public boolean isInsertable(String label, String key) {
        return true;
    }

    public void insertMention(String label, String key) {
        if (isInsertable(label, key)) {

            // The label is appended first, so its range is the last label.length() characters.
            // With "hi " and "@Ann" the text becomes "hi @Ann" and the mention covers 3..7.
            getText().append(label);

            // A SpannableString copy of the whole text, which keeps the existing mention spans,
            // receives the new spans and is then set back as the text.
            SpannableString str = new SpannableString(getText());
            applySpan(str, new MentionSegment(str.length() - label.length(), str.length(), label, key));
            setText(str);
            setBackgroundColor(Color.WHITE);
            setSelection(str.length());
        }
    }

    /**
     * Returns each mention's key in the order getSpans yields the spans, followed by the text of
     * each non-empty plain-text gap from the start of the text to its end.
     */
    public List<String> getAllReturnStringList() {
        MentionSpan[] mentionSpans = getText().getSpans(0, getText().length(),
                MentionSpan.class);
        List<String> keyList = new ArrayList<>();

        for (MentionSpan span : mentionSpans) {
            keyList.add(span.getUserId());
        }
        for (MentionSegment segment : buildSegments(mentionSpans, getText())) {
            keyList.add(segment.plainText.toString());
        }
        return keyList;
    }

    /**
     * Maps each mention's label to its key. When two mentions share a label, only the key of the
     * one getSpans yields last is kept.
     */
    public Map<String, String> getUsersList() {
        MentionSpan[] mentionSpans = getText().getSpans(0, getText().length(),
                MentionSpan.class);

        Map<String, String> usersList = new HashMap<>();

        for (MentionSpan span : mentionSpans) {
            usersList.put(span.getUserName(), span.getUserId());
        }
        return usersList;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        MentionSpan[] mentionSpans = getText().getSpans(0, getText().length(), MentionSpan.class);

        for (MentionSpan span : mentionSpans) {
            // A cursor landing one character before a mention's end is moved to that end, so it
            // cannot rest inside the image. With a mention at 3..7, a selection starting at 6
            // becomes 7.
            if ((getText().getSpanEnd(span) - 1) == selStart) {
                selStart++;
                // setSelection changes the selection and so calls this method again with the new
                // position; break stops after the first match.
                setSelection(selStart);
                break;
            }
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    public class MentionMovementMethod extends LinkMovementMethod {
        private Rect bounds = new Rect();

        /**
         * Finds the span bounds.
         */
        private SpanBounds findSpanBounds(Spannable buffer, Layout layout, int line,
                                          MentionClickableSpan span) {
            // Sums the drawn widths of mention images from the start of the tapped line through
            // the tapped mention; plain text in between adds nothing. width is the tapped
            // mention's right edge: its drawn start on the line plus its image width.
            // offset leaves out mentions whose label equals the tapped one.
            int min = 0, max = 0;

            MentionSpan[] spans = buffer.getSpans(
                    layout.getOffsetForHorizontal(line, 0), buffer.getSpanEnd(span),
                    MentionSpan.class);

            for (MentionSpan mentionSpan : spans) {
                int iconWidthPx = mentionSpan.getDrawable().getIntrinsicWidth();
                if (!mentionSpan.getUserName().equals(span.getSegment().text.toString())) {
                    min += iconWidthPx;
                }
                // The image span and the delete span cover the same range, so equal start offsets
                // identify the tapped mention's image span.
                if (buffer.getSpanStart(mentionSpan) == buffer.getSpanStart(span)) {
                    max = (int) layout.getPrimaryHorizontal(buffer.getSpanStart(span)) + iconWidthPx;
                }
            }

            return new SpanBounds(min, max);
        }

        /**
         * Holds the two results of findSpanBounds; onTouchEvent passes them to onSpanClick as its
         * x and y arguments.
         */
        private class SpanBounds {
            private final int offset;
            private final int width;

            public SpanBounds(int offset, int width) {
                this.offset = offset;
                this.width = width;
            }
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();

            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Padding is removed and the scroll offset added, which turns the touch point into
                // layout coordinates so the same character is found even when the text is
                // scrolled.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // Only MentionClickableSpan instances are looked up, such as the MentionDeleteSpan
                // that applySpan lays over each mention.
                MentionClickableSpan[] spans = buffer.getSpans(off, off,
                        MentionClickableSpan.class);

                if (spans.length == 0) {
                    // A touch outside any mention clears the selection and falls through to
                    // LinkMovementMethod's own handling.
                    Selection.removeSelection(buffer);
                } else {
                    if (action == MotionEvent.ACTION_UP) {
                        // The tap must fall inside the drawn part of the line; a tap past the
                        // line's end, or at or left of its start, does nothing.
                        if (layout.getLineWidth(line) > x && x > 0) {
                            SpanBounds bounds = findSpanBounds(buffer, layout, line, spans[0]);

                            // Deletes only when the tap is left of the mention's right edge by
                            // less than iconWidth. With a right edge of 300 and an iconWidth of
                            // 50, x from 251 to 299 deletes, while 250 or less does not.
                            if ((bounds.width - x) > 0 && (bounds.width - x) < iconWidth) {
                                spans[0].onSpanClick(widget, event, bounds.offset, bounds.width);
                            }
                        }

                    } else if (action == MotionEvent.ACTION_DOWN) {
                        // Pressing down on a mention selects its whole range. Both DOWN and UP on
                        // a mention are consumed by the return below.
                        Selection.setSelection(buffer, buffer.getSpanStart(spans[0]),
                                buffer.getSpanEnd(spans[0]));
                    }

                    return true;
                }
            }

            return super.onTouchEvent(widget, buffer, event);
        }
    }

    /**
     * An ImageSpan that shows a mention and holds its name and key.
     */
    class MentionSpan extends ImageSpan {
        private String userName;
        private String userId;

        public MentionSpan(Drawable drawable, String userName, String userId) {
            super(drawable);
            this.userName = userName;
            this.userId = userId;
        }

        public String getUserId() {
            return this.userId;
        }

        public String getUserName() {
            return this.userName;
        }
    }

    /**
     * An object representing a segment of the mention text.
     */
    class MentionSegment {
        /**
         * start and end are character offsets into the editor text, with end exclusive as
         * subSequence and setSpan use them.
         */
        public int start;
        public int end;

        /**
         * text is what the tag shows. plainText becomes the key of the MentionSpan built from this
         * segment; in buildSegments' gaps it is the gap's own text.
         */
        public CharSequence text;
        public String plainText;

        public MentionSegment(int start, int end, CharSequence text, String plainText) {
            this.start = start;
            this.end = end;
            this.text = text;
            this.plainText = plainText;
        }
    }

    /**
     * A clickable span which holds a segment reference.
     */
    public abstract class MentionClickableSpan extends CharacterStyle implements UpdateAppearance {
        private MentionSegment segment;

        public MentionClickableSpan(MentionSegment segment) {
            this.segment = segment;
        }

        /**
         * x and y receive the offset and width from SpanBounds, not the raw touch position.
         */
        public abstract boolean onSpanClick(View widget, MotionEvent event, float x, float y);

        public MentionSegment getSegment() {
            return segment;
        }
    }

}
