/*
 * Stand-in for the TextDrawable library (com.amulyakhare:com.amulyakhare.textdrawable), which no
 * registry here serves: a round shape in one colour with a text drawn centred on it. Only the
 * members the app calls.
 */
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

public class TextDrawable extends ShapeDrawable {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    private final int width;
    private final int fontSize;

    private TextDrawable(Builder builder, String text, int color) {
        super(new OvalShape());
        this.text = text;
        this.width = builder.width;
        this.fontSize = builder.fontSize;
        getPaint().setColor(color);
        // The text is always white here, because this stub's builder has no textColor(); in the
        // library white is only the default.
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(builder.bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect r = getBounds();
        float size = fontSize > 0 ? fontSize : Math.min(r.width(), r.height()) / 2f;
        textPaint.setTextSize(size);
        float y = r.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text == null ? "" : text, r.centerX(), y, textPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        // The height is the builder's width here, because this stub's builder has no height(); the
        // library's builder sets the height on its own.
        return width;
    }

    public static class Builder {
        private int width = -1;
        private int fontSize = -1;
        private boolean bold;

        public Builder beginConfig() {
            return this;
        }

        public Builder endConfig() {
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder fontSize(int size) {
            this.fontSize = size;
            return this;
        }

        public Builder bold() {
            this.bold = true;
            return this;
        }

        public TextDrawable buildRound(String text, int color) {
            return new TextDrawable(this, text, color);
        }
    }
}
