/*
 * Draws one grey, 8-pixel stroked circle centred in the view, building a new Paint on every draw
 * pass and storing it in the shared field.
 */
package com.cynezo.app.newnet;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class Circle extends View {
    Paint paint;

    public Circle(Context context) {
        super(context);
    }

    public Circle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Circle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint = new Paint();
        paint.setColor(Color.parseColor("#9ca0b5"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float) 8);
        // The centre uses integer halves of the size, so a 101-pixel width gives x = 50; the
        // radius is a fixed 2000 pixels, whatever the view's size.
        canvas.drawCircle(this.getWidth() / 2, this.getHeight() / 2, 2000, paint);
    }



}
