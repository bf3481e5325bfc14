/*
 * A BitmapDrawable that draws a bitmap supplied later through setBmp, and draws the place_holder
 * resource in a fixed 50x30 box until then. recycle releases the bitmap and drops the placeholder.
 */
package com.norvinex.tc5.engine.TextImgMixer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.norvinex.tc5.R;

public class UrlDrawable extends BitmapDrawable {

	private Bitmap weakBmp;
	private Drawable weakDef;

	public UrlDrawable(Context mContext) {
			weakDef = mContext.getResources().getDrawable(R.drawable.place_holder);
	}

	public void setBmp(Bitmap bmp){
		// This only stores the reference; the bitmap is used from the next draw pass on.
		weakBmp = bmp;
	}

	@Override
	public void draw(Canvas canvas) {
		if (weakBmp != null) {
			// The bitmap is drawn at its own pixel size from the top-left corner, using this
			// drawable's paint.
			canvas.drawBitmap(weakBmp, 0,0, getPaint());
		} else {
			if (weakDef != null) {
				weakDef.setBounds( 0, 0, 50, 30);
				weakDef.draw(canvas);
			}
		}
	}
	
	public void recycle(){
		if (weakBmp != null) {
			weakBmp.recycle();
			weakBmp = null;
		}
		
		if (weakDef != null) {
			weakDef = null;
		}
	}

	@Override
	public int getIntrinsicWidth() {
		// With no bitmap but a placeholder, width and height are both reported as 50. After
		// recycle, both fall back to BitmapDrawable's own values.
		if (weakBmp != null) {
			return weakBmp.getWidth();
		} else if (weakDef != null) {
			return 50;
		}
		return super.getIntrinsicWidth();
	}

	@Override
	public int getIntrinsicHeight() {
		if (weakBmp != null) {
			return weakBmp.getHeight();
		} else if (weakDef != null) {
			return 50;
		}
		return super.getIntrinsicHeight();
	}

}
