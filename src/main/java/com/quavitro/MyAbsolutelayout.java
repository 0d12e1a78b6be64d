package com.quavitro;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsoluteLayout;

/**
 * Drawing layer over the hand photo. A finger moved over it paints lines with mPaint into its
 * bitmap, which it shows at DrawActivity.getw() by DrawActivity.geth().
 */
public class MyAbsolutelayout extends AbsoluteLayout {
	public Paint mPaint;
	// mBitmap is painted in; mdrawBitmap is the one shown. One bitmap serves both.
	public Bitmap mBitmap, mdrawBitmap;
	Canvas mCanvas;
	float lastX, lastY;

	public MyAbsolutelayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setColor(Color.RED);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeCap(Paint.Cap.ROUND);
		mPaint.setStrokeJoin(Paint.Join.ROUND);
	}

	/** Makes an empty layer of the drawing size and returns its area. */
	public Rect changeToPicture() {
		mBitmap = Bitmap.createBitmap(DrawActivity.getw(), DrawActivity.geth(), Bitmap.Config.ARGB_8888);
		mdrawBitmap = mBitmap;
		mCanvas = new Canvas(mBitmap);
		return new Rect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
	}

	/** Eraser: releases the painted bitmap and starts an empty one. */
	public void init_all() {
		mBitmap.recycle();
		changeToPicture();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(DrawActivity.getw(), DrawActivity.geth());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(mdrawBitmap, 0, 0, null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			mCanvas.drawLine(lastX, lastY, x, y, mPaint);
			invalidate();
		}
		lastX = x;
		lastY = y;
		return true;
	}
}
