/*
 * Holds SpreadView's ad bitmaps under string keys, with the maxSize budget counted in the units
 * sizeOf returns.
 */
package com.jalnotra.ad;

import android.support.v4.util.LruCache;

import com.ali.fixHelper;

final class BitmapLruCache extends LruCache{
	static {
		fixHelper.fixfunc(new int[]{480, 1});
	}

	BitmapLruCache(final SpreadView spreadView, int maxSize) {
		super(maxSize);
	}
	@Override
	protected final native int sizeOf(Object key, Object value);
}
