package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/** Stand-in for the UMeng social SDK's shared picture. */
public class UMImage extends UMediaObject {
	/**
	 * The bitmap is ignored.
	 */
	public UMImage(Context context, Bitmap bitmap) {
		super(null);
	}
}
