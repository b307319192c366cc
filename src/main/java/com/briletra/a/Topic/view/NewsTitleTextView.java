package com.briletra.a.Topic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A tab title of the home, shop, circle and search tab rows: the selected one is underlined in
 * its text colour, set together with that colour by the screens.
 */
public class NewsTitleTextView extends TextView {

	private static final int LINE_DP = 2;

	private final Paint linePaint = new Paint();
	private final int lineHeight;
	private boolean horizontalLine;

	/**
	 * A tab made in code (the circle tabs) centres its title in the equal share of the row it gets.
	 */
	public NewsTitleTextView(Context context) {
		this(context, null);
		setGravity(Gravity.CENTER);
	}

	public NewsTitleTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		lineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, LINE_DP,
				context.getResources().getDisplayMetrics());
	}

	/**
	 * Turns the underline of the selected tab on or off.
	 */
	public void setIsHorizontaline(boolean horizontalLine) {
		this.horizontalLine = horizontalLine;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (horizontalLine) {
			linePaint.setColor(getCurrentTextColor());
			canvas.drawRect(0, getHeight() - lineHeight, getWidth(), getHeight(), linePaint);
		}
	}
}
