/*
 * Draws another Drawable in place of its own bitmap. The wrapper's bounds are kept equal to the
 * wrapped drawable's, so anything measuring the wrapper gets the wrapped image's size.
 */
package com.briletra.Topic.parser;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * 图片包装类。
 */
public class DrawableWrapper extends BitmapDrawable {
    protected Drawable wrappedDrawable;

    public DrawableWrapper(Drawable wrappedDrawable) {
        setDrawable(wrappedDrawable);
    }

    /**
     * Both get the wrapped drawable's intrinsic size. A null drawable throws here, and the
     * constructor calls this method.
     */
    protected void setDrawable(Drawable wrappedDrawable) {
        this.wrappedDrawable = wrappedDrawable;
        this.wrappedDrawable.setBounds(0, 0, this.wrappedDrawable.getIntrinsicWidth(), this.wrappedDrawable.getIntrinsicHeight());
        setBounds(0, 0, this.wrappedDrawable.getIntrinsicWidth(), this.wrappedDrawable.getIntrinsicHeight());
    }

    /**
     * Sets an explicit size instead, e.g. 200 by 100, on both the wrapper and the wrapped
     * drawable, so the image is drawn into that box rather than at its intrinsic size.
     */
    protected void setDrawableBounds(Drawable wrappedDrawable, int width, int height) {
        this.wrappedDrawable = wrappedDrawable;
        this.wrappedDrawable.setBounds(0, 0,width, height);
        setBounds(0, 0,width,height);
    }

    @Override
    public void draw(Canvas canvas) {
        if (wrappedDrawable != null) {
            wrappedDrawable.draw(canvas);
        }
    }
}
